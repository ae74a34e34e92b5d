/*
 * Loads and holds, in static fields, every image, sprite, frame table and layout value the game
 * and menus use, with image paths built from the current screen size. loadInitialResources must
 * run first, because createImage reads the screen width and height it stores. Menu layout is a
 * chain: loadMenuResources creates the sprites, then prepareRightAndLeftButtons, prepareTable and
 * prepareAchievemnts each read the previous step's results, and prepareAchievemntsLine must run
 * before showAchievements. loadCommonGameResources allocates the per-level arrays and then calls
 * the level, diamond and obstacle loaders, which index into them; the release methods null those
 * references again. All state, including the scratch StringBuffer and the Vectors of wrapped
 * lines, is static and shared by every caller.
 */
package sk.minotra.tt;

import android.graphics.Bitmap;

import java.util.Vector;

import simple.core.Application;
import simple.debug.DebugOutput;
import simple.output.File;
import simple.scene.Sprite;
import simple.video.BitmapFont;
import simple.video.Graphics;
import simple.video.Image;

import sk.minotra.game.Game;

/**
 * Detects the screen resolution and loads the resources made for it.
 */
public class Resources 
{
	/**
	 * Set by loadInitialResources from the device screen; createImage builds every path from
	 * these, and the layout methods below divide them into button, table and text positions.
	 */
	public static int iScreenW;
	public static int iScreenH;
	public static File outputFile;
	/**
	 * Shared scratch buffer for createImage and getSetResName; each call clears it with
	 * setLength(0) and returns a new String from toString, so a returned path stays valid after
	 * the next call.
	 */
	public static StringBuffer pStringBuffer = new StringBuffer();
	
	public static boolean bTouchActivated = true;
	public static boolean animationRun = true;
	public static final int REPEAT_ANIM = 2000;
	public static final int UP_TABLE_OFFSET = 5;
	public static final int TUTORIAL_WELCOME = 0;
	public static final int TUTORIAL_INSERT_OBJ = 1;
	public static final int TUTORIAL_STEPS = 2;
	/**
	 * Sized TUTORIAL_STEPS (2) by loadCommonGameResources and indexed by TUTORIAL_WELCOME and
	 * TUTORIAL_INSERT_OBJ; each reload resets both entries to false.
	 */
	public static boolean [] tutorialSteps;
	
	/**
	 * Every per-object speed below is set to this value, so all level, obstacle, diamond and bot
	 * speeds equal 3.
	 */
	public static final int BASIC_ANIM_SPEED = 3;
	public static final int LEV_1_OBJ_1 = 0;
	public static final int LEV_1_OBJ_1_SPEED = BASIC_ANIM_SPEED;
	public static final int LEV_1_OBJ_2 = 1;
	public static final int LEV_1_OBJ_2_SPEED = BASIC_ANIM_SPEED;
	public static final int LEV_1_OBJ_3 = 2;
	public static final int LEV_1_OBJ_3_SPEED = BASIC_ANIM_SPEED;
	public static final int LEV_1_OBJ_4 = 3;
	public static final int LEV_1_OBJ_4_SPEED = BASIC_ANIM_SPEED;
	public static final int LEV_1_OBJ_5 = 4;
	public static final int LEV_1_OBJ_5_SPEED = BASIC_ANIM_SPEED;
	

	/**
	 * Indexed by the LEV_1_OBJ_ constants; its five entries match LEVEL1_OBJ_COUNT, and
	 * loadLevel1Resources stores this array itself, not a copy, in iSpeeds.
	 */
	public static final int[]	LEV_1_OBJ_SPEEDS		=
	{
		LEV_1_OBJ_1_SPEED, LEV_1_OBJ_2_SPEED, LEV_1_OBJ_3_SPEED, LEV_1_OBJ_4_SPEED, LEV_1_OBJ_5_SPEED
	};	
	
	
	/**
	 * Frame tables list sprite frame indices in play order; each value stays below the frame count
	 * given to the matching sprite in loadLevel1Resources, here 0 to 2 for the three-frame
	 * sea1.png.
	 */
	public static final int[]	LEV_1_OBJ_1_FRAME	=
	{
		0,
		1,
		2,
		1,
		0,
		1,
		2
	};
	
	public static final int[]	LEV_1_OBJ_2_FRAME	=
	{
		0,
		1,
		2,
		1,
		0,
		1,
		2
	};
	
	public static final int[]	LEV_1_OBJ_3_FRAME	=
	{
		0,
		1,
		2,
		1,
		0,
		1,
		2
	};

	
	/**
	 * Runs up to frame 4, which fits because object index 3 loads sea5.png with five frames.
	 */
	public static final int[]	LEV_1_OBJ_4_FRAME	=
	{
		0,
		1,
		2,
		3,
		4,
		0
	};

	public static final int[]	LEV_1_OBJ_5_FRAME	=
	{
		0,
		1,
		2,
		1,
		0	
	};
	

	
	/**
	 * Level 2 object indices 0 to 5 address iFrames[LEVEL2] and pSprLevelObj[LEVEL2].
	 */
	public static final int LEV_2_OBJ_1 = 0;
	public static final int LEV_2_OBJ_1_SPEED = Resources.BASIC_ANIM_SPEED;
	public static final int LEV_2_OBJ_2 = 1;
	public static final int LEV_2_OBJ_2_SPEED = Resources.BASIC_ANIM_SPEED;
	public static final int LEV_2_OBJ_3 = 2;
	public static final int LEV_2_OBJ_3_SPEED = Resources.BASIC_ANIM_SPEED;
	public static final int LEV_2_OBJ_4 = 3;
	public static final int LEV_2_OBJ_4_SPEED = Resources.BASIC_ANIM_SPEED;
	public static final int LEV_2_OBJ_5 = 4;
	public static final int LEV_2_OBJ_5_SPEED = Resources.BASIC_ANIM_SPEED;
	public static final int LEV_2_OBJ_6 = 5;
	public static final int LEV_2_OBJ_6_SPEED = Resources.BASIC_ANIM_SPEED;
	

	
	public static final int[]	LEV_2_OBJ_1_FRAME	=
	{
		0,
		1,
		2,
		1,
		0,
		1,
		2,
		0
	};
	public static final int[]	LEV_2_OBJ_2_FRAME	=
	{
		0,
		0,
		0,
		1,
		2,
		1,
		0,
		1,
		2,
		0
	};
	
	/**
	 * Reaches frame 4, matching the five-frame plz3.png loaded for index 2.
	 */
	public static final int[]	LEV_2_OBJ_3_FRAME	=
	{
		0,
		1,
		2,
		3,
		4,
		3,
		0
	};
	
	public static final int[]	LEV_2_OBJ_4_FRAME	=
	{
		0,
		1,
		2,
		1,
		0,
		1,
		2,
		0	
	};
	
	public static final int[]	LEV_2_OBJ_5_FRAME	=
	{
		0,
		0,
		0,
		1,
		2,
		1,
		0,
		1,
		2,
		1,
		0
	};
	
	public static final int[]	LEV_2_OBJ_6_FRAME	=
	{
		0,
		0,
		1,
		2,
		2,
		1,
		0	
	};

	public static final int[]	LEV_2_OBJ_SPEEDS		=
	{
		LEV_2_OBJ_1_SPEED, LEV_2_OBJ_2_SPEED, LEV_2_OBJ_3_SPEED, LEV_2_OBJ_4_SPEED, LEV_2_OBJ_5_SPEED, LEV_2_OBJ_6_SPEED
	};	
	
	
	
	public static final int LEV_3_OBJ_1 = 0;
	public static final int LEV_3_OBJ_1_SPEED = BASIC_ANIM_SPEED;
	public static final int LEV_3_OBJ_2 = 1;
	public static final int LEV_3_OBJ_2_SPEED = BASIC_ANIM_SPEED;
	public static final int LEV_3_OBJ_3 = 2;
	public static final int LEV_3_OBJ_3_SPEED = BASIC_ANIM_SPEED;
	public static final int LEV_3_OBJ_4 = 3;
	public static final int LEV_3_OBJ_4_SPEED = BASIC_ANIM_SPEED;
	public static final int LEV_3_OBJ_5 = 4;
	public static final int LEV_3_OBJ_5_SPEED = BASIC_ANIM_SPEED;
	public static final int LEV_3_OBJ_6 = 5;
	public static final int LEV_3_OBJ_6_SPEED = BASIC_ANIM_SPEED;

	/**
	 * Reaches frame 4 for the five-frame vtak1.png; LEV_3_OBJ_3_FRAME stays within 0 and 1 for the
	 * two-frame vtak3.png and LEV_3_OBJ_5_FRAME within 0 to 3 for the four-frame vtak5.png.
	 */
	public static final int[]	LEV_3_OBJ_1_FRAME	=
	{
		0,
		1,
		2,
		3,
		4,
		3,
		2
	};

	public static final int[]	LEV_3_OBJ_2_FRAME	=
	{
		0,
		1,
		2,
		1,
		0
	};
	
	public static final int[]	LEV_3_OBJ_3_FRAME	=
	{
		0,
		0,
		0,
		0,
		0,
		1,
		0,
		1,
		1,
		0,
		0,
	};
	
	public static final int[]	LEV_3_OBJ_4_FRAME	=
	{
		0,
		1,
		2,
		2,
		2,
		2,
		1,
		0
	};
	
	public static final int[]	LEV_3_OBJ_5_FRAME	=
	{
		0,
		0,
		1,
		2,
		3,
		3,
		3,
		2,
		1,
		0,
	};
	
	public static final int[]	LEV_3_OBJ_6_FRAME	=
	{
		0,
		1,
		2,
		1,
		0,
		2
	};

	public static final int[]	LEV_3_OBJ_SPEEDS		=
	{
		LEV_3_OBJ_1_SPEED, LEV_3_OBJ_2_SPEED, LEV_3_OBJ_3_SPEED, LEV_3_OBJ_4_SPEED, LEV_3_OBJ_5_SPEED, LEV_3_OBJ_6_SPEED
	};
	
	public static final int LEV_4_OBJ_1 = 0;
	public static final int LEV_4_OBJ_1_SPEED = BASIC_ANIM_SPEED;
	public static final int LEV_4_OBJ_2 = 1;
	public static final int LEV_4_OBJ_2_SPEED = BASIC_ANIM_SPEED;
	public static final int LEV_4_OBJ_3 = 2;
	public static final int LEV_4_OBJ_3_SPEED = BASIC_ANIM_SPEED;
	public static final int LEV_4_OBJ_4 = 3;
	public static final int LEV_4_OBJ_4_SPEED = BASIC_ANIM_SPEED;
	public static final int LEV_4_OBJ_5 = 4;
	public static final int LEV_4_OBJ_5_SPEED = BASIC_ANIM_SPEED;
	public static final int LEV_4_OBJ_6 = 5;
	public static final int LEV_4_OBJ_6_SPEED = BASIC_ANIM_SPEED;
	public static final int LEV_4_OBJ_7 = 6;
	public static final int LEV_4_OBJ_7_SPEED = BASIC_ANIM_SPEED;
	public static final int LEV_4_OBJ_8 = 7;
	public static final int LEV_4_OBJ_8_SPEED = BASIC_ANIM_SPEED;
	
	
	
	public static final int[]	LEV_4_OBJ_1_FRAME	=
	{
		0,
		1,
		1,
		0
	};
	

	
	public static final int[]	LEV_4_OBJ_2_FRAME	=
	{
		0,
		1,
		2,
		1,
		1,
		0
	};
	
	
	/**
	 * Runs 0 to 5 and back for the six-frame cic3.png; the other level 4 tables likewise stay
	 * below the frame counts set in loadLevel4Resources.
	 */
	public static final int[]	LEV_4_OBJ_3_FRAME	=
	{
		0,
		1,
		2,
		3,
		4,
		5,
		4,
		3,
		2,
		1,
		0
	};
	
	
	public static final int[]	LEV_4_OBJ_4_FRAME	=
	{
		0,
		1,
		2,
		3,
		4,
		3,
		2,
		0
	};
	
	
	public static final int[]	LEV_4_OBJ_5_FRAME	=
	{
		0,
		1,
		1,
		0
	};

	public static final int[]	LEV_4_OBJ_6_FRAME	=
	{
		0,
		1,
		2,
		3,
		2,
		0
	};
	
	public static final int[]	LEV_4_OBJ_7_FRAME	=
	{
		0,
		0,
		0,
		1,
		2,
		1,
		2,
		1,
		0
	};
	
	public static final int[]	LEV_4_OBJ_8_FRAME	=
	{
		0,
		0,
		0,
		1,
		2,
		2,
		2,
		1,
		0
	};

	
	public static final int[]	LEV_4_OBJ_SPEEDS		=
	{
		LEV_4_OBJ_1_SPEED, LEV_4_OBJ_2_SPEED, LEV_4_OBJ_3_SPEED, LEV_4_OBJ_4_SPEED, LEV_4_OBJ_5_SPEED, LEV_4_OBJ_6_SPEED, LEV_4_OBJ_7_SPEED, LEV_4_OBJ_8_SPEED
	};
	
	
	/**
	 * Level indices address the outer arrays pSprLevelObj, iFrames, iSpeeds and aBooleanLevels,
	 * whose length is LEVELS; each object count equals the length of that level's speed array (5,
	 * 6, 6 and 8).
	 */
	public static final int LEVEL1 = 0;
	public static final int LEVEL1_OBJ_COUNT = 5;
	public static final int LEVEL2 = 1;
	public static final int LEVEL2_OBJ_COUNT = 6;
	public static final int LEVEL3 = 2;
	public static final int LEVEL3_OBJ_COUNT = 6;
	public static final int LEVEL4 = 3;
	public static final int LEVEL4_OBJ_COUNT = 8;
	public static final int LEVELS = 4;

	public static Image pImgLogo = null;
	public static Image pImgMenuBck = null;
	public static Image pImgMainMenu = null;
	public static Image pImgStartMenu = null;
	
	/**
	 * Starts at -1 and is read only by getSetResName, which then yields paths such as /s-1/name
	 * until a set number is assigned.
	 */
	public static int iActiveSet = -1;
	public static Image pImgBarier = null;
	public static Image pImgUpTable = null;
	public static Image pImgSelector = null;
	public static Image pImgCoin = null;
	public static Image pImgName = null;
	public static Image pImgPlayButton = null;
	public static Image pImgNumber5 = null;
	public static Image pImgQuestion = null;
	public static Sprite pSprTutArrow = null;
	public static Sprite pSprPQ = null;
	public static Sprite pSprGround = null;
	/**
	 * Allocated with LEVELS rows by loadCommonGameResources; each row is filled by the matching
	 * loadLevelNResources and nulled by releaseLevelNGame.
	 */
	public static Sprite[][] pSprLevelObj = null;
	
	public static Sprite pSprMenuButtons = null;
	public static Sprite pSprMenuTable = null;
	public static Image pImgSplash = null;
	public static Sprite pSprScoreBackground = null;
	public static Image[] pImgMenuPic = null;
	public static Sprite pSprArrows = null;
	public static Sprite pSprMoveBack = null;
	public static Image pImgTransparency = null;
	public static Image pImgPaintHelp = null;
	public static BitmapFont pBitmapFontStatus = null;
	/**
	 * iFrames[level][object] holds a frame table and iSpeeds[level] a speed array; both point at
	 * the final arrays above rather than copies.
	 */
	public static int [][][] iFrames = null;
	public static int [][] iSpeeds = null;
	public static int [] iFramesObstaclesDisappier = {0, 1, 1, 0, 0, 1, 0, 1, 1, 2, 3, 4};
	public static int [] iFramesObstaclesComeBack = {5, 5, 5, 5, 3, 2, 1, 0, 1, 0, 1, 1, 0, 0, -1};
	public static final int OBJ_OBSTACLE_1 = 0;
	public static final int OBJ_OBSTACLE_1_SPEED = BASIC_ANIM_SPEED;
	public static final int OBJ_OBSTACLE_2 = 1;
	public static final int OBJ_OBSTACLE_2_SPEED = BASIC_ANIM_SPEED;
	public static final int OBJ_OBSTACLE_3 = 2;
	public static final int OBJ_OBSTACLE_3_SPEED = BASIC_ANIM_SPEED;
	public static final int OBJ_OBSTACLE_4 = 3;
	public static final int OBJ_OBSTACLE_4_SPEED = BASIC_ANIM_SPEED;
	public static final int OBJ_OBSTACLE_5 = 4;
	public static final int OBJ_OBSTACLE_6 = 5;
	/**
	 * Six obstacle sprites exist, but only the first four have frame tables and speeds; indices 4
	 * and 5 are single-frame images.
	 */
	public static final int OBJ_OBSTACLE_COUNT = 6;
	public static final int OBJ_OBSTACLE_ANIMATED_COUNT = 4;
	public static final int [] OBJ_OBSTACLE_SPEEDS = 
	{
		OBJ_OBSTACLE_1_SPEED,
		OBJ_OBSTACLE_2_SPEED,
		OBJ_OBSTACLE_3_SPEED,
		OBJ_OBSTACLE_4_SPEED
	};
	
	public static final int[]	OBJ_OBSTACLE_1_FRAME	=
	{
		0,
		1,
		2,
		1,
		0
	};
	
	public static final int[]	OBJ_OBSTACLE_2_FRAME	=
	{
		0,
		2,
		1,
		1,
		0
	};
	
	public static final int[]	OBJ_OBSTACLE_3_FRAME	=
	{
		0,
		0,
		0,
		1,
		2,
		2,
		2,
		1,
		0
	};
	
	public static final int[]	OBJ_OBSTACLE_4_FRAME	=
	{
		0,
		1,
		1,
		0
	};
	
	/**
	 * Allocated with LEVELS (4) rows by loadCommonGameResources, and loadObstaclesEasy fills rows
	 * 0 to 3 with the four obstacle frame tables.
	 */
	public static int [][] iFramesObstacles = null;
	public static int [] iSpeedsObstacles = null;
	public static Sprite pSprDecor = null;
	
	
	public static boolean[][] aBooleanLevels = null;
	
	
	/**
	 * Negative values, distinct from the level indices 0 to 3.
	 */
	public static final int PLAY_LOAD_GAME = -1;
	public static final int PLAY_TUTORIAL_GAME = -2;
	
	public static Sprite [] pSprObstacle = null;
	public static Sprite pSprObstacleHard = null;
	
	/**
	 * pSprDiam holds this many sprites; OBJ_DIA_FRAME reaches frame 2, which only the three-frame
	 * ext_5.png and ext_9.png have.
	 */
	public static final int OBJ_DIA_COUNT = 6; 
	public static final int OBJ_DIA_SPEED = BASIC_ANIM_SPEED;
	public static final int[]	OBJ_DIA_FRAME	=
	{
	    0,
	    1,
	    2,
	    1
	};
	
	public static final int OBJ_BOT_SPEED = BASIC_ANIM_SPEED;
	public static final int[]	OBJ_BOT_FRAME	=
	{
	    0,
	    0,
	    1,
	    2,
	    2,
	    2,
	    2,
	    1,
	    0
	};
	
	public static final int MONEY_SACK = 1000;
	public static final int MONEY_CHEST = 5000;
 
	public static Sprite [] pSprDiam = null;
	
	
	static Image pImgLayerBottom = null;
	static Image pImgLayerMiddle = null;
	static Image pImgLayerTop = null;
	
	
	/**
	 * Set by prepareRightAndLeftButtons: the plain pairs place the icon, and the Bck pairs place
	 * the tiled background behind it, moved up and left so the icon sits centred on it.
	 */
	public static int iLeftButtonX;
	public static int iLeftButtonY;
	
	public static int iRightButtonX;
	public static int iRightButtonY;
	
	public static int iLeftButtonXBck;
	public static int iLeftButtonYBck;
	
	public static int iRightButtonXBck;
	public static int iRightButtonYBck;
	
	public static int iPosXInstr;
	public static int iPosYInstr;
	public static int iMenuTableX;
	public static int iMenuTableY;
	/**
	 * Tile counts of the 3x3 menu table sprite across and down, set by prepareTable.
	 */
	public static int wCountMenuTable;
	public static int hCountMenuTable;
	public static int iPosXUpTable;
	public static int iPosYUpTable;
	public static int iMenuUpTableX;
	public static int iMenuUpTableY;
	
	/**
	 * Achievement layout values, set by prepareAchievemnts and read by prepareAchievemntsLine and
	 * showAchievements.
	 */
	public static int xGapAchievemnts;
	public static int yGapAchievemntsText;
	
	public static int iPosXAchievemntText;
	public static int iPosYAchievemntText;
	
	public static int xCountBck;
	public static int yCountBck;
	
	public static int iPosXAchievemntIconBck;
	public static int iPosYAchievemntIconBck;
	
	public static int yGapAchievemntsIcon;
	
	public static int textAchevementsWidthMax;
	public static int textAchievementsHeightItem;
	
	public static int iXAchievemntIconShift;
	public static int iYAchievemntIconShift;
	
	public static int iScreenW4;
	public static int iScreenH2;
	
	public static int iMulX;
	public static int iMulY;
	
	public static int START_MENU_ICON_LEFT = 0;
	public static int START_MENU_ICON_RIGHT = 1;
	
	/**
	 * Frame indices into the eleven-frame icons sprite pSprMenuButtons; showAchievements marks
	 * each achievement with BUTTON_OK or BUTTON_FALSE.
	 */
	public static int BUTTON_OK = 0;
	public static int BUTTON_FALSE = 1;
	public static int BUTTON_SOUND_OFF = 2;
	public static int BUTTON_SOUND_ONN = 3;
	public static int BUTTON_PLAY = 4;
	public static int BUTTON_QUIT = 5;
	public static int BUTTON_BACK = 6;
	public static int BUTTON_ACHEVEMENT = 7;
	public static int BUTTON_LOCK = 8;
	public static int BUTTON_PAUSE = 9;
	public static int BUTTON_SPACE = 10;
	
	/**
	 * Margin in pixels between the screen edge and the corner buttons; prepareTable also takes it
	 * twice off the width.
	 */
	public static int BUTTON_OFFSET = 5;
	
    /**
     * Four pavilons by four achievements, allocated in loadMenuResources and filled with text by
     * prepareAchievemnts.
     */
    public static String[][] pStringAchievements;
    public static boolean[][] pAchievementsBoolean;
    
	/**
	 * Wrapped lines from the prepareMultiLine methods; each call replaces the Vector with the one
	 * separateText returns.
	 */
	static Vector vecMultipleLines = new Vector();
    public static Vector vecMultipleLinesDescription = new Vector();
    /**
     * Two lines per achievement, built by prepareAchievemntsLine and read in pairs by
     * showAchievements.
     */
    private static Vector vecAchievLines = new Vector();
    
	/**
	 * Creates an image from the resource folder of the current screen resolution.
	 */
	 public static Image createImage(String strResName)
	 {
		// Example: on a 480x800 screen "/splash.png" becomes "/480x800/splash.png"; before
		// loadInitialResources both sizes are 0, giving "/0x0/splash.png".
		pStringBuffer.setLength(0);
		pStringBuffer.append("/");
		pStringBuffer.append(iScreenW);
		pStringBuffer.append("x");
		pStringBuffer.append(iScreenH);
		pStringBuffer.append(strResName);
		return new Image(pStringBuffer.toString());
	 }
	 
	public static void loadInitialResources()
	{
		DebugOutput.traceIn(100, "Resources", "loadInitialResources()");

		// The screen size is stored here and must be known before any createImage call, since
		// every resource path contains it.
		iScreenW = Application.getSingleton().getDevice().getScreen().getWidth();
		iScreenH = Application.getSingleton().getDevice().getScreen().getHeight();		
		
		FontDef.loadFonts();
        DebugOutput.traceOut(100, "Resources", "loadInitialResources()");

	}
	
	//SPLASHSCREEN RESURCES

	public static void loadSplashResources()
	{
        DebugOutput.traceIn(100, "Resources", "loadSplashResources()");
        
        pImgSplash = createImage("/splash.png");
        
        DebugOutput.traceOut(100, "Resources", "loadSplashResources()");
	}
	
	public static void releaseSplashResources()
	{
        DebugOutput.traceIn(100, "Resources", "releaseSplashResources()");	
		
        // Drops the reference held here; loadSplashResources must run again before the splash can
        // be drawn.
        pImgSplash = null;
        
		DebugOutput.traceOut(100, "Resources", "releaseSplashResources()");
	}
	
	
	
	
	
	// MENU RESOURCES
	public static void loadMenuResources()
	{
		DebugOutput.traceIn(100, "Resources", "loadMenuResources()");
        // The status font is created once and kept across menu reloads, while every other menu
        // image is recreated on each call.
        if (pBitmapFontStatus == null)
        {
            pBitmapFontStatus = new BitmapFont(createImage("/status_font.png"),
                                               FontDef.caFontNumsChar, FontDef.iaFontNumsCharWidth, FontDef.iCharGap);
        }
        // The background is created under ARGB_8888, and the config is switched to ARGB_4444
        // before every later image in this method, so it is ARGB_4444 when the method returns.
        Image.setImageConfig(Bitmap.Config.ARGB_8888);
		pImgMenuBck = createImage("/menu-background.png");
		Image.setImageConfig(Bitmap.Config.ARGB_4444);
		pImgLogo = createImage("/l.png");
		// 11 matches the eleven BUTTON_ frame indices 0 to 10.
		pSprMenuButtons = new Sprite(createImage("/icons.png"), 11, 1);
		// 3x3 tiles, drawn as a nine-patch by paintSpriteLayer.
		pSprMenuTable = new Sprite(createImage("/tabula3x3.png"), 3, 3);
		pImgUpTable = createImage("/menu_polozka.png");
		pImgName = createImage("/menu_top.png");
		pImgPlayButton = createImage("/achv_play.png");
		pSprScoreBackground = new Sprite(createImage("/achv_bck.png"), 3, 3);
		// One picture per level, using the same sea, plz, vtak and cic prefixes as
		// loadLevel1Resources to loadLevel4Resources.
		pImgMenuPic = new Image[4];
		pImgMenuPic[0] = createImage("/achv_sea_pic.png");
		pImgMenuPic[1] = createImage("/achv_plz_pic.png");
		pImgMenuPic[2] = createImage("/achv_vtak_pic.png");
		pImgMenuPic[3] = createImage("/achv_cic_pic.png");
		pSprArrows = new Sprite(createImage("/achv_sipky.png"), 2, 1);
		pImgCoin = createImage("/achv_minca.png");
		// Created only on screens at least 240 wide; on narrower screens the field keeps its
		// earlier value, null unless it was set before.
		if (iScreenW >= 240)
		{
			pImgNumber5 = createImage("/achv_play5.png");
		}		
        // Reallocated on every call, so prepareAchievemnts must fill in the texts again
        // afterwards; the boolean flags start all false.
        pStringAchievements = new String[4][];
        pAchievementsBoolean = new boolean [4][];
        for(int i = 0; i < 4; i++) 
        {
        	pStringAchievements[i] = new String[4];
        	pAchievementsBoolean [i] = new boolean [4];
        }
		DebugOutput.traceOut(100, "Resources", "loadMenuResources()");
	}

	public static void releaseMenuResources()
	{
		DebugOutput.traceIn(100, "Resources", "releaseMenuResources()");
		
		DebugOutput.traceOut(100, "Resources", "releaseMenuResources()");
	}
	
		
	static String getSetResName(
					String strResName)
	{
		// Example: with iActiveSet 2, "/bck.png" becomes "/s2/bck.png"; it shares pStringBuffer
		// with createImage.
		pStringBuffer.setLength(0);
		pStringBuffer.append("/");
		pStringBuffer.append("s");
		pStringBuffer.append(iActiveSet);
		pStringBuffer.append(strResName);
		return(pStringBuffer.toString());
	}
	
	
	
	public static void loadLevel1Resources()
	{
		// Needs pSprLevelObj, iFrames and iSpeeds already allocated; loadCommonGameResources does
		// this before calling it.
		pSprLevelObj[LEVEL1] = new Sprite[LEVEL1_OBJ_COUNT];
		iFrames[LEVEL1] = new int[LEVEL1_OBJ_COUNT][];
		iFrames[LEVEL1][LEV_1_OBJ_1] = LEV_1_OBJ_1_FRAME;
		iFrames[LEVEL1][LEV_1_OBJ_2] = LEV_1_OBJ_2_FRAME;
		iFrames[LEVEL1][LEV_1_OBJ_3] = LEV_1_OBJ_3_FRAME;
		iFrames[LEVEL1][LEV_1_OBJ_4] = LEV_1_OBJ_4_FRAME;
		iFrames[LEVEL1][LEV_1_OBJ_5] = LEV_1_OBJ_5_FRAME;
		iSpeeds[LEVEL1] = LEV_1_OBJ_SPEEDS;
		for (int i = 0; i < LEVEL1_OBJ_COUNT; i++)
		{	
			// Index 3 loads sea5.png with five frames and index 4 loads seaM.png, so the files
			// read are sea1, sea2, sea3, sea5 and seaM, and no sea4 is used.
			if (i == 3)
			{
				pSprLevelObj[LEVEL1][i] = new Sprite(createImage("/sea" + (i + 2) + ".png"), 5, 1);
			}
			else if(i == 4)
			{
				pSprLevelObj[LEVEL1][i] = new Sprite(createImage("/seaM.png"), 3, 1);
			}	
			else
			{
				pSprLevelObj[LEVEL1][i] = new Sprite(createImage("/sea" + (i + 1) + ".png"), 3, 1);
			} 
		}
	}
	
	public static void loadLevel2Resources()	
	{
		pSprLevelObj[LEVEL2] = new Sprite[LEVEL2_OBJ_COUNT];		
		iFrames[LEVEL2] = new int[LEVEL2_OBJ_COUNT][];		
		iFrames[LEVEL2][LEV_2_OBJ_1] = LEV_2_OBJ_1_FRAME;
		iFrames[LEVEL2][LEV_2_OBJ_2] = LEV_2_OBJ_2_FRAME;
		iFrames[LEVEL2][LEV_2_OBJ_3] = LEV_2_OBJ_3_FRAME;
		iFrames[LEVEL2][LEV_2_OBJ_4] = LEV_2_OBJ_4_FRAME;
		iFrames[LEVEL2][LEV_2_OBJ_5] = LEV_2_OBJ_5_FRAME;
		iFrames[LEVEL2][LEV_2_OBJ_6] = LEV_2_OBJ_6_FRAME;
		iSpeeds[LEVEL2] = LEV_2_OBJ_SPEEDS;
		
		for (int i = 0; i < LEVEL2_OBJ_COUNT; i++)
		{	
			// Index 2 loads plz3.png with five frames and index 5 loads plzM.png; the others load
			// plz1, plz2, plz4 and plz5 with three frames.
			if (i == 2)
			{
				pSprLevelObj[LEVEL2][i] = new Sprite(createImage("/plz" + (i + 1) + ".png"), 5, 1);
			}
			else if (i == 5)
			{
				pSprLevelObj[LEVEL2][i] = new Sprite(createImage("/plzM.png"), 3, 1);
			}
			else
			{
				pSprLevelObj[LEVEL2][i] = new Sprite(createImage("/plz" + (i + 1) + ".png"), 3, 1);	
			}
		}
	}

	public static void loadLevel3Resources()
	{
		pSprLevelObj[LEVEL3] = new Sprite[LEVEL3_OBJ_COUNT];		
		iFrames[LEVEL3] = new int[LEVEL3_OBJ_COUNT][];		
		iFrames[LEVEL3][LEV_3_OBJ_1] = LEV_3_OBJ_1_FRAME;
		iFrames[LEVEL3][LEV_3_OBJ_2] = LEV_3_OBJ_2_FRAME;
		iFrames[LEVEL3][LEV_3_OBJ_3] = LEV_3_OBJ_3_FRAME;
		iFrames[LEVEL3][LEV_3_OBJ_4] = LEV_3_OBJ_4_FRAME;
		iFrames[LEVEL3][LEV_3_OBJ_5] = LEV_3_OBJ_5_FRAME;
		iFrames[LEVEL3][LEV_3_OBJ_6] = LEV_3_OBJ_6_FRAME;
		iSpeeds[LEVEL3] = LEV_3_OBJ_SPEEDS;
		
		for (int i = 0; i < LEVEL3_OBJ_COUNT; i++)
		{	
			// Frame counts per index: vtak1 five, vtak3 two, vtak5 four, vtakM three, and vtak2
			// and vtak4 three, matching the ranges in the LEV_3 frame tables.
			if(i == 0)
			{
				pSprLevelObj[LEVEL3][i] = new Sprite(createImage("/vtak" + (i + 1) + ".png"), 5, 1);
			}
			else if(i == 2)
			{
				pSprLevelObj[LEVEL3][i] = new Sprite(createImage("/vtak" + (i + 1) + ".png"), 2, 1);
			}
			else if(i == 4)
			{
				pSprLevelObj[LEVEL3][i] = new Sprite(createImage("/vtak" + (i + 1) + ".png"), 4, 1);
			}
			else if(i == 5)
			{
				pSprLevelObj[LEVEL3][i] = new Sprite(createImage("/vtakM.png"), 3, 1);
			}
			else
			{
				pSprLevelObj[LEVEL3][i] = new Sprite(createImage("/vtak" + (i + 1) + ".png"), 3, 1);
			}	
		}			
	}

	public static void loadLevel4Resources()
	{
		pSprLevelObj[LEVEL4] = new Sprite[LEVEL4_OBJ_COUNT];		
		iFrames[LEVEL4] = new int[LEVEL4_OBJ_COUNT][];		
		iFrames[LEVEL4][LEV_4_OBJ_1] = LEV_4_OBJ_1_FRAME;
		iFrames[LEVEL4][LEV_4_OBJ_2] = LEV_4_OBJ_2_FRAME;
		iFrames[LEVEL4][LEV_4_OBJ_3] = LEV_4_OBJ_3_FRAME;
		iFrames[LEVEL4][LEV_4_OBJ_4] = LEV_4_OBJ_4_FRAME;
		iFrames[LEVEL4][LEV_4_OBJ_5] = LEV_4_OBJ_5_FRAME;
		iFrames[LEVEL4][LEV_4_OBJ_6] = LEV_4_OBJ_6_FRAME;
		iFrames[LEVEL4][LEV_4_OBJ_7] = LEV_4_OBJ_7_FRAME;
		iFrames[LEVEL4][LEV_4_OBJ_8] = LEV_4_OBJ_8_FRAME;
		iSpeeds[LEVEL4] = LEV_4_OBJ_SPEEDS;

			// Each frame count here is one more than the highest index in the matching LEV_4 frame
			// table; for example cic3 has six frames for a table that reaches 5.
			pSprLevelObj[LEVEL4][0] = new Sprite(createImage("/cic1.png"), 2, 1);
			pSprLevelObj[LEVEL4][1] = new Sprite(createImage("/cic2.png"), 3, 1);
			pSprLevelObj[LEVEL4][2] = new Sprite(createImage("/cic3.png"), 6, 1);			
			pSprLevelObj[LEVEL4][3] = new Sprite(createImage("/cic4.png"), 5, 1);
			pSprLevelObj[LEVEL4][4] = new Sprite(createImage("/cic5.png"), 2, 1);
			pSprLevelObj[LEVEL4][5] = new Sprite(createImage("/cic6.png"), 4, 1);
			pSprLevelObj[LEVEL4][6] = new Sprite(createImage("/cic7.png"), 3, 1);
			pSprLevelObj[LEVEL4][7] = new Sprite(createImage("/cicM.png"), 3, 1);
	}
	
	public static void loadDiamants()
	{		
		// Indices 4 and 5 load the same files as obstacles 5 and 6, ext_10 and ext_7, as separate
		// Image objects; only indices 1 and 3 have three frames.
		pSprDiam = new Sprite[OBJ_DIA_COUNT];
		
		pSprDiam[0]  = new Sprite(createImage("/ext_6.png"), 1, 1);
		pSprDiam[1]  = new Sprite(createImage("/ext_5.png"), 3, 1);
		pSprDiam[2] = new Sprite(createImage("/ext_8.png"), 1, 1);
		pSprDiam[3]  = new Sprite(createImage("/ext_9.png"), 3, 1);
		pSprDiam[4]  = new Sprite(createImage("/ext_10.png"), 1, 1);
		pSprDiam[5]  = new Sprite(createImage("/ext_7.png"), 1, 1);
	}
	
	
	
	public static void loadObstaclesEasy()
	{
		// Needs iFramesObstacles allocated with at least four rows; this also replaces the
		// LEVELS-sized iSpeedsObstacles from loadCommonGameResources with the four-entry
		// OBJ_OBSTACLE_SPEEDS.
		iFramesObstacles[OBJ_OBSTACLE_1] = OBJ_OBSTACLE_1_FRAME;
		iFramesObstacles[OBJ_OBSTACLE_2] = OBJ_OBSTACLE_2_FRAME;
		iFramesObstacles[OBJ_OBSTACLE_3] = OBJ_OBSTACLE_3_FRAME;
		iFramesObstacles[OBJ_OBSTACLE_4] = OBJ_OBSTACLE_4_FRAME;
		iSpeedsObstacles = OBJ_OBSTACLE_SPEEDS;
		
		pSprObstacle = new Sprite[OBJ_OBSTACLE_COUNT];
		for (int i = 0; i < OBJ_OBSTACLE_ANIMATED_COUNT; i++)
		{			
			// ext_4.png gets two frames to match OBJ_OBSTACLE_4_FRAME, which uses only 0 and 1;
			// ext_1 to ext_3 get three.
			if (i == 3)
			{
				pSprObstacle[i] = new Sprite(createImage("/ext_" + (i + 1) + ".png"), 2, 1);
			}	
			else
			{
				pSprObstacle[i] = new Sprite(createImage("/ext_" + (i + 1) + ".png"), 3, 1);
			}					
		}
		pSprObstacle[OBJ_OBSTACLE_5]  = new Sprite(createImage("/ext_10.png"), 1, 1);
		pSprObstacle[OBJ_OBSTACLE_6]  = new Sprite(createImage("/ext_7.png"), 1, 1);
	}

	
	public static void loadObstaclesHard()
	{		
		pSprObstacleHard = new Sprite(createImage("/ext_11_UP.png"), 4, 1);
	}
	
		
	public static void loadAndSetLevelsBooleans()
	{
		// Each call allocates fresh rows, so earlier flags are lost; in every level only object 0
		// starts true.
		aBooleanLevels[LEVEL1] = new boolean[LEVEL1_OBJ_COUNT];
		aBooleanLevels[LEVEL2] = new boolean[LEVEL2_OBJ_COUNT];
		aBooleanLevels[LEVEL3] = new boolean[LEVEL3_OBJ_COUNT];
		aBooleanLevels[LEVEL4] = new boolean[LEVEL4_OBJ_COUNT];
		
		for (int i = 0; i < LEVEL1_OBJ_COUNT; i++)
		{	
			if(i == 0)
			{
				aBooleanLevels[LEVEL1][i] = true; 
			}
			else
			{
				aBooleanLevels[LEVEL1][i] = false; 
			} 
		}
		
		for (int i = 0; i < LEVEL2_OBJ_COUNT; i++)
		{	
			if(i == 0)
			{
				aBooleanLevels[LEVEL2][i] = true; 
			}
			else
			{
				aBooleanLevels[LEVEL2][i] = false; 
			} 
		}
		
		for (int i = 0; i < LEVEL3_OBJ_COUNT; i++)
		{			
			if(i == 0)
			{
				aBooleanLevels[LEVEL3][i] = true; 
			}
			else
			{
				aBooleanLevels[LEVEL3][i] = false; 
			}
		}
		
		aBooleanLevels[LEVEL4][0] = true; 
		aBooleanLevels[LEVEL4][1] = false; 
		aBooleanLevels[LEVEL4][2] = false; 
		aBooleanLevels[LEVEL4][3] = false; 
		aBooleanLevels[LEVEL4][4] = false; 
		aBooleanLevels[LEVEL4][5] = false; 
		aBooleanLevels[LEVEL4][6] = false; 
		aBooleanLevels[LEVEL4][7] = false; 
		
	}
	
	
	
	
	//LEVEL RESOURCES
	public static void loadCommonGameResources()	
	{
		pImgBarier = createImage("/ohradka.png");
		// A new array, so both tutorial steps start false on every load.
		tutorialSteps = new boolean[TUTORIAL_STEPS];
		pSprTutArrow = new Sprite(createImage("/sipka.png"), 1, 1);
		pImgQuestion = createImage("/otaznik.png");		
		pImgTransparency = createImage("/back_dark_transparent.png");		
		pSprMoveBack = new Sprite(createImage("/status_sipSPR.png"), 2, 1);		
		pImgSelector = createImage("/selector.png");
		
		// The outer arrays must be allocated before loadAndSetLevelsBooleans and the level loaders
		// index into them; otherwise those calls throw NullPointerException.
		pSprLevelObj = new Sprite [LEVELS][];
		aBooleanLevels = new boolean[LEVELS][];
		
		iFrames = new int[LEVELS][][];
		iSpeeds = new int[LEVELS][];
		iFramesObstacles = new int[LEVELS][];
		// Replaced by loadObstaclesEasy with OBJ_OBSTACLE_SPEEDS a few lines below.
		iSpeedsObstacles = new int[LEVELS];
		
		pSprDecor = new Sprite(createImage("/lvl_ozdob_spr.png"), 3, 1);
		
		loadAndSetLevelsBooleans();
		
		loadLevel1Resources();
		loadLevel2Resources();
		loadLevel3Resources();
		loadLevel4Resources();		
 
		loadDiamants();  
		loadObstaclesEasy();
		loadObstaclesHard();
		
		pSprGround = new Sprite(createImage("/tiles.png"), 10, 4);
	} 
	

	
 	public static void releaseCommonGameResources()
	{
        DebugOutput.traceIn(100, "Resources", "releaseCommonGameResources()");
        
        DebugOutput.traceOut(100, "Resources", "releaseCommonGameResources()");
	}
 	
	public static void releaseLevel1Game()
	{
        DebugOutput.traceIn(100, "ScreenGame", "releaseLevel1Game()");
     	// Unlike releaseLevel2Game to releaseLevel4Game, this method has no null check, so it may
     	// run only while the level 1 sprites are loaded; iSpeeds[LEVEL1] is left set.
     	for (int i = 0; i < LEVEL1_OBJ_COUNT; i++)
		{	
     		DebugOutput.trace(100, "Resources", "releaseCommonGameResources():" + i);
     		pSprLevelObj[LEVEL1][i] = null;
		}
      	pSprLevelObj[LEVEL1] = null;
      	iFrames[LEVEL1] = null;
        DebugOutput.traceOut(100, "ScreenGame", "releaseLevel1Game()");
	}
	
	public static void releaseLevel2Game()
	{
		// A second call finds the row null and skips the loop, but pSprLevelObj and iFrames
		// themselves must still be allocated.
		if (pSprLevelObj[LEVEL2] != null) 
     	{
     		for (int i = 0; i < LEVEL2_OBJ_COUNT; i++)
			{	
     			pSprLevelObj[LEVEL2][i] = null;			
			}
     	}	
 		pSprLevelObj[LEVEL2] = null;
 		iFrames[LEVEL2] = null;
	}
	
	public static void releaseLevel3Game()
	{
		if (pSprLevelObj[LEVEL3] != null) 
     	{
     		for (int i = 0; i < LEVEL3_OBJ_COUNT; i++)
			{	
     			pSprLevelObj[LEVEL3][i] = null;			
			}     				
     	}		
 		pSprLevelObj[LEVEL3] = null;
 		iFrames[LEVEL3] = null;
	}	
	
	
	public static void releaseLevel4Game()
	{
		if (pSprLevelObj[LEVEL4] != null) 
     	{
     		for (int i = 0; i < LEVEL4_OBJ_COUNT; i++)
			{	
     			pSprLevelObj[LEVEL4][i] = null;			
			}     				
     	}		
 		pSprLevelObj[LEVEL4] = null;
 		iFrames[LEVEL4] = null;
	}	
	
	

	public static void releaseDiamand()
	{
		// Requires pSprDiam to be loaded; afterwards loadDiamants must run again before diamonds
		// can be drawn.
		pSprDiam[0]  = null;
		pSprDiam[1]  = null;
		pSprDiam[2] = null;
		pSprDiam[3]  = null;
		pSprDiam[4]  = null;
		pSprDiam[5]  = null;
		
		
		pSprDiam = null;
	}
	
	
	public static void releaseObstacleEasy()
	{
		// Nulls slots 0 to OBJ_OBSTACLE_ANIMATED_COUNT and then drops the whole array, so
		// loadObstaclesEasy must run again before obstacles can be drawn.
		for (int i = 0; i < OBJ_OBSTACLE_ANIMATED_COUNT + 1; i++)
		{			
			pSprObstacle[i] = null;
		}
		pSprObstacle = null;		
	}
	
	public static void releaseObstacleHard()
	{
		pSprObstacleHard = null;
	}

	
	
	//GAME RESOURCES SETS 
	public static void loadSetGameResources()
	{
		releaseSetGameResources();
	}
	
	public static void releaseSetGameResources()
	{
		pImgLayerBottom = null;
		pImgLayerMiddle = null;
		pImgLayerTop = null;
	}
	

	public static void paintLeftButtonBack(Graphics g)
	{
		// Draws the tiled background behind the left corner icon at the Bck position, xCountBck by
		// yCountBck tiles.
		paintSpriteLayer(g, pSprScoreBackground, iLeftButtonXBck, iLeftButtonYBck, xCountBck, yCountBck);
	}
	
	public static void paintRightButtonBack(Graphics g)
	{
		paintSpriteLayer(g, pSprScoreBackground, iRightButtonXBck, iRightButtonYBck, xCountBck, yCountBck);
	}

	public static void paintLeftButton(Graphics g, String strCaption)
	{
		// Example: a 320-wide screen gives 320 / 5 * 2 = 128 px; the division comes first, so 322
		// also gives 128. A caption 60 px wide is then centred at x = 34.
		int iW = iScreenW / 5 * 2;
		int iH = Texts.getFontHeight();
		
		int iX = 0;
		int iY = iScreenH - iH;
		
			
		g.setColor(255); 
		g.fillRect(iX, iY, iW, iH);
		
		int iTextW = Texts.getTextWidth(strCaption);
		int iDspX = (iW - iTextW) / 2;
		
		Texts.drawTextAtPos(g, iX + iDspX, iY, strCaption);
	}

	public static boolean pressedLeftButton(int iPointerX, int iPointerY)
	{
		boolean bPressed = false;
		System.out.println("pressedLeftButton?");
		// The hit area is the bottom-left corner, the icon sprite's width plus 50 across and its
		// height plus 50 up, with both edges inclusive; for example, a 40x40 icon on a 480-high
		// screen accepts y >= 390 and x <= 90.
		int offset = 50;
		
		int iW = pSprMenuButtons.getWidth() + offset;
		int iH = pSprMenuButtons.getHeight() + offset;
		
		int iY = iScreenH - iH;
		
		if (iPointerY >= iY)
		{
			if (iPointerX <= iW)
			{
				System.out.println("YES");
				bPressed = true;
			}
			
		}
		return(bPressed);
	}
	
	public static void prepareAchievemntsLine(int pavilon)
	{

		// Needs prepareAchievemnts to have set the texts and textAchevementsWidthMax; the list is
		// cleared first so that repeated calls do not append.
		vecAchievLines.removeAllElements(); 
		String strText;		
		
		for(int i = 0; i < 4; i++)
		{
			prepareMultiLineDescriptionText(pStringAchievements[pavilon][i], textAchevementsWidthMax);			
			// Multi-line wraps are copied whole; showAchievements reads pairs at 2i and 2i+1, so
			// rows line up only while each text wraps to at most two lines.
			if(vecMultipleLinesDescription.size() > 1)
			{

				for(int j = 0; j < vecMultipleLinesDescription.size(); j++)
				{
					strText = (String)vecMultipleLinesDescription.elementAt(j);
					vecAchievLines.addElement(strText);	
				}
			}
			else
			{
				// a single line gets a blank second line so every achievement takes two lines
				strText = (String)vecMultipleLinesDescription.elementAt(0);
				vecAchievLines.addElement(strText);
				vecAchievLines.addElement(" ");	
			}
				
		}
	
	}
	
	public static void showAchievements(Graphics g, int yShift, int pavilon)
	{
		// Call after prepareAchievemntsLine for the same pavilon; yShift is added to every y drawn
		// here.
		int yPos = iPosYAchievemntText;
		int yPosIcon = iPosYAchievemntIconBck;
		int hIcon = yCountBck*pSprScoreBackground.getHeight();
		
		for(int i = 0; i < vecAchievLines.size(); i++)
		{
			DebugOutput.trace(100, "ScreenMenu", "size of multipliline:" + ((String)vecAchievLines.elementAt(i)));
		}
		
		
		for(int i = 0; i < 4; i++)
		{
			// On screens 128 wide or less, the second line sits two thirds of a font height below
			// the first instead of a full height, for example 8 px instead of 12 with a 12 px
			// font; when such a screen is also at most 128 high, the first two rows move down half
			// a font height.
			if(iScreenW <= 128)
			{ 				
				if(i == 0 || i == 1)
				{
					if (iScreenH > 128)
					{
						TextsDescription.drawTextAtPos(g, iPosXAchievemntText, yPos + yShift, (String)vecAchievLines.elementAt(i*2));
						TextsDescription.drawTextAtPos(g, iPosXAchievemntText, yPos + (TextsDescription.getFontHeight() * 2/3) + yShift, (String)vecAchievLines.elementAt((i*2)+1));
					}
					else
					{
						TextsDescription.drawTextAtPos(g, iPosXAchievemntText, yPos + (TextsDescription.getFontHeight() >> 1) + yShift, (String)vecAchievLines.elementAt(i*2));
						TextsDescription.drawTextAtPos(g, iPosXAchievemntText, yPos + (TextsDescription.getFontHeight() * 2/3) + (TextsDescription.getFontHeight() >> 1) + yShift, (String)vecAchievLines.elementAt((i*2)+1));						
					}					
				}
				else
				{
					TextsDescription.drawTextAtPos(g, iPosXAchievemntText, yPos + yShift, (String)vecAchievLines.elementAt(i*2));
					TextsDescription.drawTextAtPos(g, iPosXAchievemntText, yPos + (TextsDescription.getFontHeight() * 2/3) + yShift, (String)vecAchievLines.elementAt((i*2)+1));
				}
			}
			else 
			{
				TextsDescription.drawTextAtPos(g, iPosXAchievemntText, yPos + yShift, (String)vecAchievLines.elementAt(i*2));
				TextsDescription.drawTextAtPos(g, iPosXAchievemntText, yPos + TextsDescription.getFontHeight() + yShift, (String)vecAchievLines.elementAt((i*2)+1));					
			}

			// Text rows and icon boxes advance by separate steps computed in prepareAchievemnts,
			// so each column spreads evenly over the table.
			yPos += (textAchievementsHeightItem + yGapAchievemntsText);
			
		
			paintSpriteLayer(g, pSprScoreBackground, iPosXAchievemntIconBck, yPosIcon + yShift, xCountBck, yCountBck);
			// The tick or cross comes from Profile.bAchievements, not from pAchievementsBoolean.
			if(Profile.bAchievements[pavilon][i])
			{
				paintSprite(g, pSprMenuButtons, BUTTON_OK, iPosXAchievemntIconBck + iXAchievemntIconShift, iYAchievemntIconShift + yPosIcon + yShift);
			}
			else
			{
				paintSprite(g, pSprMenuButtons, BUTTON_FALSE, iPosXAchievemntIconBck + iXAchievemntIconShift, iYAchievemntIconShift + yPosIcon + yShift);
			}
			yPosIcon += (yGapAchievemntsIcon + hIcon);
		}
	}	
	
	
	
	public static void paintRightButton(Graphics g, String strCaption)
	{
		int iW = iScreenW / 5 * 2;
		int iH = Texts.getFontHeight();
		
		// Same size as the left caption button but aligned to the right edge; for example, x = 320
		// - 128 = 192.
		int iX = iScreenW - iW;
		int iY = iScreenH - iH;
		
			
		g.setColor(255); 
		g.fillRect(iX, iY, iW, iH);
		
		int iTextW = Texts.getTextWidth(strCaption);
		int iDspX = (iW - iTextW) / 2;
		
		Texts.drawTextAtPos(g, iX + iDspX, iY, strCaption);
	}

	
	public static void prepareInstruction()
	{
	    int iLineItemH = TextsDescription.getFontHeight();
	    int iSize = vecMultipleLinesDescription.size();
	    // The centring offset (h*(n+2) - n*h)/2 always equals one line height h, so the result is
	    // iMenuUpTableY plus the up-table height plus one line, whatever the line count; needs
	    // prepareTable first.
	    int iHeightInstr = iLineItemH * (iSize + 2);
	    
	    iPosYInstr = iMenuUpTableY + pImgUpTable.getHeight();
	    iPosXInstr = 0;
	    
	    iPosYInstr += (iHeightInstr - (iSize * iLineItemH)) / 2;
	}	
	
	public static void prepareTable()
	{
		// Needs prepareRightAndLeftButtons first for iRightButtonY. Example: 240x320 screen, 32 px
		// tiles, 40 px buttons: iRightButtonY 275 gives 8 rows, (240 - 10) / 32 gives 7 columns, x
		// = (240 - 224) >> 1 = 8 and y = (320 - 40 - 256) >> 1 = 12.
		int w = pSprMenuTable.getWidth();
	    int h = pSprMenuTable.getHeight();
	    hCountMenuTable = iRightButtonY / h;
	    // Screens under 320 high get one extra tile row, and screens 128 wide or less get one
	    // extra column.
	    if (iScreenH < 320)
	    {
	    	hCountMenuTable += 1;
	    }
	    wCountMenuTable = (iScreenW - (BUTTON_OFFSET << 1)) / w;    
	    if(iScreenW <= 128)
	    {
	    	wCountMenuTable++;
	    }

	    iMenuTableX = (iScreenW - (wCountMenuTable*w)) >> 1;
	    iMenuTableY = (iScreenH - pSprMenuButtons.getHeight() - (hCountMenuTable*h)) >> 1;
	    
	    iMenuUpTableX = (iScreenW - pImgUpTable.getWidth()) >> 1;
	    iMenuUpTableY = iMenuTableY - UP_TABLE_OFFSET;
	    
	    iPosXUpTable = (iScreenW - pImgUpTable.getWidth()) >> 1;
	    iPosYUpTable = iMenuTableY - UP_TABLE_OFFSET;
	    // Only iPosYUpTable is clamped at -2; iMenuUpTableY, which paintMenuTableBackground draws
	    // at, can go lower.
	    if(iPosYUpTable < -2)
	    {
	    	iPosYUpTable = -2;
	    }	   
	}
	
	
	
	public static boolean pressedTable(int iPointerX, int iPointerY)
	{
		// Any touch at or below the tutorial table's top counts; x is not checked.
		return(iPointerY >= Game.iPosYTutorialTable);
	}
	
	public static void prepareAchievemnts()
	{			
		pStringAchievements[0][0] = TextsDescription.getString(TextsDescription.ID_ACHIEV_1_LEVEL_1);
		pStringAchievements[0][1] = TextsDescription.getString(TextsDescription.ID_ACHIEV_1_LEVEL_2);
		pStringAchievements[0][2] = TextsDescription.getString(TextsDescription.ID_ACHIEV_1_LEVEL_3);
		pStringAchievements[0][3] = TextsDescription.getString(TextsDescription.ID_ACHIEV_1_LEVEL_4);

		pStringAchievements[1][0] = TextsDescription.getString(TextsDescription.ID_ACHIEV_2_LEVEL_1);
		pStringAchievements[1][1] = TextsDescription.getString(TextsDescription.ID_ACHIEV_2_LEVEL_2);
		pStringAchievements[1][2] = TextsDescription.getString(TextsDescription.ID_ACHIEV_1_LEVEL_3);
		pStringAchievements[1][3] = TextsDescription.getString(TextsDescription.ID_ACHIEV_1_LEVEL_4);

		pStringAchievements[2][0] = TextsDescription.getString(TextsDescription.ID_ACHIEV_3_LEVEL_1);
		pStringAchievements[2][1] = TextsDescription.getString(TextsDescription.ID_ACHIEV_3_LEVEL_2);
		pStringAchievements[2][2] = TextsDescription.getString(TextsDescription.ID_ACHIEV_1_LEVEL_3);
		pStringAchievements[2][3] = TextsDescription.getString(TextsDescription.ID_ACHIEV_1_LEVEL_4);
		
		pStringAchievements[3][0] = TextsDescription.getString(TextsDescription.ID_ACHIEV_4_LEVEL_1);
		pStringAchievements[3][1] = TextsDescription.getString(TextsDescription.ID_ACHIEV_4_LEVEL_2);
		pStringAchievements[3][2] = TextsDescription.getString(TextsDescription.ID_ACHIEV_1_LEVEL_3);
		pStringAchievements[3][3] = TextsDescription.getString(TextsDescription.ID_ACHIEV_1_LEVEL_4);		
	
		
		
		// Needs prepareTable and prepareRightAndLeftButtons first. Each item is two font lines,
		// and five equal gaps share the leftover height; e.g. table 256 high, up-table 30, font
		// 12: items 24, text 96, gap (256 - 30 - 96) / 5 = 26. Content taller than the table makes
		// the gap negative.
		int tabHeight = pSprMenuTable.getHeight()*hCountMenuTable;
		int tabWidth = pSprMenuTable.getWidth()*wCountMenuTable;
		textAchievementsHeightItem = TextsDescription.getFontHeight()*2;
		int textHeight = textAchievementsHeightItem * 4;
		
		yGapAchievemntsText = (tabHeight - pImgUpTable.getHeight() - textHeight)/5;
		iPosYAchievemntText = iMenuTableY + pImgUpTable.getHeight() + yGapAchievemntsText - UP_TABLE_OFFSET;
		
		
		xGapAchievemnts = pSprMenuButtons.getWidth() >> 1;
		// Text may use the table width minus two and a half icon widths, which leaves room for the
		// margins and the icon box on the right.
		textAchevementsWidthMax = tabWidth - (pSprMenuButtons.getWidth() * 5/2);
		
		iPosXAchievemntText = iMenuTableX + xGapAchievemnts ;
		// Keeps the text at least one pixel in from the left edge when the table starts at or left
		// of x = 0.
		if(iPosXAchievemntText <= 0)
			iPosXAchievemntText = 1;		
		
		int widthIconBck = xCountBck*pSprScoreBackground.getWidth();
		int heightIconBck = yCountBck*pSprScoreBackground.getHeight();
		
		yGapAchievemntsIcon = (tabHeight - pImgUpTable.getHeight() - heightIconBck*4)/5; 

		// Icon boxes are right-aligned one xGapAchievemnts in from the table's right edge, and the
		// two shifts centre the OK or FALSE icon inside each box.
		iPosXAchievemntIconBck = iMenuTableX + tabWidth - widthIconBck - xGapAchievemnts;
		iPosYAchievemntIconBck = iMenuTableY + pImgUpTable.getHeight() + yGapAchievemntsIcon - UP_TABLE_OFFSET;
		
		iXAchievemntIconShift = (widthIconBck - pSprMenuButtons.getWidth()) >> 1;
		iYAchievemntIconShift = (heightIconBck - pSprMenuButtons.getHeight()) >> 1;		
	}
	
	
	public static void paintSprite(Graphics g, Sprite spr, int iFrame, int x, int y)
	{
		// Frame and position stay set on the shared Sprite after painting; flips set by
		// paintSpriteWithRotation are not reset here and carry over.
		spr.setFrame(iFrame);
		
		spr.setPosition(x, y);
		
		spr.paint(g);
	}	
	
	public static void paintSpriteWithRotation(Graphics g, Sprite spr, int iFrame, int x, int y, boolean horizontal, boolean vertical)
	{
		spr.setFrame(iFrame);
		
		spr.setPosition(x, y);
		spr.setVerticalFlip(horizontal);
		spr.setHorizontalFlip(vertical);
		spr.paint(g);
	}	
	
	public static void paintSpriteLayer(Graphics g, Sprite spr, int x, int y, int iColumn, int iRows)
	{
		// Draws a nine-patch from a 3x3-frame sprite: row 0 uses frames 0 to 2, the last row 6 to
		// 8, and the others 3 to 5. Example: 3 columns by 2 rows paints frames 0, 1, 2 and then 6,
		// 7, 8. With one row only the top pieces are drawn, because i == 0 is tested first.
		for(int i = 0; i < iRows; i++)
		{
			if(i == 0)
			{
				paintLongSprite(g, spr, x, y, iColumn, 0);
			}
			else if(i == iRows - 1)
			{	
				paintLongSprite(g, spr, x, y, iColumn, 6);
			}
			else
			{
				 paintLongSprite(g, spr, x, y, iColumn, 3);		
			}
			// y is a parameter copy, so the caller's position is unchanged.
			y += spr.getHeight();
		}
	}
	
	public static void paintLongSprite(Graphics g, Sprite spr, int x, int y, int Count, int StartLayer)
	{
		// Count 1 draws only the left piece, StartLayer; Count 0 draws nothing.
		for(int j = 0; j < Count; j++)
		{
			if(j == 0)
			{
				paintSprite(g, spr, StartLayer, x, y);
			}
			else if(j == Count - 1)
			{	
				paintSprite(g, spr, StartLayer + 2, x, y);
			}
			else
			{
				 paintSprite(g, spr, StartLayer + 1, x, y);		
			}
			x += spr.getWidth();
		}		
	}
	
	
	public static void paintMenuTableBackground(Graphics g, int shift)
	{
		int actPositionY = iMenuTableY; 
		// While opening, the table slides down from fully above its rest position by shift; once
		// the computed y passes iMenuTableY, the state goes to idle and the table is drawn at
		// rest. Example: table 256 high and iMenuTableY 12: shift 200 gives -56, while shift 270
		// gives 14, which snaps to 12.
		if(MenuAnimation.iState == MenuAnimation.MSTATE_OPENING)
		{
			actPositionY = -hCountMenuTable*pSprMenuTable.getHeight() + shift;
		}
		// While closing, the y is iMenuTableY - shift, which for shift >= 0 never passes the rest
		// position, so this path does not set idle.
		if(MenuAnimation.iState == MenuAnimation.MSTATE_CLOSING)
		{
			actPositionY = iMenuTableY - shift;
		}
		
		if(iMenuTableY >= actPositionY)
		{				
			paintSpriteLayer(g, pSprMenuTable, iMenuTableX, actPositionY, wCountMenuTable, hCountMenuTable);
		}
		else
		{
			MenuAnimation.iState = MenuAnimation.MSTATE_IDLE;
			paintSpriteLayer(g, pSprMenuTable, iMenuTableX, iMenuTableY, wCountMenuTable, hCountMenuTable);
		}
		// The up-table is always drawn at its rest position, whatever the animation state.
		pImgUpTable.drawAtPoint(g, iMenuUpTableX, iMenuUpTableY);		
	}
	
	
	public static void prepareRightAndLeftButtons()
	{
		int width = pSprMenuButtons.getWidth();
		int height = pSprMenuButtons.getHeight();
		// Enough background tiles to cover the icon, plus one; e.g. a 40 px icon over 16 px tiles
		// needs 40 / 16 + 1 = 3 tiles, 48 px, and xOff = (48 - 40) >> 1 = 4 centres it.
		xCountBck = pSprMenuButtons.getWidth()/pSprScoreBackground.getWidth() + 1;
		yCountBck = pSprMenuButtons.getHeight()/pSprScoreBackground.getHeight() + 1;
		
		int xOff = (pSprScoreBackground.getWidth()*xCountBck - pSprMenuButtons.getWidth()) >> 1;
		int yOff = (pSprScoreBackground.getHeight()*yCountBck - pSprMenuButtons.getHeight()) >> 1;
		
	    // Icons sit BUTTON_OFFSET in from the bottom corners, and both share one y.
	    iRightButtonX = iScreenW - width - BUTTON_OFFSET;
	    iRightButtonY = iScreenH - height - BUTTON_OFFSET;
	    
	    iLeftButtonX = 0 + BUTTON_OFFSET;
	    iLeftButtonY = iRightButtonY;
	    
	    iRightButtonXBck = iRightButtonX - xOff;
	    iLeftButtonXBck = iLeftButtonX - xOff;
	    iRightButtonYBck = iRightButtonY - yOff;
	    iLeftButtonYBck = iLeftButtonY - yOff;
	    	    
	}
	
	public static void paintRightButton(Graphics g, int ibutSprite)
	{
		// ibutSprite is a BUTTON_ frame index into pSprMenuButtons.
		paintSprite(g, pSprMenuButtons, ibutSprite, iRightButtonX, iRightButtonY);
	}
	
	public static void paintLeftButton(Graphics g, int ibutSprite)
	{
		paintSprite(g, pSprMenuButtons, ibutSprite, iLeftButtonX, iLeftButtonY);
	}
	
	public static boolean pressedRightButton(int iPointerX, int iPointerY)
	{
		boolean bPressed = false;
		System.out.println("pressedRightButton?");
		// The hit area is the bottom-right corner, sized from pSprArrows plus 20 rather than from
		// the icons sprite; e.g. 30 px arrows on a 320x480 screen accept x >= 270 and y >= 430.
		int offset = 20;
		
		int iW = pSprArrows.getWidth() + offset;
		int iH = pSprArrows.getHeight() + offset;
		
		int iX = iScreenW - iW;
		int iY = iScreenH - iH;
				
		if (iPointerY >= iY)
		{
			if (iPointerX >= iX)
			{
				System.out.println("YES");
				bPressed = true;
			}
			
		}
		return(bPressed);
	}
	
	public static void prepareMultiLineText(String strText)
	{
	   
	    
	    int iPageWidth;
	    
	    // The wrap width is three fifths of the screen; for example, 240 - 96 = 144 on a 240-wide
	    // screen.
	    iPageWidth = iScreenW - ((iScreenW * 2) / 5);
	    
	    Resources.vecMultipleLines = Texts.separateText(strText, iPageWidth);
	}	
	
	public static void prepareMultiLineTitleText(String strText)
	{
	   
	    
	    int iPageWidth;
	    
	    iPageWidth = iScreenW - ((iScreenW * 2) / 5);
	    
	    // Writes the same vecMultipleLines as prepareMultiLineText, so whichever call runs later
	    // wins.
	    Resources.vecMultipleLines = Texts.separateText(strText, iPageWidth);
	}
	
	public static void prepareMultiLineDescriptionText(String strText)
	{
	   
	    
	    int iPageWidth;
	    
	    iPageWidth = iScreenW - ((iScreenW * 2) / 5);
	    
	    // Uses the description font's wrapping and fills vecMultipleLinesDescription instead.
	    Resources.vecMultipleLinesDescription = TextsDescription.separateText(strText, iPageWidth);
	}
	
	public static void prepareMultiLineDescriptionText(String strText, int width)
	{
	    // Wraps to a width the caller chooses; prepareAchievemntsLine passes
	    // textAchevementsWidthMax.
	    Resources.vecMultipleLinesDescription = TextsDescription.separateText(strText, width);
	}
	
	public static void paintMultilineTextInTable(Graphics g)
	{
	    String strText;
	    int i;
	    int iPosX;
	    int iPosY;
	    int iLineItemH = TextsDescription.getFontHeight();
	    int iSize = vecMultipleLinesDescription.size();
	    int iHeight = iLineItemH * (iSize + 2);
	   
	    int iMarginX = iScreenW / 10;
	    int iItemW;
	    
	    // The block is n + 2 lines centred on screen, and the extra offset equals one line, so the
	    // first line starts at (H - h*(n+2))/2 + h; e.g. H 320, 12 px lines, 3 lines: 130 + 12 =
	    // 142.
	    iPosY = (iScreenH - iHeight) / 2;
	    int iBottom = iPosY + iHeight;
	    
	    iPosY += (iHeight - (iSize * iLineItemH)) / 2;
	    for (i = 0; i < iSize; i++)
	    {
	        strText = (String)vecMultipleLines.elementAt(i);
	        iItemW = Texts.getTextWidth(strText); 
	        // Each line is centred on its own width.
	        iPosX = (iScreenW - iItemW) / 2;
	        
	        Texts.drawTextAtPos(g, iPosX, iPosY, strText);
	        
	        iPosY += iLineItemH;	            
	    }
	}
		
}
