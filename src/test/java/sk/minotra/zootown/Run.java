/*
 * Drives one scripted session: it launches a Host, applies each parsed step to it, pumps for the
 * pause, then saves a numbered screenshot. The start picture takes number 00, and each step after
 * it takes the next number.
 */
package sk.minotra.zootown;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: launches the game under Robolectric and writes what the screen shows after
 * each step to target/screens/NN-step.png. Steps come from -Dsteps, separated by commas:
 * "tap X Y" (screen coordinates), "drag X1 Y1 X2 Y2", "back", "wait MS". After each step it
 * waits -Dpause milliseconds (default 1500) before the picture is taken. -Ddisplay sets the
 * display as Robolectric qualifiers, e.g. "w480dp-h800dp-mdpi".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Run
{
	@Test
	public void run() throws Exception
	{
		// With no -Dsteps the script is a single 3500 ms wait, giving two pictures: 00-start and
		// 01-wait-3500.
		String steps = System.getProperty("steps", "wait 3500");
		long pause = Long.parseLong(System.getProperty("pause", "1500"));
		File dir = new File("target/screens");
		if (System.getProperty("display") != null)
		{
			RuntimeEnvironment.setQualifiers(System.getProperty("display"));
		}
		Host host = new Host().launch();
		host.pump(pause);
		shot(host, dir, 0, "start");
		int n = 1;
		for (String step : steps.split(","))
		{
			// Any run of whitespace separates words. A missing word throws
			// ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException.
			String[] w = step.trim().split("\\s+");
			switch (w[0])
			{
			case "tap":
				host.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
				break;
			case "drag":
				host.drag(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
				break;
			case "back":
				host.back();
				break;
			case "wait":
				host.pump(Long.parseLong(w[1]));
				break;
			default:
				throw new IllegalArgumentException("unknown step: " + step);
			}
			host.pump(pause);
			// The step's words become the name, so a third step "tap 100 200" writes
			// 03-tap-100-200.png.
			shot(host, dir, n++, String.join("-", w));
		}
		host.stop();
	}

	private static void shot(Host host, File dir, int n, String name) throws Exception
	{
		// %02d pads the counter, so names sort in order up to 99.
		File f = new File(dir, String.format("%02d-%s.png", n, name));
		host.screenshot(f);
		System.out.println("wrote " + f.getPath());
	}
}
