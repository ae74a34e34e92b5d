package sk.minotra.game;

import simple.debug.DebugOutput;

/**
 * Animation for game items.
 */
public class Animation
{
  // Started/stopped animation
  private boolean startAnimation = false;
  // Animation numb
  private int animNumb = 0;
  // Speed counter
  private int speed = 0;
  // Speed limit
  private int endSpeed = 2;
  // Time
  private long startTime;
  // Period after which a stopped animation starts again
  private long timePeriod;
  // Current sprites frame (change this for changing frames)
  private int spriteFrame = 0;
  // if is set by time
  private boolean timeAnimation = false;
  // inifinite loop
  private boolean rotateAnimation;
  // Sprite set with animation
  private int[] animSet;
  
  public Animation()
  {
    
  }
  
  /**
   * Frames do not advance until the running flag is set, either through setAnimation or by a timed
   * restart.
   */
  public Animation( int[] sprite, int animSpeed )
  {
    this.animSet = sprite;
    endSpeed = animSpeed;
  }
  
  /**
   * Set current animation
   * @param sprite
   * @param animSpeed
   * @param isRunning
   */
  public void setAnimation( int[] sprite, int animSpeed, boolean isRunning )
  {
    this.animSet = sprite;
    animNumb = 0;
    startAnimation = isRunning;
    endSpeed = animSpeed;
  }

  /**
   * Get animation state
   * @return
   */
  public boolean isRunning()
  {
    return startAnimation;
  }
  
  /**
   * Start animation
   * @param sleepTime - time period of the animation
   * @param isInfinity - repeat mode
   */
  public void startAnimation( int startSprite, boolean isInfinity, long sleepTime )
  {
    // This resets playback but leaves the running flag as it is. With sleepTime > 0, animation()
    // switches it on once checkTime() first reports that the period has passed.
    spriteFrame = startSprite;
    animNumb = 0;
    rotateAnimation = isInfinity;
    timePeriod = sleepTime;
    if( timePeriod > 0 )
      startTime = System.currentTimeMillis();
  }

  /**
   * Stop animation
   */
  public void stopAnimation()
  {
    DebugOutput.trace( 100, "Animation", "animation stopped" );
    startAnimation = false;
    rotateAnimation  = false;
    timePeriod = 0;
  }

  public int getFrame()
  {
    return spriteFrame;
  }
  
  /**
    *  Animation method.
    *  @result Return true if animation cycle is finished otherwise return false
    */
  public boolean animation()
  {
    boolean animResult = false;
    // A positive timePeriod restarts a stopped animation every period. With 0, only setAnimation
    // can start it.
    if (timePeriod > 0 && checkTime())
    {
      startAnimation = true;
    }

    // If animation is started
    if( startAnimation )
    {
      // If is time to animate
      if( speed < endSpeed )
      {
        // A frame advances on every (endSpeed + 1)th call; endSpeed 2 moves on every third call.
        speed++;
      }
      else
      {
        // While running, animSet must be non-null and hold at least one frame, or the index below
        // fails.
        speed = 0;

        // Get sprite
        spriteFrame = animSet[ animNumb ];

        // Check if animation is in the end
        if( animNumb < (animSet.length-1) )
        {
          animNumb++;
        }
        else
        {
          // If is repeating mode
          if( !rotateAnimation )
          {
            // A one-shot animation stops here and spriteFrame stays on its last frame.
            startAnimation = false;
          }
          // Anim end, reset animation
          animNumb = 0;
          
          // True once per full pass, also when repeating.
          animResult = true;
        }
      }
    }
    return animResult;
  }

  public boolean checkTime()
  {
    long currentTime = System.currentTimeMillis();

    boolean result = false;

    // If is time to animate
    if( currentTime - startTime > timePeriod )
    {
      // The next period counts from this call, not from the planned time, so late calls delay
      // later restarts. The strict > means exactly timePeriod does not fire.
      startTime = currentTime;
      result = true;
    }

    return result;
  }
}
