/*
 * Starts the app cold through the splash screen into the main screen and taps the full-screen
 * e-coupon ad as a guest. It checks that the ad asks the member host screen for an e-coupon page
 * carrying the code EC20K. The test then logs in inside that host and hands the host's result back
 * to the main screen by hand. It expects a congratulation dialog whose confirm button opens the
 * member's e-coupon list, and a second redeem of the same code must show another dialog with a
 * message. Because the looper is paused, every wait goes through AppDriver.waitFor.
 */
package com.lorrevo.android.fragment.promotion;

import static com.lorrevo.android.fragment.home.AppDriver.find;
import static com.lorrevo.android.fragment.home.AppDriver.idle;
import static com.lorrevo.android.fragment.home.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.activity.SplashActivity;
import com.lorrevo.android.fragment.dialog.SimpleConfirmDialogFragment;
import com.lorrevo.android.fragment.home.AppDriver;
import com.lorrevo.android.fragment.login.MemberSupport;
import com.lorrevo.android.fragment.myAccount.eCouponAndeVoucherFragment;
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

import java.util.UUID;

/** A direct e-coupon code redeemed from an ad or link, through the login gate. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ECouponTest {
    /**
     * Every test here runs inside the rule that AppDriver.shop() returns.
     */
    @Rule
    public final TestRule shop = AppDriver.shop();

    /** A guest taps the start's e-coupon ad and goes through login; back from it, the stand-in adds the code and Apply opens the member's e-coupons. */
    @Test
    public void directECouponAfterLogin() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // A random ANDROID_ID on each run keeps this run from reusing a device id that an earlier
        // run used.
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "robo-" + UUID.randomUUID());
        AppPreferences.setShowTutorial(false);
        AppState.showHint = true; // a fresh process
        // The splash screen is built from the package's own launch intent, as the launcher would
        // start it. Robolectric does not start the next activity by itself, so the test reads it
        // from the shadow.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName())).setup().get();
        Intent[] start = new Intent[1];
        // The one-element array lets the lambda keep the intent it polls for, because a lambda
        // cannot assign a local variable.
        waitFor("the main screen", () -> (start[0] = shadowOf(splash).getNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start[0]).setup().get();
        View ad = main.findViewById(R.id.layout_full_screen_redeem_coupon_ad);
        waitFor("the e-coupon ad", () -> ad.getVisibility() == View.VISIBLE);
        ad.findViewById(R.id.ivAdImage).performClick();
        // The ad starts the host for a result, so this intent is kept; the same intent is later
        // passed to receiveResult to deliver the login outcome.
        Intent next = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MemberBaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("type_ecoupon", next.getStringExtra("type_fragment"));
        assertEquals("EC20K", next.getStringExtra("type_data"));

        // Runs before the member host is built, so the host starts from the gate state that
        // MemberSupport sets here.
        MemberSupport.freshGates();
        MemberBaseActivity mba = Robolectric.buildActivity(MemberBaseActivity.class, next).setup().get();
        // Lets the host's queued start-up work run before the first click.
        idle();
        // The login button is clicked once before the fields are looked up and filled, and once
        // again after they are filled.
        MemberSupport.click(mba, R.id.btn_login);
        MemberSupport.type(mba, R.id.edtUserId, MemberSupport.EMAIL);
        MemberSupport.type(mba, R.id.edtPassword, MemberSupport.PASSWORD);
        MemberSupport.click(mba, R.id.btn_login);
        waitFor("the login host to close", mba::isFinishing);
        // Robolectric does not route a finished activity's result to its caller, so the host's
        // code and intent are handed to main by hand.
        shadowOf(main).receiveResult(next, shadowOf(mba).getResultCode(), shadowOf(mba).getResultIntent());

        waitFor("the e-coupon answer", () -> find(main, SimpleConfirmDialogFragment.class) != null);
        SimpleConfirmDialogFragment dialog = find(main, SimpleConfirmDialogFragment.class);
        // The dialog's message must match the congratulation string exactly.
        assertEquals(main.getString(R.string.fullAd_redeemeCoupon_alertMessage_congratulationMsg),
                ((TextView) dialog.getDialog().findViewById(R.id.tvMsg)).getText().toString());
        dialog.getDialog().findViewById(R.id.btnConfirm).performClick();
        waitFor("the member's e-coupons", () -> find(main, eCouponAndeVoucherFragment.class) != null);
        // a second time the stand-in refuses: the code is the member's already
        main.getRedeemEcoupon("EC20K", null);
        waitFor("the refusal", () -> find(main, SimpleConfirmDialogFragment.class) != null);
        // Only the refusal's presence and a non-empty message are checked, not its wording.
        assertTrue(((TextView) find(main, SimpleConfirmDialogFragment.class).getDialog().findViewById(R.id.tvMsg)).getText().length() > 0);
    }
}
