/*
 * Each call builds a fresh activity, whose size choice is made on first query, so registering
 * after building still counts; registering again on each call adds nothing, since duplicates are
 * skipped.
 */
package inlogic.android.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The screen is the largest supported resolution that fits the display, or the smallest one
 * where none fits.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenSizeTest
{
	private static String size(String qualifiers)
	{
		RuntimeEnvironment.setQualifiers(qualifiers);
		InlogicSimpleActivity a = Robolectric.buildActivity(InlogicSimpleActivity.class).setup().get();
		InlogicSimpleActivity.addSupportedResolution(600, 1024);
		InlogicSimpleActivity.addSupportedResolution(240, 320);
		InlogicSimpleActivity.addSupportedResolution(480, 800);
		InlogicSimpleActivity.addSupportedResolution(360, 640);
		return a.getScreenWidth() + "x" + a.getScreenHeight();
	}

	@Test
	public void largestThatFitsOrElseSmallest()
	{
		// At mdpi one dp is one pixel, so 480x800 fits exactly.
		assertEquals("480x800", size("w480dp-h800dp-mdpi"));
		assertEquals("360x640", size("w400dp-h700dp-mdpi"));
		// Landscape gives the same choice as portrait.
		assertEquals("360x640", size("w700dp-h400dp-land-mdpi"));
		assertEquals("600x1024", size("w800dp-h1280dp-mdpi"));
		// Nothing fits, so the smallest is taken.
		assertEquals("240x320", size("w200dp-h300dp-mdpi"));
	}
}
