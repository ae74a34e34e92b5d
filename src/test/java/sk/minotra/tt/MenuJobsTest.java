/*
 * Drives the menus of a launched activity through Host, as a user would, with taps, soft buttons
 * and Back. After each step it checks the captions, the chosen language, the music player's state
 * and the scroll offset of the instructions page.
 */
package sk.minotra.tt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import simple.core.Application;
import sk.minotra.zootown.Host;

/**
 * Jobs 2 to 5: the language menu, the main menu, instructions and about, by taps and Back.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest
{
	/**
	 * ScreenMenu modes, which waitFor compares with the active screen's iMode.
	 */
	private static final int MENU = 2, ABOUT = 3, INSTRUCTIONS = 4;

	private final Host host = new Host();

	@After
	public void tearDown() throws Exception
	{
		host.stop();
	}

	@Test
	public void languageMenuSetsTheLanguageStartsMusicAndOpensTheMainMenu()
	{
		host.toLanguages();
		assertEquals(6, MenuSystem.getInstance().iMenuItemsCount);
		// Item 2 is German: the language constants double as item indexes, which Host.toMenu
		// relies on when it taps the item whose index is the language.
		host.tapItem(2);
		host.waitFor(ScreenMenu.class, MENU);
		assertEquals(Texts.LANG_DEUTSCH, Texts.iLanguage);
		assertEquals("SPIEL", MenuSystem.getInstance().getItem(0).getCaption());
		assertEquals("ANLEITUNG", MenuSystem.getInstance().getItem(1).getCaption());
		assertTrue(Profile.bMusic);
		host.waitUntil("menu music", 5000, Sounds::musicPlaying);
	}

	@Test
	public void leftSoftButtonTogglesMusicAndBackQuits()
	{
		host.toMenu(Texts.LANG_ENGLISH);
		assertEquals("PLAY", MenuSystem.getInstance().getItem(0).getCaption());
		assertEquals("ABOUT", MenuSystem.getInstance().getItem(2).getCaption());
		host.waitUntil("menu music", 5000, Sounds::musicPlaying);
		host.soft(true);
		assertFalse(Profile.bMusic);
		assertFalse(Sounds.musicPlaying());
		// The player is taken while music is off. After music is switched on again, that old
		// player must have reached END, as a released player does, while a new one plays.
		MediaPlayer stopped = host.onGame(() -> (MediaPlayer) Host.field(Sounds.class, "pPlayer"));
		host.soft(true);
		assertTrue(Profile.bMusic);
		host.waitUntil("menu music again", 5000, Sounds::musicPlaying);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(stopped).getState());
		host.back();
		host.waitUntil("the end", 5000, () -> !Application.getSingleton().isRunning() && host.controller.get().isFinishing());
	}

	@Test
	public void instructionsScrollByArrowsAndDragAndBackReturns()
	{
		host.toMenu(Texts.LANG_ENGLISH);
		host.tapItem(1);
		host.waitFor(ScreenMenu.class, INSTRUCTIONS);
		assertEquals(0, ScreenMenu.tableMove);
		int w = Resources.pSprArrows.getWidth() / 2, h = Resources.pSprArrows.getHeight() / 2;
		host.tap((Integer) Host.field(ScreenMenu.class, "iPosXDown") + w, (Integer) Host.field(ScreenMenu.class, "iPosYDown") + h);
		int down = ScreenMenu.tableMove;
		assertTrue(down < 0);
		// A 60-pixel upward drag in four steps: once the scroll's momentum in moveTableAcc has
		// died out, the table must have moved at least those 60 pixels beyond where the arrow left
		// it.
		host.drag(120, 200, 120, 140);
		host.waitUntil("the drag to settle", 5000, () -> ScreenMenu.moveTableAcc == 0);
		int dragged = ScreenMenu.tableMove;
		assertTrue(dragged <= down - 60);
		host.tap((Integer) Host.field(ScreenMenu.class, "iPosXUp") + w, (Integer) Host.field(ScreenMenu.class, "iPosYUp") + h);
		// One tap on the up arrow scrolls back by half a line of the description font.
		assertEquals(dragged + TextsDescription.getFontHeight() / 2, ScreenMenu.tableMove);
		host.back();
		host.waitFor(ScreenMenu.class, MENU);
	}

	@Test
	public void aboutOpensAndBackReturns()
	{
		host.toMenu(Texts.LANG_ENGLISH);
		host.tapItem(2);
		host.waitFor(ScreenMenu.class, ABOUT);
		assertEquals("ABOUT", MenuSystem.getInstance().getItem(0).getCaption());
		host.back();
		host.waitFor(ScreenMenu.class, MENU);
	}
}
