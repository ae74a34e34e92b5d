/*
 * Static helpers around one shared Random: bounded random ints and bytes, and fixed-point scaling
 * of a value to a bar length.
 */
package sk.minotra.util;

import java.util.Random;

public class RandomNum {

	static final Random randGenerator = new Random();

	/**
	 * Computes roughly value*stretchVal/maxValue; for example, 5 of 10 stretched to 100 gives 128,
	 * then 50.
	 */
	public final static int barValue(int value, int maxValue, int stretchVal) {
		int valNew = ((value << 8) << 8) / (maxValue << 8);
		valNew *= (stretchVal << 8);
		return (valNew >> 8) >> 8;
	}

	/**
	 * The remainder keeps the sign of nextInt, so results range from -(max-1) to max-1.
	 */
	public static final int getRandomInt(int max) {
		return randGenerator.nextInt() % max;
	}

	public static final int getRandomUInt(int max) {
		return (max == 1) ? 0 : Math.abs(randGenerator.nextInt() % max);
	}

	public static final byte getRandomByte(int max) {
		return (byte) Math.abs(RandomNum.getRandomInt(max));
	}
}
