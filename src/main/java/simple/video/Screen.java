/*
 * Lazily builds an RGB_565 bitmap the size of the activity screen, a Graphics bound to this
 * Screen, and the shared CanvasSurfaceView that displays it. Every public method first calls
 * createGraphics, so whichever call comes first does the setup. Orientation swaps the Graphics
 * width and height.
 */
package simple.video;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.RelativeLayout;

import inlogic.android.app.InlogicSimpleActivity;
import inlogic.android.lcdui.CanvasSurfaceView;

import simple.core.Device;

public class Screen
{
  public static final int ORIENTATION_PORTRAIT = 0;
  public static final int ORIENTATION_LANDSCAPE = 1;

  private int iOrientation;
  Bitmap pBitmap;
  private Graphics pGraphics;

  public Screen(Device pDevice)
  {
    this.pBitmap = null;
    this.pGraphics = null;
  }

  private void createGraphics() {
    if (this.pBitmap == null) {
      this.pBitmap = Bitmap.createBitmap(InlogicSimpleActivity.DEFAULT_ACTIVITY.getScreenWidth(), InlogicSimpleActivity.DEFAULT_ACTIVITY.getScreenHeight(), Bitmap.Config.RGB_565);
      this.pGraphics = new Graphics(this);
      // pBitmap is already set, so the nested createGraphics call returns at once. iOrientation
      // starts at 0, so no clip is set here.
      setOrientation(ORIENTATION_PORTRAIT);

      // Looper.prepare throws if the calling thread already has a Looper.
      Looper.prepare();
      pCanvasView = new CanvasSurfaceView(InlogicSimpleActivity.DEFAULT_ACTIVITY, this.pGraphics);
      // Blocks until the view sits in a full-size layout on the activity, so later repaint calls
      // reach an attached view.
      InlogicSimpleActivity.DEFAULT_ACTIVITY.invokeAndWait(new Runnable() {
        public void run() {
          RelativeLayout pLayout = new RelativeLayout(InlogicSimpleActivity.DEFAULT_ACTIVITY);
          pLayout.setId(790615);
          InlogicSimpleActivity.DEFAULT_ACTIVITY.setContentView(pLayout);

          RelativeLayout.LayoutParams pParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

          pLayout.addView(Screen.pCanvasView, pParam);
          Screen.pCanvasView.requestFocus();
        }
      });
    }
  }

  protected void finalize()
    throws Throwable
  {
    this.pGraphics = null;
    System.gc();
  }

  public void repaint()
  {
    createGraphics();

    pCanvasView.repaint();
  }

  public void setOrientation(int iOrientation)
  {
    createGraphics();

    if (this.iOrientation != iOrientation) {
      this.iOrientation = iOrientation;

      // Clip follows the swapped size: a 480x800 Graphics gives 800x480 in landscape.
      this.pGraphics.setClipRegion(0, 0, getWidth(), getHeight());
    }
  }

  public int getOrientation() {
    createGraphics();
    return this.iOrientation;
  }

  public int getWidth() {
    createGraphics();

    return getOrientation() == ORIENTATION_LANDSCAPE ? this.pGraphics.getHeight() : this.pGraphics.getWidth();
  }

  public int getHeight() {
    createGraphics();

    return getOrientation() == ORIENTATION_LANDSCAPE ? this.pGraphics.getWidth() : this.pGraphics.getHeight();
  }

  public Graphics getGraphics() {
    createGraphics();

    return this.pGraphics;
  }

  /**
   * Static, so all Screen instances share it, and each setup replaces it.
   */
  public static CanvasSurfaceView pCanvasView = null;
}
