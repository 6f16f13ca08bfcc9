package com.lorrevo.android.fragment.product;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.setting.AppState;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import shopserver.ShopServer;

/** Waits for the app's replies from the in-process shop server and finds the screen shown. */
public final class ProductTestSupport {
    private ProductTestSupport() {
    }

    /** The shop server stand-in of the product tests (shop() starts it). */
    public static ShopServer server;

    /** The product tests' set-up, as a rule: see shop(seed). */
    public static TestRule shop() {
        return shop(null);
    }

    /**
     * The product tests' set-up, as a rule: the shop server stand-in, started (and given more data by seed) for
     * the class's first test and kept for the others, lorrevo.server.url naming it.
     */
    public static TestRule shop(Consumer<ShopServer> seed) {
        return new ExternalResource() {
            @Override
            protected void before() throws Exception {
                if (server != null) return;
                server = AppScreens.startServer();
                AppState.featureEnabled = true; // the next request builds its client for this server
                if (seed != null) seed.accept(server);
            }

            @Override
            protected void after() {
                AppScreens.finishAppWork();
            }
        };
    }

    /** Runs the main looper until cond holds (the replies come back from OkHttp's own threads). */
    public static void waitFor(BooleanSupplier cond) throws InterruptedException {
        AppScreens.waitFor(cond);
    }

    /** The newest resumed fragment of that class anywhere in the activity, or null. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> cls) {
        return find(activity.getSupportFragmentManager(), cls);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        T found = null;
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.isResumed()) found = cls.cast(f);
            T child = find(f.getChildFragmentManager(), cls);
            if (child != null) found = child;
        }
        return found;
    }

    public static <T extends Fragment> T waitForScreen(FragmentActivity activity, Class<T> cls) throws InterruptedException {
        waitFor(() -> shown(activity, cls) != null);
        return shown(activity, cls);
    }

    /** Taps the view with id tapTargetId in the list row that shows text (the row's own tap target). */
    public static void tapRow(android.view.View root, String text, int tapTargetId) {
        android.view.View v = com.lorrevo.android.fragment.home.AppDriver.findText(root, text);
        if (v == null) throw new AssertionError("no row shows " + text);
        while (v.findViewById(tapTargetId) == null) v = (android.view.View) v.getParent();
        v.findViewById(tapTargetId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures and lays out a list as a 480-pixel-wide screen would, so its rows exist. */
    public static void layOut(android.view.View list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    /** Logs the seeded member in through the login host's form (as from the Account tab) and waits for it to close. */
    public static void logIn() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.lorrevo.android.activity.MemberBaseActivity.class)
                .putExtra("type_fragment", "type_my_account");
        org.robolectric.android.controller.ActivityController<com.lorrevo.android.activity.MemberBaseActivity> controller =
                org.robolectric.Robolectric.buildActivity(com.lorrevo.android.activity.MemberBaseActivity.class, intent).setup();
        com.lorrevo.android.activity.MemberBaseActivity host = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(com.lorrevo.vn.android.R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((com.lorrevo.android.view.EditTextWithHeader) host.findViewById(com.lorrevo.vn.android.R.id.edtUserId)).setText("lan.nguyen@example.vn");
        ((com.lorrevo.android.view.EditTextWithHeader) host.findViewById(com.lorrevo.vn.android.R.id.edtPassword)).setText("Matkhau123");
        host.findViewById(com.lorrevo.vn.android.R.id.btn_login).performClick();
        waitFor(host::isFinishing);
        controller.pause().stop().destroy(); // the finished host leaves the bus
    }

    /** Click gates the app keeps in statics (debounced taps, one popup at a time) start open, as in a fresh process. */
    public static void freshGates() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        com.lorrevo.android.base.BaseFragment.isShowNetworkErrorDialog = false;
    }
}
