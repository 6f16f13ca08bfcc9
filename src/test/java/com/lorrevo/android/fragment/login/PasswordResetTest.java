/*
 * Robolectric tests that walk the forgotten-password flow from the member login form, once by
 * member card and once by an SMS code, both ending in the shared newPassword step. Each test first
 * trips the screen's own checks, closes the error dialog, then enters valid data, so every path
 * proves both refusal and success. The looper is paused, so posted UI work runs only when it is
 * advanced, which is why each step waits for a screen or dialog instead of checking at once. The
 * new password is confirmed on the server's member record, and the @After step puts the old one
 * back.
 */
package com.lorrevo.android.fragment.login;

import static com.lorrevo.android.fragment.login.MemberSupport.*;
import static org.junit.Assert.*;

import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.fragment.login.forgetPassword.ForgetPasswordChangePwdFragment;
import com.lorrevo.android.fragment.login.forgetPassword.ForgetPasswordFragment;
import com.lorrevo.android.fragment.login.forgetPassword.ForgetPasswordWithMemberCardFragment;
import com.lorrevo.android.fragment.login.forgetPassword.ForgetPasswordWithSMSFragment;
import com.lorrevo.android.fragment.login.forgetPassword.ForgetPasswordWithSmsVerifyFragment;
import com.lorrevo.android.view.CustomPicker;
import com.lorrevo.vn.android.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import shopserver.ServerControl;

/** Forgotten password by member card and by SMS, then a new password, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PasswordResetTest {
    @Rule
    public final TestRule shop = shop();

    @After
    public void oldPassword() {
        // Both tests overwrite the stored password of the EMAIL member, as newPassword asserts, so
        // it is reset to PASSWORD after each test and later tests start from the same value.
        ServerControl.member(server, EMAIL).addProperty("_password", PASSWORD);
    }

    /** Login form → "forgot password" → the chosen method. */
    private static MemberBaseActivity forgotPassword(int method) {
        MemberBaseActivity mba = loginHost("type_my_account");
        click(mba, R.id.btn_login);
        click(mba, R.id.txt_forget_pwd);
        ForgetPasswordFragment choose = waitForScreen(mba, ForgetPasswordFragment.class);
        // method is the view id of the recovery option to tick: the tests pass cbxWTItem2 for
        // member card and cbxWTItem4 for SMS.
        click(choose, method);
        click(choose, R.id.btn_continue);
        return mba;
    }

    /** Both fields must pass the password rule, then the new one is sent. */
    private static void newPassword(MemberBaseActivity mba, String pwd) {
        ForgetPasswordChangePwdFragment change = waitForScreen(mba, ForgetPasswordChangePwdFragment.class);
        // Only the new field is filled, with three characters and an empty confirmation; the
        // screen must refuse this with the reset_pwd_empty message before anything is sent.
        type(change, R.id.edt_new_password, "abc");
        click(change, R.id.btn_continue);
        assertTrue(waitForDialog(mba).contains(mba.getString(R.string.forget_pwd_reset_pwd_empty)));
        tapDialog(mba, mba.getString(R.string.btn_try_again));
        type(change, R.id.edt_new_password, pwd);
        type(change, R.id.edt_confirm_new_password, pwd);
        click(change, R.id.btn_continue);
        waitFor("the reset", () -> dialogText(mba).contains(mba.getString(R.string.forget_pwd_reset_success)));
        // Reading the password back from the server proves the request reached it, not just that
        // the success dialog appeared.
        assertEquals(pwd, ServerControl.member(server, EMAIL).get("_password").getAsString());
    }

    @Test
    public void resetByMemberCard() {
        MemberBaseActivity mba = forgotPassword(R.id.cbxWTItem2);
        ForgetPasswordWithMemberCardFragment card = waitForScreen(mba, ForgetPasswordWithMemberCardFragment.class);
        // all three are required, the phone has at least 10 digits
        type(card, R.id.edtWHPhone, "090123456");
        click(card, R.id.btn_continue);
        // One dialog carries the message of every failing field: card number and birth date are
        // empty and the nine-digit phone is too short, so all three texts are in the same string.
        String msg = waitForDialog(mba);
        assertTrue(msg.contains(mba.getString(R.string.forget_pwd_reset_member_card_invalid_card_no)));
        assertTrue(msg.contains(mba.getString(R.string.forget_pwd_reset_member_card_dob_empty)));
        assertTrue(msg.contains(mba.getString(R.string.forget_pwd_reset_member_phone_num_empty)));
        tapDialog(mba, mba.getString(R.string.btn_try_again));
        type(card, R.id.edt_member_card_number, "840012345678");
        ((CustomPicker) card.getView().findViewById(R.id.cp_date_of_birth)).setTextInDate(1990, 5, 12);
        // Ten digits now meets the phone rule; with the card number and birth date set above, the
        // form is complete.
        type(card, R.id.edtWHPhone, "0901234567");
        click(card, R.id.btn_continue);
        newPassword(mba, "Matkhau789");
    }

    @Test
    public void resetBySms() {
        MemberBaseActivity mba = forgotPassword(R.id.cbxWTItem4);
        ForgetPasswordWithSMSFragment sms = waitForScreen(mba, ForgetPasswordWithSMSFragment.class);
        // Five digits is refused on the device as an invalid mobile number.
        type(sms, R.id.edt_mobile, "12345");
        click(sms, R.id.btn_continue);
        assertTrue(waitForDialog(mba).contains(mba.getString(R.string.forget_pwd_mobile_invalid)));
        tapDialog(mba, mba.getString(R.string.btn_try_again));
        type(sms, R.id.edt_mobile, "0901234567");
        click(sms, R.id.btn_continue);
        ForgetPasswordWithSmsVerifyFragment verify = waitForScreen(mba, ForgetPasswordWithSmsVerifyFragment.class);
        // The test reads the code the server sent to this number instead of guessing it.
        String code = server.lastSmsCode("0901234567");
        assertNotNull(code);
        // the code has exactly 6 characters
        type(verify, R.id.edtWHVerifyCode, code.substring(1));
        // Five of the six characters, the code without its first, are refused locally with the
        // VerificationCode_Empty message.
        click(verify, R.id.btnSubmit);
        assertTrue(waitForDialog(mba).contains(mba.getString(R.string.VerificationCode_Empty)));
        tapDialog(mba, mba.getString(R.string.btn_try_again));
        // a wrong code is refused by the server
        String wrong = code.equals("000000") ? "111111" : "000000";
        type(verify, R.id.edtWHVerifyCode, wrong);
        click(verify, R.id.btnSubmit);
        // The server's error text is not pinned down here, so any non-empty dialog passes; staying
        // on the verify screen is the real proof of refusal.
        assertTrue(waitForDialog(mba).length() > 0);
        assertNotNull(find(mba, ForgetPasswordWithSmsVerifyFragment.class));
        // dismissDialogs closes the server's error dialog without depending on its button label.
        dismissDialogs(mba);
        type(verify, R.id.edtWHVerifyCode, code);
        click(verify, R.id.btnSubmit);
        newPassword(mba, "Matkhau790");
    }
}
