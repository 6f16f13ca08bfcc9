/*
 * Decides whether the user must first pass a Queue-it waiting room before a cart fetch or
 * force-update check, and publishes the handled action to observers as LiveData. checkQueueIt
 * stores the Queue-it settings from the app config in Hawk and compares the time since
 * lastCheckMillis with the cookie validity. It then either runs the action at once through
 * handleAction or starts the engine in startQueueIt, whose listener later calls markAndHandle. All
 * state is static and shared around one LiveData instance. startQueueIt sets isQueueing, and every
 * setValue clears it.
 */
package com.lorrevo.android;

import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.queue_it.androidsdk.Error;
import com.queue_it.androidsdk.QueueITEngine;
import com.queue_it.androidsdk.QueueListener;
import com.queue_it.androidsdk.QueuePassedInfo;
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.response.AppConfig;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.viewmodel.CheckoutViewModel;
import com.orhanobut.hawk.Hawk;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class QueueItState extends MutableLiveData<QueueItState.QueueItAction> {
    private static QueueItState instance = new QueueItState();
    /**
     * Guards both config request methods: the first call sets it and sends the request, and later
     * calls return at once; nothing in this class sets it back to false.
     */
    public static boolean isConfigRequested = false;
    /**
     * True from the moment startQueueIt begins until the next setValue, which covers each outcome
     * that publishes an action.
     */
    static AtomicBoolean isQueueing = new AtomicBoolean(false);

    private static CountDownTimer countDownTimer = null;
    public static boolean isSpecialHandle = false;
    /**
     * Set when the Queue-it view is about to open; onQueuePassed reads it to skip running the
     * action, and startQueueIt clears it.
     */
    private static boolean queueViewOpened = false;

    public enum QueueItAction {
        QUEUE_IT_GET_CART_NORMAL,
        NULL,
        QUEUE_IT_GET_CART_CHECK_OUT_ONE_PAGE,
        QUEUE_IT_BACK_TO_FRONT
    }

    public static QueueItAction currentAction = QueueItState.QueueItAction.NULL;
    /**
     * Wall-clock millis of the last pass or direct handle. 0 means unset, which makes the elapsed
     * time in checkQueueIt equal to the current epoch millis, far beyond a 30-minute window.
     */
    public static Long lastCheckMillis = 0L;
    public static final String QUEUEIT_TIMESTAMP = "QUEUEIT_TIMESTAMP";
    private static final String EXTEND_COOKIE_VALIDITY = "EXTEND_COOKIE_VALIDITY";
    private static final String COOKIE_VALIDITY_MINUTE = "COOKIE_VALIDITY_MINUTE";
    private static final String FLASH_SALE = "FLASH_SALE";

    public static class QueueItConfig {

        private boolean extendCookieValidity = true;

        /**
         * Kept as text and parsed with Long.parseLong in checkQueueIt, where a non-numeric value
         * throws NumberFormatException.
         */
        private String cookieValidityMinute = "30";

        private boolean flashSale = false;

        public boolean getExtendCookieValidity() {
            return extendCookieValidity;
        }
    }

    public QueueItState() {
        super();
    }

    private static void handleAction(QueueItState.QueueItAction action) {
        // Starts the request for the action, then publishes it. The checkout case's early break
        // only leaves the switch, so the action is still published when no live activity exists.
        // NULL and other values only publish.
        switch (action) {
            case QUEUE_IT_GET_CART_NORMAL:
                WebServiceModel.getInstance(MyApplication.getInstance()).getCart(false);
                break;
            case QUEUE_IT_GET_CART_CHECK_OUT_ONE_PAGE:
                if (MyApplication.getInstance().getCurrentActivity() == null || MyApplication.getInstance().getCurrentActivity().isDestroyed()) {
                    break;
                }
                // A provider scoped to the current activity returns that activity's existing
                // CheckoutViewModel, so the cart request goes to the instance other users of that
                // activity also get.
                ViewModelProvider viewModelProvider = new ViewModelProvider(MyApplication.getInstance().getCurrentActivity());
                CheckoutViewModel viewModel = viewModelProvider.get(CheckoutViewModel.class);
                viewModel.requestGetCart(true);
                break;

            case QUEUE_IT_BACK_TO_FRONT:
                WebServiceModel.getInstance(MyApplication.getInstance()).requestGetForceUpdate();
                break;
            default:
                break;
        }
        // LiveData setValue must run on the main thread, so handleAction must as well; the
        // override below also clears isQueueing.
        getInstance().setValue(action);
    }

    public static QueueItState getInstance() {
        return instance;
    }

    public static void requestAppConfig() {
        if (isConfigRequested) {
            return;
        }
        isConfigRequested = true;
        WebServiceModel.getInstance(MyApplication.getInstance()).requestAppConfigList();
    }

    static void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private static void resetElapsedTime() {
        cancelCountDown();
        lastCheckMillis = 0L;
    }

    private static void applyLanguageSettings() {
        // Only en and vi change the locale, and any other code keeps the previous localeList; the
        // site code is set to the same fixed value every time.
        if (AppState.languageCode.equalsIgnoreCase("en")) {
            AppState.localeList = "en-GB";
        } else if (AppState.languageCode.equalsIgnoreCase("vi")) {
            AppState.localeList = "vi-VN";
        }
        AppState.siteCode = "YOUR_EVENT_ID";
    }

    public static void markAndHandle(QueueItState.QueueItAction action){
        QueueItState.lastCheckMillis = System.currentTimeMillis();
        handleAction(action);
    }

    /**
     * Stores the Queue-it settings from the app config, then either handles the action directly
     * or runs Queue-it first, depending on the time since the last check.
     */
    public static void checkQueueIt(AppConfig appConfig, final AppCompatActivity activity, final QueueItAction action) {
        // Settings are read only when a config with data is given; otherwise the config Hawk kept
        // from an earlier call is used.
        if (appConfig != null && appConfig.getData() != null) {
            QueueItConfig tempQueueItConfig = new QueueItConfig();
            // Each call starts from the defaults, so a key missing from this config resets that
            // setting instead of keeping an earlier value; unknown keys and QUEUEIT_TIMESTAMP are
            // ignored.
            for (AppConfig.AppConfigData item : appConfig.getData()) {

                switch (item.getKey()) {
                    case QUEUEIT_TIMESTAMP:
                        break;

                    case EXTEND_COOKIE_VALIDITY:
                        tempQueueItConfig.extendCookieValidity = Boolean.parseBoolean(item.getValue());
                        break;

                    case COOKIE_VALIDITY_MINUTE:
                        tempQueueItConfig.cookieValidityMinute = item.getValue();
                        break;

                    case FLASH_SALE:
                        tempQueueItConfig.flashSale = Boolean.parseBoolean(item.getValue());
                        break;
                }
            }
            Hawk.put("queueItConfig", tempQueueItConfig);
        }

        QueueItConfig savedQueueItConfig = null;
        savedQueueItConfig = Hawk.get("queueItConfig", null);

        if (savedQueueItConfig != null) {

            // With the default 30 minutes, validity is 1,800,000 ms and the reminder 300,000 ms.
            // Ten minutes after the last check, timeElapsed is 600,000, so countDownSecond is
            // 900,000 ms and the dialog appears 25 minutes after that check.
            long cookieValidityMinuteMills = TimeUnit.MINUTES.toMillis(Long.parseLong(savedQueueItConfig.cookieValidityMinute));
            long remindMinuteMills = TimeUnit.MINUTES.toMillis(5);
            long timeElapsed = System.currentTimeMillis() - QueueItState.lastCheckMillis;

            long countDownSecond = cookieValidityMinuteMills - remindMinuteMills - timeElapsed;

            String validityMessage = ".....cookieValidityMinuteMills  " + cookieValidityMinuteMills;
            String remindMessage = ".....remindMinuteMills  " + remindMinuteMills;
            String elapsedMessage = ".....timeElapsed  " + timeElapsed;
            String countDownMessage = ".....countDownSecond  " + countDownSecond;
            String specialHandleMessage = ".....isSpecialHandle  " + isSpecialHandle;
            String extendMessage = ".....extendCookieValidity  " + savedQueueItConfig.extendCookieValidity;

            String flashSaleMessage = ".....flashSale  " + savedQueueItConfig.flashSale;

            // isSpecialHandle is one-shot and is cleared here. Without a flash sale the action
            // runs at once whatever the elapsed time. With one, the elapsed time is reset and
            // Queue-it runs below.
            if (isSpecialHandle) {
                isSpecialHandle = false;
                String specialHandleResultMessage = "special handle, isFlashSale: " + savedQueueItConfig.flashSale;
                if (!savedQueueItConfig.flashSale) {
                    handleAction(action);
                    return;
                }
                // if isFlashSale = true, continue LOGIC below
                resetElapsedTime();
            } else {
                if (timeElapsed < cookieValidityMinuteMills) {
                    // Cancels any earlier timer first, so at most one count down is pending.
                    cancelCountDown();
                    // Case 2: during a flash sale without extended cookie validity,
                    // show the count down dialog shortly before the cookie expires.
                    if (!savedQueueItConfig.extendCookieValidity && savedQueueItConfig.flashSale) {
                        // The timer starts only while the reminder point is still ahead; at 26 of
                        // 30 minutes elapsed the value is negative and no dialog is scheduled.
                        if (countDownSecond > 0) {
                            // Held weakly so that a pending timer does not keep the activity
                            // alive. onFinish shows the dialog only for a BaseActivity that is
                            // neither finishing nor destroyed.
                            final WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
                            countDownTimer = new CountDownTimer(countDownSecond, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    String tickMessage = "timer tick: " + TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                                }

                                @Override
                                public void onFinish() {
                                    AppCompatActivity current = activityRef.get();
                                    if (current instanceof BaseActivity && !current.isFinishing() && !current.isDestroyed()) {
                                        ((BaseActivity) current).showCountDownDialog();
                                    }
                                }
                            };
                            countDownTimer.start();
                        }
                    }
                    // With extended validity, each check inside the window restarts it, so regular
                    // checks keep the user inside it; without it, the window stays fixed from the
                    // last pass.
                    if (savedQueueItConfig.extendCookieValidity){
                        QueueItState.lastCheckMillis = System.currentTimeMillis();
                    }
                    String withinMessage = "Time elapsed(" + timeElapsed + ") is within $cookieValidityMinuteMills(" + cookieValidityMinuteMills + "), no queue it";

                    handleAction(action);
                    return;
                } else {
                    // Case 3: if elapsedFromLastCheck >= cookieValidityMinute, reset last check time.
                    resetElapsedTime();
                }
            }
            String exceedsMessage = "Time elapsed(" + timeElapsed + ") exceeds $cookieValidityMinuteMills(" + cookieValidityMinuteMills + "), run queue it";
            // Case 4: if elapsedFromLastCheck >= cookieValidityMinute, run queueIT
            startQueueIt(activity, action);
        } else {
            // Case 1: no saved config
            resetElapsedTime();
            startQueueIt(activity, action);
        }
    }

    public static void requestAppConfigWithAction(QueueItAction action) {
        if (isConfigRequested) {
            return;
        }
        isConfigRequested = true;
        // Same once-only guard as requestAppConfig, but passes the action along with the config
        // request.
        WebServiceModel.getInstance(MyApplication.getInstance()).requestAppConfigList(action);
    }


    public static void clearState() {
        QueueItState.getInstance().setValue(null);
    }

    private static void startQueueIt(final AppCompatActivity activity, final QueueItAction action) {
        // queueViewOpened is cleared before the engine starts, so a value left from an earlier run
        // cannot suppress this run's action.
        isQueueing.set(true);
        queueViewOpened = false;
        applyLanguageSettings();
        try {
            QueueITEngine queueItEngine = new QueueITEngine(MyApplication.getInstance(), "YOUR_CUSTOMER_ID", AppState.siteCode, "Poc Layout VN", AppState.localeList, new QueueListener() {
                @Override
                public void onQueuePassed(QueuePassedInfo result) {
                    // If the waiting room view was shown, only the pass time is recorded here; the
                    // action was stored in currentAction when the view opened. Otherwise the
                    // action runs as for a direct pass.
                    if (!queueViewOpened) {
                        markAndHandle(action);
                    }else {
                        QueueItState.lastCheckMillis = System.currentTimeMillis();
                    }
                    queueViewOpened = false;
                }

                @Override
                public void onQueueDisabled() {
                    LogUtil.logError("QueueIT-->", "onQueueDisabled");
                    // The disabled, unavailable and error outcomes all run the action as if the
                    // queue had been passed, so a Queue-it failure does not hold the request back.
                    markAndHandle(action);
                }

                @Override
                public void onQueueItUnavailable() {
                    LogUtil.logError("QueueIT-->", "onQueueItUnavailable");
                    markAndHandle(action);
                }

                @Override
                public void onQueueViewWillOpen() {
                    LogUtil.logError("QueueIT-->", "onQueueViewWillOpen");
                    QueueItState.currentAction = action;
                    queueViewOpened = true;
                }

                @Override
                public void onError(Error errorType, String errorMessage) {
                    LogUtil.logError("QueueIT-->", "onError");
                    markAndHandle(action);
                }
            });

            // Any exception from creating or running the engine falls to the catch, which also
            // runs the action.
            queueItEngine.run(activity);
        } catch (Exception e) {
            LogUtil.logError("QueueIT-->", "Exception");
            QueueItState.markAndHandle(action);
        }
    }

    @Override
    public void setValue(QueueItAction value) {
        // Every published value, including the null from clearState, ends the queueing state.
        super.setValue(value);
        isQueueing.set(false);
    }
}
