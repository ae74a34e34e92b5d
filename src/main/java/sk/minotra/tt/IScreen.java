/*
 * Keys arrive as whole Key objects, touches only as coordinates with one method per pointer
 * action; update gets a tick value.
 */
package sk.minotra.tt;

import simple.input.Key;
import simple.video.Graphics;

/**
 * A screen that MyApplication forwards updates, painting, input and lifecycle to.
 */
public interface IScreen
{
	public void update(long lTick);

	public void paintScreen(Graphics g);

	public void keyPressed(Key pKey);

	public void pointerPressed(int x, int y);

	public void pointerReleased(int x, int y);

	public void pointerDragged(int x, int y);

	public void onPause();

	public void onResume();
}
