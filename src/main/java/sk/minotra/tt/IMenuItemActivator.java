/*
 * The single callback gets only the activated item's index.
 */
package sk.minotra.tt;

/**
 * Called by MenuSystem when a menu item is activated by a key or a tap.
 */
public interface IMenuItemActivator
{
	public void onMenuItemActivated(int iIndex);
}
