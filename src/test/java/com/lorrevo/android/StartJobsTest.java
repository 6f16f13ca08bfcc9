/*
 * Drives the app's start and entry points with Robolectric against a ShopServer that is started
 * once for the class and reached through the lorrevo.server.url system property. Before each test,
 * freshState resets the server's switches and the app's static state so each test begins like a
 * new process, then subscribes the test to the app's event bus. Tests open screens through open,
 * launch or startMain, which record every controller so that stopListening can tear them down
 * after the test. Tests then poll with waitFor, or with idle, which runs the main looper while
 * responses arrive from other threads. The bus subscribers only append responses to events, and
 * count and last read them back under the same lock.
 */
package com.lorrevo.android;

import static com.lorrevo.android.fragment.AppScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.lorrevo.android.FCM.MyFirebaseMessagingService;
import com.lorrevo.android.activity.DeepLinkActivity;
import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.activity.SplashActivity;
import com.lorrevo.android.activity.TutorialActivity;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.fragment.ShoppingCart.CheckoutPaymentFailFragment;
import com.lorrevo.android.fragment.ShoppingCart.CheckoutPaymentThankYouFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.dialog.SimpleConfirmDialogFragment;
import com.lorrevo.android.fragment.product.ProductDetailFragment;
import com.lorrevo.android.fragment.product.ProductListFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.AdvertisementResponseEvent;
import com.lorrevo.android.rest.internal.event.RegisterPushResponseEvent;
import com.lorrevo.android.rest.internal.event.TimeOutEvent;
import com.lorrevo.android.rest.lorrevo.event.GetSavedForLaterListResponseEvent;
import com.lorrevo.android.rest.internal.response.AppConfig;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AppIconSwitcher;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.DeepLinkPushHelper;
import com.lorrevo.android.utils.OptimiseTracking;
import com.lorrevo.android.utils.InstallReferrerHelper;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import shopserver.ServerControl;
import shopserver.ShopServer;

/**
 * The app's start and its entry points, each reached the way a user reaches it, against the shop
 * server stand-in on 127.0.0.1, then the rules the start rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /** The scheme of the app's own links, as MainActivity.handleDeepLink matches it. */
    /** The app's own link scheme, as the manifest's DeepLinkActivity filter names it. */
    private String appScheme() {
        // Scans the intent filters the manifest gives DeepLinkActivity and returns the first
        // filter's first data scheme that is not https, so tests build links in the app's own
        // scheme without hard-coding it. Only index 0 of each filter is checked, and an
        // AssertionError is thrown when no filter qualifies.
        for (android.content.IntentFilter f : shadowOf(ctx.getPackageManager()).getIntentFiltersForActivity(
                new android.content.ComponentName(ctx, DeepLinkActivity.class))) {
            if (f.countDataSchemes() > 0 && !"https".equals(f.getDataScheme(0))) return f.getDataScheme(0);
        }
        throw new AssertionError("no app scheme in the manifest");
    }
    /**
     * Static, so the single server outlives each test instance; freshState resets its settings
     * instead of restarting it.
     */
    private static ShopServer server;
    /**
     * Every read and write holds this list's monitor, so the subscribers and the polling helpers
     * see a consistent list.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Filled by open, and also with the driver's stack in one test; stopListening destroys each
     * entry, and waitForStart removes a splash it has already destroyed.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private Context ctx;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            // Port 0 lets the server take any free port; url() then reports the real address,
            // which is put in the system property before any test builds a screen.
            server = ShopServer.start(0);
            System.setProperty("lorrevo.server.url", server.url());
        }
    }

    @Before
    public void freshState() {
        ctx = RuntimeEnvironment.getApplication();
        // a device always has one; Robolectric's settings start without it
        android.provider.Settings.Secure.putString(ctx.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5a1e0c2b9d7f4e63");
        // In the update tests the first value acts as the latest version and the second as the
        // minimum; these defaults raise no update dialog, so tests that leave them alone reach the
        // next screen.
        ServerControl.setAppVersion(server, "1.8.0", "1.0.0");
        server.setMaintenance(false);
        ServerControl.setFullScreenAd(server, null, null);
        ServerControl.setAppIcon(server, "default");
        AppIconSwitcher.currentIcon = "";
        AppState.sessionToken = "";
        AppState.pushToken = "";
        AppState.recallModels.clear();
        AppState.featureEnabled = true;
        // No queue config request is outstanding, and a zero check time counts as never having
        // passed the waiting room.
        QueueItState.isConfigRequested = false;
        QueueItState.lastCheckMillis = 0L;
        MyApplication.queueItFlag = true; // as in a fresh process: the startup load is still to run
        AppState.cartSynced = false;
        // Registered only after the state above is reset, so the subscribers below receive this
        // test's responses only.
        MyApplication.getInstance().registerToEventBus(this);
    }

    @After
    public void stopListening() {
        AppScreens.finishAppWork();
        // Unsubscribing before the screens are destroyed keeps responses that arrive during
        // teardown out of this test's list.
        MyApplication.getInstance().unregisterFromEventBus(this);
        // a screen left open would go on observing the app's shared state in the next test
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    @Subscribe
    public void onRegisterPush(RegisterPushResponseEvent event) {
        synchronized (events) {
            events.add(event);
        }
    }

    @Subscribe
    public void onSavedForLater(GetSavedForLaterListResponseEvent event) {
        synchronized (events) {
            events.add(event);
        }
    }

    @Subscribe
    public void onAdvertisement(AdvertisementResponseEvent event) {
        synchronized (events) {
            events.add(event);
        }
    }

    // ------------------------------------------------------------------ the start as a user reaches it

    @Test
    public void launchRunsTheStartSequenceAndOpensTheTutorialOnAFirstRun() {
        SplashActivity splash = launch();
        // Consumes the splash's start-for-result intent; its request code is checked as the splash
        // sets it.
        ShadowActivity.IntentForResult next = waitForStart(splash);
        assertEquals(TutorialActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(123, next.requestCode);
        assertNotNull(Hawk.get("installDate", null));
        // Nothing is set in freshState or the test, so the token can only come from the start's
        // own device registration.
        assertFalse("device/register answered with a session token", AppState.sessionToken.isEmpty());
        assertTrue("ENABLE_ONE_PAGE_CHECK_OUT was read", AppState.autoRefreshEnabled);
    }

    @Test
    public void theMainScreenRunsTheStartupLoadAfterTheVersionCheck() {
        AppPreferences.setShowTutorial(false);
        SplashActivity splash = launch();
        open(MainActivity.class, waitForStart(splash).intent);
        waitFor(() -> AppState.cartSynced); // the friend-get-friend template (IS_FGF_ENABLED) came in
        // freshState set this flag true; it drops to false once the startup load has run on the
        // main screen.
        assertFalse(MyApplication.queueItFlag);
    }

    @Test
    public void theStartEndsOnOneResumedMainScreenWhoseTabsAnswer() throws Exception {
        StartApp.Driver driver = new StartApp.Driver();
        // The driver starts the splash with the launcher's intent and follows the screens it
        // starts until MainActivity appears, giving up after 60 000 ms.
        driver.launch(SplashActivity.class.getName(), ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()), -1);
        MainActivity main = (MainActivity) driver.runUntil(MainActivity.class.getName(), 60_000);
        // The extra five seconds give any late start time to build a second main screen, which the
        // frequency check below would count.
        driver.idleFor(5000);
        // Handing the driver's controllers to started lets stopListening destroy them like any
        // other opened screen.
        started.addAll(driver.stack);
        assertEquals("one main screen was built", 1, java.util.Collections.frequency(driver.seen, "MainActivity"));
        assertTrue(main.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED));
        AppScreens.openMoreTab(main);
        AppScreens.shown(main, com.lorrevo.android.fragment.more.MoreMainFragment.class);
    }

    @Test
    public void hardUpdateBlocksTheStart() {
        // Both the latest and the minimum version are set to 9.0.0, so the minimum is above the
        // app's version and the dialog offers one button only.
        ServerControl.setAppVersion(server, "9.0.0", "9.0.0");
        SplashActivity splash = launch();
        SimpleConfirmDialogFragment dialog = waitForDialog(splash);
        assertTrue(text(dialog, "tvMsg").length() > 0);
        assertEquals(View.VISIBLE, view(dialog, "ll_btnOneButton").getVisibility());
        idle(500);
        // peek, not get, leaves the queue untouched; after half a second of idling nothing has
        // been started.
        assertNull("startup stops at the hard update", shadowOf(splash).peekNextStartedActivity());
        // Update opens this app's page in the store
        view(dialog, "btnConfirm").performClick();
        // get consumes the intent the confirm button started, which is read for its action and
        // store address.
        Intent update = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.shop", update.getDataString());
    }

    @Test
    public void theBagWaitsForTheWaitingRoomOnceTheCookieWindowHasLapsed() {
        MainActivity main = startMain();
        waitFor(() -> !QueueItState.isConfigRequested); // the config asked for at start has answered
        QueueItState.lastCheckMillis = 0L; // never passed: the window has lapsed
        // Placing the bag makes it ask QueueItState whether the waiting room must be passed again.
        main.placeFragmentWithBackStack(new MyBagMainFragment(), main.getContainerID());
        waitFor(() -> count(GetSavedForLaterListResponseEvent.class) > 0); // the bag loads once it is let through
        assertTrue("the pass through the waiting room is stamped", QueueItState.lastCheckMillis > 0);
        assertNull("the bag took the action up and cleared it", QueueItState.getInstance().getValue());
    }

    @Test
    public void tutorialPagesAreWalkedThroughAndTheTutorialIsSwitchedOff() {
        // Opened with no intent, as the splash test above starts it.
        TutorialActivity tutorial = open(TutorialActivity.class, null).get();
        View start = tutorial.findViewById(id("btnStart"));
        // The loop does not know how many pages there are: it clicks start, idling 50 ms between
        // clicks, until the screen finishes or 60 seconds pass.
        long end = System.currentTimeMillis() + 60_000;
        while (!tutorial.isFinishing() && System.currentTimeMillis() < end) {
            idle(50);
            start.performClick();
        }
        assertTrue(tutorial.isFinishing());
        assertFalse(AppPreferences.isShowTutorial());
    }

    @Test
    public void aRootedDeviceSkipsTheStartAndIsBlockedOnTheHomeScreen() {
        // Build.TAGS now reports test-keys, which the splash treats as a rooted device.
        ShadowBuild.setTags("test-keys");
        SplashActivity splash = launch();
        // Read at once, without polling: the main screen's intent is already queued when setup
        // returns, as no server call comes first.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("the splash asked the server nothing", AppState.sessionToken.isEmpty());
        MainActivity main = open(MainActivity.class, next).get();
        idle(300);
        assertEquals("the home screen shows the rooted panel", View.VISIBLE, main.findViewById(id("llRootDevice")).getVisibility());
        // Checks the FLAG_NOT_TOUCHABLE bit in the window's flags, not the whole flags value.
        assertTrue("and takes no touches", (main.getWindow().getAttributes().flags
                & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
    }

    @Test
    public void aSiteLinkWhileTheAppIsNotRunningGoesThroughTheSplashToItsScreen() {
        AppPreferences.setShowTutorial(false);
        // Any value here stops the first-run clipboard check; the clipboard test below shows the
        // start writes "FALSE" after that check.
        Hawk.put("FIRST_TIME_DEFERRED_DEEP_LINK", "FALSE"); // not the first run
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/p/P1001"));
        DeepLinkActivity deepLink = open(DeepLinkActivity.class, link).get();
        // With no main screen running, the link screen hands the link to the splash, marks it with
        // HAS_INCOMING_INTENT and finishes.
        Intent next = shadowOf(deepLink).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("HAS_INCOMING_INTENT", false));
        assertTrue(deepLink.isFinishing());
        SplashActivity splash = open(SplashActivity.class, next).get();
        MainActivity main = open(MainActivity.class, waitForStart(splash).intent).get();
        // The main screen must receive the original link's data through the splash unchanged, or
        // it could not route to the product.
        assertEquals(link.getData(), main.getIntent().getData());
        waitFor(() -> AppScreens.find(main.getSupportFragmentManager(), ProductDetailFragment.class) != null);
        waitFor(() -> AppState.cartSynced); // the startup load fetched the friend-get-friend template (IS_FGF_ENABLED)
        assertFalse(MyApplication.queueItFlag);
    }

    @Test
    public void aLinkToAnotherSitePageOpensThatPageInTheWebView() {
        Hawk.put("FIRST_TIME_DEFERRED_DEEP_LINK", "FALSE"); // not the first run
        // A main screen opened first means the link screen forwards to it rather than to the
        // splash.
        ActivityController<MainActivity> main = open(MainActivity.class, new Intent(ctx, MainActivity.class));
        idle(300);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/blog/skin-tips"));
        DeepLinkActivity deepLink = open(DeepLinkActivity.class, link).get();
        // newIntent delivers the forwarded intent to the running main screen, as a second start of
        // a running activity does.
        main.newIntent(shadowOf(deepLink).getNextStartedActivity());
        main.get().getWindow().getDecorView().requestLayout(); // the next frame
        waitFor(() -> AppScreens.find(main.get().getSupportFragmentManager(), WebViewFragment.class) != null);
        // The web view fragment's "url" argument must carry the whole link as given.
        assertEquals(link.getDataString(), AppScreens.find(main.get().getSupportFragmentManager(), WebViewFragment.class)
                .getArguments().getString("url"));
    }

    @Test
    public void onAFirstRunALinkOnTheClipboardOpensItsScreen() {
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        // No first-run key is set in this test, so the start reads the clipboard; the link's host
        // and path name the product screen and its id.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", appScheme() + "://PDP/P1001"));
        MainActivity main = startMain();
        waitFor(() -> AppScreens.find(main.getSupportFragmentManager(), ProductDetailFragment.class) != null);
        // After the clipboard has been read the key is written as "FALSE", so later starts skip
        // the check.
        assertEquals("FALSE", Hawk.get("FIRST_TIME_DEFERRED_DEEP_LINK", null));
    }

    @Test
    public void aPushMessageIsShownAndItsTapIsHandedOnWithItsTarget() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The data keys carry the target type, its id and the text shown in the notification.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("actionType", "PDP")
                .addData("action", "P1001").addData("MSG", "New colours are in").build());
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        // The notification's contentIntent is what a tap fires; its saved intent is replayed into
        // the link screen below.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        DeepLinkActivity deepLink = open(DeepLinkActivity.class, tap).get();
        Intent next = shadowOf(deepLink).getNextStartedActivity();
        assertEquals("the app is not running: the splash starts it", SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("HAS_INCOMING_INTENT", false));
        assertEquals("PDP", next.getStringExtra("contentType"));
        assertEquals("P1001", next.getStringExtra("value"));
        assertEquals("New colours are in", next.getStringExtra("message"));
    }

    @Test
    public void aLinePayReturnIsVerifiedAndADeclinedPaymentShowsThePaymentFailedScreen() {
        Hawk.put("FIRST_TIME_DEFERRED_DEEP_LINK", "FALSE"); // not the first run
        ActivityController<MainActivity> main = open(MainActivity.class,
                new Intent(ctx, MainActivity.class));
        idle(300);
        // The test expects this transaction id to be declined when verified, so the failure screen
        // opens and the thank-you screen does not.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(appScheme() + "://linepaySuccess?transactionId=LP-UNKNOWN"));
        // Restricting the intent to this package makes resolveActivity answer from this app's
        // manifest only, proving the return link routes to DeepLinkActivity.
        back.setPackage(ctx.getPackageName());
        ResolveInfo handler = ctx.getPackageManager().resolveActivity(back, 0);
        assertEquals(DeepLinkActivity.class.getName(), handler.activityInfo.name);
        DeepLinkActivity deepLink = open(DeepLinkActivity.class, back).get();
        Intent next = shadowOf(deepLink).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        main.newIntent(next);
        main.get().getWindow().getDecorView().requestLayout(); // the next frame
        waitFor(() -> AppScreens.find(main.get().getSupportFragmentManager(), CheckoutPaymentFailFragment.class) != null);
        assertNull(AppScreens.find(main.get().getSupportFragmentManager(), CheckoutPaymentThankYouFragment.class));
    }

    @Test
    public void theIconTheServerNamesIsKeptAndSwitchedToOnQuit() {
        // The icon named by the server is only recorded in AppIconSwitcher.currentIcon while the
        // app runs.
        ServerControl.setAppIcon(server, "APP_ICON_CHRISTMAS");
        MainActivity main = startMain();
        waitFor(() -> "APP_ICON_CHRISTMAS".equals(AppIconSwitcher.currentIcon));
        PackageManager pm = ctx.getPackageManager();
        ComponentName christmas = new ComponentName(ctx.getPackageName(), "com.lorrevo.android.APP_ICON_CHRISTMAS");
        assertEquals("from Android Q on the launcher is not switched while the app runs",
                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, pm.getComponentEnabledSetting(christmas));
        // what the quit dialog's confirm does just before System.exit
        AppIconSwitcher.setAppIcon(main, AppIconSwitcher.currentIcon);
        // After the switch the named alias is enabled and the default alias disabled, so exactly
        // one launcher icon is left.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(christmas));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(
                new ComponentName(ctx.getPackageName(), "com.lorrevo.android.APP_ICON_DEFAULT")));
        // The switch also stores the chosen icon, read back as the previous one.
        assertEquals("APP_ICON_CHRISTMAS", AppIconSwitcher.getPreviousAppIcon());
    }

    @Test
    public void aTapOnTheFullScreenAdTheSplashLoadedOpensItsContent() {
        // The ad points at a product, so a tap must open that product's detail screen.
        ServerControl.setFullScreenAd(server, "Product", "P1001");
        AppPreferences.setShowTutorial(false);
        AppState.showHint = true; // a fresh process
        SplashActivity splash = launch();
        ShadowActivity.IntentForResult next = waitForStart(splash);
        MainActivity main = open(MainActivity.class, next.intent).get();
        View ad = main.findViewById(id("layout_full_screen_ad"));
        waitFor(() -> ad.getVisibility() == View.VISIBLE);
        ad.performClick();
        waitFor(() -> AppScreens.find(main.getSupportFragmentManager(), ProductDetailFragment.class) != null);
    }

    @Test
    public void theFloatingAdOnHomeOpensItsPromotionsProducts() {
        AppPreferences.setShowTutorial(false);
        SplashActivity splash = launch();
        MainActivity main = open(MainActivity.class, waitForStart(splash).intent).get();
        View floating = main.findViewById(id("ivFloatingView"));
        // The floating view appears only once the home page's promotion data has arrived.
        waitFor(() -> floating.getVisibility() == View.VISIBLE);
        floating.performClick();
        waitFor(() -> AppScreens.find(main.getSupportFragmentManager(), ProductListFragment.class) != null);
        ProductListFragment list = AppScreens.find(main.getSupportFragmentManager(), ProductListFragment.class);
        // The list type and category id come from the promotion the floating ad carries; the
        // values are checked as the server sends them.
        assertEquals(13, list.listType);
        assertEquals("GIAM10", list.catId);
    }

    @Test
    public void aLinkToABrandWithoutALandingPageOpensItsProducts() {
        MainActivity main = startMain();
        // Routes a brand link directly, bypassing any link intent; with no landing page for this
        // brand the router opens the brand's product list.
        DeepLinkPushHelper.routeDeepLink("CeraVe", "BRD", "CERAVE", main.getContainerID(), main, 0);
        waitFor(() -> AppScreens.find(main.getSupportFragmentManager(), ProductListFragment.class) != null);
        ProductListFragment list = AppScreens.find(main.getSupportFragmentManager(), ProductListFragment.class);
        // A brand list is told apart by its list type and the brand id it holds.
        assertEquals(9, list.listType);
        assertEquals("CERAVE", list.brandIdValue);
    }

    @Test
    public void affiliateTrackingKnowsThePublicAddressAndItsCallsArrive() {
        AppPreferences.setShowTutorial(false);
        SplashActivity splash = launch();
        open(MainActivity.class, waitForStart(splash).intent).get();
        // the home page's visit is reported
        waitFor(() -> server.trackingCalls().stream().anyMatch(c -> c.has("action") && "home".equals(c.get("action").getAsString())));
        // an install report carries the address the start looked up
        OptimiseTracking.trackFirstInstall();
        waitFor(() -> server.trackingCalls().stream().anyMatch(c -> c.get("path").getAsString().startsWith("/mobileapptracking/")
                && c.has("DEVICEIP") && "127.0.0.1".equals(c.get("DEVICEIP").getAsString())));
    }

    @Test
    public void backOnHomeFromTheAdsContentShowsTheHomeAgain() {
        ServerControl.setFullScreenAd(server, "Product", "P1001");
        AppPreferences.setShowTutorial(false);
        AppState.showHint = true; // a fresh process
        SplashActivity splash = launch();
        MainActivity main = open(MainActivity.class, waitForStart(splash).intent).get();
        View ad = main.findViewById(id("layout_full_screen_ad"));
        waitFor(() -> ad.getVisibility() == View.VISIBLE);
        ad.performClick();
        waitFor(() -> AppScreens.find(main.getSupportFragmentManager(), ProductDetailFragment.class) != null
                && ad.getParent() == null); // the ad has slid out and left the screen
        main.onBackPressed();
        waitFor(() -> AppScreens.find(main.getSupportFragmentManager(), ProductDetailFragment.class) == null);
        // Once the ad has left, back does not bring it back during the same start.
        assertNull("the ad showed once in this start", main.findViewById(id("layout_full_screen_ad")));
    }

    @Test
    public void aTimeOutShowsTheRequestNotRespondingDialogOnTheMainScreen() {
        MainActivity main = startMain();
        // Posting the event directly shows the dialog without waiting for a real network time-out.
        MyApplication.getInstance().eventBus.post(new TimeOutEvent());
        SimpleConfirmDialogFragment dialog = waitForDialog(main);
        assertEquals(ctx.getString(ctx.getResources().getIdentifier("request_not_responding", "string",
                ctx.getPackageName())), text(dialog, "tvMsg"));
    }

    @Test
    public void aRejectedSessionTokenIsRenewedAndTheQueuedCallIsSentAgain() {
        MainActivity main = startMain();
        idle(500);
        // A token the server does not know, so the next call is rejected and the app must renew
        // the token.
        AppState.sessionToken = "expired";
        synchronized (events) {
            // Clearing here lets the count below see only the response to the call made after the
            // token was spoiled.
            events.clear();
        }
        WebServiceModel.getInstance(main).getAdvertisement();
        waitFor(() -> count(AdvertisementResponseEvent.class) > 0);
        assertFalse(AppState.sessionToken.equals("expired"));
        // The rejected call was queued for a resend; an empty queue shows it was sent again and
        // taken off.
        assertTrue(AppState.recallModels.isEmpty());
    }

    @Test
    public void backOnATabRootAsksBeforeQuitting() {
        MainActivity main = startMain();
        // Back on a tab root asks before quitting; a two-button dialog is expected, and its left
        // button cancels.
        main.onBackPressed();
        SimpleConfirmDialogFragment dialog = waitForDialog(main);
        assertEquals(View.VISIBLE, view(dialog, "ll_btnLeftAndRight").getVisibility());
        view(dialog, "btnLeft").performClick();
        idle(100);
        assertFalse(main.isFinishing());
    }

    @Test
    public void aNewPushTokenIsRegisteredOnceASessionTokenExists() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("push-token-1");
        // With no session token yet, the new push token is only kept, not registered.
        assertEquals("kept until the session token arrives", "push-token-1", AppState.pushToken);
        startMain(); // the token is taken up by the screen that is open (BaseActivity)
        WebServiceModel.getInstance(ctx).getSessionToken();
        waitFor(() -> !AppState.sessionToken.isEmpty());
        // A session token now exists, so this token is registered at once and a
        // RegisterPushResponseEvent follows.
        service.onNewToken("push-token-2");
        waitFor(() -> count(RegisterPushResponseEvent.class) > 0);
        RegisterPushResponseEvent event = (RegisterPushResponseEvent) last(RegisterPushResponseEvent.class);
        assertTrue(event.getSuccess());
    }

    @Test
    public void aFirstLaunchReadsTheInstallReferrerAndSendsTheFirstInstallEvent() throws Exception {
        // The helper caches the referrer in a static field; emptying it makes it read the store's
        // answer again.
        ReflectionHelpers.setStaticField(InstallReferrerHelper.class, "referrerParams", ""); // a fresh process
        playStoreHoldsReferrer("utm_source=mail&SSKEY=SS-7731");
        SplashActivity splash = launch();
        waitForStart(splash);
        // From "utm_source=mail&SSKEY=SS-7731" the helper keeps only the SSKEY value, SS-7731.
        assertEquals("SS-7731", InstallReferrerHelper.getReferrerParams());
        // The first-install event is recognised by EX1 carrying INSTALL.
        waitFor(() -> server.trackingCalls().stream().anyMatch(c -> c.has("EX1") && "INSTALL".equals(c.get("EX1").getAsString())));
    }

    // ------------------------------------------------------------------ rules the start rests on

    @Test
    public void aSoftUpdateCanBeDeclinedAndTheStartGoesOn() {
        // The latest version is above the app's and the minimum below, so the update is optional
        // and the dialog shows two buttons.
        ServerControl.setAppVersion(server, "9.0.0", "1.0.0");
        SplashActivity splash = launch();
        SimpleConfirmDialogFragment dialog = waitForDialog(splash);
        assertEquals(View.VISIBLE, view(dialog, "ll_btnLeftAndRight").getVisibility());
        // The left button declines, and the start must then go on to the tutorial as on a first
        // run.
        view(dialog, "btnLeft").performClick();
        ShadowActivity.IntentForResult next = waitForStart(splash);
        assertEquals(TutorialActivity.class.getName(), next.intent.getComponent().getClassName());
    }

    @Test
    public void aFailedVersionCheckDoesNotHoldTheStart() {
        // Edits the server's live data, so the original value is kept to be restored in the
        // finally block.
        com.google.gson.JsonObject data = ServerControl.data(server);
        com.google.gson.JsonElement version = data.get("appVersion");
        data.addProperty("appVersion", "unreadable"); // the version check answers HTTP 500
        try {
            ShadowActivity.IntentForResult next = waitForStart(launch());
            assertEquals(TutorialActivity.class.getName(), next.intent.getComponent().getClassName());
            // The first splash and its tutorial are destroyed before the older splash runs, so the
            // two runs do not overlap.
            for (ActivityController<?> c : started) c.pause().stop().destroy();
            started.clear();
            // the earlier splash goes on to the tutorial as well
            Activity old = open(com.lorrevo.android.activity.SplashActivityOld.class, null).get();
            waitFor(old::isFinishing);
            assertEquals(TutorialActivity.class.getName(), shadowOf(old).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Restored even when an assertion fails, so later tests get a readable version again.
            data.add("appVersion", version);
        }
    }

    @Test
    public void versionsCompareNumberByNumber() {
        // Compared as text, "1.8" would sort after "1.10.0"; number by number, 8 is below 10, so
        // the minimum is above the app's version and the update is forced.
        ServerControl.setAppVersion(server, "1.8", "1.10.0");
        SplashActivity splash = launch();
        SimpleConfirmDialogFragment dialog = waitForDialog(splash);
        assertEquals("1.8.0 is below 1.10.0: hard update", View.VISIBLE,
                view(dialog, "ll_btnOneButton").getVisibility());
    }

    @Test
    public void aSecondRunSkipsTheTutorial() {
        AppPreferences.setShowTutorial(false);
        SplashActivity splash = launch();
        ShadowActivity.IntentForResult next = waitForStart(splash);
        assertEquals(MainActivity.class.getName(), next.intent.getComponent().getClassName());
    }

    @Test
    public void withoutNetworkTheSplashOnlyShowsTheNoInternetDialog() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash must show the no-internet dialog and start nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        SimpleConfirmDialogFragment dialog = waitForDialog(splash);
        assertEquals(ctx.getString(ctx.getResources().getIdentifier("not_internet_connect", "string",
                ctx.getPackageName())), text(dialog, "tvMsg"));
        idle(300);
        // peek, so nothing is consumed; no next screen has been started after 300 ms.
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void whatTheCookieInterceptorStoresIsWhatTheAppReadsBack() {
        startMain(); // the token is taken up by the screen that is open (BaseActivity)
        WebServiceModel.getInstance(ctx).getSessionToken();
        waitFor(() -> !AppState.sessionToken.isEmpty());
        // The session cookie is stored under AppState.defaultSuffix, the same key that
        // clearUserData empties below.
        String jsession = Hawk.get(AppState.defaultSuffix, null);
        assertNotNull("the guest session cookie is kept in the one store", jsession);
        AppPreferences.clearUserData();
        // Clearing leaves an empty string, not a missing key, so the default null is not returned.
        assertEquals("", Hawk.get(AppState.defaultSuffix, null));
    }

    @Test
    public void theAdsCloseButtonOnlyHidesTheAd() {
        ServerControl.setFullScreenAd(server, "Product", "P1001");
        AppPreferences.setShowTutorial(false);
        AppState.showHint = true;
        SplashActivity splash = launch();
        MainActivity main = open(MainActivity.class, waitForStart(splash).intent).get();
        View ad = main.findViewById(id("layout_full_screen_ad"));
        waitFor(() -> ad.getVisibility() == View.VISIBLE);
        ad.findViewById(id("ivAdClose")).performClick();
        idle(500);
        // The close button only hides the ad; GONE, and no product screen opened.
        assertEquals(View.GONE, ad.getVisibility());
        assertNull(AppScreens.find(main.getSupportFragmentManager(), ProductDetailFragment.class));
    }

    @Test
    public void withinTheCookieWindowTheActionGoesOnWithoutTheWaitingRoom() {
        // A 30-minute cookie window that is not extended on use.
        AppConfig config = new Gson().fromJson("{\"data\":[{\"key\":\"COOKIE_VALIDITY_MINUTE\",\"value\":\"30\"},"
                + "{\"key\":\"EXTEND_COOKIE_VALIDITY\",\"value\":\"false\"}]}", AppConfig.class);
        // The last pass was one minute ago, well inside the 30 minutes, so the waiting room is
        // skipped.
        long passed = System.currentTimeMillis() - 60_000;
        QueueItState.lastCheckMillis = passed;
        List<QueueItState.QueueItAction> actions = new ArrayList<>();
        // observeForever needs no lifecycle owner; the observer is removed right after the check,
        // so the action must be delivered during the call itself.
        androidx.lifecycle.Observer<QueueItState.QueueItAction> record = actions::add;
        QueueItState.getInstance().observeForever(record);
        // No second argument is given; only the config, the last pass time and the requested
        // action decide the result.
        QueueItState.checkQueueIt(config, null, QueueItState.QueueItAction.QUEUE_IT_GET_CART_NORMAL);
        QueueItState.getInstance().removeObserver(record);
        // With extension off, the pass time must keep its value and not be reset to now.
        assertEquals("a fixed window is not moved on", passed, (long) QueueItState.lastCheckMillis);
        assertTrue(actions.contains(QueueItState.QueueItAction.QUEUE_IT_GET_CART_NORMAL));
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Stand-in for the Play Store's install-referrer service (an app outside this one): the installed store
     * answers the referrer it kept for this install, as its GetInstallReferrerService does.
     */
    private void playStoreHoldsReferrer(String referrer) throws Exception {
        // Installs a package for the Play Store's name, so the referrer library finds a store to
        // bind to.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        shadowOf(ctx.getPackageManager()).installPackage(store);
        // The bind intent names the store's referrer service by action and component, as the
        // library sends it.
        Intent bind = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(
                new ComponentName(store.packageName, "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
        // Registering the service and an intent filter for its action lets the bind resolve in
        // Robolectric's package manager.
        shadowOf(ctx.getPackageManager()).addServiceIfNotPresent(bind.getComponent());
        shadowOf(ctx.getPackageManager()).addIntentFilterForService(bind.getComponent(), new IntentFilter(bind.getAction()));
        // The click is placed 600 seconds ago, in seconds, and the install begins 60 seconds after
        // it.
        long clicked = System.currentTimeMillis() / 1000 - 600;
        // Any bind with this intent is answered with the stub below, whose c method returns the
        // referrer bundle.
        shadowOf((android.app.Application) ctx).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                new IGetInstallReferrerService.Stub() {
                    @Override
                    public Bundle c(Bundle request) {
                        Bundle answer = new Bundle();
                        // The bundle keys are the ones the referrer library reads for the referrer
                        // string and its two timestamps.
                        answer.putString("install_referrer", referrer);
                        answer.putLong("referrer_click_timestamp_seconds", clicked);
                        answer.putLong("install_begin_timestamp_seconds", clicked + 60);
                        return answer;
                    }
                });
    }

    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setup runs the activity through create, start, resume and becoming visible; the
        // controller is recorded for teardown.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c;
    }

    private SplashActivity launch() {
        // The launcher intent from the manifest, so the splash is opened as a tap on the app icon
        // opens it.
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        return open(SplashActivity.class, launch).get();
    }

    private MainActivity startMain() {
        ActivityController<MainActivity> c = open(MainActivity.class,
                new Intent(ctx, MainActivity.class));
        // 300 ms of idling lets the main screen's first posted work run before the test acts.
        idle(300);
        return c.get();
    }

    private ShadowActivity.IntentForResult waitForStart(Activity activity) {
        // A one-element array lets the lambda hand out the intent it consumed on the pass that
        // succeeded.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        if (activity.isFinishing()) { // as on a device, a finished screen goes away before the next one runs
            for (ActivityController<?> c : started) {
                if (c.get() == activity) {
                    // Destroying and removing only the finished screen; the break is needed,
                    // because the for-each would throw on its next step after a removal.
                    c.pause().stop().destroy();
                    started.remove(c);
                    break;
                }
            }
        }
        return next[0];
    }

    private static SimpleConfirmDialogFragment waitForDialog(FragmentActivity activity) {
        // A dialog fragment counts only once its Dialog exists; one just added has no dialog until
        // it has been created.
        SimpleConfirmDialogFragment[] found = new SimpleConfirmDialogFragment[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof SimpleConfirmDialogFragment && ((SimpleConfirmDialogFragment) f).getDialog() != null) {
                    found[0] = (SimpleConfirmDialogFragment) f;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static View view(SimpleConfirmDialogFragment fragment, String name) {
        Dialog dialog = fragment.getDialog();
        View v = dialog.findViewById(id(name));
        // Fails with the view's name if the dialog has no such view, which is clearer than a
        // NullPointerException later.
        assertNotNull(name, v);
        return v;
    }

    private static String text(SimpleConfirmDialogFragment fragment, String name) {
        return ((TextView) view(fragment, name)).getText().toString();
    }

    private static int id(String name) {
        Context c = RuntimeEnvironment.getApplication();
        // Looks ids up by name, so the tests do not use the R class; getIdentifier returns 0 for
        // an unknown name.
        return c.getResources().getIdentifier(name, "id", c.getPackageName());
    }

    private int count(Class<?> type) {
        synchronized (events) {
            int n = 0;
            // isInstance also counts subclasses of the given type.
            for (Object e : events) if (type.isInstance(e)) n++;
            return n;
        }
    }

    private Object last(Class<?> type) {
        synchronized (events) {
            // Scans from the end, so the newest matching event wins; null when there is none.
            for (int i = events.size() - 1; i >= 0; i--) if (type.isInstance(events.get(i))) return events.get(i);
            return null;
        }
    }

    private static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        // Runs at least once even for 0 ms; each pass drains the main looper, then sleeps 20 ms so
        // background threads can post results. For example, idle(50) makes about three passes.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it, and the sleep is simply cut
            // short.
            Thread.currentThread().interrupt();
        }
    }
}
