/*
 * Small stateless helpers that read display metrics, window size, connectivity and the secure
 * Android ID from a Context passed in on each call.
 */
package com.lorrevo.android.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.util.DisplayMetrics;

public class AndroidUtils
{

	/**
	 * Scales by the horizontal physical dpi, not the density bucket; for example xdpi 320 and 10
	 * dp give 10 * 320 / 160 = 20 px.
	 */
	public static int dpToPx(float dp, Context context)
	{
		float px = dp * ((float) context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT);
		return Math.round(px);
	}

	public static int dpToPxVertical(float dp, Context context)
	{
		if (context == null) return 0;
		float px = dp * ((float) context.getResources().getDisplayMetrics().ydpi / DisplayMetrics.DENSITY_DEFAULT);
		return Math.round(px);
	}

	public static int getScreenHeight(Context context)
	{
		// The cast requires an Activity; any other Context type throws ClassCastException.
		return ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
	}

	public static int getScreenWidth(Context context)
	{
        if (context == null) return 0;

        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        return width;
	}
	
	public static boolean isNetworkConnected(Context context) 
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A network that is still connecting also counts as connected, and no active network gives
		// false.
		return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();	
	}

	 public static String getAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	 }

}
