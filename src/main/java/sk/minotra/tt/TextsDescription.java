/*
 * Supplies the game's localized text strings and the bitmap font used to measure and draw them.
 * getString finds the language block matching Texts.iLanguage and returns the literal for the
 * requested id, choosing touch or keypad wording from Resources.bTouchActivated where a case
 * offers both. The static initializer first calls Resources.loadInitialResources and then builds
 * the shared pBitmapFont. The width, height and drawing helpers all delegate to that font.
 * separateText uses the same character widths to wrap a string into lines narrower than a given
 * width, breaking at spaces and always at newlines.
 */
package sk.minotra.tt;

import java.util.Vector;

import simple.video.BitmapFont;
import simple.video.Graphics;

// Texts descriptions ID
public class TextsDescription 
{
	/* ************************************* CONSTANTS ************************************* */

	// text ids
	public static final int ID_NEXT_LEVEL = 0;
	/**
	 * Ids run without gaps from 0 to 50. Each one is a case label in every language switch of
	 * getString, so each must stay a compile-time constant with a distinct value; a duplicate
	 * value or a non-constant initializer stops the switches from compiling. Because they are
	 * compile-time constants, other classes get the value inlined, and reading them does not run
	 * this class's static initializer. A new id added here returns "NAN" in any language whose
	 * switch has no case for it.
	 */
	public static final int ID_WELCOME = 1;
	public static final int ID_FIRST_STEP = 2;
	public static final int ID_SECOND_STEP = 3;
	public static final int ID_SHOW_HELP = 4;
	public static final int ID_DOUBLE_COMBO = 5;
	public static final int ID_MOVE_BACK = 6;
	public static final int ID_SPACE = 7;
	public static final int ID_GAME_OVER = 8;
	/**
	 * Group 1 of the ACHIEV ids has four levels (9 to 12), while groups 2, 3 and 4 have two each
	 * (13 to 18). Any id derived arithmetically from a group and level number therefore cannot use
	 * one fixed stride per group.
	 */
	public static final int ID_ACHIEV_1_LEVEL_1 = 9;
	public static final int ID_ACHIEV_1_LEVEL_2 = 10;
	public static final int ID_ACHIEV_1_LEVEL_3 = 11;
	public static final int ID_ACHIEV_1_LEVEL_4 = 12;
	public static final int ID_ACHIEV_2_LEVEL_1 = 13;
	public static final int ID_ACHIEV_2_LEVEL_2 = 14;
	public static final int ID_ACHIEV_3_LEVEL_1 = 15;
	public static final int ID_ACHIEV_3_LEVEL_2 = 16;
	public static final int ID_ACHIEV_4_LEVEL_1 = 17;
	public static final int ID_ACHIEV_4_LEVEL_2 = 18;
	public static final int ID_LEVEL_DONE = 19;
	public static final int ID_NEXT_LEVEL_QUESTION = 20;
	/**
	 * ID_WELCOME_LEV2 to LEV4 (21 to 23) follow the same house order as ID_REPTILES, ID_BIRDS and
	 * ID_MAMMALS (46 to 48): reptiles, then birds, then mammals.
	 */
	public static final int ID_WELCOME_LEV2 = 21;
	public static final int ID_WELCOME_LEV3 = 22;
	public static final int ID_WELCOME_LEV4 = 23;
	public static final int ID_MYSTIC_ANIM_GET = 24;
	public static final int ID_ALL_ANIMALS_GET = 25;
	public static final int ID_ALL_MYSTIC_ANIMALS_GET = 26;
	public static final int ID_WILD_CARD = 27;
	public static final int ID_LAKES = 28;
	public static final int ID_ATTENDANT = 29;
	public static final int ID_THIEF = 30;
	public static final int ID_SPACE_LEFT = 31;
	public static final int ID_SACK = 32;
	public static final int ID_INSTRUCTION = 33;
	public static final int ID_CONTROLS = 34;
	public static final int ID_ACHIEVEMENTS_BASIC = 35;
	public static final int ID_ACHIEVEMENTS_LEVEL1 = 36;
	public static final int ID_ACHIEVEMENTS_LEVEL2 = 37;
	public static final int ID_ACHIEVEMENTS_LEVEL3 = 38;
	public static final int ID_ACHIEVEMENTS_LEVEL4 = 39;
	public static final int ID_GAME_OVER_2 = 40;
	public static final int ID_GAME_OVER_3 = 41;
	public static final int ID_GAME_COMPLETED_1 = 42;
	public static final int ID_GAME_COMPLETED_2 = 43;
	public static final int ID_BACK_COINS = 44;
	public static final int ID_THIEF_BLINK = 45;
	public static final int ID_REPTILES = 46;
	public static final int ID_BIRDS = 47;
	public static final int ID_MAMMALS = 48;
	public static final int ID_SCORE = 49;
	/**
	 * Highest id. In all six languages its text is the ID_GAME_OVER_2 message without the closing
	 * question about moving on to the next house.
	 */
	public static final int ID_GAME_OVER_2_1 = 50;
	
	
	/**
	 * Shared font behind getTextWidth, getCharsWidth, getFontHeight, drawTextAtPos and, through
	 * getCharsWidth, separateText. It is public, static and mutable, so assigning another font
	 * changes how all of them measure and draw. None of them checks for null, so setting it back
	 * to null makes each of them throw NullPointerException.
	 */
	public static BitmapFont pBitmapFont = null;
	
	/* ************************************* STATIC INITIALIZER ************************************* */	

	/**
	 * Loads initial resources and creates the bitmap font.
	 */	
	static 
	{		
		// Runs once, when the JVM first initializes this class: on the first call to one of its
		// methods or the first access to pBitmapFont, not when another class reads the int
		// constants. It is called before Resources.createImage below, so the font image is
		// requested only after this call has returned.
		Resources.loadInitialResources();
		
		// create the bitmap font
		if( pBitmapFont == null )
		{
		    // Static initializers and field initializers run in source order, so the field's "=
		    // null" initializer has already run at this point. The null check above therefore
		    // skips creation only if the call to Resources.loadInitialResources assigned
		    // pBitmapFont. The font is built from the "/font.png" image, FontDef.caFontTextsChar,
		    // FontDef.iaFontTextCharWidth and FontDef.iCharGapSmall.
		    pBitmapFont = new BitmapFont( Resources.createImage("/font.png"), FontDef.caFontTextsChar, FontDef.iaFontTextCharWidth, FontDef.iCharGapSmall );
		}

	}	
	
	/* ************************************* STATIC METHODS ************************************* */
	
	/**
	 * Method return text string to selected index depending on current
	 * language.
	 * 
	 * @param iStrID
	 *          - id of string to be returned
	 * @return
	 *          - returns string to selected index
	 */
	public static String getString( int iStrID )
	{
		// english language selected
		if ( Texts.iLanguage == Texts.LANG_ENGLISH )
		{
			// The language checks are plain ifs, not else-ifs, and every case returns, so a
			// matched id leaves the method inside this switch. This switch and each of the other
			// five has a case for all 51 ids. Falling past every block is therefore possible only
			// for an unknown language or an id outside 0 to 50.
			switch ( iStrID )
			{
				case ID_NEXT_LEVEL:
					return "LOADING...";
				case ID_WELCOME:
					// Contains no '\n', so when wrapped by separateText it breaks only at spaces
					// that keep a line narrower than the requested width.
					return "Welcome to the Zoo! Your task is to get all the available animals in the houses! Start by matching the animals in the aquatic house to make all the available animals.";
				case ID_FIRST_STEP:
					// Resources.bTouchActivated is read on every call and the result is not
					// cached, so a change of input mode affects the next lookup. Here the touch
					// wording says to tap, and the keypad wording names key 5.
					return Resources.bTouchActivated ? "Tap to place animal" : "Press 5 to place animal.";
				case ID_SECOND_STEP:
					// The two variants share the whole sentence and differ only in the hint in
					// parentheses at the end.
					return Resources.bTouchActivated ? "Match 3 or more animals of same species to get next one. Same applies to other objects. (tap)" : "Match 3 or more animals of same species to get next one. Same applies to other objects. (press 5)";
				case ID_SHOW_HELP:
					return "You can see order of the animals on pause screen or by selecting already placed animal (object).";
				case ID_DOUBLE_COMBO:
					return "If you manage to get 2 higher animals or objects in one move, you will get bonus points.";
				case ID_MOVE_BACK:
					// The keypad wording names key 0, the same key the keypad ID_CONTROLS text
					// gives for undo. The touch wording says to tap the indicator instead.
					return Resources.bTouchActivated ? "Undo feature allows you to do one move back. It will charge after 10 moves, as indicated above. Tap on it when activated." : "Undo feature allows you to do one move back. It will charge after 10 moves, as indicated above. Press 0 when activated.";
				case ID_SPACE:
					// The keypad wording points to the left functional key, which matches the
					// "Left Soft Key" line of the keypad ID_CONTROLS text.
					return Resources.bTouchActivated ? "Storage place allows you to put animal or object aside and use them later. Very useful! To use it, tap on it." : "Storage place allows you to put animal or object aside and use them later. Very useful! To use it, press left functional key.";
				case ID_GAME_OVER:
					return "You have failed the challenge. There is no room for more animals. Try again!";
				case ID_ACHIEV_1_LEVEL_1:
					// ID_ACHIEV_1_LEVEL_1, ID_ACHIEV_2_LEVEL_1 and ID_ACHIEV_4_LEVEL_1 differ in
					// every language only in the object count: 5, 6 and 7.
					return "Match 5 objects";
				case ID_ACHIEV_1_LEVEL_2:
					return "Acquire step back (undo)";
				case ID_ACHIEV_1_LEVEL_3:
					return "Get the highest animal of the house";
				case ID_ACHIEV_1_LEVEL_4:
					return "Get a mystical beast of the house";
				case ID_ACHIEV_2_LEVEL_1:
					return "Match 6 objects";
				case ID_ACHIEV_2_LEVEL_2:
					return "Remove little lake";
				case ID_ACHIEV_3_LEVEL_1:
					return "Create the jailhouse";
				case ID_ACHIEV_3_LEVEL_2:
					return "Create little fountain";
				case ID_ACHIEV_4_LEVEL_1:
					return "Match 7 objects";
				case ID_ACHIEV_4_LEVEL_2:
					return "Change little fountain to money";
				case ID_LEVEL_DONE:
					// Ends in the middle of a sentence with no trailing space or punctuation. The
					// English ID_REPTILES, ID_BIRDS and ID_MAMMALS texts begin with whitespace, so
					// appending one of them gives, for example, "...the house of reptiles."
					return "You managed to get all available animals. From now on you can continue in the house of";
				case ID_NEXT_LEVEL_QUESTION:
					return "Do you want to continue in search for mystical animal of this house?";
				case ID_WELCOME_LEV2:
					return "Welcome to the house of reptiles! The box with a surprise and Mr. Attendant are at your disposal. Also look out for the  decorative lakes.";
				case ID_WELCOME_LEV3:
					return "Welcome to the house of birds! Things have got a little harder and there are some thieves in the Zoo...";
				case ID_WELCOME_LEV4:
					return "Welcome to the house of mammals! This is the biggest house in the Zoo. You are about to face your biggest challenge. Can you handle it?";
				case ID_MYSTIC_ANIM_GET:
					return "You managed to get a mystical animal in the house! Do you want to continue to the next house?";
				case ID_ALL_ANIMALS_GET:
					return "You managed to get all available animals in all houses. Outstanding! But can you complete all achievements? Give it a try!";
				case ID_ALL_MYSTIC_ANIMALS_GET:
					return "You managed to get a mystical animal in the biggest house! Excellent! Now you can try to beat your best scores.";
				case ID_WILD_CARD:
					return "Box with the surprise serves as wild card. You can match 2 or more animals or objects with it instantly. However, when placed without match it will turn into a little lake.";
				case ID_LAKES:
					return "Match 3 lakes and you will create a fountain. Are these decorative obstacles or decorations with surprise? Who knows?";
				case ID_ATTENDANT:
					return "Mr. Attendant can remove any animal or object. Even thieves must be aware of him... Very powerful!";
				case ID_THIEF:
					return "Thieves obviously want to steal your precious animals. Trap them all or use Mr. Attendant  to get rid of them!";
				case ID_SPACE_LEFT:
					return "You have still got Mr. Attendant in your storage place. Use him to free up one more space for your animals.";
				case ID_SACK:
					return "There is still a bag full of coins! Take it and free up one more space for your animals.";
				case ID_INSTRUCTION:
			// Paragraphs and menu entries are separated by '\n'. separateText ends a line at each
			// newline, so the "\n\n" pair yields an empty line between the introduction and the
			// menu list, provided zero characters measure narrower than the wrap width.
			return "Your aim is to get all the animals and have the best zoo. Combine three identical animals to get a new one and proceed in matching until you have a Zoo to be proud of!  Hundreds of exciting matches await! Get the highest animal in the chain and progress to the next house with new elements and playfields. Proceed in the rankings, watch out for thieves, obstacles, limited space and search for mystical animals. Aquatic animals, reptiles, birds, mammals and mystical beasts ... what are you waiting for?!\n\nMenu items description\n1. Play or continue game - begin new or continue previously paused game\n2. Instructions - aim of the game, controls, description of the main menu items\n3. About - game developer, name of the game and version\n4. Sound on,off - turn on,off sounds\n5. Quit - exit game";					
				case ID_CONTROLS:
					// In the touch variant the text ends with "\n\n". In separateText the first of
					// these ends the last instruction line. The second has nothing after it, so it
					// emits an empty string and leaves no tail. The keypad variant puts each key
					// on its own '\n'-separated line, and any line wider than the wrap width is
					// split further at its spaces.
					return Resources.bTouchActivated ? "CONTROLS:\n\nTap items to select\nTap or double tap screen for desired action (place the animal or object, use storage space or undo move)\n\n" : "CONTROLS:\n\n5 - Central Navigation Key - select in menu; place the animal or object in game\n4 - Navigation Key Left - move left in menu; move left in game\n6 - Navigation Key Right - move right in menu; move right in game\n2 - Navigation Key Up - move up in menu; move up in game\n8 - Navigation Key Down - move down in menu; move down in game\n0 - Special Ingame Key - use undo feature (when charged)\nLeft Soft Key - use storage place in game; sound on - off; achievements in menu\nRight Soft Key - pause and resume game; back - quit in menu";
				case ID_ACHIEVEMENTS_BASIC:
					// The trailing space keeps this prefix apart from the rank text of
					// ID_ACHIEVEMENTS_LEVEL1 to LEVEL4 when the two are joined.
					return "You have been promoted to ";
				case ID_ACHIEVEMENTS_LEVEL1:
					return "Cleaner of the cages!";
				case ID_ACHIEVEMENTS_LEVEL2:
					return "The main feeder!";
				case ID_ACHIEVEMENTS_LEVEL3:
					return "The animal attendant!";
				case ID_ACHIEVEMENTS_LEVEL4:
					return "The Director of Zoo!";
				case ID_GAME_OVER_2:
					return "There is no more space for mystical beast. Do you want to continue to the next house?";
				case ID_GAME_OVER_3:
					return "You have successfully equipped this house! Do you want to continue to the next house?";
				case ID_GAME_COMPLETED_1:
					// English and German give this id the same text as ID_ALL_ANIMALS_GET. French
					// differs only in a non-breaking space before the final question mark, and
					// Spanish, Turkish and Portuguese use different sentences.
					return "You managed to get all available animals in all houses. Outstanding! But can you complete all achievements? Give it a try!";
				case ID_GAME_COMPLETED_2:
					return "You did it! Now you have the best Zoo with most advanced houses! Yeah!";
				case ID_BACK_COINS:
					return "Some objects will transform into bag of coins. Pick it up to raise your score and free some space!";
				case ID_THIEF_BLINK:
					return "Advanced thief needs special treatment. Use Mr. Attendant!";
				case ID_REPTILES:
					// Begins with one space, whereas the English ID_BIRDS and ID_MAMMALS texts
					// begin with two. Joined text therefore has one more space before those two
					// house names than before this one.
					return " reptiles.";
				case ID_BIRDS:
					return "  birds.";
				case ID_MAMMALS:
					return "  mammals.";	
				case ID_SCORE:
					// The trailing ": " makes whatever is appended follow the colon after a single
					// space. The other five languages end their score label the same way.
					return "Your score: ";
				case ID_GAME_OVER_2_1:
					return "There is no more space for mystical beast.";					
			}
		}
		// french language selected
		if ( Texts.iLanguage == Texts.LANG_FRANCAIS )
		{
			// The French block has the same 51 cases, in the same order, as the English block.
			// Where the English case chooses by Resources.bTouchActivated, this block does too.
			switch ( iStrID )
			{
				case ID_NEXT_LEVEL:
					return "CHARGEMENT...";
				case ID_WELCOME:
					return "Bienvenue au zoo! Votre tâche est de rassemblez tous les animaux disponibles dans ce pavillon.";
				case ID_FIRST_STEP:
					// The keypad wording names key 5, matching the placing key listed in the
					// French keypad ID_CONTROLS text.
					return Resources.bTouchActivated ? "Touch pour placer l'animal." : "Touchez 5 pour placé l'animal.";
				case ID_SECOND_STEP:
					return Resources.bTouchActivated ? "Connectez au moins trois animaux de la même espèce pour obtenir un nouveau. Ceci s’applique également avec les autres objets. (touch)" : "Connectez au moins trois animaux de la même espèce pour obtenir un nouveau. Ceci s’applique également avec les autres objets. (touchez 5)";
				case ID_SHOW_HELP:
					return "Vous pouvez voir l'ordre des animaux sur l'écran de pause ou en sélectionnant des animaux (ou objets) déjà placés.";
				case ID_DOUBLE_COMBO:
					return "Si vous parvenez à obtenir 2 grands animaux ou des objets en un seul mouvement, vous obtiendrez des points bonus.";
				case ID_MOVE_BACK:
					return Resources.bTouchActivated ? "La fonction retour vous permet de revenir une action en arrière. Elle se chargera automatiquement  après 10 mouvements, comme indiqué ci-dessus. Appuyer sur l’icône quand elle est activée." : "La fonction retour vous permet de revenir une action en arrière. Elle se chargera automatiquement  après 10 mouvements, comme indiqué ci-dessus. Appuyez sur 0 quand elle est activée.";
				case ID_SPACE:
					return Resources.bTouchActivated ? "Ici, on peut stocker des animaux ou des objets. Très utile! Pour l'utiliser, il suffit d'appuyer sur l’icône." : "Ici, on peut stocker des animaux ou des objets. Cela est très utile! Pour l'utiliser, appuyez sur la touche de fonction gauche.";
				case ID_GAME_OVER:
					return "Vous avez échoué. Il n'y a pas assez de place pour accueillir les autres animaux.";
				case ID_ACHIEV_1_LEVEL_1:
					return "Joignez 5 objets";
				case ID_ACHIEV_1_LEVEL_2:
					return "Utilisez la fonction arrière pour corriger une action.";
				case ID_ACHIEV_1_LEVEL_3:
					return "Obtenez le plus grand animal du pavillon";
				case ID_ACHIEV_1_LEVEL_4:
					return "Obtenez l'animal mystique du pavillon";
				case ID_ACHIEV_2_LEVEL_1:
					return "oignez 6 objets";
				case ID_ACHIEV_2_LEVEL_2:
					return "Enlevez un petit lac";
				case ID_ACHIEV_3_LEVEL_1:
					return "Créez une prison";
				case ID_ACHIEV_3_LEVEL_2:
					return "Créez une fontaine";
				case ID_ACHIEV_4_LEVEL_1:
					return "Joignez 7 objets";
				case ID_ACHIEV_4_LEVEL_2:
					return "Transformez les petites fontaines en pièces";
				case ID_LEVEL_DONE:
					// Ends with "pavillon des" and no trailing space. The French ID_REPTILES,
					// ID_BIRDS and ID_MAMMALS texts start with whitespace, so joining them gives
					// one space or two after "des".
					return "Vous avez obtenu tous les animaux disponibles. Vous pouvez maintenant accéder au pavillon des";
				case ID_NEXT_LEVEL_QUESTION:
					return "Voulez-vous continuer de chercher les animaux mystiques de ce pavillon?";
				case ID_WELCOME_LEV2:
					return "Bienvenue dans le pavillon des reptiles! Une boîte avec une surprise et Mr. Le gardien sont à votre disposition. Par ailleurs, il y a maintenant des lacs décoratifs.";
				case ID_WELCOME_LEV3:
					return "Bienvenue dans le pavillon des oiseaux. Votre travail va se corser, il y a maintenant des voleurs d’animaux qui rôdent!";
				case ID_WELCOME_LEV4:
					return "Bienvenue dans le pavillon des mammifères. C’est le plus grand pavillon du Zoo. Un sacré défi vous attend ici!";
				case ID_MYSTIC_ANIM_GET:
					return "Vous avez réussi à obtenir l'animal mystique du pavillon! Voulez-vous continuer vers le prochain pavillon? ";
				case ID_ALL_ANIMALS_GET:
					return "Vous avez obtenu tous les animaux de tous les pavillons. Excellent\u00a0! Mais pourrez- vous accomplir toutes les tâches?";
				case ID_ALL_MYSTIC_ANIMALS_GET:
					return "Vous avez réussi à obtenir l'animal mystique du plus grand des pavillons! Magnifique! Il vous reste à améliorer votre score pour devenir le plus grand propriétaire de zoo au monde!";
				case ID_WILD_CARD:
					return "La boîte surprise est un joker. On peut immediatement connecter 2 ou plusieurs animaux ou objets. Toutefois, si elle est placée sans faire de connexion, elle se transformera en un petit lac.";
				case ID_LAKES:
					return "Connectez 3 lacs afin d’obtenir une fontaine. Ce sont des obstacles décoratifs… qui renferment peut être une surprise. Qui sait?";
				case ID_ATTENDANT:
					return "Mr. Le gardien peut supprimer n'importe quel animal ou objet du jeu. Même les voleurs doivent s’en méfier car il est très puissant!";
				case ID_THIEF:
					return "Les voleurs veulent kidnapper vos précieux animaux. Attraper-les ou faites appel à Mr. Le gardien pour vous en débarrasser!";
				case ID_SPACE_LEFT:
					return "Vous avez toujours Mr. Le gardien dans votre stockage. Il peut faire de la place pour vos nouveaux animaux.";
				case ID_SACK:
					return "Il y a toujours un sac des pièces dans le stockage. Utilisez-le afin de gagner de la place pour vos animaux.";
				case ID_INSTRUCTION:
			return "Construisez le plus grand parc animalier dans ce jeu de puzzle des plus rigolos. Combinez au moins trois animaux identiques afin de découvrir une nouvelle espèce et ainsi développer votre zoo. Soyez créatif afin d’obtenir de nombreux reptiles et oiseaux exotiques qui vous permettront d’accéder à d’autres challenges tout aussi passionnants\u00a0!\n\nDescription des objets du menu\n1. Jouer ou continuer jeu - commencer un nouveau jeu ou continuer le jeu en pause\n2. Instructions - but du jeu, les contrôles, la description des éléments du menu principal\n3. A propos - développeur du jeu, le nom du jeu et la version\n4. Son on,off – activer,désactiver le son\n5. Quitter – sortie de jeu";					
				case ID_CONTROLS:
					// The "\n" separators give one key per line after separateText. A keypad line
					// longer than the wrap width is split further at its last fitting space.
					return Resources.bTouchActivated ? "Contrôles:\n\nAppuyez sur les icones pour les sélectionner.\nAppuyez un ou deux fois sur l'écran pour exécuter une action (déplacer un animal ou un objet, utiliser le stockage ou annuler les mouvements).\n\n" : "Contrôles:\n\nTouche 5 ou touche de navigation centrale : valider la sélection au menu; placer l'animal ou l'objet dans le jeu\nTouche 4 ou touche de navigation gauche: mouvement vers la gauche au menu; mouvement vers la gauche dans le jeu\nTouche 6 ou touche de navigation droite: mouvement vers la droite au menu; mouvement vers la droite dans le jeu\nTouche 2 ou touche de navigation haut: mouvement vers le haut au menu; mouvement vers le haut dans le jeu\nTouche 8 ou touche de navigation bas: mouvement vers le bas au menu; mouvement vers le bas dans le jeu\nTouche 0 ou touch spéciale dans le jeu: arrière (si chargé)\nTouche de fonction gauche: allumer ou éteindre le son; son on - off; tâches au menu \nTouche de fonction droite: mettre en pause et reprendre le jeu; retour - quitter au menu";
				case ID_ACHIEVEMENTS_BASIC:
					return "Vous avez été promu au rang de ";
				case ID_ACHIEVEMENTS_LEVEL1:
					return "nettoyeur des cages!";
				case ID_ACHIEVEMENTS_LEVEL2:
					return "gardien du zoo!";
				case ID_ACHIEVEMENTS_LEVEL3:
					return "chef soigneur!";
				case ID_ACHIEVEMENTS_LEVEL4:
					return "directeur du zoo!";
				case ID_GAME_OVER_2:
					return "Vous avez échoué. Il n'y a pas de place pour accueillir les animaux mystiques. Voulez-vous continuer dans le pavillon prochaine?";
				case ID_GAME_OVER_3:
					return "Vous avez bien équipé ce pavillon. Voulez-vous continuer vers le prochain pavillon?";
				case ID_GAME_COMPLETED_1:
					return "Vous avez obtenu tous les animaux de tous les pavillons. Excellent\u00a0! Mais pourrez- vous accomplir toutes les tâches\u00a0?";
				case ID_GAME_COMPLETED_2:
					return "Bravo! Maintenant vous avez développé le plus grand des zoos, avec de jolis pavillons. Vous méritez votre place de directeur!";
				case ID_BACK_COINS:
					return "Certains objets se transforment en sacs de pièces une fois combinés. Collectionner-les pour augmenter votre score et gagner de l'espace dans votre zoo.";
				case ID_THIEF_BLINK:
					return "Le voleur avancé nécessite un tratement spécial. Utilisez M. attendant.";
				case ID_REPTILES:
					return " reptiles.";
				case ID_BIRDS:
					return "  oiseaux.";
				case ID_MAMMALS:
					return "  mammifères.";	
				case ID_SCORE:
					return "Voter score: ";					
				case ID_GAME_OVER_2_1:
					return "Vous avez échoué. Il n'y a pas de place pour accueillir les animaux mystiques.";					
					}
		}
		// spanish language selected
		if ( Texts.iLanguage == Texts.LANG_ESPANOL )
		{
			switch ( iStrID )
			{
				case ID_NEXT_LEVEL:
					return "CARGANDO...";
				case ID_WELCOME:
					return "¡Bienvenida en el  Zoo! Tu misión es poner todos los animales accesibles en los pabellones.";
				case ID_FIRST_STEP:
					return Resources.bTouchActivated ? "Toque para la colocación del animal." : "Pulsa  5 para la colocación del animal.";
				case ID_SECOND_STEP:
					return Resources.bTouchActivated ? "Une 3 o\u00a0más animales de misma especie con el fin de conseguir otra especie. Lo mismo vale para otros objetos. (tócalo)" : "Une 3 o\u00a0más animales de misma especie con el fin de conseguir otra especie. Lo mismo vale para otros objetos. (pulsa  5)";
				case ID_SHOW_HELP:
					return "Puedes ver en la pantalla de pausa o\u00a0seleccionando el animal que ya está colocado el progreso de animales (objeto).";
				case ID_DOUBLE_COMBO:
					return "Si consigues  2 animales u\u00a0objetos que están más arriba de una sola vez,  obtendrás puntos extra.";
				case ID_MOVE_BACK:
					return Resources.bTouchActivated ? "Función de paso atrás te permite cancelar última jugada. Se carga después de 10 jugadas, ve el indicador superior.  Tócalo, cuando esté activado" : "Función de paso atrás te permite cancelar última jugada. Se carga después de 10 jugadas, ve el indicador superior. Si está activado, pulsa 0.";
				case ID_SPACE:
					return Resources.bTouchActivated ? "Espacio de almacenamiento te permite guardar un animal u\u00a0objeto  y usarlo más tarde. ¡Muy útil! Para usar, tócalo." : "Espacio de almacenamiento te permite guardar un animal u\u00a0objeto  y usarlo más tarde. ¡Muy útil! Para su uso, pulsa la tecla de función izquierda.";
				case ID_GAME_OVER:
					return "¡No has cumplido con el desafío! No tienes más espacio para otros animales. ¡Inténtalo de nuevo!";
				case ID_ACHIEV_1_LEVEL_1:
					return "Conectar 5 objetos";
				case ID_ACHIEV_1_LEVEL_2:
					return "Consigue paso atrás";
				case ID_ACHIEV_1_LEVEL_3:
					return "Consigue el animal más alto del pabellón";
				case ID_ACHIEV_1_LEVEL_4:
					return "Consigue el animal místico del pabellón";
				case ID_ACHIEV_2_LEVEL_1:
					return "Conectar 6 objetos ";
				case ID_ACHIEV_2_LEVEL_2:
					return "Elimina la laguna";
				case ID_ACHIEV_3_LEVEL_1:
					return "Crea una cárcel";
				case ID_ACHIEV_3_LEVEL_2:
					return "Crea una fuente";
				case ID_ACHIEV_4_LEVEL_1:
					return "Conectar 7 objetos ";
				case ID_ACHIEV_4_LEVEL_2:
					return "Convierte la fuente en dinero";
				case ID_LEVEL_DONE:
					return "Has conseguido todos los animales. Puedes continuar en el pabellón";
				case ID_NEXT_LEVEL_QUESTION:
					return "¿Quieres continuar en  la búsqueda de animal místico de este pabellón?";
				case ID_WELCOME_LEV2:
					return "¡Bienvenida al pabellón de los reptiles! A\u00a0tu disposición está la caja con sorpresa  como también el Señor Creador. Pabellón también está decorado con lagunas ornamentales.";
				case ID_WELCOME_LEV3:
					return "¡Bienvenida al pabellón de aves! Esta vez va a\u00a0ser un poco más difícil, en el Zoo han aparecido los ladrones...";
				case ID_WELCOME_LEV4:
					return "¡Bienvenida al pabellón de mamíferos! Este es el último y el más grande pabellón del Zoo. El mayor desafío está delante de ti. ¿Lo consigues?";
				case ID_MYSTIC_ANIM_GET:
					return "¡Enhorabuena! ¡Has conseguido todos los animales místicos del pabellón! ¿Quieres continuar al siguiente pabellón?";
				case ID_ALL_ANIMALS_GET:
					return "Has conseguido todos los animales de todos los pabellones. ¡Excelente!  Pero logras completar todas las tareas?";
				case ID_ALL_MYSTIC_ANIMALS_GET:
					return "Has conseguido el animal místico del pabellón más grande. ¡Magnífico! Ahora puedes intentar de superar tus records.";
				case ID_WILD_CARD:
					return "Caja con sorpresa actúa como un comodín. Con ella puedes inmediatamente unir 2 o\u00a0más animales u\u00a0objetos.  Pero si la colocas sin una combinación se convertirá en una laguna.";
				case ID_LAKES:
					return "Une 3 lagunas y crearás una fuente. ¿Son obstáculos decorativos o\u00a0adornos con sorpresa? ¿Quién sabe?";
				case ID_ATTENDANT:
					return "Señor Creador puede eliminar cualquier animal u objeto. Incluso los ladros le tendrán que evitar....es muy poderoso!";
				case ID_THIEF:
					return "Los ladrones, por supuesto, te quieren robar animales valiosos. ¡Capta  todos o\u00a0usa el Señor Crador para deshacerte de ellos!";
				case ID_SPACE_LEFT:
					return "En el espacio de almacenamiento tienes al Señor Creador. Desocupa con él todavía un lugar más para tus animales.";
				case ID_SACK:
					return "En el escritorio queda un bolso con el dinero. Cógelo y de esta manera desocupas un lugar más para tus animales.";
				case ID_INSTRUCTION:
			return "Tu objetivo es conseguir todos los animales y tener el mejor Zoo. Uniendo trios de animales iguales conseguirás nuevos. ¡Sigue uniendo  hasta que tengas un Zoo del cual estarás orgulloso!  Te esperan cientos de jugadas pensadas. Consigue el animal más alto en la cadena y avanza al siguiente pabellón con nuevos premios y tableros de juego. Avanza en la escala, ten cuidado con los ladrones, obstáculos, espacios limitados y busca los animales mistícos. Los animales acuáticos, reptiles, aves, mamíferos y fieras mistícas...¿todavía, a qué estás esperando?\n\nDescripción de los ítems en el menú\n1. Jugar o\u00a0seguir en el juego – iniciar juego nuevo o\u00a0seguir en el juego antes detenido\n2. Instrucciones – objetivo del juego, el control, descripción de los ítems fundamentales en el menú\n3. Sobre el juego - autor del juego, nombre y la versión del juego\n4. On,Off del sonido – encender o\u00a0apagar el sonido\n5. Fin – apagar la aplicación";					
				case ID_CONTROLS:
					return Resources.bTouchActivated ? "CONTROL:\n\nCon el toque selecciona y confirma los ítems que se muestran en el menú y en el juego.\nToque o\u00a0el toque doble de la pantalla para la actividad exigida ( ubicación del animal o\u00a0un objeto, el uso de espacio de almacenamiento  o\u00a0función de paso atrás)\n\n" : "CONTROL:\n\n5 – Tecla central de navegación: confirma la selección en el menú; coloca un animal o\u00a0un objeto en el juego\n4 – Tecla de navegación izquierda: movimiento en el menú a\u00a0la izquierda; movimiento a\u00a0la izqierda en el juego\n6 – Tecla de navegación derecha: movimiento en el menú a\u00a0la derecha; movimiento a\u00a0la derecha en el juego\n2 – Tecla de navegación hacia arriba:  movimiento hacia arriba en el menú; movimiento hacia arriba en el juego\n8 –Tecla de navigación hacia abajo: movimiento hacia abajo en el menú; movimiento hacia abajo en el juego\n0 – Tecla especial en el juego: usar la función de paso atrás (si está cargada)\nTecla de función izquierda: el uso de espacio de almacenamiento en el juego; On - Off del sonido; logros al menú\nTecla de función derecha: pausa - continuar; volver - fin al menú";
				case ID_ACHIEVEMENTS_BASIC:
					return "¡Has conseguido ascenso a ";
				case ID_ACHIEVEMENTS_LEVEL1:
					return "limpiador,a de las jaulas!";
				case ID_ACHIEVEMENTS_LEVEL2:
					return "cebador,a principal!";
				case ID_ACHIEVEMENTS_LEVEL3:
					return "cuidador,a de animales!";
				case ID_ACHIEVEMENTS_LEVEL4:
					return "director,a del Zoo!";
				case ID_GAME_OVER_2:
					return "¡No has cumplido con el desafío! En el pabellón no hay más espacio para un animal místico. ¿Quieres continuar al siguiente pabellón?";
				case ID_GAME_OVER_3:
					return "¡Enhorabuena!  Has despachado con satisfacción este pabellón. ¿ Quieres continuar al siguiente pabellón?";
				case ID_GAME_COMPLETED_1:
					return "¡Tienes casi el mejor ZOO!  ¡Ahora va y termina las tareas pendientes!";
				case ID_GAME_COMPLETED_2:
					return "¡Lo has conseguido!  ¡Ahora tienes el mejor ZOO con los mejores pabellones! ¡Sí!";
				case ID_BACK_COINS:
					return "Algunos objetos se cambiarán en bolso de dinero. ¡Llévatelo, aumenta tu puntuación y desocupa espacio!";
				case ID_THIEF_BLINK:
					return "Ladron avanzado exige un trato especial. ¡Usa al Señor Creador!";
				case ID_REPTILES:
					return " de los reptiles.";
				case ID_BIRDS:
					return " de aves.";
				case ID_MAMMALS:
					return " de mamíferos.";	
				case ID_SCORE:
					return "Tu puntuación: ";					
				case ID_GAME_OVER_2_1:
					return "¡No has cumplido con el desafío! En el pabellón no hay más espacio para un animal místico.";					
					}
		}
		// german language selected
		if (Texts.iLanguage == Texts.LANG_DEUTSCH ) 
		{
			// German block. As in the others, only the cases written with the ?: operator differ
			// between touch and keypad devices; every other case returns the same literal in both
			// modes.
			switch (iStrID) 
			{
				case ID_NEXT_LEVEL:
					return "LADEN...";
				case ID_WELCOME:
					return "Willkommen im Zoo! Deine Aufgabe wird alle Tiere in die Pavillons zu bekommen sein.";
				case ID_FIRST_STEP:
					return Resources.bTouchActivated ? "Tipp um ein Tier zu legen." : "Drücke 5 um ein Tier zu legen.";
				case ID_SECOND_STEP:
					return Resources.bTouchActivated ? "Verbinde Drei oder mehrere Tiere der gleichen Art um eine weitere Art zu bekommen. Das Gleiche gilt auch für Objekte. (tipp)" : "Verbinde Drei oder mehrere Tiere der gleichen Art um eine weitere Art zu bekommen. Das Gleiche gilt auch für Objekte. (drücke 5)";
				case ID_SHOW_HELP:
					return "Die Reihenfolge der Tiere kannst du im Pausenscreen, oder bei der Auswahl der gelegten Tieren (Objekte) sehen.";
				case ID_DOUBLE_COMBO:
					return "Wenn es dir gelingt Zwei höhere Tiere oder Objekte mit einem Schritt zu bekommen, gewinnst du Bonus Punkte.";
				case ID_MOVE_BACK:
					return Resources.bTouchActivated ? "Diese Funktion ermöglicht den letzten Schritt zu löschen. Sie wird nach 10 Schritten geladen (kontrolliere die obere Anzeige). Tippe ihn an, wenn aktiv." : "Diese Funktion ermöglicht den letzten Schritt zu löschen. Sie wird nach 10 Schritten geladen (kontrolliere die obere Anzeige). Wenn aktiv, drücke 0. ";
				case ID_SPACE:
					return Resources.bTouchActivated ? "Im Lagerraum können Tiere, oder Objekte gelagert werden um sie später zu nutzen. Sehr Nützlich! Zur Verwndung antippen." : "Im Lagerraum können Tiere, oder Objekte gelagert werden um sie später zu nutzen. Sehr Nützlich! Drücke linke Funktionstaste um ihn zu nutzen.";
				case ID_GAME_OVER:
					return "Du bist an der Herausforderung gescheitert! Du hast keinen Platz für weitere Tiere. Versuche es wieder!";
				case ID_ACHIEV_1_LEVEL_1:
					return "Verbinde 5 Objekte";
				case ID_ACHIEV_1_LEVEL_2:
					return "Bekomme einen Schritt zurück";
				case ID_ACHIEV_1_LEVEL_3:
					return "Bekomme das höchste Tier des Pavillons";
				case ID_ACHIEV_1_LEVEL_4:
					return "Bekomme das myst. Tier des Pavillons";
				case ID_ACHIEV_2_LEVEL_1:
					return "Verbinde 6 Objekte";
				case ID_ACHIEV_2_LEVEL_2:
					return "Bekomme ein Teich";
				case ID_ACHIEV_3_LEVEL_1:
					return "Baue ein Gefängnis";
				case ID_ACHIEV_3_LEVEL_2:
					return "Schaffe einen Brunnen";
				case ID_ACHIEV_4_LEVEL_1:
					return "Verbinde 7 Objekte";
				case ID_ACHIEV_4_LEVEL_2:
					return "Verwandle den Brunnen ins Geld";
				case ID_LEVEL_DONE:
					// Ends with "im Pavillon" and no trailing space. The German ID_REPTILES,
					// ID_BIRDS and ID_MAMMALS texts start with a space and end with the verb, so
					// the two halves form one sentence only when joined in that order.
					return "Es ist dir gelungen alle Tiere zu bekommen. Du kannst im Pavillon";
				case ID_NEXT_LEVEL_QUESTION:
					return "Möchtest du in der suche von mystischen Tieren dieses Pavillons weiter machen?";
				case ID_WELCOME_LEV2:
					return "Willkommen im Pavillon der Reptile! Auster des Überraschung Pakets hast du auch Herrn Wärter zu Verfügung. Der Pavillon ist auch mit Dekorativen Teichen dekoriert.";
				case ID_WELCOME_LEV3:
					return "Willkommen im Pavillon der Vögel! Diesmal wird es schon aber ein Wenig Schwieriger. Im Zoo sind Diebe aufgetaucht...";
				case ID_WELCOME_LEV4:
					return "Willkommen im Pavillon der Säugetiere! Das ist der Letzte Pavillon der Zoo. Die größte Herausforderung steht vor dir. Kannst du sie schaffen?";
				case ID_MYSTIC_ANIM_GET:
					return "Es ist dir gelungen das mystische Tier des Pavillons finden! Möchtest du im nächsten Pavillon weitermachen?";
				case ID_ALL_ANIMALS_GET:
					return "Es ist dir gelungen alle Tiere in allen Pavillons zu bekommen. Hervorragend! Kannst du auch alle Aufgaben lösen?";
				case ID_ALL_MYSTIC_ANIMALS_GET:
					return "Es ist dir gelungen das mystische Tier des größten Pavillons zu bekommen. Jetzt kannst du versuchen deine Rekorde zu brechen.";
				case ID_WILD_CARD:
					return "Das Überraschung Paket dient als eine Wildcard. Du kannst mit ihrer Hilfe 2 oder mehrere Tiere oder Objekte verbinden. Wenn du es ohne Verbindung platzierst, verwandelt es sich in einen See.";
				case ID_LAKES:
					return "Verbinde 3 Seen und du bekommst einen Brunnen. Sind es dekorative Hindernisse, oder Dekorationen mit Überraschung? Wer weiss?";
				case ID_ATTENDANT:
					return "Herr Wärter kann jedes Tier oder Objekt entfernen. Sogar Diebe müssen in acht vor ihm sein. Er ist sehr stark!";
				case ID_THIEF:
					return "Diebe möchten natürlich deine Tiere und deinen Reichtum stehlen. Fange sie alle, oder Benutze Herrn Wärter um sie los zu Werden!";
				case ID_SPACE_LEFT:
					return "Im Lagerraum hast du Herrn Wärter. Mach Platz mit ihm für weitere Tiere.";
				case ID_SACK:
					return "Es Bleibt ein Geldbeutel an der Fläche! Hebe ihn und mache Platz für deine Tiere.";
				case ID_INSTRUCTION:
			return "Setze mit dem verbinden fort, bis du einen Zoo, auf den du stolz sein kannst aufgebaut hast.  Hunderte von gut überdachteten Schritten warten auf dich. Hohle dir das Höchste Tier der Reihe und steige in den nächsten Pavillon mit neuen Prämien und Spielflächen. Steige in den Charts! Du musst aber auf Diebe, Hindernisse und begrenzten Raum achten. Suche mystische Tiere. Wassertiere, Reptile, Vögel, Säugetiere und mystische Tiere… Worauf wartest du noch?!\n\nMenü items Beschreibung\n1 Spielen oder im Spiel fortsetzen – Ein neues Spiel starten, oder das gepauste Spiel weiterspielen\n2. Hinweise – Ziel des Spiels, Steuerung, Beschreibung der Hauptitems im Menü\n3. Das Spiel – Autor, Spieltitel und Version\n4. Ton on,off – Ton einschalten,ausschalten\n5. Ende – Applikation ausschalten";					
				case ID_CONTROLS:
					return Resources.bTouchActivated ? "CONTROLS:\n\nTippe die gewählten Items im Menü um sie zu Bestätigen.\nTippe oder doppeltippe den Bildschirm für die gewählte Aktivität. (Tierlagerung oder Objektlagerung, Nutzung des Lagerraumes oder der Funktion zurück)\n\n" : "CONTROLS:\n\n5 – Zentrale Navigationstaste – Bestätige die Auswahl im Menü; Platziere ein Tier oder ein Objekt im Spiel\n4 – Linke Navigationstaste – Bewegung nach links im Menü; Nach links im Spiel\n6 - Rechte Navigationstaste – Bewegung nach rechts im Menü; Nach rechts im Spiel\n2 – Obere Navigationstaste – Bewegung nach oben im Menü; Nach oben im Spiel\n8 – Untere Navigationstaste – Bewegung nach unten im Menü; nach unten im Spiel\n0 – Spezielltaste im Spiel – Schritt zurück (wenn geladen)\nLinke Funktionstaste - Nutzung des Lagerraums im Spiel; Ton an - aus; Vollbringungen im Menü\nRechte Funktionstaste: Pause und Fortsetzen; zurück - Ende im Menü";
				case ID_ACHIEVEMENTS_BASIC:
					return "Du bist auf ";
				case ID_ACHIEVEMENTS_LEVEL1:
					return "Käfigsauberer Gefördert worden!";
				case ID_ACHIEVEMENTS_LEVEL2:
					return "Hauptfütterer Gefördert worden!";
				case ID_ACHIEVEMENTS_LEVEL3:
					return "Tierpfleger Gefördert worden!";
				case ID_ACHIEVEMENTS_LEVEL4:
					return "Zoodirektor Gefördert worden!";
				case ID_GAME_OVER_2:
					return "Du bist an der Herausforderung gescheitert! Im Pavillon ist kein Platz für das mystische Tier. Möchtest du im nächsten Pavillon weitermachen?";
				case ID_GAME_OVER_3:
					return "Gratulation! Du hast erfolgreich den Pavillon ausgerichtet. Möchtest du im weiteren Pavillon weitermachen?";
				case ID_GAME_COMPLETED_1:
					return "Es ist dir gelungen alle Tiere in allen Pavillons zu bekommen. Hervorragend! Kannst du auch alle Aufgaben lösen?";
				case ID_GAME_COMPLETED_2:
					return "Du hast es geschafft! Jetzt hast du den besten Zoo mit den besten Pavillons! Ja!";
				case ID_BACK_COINS:
					return "Manche Objekte verwandeln sich in Geldbeutel. Hebe sie, um die Score zu verbesser und Platz frei zu machen!";
				case ID_THIEF_BLINK:
					return "Ein fortgeschrittener Dieb erfordert spetzielle Handlung. Benutze Herrn Wärter!";
				case ID_REPTILES:
					return " der Reptile fortsetzen.";
				case ID_BIRDS:
					return " der Vögel weitermachen.";
				case ID_MAMMALS:
					return " der Sägetiere weitermachen.";	
				case ID_SCORE:
					return "Dein Score: ";					
				case ID_GAME_OVER_2_1:
					return "Du bist an der Herausforderung gescheitert! Im Pavillon ist kein Platz für das mystische Tier.";					
					}
		}
 		// turkish language selected 
		if ( Texts.iLanguage == Texts.LANG_TURKEY )
		{
			// Turkish block. It differs from the other five in two ways: its ID_SECOND_STEP has no
			// touch variant, and its house-name ids are complete sentences rather than endings
			// that start with whitespace.
			switch ( iStrID )
			{
				case ID_NEXT_LEVEL:
					return "YÜK...";
				case ID_WELCOME:
					return "Hayvanat Bahçesi'ne Hoşgeldiniz! Senin görevin bütün hayvanları pavyonlar içine almaktır. Sucul hayvanlar pavyonundaki mevcut tüm hayvanları birleştirerek başlayın.";
				case ID_FIRST_STEP:
					return Resources.bTouchActivated ? "Hayvan yerleştirilmesi için çift dokunun." : "Hayvanı düzenlemek için  5 tuşa bas.";
				case ID_SECOND_STEP:
					// Returns this one literal whatever Resources.bTouchActivated holds.
					return "Aynı tür 3 veya daha fazla hayvan bağla ki başka bir tür elde edesin. Aynısı diğer nesneler için de geçerlidir.";
				case ID_SHOW_HELP:
					return "İzleme ekranında veya yerleştirmiş (nesneyi) hayvanı seçerken hayvan sırasını görebilirsin.";
				case ID_DOUBLE_COMBO:
					return "Eğer tek seferde 2 en yüksek hayvan veya nesne elde etmeyi başarırsan, ekstra puan kazanırsın.";
				case ID_MOVE_BACK:
					return Resources.bTouchActivated ? "Geri adım fonksiyonu kalan hamlenin iptal etmenizi sağlar. Her 10 hamleden sonra şarjlanıyor, üst göstergesini görebilirsin. Etkin durumunda, üzerine dokuna bilirsin." : "Geri adım fonksiyonu kalan hamlenin iptal etmenizi sağlar. Her 10 hamleden sonra şarjlanıyor, üst göstergesini görebilirsin. Etkin durumunda, 0 basın";
				case ID_SPACE:
					return Resources.bTouchActivated ? "Depolama alanı hayvanın veya nesneyin kenara koymasına ve daha sonra kullanılmasına izin verir.  Çok yararlı! kullanmak için üzerine basın." : "Depolama alanı hayvanın veya nesneyin kenara koymasına ve daha sonra kullanılmasına izin verir.  Çok yararlı! Bunu kullanmak için, sol fonksiyon tuşuna basın.";
				case ID_GAME_OVER:
					return "Meydan karşılamayı başaramadın! Diğer hayvanlar için daha fazla yerin yok. Tekrar deney!";
				case ID_ACHIEV_1_LEVEL_1:
					return "5 nesneler maç";
				case ID_ACHIEV_1_LEVEL_2:
					return "„geri adımı“  kazan";
				case ID_ACHIEV_1_LEVEL_3:
					return "Pavyondaki en yüksek hayvanı elde et";
				case ID_ACHIEV_1_LEVEL_4:
					return "Pavyondaki mistik hayvanı elde et";
				case ID_ACHIEV_2_LEVEL_1:
					return "6 nesneler maç";
				case ID_ACHIEV_2_LEVEL_2:
					return "Havuzu kaldır";
				case ID_ACHIEV_3_LEVEL_1:
					return "Hapishane oluştur";
				case ID_ACHIEV_3_LEVEL_2:
					return "Çeşme oluştur";
				case ID_ACHIEV_4_LEVEL_1:
					return "7 nesneler maç";
				case ID_ACHIEV_4_LEVEL_2:
					return "Çeşmeni paraya dönüştür";
				case ID_LEVEL_DONE:
					// Ends with a full stop. The Turkish ID_REPTILES, ID_BIRDS and ID_MAMMALS
					// texts are whole sentences starting with a capital letter, unlike the other
					// languages' whitespace-led endings.
					return "Tüm hayvanların elde edilmesini başardın.";
				case ID_NEXT_LEVEL_QUESTION:
					return "Bu pavyonun mu mistik hayvanını araştırmak  istiyor musun?";
				case ID_WELCOME_LEV2:
					return "Sürüngenler pavyonuna hoş geldin! Sürpriz kutusu ile beraber Refakatçi Efendiyi kullana bilirsin.  Pavyon ayrıca bazı süs gölleri ile dekore edilmiştir.";
				case ID_WELCOME_LEV3:
					return "Kuşlar pavyonuna hoş geldin! Bu kez ama biraz daha zor olacak, Hayvanat Bahçesi'nde hırsızlar ortaya çıktı...";
				case ID_WELCOME_LEV4:
					return "Memeliler pavyonuna hoş geldin! Bu Hayvanat Bahçesi'nin en son ve en büyük köşküdür. Senin önünde en büyük bir sorundur. Üstesinden gelebilir misin?";
				case ID_MYSTIC_ANIM_GET:
					return "Bu pavyonun mistik hayvanın elde edilmesini başardın! Sonraki pavyonuna devam etmek istiyor musun?";
				case ID_ALL_ANIMALS_GET:
					return "Tüm pavyonlardaki tüm hayvanların elde edilmesini başardın. Mükemmel! Fakat tüm görevleri yerine getire bilirmisin?";
				case ID_ALL_MYSTIC_ANIMALS_GET:
					return "En büyük pavyonun mistik hayvanın elde edilmesini başardın! Harika! Şimdi kendi kayıtlarını aşmak için deneyebilirsin.";
				case ID_WILD_CARD:
					return "Sürpriz kutusu (joker) kart gibi davranır. Onunla 2 veya daha fazla hayvan veya nesneler hemen bağlayabilirsiniz. Eğer bir bağlantısı olmadan yerleştirirseniz, göle dönüşüyor.";
				case ID_LAKES:
					return "3 göl birleştirin bir çeşme oluşturun. Onlar dekoratif engeller veya sürprizlür dekorasyondurlar? Kim bilir?";
				case ID_ATTENDANT:
					return "Refakatçi Efendi herhangi bir hayvan veya nesneyi kaldırabilir . Hatta hırsızlar da  kaçınmak zorunda... O çok güçlü!";
				case ID_THIEF:
					return "Hırsızlar , tabii ki, değerli hayvanlarını çalmak istiyorlar. Hepsini tut veya Refakatçi Efendiyi kullanarak onlardan kurtul!";
				case ID_SPACE_LEFT:
					return "Depolama alanında Refakatçi Efendiyi kullana bilirsin . Onunla hayvanlar için daha bir yer elde et.";
				case ID_SACK:
					return "Yüzey üzerinde para torbası kalır! Onu al ve bununla hayvanlar için bir yer daha boşalt.";
				case ID_INSTRUCTION:
			return "Hedefin tüm hayvanları kazanıp en iyi hayvanat bahçesine sahip olmaktır. Aynı hayvan üçlü kombinasyonu ile yeni hayvanlar keşfedeceksin. En büyük gurura uygun hayvanat bahçesine sahip olana kadar kombinasyonu devam et. Yüzlerce sofistike hamleler seni bekliyor! Zincirinde en yüksek hayvanı al ve yeni bonuslar ve oyun alanları ile bir sonraki köşke ilerle. Sırada ilerle, hırsızlara, engellere, sınırlı alana dikkat et, mistik hayvanları ara. Sucul hayvanlar, sürüngenler, kuşlar, memeliler ve mistik hayvanlar ... Daha ne bekliyorsun?!\n\nMenü öğelerinin açıklaması\n1. Oynamak veya oynamaya devam etmek – yeni oyun  başlamak veya önceden durdurulmuş oyunu devam etmek\n2. Kılavuz - oyun amacı, denetimi, menü temel öğelerinin açıklaması\n3. Oyun hakkında – oyunun yazarı, adı ve sürümü\n4. Sesin Açılması , Kapatılması – sesi açmak veya kapatmak\n5. Son - uygulama kapatmak";					
				case ID_CONTROLS:
					return Resources.bTouchActivated ? "DENETIM:\n\nDokunarak menü ve oyunda gösterilen öğeleri seç ve onayla.\nIstenen aktivite için ekrana bir veya çift dokunun (hayvan veya nesne yerleştirilmesi, depolama alanı veya geri adım fonksiyonu kullanması) \n\n" : "DENETIM:\n\n5 - Merkezi navigasyon tuşu: menüde seçimi onayla; oyunda hayvanı veya nesneyi yerleştir\n4 – Sol navigasyon tuşu: menüde sola doğru hareket; oyunda sola doğru hareket\n6 – Sağ navigasyon tuşu: menüde sağa doğru hareket; oyunda sağa doğru hareket\n2 – Yukarı navigasyon tuşu: menüde yukarı doğru hareket; oyunda yukarı doğru hareket\n8 – Aşağı navigasyon tuşu: menüde aşağı doğru hareket; oyunda aşağı doğru hareket\n0 – Özel oyun tuşu: geri adım fonksiyonunu kullan (şarj edilmişse)\nSol fonksiyon tuşu: oyunda depolama alanın; kullanması sesin Açılması, kapatılması; başarılar\nSağ  fonksiyon tuşu: duraklatma,devam etmek; menüye dönme; uygulama kapatmak";
				case ID_ACHIEVEMENTS_BASIC:
					return "Kazandın, ve ";
				case ID_ACHIEVEMENTS_LEVEL1:
					return "temizleyici gibi , kafeslere !";
				case ID_ACHIEVEMENTS_LEVEL2:
					return "baş besleyici gibi yükselirsin!";
				case ID_ACHIEVEMENTS_LEVEL3:
					return "hayvan bakıcısı gibi yükselirsin!";
				case ID_ACHIEVEMENTS_LEVEL4:
					return "zoo yönetmeni gibi yükselirsin!";
				case ID_GAME_OVER_2:
					return "Meydan karşılamayı başaramadın! Mistik hayvan için pavyonda daha fazla yer yok. Sonraki pavyonuna devam etmek istiyor musun?";
				case ID_GAME_OVER_3:
					return "Tebrikler!  Bu pavyonu başarıyla düzenledin. Sonraki pavyonuna devam etmek istiyor musun?";
				case ID_GAME_COMPLETED_1:
					return "Neredeyse en iyi hayvanat bahçesine sahipsin! Şimdi git ve kalan görevlerini tamamla!";
				case ID_GAME_COMPLETED_2:
					return "Başardın! Şimdi en iyi pavyonlar ile en iyi Hayvanat bahçesine sahipsin! Evet!";
				case ID_BACK_COINS:
					return "Bazı nesneler para torbasına dönüştürülür. Onu götür, puanını artırır ve alanı boşalt!";
				case ID_THIEF_BLINK:
					return "Gelişmiş hırsız için özel işlem gerekir. Refakatçi Efendiyi kullan!";
				case ID_REPTILES:
					return "Sürüngenler pavyonunda devam edebilirsin.";
				case ID_BIRDS:
					return "Kuşlar pavyonunda devam edebilirsin.";
				case ID_MAMMALS:
					return "Memeliler pavyonunda devam edebilirsin.";	
				case ID_SCORE:
					return "Puanın: ";					
				case ID_GAME_OVER_2_1:
					return "Meydan karşılamayı başaramadın! Mistik hayvan için pavyonda daha fazla yer yok.";					
					}
		}
 		// portuguese language selected 
		if ( Texts.iLanguage == Texts.LANG_PORTUGUES )
		{
			// Portuguese block, the last language checked. A language value not matched here or
			// above leaves this if without entering it and reaches the "NAN" return.
			switch ( iStrID )
			{
				case ID_NEXT_LEVEL:
					return "A CARREGAR...";
				case ID_WELCOME:
					return "Bem-vindo ao Zoo! A sua missão é colocar todos os animais aos pavilhões.";
				case ID_FIRST_STEP:
					return Resources.bTouchActivated ? "Toque para colocar o animal." : "Prima 5 para colocar o animal.";
				case ID_SECOND_STEP:
					return Resources.bTouchActivated ? "Combine 3 ou mais animais da mesma espécie para obter um outro tipo. O mesmo vale para outros objetos. (toque)" : "Combine 3 ou mais animais da mesma espécie para obter um outro tipo. O mesmo vale para outros objetos. (press 5)";
				case ID_SHOW_HELP:
					return "É possível ver a sequência dos animais na tela de pausa ou selecionando o animal já colocado (objeto).";
				case ID_DOUBLE_COMBO:
					return "Se você conseguir obter dois animais ou objetos altos de uma só vez, ganhará pontos extras.";
				case ID_MOVE_BACK:
					return Resources.bTouchActivated ? "A função de regressão permite cancelar o último movimento. Carrega-se após 10 movimentos, veja o indicador em cima. Toque quando ativado." : "A função de regressão permite cancelar o último movimento. Carrega-se após 10 movimentos, veja o indicador em cima. Quando ativado, prima 0.";
				case ID_SPACE:
					return Resources.bTouchActivated ? "O espaço de armazenamento permite diferir o objeto ou animal e usá-lo mais tarde. Muito útil! Para aproveitar, toque-o." : "O espaço de armazenamento permite diferir o objeto ou animal e usá-lo mais tarde. Muito útil! Para aproveitar, prima a tecla de função esquerda.";
				case ID_GAME_OVER:
					return "Falhou na missão! Não há mais espaço para os outros animais. Tente outra vez!";
				case ID_ACHIEV_1_LEVEL_1:
					return "Combinar 5 objetos";
				case ID_ACHIEV_1_LEVEL_2:
					return "Ganha regressão";
				case ID_ACHIEV_1_LEVEL_3:
					return "Ganha o animal mais alto do pavilhão";
				case ID_ACHIEV_1_LEVEL_4:
					return "Ganha o animal místico do pavilhão";
				case ID_ACHIEV_2_LEVEL_1:
					return "Combinar 6 objetos";
				case ID_ACHIEV_2_LEVEL_2:
					return "Remova o lago";
				case ID_ACHIEV_3_LEVEL_1:
					return "Crie a prisão";
				case ID_ACHIEV_3_LEVEL_2:
					return "Crie a fonte";
				case ID_ACHIEV_4_LEVEL_1:
					return "Combinar 7 objetos";
				case ID_ACHIEV_4_LEVEL_2:
					return "Transforme a fonte em dinheiro";
				case ID_LEVEL_DONE:
					return "Conseguiu ganhar todos os animais. Pode continuar no pavilhão dos";
				case ID_NEXT_LEVEL_QUESTION:
					return "Queria continuar a procurar o animal místico deste pavilhão?";
				case ID_WELCOME_LEV2:
					return "Bem-vindo ao pavilhão dos répteis! Além da caixa com uma surpresa, há Sr. Empregado à sua disposição. O pavilhão também é decorado com lagos ornamentais.";
				case ID_WELCOME_LEV3:
					return "Bem-vindo ao pavilhão dos pássaros! Desta vez vai ser um pouco mais difícil, no zoo apareceram os ladrões...";
				case ID_WELCOME_LEV4:
					return "Bem-vindo ao pavilhão dos mamíferos! Este é o último e maior pavilhão no zoo. O maior desafio está na frente. Consegue lidar com isso?";
				case ID_MYSTIC_ANIM_GET:
					return "Parabéns! Conseguiu ganhar o animal místico do pavilhão! Queria avançar para o próximo pavilhão?";
				case ID_ALL_ANIMALS_GET:
					return "Conseguiu ganhar todos os animais em todos os pavilhões. Ótimo! Mas consegue completar todas as tarefas?";
				case ID_ALL_MYSTIC_ANIMALS_GET:
					return "Conseguiu ganhar o animal místico do pavilhão maior. Ótimo! Agora pode tentar superar os seus recordes.";
				case ID_WILD_CARD:
					return "A caixa com uma surpresa serve como uma curinga. Usando esta pode combinar imediatamente dois ou mais animais ou objetos. No entanto, se você a colocar sem combinação, transforma-se em um lago.";
				case ID_LAKES:
					return "Combine 3 lagos para criar uma fonte. Trata-se dos obstáculos decorativos ou decorações com uma surpresa? Quem sabe?";
				case ID_ATTENDANT:
					return "Sr. Empregado pode remover qualquer animal ou objeto. Mesmo os ladrões precisam evitá-lo... É muito poderoso!";
				case ID_THIEF:
					return "Os ladrões, claro, querem roubar os seus animais valiosos. Agarrá-los todos, ou utilize o Sr. Empregado para se livrar deles!";
				case ID_SPACE_LEFT:
					return "No espaço de armazenamento há o Sr. Empregado. Com apoio dele crie mais um lugar para os seus animais.";
				case ID_SACK:
					return "Há uma bolsa com dinheiro no campo! Leve-a para criar mais um lugar para os seus animais.";
				case ID_INSTRUCTION:
			return "O seu objetivo é ganhar todos os animais e ter o melhor zoo. Combinando o trio dos mesmos animais obtenha os novos. Continue a combinar para ter o zoo de que se pode orgulhar! Centenas de movimentos sofisticados o aguardam! Obtenha o animal mais alto na série e avance ao próximo pavilhão com os novos bônus e campos de jogos. Prossiga na classificação, cuidado com os ladrões, obstáculos, espaço limitado e busque os animais místicos. Os animais aquáticos, répteis, aves, mamíferos e feras místicas ... o que você está esperando?\n\nDescrição dos itens no menu\n1. Jogar ou continuar a jogar - começar de novo ou continuar o jogo anteriormente suspenso\n2. Instruções - objetivo do jogo, controle, descrição dos itens principais do menu\n3. Sobre o jogo - o autor do jogo, nome e versão do jogo\n4. Lig.,deslig. o som - ligar ou desligar o som\n5. Fim - desligar aplicação";					
				case ID_CONTROLS:
					return Resources.bTouchActivated ? "CONTROLE:\n\nToque para selecionar e confirmar os itens exibidos no menu e jogo.\nToque ou toque duplo para a atividade desejada (a localização do animal ou objeto, a utilização de espaço de armazenamento ou de função de volta)\n\n" : "CONTROLE:\n\n5 - Tecla de navegação central: confirmar a seleção no menu; colocar um animal ou objeto no jogo\n4 - Tecla de navegação à esquerda: movimento no menu para a esquerda, movimento para a esquerda no jogo\n6 - Tecla de navegação à direita: movimento no menu para a direita, movimento para a direita no jogo\n2 - Tecla de navegação para cima: no menu movimento para cima, movimento para cima no jogo\n8 - Tecla de navegação para baixo: no menu movimento para baixo, movimento para baixo no jogo\n0 - Tecla especial no jogo: use a função de regressão (se carregada)\nTecla de função esquerda: o uso do espaço de armazenamento no jogo; lig.-deslig. o som; realizações ao menu\nTecla de função direita: pausa - continuar; voltar - fim ao menu";
				case ID_ACHIEVEMENTS_BASIC:
					return "Foi promovido a ";
				case ID_ACHIEVEMENTS_LEVEL1:
					return "limpador,a das gaiolas!";
				case ID_ACHIEVEMENTS_LEVEL2:
					return "alimentador,a principal!";
				case ID_ACHIEVEMENTS_LEVEL3:
					return "detentor,a de animais!";
				case ID_ACHIEVEMENTS_LEVEL4:
					return "diretor,a do zôo!";
				case ID_GAME_OVER_2:
					return "Falhou na missão! Não há espaço suficiente para o animal místico no pavilhão. Queria avançar para o próximo pavilhão?";
				case ID_GAME_OVER_3:
					return "Parabéns!  Completou com sucesso este pavilhão. Queria avançar para o próximo pavilhão?";
				case ID_GAME_COMPLETED_1:
					return "Quase tem o melhor zoo! Agora vá e complete as tarefas restantes!";
				case ID_GAME_COMPLETED_2:
					return "Conseguiu completar a missão! Agora tem o melhor zoo com os melhores pavilhões! Sim!";
				case ID_BACK_COINS:
					return "Alguns objetos serão transformados numa bolsa de dinheiro. Leve-a para aumentar a sua pontuação e liberar o espaço!";
				case ID_THIEF_BLINK:
					return "O ladrão avançado requer um tratamento especial. Use o Sr. Empregado!";
				case ID_REPTILES:
					return " répteis.";
				case ID_BIRDS:
					return " pássaros.";
				case ID_MAMMALS:
					return  " mamíferos.";
				case ID_SCORE:
					return "A sua pontuação: ";					
				case ID_GAME_OVER_2_1:
					return "Falhou na missão! Não há espaço suficiente para o animal místico no pavilhão.";					
					}
		}
		// Reached only when Texts.iLanguage equals none of the six language constants, or when
		// iStrID is outside 0 to 50, because each language switch returns for all 51 ids. For
		// example, getString(51) and getString(-1) both return "NAN" in any language. Nothing here
		// clamps or validates the id.
		return "NAN";		
	}	
	
    /**
     * Delegates to pBitmapFont, so the width uses the same character widths that separateText
     * wraps with and that drawTextAtPos draws with.
     */
    public static final int getTextWidth( String sText ) 
    {
        return pBitmapFont.getTextWidth( sText );
    }

    /**
     * Measures iLength characters of acText starting at iOffset without building a String.
     * separateText relies on this to measure each candidate line as a slice of its single char
     * array. For example, getCharsWidth(text, 7, 2) measures only text[7] and text[8].
     */
    public static final int getCharsWidth( char[] acText , int iOffset , int iLength ) 
    {
        return pBitmapFont.getCharsWidth( acText , iOffset , iLength );
    }

    /**
     * Height of the shared font, taken from pBitmapFont each time. n lines from separateText
     * stacked with no gap are n times this value tall.
     */
    public static final int getFontHeight() 
    {
        return pBitmapFont.getHeight();
    }
    
    /**
     * Passes sText to the shared font unchanged. Breaking long or multi-line text into rows is
     * done separately by separateText, whose lines can then be drawn one call at a time.
     */
    public static void drawTextAtPos( Graphics pGraphics , int iPosX , int iPosY , String sText )
    {
		pBitmapFont.drawTextAtPos( pGraphics, iPosX, iPosY, sText );
    }
    
    public static final Vector separateText( String strText, int iWidth ) 
	{
		// project this text to the char array
		char acText[] = strText.toCharArray();

		// create vector
		Vector vecResult = new Vector();

		// part length
		int iLen = acText.length;

		// start part
		int iStartIndex = 0;

		// last ok index
		int iLastOkIndex = 0;

		// go through whole text
		for ( int i = 0; i < iLen; i++ )
		{
			// check for space or new line character
			if ( acText[i] == ' ' || acText[i] == '\n' )
			{
				// check for width fit
				if ( TextsDescription.getCharsWidth( acText, iStartIndex, i - iStartIndex ) < iWidth )
				{
					// Reached only when the run from iStartIndex to i is strictly narrower than
					// iWidth; a run exactly iWidth wide goes to the overflow branch. A newline
					// here emits the run at once, so two newlines in a row produce an empty string
					// between them. In the example, the spaces at 2 and 6 fit (12 and 36 units),
					// so iLastOkIndex moves to 6.
					if ( acText[i] == '\n' )
					{
						// vector add
						vecResult.addElement( new String( acText, iStartIndex, i - iStartIndex ) );

						// set new items
						iStartIndex = i + 1;
						// The next line starts just after the newline and has no fallback break
						// yet. Until a fitting space is found in it, an overflow takes the branch
						// that emits the whole run.
						iLastOkIndex = iStartIndex;
					}
					else
					{
						// that fit, go for another
						iLastOkIndex = i;
					}
				}
				else
				{
					// check last index
					if ( iLastOkIndex != iStartIndex )
					{
						// vector add
						vecResult.addElement( new String( acText, iStartIndex, iLastOkIndex - iStartIndex ) );

						// correct index
						--i;

						// set new items
						iStartIndex = iLastOkIndex + 1;
						// The run overflowed and an earlier break exists, so only the text up to
						// that break is emitted. The next segment starts just past that break, so
						// the break character is left out. The decrement above makes the loop
						// visit the break at i again, now measured from the new start; until then
						// the segment has no fallback.
						iLastOkIndex = iStartIndex;
					}
					else
					{
						// vector add
						vecResult.addElement( new String( acText, iStartIndex, i - iStartIndex ) );

						// set new items
						iStartIndex = i + 1;
						// Reached while the segment has no fallback break (iLastOkIndex equals
						// iStartIndex). With nothing to fall back to, the whole run up to i is
						// emitted even though it measured too wide, and the break character is
						// dropped.
						iLastOkIndex = iStartIndex;
					}
				}
			}
		}

		// add rest of the text
		if ( iStartIndex < iLen )
		{
			// The text after the last emitted break is measured once here. In the example the loop
			// ends with iStartIndex 7 and iLastOkIndex 9. The tail "cc dddd" is 7 characters, or
			// 42 units, which is not below 40, so it goes to the split branch.
			if ( TextsDescription.getCharsWidth( acText, iStartIndex, ( acText.length ) - iStartIndex ) < iWidth )
			{
				// Also covers text with no space or newline at all: in that case iStartIndex is
				// still 0, and the whole string becomes one line if it fits.
				vecResult.addElement( new String( acText, iStartIndex, iLen - iStartIndex ) );
			}
			else
			{
				// Emits the part of the tail before iLastOkIndex, the last space that fitted:
				// characters 7 and 8, "cc", in the example.
				vecResult.addElement( new String( acText, iStartIndex, iLastOkIndex - iStartIndex ) );
				// Emits everything after that space as the last line without measuring it again,
				// so a long final word can come out wider than iWidth. In the example this is
				// characters 10 to 13, "dddd".
				vecResult.addElement( new String( acText, iLastOkIndex + 1, ( acText.length ) - iLastOkIndex - 1 ) );
			}
		}

		// delete array
		acText = null;

		// force garbage collect
		System.gc();

		// An empty strText gives an empty Vector, since the loop and the tail check both do
		// nothing. The System.gc call above runs on every call, just before returning, and the JVM
		// may treat it only as a hint.
		return vecResult;

	}    
}
