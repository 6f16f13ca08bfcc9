package com.lorrevo.android.fragment.myAccount;

import static com.lorrevo.android.fragment.login.MemberSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorrevo.android.fragment.ShoppingCart.AddressFormFragment;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.vn.android.R;

import org.junit.FixMethodOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import shopserver.ServerControl;

/** My Account: edit profile, change mobile with its SMS code, change password. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MyAccountProfileTest {
    @Rule
    public final TestRule shop = shop();

    /**
     * Logs the seeded member in with the shared EMAIL and PASSWORD and returns the My Account home
     * fragment that every test here starts from.
     */
    private static MyAccountMainFragment account() {
        logIn(EMAIL, PASSWORD);
        return myAccount();
    }

    private static void tap(MyAccountMainFragment home, int row) {
        // With the looper paused, the click's posted work does not run on its own, so idle()
        // follows to let the next screen appear before the caller looks for it.
        home.getView().findViewById(row).performClick();
        idle();
    }

    /**
     * Looks the id up in the whole activity rather than in one fragment, and casts the view it
     * finds to TextView.
     */
    private static String shownText(FragmentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** My Account → account details, once the profile has loaded. */
    private static MyAccountProfileUpdateFragment openProfile() {
        MyAccountMainFragment home = account();
        tap(home, R.id.gtvBtnAccountDetail);
        FragmentActivity a = home.getActivity();
        // Both conditions must hold: the profile fragment is present and its profile response has
        // arrived, because the tests read its fields right after this returns.
        waitFor("the profile", () -> find(a, MyAccountProfileUpdateFragment.class) != null
                && find(a, MyAccountProfileUpdateFragment.class).getProfileResponse() != null);
        return find(a, MyAccountProfileUpdateFragment.class);
    }

    @Test
    public void profile_changeMobile_sendsAnSmsCodeAndVerifiesIt() {
        MyAccountProfileUpdateFragment profile = openProfile();
        FragmentActivity a = profile.getActivity();
        // The seeded member's mobile and e-mail are shown before any edit.
        assertEquals("0901234567", profile.edtWHVNMobile.getText());
        assertEquals(EMAIL, profile.edtWHEmail.getText());
        // the seeded member has no birthday yet, and a bad e-mail is refused with it, in one message
        type(profile, R.id.edtWHEmail, "lan.nguyen@");
        click(profile, R.id.btnUpdate);
        String msg = waitForDialog(a);
        assertTrue(msg.contains(a.getString(R.string.myAccount_updateProfile_alertMessage_dateofbirthEmpty)));
        assertTrue(msg.contains(a.getString(R.string.my_acc_profile_update_email_invalid)));
        tapDialog(a, a.getString(R.string.btn_dismiss_cap));
        type(profile, R.id.edtWHEmail, EMAIL);
        // tapping the mobile opens the change screen
        click(profile, R.id.view_mobile_clone);
        ChangeMobileNumberFragment change = waitForScreen(a, ChangeMobileNumberFragment.class);
        // the same number is refused, a short one too
        type(change, R.id.edtWHPhone, "0901234567");
        click(change, R.id.btnChangeMobileNoConfirm);
        // For the unchanged number, only the presence of some alert text is checked; its wording
        // is not compared.
        assertTrue(waitForDialog(a).length() > 0);
        tapDialog(a, a.getString(R.string.btn_try_again));
        // Six digits, which the app answers with the mobileInvalid message.
        type(change, R.id.edtWHPhone, "090123");
        click(change, R.id.btnChangeMobileNoConfirm);
        assertTrue(waitForDialog(a).contains(a.getString(R.string.myAccount_updateProfile_alertMessage_mobileInvalid)));
        tapDialog(a, a.getString(R.string.btn_try_again));
        type(change, R.id.edtWHPhone, "0907654321");
        click(change, R.id.btnChangeMobileNoConfirm);
        UpdateProfileSMSVerifyFragment verify = waitForScreen(a, UpdateProfileSMSVerifyFragment.class);
        // Reads the code the test server recorded for the new number, so the test can type the
        // real code.
        String code = server.lastSmsCode("0907654321");
        assertNotNull(code);
        // Only the first five characters are typed, and the app answers a code this short with the
        // VerificationCode_Empty message. The substring needs the recorded code to be at least
        // five characters long.
        type(verify, R.id.edtWHVerifyCode, code.substring(0, 5));
        click(verify, R.id.btnSubmit);
        assertTrue(waitForDialog(a).contains(a.getString(R.string.VerificationCode_Empty)));
        tapDialog(a, a.getString(R.string.btn_try_again));
        type(verify, R.id.edtWHVerifyCode, code);
        click(verify, R.id.btnSubmit);
        // The change is confirmed on the server first: the member record's _mobile field must hold
        // the new number.
        waitFor("the new number", () -> "0907654321".equals(ServerControl.member(server, EMAIL).get("_mobile").getAsString()));
        // back on the profile, the new number is in the field
        waitFor("the profile again", () -> find(a, MyAccountProfileUpdateFragment.class) != null
                && "0907654321".equals(find(a, MyAccountProfileUpdateFragment.class).edtWHVNMobile.getText()));
        // Writes the seeded number back into the server record so the member ends the test as it
        // began.
        ServerControl.member(server, EMAIL).addProperty("_mobile", "0901234567");
    }

    @Test
    public void profile_backAfterEditingAddressLine2_asksAboutTheUnsavedEdit() {
        MyAccountProfileUpdateFragment profile = openProfile();
        FragmentActivity a = profile.getActivity();
        type(profile, R.id.edtWHAddressLine2, "Tầng 3, phòng 302");
        click(profile, R.id.ivBtnBack);
        assertTrue(waitForDialog(a).contains(a.getString(R.string.my_acc_unsave_popup_msg)));
    }

    @Test
    public void changePassword_checksThenChanges() {
        MyAccountMainFragment home = account();
        tap(home, R.id.gtvBtnChangePw);
        FragmentActivity a = home.getActivity();
        ChangePasswordFragment pw = waitForScreen(a, ChangePasswordFragment.class);
        type(pw, R.id.edtPassword, PASSWORD);
        // The new password and its confirmation differ in one character (456 against 457), which
        // must raise the pw_not_match alert.
        type(pw, R.id.edtNewPassword, "Matkhau456");
        type(pw, R.id.edtConfirmNewPassword, "Matkhau457");
        click(pw, R.id.btnUpdatePwd);
        assertTrue(waitForDialog(a).contains(a.getString(R.string.my_acc_change_password_pw_not_match)));
        tapDialog(a, a.getString(R.string.btn_try_again));
        type(pw, R.id.edtConfirmNewPassword, "Matkhau456");
        click(pw, R.id.btnUpdatePwd);
        // Success is read from the dialog text, not from a new screen.
        waitFor("the change", () -> dialogText(a).contains(a.getString(R.string.my_acc_successful_change_password)));
        // The server record's _password field must hold the new value exactly as typed.
        assertEquals("Matkhau456", ServerControl.member(server, EMAIL).get("_password").getAsString());
        // the new password logs in
        logIn(EMAIL, "Matkhau456");
        // Restores the seeded password on the server record.
        ServerControl.member(server, EMAIL).addProperty("_password", PASSWORD);
    }
}
