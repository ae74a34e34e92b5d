/*
 * Drives a slide offset for opening or closing a menu, kept in static state shared by all callers.
 * openMenu or closeMenu sets the direction, the start offset and the listener. Each later update
 * call then moves iStateOffsetActual by 4 until it reaches its end, reports completion to the
 * listener and returns to idle.
 */
package sk.minotra.tt;

public class MenuAnimation {

	public static final int MSTATE_IDLE = 0;
	public static final int MSTATE_OPENING = 1;
	public static final int MSTATE_CLOSING = 2;

	public static int iState = MSTATE_IDLE;
	public static int iStateOffsetActual;
	public static int iStateOffsetDest;

	static final int iStateOffsetInc = 4;
	static final int iStateOffsetMax = 40; 
	
	private static IMenuAnimationListener pMenuAnimationListener = null;

	public static void openMenu(IMenuAnimationListener pLis) {
		iState = MSTATE_OPENING;
		iStateOffsetActual = 0;
		iStateOffsetDest = iStateOffsetMax;
		pMenuAnimationListener = pLis;
	}

	public static void closeMenu(IMenuAnimationListener pLis) {
		iState = MSTATE_CLOSING;
		iStateOffsetActual = iStateOffsetMax;
		iStateOffsetDest = iStateOffsetMax;
		pMenuAnimationListener = pLis;
	}

	/**
	 * With step 4 and limit 40, opening takes ten calls (4, 8, ... 40) and closing takes ten (36
	 * down to 0). When Resources.animationRun is false, the first call finishes at once. A
	 * listener must have been given to the last open or close call before update runs in a
	 * non-idle state.
	 */
	public static void update() {
		if (iState != MSTATE_IDLE) {
			if (iState == MSTATE_OPENING) {
				if (Resources.animationRun) {
					iStateOffsetActual += iStateOffsetInc;
					if (iStateOffsetActual >= iStateOffsetDest) {
						iState = MSTATE_IDLE;
						iStateOffsetActual = 0;
						pMenuAnimationListener.onMenuOpened();
					}
				} else {
					iState = MSTATE_IDLE;
					iStateOffsetActual = 0;
					pMenuAnimationListener.onMenuOpened();
				}
			} else {
				iStateOffsetActual -= iStateOffsetInc;
				if (Resources.animationRun) {
					if (iStateOffsetActual <= 0) {
						iState = MSTATE_IDLE;
						iStateOffsetActual = 0;
						pMenuAnimationListener.onMenuClosed();
					}
				} else {
					iState = MSTATE_IDLE;
					iStateOffsetActual = 0;
					pMenuAnimationListener.onMenuClosed();
				}
			}
		}
	}
}
