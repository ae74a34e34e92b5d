/*
 * Built by CanvasSurfaceView.onTouchEvent with its coordinates already scaled from view pixels to
 * the screen bitmap.
 */
package simple.input;

/**
 * A touch in screen coordinates. iAction is 2 pressed, 3 released, 4 dragged.
 */
public class Pointer
{
	public static final int ACTION_PRESSED = 2;
	public static final int ACTION_RELEASED = 3;
	public static final int ACTION_DRAGGED = 4;

	public int iAction;
	public int iPositionX;
	public int iPositionY;
}
