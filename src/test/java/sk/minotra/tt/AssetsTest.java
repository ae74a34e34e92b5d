/*
 * Loads every resource set for four screen sizes and checks, by reflection over the public static
 * fields of Resources, that each image or sprite a loader filled is loaded and not empty. It also
 * checks that each bitmap font strip is as wide as its width table and that the board fits the
 * screen at its offsets. Then it opens each music and sound file from the activity's assets.
 */
package sk.minotra.tt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import inlogic.android.app.InlogicSimpleActivity;
import simple.scene.Sprite;
import simple.video.Image;
import sk.minotra.game.Game;

/**
 * Every image, font and sound the code loads exists at each supported resolution, and the 6x6
 * board fits each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetsTest
{
	/**
	 * Sprites are unwrapped to their image, and arrays are checked element by element, recursing
	 * into nested arrays, with the index added to the failure message; any other non-null value
	 * passes.
	 */
	private static void assertLoaded(String what, Object value)
	{
		assertNotNull(what, value);
		if (value instanceof Sprite)
		{
			value = ((Sprite) value).getImage();
		}
		if (value instanceof Image)
		{
			assertTrue(what, ((Image) value).isLoaded() && ((Image) value).getWidth() > 0);
		}
		else if (value.getClass().isArray())
		{
			for (int i = 0; i < Array.getLength(value); i++)
			{
				assertLoaded(what + "[" + i + "]", Array.get(value, i));
			}
		}
	}

	private static int sum(byte[] widths)
	{
		int total = 0;
		for (byte w : widths)
		{
			total += w;
		}
		return total;
	}

	@Test
	public void everyAssetLoadsAtEachResolutionAndTheBoardFits() throws Exception
	{
		InlogicSimpleActivity activity = Robolectric.buildActivity(InlogicSimpleActivity.class).setup().get();
		for (int[] res : new int[][] { { 240, 320 }, { 360, 640 }, { 480, 800 }, { 600, 1024 } })
		{
			Resources.iScreenW = res[0];
			Resources.iScreenH = res[1];
			FontDef.loadFonts();
			Resources.pBitmapFontStatus = null;
			Resources.loadSplashResources();
			Resources.loadCommonGameResources();
			Resources.loadMenuResources();
			for (Field f : Resources.class.getFields())
			{
				Class<?> t = f.getType();
				// A two-dimensional sprite array also passes the name test, since its component
				// type is the sprite array class, whose name contains Sprite.
				if (Modifier.isStatic(f.getModifiers()) && (t == Image.class || t == Sprite.class || t.isArray()
						&& (t.getComponentType() == Image.class || t.getComponentType().getName().contains("Sprite"))))
				{
					// fields that no loader sets (pImgMainMenu, pSprPQ, ...) stay null
					if (f.get(null) != null)
					{
						assertLoaded(res[0] + "x" + res[1] + " " + f.getName(), f.get(null));
					}
				}
			}
			String[] fonts = { "/font_menu.png", "/font.png", "/status_font.png" };
			byte[][] widths = { FontDef.iaFontCharWidth, FontDef.iaFontTextCharWidth, FontDef.iaFontNumsCharWidth };
			short[][] chars = { FontDef.caFontChar, FontDef.caFontTextsChar, FontDef.caFontNumsChar };
			for (int i = 0; i < 3; i++)
			{
				Image font = Resources.createImage(fonts[i]);
				assertTrue(fonts[i], font.isLoaded());
				// A font image holds its characters side by side, so its width must equal the sum
				// of the table's widths, and each character code needs exactly one width entry.
				assertEquals(res[0] + " " + fonts[i], sum(widths[i]), font.getWidth());
				assertEquals(chars[i].length, widths[i].length);
			}
			Game.calculateBackgroundPosition();
			assertTrue("board inside " + res[0] + "x" + res[1], Game.offsetW >= 0 && Game.offsetH >= Game.groundHeight
					&& Game.offsetH + 7 * Game.groundHeight <= res[1]);
		}
		for (String name : Sounds.GAME_MUSIC_FILES)
		{
			// openFd throws when the asset does not exist, so opening and closing each name is the
			// whole check.
			activity.getAssets().openFd(name).close();
		}
		for (String name : Sounds.GAME_SFX_FILES)
		{
			activity.getAssets().openFd(name).close();
		}
	}
}
