/*
 * Plain JUnit without Robolectric; run records, after each animation() call, its return value and
 * the frame shown.
 */
package sk.minotra.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Animation cycles: a frame advances on every (speed + 1)th call, a pass ends once, a one-shot
 * stops on its last frame and a looping one goes on.
 */
public class AnimationTest
{
	/**
	 * Frame values differ from their indexes, so getFrame is seen to return values from the set.
	 */
	private static final int[] FRAMES = { 4, 7, 9 };

	private static boolean[] run(Animation a, int calls, int[] frames)
	{
		boolean[] ends = new boolean[calls];
		for (int i = 0; i < calls; i++)
		{
			ends[i] = a.animation();
			frames[i] = a.getFrame();
		}
		return ends;
	}

	@Test
	public void oneShotPlaysOnePassAndStopsOnItsLastFrame()
	{
		Animation a = new Animation();
		a.setAnimation(FRAMES, 1, true);
		a.startAnimation(0, false, 0);
		int[] frames = new int[10];
		boolean[] ends = run(a, 10, frames);
		// With speed 1 the first call still shows 0, then each value holds for two calls, and the
		// end is reported only on the sixth call.
		assertEquals("[0, 4, 4, 7, 7, 9, 9, 9, 9, 9]", java.util.Arrays.toString(frames));
		for (int i = 0; i < 10; i++)
		{
			assertEquals("call " + i, i == 5, ends[i]);
		}
		assertFalse(a.isRunning());
	}

	@Test
	public void loopingAnimationStartsOverAfterEachPass()
	{
		Animation a = new Animation();
		a.setAnimation(FRAMES, 0, true);
		a.startAnimation(0, true, 0);
		int[] frames = new int[7];
		boolean[] ends = run(a, 7, frames);
		// Speed 0 advances on every call and wraps after 9, reporting the end on the third and
		// sixth calls.
		assertEquals("[4, 7, 9, 4, 7, 9, 4]", java.util.Arrays.toString(frames));
		assertTrue(ends[2] && ends[5] && !ends[3]);
		assertTrue(a.isRunning());
		a.stopAnimation();
		a.animation();
		assertEquals(4, a.getFrame());
	}

	@Test
	public void aNewAnimationStartsFromItsFirstFrame()
	{
		Animation a = new Animation();
		a.setAnimation(FRAMES, 0, true);
		a.startAnimation(0, true, 0);
		a.animation();
		a.animation();
		a.setAnimation(new int[] { 5 }, 0, true);
		a.animation();
		assertEquals(5, a.getFrame());
	}

	@Test
	public void timedAnimationWaitsForItsPeriod() throws InterruptedException
	{
		Animation a = new Animation(FRAMES, 0);
		a.startAnimation(0, false, 60);
		// Within the 60 ms period the first call leaves the animation stopped; after 80 ms it
		// starts on the first frame, 4.
		a.animation();
		assertFalse(a.isRunning());
		Thread.sleep(80);
		a.animation();
		assertTrue(a.isRunning());
		assertEquals(4, a.getFrame());
	}
}
