/*
 * Drives the game's menu screen as a state machine over iMode: resource loading, main menu,
 * continue/new-game menu, pavilion-set selection, achievements, instructions, about and quit. Each
 * mode change is animated: a handler stores the target in iNextMode and calls
 * MenuAnimation.closeMenu, then onMenuClosed copies it into iMode and rebuilds the MenuSystem
 * items, and each builder ends with MenuAnimation.openMenu. update, paintScreen, keyPressed,
 * renderMenuItem and onMenuItemActivated all switch on iMode. Pointer events become synthetic key
 * presses through the shared pKey and then take the keyboard path. Starting a game installs a new
 * ScreenGame as the active screen and sets iMode to MODE_VOID, which makes every later dispatch a
 * no-op.
 */
package sk.minotra.tt;

import simple.core.Application;
import simple.debug.DebugOutput;
import simple.input.Key;
import simple.input.Keys;
import simple.video.Graphics;
import simple.video.Image;

/**
 * One object serves as MenuSystem's activator and renderer, registered in updateModeLoadingRes. It
 * also passes itself to MenuAnimation as the listener that receives onMenuClosed and onMenuOpened.
 */
public class ScreenMenu implements IScreen, IMenuItemActivator, IMenuItemRenderer, IMenuAnimationListener {
	/**
	 * Mode ids stored in iMode and iNextMode. Every switch in the class treats MODE_VOID and
	 * MODE_LOADINGRES as doing nothing, except update, which runs the loader in MODE_LOADINGRES.
	 */
	final int MODE_VOID = 0;
	final int MODE_LOADINGRES = 1;
	final int MODE_MENU = 2;
	final int MODE_ABOUT = 3;
	final int MODE_INSTRUCTIONS = 4;
	final int MODE_ACHIEVEMENTS = 5;
	final int MODE_SELECT_SET = 7;
	final int MODE_QUIT = 9;
	final int MODE_START_MENU = 10;

	/**
	 * prepareMainMenuItems sets these to the insertion index of their items: play 0, instructions
	 * 1, about 2. onMenuItemActivatedMenuItem compares against them.
	 */
	int MI_PLAY;
	int MI_INSTRUCTIONS;
	int MI_TOPSCORE;
	int MI_ABOUT;
	final int MI_MUSIC = 0;
	final int MI_VIBRATIONS = 1;
	final int MI_BACK = 2;
	/**
	 * prepareStartMenuItems sets these: continue is item 0 and new game is item 1.
	 */
	int SM_PLAY;
	int SM_COUNTINUE;
	int MI_MOREGAMES;
	int MI_GETTHEGAME;
	int MI_QUIT;
	public static boolean bFirstTime = true;
	/**
	 * Index of the pavilion on show in select-set mode. The idle frames of renderSelectSetMenuItem
	 * copy the selection into it. startGame and the achievements view read it.
	 */
	private static int startPavilon;

	int iSelectedMenuItem = 0;

	/**
	 * Stays null until updateModeLoadingRes runs. update reads it after its mode switch, so the
	 * first update must run in MODE_LOADINGRES, which the constructor guarantees.
	 */
	MenuSystem pMenuSystem = null;

	MyApplication pMyApplication = null;

	int iMode;
	
	int iTotalInstructionsPages = 4;
	private static boolean bKeyRight = false, bKeyLeft = false;
	/**
	 * Full height of the wrapped instruction text, set by prepareInstructions. It bounds the touch
	 * scroll range together with iTableHeight.
	 */
	private static int iInstructionsHeight;
	/**
	 * Pavilion selected when achievements were opened. onMenuClosed restores it as the selection
	 * when select-set mode is rebuilt.
	 */
	private static int iSelectedSet;// for set selection

	/**
	 * Only sets state here. The resources and menu items are built on the first update, because
	 * iMode starts as MODE_LOADINGRES.
	 */
	public ScreenMenu() {
		DebugOutput.traceIn(0, "ScreenMenu", "ScreenMenu()");

		pMyApplication = MyApplication.getInstance();

		calculateResolutionVars();

		bBackFromGame = false;

		startPavilon = 0;
		
		iMode = MODE_LOADINGRES;
		
		// Device key state, polled for held keys during instruction scrolling. pKey is one
		// reusable event that the pointer handlers fill with synthetic key values.
		myKey = Application.getSingleton().getDevice().getKeys();
		pKey = new Key();

		DebugOutput.traceOut(0, "ScreenMenu", "ScreenMenu()");
	}

	void calculateResolutionVars() {
		DebugOutput.traceIn(0, "ScreenMenu", "calculateResolutionVars()");


		DebugOutput.traceOut(0, "ScreenMenu", "calculateResolutionVars()");
	}

	public boolean isLeftActive = true;

	/**
	 * Mode to enter once the close animation ends. It is read only in onMenuClosed, so it must be
	 * set before each closeMenu call.
	 */
	int iNextMode;
	/**
	 * Largest horizontal shift in pixels of the selected main-menu item. bFinishMove tells whether
	 * the shift is growing or shrinking.
	 */
	int iStrechMenu = 4;
	boolean bFinishMove = false;
	final int MSTATE_IDLE = 0;
	final int MSTATE_OPENING = 1;
	final int MSTATE_CLOSING = 2;

	/**
	 * Called by MenuAnimation when the close animation ends. Switching mode and rebuilding items
	 * here, not in the key handler, keeps the old items on screen while they animate out.
	 */
	public void onMenuClosed() {
		iMode = iNextMode;

		switch (iMode) {
		case MODE_MENU:
			prepareMainMenuItems();
			break;
		case MODE_ABOUT:
			prepareAboutMenuItems();
			break;
		case MODE_INSTRUCTIONS:
			prepareInstructions();
			break;
		case MODE_ACHIEVEMENTS:
			prepareAchevementsItems();
			break;
		case MODE_SELECT_SET:
			prepareSelectSetMenuItems();
			// The builder's reset left the selection at its default. Overwriting it returns the
			// user to the pavilion they came from.
			pMenuSystem.iSelectedMenuItem = iSelectedSet;
			break;
		case MODE_QUIT:
			prepareQuitMenuItems();
			break;
		case MODE_START_MENU:
			prepareStartMenuItems();
			break;
		default:
			break;
		}
	}

	public void onMenuOpened() {
	}

	/**
	 * Runs each frame. Loading runs once. Instruction mode handles scrolling and inertia.
	 */
	public void update(long tDelta) {
		switch (iMode) {
		case MODE_LOADINGRES:
			updateModeLoadingRes();
			break;
		case MODE_INSTRUCTIONS:
			updateModeInstrucion();
			break;
		default:
			break;
		}

		// Repaints only while an animation is running. Other modes repaint from their input
		// handlers.
		if (MenuAnimation.iState != MenuAnimation.MSTATE_IDLE || pMenuSystem.isAnimating()) {
			MenuAnimation.update();
			pMyApplication.repaintScreen();
		}
	}

	/**
	 * There are two scroll models. Keys use textOffsetY, clamped to 0..maxOffsetY. Touch uses
	 * tableMove, which is 0 or negative down to -(iInstructionsHeight - iTableHeight). One step is
	 * half a font height, for example 8 px with a 16 px font.
	 */
	private void updateModeInstrucion() {
		// Held keys are polled every update, so holding a key keeps scrolling. In
		// keyPressedModeInstructions a press moves the text once.
		if(!Resources.bTouchActivated){
		
			if(myKey.isKeyPressed(50) || myKey.isKeyPressed(1) || myKey.isKeyPressed(116) || myKey.isKeyPressed(101)){
				textOffsetY -= (TextsDescription.getFontHeight() >> 1);
				if(textOffsetY < 0)
					textOffsetY = 0;
			}else if(myKey.isKeyPressed(56) || myKey.isKeyPressed(6) || myKey.isKeyPressed(98) || myKey.isKeyPressed(120)){
				// Scroll limit is the text height minus one and a half table sprites. With 20
				// lines of 16 px and a 40 px sprite, 320 - 60 = 260. When it is not positive the
				// text fits and down does nothing.
				final int maxOffsetY = TextsDescription.getFontHeight() * Resources.vecMultipleLinesDescription.size() - Resources.pSprMenuTable.getHeight() * 3 /2;
				if(maxOffsetY > 0){
					textOffsetY += (TextsDescription.getFontHeight() >> 1);
					if (textOffsetY > maxOffsetY)	
						textOffsetY = maxOffsetY;
				}
			}
		}else{
		
		
    		// bKeyDown and bKeyUp stay true while an arrow is held and are cleared in
    		// pointerReleased. With neither set, the fling from the last drag continues.
    		if (bKeyDown) {
    			tableMove -= (TextsDescription.getFontHeight() >> 1);
    			if(tableMove < -(iInstructionsHeight - iTableHeight))
    				tableMove = -(iInstructionsHeight - iTableHeight);
    			
    		} else if (bKeyUp) {
    			tableMove += (TextsDescription.getFontHeight() >> 1);
    			if(tableMove > 0)
    				tableMove = 0;
    		}else{
    			runInstruction();
    		}
    		
    	
		}
		
		// Repaints every frame while instructions are shown, since the scroll or fling may have
		// moved.
		pMyApplication.repaintScreen();
	}
	
	/**
	 * Touch scroll state. moveTableY is the last pointer y, moveTableAcc the per-frame velocity in
	 * pixels, and tableAccDec the amount it loses each frame.
	 */
	public static boolean instructionReleased = true;
	public static int moveTableY = 0;
	public static int moveTableAcc = 0;
	public static int tableAccDec = 2;
	/**
	 * Applies the fling velocity to tableMove and brings it toward zero by tableAccDec each frame.
	 * With a velocity of 7 the table moves 7, 5, 3 and 1 px, and the velocity then goes to -1 and
	 * is clamped to 0, for 16 px in total. Reaching either end of the range stops the fling at
	 * once.
	 */
	public void runInstruction() {

		if (moveTableAcc > 0) {
			tableMove += moveTableAcc;
			moveTableAcc -= tableAccDec;
			if (moveTableAcc < 0)
				moveTableAcc = 0;
			if(tableMove > 0){
				tableMove = 0;
				moveTableAcc = 0;
			}
		} else if (moveTableAcc < 0) {
			tableMove += moveTableAcc;
			moveTableAcc += tableAccDec;
			if (moveTableAcc > 0)
				moveTableAcc = 0;
			
			if(tableMove < -(iInstructionsHeight - iTableHeight)){
				tableMove = -(iInstructionsHeight - iTableHeight);
				moveTableAcc = 0;
			}
	}
	}

	private void updateModeAbout() {
	}

	/**
	 * Touch scroll offset, 0 at the top and negative further down. It is added to the y of the
	 * text.
	 */
	public static int tableMove = 0;

	/**
	 * One-shot loader. bLoading is set and a repaint requested before the slow resource
	 * preparation, then cleared. Switching to MODE_MENU at the end stops update from calling it
	 * again.
	 */
	private void updateModeLoadingRes() {
		DebugOutput.traceIn(0, "ScreenMenu", "updateModeLoadingRes()");

		MyApplication.bLoading = true;

		if (MyApplication.bLoading)
			MyApplication.getSingleton().repaintScreen();

		Resources.prepareRightAndLeftButtons();
		Resources.prepareTable();
		Resources.prepareAchievemnts();

		// Registration has to come before prepareMainMenuItems, because that method opens the
		// menu, and rendering then calls back into this object.
		pMenuSystem = MenuSystem.getInstance();
		pMenuSystem.setMenuItemActivator(this);
		pMenuSystem.setMenuItemRenderer(this);

		prepareMainMenuItems();

		if (Profile.bMusic)
			Sounds.playMenuMusic();

		MyApplication.bLoading = false;
		
		pMyApplication.repaintScreen();

		iMode = MODE_MENU;

		DebugOutput.traceOut(0, "ScreenMenu", "updateModeLoadingRes()");
	}

	/**
	 * Position of the title image drawn above the main menu. prepareMainMenuItems computes it and
	 * renderMenuItem draws it.
	 */
	private int iyTableName, ixTableName;

	/**
	 * Centres the title and the three items as one block above the soft-button row. With
	 * iLeftButtonY 300, items 40 high, a gap of 10 and a 50 px title, iPosY = (300 - 150 - 50 +
	 * 10) / 2 = 55. The title is at 55 and the items at 115, 165 and 215.
	 */
	private void prepareMainMenuItems() {
		pMenuSystem.reset();
		
		int iMenuItems = 0;
		int iGap = 10;

		int iWidth = Resources.pImgUpTable.getWidth();
		int iHeight = Resources.pImgUpTable.getHeight();

		int iWidthName = Resources.pImgName.getWidth();
		int iHeightname = Resources.pImgName.getHeight();

		// Narrow screens of 128 px or less use a 1 px gap so the block fits.
		if(Resources.iScreenW <= 128)
			iGap = 1;
		
		int iPosX = (Resources.iScreenW - iWidth) >> 1;
		int iPosY = (Resources.iLeftButtonY - (((iHeight + iGap) * 3)) - iHeightname + iGap) / 2;
		
		iyTableName = iPosY;
		ixTableName = (Resources.iScreenW - iWidthName) >> 1;
		
		iPosY += iHeightname + iGap;

		pMenuSystem.addMenuItem(new CMenuItem(Texts.getString(Texts.ID_PLAY), iPosX, iPosY, iWidth, iHeight));
		iPosY += iHeight + iGap;
		MI_PLAY = iMenuItems++;
		
		pMenuSystem.addMenuItem(new CMenuItem(Texts.getString(Texts.ID_INSTRUCTIONS), iPosX, iPosY, iWidth, iHeight));
		iPosY += iHeight + iGap;
		MI_INSTRUCTIONS = iMenuItems++;
		pMenuSystem.addMenuItem(new CMenuItem(Texts.getString(Texts.ID_ABOUT), iPosX, iPosY, iWidth, iHeight));
		iPosY += iHeight + iGap;
		MI_ABOUT = iMenuItems++;
		
		MenuAnimation.openMenu(this);
	}

	/**
	 * Two items centred on the full screen height, not on the soft-button row. Continue is added
	 * first, so it is index 0.
	 */
	private void prepareStartMenuItems() {
		
		DebugOutput.traceIn(100, "ScreenMenu", "prepareStartMenuItems()");
		
		pMenuSystem.reset();
		
		int iMenuItems = 0;
		int iGap = 10;

		int iWidth = Resources.pImgUpTable.getWidth();
		int iHeight = Resources.pImgUpTable.getHeight();

		int iPosX = (Resources.iScreenW - iWidth) >> 1;
		int iPosY = (Resources.iScreenH - (((iHeight + iGap) * 2))) / 2;
		
		pMenuSystem.addMenuItem(new CMenuItem(Texts.getString(Texts.ID_CONTINUE), iPosX, iPosY, iWidth, iHeight));
		iPosY += iHeight + iGap;
		SM_COUNTINUE = iMenuItems++;

		pMenuSystem.addMenuItem(new CMenuItem(Texts.getString(Texts.ID_NEW_GAME), iPosX, iPosY, iWidth, iHeight));
		iPosY += iHeight + iGap;
		SM_PLAY = iMenuItems++;

		MenuAnimation.openMenu(this);
		
		DebugOutput.traceOut(100, "ScreenMenu", "prepareStartMenuItems()");
	}

	/**
	 * A single caption-sized item centred above the soft buttons. renderMenuItem draws only its
	 * text in MODE_QUIT; OK quits and the other soft key goes back.
	 */
	private void prepareQuitMenuItems() {
		pMenuSystem.reset();

		String text = Texts.getString(Texts.ID_QUIT);

		int iWidth = Texts.getTextWidth(text);
		int iHeight = Texts.getFontHeight();

		int iY = (Resources.iLeftButtonY - iHeight) >> 1;
		int iX = (Resources.iScreenW - iWidth) >> 1;

		pMenuSystem.addMenuItem(new CMenuItem(text, iX, iY, iWidth, iHeight));

		MenuAnimation.openMenu(this);
	}
	
	/**
	 * A single header item at the shared up-table spot. renderBackPlace and
	 * renderInstructionAboutMenu draw the page content around it.
	 */
	private void prepareAboutMenuItems() {
		pMenuSystem.reset();

		int iWidth = Resources.pImgUpTable.getWidth();
		int iHeight = Resources.pImgUpTable.getHeight();

		pMenuSystem.addMenuItem(new CMenuItem(Texts.getString(Texts.ID_ABOUT), Resources.iPosXUpTable, Resources.iPosYUpTable,
				iWidth, iHeight));

		MenuAnimation.openMenu(this);
	}

	/**
	 * Built the same way as the about page. The achievements shown are those of startPavilon.
	 */
	private void prepareAchevementsItems() {
		pMenuSystem.reset();

		int iWidth = Resources.pImgUpTable.getWidth();
		int iHeight = Resources.pImgUpTable.getHeight();

		pMenuSystem.addMenuItem(new CMenuItem(Texts.getString(Texts.ID_ACHIEVEMENTS), Resources.iPosXUpTable, Resources.iPosYUpTable,
				iWidth, iHeight));

		MenuAnimation.openMenu(this);
	}

	/**
	 * Equal vertical spacing shared between the up table, the pavilion picture, the score box and
	 * the play button.
	 */
	private int iSelectMenuGap;

	/**
	 * Builds four pavilion items in horizontal control style. iGap is 0, so all four share one
	 * position, and only the selected one is drawn; it slides sideways on a change. Items are
	 * square, sized by the width of the first caption. Layout for the picture, arrows, score box
	 * and play button is worked out here once, and the render methods reuse it.
	 */
	private void prepareSelectSetMenuItems() {
		pMenuSystem.reset();
		pMenuSystem.setMenuControlStyle(MenuSystem.CSTYLE_HORIZONTAL);

		int iGap = 0;
		
		int iWidth = Texts.getTextWidth(Texts.getString(Texts.ID_PAVILON1));
		
		int iHeight = iWidth;
		
		int iPosX = (Resources.iScreenW - iWidth) / 2;
		int iPosY, iCenterY = (Resources.iScreenH - iHeight) / 2;

		iPosY = Resources.iPosYUpTable + ((Resources.pImgUpTable.getHeight() - Texts.getFontHeight()) >> 1);
		
		final int wPic = Resources.pImgMenuPic[0].getWidth();
		final int hPic = Resources.pImgMenuPic[0].getHeight();
		final int hScore = Resources.pSprScoreBackground.getHeight();
		final int hPlay = Resources.pImgPlayButton.getHeight();
		final int wScore = Resources.pSprScoreBackground.getWidth();
		
		iPosXPlayButton = (Resources.iScreenW - Resources.pImgPlayButton.getWidth()) >> 1;
		
		// On narrow screens the play button sits at the very bottom. Otherwise it ends 10 px below
		// the bottom of the table sprites.
		if(Resources.iScreenW <= 128){
			iPosYPlayButton = Resources.iScreenH- Resources.pImgPlayButton.getHeight();
		}else{
			iPosYPlayButton = Resources.iMenuTableY +  Resources.pSprMenuTable.getHeight() * Resources.hCountMenuTable - hPlay + 10;
		}
		//numb5
		if(!Resources.bTouchActivated) 
			if(Resources.iScreenW > 176)
				if(Resources.pImgNumber5 != null){
					// Centred on the play button, then moved left by half its own width. It is set
					// only for non-touch screens wider than 176 px that loaded the image.
					iPosXNumb5 = iPosXPlayButton + ((Resources.pImgPlayButton.getWidth() - Resources.pImgNumber5.getWidth()) >> 1) - (Resources.pImgNumber5.getWidth() >> 1);
					iPosYNumb5 = iPosYPlayButton + ((Resources.pImgPlayButton.getHeight() - Resources.pImgNumber5.getHeight()) >> 1);
				}
		iCountYScoreBckTable = 4;
		// Leftover height between the up table and the play button, split into three. For example,
		// a 300 px span minus a 120 px picture minus four 20 px score rows gives 100 / 3 = 33.
		iSelectMenuGap = ((iPosYPlayButton -(Resources.iPosYUpTable + Resources.pImgUpTable.getHeight())) - hPic - (iCountYScoreBckTable * hScore) ) / 3;
		
		// Width of the box's left half in tiles: the coin width in tiles plus 4. The box starts
		// that many tiles left of the centre. With a 30 px coin and 10 px tiles the count is 7,
		// the box starts at W/2 - 70 and the coin at W/2 - 50, centred in that half. The score
		// text starts at the centre.
		iCountXScoreBckTable = (Resources.pImgCoin.getWidth() / wScore) + 4;//4 - gap
		iPosXScoreBckTable = (Resources.iScreenW >> 1) - (Resources.pSprScoreBackground.getWidth() * iCountXScoreBckTable);
		iPosYScoreBckTable = Resources.iPosYUpTable + Resources.pImgUpTable.getHeight() + iSelectMenuGap * 2+ Resources.pImgMenuPic[0].getHeight();
		
		iPosXCoin = (Resources.iScreenW >> 1) - (iCountXScoreBckTable * wScore) + ((iCountXScoreBckTable * wScore - Resources.pImgCoin.getWidth()) >> 1);
		iPosYCoin = iPosYScoreBckTable + ((iCountYScoreBckTable * hScore- Resources.pImgCoin.getHeight()) >> 1);
		
		DebugOutput.trace(100,"ScreenMenu", "iPosXCoin:" + iPosXCoin + " iPosYCoin:" + iPosYCoin);
		iPosXScore = Resources.iScreenW >> 1;
		iPosYScore = iPosYScoreBckTable + ((iCountYScoreBckTable * hScore - Resources.pBitmapFontStatus.getHeight()) >> 1);
		
		// Narrow screens put the caption at the top edge.
		if(Resources.iScreenW <= 128){
			iPosY = 0;
		}
		
		//init menu moving buttons
		pMenuSystem.addMenuItem(new CMenuItem(Texts.getString(Texts.ID_PAVILON1), iPosX, iPosY, iWidth, iHeight));
		iPosX += iGap;
		pMenuSystem.addMenuItem(new CMenuItem(Texts.getString(Texts.ID_PAVILON2), iPosX, iPosY, iWidth, iHeight));
		iPosX += iGap;
		pMenuSystem.addMenuItem(new CMenuItem(Texts.getString(Texts.ID_PAVILON3), iPosX, iPosY, iWidth, iHeight));
		iPosX += iGap;
		pMenuSystem.addMenuItem(new CMenuItem(Texts.getString(Texts.ID_PAVILON4), iPosX, iPosY, iWidth, iHeight));
		
		// The picture sits one gap below the up table, and the arrows are centred on it
		// vertically. Each arrow hangs a third of its width outside the picture's edge and
		// overlaps it by two thirds.
		iPosYSetLev = iSelectMenuGap + Resources.iPosYUpTable + Resources.pImgUpTable.getHeight();
		iPosXSetLev = (Resources.iScreenW - Resources.pImgMenuPic[0].getWidth()) >> 1;
		
		iPosYArrows = iPosYSetLev + ((Resources.pImgMenuPic[0].getHeight() - Resources.pSprArrows.getHeight()) >> 1);
		iPosXArrowLeft = iPosXSetLev - Resources.pSprArrows.getWidth() / 3;
		iPosXArrowRight = iPosXSetLev + Resources.pImgMenuPic[0].getWidth() + Resources.pSprArrows.getWidth() / 3 - Resources.pSprArrows.getWidth();

		MenuAnimation.openMenu(this);
	}

	private int iPosXSetLev, iPosYSetLev;
	
	private int iPosXCoin, iPosYCoin;
	private int iPosXScore, iPosYScore;
	/**
	 * Score box size in tiles. iCountXScoreBckTableAll is recomputed each frame from the width of
	 * the score text.
	 */
	private int iCountXScoreBckTable, iCountXScoreBckTableAll, iCountYScoreBckTable;//scoreBckTable
	private int iPosXScoreBckTable, iPosYScoreBckTable, iPosYPlayButton, iPosXPlayButton;
	private int iPosXNumb5, iPosYNumb5;

	String strExternalURL;

	int iModeState, iModeStateOffsetActual, iModeStateOffsetDest, iModeStateOffsetInc;

	int iNavigationArrowRightSize, iNavigationArrowRightPosX, iNavigationArrowRightPosY;
	int iNavigationArrowLeftSize, iNavigationArrowLeftPosX, iNavigationArrowLeftPosY;

	/**
	 * Both scroll offsets are reset here, so instructions always open at the top.
	 * iInstructionsHeight is the text height plus four blank lines; for example, 30 lines at 16 px
	 * gives 544, and a 300 px table gives a touch range of -244..0.
	 */
	private void prepareInstructions() {
		pMenuSystem.reset();

		int iWidth = Resources.pImgUpTable.getWidth();
		int iHeight = Resources.pImgUpTable.getHeight();
		

		pMenuSystem.addMenuItem(new CMenuItem(Texts.getString(Texts.ID_INSTRUCTIONS), Resources.iPosXUpTable,Resources.iPosYUpTable,
				iWidth, iHeight));
		
				
		// Both offsets go back to 0 so a reopened page starts at the top.
		textOffsetY = 0;
		tableMove = 0;
		
		Resources.prepareTable();

		final int tableWidth = Resources.pSprMenuTable.getWidth() * Resources.wCountMenuTable;
		// Visible table height. Together with iInstructionsHeight it gives the touch scroll limit
		// and the down arrow's row.
		iTableHeight = Resources.pSprMenuTable.getHeight() * Resources.hCountMenuTable;
		//arrows
		iPosYUp = Resources.iMenuTableY + (Resources.pSprArrows.getHeight() >> 1);
		iPosYDown = Resources.iMenuTableY + iTableHeight - (Resources.pSprArrows.getHeight() >> 1);
		
		
		// Both arrows share the bottom row: the down arrow starts at the screen centre and the up
		// arrow sits just left of it. pressedInstructionUp and pressedInstructionDown test these
		// same rectangles.
		iPosYUp =  iPosYDown;
		iPosXDown = (Resources.iScreenW >> 1);
		iPosXUp = iPosXDown - Resources.pSprArrows.getWidth();
		
		final String instructionTxt = TextsDescription.getString(TextsDescription.ID_INSTRUCTION) + "\n\n" 
				+  TextsDescription.getString(TextsDescription.ID_CONTROLS);
		// Narrow screens wrap at the full screen width. Others wrap at the table width minus one
		// font height, which leaves a margin.
		if(Resources.iScreenW <= 128){
			Resources.prepareMultiLineDescriptionText(instructionTxt, Resources.iScreenW);
		}else{
			Resources.prepareMultiLineDescriptionText(instructionTxt,  tableWidth - TextsDescription.getFontHeight());
		}
		
		final int iLineItemH = TextsDescription.getFontHeight();
		final int iSize = Resources.vecMultipleLinesDescription.size();
		final int iHeightInstr = iLineItemH * (iSize + 4);//4 spaces
		iInstructionsHeight = iHeightInstr;
		MenuAnimation.openMenu(this);
	}

	String getInstructionPage(int iPage) {
		return "BLAH BLAH BLAH BLAH BLAH BLAH BLAH BLAH BLAH BLAH BLAH BLAH BLAH BLAH ";
	}

	/**
	 * Draws nothing in MODE_LOADINGRES or MODE_VOID.
	 */
	public void paintScreen(Graphics g) {
		switch (iMode) {
		case MODE_MENU:
			paintModeMenu(g);
			break;
		case MODE_ABOUT:
			paintModeAbout(g);
			break;
		case MODE_INSTRUCTIONS:
			paintModeInstructions(g);
			break;
		case MODE_ACHIEVEMENTS:
			paintModeAchevements(g);
			break;
		case MODE_SELECT_SET:
			paintModeSelectSet(g);
			break;
		case MODE_QUIT:
			paintModeQuit(g);
			break;
		case MODE_START_MENU:
			paintModeStartMenu(g);
			break;
		default:
			break;
		}
	}

	
/**
 * The solid fill covers any area the centred background image leaves uncovered, for example on
 * screens wider than the image.
 */
void paintBackground(Graphics g) {

		int x = (Resources.iScreenW - Resources.pImgMenuBck.getWidth()) / 2;
		
		g.setColor(0x05B2E8);
		g.fillRect(0, 0, Resources.iScreenW, Resources.iScreenH);
		Resources.pImgMenuBck.drawAtPoint(g, x, 0);
	
	}
	
	private void paintModeQuit(Graphics g) {
		paintBackground(g);
		
		pMenuSystem.paintMenu(g);

		Resources.paintLeftButton(g, Resources.BUTTON_OK);
		Resources.paintRightButton(g, Resources.BUTTON_FALSE);
	}

	/**
	 * The left soft button shows the current music state, which keyPressedMainMenu toggles.
	 */
	private void paintModeMenu(Graphics g) {
		paintBackground(g);
		
		pMenuSystem.paintMenu(g);
		
		if (Profile.bMusic)
			Resources.paintLeftButton(g, Resources.BUTTON_SOUND_ONN);
		else
			Resources.paintLeftButton(g, Resources.BUTTON_SOUND_OFF);

		Resources.paintRightButton(g, Resources.BUTTON_QUIT);
	}

	private void paintModeStartMenu(Graphics g) {
		paintBackground(g);
		
		pMenuSystem.paintMenu(g);
		
		Resources.paintRightButton(g, Resources.BUTTON_BACK);
	}
	
	private void paintModeAbout(Graphics g) {
		paintBackground(g);
	
		pMenuSystem.paintMenu(g);

		Resources.paintRightButton(g, Resources.BUTTON_BACK);
	}

	void paintModeTopScore(Graphics g) {
		paintBackground(g);
		
		Resources.paintLeftButton(g, Texts.getString(Texts.ID_MENU));
	}

	void paintModeInstructions(Graphics g) {
		paintBackground(g);
		
		pMenuSystem.paintMenu(g);

		Resources.paintRightButton(g, Resources.BUTTON_BACK);
	}

	void paintModeAchevements(Graphics g) {
		paintBackground(g);
		
		pMenuSystem.paintMenu(g);

		Resources.paintRightButton(g, Resources.BUTTON_BACK);
	}

	/**
	 * Offscreen image of the table and up table, built by createImgSetMenu before select-set mode
	 * is entered. Each frame draws it shifted so the frame slides with the pavilion.
	 */
	private Image pImgSetMenu = null;
	
	/**
	 * Right goes back to the main menu and left opens achievements, matching keyPressed.
	 */
	void paintModeSelectSet(Graphics g) {
		paintBackground(g);

		pMenuSystem.paintMenu(g);
		
		Resources.paintRightButton(g, Resources.BUTTON_BACK);

		Resources.paintLeftButton(g, Resources.BUTTON_ACHEVEMENT);
	}

	/**
	 * MenuSystem calls this for every item. Select-set and page modes have their own renderers,
	 * and the rest draw the table-button list.
	 */
	public void renderMenuItem(Graphics g, CMenuItem pMenuItem, boolean bSelected) {
		if (iMode == MODE_SELECT_SET) {
			renderSelectSetMenuItem(g, pMenuItem, bSelected);
		} else {
			if (iMode == MODE_INSTRUCTIONS || iMode == MODE_ABOUT || iMode == MODE_ACHIEVEMENTS) {
				renderInstructionAboutMenu(g, pMenuItem, bSelected);
			} else {
				int iDspY = 0, renderY = 0;
				pMenuItem.iDspY = 0;
				// The item's iDspY and the title's renderY are taken from Common.barValue over the
				// MenuAnimation offsets while an animation runs. When idle both stay 0.
				if (Resources.animationRun && MenuAnimation.iState != MenuAnimation.MSTATE_IDLE) {
					pMenuItem.iDspY = -pMenuItem.getTop()
							+ Common.barValue(MenuAnimation.iStateOffsetActual, MenuAnimation.iStateOffsetDest, pMenuItem.getTop());
					renderY = -(iyTableName + iDspY) + Common.barValue(MenuAnimation.iStateOffsetActual, MenuAnimation.iStateOffsetDest, iyTableName + iDspY);
				}

				// Selected-item pulse: the shift grows toward iStrechMenu as
				// iMenuChangingSelectedItemOffset advances, then bFinishMove flips and it shrinks
				// back. Each flip resets the offset to 0 so the next phase starts over.
				int iStretch = 0;
				if (bSelected) {
					if (bFinishMove) {
						iStretch = iStrechMenu - 
							Common.barValue(pMenuSystem.iMenuChangingSelectedItemOffset, MenuSystem.CHANGING_SELECTED_ITEM_TICKS, iStrechMenu);
					} else {
						iStretch = Common.barValue(pMenuSystem.iMenuChangingSelectedItemOffset, MenuSystem.CHANGING_SELECTED_ITEM_TICKS, iStrechMenu);
					}

					if (iStretch == iStrechMenu && !bFinishMove) {
						bFinishMove = true;
						pMenuSystem.iMenuChangingSelectedItemOffset = 0;
					} else if(iStretch == 0 && bFinishMove){
						bFinishMove = false;
						pMenuSystem.iMenuChangingSelectedItemOffset = 0;
					}
				
				}
				if(iMode == MODE_MENU)
					Resources.pImgName.drawAtPoint(g, ixTableName, iyTableName + renderY);
				
					int iTextW = Texts.getTextWidth(pMenuItem.getCaption());
					// Caption centred in the item. A 160 px item with 60 px of text gives 50.
					int iDspX = (pMenuItem.getWidth() - iTextW) / 2;
					int iTextH = Texts.getFontHeight();
					final int iDspH = (pMenuItem.getHeight() - iTextH) >> 1;
					
					
					// No pulse on touch devices.
					if(Resources.bTouchActivated)
						iStretch = 0;
					// Quit has only a caption and no table image.
					if(iMode == MODE_QUIT){
						Texts.drawTextAtPos(g, pMenuItem.getLeft() + iDspX, pMenuItem.getTop() + iDspH, pMenuItem.getCaption());
					} else {
						Resources.pImgUpTable.drawAtPoint(g, pMenuItem.getLeft() + iStretch, pMenuItem.getTop());
						Texts.drawTextAtPos(g, pMenuItem.getLeft() + iDspX + iStretch, pMenuItem.getTop() + iDspH, pMenuItem.getCaption());
					}
				
			}
		}
	}

	/**
	 * Draws the shared table once per frame, when item 0 renders, then the up table. It returns
	 * the vertical slide offset, which is 0 when idle or when animationRun is false, so the caller
	 * can move its content with the table.
	 */
	public int renderBackPlace(Graphics g, CMenuItem pMenuItem){

			final int tableHeight = Resources.hCountMenuTable * Resources.pSprMenuTable.getHeight()+ 5;
			int iDspY = 0;
			if (Resources.animationRun && MenuAnimation.iState != MenuAnimation.MSTATE_IDLE) {
				iDspY = -tableHeight
						+ Common.barValue(MenuAnimation.iStateOffsetActual, MenuAnimation.iStateOffsetDest, tableHeight);
			}
			if(pMenuItem.iIndex == 0){
				Resources.paintSpriteLayer(g, Resources.pSprMenuTable, Resources.iMenuTableX, Resources.iMenuTableY + iDspY,
						Resources.wCountMenuTable, Resources.hCountMenuTable);
			}
		
			
			final int iTextW = Texts.getTextWidth(pMenuItem.getCaption());
			final int iDspX = (pMenuItem.getWidth() - iTextW) >> 1;
			final int iTextH = Texts.getFontHeight();
			final int iDspH = (pMenuItem.getHeight() - iTextH) >> 1;
			
			Resources.pImgUpTable.drawAtPoint(g, Resources.iPosXUpTable,
					Resources.iPosYUpTable + iDspY);
			
			if(pMenuItem.iIndex == 0)
				Texts.drawTextAtPos(g, pMenuItem.getLeft() + iDspX, pMenuItem.getTop() + iDspY + iDspH,
						pMenuItem.getCaption());
			
			return iDspY;
	}
	
	void renderInstructionAboutMenu(Graphics g, CMenuItem pMenuItem, boolean bSelected) {
		
		
		final int iDspY = renderBackPlace(g, pMenuItem);

		if (iMode == MODE_INSTRUCTIONS) {
			
			// Clips the text to the table area below iPosYInstr. The full-screen clip is restored
			// afterwards so the arrows and buttons are not cut.
			g.setClipRegion(0, Resources.iPosYInstr, Resources.iScreenW, (Resources.hCountMenuTable - 1) * Resources.pSprMenuTable.getHeight()  - TextsDescription.getFontHeight() + iDspY);
			// Both offsets move the text up: touch adds the non-positive tableMove, and keys
			// subtract the non-negative textOffsetY.
			int iPosYInstrShift;
			if(Resources.bTouchActivated)
				iPosYInstrShift =  Resources.iPosYInstr + iDspY + tableMove;
			else
				iPosYInstrShift = Resources.iPosYInstr + iDspY - textOffsetY;
			final int iSize = Resources.vecMultipleLinesDescription.size();
			
			for(int i = 0; i < iSize; i++){
				String strText = (String)Resources.vecMultipleLinesDescription.elementAt(i);
				int iItemW = TextsDescription.getTextWidth(strText);
				// Each line is centred on its own. Resources.iPosXInstr is overwritten on every
				// line.
				Resources.iPosXInstr = (Resources.iScreenW - iItemW) / 2;
				
				TextsDescription.drawTextAtPos(g, Resources.iPosXInstr,
								iPosYInstrShift, strText);

				iPosYInstrShift += TextsDescription.getFontHeight();
			}
			g.setClipRegion(0, 0, Resources.iScreenW, Resources.iScreenH);
			paintNavigArrow(g, iDspY);
			
		} else {
			if (iMode == MODE_ABOUT) {
				final int iPosYLogo = (Resources.iLeftButtonY - Resources.pImgLogo.getHeight()) >> 1;
				final int iPosXLogo = (Resources.iScreenW - Resources.pImgLogo.getWidth()) >> 1;
		
				Resources.pImgLogo.drawAtPoint(g, iPosXLogo, iPosYLogo + iDspY);

				String strText = "ZOO TOWN V 1.0.3";
				
				// The version line sits two font heights above the bottom of the table, with the
				// same +5 renderBackPlace uses.
				final int iPosYVersion = Resources.iMenuTableY + Resources.hCountMenuTable * Resources.pSprMenuTable.getHeight()+ 5 - (Texts.getFontHeight() << 1);
	
				Texts.drawTextAtPos(g, (Resources.iScreenW - Texts.getTextWidth(strText)) >> 1,
						iPosYVersion + iDspY, strText);
				
			}else if(iMode == MODE_ACHIEVEMENTS){

				Resources.showAchievements(g, iDspY, startPavilon);
				
			}
			
		}
	}
	
	/**
	 * Key-mode scroll offset, 0 at the top, kept between 0 and maxOffsetY by the key handlers.
	 */
	private static int textOffsetY = 0;
	private static int iPosXDown, iPosYDown;
	private static int iPosXUp, iPosYUp;
	private static int iTableHeight = 0;
	/**
	 * The up arrow shows whenever the view is not at the top, and the down arrow whenever it is
	 * not at the limit. In key mode the limit uses the same formula as maxOffsetY. The parameter
	 * hides the static moveTableY; callers pass the slide offset from renderBackPlace.
	 */
	public static void paintNavigArrow(Graphics g, int moveTableY){
		if(Resources.bTouchActivated){
			if(tableMove != 0)
				Resources.paintSpriteWithRotation(g, Resources.pSprArrows, 0,
					iPosXUp, iPosYUp + moveTableY, false, false);
			if(tableMove != -(iInstructionsHeight - iTableHeight))
				Resources.paintSpriteWithRotation(g, Resources.pSprArrows, 0,
						iPosXDown, iPosYDown + moveTableY, true, false);
		}else{
			if(textOffsetY != 0)
				Resources.paintSpriteWithRotation(g, Resources.pSprArrows, 0,
					iPosXUp, iPosYUp + moveTableY, false, false);
			if(textOffsetY != TextsDescription.getFontHeight() * Resources.vecMultipleLinesDescription.size()  - Resources.pSprMenuTable.getHeight() * 3 /2)
				Resources.paintSpriteWithRotation(g, Resources.pSprArrows, 0,
						iPosXDown, iPosYDown + moveTableY, true, false);
		}
	}
	/**
	 * Draws only the selected pavilion. While opening or closing, it slides by up to a table
	 * width. When idle, its offset comes from Common.barValue over the selection-change ticks,
	 * starting from the previous item's place.
	 */
	void renderSelectSetMenuItem(Graphics g, CMenuItem pMenuItem, boolean bSelected) {
		if(bSelected){//draw only 1 item
			
			final int tableWidth = Resources.wCountMenuTable * Resources.pSprMenuTable.getWidth();
			
			pMenuItem.iDspX = 0;
			if (MenuAnimation.iState != MenuAnimation.MSTATE_IDLE) {
				if (Resources.animationRun) {
					pMenuItem.iDspX = -tableWidth
							+ Common.barValue(MenuAnimation.iStateOffsetActual, MenuAnimation.iStateOffsetDest, tableWidth);
				}
			}else{
				// With iGap 0 all four items share iPosX, so iLeft and iPrevLeft both come out as
				// 0 here.
				final int iLeft = ((Resources.iScreenW - pMenuItem.getWidth()) >> 1) - pMenuSystem.getItem(pMenuSystem.iSelectedMenuItem).iPosX;
				final int iPrevLeft = ((Resources.iScreenW - pMenuItem.getWidth()) >> 1) - pMenuSystem.getItem(pMenuSystem.iPrevSelectedMenuItem).iPosX;
				final int iDspLeft = iLeft - iPrevLeft;
				// Updated on every idle frame, so startPavilon always matches what is on screen,
				// and the play tap and achievements use it.
				startPavilon = pMenuSystem.iSelectedMenuItem;	
				pMenuItem.iDspX = iLeft - iDspLeft + Common.barValue(pMenuSystem.iMenuChangingSelectedItemOffset, MenuSystem.CHANGING_SELECTED_ITEM_TICKS, iDspLeft);
			}
			// The sign is flipped, and every later draw adds this shift to its x.
			pMenuItem.iDspX =  -pMenuItem.iDspX;
			renderMenuItemShiftRight(g, pMenuItem);
		}

	}
	
	private int iPosYArrows, iPosXArrowLeft, iPosXArrowRight;
	/**
	 * A locked pavilion first repaints the background and later gets a lock. An open one shows its
	 * saved score and the play button. Everything drawn is shifted by the item's iDspX.
	 */
	public void renderMenuItemShiftRight(Graphics g, CMenuItem pMenuItem) {
		if(!Profile.openGame[pMenuItem.iIndex]){
			paintBackground(g);
		}
		pImgSetMenu.drawAtPoint(g, pMenuItem.iDspX, 0);
		int iTextW = Texts.getTextWidth(pMenuItem.getCaption());
		int iDspX = (pMenuItem.getWidth() - iTextW) >> 1;
		Texts.drawTextAtPos(g, pMenuItem.getLeft() + pMenuItem.iDspX + iDspX, pMenuItem.getTop(), pMenuItem.getCaption());

		Resources.pImgMenuPic[pMenuItem.iIndex].drawAtPoint(g, iPosXSetLev  + pMenuItem.iDspX, iPosYSetLev);
		Resources.paintSpriteWithRotation(g, Resources.pSprArrows, 1, iPosXArrowLeft + pMenuItem.iDspX, iPosYArrows, false, true);
		Resources.paintSpriteWithRotation(g, Resources.pSprArrows, 1, iPosXArrowRight + pMenuItem.iDspX, iPosYArrows, false, false);
		
		if(Profile.openGame[pMenuItem.iIndex])
			showScoreAndPlayButton(g, pMenuItem, iPosYSetLev);
		else
			showLock(g, pMenuItem.iIndex, pMenuItem.iDspX, iPosYSetLev);

	}
	/**
	 * The box widens with the score text: base count, plus the text width in tiles, plus 3. A base
	 * of 7 and a 45 px score on 10 px tiles gives 7 + 4 + 3 = 14 tiles.
	 */
	public void showScoreAndPlayButton(Graphics g, CMenuItem pMenuItem, final int iPosY){
		final String scoreTmp = Integer.toString(Profile.saveLevelScore[pMenuItem.iIndex]);
		iCountXScoreBckTableAll = iCountXScoreBckTable + (Resources.pBitmapFontStatus.getTextWidth(scoreTmp) / Resources.pSprScoreBackground.getWidth()) + 3;//gap

		Resources.paintSpriteLayer(g, Resources.pSprScoreBackground, pMenuItem.iDspX + iPosXScoreBckTable, iPosYScoreBckTable,
				iCountXScoreBckTableAll, iCountYScoreBckTable);
		Resources.pImgCoin.drawAtPoint(g, iPosXCoin + pMenuItem.iDspX, iPosYCoin);

		Resources.pBitmapFontStatus.drawTextAtPos(g, iPosXScore + pMenuItem.iDspX, iPosYScore, scoreTmp);
		Resources.pImgPlayButton.drawAtPoint(g, iPosXPlayButton + pMenuItem.iDspX, iPosYPlayButton );
	}
	
	/**
	 * Lock box of xCountBck+2 by yCountBck+2 tiles, centred horizontally and placed below the
	 * picture. Its gap is a third of the table height left over after the picture and the box. The
	 * lock sprite is centred inside it.
	 */
	public void showLock(Graphics g, int index, int iDspX, int iPosY){
		final int increment = 2;
		final int widthBck = Resources.pSprScoreBackground.getWidth() * (Resources.xCountBck + increment);
		final int heightBck = Resources.pSprScoreBackground.getHeight() * (Resources.yCountBck + increment);
		
		int x = (Resources.iScreenW - widthBck) >> 1;
		final int yGap = (((Resources.pSprMenuTable.getHeight() * Resources.hCountMenuTable) - Resources.pImgMenuPic[0].getHeight() - heightBck)) / 3;
		final int y = Resources.pImgMenuPic[0].getHeight() + iPosY + yGap;

		final int xOff = (widthBck - Resources.pSprMenuButtons.getWidth()) >> 1;
		final int yOff = (heightBck - Resources.pSprMenuButtons.getHeight()) >> 1;
		
		Resources.paintSpriteLayer(g, Resources.pSprScoreBackground, x + iDspX, y,
				Resources.xCountBck + increment, Resources.yCountBck + increment);
									
		Resources.paintSprite(g, Resources.pSprMenuButtons, Resources.BUTTON_LOCK, x + xOff + iDspX, y + yOff);
		
	}

	public void keyReleased(Key pKey) {

	}
	
	Keys myKey;
	Key pKey;
	/**
	 * Input is ignored while MenuAnimation is busy, so one transition cannot start during another.
	 * The early returns skip the repaint because the close animation drives repainting from
	 * update.
	 */
	public void keyPressed(Key pKey) {
		DebugOutput.trace(100, "ScreenMenu", "iMode:" + iMode);
		
		if (MenuAnimation.iState == MenuAnimation.MSTATE_IDLE) {
			switch (iMode) {
			case MODE_MENU:
				keyPressedMainMenu(pKey);
				break;
			case MODE_ABOUT:
				if (pKey.iValue == Keys.KEY_FNRIGHT) {	
					if (Profile.bMusic)
						Sounds.playSfx(Sounds.GAME_SFX_FILES[Sounds.SOUND_FALSE]);
					iNextMode = MODE_MENU;
					MenuAnimation.closeMenu(this);
				}
				break;
			case MODE_INSTRUCTIONS:
				keyPressedModeInstructions(pKey);
				
				break;
			case MODE_ACHIEVEMENTS:
				if (pKey.iValue == Keys.KEY_FNRIGHT) {
					if (Profile.bMusic)
						Sounds.playSfx(Sounds.GAME_SFX_FILES[Sounds.SOUND_FALSE]);
					// Back from achievements returns to set selection, so the frame image is
					// rebuilt first.
					pImgSetMenu = createImgSetMenu();
					iNextMode = MODE_SELECT_SET;
					MenuAnimation.closeMenu(this);
				}
				break;
			case MODE_SELECT_SET:
				if (pKey.iValue == Keys.KEY_FNRIGHT) {
					if (Profile.bMusic)
						Sounds.playSfx(Sounds.GAME_SFX_FILES[Sounds.SOUND_FALSE]);
					iNextMode = MODE_MENU;
					MenuAnimation.closeMenu(this);
					return;
				}
				else if(pKey.iValue == Keys.KEY_FNLEFT){
					if (Profile.bMusic)
						Sounds.playSfx(Sounds.GAME_SFX_FILES[Sounds.SOUND_OK]);
					// Kept so onMenuClosed can restore this selection when the user comes back
					// from achievements.
					iSelectedSet = pMenuSystem.iSelectedMenuItem;
					Resources.prepareAchievemntsLine(iSelectedSet);
					iNextMode = MODE_ACHIEVEMENTS;
					MenuAnimation.closeMenu(this);
					return;
				}
				pMenuSystem.keyPressed(pKey);

				break;
			case MODE_QUIT:
				if (pKey.iValue == Keys.KEY_FNLEFT) {
					// Quitting stops the application at once, with no close animation.
					MyApplication.getSingleton().stop();
					return;
				} else if (pKey.iValue == Keys.KEY_FNRIGHT) {
					iNextMode = MODE_MENU;
					MenuAnimation.closeMenu(this);
					return;
				}
				break;
			case MODE_START_MENU:
				DebugOutput.trace(100, "ScreenMenu", "keypressd:" + pKey.iValue);
				if (pKey.iValue == Keys.KEY_FNRIGHT) {		
					if (Profile.bMusic)
						Sounds.playSfx(Sounds.GAME_SFX_FILES[Sounds.SOUND_FALSE]);
					iNextMode = MODE_MENU;
					MenuAnimation.closeMenu(this);
					return;
				}
				// Other keys go to MenuSystem, which moves the selection or calls
				// onMenuItemActivated.
				pMenuSystem.keyPressed(pKey);
				break;
			default:
				break;
			}
			pMyApplication.repaintScreen();
		}
	}
	
	/**
	 * The up and down groups check both held device keys and this event's iValue or iGameAction.
	 * That is how the 50 and 56 values injected by pointerPressedInstruction scroll the text. Each
	 * press moves half a font height, clamped as in updateModeInstrucion, and down only moves when
	 * the text is taller than the limit.
	 */
	public void keyPressedModeInstructions(Key pKey){
		if (pKey.iValue == Keys.KEY_FNRIGHT) {		
			if (Profile.bMusic)
				Sounds.playSfx(Sounds.GAME_SFX_FILES[Sounds.SOUND_FALSE]);
			iNextMode = MODE_MENU;
			MenuAnimation.closeMenu(this);
		} else if(myKey.isKeyPressed(50) || myKey.isKeyPressed(1) || pKey.iValue == 50 || pKey.iGameAction == 1
				|| myKey.isKeyPressed(116) || myKey.isKeyPressed(101)){
    			if(Resources.bTouchActivated){
    				tableMove += (TextsDescription.getFontHeight() >> 1);
    				if(tableMove > 0)
    					tableMove = 0;
    			}else{
    				textOffsetY -= (TextsDescription.getFontHeight() >> 1);
    				if(textOffsetY < 0)
    					textOffsetY = 0;
    			}
    	}else if(myKey.isKeyPressed(56) || myKey.isKeyPressed(6) || pKey.iGameAction == 6 || pKey.iValue == 56
    			|| myKey.isKeyPressed(98) || myKey.isKeyPressed(120)){
    		final int maxOffsetY = TextsDescription.getFontHeight() * Resources.vecMultipleLinesDescription.size() - Resources.pSprMenuTable.getHeight() * 3 /2;
    		if(maxOffsetY > 0){
    			if(Resources.bTouchActivated){
    				tableMove -= (TextsDescription.getFontHeight() >> 1);
        			if(tableMove < -(iInstructionsHeight - iTableHeight))
        				tableMove = -(iInstructionsHeight - iTableHeight);
    			}else{
    				textOffsetY += (TextsDescription.getFontHeight() >> 1);
    				if (textOffsetY > maxOffsetY)	
    					textOffsetY = maxOffsetY;
    			}
    		}
		}
	}
	
	/**
	 * Left toggles music and returns straight away. Right stops the application directly. Any
	 * other key goes to MenuSystem.
	 */
	public void keyPressedMainMenu(Key pKey){
		if (pKey.iValue == Keys.KEY_FNLEFT ) {
			DebugOutput.trace(100, "ScreenMenu","keyPressedMainMenu - left key, Profile.bMusic:" + Profile.bMusic);		
			if (Profile.bMusic) {
				Profile.bMusic = false;
				Sounds.pauseAll();
			} else {
				Profile.bMusic = true;
				Sounds.playMenuMusic();
			}
			DebugOutput.trace(100, "ScreenMenu","keyPressedMainMenu - return");
			return;
		} else if (pKey.iValue == Keys.KEY_FNRIGHT) {	
			MyApplication.getSingleton().stop();
		} else {
			DebugOutput.trace(100, "ScreenMenu","keyPressedMainMenu");
			pMenuSystem.keyPressed(pKey);			
		}
	}
	
	/**
	 * Called by MenuSystem. Instructions and achievements have no activatable items, so they are
	 * not handled.
	 */
	public void onMenuItemActivated(int iMenuItem) {
		DebugOutput.traceIn(100, "ScreenMenu", "activateMenuItem(" + iMenuItem + ")");

		switch (iMode) {
		case MODE_MENU:
			onMenuItemActivatedMenuItem(iMenuItem);
			break;
		case MODE_ABOUT:
			onMenuItemActivatedOptions(iMenuItem);
			break;
		case MODE_SELECT_SET:
			onMenuItemActivatedSelectSet(iMenuItem);
			break;
		case MODE_START_MENU:
			onMenuItemActivatedStartMenu(iMenuItem);
		default:
			break;
		}

		DebugOutput.traceOut(100, "ScreenMenu", "activateMenuItem()");
	}

	private void onMenuItemActivatedOptions(int iMenuItem) {
		DebugOutput.traceIn(100, "ScreenMenu", "activateOptionsMenuItem(" + iMenuItem + ")");

		pMyApplication.repaintScreen();

		DebugOutput.traceOut(100, "ScreenMenu", "activateOptionsMenuItem()");
	}

	/**
	 * Loads the saved profile. It returns true when the first pavilion's score is 0, which the
	 * play item treats as having no progress.
	 */
	private boolean loadInit() {
		Profile.loadInit();
		Profile.printDataInit();
		return Profile.saveLevelScore[0] == 0;
	}
	
	/**
	 * Allocates a new screen-sized image each time set selection is entered. The table and up
	 * table are baked into it and drawn shifted per frame.
	 */
	private Image createImgSetMenu(){
		Image buff = new Image(Resources.iScreenW, Resources.iScreenH) ;
		Graphics g = buff.getGraphics();
		Resources.paintSpriteLayer(g, Resources.pSprMenuTable, Resources.iMenuTableX, Resources.iMenuTableY,
				Resources.wCountMenuTable, Resources.hCountMenuTable);
		Resources.pImgUpTable.drawAtPoint(g, Resources.iPosXUpTable, Resources.iPosYUpTable);
		return buff;
	}

	private void onMenuItemActivatedMenuItem(int iMenuItem) {
		DebugOutput.traceIn(100, "ScreenMenu", "activateMainMenuItem(" + iMenuItem + ")");

		if (Profile.bMusic)
			Sounds.playSfx(Sounds.GAME_SFX_FILES[Sounds.SOUND_OK]);

		// No progress starts pavilion 0 at once. After a game over the user picks a pavilion.
		// Otherwise they choose between continue and a new game.
		if (iMenuItem == MI_PLAY) {
			//check database
			if( loadInit()){				
						
				startPavilon = 0;
				startGame(startPavilon);
			}else{
				if(Profile.bGameOver){
					iSelectedSet = 0;
					pImgSetMenu = createImgSetMenu();
					iNextMode = MODE_SELECT_SET;
				}else{
					iNextMode = MODE_START_MENU;
				}

				MenuAnimation.closeMenu(this);
			}
		} else if (iMenuItem == MI_ABOUT) {
			iNextMode = MODE_ABOUT;
			MenuAnimation.closeMenu(this);
		} else if (iMenuItem == MI_INSTRUCTIONS) {
			// Resources.prepareInstruction runs before the close animation. prepareInstructions
			// does the layout in onMenuClosed afterwards.
			Resources.prepareInstruction();
			iNextMode = MODE_INSTRUCTIONS;
			MenuAnimation.closeMenu(this);
		} else{
			DebugOutput.traceOut(100, "ScreenMenu", "activateMainMenuItem()");
		}
	}

	/**
	 * New game goes to set selection at pavilion 0. Continue loads the saved game without a close
	 * animation.
	 */
	private void onMenuItemActivatedStartMenu(int iMenuItem) {
		if (Profile.bMusic)
			Sounds.playSfx(Sounds.GAME_SFX_FILES[Sounds.SOUND_OK]);
		if(iMenuItem == SM_PLAY){			
			iSelectedSet = 0;
			pImgSetMenu = createImgSetMenu();
			iNextMode = MODE_SELECT_SET;
			MenuAnimation.closeMenu(this);
		} else if(iMenuItem == SM_COUNTINUE){

			startGameFromFile();

		}
	}
	

	/**
	 * Starts the pavilion on show, startPavilon, not the activated index. Locked pavilions do
	 * nothing.
	 */
	private void onMenuItemActivatedSelectSet(int iMenuItem) {
		//checkPavilonType
		if(Profile.openGame[startPavilon]){
			startGame(startPavilon);
		}
	}
	
	/**
	 * Menu resources are released, then the saved game is loaded. The menu screen is dropped from
	 * MyApplication, and MODE_VOID stops this object's handlers.
	 */
	private void startGameFromFile(){
		

		Resources.releaseMenuResources();
		MyApplication.pScrGame = new ScreenGame(Resources.PLAY_LOAD_GAME);

		MyApplication.pActiveScreen = MyApplication.pScrGame;
		MyApplication.pScrMenu = null;

		iMode = MODE_VOID;
	}

	
	/**
	 * Installs a ScreenGame for the given pavilion. Unlike startGameFromFile, it does not release
	 * menu resources.
	 */
	private void startGame(int startGame){
		DebugOutput.traceIn(100, "ScreenMenu", "startGame():" + startGame);
	
		MyApplication.pScrGame = new ScreenGame(startGame);

		MyApplication.pActiveScreen = MyApplication.pScrGame;
		MyApplication.pScrMenu = null;

		iMode = MODE_VOID;

		DebugOutput.traceOut(100, "ScreenMenu", "startGame()");
	}

	/**
	 * Soft-button taps become KEY_FNLEFT or KEY_FNRIGHT and go through keyPressed, so the
	 * animation check and sounds apply. Other taps go to MenuSystem. In select-set mode, taps on
	 * the play button and arrows become the key values shown and reach MenuSystem.keyPressed
	 * through keyPressed.
	 */
	public void pointerPressed(int x, int y) {
		switch (iMode) {
		case MODE_MENU: case MODE_QUIT:
			if (Resources.pressedLeftButton(x, y)) {
				pKey.iValue = Keys.KEY_FNLEFT;
				keyPressed(pKey);
				return;
			} else {
				if (Resources.pressedRightButton(x, y)) {
					pKey.iValue = Keys.KEY_FNRIGHT;
					keyPressed(pKey);
					return;
				}
				
				pMenuSystem.pointerPressed(x, y);
			}
			break;
		case MODE_ABOUT: case MODE_ACHIEVEMENTS:
			if (Resources.pressedRightButton(x, y)) {
				pKey.iValue = Keys.KEY_FNRIGHT;
				keyPressed(pKey);
				return;
			}
			break;
		case MODE_INSTRUCTIONS:
		pointerPressedInstruction(x, y);
			break;
		case MODE_SELECT_SET:
			if ( Resources.pressedLeftButton(x, y) ) {
				pKey.iValue = Keys.KEY_FNLEFT;
				keyPressed(pKey);
				return;
			}
			else if (Resources.pressedRightButton(x, y)) {
				pKey.iValue = Keys.KEY_FNRIGHT;
				keyPressed(pKey);
				return;
			}
			if(pressedPlay(x, y)){// play button pressed
				pKey.iValue = 53;
				keyPressed(pKey);
			}
			if(pressedRight(x, y)){// right key pressed
				pKey.iValue = 54;
				keyPressed(pKey);
			}
			if(pressedLeft(x, y)){// left key pressed
				if (Profile.bMusic)
					Sounds.playSfx(Sounds.GAME_SFX_FILES[Sounds.SOUND_MENU_MOVE]);
				pKey.iValue = 52;
				keyPressed(pKey);
			}
			if(pressedRight(x, y)){// right key pressed
				if (Profile.bMusic)
					Sounds.playSfx(Sounds.GAME_SFX_FILES[Sounds.SOUND_MENU_MOVE]);
				pKey.iValue = 50;
				keyPressed(pKey);
			}
			break;
		case MODE_START_MENU:
			if (Resources.pressedRightButton(x, y)) {
				pKey.iValue = Keys.KEY_FNRIGHT;
				keyPressed(pKey);
				return;
			}
			pMenuSystem.pointerPressed(x, y);
			break;
		default:
			break;
		}

		pMyApplication.repaintScreen();
	}
	
	/**
	 * Stores y as the drag start. Arrow taps inject the same values as the key path and set
	 * bKeyDown or bKeyUp, so update keeps scrolling while the pointer stays down.
	 */
	public void pointerPressedInstruction(int x, int y){
		moveTableY= y;
		instructionReleased = false;
		if(pressedInstructionDown(x, y)){// down key pressed
			DebugOutput.trace(100, "ScreenMenu", "pressedInstructionDown = true" );
			pKey.iValue = 56;
			keyPressed(pKey);
			bKeyDown = true;
		}else if(pressedInstructionUp(x, y)){// up key pressed
			DebugOutput.trace(100, "ScreenMenu", "pressedInstructionUp = true");
			pKey.iValue = 50;
			keyPressed(pKey);
			bKeyUp = true;
		}else if(Resources.pressedRightButton(x, y)){// right key pressed
			pKey.iValue = Keys.KEY_FNRIGHT;
			keyPressed(pKey);
		}
	}
	
	private boolean bKeyDown = false, bKeyUp = false;
	/**
	 * Hit tests include both edges, so a 20 px sprite at x 100 accepts x from 100 to 120.
	 */
	public boolean pressedInstructionDown(int x, int y){
		final int iW = Resources.pSprArrows.getWidth();
		final int iH = Resources.pSprArrows.getHeight();
		
		if(y >= iPosYDown && y <= iPosYDown + iH && x >= iPosXDown && x <= iPosXDown + iW){
			return true;
		}
		return false;
	}
	
	public boolean pressedInstructionUp(int x, int y){
		final int iW = Resources.pSprArrows.getWidth();
		final int iH = Resources.pSprArrows.getHeight();
		
		if(y >= iPosYUp && y <= iPosYUp + iH && x >= iPosXUp && x <= iPosXUp + iW){
			return true;
		}
		return false;
	}
	
	public boolean pressedPlay(int x, int y){
		DebugOutput.traceIn(100, "ScreenMenu", "pressedPlay()");
		
			final int iW = Resources.pImgPlayButton.getWidth();
			final int iH = Resources.pImgPlayButton.getHeight();
			if(y >= iPosYPlayButton && y <= iPosYPlayButton + iH && x >= iPosXPlayButton && x <= iPosXPlayButton + iW){
				DebugOutput.traceOut(100, "ScreenMenu", "pressedPlay = true");
				return true;
			}else
				return false;
			
	}
	
	public boolean pressedLeft(int x, int y){
		DebugOutput.traceIn(100, "ScreenMenu", "pressedLeft()");
		
		final int iW = Resources.pSprArrows.getWidth();
		final int iH = Resources.pSprArrows.getHeight();
		
		if(y >= iPosYArrows && y <= iPosYArrows + iH && x >= iPosXArrowLeft && x <= iPosXArrowLeft + iW){
			  DebugOutput.traceOut(100, "ScreenMenu", "pressedLeft = true" );
			return true;
		}
		return false;
	}
	
	public boolean pressedRight(int x, int y){
		DebugOutput.traceIn(100, "ScreenMenu", "pressedRight()");
		
		final int iW = Resources.pSprArrows.getWidth();
		final int iH = Resources.pSprArrows.getHeight();
		
		if(y >= iPosYArrows && y <= iPosYArrows + iH && x >= iPosXArrowRight && x <= iPosXArrowRight + iW){
			  DebugOutput.traceOut(100, "ScreenMenu", "pressedLeft = true" );
			return true;
		}
		return false;
	}

	/**
	 * Clamps a drag that overshot the range and stops the fling. Otherwise moveTableAcc is left as
	 * it is, so runInstruction carries on the fling after release.
	 */
	public void pointerReleased(int x, int y) {

		if(iMode == MODE_INSTRUCTIONS){
			DebugOutput.trace(100, "ScreenMenu", "pointer released, set table move" );	
			if(tableMove < -(iInstructionsHeight - iTableHeight)){
				tableMove = -(iInstructionsHeight - iTableHeight);
				moveTableAcc = 0;
			}
			
			if(tableMove > 0){
				tableMove = 0;
				moveTableAcc = 0;
			}
		}
		this.bKeyDown = false;
		this.bKeyUp = false;
	}

	/**
	 * Both branches set moveTableAcc to y - moveTableY. A drag from 200 to 188 moves the table up
	 * 12 px, and -12 becomes the fling velocity. No clamp is applied here; pointerReleased and
	 * runInstruction clamp.
	 */
	public void pointerDragged(int x, int y) {
		if(iMode == MODE_INSTRUCTIONS){
			if(y < moveTableY){
				moveTableAcc = -(moveTableY - y);
			}else{
				moveTableAcc = (y - moveTableY);
			}
			tableMove += moveTableAcc;
			moveTableY = y;
			instructionReleased = false;
		}
	}

	public void onPause() {
	}

	/**
	 * Music restarts on resume only if MyApplication recorded it as on, and Profile.bMusic is
	 * forced on to match.
	 */
	public  void onResume(){
		DebugOutput.traceNoIndent(100, "ScreenMenu", "onResume");
		if(MyApplication.bMusicWasOn){
			DebugOutput.traceNoIndent(100, "ScreenMenu", "PlayMusic");
			Profile.bMusic = true;
			Sounds.SetSoundOn(true);
			Sounds.playMenuMusic();
	    }
	}

	public boolean bBackFromGame = false;
	
	

}
