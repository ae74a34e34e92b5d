/*
 * Level threshold and indentation are static and shared by all threads. traceIn prints at the
 * current depth and then deepens; traceOut shallows first, so a pair prints at the same depth.
 */
package simple.debug;

/**
 * Trace output. A message is printed when its level is at least the debug level; traceIn and
 * traceOut indent the messages between them.
 */
public class DebugOutput
{
	private static int iDebugLevel = 0;
	private static int iIndent = 0;

	public static void setDebugLevel(int iLevel)
	{
		iDebugLevel = iLevel;
	}

	public static void trace(int iLevel, String sTag, String sText)
	{
		print(iLevel, iIndent, sTag, sText);
	}

	public static void traceIn(int iLevel, String sTag, String sText)
	{
		print(iLevel, iIndent++, sTag, "> " + sText);
	}

	public static void traceOut(int iLevel, String sTag, String sText)
	{
		// Never below zero: an unmatched traceOut prints at depth 0.
		if (iIndent > 0)
		{
			iIndent--;
		}
		print(iLevel, iIndent, sTag, "< " + sText);
	}

	public static void traceNoIndent(int iLevel, String sTag, String sText)
	{
		print(iLevel, 0, sTag, sText);
	}

	private static void print(int iLevel, int iDepth, String sTag, String sText)
	{
		if (iLevel >= iDebugLevel)
		{
			StringBuilder pLine = new StringBuilder();
			for (int i = 0; i < iDepth; i++)
			{
				// Two spaces per depth level: depth 2 prints four spaces before the tag.
				pLine.append("  ");
			}
			System.out.println(pLine.append(sTag).append(": ").append(sText));
		}
	}
}
