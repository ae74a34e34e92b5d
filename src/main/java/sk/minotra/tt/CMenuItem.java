/*
 * Plain data for one entry; its position and size come from the constructor and the display
 * offsets from the renderers.
 */
package sk.minotra.tt;

/**
 * One menu item: a caption and its area. iDspX and iDspY are display offsets set by the renderers
 * while the menu slides; getTop includes iDspY, getLeft is the resting x.
 */
public class CMenuItem
{
	public int iIndex;
	public int iPosX, iPosY;
	public int iDspX, iDspY;
	private String sCaption;
	private int iWidth, iHeight;

	public CMenuItem(String sCaption, int iX, int iY, int iW, int iH)
	{
		this.sCaption = sCaption;
		iPosX = iX;
		iPosY = iY;
		iWidth = iW;
		iHeight = iH;
	}

	public String getCaption()
	{
		return sCaption;
	}

	public int getLeft()
	{
		return iPosX;
	}

	public int getTop()
	{
		return iPosY + iDspY;
	}

	public int getWidth()
	{
		return iWidth;
	}

	public int getHeight()
	{
		return iHeight;
	}

	public boolean containsPoint(int iX, int iY)
	{
		// Uses the resting position only, ignoring both display offsets; with x 10 and width 100,
		// x 10 to 109 hit.
		return iX >= iPosX && iX < iPosX + iWidth && iY >= iPosY && iY < iPosY + iHeight;
	}
}
