package com.lorrevo.android.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

// Runs submitted commands on the Android main thread
public class MainThreadExecutor implements Executor
{
    private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public void execute(Runnable command)
	{
	    // Posts even when called on the main thread, so the command never runs inline; it runs on
	    // a later pass of the main looper.
	    handler.post(command);
	}
}
