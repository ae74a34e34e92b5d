/*
 * Drives the game under Robolectric from a test thread. launch() resets static state and builds
 * the activity, and pump() runs the main looper in real time while the game's own loop thread
 * draws. The input helpers turn screen-bitmap coordinates into touch events and Back presses on
 * the view, and every input ends in settle(). Reads and writes of game state go through onGame(),
 * which runs them on the loop thread between frames. The wait helpers poll by pumping, so the main
 * looper keeps serving the game while a test waits.
 */
package sk.minotra.zootown;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import simple.core.Application;
import simple.video.Screen;
import sk.minotra.game.Game;
import sk.minotra.util.Rectangle;
import sk.minotra.tt.CMenuItem;
import sk.minotra.tt.MenuAnimation;
import sk.minotra.tt.MenuSystem;
import sk.minotra.tt.MyApplication;
import sk.minotra.tt.Profile;
import sk.minotra.tt.Resources;
import sk.minotra.tt.ScreenGame;
import sk.minotra.tt.ScreenMenu;
import sk.minotra.tt.ScreenSplash;

/**
 * The host's part, as Android does it, for the start command and the tests: launches the launcher
 * activity under Robolectric, keeps the main looper running while the game loop works, and hands
 * in taps and Back presses.
 */
public class Host
{
	/**
	 * Public and replaceable: a test may build a new activity into it, and stop() ends whichever
	 * one it holds.
	 */
	public ActivityController<ZooTownActivity> controller;

	/**
	 * Starts the program. Robolectric keeps the program's static fields from one test to the next,
	 * so those that a start depends on are first set as a new process has them.
	 */
	public Host launch()
	{
		// Every media source is reported as a one-second clip with no preparation delay, so the
		// game's players can prepare and start.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		MyApplication.pActiveScreen = null;
		MyApplication.pScrSplash = null;
		MyApplication.pScrMenu = null;
		MyApplication.pScrGame = null;
		MyApplication.bMusicWasOn = false;
		ScreenGame.pGame = null;
		MenuAnimation.iState = 0;
		Profile.bMusic = false;
		Profile.bGameOver = false;
		Profile.loadType = -1;
		Profile.iShowRanks = 0;
		// Fresh, all-false flags: 21 for the tutorials and four sets of four for the achievements.
		Profile.bTutorials = new boolean[21];
		for (int i = 0; i < 4; i++)
		{
			Profile.bAchievements[i] = new boolean[4];
		}
		Game.iNextMode = 0;
		Resources.pBitmapFontStatus = null;
		setField(ScreenGame.class, "pImgPause", null);
		controller = Robolectric.buildActivity(ZooTownActivity.class).setup();
		return this;
	}

	/** Runs the main looper until the condition holds; fails after the timeout. */
	public void waitUntil(String what, long timeoutMs, BooleanSupplier condition)
	{
		long end = System.currentTimeMillis() + timeoutMs;
		while (!condition.getAsBoolean())
		{
			// The condition is checked before the deadline, so one that holds at the last poll
			// still passes; each miss pumps 10 ms.
			if (System.currentTimeMillis() > end)
			{
				throw new AssertionError("timed out waiting for " + what);
			}
			pump(10);
		}
	}

	/**
	 * Keeps at most one screen-clearing task queued at a time: it is set when the task is posted
	 * and cleared when the task has run.
	 */
	private final AtomicBoolean forgetting = new AtomicBoolean();

	/**
	 * Runs the main looper's due tasks for about the given time, on real time: the looper's clock
	 * stays, so Robolectric draws no window frames. Its legacy graphics keep a text record of every
	 * drawing on a bitmap, which would grow without end there; the screen's own is dropped between
	 * frames for the same reason.
	 */
	public void pump(long ms)
	{
		long end = System.currentTimeMillis() + ms;
		do
		{
			shadowOf(Looper.getMainLooper()).idle();
			Application app = Application.getSingleton();
			if (app != null && Screen.pCanvasView != null && forgetting.compareAndSet(false, true))
			{
				// The shadow is looked up here, but its record is emptied by a task on the game
				// thread, so a frame being drawn is not cut into.
				Object screen = Shadow.extract(field(app.getDevice().getScreen(), "pBitmap"));
				app.post(() -> {
					if (screen instanceof ShadowLegacyBitmap)
					{
						((ShadowLegacyBitmap) screen).setDescription("");
					}
					forgetting.set(false);
				});
			}
			try
			{
				// The short sleep leaves the game thread time to run; an interrupt becomes a test
				// failure.
				Thread.sleep(5);
			}
			catch (InterruptedException e)
			{
				throw new AssertionError(e);
			}
		}
		while (System.currentTimeMillis() < end);
	}

	/**
	 * Waits until the input and lifecycle calls queued so far have reached the game and one frame
	 * has followed them.
	 */
	public void settle()
	{
		Application app = Application.getSingleton();
		// Two posted tasks run in turn. Once the first has run, everything queued earlier has
		// reached the game, and the second follows one more pass of the loop. Waiting stops early
		// if the loop has ended, as it does after Back quits.
		for (int i = 0; i < 2; i++)
		{
			CountDownLatch done = new CountDownLatch(1);
			app.post(done::countDown);
			waitUntil("a frame", 20000, () -> done.getCount() == 0 || !app.isRunning());
		}
	}

	private View view()
	{
		waitUntil("the canvas view", 10000, () -> Screen.pCanvasView != null && Screen.pCanvasView.getParent() != null);
		View v = Screen.pCanvasView;
		// A view not yet laid out is measured and laid out at the display size, since touch()
		// scales by the view's width and height.
		if (v.getWidth() == 0)
		{
			View root = v.getRootView();
			root.measure(View.MeasureSpec.makeMeasureSpec(displayWidth(), View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(displayHeight(), View.MeasureSpec.EXACTLY));
			root.layout(0, 0, displayWidth(), displayHeight());
		}
		return v;
	}

	private int displayWidth()
	{
		return controller.get().getResources().getDisplayMetrics().widthPixels;
	}

	private int displayHeight()
	{
		return controller.get().getResources().getDisplayMetrics().heightPixels;
	}

	private void touch(int action, int x, int y)
	{
		View v = view();
		Bitmap screen = Application.getSingleton().getDevice().getScreen().getGraphics().getBitmap();
		// Bitmap pixels are scaled to view pixels, aiming at the pixel's centre: with a 240-wide
		// bitmap on a 480-wide view, x = 120 becomes 120.5 * 480 / 240 = 241.
		float vx = (x + 0.5f) * v.getWidth() / screen.getWidth();
		float vy = (y + 0.5f) * v.getHeight() / screen.getHeight();
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, vx, vy, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	/** A tap at a point in screen coordinates. */
	public void tap(int x, int y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		settle();
	}

	/** A drag in screen coordinates, in a few steps. */
	public void drag(int x1, int y1, int x2, int y2)
	{
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 4; i++)
		{
			// Quarter steps with a frame between each: dragging y from 200 to 140 moves through
			// 185, 170, 155 and 140.
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
			pump(Application.FRAME_TIME);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		settle();
	}

	/** The Back key, pressed and released. */
	public void back()
	{
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		settle();
	}

	/** Runs code on the game loop thread, between two frames, and returns its result. */
	public <T> T onGame(Supplier<T> task)
	{
		CountDownLatch done = new CountDownLatch(1);
		AtomicReference<T> result = new AtomicReference<T>();
		AtomicReference<Throwable> error = new AtomicReference<Throwable>();
		// Anything the task throws is carried back and rethrown as an AssertionError on the test
		// thread, so an assertion inside the task fails the test.
		Application.getSingleton().post(() -> {
			try
			{
				result.set(task.get());
			}
			catch (Throwable t)
			{
				error.set(t);
			}
			done.countDown();
		});
		waitUntil("the game thread", 20000, () -> done.getCount() == 0);
		if (error.get() != null)
		{
			throw new AssertionError(error.get());
		}
		return result.get();
	}

	public void onGame(Runnable task)
	{
		onGame(() -> {
			task.run();
			return null;
		});
	}

	/** A field of the game's objects that tests read, private or not. */
	public static Object field(Object owner, String name)
	{
		try
		{
			// A Class stands for its static fields and any other owner for its own instance
			// fields; getDeclaredField finds only fields of that exact class, not inherited ones.
			Class<?> c = owner instanceof Class ? (Class<?>) owner : owner.getClass();
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner instanceof Class ? null : owner);
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}

	/** Sets a static field of the game's classes, private or not. */
	public static void setField(Class<?> owner, String name, Object value)
	{
		try
		{
			Field f = owner.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, value);
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}

	/** The mode of the active screen. */
	public int mode()
	{
		return (Integer) field(MyApplication.pActiveScreen, "iMode");
	}

	/** Waits until the given screen class is active in the given mode, with no menu moving. */
	public void waitFor(Class<?> screen, int mode)
	{
		// The check runs on the game thread, so the screen, its mode and the menu animation are
		// read at one moment.
		waitUntil(screen.getSimpleName() + " in mode " + mode, 20000, () -> onGame(() -> screen.isInstance(MyApplication.pActiveScreen)
				&& mode() == mode && MenuAnimation.iState == 0));
	}

	/** Taps the middle of a menu item of the active menu. */
	public void tapItem(int index)
	{
		CMenuItem item = MenuSystem.getInstance().getItem(index);
		tap(item.getLeft() + item.getWidth() / 2, item.getTop() + item.getHeight() / 2);
	}

	/** Launches and waits for the language menu, tapping the splash away. */
	public Host toLanguages()
	{
		launch();
		waitUntil("the splash", 20000, () -> MyApplication.pActiveScreen instanceof ScreenSplash && mode() == 4);
		// Once the splash reaches mode 4, this tap moves it on to mode 2, the language menu.
		tap(120, 160);
		waitFor(ScreenSplash.class, 2);
		return this;
	}

	/** Launches and goes on to the main menu in a language. */
	public Host toMenu(int language)
	{
		toLanguages();
		tapItem(language);
		waitFor(ScreenMenu.class, 2);
		return this;
	}

	/** Taps PLAY in the main menu and waits for the game screen's play mode. */
	public void play()
	{
		tapItem(0);
		waitFor(ScreenGame.class, 2);
	}

	/** Taps the left or the right soft button. */
	public void soft(boolean left)
	{
		int w = Resources.pSprMenuButtons.getWidth(), h = Resources.pSprMenuButtons.getHeight();
		// Both soft buttons share iLeftButtonY; the tap goes to the centre of the button sprite.
		tap((left ? Resources.iLeftButtonX : Resources.iRightButtonX) + w / 2, Resources.iLeftButtonY + h / 2);
	}

	/** Waits until a condition on the game's state holds between two frames. */
	public void waitGame(String what, BooleanSupplier condition)
	{
		waitUntil(what, 20000, () -> onGame(condition::getAsBoolean));
	}

	/** The current object and the board's cells, as "type/level at cell: type/level ...". */
	public String board()
	{
		return onGame(() -> {
			// For example "3/1 at 16: 0/0 1/0 ...", with 36 cell entries; tests compare whole
			// strings to see that nothing changed.
			StringBuilder b = new StringBuilder(Game.objActualMove.getType() + "/" + Game.objActualMove.getLevel() + " at "
					+ Game.objActualMove.getPosition() + ":");
			for (int i = 0; i < 36; i++)
			{
				b.append(' ').append(Game.playArea[i].getType()).append('/').append(Game.playArea[i].getLevel());
			}
			return b.toString();
		});
	}

	/** Taps the middle of a board cell (0 to 35, row by row). */
	public void tapCell(int cell)
	{
		Rectangle r = ScreenGame.rectItems[cell];
		tap(r.x + r.width / 2, r.y + r.height / 2);
	}

	/** Waits until the board is still: no table sliding in or out, no merge moving. */
	public void waitBoard()
	{
		// All of these must be clear at once, read on the game thread, before a tutorial step or a
		// placement sends its next tap.
		waitGame("a still board", () -> Game.iTableAnimation == 0 && !Game.hideScreen && !Game.bShiftObjToTriple
				&& !Game.bInsertObjectToArea && !Game.bEasyObsMove && !Game.bEasyObstacleGrupping);
	}

	/** Writes what the view shows to a PNG file. */
	public void screenshot(File file) throws Exception
	{
		View v = view();
		pump(3 * Application.FRAME_TIME);
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		// between two frames, so that no half-painted screen is taken
		onGame(() -> v.draw(new Canvas(b)));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file))
		{
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Ends the game loop and the activity. */
	public void stop() throws InterruptedException
	{
		Application app = Application.getSingleton();
		if (app != null)
		{
			// join waits for the loop thread to end, so the loop has stopped before the activity
			// is paused, stopped and destroyed.
			app.stop();
			app.join();
		}
		pump(20);
		controller.pause().stop().destroy();
	}
}
