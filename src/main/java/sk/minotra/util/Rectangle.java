/*
 * Plain mutable rectangle; the copy constructor and copyFrom copy the four values, so the copies
 * change independently.
 */
package sk.minotra.util;

/**
 * Axis-aligned rectangle; right and bottom edges are exclusive.
 */
public class Rectangle
{
	public int x, y, width, height;

	public Rectangle()
	{
	}

	public Rectangle(Rectangle rect)
	{
		copyFrom(rect);
	}

	public Rectangle(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void copyFrom(Rectangle rect)
	{
		x = rect.x;
		y = rect.y;
		width = rect.width;
		height = rect.height;
	}

	public boolean contains(int iX, int iY)
	{
		// With x 0 and width 10, x 0 to 9 is inside and 10 is not.
		return iX >= x && iX < x + width && iY >= y && iY < y + height;
	}
}
