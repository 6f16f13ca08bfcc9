package com.lorrevo.selverel;

import static com.lorrevo.android.fragment.home.AppDriver.find;
import static com.lorrevo.android.fragment.home.AppDriver.idle;
import static com.lorrevo.android.fragment.home.AppDriver.waitFor;

import android.app.Application;
import android.os.Bundle;
import android.provider.Settings;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.fragment.selverel.MyLandingFragment;
import com.lorrevo.android.fragment.selverel.MySelverelArFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.DeviceIdHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.UUID;
import java.util.function.Supplier;

/** How the AR tests reach the try-on screens from the app's start. */
final class SelverelScreens {
    private SelverelScreens() {
    }

    /** The value the supplier gives once it gives one (the stand-in's replies come back on the main looper). */
    static <T> T await(Supplier<T> value) {
        com.lorrevo.android.fragment.AppScreens.waitFor("a value", Duration.ZERO, () -> value.get() != null);
        return value.get();
    }

    /** MainActivity with the stand-in's app config applied (it enables the try-on); the user allows the camera. */
    static ActivityController<MainActivity> startMain() {
        AppState.isSelverelEnabled = false;
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robo-" + UUID.randomUUID());
        DeviceIdHelper.getInstance(app).fetchDeviceId(app);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // the splash screen asks for the app config at start
        WebServiceModel.getInstance(controller.get()).requestAppConfigList();
        waitFor("the app config", () -> AppState.isSelverelEnabled);
        return controller;
    }

    /**
     * The make-up landing as the user reaches it: the More tab's try-on banner →
     * navigateToSelverelPage, which opens the landing for this build's try-on method.
     */
    static MyLandingFragment openLanding(MainActivity main) {
        com.lorrevo.android.fragment.AppScreens.openMoreTab(main);
        com.lorrevo.android.fragment.AppScreens.shown(main, com.lorrevo.android.fragment.more.MoreMainFragment.class)
                .requireView().findViewById(com.lorrevo.vn.android.R.id.tv_more_selverel).performClick();
        waitFor("the landing", () -> find(main, MyLandingFragment.class) != null);
        return find(main, MyLandingFragment.class);
    }

    /** The live try-on screen as the user reaches it: the landing's product try-on tile. */
    static MySelverelArFragment openTryOn(MainActivity main) {
        openLanding(main).requireView().findViewById(com.lorrevo.vn.android.R.id.productTryOnImageView).performClick();
        waitFor("the AR screen", () -> find(main, MySelverelArFragment.class) != null);
        return find(main, MySelverelArFragment.class);
    }

    /** The lipstick bar's first colour, tapped as the user taps it in the try-on screen; the product it shows. */
    static com.lorrevo.selverel.item.MakeupProduct pickFirstLipstick(MainActivity main) {
        app.dialogs.EventBusHolder.getEventBus().post(new selverel.event.MakeupTypeSelectedEvent("lipstick"));
        idle();
        waitFor("the lipstick colours", () -> {
            com.lorrevo.selverel.fragment.main.LipstickBottomBarFragment bar = find(main, com.lorrevo.selverel.fragment.main.LipstickBottomBarFragment.class);
            if (bar == null) return false;
            androidx.recyclerview.widget.RecyclerView colours = bar.requireView().findViewById(app.resources2.IdResources.colorRecyclerView);
            return colours.getAdapter() != null && colours.getAdapter().getItemCount() > 0 && colours.getChildCount() > 0;
        });
        androidx.recyclerview.widget.RecyclerView colours = find(main, com.lorrevo.selverel.fragment.main.LipstickBottomBarFragment.class)
                .requireView().findViewById(app.resources2.IdResources.colorRecyclerView);
        android.view.View first = colours.getChildAt(0);
        com.lorrevo.selverel.item.MakeupProduct picked = (com.lorrevo.selverel.item.MakeupProduct)
                ((com.lorrevo.selverel.widget.adapter.ColorAdapter) colours.getAdapter()).getItem(colours.getChildAdapterPosition(first));
        tap(main, first);
        return picked;
    }

    /**
     * Taps the view as a finger does: a frame is drawn first (the tab pager ends its scroll there), the view shows a
     * part on screen, and a touch at the middle of that part, sent through the window, reaches it.
     */
    static void tap(MainActivity main, android.view.View view) {
        android.view.View window = main.getWindow().getDecorView();
        window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        android.graphics.Rect shown = new android.graphics.Rect();
        org.junit.Assert.assertTrue(view + " on screen", view.getGlobalVisibleRect(shown));
        boolean[] reached = {false};
        view.setOnTouchListener((v, event) -> {
            reached[0] = true;
            return false;
        });
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, shown.exactCenterX(), shown.exactCenterY(), 0));
        }
        view.setOnTouchListener(null);
        org.junit.Assert.assertTrue("the tap reaches " + view, reached[0]);
        idle();
    }

    /**
     * The hair landing, placed by hand: no caller in the app opens the landing with landing_type
     * "hair" (navigateToSelverelPage opens "makeup", whose hair tile is hidden).
     */
    static MyLandingFragment openHairLanding(MainActivity main) {
        Bundle bundle = new Bundle();
        bundle.putString("landing_type", "hair");
        MyLandingFragment landing = new MyLandingFragment();
        landing.containerId = main.getContainerID();
        landing.setArguments(bundle);
        main.getFragmentManager(main.getContainerID()).beginTransaction()
                .replace(main.getContainerID(), landing).addToBackStack(null).commit();
        waitFor("the landing", () -> find(main, MyLandingFragment.class) != null);
        return find(main, MyLandingFragment.class);
    }

    /** The row a list shows at this position (the bars are laid out narrower than their lists here). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = list.getAdapter();
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
