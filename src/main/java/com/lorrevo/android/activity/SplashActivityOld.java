/*
 * Runs the app's launch sequence: it records analytics and a first-install timestamp, checks
 * network and root status on resume, and waits for QueueItState to emit before asking for a
 * force-update check. Based on the hard and soft versions returned, it shows a blocking or a
 * dismissible update dialog, or goes straight to restartLoading, which fires four requests and
 * counts them in apiCount. Each of the four sticky response handlers stores its result in Hawk,
 * bumps apiDoneCount and calls navigateAfterLoad. Once every request has answered,
 * navigateAfterLoad opens the tutorial or just finishes; a timeout event can end the wait early.
 */
package com.lorrevo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.QueueItState;
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.fragment.dialog.SimpleConfirmDialogFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.AdvertisementResponseEvent;
import com.lorrevo.android.rest.internal.event.DeviceIDEvent;
import com.lorrevo.android.rest.internal.event.NoNetworkErrorEvent;
import com.lorrevo.android.rest.internal.event.TimeOutEvent;
import com.lorrevo.android.rest.internal.response.AdvertisementResponse;
import com.lorrevo.android.rest.lorrevo.event.ForceUpdateResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.RegionsDistrictsListEvent;
import com.lorrevo.android.rest.lorrevo.event.SiteLevelParameterListEvent;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.DeviceIdHelper;
import com.lorrevo.android.utils.InsiderAnalyticsHelper;
import com.lorrevo.android.utils.LanguageUtil;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.RootDetector;
import com.lorrevo.android.view.CustomVideoView;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class SplashActivityOld extends BaseActivity {

    CustomVideoView videoView;
    /**
     * Made visible and given a language-specific loading animation by startLoading.
     */
    ImageView loadingImage;
    String screenName = AnalyticsTracker.staticPageContentType;
    String screenTitle = AnalyticsTracker.splashScreenPageName;
    /**
     * Requests started in the current load round; zero means no round is running, which
     * navigateAfterLoad treats as nothing to wait for.
     */
    int apiCount = 0;
    /**
     * Responses received in the current round; always reset together with apiCount when a round
     * starts or ends.
     */
    int apiDoneCount = 0;

    /**
     * The stored id is read from the system ANDROID_ID rather than from the event, and it is saved
     * whether or not the event reports success.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void DeviceIDEvent(DeviceIDEvent event) {
        LogUtil.logDebug("SplashActivity", "StatementEventStatementEventStatementEvent8:" + event.getSuccess());
        apiDoneCount++;
        String deviceId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Hawk.put(DeviceIdHelper.deviceIdKey, deviceId);
        navigateAfterLoad();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackScreenView(this, screenName, screenTitle);
        Bundle extra = new Bundle();
        extra.putString(AnalyticsTracker.eventLabelKey, "");
        AnalyticsTracker.trackActivityEvent(this, "app_open", extra);
        AppState.retryCount = 1;
        AnalyticsTracker.trackScreenView(this, AnalyticsTracker.homepagePageName, AnalyticsTracker.homePageName);
        InsiderAnalyticsHelper.getInstance().sendMemberAttributes();

        setContentView(R.layout.fragment_splash_layout);
        videoView = findViewById(R.id.video_view);
        loadingImage = findViewById(R.id.imgLoading);
        LogUtil.logDebug("SplashActivity", "onCreate");

        // Only the first launch writes installDate, as a 12-digit year-month-day-hour-minute
        // string in the device's default time zone; later launches keep that value.
        if (Hawk.get("installDate", null) == null) {
            Hawk.put("installDate", new SimpleDateFormat("yyyyMMddHHmm").format(new Date()));
            LogUtil.logDebug("installDate", "installDate:" + Hawk.get("installDate", null));
        }

        // The force-update check waits for QueueItState to emit a non-null value, which onResume
        // triggers through requestAppConfig; clearing the state afterwards stops the same value
        // from starting another check.
        QueueItState.getInstance().observe(this, it -> {
            if (it != null) {
                WebServiceModel.getInstance(this).requestGetForceUpdate();
                QueueItState.clearState();
            }
        });
    }

    /**
     * With a valid response the hard version is compared first, so a build below it gets the
     * blocking dialog even if it is also below the soft version. A build below only the soft
     * version gets a dialog whose button resumes loading, and an up-to-date build loads at once.
     * For example, with hard 1.7.0 and soft 1.9.0, the 1.8.0 build gets the soft dialog when
     * compareVersion returns -1 for it against 1.9.0 only.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onForceUpdateEvent(ForceUpdateResponseEvent event) {
        LogUtil.logDebug("ForceUpdateResponse", "currentVersion:" + event.getSuccess());
        if (event.getSuccess() && event.getForceUpdateResponse() != null && event.getForceUpdateResponse().getData() != null) {
            String updateVersion = event.getForceUpdateResponse().getData().getSoftVersion();
            String updateSoftVersion = event.getForceUpdateResponse().getData().getHardVersion();
            if (event.getForceUpdateResponse() != null && event.getForceUpdateResponse().getData() != null && !TextUtils.isEmpty(event.getForceUpdateResponse().getData().getDownloadUrl()))
                AppState.pendingOrderId = event.getForceUpdateResponse().getData().getDownloadUrl();
            else
                AppState.pendingOrderId = "";

            // The running build is fixed here rather than read from the package, so both
            // comparisons use this string.
            String currentVersion = "1.8.0";

            LogUtil.logDebug("ForceUpdateResponse", "currentVersion:" + currentVersion + ",updateVersion" + updateVersion);
            if (compareVersion(currentVersion, updateSoftVersion) == -1) {
                showHardUpdateDialog(event.getForceUpdateResponse());
            } else if (compareVersion(currentVersion, updateVersion) == -1) {
                showSoftUpdateDialog(event.getForceUpdateResponse(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        restartLoading();
                    }
                });
            } else {
                restartLoading();
            }
        } else {
            // A failed check does not hold the splash: loading goes on as when no update is due.
            restartLoading();
        }
    }

    /**
     * The stored list is first reset to empty, so a failed request leaves an empty list instead of
     * one kept from an earlier launch.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RegionsDistrictsListEvent event) {
        LogUtil.logDebug("SplashActivity", "RegionsDistrictsListEvent:" + event.getSuccess());
        apiDoneCount++;
        Hawk.put("REGIONS_DISTRICTS_LIST", new ArrayList<>());
        if (event.getSuccess()) {
            Hawk.put("REGIONS_DISTRICTS_LIST", event.getResponse().getRegions());
        }
        navigateAfterLoad();
    }

    /**
     * Zeroing both counters first drops any counts left by sticky events delivered before loading
     * began, so the round starts clean at 0 of 4.
     */
    public void restartLoading() {
        apiCount = 0;
        apiDoneCount = 0;
        startLoading();
    }

    /**
     * Example: startLoading sets apiCount to 4, and after three handlers apiDoneCount is 3, so
     * this returns; the fourth makes it 4, both counters reset and the screen moves on. An
     * apiCount of 0 means no round started, so an early sticky event cannot trigger navigation.
     */
    public void navigateAfterLoad() {
        LogUtil.logDebug("SplashActivity", "APICount:" + apiCount + " APIDone:" + apiDoneCount);
        // Wait until every pending request has reported back
        if (apiCount == 0 || apiCount > apiDoneCount)
            return;
        apiCount = 0;
        apiDoneCount = 0;

        // When the tutorial flag is set, the tutorial is opened before finishing; either way this
        // activity closes.
        if (AppPreferences.isShowTutorial()) {
            startActivity(new Intent(this, TutorialActivity.class));
            finish();
        } else
            finish();
    }

    /**
     * Besides returning false when offline, this posts NoNetworkErrorEvent on the app-wide event
     * bus so its subscribers can react.
     */
    public boolean isNetworkConnected() {
        LogUtil.logDebug("SplashActivity", "isNetworkConnected:" + AndroidUtils.isNetworkConnected(this));
        if (!AndroidUtils.isNetworkConnected(this)) {
            LogUtil.logDebug("SplashActivity", "isNetworkConnected2");
            MyApplication.getInstance().eventBus.post(new NoNetworkErrorEvent());
            return false;
        }
        return true;
    }

    /**
     * Runs on each resume. When offline, a dialog whose only button dismisses it is shown and
     * nothing is loaded. A rooted device closes the splash. Pending entries in
     * AppState.recallModels are replayed through callRetryAPI instead of requesting app config.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logDebug("SplashActivity", "onResume");
        if (!isNetworkConnected()) {
            SimpleConfirmDialogFragment dialog = new SimpleConfirmDialogFragment();
            dialog.setMessage(getString(R.string.not_internet_connect));
            dialog.setButtonMode(3);
            dialog.setConfirmText(getString(R.string.button_cancel_upper));
            dialog.setConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        } else {
            LogUtil.logDebug("SplashActivity", "isDeviceRooted: " + RootDetector.isDeviceRooted());
            if (RootDetector.isDeviceRooted()) {
                finish();
            } else if (!AppState.recallModels.isEmpty()) {
                callRetryAPI();
            } else {
                QueueItState.requestAppConfig();
            }
        }
    }

    /**
     * Parameters are stored only on success, so a failure keeps whatever Hawk already holds under
     * that key.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onSiteLevelParameterListEvent(SiteLevelParameterListEvent event) {
        LogUtil.logDebug("SplashActivity", "StatementEventStatementEventStatementEvent6:" + event.getSuccess());
        apiDoneCount++;
        if (event.getSuccess()) {
            Hawk.put(AppState.siteLevelParamsKey, event.getSiteLevelParametersListResponse());
        }
        navigateAfterLoad();
    }

    /**
     * Unlike navigateAfterLoad, this ends the wait as soon as at least one response has arrived,
     * for example at 2 of 4; with none yet it returns and keeps waiting.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onTimeOut(TimeOutEvent event) {
        LogUtil.logDebug("SplashActivity", "TimeOutEventAPICount:" + apiCount + " APIDone:" + apiDoneCount);
        if (apiDoneCount == 0)
            return;
        apiCount = 0;
        apiDoneCount = 0;

        if (AppPreferences.isShowTutorial()) {
            startActivity(new Intent(this, TutorialActivity.class));
            finish();
        } else
            finish();
    }

    /**
     * Adds four to apiCount, one per request below; after restartLoading that gives exactly 4,
     * matching the four response handlers that each count one.
     */
    public void startLoading() {
        loadingImage.setVisibility(View.VISIBLE);
        String language = LanguageUtil.getCurrentLocale(this).getLanguage();
        LogUtil.logDebug("SplashActivity", "[getLanguage]:" + language);
        // An English locale gets the loading_dialog animation; any other language gets the
        // loading_dialog_vn variant.
        if (language.equals("en"))
            GlideApp.with(this).load(Integer.valueOf(R.raw.loading_dialog)).into(loadingImage);
        else
            GlideApp.with(this).load(Integer.valueOf(R.raw.loading_dialog_vn)).into(loadingImage);

        apiCount += 4;

        DeviceIdHelper.getInstance(this).fetchDeviceId(this);
        WebServiceModel.getInstance(this).getSiteLevelParametersList();
        WebServiceModel.getInstance(this).getAdvertisement();
        WebServiceModel.getInstance(this).getRegionsDistrictsList();
    }


    /**
     * The stored data is first reset to that of a fresh AdvertisementResponse, so a failure does
     * not leave an earlier launch's ads; success also sets AppState.showHint.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AdvertisementResponseEvent event) {
        LogUtil.logDebug("SplashActivity", "StatementEventStatementEventStatementEvent5:" + event.getSuccess());
        apiDoneCount++;
        LogUtil.logDebug("SplashActivity", "getSuccess:" + event.getSuccess());
        LogUtil.logDebug("SplashActivity", "getSuccess:" + event.getErrorCode());
        Hawk.put("ADVERTISEMENT", new AdvertisementResponse().getData());
        if (event.getSuccess()) {
            AdvertisementResponse response = event.getResponse();
            Hawk.put("ADVERTISEMENT", response.getData());
            AppState.showHint = true;

            LogUtil.logDebug("SplashActivity", "response:" + new Gson().toJson(response));
            LogUtil.logDebug("SplashActivity", "getFullScreenAdLists:" + response.getData().getFullScreenAdList().size());
        }
        navigateAfterLoad();
    }
}
