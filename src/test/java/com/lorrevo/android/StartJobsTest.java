package com.lorrevo.android;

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
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.lorrevo.android.FCM.MyFirebaseMessagingService;
import com.lorrevo.android.activity.DeepLinkActivity;
import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.activity.SplashActivity;
import com.lorrevo.android.activity.TutorialActivity;
import com.lorrevo.android.fragment.dialog.SimpleConfirmDialogFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.AdvertisementResponseEvent;
import com.lorrevo.android.rest.internal.event.RegisterPushResponseEvent;
import com.lorrevo.android.rest.internal.event.TimeOutEvent;
import com.lorrevo.android.rest.internal.response.AppConfig;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AppIconSwitcher;
import com.lorrevo.android.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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

import shopserver.ServerControl;
import shopserver.ShopServer;
import storage.preference.core.PreferenceStore;

/**
 * The start jobs S1-S15 (jobs.md §1), each reached the way a user reaches it, against the shop
 * server stand-in on 127.0.0.1, then the rules the start rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    static {
        // Retrofit hands call results to the main thread only on Android's VM (it checks this name).
        System.setProperty("java.vm.name", "Dalvik");
    }
    private static ShopServer server;
    private final List<Object> events = new ArrayList<>();
    private Context ctx;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = ShopServer.start(0);
            System.setProperty("lorrevo.server.url", server.url());
        }
    }

    @Before
    public void freshState() {
        ctx = RuntimeEnvironment.getApplication();
        // a device always has one; Robolectric's settings start without it
        android.provider.Settings.Secure.putString(ctx.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5a1e0c2b9d7f4e63");
        ServerControl.setAppVersion(server, "1.8.0", "1.0.0");
        server.setMaintenance(false);
        ServerControl.setFullScreenAd(server, null, null);
        AppState.sessionToken = "";
        AppState.pushToken = "";
        AppState.recallModels.clear();
        AppState.featureEnabled = true;
        QueueItState.isConfigRequested = false;
        QueueItState.lastCheckMillis = 0L;
        MyApplication.getInstance().registerToEventBus(this);
    }

    @After
    public void stopListening() {
        MyApplication.getInstance().unregisterFromEventBus(this);
    }

    @Subscribe
    public void onRegisterPush(RegisterPushResponseEvent event) {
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

    // ------------------------------------------------------------------ jobs

    @Test
    public void s1_launchRunsTheStartSequenceAndOpensTheTutorialOnAFirstRun() {
        SplashActivity splash = launch();
        ShadowActivity.IntentForResult next = waitForStart(splash);
        assertEquals(TutorialActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(123, next.requestCode);
        assertNotNull(PreferenceStore.get("installDate", null));
        assertFalse("device/register answered with a session token", AppState.sessionToken.isEmpty());
        assertTrue("ENABLE_ONE_PAGE_CHECK_OUT was read", AppState.autoRefreshEnabled);
    }

    @Test
    public void s2_hardUpdateBlocksTheStart() {
        ServerControl.setAppVersion(server, "9.0.0", "9.0.0");
        SplashActivity splash = launch();
        SimpleConfirmDialogFragment dialog = waitForDialog(splash);
        assertTrue(text(dialog, "tvMsg").length() > 0);
        assertEquals(View.VISIBLE, view(dialog, "ll_btnOneButton").getVisibility());
        idle(500);
        assertNull("startup stops at the hard update", shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void s2_softUpdateCanBeDeclinedAndTheStartGoesOn() {
        ServerControl.setAppVersion(server, "9.0.0", "1.0.0");
        SplashActivity splash = launch();
        SimpleConfirmDialogFragment dialog = waitForDialog(splash);
        assertEquals(View.VISIBLE, view(dialog, "ll_btnLeftAndRight").getVisibility());
        view(dialog, "btnLeft").performClick();
        ShadowActivity.IntentForResult next = waitForStart(splash);
        assertEquals(TutorialActivity.class.getName(), next.intent.getComponent().getClassName());
    }

    @Test
    public void s4_tutorialPagesAreWalkedThroughAndTheTutorialIsSwitchedOff() {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        View start = tutorial.findViewById(id("btnStart"));
        long end = System.currentTimeMillis() + 20_000;
        while (!tutorial.isFinishing() && System.currentTimeMillis() < end) {
            idle(50);
            start.performClick();
        }
        assertTrue(tutorial.isFinishing());
        assertFalse(AppPreferences.isShowTutorial());
    }

    @Test
    public void s5_aRootedDeviceGoesStraightToTheMainScreenWithoutCallingTheServer() {
        ShadowBuild.setTags("test-keys");
        SplashActivity splash = launch();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppState.sessionToken.isEmpty());
    }

    @Test
    public void s6_aSiteLinkIsHandedToTheSplashWhileTheAppIsNotRunning() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/p/100001"));
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        Intent next = shadowOf(deepLink).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("HAS_INCOMING_INTENT", false));
        assertEquals(link.getData(), next.getData());
        assertTrue(deepLink.isFinishing());
    }

    @Test
    public void s8_aPushMessageIsShownAndItsTapOpensTheDeepLinkRouter() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("actionType", "PDP")
                .addData("action", "100001").addData("MSG", "New colours are in").build());
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(DeepLinkActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("PDP", tap.getStringExtra("contentType"));
        assertEquals("100001", tap.getStringExtra("value"));
    }

    @Test
    public void s10_switchingTheAppIconEnablesOneLauncherAliasAndDisablesTheOthers() {
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppIconSwitcher.setAppIcon(activity, "APP_ICON_CHRISTMAS");
        PackageManager pm = ctx.getPackageManager();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(
                new ComponentName(ctx.getPackageName(), "com.lorrevo.android.APP_ICON_CHRISTMAS")));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(
                new ComponentName(ctx.getPackageName(), "com.lorrevo.android.APP_ICON_DEFAULT")));
        assertEquals("APP_ICON_CHRISTMAS", AppIconSwitcher.getPreviousAppIcon());
    }

    @Test
    public void s12_aTimeOutShowsTheRequestNotRespondingDialogOnTheMainScreen() {
        MainActivity main = startMain();
        MyApplication.getInstance().eventBus.post(new TimeOutEvent());
        SimpleConfirmDialogFragment dialog = waitForDialog(main);
        assertEquals(ctx.getString(ctx.getResources().getIdentifier("request_not_responding", "string",
                ctx.getPackageName())), text(dialog, "tvMsg"));
    }

    @Test
    public void s13_aRejectedSessionTokenIsRenewedAndTheQueuedCallIsSentAgain() {
        MainActivity main = startMain();
        idle(500);
        AppState.sessionToken = "expired";
        synchronized (events) {
            events.clear();
        }
        WebServiceModel.getInstance(main).getAdvertisement();
        waitFor(() -> count(AdvertisementResponseEvent.class) > 0);
        assertFalse(AppState.sessionToken.equals("expired"));
        assertTrue(AppState.recallModels.isEmpty());
    }

    @Test
    public void s14_backOnATabRootAsksBeforeQuitting() {
        MainActivity main = startMain();
        main.onBackPressed();
        SimpleConfirmDialogFragment dialog = waitForDialog(main);
        assertEquals(View.VISIBLE, view(dialog, "ll_btnLeftAndRight").getVisibility());
        view(dialog, "btnLeft").performClick();
        idle(100);
        assertFalse(main.isFinishing());
    }

    @Test
    public void s15_aNewPushTokenIsRegisteredOnceASessionTokenExists() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("push-token-1");
        assertEquals("kept until the session token arrives", "push-token-1", AppState.pushToken);
        startMain(); // the token is taken up by the screen that is open (BaseActivity)
        WebServiceModel.getInstance(ctx).getSessionToken();
        waitFor(() -> !AppState.sessionToken.isEmpty());
        service.onNewToken("push-token-2");
        waitFor(() -> count(RegisterPushResponseEvent.class) > 0);
        RegisterPushResponseEvent event = (RegisterPushResponseEvent) last(RegisterPushResponseEvent.class);
        assertTrue(event.getSuccess());
    }

    // ------------------------------------------------------------------ rules the start rests on

    @Test
    public void versionsCompareNumberByNumber() {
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
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        SimpleConfirmDialogFragment dialog = waitForDialog(splash);
        assertEquals(ctx.getString(ctx.getResources().getIdentifier("not_internet_connect", "string",
                ctx.getPackageName())), text(dialog, "tvMsg"));
        idle(300);
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void whatTheCookieInterceptorStoresIsWhatTheAppReadsBack() {
        startMain(); // the token is taken up by the screen that is open (BaseActivity)
        WebServiceModel.getInstance(ctx).getSessionToken();
        waitFor(() -> !AppState.sessionToken.isEmpty());
        String jsession = PreferenceStore.get(AppState.defaultSuffix, null);
        assertNotNull("the guest session cookie is kept in the one store", jsession);
        AppPreferences.clearUserData();
        assertEquals("", PreferenceStore.get(AppState.defaultSuffix, null));
    }

    // ------------------------------------------------------------------ helpers

    private SplashActivity launch() {
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    private MainActivity startMain() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent(ctx, MainActivity.class)).setup();
        idle(300);
        return c.get();
    }

    private static ShadowActivity.IntentForResult waitForStart(Activity activity) {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    private static SimpleConfirmDialogFragment waitForDialog(FragmentActivity activity) {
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
        assertNotNull(name, v);
        return v;
    }

    private static String text(SimpleConfirmDialogFragment fragment, String name) {
        return ((TextView) view(fragment, name)).getText().toString();
    }

    private static int id(String name) {
        Context c = RuntimeEnvironment.getApplication();
        return c.getResources().getIdentifier(name, "id", c.getPackageName());
    }

    private int count(Class<?> type) {
        synchronized (events) {
            int n = 0;
            for (Object e : events) if (type.isInstance(e)) n++;
            return n;
        }
    }

    private Object last(Class<?> type) {
        synchronized (events) {
            for (int i = events.size() - 1; i >= 0; i--) if (type.isInstance(events.get(i))) return events.get(i);
            return null;
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            sleep(20);
        }
        throw new AssertionError("condition not reached in 20 s");
    }

    private static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
