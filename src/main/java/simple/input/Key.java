/*
 * Filled by InlogicSimpleActivity.fireKey; action values 1 and 2 overlap Pointer's numbering, so
 * an action is read together with its sender.
 */
package simple.input;

/**
 * A key press or release. iValue is the key's character, or its Android key code where it has
 * none (Back is 4). iGameAction is 1 up, 6 down, 2 left, 5 right, 8 fire, else 0.
 */
public class Key
{
	public static final int ACTION_PRESSED = 1;
	public static final int ACTION_RELEASED = 2;

	public int iAction;
	public int iValue;
	public int iGameAction;
}
