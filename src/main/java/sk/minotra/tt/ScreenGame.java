/*
 * Runs the in-game screen as a mode machine held in iMode: update, paintScreen, keyPressed and
 * pointerPressed each dispatch on the current mode. During play, updateModeGame turns one-shot
 * flags raised by Game into a delayed switch by setting iNextMode and iModeDelay, and changeMode
 * fires when the delay runs out and lays out an info table. Pause, instruction, achievement and
 * question screens are built as MenuSystem items and opened with MenuAnimation. Key handlers store
 * the following mode in iNextMode before calling closeMenu, and onMenuClosed moves it into iMode
 * and prepares that screen. Touch input is turned into Key values on one shared Key and sent
 * through keyPressed.
 */
package sk.minotra.tt;

import simple.core.Application;
import simple.debug.DebugOutput;
import simple.input.Key;
import simple.input.Keys;
import simple.video.Graphics;
import simple.video.Image;

import sk.minotra.game.Game;
import sk.minotra.game.MainObject;
import sk.minotra.util.Rectangle;

/**
 * Registers itself with MenuSystem as activator and renderer in updateModeLoadingRes and passes
 * itself to MenuAnimation as listener. Layout and scroll values read by the static paintNavigArrow
 * are kept in static fields.
 */
public class ScreenGame implements IScreen, IMenuItemActivator, IMenuItemRenderer, IMenuAnimationListener
{
    public static final int     TOTAL_COMP_IDS  = 0;
    static final String         FILENAME        = "dfo_game";
    /**
     * Hit box of the move-back control read by pressedMoveBack; this class only reads these
     * values.
     */
    public static int           iTouchBackWidth, iTouchBackHeight, iPosXTouchBack, iPosYTouchBack;
    public static final int     AREA_PLAYGROUND = 36;
    /**
     * Static, so it outlives one ScreenGame: the constructor creates a Game only when none exists,
     * and endGameStartMenu leaves it in place for the next instance.
     */
    public static Game          pGame;
    /**
     * One touch rectangle per playground cell in row-major order, filled by calculatePositions;
     * entries stay null until then, and pointerPressedPlay would throw on the first one.
     */
    public static Rectangle[]   rectItems       = new Rectangle[AREA_PLAYGROUND];
    /**
     * Added to the text's y in renderInstrAchieveMenu, so more negative values show later lines of
     * the instructions.
     */
    public static int           tableMove       = 0;
    public static boolean       instructionReleased = true;
    /**
     * Last pointer y seen while touching the instruction table; pointerDragged measures each drag
     * step from it.
     */
    public static int moveTableY = 0;
    /**
     * Drag step in pixels that runInstruction keeps applying after the finger lifts, shrinking by
     * tableAccDec each call until it reaches 0.
     */
    public static int moveTableAcc = 0;
    public static int tableAccDec = 2;
    private static Image        pImgPaintHelp   = null;
    private static boolean      bRestart        = false;                // iMode question restart or menu_pause -restart
    private static boolean      bGameOverRestartGame = false;  // gameover question restart
    /**
     * Screen captured by createImage, drawn behind the pause menu and, while animations run,
     * behind instructions and achievements.
     */
    private static Image        pImgPause       = null;
    /**
     * Set in changeMode: true when the game-over table offers a second button.
     */
    public static boolean   bGameQuestion = false;
    /**
     * Set when an achievement popup had to wait for a mystic animal table.
     */
    public static boolean   bWaitForMode = false;
    
    int                         iInstructionPage, iInstructionShift;
    private static int iInstructionsHeight;
    /**
     * Visible table height in pixels, the other half of the touch scroll bound.
     */
    private static int iTableHeight;
    /**
     * Arrow positions from prepareInstructions, shared by paintNavigArrow and the arrow hit tests.
     */
    private static int iPosYUp, iPosYDown, iPosXUp, iPosXDown;
    
    /**
     * Countdown, in the units of the update tick, before changeMode switches to iNextMode;
     * decremented in updateModeGame.
     */
    private int                 iModeDelay;
    /**
     * Mode to enter next, either when iModeDelay runs out or in onMenuClosed.
     */
    private int                 iNextMode;
    private int                 iPosXHelp, iPosYHelp;
    /**
     * Key-driven scroll offset of the instruction text, 0 at the top and growing downward; it is
     * subtracted from the text's y, the opposite sign of tableMove.
     */
    private static int          textOffsetY;
    private String textTitle;
   
    /**
     * Values of iMode; a mode that a dispatcher does not list is a no-op there.
     */
    final int                   MODE_VOID = 0,
                                MODE_LOADINGRES = 1, 
                                MODE_PLAY = 2, 
                                MODE_PAUSE = 3, 
                                MODE_INSTRUCTION = 4,
                                MODE_ACHEVEMENTS = 5,
                                MODE_NEXTLEVEL = 6,
                                MODE_GAME_OVER=7,
                                MODE_WELCOME_LEVEL=8,
                                MODE_MYSTIC_ANIM=9,
                                MODE_ACHIEVEMENTS_POPUP = 10,
                                MODE_PLAY_NEXT_HOUSE = 11,
                                MODE_MAIN_MENU_QUESTION = 12,
                                MODE_REALY_RESTART = 13;
                          
    /**
     * Pause menu indexes; they match the order in which preparePauseMenuItems adds its four items.
     */
    final int                   MI_RESTART = 0,
                                MI_INSTRUCTION = 1, 
                                MI_ACHEVEMENTS = 2, 
                                MI_MENU=3;

    final int                   MI_GO_RETRY = 0,
                                MI_GO_MENU = 1;
    
    private MainObject          helpObjectPaint = null;
    MenuSystem                  pMenuSystem = null;
    
    /**
     * Tick counter of the instruction screen, reset in prepareInstructions and increased in
     * updateModeInstrucion.
     */
    private int                 run = 0;
    /**
     * Pavilion passed to the constructor; Resources.PLAY_LOAD_GAME here means restore the saved
     * game instead of starting a level.
     */
    private int                 choosenPavilon = -1;
    /**
     * Info table size in sprite cells, set in prepareNextLevel and used by renderInfoTable.
     */
    private int                 wCountInfoTable = 0,hCountInfoTable = 0;
    /**
     * Top-left of the info table and of its title and first text line, all computed in
     * prepareNextLevel before the table opens.
     */
    private int 		   		iPosXInfoTable = 0, iPosYInfoTable = 0;
    private int 		   		iPosXInfoTitle = 0, iPosYInfoTitle = 0;
    private int 		   		iPosXInfoText = 0, iPosYInfoText = 0;
    /**
     * True while an instruction arrow is held on the touch screen; pointerPressed sets them,
     * pointerReleased clears them, and updateModeInstrucion scrolls on every tick while one is
     * set.
     */
    private boolean     		bKeyDown = false, bKeyUp = false;
    /**
     * Wait before a table scheduled by updateModeGame appears.
     */
    final int TIME_DELAY = 1000;
    
    int iStrechMenu = 4;
    boolean bFinishMove = false;
    MyApplication pMyApplication =null;
    /**
     * Single Key reused for every synthetic press built from pointer events; pointerReleased
     * zeroes its value and game action.
     */
    Key pMyKey = null;
    /**
     * Current mode; some handlers change it directly, the others go through iNextMode.
     */
    private int iMode;
    
    /**
     * Only records the start pavilion and enters MODE_LOADINGRES; resources, menu hooks and game
     * state are prepared on the first update tick. pMyKey is always null here, since it is an
     * instance field initialised to null.
     */
    public ScreenGame( int startGame )
    {
        pMyApplication = MyApplication.getInstance();
        
    	choosenPavilon = startGame;
       
    	if( pGame == null )
        {
            pGame = new Game();
        }
        
        if( pMyKey == null )
        {
        	pMyKey = new Key();
        }

        iMode = MODE_LOADINGRES;
    }

    /**
     * Loads the saved profile data and dumps it to the debug output; it always returns 0.
     */
    public int loadFile()
    {
        DebugOutput.traceIn( 100, "Game", "loadFile()" );
      
        Profile.loadGame();
 
        Profile.printData();
        
        DebugOutput.traceOut( 100, "Game", "loadFile()" );
        return 0;
    }
    
    /**
     * Lays out the pause screen as a centered column: a strip of heightAnim pixels for the help
     * picture, then four items of the up-table image height separated by iGap. Example: a 480 px
     * screen, 40 px items, gap 10 and a 50 px strip give a top of (480-200-50)/2 = 115, so
     * iPosYHelp is 115 and the items start at 175, 225, 275 and 325.
     */
    private void preparePauseMenuItems()
    {
    	// Clears the items of the previous screen so indexes start again at MI_RESTART.
    	pMenuSystem.reset();
   
    	int iGap = 10;
	    int iWidth = Resources.pImgUpTable.getWidth();
	    int iHeight = Resources.pImgUpTable.getHeight();
	    
	    int heightAnim = Resources.pSprLevelObj[Game.getType()][0].getHeight();
	    
	    // Very narrow screens get a 1 px gap so the column still fits.
	    if( Resources.iScreenW <= 128 )
	    {
	    	iGap = 1;
	    }
	    
	    // Items are centered horizontally: a 320 px screen and a 200 px image give x 60.
	    int iPosX = ((Resources.iScreenW - iWidth) >> 1);
	    int iPosY = ((Resources.iScreenH - ((iHeight + iGap)*4) - heightAnim) / 2 );
	    
	    // Top of the block; renderMenuItem draws the help picture from here for the selected item.
	    iPosYHelp = iPosY;
	    iPosXHelp = ((Resources.iScreenW - (Resources.pSprLevelObj[Game.getType()].length  * Resources.pSprGround.getWidth())) >> 1);
	    
	    iPosY += (heightAnim + iGap);
	    
	    pMenuSystem.addMenuItem( new CMenuItem( Texts.getString(Texts.ID_RESTART), iPosX, iPosY, iWidth, iHeight ) );
	    
	    iPosY += (iHeight+iGap);
	    pMenuSystem.addMenuItem( new CMenuItem( Texts.getString(Texts.ID_INSTRUCTIONS), iPosX, iPosY, iWidth, iHeight ) );
	    
	    iPosY += (iHeight+iGap);
	    pMenuSystem.addMenuItem( new CMenuItem( Texts.getString(Texts.ID_ACHIEVEMENTS), iPosX, iPosY, iWidth, iHeight ) );
	    
	    iPosY += (iHeight+iGap);
	    pMenuSystem.addMenuItem( new CMenuItem( Texts.getString(Texts.ID_MENU), iPosX, iPosY, iWidth, iHeight ) );
	    
	    iPosY += (iHeight+iGap);
		// keyPressed accepts keys only while MenuAnimation.iState is MSTATE_IDLE.
		MenuAnimation.openMenu( this );
    }
    
    /**
     * Builds the single caption item of a yes/no question. The caption depends on iMode, so
     * onMenuClosed sets iMode before calling this; any other mode leaves the menu empty. The item
     * is centered in the area above Resources.iLeftButtonY: a 440 px limit and a 40 px item give y
     * 200.
     */
    private void prepareMenuQuestionItem()
    {
    	pMenuSystem.reset();
   
    	int iWidth = Resources.pImgUpTable.getWidth();
	    int iHeight = Resources.pImgUpTable.getHeight();
	    
	    int iPosX = ((Resources.iScreenW - iWidth) >> 1);
	    int iPosY = ((Resources.iLeftButtonY - iHeight) >> 1 );
		
	    if( iMode == MODE_MAIN_MENU_QUESTION )
	    {
	    	pMenuSystem.addMenuItem( new CMenuItem( Texts.getString(Texts.ID_MAIN_MENU_QUESTION), iPosX, iPosY, iWidth, iHeight ) );
	    }
	    else if( iMode == MODE_REALY_RESTART )
	    {
	    	pMenuSystem.addMenuItem( new CMenuItem( Texts.getString(Texts.ID_RESTART)+"?", iPosX, iPosY, iWidth, iHeight ) );
	    }
	    
	    MenuAnimation.openMenu( this );
    }
    
    
    /**
     * Scroll range for touch: tableMove runs from 0 down to -(iInstructionsHeight - iTableHeight).
     * iInstructionsHeight reserves 4 extra lines. Example: 20 lines of 12 px give 288, so a 200 px
     * table can scroll to -88.
     */
    private void prepareInstructions()
	{
		pMenuSystem.reset();

		int iWidth = Resources.pImgUpTable.getWidth();
	    int iHeight = Resources.pImgUpTable.getHeight();

		pMenuSystem.addMenuItem( new CMenuItem( Texts.getString(Texts.ID_INSTRUCTIONS), Resources.iPosXUpTable, Resources.iPosYUpTable, iWidth, iHeight ) );
		
		// Scroll and tick state restart at the top each time the instructions open.
		run = 0;
		iInstructionShift = 0;
		textOffsetY = 0;
		tableMove = 0;
    	// Called before wCountMenuTable and hCountMenuTable are read below.
    	Resources.prepareTable();

    	int tableWidth = Resources.pSprMenuTable.getWidth() * Resources.wCountMenuTable;
    	int tableHeight = Resources.pSprMenuTable.getHeight() * Resources.hCountMenuTable;
    	// Kept for the touch scroll bound used by updateModeInstrucion, paintNavigArrow and
    	// pointerReleased.
    	iTableHeight = tableHeight;
    	
    	iPosYUp =  Resources.iMenuTableY + (Resources.pSprArrows.getHeight() >> 1);
    	iPosYDown =  Resources.iMenuTableY + tableHeight - (Resources.pSprArrows.getHeight() >> 1);
    	
    	// Both arrows end up on the table's bottom row: the down arrow starts at the screen center
    	// and the up arrow sits one arrow width to its left, which is where pressedInstructionUp
    	// and pressedInstructionDown test.
    	iPosYUp = iPosYDown;
    	
    	iPosXDown = Resources.iScreenW >> 1;
    	iPosXUp = iPosXDown - Resources.pSprArrows.getWidth();
        
		// Instructions and controls are wrapped as one text, separated by a blank line.
		String text = TextsDescription.getString(TextsDescription.ID_INSTRUCTION)+"\n\n"+TextsDescription.getString(TextsDescription.ID_CONTROLS);
		
		//for small displays
		if( Resources.iScreenW <= 128 )
		{
		    Resources.prepareMultiLineDescriptionText( text, Resources.iScreenW );
		}
		else
		{
			// Leaves one font height of the table width as a margin for the wrapped lines.
			Resources.prepareMultiLineDescriptionText( text, (tableWidth - TextsDescription.getFontHeight()) );
		}
		
		int iLineItemH = TextsDescription.getFontHeight();
		int iSize = Resources.vecMultipleLinesDescription.size();
		int iHeightInstr = (iSize + 4) * iLineItemH;
		
		iInstructionsHeight = iHeightInstr;
		
		MenuAnimation.openMenu( this );
	}

    /**
     * Lays out the info table used by the next-level, game-over, welcome, mystic-animal and
     * achievement popups. It wraps the text into Resources.vecMultipleLinesDescription, sizes the
     * table in sprite cells to fit, centers it above the soft buttons and adds one caption item
     * placed just above it.
     */
    private void prepareNextLevel( String textTitle, String text )
	{
		pMenuSystem.reset();
   
		int iWidth = Resources.pImgUpTable.getWidth();
	    int iHeight = Resources.pImgUpTable.getHeight();
	    
	    this.wCountInfoTable = 3;
       	
       	//figure out number of column according to display size
	    	if( Resources.iScreenW <= 128 )
	    	{
	    		this.wCountInfoTable++;
	    	}
	    	
		    // The wrap width is half a cell narrower than the table. Example: 4 columns of 64 px
		    // give 256 - 32 = 224 px for the text.
		    int tableWidth = (Resources.pSprMenuTable.getWidth() * this.wCountInfoTable) - (Resources.pSprMenuTable.getWidth()>>1) ;
		    
		    this.textTitle = textTitle;
		    Resources.prepareMultiLineDescriptionText( text, tableWidth );
		    
			int iLineItemH = TextsDescription.getFontHeight();
			int iSize = Resources.vecMultipleLinesDescription.size();
			int textHeight = (iSize) * iLineItemH;

			// Rows needed for the text plus two title lines, divided down and plus one. Example: 5
			// lines of 14 px and a 16 px title font over 32 px cells give (70 + 32)/32 + 1 = 4
			// rows.
			this.hCountInfoTable = ((textHeight + 2*Texts.getFontHeight())/Resources.pSprMenuTable.getHeight()) + 1;
			
			DebugOutput.trace( 100, "ScreenGame", "numb of coun in height:"+this.hCountInfoTable+" textHeight:"+textHeight+" tableHeigh:"+Resources.pSprMenuTable.getHeight() ); 
			DebugOutput.trace( 100, "ScreenGame", "text:"+text ); 

			//at least 2 cells height
			if( this.hCountInfoTable <= 2 )
				this.hCountInfoTable = 2;
		    
		    // Both coordinates center the whole cell grid; vertically it is centered in the space
		    // above the soft buttons.
		    iPosXInfoTable = ((Resources.iScreenW - (this.wCountInfoTable*Resources.pSprMenuTable.getWidth()) ) >> 1);
		    iPosYInfoTable = ((Resources.iLeftButtonY - (this.hCountInfoTable*Resources.pSprMenuTable.getHeight()) ) >> 1);
		    
		    // The title sits half a title line below the table top and is centered by its own
		    // width.
		    iPosYInfoTitle = iPosYInfoTable + (Texts.getFontHeight()>>1);
		    iPosXInfoTitle = ((Resources.iScreenW - Texts.getTextWidth( textTitle )) >> 1);
		
		    // The free height, which is the table height minus two-thirds of a title line and
		    // minus the text, is split into iSize+1 gaps, and one gap goes above the first line.
		    // Example: a 128 px table, a 16 px title font and 70 px of text give (128 - 10 - 70)/6
		    // = 8.
		    iPosYInfoText = iPosYInfoTitle + Texts.getFontHeight() + 
		    		(((this.hCountInfoTable*Resources.pSprMenuTable.getHeight()) - (Texts.getFontHeight()*2/3) - (iSize*iLineItemH))/(iSize+1));

		    DebugOutput.trace( 100, "ScreenGame", "table [x,y]:["+iPosXInfoTable+","+iPosYInfoTable+"]" ); 
			
		    // The caption item overlaps the table top by 5 px; renderInfoTable draws textTitle
		    // inside the table and does not draw this caption.
		    int iPosYTableOnTop = iPosYInfoTable - iHeight + 5;
		    
		    pMenuSystem.addMenuItem( new CMenuItem( Texts.getString(Texts.ID_LEVEL_COMPLETE), Resources.iPosXUpTable, iPosYTableOnTop, iWidth, iHeight ) );
		    
	    	MenuAnimation.openMenu( this );
	}
    
    
	/**
	 * Adds only the title item; renderInstrAchieveMenu draws the achievements themselves through
	 * Resources.showAchievements.
	 */
	private void prepareAchevements()
	{
		pMenuSystem.reset();
		
		int iWidth = Resources.pImgUpTable.getWidth();
	    int iHeight = Resources.pImgUpTable.getHeight();
		
		pMenuSystem.addMenuItem( new CMenuItem( Texts.getString(Texts.ID_ACHIEVEMENTS), Resources.iPosXUpTable, Resources.iPosYUpTable, iWidth, iHeight ) );
 		    
		MenuAnimation.openMenu( this );
	}
    
    
    /**
     * Commits iNextMode and builds the screen that the new mode draws; for the welcome and
     * achievement tables it repeats what changeMode does for the same modes.
     */
    public void onMenuClosed()
	{
		iMode = iNextMode;
		
		switch( iMode )
		{
			case MODE_GAME_OVER:
				break;
			case MODE_MYSTIC_ANIM:
				break;
			case MODE_ACHIEVEMENTS_POPUP:
				{
					// The popup text is the basic achievements line followed by the entry
					// iShowRanks places after it, e.g. rank 2 reads ID_ACHIEVEMENTS_BASIC + 2.
					int level = Profile.iShowRanks;
					String textRanks = TextsDescription.getString(TextsDescription.ID_ACHIEVEMENTS_BASIC)+" "+TextsDescription.getString(level+TextsDescription.ID_ACHIEVEMENTS_BASIC);
					prepareNextLevel( Texts.getString(Texts.ID_GRATULATIONS), textRanks );
				}
				break;				
			case MODE_NEXTLEVEL:
				break;
			case MODE_PLAY:
				// bRestart is only set by confirming MODE_REALY_RESTART and is cleared once it has
				// restarted. Resuming from pause or a popup leaves it false and keeps the game.
				if( bRestart )
				{
					bRestart = false;
					pGame.restartGame( Game.getType() );
				}
				break;
			case MODE_WELCOME_LEVEL:
				// The welcome text index counts from ID_WELCOME_LEV2 for type 1, so type 2 reads
				// ID_WELCOME_LEV2 + 1.
				prepareNextLevel( Texts.getString(Texts.ID_WELCOME), TextsDescription.getString(Game.getType()+TextsDescription.ID_WELCOME_LEV2-1) );
				break;				
			case MODE_PAUSE:
				preparePauseMenuItems();
				break;
				
			// Page and shift restart at zero; prepareInstructions also rewinds both scroll
			// offsets.
			case MODE_INSTRUCTION:
				iInstructionPage = 0;
				iInstructionShift = 0;
				prepareInstructions();
				break;
				
			case MODE_ACHEVEMENTS:
				prepareAchevements();
				break;
				
			case MODE_MAIN_MENU_QUESTION:
			case MODE_REALY_RESTART:
				prepareMenuQuestionItem();
				break;
				
			// Starts the next pavilion directly and goes to play without a welcome table;
			// keyPressedModeGameOver chooses this when the next pavilion already has a saved
			// score.
			case MODE_PLAY_NEXT_HOUSE:
				startNextLevelGame();
				iMode = MODE_PLAY;
				break;
				
			default:
				break;
		
		}
	}

	/**
	 * Called from updateModeGame when iModeDelay runs out: makes iNextMode current and lays out
	 * the info table for it through prepareNextLevel. bGameQuestion chooses whether the table
	 * offers a second button, and bGameOverRestartGame whether OK restarts the level or returns to
	 * the main menu.
	 */
	public void changeMode()
	{
		iMode = iNextMode;
		switch( iMode )
		{
			case MODE_GAME_OVER:
				// Clears the flag again, so a game over raised during the delay is not scheduled a
				// second time after play resumes.
				Game.showGameOverTable = false;
				DebugOutput.trace( 100, "Game", "Game over" );
				// Score line appended after two blank lines to each game-over text below.
				String text = "\n\n"+TextsDescription.getString(TextsDescription.ID_SCORE)+Game.playerScore;
				
				if( Profile.bMusic )
				{
		    		Sounds.pauseAll();
		    		Sounds.playSfx( Sounds.GAME_SFX_FILES[Sounds.SOUND_GAME_OVER] );
				}
				
				//first achievements not aquired
				if( !Profile.bAchievements[Game.getType()][2] )
				{
					bGameQuestion = false;
					bGameOverRestartGame = true;
					prepareNextLevel( Texts.getString(Texts.ID_GAME_OVER), TextsDescription.getString(TextsDescription.ID_GAME_OVER)+text );
				}//second achievemnt not aquired
				else if( !Profile.bAchievements[Game.getType()][3] )
				{
					bGameOverRestartGame = true;
					// The question, whose left key goes on to the next pavilion, is offered only
					// for types below 3, so keyPressedModeGameOver reads saveLevelScore at index 3
					// at most.
					if( (Game.getType() < 3) && Game.bGetMaxAnimal )
					{
						bGameQuestion = true;
						prepareNextLevel( Texts.getString(Texts.ID_OH_NO), TextsDescription.getString(TextsDescription.ID_GAME_OVER_2)+text );
					}
					else{
						bGameQuestion = false;
						prepareNextLevel( Texts.getString(Texts.ID_GAME_OVER), TextsDescription.getString(TextsDescription.ID_GAME_OVER_2_1)+text );
					}
				}//both achievements acquired
				else if( Profile.bAchievements[Game.getType()][2] && Profile.bAchievements[Game.getType()][3] )
				{
					//normal mode
					if( !Game.bGetMaxAnimal )
					{
						bGameQuestion = false;
						bGameOverRestartGame = true;
						prepareNextLevel(Texts.getString(Texts.ID_GAME_OVER), TextsDescription.getString(TextsDescription.ID_GAME_OVER)+text );
					}
					else
					{
						if( !Game.bGetMysticAnimal )
						{
							if( Game.getType() < 3 )
							{
								bGameQuestion = true;
								bGameOverRestartGame = true;
								prepareNextLevel( Texts.getString(Texts.ID_OH_NO), TextsDescription.getString(TextsDescription.ID_GAME_OVER_2)+text );
							}
							else
							{
								// bGameOverRestartGame is not set in this branch and keeps the
								// false from updateModeGame, so OK returns to the main menu
								// instead of restarting.
								bGameQuestion = false;
								prepareNextLevel(Texts.getString(Texts.ID_GAME_OVER), TextsDescription.getString(TextsDescription.ID_GAME_OVER_2_1)+text );
							}
						}
						else
						{
							if( Game.getType() < 3 )
							{
								bGameQuestion = true;
								prepareNextLevel( Texts.getString(Texts.ID_GOOD_JOB), TextsDescription.getString(TextsDescription.ID_GAME_OVER_3)+text );
							}
							else
							{
								//find if all achievements done 
								DebugOutput.trace( 100, "Game", "find if achievements OK" );
								bGameQuestion = false;
								
								// The text depends on whether all four achievement slots of this
								// type are set; bGameOverRestartGame stays false here, so OK leads
								// back to the main menu.
								boolean allAchiev = true;
								for( int i=0; i<4; i++ )
								{
									if( !Profile.bAchievements[Game.getType()][i] )
									{
										allAchiev = false;
									}
								}
								
								if( allAchiev )
									prepareNextLevel( Texts.getString(Texts.ID_GRATULATIONS), TextsDescription.getString(TextsDescription.ID_GAME_COMPLETED_2)+text );
								else
									prepareNextLevel( Texts.getString(Texts.ID_GRATULATIONS), TextsDescription.getString(TextsDescription.ID_GAME_COMPLETED_1)+text );
							}
						}
					}
				}
				break;
			case MODE_MYSTIC_ANIM:
				// Type 3 gets the all-mystic-animals text, other types the single-animal one.
				Game.showMysticAnimal = false;
				if( Game.getType() == 3 )
					prepareNextLevel( Texts.getString(Texts.ID_GRATULATIONS), TextsDescription.getString(TextsDescription.ID_ALL_MYSTIC_ANIMALS_GET) );
				else
					prepareNextLevel( Texts.getString(Texts.ID_GRATULATIONS), TextsDescription.getString(TextsDescription.ID_MYSTIC_ANIM_GET) );
				break;

			case MODE_NEXTLEVEL:
				Game.showFinishLevelTable = false;
				if( Game.getType() == 3 )
				{
					prepareNextLevel( Texts.getString(Texts.ID_GRATULATIONS), TextsDescription.getString(TextsDescription.ID_ALL_ANIMALS_GET) );
				}
				else
				{
					// Pavilion name for types 0 to 2; any other type keeps the "." default.
					String textPavilions = ".";
					
					switch( Game.getType() )
					{
					case 0:
						textPavilions = TextsDescription.getString(TextsDescription.ID_REPTILES);
						break;
					case 1:
						textPavilions = TextsDescription.getString(TextsDescription.ID_BIRDS);
						break;
					case 2:
						textPavilions = TextsDescription.getString(TextsDescription.ID_MAMMALS);
						break;
					default:
						break;
					}
					// Level-done text, then the pavilion name, then on a new line the question
					// whether to go on.
					String textEndLevelText = TextsDescription.getString(TextsDescription.ID_LEVEL_DONE)+textPavilions+"\n"+
					TextsDescription.getString(TextsDescription.ID_NEXT_LEVEL_QUESTION);

					prepareNextLevel( Texts.getString(Texts.ID_GRATULATIONS), textEndLevelText );
				}
				break;
				
			case MODE_ACHIEVEMENTS_POPUP:
					int level = Profile.iShowRanks;
					String textRanks = TextsDescription.getString(TextsDescription.ID_ACHIEVEMENTS_BASIC)+" "+TextsDescription.getString(level+TextsDescription.ID_ACHIEVEMENTS_BASIC);
					prepareNextLevel( Texts.getString(Texts.ID_GRATULATIONS), textRanks );
				break;
				
			case MODE_WELCOME_LEVEL:
					prepareNextLevel( Texts.getString(Texts.ID_WELCOME), TextsDescription.getString(Game.getType()+TextsDescription.ID_WELCOME_LEV2-1) );
				break;
		}
	}
    
    /**
     * Renderer callback set on MenuSystem in updateModeLoadingRes. iMode picks one of three looks:
     * the scrolling instruction or achievement table, the info table, or a caption plate for the
     * pause and question screens.
     */
    public void renderMenuItem(Graphics g, CMenuItem pMenuItem, boolean bSelected) 
	{
    	if( iMode == MODE_INSTRUCTION || iMode == MODE_ACHEVEMENTS )
    	{
        	renderInstrAchieveMenu( g, pMenuItem, bSelected );
    	}
		else if( iMode == MODE_NEXTLEVEL || iMode == MODE_GAME_OVER || iMode==MODE_WELCOME_LEVEL || iMode==MODE_MYSTIC_ANIM || iMode==MODE_ACHIEVEMENTS_POPUP )
        {
        	renderInfoTable( g, pMenuItem );
        }
        else
        {
	        int iDspH;
            int iDspX;
        	// The slide offset stays 0 when no animation runs; during one it makes top plus offset
        	// equal the barValue result. It is stored on the item and shifts the help picture
        	// below.
        	pMenuItem.iDspY = 0;

	        if( Resources.animationRun && (MenuAnimation.iState != MenuAnimation.MSTATE_IDLE) )
	        {
		        pMenuItem.iDspY = -pMenuItem.getTop() + Common.barValue( MenuAnimation.iStateOffsetActual, MenuAnimation.iStateOffsetDest, pMenuItem.getTop() );
	        }
            
	        if( Resources.bTouchActivated )
            {
            }
                    	
	        int iTextW = Texts.getTextWidth( pMenuItem.getCaption() );
	        
	        // The caption is centered on the plate: a 200 px plate and 120 px of text give an x
	        // offset of 40; the same is done vertically with the font height.
	        iDspX = (pMenuItem.getWidth() - iTextW)/2;
	        
	        int iTextH = Texts.getFontHeight();
	        iDspH = (pMenuItem.getHeight()-iTextH)>>1;
        
	        Resources.pImgUpTable.drawAtPoint( g, pMenuItem.getLeft()+0, pMenuItem.getTop() );
	        	
	        Texts.drawTextAtPos(g, pMenuItem.getLeft()+iDspX+0, pMenuItem.getTop()+iDspH, pMenuItem.getCaption() );
            
	        
	        //paints pointer if item is selected
	        if( bSelected && iMode!=MODE_MAIN_MENU_QUESTION && iMode!=MODE_REALY_RESTART )
	        {
	        	Game.paintHelp( g, iPosYHelp + pMenuItem.iDspY );
	        }
        }
    }

	/**
	 * Draws the shared cell table, the title plate and either the scrolling instruction lines or
	 * the achievements of the current type; all parts move by the same slide offset iDspY.
	 */
	public void renderInstrAchieveMenu( Graphics g, CMenuItem pMenuItem, boolean bSelected )
	{
		int iDspY = 0;
		int iDspX=0, iDspH=0;
		
		int iLineItemH = TextsDescription.getFontHeight();
		int iSize = Resources.vecMultipleLinesDescription.size();
		// The slide offset is measured against the table height plus 5 px.
		int tableHeight = (Resources.hCountMenuTable * Resources.pSprMenuTable.getHeight()) + 5;
		
		
		if( Resources.animationRun && (MenuAnimation.iState != MenuAnimation.MSTATE_IDLE) )
		{
			iDspY = -tableHeight + Common.barValue( MenuAnimation.iStateOffsetActual, MenuAnimation.iStateOffsetDest, tableHeight );
		}
		
		Resources.paintSpriteLayer( g, Resources.pSprMenuTable, Resources.iMenuTableX, Resources.iMenuTableY+iDspY, Resources.wCountMenuTable, Resources.hCountMenuTable );

        
		int iTextW = Texts.getTextWidth( pMenuItem.getCaption() );
                
		iDspX = (pMenuItem.getWidth() - iTextW)/2;

		int iTextH = Texts.getFontHeight();
		iDspH = (pMenuItem.getHeight()-iTextH)>>1;
        
		Resources.pImgUpTable.drawAtPoint( g, Resources.iPosXUpTable, Resources.iPosYUpTable+iDspY );
		Texts.drawTextAtPos(g, pMenuItem.getLeft()+iDspX, pMenuItem.getTop()+iDspY+iDspH, pMenuItem.getCaption() );


        if( iMode == MODE_INSTRUCTION )
    	{
			// Clips to the table interior, one cell and one text line shorter than the table, so
			// scrolled lines are cut at its edges; the clip moves with the slide offset.
			g.setClipRegion( 0, Resources.iPosYInstr, Resources.iScreenW, ((Resources.hCountMenuTable-1) * Resources.pSprMenuTable.getHeight() - TextsDescription.getFontHeight())+iDspY );
			
			
			int iPosYInstr;
			
			// Touch scrolling adds the non-positive tableMove and key scrolling subtracts the
			// non-negative textOffsetY, so both move the lines upward.
			if( Resources.bTouchActivated )
				iPosYInstr = Resources.iPosYInstr+iDspY+tableMove;
			else
				iPosYInstr = Resources.iPosYInstr+iDspY-textOffsetY;
			
			
			for( int i=0; i<iSize; i++ )
			{
			    String strText = (String)Resources.vecMultipleLinesDescription.elementAt(i);
    
			    int iItemW = TextsDescription.getTextWidth( strText );
        
			    // Each line is centered on the screen by its own width.
			    Resources.iPosXInstr = (Resources.iScreenW - iItemW) / 2 ;
        
			    TextsDescription.drawTextAtPos( g, Resources.iPosXInstr, iPosYInstr, strText );
        
			    iPosYInstr += iLineItemH;
			}
			
			// The full-screen clip is restored before the arrows and the later buttons are drawn.
			g.setClipRegion( 0,0, Resources.iScreenW, Resources.iScreenH );

            paintNavigArrow( g, iDspY );
    	}
    	else
    	{
    		Resources.showAchievements( g, iDspY, Game.getType() );
    	}
	}
   
	
	/**
	 * Shows an arrow only while scrolling that way is still possible, using the same bounds as the
	 * clamps in the scroll handlers: the up arrow hides at the top and the down arrow at the last
	 * offset.
	 */
	public static void paintNavigArrow( Graphics g, int shiftY )
	{
		if( Resources.bTouchActivated )
		{
			if( tableMove != 0 )
			{
				Resources.paintSpriteWithRotation( g, Resources.pSprArrows, 0, iPosXUp, iPosYUp+shiftY, false, false );
			}
			
			if( tableMove != -(iInstructionsHeight-iTableHeight) )
			{
				Resources.paintSpriteWithRotation( g, Resources.pSprArrows, 0, iPosXDown, iPosYDown+shiftY, true, false );
			}
		}
		else{
			 if( textOffsetY != 0 )
	         {
	        	 Resources.paintSpriteWithRotation( g, Resources.pSprArrows, 0, iPosXUp, iPosYUp+shiftY, false, false );
	         }

	        // This end value is the same as maxOffsetY in updateModeInstrucion; example: 30 lines
	        // of 12 px over 32 px cells give 360 - 48 = 312.
	        if( textOffsetY != (TextsDescription.getFontHeight() * Resources.vecMultipleLinesDescription.size()) - (Resources.pSprMenuTable.getHeight()*3/2) )
	        {
	       	 Resources.paintSpriteWithRotation( g, Resources.pSprArrows, 0, iPosXDown, iPosYDown+shiftY, true, false );
	        }
		}
	}
	
	/**
	 * Draws the table laid out by prepareNextLevel: cells, textTitle and the wrapped lines, all
	 * shifted by the item's slide offset; the item's caption is not drawn.
	 */
	public void renderInfoTable(Graphics g, CMenuItem pMenuItem)
	{
		int tableHeight = hCountInfoTable * Resources.pSprMenuTable.getHeight();
		
		pMenuItem.iDspY = 0;
		
		if( Resources.animationRun && (MenuAnimation.iState != MenuAnimation.MSTATE_IDLE) )
		{
			// While animating, the offset is measured against the full table height, the same way
			// renderInstrAchieveMenu uses its table height.
			pMenuItem.iDspY = -tableHeight + Common.barValue( MenuAnimation.iStateOffsetActual, MenuAnimation.iStateOffsetDest, tableHeight );
		}

		Resources.paintSpriteLayer( g, Resources.pSprMenuTable, iPosXInfoTable, iPosYInfoTable+pMenuItem.iDspY, this.wCountInfoTable, hCountInfoTable );
		
		//we can paint title----------------------------------------------------------------------------
		  
		Texts.drawTextAtPos( g, iPosXInfoTitle, iPosYInfoTitle+pMenuItem.iDspY, this.textTitle );

	   	int iLineItemH = TextsDescription.getFontHeight();
    	int iSize = Resources.vecMultipleLinesDescription.size();
        
    	int iPosY = iPosYInfoText;
    	// Lines are centered one by one and placed a font height apart, starting at iPosYInfoText.
    	for( int i=0; i<iSize; i++ )
		{
		    String strText = (String)Resources.vecMultipleLinesDescription.elementAt(i);
		    int iItemW = TextsDescription.getTextWidth( strText );
    
		    int iPosXInstr = (Resources.iScreenW - iItemW) / 2 ;
    		
		    TextsDescription.drawTextAtPos( g, iPosXInstr, iPosY+pMenuItem.iDspY, strText );
    
		    iPosY += iLineItemH;
    	}
    }
	
	
    /**
     * Menu animation callback; it asks for a repaint so the opened menu is drawn.
     */
    public void onMenuOpened()
    {
		pMyApplication.repaintScreen();
    }

	/**
	 * Resets the game defaults and both restart flags, then either restores the saved game for
	 * PLAY_LOAD_GAME or starts the chosen pavilion afresh.
	 */
	public void setupGame()
	{
		DebugOutput.traceIn( 100, "ScreenGame", "setupGame()" );

		pGame.setDefaultVariables();
		
		bRestart = false;
		bGameOverRestartGame = false;
		
		if( choosenPavilon == Resources.PLAY_LOAD_GAME )
			pGame.restartLoadedGame();
		else {
			pGame.restartGame( choosenPavilon );
		
			DebugOutput.traceOut( 100, "ScreenGame", "setupGame()" );
		}
	}
    
    /**
     * Per-tick driver. MODE_LOADINGRES finishes all setup within one tick and always leaves for
     * MODE_PLAY; play ticks the game and repaints; instructions scroll in updateModeInstrucion.
     */
    public void update( long tick )
    {
        switch( iMode )
        {
        	case MODE_VOID:
        		break;
        		
            case MODE_LOADINGRES:
            	updateModeLoadingRes();
            	setupGame();
            	// A start pavilion above 0 with no saved score gets a welcome table after 500 tick
            	// units; example: starting pavilion 2 with saveLevelScore[2] at 0 schedules it,
            	// while pavilion 0 never does.
            	if( choosenPavilon > 0 )
            		if( Profile.saveLevelScore[choosenPavilon] == 0 )
            		{
            			iModeDelay = 500;  
            			iNextMode = MODE_WELCOME_LEVEL;
            		}
            	iMode = MODE_PLAY;
                break;
                
            case MODE_PLAY:
            	updateModeGame( tick );
        		
        		pMyApplication.repaintScreen();
                break;
            
            case MODE_PAUSE:
            	pMyApplication.repaintScreen();
            	break;
            	
            case MODE_INSTRUCTION:
            	updateModeInstrucion();
            	break;
            	
            case MODE_ACHEVEMENTS:
        		pMyApplication.repaintScreen();
            	break;

            default:
                break;
        }
        
        // The menu animation advances on every tick while it runs, in any mode. Pause,
        // achievements and instructions already repaint in their own cases, so they are skipped
        // here.
        if( MenuAnimation.iState != MenuAnimation.MSTATE_IDLE || pMenuSystem.isAnimating() )
        {
        	MenuAnimation.update();
        	if( iMode != MODE_PAUSE && iMode != MODE_ACHEVEMENTS && iMode != MODE_INSTRUCTION )
        	{
        		pMyApplication.repaintScreen();
        	}
        }
    }
    
    
    /**
     * Hooks this screen into the shared MenuSystem before any table is prepared. With music on, an
     * unset pavilion (-1) plays the track of Profile.loadType; choosenPavilon itself stays -1, so
     * setupGame still restores the saved game.
     */
    void updateModeLoadingRes()
    {
    	DebugOutput.traceIn( 100, "ScreenGame", "updateModeLoadingRes()" );
    	
    	// The loading flag is raised around the setup, and a repaint is requested while it is set.
    	MyApplication.bLoading = true;
    	MyApplication.getSingleton().repaintScreen();
        
        pMenuSystem = MenuSystem.getInstance();
        
        // From here MenuSystem reports to this screen; update reaches pMenuSystem.isAnimating only
        // after this first tick has set the field.
        pMenuSystem.setMenuItemActivator(this);
        pMenuSystem.setMenuItemRenderer(this);
        
    	calculatePositions();
    	
        helpObjectPaint = new MainObject();
        
        MyApplication.bLoading = false;
    	
    	if( Profile.bMusic )
    	{
    		Sounds.SetSoundOn( true );
			
    		playCurrentPavilonMusic( choosenPavilon == Resources.PLAY_LOAD_GAME ? Profile.loadType : choosenPavilon );
    	}
        
        DebugOutput.traceOut( 100, "ScreenGame", "updateModeLoadingRes()" );
        
    }
    
    /**
     * Stops all sound, switches music on and loops the track of pavilions 0 to 3; any other value
     * leaves music on with nothing playing.
     */
    public void playCurrentPavilonMusic( int pavilon )
    {
		Sounds.pauseAll();
		Sounds.SetMusicOn( true );
		switch( pavilon )
		{
			case 0:
				Sounds.Play( Sounds.SOUND_LEVEL_1, true );
				break;
			case 1:
				Sounds.Play( Sounds.SOUND_LEVEL_2, true );
				break;
			case 2:
				Sounds.Play( Sounds.SOUND_LEVEL_3, true );
				break;
			case 3:
				Sounds.Play( Sounds.SOUND_LEVEL_4, true );
				break;
			default:
				break;
		}	    	
    }
    
    /**
     * Frees what loadingResources loads for the same pavilion: the level set plus the diamonds and
     * obstacles that pavilions from 1 upward add. Pavilion 3 also drops the level tables, and the
     * background layer image is dropped for any value.
     */
    public void releaseResources( int pavilon )
    {
    	DebugOutput.traceIn( 100, "ScreenGame", "releaseResources() pavilon:"+pavilon );
    	
    	switch( pavilon )
    	{
    		case 0:
    			Resources.releaseLevel1Game();
    			break;
    		case 1:
    			Resources.releaseLevel2Game();
    			Resources.releaseDiamand();
    			break;
    		case 2:
    			Resources.releaseLevel3Game();
    			Resources.releaseDiamand();
    			Resources.releaseObstacleEasy();
    			break;
    		case 3:
    			Resources.releaseLevel4Game();
    			Resources.releaseDiamand();
    			Resources.releaseObstacleEasy();
    			Resources.releaseObstacleHard();
    			 Resources.pSprLevelObj = null;
    			 Resources.aBooleanLevels = null;
    			 Resources.iFrames = null;
    			 Resources.iSpeeds = null;
    			 Resources.iFramesObstacles = null;
    			 Resources.iSpeedsObstacles = null;
    			break;
    		default:
    			break;
    	}
    	
    	Game.backLayerImage = null;
    	
        DebugOutput.traceOut( 100, "ScreenGame", "releaseResources() pavilon:"+pavilon );
    }

    /**
     * Frees only the level-specific set, keeping diamonds, obstacles and the background layer.
     */
    public void releaseLevelResources( int pavilon )
    {
    	DebugOutput.traceIn( 100, "ScreenGame", "releaseResources() pavilon:"+pavilon );
    	
    	switch( pavilon )
    	{
    		case 0:
    			Resources.releaseLevel1Game();
    			break;
    		case 1:
    			Resources.releaseLevel2Game();
    			break;
    		case 2:
    			Resources.releaseLevel3Game();
    			break;
    		case 3:
    			Resources.releaseLevel4Game();
    			break;
    		default:
    			break;
    	}
    	
        DebugOutput.traceOut( 100, "ScreenGame", "releaseResources() pavilon:"+pavilon );
    }

    /**
     * Loads cumulatively: pavilion 1 adds diamonds, 2 also adds easy obstacles, 3 also adds hard
     * obstacles, each on top of its own level set; other values load nothing.
     */
    public void loadingResources( int pavilon )
    {
    	DebugOutput.traceIn( 100, "ScreenGame", "loadingResources() pavilon:"+pavilon );
    	switch( pavilon )
    	{
    		case 0:
    			Resources.loadLevel1Resources();
    			break;
    		case 1:
    			Resources.loadLevel2Resources();
    			Resources.loadDiamants();
    			break;
    		case 2:
    			Resources.loadLevel3Resources();
    			Resources.loadDiamants();
    			Resources.loadObstaclesEasy();
    			break;
    		case 3:
    			Resources.loadLevel4Resources();
    			Resources.loadDiamants();
    			Resources.loadObstaclesEasy();
    			Resources.loadObstaclesHard();
    			break;
    		default:
    			break;
    	}
    	DebugOutput.traceOut( 100, "ScreenGame", "loadingResources() pavilon:"+pavilon );
    }
    
    
    /**
     * Builds the 6 by 6 touch grid over the playground. Example: with 40 px cells and offsetW 10,
     * row 1 column 2 is index 8 at x 90 and y groundHeight + offsetH.
     */
    private void calculatePositions()
    {
    	// Called before the loop, which reads Game's cell size and offsets.
    	Game.calculateBackgroundPosition();
    	for( int j=0; j<6; j++ )
    	{
    		for( int i=0; i<6; i++ )
    		{
    			rectItems[j*6 + 0 + i] = new Rectangle( Game.groundWidth*i + Game.offsetW, Game.groundHeight*j + Game.offsetH, Game.groundWidth, Game.groundHeight ); 
    		}
    	}
    }
    
    void initLevel( int iLevel )
    {
    	
    }

    /**
     * Turns one-shot Game flags into a delayed mode change. Each flag is cleared when read and
     * sets iNextMode with TIME_DELAY. The checks run in order, so game over, checked last,
     * overrides a change raised earlier in the same tick. The countdown runs before the checks, so
     * a delay set now is not shortened by the current tick.
     */
    void updateModeGame( long lTick )
    {
    	if( (iMode == MODE_PLAY || iMode == MODE_MYSTIC_ANIM) && iModeDelay > 0 )
        {
    		// Compound assignment narrows the long tick to int. Example: a delay of 1000 and ticks
    		// of 40 expire after 25 ticks; changeMode then runs once, because the value stays at
    		// or below 0.
    		iModeDelay -= lTick;
            if( iModeDelay <= 0 )
            {
            	changeMode();
            }
        }
    	
    	//finish level but not moving back to third position
        if( Game.showFinishLevelTable && !Game.bShiftObjToTriple )
        {
        	Game.showFinishLevelTable = false;
        	iModeDelay = TIME_DELAY;
        	iNextMode = MODE_NEXTLEVEL;
        }
        
        
    	//show mystic animal
        if( Game.showMysticAnimal )
        {
        	Game.showMysticAnimal = false;
        	iModeDelay = TIME_DELAY;
        	iNextMode = MODE_MYSTIC_ANIM;
        }
    	
        // An achievement popup is held back while a mystic animal table is pending or showing;
        // bWaitForMode lets the left key of a later welcome or popup table queue it.
        if( Game.showAchievemntsPopUp )
        {
        	Game.showAchievemntsPopUp = false;
        	DebugOutput.trace( 100, "ScreenGame", "iNextMode:"+iNextMode+" iMode:"+iMode );
        	if( iNextMode != MODE_MYSTIC_ANIM && iMode != MODE_MYSTIC_ANIM )
        	{
        		iModeDelay = TIME_DELAY;
        		iNextMode = MODE_ACHIEVEMENTS_POPUP;
        	}
        	else{
        		DebugOutput.trace( 100, "ScreenGame", "updateModeGame - set bWaitForMode true" );
        		bWaitForMode = true;
        	}
        }
        
        // Clearing bGameOverRestartGame means that changeMode's branches that do not set it make
        // OK end the game.
        if( Game.showGameOverTable )
        {
        	DebugOutput.trace( 100, "ScreenGame", "Game.showGameOverTable:"+Game.showGameOverTable );
        	Game.showGameOverTable = false;
        	bGameOverRestartGame = false;
        	iModeDelay = TIME_DELAY;
        	iNextMode = MODE_GAME_OVER;
        }
        pGame.updateAnimation();
    }
    
    /**
     * Scrolls the instruction text once per tick: on touch screens while an arrow is held,
     * otherwise by inertia from the last drag; with keys by polling held keys. Each step is half a
     * font line, so a 12 px font moves 6 px per tick.
     */
    private void updateModeInstrucion()
    {
    	run++;
    	iInstructionShift += (run*4); 
    	
    	if( Resources.bTouchActivated )
    	{
    		if ( bKeyDown )
    		{
	    		tableMove -= (TextsDescription.getFontHeight() >> 1);
	    		if( tableMove < -(iInstructionsHeight-iTableHeight) )
	    		{
	    			tableMove = -(iInstructionsHeight-iTableHeight);
	    		}
    		}
    		else if( bKeyUp )
    		{
    			tableMove += (TextsDescription.getFontHeight() >> 1);
    			if( tableMove > 0 )
    			{
    				tableMove = 0;
    			}
    		}
    		else
    			runInstruction();
    	}
    	else 
    	{
    		// Key state is polled, so holding a key keeps scrolling; the first group of codes
    		// moves toward the start of the text and the second toward its end.
    		Keys myKey = Application.getSingleton().getDevice().getKeys();
    		if( myKey.isKeyPressed( 50 ) || myKey.isKeyPressed( 1 ) || myKey.isKeyPressed( 116 ) || myKey.isKeyPressed( 101 ) )
    		{
    			textOffsetY -= (TextsDescription.getFontHeight() >> 1);
	    		if( textOffsetY < 0 )
		    	{
	    			textOffsetY = 0;
		    	}
	    	}
	    	else if( myKey.isKeyPressed( 56 ) || myKey.isKeyPressed( 6 ) || myKey.isKeyPressed( 98 ) || myKey.isKeyPressed( 120 ) )
	    	{
	    		// Example: 30 lines of 12 px and 32 px cells give 360 - 48 = 312; when the text is
	    		// 48 px or shorter this is not positive and down scrolling is skipped.
	    		int maxOffsetY = TextsDescription.getFontHeight() * Resources.vecMultipleLinesDescription.size() - (Resources.pSprMenuTable.getHeight()*3/2);
	    		if( maxOffsetY > 0 )
	    		{
	    			textOffsetY += (TextsDescription.getFontHeight() >> 1);
	    			if( textOffsetY > maxOffsetY )
	    			{
	    				textOffsetY = maxOffsetY;
	    			}
	    		}
	    	}
    	}
		pMyApplication.repaintScreen();
    }

    
    /**
     * Applies the leftover drag step as inertia: it moves tableMove by moveTableAcc and brings
     * moveTableAcc 2 closer to 0 on each call. Example: a step of 7 moves 7, 5, 3 and 1, 16 px in
     * total. Hitting either end clamps the offset and stops the motion.
     */
    public void runInstruction()
	{
		if( moveTableAcc > 0 )
		{
			tableMove += moveTableAcc;
			moveTableAcc -= tableAccDec;
			if( moveTableAcc < 0 )
			{
				moveTableAcc = 0;
			}
			
			if( tableMove > 0 )
			{
				tableMove = 0;
				moveTableAcc = 0;
			}
		}
		else if( moveTableAcc < 0 )
		{
			tableMove += moveTableAcc;
			moveTableAcc += tableAccDec;
			if( moveTableAcc > 0 )
			{
				moveTableAcc = 0;
			}

			if( tableMove < -(iInstructionsHeight-iTableHeight) )
			{
				tableMove = -(iInstructionsHeight-iTableHeight);
				moveTableAcc = 0;
			}
		}
	}
    
    
    /**
     * Accepts keys only while no menu animation runs and routes them by mode; the touch handlers
     * also end up here through pMyKey.
     */
    public void keyPressed( Key pKey )
    {
    	if( MenuAnimation.iState == MenuAnimation.MSTATE_IDLE )
		{
	    	switch( iMode )
	    	{
	    		case MODE_VOID:
	    			break;
	    			
	    		case MODE_INSTRUCTION:
	    		case MODE_ACHEVEMENTS:
	    			keyPressedModeInstructionsAchevements( pKey );
	    			break;
	            
	    		case MODE_PLAY:
	    			keyPressedModePlay( pKey );
	    			break;
	    			
	    		case MODE_MAIN_MENU_QUESTION:
	    			keyPressedMainMenuQuestion( pKey );
	    			break;
	    		case MODE_NEXTLEVEL:
	    			if( !Resources.animationRun || MenuAnimation.iState == MenuAnimation.MSTATE_IDLE )
	    				keyPressedModeNextLevel( pKey );
	    			break;
	    		// Right returns to play; left moves types below 3 to the next pavilion behind a
	    		// welcome table, and type 3 returns to play.
	    		case MODE_MYSTIC_ANIM:
	    			if( !Resources.animationRun || MenuAnimation.iState == MenuAnimation.MSTATE_IDLE )
	    			{
				    	if( pKey.iValue == Keys.KEY_FNRIGHT )
				    	{
				    		iNextMode = MODE_PLAY;
				    		MenuAnimation.closeMenu( this );
				    	}
				    	
				    	if( pKey.iValue == Keys.KEY_FNLEFT )
				    	{
				    		if( Game.getType() != 3 )
				    		{
				    			if( Game.getType() < 3 )
				    				startNextLevelGame();
								
								iNextMode = MODE_WELCOME_LEVEL;
								MenuAnimation.closeMenu( this );
				        	}
				    		else
				    		{
				    			iNextMode = MODE_PLAY;
								MenuAnimation.closeMenu( this );
				    		}
				    	}
	    			}
	    			break;
	    		case MODE_REALY_RESTART:
	    			if( !Resources.animationRun || MenuAnimation.iState == MenuAnimation.MSTATE_IDLE )
	    				keyPressedModeRestart( pKey );
	    			break;
	    		case MODE_WELCOME_LEVEL:
	    		case MODE_ACHIEVEMENTS_POPUP:
	    			if( !Resources.animationRun || MenuAnimation.iState == MenuAnimation.MSTATE_IDLE )
	    			{
			    		// If a popup was held back by bWaitForMode, it is queued as the next mode
			    		// instead of play, so it follows this table.
			    		if( pKey.iValue == Keys.KEY_FNLEFT  )
			    		{
			    			if( bWaitForMode )
			    			{
			    				bWaitForMode = false;
				    			iModeDelay = TIME_DELAY;
								iNextMode = MODE_ACHIEVEMENTS_POPUP;
			    			}
			    			else
			    				iNextMode = MODE_PLAY;

			    			MenuAnimation.closeMenu( this );
			        	}
	    			}
	    			break;
	    		case MODE_GAME_OVER:
	    			DebugOutput.trace( 100, "ScreenGame", "MODE_GAME_OVER keypressed:"+pKey.iValue );
	    			if( !Resources.animationRun || MenuAnimation.iState == MenuAnimation.MSTATE_IDLE )
	    				keyPressedModeGameOver( pKey );
	    			else
	    				DebugOutput.trace( 100, "ScreenGame", "MenuAnimation.iState != MenuAnimation.MSTATE_IDLE return" );
	    			break;
	    		case MODE_PAUSE:
	    			keyPressedModePause( pKey );
	    			break;
	    		default:
	    			break;
	    	}
		}
    }
    
    /**
     * Answer to the restart question: left confirms, and onMenuClosed restarts the level when it
     * sees bRestart; right goes back to the pause menu.
     */
    public void keyPressedModeRestart( Key pKey )
    {
    	if( pKey.iValue == Keys.KEY_FNLEFT )
		{
    		bRestart = true;
			iNextMode = MODE_PLAY;
			MenuAnimation.closeMenu( this );
		}
    	if( pKey.iValue == Keys.KEY_FNRIGHT )
		{
			iNextMode = MODE_PAUSE;
			MenuAnimation.closeMenu( this );
		}
    }
    
    /**
     * Leaves the game for a new main menu screen and sets MODE_VOID, so paintScreen, keyPressed
     * and the mode part of update do nothing on this object afterwards. Static state such as pGame
     * is kept.
     */
    public void endGameStartMenu()
    {
    	if( Profile.bMusic )
    	{
    		Sounds.pauseAll();
    	}
		Resources.releaseCommonGameResources();
		MyApplication.pScrMenu = new ScreenMenu();	
		MyApplication.pActiveScreen = MyApplication.pScrMenu;
		MyApplication.pScrGame = null;
		System.gc();
		iMode = MODE_VOID;
    }

    
	/**
	 * Any key, handled or not, marks the profile as game over and saves it. With a question, right
	 * restarts or ends and left goes on to the next pavilion; without one, left restarts or ends,
	 * depending on bGameOverRestartGame.
	 */
	public void keyPressedModeGameOver( Key pKey )
	{
		DebugOutput.traceIn( 100, "ScreenGame", "keyPressedModeGameOver()" );
		Profile.bGameOver = true;
		Profile.save();
		
		if( bGameQuestion )
		{
			if( pKey.iValue == Keys.KEY_FNRIGHT )
			{
				if( bGameOverRestartGame )
				{
					if( Profile.bMusic )
					{
						playCurrentPavilonMusic( Game.getType() );
					}
					pGame.restartGame( Game.getType() );
					iNextMode = MODE_PLAY;
					MenuAnimation.closeMenu( this );
				}
				else
				{
					endGameStartMenu();
				}	
			}
			if( pKey.iValue == Keys.KEY_FNLEFT )
			{
    			// A next pavilion without a saved score is started here behind a welcome table;
    			// otherwise MODE_PLAY_NEXT_HOUSE starts it in onMenuClosed without one.
    			if( (Profile.saveLevelScore[Game.getType()+1] == 0) && Game.getType() < 3 )
    			{
    				startNextLevelGame();
    				iNextMode = MODE_WELCOME_LEVEL;
    			}
    			else
    				iNextMode = MODE_PLAY_NEXT_HOUSE;
    			
				MenuAnimation.closeMenu( this );
			}
		}
		else{
			if( pKey.iValue == Keys.KEY_FNLEFT )
			{
				if( bGameOverRestartGame )
				{
					if( Profile.bMusic )
					{
						playCurrentPavilonMusic( Game.getType() );
					}
					pGame.restartGame( Game.getType() );
					iNextMode = MODE_PLAY;
					MenuAnimation.closeMenu( this );
				}
				else
				{
					endGameStartMenu();
				}	
			}
		}
    	
		DebugOutput.traceOut( 100, "ScreenGame", "keyPressedModeGameOver()" );
	}

	
	/**
	 * Stores the finished level's score before restartGame is given the next type, then starts
	 * that pavilion with its music.
	 */
	public void startNextLevelGame()
	{
		setScore();
    	
    	if( Profile.bMusic )
    	{
    		playCurrentPavilonMusic( Game.getType()+1 );
    	}
    	
    	pGame.restartGame( Game.getType()+1 );
	}
	
	
	/**
	 * Left keeps playing the finished level, with bRestart cleared so onMenuClosed does not
	 * restart it; right, for types other than 3, starts the next pavilion behind a welcome table.
	 * paintModeNextLevel hides the right button for type 3 to match.
	 */
	public void keyPressedModeNextLevel( Key pKey )
	{
		if( pKey.iValue == Keys.KEY_FNLEFT )
		{
			bRestart = false;
			iNextMode = MODE_PLAY;
			MenuAnimation.closeMenu( this );
		}
		
		if( Game.getType() != 3 )
		{
			if( pKey.iValue == Keys.KEY_FNRIGHT )
			{
				if( Game.getType() < 3 )
				{
					startNextLevelGame();
				}
	    	
				iNextMode = MODE_WELCOME_LEVEL;
				MenuAnimation.closeMenu( this );
			}
		}
	}

	/**
	 * Moves the running score into the profile slot of the current type and zeroes it.
	 */
	public void setScore()
	{
		Profile.saveLevelScore[Game.getType()] = Game.playerScore;
    	Game.playerScore = 0;
	}
	
	/**
	 * Renders the current mode into an off-screen image the size of the screen, which serves as
	 * the frozen backdrop of pause and its sub-screens.
	 */
	public Image createImage()
	{
		Image buff = new Image( Resources.iScreenW, Resources.iScreenH );
		Graphics g = buff.getGraphics();
		paintScreen( g );
		return buff;
	}

	public Image createHelpImage()
	{
		Image buff = new Image( Resources.iScreenW, Resources.iScreenH );
		// Draws only the help picture, at y 0, into a screen-sized image.
		Game.paintHelp( buff.getGraphics(), 0 );
		return buff;
	}
	
	/**
	 * In normal play the right key saves, captures the current frame while iMode is still
	 * MODE_PLAY, then opens the pause menu. The key is passed to the game in every case, that one
	 * included.
	 */
	private void keyPressedModePlay( Key pKey )
    {
		if( Game.iMode == Game.MODE_PLAY )
		{
			if( pKey.iValue == Keys.KEY_FNRIGHT )
	        {
	        	Game.save();
	        	pGame.resetShowHelp();
	        	bRestart = false;
	        	pImgPause = createImage();
	        	iMode = MODE_PAUSE;
	        	preparePauseMenuItems();
	        }
		}
        pGame.keyPressedGame( pKey );
    }

    /**
     * Right goes back to pause; left saves with bGameOver cleared and returns to the main menu.
     */
    private void keyPressedMainMenuQuestion( Key pKey )
    {
    	if( pKey.iValue == Keys.KEY_FNRIGHT )
        {
        	iNextMode = MODE_PAUSE;
			MenuAnimation.closeMenu( this );
        }
    	else if( pKey.iValue == Keys.KEY_FNLEFT )
        {
        	saveGame();
    		endGameStartMenu();
        }
    }
    
    /**
     * Right resumes play, left toggles music and with it the sound button drawn by paintModePause,
     * and other keys are passed to MenuSystem.
     */
    private void keyPressedModePause( Key pKey )
    {
    	DebugOutput.traceIn( 100, "ScreenGame", "keyPressedModePause()" );
    	if( pKey.iValue == Keys.KEY_FNRIGHT )
        {
        	iNextMode = MODE_PLAY;
			MenuAnimation.closeMenu( this );
        }
    	else if( pKey.iValue == Keys.KEY_FNLEFT )
        {
    		if( Profile.bMusic )
    		{
    			Profile.bMusic = false;
    			Sounds.stopMusic();
    		}
    		else
    		{
    			Profile.bMusic = true;
    			playCurrentPavilonMusic( Game.getType() );
    		}
        }
    	else
    	{
    		pMenuSystem.keyPressed( pKey );
    		DebugOutput.traceOut( 100, "ScreenGame", "keyPressedModePause()" );
    	}
    }
    
    /**
     * Right returns to pause. The other checks accept held key codes, a game action or the codes
     * that pointerPressed sends for the arrows, and scroll by half a line, through tableMove on
     * touch screens and textOffsetY otherwise.
     */
    private void keyPressedModeInstructionsAchevements( Key pKey )
    {
    	Keys myKey = Application.getSingleton().getDevice().getKeys();
    	if( pKey.iValue == Keys.KEY_FNRIGHT )
        {
        	iNextMode = MODE_PAUSE;
			MenuAnimation.closeMenu( this );
        }
    	else if( myKey.isKeyPressed( 50 ) || myKey.isKeyPressed( 1 ) || pKey.iGameAction == 1 || pKey.iValue == 50 || myKey.isKeyPressed( 116 ) || myKey.isKeyPressed( 101 ) )
		{
    		if( Resources.bTouchActivated )
    		{
	    		tableMove += (TextsDescription.getFontHeight() >> 1);
    			if( tableMove > 0 )
    			{
    				tableMove = 0;
    			}
    		}
	   		else
	   		{
	    		textOffsetY -= (TextsDescription.getFontHeight() >> 1);
	    		if( textOffsetY < 0 )
		    	{
		    		textOffsetY = 0;
		    	}
	   		}
    	}
    	else if( myKey.isKeyPressed( 56 ) || myKey.isKeyPressed( 6 ) || pKey.iGameAction == 6 || pKey.iValue == 56 || myKey.isKeyPressed( 98 ) || myKey.isKeyPressed( 120 ) )
		{
    		// The down direction is allowed only when the key-mode bound is positive, even for
    		// touch scrolling.
    		int maxOffsetY = TextsDescription.getFontHeight() * Resources.vecMultipleLinesDescription.size() - (Resources.pSprMenuTable.getHeight()*3/2);
    		if( maxOffsetY > 0 )
    		{
    			if( Resources.bTouchActivated )
	    		{
	    			tableMove -= (TextsDescription.getFontHeight() >> 1);
		    		if( tableMove < -(iInstructionsHeight-iTableHeight) )
		    		{
		    			tableMove = -(iInstructionsHeight-iTableHeight);
		    		}
	    		}
    			else{
	    			textOffsetY += (TextsDescription.getFontHeight() >> 1);
	    			if( textOffsetY > maxOffsetY )
	    			{
	    				textOffsetY = maxOffsetY;
	    			}
    			}
    		}
    	}
    }
    
    
    /**
     * Activator callback; only the pause screen reacts.
     */
    public void activateMenuItem( int iSelectedMenuItem )
    {
    	DebugOutput.traceIn( 100, "ScreenGame", "activateMenuItem():"+iMode );
    	switch( iMode )
    	{
    		case MODE_PAUSE:
    			activatePauseMenuItem( iSelectedMenuItem );
    			break;
    		default:
    	    		break;
    	}
    	DebugOutput.traceIn( 100, "ScreenGame", "activateMenuItem()" );
    }

    /**
     * Sets iMode directly, without closeMenu or preparing the screen, unlike
     * onMenuPauseItemActivated; the menu item leaves the game at once.
     */
    private void activatePauseMenuItem( int iSelectedMenuItem )
	{
    	DebugOutput.traceIn( 100, "ScreenGame", "activatePauseMenuItem:"+iSelectedMenuItem );
		switch( iSelectedMenuItem )
		{
			case MI_INSTRUCTION:
				iMode = MODE_INSTRUCTION;
				break;
			case MI_ACHEVEMENTS:
				iMode = MODE_ACHEVEMENTS;
				break;
				
			case MI_MENU:
		    	endGameStartMenu();
		    	break;
				
			default:
		    	break;
		}
		DebugOutput.traceOut( 100, "ScreenGame", "activatePauseMenuItem mode:"+iMode );
	}
    
    
	public void keyReleased( Key pKey )
    {
    }

    /**
     * Draws by mode; loading and the next-house step draw nothing.
     */
    public void paintScreen( Graphics g )
    {
        switch( iMode )
        {
            case MODE_VOID:
                break;
                
            case MODE_PLAY:
            	paintModeGame( g );
                break;

            case MODE_PLAY_NEXT_HOUSE:
                break;
                
            case MODE_MAIN_MENU_QUESTION:
            case MODE_REALY_RESTART:
            	paintModeMainMenuQuestion( g );
                break;

            case MODE_MYSTIC_ANIM:
            case MODE_NEXTLEVEL:
            	paintModeNextLevel( g );
                break;
              
            case MODE_GAME_OVER:
            	paintModeGameOver( g );
                break;
                
            case MODE_PAUSE:
            	paintModePause( g );
                break;

            case MODE_WELCOME_LEVEL:
            case MODE_ACHIEVEMENTS_POPUP:
            	paintModeWelcomeLevel( g );
                break;

            case MODE_INSTRUCTION:
            case MODE_ACHEVEMENTS:
            	paintModeInstrAchievemnts( g );
                break;
        }
        
    }
    
    
    public void paintFlashScreen(Graphics g)
    {
    	Game.paintFlashScreen( g,true );
    }
    
    public void paintModeGame( Graphics g ) 
    {
        Game.paint( g );
    }

    public void paintHelp( Graphics g, int iYPos )
    {
    	pImgPaintHelp.drawAtPoint( g, 0, iYPos );
    }

    /**
     * Uses the frame captured by createImage, so pImgPause must be set before pause is shown;
     * keyPressedModePlay and onPause set it.
     */
    public void paintModePause( Graphics g )
    {
    	pImgPause.drawAtPoint( g, 0, 0 );
        paintFlashScreen( g );
        pMenuSystem.paintMenu( g );
        
        Resources.paintLeftButtonBack( g );
    	if( Profile.bMusic )
    		Resources.paintLeftButton( g, Resources.BUTTON_SOUND_ONN );
    	else
    		Resources.paintLeftButton( g, Resources.BUTTON_SOUND_OFF );
    		
    	Resources.paintRightButtonBack( g );
    	Resources.paintRightButton( g, Resources.BUTTON_PLAY );
    	
    }
    
    /**
     * With a question both buttons are shown, otherwise only OK.
     */
    public void paintModeGameOver( Graphics g )
    {
    	paintModeGame( g );
    	paintFlashScreen( g );
    	pMenuSystem.paintMenu( g );
    	
    	if( bGameQuestion )
    	{
    		Resources.paintLeftButtonBack( g );
    		Resources.paintRightButtonBack( g );
    		Resources.paintLeftButton( g, Resources.BUTTON_OK );
    		Resources.paintRightButton( g, Resources.BUTTON_FALSE );
    	}
    	else{
    		Resources.paintLeftButtonBack( g );
    		Resources.paintLeftButton( g, Resources.BUTTON_OK );
    	}
    }
    
    public void paintModeNextLevel( Graphics g )
    {
    	paintModeGame( g );
    	paintFlashScreen( g );
    	pMenuSystem.paintMenu( g );
    	Resources.paintLeftButtonBack( g );
    	Resources.paintLeftButton( g, Resources.BUTTON_OK );
    	if( Game.getType() != 3 )
    	{
    		Resources.paintRightButtonBack( g );
    		Resources.paintRightButton( g, Resources.BUTTON_FALSE );
    	}
    }
    
    public void paintModeWelcomeLevel( Graphics g )
    {
    	paintModeGame( g );
    	paintFlashScreen( g );
    	pMenuSystem.paintMenu( g );
    	Resources.paintLeftButtonBack( g );
    	Resources.paintLeftButton( g, Resources.BUTTON_OK );
    }
    
    /**
     * With animation on, the frozen pause frame stays behind the table; otherwise the screen is
     * cleared to color 0.
     */
    public void paintModeInstrAchievemnts( Graphics g )
    {
    	if( Resources.animationRun )
    	{
    		pImgPause.drawAtPoint( g, 0, 0 );
    		paintFlashScreen( g );
    	}
    	else
    	{
    		g.setColor( 0 );
    		g.fillRect( 0, 0, Resources.iScreenW, Resources.iScreenH ); 
    	}
    	
        pMenuSystem.paintMenu( g );
        
    	{
	    	Resources.paintRightButtonBack( g );
	    	Resources.paintRightButton( g, Resources.BUTTON_BACK );
    	}
    }

    /**
     * With animation on, the live game stays behind the question; otherwise the screen is cleared
     * to color 0.
     */
    public void paintModeMainMenuQuestion( Graphics g )
    {
    	if( Resources.animationRun )
    	{
    		paintModeGame( g );
    		paintFlashScreen( g );
    	}
    	else
    	{
    		g.setColor( 0 );
    		g.fillRect( 0, 0, Resources.iScreenW, Resources.iScreenH ); 
    	}
    	
        pMenuSystem.paintMenu( g );
        
    	{
	    	Resources.paintRightButtonBack( g );
	    	Resources.paintRightButton( g, Resources.BUTTON_FALSE );
	    	Resources.paintLeftButtonBack( g );
	    	Resources.paintLeftButton( g, Resources.BUTTON_OK );
    	}
    }

    /**
     * Turns taps into key presses on pMyKey, by mode. In play the checks run in a fixed order and
     * the first hit wins, and nothing reacts while Game.bShiftObjToTriple is set.
     */
    public void pointerPressed(int x, int y) 
    {
    	switch( iMode )
    	{
		    case MODE_PLAY:
		    	if( !Game.bShiftObjToTriple )
		    	{
            	// Tutorial steps accept only their one target, so other taps are ignored.
            	if( Game.iMode == Game.MODE_PLAY_TUTORIAL_SPACE )
            	{
            		if( pressedSpaceHandle( x, y ) )
    				{
            			pMyKey.iValue = Keys.KEY_FNLEFT;
	            		keyPressed( pMyKey );
    				}
            		break;
            	}
            	if( Game.iMode == Game.MODE_PLAY_TUTORIAL_MOVE_BACK )
            	{
            		if( pressedMoveBack( x, y ) )
    				{
			        	pMyKey.iValue = 48;
			            keyPressed( pMyKey );
    				}
            		break;
            	}
			    // The left soft button works only outside normal play and tutorials 1 to 3, and
			    // only while no game table is animating.
			    if( Game.iMode != Game.MODE_PLAY && Game.iMode != Game.MODE_PLAY_TUTORIAL_1 && Game.iMode != Game.MODE_PLAY_TUTORIAL_2 && Game.iMode != Game.MODE_PLAY_TUTORIAL_3 && Resources.pressedLeftButton( x, y ) && Game.iTableAnimation == 0 )
			    {
			        pMyKey.iValue = Keys.KEY_FNLEFT;
			        keyPressed( pMyKey );
			        break;
			    }
			    if( Game.iMode == Game.MODE_PLAY && Resources.pressedRightButton( x, y ) )
			    {
			        pMyKey.iValue = Keys.KEY_FNRIGHT;
			        keyPressed( pMyKey );
			        break;
			    }
			    if( Game.iMode != Game.MODE_PLAY && pressedDownButton( x, y ) )
			    {
			    	pMyKey.iValue = 56;
			    	keyPressed( pMyKey );
			    	break;
			    }
			    if( Game.iMode != Game.MODE_PLAY && pressedUpButton( x, y ) )
			    {
			    	pMyKey.iValue = 50;
			    	keyPressed( pMyKey );
			    	break;
			    }
			    // A grid tap that pointerPressedPlay rejects falls through to the space and
			    // move-back checks.
			    if( Game.iMode != Game.MODE_PLAY_TUTORIAL && pointerPressedPlay( x, y ) )
			    {
			    	break;
			    }
			    if( pressedSpaceHandle( x, y ) )
			    {
			    	if( Profile.bMusic )
			    	{
						Sounds.playSfx( Sounds.GAME_SFX_FILES[Sounds.SOUND_STORAGE_SPACE] );
					}
			    	
		        	pMyKey.iValue = Keys.KEY_FNLEFT;
		            keyPressed( pMyKey );
		            break;
			    }
			    if( pressedMoveBack( x, y ) )
			    {
			    	DebugOutput.trace( 100, "ScreenGame", "pressed move back button" );
		        	pMyKey.iValue = 48;
		            keyPressed( pMyKey );
			    }
                
                // Reached only when no earlier check breaks out; update also repaints on every
                // play tick.
                pMyApplication.repaintScreen();
		    	}
                break;
                
            case MODE_PAUSE:
            case MODE_MAIN_MENU_QUESTION:
                if( Resources.pressedLeftButton( x, y ) )
                {
                    pMyKey.iValue = Keys.KEY_FNLEFT;
                    keyPressed( pMyKey );
                }
                else if( Resources.pressedRightButton( x, y ) )
                {
                    pMyKey.iValue = Keys.KEY_FNRIGHT;
                    keyPressed( pMyKey );
                }
                else{
                	pMenuSystem.pointerPressed( x, y );
                }
                break;

            case MODE_INSTRUCTION:
            case MODE_ACHEVEMENTS:
        		// Remembers the start of a drag for pointerDragged and sets the held flag of an
        		// arrow for updateModeInstrucion.
        		moveTableY = y;
            	instructionReleased = false;
            	if( pressedInstructionDown( x, y ) )
    			{
    				DebugOutput.trace( 100, "ScreenMenu", "pressedInstructionDown = true" );
            		pMyKey.iValue = 56;
        	        keyPressed( pMyKey );
        	        bKeyDown = true;
    			}
            	else if( pressedInstructionUp( x, y ) )
    			{
            		DebugOutput.trace( 100, "ScreenMenu", "pressedInstructionUp = true" );
            		pMyKey.iValue = 50;
        	        keyPressed( pMyKey );
        	        bKeyUp = true;
    			}
    			else if( Resources.pressedRightButton( x, y ) )
    			{
    			    pMyKey.iValue = Keys.KEY_FNRIGHT;
    			    keyPressed( pMyKey );
    			}
            	break;
                
            case MODE_NEXTLEVEL:
            case MODE_MYSTIC_ANIM:
            case MODE_GAME_OVER:
            case MODE_REALY_RESTART:
					if( Resources.pressedLeftButton( x, y ) )
					{
					    pMyKey.iValue = Keys.KEY_FNLEFT;
					    keyPressed( pMyKey );
					}
					else if( Resources.pressedRightButton( x, y ) )
					{
					    pMyKey.iValue = Keys.KEY_FNRIGHT;
					    keyPressed( pMyKey );
					}
				break;
			case MODE_WELCOME_LEVEL:
			case MODE_ACHIEVEMENTS_POPUP:
					if( Resources.pressedLeftButton( x, y ) )
					{
					    pMyKey.iValue = Keys.KEY_FNLEFT;
					    keyPressed( pMyKey );
					}
			    break;
			default:
				break;
		}
    }  
    
    /**
     * Inclusive box of one arrow sprite at the down arrow position set by prepareInstructions.
     */
    public boolean pressedInstructionDown( int x, int y )
    {
    	int iW = Resources.pSprArrows.getWidth();
		int iH = Resources.pSprArrows.getHeight();

		if( (y >= iPosYDown && y <= (iPosYDown+iH)) && (x >= iPosXDown && x <= (iPosXDown+iW)) )
		{
			return true;
		}
    	return false;
    }

    public boolean pressedInstructionUp( int x, int y )
    {
    	int iW = Resources.pSprArrows.getWidth();
		int iH = Resources.pSprArrows.getHeight();

		if( (y >= iPosYUp && y <= (iPosYUp+iH)) && (x >= iPosXUp && x <= (iPosXUp+iW)) )
		{
			return true;
		}   	
		return false;
    }
    
    
    /**
     * The hit zone is wider than the arrow: from 100 px left of it to 30 px past its right edge,
     * with no limit below its top.
     */
    public boolean pressedDownButton( int x, int y )
    {
    	int iW = Resources.pSprArrows.getWidth()+30;
		int iH = Resources.pSprArrows.getHeight();

		DebugOutput.trace( 100, "ScreenGame", "pressedDownButton - x,y - width,height "+Game.iPosXButtonArrow+","+Game.iPosYDownArrow+" - "+iW+","+iH );
		
		if( y >= Game.iPosYDownArrow && x >= Game.iPosXButtonArrow-100 && x <= (Game.iPosXButtonArrow+iW) )
		{
			return true;
		}
    	return false;
    }

    /**
     * The zone reaches from 100 px above and to the left of the up arrow to its bottom and right
     * edges.
     */
    public boolean pressedUpButton( int x, int y )
    {
    	int iW = Resources.pSprArrows.getWidth();
		int iH = Resources.pSprArrows.getHeight();

		DebugOutput.trace( 100, "ScreenGame", "pressedUpButton - x,y - width,height "+Game.iPosXButtonArrow+","+Game.iPosYUpArrow+" - "+iW+","+iH );
		
		if( y >= Game.iPosYUpArrow-100 && y <= (Game.iPosYUpArrow+iH) && x >= Game.iPosXButtonArrow-100 && x <= (Game.iPosXButtonArrow+iW) )
		{
			return true;
		}
    	return false;
    }

    /**
     * The zone has no top edge: any y down to the box bottom counts within the x range.
     */
    public boolean pressedMoveBack( int x, int y )
    {
    	DebugOutput.trace( 100, "ScreenGame", "pressedMoveBack - x,y - width,height "+iPosXTouchBack+","+iPosYTouchBack+" - "+iTouchBackWidth+","+iTouchBackHeight );
		int iW = iTouchBackWidth;
		int iH = iTouchBackHeight;

		return y <= (iPosYTouchBack+iH) && x >= iPosXTouchBack && x <= (iPosXTouchBack+iW);
    }
    
    /**
     * Box of one ground sprite at spaceObj's position, edges included; misses are logged with the
     * bounds.
     */
    public boolean pressedSpaceHandle( int x, int y )
    {
    	boolean bRet = false;
    	
    	int iW = Resources.pSprGround.getWidth();
		int iH = Resources.pSprGround.getHeight();
		
		if( (y >= Game.spaceObj.getY() && y <= (Game.spaceObj.getY()+iH)) )
		{
			if( x >= Game.spaceObj.getX() && x <= (Game.spaceObj.getX()+iW) )
				bRet = true;
			else
				DebugOutput.trace( 100, "ScreenGame", "x:"+x+" out of bounds ["+Game.spaceObj.getX()+","+(Game.spaceObj.getX()+iW)+"]" );
		}
		else
			DebugOutput.trace( 100, "ScreenGame", "y:"+y+" out of bounds ["+Game.spaceObj.getY()+","+(Game.spaceObj.getY()+iH)+"]" );
		
		return bRet;
    }
    
    
    /**
     * Checks the grid cells in index order and decides on the first that contains the tap. Tapping
     * the cell of the object being moved sends code 53; in tutorials 1, 2, 3 and 5 any other valid
     * cell is refused, otherwise the object moves there. Returns true only when the tap was used.
     */
    public boolean pointerPressedPlay( int x, int y )
    {
		for( int i=0; i<rectItems.length; i++ )
		{
			if( rectItems[i].contains( x,y ) )
			{
				if( pGame.checkNumber( i ) )
		        {
					if( Game.objActualMove.getPosition() == i )
					{
						pMyKey.iValue = 53;
						keyPressed( pMyKey );
					}
					else if( Game.iMode == Game.MODE_PLAY_TUTORIAL_1 || Game.iMode == Game.MODE_PLAY_TUTORIAL_2 || Game.iMode == Game.MODE_PLAY_TUTORIAL_3 || Game.iMode == Game.MODE_PLAY_TUTORIAL_5 )
					{
				    	return false;
					}
		            else
		            {
		            	Game.objActualMove.setPositionXY( i );
		            	pGame.moveObject();
		            }
					
		            return true;
		        }
				else{
					DebugOutput.trace( 100, "ScreenGame", "Game.objActualMove.position:"+Game.objActualMove.getPosition() );
					return false;
				}
			}
		}
		
    	return false;
    }
    
    /**
     * Clamps any overshoot left by dragging and stops inertia at an end, then clears the synthetic
     * key and both held flags.
     */
    public void pointerReleased(int x, int y) 
    {
    	if( iMode == MODE_INSTRUCTION )
    	{
    	    DebugOutput.trace( 100, "ScreenMenu", "pointer released, set table move" );
    	    if( tableMove < -(iInstructionsHeight-iTableHeight) )
    	    {
    	    	tableMove = -(iInstructionsHeight-iTableHeight);
    	    	moveTableAcc = 0;
    	    }
    	    if( tableMove > 0 )
    	    {
    	    	tableMove = 0;
    	    	moveTableAcc = 0;
    	    }
    	}
    	pMyKey.iValue = 0;
        pMyKey.iGameAction = 0;
    	bKeyDown = false;
    	bKeyUp = false;
    }

    /**
     * Both branches set moveTableAcc to y - moveTableY. Example: a touch at 300 dragged to 280
     * gives -20, which moves the text 20 px up now and becomes the inertia step for
     * runInstruction; bounds are applied only on release and in runInstruction.
     */
    public void pointerDragged( int x, int y )
    {
    	if( iMode == MODE_INSTRUCTION )
    	{
    		if( y < moveTableY )
    		{
    			moveTableAcc = -(moveTableY - y);
    		}
    		else
    		{
    			moveTableAcc = y - moveTableY;
    		}
    		
    		tableMove += moveTableAcc;
    		moveTableY = y;
    		instructionReleased = false;
    	}
    }
    
	/**
	 * Second activation entry point; only pause items react.
	 */
	public void onMenuItemActivated( int iIndex )
	{
		switch( iMode )
	    {
			case MODE_PAUSE:
				onMenuPauseItemActivated( iIndex );
				break;
			default:
				break;
	    }
	}


	/**
	 * Restart does not act at once but first opens the MODE_REALY_RESTART confirmation, and the
	 * main menu first asks MODE_MAIN_MENU_QUESTION.
	 */
	private void onMenuPauseItemActivated( int iIndex )
	{
		switch( iIndex )
		{
			case MI_RESTART:
            	iNextMode = MODE_REALY_RESTART;
    			MenuAnimation.closeMenu( this );
				break;

			case MI_INSTRUCTION:
				// Resources prepares the instruction content before the menu closes; onMenuClosed
				// then lays out the table.
				Resources.prepareInstruction();
				iNextMode = MODE_INSTRUCTION;
				MenuAnimation.closeMenu( this );
				break;
				
			case MI_ACHEVEMENTS:
				Resources.prepareAchievemntsLine( Game.getType() );
				iNextMode = MODE_ACHEVEMENTS;
				MenuAnimation.closeMenu( this );
				break;

			case MI_MENU:
				iNextMode = MODE_MAIN_MENU_QUESTION;
				MenuAnimation.closeMenu( this );
				break;

			default:
		    		break;
		}
	}

	/**
	 * Clears the game-over flag that keyPressedModeGameOver sets, then saves through Game.
	 */
	public void saveGame()
	{
		Profile.bGameOver = false;
		Game.save();
	}
	
	/**
	 * Saves the game. A play frame is also captured, because onResume always reopens the pause
	 * menu, which draws pImgPause; in another mode only while no frame has been captured yet.
	 */
	public void onPause()
	{
		if( pGame != null )
			Game.save();
		
		if( iMode == MODE_PLAY || pImgPause == null )
			pImgPause = createImage();			
	}

	/**
	 * Restores music if it was on before, and always reopens the pause menu over the frame
	 * captured in onPause.
	 */
	public void onResume()
	{
		DebugOutput.traceNoIndent( 100, "ScreenGame", "onResume" );
		if( MyApplication.bMusicWasOn )
		{
			Profile.bMusic = true;
			Sounds.SetSoundOn( true );
			playCurrentPavilonMusic( Game.getType() );
		}
		iMode = MODE_PAUSE;
		preparePauseMenuItems();
		
		pMyApplication.repaintScreen();
	}
    
}
