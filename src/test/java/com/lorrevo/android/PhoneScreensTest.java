package com.lorrevo.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.daimajia.swipe.SwipeLayout;
import com.reginald.swiperefresh.CustomSwipeRefreshLayout;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopserver.ShopServer;

/**
 * The walk from the launcher on a phone of 360 by 740 dp, with native graphics and by touch only: the tutorial,
 * then each footer tab and the log-in screen. On each screen every control and text that is shown has a size,
 * lies on the screen (or in something that scrolls) and is what a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port-xhdpi")
public class PhoneScreensTest {
    private final List<String> faults = new ArrayList<>();
    private StartApp.Driver driver;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("lorrevo.server.url", ShopServer.start(0).url());
    }

    @Test
    public void eachScreenFromTheLauncherIsUsableByTouch() throws Exception {
        // the native graphics runtime looks up java.nio's classes on its first buffer call: make that on this thread
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(16));
        Context ctx = RuntimeEnvironment.getApplication();
        android.provider.Settings.Secure.putString(ctx.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5a1e0c2b9d7f4e63");
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        driver = new StartApp.Driver();
        driver.pressTutorial = false;
        driver.launch(StartApp.activityClassOf(ctx, launch.getComponent()), launch, -1);

        Activity tutorial = driver.runUntil("com.lorrevo.android.activity.TutorialActivity", 30_000);
        for (int page = 0; page < 10 && driver.top() == tutorial && !tutorial.isFinishing(); page++) {
            check("tutorial");
            touch("btnStart");
        }
        driver.runUntil("com.lorrevo.android.activity.MainActivity", 60_000);
        driver.idleFor(2000);
        for (String ad : new String[] {"layout_full_screen_ad", "layout_full_screen_redeem_coupon_ad"}) {
            View layer = view(ad);
            if (layer.isShown()) {
                check("full-screen ad", layer);
                touch(layer.findViewById(layer.getResources().getIdentifier("ivAdClose", "id", ctx.getPackageName())));
            }
        }
        check("home");
        for (String tab : new String[] {"footer_product", "footer_promotion", "footer_menu"}) {
            touch(tab);
            check(tab);
        }
        touch("footer_account");
        driver.runUntil("com.lorrevo.android.activity.MemberBaseActivity", 10_000);
        check("log-in");
        assertEquals("", String.join("\n", faults));
    }

    private View view(String id) {
        Activity top = driver.top();
        return top.findViewById(top.getResources().getIdentifier(id, "id", top.getPackageName()));
    }

    /** A finger down and up at the centre of the view's shown part, then the app's answer. */
    private void touch(String id) throws Exception {
        View v = view(id);
        if (v == null) throw new AssertionError(id + " is not on the screen; until then: " + faults);
        touch(v);
    }

    private void touch(View v) throws Exception {
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r)) throw new AssertionError(v + " is not on the screen; until then: " + faults);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, r.exactCenterX(), r.exactCenterY(), 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        driver.idleFor(1500);
        frames();
    }

    /** A second of frames drawn, as the screen draws them: what moves on drawing (a pager's scroll, a slide) gets there. */
    private void frames() {
        View root = driver.top().getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    private void check(String screen) {
        check(screen, driver.top().getWindow().getDecorView());
    }

    private void check(String screen, View part) {
        View root = part.getRootView();
        check(screen, root, part, new Rect(0, 0, root.getWidth(), root.getHeight()), false);
    }

    /**
     * Each shown control or text under v. In what scrolls or pages (clip: its shown part on the screen), only
     * what is wholly scrolled into sight is judged.
     */
    private void check(String screen, View root, View v, Rect clip, boolean scrolled) {
        if (v.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        Rect place = new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
        boolean control = v.hasOnClickListeners() || v instanceof EditText || v instanceof CompoundButton;
        if ((control || v instanceof TextView && ((TextView) v).getText().length() > 0) && (!scrolled || clip.contains(place))) {
            Rect r = new Rect();
            String name = v.getClass().getSimpleName() + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "")
                    + " " + idName(v);
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                faults.add(screen + ": " + name + " is 0 px");
            } else if (!v.getGlobalVisibleRect(r) || r.width() < v.getWidth() || r.height() < v.getHeight()) {
                faults.add(screen + ": " + name + " is off the screen or cut");
            } else if (control && !within(hit(root, r.exactCenterX(), r.exactCenterY()), v)) {
                faults.add(screen + ": a touch on " + name + " does not reach it");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            boolean scrolls = g instanceof ScrollView || g instanceof NestedScrollView || g instanceof HorizontalScrollView
                    || g instanceof AbsListView || g instanceof RecyclerView || g instanceof ViewPager || g instanceof ViewPager2
                    || g instanceof CustomSwipeRefreshLayout; // its head waits out of sight until pulled
            Rect inner = new Rect(clip);
            if (scrolls && !inner.intersect(place)) inner.setEmpty();
            for (int i = 0; i < g.getChildCount(); i++) {
                // a swipe row's actions lie under its face till a swipe shows them
                if (!(g instanceof SwipeLayout && i < g.getChildCount() - 1)) check(screen, root, g.getChildAt(i), inner, scrolled || scrolls);
            }
        }
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException noName) {
            return "";
        }
    }

    /** Whether the touched view is v or lies in it. */
    private static boolean within(View hit, View v) {
        for (View p = hit; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == v) return true;
        }
        return false;
    }

    /** The top-most view that takes a touch at (x, y) of v's window, as touch dispatch picks it. */
    private static View hit(View v, float x, float y) {
        if (v.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight()) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                View t = hit(c, x + g.getScrollX() - c.getLeft() - c.getTranslationX(), y + g.getScrollY() - c.getTop() - c.getTranslationY());
                if (t != null) return t;
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }
}
