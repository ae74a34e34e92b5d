/*
 * Drawing stretches the Graphics bitmap over the whole view without keeping its aspect ratio, and
 * touches are scaled back by the same ratios before being queued with Pointers as sender.
 */
package inlogic.android.lcdui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import simple.core.Application;
import simple.events.Event;
import simple.input.Pointer;
import simple.video.Graphics;

/**
 * Shows the screen bitmap scaled to the whole view, and turns touches into Pointer events in
 * screen coordinates.
 */
public class CanvasSurfaceView extends View
{
	private final Graphics pGraphics;
	private final Paint pPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Rect pDstRect = new Rect();

	public CanvasSurfaceView(Activity pActivity, Graphics pGraphics)
	{
		super(pActivity);
		this.pGraphics = pGraphics;
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	/**
	 * Asks for the view to be drawn again with the current screen bitmap.
	 */
	public void repaint()
	{
		// postInvalidate can be called from the game loop thread, not only the UI thread.
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas pCanvas)
	{
		pDstRect.set(0, 0, getWidth(), getHeight());
		pCanvas.drawBitmap(pGraphics.getBitmap(), null, pDstRect, pPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent)
	{
		Pointer pPointer = new Pointer();
		switch (pEvent.getActionMasked())
		{
		case MotionEvent.ACTION_DOWN:
			pPointer.iAction = Pointer.ACTION_PRESSED;
			break;
		case MotionEvent.ACTION_UP:
			pPointer.iAction = Pointer.ACTION_RELEASED;
			break;
		case MotionEvent.ACTION_MOVE:
			pPointer.iAction = Pointer.ACTION_DRAGGED;
			break;
		// Other actions, such as cancel or a second finger, are not consumed.
		default:
			return false;
		}
		Bitmap pBitmap = pGraphics.getBitmap();
		// Before layout the view size is 0; the bitmap size is used instead, giving scale 1 and no
		// division by zero.
		int iViewW = getWidth() > 0 ? getWidth() : pBitmap.getWidth();
		int iViewH = getHeight() > 0 ? getHeight() : pBitmap.getHeight();
		// Example: bitmap 480 wide, view 960 wide, touch at x 300 gives 150.
		pPointer.iPositionX = (int) (pEvent.getX() * pBitmap.getWidth() / iViewW);
		pPointer.iPositionY = (int) (pEvent.getY() * pBitmap.getHeight() / iViewH);
		Application pApp = Application.getSingleton();
		pApp.fireEvent(new Event(pApp.getDevice().getPointers(), pPointer));
		return true;
	}
}
