package com.lorrevo.android.fragment.login;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.fragment.myAccount.MyAccountMainFragment;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.vn.android.R;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import shopserver.ShopServer;

/** Test support for the account screens: the login host, the Account tab, waiting and finding. */
public final class MemberSupport {
    private MemberSupport() {
    }

    public static final String EMAIL = "lan.nguyen@example.vn", PASSWORD = "Matkhau123";

    /** The shop server stand-in of the account tests (shop() starts it). */
    public static ShopServer server;

    /**
     * The account tests' set-up, as a rule: the shop server stand-in (lorrevo.server.url names it), started for
     * the first test and kept for the others as the app keeps its shop client; the click gates open before each
     * test, the one-click payment switch off after it.
     */
    public static TestRule shop() {
        return new ExternalResource() {
            @Override
            protected void before() throws Exception {
                if (server == null) server = AppScreens.startServer();
                freshGates();
            }

            @Override
            protected void after() {
                AppScreens.finishAppWork();
                AppState.reviewRequired = false;
            }
        };
    }

    /** Click gates that are static in the app (debounced clicks, one popup at a time) start open, as in a fresh process. */
    public static void freshGates() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        com.lorrevo.android.base.BaseFragment.isShowNetworkErrorDialog = false;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(String what, BooleanSupplier condition) {
        AppScreens.waitFor(what, Duration.ofMillis(17), condition);
    }

    /** Lets the replies already asked for arrive. */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The login host as the Account tab opens it for a guest. */
    public static MemberBaseActivity loginHost(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberBaseActivity.class);
        intent.putExtra("type_fragment", type);
        MemberBaseActivity mba = Robolectric.buildActivity(MemberBaseActivity.class, intent).setup().get();
        idle();
        return mba;
    }

    public static void type(FragmentActivity a, int field, String text) {
        View v = a.findViewById(field);
        if (v instanceof EditTextWithHeader) ((EditTextWithHeader) v).setText(text);
        else ((TextView) v).setText(text);
    }

    public static void click(FragmentActivity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Types into a field of that screen (ids repeat across the screens kept in a tab). */
    public static void type(Fragment screen, int field, String text) {
        View v = screen.getView().findViewById(field);
        if (v instanceof EditTextWithHeader) ((EditTextWithHeader) v).setText(text);
        else ((TextView) v).setText(text);
    }

    public static void click(Fragment screen, int id) {
        screen.getView().findViewById(id).performClick();
        idle();
    }

    /** Logs the member in through the login form, as from the Account tab, and waits for the host to close. */
    public static void logIn(String email, String password) {
        // answers to requests of an earlier test land now, not on this login screen
        settle();
        MemberBaseActivity mba = loginHost("type_my_account");
        click(mba, R.id.btn_login);
        type(mba, R.id.edtUserId, email);
        type(mba, R.id.edtPassword, password);
        click(mba, R.id.btn_login);
        waitFor("the login host to close", mba::isFinishing);
        if (!AppPreferences.isLoggedIn()) fail("not logged in " + dialogText(mba));
    }

    /** Main, then the Account tab with its header loaded. */
    public static MyAccountMainFragment myAccount() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.footer_account).performClick();
        waitFor("My Account", () -> find(main, MyAccountMainFragment.class) != null
                && find(main, MyAccountMainFragment.class).getView().findViewById(R.id.tvCardNo) != null
                && ((TextView) find(main, MyAccountMainFragment.class).getView().findViewById(R.id.tvCardNo)).getText().length() > 0);
        return find(main, MyAccountMainFragment.class);
    }

    /** The resumed fragment of that class anywhere in the activity, or null. */
    public static <T extends Fragment> T find(FragmentActivity a, Class<T> type) {
        return find(a.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) return type.cast(f);
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    public static <T extends Fragment> T waitForScreen(FragmentActivity a, Class<T> type) {
        waitFor(type.getSimpleName(), () -> find(a, type) != null && find(a, type).getView() != null);
        return find(a, type);
    }

    public static String text(View root) {
        StringBuilder out = new StringBuilder();
        if (root instanceof TextView && root.isShown()) out.append(((TextView) root).getText()).append('\n');
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.append(text(((ViewGroup) root).getChildAt(i)));
        return out.toString();
    }

    /** The texts of the dialogs showing now. */
    public static String dialogText(FragmentActivity a) {
        StringBuilder out = new StringBuilder();
        dialogs(a.getSupportFragmentManager(), out);
        return out.toString();
    }

    private static void dialogs(FragmentManager fm, StringBuilder out) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing())
                out.append(text(((DialogFragment) f).getDialog().getWindow().getDecorView()));
            if (f.isAdded()) dialogs(f.getChildFragmentManager(), out);
        }
    }

    public static String waitForDialog(FragmentActivity a) {
        waitFor("a dialog", () -> dialogText(a).length() > 0);
        return dialogText(a);
    }

    /** Closes the dialogs showing now, as a tap outside them would. */
    public static void dismissDialogs(FragmentActivity a) {
        dismiss(a.getSupportFragmentManager());
        idle();
        com.lorrevo.android.base.BaseFragment.isShowNetworkErrorDialog = false;
    }

    private static void dismiss(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing())
                ((DialogFragment) f).dismissAllowingStateLoss();
            if (f.isAdded()) dismiss(f.getChildFragmentManager());
        }
    }

    /** Taps the view in a showing dialog that has this text. */
    public static void tapDialog(FragmentActivity a, String label) {
        View v = dialogView(a.getSupportFragmentManager(), label);
        if (v == null) fail("no dialog button " + label + " in " + dialogText(a));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    private static View dialogView(FragmentManager fm, String label) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                View v = findText(((DialogFragment) f).getDialog().getWindow().getDecorView(), label);
                if (v != null) return v;
            }
            if (f.isAdded()) {
                View v = dialogView(f.getChildFragmentManager(), label);
                if (v != null) return v;
            }
        }
        return null;
    }

    public static View findText(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), label);
                if (v != null) return v;
            }
        return null;
    }
}
