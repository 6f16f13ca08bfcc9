/*
 * Robolectric tests that drive the More tab of MainActivity against the shop server the rule
 * provides. The looper is paused, so each click is followed by settle() or waitFor() before
 * anything is checked. The @Before step resets the static state the tests read or change, and
 * starts both AppState and Hawk in Vietnamese. Each test starts MainActivity, opens the tab with
 * moreTab, taps a row and checks what that stored, started or showed: Hawk values, started
 * intents, the shown fragment or the member record on the server. The fingerprint tests first log
 * in through the member host and fake a fingerprint-capable device, and the try-on tests set the
 * AR flag in the server's app config.
 */
package com.lorrevo.android.fragment.more;

import static com.lorrevo.android.fragment.AppScreens.openMoreTab;
import static com.lorrevo.android.fragment.AppScreens.settle;
import static com.lorrevo.android.fragment.AppScreens.shown;
import static com.lorrevo.android.fragment.AppScreens.startMain;
import static com.lorrevo.android.fragment.AppScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;


/** More tab menu, language, links, rating and try-on banner from the footer, with the rules their checks rest on. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MoreTest {
    /**
     * Assertions that read AppScreens.server, such as the member record and the app config, depend
     * on what this rule sets up for each test.
     */
    @Rule
    public final TestRule shop = AppScreens.shop();

    /** Each test starts as a fresh app process would: nothing loaded yet, Vietnamese. */
    @org.junit.Before
    public void freshAppState() throws Exception {
        // Clears what an earlier test stored for the user, so the tests that call logIn() are the
        // only ones that start with a member.
        com.lorrevo.android.utils.AppPreferences.clearUserData();
        // The flag is static, so it would carry a network-error dialog state from one test into
        // the next unless it is reset here.
        com.lorrevo.android.base.BaseFragment.isShowNetworkErrorDialog = false;
        // ButterKnife's click gate is static and reopens from a main-looper post
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is private, so access is forced. Setting it on the static field (null target)
        // reopens the gate now, because with a paused looper the post that would reopen it may not
        // have run.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The cached FAQ and contact lists are nulled so the first test can see the More tab load
        // them again.
        AppState.faqResponse = null;
        AppState.contactUsItems = null;
        AppState.analyticsCategory = "na";
        AppState.analyticsCoupon = "na";
        // The language is set in both AppState and Hawk's PREVIOUS_LANGUAGE. If the language test
        // left either at "en", its next run could pass without a real switch.
        AppState.languageCode = "vi";
        Hawk.put("PREVIOUS_LANGUAGE", "vi");
    }

    /**
     * Opens the More tab of an already started activity and returns the MoreMainFragment shown in
     * it.
     */
    private static MoreMainFragment moreTab(MainActivity main) {
        openMoreTab(main);
        return shown(main, MoreMainFragment.class);
    }

    /**
     * Clicks a More row by view id and settles. Without settling, the click's posted work, such as
     * a fragment transaction or an activity start, would not have run before the caller checks.
     */
    private static void tap(MainActivity main, MoreMainFragment more, int rowId) {
        more.getView().findViewById(rowId).performClick();
        settle();
    }

    @Test
    public void moreMenu_preloadsContent_showsPushOn_andTurnsItOff() {
        // Push is stored as on before the activity starts, so the switch's first checked state
        // must come from Hawk.
        Hawk.put("GCM_RECEIVE", true);
        MainActivity main = startMain();
        MoreMainFragment more = moreTab(main);
        // The test polls until both the contact and FAQ lists are set, instead of checking right
        // after opening the tab.
        waitFor(() -> AppState.contactUsItems != null && AppState.faqResponse != null);
        assertEquals("1800 1234", AppState.contactUsItems.get(0).getContactNumber());

        android.widget.CompoundButton push = more.getView().findViewById(R.id.sc_special_offer);
        assertTrue("the stored choice shows", push.isChecked());
        // Clicking the checked switch turns it off. The Hawk read below defaults to true, so only
        // a stored false makes it pass.
        push.performClick();
        settle();
        assertFalse(Hawk.get("GCM_RECEIVE", true));
    }

    @Test
    public void language_switchesToEnglish_restartsMain_andAsksTheServerInEnglish() {
        MainActivity main = startMain();
        MoreMainFragment more = moreTab(main);
        tap(main, more, R.id.tv_more_language);
        MoreLanguageFragment language = shown(main, MoreLanguageFragment.class);
        // Clicking the language checkbox should store "en" and restart main. The "vi" default in
        // the Hawk read means a missing value fails the check.
        language.getView().findViewById(R.id.cbx_language_item).performClick();
        settle();

        assertEquals("en", Hawk.get("PREVIOUS_LANGUAGE", "vi"));
        assertEquals("en", AppState.languageCode);
        // The restart intent must name MainActivity and have FLAG_ACTIVITY_CLEAR_TASK set, which
        // is tested with a bitwise AND. The old activity must be finishing.
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(main.isFinishing());

        // Clearing the FAQ cache makes the restarted activity fetch it again, so the response
        // waited for below is the one requested after the switch.
        AppState.faqResponse = null;
        // Robolectric only records the started intent, so the test builds the new activity from it
        // itself.
        MainActivity restarted = org.robolectric.Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        settle();
        assertEquals("en", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        openMoreTab(restarted);
        waitFor(() -> AppState.faqResponse != null);
        // The FAQ content carries an en path segment, which shows the request went out in English.
        assertEquals("https://www.shop.example/en/faq", AppState.faqResponse.getData().get(0).getContent());
    }

    @Test
    public void rateTheApp_opensTheStorePage() {
        MainActivity main = startMain();
        MoreMainFragment more = moreTab(main);
        // Drains any intent already queued by start-up or by opening the tab, so the next read
        // returns the one the rate row starts.
        shadowOf(main).getNextStartedActivity();
        tap(main, more, R.id.tv_more_rate_in_app_store);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the suffix with the package id is checked, so any form of store link ending that
        // way passes.
        assertTrue(store.getDataString().endsWith("details?id=com.example.shop"));
    }

    @Test
    public void blogAndLatestCatalogue_openTheLinksTheServerGave() {
        MainActivity main = startMain();
        MoreMainFragment more = moreTab(main);
        // Waits until AppState.lastFilterQuery holds the catalogue link the web view must later
        // receive, so the catalogue row is not tapped before that link is in place.
        waitFor(() -> AppState.lastFilterQuery != null && AppState.lastFilterQuery.startsWith("https://catalogue"));
        tap(main, more, R.id.tv_more_blog);
        com.lorrevo.android.fragment.webview.WebViewFragment blog = shown(main, com.lorrevo.android.fragment.webview.WebViewFragment.class);
        assertEquals("https://blog.lorrevo.example/", blog.getArguments().getString("url"));
        assertEquals(main.getString(R.string.more_blog_title), blog.getArguments().getString("title"));

        // Back pops the blog web view so the More rows are on screen again. The same fragment
        // reference is reused for the next tap.
        main.onBackPressed();
        settle();
        tap(main, more, R.id.tv_more_latest_catalog);
        com.lorrevo.android.fragment.webview.WebViewFragment catalogue = shown(main, com.lorrevo.android.fragment.webview.WebViewFragment.class);
        assertEquals("https://catalogue.lorrevo.example/", catalogue.getArguments().getString("url"));
    }

    @Test
    public void tryOnBanner_showsWithTheArFlag_andOpensTheTryOn() {
        // The AR flag starts off, so the wait below only ends once the app config has turned it
        // on.
        AppState.isSelverelEnabled = false;
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        MainActivity main = startMain();
        // the splash screen asks for the app config at start; it enables the try-on
        com.lorrevo.android.rest.WebServiceModel.getInstance(main).requestAppConfigList();
        waitFor(() -> AppState.isSelverelEnabled);
        MoreMainFragment more = moreTab(main);
        assertEquals(View.VISIBLE, more.tvMoreSelverel.getVisibility());
        more.tvMoreSelverel.performClick();
        settle();
        com.lorrevo.android.fragment.selverel.MyLandingFragment ar = shown(main, com.lorrevo.android.fragment.selverel.MyLandingFragment.class);
        // The try-on screen must be placed in the same container the More fragment reports.
        assertEquals(more.getContainerID(), ar.getContainerId());
    }

    @Test
    public void tryOnBanner_isHiddenWhenTheArFlagIsOff() {
        AppState.isSelverelEnabled = false;
        // the app config that the main screen asks for says so too (the server is kept for the class's tests)
        shopserver.ServerControl.setAppConfig(AppScreens.server, "IS_SELVEREL_ENABLED", "false");
        // The flag is put back to true in finally, so it is restored even when the visibility
        // assertion fails.
        try {
            MainActivity main = startMain();
            MoreMainFragment more = moreTab(main);
            // The banner must be GONE; INVISIBLE would fail this check.
            assertEquals(View.GONE, more.tvMoreSelverel.getVisibility());
        } finally {
            shopserver.ServerControl.setAppConfig(AppScreens.server, "IS_SELVEREL_ENABLED", "true");
        }
    }
    /** Logs in as the Account tab does it: the login host's form. */
    private static void logIn() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.lorrevo.android.activity.MemberBaseActivity.class);
        intent.putExtra("type_fragment", "type_my_account");
        com.lorrevo.android.activity.MemberBaseActivity login = org.robolectric.Robolectric.buildActivity(com.lorrevo.android.activity.MemberBaseActivity.class, intent).setup().get();
        settle();
        // The first login click brings up the form. After the fields are filled, the second click
        // at the end submits it.
        login.findViewById(R.id.btn_login).performClick();
        settle();
        ((com.lorrevo.android.view.EditTextWithHeader) login.findViewById(R.id.edtUserId)).setText("lan.nguyen@example.vn");
        ((com.lorrevo.android.view.EditTextWithHeader) login.findViewById(R.id.edtPassword)).setText("Matkhau123");
        login.findViewById(R.id.btn_login).performClick();
        // Login counts as done once the login activity is finishing.
        waitFor(login::isFinishing);
    }

    /** A device with an enrolled fingerprint. */
    private static void fingerprintDevice() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // A fingerprint device here needs four things: the system feature, detected hardware, an
        // enrolled finger and the USE_FINGERPRINT permission. The no-fingerprint test sets none of
        // them.
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        org.robolectric.shadows.ShadowFingerprintManager fingerprints = org.robolectric.shadow.api.Shadow.extract(app.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setHasEnrolledFingerprints(true);
        shadowOf(app).grantPermissions(android.Manifest.permission.USE_FINGERPRINT);
    }

    @Test
    public void fingerprintSwitch_showsTheMembersChoice_andTurningItOffForgetsIt() {
        logIn();
        fingerprintDevice();
        // the member turned fingerprint login on earlier
        com.lorrevo.android.utils.AppPreferences.setUserEnabled("lan.nguyen@example.vn", true);
        // With both the per-user flag and a stored token in place, the switch should open enabled
        // and checked.
        com.lorrevo.android.utils.AppPreferences.setTouchIdToken("touch-token");

        MainActivity main = startMain();
        MoreMainFragment more = moreTab(main);
        assertEquals(View.VISIBLE, more.ll_touchId.getVisibility());
        assertTrue(more.swTouchID.isEnabled());
        assertTrue(more.swTouchID.isChecked());

        // Turning the switch off must clear both the per-user flag and the token, which must
        // become the empty string.
        more.swTouchID.performClick();
        settle();
        assertFalse(com.lorrevo.android.utils.AppPreferences.isUserEnabled("lan.nguyen@example.vn"));
        assertEquals("", com.lorrevo.android.utils.AppPreferences.getTouchIdToken());
    }

    /** The More menu's fingerprint switch after the Account tab has loaded the member's profile: the accepted finger registers a touch ID with the server. */
    @Test
    public void fingerprintSwitch_turnedOn_registersATouchId() {
        // A fixed ANDROID_ID lets the test find the registration on the server under that key in
        // the member's _touchIds.
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "robo-more-1");
        logIn();
        fingerprintDevice();
        // Uses the MainActivity that hosts the loaded account fragment, rather than a new
        // startMain, so the profile stays as the Account tab loaded it.
        MainActivity main = (MainActivity) com.lorrevo.android.fragment.login.MemberSupport.myAccount().getActivity();
        settle();
        MoreMainFragment more = moreTab(main);
        more.swTouchID.performClick();
        // The prompt exists only after the click's work has run, so the test polls until
        // Robolectric reports a current prompt.
        waitFor(() -> org.robolectric.shadows.ShadowBiometricPrompt.getCurrentPrompt() != null);
        org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        com.google.gson.JsonObject member = shopserver.ServerControl.member(AppScreens.server, "lan.nguyen@example.vn");
        // The same server JsonObject is polled until the touch ID is recorded under the device id
        // set above.
        waitFor(() -> member.has("_touchIds") && member.getAsJsonObject("_touchIds").has("robo-more-1"));
    }

    @Test
    public void fingerprintSwitch_isDisabledOnADeviceWithoutFingerprints() {
        // This test never calls fingerprintDevice, so the row still shows but the switch must be
        // disabled and unchecked.
        logIn();
        MainActivity main = startMain();
        MoreMainFragment more = moreTab(main);
        assertEquals(View.VISIBLE, more.ll_touchId.getVisibility());
        assertFalse(more.swTouchID.isEnabled());
        assertFalse(more.swTouchID.isChecked());
    }

    static View row(MoreMainFragment more, int id) {
        return more.getView().findViewById(id);
    }
}
