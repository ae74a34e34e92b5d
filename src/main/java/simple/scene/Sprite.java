package simple.scene;

import simple.video.Graphics;
import simple.video.Image;

/**
 * Draws one frame of an image cut into a grid of equal frames. Frames are numbered left to right,
 * then top to bottom. With 4 frames per row, frame 5 sits in column 1 of row 1.
 */
public class Sprite extends SceneObject
{
	/**
	 * Current frame.
	 */
	protected int iFrame;
	
	/**
	 * Frame count.
	 */
	protected int iFramesCount;
	
	/**
	 * Frame width.
	 */
	protected int iFrameWidth;
	
	/**
	 * Frame height.
	 */
	protected int iFrameHeight;
	
	/**
	 * Number of animation frames placed in columns.
	 */
	protected int iFramesInColumn;
	
	/**
	 * Number of animation frames placed in rows.
	 */
	protected int iFramesInRow;
	
	/**
	 * Image used to draw this sprite.
	 */
	protected Image pImage;
	
	/**
	 *  Sprite zoom coefficient, 1000 means no zoom.
	 */
	protected int iZoomRatioX, iZoomRatioY;
    
    /**
     * Whether to flip the image horizontally
     */
    protected boolean bFlipHorizontally;
    
    /**
     * Whether to flip the image vertically
     */
    protected boolean bFlipVertically;
    
    public Sprite(Image image, int framesInRow, int framesInColumn)
    {
    	setImage(image, framesInRow, framesInColumn);
    	
        // Must come after setImage, because setFrame divides by the frame count that setImage
        // sets.
        setFrame(0);
        iZoomRatioX = iZoomRatioY = 1000;
        setHorizontalFlip(false);
        setVerticalFlip(false);
    }

    void setImage(Image image, int framesInRow, int framesInColumn)
    {
    	pImage = image;
    	// Integer division drops leftover pixels, so a 100-pixel-wide image with 3 frames per row
    	// gives 33-pixel frames. Zero frames per row or column throws ArithmeticException.
    	iFrameWidth = image.getWidth() / framesInRow;
    	iFrameHeight = image.getHeight() / framesInColumn;
    	iFramesCount = framesInRow * framesInColumn;
    	iFramesInColumn = framesInColumn;
    	iFramesInRow = framesInRow;
	}
    
	/**
	 * Get sprite's image.
	 */
	public Image getImage()
	{
		return pImage;
	}
    
    @Override
    public int getWidth()
    {
        // Zoom is in thousandths. 1500 on a 40-pixel frame gives 60, and the division truncates.
        return iZoomRatioX == 1000 ? iFrameWidth : iFrameWidth * iZoomRatioX / 1000;
    }
    
    @Override
    public int getHeight()
    {
        return iZoomRatioY == 1000 ? iFrameHeight : iFrameHeight * iZoomRatioY / 1000;
    }
    
    /**
     * Set sprite reference pixel's position.
     */
    public void setReferencePixelPosition(int x, int y)
    {
		// Stores the top-left corner so that the reference pixel lands on (x, y).
		iPositionX = x - iReferencePixelX;
		iPositionY = y - iReferencePixelY;
	}
    
    /**
     * Get number of animation frames in this sprite.
     */
    public int getFramesCount()
    {
    	return iFramesCount;
    }
    
    /**
     * Get number of animation frames in a column.
     */
    public int getFramesInColumn()
    {
    	return iFramesInColumn;
    }
    
    /**
     * Get number of animation frames in a row.
     */
    public int getFramesInRow()
    {
    	return iFramesInRow;
    }

    /**
     * Set current frame.
     */
    public void setFrame(int frame)
    {
        // Wraps any index into 0 to count-1. Java's % keeps the sign of the dividend, so -1 % 4 is
        // -1, and the next line turns it into 3. A frame count of zero throws ArithmeticException.
        iFrame = frame % iFramesCount;
        if (iFrame < 0) iFrame += iFramesCount;
        if (iFrame > iFramesCount - 1) iFrame -= iFramesCount;
    }

    /**
     * Get current frame.
     */
    public int getFrame()
    {
        return iFrame;
    }

    /**
     * Set previous frame.
     */
    public void prevFrame()
    {
        setFrame(iFrame - 1);
    }

    /**
     * Set next frame.
     */
    public void nextFrame()
    {
        setFrame(iFrame + 1);
    }
    
    /**
     * Set zoom ratio of this sprite.
     */
    public void setZoomRatio(int ratio)
    {
        setZoomRatio(ratio, ratio);
    }
    
    /**
     * Set zoom ratio of this sprite.
     */
    public void setZoomRatio(int ratioX, int ratioY)
    {
    	iZoomRatioX = ratioX;
    	iZoomRatioY = ratioY;
    }

    @Override
    public void paint(Graphics g, int positionX, int positionY)
    {
        if (!isVisible()) return;

        // The column comes from the remainder and the row from the quotient, matching the
        // numbering of the frames.
        int regionPositionX = iFrameWidth * (iFrame % iFramesInRow);
        int regionPositionY = iFrameHeight * (iFrame / iFramesInRow);

        // Only exactly 1000 on both axes takes the unscaled path.
        if (iZoomRatioX == 1000 && iZoomRatioY == 1000)
        {
            pImage.drawRegionAtPoint(g,
            						 positionX,
            						 positionY,
            						 regionPositionX,
            						 regionPositionY,
            						 iFrameWidth,
            						 iFrameHeight,
                                     iReferencePixelX,
                                     iReferencePixelY,
                                     bFlipHorizontally,
                                     bFlipVertically);
        }
        else
        {
            pImage.drawScaledRegionAtPoint(g,
            							   positionX,
            							   positionY,
            							   regionPositionX,
            							   regionPositionY,
            							   iFrameWidth,
            							   iFrameHeight,
                                           iReferencePixelX,
                                           iReferencePixelY,
                                           iZoomRatioX,
                                           iZoomRatioY,
                                           bFlipHorizontally,
                                           bFlipVertically);
        }
    }
    
    /**
     * Set horizontal flip.
     */
    public void setHorizontalFlip(boolean flip)
    {
    	bFlipHorizontally = flip;
    }
    
    /**
     * Set vertical flip.
     */
    public void setVerticalFlip(boolean flip)
    {
    	bFlipVertically = flip;
    }
}
