package com.lorrevo.android;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lorrevo.android.rest.ServerSetting;
import com.lorrevo.android.utils.LogUtil;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.lang.ref.WeakReference;
import java.util.Locale;

import pl.tajchert.nammu.Nammu;

/**
 * The application: it creates once what the screens share, the event bus every request answers
 * on, the key/value store and the saved language, and it keeps track of the activity in front.
 * The server the app talks to is read from the lorrevo.server.url setting (ServerSetting).
 */
public class MyApplication extends Application {
    private static final String MAIN_ACTIVITY = "com.lorrevo.android.activity.MainActivity";
    private static MyApplication instance;

    /** Set from the start until MainActivity has run its startup load once. */
    public static boolean queueItFlag = true;
    /** Set while the version check is outstanding; MainActivity holds incoming links meanwhile. */
    public static boolean forceUpdateChecking = false;
    /** True from MainActivity's creation until it is destroyed. */
    public static boolean isMainActivityCreated = false;
    /** False between an activity's pause and the next resume. */
    public static boolean inForeground = false;

    public EventBus eventBus;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        eventBus = EventBus.builder().logNoSubscriberMessages(false).sendNoSubscriberEvent(false).build();
        Hawk.init(this).setEncryption(new NoEncryption()).build();
        Nammu.init(this);
        applySavedLanguage();
        LogUtil.logDebug("MyApplication", "server: " + ServerSetting.apply("https://www.shop.example/"));
        com.lorrevo.android.fragment.selverel.SelverelSetup.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = new WeakReference<>(activity);
                if (MAIN_ACTIVITY.equals(activity.getClass().getName())) {
                    isMainActivityCreated = true;
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (MAIN_ACTIVITY.equals(activity.getClass().getName())) {
                    isMainActivityCreated = false;
                }
                if (currentActivity.get() == activity) {
                    currentActivity = new WeakReference<>(null);
                }
            }
        });
    }

    /** The activity created or resumed last, while it lives; null otherwise. */
    public FragmentActivity getCurrentActivity() {
        Activity activity = currentActivity.get();
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    /**
     * Registers a screen or adapter for the events its @Subscribe methods take; a second call
     * changes nothing, and an object without such methods has nothing to register.
     */
    public void registerToEventBus(Object subscriber) {
        if (subscriber != null && !eventBus.isRegistered(subscriber)) {
            try {
                eventBus.register(subscriber);
            } catch (EventBusException noHandlers) {
                LogUtil.logDebug("MyApplication", noHandlers.getMessage());
            }
        }
    }

    public void unregisterFromEventBus(Object subscriber) {
        if (subscriber != null && eventBus.isRegistered(subscriber)) {
            eventBus.unregister(subscriber);
        }
    }

    /** Applies the saved language again, so screens built after a language change use it. */
    public void initFonts() {
        applySavedLanguage();
    }

    /** The language kept under PREVIOUS_LANGUAGE (vi unless chosen otherwise) becomes the resources' locale. */
    private void applySavedLanguage() {
        Locale locale = new Locale(Hawk.get("PREVIOUS_LANGUAGE", "vi"));
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    /** Called from every screen's onResume: the app is in front again. */
    public static void noOpShutdown() {
        inForeground = true;
    }

    /** Called from every screen's onPause. */
    public static void onActivityPaused() {
        inForeground = false;
    }
}
