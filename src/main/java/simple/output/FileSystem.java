/*
 * Every call goes through InlogicSimpleActivity.DEFAULT_ACTIVITY, which must already be set; names
 * go straight to the Context file methods.
 */
package simple.output;

import android.content.Context;

import java.io.IOException;

import inlogic.android.app.InlogicSimpleActivity;

/**
 * Files in the application's private storage.
 */
public class FileSystem
{
	private static FileSystem pInstance = null;

	public static FileSystem getSingleton()
	{
		// Created on first call, without synchronization.
		if (pInstance == null)
		{
			pInstance = new FileSystem();
		}
		return pInstance;
	}

	/**
	 * Opens a new, empty file for writing; null if it can't be created.
	 */
	public File createFileAtPath(String sName)
	{
		try
		{
			// MODE_PRIVATE replaces any earlier content of the file.
			return new File(InlogicSimpleActivity.DEFAULT_ACTIVITY.openFileOutput(sName, Context.MODE_PRIVATE));
		}
		catch (IOException e)
		{
			return null;
		}
	}

	/**
	 * Opens an existing file for reading; null where there is no such file.
	 */
	public File openFileAtPathForReadingOnly(String sName)
	{
		try
		{
			return new File(InlogicSimpleActivity.DEFAULT_ACTIVITY.openFileInput(sName));
		}
		catch (IOException e)
		{
			// A missing file raises FileNotFoundException, an IOException, which becomes null.
			return null;
		}
	}

	public boolean deleteFileAtPath(String sName)
	{
		// False where no file was deleted.
		return InlogicSimpleActivity.DEFAULT_ACTIVITY.deleteFile(sName);
	}
}
