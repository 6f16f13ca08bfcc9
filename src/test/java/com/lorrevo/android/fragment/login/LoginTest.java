/*
 * Exercises the e-mail and password login form and the forgotten-password flow in the login host,
 * plus the route from Main's Account tab through the host and back to Main. Helpers open the host
 * with the type_my_account extra, type into fields and read the message of the first confirm
 * dialog. Every test drives the paused main looper by hand with idle() or waitFor(), since clicks
 * and replies only take effect when it runs.
 */
package com.lorrevo.android.fragment.login;

import static com.lorrevo.android.fragment.login.MemberSupport.idle;
import static com.lorrevo.android.fragment.login.MemberSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.fragment.dialog.SimpleConfirmDialogFragment;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.vn.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** Log in with e-mail and password in the login host, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginTest {
    /** The click gates reopen before each test: a post that reopens one is dropped when the previous test's looper is reset. */
    @Rule
    public final TestRule shop = MemberSupport.shop();

    /** The login host as the Account tab opens it for a guest, with the form shown. */
    private static MemberBaseActivity openLoginForm() {
        // A type_fragment of type_my_account is the same extra that loginHost() sends, selecting
        // the host's account entry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberBaseActivity.class);
        intent.putExtra("type_fragment", "type_my_account");
        // setup() runs create, start and resume; idle() then runs what the paused looper has
        // queued, so the screen is ready before the tap.
        MemberBaseActivity mba = Robolectric.buildActivity(MemberBaseActivity.class, intent).setup().get();
        idle();
        // the first tap on Login leaves the logo panel for the form
        mba.findViewById(R.id.btn_login).performClick();
        idle();
        return mba;
    }

    /**
     * Every field passed here must be an EditTextWithHeader; any other view type makes the cast
     * throw.
     */
    private static void typeIn(MemberBaseActivity mba, int field, String text) {
        ((com.lorrevo.android.view.EditTextWithHeader) mba.findViewById(field)).setText(text);
    }

    /**
     * Waits for a confirm dialog, then returns the text of its tvMsg view.
     */
    private static String dialogMessage(MemberBaseActivity mba) {
        waitFor("a dialog", () -> dialog(mba) != null);
        return ((TextView) dialog(mba).getDialog().findViewById(R.id.tvMsg)).getText().toString();
    }

    /**
     * Only the activity's own fragment manager is searched, not child managers, and a fragment
     * whose dialog is null does not count; with none found, null is returned.
     */
    private static SimpleConfirmDialogFragment dialog(MemberBaseActivity mba) {
        for (Fragment f : mba.getSupportFragmentManager().getFragments())
            if (f instanceof SimpleConfirmDialogFragment && ((SimpleConfirmDialogFragment) f).getDialog() != null) return (SimpleConfirmDialogFragment) f;
        return null;
    }

    @Test
    public void registeredMemberLogsIn() {
        MemberBaseActivity mba = openLoginForm();
        typeIn(mba, R.id.edtUserId, "lan.nguyen@example.vn");
        typeIn(mba, R.id.edtPassword, "Matkhau123");
        // A correct e-mail and password submit the login; the host then makes its follow-up
        // requests before finishing.
        mba.findViewById(R.id.btn_login).performClick();
        // login, first-sign-in date, notify-me list, wish-list codes, push and account update, then the host closes
        waitFor("the login host to close", mba::isFinishing);
        assertTrue(AppPreferences.isLoggedIn());
        assertEquals("lan.nguyen@example.vn", AppPreferences.getMemberProfile().getUid());
        // A non-empty session token is stored alongside the profile.
        assertFalse(AppPreferences.getToken().isEmpty());
        // back in Main, the Account tab is shown
        assertEquals(3, AppState.switchContainerEvent.getContainerTab());
    }

    @Test
    public void wrongPasswordIsRefused() {
        MemberBaseActivity mba = openLoginForm();
        typeIn(mba, R.id.edtUserId, "lan.nguyen@example.vn");
        typeIn(mba, R.id.edtPassword, "Matkhau999");
        // With a wrong password any dialog text will do, but the host must stay open and the
        // member signed out.
        mba.findViewById(R.id.btn_login).performClick();
        assertNotNull(dialogMessage(mba));
        assertFalse(AppPreferences.isLoggedIn());
        assertFalse(mba.isFinishing());
    }

    @Test
    public void emptyFieldsAreListedTogether() {
        MemberBaseActivity mba = openLoginForm();
        // Submitting without typing puts both empty-field messages in one dialog rather than
        // stopping at the first.
        mba.findViewById(R.id.btn_login).performClick();
        String msg = dialogMessage(mba);
        assertTrue(msg.contains(mba.getString(R.string.login_info_username_empty_error_msg)));
        assertTrue(msg.contains(mba.getString(R.string.login_info_password_empty_error_msg)));
        assertFalse(AppPreferences.isLoggedIn());
    }

    /** Forgotten password by e-mail; a bad address is refused before any request. */
    @Test
    public void forgottenPasswordByEmail() {
        MemberBaseActivity mba = openLoginForm();
        mba.findViewById(R.id.txt_forget_pwd).performClick();
        idle();
        // The first option is chosen; continuing then shows the e-mail field.
        mba.findViewById(R.id.cbxWTItem1).performClick();
        idle();
        mba.findViewById(R.id.btn_continue).performClick();
        idle();
        // An address with no domain ending is refused with the invalid-e-mail message.
        typeIn(mba, R.id.edt_email, "lan.nguyen@example");
        mba.findViewById(R.id.btn_continue).performClick();
        assertEquals(mba.getString(R.string.forgetPassword_resetWithEmail_alertMessage_emailInvalid), dialogMessage(mba));
        // btnConfirm closes the refusal so that dialogMessage() next finds the success dialog, not
        // this one.
        dialog(mba).getDialog().findViewById(R.id.btnConfirm).performClick();
        idle();
        typeIn(mba, R.id.edt_email, "lan.nguyen@example.vn");
        mba.findViewById(R.id.btn_continue).performClick();
        assertEquals(mba.getString(R.string.forget_pwd_success_msg), dialogMessage(mba));
    }

    /** A guest's tap on the Account tab opens the login host; once logged in, Main shows My Account. */
    @Test
    public void accountTabLogin_landsOnMyAccount() {
        org.robolectric.android.controller.ActivityController<com.lorrevo.android.activity.MainActivity> controller =
                Robolectric.buildActivity(com.lorrevo.android.activity.MainActivity.class).setup();
        com.lorrevo.android.activity.MainActivity main = controller.get();
        MemberSupport.settle();
        main.findViewById(R.id.footer_account).performClick();
        idle();
        // Robolectric records the intent rather than starting the activity; the host is built from
        // that exact intent so its extras are the ones Main sent.
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(MemberBaseActivity.class.getName(), toLogin.getComponent().getClassName());
        // Main is paused while the host runs and resumed after it finishes, so it reacts to the
        // login as on return from another activity.
        controller.pause();
        MemberBaseActivity mba = Robolectric.buildActivity(MemberBaseActivity.class, toLogin).setup().get();
        idle();
        mba.findViewById(R.id.btn_login).performClick();
        idle();
        typeIn(mba, R.id.edtUserId, "lan.nguyen@example.vn");
        typeIn(mba, R.id.edtPassword, "Matkhau123");
        mba.findViewById(R.id.btn_login).performClick();
        waitFor("the login host to close", mba::isFinishing);
        controller.resume();
        // find() only returns resumed fragments, so this waits until My Account is actually the
        // screen on show.
        waitFor("My Account", () -> MemberSupport.find(main, com.lorrevo.android.fragment.myAccount.MyAccountMainFragment.class) != null);
    }
}
