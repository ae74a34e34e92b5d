/*
 * Runs a tile-merging puzzle on a 6 by 6 board. A cursor piece (objActualMove) is moved over
 * playArea, and firing places it there. The placement merges two or more matching neighbours into
 * one higher level, catches or moves type 5 (thief) pieces, relocates hard obstacles and deals the
 * next piece. Almost all state sits in static fields, so only one board is active at a time.
 * keyPressedGame drives play through pushFire, moveObject, spaceHandle and moveBack,
 * updateAnimation advances slides, shakes and panels each frame, and paint draws according to
 * iMode. calculateBackgroundPosition must run before restartGame or restartLoadedGame, because the
 * layout builders and createBackLayerImage use the tile grid and per-tile arrays it creates.
 */
package sk.minotra.game;

import java.io.DataOutputStream;
import java.io.IOException;

import simple.debug.DebugOutput;
import simple.input.Key;
import simple.input.Keys;
import simple.scene.Sprite;
import simple.video.Graphics;
import simple.video.Image;

import sk.minotra.tt.MyApplication;
import sk.minotra.tt.Profile;
import sk.minotra.tt.Resources;
import sk.minotra.tt.ScreenGame;
import sk.minotra.tt.Sounds;
import sk.minotra.tt.TextsDescription;
import sk.minotra.util.RandomNum;
import sk.minotra.util.Rectangle;

/**
 * Board cells are numbered 0 to 35 row by row, so a cell's row is index / 6 and its column is
 * index % 6; -6, +6, -1 and +1 step up, down, left and right. Cell types appear here as numbers: 1
 * empty, -1 outside the playable shape, 2 animal (paintAnimals), 3 and 4 (paintDiamants), 5 thief
 * and 6 hard obstacle (paintObstacles).
 */
public class Game
{
    public static final int ACHIEVEMNTS_BLINK = 10;

	/**
	 * Only keyPressedGame handles this mode, where the left soft key sets iNextMode to MODE_PLAY
	 * without calling changeMode.
	 */
	public static final int MODE_TUTORIAL = 1;
	
	/**
	 * Free play: paint draws the board and cursor, and keyPressedGame accepts moves, fire, the
	 * slot key and undo only in this mode and in MODE_CHANGE_HARD_OBSTACLE.
	 */
	public static final int MODE_PLAY = 0;
	
	/**
	 * Mode values 2 to 8 must stay consecutive, because nextTutorialMode steps iMode + 1 from here
	 * through MODE_PLAY_TUTORIAL_1 (3) up to MODE_PLAY_TUTORIAL_6, which changeMode turns back
	 * into MODE_PLAY.
	 */
	public static final int MODE_PLAY_TUTORIAL = 2;
	
	public static final int BE_USED = 10;
	
	public static final int FINISH_MOVEMENT_SPEED = 8;
	
	public static final int IS_EASY_OBSTACLE= -2;
	
	public static final int NO_EASY_OBSTACLE = -1;
	
	/**
	 * Pixels a direct neighbour is nudged per shake step. trippleShakingDirection uses
	 * DOUBLE_SHAKE_SHIFT for cells two away, so with the same increment both kinds reach the
	 * cursor on the same frame.
	 */
	public static final int SHAKE_SHIFT = 2;
	
	public static final int DOUBLE_SHAKE_SHIFT = 4;

	/**
	 * Cell count of the 6 by 6 board. It sizes playArea and every per-cell array, including those
	 * indexed by cell number such as easyObsMove and easyObstacleAnimation.
	 */
	public static final int FULL_PLAY_AREA = 36;
	
	public static final int SMALL_PLAY_AREA = 16;
	
	public static final int LONG_TEXT_WIDTH = 3;
	
	public static final int SHORT_TEXT_WIDTH = 2;
	
	public static final int SCORE_BASE = 10;
	
	/**
	 * Marks the tile at freePosition, where the spare slot sits. On screens wider than 128 pixels,
	 * createBackLayerImage also uses this value directly as a ground frame, after painting the
	 * left neighbour's frame under it.
	 */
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
    
    /**
     * Mode values also index Profile.bTutorials. incrementMoveBackNumber checks bTutorials[9] and
     * [10] for this mode and MODE_PLAY_TUTORIAL_SPACE, and the key handlers store
     * bTutorials[iMode], so renumbering a mode changes which tutorial counts as seen.
     */
    public static final int MODE_PLAY_TUTORIAL_MOVE_BACK = 9;
    
    public static final int MODE_PLAY_TUTORIAL_SPACE = 10;
    
    public static final int MODE_GAME_OVER = 11;
    
    /**
     * Set by checkHardObstacle while hard obstacles play their vanish animation. keyPressedGame
     * refuses fire in this mode, and paintObstacles restores MODE_PLAY when that animation reports
     * frame -1.
     */
    public static final int MODE_CHANGE_HARD_OBSTACLE = 12;
    
    public static final int MODE_PLAY_TUTORIAL_WILD_CARD = 13;
    
    public static final int MODE_PLAY_TUTORIAL_ATTEN = 14;
    
    public static final int MODE_PLAY_TUTORIAL_LAKE = 15;
    
    public static final int MODE_PLAY_TUTORIAL_THIEF = 16;
    
    public static final int MODE_PLAY_NOT_OVER_SACK = 17;
    
    public static final int MODE_PLAY_NOT_OVER_SPACE = 18;
    
    public static final int MODE_PLAY_TUTORIAL_COINBAG = 19;
    
    public static final int MODE_PLAY_TUTORIAL_THIEF_BLINK = 20;

    public static final int ALL_TUTORIAL_MODES = 21;
    
    /**
     * Bounce amplitude of the tutorial arrow; updateTutorialArrow moves the offset one pixel per
     * frame between -4 and +4.
     */
    public static final int TUT_ARROW_MOVE = 4;
    
    /**
     * The GAME_LEVEL_n_BCK_* values are ground sprite frame indexes stored in areaObjectType. The
     * numbers in a name are the board cells the layout builder gives that frame, e.g. MIDDLE_25_28
     * goes to cells 25 and 28.
     */
    public static final int GAME_LEVEL_1_BCK_ARROUND = 13;
    
    public static final int GAME_LEVEL_1_BCK_DOWN_31 = 14;
    
    public static final int GAME_LEVEL_1_BCK_DOWN_32_33 = 15;
    
    public static final int GAME_LEVEL_1_BCK_DOWN_34 = 16;
    
    public static final int GAME_LEVEL_1_BCK_MIDDLE_25_28 = 17;
    
    public static final int GAME_LEVEL_1_BCK_MIDDLE_18_23= 18;
    
    public static final int GAME_LEVEL_1_BCK_MIDDLE_12_17 = 19;
    
    public static final int GAME_LEVEL_1_BCK_NOT_USED = 20;
    
    /**
     * Same frame value as GAME_LEVEL_1_BCK_NOT_USED, so cells 7 and 10 draw like the unplayable
     * tiles that setCurrentBackgroundFrame maps from -1.
     */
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
     * The layouts draw from separate frame ranges of one ground sprite: level 2 uses 0 to 12 and
     * 35, level 1 uses 13 to 24, level 3 uses 25 to 29, level 4 uses 30 to 33, and GAME_FREE_SPACE
     * is 34.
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
        
    /**
     * setCurrentBackgroundFrame alternates ARROUND_1 and ARROUND_2 over the surrounding tiles,
     * giving a checkerboard.
     */
    public static final int GAME_LEVEL_2_BCK_ARROUND_1 = 0;
    
    public static final int GAME_LEVEL_2_BCK_ARROUND_2 = 1;
    
    public static final int GAME_LEVEL_4_BCK_EDGES = 14;
    
    public static final int GAME_LEVEL_4_BCK_CORNERS = 15;
    
    /**
     * Flip codes kept per tile in rotationType. setRotationFrame turns them into sprite flags:
     * ROTATION_V flips vertically, ROTATION_H horizontally, ROTATION_VH both ways.
     */
    public static final int ROTATION_NULL = 0;
    
    public static final int ROTATION_V = 1;
           
    public static final int ROTATION_H = 2;
    
    public static final int ROTATION_VH = 3;
            
    public static final int SMALL_PLAYGROUND_COUNT = 4;
    
    public static final int FULL_PLAYGROUND_COUNT = 6;  
    
    /**
     * getStartArea places MIN plus getRandomUInt(MAX) starting pieces. Game types 0 and 1 use the
     * SMALL pair (2 + getRandomUInt(4)) and type 2 the BIG pair (4 + getRandomUInt(10)).
     */
    public static final int MIN_GAME_START_PLACE_BIG = 4;
    
    public static final int MIN_GAME_START_PLACE_SMALL = 2;
    
    public static final int MAX_GAME_START_PLACE_BIG = 10;
    
    public static final int MAX_GAME_START_PLACE_SMALL = 4;
    
    /**
     * Value 3 lies between MODE_PLAY_TUTORIAL (2) and MODE_PLAY_TUTORIAL_2 (4), so
     * nextTutorialMode reaches it with iMode + 1.
     */
    public static final int MODE_PLAY_TUTORIAL_1 = 3;
    
    /**
     * Starting inset of the tutorial panel. resetShowAnimation recomputes it as (3 * table tile
     * width) >> 1, e.g. 60 for a 40 pixel tile, and updateTable counts iTableAnimation down from
     * it.
     */
    public static int TABLE_ANIMATION = 0;
    
    /**
     * Screen rectangle of every tile in the full-screen grid, counterH by counterW, rebuilt by
     * calculateBackgroundPosition. The layout builders read the barrier position from it.
     */
    public static Rectangle[][] rectInactive = null;
    
    /**
     * Set once an animal reaches the second highest level. After that, getNewLevelAndTypeLevel3
     * and Level4 can deal level-3 animals.
     */
    public static boolean bGetMaxAnimal = false;
    
    /**
     * Set when an animal reaches the top level. After that, getNewLevelAndTypeLevel4 can deal
     * level-4 animals.
     */
    public static boolean bGetMysticAnimal = false;
    
    public static int playerScore = 0;
    
    public static boolean showFinishLevelTable = false;
    
    public static boolean showMysticAnimal = false;
    
    public static boolean showGameOverTable = false;
    
    public static boolean showAchievemntsPopUp = false;   
    
    /**
     * Margins that centre the 6 by 6 board on the screen. On small screens in game type 3, offsetH
     * takes the whole spare height instead, which pushes the board to the bottom edge.
     */
    public static int offsetH = 0;
    
    public static int offsetW = 0;
    
    /**
     * Top-left corner of the tile grid, at zero or above and left of it. Whole tiles then cover
     * the screen, and a tile boundary still falls on the board's edge.
     */
    public static int startX = 0;
    
    public static int startY = 0;
    
    /**
     * Tile rows and columns of the grid, each computed as (screen size - 2 * start) / tile size;
     * the per-tile arrays are sized by them.
     */
    public static int counterH = 0;
    
    public static int counterW = 0;
    
    /**
     * Flat tile index (row * counterW + column) of board cell 0. Board cell n lies n / 6 rows
     * below it and n % 6 columns to its right.
     */
    public static int startPosition = 0;
    
    /**
     * Tile index of the spare slot, one row above board cell 5: startPosition + 5 - counterW.
     */
    public static int freePosition = 0;
    
	/**
	 * Set when a layout builder finishes; paintback draws nothing before that.
	 */
	public static boolean startPlay = false;
    
    /**
     * Runs from -BLINKING_SPEED up to BLINKING_SPEED and wraps, driven by updateBlinking.
     */
    public static int speedBlinking = 0;
    
    public static int saveActLev = 0;
    
    public static int saveActType = 0;
    
    /**
     * Placements since the last undo, capped at 10. keyPressedGame allows undo only at 10, and
     * moveBack resets the count to 0.
     */
    public static int iActMoveBack = 0;
    
    /**
     * Frames the full undo icon has blinked since its tutorial was seen; paintMoveBack stops the
     * blink at 30.
     */
    public static int iActMoveBackCounter = 0;
    
    /**
     * True while matched pieces slide toward the placed cursor. checkBorders clears it when they
     * arrive, and updateChangeObject then completes the placement.
     */
    public static boolean bShiftObjToTriple = false;
    
    /**
     * Two thief-gathering slides can run at once. Each flag pairs with its own target
     * (iLastPlaceToAnim or iLastPlaceToAnimSec) and its own marker array.
     */
    public static boolean bEasyObstacleGrupping = false;
    
    public static boolean bEasyObstacleGruppingTwo = false;
    
    /**
     * True while thieves slide one cell. updateEasyObstacleMoving clears it once no move is
     * pending, and while it is set keyPressedGame refuses fire when animations run.
     */
    public static boolean bEasyObsMove = false;
    
    public static String sMoveBackStat = null;
    
    /**
     * Current mode, which selects what paint draws and how keyPressedGame reacts. changeMode sets
     * it by copying iNextMode.
     */
    public static int iMode = MODE_PLAY;
    
    /**
     * Set by prepareTutorialText when the text needs more than two table rows even at the wider
     * width. It enables scrolling and the arrow buttons.
     */
    public static boolean showNavigationButtons = false;
    
    /**
     * Current game type, 0 to 3. It selects the playable cells (checkNumber), the layout, the odds
     * for new pieces, and the per-type rows of the Resources and Profile arrays.
     */
    public static int gameType = 0;
    
    /**
     * Size of one ground tile, which is also the size of one board cell.
     */
    public static int groundWidth = 0;
    
    public static int groundHeight = 0;
    
    /**
     * Cell where an enclosed thief group gathers, or -1 when there is none. iLastPlaceToAnim and
     * iLastPlaceToAnimSec keep this cell for the two slide animations.
     */
    public static int iLastPlace = 0;
    
    public static int iLastPlaceToAnim = 0;
    
    public static int iLastPlaceToAnimSec = 0;
    
    /**
     * Tutorial panel size in table tiles, set by prepareTutorialText.
     */
    public static int tableXCount = 0;
    
    public static int tableYCount = 0;
    
    /**
     * Set by gameOver when a full board still holds type 3 at level 4 or 5, or type 5 at level 5
     * or 6, which pushFire can collect. isGameFinish then shows a hint instead of ending the game.
     */
    public static boolean bSackFind = false;
    
    /**
     * Board copy for undo, taken at the start of every insertion in pushFire. moveBack restores
     * it, so one step can be undone.
     */
    public static MainObject[] playAreaBackSpace = null;
    
    /**
     * Cursor copy saved together with playAreaBackSpace. pushFire also reloads it after an
     * insertion, which brings back the cursor as it was before the merge raised it.
     */
    public static MainObject objActualBackSpace = null;
    
    /**
     * Scratch x and y offsets, filled by trippleShakingDirection and zeroed after each use.
     */
    public static int[] iDirectionShaking = null;
    
    /**
     * Ground frame of every tile. cleanPlayGround sets it to 0, the layout builders store raw
     * codes (0 outside, -1 unplayable, 1 playable) or specific frames, and
     * setCurrentBackgroundFrame maps the raw codes to frames.
     */
    public static int[][] areaObjectType = null;
    
    /**
     * Flip code per tile, created once by cleanPlayGround with the grid size at that moment.
     */
    public static int[][] rotationType = null;
    
    /**
     * Set while getDiaBestSolution runs trial placements. Scoring, animation stops, tutorials and
     * achievements are skipped, and paint draws nothing.
     */
    public static boolean bTesting = false;
    
    public static boolean bUsingDda = false;
    
    /**
     * Point that dda moves toward a destination. Callers load a piece's position here, call dda,
     * and copy the result back.
     */
    public static int startXdda = 0;
    
    public static int startYdda = 0;
    
    /**
     * X of the first animal in the help strip: cell 30's x plus helpXGap, clamped at 0.
     */
    public static int startXhelp = 0;
    
    /**
     * Direction of the arrow bounce. MODE_PLAY_TUTORIAL_3 painting also uses it to blink the
     * cursor, and paintMoveBack uses it to blink the full undo icon.
     */
    public static boolean bTutMove = false;
    
    /**
     * Shows the strip of animal levels. pushFire sets it when fire hits an animal, and the next
     * fire clears it through resetShowHelp.
     */
    public static boolean showHelp = false;
    
    /**
     * Reusable piece for drawing each animal level in the help strip; its level and position
     * change for every entry.
     */
    public static MainObject helpObj = null;
    
    /**
     * True during trippleFunction; updateAnimation skips updateShaking while it is set.
     */
    public static boolean trippleFunctionRunning = false;
    
    /**
     * Vertical shift applied to the tutorial panel while hideScreen is set. The key handlers start
     * it at 1 and updateTable doubles it each frame.
     */
    public static int iHide = 0;
    
    public static boolean hideScreen = false;
    
    public static int iPosYTutArrow = 0;
    
    public static int iPosYTutArrowStart = 0;
    
    public static int iPosYTutArrowOffset = 0;
    
    public static int iPosXTutArrow = 0;
    
    /**
     * Text id that prepareTutorialText passes to TextsDescription.getString.
     */
    public static int tutTextID = 0;
    
    /**
     * Paints the tutorial arrow with the flip flag set; the arrow setups use it when the arrow
     * sits below its target (the undo icon or the spare slot).
     */
    public static boolean bTutArrowFlip = false;
    
    /**
     * True while pushFire inserts a piece, during which spaceHandle and the play keys do nothing.
     * It stays set through the slide animation until the finishing pushFire(true) clears it.
     */
    public static boolean bInsertObjectToArea = false;
    
    /**
     * Per-cell thief move: 0 means none, -6, -1, 1 or 6 is the step to take, and 10 marks a
     * reserved destination that checkHardObstacle and getRightDirection treat as taken.
     */
    public static int[] easyObsMove = null;
       
    /**
     * Pre-rendered ground and decoration layer from createBackLayerImage, drawn first by
     * paintback.
     */
    public static Image backLayerImage = null;

    public static int helpBackGroundXPos = 0;
    
    public static int helpBackGroundYPos = 0;
    
    /**
     * Help strip size in score-background tiles: 3 rows, and as many columns as fit in six cells,
     * minus one.
     */
    public static int helpBackCountH = 0;
    
    public static int helpBackCountW = 0;
    
    public static int helpXGap = 0;
    
    public static int iPosYTutorialText = 0;
    
    public static int iPosYTutorialTable = 0;
    
    /**
     * Blink counters for the achievement icon, driven by paintAchievementReached.
     */
    public static int iAchievemShow = 0;
    
    public static int iAchievemStop = 0;
    
    /**
     * True for 20 calls and false for the next 20, toggled by updateBlinkingPosition.
     */
    public static boolean bBlinkPosition = false;
    
    /**
     * Playable cells of game type 0: cells 8 and 9 in row 1, 13 to 16 and 19 to 22 in rows 2 and
     * 3, and 26 and 27 in row 4.
     */
    public static int[] playLevel1 = {8,9,13,14,15,16,19,20,21,22,26,27};
    
    /**
     * Playable cells of game type 1: the 4 by 4 block covering rows 1 to 4 and columns 1 to 4.
     */
    public static int[] playLevel2 = {7,8,9,10,13,14,15,16,19,20,21,22,25,26,27,28};
    
    /**
     * Playable cells of game type 2: the 4 by 4 block plus 2 and 3 at the top, 32 and 33 at the
     * bottom, and 12, 17, 18 and 23 on the sides, a cross of 24 cells.
     */
    public static int[] playLevel3 = {2,3,7,8,9,10,12,13,14,15,16,17,18,19,20,21,22,23,25,26,27,28,32,33};
    
    /**
     * Game type 3 plays on all 36 cells.
     */
    public static int[] playLevel4 = {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35};
    
    public static boolean bBlinkAchiev = false;
    
    /**
     * Offsets that centre the selector image over a cell: half the difference between the
     * selector's size and the first animal sprite's size.
     */
    public static int iPosXShiftSelector = 0;
    
    public static int iPosYShiftSelector = 0;
    
    /**
     * Status bar layout computed by prepareStatusBarPos; from the left it holds the coin, the
     * score text, the undo icon and its counter text.
     */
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
   
    /**
     * Where paintSpace draws the barrier image; the layout builders copy it from the spare slot's
     * tile.
     */
    public static int iPosXBarier = 0;
    
    public static int iPosYBarier = 0;
        
    /**
     * Positions of the scroll arrows for long tutorial text, at the right edge near the bottom.
     */
    public static int iPosXButtonArrow = 0; 
    
    public static int iPosYUpArrow = 0;
    
    public static int iPosYDownArrow = 0;

    /**
     * Current inset of the tutorial panel; its text and buttons only appear once this reaches 0.
     */
    public static int iTableAnimation = 0;
    
	/**
	 * Scroll offset of the tutorial text, kept by moveTutorialText between 0 and the text height
	 * minus 1.5 table tiles.
	 */
	public static int textOffsetY = 0;
	
	/**
	 * Decoration frame per tile: 0 for the first tile of a strip, 2 for the last and 1 in between.
	 * decorationUse marks which tiles get one.
	 */
	public static int[][] decorationObjectFrame = null;
	
	public static boolean[][] decorationUse = null;
	
	/**
	 * The 36 board cells. Each holds a type, a level, a placement stamp (counter) and a drawing
	 * position that slides may shift.
	 */
	public static MainObject[] playArea = null;
	
	/**
	 * Scratch copy of the board for trial runs. pushFire and getDiaBestSolution fill it, and
	 * copyToPlayArea restores it.
	 */
	public static MainObject[] playAreaBefore = null;
	
	/**
	 * The spare slot; type 0 means it is empty.
	 */
	public static MainObject spaceObj = null;
	
	public static Animation[] playAnimation = null;
	
	public static Animation spaceAnimation = null;
	
	/**
	 * Saved cursor. saveActualObj fills it and loadActualObject restores it around temporary
	 * changes to the cursor.
	 */
	public static MainObject objActualMoveSave = null;
	
	/**
	 * Mode that changeMode switches to. Some callers only set it and leave the switch to a later
	 * key press or to the end of the panel slide.
	 */
	public static int iNextMode = 0;
	
	/**
	 * updateShaking takes one shake step every SHAKING_SPEED + 1 calls.
	 */
	public final int SHAKING_SPEED = 3;
	
	/**
	 * speedBlinking runs through 2 * BLINKING_SPEED + 1 values, from -5 to 5.
	 */
	public final int BLINKING_SPEED = 5;
	
	/**
	 * Shake phase (0 to 3) and its step direction; moveObject starts them at 3 and 0.
	 */
	public int run = 0;
	
	public int runMoving = 0;
	
	public int easyObstacleInsides = 0;
		
	/**
	 * Type and level that getDiaBestSolution chooses for a dia piece.
	 */
	public int diaBestLevel = 0;

	public int diaBestType = 0;
	
	/**
	 * Relative offsets of the 12 cells within two steps of a cell. Slot j of each bTrippleArea row
	 * refers to iMoveArea[j].
	 */
	public int[] iMoveArea = null;
	
	public int iTripplePosition = 0;
	
	public int hardObstacleCounter = 0;
	
	public int easyObstacleCounter = 0;
	
	/**
	 * Cell of the piece being placed; the thief searches skip it.
	 */
	public int insadeObject = 0;
	
	/**
	 * Set once findTripplePosition merges at least once; pushFire uses it to decide whether to
	 * start the slide animation.
	 */
	public boolean findTripple = false;
	
	public boolean useEasyObstacle = false;
	
	public int obstacleCount =0;
	
	/**
	 * Number of thieves in the current search. It is also the last written slot of
	 * easyObstaclePlaces, so slot 0 stays -1.
	 */
	public int findEasyObstacle =0;
	
	/**
	 * Merge rounds completed by findTripplePosition; rows 0 to insides - 1 of bTrippleArea hold
	 * the matched cells.
	 */
	public int insides=0;
	
	/**
	 * Cursor type when pushFire started; procedureAllObstacles skips checkEasyObstacle when it was
	 * 5.
	 */
	public int stepType=0;
	
	/**
	 * Cell where a thief search started; an empty cell there does not count as an open neighbour.
	 */
	public int startedObstPoint=0;
	
	public boolean runTrippleAnimation = false;
	
	public static MainObject objActualMove = null;
	
	/**
	 * Cells of the thief group the search found, with -1 in unused slots.
	 */
	public int[] easyObstaclePlaces;
	
	/**
	 * Per cell, -2 marks a thief sliding toward iLastPlaceToAnim and -1 means none;
	 * easyObstacleAnimationSec does the same for iLastPlaceToAnimSec.
	 */
	public int[] easyObstacleAnimation;
	
	public int[] easyObstacleAnimationSec;
	
	/**
	 * Thieves scheduled to move this turn, with their directions in shiftingDirection, and -99 in
	 * unused slots. moveEasyObst skips a thief that another thief is moving into.
	 */
	int[] shifting;
	
	public int[] iMoveDoubleArea = null;
	
	public int iDoublePosition = 0;
	
	public boolean[][] bDoubleArea = null;
	
	/**
	 * Counts calls between shake steps.
	 */
	public int speedShaking = 0;
	
	public int[] easyObstacleWays;
	
	int[] shiftingDirection;
	
	/**
	 * Easing shift for the panel: each frame iTableAnimation loses iTableAnimation >> 2, about a
	 * quarter.
	 */
	int speedTable = 2;
	
	/**
	 * Checkerboard state for setCurrentBackgroundFrame: startSwitch flips once per row and
	 * backSwither once per surrounding tile, and the NotUsed pair does the same for unplayable
	 * tiles. None of them is reset between layouts, so the pattern's phase carries over from one
	 * build to the next.
	 */
	int backSwither=0;
	
	int startSwitch=0;
	
	int startSwitchNotUsed=0;
	
	int backSwitherNotUsed=0;
	
	/**
	 * Counter behind bBlinkPosition; it runs 0 to 19, then -20 to -1.
	 */
	public int blinkCounter =0;
	
	public final int BLINK_SPEED =20;
	
    MyApplication pMyApplication = null;
    
    int[][] areaPossible;

	/**
	 * Cell contents before and after the last bot use, copied by insertObjToAreaAndIncLevel.
	 */
	public MainObject botObjectBefore = null;
    
	public MainObject botObjectAfter = null;
    
	/**
	 * Indexed by merge round (row) and iMoveArea slot (column): whether that neighbour matched,
	 * and its offset.
	 */
	public boolean[][] bTrippleArea = null;
	
	public int[][] iTrippleArea = null;
		
    /**
     * Allocates the per-instance buffers. The board cells come later from initFullPlayGround, and
     * the tile arrays from calculateBackgroundPosition.
     */
    public Game()
    {
    	DebugOutput.traceIn(100, "Game", "Game()");
    	pMyApplication = MyApplication.getInstance();        
    	// Five rows, one per merge round, indexed by insides.
    	bTrippleArea = new boolean[5][];
        iTrippleArea = new int[5][];
        // iMoveArea must exist before the loop below, because each merge row gets one slot per
        // offset (12).
        fillMoveArea(6);
        for(int i=0;i<5;i++)
        {
        	bTrippleArea[i] = new boolean[iMoveArea.length];
        	iTrippleArea[i] = new int[iMoveArea.length];
        }
        
        botObjectBefore = new MainObject();        
        botObjectAfter = new MainObject();
        
        easyObstaclePlaces = new int[FULL_PLAY_AREA];
        
        easyObstacleAnimation = new int[FULL_PLAY_AREA];
        
        easyObstacleAnimationSec = new int[FULL_PLAY_AREA];
        // Unmarked (-1): a continued game can gather thieves before one is placed.
        cleanObstacleAnimation();
        easyObstacleWays = new int[4];
        
        shifting = new int[FULL_PLAY_AREA];
        shiftingDirection = new int[FULL_PLAY_AREA];
        
        objActualMoveSave = new MainObject();
        
        objActualBackSpace = new MainObject();
        spaceObj = new MainObject();
        spaceAnimation = new Animation();
        iDirectionShaking = new int[2];
        easyObsMove = new int[FULL_PLAY_AREA];
        
        helpObj = new MainObject();
        objActualMove = new MainObject();
        
                
        bSackFind = false;      
        
        areaPossible = new int[3][];
        areaPossible[0] = new int[9];
        areaPossible[1] = new int[5];
        areaPossible[2] = new int[4];
        DebugOutput.traceOut(100, "Game", "Game()");
    }

    /**
     * Resets round state before a new game. initFullPlayGround only allocates on its first call,
     * so later games reuse the same cell objects, which setGameBackgroundTiles then clears.
     */
    public void setDefaultVariables()
    {
    	DebugOutput.traceIn(100, "Game", "setDefaultVariables()");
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
        
    /**
     * Restarts the tutorial panel's opening from its full inset and cancels any slide-out.
     */
    public void resetShowAnimation()
	{
		TABLE_ANIMATION = 3*Resources.pSprMenuTable.getWidth()>>1;
		iTableAnimation = TABLE_ANIMATION;
		iHide = 0;
		hideScreen = false;
	}
    
    /**
     * Runs each frame: eases the panel open and advances the slide-out that ends in changeMode.
     * With animations off, both finish at once.
     */
    public void updateTable()
    {
    	if(Resources.animationRun == false)
		{
			iTableAnimation = 0;
		}
		if(iTableAnimation != 0)
		{
			// x >> 2 is 0 below 4, so this extra step lets the value reach 0. Starting from 60 the
			// sequence is 45, 34, 26, 20, 15, 12, 9, 7, 6, 5, 4, 3, 2, 1, 0.
			if(iTableAnimation < 4)
			{
				iTableAnimation--;
			}
			iTableAnimation -= (iTableAnimation >> speedTable);
		}
		if(hideScreen)
		{
			// iHide doubles from 1: 1, 2, 4, and so on. On a 240 pixel wide screen it passes 480
			// when it reaches 512, after nine frames, and the mode changes. With animations off it
			// jumps to four screen widths and switches at once.
			iHide<<=1;
			if(Resources.animationRun == false)
			{
				iHide = Resources.iScreenW<<2;
			}
			if(Math.abs(iHide) > Resources.iScreenW<<1)
			{
				resetShowAnimation();
				changeMode();
			}
		}
    }
    
    /**
     * Draws the wrapped tutorial lines once the panel has fully opened, each centred on the screen
     * and starting textOffsetY above y, so scrolling moves them up. The clip is the panel inset by
     * the animation, with a quarter tile cut off at the bottom.
     */
    public static void paintAnimatedTutorialText(int textID, int y, int animation, Graphics g)
    {
    	if(iTableAnimation == 0)
		{
	    	int iSize = Resources.vecMultipleLinesDescription.size();			
	        int iPosYInstrShift = y-textOffsetY;
	        int iLineItemH = TextsDescription.getFontHeight();
	        String strText = null;
	     	int iPosXText = 0;
	     	int iItemW = 0;
	     	int tableWidth = Resources.pSprMenuTable.getWidth()*tableXCount;
	     	if(Resources.iScreenW > 176 &&
	     			(Resources.iScreenW != 320 || Resources.iScreenH == 480))
	     	{		     		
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
	     		iPosXText = (Resources.iScreenW - iItemW)/2;
	     		TextsDescription.drawTextAtPos(g, iPosXText,iPosYInstrShift, strText);
	     		iPosYInstrShift += iLineItemH;
	        }	 
	     	// Restores the full-screen clip for later painting.
	     	g.setClipRegion(0, 0, Resources.iScreenW, Resources.iScreenH);
		}
    }
        
    /**
     * Draws nothing until the panel has opened. Then it draws the OK soft key when useLeft is set,
     * and for scrollable text an up arrow unless the text is at the top and a down arrow unless it
     * is at the bottom limit. That limit uses the same formula as moveTutorialText.
     */
    public static void paintButtons(Graphics g,int animation, boolean useLeft)
    {
        if(animation == 0)
        {
        	if(useLeft)
        	{
				Resources.paintLeftButtonBack(g);
	        	Resources.paintLeftButton(g, Resources.BUTTON_OK);
        	}
			if(showNavigationButtons)
			{
				if(textOffsetY != 0)
				{
					Resources.paintSpriteWithRotation(g, Resources.pSprArrows, 0,iPosXButtonArrow,iPosYUpArrow, false, false);
				}		
				if(textOffsetY != TextsDescription.getFontHeight()*Resources.vecMultipleLinesDescription.size()
				   -Resources.pSprMenuTable.getHeight()*3/2)
				{
					Resources.paintSpriteWithRotation(g, Resources.pSprArrows, 0, iPosXButtonArrow, iPosYDownArrow, true, false);					
				}									
			}		        	
        }
    }
	
	/**
	 * Builds a 9-slice panel from pSprMenuTable frames: 0, 1 and 2 for the top row, 3, 4 and 5 for
	 * the middle rows, and 6, 7 and 8 for the bottom. The panel is xParts tiles wide, centred on
	 * the screen, and yParts tiles tall from y. animation insets the edges, so the panel grows as
	 * updateTable lowers it.
	 */
	public static void paintAnimatedTutorialTable(int y,int yParts,int xParts,int animation,Graphics g)
	{
		Sprite spr=Resources.pSprMenuTable;
		
		int sprW=spr.getWidth();
		int sprH=spr.getHeight();
		int tableW=sprW*xParts;
		int tableH=sprH*yParts;
		int x=(Resources.iScreenW-(sprW*xParts))>>1;	
		int diffXpart=xParts-3;
		
		g.setClipRegion(x+animation,y+animation, tableW-animation, tableH-animation);
		
		spr.setFrame(0);
		spr.setPosition(x+animation,y+animation);
		spr.paint(g);
		int i;
		
		// With more than 3 columns, the middle frame fills columns 1 to xParts - 2. For example,
		// xParts 4 gives diffXpart 1, middle frames at columns 1 and 2, and frame 2 at column 3.
		if (xParts>3)
		{
			for (i=0;i<=diffXpart;i++)
			{
				spr.setFrame(1);
				spr.setPosition(x+sprW*(i+1)-(animation*i),y+animation);
				spr.paint(g);
			}
		}else
		{
			spr.setFrame(1);
			spr.setPosition(x+sprW,y+animation);
			spr.paint(g);
		}
		
		spr.setFrame(2);
		spr.setPosition(x+sprW*(xParts-1)-animation,y+animation);
		spr.paint(g);
		
		// yParts - 2 middle rows follow, y advancing one tile per row, and the bottom row comes
		// after them.
		for (i=0;i<yParts-2;i++)
		{
			y+=sprH;
			spr.setFrame(3);
			spr.setPosition(x+animation,y);
			spr.paint(g);
			
			if (xParts>3)
			{
				for (int j=0;j<=diffXpart;j++)
				{			
				spr.setFrame(4);
				spr.setPosition(x+sprW*(j+1)-(animation*j),y);
				spr.paint(g);
				}
			}else
			{
				spr.setFrame(4);
				spr.setPosition(x+sprW,y);
				spr.paint(g);
			}
			
			spr.setFrame(5);
			spr.setPosition(x+sprW*(xParts-1)-animation,y);
			spr.paint(g);
			
		}
		
		//last line
		
		y+=sprH;
		spr.setFrame(6);
		spr.setPosition(x+animation,y-animation);
		spr.paint(g);
		
		if (xParts>3)
		{
			for (int j=0;j<=diffXpart;j++)
			{								
				spr.setFrame(7);
				spr.setPosition(x+sprW*(j+1)-(animation*j),y-animation);
				spr.paint(g);
			}
		}else
		{
			spr.setFrame(7);
			spr.setPosition(x+sprW,y-animation);
			spr.paint(g);
		}
		
		spr.setFrame(8);
		spr.setPosition(x+sprW*(xParts-1)-animation,y-animation);
		spr.paint(g);	
		g.setClipRegion(0, 0, Resources.iScreenW,Resources.iScreenH);
	}
	
	/**
	 * Starts a fresh round of game type level. It clears state, builds the layout and its
	 * pre-rendered background, then either sets up that type's tutorial board or deals random
	 * starting pieces and a first cursor next to cell 14. Finally it saves and lays out the status
	 * bar, slot and help strip.
	 */
	public void restartGame(int level)
	{
		setDefaultVariables();
		trippleFunctionRunning=false;
		cleanObstaclePlaces();
		cleanShiftingPlaces();
		setGameBackgroundTiles(level);	
		backLayerImage=null;
		backLayerImage=createBackLayerImage();
		bGetMaxAnimal = false;	
		bGetMysticAnimal = false;
		// The cursor starts on cell 7's rectangle; the tutorial setup or getNewPlace moves it
		// afterwards.
		objActualMove.setRectangle(ScreenGame.rectItems[7]);
		DebugOutput.trace(100,"Game","check memory 1");
		iMode=MODE_PLAY;
		// A saved score of 0 for types 0 to 2 counts as never played, and that selects the
		// tutorial board.
		if ((gameType==0)&&(Profile.saveLevelScore[gameType]==0))
			prepareTutorialLev1();
		else
			if ((gameType==1)&&(Profile.saveLevelScore[gameType]==0))
				prepareTutorialLev2();
			else
				if ((gameType==2)&&(Profile.saveLevelScore[gameType]==0))
					prepareTutorialLev3();
				else
				{
					getStartArea(0);
					getNewPlace(14);			
				}
		DebugOutput.trace(100,"Game","check memory 3");
		iPosXShiftSelector=(Resources.pImgSelector.getWidth()-Resources.pSprLevelObj[gameType][0].getWidth())>>1;
		iPosYShiftSelector=(Resources.pImgSelector.getHeight()-Resources.pSprLevelObj[gameType][0].getHeight())>>1;
		// playerScore is 0 here, so save() keeps the stored best score and only writes the
		// profile.
		save();
		
		DebugOutput.trace(100,"Game","check memory 4");
		preparePositions();
	}
	

	/**
	 * Builds the first tutorial board and opens its panel at once through changeMode. Types 1 and
	 * 2 only queue their panel in iNextMode, and keyPressedGame opens it on the next key press.
	 */
	public void prepareTutorialLev1()
	{
		DebugOutput.traceIn(100,"Game","prepareTutorialLev1()");
		handsOutTutorialLevel1();
		tutTextID=1;
		prepareTutorialText(2);
		iNextMode=MODE_PLAY_TUTORIAL;
		
		resetShowAnimation();
		changeMode();
		DebugOutput.traceOut(100,"Game","prepareTutorialLev1()");
	}
	
	public void prepareTutorialLev2()
	{
		DebugOutput.traceIn(100,"Game","prepareTutorialLev2()");
		handsOutTutorialLevel2();
		tutTextID=27;
		prepareTutorialText(2);
		
		iNextMode=MODE_PLAY_TUTORIAL_WILD_CARD;
		DebugOutput.traceOut(100,"Game","prepareTutorialLev2()");
	}
	
	public void prepareTutorialLev3()
	{
		handsOutTutorialLevel3();
		tutTextID=30;
		prepareTutorialText(2);
		
		iNextMode=MODE_PLAY_TUTORIAL_THIEF;
		
	}
	
	/**
	 * Wraps the tutTextID text to width table tiles and sizes the panel: rows = text height / tile
	 * height + 1, at least 2, and width 2 gives a 3-tile panel while other widths give 4. For
	 * example, 5 lines of 12 pixels with 32 pixel tiles need 60 / 32 + 1 = 2 rows and fit, while 7
	 * lines need 3.
	 */
	public void prepareTutorialText(int width)
	{
		DebugOutput.traceIn(100,"Game","prepareTutorialText(width):"+width);
		textOffsetY=0;
		tableYCount = 0;
		tableXCount = 0;
		iPosYTutorialTable = 0;
		iPosYTutorialText = 0;
		Resources.prepareMultiLineDescriptionText(
				TextsDescription.getString(tutTextID), 
				Resources.pSprMenuTable.getWidth()*width 
				);
		int iSize=Resources.vecMultipleLinesDescription.size();
		int textH=iSize*TextsDescription.getFontHeight();
		tableYCount=(textH/Resources.pSprMenuTable.getHeight())+1;//numbers of tables 
		if (tableYCount<2)
			tableYCount=2;
		if (width==2)
			tableXCount=3;
		else
			tableXCount=4;
		showNavigationButtons=false;
		if (tableYCount>2)
		{
			if (width==2)
			{
				// text doesn't fit, retry with a wider table
				prepareTutorialText(3);
				return;
			}
			else
			{
				// Even the wider panel is too short, so it stays at 2 rows and the text scrolls
				// between the arrows at the right edge.
				tableYCount=2;
				showNavigationButtons=true;
				iPosYDownArrow=Resources.iScreenH-Resources.pSprArrows.getHeight()-3;
				iPosYUpArrow=iPosYDownArrow-Resources.pSprArrows.getHeight()-6;
				iPosXButtonArrow=Resources.iScreenW-Resources.pSprArrows.getWidth()-3;
			// text is longer than 2 line tables,allow scroll text
			}
		}
		int tableheight=tableYCount*Resources.pSprMenuTable.getHeight();
		// The panel sits on the bottom edge of the screen.
		iPosYTutorialTable=Resources.iScreenH-tableheight;
		//center the text
		if (showNavigationButtons)
			iPosYTutorialText=iPosYTutorialTable+(TextsDescription.getFontHeight()>>1);
		else
			iPosYTutorialText=iPosYTutorialTable+((tableheight-textH)>>1);
		DebugOutput.trace(100,"Game","text:"+TextsDescription.getString(tutTextID));
		DebugOutput.trace(100,"Game","iPosYTutorialTable:"+iPosYTutorialTable);
		DebugOutput.trace(100,"Game","iPosYTutorialText:"+iPosYTutorialText);
		DebugOutput.trace(100,"Game","tableYCount:"+tableYCount);
		
		DebugOutput.traceOut(100,"Game","prepareTutorialText(width):"+width);
	}
	
	/**
	 * Rebuilds the layout for the saved game type, then calls Profile.loadGame, and finally
	 * restarts animations for whatever the board holds. It skips setDefaultVariables, so playArea
	 * must already exist from an earlier initFullPlayGround call.
	 */
	public void restartLoadedGame()
	{
		gameType=Profile.loadType;
		setGameBackgroundTiles(gameType);
		backLayerImage=null;
		backLayerImage=createBackLayerImage();
		objActualMove.setRectangle(ScreenGame.rectItems[7]);
		Profile.loadGame();
		Profile.printData();
		iPosXShiftSelector=(Resources.pImgSelector.getWidth()-Resources.pSprLevelObj[gameType][0].getWidth())>>1;
		iPosYShiftSelector=(Resources.pImgSelector.getHeight()-Resources.pSprLevelObj[gameType][0].getHeight())>>1;
		startAllPossibleAnimation();
		preparePositions();
		
	}
	
	/**
	 * Lays out the status bar, spare slot and help strip; all three need groundWidth and the cell
	 * positions.
	 */
	public void preparePositions()
	{
		prepareStatusBarPos();
		prepareSpaceObj();
		prepareHelpObj();
	}

	/**
	 * The spare slot is one cell in size, in cell 5's column one cell above the board; screens 208
	 * pixels wide or less put it at y 3 instead.
	 */
	public void prepareSpaceObj()
	{
		spaceObj.setWidth(groundWidth);
		spaceObj.setHeight(groundHeight);
		spaceObj.setX(playArea[5].getX());
		if (Resources.iScreenW<=208)
		{
			spaceObj.setY(3);
			spaceObj.setX(spaceObj.getX());
		}else
		{
		spaceObj.setY(playArea[5].getY()-groundHeight);
		spaceObj.setX(playArea[5].getX());
		}
	}
	
	/**
	 * Spreads all animal levels of the current type across the six-cell width below the board,
	 * with helpXGap = (6 cells - total sprite width) / (levels - 1), so at least two level sprites
	 * are needed. For example, 40 pixel cells and six sprites 30 wide give (240 - 180) / 5 = 12.
	 */
	public void prepareHelpObj()
	{
		DebugOutput.traceIn(100,"Game","prepareHelpObj()");
		int widthBack=Resources.pSprScoreBackground.getWidth();
		int heightBack=Resources.pSprScoreBackground.getHeight();
		int widthAllAnim=0;
		helpBackCountH=3;	
		DebugOutput.traceOut(100,"Game","helpBackCountH:"+helpBackCountH);
		helpBackCountW=groundWidth*6/widthBack-1;
		startXhelp=playArea[30].getX();
		int i=0;
		while (i < Resources.pSprLevelObj[getType()].length)
		{
			widthAllAnim+=Resources.pSprLevelObj[getType()][i].getWidth();
			i++;
		}
		helpXGap=(groundWidth*6-widthAllAnim)/(Resources.pSprLevelObj[getType()].length-1);
		DebugOutput.trace(100,"Game","helpXGap:"+helpXGap);
		
		startXhelp+=helpXGap;
		if (startXhelp<0)
			startXhelp=0;
		
		helpObj.setType(2);
		helpObj.setWidth(groundWidth);
		helpObj.setHeight(groundHeight);
		// On screens 128 pixels wide or less the strip covers the bottom row instead of sitting
		// below it.
		if (Resources.iScreenW<=128)
		{
			helpObj.setY(playArea[30].getY());
		}
		else
			helpObj.setY(playArea[30].getY()+groundHeight);
		helpObj.setX(startXhelp);
		
		helpBackGroundYPos=helpObj.getY();
		// Centres the background tiles under the six cells.
		helpBackGroundXPos=playArea[30].getX()+(((groundWidth*6)-(helpBackCountW*widthBack))>>1);

		DebugOutput.traceOut(100,"Game","prepareHelpObj()");
	}
	
	public void resetShowHelp()
	{
		showHelp=false;
	}
	
	/** Computes positions of the status bar items */
	public void prepareStatusBarPos()
	{
		int i=startPosition-counterW;
		int posY;
		
		// Tiny screens put the bar flush with the top edge.
		if (Resources.iScreenW<=128)
			posY=0;
		else
			posY=3;
		
		// The bar starts at the board's left edge.
		iPosXStatCoin=(Resources.iScreenW-(groundWidth*6))>>1;
		iPosYStatCoin=posY;
		iPosXStatScore=iPosXStatCoin+5+Resources.pImgCoin.getWidth();
		iPosYStatScore=iPosYStatCoin+((Resources.pImgCoin.getHeight()-Resources.pBitmapFontStatus.getHeight())>>1);
		// Space for the score is reserved by measuring a 5-digit or 7-digit sample in the status
		// font.
		if (Resources.iScreenW<=128)
		iPosXStatBack=iPosXStatScore+5+Resources.pBitmapFontStatus.getTextWidth("10000");
		else
			iPosXStatBack=iPosXStatScore+5+Resources.pBitmapFontStatus.getTextWidth("1000000");
		iPosYStatBack=iPosYStatCoin;
		iPosXStatBackNumb=iPosXStatBack + 5+Resources.pSprMoveBack.getWidth();
		iPosYStatBackNumb=iPosYStatCoin+((Resources.pSprMoveBack.getHeight()- Resources.pBitmapFontStatus.getHeight())>>1);
		
		// Touch area around the undo icon, widened by 10 pixels on the left and covering both the
		// icon and a "10/10" counter.
		ScreenGame.iPosXTouchBack=iPosXStatBack-10;
		ScreenGame.iPosYTouchBack=iPosYStatBack;
		ScreenGame.iTouchBackHeight=Resources.pSprMoveBack.getHeight()+10;
		ScreenGame.iTouchBackWidth=Resources.pSprMoveBack.getWidth()+10+10+5+Resources.pBitmapFontStatus.getTextWidth("10/10");
		
		sMoveBackStat=Integer.toString(iActMoveBack)+"/10";
	}
	
	/**
	 * Fixed board with type 5 level 4 at cells 13, 14, 19 and 21, and a level-1 type 3 cursor on
	 * cell 16.
	 */
	public void handsOutCheckSackWindows()
	{
		int position=21;
		playArea[position].setType(5);
		playArea[position].setLevel(4);
		position=14;
		playArea[position].setType(5);
		playArea[position].setLevel(4);
		position=13;
		playArea[position].setType(5);
		playArea[position].setLevel(4);
		position=19;
		playArea[position].setType(5);
		playArea[position].setLevel(4);
		objActualMove.setPositionXY(16);
		objActualMove.setType(3);
		objActualMove.setLevel(1);
		
	}
	
	/**
	 * Uses the same board as handsOutLevel4Finish.
	 */
	public void handsOutEndOfGame()
	{
		handsOutLevel4Finish();
	}
	
	/**
	 * First tutorial board: level-1 animals at 13, 19 and 21, a level-2 animal at 14, and a
	 * level-1 animal cursor on 16. Each animation starts after 2000 plus getRandomUInt(3) * 1000.
	 */
	public void handsOutTutorialLevel1()
	{
		DebugOutput.traceIn(100,"Game","handsOutTutorialLevel1()");
		int position = 21;
		playArea[position].setType(2);
		playArea[position].setLevel(1);
		playAnimation[position].setAnimation(
				Resources.iFrames[0][1],
				Resources.iSpeeds[0][1], false);
		playAnimation[position].startAnimation(0, false, 2000+(RandomNum.getRandomUInt(3)*1000));

		position = 14;
		playArea[position].setType(2);
		playArea[position].setLevel(2);
		playAnimation[position].setAnimation(
				Resources.iFrames[0][2],
				Resources.iSpeeds[0][1], true);
		playAnimation[position].startAnimation(0, false, 2000+(RandomNum.getRandomUInt(3)*1000));
		
		position = 13;
		playArea[position].setType(2);
		playArea[position].setLevel(1);
		playAnimation[position].setAnimation(
				Resources.iFrames[0][1],
				Resources.iSpeeds[0][1], false);
		playAnimation[position].startAnimation(0, false, 2000+(RandomNum.getRandomUInt(3)*1000));
		
		position = 19;
		playArea[position].setType(2);
		playArea[position].setLevel(1);
		playAnimation[position].setAnimation(
				Resources.iFrames[0][1],
				Resources.iSpeeds[0][1], true);
		playAnimation[position].startAnimation(0, false, 2000+(RandomNum.getRandomUInt(3)*1000));
		
		objActualMove.setPositionXY(16);
		objActualMove.setType(2);
		objActualMove.setLevel(1);
		DebugOutput.traceOut(100,"Game","handsOutTutorialLevel1()");
	}
	
	/**
	 * Second tutorial board: level-1 animals at 8 and 15, and a level-1 type 3 cursor on 9.
	 */
	public void handsOutTutorialLevel2()
	{
		int position = 8;
		playArea[position].setType(2);
		playArea[position].setLevel(1);
		playAnimation[position].setAnimation(
				Resources.iFrames[1][1],
				Resources.iSpeeds[1][1], false);
		playAnimation[position].startAnimation(0, false, 2000+(RandomNum.getRandomUInt(3)*1000));

		position = 15;
		playArea[position].setType(2);
		playArea[position].setLevel(1);
		playAnimation[position].setAnimation(
				Resources.iFrames[1][2],
				Resources.iSpeeds[1][1], true);
		playAnimation[position].startAnimation(0, false, 2000+(RandomNum.getRandomUInt(3)*1000));
		
		objActualMove.setPositionXY(9);
		objActualMove.setType(3);
		objActualMove.setLevel(1);
		
	}
	
	/**
	 * Third tutorial board: level-1 animals at 13 and 19, and a level-1 thief cursor on 12.
	 */
	public void handsOutTutorialLevel3()
	{
		int position = 13;
		playArea[position].setType(2);
		playArea[position].setLevel(1);
		playAnimation[position].setAnimation(
				Resources.iFrames[2][1],
				Resources.iSpeeds[2][1], false);
		playAnimation[position].startAnimation(0, false, 2000+(RandomNum.getRandomUInt(3)*1000));

		position = 19;
		playArea[position].setType(2);
		playArea[position].setLevel(1);
		playAnimation[position].setAnimation(
				Resources.iFrames[2][2],
				Resources.iSpeeds[2][1], true);
		playAnimation[position].startAnimation(0, false, 2000+(RandomNum.getRandomUInt(3)*1000));
		
		objActualMove.setPositionXY(12);
		objActualMove.setType(5);
		objActualMove.setLevel(1);
		
	}
	
	
	/**
	 * Fixed board: level-4 animals at 8 and 14, a level-2 thief at 9, and a level-4 animal as the
	 * cursor.
	 */
	public void handsOutFinishLevel1()
	{
		int position = 14;
		playArea[position].setType(2);
		playArea[position].setLevel(4);

		position = 8;
		playArea[position].setType(2);
		playArea[position].setLevel(4);
		
		position = 9;
		playArea[position].setType(5);
		playArea[position].setLevel(2);
		
		objActualMove.setType(2);
		objActualMove.setLevel(4);
	}
	
	/**
	 * Clears the board and sets a fixed mix of thieves, animals and a type 3 piece, with a level-1
	 * thief cursor at 7. The thieves at 35 and 28 get counters 1 and 2 as placement stamps.
	 */
	public void handsoutThiefProbl()
	{
		cleanPlayGround();
		int position = 35;
		playArea[position].setType(5);
		playArea[position].setLevel(1);
		playArea[position].setCounter(1);
		
		position = 28;
		playArea[position].setType(5);
		playArea[position].setLevel(1);
		playArea[position].setCounter(2);
		
		position =1;
		playArea[position].setType(2);
		playArea[position].setLevel(3);
		
		
		position = 22;
		playArea[position].setType(2);
		playArea[position].setLevel(1);
		
		position = 29;
		playArea[position].setType(3);
		playArea[position].setLevel(2);
		
		position = 33;
		playArea[position].setType(5);
		playArea[position].setLevel(3);
		
		position = 27;
		playArea[position].setType(2);
		playArea[position].setLevel(3);
		
		objActualMove.setPosition(7);
		objActualMove.setType(5);
		objActualMove.setLevel(1);

	}

	/**
	 * Clears the board and sets animals at 1, 6, 7, 8, 12 and 14, with levels 1 to 3, and a
	 * level-1 animal cursor on 7.
	 */
	public void handsoutTrippleProbl()
	{
		cleanPlayGround();
		int position = 1;
		playArea[position].setType(2);
		playArea[position].setLevel(3);
		
		position = 6;
		playArea[position].setType(2);
		playArea[position].setLevel(2);
		
		position = 12;
		playArea[position].setType(2);
		playArea[position].setLevel(2);
		
		position = 7;
		playArea[position].setType(2);
		playArea[position].setLevel(3);
		
		position = 8;
		playArea[position].setType(2);
		playArea[position].setLevel(1);
		
		position = 14;
		playArea[position].setType(2);
		playArea[position].setLevel(1);
		
		
		objActualMove.setPosition(7);
		objActualMove.setType(2);
		objActualMove.setLevel(1);

	}
	
	
	
	/**
	 * Fixed board, without clearing first: level-1 thieves at 0, 1, 6, 8, 13 and 14, stamped 1 to
	 * 6, level-5 animals at 2, 9, 12, 15, 19, 20 and 21, and a level-1 animal cursor on 7.
	 */
	public void handsOut()
	{
		int position = 0;
		playArea[position].setType(5);
		playArea[position].setLevel(1);
		playArea[position].setCounter(1);

		position = 1;
		playArea[position].setType(5);
		playArea[position].setLevel(1);
		playArea[position].setCounter(2);		

		position = 6;
		playArea[position].setType(5);
		playArea[position].setLevel(1);
		playArea[position].setCounter(3);

		position = 2;
		playArea[position].setType(2);
		playArea[position].setLevel(5);

		position = 12;
		playArea[position].setType(2);
		playArea[position].setLevel(5);

		position = 8;
		playArea[position].setType(5);
		playArea[position].setLevel(1);
		playArea[position].setCounter(4);

		position = 13;
		playArea[position].setType(5);
		playArea[position].setLevel(1);
		playArea[position].setCounter(5);

		position = 14;
		playArea[position].setType(5);
		playArea[position].setLevel(1);
		playArea[position].setCounter(6);

		position = 19;
		playArea[position].setType(2);
		playArea[position].setLevel(5);
		
		position = 20;
		playArea[position].setType(2);
		playArea[position].setLevel(5);
		
		position = 21;
		playArea[position].setType(2);
		playArea[position].setLevel(5);

		position = 15;
		playArea[position].setType(2);
		playArea[position].setLevel(5);

		position = 9;
		playArea[position].setType(2);
		playArea[position].setLevel(5);
		
		objActualMove.setPosition(7);
		objActualMove.setType(2);
		objActualMove.setLevel(1);

	}


	/**
	 * Level-1 animals at 2, 8, 12, 13 and 20, and a level-1 animal cursor.
	 */
	public void handsOut2() {
		int position = 2;
		playArea[position].setType(2);
		playArea[position].setLevel(1);
		position = 8;
		playArea[position].setType(2);
		playArea[position].setLevel(1);
		position = 12;
		playArea[position].setType(2);
		playArea[position].setLevel(1);
		position = 13;
		playArea[position].setType(2);
		playArea[position].setLevel(1);
		position = 20;
		playArea[position].setType(2);
		playArea[position].setLevel(1);
		objActualMove.setType(2);
		objActualMove.setLevel(1);


	}

	/**
	 * Thieves at 2 and 9 (level 2) and at 12 and 13 (level 3), and a level-1 type 3 cursor.
	 */
	public void handsOut3() {
		int position = 2;
		playArea[position].setType(5);
		playArea[position].setLevel(2);
		position = 9;
		playArea[position].setType(5);
		playArea[position].setLevel(2);
		position = 12;
		playArea[position].setType(5);
		playArea[position].setLevel(3);
		position = 13;
		playArea[position].setType(5);
		playArea[position].setLevel(3);
		objActualMove.setType(3);
		objActualMove.setLevel(1);
	}
	/**
	 * The finish boards for types 0 to 2 put level-4 animals at cells 8 and 9.
	 */
	public void handsOutLevel1Finish() {
		int position = 8;
		playArea[position].setType(2);
		playArea[position].setLevel(4);
		position = 9;
		playArea[position].setType(2);
		playArea[position].setLevel(4);
	}

	public void handsOutLevel2Finish() {
		int position = 8;
		playArea[position].setType(2);
		playArea[position].setLevel(4);
		position = 9;
		playArea[position].setType(2);
		playArea[position].setLevel(4);

	}

	public void handsOutLevel3Finish() {
		int position = 8;
		playArea[position].setType(2);
		playArea[position].setLevel(4);
		position = 9;
		playArea[position].setType(2);
		playArea[position].setLevel(4);
	}

	/**
	 * The type 3 finish board uses level 6 at 8 and 9 and adds a level-7 animal at 15.
	 */
	public void handsOutLevel4Finish() {
		int position = 8;
		playArea[position].setType(2);
		playArea[position].setLevel(6);
		position = 9;
		playArea[position].setType(2);
		playArea[position].setLevel(6);
		position = 15;
		playArea[position].setType(2);
		playArea[position].setLevel(7);
	}

	/**
	 * For areaSize 6 this gives {-12, -7, -6, -5, -2, -1, 1, 2, 5, 6, 7, 12}: two up, the three
	 * cells of the row above, two left, left, right, two right, the three cells of the row below,
	 * and two down. setValidPosition depends on this slot order.
	 */
	public void fillMoveArea(int areaSize) {
		iMoveArea = new int[]{-(areaSize << 1), -1 - areaSize, -areaSize, -areaSize + 1, -2, -1, 1, 2, areaSize - 1, areaSize, areaSize + 1, (areaSize << 1),};
	}

	/**
	 * Empties the spare slot and the board, records the type and builds its layout. A type outside
	 * 0 to 3 leaves gameType unchanged and the tiles as the clear left them.
	 */
	public void setGameBackgroundTiles(int type) {
		spaceObj.setType(0);
		cleanPlayGround();
		switch (type) {
			case 0:
				gameType = 0;
				setLevel1GameBck();
				break;
			case 1:
				gameType = 1;
				setLevel2GameBck();
				break;
			case 2:
				gameType = 2;
				setLevel3GameBck();
				break;
			case 3:
				gameType = 3;
				setLevel4GameBck();
				break;
		}
	}


	
	/**
	 * Marks the flat tile index position when it lies in [start, finish): frame 0 at start, 2 at
	 * finish - 1, and 1 in between. A one-tile range gets 0, because start is tested first.
	 */
	public void setDecorFromTo(int position, int start, int finish) {
		if (position >= start && position < finish) {

			if (position == start) {
				decorationObjectFrame[position / counterW][position % counterW] = 0;
			} else if (position == finish - 1) {
				decorationObjectFrame[position / counterW][position % counterW] = 2;
			} else {
				decorationObjectFrame[position / counterW][position % counterW] = 1;
			}

			decorationUse[position / counterW][position % counterW] = true;

		}
	}

	/**
	 * Decides which decoration strips tile (y, x) belongs to. Grids taller than 8 rows get strips
	 * two rows and one row above the board (the second inset by one tile) and in the two rows
	 * below it (the second inset). Shorter grids on screens wider than 208 pixels get one inset
	 * strip below the board. Types 0 and 1 add the bottom board row, and type 0 also the top board
	 * row, 5 tiles long on screens up to 176 pixels wide.
	 */
	public void setDecoration(int y, int x) {
		int position = counterW * y + x;

		int start = startPosition - counterW;
		int finish = startPosition - counterW + 6 - 1;

		int start1 = 0;
		int finish1 = 0;
		if (counterH > 8) {

			start = startPosition + counterW * 6;
			finish = start + 6;
			setDecorFromTo(position, start, finish);

			start1 = startPosition - (counterW << 1);
			finish1 = start1 + 6;

			setDecorFromTo(position, start1, finish1);

			start1 = startPosition + 1 - counterW;
			finish1 = start1 + 6 - 2;

			setDecorFromTo(position, start1, finish1);

			start1 = startPosition + counterW * 7 + 1;
			finish1 = start1 + 6 - 2;

			setDecorFromTo(position, start1, finish1);

		} else {
			if (Resources.iScreenW > 208) {
				start = startPosition + counterW * 6 + 1;
				finish = start + 6 - 1;
				setDecorFromTo(position, start, finish);
			}
		}

		switch (gameType) {
			case 0:
			case 1:
				if(getType()!=1)
				{
					start = startPosition;
					if (Resources.iScreenW <= 176) {
						finish = start + 6 - 1;
					} else {
						finish = start + 6;
					}
					setDecorFromTo(position, start, finish);
				}
					start = startPosition + counterW * 5;
					finish = start + 6;

					setDecorFromTo(position, start, finish);
				
				break;
		}

	}


	/**
	 * Allocates the board, its two snapshot copies and the per-cell animations once; later calls
	 * keep them. Each cell starts from ScreenGame.rectItems[i] and its index.
	 */
	public void initFullPlayGround() {
		DebugOutput.traceIn(100, "GAME", "initFullPlayGround()");
		if (playArea == null) {
			playArea = new MainObject[FULL_PLAY_AREA];
			playAreaBefore = new MainObject[FULL_PLAY_AREA];
			playAnimation = new Animation[FULL_PLAY_AREA];
			playAreaBackSpace = new MainObject[FULL_PLAY_AREA];

			for (int i = 0; i < FULL_PLAY_AREA; i++) {
				playArea[i] = new MainObject(ScreenGame.rectItems[i], 1, -1, i);
				playAreaBefore[i] = new MainObject();
				playAreaBackSpace[i] = new MainObject();
				playAnimation[i] = new Animation();
			}
		}
		DebugOutput.traceOut(100, "GAME", "initFullPlayGround()");
	}

	/**
	 * Empties every cell (type 1, level -1, counter 0) and clears ground frames, flips and
	 * decoration flags. areaObjectType and decorationUse must already exist from
	 * calculateBackgroundPosition, while rotationType is created on first use with the grid size
	 * at that moment.
	 */
	public void cleanPlayGround() {
		DebugOutput.traceIn(100, "Game", "cleanPlayGround()");
		for (int i = 0; i < FULL_PLAY_AREA; i++) {
			playArea[i].setCounter(0);
			playArea[i].setType(1);
			playArea[i].setLevel(-1);
		}

		if (rotationType == null) {
			rotationType = new int[counterH][counterW];

		}

		for (int i = 0; i < counterH; i++) {
			for (int j = 0; j < counterW; j++) {

				rotationType[i][j] = ROTATION_NULL;
				areaObjectType[i][j] = 0;
				
				decorationUse[i][j]=false;
			}
		}
		DebugOutput.traceOut(100, "Game", "cleanPlayGround()");
	}
	
	/**
	 * Maps the raw code a layout builder left in a tile to a ground frame of the current type: 0
	 * becomes surrounding ground, -1 unplayable, 1 empty board. Tiles already holding a specific
	 * frame stay unchanged unless that frame equals one of these codes.
	 */
	public void setCurrentBackgroundFrame(int y, int x) {

		switch (gameType) {
			case 0:
				if (areaObjectType[y][x] == 0) {
					areaObjectType[y][x] = GAME_LEVEL_1_BCK_ARROUND;
				}
				if (areaObjectType[y][x] == -1) {
					areaObjectType[y][x] = GAME_LEVEL_1_BCK_NOT_USED;
				}
				if (areaObjectType[y][x] == 1) {
					areaObjectType[y][x] = GAME_LEVEL_1_BCK_NONE;
				}
				break;

			case 1:
				// The == 1 test comes before the == 0 branch because that branch can write
				// ARROUND_2, whose value is 1. In the other order, a freshly written ARROUND_2
				// would be remapped to GAME_LEVEL_2_BCK_NONE.
				if (areaObjectType[y][x] == 1) {
					areaObjectType[y][x] = GAME_LEVEL_2_BCK_NONE;
				}
				if (areaObjectType[y][x] == 0) {
					
					// alternate two tiles, the first tile of each row flips from row to row
					if(x==0)
					{
						// The flip only runs when column 0 itself is surrounding ground, and only
						// surrounding tiles advance backSwither, so other tiles in a row don't
						// break the alternation.
						if(startSwitch == 0)
						{
							startSwitch++;
						}
						else
						{
							startSwitch=0;
						}
						backSwither = startSwitch;
						
					}
					
					if(backSwither ==0)
					{
						areaObjectType[y][x] = GAME_LEVEL_2_BCK_ARROUND_1;
						backSwither ++;
					}
					else
					{
						areaObjectType[y][x] = GAME_LEVEL_2_BCK_ARROUND_2;
						backSwither  =0;
					}
					
				}
				break;

			case 2:
				if (areaObjectType[y][x] == 0) {
					
					if(x==0)
					{
						if(startSwitch == 0)
						{
							startSwitch++;
						}
						else
						{
							startSwitch=0;
						}
						backSwither = startSwitch;
						
					}
					
					
					if(backSwither ==0)
					{
						areaObjectType[y][x] = GAME_LEVEL_3_BCK_ARROUND_1;
						backSwither++;
					}
					else
					{
						areaObjectType[y][x] = GAME_LEVEL_3_BCK_ARROUND_2;
						backSwither =0;
					}
					
				}
				if (areaObjectType[y][x] == -1) {
					
					// Unplayable tiles alternate separately, with the row phase flipped at the
					// board's left column, (counterW - 6) >> 1.
					if(x==((counterW - 6)>>1))
					{
						if(startSwitchNotUsed == 0)
						{
							startSwitchNotUsed++;
						}
						else
						{
							startSwitchNotUsed=0;
						}
						backSwitherNotUsed = startSwitchNotUsed;
					
					}
					if(backSwitherNotUsed==0)
					{
					areaObjectType[y][x] = GAME_LEVEL_3_BCK_NOT_USED_1;
					backSwitherNotUsed ++;
					}
					else
					{
						areaObjectType[y][x] = GAME_LEVEL_3_BCK_NOT_USED_2;
						backSwitherNotUsed =0;
					}
				}
				if (areaObjectType[y][x] == 1) {
					areaObjectType[y][x] = GAME_LEVEL_3_BCK_NONE;
				}
				break;
				
			case 3:
				if (areaObjectType[y][x] == 0) {
					areaObjectType[y][x] = GAME_LEVEL_4_BCK_ARROUND;
				}
				
				if (areaObjectType[y][x] == 1) {
					areaObjectType[y][x] = GAME_LEVEL_4_BCK_NONE;
				}
				break;
		} 

	}



	/**
	 * Lays out game type 0. It marks every cell outside playLevel1 as -1, then walks the whole
	 * tile grid row by row. Each board tile gets its frame and flip, then the generic frames, the
	 * spare slot and the decorations follow.
	 */
	public void setLevel1GameBck() {
		DebugOutput.traceIn(100, "Game", "setLevel1GameBck()");
		for (int i = 0; i < playArea.length; i++) {

			// The cells outside are row 0, row 5, columns 0 and 5, and cells 7, 10, 25 and 28,
			// which leaves exactly the 12 cells of playLevel1.
			if ((i != 0 && i < 6) || i > 29 || (i % 6 == 0) || ((i + 1) % 6 == 0) || i == 7 || i == 10 || i == 25 || i == 28) {
				playArea[i].setType(-1);
			}

		}
		int position = 0;
		int diffX = (counterW - 6) >> 1;
		for (int i = 0; i < counterH; i++) {
			for (int j = 0; j < counterW; j++) {

				// Board cells are numbered in grid order from startPosition, counting only the 6
				// centred columns when the grid is wider than 6. For example, with counterW 8 and
				// startPosition 17, tile (2, 1) is cell 0, (2, 6) is cell 5 and (3, 1) is cell 6.
				if (counterW * i + j >= startPosition && position < FULL_PLAY_AREA) {
					if (diffX <= 0 || (j >= diffX && j < diffX + 6)) {

					if (playArea[position].getType() == -1) {
						areaObjectType[i][j] = GAME_LEVEL_1_BCK_ARROUND;
					} else if (playArea[position].getType() == 1) {
						areaObjectType[i][j] = GAME_LEVEL_1_BCK_NONE;
					}

					// Mirrored pairs share one frame, and the left-hand cell of each pair gets
					// ROTATION_H.
					if (position == 7 || position == 10) {
						areaObjectType[i][j] = GAME_LEVEL_1_BCK_MIDDLE_7_10;

						if (position == 7) {
							rotationType[i][j] = ROTATION_H;
						}

					} else if (position == 19 || position == 22 || position == 26 || position == 27) {
						areaObjectType[i][j] = GAME_LEVEL_1_BCK_MIDDLE_DOWN;
						if (position == 19 || position == 26) {
							rotationType[i][j] = ROTATION_H;
						}

					} else if (position == 9 || position == 16 || position == 8 || position == 13) {
						areaObjectType[i][j] = GAME_LEVEL_1_BCK_MIDDLE_UP;

						if (position == 13 || position == 8) {
							rotationType[i][j] = ROTATION_H;
						}
					} else if (position == 23 || position == 18) {
						areaObjectType[i][j] = GAME_LEVEL_1_BCK_MIDDLE_18_23;
						if (position == 18) {
							rotationType[i][j] = ROTATION_H;
						}
					} else if (position == 12 || position == 17) {
						areaObjectType[i][j] = GAME_LEVEL_1_BCK_MIDDLE_12_17;
						if (position == 12) {
							rotationType[i][j] = ROTATION_H;
						}
					} else if (position == 2 || position == 3) {
						areaObjectType[i][j] = GAME_LEVEL_1_BCK_UP_2_3;
					} else if (position == 32 || position == 33) {
						areaObjectType[i][j] = GAME_LEVEL_1_BCK_DOWN_32_33;
					} else if (position == 31) {
						areaObjectType[i][j] = GAME_LEVEL_1_BCK_DOWN_31;
					} else if (position == 34 || position == 29 || position == 24) {
						areaObjectType[i][j] = GAME_LEVEL_1_BCK_DOWN_34;
						if (position == 24) {
							rotationType[i][j] = ROTATION_H;
						}
					} else if (position == 25 || position == 28) {
						areaObjectType[i][j] = GAME_LEVEL_1_BCK_MIDDLE_25_28;
						if (position == 25) {
							rotationType[i][j] = ROTATION_H;
						}
					} 
					position++;

					}
				}
				// Any tile still holding a raw code gets the type's generic frame.
				setCurrentBackgroundFrame(i, j);
				// The spare slot tile: wide screens draw GAME_FREE_SPACE there. The barrier
				// position comes from the tile, with y overridden on screens up to 176 pixels wide
				// (groundHeight >> 6) and up to 128 wide (groundHeight >> 3, applied last).
				if (counterW * i + j == freePosition) {
					if(Resources.iScreenW>208)
					areaObjectType[i][j] = GAME_FREE_SPACE;
					iPosXBarier = rectInactive[i][j].x;
					iPosYBarier = rectInactive[i][j].y;
					
					if(Resources.iScreenW <= 176)
					{
					iPosYBarier = (groundHeight >> 6);
					}
					if(Resources.iScreenW <= 128)
					{
					iPosYBarier = (groundHeight >> 3);
					}
				} 


				setDecoration(i, j);
			}

		} //end for

		startPlay = true;
		DebugOutput.traceOut(100, "Game", "setLevel1GameBck()");
	}

	public void setLevel2GameBck() {
		for (int i = 0; i < playArea.length; i++) {
			if (((i != 0 && i < 6) || i > 29 || (i % 6 == 0) || ((i + 1) % 6 == 0))) {
				playArea[i].setType(-1);
			}
		}

		int position = 0;
		int diffX = (counterW - 6) >> 1;
		boolean movePosition = false;
		for (int i = 0; i < counterH; i++) {
			for (int j = 0; j < counterW; j++) {
							
				if (counterW * i + j >= startPosition && position < FULL_PLAY_AREA) {
					
					DebugOutput.trace(100,"Game","position:"+(counterH*i+j)+"positionarea:"+position);
					
					if (diffX > 0) {
						if (j >=diffX && j < diffX + 6) {
							movePosition = true;
						}
					}
					else
					{
						movePosition = true;
					}
					if(movePosition)
					{
						
					areaObjectType[i][j] = playArea[position].getType();


					if (position == 8 || position == 9) {
						areaObjectType[i][j] = GAME_LEVEL_2_BCK_8_9;
					}
					if (position == 7 || position == 10) {
						areaObjectType[i][j] = GAME_LEVEL_2_BCK_7_10;

						if (position == 7 ) {
							rotationType[i][j] = ROTATION_H;
						}

					}
					if (position == 26 || position == 27) {
						areaObjectType[i][j] = GAME_LEVEL_2_BCK_26_27;
					}

					if (position == 25 || position == 28) {
						areaObjectType[i][j] = GAME_LEVEL_2_BCK_25_28;
						if (position == 25   ) {
							rotationType[i][j] = ROTATION_H;
						}

					}
					if (position == 13 || position == 16 || position == 19 || position == 22) {
						areaObjectType[i][j] = GAME_LEVEL_2_BCK_13_16_19_22;
						if (position == 13 || position == 19 ) {
							rotationType[i][j] = ROTATION_H;
						}

					}
					if (counterH >= 8) {
						if (position == 2 || position == 3) {
							areaObjectType[i][j] = GAME_LEVEL_2_BCK_2_3;
						}
						if (position == 1 ||  position == 4) {
							areaObjectType[i][j] = GAME_LEVEL_2_BCK_1_4;
							if (position == 1 ) {
								rotationType[i][j] = ROTATION_H;
							}


						}
						if (position == 0 || position == 5) {
							areaObjectType[i][j] = GAME_LEVEL_2_BCK_0_5;
							if (position == 0 ) {
								rotationType[i][j] = ROTATION_H;
							}

						}
						if (position == 31 || position == 32 || position == 33 || position == 34 ) {
							areaObjectType[i][j] = 0;
						}
					}
					if (position == 35 || position == 30) {
						areaObjectType[i][j] = GAME_LEVEL_2_BCK_30_35;
						if (position == 30 ) {
							rotationType[i][j] = ROTATION_H;
						}
					}

					if (position == 12 || position == 17 ||position == 29 || position == 24) {
						areaObjectType[i][j] = GAME_LEVEL_2_BCK_12_17_24_29;
						if (position == 12 ||position == 24  ) {
							rotationType[i][j] = ROTATION_H;
						}
					}
					if (position == 6 || position == 11 || position == 18 || position == 23) {
						areaObjectType[i][j] = GAME_LEVEL_2_BCK_6_11_18_23;
						if (position == 6 || position == 18  ) {
							rotationType[i][j] = ROTATION_H;
						}
					}
					
					
position++;
movePosition = false;
}
					
				}
				setCurrentBackgroundFrame(i, j);
				if (counterW * i + j == freePosition) {
					if(Resources.iScreenW>208)
					areaObjectType[i][j] = GAME_FREE_SPACE;
					iPosXBarier = rectInactive[i][j].x;
					iPosYBarier = rectInactive[i][j].y;
					
					if(Resources.iScreenW <= 176)
					{
					iPosYBarier = (groundHeight >> 6);
					}
					if(Resources.iScreenW <= 128)
					{
					iPosYBarier = (groundHeight >> 3);
					}
				} 

				setDecoration(i, j);
				
			}
		}

		startPlay = true;

	}

	public void setLevel3GameBck() {
		
		playArea[0].setType(-1);
		playArea[1].setType(-1);
		playArea[4].setType(-1);
		playArea[5].setType(-1);
		playArea[6].setType(-1);
		playArea[11].setType(-1);
		playArea[24].setType(-1);
		playArea[29].setType(-1);
		playArea[30].setType(-1);
		playArea[31].setType(-1);
		playArea[34].setType(-1);
		playArea[35].setType(-1);

		int position = 0;
		int diffX = (counterW - 6) >> 1;
		boolean movePosition = false;
		for (int i = 0; i < counterH; i++) {
			for (int j = 0; j < counterW; j++) {
							
				if (counterW * i + j >= startPosition && position < FULL_PLAY_AREA) {
					
					DebugOutput.trace(100,"Game","position:"+(counterH*i+j)+"positionarea:"+position);
					
					if (diffX > 0) {
						if (j >=diffX && j < diffX + 6) {
							movePosition = true;
						}
					}
					else
					{
						movePosition = true;
					}
					if(movePosition)
					{
					areaObjectType[i][j] = playArea[position].getType();
					
					
position++;
movePosition = false;
				
				}
					
				}
				setCurrentBackgroundFrame(i, j);
				if (counterW * i + j == freePosition) {
					if(Resources.iScreenW>208)
					areaObjectType[i][j] = GAME_FREE_SPACE;
					iPosXBarier = rectInactive[i][j].x;
					iPosYBarier = rectInactive[i][j].y;
					
					if(Resources.iScreenW <= 176)
					{
					iPosYBarier = (groundHeight >> 6);
					}
					if(Resources.iScreenW <= 128)
					{
					iPosYBarier = (groundHeight >> 3);
					}
				} 

				setDecoration(i, j);
				
			}
		}

		startPlay = true;

	}

	public void setLevel4GameBck() {
		cleanPlayGround();
		int count = 0;
		int offsetX = counterW - 6 >> 1;
		boolean go = false;

		for (int i = 0; i < counterH; i++) {
			for (int j = 0; j < counterW; j++) {
				if ((((counterW * i) + j) >= startPosition) && (count < FULL_PLAY_AREA)) {

					DebugOutput.trace(100, "Game", "position:" + (((counterH * i) + j)) + "positionarea:" + count);
					// Offset limit correction
					if (offsetX > 0) {
						if ((j >= offsetX) && (j < (offsetX + 6)))
							go = true;
					} else
						go = true;
					// Bacha na pretecenie pola vidno objektov

					if (go) {
						areaObjectType[i][j] = playArea[count].getType();
						count++;
						go = false;
					}
				}
				setCurrentBackgroundFrame(i, j);

				if (((counterW * i) + j) == freePosition) {
					if (Resources.iScreenW > 208)
						areaObjectType[i][j] = GAME_FREE_SPACE; // barrier
					iPosXBarier = rectInactive[i][j].x;
					iPosYBarier = rectInactive[i][j].y;
					if (Resources.iScreenW <= 176)
						iPosYBarier = groundHeight >> 6;
					if (Resources.iScreenW <= 128)
						iPosYBarier = groundHeight >> 3;
				}
				setDecoration(i, j);
			}
		}
		startPlay = true;
	}

	public void getObstacleEasy() {
		DebugOutput.traceOut(100, "Game", "getObstacleEasy()");
		int place = RandomNum.getRandomUInt(playArea.length);
		if (place == 0)
			place++;
		playArea[place].setType(5);
		useEasyObstacle = true;
	}

	// Urobi startovaci area
	public void getStartArea(int iPlaceCount) {
		DebugOutput.traceIn(100, "Game", "getStartArea()");
		int placeCount = 0;
		if (iPlaceCount == 0) {
			switch (gameType) {
				case 0: {
					placeCount = MIN_GAME_START_PLACE_SMALL;
					placeCount += RandomNum.getRandomUInt(MAX_GAME_START_PLACE_SMALL);
					break;
				}
				case 1: {
					placeCount = MIN_GAME_START_PLACE_SMALL;
					placeCount += RandomNum.getRandomUInt(MAX_GAME_START_PLACE_SMALL);
					break;
				}
				case 2: {
					placeCount = MIN_GAME_START_PLACE_BIG;
					placeCount += RandomNum.getRandomUInt(MAX_GAME_START_PLACE_BIG);
					break;
				}
				case 3: {
					// Level 4
					DebugOutput.trace(100, "Game", "Level 4");
					placeCount = 6;
					placeCount += RandomNum.getRandomUInt(12);
					break;
				}
			}
		} else {
			placeCount = iPlaceCount;

		}
		int place = 0;
		while (placeCount > 0) {
			place = RandomNum.getRandomUInt(playArea.length);
			// type 1: empty place
			if (playArea[place].getType() == 1) {
				int random = 0;
				switch (gameType) {
					case 0: {
						placeCount--;
						playArea[place].setType(2);
						random = RandomNum.getRandomUInt(2) + 1;
						playArea[place].setLevel(random);
						Resources.aBooleanLevels[gameType][random - 1] = true;
						(playAnimation[place]).setAnimation(Resources.iFrames[gameType][playArea[place].getLevel() - 1], Resources.iSpeeds[gameType][playArea[place].getLevel() - 1], false);
						(playAnimation[place]).startAnimation(0, false, 2000 + 1000 + RandomNum.getRandomUInt(4));
						break;
					}
					case 1: {
						placeCount--;
						if (RandomNum.getRandomUInt(10) % 10 == 0) {
							playArea[place].setType(3);
							playArea[place].setLevel(2);
						} else {
							playArea[place].setType(2);
							random = RandomNum.getRandomUInt(3) + 1;
							playArea[place].setLevel(random);
							Resources.aBooleanLevels[gameType][random - 1] = true;
							(playAnimation[place]).setAnimation(Resources.iFrames[gameType][playArea[place].getLevel() - 1], Resources.iSpeeds[gameType][playArea[place].getLevel() - 1], false);
							(playAnimation[place]).startAnimation(0, false, 2000 + 1000 + RandomNum.getRandomUInt(4));
						}
						break;
					}
					case 2: {

						placeCount--;
						if (RandomNum.getRandomUInt(10) % 10 == 0) {
							playArea[place].setType(3);
							playArea[place].setLevel(2);
						} else if (RandomNum.getRandomUInt(10) % 10 == 0) {
							playArea[place].setType(5);
							playArea[place].setLevel(1);
							easyObstacleCounter++;
							playArea[place].setCounter(easyObstacleCounter);
							playAnimation[place].setAnimation(Resources.iFramesObstacles[playArea[place].getLevel() - 1], Resources.iSpeedsObstacles[playArea[place].getLevel() - 1], false);
							playAnimation[place].startAnimation(0, false, 2000 + 1000 + RandomNum.getRandomUInt(4));
						} else {
							playArea[place].setType(2);
							random = RandomNum.getRandomUInt(3) + 1;
							playArea[place].setLevel(random);
							Resources.aBooleanLevels[gameType][random - 1] = true;
							(playAnimation[place]).setAnimation(Resources.iFrames[gameType][playArea[place].getLevel() - 1], Resources.iSpeeds[gameType][playArea[place].getLevel() - 1], false);
							(playAnimation[place]).startAnimation(0, false, 2000 + 1000 + RandomNum.getRandomUInt(4));

						}
						break;
					}
					case 3: {
						DebugOutput.trace(100, "Game", "start count:" + placeCount);
						if (placeCount == 1) {
							placeCount--;
							playArea[place].setType(3);
							playArea[place].setLevel(2);
						} else {
							placeCount--;
							if (RandomNum.getRandomUInt(8) % 8 == 0) {
								playArea[place].setType(3);
								playArea[place].setLevel(2);
							} else if (RandomNum.getRandomUInt(10) % 10 == 0) {
								playArea[place].setType(5);
								playArea[place].setLevel(1);
								easyObstacleCounter++;
								playArea[place].setCounter(easyObstacleCounter);
								playAnimation[place].setAnimation(Resources.iFramesObstacles[playArea[place].getLevel() - 1], Resources.iSpeedsObstacles[playArea[place].getLevel() - 1], false);
								playAnimation[place].startAnimation(0, false, 2000 + 1000 + RandomNum.getRandomUInt(4));
							} else {
								playArea[place].setType(2);
								random = RandomNum.getRandomUInt(3) + 1;
								playArea[place].setLevel(random);
								Resources.aBooleanLevels[gameType][random - 1] = true;
								(playAnimation[place]).setAnimation(Resources.iFrames[gameType][playArea[place].getLevel() - 1], Resources.iSpeeds[gameType][playArea[place].getLevel() - 1], false);
								(playAnimation[place]).startAnimation(0, false, 2000 + 1000 + RandomNum.getRandomUInt(4));
							}
						}

						DebugOutput.trace(100, "Game", "end");
						break;
					}
					default: {
						placeCount--;
						break;
					}
				}
			}
		}
		for (int i = 0; i < FULL_PLAY_AREA; i++) {
			if (playArea[i].getType() == 2) {
				objActualMove.setPosition(i);
				objActualMove.setLevel(playArea[i].getLevel());
				objActualMove.setType(playArea[i].getType());
				trippleFunction(0);
			}
			if (playArea[i].getType() == 5) {
				easyObstacleFunction();
			}
		}
		DebugOutput.traceOut(100, "Game", "getStartArea()");
	}

	public static void calculateBackgroundPosition() {
		DebugOutput.traceIn(100, "Game", "calculateBackgroundPosition()");
		// Zistujem hodnoty startovacich poli
		groundWidth = Resources.pSprGround.getWidth();
		groundHeight = Resources.pSprGround.getHeight();

		if ((Resources.iScreenW <= 128) && (Game.getType() == 3))
			offsetH = Resources.iScreenH - (groundHeight * 6);
		else
			offsetH = (Resources.iScreenH - (groundHeight * 6)) >> 1;
		offsetW = (Resources.iScreenW - (groundWidth * 6)) >> 1;
		int countMulti = 0;
		DebugOutput.trace(100, "Game", "offsetH:" + offsetH + " offsetW:" + offsetW);
		// Count of whole tiles that still fit into the offset, the start goes one tile past it
		countMulti = 0;
		for (int i = 0; ((offsetH - (groundHeight * i)) > 0); i++) {
			countMulti = i + 1;
		}
		startY = offsetH - (groundHeight * countMulti);
		countMulti = 0;
		for (int i = 0; ((offsetW - (groundWidth * i)) > 0); i++) {
			countMulti = i + 1;
		}
		startX = offsetW - (groundWidth * countMulti);
		DebugOutput.trace(100, "Game", "startX:" + startX + " startY:" + startY);
		counterH = (Resources.iScreenH - (startY << 1)) / groundHeight;
		counterW = (Resources.iScreenW - (startX << 1)) / groundWidth;

		if ((Resources.iScreenW <= 128) && (Game.getType() == 3))
			startPosition = (((counterH - 6) >> 1) * counterW) + ((counterW - 6) >> 1) + counterW;
		else
			startPosition = (((counterH - 6) >> 1) * counterW) + ((counterW - 6) >> 1);
		freePosition = startPosition + 6 - 1 - counterW;
		DebugOutput.trace(100, "Game", "counterH:" + counterH + " counterW:" + counterW + " startPosition:" + startPosition);

		rectInactive = new Rectangle[counterH][counterW];
		areaObjectType = new int[counterH][counterW];
		decorationObjectFrame = new int[counterH][counterW];
		decorationUse = new boolean[counterH][counterW];

		DebugOutput.trace(100, "Game", "counterH:" + counterH + " counterW:" + counterW + " startPosition:" + startPosition);

		for (int i = 0; i < counterH; i++) {
			for (int j = 0; j < counterW; j++) {
				rectInactive[i][j] = new Rectangle(startX + (groundWidth * j), startY + (groundHeight * i), groundWidth, groundHeight);

				DebugOutput.trace(100, "Game", "rectInactive[" + i + "," + j + "]:" + "[" + rectInactive[i][j].x + "," + rectInactive[i][j].y + "]");
				if (((counterW * i) + j) == freePosition)
					areaObjectType[i][j] = GAME_FREE_SPACE; // barrier
				decorationUse[i][j] = false;
			}
		}
		DebugOutput.traceOut(100, "Game", "calculateBackgroundPosition()");
	}

	public void spaceHandle() {
		if (bInsertObjectToArea == false) {
			if (spaceObj.getType() == 0) {
				spaceObj.setType(objActualMove.getType());
				spaceObj.setLevel(objActualMove.getLevel());
				getNewPlace(objActualMove.getPosition());
			} else {
				objActualMove.switchLevelAndType(spaceObj);
			}
			moveObject();
			// Spettna animecia
			if (objActualMove.getType() == 2) {
				spaceAnimation.setAnimation(Resources.iFrames[getType()][spaceObj.getLevel() - 1], Resources.iSpeeds[getType()][spaceObj.getLevel() - 1], true);
				spaceAnimation.startAnimation(0, false, 5000);
			} else if (objActualMove.getType() == 4) {
				spaceAnimation.setAnimation(Resources.OBJ_BOT_FRAME, 3, true);
				spaceAnimation.startAnimation(0, false, 2000);
			}
		}
	}

	public void botFunction() {
		DebugOutput.traceIn(100, "Game", "botFunction()");
		insertObjToAreaAndIncLevel(objActualMove, playArea, objActualMove.getPosition(), 0);
		DebugOutput.traceOut(100, "Game", "botFunction()");
	}

	public void diaFunction() {
		DebugOutput.traceIn(100, "Game", "diaFunction()");
		trippleFunction(0);
		if (insides == 0) {
			playArea[objActualMove.getPosition()].setType(1);
			playArea[objActualMove.getPosition()].setLevel(-1);
			cleanDiaBestSolution();
			getDiaBestSolution();
			implementDiaSolution();
			trippleFunction(this.insides);
			DebugOutput.traceOut(100, "Game", "diaFunction()");
		}
	}

	public void cleanDiaBestSolution() {
		diaBestType = 0;
		diaBestLevel = 0;
	}

	public void implementDiaSolution() {
		objActualMove.setType(diaBestType);
		objActualMove.setLevel(diaBestLevel);
	}

	public int getDiaSolution() {
		DebugOutput.traceNoIndent(100, "Game", "getDiaSolution()");
		if (objActualMove.getType() == 2) {
			if (objActualMove.getLevel() <= 4)
				return objActualMove.getLevel();
			else if (objActualMove.getLevel() == 5)
				return objActualMove.getLevel() + 4;
			else if (objActualMove.getLevel() > 5)
				return objActualMove.getLevel() + 5;
		}
		if (objActualMove.getType() == 3) {
			if (objActualMove.getLevel() == 3)
				return 5;
			else if (objActualMove.getLevel() == 4)
				return 10;
		}
		if (objActualMove.getType() == 5) {
			if (objActualMove.getLevel() <= 3)
				return 6;
			else if (objActualMove.getLevel() <= 4)
				return 7;
			else if (objActualMove.getLevel() <= 5)
				return 8;
		}
		return 0;
	}

	public void getDiaBestSolution() {
		DebugOutput.traceIn(100, "Game", "getDiaBestSolution()");
		copyFromPlayArea();
		objActualMoveSave.copyFrom(objActualMove);

		int[] iMove = new int[] { -6, -1, 1, 6 };
		int position = objActualMove.getPosition();
		int[] startValue = new int[] { -1, -1, -1, -1 };
		int[] endValue = new int[] { -1, -1, -1, -1 };
		int maxNum = 0;
		int bestWay = 100;
		bTesting = true;
		int iSaveI = -1;
		for (int i = 0; i < iMove.length; i++) {
			int actualCheckPosition = position + iMove[i];
			// Try the neighbour unless it is empty, the first easy obstacle level or already at its top level
			if ((checkNumber(actualCheckPosition) == true) && (playArea[actualCheckPosition].getType() != 1) && !(playArea[actualCheckPosition].getType() == 5 && playArea[actualCheckPosition].getLevel() == 1) && !(playArea[actualCheckPosition].getType() == 2 && playArea[actualCheckPosition].getLevel() == Resources.pSprLevelObj[getType()].length) && !(playArea[actualCheckPosition].getType() == 3 && playArea[actualCheckPosition].getLevel() == Resources.pSprDiam.length) && !(playArea[actualCheckPosition].getType() == 5 && playArea[actualCheckPosition].getLevel() == Resources.pSprObstacle.length)) {
				DebugOutput.trace(100, "Game", "iMove:" + iMove[i]);
				startValue[i] = playArea[actualCheckPosition].getLevel();
				objActualMove.setType(playArea[actualCheckPosition].getType());
				objActualMove.setLevel(playArea[actualCheckPosition].getLevel());
				trippleFunction(0);
				if (findTripple == true) {
					endValue[i] = getDiaSolution();
					DebugOutput.trace(100, "Game", "end value:" + endValue[i]);
					if (endValue[i] > maxNum)
						maxNum = endValue[i];
				}
				copyToPlayArea();
			}
		}
		DebugOutput.trace(100, "Game", "maxNum:" + maxNum);
		for (int i = 0; i < iMove.length; i++) {
			if ((maxNum == endValue[i]) && (startValue[i] < bestWay)) {
				bestWay = startValue[i];
				iSaveI = i;
			}
		}
		DebugOutput.trace(100, "Game", "bestWay:" + bestWay);
		DebugOutput.trace(100, "Game", "saveI:" + iSaveI);
		bTesting = false;
		if (bestWay == 100) {
			diaBestType = 3;
			diaBestLevel = 2;
		} else {
			diaBestType = playArea[iMove[iSaveI] + position].getType();
			diaBestLevel = playArea[iMove[iSaveI] + position].getLevel();
		}

		objActualMove.setType(3);
		objActualMove.setLevel(1);
		DebugOutput.traceOut(100, "Game", "getDiaBestSolution()");
	}

	public void cleanAreaPossible() {
		for (int i = 0; i < areaPossible.length; i++) {
			for (int j = 0; j < areaPossible[i].length; j++) {
				areaPossible[i][j] = 0;
			}
		}
	}

	public int checkLeftSpace() {
		int ret = 0;
		int position = objActualMove.getPosition();

		int[] iMoving = new int[] { -12, -6, -7, -5, -2, -1, 1, 2, 5, 7, 6, 12, };
		for (int i = 0; i < iMoving.length; i++) {
			if (checkNumber(iMoving[i] + position) && playArea[iMoving[i] + position].getType() == 1)
				ret++;
		}
		return ret;
	}

	public boolean checkSpace(int position, int type, int movepos) {
		boolean ret = true;
		DebugOutput.traceIn(100, "Game", "checkSpace()");
		int[] movePosition = new int[] { -6, -1, 1, 6 };
		for (int i = 0; i < movePosition.length; i++) {
			if (movePosition[i] != movepos) {
				if ((((position % 6) == 0) && movePosition[i] == -1) || (((position + 1) % 6) == 0) && movePosition[i] == 1) {
					DebugOutput.trace(100, "Game", "checkSpace():jump out");
				} else {
					int shift = position + movePosition[i];
					if (checkNumber(shift) && shift != insadeObject)
						if (playArea[shift].getType() == type) {
							DebugOutput.traceOut(100, "Game", "checkSpace():true, position:" + shift);
							return ret;
						}
				}
			}
		}
		DebugOutput.traceOut(100, "Game", "checkSpace():false");
		return false;
	}

	public boolean findEasyObstacle(int position, int movepos) {

		boolean ret = false;
		DebugOutput.traceIn(100, "Game", "findEasyObstacle() position:" + position + " moveposition:" + movepos);
		easyObstacleInsides++;

		int[] movePosition = new int[] { -6, -1, 1, 6 };
		int shift = 0;
		for (int i = 0; i < movePosition.length; i++) {
			if (ret == true)
				break;
			if (movePosition[i] != movepos) {
				shift = position + movePosition[i];
				DebugOutput.trace(100, "Game", "shift:" + shift);

				if (checkNumber(shift)) {
					DebugOutput.trace(100, "Game", "check true shift:" + shift);
					if ((playArea[shift].getType() == 5 && (playArea[shift].getLevel() == 1 || playArea[shift].getLevel() == 2)) && !checkEasyObstaclePlaces(shift) && shift != insadeObject) {
						boolean bFindObstacleLevel2 = false;
						if (playArea[shift].getLevel() == 2)
							bFindObstacleLevel2 = true;
						// skip moves that would wrap around a row edge
						if (!((((position % 6) == 0) && (movePosition[i] == -1)) || ((((position + 1) % 6) == 0) && (movePosition[i] == 1)))) {
							findEasyObstacle++;
							easyObstaclePlaces[findEasyObstacle] = shift;
							DebugOutput.trace(100, "Game", "playArea[" + shift + "].getType() == MainObject.TYPE_OBSTACLE_EASY");
							if (bFindObstacleLevel2 == false)
								ret = findEasyObstacle(shift, -movePosition[i]);
						}
					}

				} else { // Je mimo rozsah
					continue;
				}
				// empty place (other than the start point) or hard obstacle
				if ((playArea[shift].getType() == 1 && startedObstPoint != shift) || (playArea[shift].getType() == 6)) {
					if ((!(((position % 6) == 0) && (movePosition[i] == -1)) && !((((position + 1) % 6) == 0) && (movePosition[i] == 1)))) {
						DebugOutput.traceOut(100, "Game", "checkEasyObstacle():false find none, or hard");
						return true;
					}
				}
			}
		}

		DebugOutput.traceOut(100, "Game", "findEasyObstacle():" + ret);
		return ret;
	}

	public boolean checkEasyObstaclePlaces(int place) {
		for (int i = 0; i < easyObstaclePlaces.length; i++) {
			if (easyObstaclePlaces[i] == place)
				return true;
		}

		return false;
	}

    public void cleanObstaclePlaces() {
        for (int i = 0; i < easyObstaclePlaces.length; i++) {
            easyObstaclePlaces[i] = -1;
        }
    }

    public void cleanObstacleAnimation() {
        for (int i = 0; i < easyObstacleAnimation.length; i++) {
            easyObstacleAnimation[i] = -1;
            easyObstacleAnimationSec[i] = -1;
        }
    }

    public void copytObstacleAnimation() {

        for (int i = 0; i < easyObstacleAnimation.length; i++) {
            if (easyObstaclePlaces[i] != -1) {
                DebugOutput.traceNoIndent(100, "Game", "copy obstacle animation from: " + i);
                easyObstacleAnimation[easyObstaclePlaces[i]] = -2;
                DebugOutput.traceNoIndent(100, "Game", "copy obstacle animation:" + easyObstacleAnimation[easyObstaclePlaces[i]]);
            }

        }
    }

    public void copytObstacleAnimationSec() {

        for (int i = 0; i < easyObstacleAnimationSec.length; i++) {
            if (easyObstaclePlaces[i] != -1) {
                easyObstacleAnimationSec[easyObstaclePlaces[i]] = -2;
            }

        }
    }

    public void checkEasyObstacle() {

        int movePosition[] = {-6, -1, 1, 6};
        insadeObject = objActualMove.getPosition();
        startedObstPoint = insadeObject;
        int typeActObj = objActualMove.getType();
        int levelActObj = objActualMove.getLevel();
        DebugOutput.trace(100, "Game", "started position:" + startedObstPoint);
        DebugOutput.trace(100, "Game", "type:" + typeActObj
                + " level:" + objActualMove.getLevel() + " position:" + insadeObject);

        for (int i = 0; i < movePosition.length; i++) {
            findEasyObstacle = 0;
            cleanObstaclePlaces();

            if (checkNumber(insadeObject + movePosition[i])) {
                if (playArea[insadeObject + movePosition[i]].getType() == MainObject.TYPE_OBSTACLE_EASY) {
                    if (playArea[insadeObject + movePosition[i]].getLevel() <= MainObject.LEVEL_OBS_02) {
                        findEasyObstacle++;
                        easyObstaclePlaces[findEasyObstacle] = insadeObject + movePosition[i];
                        DebugOutput.trace(100, "Game", "playArea[" + (insadeObject + movePosition[i])
                                + "].getType() == MainObject.TYPE_OBSTACLE_EASY");
                        objActualMove.copyFrom(playArea[insadeObject + movePosition[i]]);
                        if (!findEasyObstacle(objActualMove.getPosition(), 0)) {
                            objActualMove.setType(typeActObj);
                            objActualMove.setPosition(insadeObject);
                            objActualMove.setLevel(levelActObj);
                            DebugOutput.trace(100, "Game", "set objtype:"
                                    + objActualMove.getType() + " on position:" + objActualMove.getPosition()
                                    + " with level:" + objActualMove.getLevel());
                            setObstacleNewLevel();
                        }
                    }
                }
            }
        }
    }

    public void easyObstacleFunction() {

        DebugOutput.traceIn(100, "Game", "easyObstacleFunction()");
        findEasyObstacle = 0;
        easyObstacleInsides = 0;
        cleanObstaclePlaces();
        cleanObstacleAnimation();
        centerAllInsertedObject();
        iLastPlaceToAnim = -1;
        iLastPlaceToAnimSec = -1;
        insadeObject = objActualMove.getPosition();
        boolean objInsert = false;
        stepType = objActualMove.getType();
        startedObstPoint = insadeObject;
        DebugOutput.trace(100, "Game", "started position:" + startedObstPoint);
        DebugOutput.trace(100, "Game", "type:" + stepType + " level:"
                + objActualMove.getLevel() + " position" + insadeObject);

        if (findEasyObstacle(insadeObject, 0)) {
            if (!objInsert) {
                DebugOutput.trace(100, "Game", "object not inseret, so insert it");
                insertObjToAreaAndIncLevel(objActualMove, playArea, objActualMove.getPosition(), 0);
            }
        } else {
            objActualMove.setType(stepType);
            DebugOutput.trace(100, "Game", "set obstacle new level objtype:" + objActualMove.getType());
            setObstacleNewLevel();
        }

        DebugOutput.traceOut(100, "Game", "easyObstacleFunction()");

    }

    public void hardObstacleFunction() {

        DebugOutput.traceIn(100, "Game", "hardObstacleFunction()");
        insertObjToAreaAndIncLevel(objActualMove, playArea, objActualMove.getPosition(), 0);

        DebugOutput.traceOut(100, "Game", "hardObstacleFunction()");


    }

    public void setObstacleNewLevel() { //pre objekt v objActualMove

        DebugOutput.traceIn(100, "Game", "setObstacleNewLevel()");

        int position = objActualMove.getPosition();
        iLastPlace = -1;

        if (objActualMove.getType() == MainObject.TYPE_OBSTACLE_EASY) {
            DebugOutput.trace(100, "Game", "type obstacle");
            iLastPlace = position;
            if (playArea[position].getLevel() < MainObject.LEVEL_OBS_02) {
                if (findEasyObstacle < 2) {
                    playArea[position].setType(MainObject.TYPE_OBSTACLE_EASY);
                    playArea[position].setLevel(MainObject.LEVEL_OBS_02);
                    objActualMove.setLevel(MainObject.LEVEL_OBS_02);
                    if (Profile.bMusic) {
                        Sounds.playSfx(Sounds.GAME_SFX_FILES[Sounds.SOUND_THIEF_CATCH]);
                    }
                } else {
                    if (!Resources.animationRun) {
                        playArea[iLastPlace].setLevel(MainObject.LEVEL_OBS_02);
                        trippleFunction(0);
                        if (playArea[iLastPlace].getLevel() == MainObject.LEVEL_OBS_02) {
                            playArea[iLastPlace].setLevel(3);
                            saveActualObj();
                            objActualMove.setPosition(iLastPlace);
                            objActualMove.setType(MainObject.TYPE_OBSTACLE_EASY);
                            objActualMove.setLevel(playArea[iLastPlace].getLevel());
                            trippleFunction(0);
                            loadActualObject();
                        }
                    } else {
                        if (!bEasyObstacleGrupping) {
                            DebugOutput.trace(100, "Game", "start animation");
                            iLastPlaceToAnim = iLastPlace;
                            copytObstacleAnimation();
                            bEasyObstacleGrupping = true;
                        } else {
                            DebugOutput.trace(100, "Game", "start second animation");
                            iLastPlaceToAnimSec = iLastPlace;
                            copytObstacleAnimationSec();
                            bEasyObstacleGruppingTwo = true;
                        }
                    }
                }
            }
        } else {
            iLastPlace = findLastInsertObstacle();
            if (findEasyObstacle <= 2) {
                DebugOutput.trace(100, "Game", "findEasyObstacle <= 2 ");
                for (int i = 0; i < easyObstaclePlaces.length; i++) {
                    if (easyObstaclePlaces[i] != -1) {
                        DebugOutput.trace(100, "Game", "setLevel LEVEL_OBS_02 for place:" + easyObstaclePlaces[i]);
                        playArea[easyObstaclePlaces[i]].setLevel(MainObject.LEVEL_OBS_02);
                        objActualMove.setPosition(easyObstaclePlaces[i]);
                        easyObstaclePlaces[i] = -1;
                    }
                }
                if (iLastPlace != -1) {
                    objActualMove.setPosition(iLastPlace);
                }
                if (Profile.bMusic) {
                    Sounds.playSfx(Sounds.GAME_SFX_FILES[Sounds.SOUND_THIEF_CATCH]);
                }
            } else {
                if (!Resources.animationRun) {
                    playArea[iLastPlace].setType(MainObject.TYPE_OBSTACLE_EASY);
                    playArea[iLastPlace].setLevel(MainObject.LEVEL_OBS_02);
                    trippleFunction(0);
                    if (playArea[iLastPlace].getLevel() == MainObject.LEVEL_OBS_02) {
                        playArea[iLastPlace].setLevel(3);
                        saveActualObj();
                        objActualMove.setPosition(iLastPlace);
                        objActualMove.setType(MainObject.TYPE_OBSTACLE_EASY);
                        objActualMove.setLevel(playArea[iLastPlace].getLevel());
                        trippleFunction(0);
                        loadActualObject();
                    }
                } else {
                    if (!bEasyObstacleGrupping) {
                        DebugOutput.trace(100, "Game", "start animation");
                        iLastPlaceToAnim = iLastPlace;
                        copytObstacleAnimation();
                        bEasyObstacleGrupping = true;
                    } else {
                        DebugOutput.trace(100, "Game", "start second animation");
                        iLastPlaceToAnimSec = iLastPlace;
                        copytObstacleAnimationSec();
                        bEasyObstacleGruppingTwo = true;
                    }
                }
            }

        }

        if (Resources.animationRun) {
            if (!(bEasyObstacleGrupping || bEasyObstacleGruppingTwo)) {
                processObstacle(iLastPlace);
            }
        } else {
            processObstacle(iLastPlace);
        }

        if (playArea[objActualMove.getPosition()].getLevel() >= MainObject.LEVEL_OBS_02 && playArea[objActualMove.getPosition()].getType() == MainObject.TYPE_OBSTACLE_EASY) {
            objActualMove.setType(MainObject.TYPE_OBSTACLE_EASY);
            objActualMove.setLevel(playArea[objActualMove.getPosition()].getLevel());
            trippleFunction(0);
        }

        DebugOutput.traceOut(100, "Game", "setObstacleNewLevel()");

    }

    public void processObstacle(int place) {

        boolean raise = findEasyObstacle < 2;
        for (int i = 0; i < easyObstaclePlaces.length; i++) {
            if (easyObstaclePlaces[i] != -1) {
                if (raise) {
                    playArea[easyObstaclePlaces[i]].setLevel(MainObject.LEVEL_OBS_02);
                } else {
                    if (place != easyObstaclePlaces[i]) {
                        DebugOutput.trace(100, "Game", "place to clean:" + easyObstaclePlaces[i]);
                        playArea[easyObstaclePlaces[i]].setType(1);
                        playArea[easyObstaclePlaces[i]].setLevel(-1);
                    }
                }
                easyObstaclePlaces[i] = -1;
                findEasyObstacle--;
            }
        }
    }

    public int findLastInsertObstacle() {

        DebugOutput.traceIn(100, "Game", "findLastInsertObstacle()");

        int last = 0;
        int place = -1;
        for (int i = 0; i < easyObstaclePlaces.length; i++) {
            if (easyObstaclePlaces[i] != -1) {
                if (playArea[easyObstaclePlaces[i]].getCount() > last) {
                    last = playArea[easyObstaclePlaces[i]].getCount();
                    place = easyObstaclePlaces[i];
                    DebugOutput.trace(100, "Game", "last place is:" + place);
                }
            }

        }

        DebugOutput.traceOut(100, "Game", "findLastInsertObstacle()");

        return place;
    }

    public void setObjectObst() {
        objActualMove.setType(MainObject.TYPE_OBSTACLE_EASY);
        objActualMove.setLevel(1);
        if (objActualMove.getType() == MainObject.TYPE_OBSTACLE_EASY) {
            easyObstacleCounter++;
        }
    }

    public void setObjectDia() {
        objActualMove.setType(3);
        objActualMove.setLevel(1);
    }
    
    public void setObjectAttend() {
        objActualMove.setType(4);
        objActualMove.setLevel(1);
    }
    
    public void setObjectNinja() {
        objActualMove.setType(6);
        objActualMove.setLevel(1);
    }

    public void copyFromPlayArea() {
        for (int i = 0; i < playArea.length; i++) {
            playAreaBefore[i].copyFrom(playArea[i]);
        }
    }

    public void copyFromPlayAreaToBackSpace() {
        for (int i = 0; i < playArea.length; i++) {
            playAreaBackSpace[i].copyFrom(playArea[i]);
        }
    }

    public void copyFromBackSpaceAreaToPlayArea() {
        for (int i = 0; i < playArea.length; i++) {
            DebugOutput.traceNoIndent(100, "Game", "playAreaBackSpace[" + i + "].type=" + playAreaBackSpace[i].getType());
            playArea[i].copyFrom(playAreaBackSpace[i]);
            if (Resources.animationRun) {
                if (playArea[i].getType() == 6) {
                    playAnimation[i].stopAnimation();
                    playAnimation[i].setAnimation(Resources.iFramesObstaclesComeBack, 0, true);
                    playAnimation[i].startAnimation(5, false, 0L);
                }
            }
            DebugOutput.traceNoIndent(100, "Game", "playArea[" + i + "].type=" + playArea[i].getType());
        }
    }

    public void copyToPlayArea() {
        for (int i = 0; i < playAreaBefore.length; i++) {
            playArea[i].copyFrom(playAreaBefore[i]);
        }
    }

    public void saveActualObj() {
        objActualMoveSave.copyFrom(objActualMove);
    }

    public void saveActualObjToBackSpace() {
        objActualBackSpace.copyFrom(objActualMove);
    }

    public void loadActualObjToBackSpace() {
        objActualMove.copyFrom(objActualBackSpace);
    }

    public void loadActualObject() {
        objActualMove.copyFrom(objActualMoveSave);

    }

    public void updateAnimation() {
        if (Resources.animationRun) {
            if (bShiftObjToTriple) {
                DebugOutput.trace(100, "Game", "updateAnimation, bShiftObjToTriple:true");
                updateChangeObject();
            } else if (!trippleFunctionRunning) {
                updateShaking();
            }
            updateAnimalAnimation();
            if (bEasyObstacleGrupping) {
                updateEasyObstacleChangeToOne();
            }

            if (bEasyObstacleGruppingTwo) {
                updateEasyObstacleChangeToOneSecond();
            }
        }

        if (bEasyObsMove) {
            updateEasyObstacleMoving();
        }

        updateBlinking();
        updateTable();
        updateTutorialArrow();
        updateBlinkingPosition();

    }

    public void updateBlinkingPosition() {

        if (blinkCounter < BLINK_SPEED) {
            blinkCounter++;
        }

        if (blinkCounter == BLINK_SPEED) {
            blinkCounter = -BLINK_SPEED;
        }

        if (blinkCounter < 0) {
            bBlinkPosition = true;
        } else {
            bBlinkPosition = false;
        }

    }

    public void updateTutorialArrow() {

        if (bTutMove) {
            iPosYTutArrowOffset++;
        } else {
            iPosYTutArrowOffset--;
        }

        if (iPosYTutArrowOffset == TUT_ARROW_MOVE) {
            bTutMove = false;
        }

        if (iPosYTutArrowOffset == -TUT_ARROW_MOVE) {
            bTutMove = true;
        }

        iPosYTutArrow = iPosYTutArrowStart + iPosYTutArrowOffset;

    }

    public void updateChangeObject() {

        trippleShaking(-2);

        if (!bShiftObjToTriple) {
            runTrippleAnimation = false;

            DebugOutput.trace(100, "Game", "bShiftObjToTriple = false, clean places, procedure obst. get new values");

            pushFire(true);
            cleanTrippleArea();

        }
    }

    public void updateBlinking() {
        if (speedBlinking < BLINKING_SPEED) {
            speedBlinking++;
        } else {
            speedBlinking = -BLINKING_SPEED;
        }
    }

    public void dda(int destX, int destY, int shift) {
        int deltaX = destX - startXdda;
        int deltaY = destY - startYdda;
        int xAdd = 0;
        int yAdd = 0;
        int count = 0;



        if (Math.abs(deltaX) > Math.abs(deltaY)) {
            count = Math.abs(deltaX);
        } else {
            count = Math.abs(deltaY);
        }

        if (startXdda != destX) {
            xAdd = (deltaX << shift << shift) / (count << shift);
        }
        if (startYdda != destY) {
            yAdd = (deltaY << shift << shift) / (count << shift);
        }
        startXdda = startXdda + xAdd;
        startYdda = startYdda + yAdd;

        if (Math.abs(deltaX) < Math.abs(xAdd)) {
            startXdda = destX;
        }
        if (Math.abs(deltaY) < Math.abs(yAdd)) {
            startYdda = destY;
        }
    }

    public void updateEasyObstacleChangeToOneSecond() {
        int shift = 2;
        boolean stopAnimation = true;

        for (int i = 0; i < FULL_PLAY_AREA; i++) {
            int xDest = playArea[iLastPlaceToAnimSec].getX();
            int yDest = playArea[iLastPlaceToAnimSec].getY();
            if (easyObstacleAnimationSec[i] != -1) {
                stopAnimation = false;
                startXdda = playArea[i].getX();
                startYdda = playArea[i].getY();
                if (!bUsingDda) {
                    bUsingDda = true;
                    dda(xDest, yDest, shift);
                    bUsingDda = false;
                }

                playArea[i].setX(startXdda);
                playArea[i].setY(startYdda);

                if ((startYdda == yDest) && (startXdda == xDest)) {
                    playArea[i].setType(1);
                    playArea[i].setLevel(-1);
                    findEasyObstacle--;
                    easyObstacleAnimationSec[i] = -1;
                }
            }
        }
        if (stopAnimation) {
            DebugOutput.trace(100, "Game", "stopAnimation");
            playArea[iLastPlaceToAnimSec].setType(MainObject.TYPE_OBSTACLE_EASY);
            playArea[iLastPlaceToAnimSec].setLevel(MainObject.LEVEL_OBS_02);
            saveActualObj();
            if (playArea[iLastPlaceToAnimSec].getLevel() >= MainObject.LEVEL_OBS_02 && playArea[iLastPlaceToAnimSec].getType() == MainObject.TYPE_OBSTACLE_EASY) {
                objActualMove.setPosition(iLastPlaceToAnimSec);
                objActualMove.setType(MainObject.TYPE_OBSTACLE_EASY);
                objActualMove.setLevel(playArea[iLastPlaceToAnimSec].getLevel());
                trippleFunction(0);
            }
            if (playArea[iLastPlaceToAnimSec].getLevel() == MainObject.LEVEL_OBS_02) {
                playArea[iLastPlaceToAnimSec].setLevel(3);
                objActualMove.setPosition(iLastPlaceToAnimSec);
                objActualMove.setType(MainObject.TYPE_OBSTACLE_EASY);
                objActualMove.setLevel(playArea[iLastPlaceToAnimSec].getLevel());
                trippleFunction(0);
            }
            loadActualObject();
            bEasyObstacleGruppingTwo = false;
        }


    }

    public void updateEasyObstacleChangeToOne() {
        int shift = 4;
        boolean stopAnimation = true;

        for (int i = 0; i < FULL_PLAY_AREA; i++) {
            int xDest = playArea[iLastPlaceToAnim].getX();
            int yDest = playArea[iLastPlaceToAnim].getY();
            if (easyObstacleAnimation[i] != -1) {
                stopAnimation = false;
                startXdda = playArea[i].getX();
                startYdda = playArea[i].getY();
                if (!bUsingDda) {
                    bUsingDda = true;
                    dda(xDest, yDest, shift);
                    bUsingDda = false;
                }

                playArea[i].setX(startXdda);
                playArea[i].setY(startYdda);

                if ((startYdda == yDest) && (startXdda == xDest)) {
                    playArea[i].setType(1);
                    playArea[i].setLevel(-1);
                    playArea[i].setCounter(0);
                    findEasyObstacle--;
                    easyObstacleAnimation[i] = -1;
                }
            }
        }
        if (stopAnimation) {
            DebugOutput.trace(100, "Game", "stopAnimation");
            playArea[iLastPlaceToAnim].setType(MainObject.TYPE_OBSTACLE_EASY);
            playArea[iLastPlaceToAnim].setLevel(MainObject.LEVEL_OBS_02);
            saveActualObj();
            if (playArea[iLastPlaceToAnim].getLevel() >= MainObject.LEVEL_OBS_02 && playArea[iLastPlaceToAnim].getType() == MainObject.TYPE_OBSTACLE_EASY) {
                objActualMove.setPosition(iLastPlaceToAnim);
                objActualMove.setType(MainObject.TYPE_OBSTACLE_EASY);
                objActualMove.setLevel(playArea[iLastPlaceToAnim].getLevel());
                trippleFunction(0);
            }
            if (playArea[iLastPlaceToAnim].getLevel() == MainObject.LEVEL_OBS_02) {
                playArea[iLastPlaceToAnim].setLevel(3);
                objActualMove.setPosition(iLastPlaceToAnim);
                objActualMove.setType(MainObject.TYPE_OBSTACLE_EASY);
                objActualMove.setLevel(playArea[iLastPlaceToAnim].getLevel());
                trippleFunction(0);
            }
            loadActualObject();
            bEasyObstacleGrupping = false;
        }
    }

    public void updateShaking() {
        if (speedShaking < SHAKING_SPEED) {
            speedShaking++;
        } else {
            speedShaking = 0;

            if (run == 3) {
                runMoving = -1;
            }
            if (run == 0) {
                runMoving = 1;
            }

            run = run + runMoving;

            trippleShaking(runMoving);
        }
    }

    public void updateAnimalAnimation() {
        for (int i = 0; i < playArea.length; i++) {
            playAnimation[i].animation();
        }
        spaceAnimation.animation();
    }




	public void resetObjectPosition(){
		for(int i=0;i < FULL_PLAY_AREA;i++) playArea[i].setPositionXY(i);
	}

	public void updateEasyObstacleMoving(){
		bEasyObsMove = false;
		for(int i=0; i< FULL_PLAY_AREA; i++){

			if(easyObsMove[i] != 0 && easyObsMove[i] != 10){
				bEasyObsMove = true;

				switch(easyObsMove[i]){
					case -6: playArea[i].setY(playArea[i].getY() - 8); break;
					case -1: playArea[i].setX(playArea[i].getX() - 8); break;
					case 1:  playArea[i].setX(playArea[i].getX() + 8); break;
					case 6:  playArea[i].setY(playArea[i].getY() + 8); break;
				}
				DebugOutput.trace(100,"Game","playArea["+i+"]:[x,y]:["+playArea[i].getX()+","+playArea[i].getY()+"]");
				if(!Resources.animationRun){
					int iNewPosition = i + easyObsMove[i];

					playArea[iNewPosition].setType(playArea[i].getType());
					playArea[i].setType(1);
					playArea[iNewPosition].setLevel(playArea[i].getLevel());
					playArea[i].setLevel(-1);
					playArea[iNewPosition].setCounter(playArea[i].getCount());
					playArea[i].setCounter(0);

					easyObsMove[i] = 0;
				}else
					if (playArea[i].getX() <= playArea[i + easyObsMove[i]].getX() + 8 &&
						 playArea[i].getX() >= playArea[i + easyObsMove[i]].getX() - 8 &&
						 playArea[i].getY() <= playArea[i + easyObsMove[i]].getY() + 8 &&
						 playArea[i].getY() >= playArea[i + easyObsMove[i]].getY() - 8){
						//relocate object and start new animation
						int iNewPosition = i + easyObsMove[i];

						playArea[iNewPosition].setType(playArea[i].getType());
						playArea[i].setType(1);
						playArea[iNewPosition].setLevel(playArea[i].getLevel());
						playArea[i].setLevel(-1);
						playArea[iNewPosition].setCounter(playArea[i].getCount());
						playArea[i].setCounter(0);

						// Animations
						if(Resources.animationRun){
							// delete old animation
							DebugOutput.trace(100,"Game","Stop animation on position:"+i);
							playAnimation[i].stopAnimation();

							// new animation
							DebugOutput.trace(100,"Game","Start animation on position:"+iNewPosition+" iFramesObstacles set:"+(playArea[iNewPosition].getLevel() - 1));
							playAnimation[iNewPosition].setAnimation(Resources.iFramesObstacles[playArea[iNewPosition].getLevel() - 1], Resources.iSpeedsObstacles[playArea[iNewPosition].getLevel() - 1], false);
							playAnimation[iNewPosition].startAnimation(0, false, (5000 + RandomNum.getRandomByte(10) * 1000));
						}
						easyObsMove[i] = 0;
					}
			}
		}
	}


	public void trippleShaking(int increment){
		iDirectionShaking[0] = 0;
		iDirectionShaking[1] = 0;
		for(int i=0; i<insides; i++)
			for(int j=0; j<bTrippleArea[insides].length; j++){
				if(bTrippleArea[i][j]){
					trippleShakingDirection(iTrippleArea[i][j]);
					playArea[objActualMove.getPosition() + iMoveArea[j]].setX( playArea[objActualMove.getPosition() + iMoveArea[j]].getX() + iDirectionShaking[0] * increment);
					playArea[objActualMove.getPosition() + iMoveArea[j]].setY(  playArea[objActualMove.getPosition() + iMoveArea[j]].getY() + iDirectionShaking[1] * increment);
					iDirectionShaking[0] = 0;
					iDirectionShaking[1] = 0;
					DebugOutput.trace(100,"Game", "playArea.x:" + playArea[objActualMove.getPosition() + iMoveArea[j]].getX() + " objActualMove.x:" + objActualMove.getX());
					checkBorders(j,increment);
				}
			}
	}

	/**
	 * Ckeck borders when shift actual object to triple
	 * @param j array position
	 */
	public void checkBorders(int j, int inc){
		// Shifting stops once a neighbour lies inside the moving object's box on both axes, from
		// half a width or height before it to a full one after it.
		if((playArea[objActualMove.getPosition() + iMoveArea[j]].getX() <= objActualMove.getX() + objActualMove.getWidth() &&
			 playArea[objActualMove.getPosition() + iMoveArea[j]].getX() >= objActualMove.getX() - (objActualMove.getWidth() >> 1)) &&
			(playArea[objActualMove.getPosition() + iMoveArea[j]].getY() <= objActualMove.getY() + objActualMove.getHeight() &&
			 playArea[objActualMove.getPosition() + iMoveArea[j]].getY() >= objActualMove.getY() - (objActualMove.getHeight() >> 1)) ){
					bShiftObjToTriple = false;
		}
	}
	/**
	 * Every object is in good position
	 */
	public void centerAllInsertedObject(){
		for(int i = 0; i< playArea.length;i++){
			playArea[i].setPositionXY(i);
		}
	}

	public void trippleShakingDirection(int iMove){
		int i = 0;
		int j = 1;
		switch(iMove){
			case -12:iDirectionShaking[j] = -DOUBLE_SHAKE_SHIFT; break;
			case -7:iDirectionShaking[i] = -SHAKE_SHIFT; iDirectionShaking[j] = -SHAKE_SHIFT; break;
			case -6:iDirectionShaking[j] = -SHAKE_SHIFT; break;
			case -5:iDirectionShaking[i] = SHAKE_SHIFT; iDirectionShaking[j] = -SHAKE_SHIFT; break;
			case -2:iDirectionShaking[i] = -DOUBLE_SHAKE_SHIFT; break;
			case -1:iDirectionShaking[i] = -SHAKE_SHIFT; break;
			case 1: iDirectionShaking[i] = +SHAKE_SHIFT; break;
			case 2: iDirectionShaking[i] = +DOUBLE_SHAKE_SHIFT; break;
			case 5: iDirectionShaking[i] = -SHAKE_SHIFT; iDirectionShaking[j] = SHAKE_SHIFT; break;
			case 6: iDirectionShaking[j] = SHAKE_SHIFT; break;
			case 7: iDirectionShaking[i] = SHAKE_SHIFT;iDirectionShaking[j] = SHAKE_SHIFT; break;
			case 12: iDirectionShaking[j] = DOUBLE_SHAKE_SHIFT; break;
		}
	}

	public void moveObject(){

		if(bShiftObjToTriple){
			bShiftObjToTriple = false;
			getNewLevelAndType();
		}
		if(Resources.animationRun && (objActualMove.getType() != 5 && objActualMove.getType() != 6) && objActualMove.getLevel() != Resources.pSprLevelObj[gameType].length ){
			run = 3;
			runMoving = 0;

			if(!bEasyObsMove)
				centerAllInsertedObject();
			objActualMoveSave.copyFrom(objActualMove);

			cleanTrippleArea();
			if(playArea[objActualMove.getPosition()].getType() == 1){
				if(objActualMove.getType() == 3){
					objActualMove.setLevel(2);
					objActualMove.setLevel(1);
					cleanDiaBestSolution();
					getDiaBestSolution();
					implementDiaSolution();
				}
				findTripplePosition(0);
				playArea[objActualMove.getPosition()].setType(1);
				playArea[objActualMove.getPosition()].setLevel(-1);
				playArea[objActualMove.getPosition()].setCounter(0);
			}

			objActualMove.copyFrom(objActualMoveSave);
		}else cleanTrippleArea();
	}





	public boolean isMoneySack(){
		boolean ret = false;
		if((playArea[objActualMove.getPosition()].getType() == 5 && playArea[objActualMove.getPosition()].getLevel() == 5)
				|| (playArea[objActualMove.getPosition()].getType() == 3 && playArea[objActualMove.getPosition()].getLevel() == 4))
			ret = true;
		return (ret);
	}

	public boolean isMoneyChest(){
		boolean ret = false;
		if((playArea[objActualMove.getPosition()].getType() == 5 && playArea[objActualMove.getPosition()].getLevel() == 6)
				|| (playArea[objActualMove.getPosition()].getType() == 3 && playArea[objActualMove.getPosition()].getLevel() == 5))
			ret = true;
		return (ret);
	}

	public void pushFire(boolean finish){
		DebugOutput.traceIn(100,"Game","pushFire()");
	  	resetShowHelp();

		  if(objActualMove.getType() != 4 && (playArea[objActualMove.getPosition()].getType() == 7 || playArea[objActualMove.getPosition()].getType() != 1))
	  	{
	  		//
	  		//show book hint
			if(playArea[objActualMove.getPosition()].getType() == 2){
				DebugOutput.trace(100,"Game","shw help is true");
				showHelp  = true;
				Sounds.playAnimalSound(getType(),playArea[objActualMove.getPosition()].getLevel());
			}
	  		//
	  		//show money sack
	  		if(isMoneySack()){
					playerScore	 += 1000;
					playArea[objActualMove.getPosition()].setType(1);
					playArea[objActualMove.getPosition()].setLevel(-1);
				}
				if(isMoneyChest()){
					playerScore	 += 5000;
					playArea[objActualMove.getPosition()].setType(1);
					playArea[objActualMove.getPosition()].setLevel(-1);
				}
				DebugOutput.traceOut(100,"Game","pushFire()");
	  	} else {
				// insert new triple
	  		bInsertObjectToArea = true;
	  		copyFromPlayArea();
	  		copyFromPlayAreaToBackSpace();
	  		saveActualObjToBackSpace();
				saveActualObj();
	  		stepType = objActualMove.getType();

	  		switch(stepType){
	  			case MainObject.TYPE_DIA:
	  				diaFunction();
	  				break;
	  			case MainObject.TYPE_NORMAL:
	  				trippleFunction(0);
	  				break;
	  			case MainObject.TYPE_BOT:
	  				botFunction();
	  				break;
	  			case MainObject.TYPE_OBSTACLE_EASY:
						bEasyObsMove = false;
						easyObstacleFunction();
	  				break;
	  			case MainObject.TYPE_OBSTACLE_HARD:
	  				hardObstacleFunction();
	  				break;
	  		}



	  		if(Resources.animationRun && findTripple && !finish){
	  	  		DebugOutput.trace(100,"Game","bShiftObjToTriple = true");
	  	  		if(Profile.bMusic)
	  	  			Sounds.playAnimalSound(getType(),objActualMove.getLevel());
			  		copyToPlayArea();
		  			loadActualObject();
	  				bShiftObjToTriple = true;
	  			DebugOutput.traceOut(100,"Game","pushFire()");
	  				return;
	  		}



				if(gameType >= 2)
		  		procedureAllObstacles();

				loadActualObjToBackSpace();


	  		if(iMode == MODE_PLAY || iMode == MODE_CHANGE_HARD_OBSTACLE)
	  			getNewValuesOrEnd();

	  		bInsertObjectToArea = false;

				DebugOutput.traceOut(100,"Game","pushFire()");
	  	}
	}


	public void getNewValuesOrEnd(){
		if(!isGameFinish()){
			getNewPlace(objActualMove.getPosition());
			incrementMoveBackNumber();
		}
	}

	public void incrementMoveBackNumber(){
		if(iActMoveBack < 10){
			iActMoveBack++;
			sMoveBackStat = Integer.toString(iActMoveBack) + "/10";

			if(iActMoveBack == 10){
				if(Profile.bMusic)
					Sounds.playSfx(Sounds.GAME_SFX_FILES[Sounds.SOUND_MOVE_BACK_FULL]);

				if(!Profile.bTutorials[9]){		// move back
					iNextMode = MODE_PLAY_TUTORIAL_MOVE_BACK;
					changeMode();
				}
			}
			if(iActMoveBack == 5){
				if(!Profile.bTutorials[10]){		// move back
					iNextMode = MODE_PLAY_TUTORIAL_SPACE;
					changeMode();
				}
			}
		}
	}

	public void procedureAllObstacles(){
		if(stepType != 5)
			checkEasyObstacle();
		checkHardObstacle();
		moveEasyObst();
	}

	public void checkHardObstacle(){
		boolean jump = false;
		int[] emptyArea = new int[playArea.length];
		int emptyAreaCounter = 0;
		int[] obstacleArea =  new int[playArea.length];
		int obstacleAreaCounter = 0;
		//find free positions
		for(int i=0;i<playArea.length;i++){
			if(playArea[i].getType() == 1 && easyObsMove[i] != 10){
				jump = true;
				emptyArea[emptyAreaCounter] = i;
				emptyAreaCounter++;
			}
			if(playArea[i].getType() == 6){
				obstacleArea[obstacleAreaCounter] = i;
				obstacleAreaCounter++;
			}
		}
		if(jump){
			for(int i=0;i<obstacleAreaCounter;i++){
				int jumpHere = RandomNum.getRandomUInt(emptyAreaCounter);
				if(Resources.animationRun){
					iMode = MODE_CHANGE_HARD_OBSTACLE;
					playAnimation[obstacleArea[i]].stopAnimation();
					playAnimation[obstacleArea[i]].setAnimation(Resources.iFramesObstaclesDisappier, 0, true);
					playAnimation[obstacleArea[i]].startAnimation(0, false, 0L);
				}else{
					playArea[obstacleArea[i]].setType(1);
					playArea[obstacleArea[i]].setLevel(-1);
				}
				DebugOutput.trace(100,"Game","Stop animation on position:"+obstacleArea[i]);

				playArea[emptyArea[jumpHere]].setType(6);
				playArea[emptyArea[jumpHere]].setLevel(1);

				 if(Resources.animationRun){
					playAnimation[emptyArea[jumpHere]].stopAnimation();
					playAnimation[emptyArea[jumpHere]].setAnimation(Resources.iFramesObstaclesComeBack, 0, true);
					playAnimation[emptyArea[jumpHere]].startAnimation(5, false, 0L);
				 }
				emptyArea[jumpHere] = obstacleArea[i];
			}
		}else{
			//no free position: turn hard obstacles into easy ones
			saveActualObj();
			objActualMove.setType(5);
			objActualMove.setLevel(2);
			for(int i=0;i<playArea.length;i++){
				if(playArea[i].getType() == 6 || (playArea[i].getType() == 5
						&& playArea[i].getLevel() == 1)){
					playArea[i].setType(5);
					playArea[i].setLevel(2);
					objActualMove.setPosition(i);
				}
			}
			trippleFunction(0);
			loadActualObject();
			isGameFinish();
		}
		if(jump)
			if(Profile.bMusic)
			 Sounds.playSfx(Sounds.GAME_SFX_FILES[Sounds.SOUND_NINJA]);
		
		emptyArea = null;
		obstacleArea = null;
	}
	public boolean isGameFinish(){
		boolean bFinished = false;
		if(gameOver()){
			if(bSackFind){
				iNextMode = MODE_PLAY_NOT_OVER_SACK;
				changeMode();
			}else if(spaceObj.getType() == 4){
				iNextMode = MODE_PLAY_NOT_OVER_SPACE;
				changeMode();
			}else{
				gameFinish();
				bFinished = true;
			}
		}
		return bFinished;
	}

	public void gameFinish(){
		Profile.bGameOver		= true;
		Profile.saveLevelScore[gameType] = playerScore;
		showGameOverTable 	= true;
	}

	public boolean gameOver(){
		bSackFind = false;
		for(int i=0;i<playArea.length;i++){
			if((playArea[i].getType() == 3 && (playArea[i].getLevel() == 4 || playArea[i].getLevel() == 5))
					 || (playArea[i].getType() == 5 && (playArea[i].getLevel() == 5 || playArea[i].getLevel() == 6)))
				bSackFind = true;
			if(playArea[i].getType() == 1 || playArea[i].getType() == 6)
				return false;
		}
		return true;
	}



	public void cleanShiftingPlaces(){
		for(int i = 0; i < shifting.length; i++){
			shifting[i] = -99;
			shiftingDirection[i]  = -99;
			easyObsMove[i] = 0;
		}
	}
	public void moveEasyObst(){
		DebugOutput.traceIn(100,"Game","moveEasyObst()");
		boolean useMoving = false;
		int shift = 0;
		cleanShiftingPlaces();
		for(int i=0;i<playArea.length;i++){
			if((playArea[i].getType() == 5 && playArea[i].getLevel() == 1) && easyObstacleAnimation[i] != -2 && easyObstacleAnimationSec[i] != -2 && iLastPlaceToAnim != i && iLastPlaceToAnimSec != i)
			{
				// skip a place another obstacle is already moving to
				boolean cont = true;
				for(int k=0;k<shifting.length;k++){
					if(i == shifting[k] + shiftingDirection[k])
						cont = false;
				}
				if(cont){
					int direction = getRightDirection(i);
					DebugOutput.trace(100,"Game","playArea[" + i + "] - direction:" + direction);
					if(direction != 0){
							useMoving  = true;
							easyObsMove[i] = direction;
							easyObsMove[i + direction] = 10;
							playAnimation[i].setAnimation(Resources.iFramesObstacles[playArea[i].getLevel() - 1], 0, true);
							playAnimation[i].startAnimation(0, true, 0L);
							shifting[shift] = i;
							shiftingDirection[shift] = direction;
							shift++;
					}
				}
			}
		}
		if(useMoving){
			if(Profile.bMusic)
				Sounds.playSfx(Sounds.GAME_SFX_FILES[Sounds.SOUND_THIEF_MOVING]);
			bEasyObsMove = true;
		}
		DebugOutput.traceOut(100,"Game","moveEasyObst()");
	}
	public int getRightDirection(int position){
		DebugOutput.traceIn(100,"Game","getRightDirection()");
		int ret = 0;
		int[] posibleDirections = {-6,
															 -1,
															 1,
															 6};

		int start = RandomNum.getRandomUInt(posibleDirections.length);
		DebugOutput.trace(100,"Game","position:" + position + " starting:" + start);
		boolean rotation = false;
		for(int i = start; i < posibleDirections.length; i++){
			DebugOutput.trace(100,"Game","direction:" + posibleDirections[i]);
			if(rotation && i == start){
				DebugOutput.traceOut(100,"Game","all round rotate ret: " + ret);
				return (ret);
			}
			if(checkNumber(position + posibleDirections[i]) && playArea[position + posibleDirections[i]].getType() == 1 && playArea[position].getLevel() <= 1 && easyObsMove[position + posibleDirections[i]] != 10)
				if(!(((position % 6) == 0 && posibleDirections[i] == -1) || (((position + 1) % 6) == 0 && posibleDirections[i] == 1))){
					ret = posibleDirections[i];
					DebugOutput.traceOut(100,"Game","move direction:" + ret);
					return (ret);
				}
				else DebugOutput.trace(100,"Game","move in bad direction:" + posibleDirections[i]);
			else {
				if(!checkNumber(position + posibleDirections[i])){
					DebugOutput.trace(100,"Game","bad number:" + (position + posibleDirections[i]));
				}else
				if(playArea[position + posibleDirections[i]].getType() != 1){
					DebugOutput.trace(100,"Game","not NONE type");
				}
				if(playArea[position].getLevel() > 1){
					DebugOutput.trace(100,"Game","level other:" + playArea[position].getLevel());
				}
			}
			//dont check object in start position, and continue in circle
			if(i == posibleDirections.length - 1){
				DebugOutput.trace(100,"Game","rotation true");
				i = -1;
				rotation = true;
			}
		}
		DebugOutput.traceOut(100,"Game","getRightDirection() - ret 0");
		return (ret);
	}

	public void incrementLevel(int position, int increment) {
		DebugOutput.traceIn(100, "Game", "incrementLevel()");
		int type = getType();
		DebugOutput.trace(100, "Game",
				"actual obj level:" + objActualMove.getLevel()
						+ " level obj length:"
						+ Resources.pSprLevelObj[type].length);
		if (objActualMove.getLevel() == Resources.pSprLevelObj[type].length) {
			increment = 0;
		}
		if (objActualMove.getLevel() <= Resources.pSprLevelObj[type].length) {
			playArea[position].setType(2);
			playArea[position].setLevel(objActualMove.getLevel() + increment);
			if (!bTesting) {
				playerScore += objActualMove.getLevel() * 10;
				DebugOutput.trace(100, "Game", "playerScore:"
						+ playerScore);
				startAnimalAnimationOnPosition(position, 0);
				Resources.aBooleanLevels[type][playArea[position].getLevel() - 1] = true;
				DebugOutput.trace(100, "Game",
						"Level:" + playArea[position].getLevel());
				DebugOutput.trace(100, "Game", "Last Level:"
						+ Resources.pSprLevelObj[type].length);
				if (playArea[position].getLevel() == Resources.pSprLevelObj[type].length - 1) {
					bGetMaxAnimal = true;
					if (!Profile.bAchievements[gameType][2]) {
						showLastAnimalLevelTable();
						Profile.bAchievements[gameType][2] = true;
						blinkWithAchievementsIcon();
					}
				}
				if (playArea[position].getLevel() == Resources.pSprLevelObj[type].length) {
					bGetMysticAnimal = true;
					if (!Profile.bAchievements[gameType][3]) {
						showMysticAnimalLevelTable();
						Profile.bAchievements[gameType][3] = true;
						blinkWithAchievementsIcon();
					}
				}
			}
			objActualMove.setLevel(objActualMove.getLevel() + increment);
		}
		resetObjectPosition();
		DebugOutput.traceOut(100, "Game", "incrementLevel()");
	}

	public void blinkWithAchievementsIcon() {
		if (Profile.bMusic) {
			Sounds.playSfx(Sounds.GAME_SFX_FILES[Sounds.SOUND_ACHIEVEMNTS]);
		}
		checkAllAchievements();
		bBlinkAchiev = true;
	}

	public void checkAllAchievements() {
		for (int i = 0; i < 4; i++) {
			if (!Profile.bAchievements[gameType][i]) {
				return;
			}
		}
		if (Profile.iShowRanks < 4) {
			showAchievemntsPopUp = true;
		}
		Profile.iShowRanks++;
	}

	public void showLastAnimalLevelTable() {
		if (gameType != 3) {
			Profile.openGame[gameType + 1] = true;
		}
		showFinishLevelTable = true;
	}

	public void showMysticAnimalLevelTable() {
		DebugOutput.traceIn(100, "Game",
				"showMysticAnimalLevelTable()");
		showMysticAnimal = true;
		DebugOutput.traceOut(100, "Game",
				"showMysticAnimalLevelTable()");
	}

	public void incrementObsLevel(int position, int increment) {
		DebugOutput.traceIn(100, "Game", "incrementObsLevel()");
		if (playArea[position].getLevel() <= 6) {
			playArea[position].setType(5);
			playArea[position].setLevel(objActualMove.getLevel() + increment);
			playArea[position].setCounter(easyObstacleCounter);
			if (playArea[position].getLevel() == 4
					&& Game.gameType == 2
					&& !Profile.bAchievements[Game.gameType][0]) {
				Profile.bAchievements[Game.gameType][0] = true;
				blinkWithAchievementsIcon();
			}
			if (playArea[position].getLevel() == 5 && !Game.bTesting) {
				DebugOutput
						.trace(100, "Game",
								"Set iNextMode = MODE_PLAY_TUTORIAL_COINBAG from incrementObsLevel");
				if (!Profile.bTutorials[19]) {
					Profile.bTutorials[19] = true;
					iNextMode = MODE_PLAY_TUTORIAL_COINBAG;
					changeMode();
				}
			}
			if (playArea[position].getLevel() <= 4) {
				DebugOutput
						.trace(100, "Game", "obstacle level:"
								+ playArea[position].getLevel());
				startObstacleAnimationOnPosition(position);
			}
			objActualMove.setLevel(objActualMove.getLevel() + increment);
		}
		DebugOutput.traceOut(100, "Game", "incrementObsLevel()");
	}

	public void insertObjToAreaAndIncLevel(MainObject obj,
			MainObject area[], int position, int incLevel) {
		DebugOutput.traceIn(100, "Game",
				"insertObjToAreaAndIncLevel");
		if (Profile.bMusic) {
			Sounds.playSfx(Sounds.GAME_SFX_FILES[Sounds.SOUND_ANIMAL_PUT]);
		}
		switch (obj.getType()) {
		case MainObject.TYPE_NORMAL: {
			DebugOutput.trace(100, "Game", "level preset:"
					+ area[position].getLevel());
			incrementLevel(position, incLevel);
			DebugOutput.trace(100, "Game", "level set:"
					+ area[position].getLevel());
			break;
		}
		case MainObject.TYPE_DIA: {
			DebugOutput.trace(100, "Game", "level set:"
					+ area[position].getLevel());
			if (incLevel == 0) {
				area[position].setType(3);
				if (obj.getLevel() <= 5) {
					area[position].setLevel(obj.getLevel() + incLevel);
					obj.setLevel(obj.getLevel() + incLevel);
					if (!Game.bTesting) {
						if (area[position].getLevel() == 2
								&& !Profile.bTutorials[15]) {
							Profile.bTutorials[15] = true;
							iNextMode = MODE_PLAY_TUTORIAL_LAKE;
							changeMode();
						}
						if (area[position].getLevel() == 3) {
							if (gameType == 2
									&& !Profile.bAchievements[Game.gameType][1]) {
								Profile.bAchievements[Game.gameType][1] = true;
								blinkWithAchievementsIcon();
							}
							DebugOutput.trace(100, "Game",
									"set animation for position:" + position);
							startFountainAnimation(position);
						}
						if (area[position].getLevel() == 4) {
							DebugOutput
									.trace(100, "Game",
											"Set iNextMode = MODE_PLAY_TUTORIAL_COINBAG from insertObjToAreaAndIncLevel");
							if (!Profile.bTutorials[19]) {
								Profile.bTutorials[19] = true;
								iNextMode = MODE_PLAY_TUTORIAL_COINBAG;
								changeMode();
							}
							if (gameType == 3
									&& !Profile.bAchievements[Game.gameType][1]) {
								Profile.bAchievements[Game.gameType][1] = true;
								blinkWithAchievementsIcon();
							}
						}
					}
				}
			} else {
				incrementLevel(position, incLevel);
			}
			DebugOutput.trace(100, "Game", "level set:"
					+ area[position].getLevel());
			break;
		}
		case MainObject.TYPE_OBSTACLE_EASY: {
			incrementObsLevel(position, incLevel);
			break;
		}
		case MainObject.TYPE_BOT: {
			botObjectBefore.copyFrom(area[position]);
			switch (area[position].getType()) {
			case MainObject.TYPE_NORMAL: {
			}
			case MainObject.TYPE_DIA: {
				if (area[position].getType() == 3
						&& area[position].getLevel() == 2
						&& gameType == 1
						&& !Profile.bAchievements[Game.gameType][1]) {
					Profile.bAchievements[Game.gameType][1] = true;
					blinkWithAchievementsIcon();
				}
				playerScore -= area[position].getLevel() * 10;
				area[position].setType(1);
				area[position].setLevel(-1);
				DebugOutput.trace(100, "Game",
						"Stop animation on position:" + position);
				playAnimation[position].stopAnimation();
				if (Profile.bMusic) {
					Sounds.playSfx(Sounds.GAME_SFX_FILES[Sounds.SOUND_ATTENDANT_USE]);
				}
				break;
			}
			case MainObject.TYPE_OBSTACLE_EASY: {

			}
			case MainObject.TYPE_OBSTACLE_HARD: {
				if (area[position].getLevel() <= 1) {
					area[position].setType(5);
					area[position].setLevel(2);
					objActualMove.setType(5);
					objActualMove.setLevel(2);
					playAnimation[position]
							.setAnimation(
									Resources.iFramesObstacles[playArea[position]
											.getLevel() - 1],
									Resources.iSpeedsObstacles[playArea[position]
											.getLevel() - 1], true);
					playAnimation[position].startAnimation(0, false, 2000L);
					trippleFunction(0);
				} else {
					area[position].setType(1);
					area[position].setLevel(-1);
				}
				if (Profile.bMusic) {
					Sounds.playSfx(Sounds.GAME_SFX_FILES[Sounds.SOUND_ATTENDANT_USE]);
				}
				break;
			}
			default: {
				break;
			}
			}
			botObjectAfter.copyFrom(area[position]);
			break;
		}
		case MainObject.TYPE_OBSTACLE_HARD: {
			area[position].setType(6);
			area[position].setLevel(obj.getLevel() + incLevel);
			break;
		}
		default: {
			break;
		}
		}
		resetObjectPosition();
		DebugOutput.traceOut(100, "Game",
				"insertObjToAreaAndIncLevel");
	}

	public void getNewPlace(int position) {
		DebugOutput.traceIn(100, "Game", "getNewPlace() position:"
				+ position);
		int newPosition = position;
		int iMove[] = new int[4];
		int iMovePosible[] = { -7, -6, -5, -1, 1, 5, 6, 7 };

		if ((position % 6) == 0) {
			iMovePosible[0] = 0;
			iMovePosible[1] = 0;
			iMovePosible[2] = 0;
			iMovePosible[3] = 0;
			iMovePosible[4] = 1;
			iMovePosible[5] = 1;
			iMovePosible[6] = 1;
			iMovePosible[7] = 1;
		}
		if (((position + 1) % 6) == 0) {
			iMovePosible[0] = 0;
			iMovePosible[1] = 0;
			iMovePosible[2] = 0;
			iMovePosible[3] = 0;
			iMovePosible[4] = -1;
			iMovePosible[5] = -1;
			iMovePosible[6] = -1;
			iMovePosible[7] = -1;
		}

		int filling = 0;
		for (int i = 0; (i < iMovePosible.length) && (filling < iMove.length); i++) {
			if (checkNumber(iMovePosible[i] + position)) {
				if (playArea[iMovePosible[i] + position].getType() == 1) {
					iMove[filling] = iMovePosible[i];
					filling++;
				}
			}
		}

		boolean bFind = false;
		for (int i = 0; i < iMove.length; i++) {
			if (iMove[i] != 0) {
				newPosition = position + iMove[i];
				bFind = true;
				break;
			}
		}
		if (!bFind) {
			newPosition = position + iMove[RandomNum.getRandomUInt(iMove.length)]; 
		}
		if (!checkNumber(newPosition)) {
			newPosition = position;
		}
		objActualMove.setPositionXY(newPosition);
		getNewLevelAndType();
		if ((playArea[objActualMove.getPosition()].getType() == 1)
				&& ((objActualMove.getType() == 2) || (objActualMove
						.getType() == 3))) {
			DebugOutput.trace(100, "Game",
					"objActualMove.getType():" + objActualMove.getType());
			moveObject();
		}
		DebugOutput.traceOut(100, "Game", "getNewPlace()");
	}

	public void getNewLevelAndType() {
		switch (gameType) {
		case 0: {// level1
			objActualMove.setType(2);
			if (RandomNum.getRandomUInt(4) % 4 == 0) {
				if (Resources.aBooleanLevels[getType()][2]) {
					if (RandomNum.getRandomUInt(3) % 3 == 0) {
						objActualMove.setLevel(3);
					} else {
						objActualMove.setLevel(2);
					}
				} else {
					objActualMove.setLevel(2);
				}
			} else {
				objActualMove.setLevel(1);
			}
			break;
		}
		case 1: {// level2
			if (RandomNum.getRandomUInt(40) % 40 == 0) {
				if (RandomNum.getRandomUInt(3) % 3 == 0) {
					objActualMove.setType(4);
					if (!Profile.bTutorials[14]) {
						Profile.bTutorials[14] = true;
						iNextMode = MODE_PLAY_TUTORIAL_ATTEN;
						changeMode();
					}
				} else {
					objActualMove.setType(3);
				}
				objActualMove.setLevel(1);
			} else {
				objActualMove.setType(2);
				if (RandomNum.getRandomUInt(15) % 15 == 0) {
					objActualMove.setLevel(2);
				} else {
					objActualMove.setLevel(1);
				}
			}
			break;
		}
		case 2: {// level3
			getNewLevelAndTypeLevel3();
			break;
		}
		case 3: {// level4
			getNewLevelAndTypeLevel4();
			break;
		}
		}
	}

	public void getNewLevelAndTypeLevel3() {
		if (RandomNum.getRandomUInt(40) % 40 == 0) {
			objActualMove.setType(3);
			objActualMove.setLevel(1);
		} else {
			if (RandomNum.getRandomUInt(13) % 13 == 0) {
				if (RandomNum.getRandomUInt(6) % 6 == 0) {
					objActualMove.setType(4);
				} else {
					objActualMove.setType(5);
					easyObstacleCounter++;
				}
				objActualMove.setLevel(1);
			} else {
				objActualMove.setType(2);
				if (RandomNum.getRandomUInt(12) % 12 == 0) {
					if (Game.bGetMaxAnimal) {
						if (RandomNum.getRandomUInt(10) % 10 == 0) {
							objActualMove.setLevel(3);
						} else {
							objActualMove.setLevel(2);
						}
					} else {
						objActualMove.setLevel(2);
					}
				} else {
					objActualMove.setLevel(1);
				}
			}
		}
	}

	public void getNewLevelAndTypeLevel4() {
		if (RandomNum.getRandomUInt(35) % 35 == 0) {
			objActualMove.setType(3);
			objActualMove.setLevel(1);
		} else {
			if (RandomNum.getRandomUInt(25) % 25 == 0) {
				if (RandomNum.getRandomUInt(15) % 15 == 0) {
					objActualMove.setType(6);
					hardObstacleCounter++;
				} else {
					if (RandomNum.getRandomUInt(4) % 4 == 0) {
						objActualMove.setType(4);
					} else {
						objActualMove.setType(5);
						easyObstacleCounter++;
					}
				}
				objActualMove.setLevel(1);
			} else {
				objActualMove.setType(2);
				if (RandomNum.getRandomUInt(12) % 12 == 0) {
					if (Game.bGetMaxAnimal) {
						if (RandomNum.getRandomUInt(5) % 5 == 0) {
							if (Game.bGetMysticAnimal) {
								if (RandomNum.getRandomUInt(5) % 5 == 0) {
									objActualMove.setLevel(4);
								} else {
									objActualMove.setLevel(3);
								}
							} else {
								objActualMove.setLevel(3);
							}
						} else {
							objActualMove.setLevel(2);
						}
					} else {
						objActualMove.setLevel(2);
					}
				} else {
					objActualMove.setLevel(1);
				}
			}
		}
	}

	/**
	 * True only if numb is a playable cell of the current layout; any other gameType gives false.
	 * playLevel4 holds every cell, so gameType 3 plays on the whole board.
	 */
	public boolean checkNumber(int numb) {
		switch (gameType) {
		case 0: {
			for (int i = 0; i < playLevel1.length; i++) {
				if (playLevel1[i] == numb) {
					return true;
				}
			}
			break;
		}
		case 1: {
			for (int i = 0; i < playLevel2.length; i++) {
				if (playLevel2[i] == numb) {
					return true;
				}
			}
			break;
		}
		case 2: {
			for (int i = 0; i < playLevel3.length; i++) {
				if (playLevel3[i] == numb) {
					return true;
				}
			}
			break;
		}
		case 3: {
			for (int i = 0; i < playLevel4.length; i++) {
				if (playLevel4[i] == numb) {
					return true;
				}
			}
			break;
		}
		}
		return false;
	}

	public void trippleFunction(int startInsides) {
		DebugOutput.traceIn(100, "Game", "trippleFunction()");
		trippleFunctionRunning = true;
		cleanTrippleArea();
		findTripplePosition(startInsides);
		cleanPlacesAndInsertObject();
		trippleFunctionRunning = false;
		DebugOutput.traceOut(100, "Game", "trippleFunction()");
	}

	public void debugTraceTripples() {
		DebugOutput.traceIn(100, "Game", "debugTraceTripples()");
		for (int i = 0; i < insides; i++) {
			for (int j = 0; j < bTrippleArea[insides].length; j++) {
				if (bTrippleArea[i][j]) {
					DebugOutput.trace(100, "Game",
							"bTrippleArea[" + i + "][" + j + "]:"
									+ bTrippleArea[i][j]);
					DebugOutput.trace(100, "Game",
							"iTrippleArea[" + i + "][" + j + "]:"
									+ iTrippleArea[i][j]);
				}
			}
		}
		DebugOutput.traceOut(100, "Game", "debugTraceTripples()");
	}

	public void cleanTrippleArea() {
		DebugOutput.traceIn(100, "Game", "cleanTrippleArea()");
		findTripple = false;
		for (int i = 0; i < insides; i++) {
			for (int j = 0; j < bTrippleArea[insides].length; j++) {
				bTrippleArea[i][j] = false;
				iTrippleArea[i][j] = 0;
			}
		}
		DebugOutput.traceOut(100, "Game", "cleanTrippleArea()");
	}

	public void findTripplePosition(int startInsides) {
		insides = startInsides;
		while ((checkTripple(objActualMove.getPosition()))) {
			if (!addObjectToArea()) {
				break;
			}
			findTripple = true;
			insides++;
		}
	}

	public void cleanPlacesAndInsertObject() {
		int iTriples = 0;
		int scoreCounting = 0;
		for (int i = 0; i < insides; i++) {
			for (int j = 0; j < bTrippleArea[insides].length; j++) {
				if (bTrippleArea[i][j]) {
					scoreCounting += playArea[objActualMove.getPosition()
							+ iMoveArea[j]].getLevel() * 10;
					playArea[objActualMove.getPosition() + iMoveArea[j]]
							.setType(1);
					playArea[objActualMove.getPosition() + iMoveArea[j]]
							.setLevel(-1);
					playArea[objActualMove.getPosition() + iMoveArea[j]]
							.setCounter(0);
					DebugOutput.trace(100, "Game",
							"Stop animation on position:"
									+ (objActualMove.getPosition() + iMoveArea[j]));
					if (!bTesting) {
						playAnimation[objActualMove.getPosition()
								+ iMoveArea[j]].stopAnimation();
					}
					iTriples++;
				}
			}
		}
		if (!bTesting) {
			if (bShiftObjToTriple) {
				DebugOutput.trace(100, "Game", "scoreCounting:"
						+ scoreCounting);
				playerScore += scoreCounting;
			}
			if (iTriples == 4 && Game.gameType == 0
					&& !Profile.bAchievements[Game.gameType][0]) {
				Profile.bAchievements[Game.gameType][0] = true;
				blinkWithAchievementsIcon();
			}
			if (iTriples == 5 && Game.gameType == 1
					&& !Profile.bAchievements[Game.gameType][0]) {
				Profile.bAchievements[Game.gameType][0] = true;
				blinkWithAchievementsIcon();
			}
			if (iTriples == 6 && Game.gameType == 3
					&& !Profile.bAchievements[Game.gameType][0]) {
				Profile.bAchievements[Game.gameType][0] = true;
				blinkWithAchievementsIcon();
			}
		}
		insertObjToAreaAndIncLevel(objActualMove, playArea,
				objActualMove.getPosition(), 0);
	}

	public boolean checkTripple(int position) {
		iTripplePosition = position;
		int valCount = 0;
		for (int i = 0; i < bTrippleArea[insides].length; i++) {
			bTrippleArea[insides][i] = checkValidity(position, iMoveArea[i]);
			if (bTrippleArea[insides][i]) {
				iTrippleArea[insides][i] = iMoveArea[i];
				DebugOutput
						.trace((100), "Game", "i:" + i
								+ " bTrippleArea[" + insides + "][" + i + "]:"
								+ bTrippleArea[insides][i] + " iMoveArea:"
								+ iMoveArea[i]);
				valCount++;
			}
		}
		valCount -= setValidPosition(bTrippleArea[insides]);
		DebugOutput.trace((100), "Game", " valCount:" + valCount);
		if (valCount >= 2 && valCount <= 8) {
			return true;
		} else {
			return false;
		}
	}

    /* raise the level of the moved object on its position if a higher level exists */

    public boolean addObjectToArea()
    {
        DebugOutput.traceIn(100, "Game", "addObjectToArea()");
        int gameObj = getType();

        if (objActualMove.getLevel() < Resources.aBooleanLevels[gameObj].length)
        {
            playArea[objActualMove.getPosition()].setType(objActualMove.getType());
            playArea[objActualMove.getPosition()].setLevel(objActualMove.getLevel() + 1);
            objActualMove.setLevel(objActualMove.getLevel() + 1);
            objActualMove.resetShow();
            DebugOutput.traceOut(100, "Game", "addObjectToArea() - true");

            return true;
        } else
        {
            DebugOutput.traceOut(100, "Game", "addObjectToArea() - false");

            return false;
        }
    }

    /* clear positions whose required neighbour is not set, return how many were cleared */

    public int setValidPosition(boolean[] position)
    {
        int obstacNum = 0;

        /* left top */
        if (position[0] && !position[2])
        {
            position[0] = false;
            obstacNum++;
        }

        /* right top */
        if (position[4] && !position[5])
        {
            position[4] = false;
            obstacNum++;
        }

        /* left bottom */
        if (position[7] && !position[6])
        {
            position[7] = false;
            obstacNum++;
        }

        /* right bottom */
        if (position[11] && !position[9])
        {
            position[11] = false;
            obstacNum++;
        }
        /* top left */
        if (position[1] && !position[2] && !position[5])
        {
            position[1] = false;
            obstacNum++;
        }
        /* top right */
        if (position[3] && !position[2] && !position[6])
        {
            position[3] = false;
            obstacNum++;
        }
        /* bottom left */
        if (position[8] && !position[5] && !position[9])
        {
            position[8] = false;
            obstacNum++;
        }
        /* bottom right */
        if (position[10] && !position[6] && !position[9])
        {
            position[10] = false;
            obstacNum++;
        }

        return obstacNum;
    }

    public boolean checkValidity(int position, int move)
    {
        if (checkNumber(position + move) &&
                !(((position + 1) % 6 == 0) && (move == 1 || move == 2 || move == 7 || move == -5)) &&
                !((position % 6 == 0) && (move == -1 || move == -2 || move == -7 || move == 5)) &&
                !(position < 6 && (move == -6 || move == -12)) &&
                !(position >= 30 && (move == 6 || move == 12)) &&
                !(move == 2 && (position + move) % 6 == 0) && !(move == -2 && (position - 1) % 6 == 0)
                && position + move >= 0 && position + move <= 35 &&

                !(position == 5 && move == -6) &&

                (objActualMove.getType() == playArea[position + move].getType() &&
                objActualMove.getLevel() == playArea[position + move].getLevel()) && checkNumber(position + move))
        {
            DebugOutput.trace(100, "Game", "type:" + playArea[position + move].getType() + " level:" + playArea[position + move].getLevel());

            return true;
        }

        return false;
    }

    public void moveBack()
    {
        DebugOutput.traceIn(100, "GAME", "moveBack()");
        iActMoveBack = 0;
        sMoveBackStat = Integer.toString(iActMoveBack) + "/10";
        iActMoveBackCounter = 0;
        copyFromBackSpaceAreaToPlayArea();
        loadActualObjToBackSpace();
        startAllPossibleAnimation();
        if (Profile.bMusic)
        Sounds.playSfx(Sounds.GAME_SFX_FILES[Sounds.SOUND_MOVE_BACK_USE]);
        DebugOutput.traceOut(100, "GAME", "moveBack()");
    }

    public void startAllPossibleAnimation()
    {
        for (int i = 0; i < FULL_PLAY_AREA; i++)
        {

            switch (playArea[i].getType())
            {
                case MainObject.TYPE_OBSTACLE_EASY:
                {
                    startObstacleAnimationOnPosition(i);
                } break;

                case MainObject.TYPE_DIA:
                {
                    if (playArea[i].getLevel() == 3)
                    {
                        startFountainAnimation(i);
                    }
                } break;

                case MainObject.TYPE_NORMAL:
                {
                    startAnimalAnimationOnPosition(i, 1);
                } break;

            }
        }
    }

    public void startFountainAnimation(int position)
    {
        playAnimation[position].setAnimation(Resources.OBJ_DIA_FRAME, 3, true);
        playAnimation[position].startAnimation(0, true, 0L);
    }

    public void startAnimalAnimationOnPosition(int position, int random)
    {
        int randomDelay = 2000;

        if (random == 0)
        {
            randomDelay = 2000;  //first animation 2000 after
        } else
        {
            randomDelay += (RandomNum.getRandomUInt(5) * 1000);
        }


        /* highest level animal loops without delay */
        if (playArea[position].getLevel() == Resources.pSprLevelObj[getType()].length && getType() == 2)
        {

            playAnimation[position].setAnimation(Resources.iFrames[getType()][playArea[position].getLevel() - 1],
                    Resources.iSpeeds[getType()][playArea[position].getLevel() - 1],
                    true);

            playAnimation[position].startAnimation(0, true, 0L);
        } else
        {
            playAnimation[position].setAnimation(Resources.iFrames[getType()][playArea[position].getLevel() - 1],
                    Resources.iSpeeds[getType()][playArea[position].getLevel() - 1],
                    true);

            playAnimation[position].startAnimation(0, false, randomDelay);
        }

    }

    public void startObstacleAnimationOnPosition(int position)
    {
        playAnimation[position].setAnimation(Resources.iFramesObstacles[playArea[position].getLevel() - 1],
                Resources.iSpeedsObstacles[playArea[position].getLevel() - 1],
                true);
        playAnimation[position].startAnimation(0, true, 0L);
    }

    public static void paintObstacles(MainObject obstacleObj, Graphics g, Animation objAnim)
    {
        if (obstacleObj.getType() == 6)
        {
            if ((objAnim != null) && Resources.animationRun)
            {
                if (objAnim.getFrame() == 5)
                {
                    return;
                } else if (objAnim.getFrame() == -1)
                {
                    iMode = MODE_PLAY;
                    Resources.pSprObstacleHard.setFrame(0);
                }


                if (objAnim.getFrame() < 4 && objAnim.getFrame() >= 0) //some of detonation frames
                {
                    Resources.pSprObstacleHard.setFrame(objAnim.getFrame());
                } else if (objAnim.getFrame() == 4)
                {

                    /* detonation finished, clear the field */
                    obstacleObj.setType(1);
                    obstacleObj.setLevel(-1);
                    obstacleObj.setCounter(0);
                    objAnim.stopAnimation();

                }
            } else
            {
                Resources.pSprObstacleHard.setFrame(0);
            }

            Resources.pSprObstacleHard.setPosition(obstacleObj.getX() + ((obstacleObj.getWidth() - Resources.pSprObstacleHard.getWidth()) >> 1),
                    obstacleObj.getY() + ((obstacleObj.getHeight() - Resources.pSprObstacleHard.getHeight()) >> 1));

            Resources.pSprObstacleHard.paint(g);


        } else
        {
            if ((objAnim != null) && Resources.animationRun)
            {
                Resources.pSprObstacle[obstacleObj.getLevel() - 1].setFrame(objAnim.getFrame());
            } else
            {
                Resources.pSprObstacle[obstacleObj.getLevel() - 1].setFrame(0);
            }

            Resources.pSprObstacle[obstacleObj.getLevel() - 1].setPosition(obstacleObj.getX() + ((obstacleObj.getWidth() - Resources.pSprObstacle[obstacleObj.getLevel() - 1].getWidth()) >> 1),
                    obstacleObj.getY() + ((obstacleObj.getHeight() - Resources.pSprObstacle[obstacleObj.getLevel() - 1].getHeight()) >> 1));

            Resources.pSprObstacle[obstacleObj.getLevel() - 1].paint(g);
        }
    }

    public static int getType()
    {
        return gameType;
    }

    public static void paintAchievementReached(Graphics g)
    {
        DebugOutput.traceNoIndent(100, "Game", "paintAchievementReached");
        if (iAchievemShow >= 0)
        {


            int x = (Resources.iScreenW - Resources.pSprMenuButtons.getWidth()) >> 1;
            int y = (Resources.iScreenH - Resources.pSprMenuButtons.getHeight()) >> 1;

            DebugOutput.traceNoIndent(100, "Game", "paint sprite on position [x,y]:[" + x + "," + y + "]");
            Resources.paintSprite(g, Resources.pSprMenuButtons, Resources.BUTTON_ACHEVEMENT, x, y);


            if (iAchievemShow == 10)
            {
                iAchievemStop++;
                iAchievemShow = -10;
                if (iAchievemStop == 4)
                {
                    iAchievemStop = 0;
                    iAchievemShow = 0;
                    bBlinkAchiev = false;
                }
            }



        }
        iAchievemShow += 1;
    }

    public static void paint(Graphics g)
    {

        if (!bTesting)
        {
            switch (iMode)
            {

                case MODE_PLAY:
                case MODE_CHANGE_HARD_OBSTACLE:
                {
                    paintback(ScreenGame.rectItems, g);
                    paint_player(g);
                } break;

                case MODE_PLAY_TUTORIAL:
                {
                    paintback(ScreenGame.rectItems, g);
                    paint_player(g);
                    paintFlashScreen(g, true);
                    if (hideScreen)
                        g.getCanvas().translate(0, iHide);
                    paintAnimatedTutorialTable(iPosYTutorialTable, tableYCount, tableXCount, iTableAnimation, g);
                    paintAnimatedTutorialText(tutTextID, iPosYTutorialText, iTableAnimation, g);
                    paintButtons(g, iTableAnimation, true);
                } break;

                case MODE_PLAY_TUTORIAL_1:
                {
                    paintback(ScreenGame.rectItems, g);
                    paintFlashScreen(g, true);
                    paint_player(g);
                    paintTutArrow(g);
                    if (hideScreen)
                        g.getCanvas().translate(0, iHide);
                    paintAnimatedTutorialTable(iPosYTutorialTable, tableYCount, tableXCount, iTableAnimation, g);
                    paintAnimatedTutorialText(tutTextID, iPosYTutorialText, iTableAnimation, g);
                    paintButtons(g, iTableAnimation, false);
                } break;

                case MODE_PLAY_TUTORIAL_2:
                {
                    paintback(ScreenGame.rectItems, g);
                    paintFlashScreen(g, true);
                    paint_player(g);
                    paintTutArrow(g);

                    if (playArea[16].getType() != 1)
                        paintAnimals(playArea[16], g, playAnimation[16]);

                    if (playArea[21].getType() != 1)
                        paintAnimals(playArea[21], g, playAnimation[21]);

                    if (hideScreen)
                        g.getCanvas().translate(0, iHide);
                    paintAnimatedTutorialTable(iPosYTutorialTable, tableYCount, tableXCount, iTableAnimation, g);
                    paintAnimatedTutorialText(tutTextID, iPosYTutorialText, iTableAnimation, g);

                    paintButtons(g, iTableAnimation, false);
                } break;

                case MODE_PLAY_TUTORIAL_3:
                {
                    paintback(ScreenGame.rectItems, g);
                    paintFlashScreen(g, true);
                    if (bTutMove)
                    {
                        paint_player(g);
                    }

                    paintTutArrow(g);

                    if (hideScreen)
                        g.getCanvas().translate(0, iHide);
                    paintAnimatedTutorialTable(iPosYTutorialTable, tableYCount, tableXCount, iTableAnimation, g);
                    paintAnimatedTutorialText(tutTextID, iPosYTutorialText, iTableAnimation, g);
                    paintButtons(g, iTableAnimation, false);
                } break;

                case MODE_PLAY_TUTORIAL_4:
                {
                    paintback(ScreenGame.rectItems, g);
                    paint_player(g);

                    paintTutArrow(g);
                } break;

                case MODE_PLAY_TUTORIAL_5:
                {
                    paintback(ScreenGame.rectItems, g);
                    paintFlashScreen(g, true);

                    paint_player(g);

                    paintTutArrow(g);
                    if (hideScreen)
                        g.getCanvas().translate(0, iHide);
                    paintAnimatedTutorialTable(iPosYTutorialTable, tableYCount, tableXCount, iTableAnimation, g);
                    paintAnimatedTutorialText(tutTextID, iPosYTutorialText, iTableAnimation, g);
                    paintButtons(g, iTableAnimation, true);

                } break;

                case MODE_PLAY_TUTORIAL_MOVE_BACK:
                {
                    paintback(ScreenGame.rectItems, g);
                    paint_player(g);
                    paintTutArrow(g);
                    if (hideScreen)
                        g.getCanvas().translate(0, iHide);
                    paintAnimatedTutorialTable(iPosYTutorialTable, tableYCount, tableXCount, iTableAnimation, g);
                    paintAnimatedTutorialText(tutTextID, iPosYTutorialText, iTableAnimation, g);
                    paintButtons(g, iTableAnimation, false);
                } break;

                case MODE_PLAY_TUTORIAL_SPACE:
                {
                    paintback(ScreenGame.rectItems, g);
                    paint_player(g);
                    paintTutArrow(g);
                    if (hideScreen)
                        g.getCanvas().translate(0, iHide);
                    paintAnimatedTutorialTable(iPosYTutorialTable, tableYCount, tableXCount, iTableAnimation, g);
                    paintAnimatedTutorialText(tutTextID, iPosYTutorialText, iTableAnimation, g);
                    paintButtons(g, iTableAnimation, false);
                } break;

                case MODE_PLAY_TUTORIAL_WILD_CARD:
                {
                    paintback(ScreenGame.rectItems, g);
                    paintFlashScreen(g, true);

                    paint_player(g);

                    paintTutArrow(g);

                    if (hideScreen)
                        g.getCanvas().translate(0, iHide);
                    paintAnimatedTutorialTable(iPosYTutorialTable, tableYCount, tableXCount, iTableAnimation, g);
                    paintAnimatedTutorialText(tutTextID, iPosYTutorialText, iTableAnimation, g);
                    paintButtons(g, iTableAnimation, true);
                } break;

                case MODE_PLAY_TUTORIAL_ATTEN:
                case MODE_PLAY_TUTORIAL_THIEF:
                case MODE_PLAY_TUTORIAL_COINBAG:
                case MODE_PLAY_TUTORIAL_THIEF_BLINK:
                {
                    paintback(ScreenGame.rectItems, g);
                    paintFlashScreen(g, true);
                    paint_player(g);
                    paintTutArrow(g);
                    if (hideScreen)
                        g.getCanvas().translate(0, iHide);
                    paintAnimatedTutorialTable(iPosYTutorialTable, tableYCount, tableXCount, iTableAnimation, g);
                    paintAnimatedTutorialText(tutTextID, iPosYTutorialText, iTableAnimation, g);
                    paintButtons(g, iTableAnimation, true);
                } break;

                case MODE_PLAY_TUTORIAL_LAKE:
                case MODE_PLAY_NOT_OVER_SACK:
                case MODE_PLAY_NOT_OVER_SPACE:
                {
                    paintback(ScreenGame.rectItems, g);
                    paintFlashScreen(g, true);
                    paint_player(g);
                    if (hideScreen)
                        g.getCanvas().translate(0, iHide);
                    paintAnimatedTutorialTable(iPosYTutorialTable, tableYCount, tableXCount, iTableAnimation, g);
                    paintAnimatedTutorialText(tutTextID, iPosYTutorialText, iTableAnimation, g);
                    paintButtons(g, iTableAnimation, true);
                } break;

            }
            // Only the tutorial table, text and buttons move with iHide.
            g.getCanvas().setMatrix(null);

            if (bBlinkAchiev)
            {
                paintAchievementReached(g);
            }

        }


    }

    public static void paintTutArrow(Graphics g)
    {
        if (bTutArrowFlip)
        {
            Resources.paintSpriteWithRotation(g, Resources.pSprTutArrow, 0, iPosXTutArrow, iPosYTutArrow, true, false);
        } else
        {
            Resources.paintSpriteWithRotation(g, Resources.pSprTutArrow, 0, iPosXTutArrow, iPosYTutArrow, false, false);
        }
    }

    public static void paintAnimals(MainObject animalObj, Graphics g, Animation objAnim)
    {
        int gameObj = getType();

        if ((objAnim != null) && Resources.animationRun)
        {
            Resources.pSprLevelObj[gameObj][animalObj.getLevel() - 1].setFrame(objAnim.getFrame());
        } else
        {
            Resources.pSprLevelObj[gameObj][animalObj.getLevel() - 1].setFrame(0);
        }

        Resources.pSprLevelObj[gameObj][animalObj.getLevel() - 1].setPosition(animalObj.getX() + ((animalObj.getWidth() - Resources.pSprLevelObj[gameObj][animalObj.getLevel() - 1].getWidth()) >> 1),
                animalObj.getY() + ((animalObj.getHeight() - Resources.pSprLevelObj[gameObj][animalObj.getLevel() - 1].getHeight()) >> 1));

        Resources.pSprLevelObj[gameObj][animalObj.getLevel() - 1].paint(g);
    }


    public static void paintDiamants(MainObject objDiamant, Graphics g, Animation objAnim)
    {
        int level = 0;
        if (!bTesting)
        {
            if (objDiamant.getLevel() == 1)
            {
                if (objDiamant.getType() == 3)
                {
                    level = 0;
                } else if (objDiamant.getType() == 4)
                {
                    level = 1;
                }
            } else
            {
                level = objDiamant.getLevel();
            }

            if (((objAnim != null) && Resources.animationRun) && ((level == 1 && objDiamant.getType() == 4) || level == 3))
            {
                DebugOutput.trace(100, "Game", "fontans frame:" + objAnim.getFrame() + " animation:" + objAnim.isRunning());
                Resources.pSprDiam[level].setFrame(objAnim.getFrame());
            } else
            {
                Resources.pSprDiam[level].setFrame(0);
            }
        } else
        {
            Resources.pSprDiam[level].setFrame(0);
        }


        Resources.pSprDiam[level].setPosition(objDiamant.getX() + ((objDiamant.getWidth() - Resources.pSprDiam[level].getWidth()) >> 1),
                objDiamant.getY() + ((objDiamant.getHeight() - Resources.pSprDiam[level].getHeight()) >> 1));

        Resources.pSprDiam[level].paint(g);
    }

    public static void paintSpace(Graphics g)
    {
        Resources.pImgBarier.drawAtPoint(g, iPosXBarier - 3, iPosYBarier);

        switch (spaceObj.getType())
        {
            case MainObject.TYPE_NORMAL:
            {
                paintAnimals(spaceObj, g, spaceAnimation);
            } break;
            case MainObject.TYPE_DIA:
            case MainObject.TYPE_BOT:
            {
                paintDiamants(spaceObj, g, spaceAnimation);
            } break;
            case MainObject.TYPE_OBSTACLE_EASY:
            case MainObject.TYPE_OBSTACLE_HARD:
            {
                paintObstacles(spaceObj, g, spaceAnimation);
            } break;

        }
        Resources.pImgBarier.drawAtPoint(g, iPosXBarier - 3, iPosYBarier + groundHeight - Resources.pImgBarier.getHeight());
    }

    public static void paintHelp(Graphics g, int iYpos)
    {
        int widthAll = 0;
        int gameObj = getType();

        Resources.paintSpriteLayer(g, Resources.pSprScoreBackground, helpBackGroundXPos, iYpos, helpBackCountW, helpBackCountH);

        for (int i = 0; i < Resources.pSprLevelObj[gameObj].length; i++)
        {
            if (Resources.aBooleanLevels[gameObj][i])
            {
                helpObj.setLevel(i + 1);
                helpObj.setX(startXhelp + widthAll);
                helpObj.setY(iYpos - ((Resources.pSprLevelObj[gameObj][i].getHeight() - Resources.pSprScoreBackground.getHeight() * 3) >> 1));
                paintAnimals(helpObj, g, null);
            } else
            {

                Resources.pImgQuestion.drawAtPoint(g, startXhelp + widthAll + ((Resources.pSprLevelObj[gameObj][i].getWidth() - Resources.pImgQuestion.getWidth()) >> 1),
                        iYpos - ((Resources.pImgQuestion.getHeight() - Resources.pSprScoreBackground.getHeight() * helpBackCountH) >> 1));
            }
            widthAll += Resources.pSprLevelObj[gameObj][i].getWidth() + helpXGap;
        }
    }

    public static void paintFlashScreen(Graphics g, boolean screenOrHalf)
    {

        g.setColor(0);
        g.setAlpha(100);
        g.fillRect(0, 0, Resources.iScreenW, Resources.iScreenH);
        g.setAlpha(255);
    }

    public static void paintback(Rectangle[] rect, Graphics g)
    {
        if (startPlay)
        {
            paintBackLayer(g);
            paintStatusBar(g);
            paintSpace(g);
            boolean bGround = true;
            for (int i = 0; i < FULL_PLAY_AREA; i++)
            {
                if (playArea[i].getShow())
                {
                    switch (playArea[i].getType())
                    {
                        case MainObject.TYPE_NORMAL:
                        {
                            paintAnimals(playArea[i], g, playAnimation[i]);
                        } break;
                        case MainObject.TYPE_DIA:
                        {
                            paintDiamants(playArea[i], g, playAnimation[i]);
                        } break;
                        case MainObject.TYPE_OBSTACLE_EASY:
                        case MainObject.TYPE_OBSTACLE_HARD:
                        {
                            paintObstacles(playArea[i], g, playAnimation[i]);
                        } break;

                    }

                    /* alternate ground flag inside a row of 6 */
                    if ((i + 1) % 6 != 0)
                    {
                        if (bGround)
                        {
                            bGround = false;
                        } else
                        {
                            bGround = true;
                        }
                    }
                }
            }
            paintFunctionalKeys(g);
            if (showHelp)
            {
                paintHelp(g, helpBackGroundYPos);
            }
        }
    }

    public static void paintDownGround(Graphics g, boolean bGround, int i) {
        if (getType() == 3) {
            if (bGround) {
                Resources.paintSprite(g, Resources.pSprGround, GAME_LEVEL_4_BCK_USED_1, playArea[i].getX(), playArea[i].getY());
            } else {
                Resources.paintSprite(g, Resources.pSprGround, GAME_LEVEL_4_BCK_USED_2, playArea[i].getX(), playArea[i].getY());
            }
        }
    }

    public static void setRotationFrame(int type) {
        // transformation
        switch (type) {
            case ROTATION_NULL:
                Resources.pSprGround.setHorizontalFlip(false);
                Resources.pSprGround.setVerticalFlip(false);
                break;
            case ROTATION_V:
                Resources.pSprGround.setHorizontalFlip(false);
                Resources.pSprGround.setVerticalFlip(true);
                break;
            case ROTATION_H:
                Resources.pSprGround.setVerticalFlip(false);
                Resources.pSprGround.setHorizontalFlip(true);
                break;
            case ROTATION_VH:
                Resources.pSprGround.setHorizontalFlip(true);
                Resources.pSprGround.setVerticalFlip(true);
                break;
        }
    }

    public static void resetRotationFrame(int type) {
        // transformation
        switch (type) {
            case ROTATION_NULL:
                break;
            case ROTATION_V:
                Resources.pSprGround.setVerticalFlip(false);
                break;
            case ROTATION_H:
                Resources.pSprGround.setHorizontalFlip(false);
                break;
            case ROTATION_VH:
                Resources.pSprGround.setHorizontalFlip(false);
                Resources.pSprGround.setVerticalFlip(false);
                break;
        }
    }
    public static void paintBackLayer(Graphics g) {
        backLayerImage.drawAtPoint(g, 0, 0);
    }

    public Image helpImage(int iYpos) {
        Image buff = new Image(Resources.iScreenW, Resources.iScreenH);
        Graphics g = buff.getGraphics();

        int type = getType();

        Resources.paintSpriteLayer(g, Resources.pSprScoreBackground, helpBackGroundXPos, iYpos, helpBackCountW, helpBackCountH);

        int widthAll = 0;
        for (int i = 0; i < Resources.pSprLevelObj[type].length; i++) {
            if (Resources.aBooleanLevels[type][i]) {
                helpObj.setLevel(i + 1);
                helpObj.setX(startXhelp + widthAll);
                helpObj.setY(iYpos - ((Resources.pSprLevelObj[type][i].getHeight() - Resources.pSprScoreBackground.getHeight() * 3) >> 1));

                paintAnimals(helpObj, g, null);
            } else {
                Resources.pImgQuestion.drawAtPoint(g, startXhelp + widthAll + ((Resources.pSprLevelObj[type][i].getWidth() - Resources.pImgQuestion.getWidth()) >> 1), 
                    iYpos - ((Resources.pImgQuestion.getHeight() - Resources.pSprScoreBackground.getHeight() * helpBackCountH) >> 1));
            }
            widthAll += Resources.pSprLevelObj[type][i].getWidth() + helpXGap;
        }
        return buff;
    }

    public Image createBackLayerImage() {
        Image buff = new Image(Resources.iScreenW, Resources.iScreenH);
        Graphics g = buff.getGraphics();
        for (int i = 0; i < counterH; i++) {
            for (int j = 0; j < counterW; j++) {
                // type is first layer
                if (areaObjectType[i][j] == GAME_FREE_SPACE) {
                    Resources.pSprGround.setFrame(areaObjectType[i][j - 1]);
                    Resources.pSprGround.setPosition(rectInactive[i][j].x, rectInactive[i][j].y);
                    setRotationFrame(rotationType[i][j]);
                    Resources.pSprGround.paint(g);
                }
                if(areaObjectType[i][j] != GAME_FREE_SPACE
                        || Resources.iScreenW > 128){
                    Resources.pSprGround.setFrame(areaObjectType[i][j]);
                    Resources.pSprGround.setPosition(rectInactive[i][j].x, rectInactive[i][j].y);
                    setRotationFrame(rotationType[i][j]);
                    Resources.pSprGround.paint(g);
                }
                if (decorationUse[i][j] && Resources.iScreenW > 128) {
                    
                    Resources.pSprDecor.setFrame(decorationObjectFrame[i][j]);
                    if(Resources.iScreenW <= 176){
                        if(i == counterH - 1){
                            Resources.pSprDecor.setPosition(rectInactive[i][j].x - (rectInactive[i][j].width >> 1), rectInactive[i][j].y - (rectInactive[i][j].height >> 2));
                        }else{
                            Resources.pSprDecor.setPosition(rectInactive[i][j].x, rectInactive[i][j].y - (rectInactive[i][j].height >> 2));                            
                        }
                    } else {
                        if(i == counterH - 1){
                            Resources.pSprDecor.setPosition(rectInactive[i][j].x - (rectInactive[i][j].width >> 1), rectInactive[i][j].y);
                        }else{
                            Resources.pSprDecor.setPosition(rectInactive[i][j].x, rectInactive[i][j].y);                            
                        }
                    }
                    Resources.pSprDecor.paint(g);
                }
            }
        }
        return buff;
    }

    public static void paintStatusBar(Graphics g) {
        Resources.pImgCoin.drawAtPoint(g, iPosXStatCoin, iPosYStatCoin);        
        Resources.pBitmapFontStatus.drawTextAtPos(g, iPosXStatScore, iPosYStatScore,Integer.toString(playerScore));
        paintMoveBack(g);
        Resources.pBitmapFontStatus.drawTextAtPos(g, iPosXStatBackNumb, iPosYStatBackNumb, sMoveBackStat);
    }

    public static void paintMoveBack(Graphics g){
        if(iActMoveBack == 10) {
            
            if(iActMoveBackCounter < 30 && bTutMove) {
                Resources.paintSprite(g, Resources.pSprMoveBack, 1, iPosXStatBack, iPosYStatBack);
                if(Profile.bTutorials[9]) ++iActMoveBackCounter;

            } else {
                Resources.paintSprite(g, Resources.pSprMoveBack, 0, iPosXStatBack, iPosYStatBack);
            }
        } else {
            Resources.paintSprite(g, Resources.pSprMoveBack, 1, iPosXStatBack, iPosYStatBack);            
        }
    }

    public static void paintFunctionalKeys(Graphics g) {
        if(!Resources.bTouchActivated){
            Resources.paintLeftButton(g, Resources.BUTTON_SPACE);            
        }
        Resources.paintRightButton(g, Resources.BUTTON_PAUSE);
    }

    public static void paint_player(Graphics g) {
        // paint object selector around actual object
        Resources.pImgSelector.drawAtPoint(g, objActualMove.getX() - iPosXShiftSelector, 
            objActualMove.getY() - iPosYShiftSelector);

        if (bTesting) {
            paintDiamants(objActualMove, g, null);
        } else {
            
            int actPosition = objActualMove.getPosition();
            if(playArea[actPosition].getType() != 1){
                g.setAlpha(130);
            }
            switch (objActualMove.getType()) {
                case MainObject.TYPE_NORMAL:
                    paintAnimals(objActualMove, g, null);
                    break;
                case MainObject.TYPE_DIA:
                case MainObject.TYPE_BOT:
                    paintDiamants(objActualMove, g, null);
                    break;
                case MainObject.TYPE_OBSTACLE_EASY:
                case MainObject.TYPE_OBSTACLE_HARD:
                    paintObstacles(objActualMove, g, null);
                    break;
            }
            g.setAlpha(255);
        }
    }

    public static void save() {

        if (playerScore > Profile.saveLevelScore[getType()]) {
            Profile.saveLevelScore[getType()] = playerScore;
        }

        Profile.printData();        
        Profile.save();
    }

    public void setDefault(DataOutputStream dos, String rmsName)
    throws IOException {
    }

    // scrolls the tutorial text up or down
    public void moveTutorialText(Key pKey) {
        if (pKey.iValue == 50 || pKey.iGameAction == 1 || pKey.iValue == 'e' || pKey.iValue == 't') {
            textOffsetY -= TextsDescription.getFontHeight() >> 1;
            if (textOffsetY < 0) {
                textOffsetY = 0;
            }
        } else if (pKey.iValue == 56 || pKey.iGameAction == 6 || pKey.iValue == 'x' || pKey.iValue == 'b') {
            int maxOffsetY = TextsDescription.getFontHeight() * Resources.vecMultipleLinesDescription.size()
                    - Resources.pSprMenuTable.getHeight() * 3 / 2;
            if (maxOffsetY > 0) {
                textOffsetY += TextsDescription.getFontHeight() >> 1;
                if (textOffsetY > maxOffsetY) {
                    textOffsetY = maxOffsetY;
                }
            }
        }
    }

    public void keyPressedGame(Key pKey) {
        switch (iMode) {
            case MODE_PLAY:
            case MODE_CHANGE_HARD_OBSTACLE:
                if (!bInsertObjectToArea) {
                    if(iNextMode == MODE_PLAY_TUTORIAL || iNextMode == MODE_PLAY_TUTORIAL_WILD_CARD || iNextMode == MODE_PLAY_TUTORIAL_THIEF) {
                        resetShowAnimation();
                        changeMode();
                    } else {
                        if (pKey.iValue == Keys.KEY_FNLEFT) {
                            spaceHandle();
                        } else if(pKey.iValue == 48 || pKey.iValue == 'm'){                    
                            if(iActMoveBack == 10) {
                                if (gameType == 0 && !Profile.bAchievements[gameType][1]) {
                                    Profile.bAchievements[gameType][1] = true;
                                    blinkWithAchievementsIcon();
                                }
                                moveBack();
                                moveObject();
                            }
                        } else if(pKey.iGameAction == 8 || pKey.iValue == '5' || pKey.iValue == 'd' || pKey.iValue == 'g'){
                            if (!(Resources.animationRun && (bEasyObstacleGrupping || bEasyObstacleGruppingTwo || bEasyObsMove)) && iMode != MODE_CHANGE_HARD_OBSTACLE) {
                                pushFire(false);
                                if(!bShiftObjToTriple){
                                    moveObject();
                                }
                            }
                        } else if(pKey.iValue == 52 || pKey.iGameAction == 2 || pKey.iValue == 's' || pKey.iValue == 'S' || pKey.iValue == 'f'){
                            objActualMove.moveLeft();
                            if(objActualMove.getType() == 3){
                                pMyApplication.repaintScreen();
                            }
                            moveObject();
                            
                        } else if(pKey.iValue == 54 || pKey.iGameAction == 5 || pKey.iValue == 'f' || pKey.iValue == 'h'){
                            objActualMove.moveRight();                            
                            if(objActualMove.getType() == 3){
                                pMyApplication.repaintScreen();
                            }
                            moveObject();
                        } else if (pKey.iValue == 50 || pKey.iGameAction == 1 || pKey.iValue == 'e' || pKey.iValue == 't') {
                            objActualMove.moveUp();
                            if(objActualMove.getType() == 3){
                                pMyApplication.repaintScreen();
                            }
                            moveObject();
                        } else if (pKey.iValue == 56 || pKey.iGameAction == 6 || pKey.iValue == 'x' || pKey.iValue == 'b') {
                            objActualMove.moveDown();
                            if(objActualMove.getType() == 3){
                                pMyApplication.repaintScreen();
                            }
                            moveObject();
                        }
                    }
                }
                break;
            case MODE_TUTORIAL:
                if (pKey.iValue == Keys.KEY_FNLEFT) {
                    iNextMode = MODE_PLAY;
                }
                break;
            case MODE_PLAY_TUTORIAL:
            case MODE_PLAY_TUTORIAL_1:
            case MODE_PLAY_TUTORIAL_2:
            case MODE_PLAY_TUTORIAL_3:
            case MODE_PLAY_TUTORIAL_5:
                if (pKey.iValue == Keys.KEY_FNLEFT) {
                    if(iMode == MODE_PLAY_TUTORIAL_3){
                        pushFire(false);
                    }                    
                    nextTutorialMode();
                    hideScreen = true;
                    iHide = 1;
                } else if(pKey.iGameAction == 8 || pKey.iValue == '5' || pKey.iValue == 'd' || pKey.iValue == 'g'){
                    if((iMode == MODE_PLAY_TUTORIAL_1 ||
                            iMode == MODE_PLAY_TUTORIAL_2 || iMode == MODE_PLAY_TUTORIAL_3
                            || iMode == MODE_PLAY_TUTORIAL_WILD_CARD)){
                        if (iMode == MODE_PLAY_TUTORIAL && objActualMove.getPosition() != 16) {
                            break;
                        }
                        pushFire(false);
                        nextTutorialMode();
                        hideScreen = true;
                        iHide = 1;
                    }
                } else {
                    if(showNavigationButtons){
                        moveTutorialText(pKey);
                    }
                }
                break;
            case MODE_PLAY_TUTORIAL_4:
                nextTutorialMode();
                hideScreen = true;
                iHide = 1;
                break;
            case MODE_PLAY_TUTORIAL_MOVE_BACK:
                if (pKey.iValue == 48 || pKey.iValue == 'm') {
                    moveBack();
                    moveObject();
                    Profile.bTutorials[iMode] = true;
                    iActMoveBack = 10;
                    sMoveBackStat = Integer.toString(iActMoveBack)+"/10";
                    iMode = MODE_PLAY;
                } else if(showNavigationButtons){
                    moveTutorialText(pKey);
                }
                break;
            case MODE_PLAY_TUTORIAL_SPACE:
                if (pKey.iValue == Keys.KEY_FNLEFT) {
                    spaceHandle();
                    Profile.bTutorials[iMode] = true;
                    iMode = MODE_PLAY;
                }else if(showNavigationButtons){
                    moveTutorialText(pKey);
                }
                break;
            case MODE_PLAY_TUTORIAL_WILD_CARD:
            case MODE_PLAY_TUTORIAL_ATTEN:
            case MODE_PLAY_TUTORIAL_LAKE:
            case MODE_PLAY_TUTORIAL_THIEF:
            case MODE_PLAY_NOT_OVER_SACK:
            case MODE_PLAY_NOT_OVER_SPACE:
            case MODE_PLAY_TUTORIAL_COINBAG:
            case MODE_PLAY_TUTORIAL_THIEF_BLINK:
                if (pKey.iValue == Keys.KEY_FNLEFT) {
                    if (iMode == MODE_PLAY_TUTORIAL_LAKE) {
                        objActualMove.setType(2);
                        objActualMove.setLevel(2);
                        objActualMove.setPosition(14);
                    }
                    if (iMode == MODE_PLAY_TUTORIAL_COINBAG) {
                        getNewLevelAndType();
                    }
                    Profile.bTutorials[iMode] = true;
                    iNextMode = MODE_PLAY;
                    hideScreen = true;
                    iHide = 1;
                    iActMoveBackCounter = 0;
                } else if(showNavigationButtons){
                    moveTutorialText(pKey);
                }
                break;
        }
    }

    public void changeMode() {
        iMode = iNextMode;
        switch (iMode) {
            case MODE_PLAY_TUTORIAL_1:
                objActualMove.setPositionXY(16);
                objActualMove.setType(2);
                objActualMove.setLevel(1);
                tutTextID = 2;
                prepareTutorialText(2);
                prepareTutorialArrowUp();                
                break;
            case MODE_PLAY_TUTORIAL_2:
                objActualMove.setPositionXY(15);
                objActualMove.setType(2);
                objActualMove.setLevel(1);
                tutTextID = 3;
                prepareTutorialText(2);
                prepareTutorialArrowUp();                
                moveObject();
                break;
            case MODE_PLAY_TUTORIAL_3:
                objActualMove.setPositionXY(14);
                objActualMove.setType(2);
                objActualMove.setLevel(1);
                tutTextID = 4;
                prepareTutorialText(2);
                prepareTutorialArrowUp();                                
                break;
            case MODE_PLAY_TUTORIAL_4:
                prepareTutorialArrowShowHelp();
                break;
            case MODE_PLAY_TUTORIAL_5:
                showHelp = false;
                objActualMove.setPositionXY(20);
                objActualMove.setType(2);
                objActualMove.setLevel(1);
                tutTextID = 5;              
                prepareTutorialText(2);
                prepareTutorialArrowUp();                                
                cleanTrippleArea();
                moveObject();
                break;
            case MODE_PLAY_TUTORIAL_6:
                iMode = MODE_PLAY;
                break;
            case MODE_PLAY_TUTORIAL_MOVE_BACK:
                tutTextID = 6;                
                prepareTutorialText(2);
                prepareTutorialArrowMoveBack();
                break;
            case MODE_PLAY_TUTORIAL_SPACE:
                tutTextID = 7;               
                prepareTutorialText(2);
                prepareTutorialArrowSpace();
                break;
            case MODE_GAME_OVER:
                tutTextID = 7;                
                prepareTutorialText(2);
                break;
            case MODE_PLAY_TUTORIAL_WILD_CARD:
                tutTextID = 27;
                prepareTutorialText(2);
                prepareTutorialArrowUp();
                break;
            case MODE_PLAY_TUTORIAL_ATTEN:
                objActualMove.setPositionXY(9);
                objActualMove.setType(4);
                objActualMove.setLevel(1);
                tutTextID = 29;
                prepareTutorialText(2);
                prepareTutorialArrowUp();
                break;
            case MODE_PLAY_TUTORIAL_LAKE:
                tutTextID = 28;
                prepareTutorialText(2);
                break;
            case MODE_PLAY_TUTORIAL_THIEF:
                tutTextID = 30;
                prepareTutorialText(2);
                prepareTutorialArrowUp();
                break;
            case MODE_PLAY_NOT_OVER_SACK:
                tutTextID = 32;
                prepareTutorialText(2);
                break;
            case MODE_PLAY_NOT_OVER_SPACE:
                tutTextID = 31;
                prepareTutorialText(2);
                break;
            case MODE_PLAY_TUTORIAL_COINBAG:
                tutTextID = 44;
                prepareTutorialText(2);
                prepareTutorialArrowUp();
                break;
            case MODE_PLAY_TUTORIAL_THIEF_BLINK:
                tutTextID = 45;
                prepareTutorialText(2);
                prepareTutorialArrowUp();
                break;
        }
    }
    
    public void prepareTutorialArrowUp(){
        iPosYTutArrowOffset = 0;
        bTutArrowFlip = false;
        bTutMove = false;
        iPosXTutArrow = objActualMove.getX() + ((objActualMove.getWidth() - Resources.pSprTutArrow.getWidth()) >> 1);
        iPosYTutArrowStart = objActualMove.getY() - Resources.pSprTutArrow.getHeight();        
    }
    
    public void prepareTutorialArrowShowHelp(){
        bTutArrowFlip = false;
        iPosYTutArrowOffset = 0;
        bTutMove = false;
        iPosXTutArrow = startXhelp + (groundWidth + helpXGap) + ((objActualMove.getWidth() - Resources.pSprTutArrow.getWidth()) >> 1);
        iPosYTutArrowStart = helpBackGroundYPos - Resources.pSprTutArrow.getHeight();                
    }
    
    public void prepareTutorialArrowMoveBack(){
        iPosYTutArrowOffset = 0;
        bTutArrowFlip = true;
        bTutMove = false;
        iPosXTutArrow = iPosXStatBack + ((Resources.pSprMoveBack.getWidth() - Resources.pSprTutArrow.getWidth()) >> 1);
        iPosYTutArrowStart = iPosYStatBack + Resources.pSprMoveBack.getHeight();                              
    }
    
    public void nextTutorialMode(){
        Profile.bTutorials[iMode] = true;
        iNextMode = iMode + 1;
        DebugOutput.trace(100, "Game", "iNextMode:" + iNextMode);
    }
    
    public void prepareTutorialArrowSpace(){
        iPosYTutArrowOffset = 0;
        bTutArrowFlip = true;
        bTutMove = false;
        iPosXTutArrow = spaceObj.getX() + ((spaceObj.getWidth() - Resources.pSprTutArrow.getWidth()) >> 1);
        iPosYTutArrowStart = spaceObj.getY() + spaceObj.getHeight();                             
    }
}
