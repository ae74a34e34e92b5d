/*
 * Each test reaches the game with game(), sets cells and the current object with board(), then
 * plays by taps through Host, reading Game's statics directly or through host.onGame, which hands
 * back its lambda's value. Cells run six to a row, as full() uses c / 6 and c % 6, and cell
 * strings use type 2 for animals.
 */
package sk.minotra.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadow.api.Shadow;

import sk.minotra.tt.MenuAnimation;
import sk.minotra.tt.MyApplication;
import sk.minotra.tt.Profile;
import sk.minotra.tt.Resources;
import sk.minotra.tt.ScreenGame;
import sk.minotra.tt.ScreenMenu;
import sk.minotra.tt.Sounds;
import sk.minotra.tt.Texts;
import sk.minotra.zootown.Host;

/**
 * Job 8, the game, played by taps on boards set up for each rule: placing, merging and levelling
 * up, wildcards, thieves, obstacles, the storage space, undo, the help row, the level and mystic
 * tables, achievements and game over.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest
{
	/**
	 * Game screen modes compared with the active screen's iMode by waitScreen; mode 3, reached by
	 * back, is written out where used.
	 */
	private static final int PLAY = 2, NEXT_LEVEL = 6, GAME_OVER = 7, MYSTIC = 9, ACHIEVEMENTS_POPUP = 10;
	private static final int ANIMAL = MainObject.TYPE_NORMAL, FREE = MainObject.TYPE_NONE;

	private final Host host = new Host();

	@After
	public void tearDown() throws Exception
	{
		host.stop();
		Resources.animationRun = true;
	}

	/** A returning player's game of one pavilion, on an empty board, tutorials seen. */
	private void game(int type)
	{
		host.toMenu(Texts.LANG_ENGLISH);
		host.play();
		host.onGame(() -> {
			Arrays.fill(Profile.bTutorials, true);
			Profile.saveLevelScore[type] = 1;
			ScreenGame.pGame.restartGame(type);
			ScreenGame.pGame.setGameBackgroundTiles(type);
			Game.iNextMode = 0;
			// Score and next mode start from 0, so score checks count only this test's moves.
			Game.playerScore = 0;
		});
		host.waitBoard();
	}

	/** Cells as "cell:type/level" pairs, and the current object at a cell. */
	private void board(int objectType, int objectLevel, int objectCell, String... cells)
	{
		host.onGame(() -> {
			for (String c : cells)
			{
				// Splits on ':' and '/': "15:5/1/1" sets cell 15 to type 5, level 1, count 1;
				// without a fourth part the count is 0.
				String[] p = c.split("[:/]");
				Game.playArea[Integer.parseInt(p[0])].setType(Integer.parseInt(p[1]));
				Game.playArea[Integer.parseInt(p[0])].setLevel(Integer.parseInt(p[2]));
				Game.playArea[Integer.parseInt(p[0])].setCount(p.length > 3 ? Integer.parseInt(p[3]) : 0);
			}
			Game.objActualMove.setType(objectType);
			Game.objActualMove.setLevel(objectLevel);
			Game.objActualMove.setPositionXY(objectCell);
			ScreenGame.pGame.moveObject();
		});
	}

	private String cell(int i)
	{
		return host.onGame(() -> Game.playArea[i].getType() + "/" + Game.playArea[i].getLevel());
	}

	/** The player's two taps: one takes the object to the cell, the next places it. */
	private void place(int cell)
	{
		host.tapCell(cell);
		host.tapCell(cell);
		host.waitBoard();
	}

	@Test
	public void aTapMovesTheObjectAndASecondPlacesIt()
	{
		game(0);
		board(ANIMAL, 1, 14);
		// A tap on cell 0 leaves the object at 14; a tap on 21 moves it there without placing it.
		host.tapCell(0);
		assertEquals(14, Game.objActualMove.getPosition());
		host.tapCell(21);
		assertEquals(21, Game.objActualMove.getPosition());
		assertEquals(FREE + "/-1", cell(21));
		host.tapCell(21);
		host.waitBoard();
		assertEquals(ANIMAL + "/1", cell(21));
		assertEquals(10, Game.playerScore);
		assertEquals(1, Game.iActMoveBack);
		assertTrue(Game.objActualMove.getPosition() != 21 && ScreenGame.pGame.checkNumber(Game.objActualMove.getPosition()));
	}

	@Test
	public void theNextObjectComesBesideThePlacedOneNotAcrossTheBoard()
	{
		game(3);
		board(ANIMAL, 1, 0, "4:2/3", "5:2/4");
		place(11);
		assertEquals(ANIMAL + "/1", cell(11));
		assertEquals(10, Game.objActualMove.getPosition());
	}

	@Test
	public void threeAlikeMergeIntoTheNextLevelAndMergesChain()
	{
		game(3);
		// Two level-1 animals at 32 and 33 plus one placed at 34 make a level-2 animal at 34 and
		// free the other two.
		board(ANIMAL, 1, 0, "32:2/1", "33:2/1");
		place(34);
		assertEquals(ANIMAL + "/2", cell(34));
		assertEquals(FREE + "/-1", cell(32));
		assertEquals(FREE + "/-1", cell(33));
		assertTrue(Game.playerScore >= 20);
		assertTrue(Resources.aBooleanLevels[3][1]);

		board(ANIMAL, 1, 0, "14:2/1", "15:2/1", "19:2/2", "25:2/2", "7:2/3", "8:2/3");
		// Chained merges: the placed level-1 animal, 14 and 15, 19 and 25, and 7 and 8 all
		// collapse into one level-4 animal at 13, and the level 2 at 34 stays.
		place(13);
		assertEquals(ANIMAL + "/4", cell(13));
		for (int c : new int[] { 7, 8, 14, 15, 19, 25 })
		{
			assertEquals(FREE + "/-1", cell(c));
		}
		assertEquals(ANIMAL + "/2", cell(34));
	}

	@Test
	public void theMergingNeighboursSlideUntilOneReachesThePlacedAnimal()
	{
		game(0);
		// the neighbours above and to the left move in step by step until one reaches the object
		board(ANIMAL, 1, 14, "8:2/1", "13:2/1");
		int steps = host.onGame(() -> {
			ScreenGame.pGame.pushFire(false);
			int n = 0;
			// The cap of 100 steps makes a slide that never ends fail instead of hanging.
			for (; Game.bShiftObjToTriple && n < 100; n++)
			{
				ScreenGame.pGame.updateChangeObject();
			}
			return n;
		});
		assertTrue("steps " + steps, steps > 1 && steps < 100);
		assertEquals(ANIMAL + "/2", cell(14));
	}

	@Test
	public void aWildcardBecomesTheAnimalThatMerges()
	{
		game(1);
		board(MainObject.TYPE_DIA, 1, 8, "14:2/2", "15:2/2", "20:2/1");
		// The wildcard placed at 13 merges with the two level-2 animals at 14 and 15 into level 3,
		// while the level-1 animal at 20 is left as it was.
		place(13);
		assertEquals(ANIMAL + "/3", cell(13));
		assertEquals(FREE + "/-1", cell(14));
		assertEquals(ANIMAL + "/1", cell(20));
	}

	private int screenMode()
	{
		return (Integer) Host.field(MyApplication.pActiveScreen, "iMode");
	}

	private void waitScreen(int mode)
	{
		host.waitGame("game screen mode " + mode, () -> MyApplication.pActiveScreen instanceof ScreenGame && screenMode() == mode
				&& MenuAnimation.iState == 0);
	}

	@Test
	public void thievesMoveToAFreeCellAndAreCaughtWhenShutIn()
	{
		game(2);
		board(ANIMAL, 1, 32, "15:5/1/1");
		place(32);
		// After the placement at 32 the thief has left cell 15, and exactly one of its neighbours
		// 9, 14, 16 and 21 holds a level-1 easy obstacle.
		host.waitBoard();
		assertEquals(FREE + "/-1", cell(15));
		int thieves = 0;
		for (int c : new int[] { 9, 14, 16, 21 })
		{
			thieves += cell(c).equals(MainObject.TYPE_OBSTACLE_EASY + "/1") ? 1 : 0;
		}
		assertEquals(1, thieves);

		board(ANIMAL, 1, 8, "2:5/1/1", "3:2/3");
		// With the thief at 2 and a level-3 animal at 3, placing at 8 turns cell 2 into an easy
		// obstacle of level 2 and leaves the animal at 8.
		place(8);
		assertEquals(MainObject.TYPE_OBSTACLE_EASY + "/2", cell(2));
		assertEquals(ANIMAL + "/1", cell(8));
	}

	@Test
	public void thievesShutInTogetherMergeIntoTheLastPlacedOne() throws Exception
	{
		// One animal shuts in two groups, in a game continued after a new start; the second group
		// merges on with two caught thieves of level 3. Then one group with animations off.
		game(3);
		board(ANIMAL, 3, 35, "8:5/1/3", "2:5/1/1", "3:5/1/2", "12:5/1/3", "13:5/1/1", "6:5/1/2", "18:5/3", "24:5/3", "0:2/1",
				"1:2/2", "4:2/1", "7:2/1", "9:2/2", "19:2/1");
		host.onGame(() -> Profile.saveLevelScore[0] = 1);
		// Back, a restarted host and CONTINUE from the menu: the board set above must survive the
		// restart.
		host.back();
		waitScreen(3);
		host.stop();
		host.toMenu(Texts.LANG_ENGLISH);
		host.tapItem(0);
		host.waitFor(ScreenMenu.class, 10);
		host.tapItem(0); // CONTINUE
		waitScreen(PLAY);
		place(14);
		host.waitGame("both groups", () -> !Game.bEasyObstacleGrupping && !Game.bEasyObstacleGruppingTwo);
		// Type-5 cells of level 3 and 4 remain at 8 and 12, the other thief cells and 18 and 24
		// are freed, and 14 holds a level-3 animal.
		assertEquals("5/3 1/-1 1/-1 5/4 1/-1 1/-1 1/-1 1/-1 2/3 2/2", cell(8) + " " + cell(2) + " " + cell(3) + " " + cell(12) + " "
				+ cell(13) + " " + cell(6) + " " + cell(18) + " " + cell(24) + " " + cell(14) + " " + cell(1));

		host.onGame(() -> Resources.animationRun = false);
		board(ANIMAL, 3, 35, "22:5/1/3", "16:5/1/1", "17:5/1/2", "10:2/1", "11:2/2", "15:2/1", "21:2/2", "23:2/1");
		place(28);
		assertEquals("5/3 1/-1 1/-1", cell(22) + " " + cell(16) + " " + cell(17));
	}

	@Test
	public void obstaclesJumpToAFreeCellAfterEachMove()
	{
		game(3);
		board(ANIMAL, 1, 35, "0:6/1");
		place(35);
		// The obstacle from cell 0 must end on another cell, still the only hard obstacle, with
		// Game.iMode back at 0.
		host.waitGame("the obstacle to land", () -> {
			int n = 0;
			for (int i = 0; i < 36; i++)
			{
				n += Game.playArea[i].getType() == MainObject.TYPE_OBSTACLE_HARD ? 1 : 0;
			}
			return n == 1 && Game.playArea[0].getType() == FREE && Game.iMode == 0;
		});
		assertEquals(ANIMAL + "/1", cell(35));
	}

	@Test
	public void theStorageSpaceKeepsAnObjectAndSwapsItBack()
	{
		game(0);
		board(ANIMAL, 2, 14);
		int x = Game.spaceObj.getX() + Game.groundWidth / 2, y = Game.spaceObj.getY() + Game.groundHeight / 2;
		host.tap(x, y);
		host.waitBoard();
		assertEquals(ANIMAL + "/2", Game.spaceObj.getType() + "/" + Game.spaceObj.getLevel());
		assertSame(Resources.iFrames[0][1], Host.field(Game.spaceAnimation, "animSet"));
		String next = Game.objActualMove.getType() + "/" + Game.objActualMove.getLevel();
		// A second tap swaps: the next object goes into storage and the stored level-2 animal
		// becomes the current one.
		host.tap(x, y);
		host.waitBoard();
		assertEquals(next, Game.spaceObj.getType() + "/" + Game.spaceObj.getLevel());
		assertEquals(ANIMAL + "/2", Game.objActualMove.getType() + "/" + Game.objActualMove.getLevel());
	}

	@Test
	public void undoWorksOnceChargedAndTakesBackTheLastMove()
	{
		game(0);
		board(ANIMAL, 1, 14, "20:2/2");
		int x = ScreenGame.iPosXTouchBack + ScreenGame.iTouchBackWidth / 2, y = ScreenGame.iPosYTouchBack + 5;
		// From 8, a placement and a tap leave the count at 9; the next placement brings it to 10,
		// and only then does the tap undo the move, resetting the count to 0.
		host.onGame(() -> Game.iActMoveBack = 8);
		place(14);
		host.tap(x, y);
		host.waitBoard();
		assertEquals(9, Game.iActMoveBack);
		String before = host.board();
		place(Game.objActualMove.getPosition() == 21 ? 22 : 21);
		assertEquals(10, Game.iActMoveBack);
		host.tap(x, y);
		host.waitBoard();
		assertEquals(0, Game.iActMoveBack);
		assertEquals("0/10", Game.sMoveBackStat);
		String after = host.board();
		// The parts of host.board() from the first ':' and before ' at ' must match the snapshot
		// taken before the undone move.
		assertEquals(before.substring(before.indexOf(':')), after.substring(after.indexOf(':')));
		assertTrue(after.startsWith(before.substring(0, before.indexOf(" at "))));
	}

	@Test
	public void tappingAPlacedAnimalShowsTheHelpRow()
	{
		game(0);
		board(ANIMAL, 1, 20, "14:2/2");
		host.tapCell(14);
		assertFalse(Game.showHelp);
		// The first tap on a placed animal shows no help; the second does, and the animal stays in
		// place.
		host.tapCell(14);
		host.waitGame("the help row", () -> Game.showHelp);
		assertEquals(ANIMAL + "/2", cell(14));
	}

	@Test
	public void theTopAnimalCompletesTheLevelAndTheMysticOneFollows()
	{
		game(0);
		board(ANIMAL, 3, 8, "14:2/3", "15:2/3");
		place(13);
		assertEquals(ANIMAL + "/4", cell(13));
		// Level 4 from three level-3 animals sets Profile.openGame[1] and achievement [0][2] and
		// shows the next-level screen; after the soft key, level 5 brings the mystic screen.
		waitScreen(NEXT_LEVEL);
		assertTrue(Profile.openGame[1] && Profile.bAchievements[0][2] && Game.bGetMaxAnimal);
		host.soft(true);
		waitScreen(PLAY);
		host.waitBoard();
		board(ANIMAL, 4, 8, "20:2/4", "21:2/4");
		place(19);
		assertEquals(ANIMAL + "/5", cell(19));
		waitScreen(MYSTIC);
		assertTrue(Profile.bAchievements[0][3] && Game.bGetMysticAnimal);
		host.soft(false);
		waitScreen(PLAY);
	}

	@Test
	public void theLastAchievementOfAPavilionShowsItsPopup()
	{
		game(0);
		// All of pavilion 0's achievements but index 1 are already held; an undo with the count at
		// 10 earns it and shows the popup.
		host.onGame(() -> Profile.bAchievements[0] = new boolean[] { true, false, true, true });
		board(ANIMAL, 1, 14);
		place(14);
		host.onGame(() -> Game.iActMoveBack = 10);
		host.tap(ScreenGame.iPosXTouchBack + ScreenGame.iTouchBackWidth / 2, ScreenGame.iPosYTouchBack + 5);
		waitScreen(ACHIEVEMENTS_POPUP);
		assertTrue(Profile.bAchievements[0][1]);
		assertEquals(1, Profile.iShowRanks);
		host.soft(true);
		waitScreen(PLAY);
	}

	/** Fills every playable cell but one with animals no placement can merge with. */
	private String[] full(int type, int free)
	{
		int[] cells = type == 0 ? Game.playLevel1 : Game.playLevel4;
		String[] b = new String[cells.length - 1];
		int n = 0;
		for (int c : cells)
		{
			if (c != free)
			{
				// Levels alternate 1 and 2 like a checkerboard: cells 0 and 7 get level 1, cells 1
				// and 6 level 2, so no two side-by-side cells match.
				b[n++] = c + ":2/" + (1 + (c / 6 + c % 6) % 2);
			}
		}
		return b;
	}

	@Test
	public void aFullBoardEndsTheGameAndOkPlaysAgain()
	{
		game(0);
		// A level-3 animal into the last free cell, 27, fills the board; after game over, the soft
		// key starts again with a free playable cell.
		board(ANIMAL, 3, 8, full(0, 27));
		place(27);
		waitScreen(GAME_OVER);
		assertTrue(Profile.bGameOver);
		host.soft(true);
		waitScreen(PLAY);
		assertTrue(host.onGame(() -> {
			for (int i : Game.playLevel1)
			{
				if (Game.playArea[i].getType() == FREE)
				{
					return true;
				}
			}
			return false;
		}));
	}

	@Test
	public void aFullLastPavilionAfterItsTopAnimalGoesBackToTheMenu()
	{
		game(3);
		host.onGame(() -> {
			Profile.bAchievements[3][2] = true;
			Profile.bAchievements[3][3] = true;
			Game.bGetMaxAnimal = true;
		});
		board(ANIMAL, 6, 0, full(3, 35));
		place(35);
		waitScreen(GAME_OVER);
		host.soft(true);
		host.waitFor(ScreenMenu.class, 2);
	}

	@Test
	public void effectsPlayThroughTheSoundPoolOnlyWhileMusicIsOn()
	{
		game(0);
		host.waitUntil("pavilion music", 5000, Sounds::musicPlaying);
		java.util.List<?> played = (java.util.List<?>) Host.field(Shadow.extract(Host.field(Sounds.class, "pSoundPool")), "playedSounds");
		int before = played.size();
		board(ANIMAL, 1, 14);
		place(14);
		assertTrue(played.size() > before);
		host.back();
		waitScreen(3);
		host.soft(true);
		// The soft key on the back screen turned music off; the placement after returning must
		// then play no effect.
		assertFalse(Profile.bMusic);
		assertFalse(Sounds.musicPlaying());
		host.soft(false);
		waitScreen(PLAY);
		before = played.size();
		board(ANIMAL, 1, 20);
		place(20);
		assertEquals(before, played.size());
	}
}
