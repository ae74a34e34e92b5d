package sk.minotra.game;

import simple.debug.DebugOutput;
import simple.video.Graphics;
import simple.video.Image;

import sk.minotra.tt.MyApplication;
import sk.minotra.tt.Resources;
import sk.minotra.tt.TextsDescription;
import sk.minotra.util.Rectangle;

public class Game
{
    public static final int ACHIEVEMNTS_BLINK = 10;

	public static final int MODE_TUTORIAL = 1;
	
	public static final int MODE_PLAY = 0;
	
	public static final int MODE_PLAY_TUTORIAL = 2;
	
	public static final int BE_USED = 10;
	
	public static final int FINISH_MOVEMENT_SPEED = 8;
	
	/**
	 * Both markers are negative so they cannot be mistaken for a cell index from 0 to 35.
	 */
	public static final int IS_EASY_OBSTACLE= -2;
	
	public static final int NO_EASY_OBSTACLE = -1;
	
	public static final int SHAKE_SHIFT = 2;
	
	/**
	 * Twice SHAKE_SHIFT.
	 */
	public static final int DOUBLE_SHAKE_SHIFT = 4;

	public static final int FULL_PLAY_AREA = 36;
	
	public static final int SMALL_PLAY_AREA = 16;
	
	public static final int LONG_TEXT_WIDTH = 3;
	
	public static final int SHORT_TEXT_WIDTH = 2;
	
	public static final int SCORE_BASE = 10;
	
	public static final int GAME_FREE_SPACE = 34;
	
    public static final int GAME_LEVEL_1 = 0;
    
    public static final int GAME_LEVEL_2 = 1;
    
    public static final int GAME_LEVEL_3 = 2;
    
    public static final int GAME_LEVEL_4 = 3;
    
    public static final int MODE_PLAY_TUTORIAL_2 = 4;
    
    public static final int MODE_PLAY_TUTORIAL_3 = 5;
    
    public static final int MODE_PLAY_TUTORIAL_4 = 6;
    
    public static final int MODE_PLAY_TUTORIAL_5 = 7;
    
    public static final int MODE_PLAY_TUTORIAL_6 = 8;
    
    public static final int MODE_PLAY_TUTORIAL_MOVE_BACK = 9;
    
    public static final int MODE_PLAY_TUTORIAL_SPACE = 10;
    
    public static final int MODE_GAME_OVER = 11;
    
    public static final int MODE_CHANGE_HARD_OBSTACLE = 12;
    
    public static final int MODE_PLAY_TUTORIAL_WILD_CARD = 13;
    
    public static final int MODE_PLAY_TUTORIAL_ATTEN = 14;
    
    public static final int MODE_PLAY_TUTORIAL_LAKE = 15;
    
    public static final int MODE_PLAY_TUTORIAL_THIEF = 16;
    
    public static final int MODE_PLAY_NOT_OVER_SACK = 17;
    
    public static final int MODE_PLAY_NOT_OVER_SPACE = 18;
    
    public static final int MODE_PLAY_TUTORIAL_COINBAG = 19;
    
    public static final int MODE_PLAY_TUTORIAL_THIEF_BLINK = 20;

    /**
     * One more than the highest mode value (20), so it counts modes 0 to 20.
     */
    public static final int ALL_TUTORIAL_MODES = 21;
    
    public static final int TUT_ARROW_MOVE = 4;
    
    public static final int GAME_LEVEL_1_BCK_ARROUND = 13;
    
    public static final int GAME_LEVEL_1_BCK_DOWN_31 = 14;
    
    public static final int GAME_LEVEL_1_BCK_DOWN_32_33 = 15;
    
    public static final int GAME_LEVEL_1_BCK_DOWN_34 = 16;
    
    public static final int GAME_LEVEL_1_BCK_MIDDLE_25_28 = 17;
    
    public static final int GAME_LEVEL_1_BCK_MIDDLE_18_23= 18;
    
    public static final int GAME_LEVEL_1_BCK_MIDDLE_12_17 = 19;
    
    /**
     * Shares the value 20 with GAME_LEVEL_1_BCK_MIDDLE_7_10.
     */
    public static final int GAME_LEVEL_1_BCK_NOT_USED = 20;
    
    public static final int GAME_LEVEL_1_BCK_MIDDLE_7_10= 20;
    
    public static final int GAME_LEVEL_1_BCK_MIDDLE_UP = 21;
    
    public static final int GAME_LEVEL_1_BCK_MIDDLE_DOWN = 22;
    
    public static final int GAME_LEVEL_1_BCK_UP_2_3 = 23;
    
    public static final int GAME_LEVEL_1_BCK_NONE = 24;
    
    public static final int GAME_LEVEL_3_BCK_ARROUND_1 = 25;
    
    public static final int GAME_LEVEL_3_BCK_ARROUND_2 = 26;
    
    public static final int GAME_LEVEL_3_BCK_NONE = 27;
    
    public static final int GAME_LEVEL_3_BCK_NOT_USED_1 = 28;
    
    public static final int GAME_LEVEL_3_BCK_NOT_USED_2 = 29;
    
    public static final int GAME_LEVEL_4_BCK_ARROUND = 30;
    
    public static final int GAME_LEVEL_4_BCK_USED_1 = 31;
    
    public static final int GAME_LEVEL_4_BCK_USED_2 = 32;
    
    public static final int GAME_LEVEL_4_BCK_NONE = 33;
    
    /**
     * Level 2 background frame numbers. The digits in each name match cell indices under the same
     * row*6+column reading, and the values are not in declaration order.
     */
    public static final int GAME_LEVEL_2_BCK_0_5= 7;
    
    public static final int GAME_LEVEL_2_BCK_1_4 = 8;
    
    public static final int GAME_LEVEL_2_BCK_2_3 = 9;
    
    public static final int GAME_LEVEL_2_BCK_7_10 = 35;
    
    public static final int GAME_LEVEL_2_BCK_8_9 = 10;
    
    public static final int GAME_LEVEL_2_BCK_26_27 = 11;
    
    public static final int GAME_LEVEL_2_BCK_NONE = 12;
    
    public static final int GAME_LEVEL_2_BCK_25_28 = 2;
    
    public static final int GAME_LEVEL_2_BCK_30_35 = 4;
    
    public static final int GAME_LEVEL_2_BCK_13_16_19_22 = 3;
    
    public static final int GAME_LEVEL_2_BCK_12_17_24_29 = 5;
    
    public static final int GAME_LEVEL_2_BCK_6_11_18_23 = 6;
        
    public static final int GAME_LEVEL_2_BCK_ARROUND_1 = 0;
    
    public static final int GAME_LEVEL_2_BCK_ARROUND_2 = 1;
    
    /**
     * Level 4 edge and corner frames reuse values 14 and 15, also used by level 1 constants, so a
     * frame number has to be read together with the level.
     */
    public static final int GAME_LEVEL_4_BCK_EDGES = 14;
    
    public static final int GAME_LEVEL_4_BCK_CORNERS = 15;
    
    /**
     * V and H are separate bits and VH is their union: 1|2 = 3.
     */
    public static final int ROTATION_NULL = 0;
    
    public static final int ROTATION_V = 1;
           
    public static final int ROTATION_H = 2;
    
    public static final int ROTATION_VH = 3;
            
    public static final int SMALL_PLAYGROUND_COUNT = 4;
    
    public static final int FULL_PLAYGROUND_COUNT = 6;  
    
    public static final int MIN_GAME_START_PLACE_BIG = 4;
    
    public static final int MIN_GAME_START_PLACE_SMALL = 2;
    
    public static final int MAX_GAME_START_PLACE_BIG = 10;
    
    public static final int MAX_GAME_START_PLACE_SMALL = 4;
    
    /**
     * This tutorial mode is numbered 3, between MODE_PLAY_TUTORIAL (2) and MODE_PLAY_TUTORIAL_2
     * (4).
     */
    public static final int MODE_PLAY_TUTORIAL_1 = 3;
    
    /**
     * Set by resetShowAnimation to the start value of the table slide, which iTableAnimation
     * counts down from.
     */
    public static int TABLE_ANIMATION = 0;
    
    public static Rectangle[][] rectInactive = null;
    
    public static boolean bGetMaxAnimal = false;
    
    public static boolean bGetMysticAnimal = false;
    
    public static int playerScore = 0;
    
    public static boolean showFinishLevelTable = false;
    
    public static boolean showMysticAnimal = false;
    
    public static boolean showGameOverTable = false;
    
    public static boolean showAchievemntsPopUp = false;   
    
    public static int offsetH = 0;
    
    public static int offsetW = 0;
    
    public static int startX = 0;
    
    public static int startY = 0;
    
    public static int counterH = 0;
    
    public static int counterW = 0;
    
    public static int startPosition = 0;
    
    public static int freePosition = 0;
    
	public static boolean startPlay = false;
    
    public static int speedBlinking = 0;
    
    public static int saveActLev = 0;
    
    public static int saveActType = 0;
    
    public static int iActMoveBack = 0;
    
    public static int iActMoveBackCounter = 0;
    
    public static boolean bShiftObjToTriple = false;
    
    public static boolean bEasyObstacleGrupping = false;
    
    public static boolean bEasyObstacleGruppingTwo = false;
    
    public static boolean bEasyObsMove = false;
    
    public static String sMoveBackStat = null;
    
    public static int iMode = MODE_PLAY;
    
    public static boolean showNavigationButtons = false;
    
    public static int gameType = 0;
    
    public static int groundWidth = 0;
    
    public static int groundHeight = 0;
    
    public static int iLastPlace = 0;
    
    public static int iLastPlaceToAnim = 0;
    
    public static int iLastPlaceToAnimSec = 0;
    
    public static int tableXCount = 0;
    
    public static int tableYCount = 0;
    
    public static boolean bSackFind = false;
    
    public static MainObject[] playAreaBackSpace = null;
    
    public static MainObject objActualBackSpace = null;
    
    public static int[] iDirectionShaking = null;
    
    public static int[][] areaObjectType = null;
    
    public static int[][] rotationType = null;
    
    public static boolean bTesting = false;
    
    public static boolean bUsingDda = false;
    
    public static int startXdda = 0;
    
    public static int startYdda = 0;
    
    public static int startXhelp = 0;
    
    public static boolean bTutMove = false;
    
    public static boolean showHelp = false;
    
    public static MainObject helpObj = null;
    
    public static boolean trippleFunctionRunning = false;
    
    public static int iHide = 0;
    
    public static boolean hideScreen = false;
    
    public static int iPosYTutArrow = 0;
    
    public static int iPosYTutArrowStart = 0;
    
    public static int iPosYTutArrowOffset = 0;
    
    public static int iPosXTutArrow = 0;
    
    public static int tutTextID = 0;
    
    public static boolean bTutArrowFlip = false;
    
    public static boolean bInsertObjectToArea = false;
    
    public static int[] easyObsMove = null;
       
    public static Image backLayerImage = null;

    public static int helpBackGroundXPos = 0;
    
    public static int helpBackGroundYPos = 0;
    
    public static int helpBackCountH = 0;
    
    public static int helpBackCountW = 0;
    
    public static int helpXGap = 0;
    
    public static int iPosYTutorialText = 0;
    
    public static int iPosYTutorialTable = 0;
    
    public static int iAchievemShow = 0;
    
    public static int iAchievemStop = 0;
    
    public static boolean bBlinkPosition = false;
    
    /**
     * Cell indices into the 36-cell area. Read as row*6+column, 8 and 9 are the middle two cells
     * of the second row, so this level uses a centred block of 12 cells.
     */
    public static int[] playLevel1 = {8,9,13,14,15,16,19,20,21,22,26,27};
    
    public static int[] playLevel2 = {7,8,9,10,13,14,15,16,19,20,21,22,25,26,27,28};
    
    public static int[] playLevel3 = {2,3,7,8,9,10,12,13,14,15,16,17,18,19,20,21,22,23,25,26,27,28,32,33};
    
    /**
     * Every index from 0 to 35, so this level uses the whole area.
     */
    public static int[] playLevel4 = {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35};
    
    public static boolean bBlinkAchiev = false;
    
    public static int iPosXShiftSelector = 0;
    
    public static int iPosYShiftSelector = 0;
    
    public static int iPosXStatBack = 0;
    
    public static int iPosYStatBack = 0;
    
    public static int iPosXStatBackBig = 0;
    
    public static int iPosYStatBackBig = 0;
        
    public static int iPosXStatBackNumb = 0;
    
    public static int iPosYStatBackNumb = 0;
        
    public static int iPosXStatCoin = 0;
    
    public static int iPosYStatCoin = 0;
    
    public static int iPosXStatScore = 0;
    
    public static int iPosYStatScore = 0;
   
    public static int iPosXBarier = 0;
    
    public static int iPosYBarier = 0;
        
    public static int iPosXButtonArrow = 0; 
    
    public static int iPosYUpArrow = 0;
    
    public static int iPosYDownArrow = 0;

    public static int iTableAnimation = 0;
    
	public static int textOffsetY = 0;
	
	public static int[][] decorationObjectFrame = null;
	
	public static boolean[][] decorationUse = null;
	
	public static MainObject[] playArea = null;
	
	public static MainObject[] playAreaBefore = null;
	
	public static MainObject spaceObj = null;
	
	public static Animation[] playAnimation = null;
	
	public static Animation spaceAnimation = null;
	
	public static MainObject objActualMoveSave = null;
	
	public static int iNextMode = 0;
	
	/**
	 * Instance constant, so it cannot be used from the static painting methods.
	 */
	public final int SHAKING_SPEED = 3;
	
	public final int BLINKING_SPEED = 5;
	
	public int run = 0;
	
	public int runMoving = 0;
	
	public int easyObstacleInsides = 0;
		
	public int diaBestLevel = 0;

	public int diaBestType = 0;
	
	public int[] iMoveArea = null;
	
	public int iTripplePosition = 0;
	
	public int hardObstacleCounter = 0;
	
	public int easyObstacleCounter = 0;
	
	public int insadeObject = 0;
	
	public boolean findTripple = false;
	
	public boolean useEasyObstacle = false;
	
	public int obstacleCount =0;
	
	public int findEasyObstacle =0;
	
	public int insides=0;
	
	public int stepType=0;
	
	public int startedObstPoint=0;
	
	public boolean runTrippleAnimation = false;
	
	public static MainObject objActualMove = null;
	
	public int[] easyObstaclePlaces;
	
	public int[] easyObstacleAnimation;
	
	public int[] easyObstacleAnimationSec;
	
	int[] shifting;
	
	public int[] iMoveDoubleArea = null;
	
	public int iDoublePosition = 0;
	
	public boolean[][] bDoubleArea = null;
	
	public int speedShaking = 0;
	
	public int[] easyObstacleWays;
	
	int[] shiftingDirection;
	
	int speedTable = 2;
	
	int backSwither=0;
	
	int startSwitch=0;
	
	int startSwitchNotUsed=0;
	
	int backSwitherNotUsed=0;
	
	public int blinkCounter =0;
	
	public final int BLINK_SPEED =20;
	
    MyApplication pMyApplication = null;
    
    int[][] areaPossible;

	public MainObject botObjectBefore = null;
    
	public MainObject botObjectAfter = null;
    
	public boolean[][] bTrippleArea = null;
	
	public int[][] iTrippleArea = null;
		
    /**
     * Builds every work array once, so later games reuse the same arrays.
     */
    public Game()
    {
    	DebugOutput.traceIn(100, "Game", "Game()");
    	pMyApplication = MyApplication.getInstance();        
    	bTrippleArea = new boolean[5][];
        iTrippleArea = new int[5][];
        // Must run before the loop, which sizes every row from iMoveArea.length.
        fillMoveArea(6);
        // Five rows, each as long as the move area.
        for(int i=0;i<5;i++)
        {
        	bTrippleArea[i] = new boolean[iMoveArea.length];
        	iTrippleArea[i] = new int[iMoveArea.length];
        }
        
        botObjectBefore = new MainObject();        
        botObjectAfter = new MainObject();
        
        // One slot per cell of the full 36-cell area.
        easyObstaclePlaces = new int[FULL_PLAY_AREA];
        
        easyObstacleAnimation = new int[FULL_PLAY_AREA];
        
        easyObstacleAnimationSec = new int[FULL_PLAY_AREA];
        easyObstacleWays = new int[4];
        
        shifting = new int[FULL_PLAY_AREA];
        shiftingDirection = new int[FULL_PLAY_AREA];
        
        objActualMoveSave = new MainObject();
        
        objActualBackSpace = new MainObject();
        spaceObj = new MainObject();
        spaceAnimation = new Animation();
        iDirectionShaking = new int[2];
        // Same length as FULL_PLAY_AREA, written as a literal.
        easyObsMove = new int[36];
        
        helpObj = new MainObject();
        objActualMove = new MainObject();
        
                
        bSackFind = false;      
        
        // Three rows of fixed length 9, 5 and 4.
        areaPossible = new int[3][];
        areaPossible[0] = new int[9];
        areaPossible[1] = new int[5];
        areaPossible[2] = new int[4];
        DebugOutput.traceOut(100, "Game", "Game()");
    }

    public void setDefaultVariables()
    {
    	DebugOutput.traceIn(100, "Game", "setDefaultVariables()");
    	// The playground is rebuilt first, then the per-game counters, flags and score are
    	// cleared.
    	initFullPlayGround();
        startPlay =false;
        easyObstacleCounter = 0;
        hardObstacleCounter = 0;
        iActMoveBack = 0;
        iActMoveBackCounter = 0; 
        bShiftObjToTriple = false;
        showFinishLevelTable = false;
        showMysticAnimal = false;
        playerScore = 0;
        bBlinkAchiev = false;
        resetShowHelp();
        DebugOutput.traceOut(100, "Game", "setDefaultVariables()");
    }
        
    public void resetShowAnimation()
	{
		// Multiplication binds tighter than the shift, so this is (3*w)>>1, one and a half table
		// sprites. A width of 40 gives 60.
		TABLE_ANIMATION = 3*Resources.pSprMenuTable.getWidth()>>1;
		iTableAnimation = TABLE_ANIMATION;
		iHide = 0;
		hideScreen = false;
	}
    
    public void updateTable()
    {
    	// With animations off the table is placed at once instead of sliding.
    	if(Resources.animationRun == false)
		{
			iTableAnimation = 0;
		}
		if(iTableAnimation != 0)
		{
			if(iTableAnimation < 4)
			{
				iTableAnimation--;
			}
			// Eases the table in by a quarter of what is left each tick (speedTable is 2). Below 4
			// the shift gives 0, so the extra decrement lets it reach zero: 60, 45, 34, 26, 20,
			// 15, 12, 9, 7, 6, 5, 4, 3, 2, 1, 0.
			iTableAnimation -= (iTableAnimation >> speedTable);
		}
		if(hideScreen)
		{
			// Doubles the hide offset each tick. With animations off it jumps to four screen
			// widths so the check below passes on the same tick.
			iHide<<=1;
			if(Resources.animationRun == false)
			{
				iHide = Resources.iScreenW<<2;
			}
			// Math.abs lets the offset grow in either direction. Once past two screen widths the
			// slide is reset and the next mode starts.
			if(Math.abs(iHide) > Resources.iScreenW<<1)
			{
				resetShowAnimation();
				changeMode();
			}
		}
    }
    
    public static void paintAnimatedTutorialText(int textID, int y, int animation, Graphics g)
    {
    	// Text is drawn only after the table has finished sliding in, so it never shows over a
    	// moving table.
    	if(iTableAnimation == 0)
		{
	    	int iSize = Resources.vecMultipleLinesDescription.size();			
	        // textOffsetY scrolls the whole block up. The clip below hides lines that fall outside
	        // the table.
	        int iPosYInstrShift = y-textOffsetY;
	        int iLineItemH = TextsDescription.getFontHeight();
	        String strText = null;
	     	int iPosXText = 0;
	     	int iItemW = 0;
	     	int tableWidth = Resources.pSprMenuTable.getWidth()*tableXCount;
	     	if(Resources.iScreenW > 176 &&
	     			(Resources.iScreenW != 320 || Resources.iScreenH == 480))
	     	{		     		
	     	    		// The clip shrinks with the animation value on the left, top, width and
	     	    		// height, and leaves off the bottom quarter of one table row.
	     	    		g.setClipRegion(((Resources.iScreenW-tableWidth)>>1) + animation, y + animation, tableWidth - animation, Resources.pSprMenuTable.getHeight()*tableYCount - (Resources.pSprMenuTable.getHeight()>>2)-animation);		     		
	     	}
	     	else
	     	{
    			g.setClipRegion(((Resources.iScreenW-tableWidth)>>1) + animation, y+animation, tableWidth - animation, Resources.pSprMenuTable.getHeight()*tableYCount - (Resources.pSprMenuTable.getHeight()>>2)-animation);	     		
	     	}
	        for(int i=0;i<iSize;i++)
	        {        	
	     		strText = (String)Resources.vecMultipleLinesDescription.elementAt(i);		        
	     		iItemW = TextsDescription.getTextWidth(strText);
	     		// Each line is centred on the screen on its own, not on the table.
	     		iPosXText = (Resources.iScreenW - iItemW)/2;
	     		TextsDescription.drawTextAtPos(g, iPosXText,iPosYInstrShift, strText);
	     		iPosYInstrShift += iLineItemH;
	        }	 
	     	// Restores a full-screen clip so later painting is not cut to the table.
	     	g.setClipRegion(0, 0, Resources.iScreenW, Resources.iScreenH);
		}
    }
        
    public static void paintButtons(Graphics g,int animation, boolean useLeft)
    {
        // Buttons are painted only when no animation is running.
        if(animation == 0)
        {
        	if(useLeft)
        	{
				Resources.paintLeftButtonBack(g);
	        	Resources.paintLeftButton(g, Resources.BUTTON_OK);
        	}
			if(showNavigationButtons)
			{
				// The up arrow shows only when the text has been scrolled away from the top.
				if(textOffsetY != 0)
				{
					Resources.paintSpriteWithRotation(g, Resources.pSprArrows, 0,iPosXButtonArrow,iPosYUpArrow, false, false);
				}		
				// The down arrow hides when the offset equals the full text height minus one and a
				// half table rows. The offset must land exactly on this value, or the arrow stays
				// visible.
				if(textOffsetY != TextsDescription.getFontHeight()*Resources.vecMultipleLinesDescription.size()
				   -Resources.pSprMenuTable.getHeight()*3/2)
				{
					Resources.paintSpriteWithRotation(g, Resources.pSprArrows, 0, iPosXButtonArrow, iPosYDownArrow, true, false);					
				}									
			}		        	
        }
    }
}
