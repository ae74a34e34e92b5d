/*
 * Acts as the application entry point. At construction it registers supported screen sizes and
 * loads sound effects. It then routes frame updates, painting, input events and lifecycle calls to
 * whichever screen is active, creating the splash screen as that screen on the first update.
 * Pointer presses, drags and releases pass through, while of key presses only the back key reaches
 * the screen. While bLoading is set, painting shows a centred loading text instead of the screen.
 */
package sk.minotra.tt;

import inlogic.android.app.InlogicSimpleActivity;

import simple.core.Application;
import simple.debug.DebugOutput;
import simple.events.Event;
import simple.input.Key;
import simple.input.Keys;
import simple.input.Pointer;
import simple.input.Pointers;
import simple.video.Graphics;
import simple.video.Screen;

public class MyApplication extends Application
{
	/**
	 * Shared by all screens; the object set here receives the forwarded update, paint, input and
	 * lifecycle calls.
	 */
	public static IScreen  pActiveScreen = null;
	public static ScreenSplash pScrSplash = null;
	public static ScreenMenu pScrMenu = null;
	public static ScreenGame pScrGame = null;
	
	public static boolean bTouchScreen = false;
	public static boolean bLoading = false;
	
	public static boolean bMusicWasOn = false;
	private boolean bPaused = false;
	
	public MyApplication(){
		InlogicSimpleActivity.addSupportedResolution(240, 320);
		InlogicSimpleActivity.addSupportedResolution(360, 640);
		InlogicSimpleActivity.addSupportedResolution(480, 800);
		InlogicSimpleActivity.addSupportedResolution(600, 1024);
		DebugOutput.setDebugLevel(300);
		Sounds.LoadSfxList(Sounds.GAME_SFX_FILES);
		// getInstance returns null until this constructor has run.
		pInstance = this;
	}
	
	static MyApplication pInstance;
	public static MyApplication getInstance(){
		return pInstance;
	}
	
	
	@Override
	public void update(){
		if(pActiveScreen == null){
			pScrSplash = new ScreenSplash();
			pActiveScreen = pScrSplash;
		}

		if(pActiveScreen != null){
			// The same fixed value 33 is passed on every frame, whatever time has really passed
			// between calls.
			pActiveScreen.update(33L);
		}
	}
	
	@Override
	public void onEventFired(Event event){		
		// Pointer and key events are checked separately, and actions other than the listed ones
		// are ignored.
		if(Pointers.isEventSender(event)){
			Pointer pointer = (Pointer) event.getData();
			switch (pointer.iAction) {				
			case Pointer.ACTION_PRESSED: // pressed
				pointerPressed(pointer.iPositionX, pointer.iPositionY);
				break;
			case Pointer.ACTION_RELEASED: // released
				pointerReleased(pointer.iPositionX, pointer.iPositionY);
				break;
			case Pointer.ACTION_DRAGGED: // dragged
				pointerDragged(pointer.iPositionX, pointer.iPositionY);
				break;
			}
			
		}
		
		if(Keys.isEventSender(event)){
			Key pKey = (Key) event.getData();
			switch (pKey.iAction) {
			case Key.ACTION_PRESSED: // pressed
				DebugOutput.trace(100, "MyApplication", "onEventFired - pressed");
				keyPressed(pKey);
				break;
			case Key.ACTION_RELEASED: // released
				DebugOutput.trace(100, "MyApplication", "onEventFired - released");
				keyReleased(pKey);
				break;
			}
		}
	}
	
	private void pointerPressed(int iX, int iY){
		DebugOutput.traceIn(100, "MyApplication", "pointerPressed("+iX+", "+iY+")");
		// Once any press arrives the flag stays true, since nothing here sets it back.
		bTouchScreen = true;
		if(pActiveScreen != null){
			pActiveScreen.pointerPressed(iX, iY);
		}			
		DebugOutput.traceOut(100, "MyApplication", "pointerPressed()");
	}
	
	private void pointerDragged(int iX, int iY){
		DebugOutput.traceIn(100, "MyApplication", "pointerDragged("+iX+", "+iY+")");
		if(pActiveScreen != null){
			pActiveScreen.pointerDragged(iX, iY);
		}	
		DebugOutput.traceOut(100, "MyApplication", "pointerDragged()");
	}
	
	private void pointerReleased(int iX, int iY){
		DebugOutput.traceIn(100, "MyApplication", "pointerReleased("+iX+", "+iY+")");
		if(pActiveScreen != null){
			pActiveScreen.pointerReleased(iX, iY);
		}				
		DebugOutput.traceOut(100, "MyApplication", "pointerReleased()");
	}
	
	private void keyPressed(Key pKey){
		DebugOutput.trace(100, "MyApplication", "pKey.iValue:" + pKey.iValue);
		DebugOutput.trace(100, "MyApplication", "pKey.iAction:" + pKey.iAction);
		// only the back key is forwarded, mapped to the right soft key
		if(pKey.iValue == 4){
			pKey.iValue = Keys.KEY_FNRIGHT;
		if(pActiveScreen != null){
			pActiveScreen.keyPressed(pKey);
		}
		}
	}
	
	/**
	 * Released keys are only traced and never forwarded to the screen.
	 */
	private void keyReleased(Key pKey){
		DebugOutput.traceIn(100, "MyApplication", "keyReleased()");
		DebugOutput.trace(100, "MyApplication", "pKey.iValue:" + pKey.iValue);
		DebugOutput.trace(100, "MyApplication", "pKey.iAction:" + pKey.iAction);
		DebugOutput.traceOut(100, "MyApplication", "keyReleased()");
	}
	
	private void paintLoading(Graphics g){
		int iScreenW = g.getWidth();
		int iScreenH = g.getHeight();
		g.setColor(0);
		g.fillRect(0, 0, iScreenW, iScreenH);
		
		String sText = Texts.getString(Texts.ID_LOADING);
		// Centring halves the leftover space with a shift: a 240-wide screen and a 100-wide text
		// give (240 - 100) >> 1 = 70.
		int iX = (iScreenW - Texts.getTextWidth(sText)) >> 1;
		int iY = (iScreenH - Texts.getFontHeight()) >> 1;
		Texts.drawTextAtPos(g, iX, iY, sText);
	}
	
	@Override
	public void paintScreen(Screen pScreen){
		Graphics g = pScreen.getGraphics();
		// The loading flag takes priority, so the active screen is not painted while it is set.
		if(bLoading){
			paintLoading(g);
		}else if(pActiveScreen != null){
			pActiveScreen.paintScreen(g);
		}
	}
		
	@Override
	public void onPause(){
		DebugOutput.traceIn(100, "MyApplication", "onPause()");
		// Records whether music was on and then turns it off. onStop calls this again after the
		// pause, with music already off, so only the first call since the last resume records.
		if(Profile.bMusic){
			bMusicWasOn = true;
			Profile.bMusic = false; 
			DebugOutput.trace(100, "MyApplication", "StopMusic");
			Sounds.stopMusic();
		}else if(!bPaused){
			bMusicWasOn = false;
		}		
		// This is set after the music check, so a second call without a resume between keeps the
		// bMusicWasOn recorded by the first.
		bPaused = true;
		if(pActiveScreen != null){
			pActiveScreen.onPause();
		}
		DebugOutput.traceOut(100, "MyApplication", "onPause()");
	}
	
	@Override
	public void onStart(){
		DebugOutput.traceIn(100, "MyApplication", "onStart()");
		// The active screen gets onResume here as well as from onResume below.
		if(pActiveScreen != null){
			pActiveScreen.onResume();
		}
		DebugOutput.traceOut(100, "MyApplication", "onStart()");
	}
	
	@Override
	public void onResume(){
		DebugOutput.traceIn(100, "MyApplication", "onResume()");
		// Clearing bPaused lets the next onPause record the music state again.
		bPaused = false;
		Sounds.pauseAll();
		if(pActiveScreen != null){ 
			pActiveScreen.onResume();
		}
		DebugOutput.traceOut(100, "MyApplication", "onResume()");
	}
	
	@Override
	public void onStop(){
		DebugOutput.trace(100, "MyApplication", "onStop()");
		// Reuses the pause path, so the active screen also receives onPause on stop.
		onPause();		
	}
}
