/*
 * Application's constructor creates the one Device, which registers itself before building its
 * Screen, so getSingleton already returns it while the Screen is constructed.
 */
package simple.core;

import simple.input.Keys;
import simple.input.Pointers;
import simple.video.Screen;

/**
 * The device the application runs on: its screen and its input senders.
 */
public class Device
{
	private static Device pInstance = null;

	private final Screen pScreen;
	private final Keys pKeys = new Keys();
	private final Pointers pPointers = new Pointers();

	Device()
	{
		pInstance = this;
		pScreen = new Screen(this);
	}

	public static Device getSingleton()
	{
		return pInstance;
	}

	public Screen getScreen()
	{
		return pScreen;
	}

	public Keys getKeys()
	{
		return pKeys;
	}

	public Pointers getPointers()
	{
		return pPointers;
	}

	public void sleep(long lMillis)
	{
		try
		{
			Thread.sleep(lMillis);
		}
		catch (InterruptedException e)
		{
			// The flag is restored, so later sleeps on this thread return at once.
			Thread.currentThread().interrupt();
		}
	}
}
