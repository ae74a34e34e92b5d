/*
 * Key values and game actions share one set, so a character and a game action with the same number
 * are one entry.
 */
package simple.input;

import java.util.HashSet;

import simple.events.Event;

/**
 * The sender of Key events; remembers which keys are held, by value and by game action.
 */
public class Keys
{
	public static final int KEY_FNLEFT = -6;
	public static final int KEY_FNRIGHT = -7;

	private final HashSet<Integer> setPressed = new HashSet<Integer>();

	public static boolean isEventSender(Event pEvent)
	{
		return pEvent.getSender() instanceof Keys;
	}

	public synchronized boolean isKeyPressed(int iKey)
	{
		return setPressed.contains(iKey);
	}

	public synchronized void onKey(Key pKey)
	{
		if (pKey.iAction == Key.ACTION_PRESSED)
		{
			setPressed.add(pKey.iValue);
			setPressed.add(pKey.iGameAction);
		}
		else
		{
			setPressed.remove(pKey.iValue);
			setPressed.remove(pKey.iGameAction);
		}
		// Keys without a game action add 0; removing it keeps isKeyPressed(0) false.
		setPressed.remove(0);
	}
}
