/*
 * Constructing a subclass makes it the singleton and creates its Device; the loop runs only after
 * start. Other threads only enqueue work through post and fireEvent or set the repaint flag, and
 * the loop thread drains the queue in FIFO order, so all hooks run on that one thread.
 */
package simple.core;

import java.util.concurrent.ConcurrentLinkedQueue;

import inlogic.android.app.InlogicSimpleActivity;

import simple.events.Event;
import simple.input.Key;
import simple.input.Keys;
import simple.video.Screen;

/**
 * The one application. start() runs the game loop on a thread of its own: about every 33 ms it
 * hands queued input events and lifecycle calls to the application, calls update(), and when a
 * repaint was asked for, paintScreen() and then shows the screen. Everything the application sees
 * happens on that thread.
 */
public abstract class Application
{
	public static final long FRAME_TIME = 33;

	private static Application pInstance = null;

	private final Device pDevice;
	private final ConcurrentLinkedQueue<Runnable> queTasks = new ConcurrentLinkedQueue<Runnable>();
	/**
	 * Both flags are written from other threads and read by the loop, hence volatile.
	 */
	private volatile boolean bRepaint = false;
	private volatile boolean bRunning = false;
	private Thread pThread = null;

	protected Application()
	{
		pInstance = this;
		pDevice = new Device();
	}

	public static Application getSingleton()
	{
		return pInstance;
	}

	public Device getDevice()
	{
		return pDevice;
	}

	public void repaintScreen()
	{
		bRepaint = true;
	}

	public boolean isRunning()
	{
		return bRunning;
	}

	/**
	 * Starts the game loop thread.
	 */
	public void start()
	{
		bRunning = true;
		pThread = new Thread(new Runnable()
		{
			public void run()
			{
				loop();
			}
		}, "game-loop");
		// Daemon, so this thread never keeps the process alive.
		pThread.setDaemon(true);
		pThread.start();
	}

	/**
	 * Ends the game loop and the activity.
	 */
	public void stop()
	{
		bRunning = false;
		final InlogicSimpleActivity pActivity = InlogicSimpleActivity.DEFAULT_ACTIVITY;
		if (pActivity != null)
		{
			pActivity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					pActivity.finish();
				}
			});
		}
	}

	/**
	 * Waits until the game loop thread has ended.
	 */
	public void join() throws InterruptedException
	{
		if (pThread != null)
		{
			pThread.join();
		}
	}

	/**
	 * Queues a task to run on the game loop thread before the next update.
	 */
	public void post(Runnable pTask)
	{
		queTasks.add(pTask);
	}

	/**
	 * Queues an input event; a Key event also updates which keys are held.
	 */
	public void fireEvent(final Event pEvent)
	{
		post(new Runnable()
		{
			public void run()
			{
				// The held-key set changes before onEventFired, so the handler already sees the
				// key as held or released.
				if (Keys.isEventSender(pEvent))
				{
					pDevice.getKeys().onKey((Key) pEvent.getData());
				}
				onEventFired(pEvent);
			}
		});
	}

	private void loop()
	{
		// The first use of the Screen builds its view and must happen on this thread.
		Screen pScreen = pDevice.getScreen();
		pScreen.getGraphics();
		while (bRunning)
		{
			long lStart = System.currentTimeMillis();
			Runnable pTask;
			// Checking bRunning per task means a task that calls stop keeps the tasks queued after
			// it from running.
			while (bRunning && (pTask = queTasks.poll()) != null)
			{
				pTask.run();
			}
			if (!bRunning)
			{
				break;
			}
			update();
			if (bRepaint)
			{
				// Cleared before painting, so a repaintScreen during painting asks for one more
				// frame.
				bRepaint = false;
				// Each frame is painted untranslated and unclipped, whatever the last one left.
				pScreen.getGraphics().getCanvas().setMatrix(null);
				pScreen.getGraphics().setClipRegion(0, 0, pScreen.getWidth(), pScreen.getHeight());
				paintScreen(pScreen);
				pScreen.repaint();
			}
			// Example: a 10 ms frame sleeps 23 ms; a 40 ms frame sleeps not at all, and time lost
			// is not made up.
			long lLeft = FRAME_TIME - (System.currentTimeMillis() - lStart);
			if (lLeft > 0)
			{
				pDevice.sleep(lLeft);
			}
		}
	}

	/**
	 * The hooks below do nothing unless a subclass overrides them.
	 */
	public void update()
	{
	}

	public void paintScreen(Screen pScreen)
	{
	}

	public void onEventFired(Event pEvent)
	{
	}

	public void onStart()
	{
	}

	public void onResume()
	{
	}

	public void onPause()
	{
	}

	public void onStop()
	{
	}
}
