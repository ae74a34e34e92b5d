/*
 * Exercises MenuSystem on its own, with no activity. It uses three 100x20 items stacked 30 pixels
 * apart and an activator that records, in order, each index it receives.
 */
package sk.minotra.tt;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import simple.input.Key;
import simple.input.Keys;

/**
 * The menu's selection wraps round at both ends, keys and taps activate items, and a tap lands on
 * the item it hits.
 */
public class MenuSystemTest
{
	private MenuSystem menu;
	private final List<Integer> activated = new ArrayList<Integer>();

	@Before
	public void setUp()
	{
		menu = new MenuSystem();
		menu.setMenuItemActivator(activated::add);
		for (int i = 0; i < 3; i++)
		{
			menu.addMenuItem(new CMenuItem("ITEM " + i, 10, 10 + i * 30, 100, 20));
		}
	}

	private static Key key(int value, int gameAction)
	{
		Key k = new Key();
		k.iValue = value;
		k.iGameAction = gameAction;
		return k;
	}

	@Test
	public void verticalSelectionWrapsAtBothEnds()
	{
		// Game action 1 from the first item wraps to the last, index 2, and game action 6 wraps
		// forward again to 0.
		menu.keyPressed(key(0, 1));
		assertEquals(2, menu.getSelectedItem());
		menu.keyPressed(key(0, 6));
		assertEquals(0, menu.getSelectedItem());
		// Three presses over three items return to the start whichever way each press steps.
		menu.keyPressed(key('8', 0));
		menu.keyPressed(key('8', 0));
		menu.keyPressed(key('8', 0));
		assertEquals(0, menu.getSelectedItem());
		// horizontal keys do nothing in a vertical menu
		menu.keyPressed(key(0, 5));
		assertEquals(0, menu.getSelectedItem());
		assertEquals(0, activated.size());
	}

	@Test
	public void horizontalSelectionWrapsAndIgnoresVerticalKeys()
	{
		menu.setMenuControlStyle(MenuSystem.CSTYLE_HORIZONTAL);
		menu.keyPressed(key('4', 0));
		assertEquals(2, menu.getSelectedItem());
		menu.keyPressed(key(0, 5));
		assertEquals(0, menu.getSelectedItem());
		menu.keyPressed(key(0, 6));
		assertEquals(0, menu.getSelectedItem());
	}

	@Test
	public void fireSoftKeyAndTapActivate()
	{
		menu.keyPressed(key(0, 6));
		menu.keyPressed(key(0, 8));
		menu.keyPressed(key(Keys.KEY_FNRIGHT, 0));
		// The point (50, 75) falls inside item 2, whose box spans y 70 to 90, so the tap both
		// selects and activates it.
		menu.pointerPressed(50, 75);
		assertEquals(List.of(1, 1, 2), activated);
		assertEquals(2, menu.getSelectedItem());
	}
}
