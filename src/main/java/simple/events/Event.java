/*
 * Receivers tell the kind apart with Keys.isEventSender or Pointers.isEventSender and cast getData
 * to Key or Pointer to match.
 */
package simple.events;

/**
 * An input event: who sent it (Keys or Pointers) and what it carries (a Key or a Pointer).
 */
public class Event
{
	private final Object pSender;
	private final Object pData;

	public Event(Object pSender, Object pData)
	{
		this.pSender = pSender;
		this.pData = pData;
	}

	public Object getSender()
	{
		return pSender;
	}

	public Object getData()
	{
		return pData;
	}
}
