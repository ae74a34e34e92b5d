/*
 * setUp stores a created activity in DEFAULT_ACTIVITY before making the 100 by 100 target image;
 * drawn() reads the legacy canvas's record of the target's draws, and the shadow keeps the last
 * matrix set or concatenated in a static field.
 */
package simple.video;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;

import inlogic.android.app.InlogicSimpleActivity;

/**
 * What sprites, fonts and pictures rest on: a region of a shared bitmap draws only that region,
 * and a flipped image lands on its position. Robolectric's legacy canvas records the draws; the
 * flip's matrix is recorded by the shadow below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImageTest.ShadowMatrixCanvas.class)
public class ImageTest
{
	@Implements(Canvas.class)
	public static class ShadowMatrixCanvas extends ShadowLegacyCanvas
	{
		static Matrix pLast;

		@Implementation
		protected void setMatrix(Matrix matrix)
		{
			// Stores a copy so later changes to the caller's matrix do not alter the record; null
			// clears it.
			pLast = matrix == null ? null : new Matrix(matrix);
		}

		@Implementation
		protected void concat(Matrix matrix)
		{
			pLast = new Matrix(matrix);
		}
	}

	private Graphics g;

	@Before
	public void setUp()
	{
		InlogicSimpleActivity.DEFAULT_ACTIVITY = Robolectric.buildActivity(InlogicSimpleActivity.class).create().get();
		g = new Image(100, 100).getGraphics();
	}

	private String drawn()
	{
		return ((ShadowCanvas) Shadow.extract(g.getCanvas())).getDescription();
	}

	@Test
	public void imagesSharingABitmapDrawOnlyTheirRegion()
	{
		Image sheet = new Image(30, 10);
		new Image(sheet, 0, 0, 10, 10).drawAtPoint(g, 5, 5);
		new Image(sheet, 0, 0, 10, 10).drawAtPoint(g, 5, 5, 0, 0, false, false);
		new Image(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888)).drawAtPoint(g, 5, 5);
		// The first line is the target itself; both region draws record the 10 by 10 source
		// rectangle of the 30 by 10 sheet, while the whole-bitmap image records no source
		// rectangle.
		assertEquals("Bitmap (100 x 100)\n"
				+ "Bitmap (30 x 10) at (5,5) with height=10 and width=10 taken from Rect(0, 0 - 10, 10)\n"
				+ "Bitmap (30 x 10) at (5,5) with height=10 and width=10 taken from Rect(0, 0 - 10, 10)\n"
				+ "Bitmap (20 x 10) at (5,5)", drawn());
	}

	@Test
	public void bothFlipsMirrorTheImageInPlace()
	{
		new Image(10, 20).drawAtPoint(g, 30, 40, 0, 0, true, true);
		float[] corners = { 0, 0, 10, 20 };
		// The corners (0,0) and (10,20) of the 10 by 20 image map to (40,60) and (30,40): the
		// mirrored image still covers 30 to 40 by 40 to 60.
		ShadowMatrixCanvas.pLast.mapPoints(corners);
		assertEquals("[40.0, 60.0, 30.0, 40.0]", java.util.Arrays.toString(corners));
	}
}
