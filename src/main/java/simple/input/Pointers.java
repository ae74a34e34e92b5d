/*
 * Holds no state; it serves only as the sender that marks Pointer events.
 */
package simple.input;

import simple.events.Event;

/**
 * The sender of Pointer events.
 */
public class Pointers
{
	public static boolean isEventSender(Event pEvent)
	{
		return pEvent.getSender() instanceof Pointers;
	}
}
