/*
 * Robolectric tests for the two ways to join from the login form's join-now screen: an eShopper
 * registration confirmed by an SMS code, and activating an iMember card then completing its
 * holder's profile. Both first provoke the form's local checks and a refusal, then succeed, and
 * end by checking that the app is logged in and that the server's member record carries the
 * expected customer type. Under the paused looper, UI work runs only as it is advanced, hence the
 * waits for screens and dialogs after each tap.
 */
package com.lorrevo.android.fragment.login;

import static com.lorrevo.android.fragment.login.MemberSupport.*;
import static org.junit.Assert.*;

import com.google.gson.JsonObject;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.fragment.login.register.RegisterJoinNowFragment;
import com.lorrevo.android.fragment.login.register.eshopper.RegisterEshopperProfileFragment;
import com.lorrevo.android.fragment.login.register.imember.RegisterImemberMainFragment;
import com.lorrevo.android.fragment.login.register.imember.RegisterImemberProfileFragment;
import com.lorrevo.android.fragment.login.register.imember.RegisterImemberThankYouFragment;
import com.lorrevo.android.fragment.login.register.imember.RegisterImemberVerifyFragment;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.view.CustomPicker;
import com.lorrevo.vn.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import shopserver.ServerControl;

/** Join now, register an eShopper with SMS verification, activate an iMember card and complete its profile. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RegisterTest {
    @Rule
    public final TestRule shop = shop();

    /** The login form's "join now" offers the ways to join. */
    private static RegisterJoinNowFragment joinNow(MemberBaseActivity mba) {
        // Login shows the form and its register link opens the join-now screen; both tests call
        // this straight after loginHost.
        click(mba, R.id.btn_login);
        click(mba, R.id.tvRegister);
        return waitForScreen(mba, RegisterJoinNowFragment.class);
    }

    @Test
    public void eShopperRegisters_checksTheForm_andVerifiesBySms() {
        MemberBaseActivity mba = loginHost("type_my_account");
        RegisterJoinNowFragment join = joinNow(mba);
        click(join, R.id.btnEshopper);
        RegisterEshopperProfileFragment form = waitForScreen(mba, RegisterEshopperProfileFragment.class);
        // only the e-mail and password fields tell the form to check whether it can be sent
        type(form, R.id.edtWHName, "Trần Mai");
        type(form, R.id.edtWHPhone2, "0912345678");
        // The confirmation is typed before the password, so when the password field changes last
        // and triggers the check, the mismatch with matkhau1 already exists.
        type(form, R.id.edtWHConfirmPw, "matkhau1");
        // The address lacks a domain and the short password fails the password rule, so one dialog
        // must hold the e-mail, password and mismatch messages.
        type(form, R.id.edtWHEmail, "mai.tran@");
        type(form, R.id.edtWHPw, "matkhau");
        click(form, R.id.btnSubmit);
        String msg = waitForDialog(mba);
        // Passing msg as the assertion message prints the dialog's full text if the check fails.
        assertTrue(msg, msg.contains(mba.getString(R.string.reg_imember_email_invalid)));
        assertTrue(msg.contains(mba.getString(R.string.reg_imember_pw_invalid)));
        assertTrue(msg.contains(mba.getString(R.string.reg_imember_confirm_pw_mismatch)));
        tapDialog(mba, mba.getString(R.string.btn_try_again));
        type(form, R.id.edtWHEmail, "mai.tran@example.vn");
        type(form, R.id.edtWHPw, "Matkhau123");
        type(form, R.id.edtWHConfirmPw, "Matkhau123");
        click(form, R.id.btnSubmit);
        // the shop sent a code to the new member's mobile
        RegisterImemberVerifyFragment verify = waitForScreen(mba, RegisterImemberVerifyFragment.class);
        // The code sent to the mobile typed into edtWHPhone2 above.
        String code = server.lastSmsCode("0912345678");
        assertNotNull(code);
        // The first five characters are refused on the device as an incomplete code, before any
        // request.
        type(verify, R.id.edtWHVerifyCode, code.substring(0, 5));
        click(verify, R.id.btnSubmit);
        assertTrue(waitForDialog(mba).contains(mba.getString(R.string.VerificationCode_Empty)));
        tapDialog(mba, mba.getString(R.string.btn_try_again));
        type(verify, R.id.edtWHVerifyCode, code.equals("000000") ? "111111" : "000000");
        click(verify, R.id.btnSubmit);
        // No dialog is awaited after the wrong code; refusal is shown by the app still being
        // logged out and the verify screen still being present.
        settle();
        assertFalse(AppPreferences.isLoggedIn());
        assertNotNull(find(mba, RegisterImemberVerifyFragment.class));
        dismissDialogs(mba);
        type(verify, R.id.edtWHVerifyCode, code);
        click(verify, R.id.btnSubmit);
        // With the right code the thank-you screen appears, the app is logged in with the e-mail
        // as uid, and the server marks the mobile verified and the type ESHOPPER.
        waitForScreen(mba, RegisterImemberThankYouFragment.class);
        assertTrue(AppPreferences.isLoggedIn());
        assertEquals("mai.tran@example.vn", AppPreferences.getMemberProfile().getUid());
        JsonObject m = ServerControl.member(server, "mai.tran@example.vn");
        assertTrue(m.get("_mobileVerified").getAsBoolean());
        assertEquals("ESHOPPER", m.get("customerType").getAsString());
    }

    @Test
    public void iMemberCardIsActivated_andTheProfileCompleted() {
        MemberBaseActivity mba = loginHost("type_my_account");
        RegisterJoinNowFragment join = joinNow(mba);
        click(join, R.id.btnImember);
        RegisterImemberMainFragment card = waitForScreen(mba, RegisterImemberMainFragment.class);
        // Next with both fields empty gives one dialog holding both the card and the password
        // messages.
        click(card, R.id.btnNext);
        String msg = waitForDialog(mba);
        assertTrue(msg.contains(mba.getString(R.string.register_imember_error_member_card)));
        assertTrue(msg.contains(mba.getString(R.string.register_imember_error_member_password)));
        tapDialog(mba, mba.getString(R.string.btn_try_again));
        // a card the shop never issued
        type(card, R.id.edtWHCardNo, "840000000001");
        type(card, R.id.edtWHPassword, "0987654321");
        click(card, R.id.btnNext);
        // The server refuses the unknown card and the app shows the customer-does-not-exist
        // message; dismissDialogs closes it without a button label.
        assertTrue(waitForDialog(mba).contains(mba.getString(R.string.register_imember_error_customer_doesnt_exist_exception)));
        dismissDialogs(mba);
        // Only the card number changes; the password field keeps 0987654321, which reappears as
        // the profile's phone.
        type(card, R.id.edtWHCardNo, "840099887766");
        click(card, R.id.btnNext);
        // the profile of the new card's holder; the card's password is the holder's mobile
        RegisterImemberProfileFragment profile = waitForScreen(mba, RegisterImemberProfileFragment.class);
        assertEquals("0987654321", ((com.lorrevo.android.view.EditTextWithHeader) profile.getView().findViewById(R.id.edtWHPhone)).getText());
        type(profile, R.id.edtWHName, "Phạm Hùng");
        ((CustomPicker) profile.getView().findViewById(R.id.cpGender)).setTextByPos(1);
        ((CustomPicker) profile.getView().findViewById(R.id.cpBirthday)).setTextInDate(1992, 3, 8);
        // the job title picker offers job titles, not the occupation picker's industries
        CustomPicker jobTitle = profile.getView().findViewById(R.id.cpGradeLevel);
        // Position 0 must be the part-time job title; an industry name here would mean the picker
        // holds the occupation list.
        jobTitle.setTextByPos(0);
        assertEquals(mba.getString(R.string.option_jobTitle_partTime), jobTitle.getSelectedValue());
        // Regions arrive from the server after the profile opens, so the test waits until the
        // picker holds at least one before choosing position 0.
        waitFor("the regions", () -> ((CustomPicker) profile.getView().findViewById(R.id.cpRegion)).getValueArray() != null
                && ((CustomPicker) profile.getView().findViewById(R.id.cpRegion)).getValueArray().length > 0);
        ((CustomPicker) profile.getView().findViewById(R.id.cpRegion)).setTextByPos(0);
        // idle runs the work posted by the region choice before position 0 of the district picker
        // is taken.
        idle();
        ((CustomPicker) profile.getView().findViewById(R.id.cpDistrict)).setTextByPos(0);
        type(profile, R.id.edtWHStreet, "Nguyễn Trãi");
        type(profile, R.id.edtWHAddressNumber, "25");
        // The two e-mails differ, .com against .vn, so the submit below must report a mismatch; as
        // in the eShopper form, the confirm fields are typed before the main ones.
        type(profile, R.id.edtWHConfirmEmail, "hung.pham@example.com");
        type(profile, R.id.edtWHConfirmPw, "Matkhau123");
        type(profile, R.id.edtWHPw, "Matkhau123");
        type(profile, R.id.edtWHEmail, "hung.pham@example.vn");
        // the submit button waits for the terms too
        click(profile, R.id.btnSubmit);
        // With the terms unticked the tap shows no dialog at all, so the text is empty.
        assertEquals("", dialogText(mba));
        // Ticking the terms, then idling so the button follows, lets the next submit reach the
        // field checks.
        profile.getView().findViewById(R.id.cbxTandC).performClick();
        idle();
        click(profile, R.id.btnSubmit);
        msg = waitForDialog(mba);
        assertTrue(msg, msg.contains(mba.getString(R.string.reg_imember_email_mismatch)));
        tapDialog(mba, mba.getString(R.string.btn_try_again));
        type(profile, R.id.edtWHConfirmEmail, "hung.pham@example.vn");
        type(profile, R.id.edtWHEmail, "hung.pham@example.vn");
        click(profile, R.id.btnSubmit);
        // Success is awaited as a login, then the server record must hold the activated card
        // number and the type IMEMBER.
        waitFor("the new member", () -> AppPreferences.isLoggedIn());
        JsonObject m = ServerControl.member(server, "hung.pham@example.vn");
        assertEquals("840099887766", m.get("cardNumber").getAsString());
        assertEquals("IMEMBER", m.get("customerType").getAsString());
    }
}
