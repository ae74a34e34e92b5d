/*
 * Launches the game through Host and checks two things: that the splash leads to the language menu
 * by tap or by timeout, and that lifecycle calls, Back and touches reach the active screen on the
 * "game-loop" thread. The input tests wait for the splash, then swap a Recorder in as the active
 * screen. They drive the activity or canvas view, settle the host, and compare the recorded lines
 * in order.
 */
package sk.minotra.zootown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import simple.core.Application;
import simple.input.Key;
import simple.input.Keys;
import simple.video.Graphics;
import simple.video.Screen;
import sk.minotra.tt.IScreen;
import sk.minotra.tt.MyApplication;
import sk.minotra.tt.ScreenSplash;

/**
 * Job 1, started as Android starts it, and what the start joins: the activity's lifecycle, Back
 * and touches reaching the active screen on the game thread.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	/**
	 * Values of host.mode() checked while ScreenSplash is active, one for the splash picture and
	 * one for the language menu.
	 */
	private static final int SPLASH = 4, LANGUAGES = 2;

	/**
	 * Each test gets a fresh Host, which tearDown stops even when an assertion fails.
	 */
	private final Host host = new Host();

	@After
	public void tearDown() throws Exception
	{
		host.stop();
	}

	@Test
	public void splashShowsAfterLoadingAndATapOpensTheLanguageMenu()
	{
		host.launch();
		host.waitUntil("the splash", 20000, () -> MyApplication.pActiveScreen instanceof ScreenSplash && host.mode() == SPLASH);
		// The splash image must already be loaded into Resources once the splash mode is reached.
		assertTrue(host.field(sk.minotra.tt.Resources.class, "pImgSplash") != null);
		host.tap(100, 100);
		host.waitFor(ScreenSplash.class, LANGUAGES);
	}

	@Test
	public void splashGivesWayToTheLanguageMenuAfterThreeSeconds()
	{
		host.launch();
		host.waitUntil("the splash", 20000, () -> MyApplication.pActiveScreen instanceof ScreenSplash && host.mode() == SPLASH);
		// Timing starts only after the splash appears, so more than 2500 ms must pass before the
		// language mode shows up.
		long start = System.currentTimeMillis();
		host.waitFor(ScreenSplash.class, LANGUAGES);
		assertTrue(System.currentTimeMillis() - start > 2500);
	}

	/** Stands in for the active screen and notes what reaches it, and on which thread. */
	static class Recorder implements IScreen
	{
		/**
		 * Synchronized because the game thread adds entries while the test thread clears and
		 * compares them.
		 */
		final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

		private void note(String s)
		{
			// The thread name is part of each entry, so the assertions also check which thread
			// delivered the call.
			calls.add(Thread.currentThread().getName() + " " + s);
		}

		/**
		 * Ticks and painting are not recorded, so the list holds only lifecycle and input events.
		 */
		public void update(long lTick) {}
		public void paintScreen(Graphics g) {}
		public void keyPressed(Key pKey) { note("key " + pKey.iValue); }
		public void pointerPressed(int x, int y) { note("pressed " + x + "," + y); }
		public void pointerReleased(int x, int y) { note("released " + x + "," + y); }
		public void pointerDragged(int x, int y) { note("dragged " + x + "," + y); }
		public void onPause() { note("pause"); }
		public void onResume() { note("resume"); }
	}

	/**
	 * Replaces the active screen only after the splash is up, and does it through host.onGame, so
	 * the swap is made on the game thread.
	 */
	private Recorder recorder()
	{
		host.launch();
		host.waitUntil("the splash", 20000, () -> MyApplication.pActiveScreen instanceof ScreenSplash && host.mode() == SPLASH);
		Recorder r = new Recorder();
		host.onGame(() -> MyApplication.pActiveScreen = r);
		return r;
	}

	@Test
	public void lifecycleReachesTheApplicationOnTheGameThread()
	{
		Recorder r = recorder();
		host.controller.pause();
		host.settle();
		host.controller.resume();
		host.settle();
		assertEquals(List.of("game-loop pause", "game-loop resume"), r.calls);
	}

	@Test
	public void backReachesTheScreenAsTheRightSoftKeyAndOtherKeysDoNot()
	{
		Recorder r = recorder();
		// A DPAD_UP press goes in first and must leave no entry; only Back is expected, arriving
		// as KEY_FNRIGHT.
		host.controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
		host.back();
		assertEquals(List.of("game-loop key " + Keys.KEY_FNRIGHT), r.calls);
	}

	@Test
	public void touchesReachTheScreenInScreenCoordinates()
	{
		Recorder r = recorder();
		View v = Screen.pCanvasView;
		int w = Application.getSingleton().getDevice().getScreen().getWidth();
		int h = Application.getSingleton().getDevice().getScreen().getHeight();
		host.tap(0, 0);
		// Entries from this first tap are dropped, so only the three events below are compared.
		r.calls.clear();
		long t = SystemClock.uptimeMillis();
		// Positions are fractions of the view, so the expected screen values scale with w and h:
		// half width and a quarter of the height should arrive as w/2,h/4.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 4f, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, v.getWidth() - 1, v.getHeight() / 2f, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, v.getHeight() - 1, 0));
		// Settling lets the game thread deliver all three events before the list is compared.
		host.settle();
		assertEquals(List.of("game-loop pressed " + w / 2 + "," + h / 4, "game-loop dragged " + (w - 1) + "," + h / 2,
				"game-loop released 0," + (h - 1)), r.calls);
	}
}
