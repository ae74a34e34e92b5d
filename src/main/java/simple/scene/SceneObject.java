/*
 * Subclasses supply size and the drawing at a given point; the one-argument paint draws at the
 * stored position unchanged, so any use of the reference pixel lies with subclasses.
 */
package simple.scene;

import simple.video.Graphics;

/**
 * Something drawn at a position. The reference pixel is the point of the object that its position
 * refers to.
 */
public abstract class SceneObject
{
	public int iPositionX, iPositionY;
	public int iReferencePixelX, iReferencePixelY;
	protected boolean bVisible = true;

	public void setPosition(int x, int y)
	{
		iPositionX = x;
		iPositionY = y;
	}

	public boolean isVisible()
	{
		return bVisible;
	}

	public abstract int getWidth();

	public abstract int getHeight();

	public abstract void paint(Graphics g, int x, int y);

	public void paint(Graphics g)
	{
		paint(g, iPositionX, iPositionY);
	}
}
