package com.lorrevo.android.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import lib.snackbar.style.SnackbarDuration;
import lib.snackbar.style.SnackbarType;

/**
 * A bar with a screen's own content view that slides in at the bottom of the screen and leaves
 * after its duration. It is set up with successive calls and then shown:
 * with(activity, parent), type(..), contentView(view, height), duration(..), show().
 */
public class CustomSnackBar {
    private static final long ANIMATION_MILLIS = 250;

    private static Activity activity;
    private static ViewGroup parent;
    private static SnackbarType type = SnackbarType.CUSTOM;
    private static int color;
    private static View content;
    private static int heightDp = ViewGroup.LayoutParams.WRAP_CONTENT;
    private static SnackbarDuration duration = SnackbarDuration.SHORT;

    /** Starts a new bar on the activity; a null parent puts it over the activity's content. */
    public static void with(Activity activity, ViewGroup parent) {
        CustomSnackBar.activity = activity;
        CustomSnackBar.parent = parent;
        type = SnackbarType.CUSTOM;
        color = 0;
        content = null;
        heightDp = ViewGroup.LayoutParams.WRAP_CONTENT;
        duration = SnackbarDuration.SHORT;
    }

    public static void type(SnackbarType snackbarType, int backgroundColor) {
        type = snackbarType;
        color = backgroundColor;
    }

    /** The bar's view and its height: in dp, or WRAP_CONTENT for the view's own height. */
    public static void contentView(View view, int height) {
        content = view;
        heightDp = height;
    }

    public static void duration(SnackbarDuration snackbarDuration) {
        duration = snackbarDuration;
    }

    public static void show() {
        Activity activity = CustomSnackBar.activity;
        ViewGroup parent = CustomSnackBar.parent;
        View content = CustomSnackBar.content;
        CustomSnackBar.activity = null;
        CustomSnackBar.parent = null;
        CustomSnackBar.content = null;
        if (activity == null || content == null || activity.isFinishing()) {
            return;
        }
        ViewGroup host = parent != null ? parent : (ViewGroup) activity.findViewById(android.R.id.content);
        if (host == null) {
            return;
        }
        final View bar = content;
        if (bar.getParent() instanceof ViewGroup) {
            ((ViewGroup) bar.getParent()).removeView(bar);
        }
        if (type == SnackbarType.CUSTOM && color != 0) {
            bar.setBackgroundColor(color);
        }
        int height = heightDp > 0
                ? Math.round(heightDp * activity.getResources().getDisplayMetrics().density)
                : heightDp;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM);
        final ViewGroup container = host;
        container.addView(bar, params);
        bar.setAlpha(0f);
        bar.animate().alpha(1f).setDuration(ANIMATION_MILLIS).start();
        bar.postDelayed(() -> bar.animate().alpha(0f).setDuration(ANIMATION_MILLIS)
                .withEndAction(() -> container.removeView(bar)).start(), duration.getMillis());
    }
}
