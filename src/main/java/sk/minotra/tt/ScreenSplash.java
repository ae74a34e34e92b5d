/*
 * Runs the start-up screen as a small mode machine. The constructor starts in MODE_LOADINGRES. The
 * first update() loads resources and switches to MODE_SPLASH with a 3000 ms countdown. The
 * countdown, a skip key or a tap calls nextMode(), which builds the language menu. Choosing a
 * language sets Texts.iLanguage and closes the menu. The close callback calls nextMode() again,
 * which releases the splash resources, starts the menu music and hands control to a new
 * ScreenMenu. Key and pointer input are routed by iMode and ignored while MenuAnimation is not
 * idle.
 */
package sk.minotra.tt;

import simple.input.Key;
import simple.input.Keys;
import simple.video.Graphics;

public class ScreenSplash implements IScreen, IMenuItemActivator,IMenuItemRenderer, IMenuAnimationListener{
	final int MODE_VOID = 0;
	final int MODE_LOADINGRES = 1;
	final int MODE_LANGUAGES = 2;
	final int MODE_SOUNDS = 3;
	final int MODE_SPLASH = 4;
	final int MODE_TITLE = 5;
	final int TIME_DELAY = 3000;
	
	/**
	 * Largest horizontal shift, in pixels, of the selected menu item in renderMenuItem().
	 */
	int iStrechMenu=4;
	/**
	 * Direction of the selected item's shift: false while it grows, true while it shrinks back.
	 */
	boolean bFinishMove = false;
	
	MyApplication pMyApplication;
	
	int iMode;
	
	MenuSystem pMenuSystem;
	private String soundText;
	private int iPosXSounds;
	private int iPosYSounds;
	/**
	 * Milliseconds left on the splash image; update() counts it down and nextMode() resets it.
	 */
	int iModeDelay;
	
	public ScreenSplash() {
		super();
		pMyApplication = MyApplication.getInstance();
		iMode = MODE_LOADINGRES;
	}
	
	/**
	 * Builds a one-item menu, centred above the left soft button. Subtraction binds tighter than
	 * >>, so the Y value is (iLeftButtonY - fontHeight)/2; for example, 300 and 20 give 140.
	 */
	private void prepareEnableSounds(){
		soundText = Texts.getString(Texts.ID_ENABLE_SOUNDS);
		iPosYSounds = Resources.iLeftButtonY - Texts.getFontHeight() >> 1;
		iPosXSounds = Resources.iScreenW - Texts.getTextWidth(soundText)>>1;
		
		pMenuSystem.reset();
		pMenuSystem.addMenuItem(new CMenuItem( Texts.getString(Texts.ID_ENABLE_SOUNDS), iPosXSounds,iPosYSounds,Texts.getTextWidth(soundText),Texts.getFontHeight()));
		
		MenuAnimation.openMenu(this);
		pMyApplication.repaintScreen();
	}
	
	public void onStart() {
	}
	
	public void onMenuClosed(){
		nextMode();
	}

	public void onMenuOpened(){
	}

	public void onPause() {
	}

	public void onResume() {
	}

	/**
	 * Steps run in this order: splash countdown, repaint, one-time resource loading, menu
	 * animation. For example, 3000 ms at 50 ms ticks reaches 0 on the 60th tick and calls
	 * nextMode(). The int countdown takes the long tick through the implicit narrowing of the
	 * compound assignment.
	 */
	public void update(long lTick) {
		if(iMode == MODE_SPLASH){
			if(iModeDelay>0){
				iModeDelay -= lTick;
				if(iModeDelay<=0){
					nextMode();
				}
			}
		}
		
		pMyApplication.repaintScreen();
		
		if(iMode==MODE_LOADINGRES){
			updateModeLoadingRes();
		}
		
		MenuAnimation.update();
	}

	/**
	 * Loads all resources in one call and then starts the splash countdown, so the splash can only
	 * be painted after this.
	 */
	private void updateModeLoadingRes() {
		Resources.loadInitialResources();
		Resources.loadSplashResources();
		Resources.loadCommonGameResources();
		Resources.loadMenuResources();
			
		iMode = MODE_SPLASH;
		iModeDelay = TIME_DELAY;
		
		pMyApplication.repaintScreen();
	}
	
	/**
	 * Makes this screen the menu's activator and renderer, then stacks six language items, each as
	 * wide as the text "ENGLISH", centred in the space above the left button. For example,
	 * iLeftButtonY 300, height 20 and gap 20 give a start Y of (300 - 240)/2 = 30, then rows at
	 * 30, 70, …, 230.
	 */
	public void prepareLanguageMenu(){
		pMenuSystem = MenuSystem.getInstance();
		pMenuSystem.setMenuItemActivator( this);
		pMenuSystem.setMenuItemRenderer( this);
		pMenuSystem.reset();
		Resources.prepareRightAndLeftButtons();
		Resources.prepareTable();
		int iGap = 5;
		if(Resources.iScreenW>=240){
			iGap = Texts.getFontHeight();
		}
		int iWidth = Texts.getTextWidth("ENGLISH");
		int iHeight = Texts.getFontHeight();
		int iPosX = (Resources.iScreenW-iWidth)/2;
		int iPosY = (Resources.iLeftButtonY-(iHeight+iGap)*6)/2;
		pMenuSystem.addMenuItem(new CMenuItem(Texts.getLang(Texts.ID_ENGLISH), iPosX, iPosY, iWidth, iHeight));
		iPosY+=iHeight+iGap;
		pMenuSystem.addMenuItem(new CMenuItem(Texts.getLang(Texts.ID_FRANC), iPosX, iPosY, iWidth, iHeight));
		iPosY+=iHeight+iGap;
		pMenuSystem.addMenuItem(new CMenuItem(Texts.getLang(Texts.ID_DEUTCH), iPosX, iPosY, iWidth, iHeight));
		iPosY+=iHeight+iGap;
		pMenuSystem.addMenuItem(new CMenuItem(Texts.getLang(Texts.ID_TURK), iPosX, iPosY, iWidth, iHeight));
		iPosY+=iHeight+iGap;
		pMenuSystem.addMenuItem(new CMenuItem(Texts.getLang(Texts.ID_ESPANA), iPosX, iPosY, iWidth, iHeight));
		iPosY+=iHeight+iGap;
		pMenuSystem.addMenuItem(new CMenuItem(Texts.getLang(Texts.ID_PORT), iPosX, iPosY, iWidth, iHeight));
		iPosY+=iHeight+iGap;

		MenuAnimation.openMenu(this);
		
		pMyApplication.repaintScreen();
	}

	/**
	 * Paints only in the language and splash modes; in every other mode nothing is drawn.
	 */
	public void paintScreen(Graphics g) {
		
		switch(iMode){
		case MODE_LANGUAGES:
			paintModeLanguage(g);
			break;
		case MODE_SPLASH:
			paintModeSplash(g);
			break;
		}
	}

	private void paintModeLanguage(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, Resources.iScreenW, Resources.iScreenH);
		Resources.pImgMenuBck.drawAtPoint(g, 0, 0);
		pMenuSystem.paintMenu(g);
	}
	
	private void paintModeSplash(Graphics g) {
			g.setColor(0xFF0000);
			g.fillRect(0,0,Resources.iScreenW,Resources.iScreenH);
			Resources.pImgSplash.drawAtPoint(g, 0, 0);
	}	

	public void keyPressed(Key pKey) {	
		switch(iMode){
		case MODE_LANGUAGES:
			keyPressedModeLanguages(pKey);
			break;
		case MODE_SOUNDS:
			keyPressedModeSounds(pKey);
			break;
		case MODE_SPLASH:	
		case MODE_TITLE:
			keyPressedModeSplash(pKey);
			break;
		}
	}

	private void keyPressedModeLanguages(Key pKey) {
		if(MenuAnimation.iState==MenuAnimation.MSTATE_IDLE){
			if(pKey.iValue==Keys.KEY_FNLEFT){
				pMenuSystem.activateSelectedMenuItem();
			}else{
				pMenuSystem.keyPressed(pKey);
			}
		}
	}
	
	/**
	 * The key is passed to the menu first. Left soft key turns music on and activates the item.
	 * Right soft key, game action 8 or '5' only turns music off and does not change mode.
	 */
	void keyPressedModeSounds(Key pKey) {
		pMenuSystem.keyPressed(pKey);
		if(pKey.iValue==Keys.KEY_FNLEFT){
			Profile.bMusic=true;
			pMenuSystem.activateSelectedMenuItem();
		}else if(pKey.iValue==Keys.KEY_FNRIGHT || pKey.iGameAction==8 || pKey.iValue == '5'){
			Profile.bMusic=false;
		}
	}
	
	/**
	 * Game action 8, '5' or 'd' skips the rest of the splash countdown.
	 */
	void keyPressedModeSplash(Key pKey) {
		if(pKey.iGameAction == 8 || pKey.iValue == '5' || pKey.iValue == 'd') {
			nextMode();
		}
	}
	
	/**
	 * Leaving the language menu switches MyApplication to a new ScreenMenu and drops the reference
	 * to this screen; System.gc() then requests collection of the released splash resources.
	 * MODE_VOID stops any further transition.
	 */
	void nextMode(){

		iModeDelay = TIME_DELAY;
			switch(iMode){
			case MODE_LANGUAGES:
				Resources.releaseSplashResources();
				Profile.bMusic=true;
				Sounds.playMenuMusic();
				MyApplication.pScrMenu = new ScreenMenu();
				MyApplication.pActiveScreen = MyApplication.pScrMenu;
				MyApplication.pScrSplash = null;
				System.gc();
				iMode = MODE_VOID;
				break;
			case MODE_SPLASH:
				prepareLanguageMenu();
				iMode = MODE_LANGUAGES;
			break;
			}
	}

	public void keyReleased(Key pKey) {		 
	}

	/**
	 * Any touch turns on touch mode, which turns off the selection shift in renderMenuItem(). In
	 * sounds mode the left button is sent as a left-soft-key press and then nextMode() is called;
	 * the right button turns music off.
	 */
	public void pointerPressed(int x, int y) {
		Resources.bTouchActivated = true;
		if(MenuAnimation.iState==MenuAnimation.MSTATE_IDLE){
			if(iMode==MODE_LANGUAGES){
				pMenuSystem.pointerPressed(x, y);
			}else if(iMode==MODE_SOUNDS){
				Key pKey = new Key();
				if( Resources.pressedLeftButton(x,y) ){
					pKey.iValue = Keys.KEY_FNLEFT;
					keyPressed(pKey);
					nextMode();
				}else if( Resources.pressedRightButton(x,y) ){
					Profile.bMusic = false;
					nextMode();
				}
			}else if(iMode==MODE_SPLASH){
				nextMode();
			}
		}
	}


	public void pointerReleased(int x, int y) {
	}
	
	public void pointerDragged(int x, int y) {
	}

	/**
	 * Closing the menu leads to onMenuClosed(), which calls nextMode(), so choosing a language is
	 * what leaves this screen.
	 */
	public void onMenuItemActivated(int iIdx) {
		if(iMode == MODE_LANGUAGES){
			Texts.iLanguage = iIdx;
		}
		MenuAnimation.closeMenu(this);
	}

	/**
	 * While the menu animates, iDspY offsets the item by the barValue result minus its top. The
	 * selected item's shift goes from 0 to iStrechMenu and back. Each end flips bFinishMove and
	 * resets the menu's offset counter so the next half starts from 0.
	 */
	public void renderMenuItem(Graphics g, CMenuItem pMenuItem, boolean bSelected) {
		
		pMenuItem.iDspY = 0;
		if(MenuAnimation.iState!=MenuAnimation.MSTATE_IDLE){
			pMenuItem.iDspY = -pMenuItem.getTop() + Common.barValue(MenuAnimation.iStateOffsetActual, MenuAnimation.iStateOffsetDest, pMenuItem.getTop());
		}
		
		int iStretch = 0;
		if(iMode!=MODE_SOUNDS){
			if(bSelected){
				if(bFinishMove)
					iStretch = iStrechMenu - Common.barValue(pMenuSystem.iMenuChangingSelectedItemOffset, MenuSystem.CHANGING_SELECTED_ITEM_TICKS, iStrechMenu);
				else
					iStretch = Common.barValue(pMenuSystem.iMenuChangingSelectedItemOffset, MenuSystem.CHANGING_SELECTED_ITEM_TICKS, iStrechMenu);
				
				if(iStretch==iStrechMenu && bFinishMove==false){
					bFinishMove = true;
					pMenuSystem.iMenuChangingSelectedItemOffset = 0;
				}else if(iStretch==0 && bFinishMove==true){
					bFinishMove = false;
					pMenuSystem.iMenuChangingSelectedItemOffset = 0;
				}
			}
		}
		
		final int iTextW = Texts.getTextWidth(pMenuItem.getCaption());
		int iDspX = (pMenuItem.getWidth()-iTextW)/2;
		if(Resources.bTouchActivated){
			Texts.drawTextAtPos(g,pMenuItem.getLeft()+iDspX,pMenuItem.getTop(),pMenuItem.getCaption());
		}else{
			Texts.drawTextAtPos(g,pMenuItem.getLeft()+iDspX+iStretch,pMenuItem.getTop(),pMenuItem.getCaption());
		}
	}
}
