/*
 * One renderer draws every item, told on each call whether it is selected.
 */
package sk.minotra.tt;

import simple.video.Graphics;

/**
 * Draws one menu item for MenuSystem.paintMenu.
 */
public interface IMenuItemRenderer
{
	public void renderMenuItem(Graphics g, CMenuItem pMenuItem, boolean bSelected);
}
