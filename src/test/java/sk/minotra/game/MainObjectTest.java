/*
 * Checks the board cursor of MainObject against a brute-force model on each of the four board
 * shapes. For every playable start cell and each of four directions, a fresh object moves once.
 * Its cell and pixel position must match expected(), which walks the 6x6 grid with wrap-around
 * until it reaches a cell listed in that shape.
 */
package sk.minotra.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import sk.minotra.util.Rectangle;

/**
 * The cursor on each pavilion's board shape: a step goes to the next playable cell that way in
 * the same row or column, and off an edge it comes back in at the other end.
 */
public class MainObjectTest
{
	private static final int[][] SHAPES = { Game.playLevel1, Game.playLevel2, Game.playLevel3, Game.playLevel4 };

	private static boolean playable(int type, int cell)
	{
		for (int p : SHAPES[type])
		{
			if (p == cell)
			{
				return true;
			}
		}
		return false;
	}

	/** The next playable cell from (row, col) in steps of (dr, dc), wrapping round the board. */
	private static int expected(int type, int from, int dr, int dc)
	{
		int r = from / 6, c = from % 6;
		do
		{
			// Adding 6 before the modulo keeps a step of -1 from going negative: column 0 stepping
			// left gives (0 - 1 + 6) % 6 = 5. The loop always ends, at worst back on the playable
			// start cell after six steps.
			r = (r + dr + 6) % 6;
			c = (c + dc + 6) % 6;
		}
		while (!playable(type, r * 6 + c));
		return r * 6 + c;
	}

	@Test
	public void stepsFollowEachBoardShapeAndWrapAtItsEdges()
	{
		Game.offsetW = 7;
		Game.offsetH = 3;
		for (int type = 0; type < 4; type++)
		{
			Game.gameType = type;
			Game.playArea = new MainObject[36];
			for (int i = 0; i < 36; i++)
			{
				int cellType = playable(type, i) ? MainObject.TYPE_NONE : MainObject.TYPE_NOT_USED;
				Game.playArea[i] = new MainObject(new Rectangle(), cellType, -1, i);
			}
			for (int from : SHAPES[type])
			{
				int[][] dirs = { { 0, -1 }, { 0, 1 }, { -1, 0 }, { 1, 0 } };
				for (int d = 0; d < 4; d++)
				{
					MainObject o = new MainObject(new Rectangle(0, 0, 10, 12), MainObject.TYPE_NORMAL, 1, from);
					if (d == 0) o.moveLeft();
					else if (d == 1) o.moveRight();
					else if (d == 2) o.moveUp();
					else o.moveDown();
					int to = expected(type, from, dirs[d][0], dirs[d][1]);
					String what = "pavilion " + type + ", from " + from + ", direction " + d;
					assertEquals(what, to, o.getPosition());
					assertEquals(what, 7 + (to % 6) * 10, o.getX());
					assertEquals(what, 3 + (to / 6) * 12, o.getY());
				}
			}
		}
	}
}
