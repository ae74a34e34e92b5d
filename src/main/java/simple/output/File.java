/*
 * Only one stream is set, so only the methods for the direction it was opened in may be called.
 * Values use DataInput and DataOutput encoding, four bytes per int and one per boolean, and must
 * be read back in the order written; write failures are only printed.
 */
package simple.output;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file opened by FileSystem, either for reading or for writing. A read past the end gives 0 or
 * false.
 */
public class File
{
	private DataInputStream pIn = null;
	private DataOutputStream pOut = null;

	File(InputStream pStream)
	{
		pIn = new DataInputStream(pStream);
	}

	File(OutputStream pStream)
	{
		pOut = new DataOutputStream(pStream);
	}

	public void writeInt(int iValue)
	{
		try
		{
			pOut.writeInt(iValue);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public void writeBool(boolean bValue)
	{
		try
		{
			pOut.writeBoolean(bValue);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public int readInt()
	{
		try
		{
			return pIn.readInt();
		}
		catch (IOException e)
		{
			// End of file gives 0, indistinguishable from a stored 0.
			return 0;
		}
	}

	public boolean readBool()
	{
		try
		{
			return pIn.readBoolean();
		}
		catch (IOException e)
		{
			return false;
		}
	}

	public void close()
	{
		try
		{
			if (pIn != null)
			{
				pIn.close();
			}
			if (pOut != null)
			{
				pOut.close();
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
