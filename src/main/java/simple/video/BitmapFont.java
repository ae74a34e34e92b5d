/*
 * Glyph positions are worked out once in the constructor; each lookup is a linear scan of the char
 * table. Measuring and drawing advance by the same amounts, so a measured width matches the drawn
 * one, trailing gap included.
 */
package simple.video;

/**
 * A font cut from one image: the glyphs stand side by side in one row, in the order of the char
 * table, each as wide as its entry in the parallel width table. Each character advances by its
 * width plus the gap; characters not in the table are skipped.
 */
public class BitmapFont
{
	private final Image pImage;
	private final short[] aChars;
	private final byte[] aWidths;
	private final int[] aOffsets;
	private final int iGap;

	public BitmapFont(Image pImage, short[] aChars, byte[] aWidths, int iGap)
	{
		this.pImage = pImage;
		this.aChars = aChars;
		this.aWidths = aWidths;
		this.iGap = iGap;
		// Prefix sums of widths: widths 5, 3, 4 give offsets 0, 5, 8.
		aOffsets = new int[aChars.length];
		for (int i = 1; i < aChars.length; i++)
		{
			aOffsets[i] = aOffsets[i - 1] + aWidths[i - 1];
		}
	}

	private int indexOf(char c)
	{
		for (int i = 0; i < aChars.length; i++)
		{
			if (aChars[i] == c)
			{
				return i;
			}
		}
		return -1;
	}

	public int getHeight()
	{
		return pImage.getHeight();
	}

	public int getCharsWidth(char[] acText, int iOffset, int iLength)
	{
		int iWidth = 0;
		for (int i = iOffset; i < iOffset + iLength; i++)
		{
			int iIndex = indexOf(acText[i]);
			if (iIndex >= 0)
			{
				// Example: widths 5 and 3 with gap 1 measure 10 for two characters.
				iWidth += aWidths[iIndex] + iGap;
			}
		}
		return iWidth;
	}

	public int getTextWidth(String sText)
	{
		return getCharsWidth(sText.toCharArray(), 0, sText.length());
	}

	public void drawTextAtPos(Graphics g, int x, int y, String sText)
	{
		for (int i = 0; i < sText.length(); i++)
		{
			int iIndex = indexOf(sText.charAt(i));
			if (iIndex >= 0)
			{
				pImage.drawRegionAtPoint(g, x, y, aOffsets[iIndex], 0, aWidths[iIndex], getHeight());
				// Same advance as getCharsWidth; skipped characters do not move x.
				x += aWidths[iIndex] + iGap;
			}
		}
	}
}
