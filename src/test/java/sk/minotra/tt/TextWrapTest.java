package sk.minotra.tt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sk.minotra.zootown.Host;

/**
 * Text measured and wrapped through the bitmap fonts: a character takes its table width plus the
 * gap, one not in the table takes nothing, and wrapped lines stay narrower than the page, break
 * at newlines, begin with no space and lose no word or letter.
 */
@RunWith(RobolectricTestRunner.class)
public class TextWrapTest
{
	private final Host host = new Host();

	@After
	public void tearDown() throws Exception
	{
		host.stop();
	}

	@Test
	public void measuresAndWrapsWithTheFontTables()
	{
		host.launch();
		host.waitUntil("the splash", 20000, () -> MyApplication.pActiveScreen instanceof ScreenSplash && host.mode() == 4);
		host.onGame(() -> {
			int a = FontDef.iaFontTextCharWidth[0], b = FontDef.iaFontTextCharWidth[2];
			assertEquals(a + b + 2 * FontDef.iCharGapSmall, TextsDescription.getTextWidth("AB"));
			assertEquals(TextsDescription.getTextWidth("AB"), TextsDescription.getTextWidth("A\u0001B"));
			assertEquals(FontDef.iaFontCharWidth[0] * 2, Texts.getTextWidth("AA"));

			String text = TextsDescription.getString(33);
			int page = 150;
			Vector lines = TextsDescription.separateText(text, page);
			StringBuilder joined = new StringBuilder();
			for (Object line : lines)
			{
				String s = (String) line;
				assertTrue(s, TextsDescription.getTextWidth(s) < page);
				assertTrue(s, s.indexOf('\n') < 0 && !s.startsWith(" "));
				joined.append(s);
			}
			assertEquals(text.replaceAll("[ \n]", ""), joined.toString().replace(" ", ""));
			assertTrue(lines.contains("Menu items description"));
			assertTrue(lines.size() > 20);
			assertEquals(List.of("AB", "AB", "AB"), TextsDescription.separateText("AB AB AB", TextsDescription.getTextWidth("AB ")));
			return null;
		});
	}
}
