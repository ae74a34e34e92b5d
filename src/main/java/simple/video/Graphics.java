package simple.video;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

/**
 * Class for drawing on Image or Screen objects.
 */

public class Graphics
{
	/**
	 * Exactly one of these is set, depending on which constructor ran.
	 */
	Screen pScreen;
	Image pImage;
	
	private int iSavedClipRegionX;
	private int iSavedClipRegionY;
	private int iSavedClipRegionWidth;
	private int iSavedClipRegionHeight;

	private Bitmap pBitmap;
	private Canvas pCanvas;
	private Paint  pPaint;
	private Rect   pClipRect;
	private RectF pRectF;
	private ColorFilter pFilter;
	private boolean bColorBlending = false;

	/**
	 * Gets bitmap of this Graphics object.
	 */
	public Bitmap getBitmap()
	{
		return pBitmap;
	}
	
	/**
	 * Gets canvas of this Graphics object.
	 */
	public Canvas getCanvas()
	{
		return pCanvas;
	}
	
	/**
	 * Constructor for Image objects.
	 */
	public Graphics(Image image)
	{
		pScreen = null;
		pImage = image;
		pBitmap = image.pBitmap;
		// The canvas draws straight into the target's bitmap, so drawing changes that Image or
		// Screen directly.
		pCanvas = new Canvas(pBitmap);
        pPaint = new Paint();
        pClipRect = new Rect();
        pRectF = new RectF();
        
        // Saves the canvas state before any clip is applied.
        pCanvas.save();
        setClipRegion(0, 0, image.getWidth(), image.getHeight());
		// Starts with opaque white, because setColor forces the alpha byte to 0xFF.
		setColor(0x00FFFFFF);
	}
	
	/**
	 * Constructor for Screen objects.
	 */
	public Graphics(Screen screen)
	{
		pScreen = screen;
		pImage = null;
		pBitmap = screen.pBitmap;
		pCanvas = new Canvas(pBitmap);
        pPaint = new Paint();
        pClipRect = new Rect();
        pRectF = new RectF();
        
        pCanvas.save();
        setClipRegion(0, 0, pBitmap.getWidth(), pBitmap.getHeight());
		setColor(0x00FFFFFF);
	}

	@Override
	protected void finalize() throws Throwable
	{
	}

	/**
	 * Gets width of this Graphics object.
	 */
	public int getWidth()
	{
		return pCanvas.getWidth();
	}

	/**
	 * Gets height of this Graphics object.
	 */
	public int getHeight()
	{
		return pCanvas.getHeight();
	}

	/**
	 * Set clip region.
	 */
	public void setClipRegion(int x, int y, int width, int height)
	{
		// Negative sizes are treated as empty
		width = (width < 0) ? 0 : width;
		// Region.Op.REPLACE discards the previous clip entirely. clipRegion instead intersects
		// with it and does not clamp negative sizes.
		height = (height < 0) ? 0 : height;

		pClipRect.left = x;
		pClipRect.top = y;
		pClipRect.right = x + width;
		pClipRect.bottom = y + height;

		pCanvas.clipRect(pClipRect, Region.Op.REPLACE);
	}
	
	/**
	 * Intersects the current clip region with the specified rectangle.
	 */
	public void clipRegion(int x,int y, int width, int height)
	{
		pClipRect.left = x;
		pClipRect.top = y;
		pClipRect.right = x + width;
		pClipRect.bottom = y + height;

		pCanvas.clipRect(pClipRect, Region.Op.INTERSECT);
	}

	/**
	 * Gets x of the clip region. 
	 */
	public int getClipRegionX()
	{
		return pCanvas.getClipBounds().left;
	}

	/**
	 * Gets y of the clip region. 
	 */
	public int getClipRegionY()
	{
		return pCanvas.getClipBounds().top;
	}

	/**
	 * Gets width of the clip region. 
	 */
	public int getClipRegionWidth()
	{
		return pCanvas.getClipBounds().width();
	}

	/**
	 * Gets height of the clip region. 
	 */
	public int getClipRegionHeight()
	{
		return pCanvas.getClipBounds().height();
	}

	/**
	 * Saves the clip region.
	 */
	public void saveClipRegion()
	{
		// Only the bounding rectangle is kept, in a single slot, so a second save overwrites the
		// first.
		iSavedClipRegionX = getClipRegionX();
		iSavedClipRegionY = getClipRegionY();
		iSavedClipRegionWidth = getClipRegionWidth();
		iSavedClipRegionHeight = getClipRegionHeight();
	}

	/**
	 * Restores the clip region that was saved before. 
	 */
	public void restoreClipRegion()
	{
		setClipRegion(iSavedClipRegionX,
		              iSavedClipRegionY,
					  iSavedClipRegionWidth,
					  iSavedClipRegionHeight);
	}

	/**
	 * Sets the current color for drawing operations from an RGB value.
	 * The resulting color is always opaque.
	 */
	public void setColor(int rgb)
	{
		// Any alpha in the top byte of rgb is discarded. An alpha set earlier with setAlpha is
		// reset to 255, so setAlpha must be called after setColor.
		pPaint.setColor(0xFF000000 | rgb);
		if(bColorBlending)
		{
			pFilter = new LightingColorFilter(rgb, 0x00000000);
			pPaint.setColorFilter(pFilter);
		}
	}
	
	/**
	 * Gets RGB value of the current color.
	 */
	public int getColor()
	{
		return (pPaint.getColor() & 0x00FFFFFF);
	}
	
	/**
	 * Gets the red channel of the current color, left in its RGB position.
	 */
	public int getColorRed()
	{
		// The value is not shifted down, so red 0x12 comes back as 0x120000.
		return (pPaint.getColor() & 0x00FF0000);
	}
	
	/**
	 * Gets the green channel of the current color, left in its RGB position.
	 */
	public int getColorGreen()
	{
		return (pPaint.getColor() & 0x0000FF00);
	}
	
	/**
	 * Gets the blue channel of the current color.
	 */
	public int getColorBlue()
	{
		return (pPaint.getColor() & 0x000000FF);
	}

	/**
	 * Sets the current color for drawing operations by using r,g,b channels.
	 */
	public void setColor(int red, int green, int blue)
	{
		// Channels are not masked, so each should be 0 to 255. A green of 0x100 would spill into
		// red.
		setColor((red << 16) | (green << 8) | blue);
		if(bColorBlending)
		{
			pFilter = new LightingColorFilter(getColor(), 0x00000000);
			pPaint.setColorFilter(pFilter);
		}
	}
	
	/**
	 * Specifies color transparency paramater.
	 */
	public void setAlpha(int alpha)
	{
		pPaint.setAlpha(alpha);
	}
	
	/**
	 * Gets transparent paramater.
	 */
	public int getAlpha()
	{
		return pPaint.getAlpha();
	}

	/**
	 * Drawing arc outlines is not supported; does nothing.
	 */
	public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle)
	{
	}

	/**
	 * Draws the specified line value using the current color.
	 */
	public void drawLine(int x1, int y1, int x2, int y2)
	{
		pCanvas.drawLine(x1, y1, x2, y2, pPaint);
	}

	/**
	 * Fills a triangle.
	 */
	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3)
	{
		// FILL stays set on pPaint afterwards. The outline methods copy the paint instead, so
		// fillRect keeps filling.
		pPaint.setStyle(Paint.Style.FILL);
		Path trianglePath = new Path();
		
		trianglePath.moveTo(x1, y1);
		trianglePath.lineTo(x2, y2);
		trianglePath.lineTo(x3, y3);
		trianglePath.lineTo(x1, y1);
		
		pCanvas.drawPath(trianglePath, pPaint);
	}
    
	/**
	 * Fills the specified rectangle.
	 */
	public void fillRect(int x, int y, int width, int height)
	{
		pCanvas.drawRect(x, y, x + width, y + height, pPaint);
	}
	
	/**
	 * Draws the border of the specified rectangle.
	 */
	public void drawRect(int x, int y, int width, int height)
	{
		Paint outlinePaint = new Paint(pPaint);
		outlinePaint.setStyle(Paint.Style.STROKE);
		pCanvas.drawRect(x, y, x + width, y + height, outlinePaint);
	}
	
	
    /**
     * Draw the border of the polygon using the array of points.
     */
	public void drawPoly(int[] xPoints, int[] yPoints)
	{
		Paint outlinePaint = new Paint(pPaint);
		outlinePaint.setStyle(Paint.Style.STROKE);
		Path polygonPath = new Path();
		
		// Needs at least one point, and yPoints must be at least as long as xPoints. The path is
		// not closed, so the edge back to the first point is drawn only when the arrays repeat
		// that point.
		polygonPath.moveTo(xPoints[0],yPoints[0]);
		int polygonLength = xPoints.length;
		for(int i = 1; i < polygonLength; i++)
		{
			polygonPath.lineTo(xPoints[i], yPoints[i]);
		}
		pCanvas.drawPath(polygonPath, outlinePaint);
	}
	
	
	/**
	 * Fills the specified arc covering the rectangle.
	 */
	public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle)
	{
		pPaint.setStyle(Paint.Style.FILL);
		// Right and bottom are inclusive here, so x 0 with width 10 spans 0 to 9. Angles are in
		// degrees, measured clockwise from the positive x axis as Android does.
		pRectF.set(x, y, x + width -1, y + height -1);
		Path arcPath = new Path();
		
		arcPath.addArc(pRectF, startAngle, arcAngle);
		pCanvas.drawPath(arcPath, pPaint);
	}
	
	
	/**
	 * Fills the polygon drawn using the specified points arrays.
	 */
	public void fillPoly(int[] xPoints, int[] yPoints)
	{
		pPaint.setStyle(Paint.Style.FILL);
		Path polygonPath = new Path();
		
		polygonPath.moveTo(xPoints[0],yPoints[0]);
		int polygonLength = xPoints.length;
		for(int i = 1; i < polygonLength; i++)
		{
			polygonPath.lineTo(xPoints[i], yPoints[i]);
		}
		pCanvas.drawPath(polygonPath, pPaint);
	}

	void drawBitmap(Bitmap bitmap, Rect src, Rect dst)
	{
		// Region draws go through pPaint, so its alpha and color filter apply to them.
		pCanvas.drawBitmap(bitmap, src, dst, pPaint);
	}
};
