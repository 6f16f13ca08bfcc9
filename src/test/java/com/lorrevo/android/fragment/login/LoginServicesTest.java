/*
 * Drives the login host through Robolectric to cover two other ways of signing in, each checked
 * twice: once to set it up, then again after clearing user data to prove it now logs in by itself.
 * The fingerprint test logs in with the form, accepts the offered fingerprint login and completes
 * the biometric prompt, then signs out and logs in from the prompt alone. The Facebook tests queue
 * a sign-in answer, link it to an existing account or fall through to registration, and check the
 * stored login and the server's member record.
 */
package com.lorrevo.android.fragment.login;

import static com.lorrevo.android.fragment.login.MemberSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.hardware.fingerprint.FingerprintManager;

import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.fragment.login.register.LinkFacebookAccountFragment;
import com.lorrevo.android.fragment.login.register.RegisterNewAccountForLinkFacebookFragment;
import com.lorrevo.android.fragment.login.register.RegisterJoinNowFragment;
import com.lorrevo.android.fragment.login.register.imember.RegisterImemberThankYouFragment;
import com.lorrevo.android.rest.lorrevo.response.FacebookUser;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.vn.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;

import shopserver.ServerControl;

/** Fingerprint login (Robolectric's fingerprint reader and prompt); Facebook login and linking (a stand-in for the Facebook sign-in). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginServicesTest {
    /**
     * The server is started for the class's first test and reused after that, and the click gates
     * reopen before each test so a gate left closed earlier cannot swallow a tap.
     */
    @Rule
    public final TestRule shop = shop();

    @Test
    public void fingerprint_isOfferedAfterALogin_thenLogsIn() {
        Application app = RuntimeEnvironment.getApplication();
        // a device has an id; touch-ID tokens are kept per device
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "robo-finger-1");
        // The permission, the system feature and a reader with hardware and one enrolled print
        // together make the device look able to read a fingerprint, which the offer dialog below
        // depends on.
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager reader = Shadow.extract(app.getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);

        MemberBaseActivity mba = loginHost("type_my_account");
        // The first tap leaves the logo panel for the form; the second, after typing, submits it.
        click(mba, R.id.btn_login);
        type(mba, R.id.edtUserId, EMAIL);
        type(mba, R.id.edtPassword, PASSWORD);
        click(mba, R.id.btn_login);
        // On this device a successful form login ends in a dialog offering fingerprint login
        // instead of closing the host at once.
        assertTrue(waitForDialog(mba).contains(mba.getString(R.string.login_fingerprint_msg)));
        tapDialog(mba, mba.getString(R.string.login_fingerprint_btn_great_thanks));
        // Accepting leads to the biometric prompt; succeeding there lets the login finish and the
        // host close.
        waitFor("the prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitFor("the login host to close", mba::isFinishing);
        assertTrue(AppPreferences.isLoggedIn());
        // The saved touch-ID token is what the second half relies on: with it, the logo panel's
        // Login goes to the prompt.
        String token = AppPreferences.getTouchIdToken();
        assertFalse(token.isEmpty());

        // signed out, the logo panel's Login asks for the finger instead of the form
        settle();
        // The settle() above lets replies still due from the first login arrive before user data
        // is cleared, so they do not land on the second host.
        AppPreferences.clearUserData();
        MemberBaseActivity again = loginHost("type_my_account");
        click(again, R.id.btn_login);
        waitFor("the prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitFor("the login host to close", again::isFinishing);
        assertTrue(AppPreferences.isLoggedIn());
        // The profile's uid must be the form's e-mail, so the finger alone restored the same
        // member.
        assertEquals(EMAIL, AppPreferences.getMemberProfile().getUid());
    }

    /** A Facebook sign-in with no account here is linked to the member's account, then logs in by itself. */
    @Test
    public void facebookSignIn_isLinked_thenLogsIn() throws Exception {
        org.json.JSONObject me = new org.json.JSONObject().put("id", "10001").put("name", "Lan Nguyen").put("email", EMAIL);
        MemberBaseActivity mba = loginHost("type_my_account");
        click(mba, R.id.btn_login);
        // The answer is queued before the tap so the Facebook button gets this user id, token and
        // profile, whose e-mail matches an existing member.
        FacebookSignIn.answer("10001", "fb-token-10001", me);
        click(mba, R.id.btnFacebook);
        // no account is linked to this Facebook user yet: create one, or link an existing one
        waitFor("the choice", () -> dialogText(mba).contains(mba.getString(R.string.login_with_facebook_without_exist_account_popup_button2)));
        // This picks linking an existing account rather than creating one.
        tapDialog(mba, mba.getString(R.string.login_with_facebook_without_exist_account_popup_button2));
        LinkFacebookAccountFragment link = waitForScreen(mba, LinkFacebookAccountFragment.class);
        // Tapping Link with both fields empty yields one dialog that lists the e-mail and the
        // password errors together.
        click(link, R.id.btnLink);
        String msg = waitForDialog(mba);
        assertTrue(msg.contains(mba.getString(R.string.facebookLogin_alertMessage_emailInvalid)));
        assertTrue(msg.contains(mba.getString(R.string.facebookLogin_alertMessage_passwordInvalid)));
        tapDialog(mba, mba.getString(R.string.btn_dismiss_cap));
        type(link, R.id.edtWHAcc, EMAIL);
        type(link, R.id.edtWHPassword, PASSWORD);
        click(link, R.id.btnLink);
        waitFor("the login host to close", mba::isFinishing);
        assertTrue(AppPreferences.isLoggedIn());
        // The server's member record now carries the Facebook id; the expected value is the queued
        // token with a fb- prefix.
        assertEquals("fb-fb-token-10001", ServerControl.member(server, EMAIL).get("_facebookId").getAsString());

        // signed out, the same Facebook sign-in now logs the member in
        settle();
        AppPreferences.clearUserData();
        MemberBaseActivity again = loginHost("type_my_account");
        click(again, R.id.btn_login);
        // The same answer is queued again for the second sign-in; with the link in place, the host
        // closes without the choice dialog.
        FacebookSignIn.answer("10001", "fb-token-10001", me);
        click(again, R.id.btnFacebook);
        waitFor("the login host to close", again::isFinishing);
        assertTrue(AppPreferences.isLoggedIn());
        assertEquals(EMAIL, AppPreferences.getMemberProfile().getUid());
    }

    /** A Facebook user who grants no e-mail and has no account here is taken to register an e-mail and link. */
    @Test
    public void facebookSignInWithoutEmail_opensRegisterAndLink() {
        Application app = RuntimeEnvironment.getApplication();
        // A separate device id is set, and no answer is queued before the tap, so this test
        // depends on the sign-in's default outcome.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "robo-fb-1");
        MemberBaseActivity mba = loginHost("type_my_account");
        click(mba, R.id.btn_login);
        click(mba, R.id.btnFacebook);
        // The register-and-link screen opens while nothing is logged in yet.
        waitForScreen(mba, RegisterNewAccountForLinkFacebookFragment.class);
        assertFalse(AppPreferences.isLoggedIn());
    }
}
