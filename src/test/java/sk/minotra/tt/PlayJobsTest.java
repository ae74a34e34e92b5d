/*
 * Plays through the game screens on a launched activity. It covers the aquatic tutorial by its own
 * prompts, the pause menu and its questions, saving on the way to the main menu and continuing,
 * and pavilion selection. It also covers the activity being stopped, resumed and rebuilt. Most
 * tests begin with toMenu, play and tutorial. Each waits for the screen and mode it expects before
 * the next input, since input reaches the game through its loop.
 */
package sk.minotra.tt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowClippingBitmap;

import sk.minotra.game.Game;
import sk.minotra.zootown.Host;
import sk.minotra.zootown.ZooTownActivity;

/**
 * Jobs 6, 7, 9, 10 and 12: playing from the main menu, the pause menu, saving and loading, and the
 * activity going to the background and back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClippingBitmap.class)
public class PlayJobsTest
{
	/**
	 * Modes of ScreenGame; the constants below are modes of ScreenMenu, so the same number means
	 * different things depending on the screen class passed to waitFor.
	 */
	private static final int PLAY = 2, PAUSE = 3, INSTRUCTIONS = 4, ACHIEVEMENTS = 5, ACHIEVEMENTS_POPUP = 10, MENU_QUESTION = 12,
			RESTART_QUESTION = 13;
	private static final int MENU = 2, MENU_ACHIEVEMENTS = 5, SELECT_SET = 7, START_MENU = 10;

	private final Host host = new Host();

	@After
	public void tearDown() throws Exception
	{
		host.stop();
	}

	/**
	 * Input is sent only on a still board, and the step ends when Game.iMode reaches the given
	 * mode, so a tutorial prompt is not answered while the previous one is still animating.
	 */
	private void step(Runnable action, int mode)
	{
		host.waitBoard();
		action.run();
		host.waitGame("tutorial step " + mode, () -> Game.iMode == mode);
	}

	/** Plays the aquatic tutorial to its end, the way a player does. */
	private void tutorial()
	{
		// The tutorial runs through modes 3 to 7 and back to 0: a soft button, three taps on cells
		// 16, 15 and 14, then two more soft buttons.
		step(() -> host.soft(true), 3);
		step(() -> host.tapCell(16), 4);
		step(() -> host.tapCell(15), 5);
		step(() -> host.tapCell(14), 6);
		step(() -> host.soft(true), 7);
		step(() -> host.soft(true), 0);
		host.waitBoard();
	}

	@Test
	public void playWithoutProgressStartsTheAquaticTutorial()
	{
		host.toMenu(Texts.LANG_ENGLISH);
		host.play();
		assertEquals(0, Game.getType());
		assertEquals(2, Game.iMode);
		assertEquals(1, Game.tutTextID);
		tutorial();
		assertTrue(Game.playerScore > 0);
		// Once the tutorial ends, its flags at 2 and 7 are set in the profile.
		assertTrue(Profile.bTutorials[2] && Profile.bTutorials[7]);
	}

	/** A player who has played the tutorial and paused. */
	private void playAndPause()
	{
		host.toMenu(Texts.LANG_ENGLISH);
		host.play();
		tutorial();
		host.back();
		host.waitFor(ScreenGame.class, PAUSE);
	}

	/** Shows the achievements popup, as the game does when a pavilion's last achievement is won. */
	private void achievementsPopup()
	{
		// The flag is set on the game thread, between frames, so the screen picks it up as if the
		// game had raised it.
		host.onGame(() -> Game.showAchievemntsPopUp = true);
		host.waitFor(ScreenGame.class, ACHIEVEMENTS_POPUP);
	}

	private void toMainMenu()
	{
		host.tapItem(3);
		host.waitFor(ScreenGame.class, MENU_QUESTION);
		host.soft(true);
		host.waitFor(ScreenMenu.class, MENU);
	}

	/** Places the current object on the first free cell: one tap moves it there, one places it. */
	private void placeObject()
	{
		int cell = host.onGame(() -> {
			for (int i = 0; i < 36; i++)
			{
				// The search reads the board on the game thread between frames and takes the first
				// type-1 cell that checkNumber also accepts.
				if (Game.playArea[i].getType() == 1 && ScreenGame.pGame.checkNumber(i))
				{
					return i;
				}
			}
			return -1;
		});
		host.tapCell(cell);
		host.tapCell(cell);
		host.waitBoard();
	}

	@Test
	public void pauseMenuRestartsShowsInstructionsAndAchievementsAndResumes()
	{
		host.toMenu(Texts.LANG_ENGLISH);
		host.play();
		tutorial();
		placeObject();
		host.back();
		host.waitFor(ScreenGame.class, PAUSE);
		assertEquals("RESTART", MenuSystem.getInstance().getItem(0).getCaption());
		host.tapItem(1);
		host.waitFor(ScreenGame.class, INSTRUCTIONS);
		host.back();
		host.waitFor(ScreenGame.class, PAUSE);
		host.tapItem(2);
		host.waitFor(ScreenGame.class, ACHIEVEMENTS);
		host.back();
		host.waitFor(ScreenGame.class, PAUSE);
		host.soft(false);
		host.waitFor(ScreenGame.class, PLAY);
		host.back();
		host.waitFor(ScreenGame.class, PAUSE);
		// The placement makes iActMoveBack positive; confirming the restart must reset it, and
		// Game.iMode, to 0.
		assertTrue(Game.iActMoveBack > 0);
		host.tapItem(0);
		host.waitFor(ScreenGame.class, RESTART_QUESTION);
		host.soft(true);
		host.waitFor(ScreenGame.class, PLAY);
		assertEquals(0, Game.iActMoveBack);
		assertEquals(0, Game.iMode);
		placeObject();
		String played = host.board();
		achievementsPopup();
		host.soft(true);
		host.waitFor(ScreenGame.class, PLAY);
		// Closing the popup with the left soft button must leave the current object and every cell
		// as they were.
		assertEquals(played, host.board());
	}

	@Test
	public void mainMenuIsAskedFirstAndTheGameIsSavedAndContinued()
	{
		playAndPause();
		// The board and score from before leaving are compared with those after Continue, so the
		// save in tt_profile must restore both exactly.
		String before = host.board() + " score " + Game.playerScore;
		host.tapItem(3);
		host.waitFor(ScreenGame.class, MENU_QUESTION);
		host.soft(false);
		host.waitFor(ScreenGame.class, PAUSE);
		toMainMenu();
		assertTrue(host.controller.get().getFileStreamPath("tt_profile").exists());
		host.tapItem(0);
		host.waitFor(ScreenMenu.class, START_MENU);
		assertEquals("CONTINUE", MenuSystem.getInstance().getItem(0).getCaption());
		host.tapItem(0);
		host.waitFor(ScreenGame.class, PLAY);
		assertEquals(before, host.board() + " score " + Game.playerScore);
	}

	@Test
	public void newGameOpensPavilionSelection()
	{
		playAndPause();
		int score = Game.playerScore;
		toMainMenu();
		host.tapItem(0);
		host.waitFor(ScreenMenu.class, START_MENU);
		host.tapItem(1);
		host.waitFor(ScreenMenu.class, SELECT_SET);
		assertEquals(score, Profile.saveLevelScore[0]);
		assertTrue(Profile.openGame[0] && !Profile.openGame[1]);
		ScreenMenu menu = (ScreenMenu) MyApplication.pActiveScreen;
		int y = (Integer) Host.field(menu, "iPosYArrows") + Resources.pSprArrows.getHeight() / 2;
		int right = (Integer) Host.field(menu, "iPosXArrowRight") + Resources.pSprArrows.getWidth() / 2;
		int left = (Integer) Host.field(menu, "iPosXArrowLeft") + Resources.pSprArrows.getWidth() / 2;
		host.tap(right, y);
		// startPavilon steps from 0 to 1 on the right arrow. Later the left arrow goes from 1 to 0
		// and then wraps from 0 to 3, and the right arrow wraps from 3 back to 0.
		host.waitGame("pavilion 2", () -> (Integer) Host.field(ScreenMenu.class, "startPavilon") == 1);
		host.soft(true);
		host.waitFor(ScreenMenu.class, MENU_ACHIEVEMENTS);
		assertEquals(TextsDescription.getString(13), Resources.pStringAchievements[1][0]);
		host.back();
		host.waitFor(ScreenMenu.class, SELECT_SET);
		host.tap(left, y);
		host.waitGame("pavilion 1", () -> (Integer) Host.field(ScreenMenu.class, "startPavilon") == 0);
		host.tap(left, y);
		host.waitGame("pavilion 4", () -> (Integer) Host.field(ScreenMenu.class, "startPavilon") == 3);
		int playX = (Integer) Host.field(menu, "iPosXPlayButton") + Resources.pImgPlayButton.getWidth() / 2;
		int playY = (Integer) Host.field(menu, "iPosYPlayButton") + Resources.pImgPlayButton.getHeight() / 2;
		host.tap(playX, playY);
		// Play on pavilion index 3 must leave the selection screen active after half a second of
		// frames, while on pavilion 0 it starts the game.
		host.pump(500);
		assertTrue(MyApplication.pActiveScreen == menu);
		host.tap(right, y);
		host.waitGame("pavilion 1 again", () -> (Integer) Host.field(ScreenMenu.class, "startPavilon") == 0);
		host.tap(playX, playY);
		host.waitFor(ScreenGame.class, PLAY);
		assertEquals(0, Game.getType());
		assertEquals(0, Game.iMode);
		assertEquals(0, Game.iActMoveBack);
	}

	@Test
	public void activityPauseStopsMusicAndResumeReopensThePauseMenu()
	{
		host.toMenu(Texts.LANG_ENGLISH);
		host.play();
		tutorial();
		host.waitUntil("pavilion music", 5000, Sounds::musicPlaying);
		host.controller.pause().stop();
		host.settle();
		assertTrue(!Sounds.musicPlaying());
		assertTrue(host.controller.get().getFileStreamPath("tt_profile").exists());
		host.controller.start().resume();
		host.waitFor(ScreenGame.class, PAUSE);
		host.waitUntil("music again", 5000, Sounds::musicPlaying);
		host.soft(false);
		host.waitFor(ScreenGame.class, PLAY);
		// the system destroys the activity in the background and builds a new one in the same process
		host.controller.pause().stop().destroy();
		host.settle();
		// Nothing is reset before this second build, unlike in Host.launch, so the new activity
		// starts from the state the last one left and must open the pause menu.
		host.controller = Robolectric.buildActivity(ZooTownActivity.class).setup();
		host.waitFor(ScreenGame.class, PAUSE);
		host.waitUntil("music in the new activity", 5000, Sounds::musicPlaying);
	}

	@Test
	public void activityPausedDuringAPopupResumesInThePauseMenu()
	{
		host.toMenu(Texts.LANG_ENGLISH);
		host.play();
		tutorial();
		achievementsPopup();
		// Stopping while the achievements popup is up must still bring the player back to the
		// pause menu rather than to the popup.
		host.controller.pause().stop();
		host.settle();
		host.controller.start().resume();
		host.waitFor(ScreenGame.class, PAUSE);
		host.soft(false);
		host.waitFor(ScreenGame.class, PLAY);
	}
}
