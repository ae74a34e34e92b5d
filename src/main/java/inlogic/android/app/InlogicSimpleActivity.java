/*
 * Resolutions sit in a static list shared by all instances, but the choice made from them is
 * cached per activity on first use, so they must be registered before the first size query.
 * Lifecycle and key callbacks become tasks and events queued on the Application singleton, so the
 * application sees them on its game loop thread; invokeAndWait goes the other way.
 */
package inlogic.android.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import java.util.Vector;
import java.util.concurrent.CountDownLatch;

import simple.core.Application;
import simple.events.Event;
import simple.input.Key;

/**
 * The activity the engine runs in. It picks the screen resolution, hands its lifecycle to the
 * application on the game loop thread, and turns keys into Key events.
 */
public class InlogicSimpleActivity extends Activity
{
	/**
	 * Set by onCreate, so the newest activity wins; onDestroy compares against it.
	 */
	public static InlogicSimpleActivity DEFAULT_ACTIVITY = null;

	private static final Vector<int[]> vecResolutions = new Vector<int[]>();

	private int[] aResolution = null;

	public static void addSupportedResolution(int iWidth, int iHeight)
	{
		for (int[] aRes : vecResolutions)
		{
			if (aRes[0] == iWidth && aRes[1] == iHeight)
			{
				return;
			}
		}
		vecResolutions.addElement(new int[] { iWidth, iHeight });
	}

	@Override
	protected void onCreate(Bundle pState)
	{
		super.onCreate(pState);
		DEFAULT_ACTIVITY = this;
	}

	/**
	 * The largest supported resolution that fits the display; the smallest where none fits.
	 */
	private int[] getResolution()
	{
		if (aResolution == null)
		{
			DisplayMetrics pMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(pMetrics);
			// Sorting the sides ignores orientation: a 700 by 400 display counts as 400 by 700.
			int iDisplayW = Math.min(pMetrics.widthPixels, pMetrics.heightPixels);
			int iDisplayH = Math.max(pMetrics.widthPixels, pMetrics.heightPixels);
			int[] aBest = null, aSmallest = null;
			for (int[] aRes : vecResolutions)
			{
				int iArea = aRes[0] * aRes[1];
				// Example, display 400 by 700: of 600x1024, 240x320, 480x800 and 360x640 only
				// 240x320 and 360x640 fit, and 360x640 has the larger area.
				if (aRes[0] <= iDisplayW && aRes[1] <= iDisplayH && (aBest == null || iArea > aBest[0] * aBest[1]))
				{
					aBest = aRes;
				}
				if (aSmallest == null || iArea < aSmallest[0] * aSmallest[1])
				{
					aSmallest = aRes;
				}
			}
			// Where nothing fits, as on a 200 by 300 display, the smallest, 240x320, is taken
			// anyway.
			aResolution = aBest != null ? aBest : aSmallest;
		}
		return aResolution;
	}

	public int getScreenWidth()
	{
		return getResolution()[0];
	}

	public int getScreenHeight()
	{
		return getResolution()[1];
	}

	/**
	 * Runs the task on the UI thread and waits for it to finish.
	 */
	public void invokeAndWait(final Runnable pTask)
	{
		// On the UI thread, posting and waiting would block the thread that must run the task.
		if (Looper.myLooper() == Looper.getMainLooper())
		{
			pTask.run();
			return;
		}
		final CountDownLatch pDone = new CountDownLatch(1);
		runOnUiThread(new Runnable()
		{
			public void run()
			{
				try
				{
					pTask.run();
				}
				finally
				{
					// In finally, so the waiter is released even if the task throws.
					pDone.countDown();
				}
			}
		});
		try
		{
			pDone.await();
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		post(0);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		post(1);
	}

	@Override
	protected void onPause()
	{
		post(2);
		super.onPause();
	}

	/**
	 * The application stops with the activity: its onStop comes when the activity is destroyed, and
	 * the game loop ends after it.
	 */
	@Override
	protected void onDestroy()
	{
		// An older activity destroyed after a newer one was created leaves the application
		// running.
		if (DEFAULT_ACTIVITY == this)
		{
			post(3);
		}
		super.onDestroy();
	}

	/**
	 * Hands a lifecycle call (0 start, 1 resume, 2 pause, 3 stop, and then the end of the loop) to
	 * the game loop thread.
	 */
	private void post(final int iCall)
	{
		final Application pApp = Application.getSingleton();
		if (pApp == null)
		{
			return;
		}
		pApp.post(new Runnable()
		{
			public void run()
			{
				switch (iCall)
				{
				case 0:
					pApp.onStart();
					break;
				case 1:
					pApp.onResume();
					break;
				case 2:
					pApp.onPause();
					break;
				default:
					// Any value but 0, 1 and 2 runs onStop, then stop, which ends the loop after
					// this task.
					pApp.onStop();
					pApp.stop();
					break;
				}
			}
		});
	}

	@Override
	public boolean onKeyDown(int iKeyCode, KeyEvent pEvent)
	{
		return fireKey(Key.ACTION_PRESSED, iKeyCode, pEvent);
	}

	@Override
	public boolean onKeyUp(int iKeyCode, KeyEvent pEvent)
	{
		return fireKey(Key.ACTION_RELEASED, iKeyCode, pEvent);
	}

	private boolean fireKey(int iAction, int iKeyCode, KeyEvent pEvent)
	{
		Application pApp = Application.getSingleton();
		if (pApp == null)
		{
			return false;
		}
		Key pKey = new Key();
		pKey.iAction = iAction;
		int iChar = pEvent.getUnicodeChar();
		// Keys with no character report 0 and use their key code instead.
		pKey.iValue = iChar != 0 ? iChar : iKeyCode;
		switch (iKeyCode)
		{
		case KeyEvent.KEYCODE_DPAD_UP:
			pKey.iGameAction = 1;
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			pKey.iGameAction = 6;
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			pKey.iGameAction = 2;
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			pKey.iGameAction = 5;
			break;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			pKey.iGameAction = 8;
			break;
		}
		pApp.fireEvent(new Event(pApp.getDevice().getKeys(), pKey));
		// True for every key while an Application exists, so the activity's default handling, such
		// as for Back, does not run.
		return true;
	}
}
