package simple.video;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import inlogic.android.app.InlogicSimpleActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * Image manipulation class.
 *
 */
public class Image
{
	/**
	 * Used to associate image names with images.
	 */
	private static Hashtable mapImageCache = new Hashtable();

	Bitmap 
		pBitmap;
	
	private Graphics 
		pGraphics;
	
	/**
	 * True if image has been created from a resource.
	 */
	private boolean 
		bImageLoaded;
	
	/**
	 * True if this image is actually a part of another image.
	 */
	private boolean 
		bSubImage;
	
	/**
	 * Name of resource used for creating this image.
	 */
	private String strResourceName;
	
	/**
	 * Coordinates of this image (if it's a part of another image).
	 */
	private int 
		iLeft, 
		iTop, 
		iWidth, 
		iHeight;
	
	/**
	 * Array of RGB values. 
	 */
	private int[] 
		pRgbData = null;
	
	/**
	 * True means that values in pRgbData array have changed.
	 * 
	 * These changes will be applied to pBitmap before any drawing operation.
	 */
	private boolean bUpdatePixels = false;
	
	private static BitmapFactory.Options pBitmapFactoryOptions;
	
	/**
	 * These scratch objects are shared by all images, so drawing must happen on one thread at a
	 * time.
	 */
	private static final Rect pSrcRect = new Rect();
	private static final Rect pDstRect = new Rect();  
	private static final Matrix pTransformMatrix = new Matrix();
    
	
	/**
	 * Runs on first use of Image, so DEFAULT_ACTIVITY must already be set by then.
	 */
	static
	{                                        		                                        		
		DisplayMetrics pDisplayMetrics = new DisplayMetrics();
        InlogicSimpleActivity.DEFAULT_ACTIVITY.getWindowManager().getDefaultDisplay().getMetrics(pDisplayMetrics);
        
        pBitmapFactoryOptions = new BitmapFactory.Options();
        // Decoding uses the display's density as the source density.
        pBitmapFactoryOptions.inDensity = pDisplayMetrics.densityDpi;
        pBitmapFactoryOptions.inDither = false;
        // 4 bits per channel use half the memory of ARGB_8888, at the cost of coarser colors.
        // Blank images use this config too. setImageConfig changes it only for images created
        // afterwards.
        pBitmapFactoryOptions.inPreferredConfig = Bitmap.Config.ARGB_4444;
    }

	/**
	 * Creates an initially blank image of the specified width and height.
	 */
	public Image(int width, int height)
	{
		pBitmap = Bitmap.createBitmap(width, height, pBitmapFactoryOptions.inPreferredConfig);
		pGraphics = null;
		bSubImage = false;
		iLeft = 0;
		iTop = 0;
		iWidth = width;
		iHeight = height;
	}

	/**
	 * Creates an image from the <code>Bitmap</code> object.
	 */
	protected Image(Bitmap bitmap)
	{
		pBitmap = bitmap;
		iWidth = bitmap.getWidth();
		iHeight = bitmap.getHeight();
	}

	/**
	 * Creates an image by loading data from the specified resource name
	 * (e.g."/data/Image.png")
	 */
	public Image(String resourceName)
	{
		try
		{
			strResourceName = resourceName;
			// Assets are opened by relative path, so "/data/Image.png" becomes "data/Image.png".
			// strResourceName keeps the original form.
			if (resourceName.startsWith("/"))
			{
				// Remove '/' symbol at the beginning of the string to load the resource correctly.
				resourceName = resourceName.substring(1);
			}
			AssetManager assetManager = InlogicSimpleActivity.DEFAULT_ACTIVITY.getAssets();
			InputStream is = assetManager.open(resourceName);
		    // If the data cannot be decoded, decodeStream returns null and createImage throws
		    // NullPointerException, which is not caught here.
		    try
		    {
		    	createImage(is);
		    }
		    finally
		    {
		    	is.close();
		    }
		    bImageLoaded = true;
		}
		catch (IOException ioe)
		{
			// A missing asset leaves pBitmap null and the size at 0. createCachedImage does not
			// cache this object, so a later call tries the load again.
			bImageLoaded = false;
			System.out.println( "simple.video.Image(\""+resourceName+"\") exception : "+ioe.getMessage());
		}
	}
	
	/**
	 * Creates a new Image object that shares memory with another Image object.
	 */
	public Image(Image sourceImage, int x, int y, int width, int height)
	{
		// Using object that shares memory means using the same bitmap.
		pBitmap = sourceImage.pBitmap;
		pGraphics = null;
		strResourceName = sourceImage.strResourceName;
		// The bitmap is shared, so pixel edits and drawing on either image show in the other.
		// bImageLoaded stays false even if the source was loaded.
		bSubImage = true;
		iLeft = x;
		iTop = y;
		iWidth = width;
		iHeight = height;
	}
	
	/**
	 * Sets bitmap configuration used for images created afterwards.
	 */
	public static void setImageConfig(Bitmap.Config config)
	{
		pBitmapFactoryOptions.inPreferredConfig = config;
	}
	
	
	/**
	 * Creates Bitmap image stream and gets parameters.
	 */
	private void createImage(InputStream is)
	{
		pBitmap = BitmapFactory.decodeStream(is, null, pBitmapFactoryOptions);
		iWidth = pBitmap.getWidth();
		iHeight = pBitmap.getHeight();
	}

	/**
	 * Creates an image by loading data from the specified resource name or returns
	 *	the image from the cache.
	 */
	public static Image createCachedImage(String resourceNameToCache)
	{
		// Keyed by the exact string, so "/a.png" and "a.png" are separate entries. Entries are
		// never removed from the cache, and an image that failed to load is not cached.
		Image retVal = getCachedImage(resourceNameToCache);
		if(retVal == null)
		{
			retVal = new Image(resourceNameToCache);
			if(retVal.bImageLoaded)
				mapImageCache.put(resourceNameToCache, retVal);
		}
		
		return retVal;
	}
	
	/**
	 * Creates a part of the specified image and caches it under the given name,
	 * or returns the image already cached under that name.
	 * 
	 * @param resourceNameToCache name of image
	 * @param sourceImage parent image
	 * @return returns an image from the cache 
	 */
	public static Image createCachedImage(String resourceNameToCache, Image sourceImage, int x, int y, int width, int height)
	{
		// If the name is already cached, the region arguments are ignored and the cached image is
		// returned, whatever region it covers.
		Image retVal = getCachedImage(resourceNameToCache);
		if(retVal == null)
		{
			retVal = new Image(sourceImage, x, y, width, height);
			mapImageCache.put(resourceNameToCache, retVal);
		}
		
		return retVal;
	}
    
	/**
	 * Gets an image from the cache or <code>null</code> if image with this
	 * name does not exist in cache.
	 * 
	 * @param resourceNameFromCache name of image
	 * @return an image from the cache or <code>null</code> if image with this
	 * name does not exist in cache
	 */
	public static Image getCachedImage(String resourceNameFromCache)
	{
		return (Image)mapImageCache.get(resourceNameFromCache);
	}

	@Override
	protected void finalize() throws Throwable
	{
		pBitmap = null;
		pRgbData = null;
	}

	/**
	 * Gets <code>Graphics</code> object associated with this image.
	 */
	public Graphics getGraphics()
	{
		// Created on the first call and reused afterwards.
		if (pGraphics == null)
		{
			pGraphics = new Graphics(this);
		}
		return pGraphics;
	}

	/**
	 * Checks if the image has been loaded from resource.
	 * 
	 * @return TRUE if image has been loaded
	 */
	public boolean isLoaded()
	{
		return bImageLoaded;
	}

	/**
	 * Gets the name of the resource used for loading this image, or <code>null</code>
	 *	if image was not loaded from a resource.
	 */
	public String getResourceName()
	{
		return strResourceName;
	}

	/**
	 * Gets width of this image.
	 */
	public int getWidth()
	{
		return iWidth;
	}

	/**
	 * Gets height of this image.
	 */
	public int getHeight()
	{
		return iHeight;
	}
	
	/**
	 * Gets the pixel data from loaded bitmap.
	 */
	private void getPixelsData()
	{
		if(pRgbData == null)
		{
			// The pixels are copied once and then reused, so later drawing onto the bitmap is not
			// seen here until releasePixelsData. The array holds one spare row, so a 10x4 bitmap
			// gets 50 ints.
			pRgbData = new int[pBitmap.getWidth()*(pBitmap.getHeight()+1)];
			pBitmap.getPixels(pRgbData, 0, pBitmap.getWidth(), 0, 0, pBitmap.getWidth(), pBitmap.getHeight());
		}
	}
	/**
	 * Gets pixel's color in ARGB format (0xAARRGGBB). 
	 * 
	 * @param x pixel's coordinates
	 * @param y pixel's coordinates
	 * @return returns RGB color of the pixel at position (x, y) in the image
	 */
	public int getPixelColor(int x, int y)
	{
		getPixelsData();
		// Coordinates are in the full bitmap, not offset by iLeft and iTop. The row stride is the
		// bitmap width, so on a 10-wide bitmap (3, 2) is index 23. An x beyond the width reads
		// into the next row.
		return pRgbData[x + (pBitmap.getWidth()*y)];
	}
	
	/**
	 * Sets pixel's color in ARGB format (0xAARRGGBB). 
	 * 
	 * NOTE: it only changes pRgbData parametr. The changes are applied to
	 * pBitmap before the next drawing operation or in releasePixelsData().
	 * 
	 * @param x pixel's coordinates
	 * @param y pixel's coordinates
	 * @param rgb RGB color of the pixel, including transparent parametr
	 */
	public void setPixelColor(int x, int y, int rgb)
	{
		getPixelsData();
		pRgbData[(x)+(pBitmap.getWidth()*y)] = rgb;
		bUpdatePixels = true;
	}
	
	/**
	 * Write pRgbData to the real bitmap if values of pRgbData have changed.
	 */
	private void updatePixelsData()
	{
		if(bUpdatePixels)
		{
			int width = pBitmap.getWidth();
			int height = pBitmap.getHeight();
			
			// Writes back the whole bitmap, so anything drawn on it through Graphics since the
			// copy is overwritten.
			pBitmap.setPixels(pRgbData, 0, width, 0, 0, width, height);
			bUpdatePixels = false;
		}
	}
	
	/**
	 * Set reference of pRgbDat array variable as null and call 
	 * Garbage Collection service to free the memory reserved.
	 */
	public void releasePixelsData()
	{
		// Flushes pending edits before dropping the array, or they would be lost.
		updatePixelsData();
		pRgbData = null;
		System.gc();
	}
    
    public void drawAtPoint(Graphics g,
                            int screenPositionX,
                            int screenPositionY,
                            int referencePixelX,
                            int referencePixelY,
                            boolean withHFlip,
                            boolean withVFlip)
    {
        drawRegionAtPoint(g,
                          screenPositionX,
                          screenPositionY,
                          iLeft,
                          iTop,
                          iWidth,
                          iHeight,
                          referencePixelX,
                          referencePixelY,
                          withHFlip,
                          withVFlip);
    }
    
    public void drawAtPoint(Graphics g, int screenPositionX, int screenPositionY)
    {
        drawRegionAtPoint(g,
                          screenPositionX,
                          screenPositionY,
                          iLeft,
                          iTop,
                          iWidth,
                          iHeight);
    }
    
	public void drawRegionAtPoint(Graphics g,
                                  int screenPositionX,
                                  int screenPositionY,
                                  int regionPositionX,
                                  int regionPositionY,
                                  int regionWidth,
                                  int regionHeight,
                                  int referencePixelX,
                                  int referencePixelY,
                                  boolean withHFlip,
                                  boolean withVFlip)
	{
		// Pending setPixelColor edits must reach the bitmap before it is drawn.
		updatePixelsData();
		// The whole-bitmap path draws with a null paint, so the alpha and color filter of g do not
		// apply to it. A sub-image shares a larger bitmap, so its size is not the bitmap's.
		boolean wholeBitmap = (regionPositionX == 0) &&
							  (regionPositionY == 0) &&
							  (regionWidth == pBitmap.getWidth()) &&
							  (regionHeight == pBitmap.getHeight());
		boolean needTransform = withVFlip || withHFlip;
		
		if(withVFlip)
		{
			// Mirrors about the region's bottom edge. With screenPositionY 50 and height 20, local
			// y 0 maps to 70 and y 20 maps to 50. The translation now carries the position, so the
			// coordinates are zeroed.
			pTransformMatrix.setTranslate(screenPositionX, screenPositionY + regionHeight);
			pTransformMatrix.preScale(1.0f, -1.0f);
			screenPositionX = screenPositionY = 0;
		}
		
		if(withHFlip)
		{
			// After a vertical flip the matrix already holds the position (now zeroed), so the
			// horizontal mirror is added to it rather than replacing it.
			if(!withVFlip)
				pTransformMatrix.reset();
			pTransformMatrix.preTranslate(screenPositionX + regionWidth, screenPositionY);
			pTransformMatrix.preScale(-1.0f, 1.0f);
			screenPositionX = screenPositionY = 0;
		}
		
		if (needTransform)
		{
			g.getCanvas().save();					
			// concat keeps any transform already on the canvas, such as a translation. The save
			// above and the restore below take the flip off again.
			g.getCanvas().concat(pTransformMatrix);
		}				
		if (wholeBitmap)
		{
			g.getCanvas().drawBitmap(pBitmap, screenPositionX, screenPositionY, null);
		}
		else
		{	                				
			// Rect right and bottom are exclusive, so a region at x 32 with width 32 covers 32 to
			// 63.
			pSrcRect.left = regionPositionX;
			pSrcRect.top = regionPositionY;
			pSrcRect.right = regionPositionX + regionWidth;
			pSrcRect.bottom = regionPositionY + regionHeight;
			pDstRect.left = screenPositionX;
			pDstRect.top = screenPositionY;
			pDstRect.right = screenPositionX + regionWidth;
			pDstRect.bottom = screenPositionY + regionHeight;
			
			g.drawBitmap(pBitmap, pSrcRect, pDstRect);
		}
		if (needTransform)
		{
			g.getCanvas().restore();
		}
	}

    public void drawRegionAtPoint(Graphics g,
            int screenPositionX,
            int screenPositionY,
            int regionPositionX,
            int regionPositionY,
            int regionWidth,
            int regionHeight)
	{
		updatePixelsData();
		boolean wholeBitmap = (regionPositionX == 0) &&
			  (regionPositionY == 0) &&
			  (regionWidth == pBitmap.getWidth()) &&
			  (regionHeight == pBitmap.getHeight());

		if (wholeBitmap)
		{
			g.getCanvas().drawBitmap(pBitmap, screenPositionX, screenPositionY, null); 
		}
		else
		{	                				
			pSrcRect.left = regionPositionX;
			pSrcRect.top = regionPositionY;
			pSrcRect.right = regionPositionX + regionWidth;
			pSrcRect.bottom = regionPositionY + regionHeight;
			pDstRect.left = screenPositionX;
			pDstRect.top = screenPositionY;
			pDstRect.right = screenPositionX + regionWidth;
			pDstRect.bottom = screenPositionY + regionHeight;
			
			g.drawBitmap(pBitmap, pSrcRect, pDstRect);
		}
	}
	
	
	
    public void drawScaledAtPoint(Graphics g, 
    							  int screenPositionX, 
    							  int screenPositionY, 
                                  int imageWidth, 
    							  int imageHeight)
    {
        drawScaledAtPoint(g,
                          screenPositionX,
                          screenPositionY,
                          0,
                          0,
                          imageWidth,
                          imageHeight,
                          false,
                          false);
    }
    
    /**
     * Scaled drawing is not implemented; does nothing.
     */
    public void drawScaledAtPoint(Graphics g,
                                  int screenPositionX,
                                  int screenPositionY,
                                  int referencePixelX,
                                  int referencePixelY,
                                  int zoomRatioX,
                                  int zoomRatioY,
                                  boolean withHFlip,
                                  boolean withVFlip)
    {
    }
    
	
	
	
	public void drawScaledRegionAtPoint(Graphics g, 
			  int screenPositionX, 
			  int screenPositionY, 
			  int regionPositionX,
			  int regionPositionY, 
			  int regionWidth, 
			  int regionHeight, 
			  int decScaleFactorX,
			  int decScaleFactorY)
	{
		 drawScaledRegionAtPoint(g,
		                        screenPositionX,
		                        screenPositionY,
		                        regionPositionX,
		                        regionPositionY,
		                        regionWidth,
		                        regionHeight,
		                        0,
		                        0,
		                        decScaleFactorX,
		                        decScaleFactorY,
		                        false,
		                        false);
	}
    
    /**
     * Computes the scaled geometry of a region; nothing is drawn.
     */
    public void drawScaledRegionAtPoint(Graphics g,
                                        int screenPositionX,
                                        int screenPositionY,
                                        int regionPositionX,
                                        int regionPositionY,
                                        int regionWidth,
                                        int regionHeight,
                                        int referencePixelX,
                                        int referencePixelY,
                                        int zoomRatioX,
                                        int zoomRatioY,
                                        boolean withHFlip,
                                        boolean withVFlip)
    {
        // Gives the number of whole frames across the image. A region width of zero throws
        // ArithmeticException.
        int scaledImageFrameXCount = iWidth / regionWidth;
        int scaledImageFrameYCount = iHeight / regionHeight;
                
        // Adjusts the zoom so the scaled frames fit the frames that tile the image. With width
        // 100, region 30 and zoom 1500: 30*1500/1000 = 45, times 3 frames = 135, times 1000/100 =
        // 1350. Every division truncates.
        int decAdjScaleFactorX = (regionWidth * zoomRatioX / 1000 * scaledImageFrameXCount * 1000 / iWidth);
        int decAdjScaleFactorY = (regionHeight * zoomRatioY / 1000 * scaledImageFrameYCount * 1000 / iHeight);
        
        // Continuing the example, 30*1350/1000 = 40, with 40.5 truncated.
        regionWidth = regionWidth * decAdjScaleFactorX / 1000;
        regionHeight = regionHeight * decAdjScaleFactorY / 1000;
        
        int scaledImageWidth = regionWidth * scaledImageFrameXCount;
        int scaledImageHeight = regionHeight * scaledImageFrameYCount;
        
        // The reference pixel scales with the zoom so that it still lands on the screen position.
        // Reference 8 at zoom 1500 gives an offset of 12.
        int scaledImageOffsetX = referencePixelX * zoomRatioX / 1000;
        int scaledImageOffsetY = referencePixelY * zoomRatioY / 1000;
        
        int destinationPositionX = screenPositionX - scaledImageOffsetX;
        int destinationPositionY = screenPositionY - scaledImageOffsetY; 
    }
}
