/*
 * Provides the game's user-interface text in six languages, picked by the global iLanguage, and
 * wraps one shared BitmapFont for measuring and drawing that text. The static block runs once, the
 * first time the class is used: it loads the initial resources and then builds the font. getString
 * looks up an ID constant in the block for the current language. separateText uses the same font's
 * widths to split a string into lines that fit a pixel width, for callers that draw one line at a
 * time.
 */
package sk.minotra.tt;

import java.util.Vector;

import simple.video.BitmapFont;
import simple.video.Graphics;

public class Texts {
	/**
	 * Keys passed to getString. Values 22 to 27 are language-name keys for getLang, and getString
	 * has no case for them.
	 */
	public static final int ID_LOADING = 0;
	public static final int ID_ENABLE_SOUNDS = 1;
	public static final int ID_PLAY = 2;
	public static final int ID_INSTRUCTIONS = 3;
	public static final int ID_QUIT = 4;
	public static final int ID_MENU = 5;
	public static final int ID_ABOUT = 6;
	public static final int ID_ACHIEVEMENTS = 7;
	public static final int ID_GAME_OVER = 8;
	public static final int ID_GRATULATIONS = 9;
	public static final int ID_WELCOME = 10;
	public static final int ID_PAVILON1 = 11;
	public static final int ID_PAVILON2 = 12;
	public static final int ID_PAVILON3 = 13;
	public static final int ID_PAVILON4 = 14;
	public static final int ID_GOOD_JOB = 15;
	public static final int ID_OH_NO = 16;
	public static final int ID_CONTINUE = 17;
	public static final int ID_LEVEL_COMPLETE = 18;
	public static final int ID_NEW_GAME = 19;
	public static final int ID_MAIN_MENU_QUESTION = 20;
	public static final int ID_RESTART = 21;
	public static final int ID_ENGLISH = 22;
	public static final int ID_FRANC = 23;
	public static final int ID_DEUTCH = 24;
	public static final int ID_TURK = 25;
	public static final int ID_ESPANA = 26;
	public static final int ID_PORT = 27;

	/**
	 * Values for iLanguage. Each one is 22 below its ID_ counterpart, in the same order; for
	 * example, LANG_DEUTSCH 2 pairs with ID_DEUTCH 24.
	 */
	public final static int LANG_ENGLISH = 0;
	public final static int LANG_FRANCAIS = 1;

	public final static int LANG_DEUTSCH = 2;
	public final static int LANG_TURKEY = 3;
	public final static int LANG_ESPANOL = 4;
	public final static int LANG_PORTUGUES = 5;

	/**
	 * Read on every getString call. Any value outside 0..5 makes getString return "NAN" for every
	 * ID.
	 */
	public static int iLanguage = LANG_ENGLISH;
	/**
	 * Shared by every width, height and drawing method below; those methods use it unchecked, so
	 * they rely on the static block having set it.
	 */
	public static BitmapFont pBitmapFont = null;

	static {
		// Runs before Resources.createImage is called for the font sheet.
		Resources.loadInitialResources();
		pBitmapFont = new BitmapFont(Resources.createImage("/font_menu.png"),
				FontDef.caFontChar, FontDef.iaFontCharWidth, FontDef.iCharGap);
	}

	/**
	 * Returns each language's name written in that language, whatever iLanguage is set to. IDs
	 * outside ID_ENGLISH..ID_PORT keep the "NAN" default.
	 */
	public static String getLang(int iStrID) {
		String sRet = "NAN";
		switch (iStrID) {
				case ID_ENGLISH:
					sRet = "ENGLISH";
					break;
				case ID_FRANC:
					sRet = "FRANÇAIS";
					break;
				case ID_DEUTCH:
					sRet = "DEUTSCH";
					break;
				case ID_TURK:
					sRet = "TÜRK";
					break;
				case ID_ESPANA:
					sRet = "ESPAÑOL";
					break;
				case ID_PORT:
					sRet = "PORTUGUÊS";
					break;
		}
		return sRet;
	}

	/**
	 * Tests each language block in turn. Only the block matching iLanguage can return, and only if
	 * it has a case for iStrID. Anything else falls through to the final "NAN". For example, with
	 * LANG_DEUTSCH and ID_PLAY the code skips three blocks and returns "SPIEL". ID_LEVEL_COMPLETE
	 * has no case in any block, so it gives "NAN".
	 */
	public static String getString(int iStrID) {

		if (iLanguage == LANG_ENGLISH) {
			switch (iStrID) {
					case ID_LOADING:
						return "LOADING...";
					case ID_ENABLE_SOUNDS:
						return "ENABLE SOUNDS?";
					case ID_PLAY:
						return "PLAY";
					case ID_INSTRUCTIONS:
						return "INSTRUCTIONS";
					case ID_QUIT:
						return "QUIT?";
					case ID_MENU:
						return "MENU";
					case ID_ABOUT:
						return "ABOUT";
					case ID_ACHIEVEMENTS:
						return "ACHIEVEMENTS";
					case ID_GAME_OVER:
						return "GAME OVER!";
					case ID_GRATULATIONS:
						return "CONGRATULATIONS!";
					case ID_WELCOME:
						return "WELCOME!";
					case ID_PAVILON1:
						return "1. AQUATIC";
					case ID_PAVILON2:
						return "2. REPTILES";
					case ID_PAVILON3:
						return "3. BIRDS";
					case ID_PAVILON4:
						return "4. MAMMALS";
					case ID_GOOD_JOB:
						return "GOOD JOB!";
					case ID_OH_NO:
						return "OH NO!";
					case ID_CONTINUE:
						return "CONTINUE";
					case ID_NEW_GAME:
						return "NEW GAME";
					case ID_MAIN_MENU_QUESTION:
						return "MAIN MENU?";
					case ID_RESTART:
						return "RESTART";
			}
		}
		if (iLanguage == LANG_FRANCAIS) {
			switch (iStrID) {
					case ID_LOADING:
						return "CHARGEMENT...";
					case ID_ENABLE_SOUNDS:
						return "ALLUMER LA MUSIQUE?";
					case ID_PLAY:
						return "JOUER";
					case ID_INSTRUCTIONS:
						return "INSTRUCTIONS";
					case ID_QUIT:
						return "ARRÊTER?";
					case ID_MENU:
						return "MENU";
					case ID_ABOUT:
						return "A PROPOS";
					case ID_ACHIEVEMENTS:
						return "TÂCHES";
					case ID_GAME_OVER:
						return "GAME OVER!";
					case ID_GRATULATIONS:
						return "FÉLICITATIONS!";
					case ID_WELCOME:
						return "BIENVENUE!";
					case ID_PAVILON1:
						return "1. LES AQATIQUES";
					case ID_PAVILON2:
						return "2. LES REPTILES";
					case ID_PAVILON3:
						return "3. LES OISEAUX";
					case ID_PAVILON4:
						// On screens 176 pixels wide or narrower, the space after "4." is dropped,
						// making the label one character shorter.
						return (Resources.iScreenW <= 176) ? "4.LES MAMMIFÈRES"
								: "4. LES MAMMIFÈRES";
					case ID_GOOD_JOB:
						return "BON TRAVAILLE!";
					case ID_OH_NO:
						return "OH NON!";
					case ID_CONTINUE:
						return "CONTINUER";
					case ID_NEW_GAME:
						return "NOUVELLE PARTIE";
					case ID_MAIN_MENU_QUESTION:
						return "MENU PRINCIPAL?";
					case ID_RESTART:
						return "RECOMMENCER";
			}
		}
		if (iLanguage == LANG_ESPANOL) {
			switch (iStrID) {
					case ID_LOADING:
						return "CARGANDO...";
					case ID_ENABLE_SOUNDS:
						return "SONIDOS?";
					case ID_PLAY:
						return "JUEGO";
					case ID_INSTRUCTIONS:
						return "INSTRUCCIONES";
					case ID_QUIT:
						return "FIN";
					case ID_MENU:
						return "MENÚ";
					case ID_ABOUT:
						return "ACERCA DE";
					case ID_ACHIEVEMENTS:
						return "LOGROS";
					case ID_GAME_OVER:
						return "FIN DEL JUEGO!";
					case ID_GRATULATIONS:
						return "¡ENHORABUENA!";
					case ID_WELCOME:
						return "¡BIENVENIDA!";
					case ID_PAVILON1:
						return "1. ACUÁTICOS";
					case ID_PAVILON2:
						return "2. REPTILES";
					case ID_PAVILON3:
						return "3. AVES";
					case ID_PAVILON4:
						return "4. MAMÍFEROS";
					case ID_GOOD_JOB:
						return "¡BUEN TRABAJO!";
					case ID_OH_NO:
						return "¡OH NO!";
					case ID_CONTINUE:
						return "CONTINUAR";
					case ID_NEW_GAME:
						return "NUEVO JUEGO";
					case ID_MAIN_MENU_QUESTION:
						return "LISTA PRINCIPAL?";
					case ID_RESTART:
						return "RESTART";
			}
		}

		if (iLanguage == LANG_DEUTSCH) {
			switch (iStrID) {
					case ID_LOADING:
						return "LADEN...";
					case ID_ENABLE_SOUNDS:
						return "MUSIK EINSCHALTEN?";
					case ID_PLAY:
						return "SPIEL";
					case ID_INSTRUCTIONS:
						return "ANLEITUNG";
					case ID_QUIT:
						return "ENDE";
					case ID_MENU:
						return "MENÜ";
					case ID_ABOUT:
						return "ÜBER SPIEL";
					case ID_ACHIEVEMENTS:
						return "VOLLBRINGUNGEN";
					case ID_GAME_OVER:
						return "SPIELENDE!";
					case ID_GRATULATIONS:
						return "GRATULATION!";
					case ID_WELCOME:
						return "WILLKOMMEN!";
					case ID_PAVILON1:
						return "1. WASSERTIERE";
					case ID_PAVILON2:
						return "2. REPTILE";
					case ID_PAVILON3:
						return "3. VÖGEL";
					case ID_PAVILON4:
						return "4. SÄUGETIERE";
					case ID_GOOD_JOB:
						return "GUTE ARBEIT!";
					case ID_OH_NO:
						return "OH NEIN!";
					case ID_CONTINUE:
						return "WEITER";
					case ID_NEW_GAME:
						return "NEUES SPIEL";
					case ID_MAIN_MENU_QUESTION:
						return "HAUPTMENÜ?";
					case ID_RESTART:
						return "NEUSTART";
			}
		}

		if (iLanguage == LANG_PORTUGUES) {
			switch (iStrID) {
					case ID_LOADING:
						return "A CARREGAR...";
					case ID_ENABLE_SOUNDS:
						return "LIGAR SONS?";
					case ID_PLAY:
						return "JOGA";
					case ID_INSTRUCTIONS:
						return "INSTRUÇÕES";
					case ID_QUIT:
						return "FIM";
					case ID_MENU:
						return "MENU";
					case ID_ABOUT:
						return "SOBRE";
					case ID_ACHIEVEMENTS:
						return "REALIZAÇÕES";
					case ID_GAME_OVER:
						return "FIM DE JOGO!";
					case ID_GRATULATIONS:
						return "PARABÉNS!";
					case ID_WELCOME:
						return "BEM-VINDO!";
					case ID_PAVILON1:
						return "1. AQUÁTICOS";
					case ID_PAVILON2:
						return "2. RÉPTEIS";
					case ID_PAVILON3:
						return "3. PÁSSAROS";
					case ID_PAVILON4:
						return "4. MAMÍFEROS";
					case ID_GOOD_JOB:
						return "MUITO BOM!";
					case ID_OH_NO:
						return "OH NÃO!";
					case ID_CONTINUE:
						return "CONTINUAR";
					case ID_NEW_GAME:
						return "NOVO JOGO";
					case ID_MAIN_MENU_QUESTION:
						return "MENU PRINCIPAL?";
					case ID_RESTART:
						return "RESTART";
			}
		}

		if (iLanguage == LANG_TURKEY) {
			switch (iStrID) {
					case ID_LOADING:
						return "YÜKLEME...";
					case ID_ENABLE_SOUNDS:
						return "SESLERI ETKINLEŞTIRMEK?";
					case ID_PLAY:
						return "OYNAMAK";
					case ID_INSTRUCTIONS:
						return "KULLANIM KILAVUZU";
					case ID_QUIT:
						return "ÇIKMAK?";
					case ID_MENU:
						return "MENÜ";
					case ID_ABOUT:
						return "HAKKINDA";
					case ID_ACHIEVEMENTS:
						return "BAŞARILAR";
					case ID_GAME_OVER:
						return "OYUN SONU!";
					case ID_GRATULATIONS:
						return "TEBRIKLER!";
					case ID_WELCOME:
						return "KARŞILAMA!";
					case ID_PAVILON1:
						return "1. HAYVANLAR";
					case ID_PAVILON2:
						return "2. SÜRÜNGENLER";
					case ID_PAVILON3:
						return "3. KUŞLAR";
					case ID_PAVILON4:
						return "4. MEMELILER";
					case ID_GOOD_JOB:
						return "AFERIN!";
					case ID_OH_NO:
						return "OH MAALASEF!";
					case ID_CONTINUE:
						return "DEVAM";
					case ID_NEW_GAME:
						return "YENI OYUN";
					case ID_MAIN_MENU_QUESTION:
						return "ANA MENÜ?";
					case ID_RESTART:
						return "YENIDEN";
			}
		}

		return "NAN";
	}

	/**
	 * Width, in the font's own units, of the whole string.
	 */
	public final static int getTextWidth(String sText) {
		return pBitmapFont.getTextWidth(sText);
	}

	/**
	 * Same measure, but for a slice of a char array; separateText relies on this to measure
	 * candidate lines without building Strings.
	 */
	public final static int getCharsWidth(char[] acText, int iOffset,
			int iLength) {
		return pBitmapFont.getCharsWidth(acText, iOffset, iLength);
	}

	public final static int getFontHeight() {
		return pBitmapFont.getHeight();
	}

	public static void drawTextAtPos(Graphics g, int iPosX, int iPosY,
			String sText) {
		pBitmapFont.drawTextAtPos(g, iPosX, iPosY, sText);
	}

	/**
	 * Wraps text into lines whose getCharsWidth is strictly less than iWidth, breaking only at
	 * spaces and newlines. iStartIndex is the start of the current line and iLastOkIndex the last
	 * break position that still fit. An empty string gives an empty Vector; null throws
	 * NullPointerException.
	 */
	public final static Vector separateText(String strText, int iWidth) {
		String str;
		int iStartIndex = 0;
		int iLastOkIndex = 0;

		int i = 0;
		char[] acText = strText.toCharArray();
		Vector vecResult = new Vector();
		int iLen = acText.length;

		for (i = 0; i < iLen; i++) {

			// A width check happens only at a space or newline, and it measures the text from the
			// line start up to, but not including, that separator.
			if (acText[i] == ' ' || acText[i] == '\n') {
				// The test is strict, so a candidate exactly iWidth wide counts as too wide.
				if (getCharsWidth(acText, iStartIndex, i - iStartIndex) < iWidth) {
					// A newline ends the line even when more text would fit. The newline itself is
					// left out of both lines.
					if (acText[i] == '\n') {
						str = new String(acText, iStartIndex, i - iStartIndex);
						vecResult.addElement(str);

						iStartIndex = i + 1;
						iLastOkIndex = iStartIndex;
					} else
						iLastOkIndex = i;
				} else {
					// Example, assuming every char is 1 unit wide and iWidth is 6, on "AB CD EF
					// GH": spaces at 2 and 5 fit, so iLastOkIndex becomes 5. The space at 8
					// measures 8, so "AB CD" is emitted and the next line starts at 6. Index 8 is
					// checked again and fits, and the tail "EF GH" measures 5, so it is added by
					// the code after the loop.
					if (iLastOkIndex != iStartIndex) {// zalomime slovo
						str = new String(acText, iStartIndex, iLastOkIndex - iStartIndex);
						vecResult.addElement(str);

						// Stepping back makes the loop see this separator again, measured from the
						// next line's start, which lies past the break.
						i--;

						// The separator at iLastOkIndex is dropped; the next line begins right
						// after it.
						iStartIndex = iLastOkIndex + 1;
						iLastOkIndex = iStartIndex;
					} else {// zalomime medzeru na konci textu
						// No earlier break fitted, so the whole over-wide word up to this
						// separator becomes one line. A single word wider than iWidth is never
						// split inside itself.
						str = new String(acText, iStartIndex, i - iStartIndex);
						vecResult.addElement(str);

						iStartIndex = i + 1;
						iLastOkIndex = iStartIndex;
					}
				}
			}
		} // for

		// Handles the text after the last separator the loop consumed. If the string ends exactly
		// at a consumed separator, nothing more is added.
		if (iStartIndex < iLen) {
			// If the remaining text fits, it becomes the last line whole.
			if (getCharsWidth(acText, iStartIndex, acText.length - iStartIndex) < iWidth){ // zvysok textu sa zmesti na riadok
				str = new String(acText, iStartIndex, iLen - iStartIndex); // tO KORIGOVATVIAC ODPOCITAVAT KONC1
          	 	vecResult.addElement(str);
			}
			else { // je niekolko znakov bez medzery v start texu
				// Otherwise the remainder is split at the last separator that fitted: text before
				// it becomes one line, and everything after it becomes another, whatever its
				// width. Example at 1 unit per char and iWidth 6: "AB CD EF" gives "AB CD", then
				// "EF".
				str = new String(acText, iStartIndex, iLastOkIndex - iStartIndex);// tO KORIGOVATVIAC ODPOCITAVAT
				vecResult.addElement(str);

				str = new String(acText, iLastOkIndex + 1, acText.length- iLastOkIndex - 1);
				// tO KORIGOVATVIAC ODPOCITAVAT KONEC1
				vecResult.addElement(str);
			}
		}
		// Each String constructor above copies its chars, so no returned line refers to acText.
		// System.gc below only requests a collection, and the returned Vector does not depend on
		// it.
		acText = null;
		System.gc();
		return vecResult;
	}

}
