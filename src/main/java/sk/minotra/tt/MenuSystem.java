/*
 * Holds an ordered list of menu items with one selected index. It draws them through a renderer
 * callback and turns key and pointer input into selection moves or activation through an activator
 * callback. paintMenu both draws and advances a counter that isAnimating reads, and keyPressed
 * restarts that counter on each selection move. The renderer must be set before painting and the
 * activator before pointer input. getInstance creates a shared instance lazily.
 */
package sk.minotra.tt;

import java.util.Vector;

import simple.input.Key;
import simple.input.Keys;
import simple.video.Graphics;

public class MenuSystem {

	public final int MAX_MENU_ITEMS = 10;

	public static final int CHANGING_SELECTED_ITEM_TICKS = 10;

	public static final int CSTYLE_HORIZONTAL = 0x04;
	public static final int CSTYLE_VERTICAL = 0x10;

	private static MenuSystem pInstance = null;
	int iMenuItemsCount, iSelectedMenuItem, iPrevSelectedMenuItem;
	private int iMenuControlStyle = CSTYLE_VERTICAL;

	Vector vecMenuItems; // vector of CMenuItem
	/**
	 * Counts paints since the last keyboard selection move, capped at
	 * CHANGING_SELECTED_ITEM_TICKS. reset leaves it alone, so a new object starts at 0 and counts
	 * as animating for its first ten paints.
	 */
	public int iMenuChangingSelectedItemOffset;

	public int iControStyleItemIncVertical = 1;
	public int iControStyleItemIncHorizontal = 1;

	private IMenuItemActivator pMenuItemActivator = null;
	private IMenuItemRenderer pMenuItemRenderer = null;

	public MenuSystem() {
		reset();
	}

	public static MenuSystem getInstance() {
		if (pInstance == null) {
			pInstance = new MenuSystem();
		}
		return pInstance;
	}

	/**
	 * Only clears the shared reference, so holders of the old object keep using it and the next
	 * getInstance builds a fresh one.
	 */
	public void releaseInstance() {
		if (pInstance != null) {
			pInstance = null;
			System.gc();
		}
	}

	public void setMenuItemActivator(IMenuItemActivator pListener) {
		pMenuItemActivator = pListener;
	}

	public void setMenuItemRenderer(IMenuItemRenderer pListener) {
		pMenuItemRenderer = pListener;
	}

	public CMenuItem getItem(int iIndex) {
		return (CMenuItem) vecMenuItems.elementAt(iIndex);
	}

	public int getSelectedItem() {
		return iSelectedMenuItem;
	}

	public void setSelectedItem(int iSelectedItem) {
		iSelectedMenuItem = iSelectedItem;
	}

	public void setMenuControlStyle(int iStyle) {
		iMenuControlStyle = iStyle;
	}

	public boolean isAnimating() {
		return iMenuChangingSelectedItemOffset < CHANGING_SELECTED_ITEM_TICKS;
	}

	public void reset() {
		setMenuControlStyle(CSTYLE_VERTICAL);
		vecMenuItems = new Vector();
		iMenuItemsCount = 0;
		iPrevSelectedMenuItem = iSelectedMenuItem = 0;
		iControStyleItemIncVertical = iControStyleItemIncHorizontal = 1;
	}

	/**
	 * The index comes from the running count, which matches the vector size while items are only
	 * added here and cleared by reset.
	 */
	public void addMenuItem(CMenuItem pMenuItem) {
		pMenuItem.iIndex = iMenuItemsCount;
		vecMenuItems.addElement(pMenuItem);
		iMenuItemsCount++;
	}

	public void paintMenu(Graphics g) {
		int iSize = vecMenuItems.size();
		if (iMenuChangingSelectedItemOffset < CHANGING_SELECTED_ITEM_TICKS) {
			iMenuChangingSelectedItemOffset++;
		}
		// The selected item is skipped here and drawn last with the highlight flag, so it lands on
		// top of its neighbours. The selected index must name an existing item, so an empty menu
		// cannot be painted.
		for (int i = 0; i < iSize; ++i) {
			if (i == iSelectedMenuItem) {
				continue;
			}
			CMenuItem pMenuItem = (CMenuItem) vecMenuItems.elementAt(i);
			pMenuItemRenderer.renderMenuItem(g, pMenuItem, false);
		}
		CMenuItem pMenuItem = (CMenuItem) vecMenuItems.elementAt(iSelectedMenuItem);
		pMenuItemRenderer.renderMenuItem(g, pMenuItem, true);
	}

	public void keyPressed(Key pKey) {
		// Both direction blocks run when the style has both bits set. Stepping wraps with one add
		// or subtract: with 5 items, index 0 and step 1, previous gives -1 + 5 = 4. This keeps the
		// index in range while the step is at most the item count.
		if ((iMenuControlStyle & CSTYLE_VERTICAL) != 0) {
			// previous item
			if (pKey.iGameAction == 1 || pKey.iValue == 50
					|| pKey.iValue == 101 || pKey.iValue == 116) {
				iPrevSelectedMenuItem = iSelectedMenuItem;
				iMenuChangingSelectedItemOffset = 0;
				iSelectedMenuItem -= iControStyleItemIncVertical;
				if (iSelectedMenuItem < 0) {
					iSelectedMenuItem += iMenuItemsCount;
				}
			}
			// next item
			if (pKey.iGameAction == 6 || pKey.iValue == 56
					|| pKey.iValue == 120 || pKey.iValue == 98) {
				iPrevSelectedMenuItem = iSelectedMenuItem;
				iMenuChangingSelectedItemOffset = 0;
				iSelectedMenuItem += iControStyleItemIncVertical;
				if (iSelectedMenuItem >= iMenuItemsCount) {
					iSelectedMenuItem -= iMenuItemsCount;
				}
			}
		}
		if ((iMenuControlStyle & CSTYLE_HORIZONTAL) != 0) {
			// previous item
			if (pKey.iGameAction == 2 || pKey.iValue == 52) {
				iPrevSelectedMenuItem = iSelectedMenuItem;
				iMenuChangingSelectedItemOffset = 0;
				iSelectedMenuItem -= iControStyleItemIncHorizontal;
				if (iSelectedMenuItem < 0) {
					iSelectedMenuItem += iMenuItemsCount;
				}
			}
			// next item
			if (pKey.iGameAction == 5 || pKey.iValue == 54) {
				iPrevSelectedMenuItem = iSelectedMenuItem;
				iMenuChangingSelectedItemOffset = 0;
				iSelectedMenuItem += iControStyleItemIncHorizontal;
				if (iSelectedMenuItem >= iMenuItemsCount) {
					iSelectedMenuItem -= iMenuItemsCount;
				}
			}
		}

		// activate selected item
		if (pKey.iValue == Keys.KEY_FNRIGHT || pKey.iGameAction == 8 || pKey.iValue == 53
				|| pKey.iValue == 100 || pKey.iValue == 103 ) {
			// Without an activator the method returns here, so the trace line below is skipped.
			if (pMenuItemActivator == null) {
				return;
			}
			activateSelectedMenuItem();
		}
		System.out.println("MenuSystem.keyPressed: " + iSelectedMenuItem);
	}

	public void pointerPressed(int iX, int iY) {
		// Items are hit-tested in insertion order, and the first one holding the point is selected
		// and activated at once. A press outside every item activates the current selection only
		// inside the right-button area.
		for (int i = 0; i < iMenuItemsCount; ++i) {
			CMenuItem pMenuItem = (CMenuItem) vecMenuItems.elementAt(i);
			if (pMenuItem.containsPoint(iX, iY)) {
				iSelectedMenuItem = i;
				pMenuItemActivator.onMenuItemActivated(iSelectedMenuItem);
				return;
			}
		}
		if (Resources.pressedRightButton(iX, iY)) {
			pMenuItemActivator.onMenuItemActivated(iSelectedMenuItem);
		}
	}

	public void activateSelectedMenuItem() {
		pMenuItemActivator.onMenuItemActivated(iSelectedMenuItem);
	}
}
