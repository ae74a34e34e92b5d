package sk.minotra.game;

import simple.debug.DebugOutput;
import simple.scene.Sprite;
import simple.video.Graphics;
import simple.video.Image;
import sk.minotra.tt.Profile;
import sk.minotra.tt.Resources;
import sk.minotra.tt.ScreenGame;
import sk.minotra.tt.TextsDescription;
import sk.minotra.util.RandomNum;

public class Game
{

	public static int counterW = 0;
	public static int iPosXButtonArrow,iPosYUpArrow,iPosYDownArrow;
	
	public static MainObject			objActualMove;
	public static boolean bGetMaxAnimal = false;
	public static boolean bGetMysticAnimal = false;
	
	public static int						groundWidth;
	public static int						groundHeight;
	
	public static int						helpBackCountW;
	public static int						helpBackGroundXPos;
	public static int						helpBackCountH;
	public static int						helpBackGroundYPos;
	
	public static int						helpXGap;
	public static int						startXhelp	;
	
	public static int 						startPosition=0;
	
	public static int gameType;
	
	public static MainObject				spaceObj;
	public static MainObject				helpObj;
	
	public static Animation					playAnimation[];
	public static MainObject				playArea[];

	public static boolean					showHelp;
	public static int					tableXCount,tableYCount;
	
	public static boolean trippleFunctionRunning;
	
	public static int textOffsetY;
	public static int iPosXStatCoin,iPosXStatScore,iPosXStatBack,iPosXStatBackNumb;
	public static int iPosYStatCoin,iPosYStatScore,iPosYStatBack,iPosYStatBackNumb;
	public static int iPosYTutorialTable,iPosYTutorialText;
	
	public static int iPosXShiftSelector,iPosYShiftSelector;
	
	public static int iMode;
	public static int iNextMode;
	public static int tutTextID;
	public static boolean showNavigationButtons;
	
	/**
	 * Draws the tutorial box as a nine-piece frame from pSprMenuTable frames 0-8 (corners, edges
	 * and fill), centred horizontally. animation moves the left column and top row right/down and
	 * the right column and bottom row left/up by that many pixels, so a larger value draws a
	 * smaller box. The clip is restored to the full screen at the end.
	 */
	public static void paintAnimatedTutorialTable(int y,int yParts,int xParts,int animation,Graphics g)
	{
		Sprite spr=Resources.pSprMenuTable;
		
		int sprW=spr.getWidth();
		int sprH=spr.getHeight();
		int tableW=sprW*xParts;
		int tableH=sprH*yParts;
		// Centres the full-size box. For example, a 176 px screen with sprW 40 and xParts 4 gives
		// x = (176-160)>>1 = 8.
		int x=(Resources.iScreenW-(sprW*xParts))>>1;	
		int diffXpart=xParts-3;
		
		g.setClipRegion(x+animation,y+animation, tableW-animation, tableH-animation);
		
		spr.setFrame(0);
		spr.setPosition(x+animation,y+animation);
		spr.paint(g);
		int i;
		
		// Wider boxes get xParts-2 fill pieces, each overlapping the previous by animation. At
		// three or fewer parts a single fill piece sits in the middle.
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
		
		// Only yParts-2 middle rows are drawn, because the top and bottom rows are painted
		// separately.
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
	
	public static Image backLayerImage;
	
	public static String sMoveBackStat;
	
	/** Number of move back actions used on the table */
	public static int					iActMoveBack;
	
	/**
	 * The tutorial board is set up only while the saved score for the current gameType is 0.
	 * Otherwise a normal start area is dealt.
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
		objActualMove.setRectangle(ScreenGame.rectItems[7]);
		DebugOutput.trace(100,"Game","check memory 1");
		iMode=0;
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
		// Offsets that centre a level object inside the selector image.
		iPosXShiftSelector=(Resources.pImgSelector.getWidth()-Resources.pSprLevelObj[gameType][0].getWidth())>>1;
		iPosYShiftSelector=(Resources.pImgSelector.getHeight()-Resources.pSprLevelObj[gameType][0].getHeight())>>1;
		save();
		
		DebugOutput.trace(100,"Game","check memory 4");
		// Runs last because it reads groundWidth, groundHeight and the playArea cell positions.
		preparePositions();
	}
	

	public void prepareTutorialLev1()
	{
		DebugOutput.traceIn(100,"Game","prepareTutorialLev1()");
		handsOutTutorialLevel1();
		tutTextID=1;
		prepareTutorialText(2);
		iNextMode=2;
		
		resetShowAnimation();
		// Only the first tutorial switches mode here. The other two only store iNextMode.
		changeMode();
		DebugOutput.traceOut(100,"Game","prepareTutorialLev1()");
	}
	
	public void prepareTutorialLev2()
	{
		DebugOutput.traceIn(100,"Game","prepareTutorialLev2()");
		handsOutTutorialLevel2();
		tutTextID=27;
		prepareTutorialText(2);
		
		iNextMode=13;
		DebugOutput.traceOut(100,"Game","prepareTutorialLev2()");
	}
	
	public void prepareTutorialLev3()
	{
		handsOutTutorialLevel3();
		tutTextID=30;
		prepareTutorialText(2);
		
		iNextMode=16;
		
	}
	
	/**
	 * Needs tutTextID set first. width is the wrap width in table sprites. Rows are textH/sprH+1,
	 * but never fewer than 2. For example, 3 lines of a 12 px font with a 20 px sprite give
	 * 36/20+1 = 2 rows.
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
			// Width 3 never recurses again, so this retries at most once.
			if (width==2)
			{
				// text doesn't fit, retry with a wider table
				prepareTutorialText(3);
				return;
			}
			else
			{
				// Even the wide box is capped at two rows; the rest of the text scrolls with the
				// arrow buttons. The down arrow sits 3 px above the bottom edge and the up arrow 6
				// px above it.
				tableYCount=2;
				showNavigationButtons=true;
				iPosYDownArrow=Resources.iScreenH-Resources.pSprArrows.getHeight()-3;
				iPosYUpArrow=iPosYDownArrow-Resources.pSprArrows.getHeight()-6;
				iPosXButtonArrow=Resources.iScreenW-Resources.pSprArrows.getWidth()-3;
			// text is longer than 2 line tables,allow scroll text
			}
		}
		int tableheight=tableYCount*Resources.pSprMenuTable.getHeight();
		// The box is anchored to the bottom of the screen.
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
	 * gameType must come from Profile.loadType before the tiles and selector offsets, which index
	 * by it.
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
	
	public void preparePositions()
	{
		prepareStatusBarPos();
		prepareSpaceObj();
		prepareHelpObj();
	}

	/**
	 * spaceObj is one cell in size. On screens up to 208 px wide it sits 3 px from the top.
	 * Otherwise it sits one cell above playArea[5].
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
	
	public void prepareHelpObj()
	{
		DebugOutput.traceIn(100,"Game","prepareHelpObj()");
		int widthBack=Resources.pSprScoreBackground.getWidth();
		int heightBack=Resources.pSprScoreBackground.getHeight();
		int widthAllAnim=0;
		helpBackCountH=3;	
		DebugOutput.traceOut(100,"Game","helpBackCountH:"+helpBackCountH);
		// The board is treated as six cells wide. For example, groundWidth 30 and a 20 px
		// background piece give 180/20-1 = 8 pieces.
		helpBackCountW=groundWidth*6/widthBack-1;
		startXhelp=playArea[30].getX();
		int i=0;
		while (i < Resources.pSprLevelObj[getType()].length)
		{
			widthAllAnim+=Resources.pSprLevelObj[getType()][i].getWidth();
			i++;
		}
		// Spreads the level sprites evenly across the board width. A total sprite width of 120 px
		// over 5 sprites gives (180-120)/4 = 15. This needs at least two level sprites, because a
		// single one would divide by zero.
		helpXGap=(groundWidth*6-widthAllAnim)/(Resources.pSprLevelObj[getType()].length-1);
		DebugOutput.trace(100,"Game","helpXGap:"+helpXGap);
		
		startXhelp+=helpXGap;
		// A negative gap can push the start off screen, so it is clamped to the left edge.
		if (startXhelp<0)
			startXhelp=0;
		
		helpObj.setType(2);
		helpObj.setWidth(groundWidth);
		helpObj.setHeight(groundHeight);
		// On screens up to 128 px the help row overlaps playArea[30]. Otherwise it sits one cell
		// below.
		if (Resources.iScreenW<=128)
		{
			helpObj.setY(playArea[30].getY());
		}
		else
			helpObj.setY(playArea[30].getY()+groundHeight);
		helpObj.setX(startXhelp);
		
		helpBackGroundYPos=helpObj.getY();
		// Centres the row of background pieces within the six-cell board width.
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
		
		if (Resources.iScreenW<=128)
			posY=0;
		else
			posY=3;
		
		// The status bar starts at the left edge of the centred board.
		iPosXStatCoin=(Resources.iScreenW-(groundWidth*6))>>1;
		iPosYStatCoin=posY;
		iPosXStatScore=iPosXStatCoin+5+Resources.pImgCoin.getWidth();
		// Centres the score text vertically against the coin icon.
		iPosYStatScore=iPosYStatCoin+((Resources.pImgCoin.getHeight()-Resources.pBitmapFontStatus.getHeight())>>1);
		// Reserves room for a five-digit score on screens up to 128 px and a seven-digit score
		// elsewhere.
		if (Resources.iScreenW<=128)
		iPosXStatBack=iPosXStatScore+5+Resources.pBitmapFontStatus.getTextWidth("10000");
		else
			iPosXStatBack=iPosXStatScore+5+Resources.pBitmapFontStatus.getTextWidth("1000000");
		iPosYStatBack=iPosYStatCoin;
		iPosXStatBackNumb=iPosXStatBack + 5+Resources.pSprMoveBack.getWidth();
		iPosYStatBackNumb=iPosYStatCoin+((Resources.pSprMoveBack.getHeight()- Resources.pBitmapFontStatus.getHeight())>>1);
		
		// The touch area extends 10 px past each side of the icon, plus room for the widest
		// "10/10" counter text.
		ScreenGame.iPosXTouchBack=iPosXStatBack-10;
		ScreenGame.iPosYTouchBack=iPosYStatBack;
		ScreenGame.iTouchBackHeight=Resources.pSprMoveBack.getHeight()+10;
		ScreenGame.iTouchBackWidth=Resources.pSprMoveBack.getWidth()+10+10+5+Resources.pBitmapFontStatus.getTextWidth("10/10");
		
		// Shown as used/10, for example "3/10".
		sMoveBackStat=(new StringBuilder(String.valueOf(iActMoveBack))).append("/10").toString();
	}
	
	/**
	 * Each handsOut method places fixed cells by index, setting type and level. objActualMove is
	 * the piece the player places next.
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
	
	public void handsOutEndOfGame()
	{
		handsOutLevel4Finish();
	}
	
	public void handsOutTutorialLevel1()
	{
		DebugOutput.traceIn(100,"Game","handsOutTutorialLevel1()");
		int position = 21;
		playArea[position].setType(2);
		playArea[position].setLevel(1);
		playAnimation[position].setAnimation(
				Resources.iFrames[0][1],
				Resources.iSpeeds[0][1], false);
		// Each animation starts after a delay of 2000 ms plus 1000 times getRandomUInt(3), so
		// neighbouring pieces don't move in step.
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
	
	public void handsoutThiefProbl()
	{
		// The ground is cleaned before the preset cells are set. handsOut and the tutorial layouts
		// don't clean it first.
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
	
}
