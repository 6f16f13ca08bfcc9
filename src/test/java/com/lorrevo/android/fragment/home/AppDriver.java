package com.lorrevo.android.fragment.home;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentManager;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.fragment.dialog.SimpleConfirmDialogFragment;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.DeviceIdHelper;
import com.lorrevo.vn.android.R;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/** Test support: starts MainActivity as the launcher path ends, waits for the stand-in's replies, finds screens. */
public final class AppDriver {
    private AppDriver() {
    }

    /** The home-area tests' shop server stand-in (server() or shop() starts it). */
    public static ShopServer server;

    /** One stand-in for all the home-area test classes: the app keeps its shop client across classes in this process. */
    public static synchronized ShopServer server() throws Exception {
        if (server == null) {
            server = ShopServer.start(0);
            System.setProperty("lorrevo.server.url", server.url());
        }
        return server;
    }

    /** The home-area tests' set-up, as a rule: the one shop server stand-in, lorrevo.server.url naming it. */
    public static TestRule shop() {
        return shop(false);
    }

    /** Like shop(), and each test starts with the tab memory of a fresh start (the tests share one process). */
    public static TestRule shopWithFreshTabs() {
        return shop(true);
    }

    private static TestRule shop(boolean freshTabs) {
        return new ExternalResource() {
            @Override
            protected void before() throws Exception {
                server();
                if (freshTabs) {
                    AppState.deepLinkUrl = "";
                    AppState.legacyFlag = "UNUSED";
                    AppState.switchContainerEvent = null;
                }
            }

            @Override
            protected void after() {
                AppScreens.finishAppWork();
            }
        };
    }

    public static MainActivity startMain() {
        // what the splash screen does first: store this device's id (a new one for each test, so the
        // stand-in's per-device coupons and inbox states start fresh)
        Application app = RuntimeEnvironment.getApplication();
        // the shop client is built once per process: have the next request build it for this class's server
        AppState.featureEnabled = true;
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robo-" + UUID.randomUUID());
        DeviceIdHelper.getInstance(app).fetchDeviceId(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // a frame's worth of the looper clock, so layout passes and short posts run too
        AppScreens.waitFor(what, Duration.ofMillis(17), condition);
    }

    /** The resumed fragment of the given class anywhere in the activity's fragment tree, or null. */
    public static <T extends Fragment> T find(MainActivity main, Class<T> type) {
        return find(main.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) return type.cast(f);
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** The first view under root showing exactly this text, or null. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = findText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the clickable view that shows this text (the text itself or the nearest clickable parent). */
    public static void clickText(View root, String text) {
        View v = findText(root, text);
        if (v == null) fail("no view shows " + text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** Waits for the app's confirm dialog and taps its top (confirm) button. */
    public static void confirmDialog(MainActivity main) {
        waitFor("the confirm dialog", () -> find(main, SimpleConfirmDialogFragment.class) != null);
        find(main, SimpleConfirmDialogFragment.class).getDialog().findViewById(R.id.btnTop).performClick();
        idle();
    }

    public static HomeFragment homeLoaded(MainActivity main) {
        waitFor("the home page", () -> {
            HomeFragment h = find(main, HomeFragment.class);
            return h != null && h.adapter != null && h.adapter.getItemCount() > 0;
        });
        return find(main, HomeFragment.class);
    }

    /** The home row whose inner list (listId) shows an adapter of that class. */
    public static RecyclerView innerList(HomeFragment home, int listId, Class<?> adapterType) {
        RecyclerView[] found = new RecyclerView[1];
        waitFor("a home row with " + adapterType.getSimpleName(), () -> {
            for (int i = 0; i < home.adapter.getItemCount(); i++) {
                home.rv_main_home.scrollToPosition(i);
                idle();
                RecyclerView.ViewHolder h = home.rv_main_home.findViewHolderForAdapterPosition(i);
                View inner = h == null ? null : h.itemView.findViewById(listId);
                if (inner instanceof RecyclerView && adapterType.isInstance(((RecyclerView) inner).getAdapter())) {
                    found[0] = (RecyclerView) inner;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The first home row that holds a view with this id (and shows this text, if given). */
    public static View homeRow(HomeFragment home, int viewId, String text) {
        View[] found = new View[1];
        waitFor("a home row with " + home.getResources().getResourceEntryName(viewId), () -> {
            for (int i = 0; i < home.adapter.getItemCount(); i++) {
                home.rv_main_home.scrollToPosition(i);
                idle();
                RecyclerView.ViewHolder h = home.rv_main_home.findViewHolderForAdapterPosition(i);
                if (h != null && h.itemView.findViewById(viewId) != null && (text == null || findText(h.itemView, text) != null)) {
                    found[0] = h.itemView;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
