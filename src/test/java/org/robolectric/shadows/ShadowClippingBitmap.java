/*
 * Only horizontal overlap with the target is checked; the vertical position is not.
 */
package org.robolectric.shadows;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implements;

/**
 * Robolectric's legacy graphics fail (a negative array copy) when a whole bitmap is drawn wholly
 * beside the target, where Android just draws nothing. Tests whose screens slide pictures in from
 * the side use this shadow, which draws nothing there too.
 */
@Implements(Bitmap.class)
public class ShadowClippingBitmap extends ShadowLegacyBitmap
{
	@Override
	void drawBitmap(Bitmap source, int left, int top)
	{
		// Example, 100-wide target, 30-wide source: left -40 gives -10 against 0 and is skipped;
		// left -20 gives 10 against 0 and draws.
		if (Math.min(getWidth(), left + source.getWidth()) > Math.max(0, left))
		{
			super.drawBitmap(source, left, top);
		}
	}
}
