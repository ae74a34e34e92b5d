/*
 * Starting the game after super.onCreate means DEFAULT_ACTIVITY is set and the Application exists
 * before onStart queues its first lifecycle call.
 */
package sk.minotra.zootown;

import android.os.Bundle;

import inlogic.android.app.InlogicSimpleActivity;

import sk.minotra.tt.MyApplication;

/**
 * The launcher: starts the game on the engine's game loop.
 */
public class ZooTownActivity extends InlogicSimpleActivity
{
	@Override
	protected void onCreate(Bundle pState)
	{
		super.onCreate(pState);
		new MyApplication().start();
	}
}
