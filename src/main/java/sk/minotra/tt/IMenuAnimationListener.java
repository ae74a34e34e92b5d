package sk.minotra.tt;

/**
 * Interface used to call event when animation is finished
 */
public interface IMenuAnimationListener
{
  /**
   * Called when the menu opening animation has finished.
   */
  public void onMenuOpened();
  /**
   * Called when the menu closing animation has finished.
   */
  public void onMenuClosed();
}
