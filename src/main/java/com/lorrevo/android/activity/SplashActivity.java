/*
 * Runs the app's start-up screen: it checks root status and network, asks for the app
 * configuration and a version check, and then loads start-up data before handing off to the main
 * screen. Results arrive as EventBus events on the subscriber methods, which store them in
 * AppState, Hawk and helper stores. A version check that needs no blocking update leads to
 * loadInitialData, which fires the start-up requests and sizes loadLatch to the number of
 * responses it awaits. Each matching handler counts the latch down. A background task waits on the
 * latch for at most two minutes and then, on the UI thread, shows the tutorial or opens
 * MainActivity.
 */
package com.lorrevo.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.QueueItState;
import com.lorrevo.android.fragment.dialog.SimpleConfirmDialogFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.AdvertisementResponseEvent;
import com.lorrevo.android.rest.internal.event.AppConfigEvent;
import com.lorrevo.android.rest.internal.event.ConfigEvent;
import com.lorrevo.android.rest.internal.event.DeviceIDEvent;
import com.lorrevo.android.rest.internal.event.NoNetworkErrorEvent;
import com.lorrevo.android.rest.internal.event.PersonalizeDataEvent;
import com.lorrevo.android.rest.internal.event.StatementEvent;
import com.lorrevo.android.rest.internal.event.TimeOutEvent;
import com.lorrevo.android.rest.internal.response.AdvertisementResponse;
import com.lorrevo.android.rest.internal.response.AppConfig;
import com.lorrevo.android.rest.internal.response.StatementResponse;
import com.lorrevo.android.rest.lorrevo.event.ForceUpdateResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.GetNotifyMeListEvent;
import com.lorrevo.android.rest.lorrevo.event.GetWishListProductCodesEvent;
import com.lorrevo.android.rest.lorrevo.event.ProductCatListEvent;
import com.lorrevo.android.rest.lorrevo.event.SessionTokenEvent;
import com.lorrevo.android.rest.lorrevo.response.ForceUpdateResponse;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.threading.TaskExecutor;
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.DeviceIdHelper;
import com.lorrevo.android.utils.InsiderAnalyticsHelper;
import com.lorrevo.android.utils.InstallReferrerHelper;
import com.lorrevo.android.utils.LandingNavigationHelper;
import com.lorrevo.android.utils.LanguageUtil;
import com.lorrevo.android.utils.Logger2;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.NotifyMeStore;
import com.lorrevo.android.utils.OptimiseTracking;
import com.lorrevo.android.utils.RootDetector;
import com.lorrevo.android.utils.WishListHelper;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends AppCompatActivity {
    private String tag = SplashActivity.class.getSimpleName();
    /**
     * Screen name and class passed to AnalyticsTracker.trackScreenView in onCreate.
     */
    private String screenName = AnalyticsTracker.appOpenPageName;
    private String screenClass = AnalyticsTracker.staticPageContentType;
    /**
     * Set from the HAS_INCOMING_INTENT extra in onCreate. When true, loadInitialData also waits
     * for the product category list and openMainScreen forwards the launching intent.
     */
    private boolean hasIncomingIntent = false;
    /**
     * Counts the start-up responses still awaited. It stays null until loadInitialData runs, which
     * is why the handlers for sticky events check it before counting down.
     */
    private CountDownLatch loadLatch;
    /**
     * Bound by ButterKnife.bind in onCreate; ButterKnife cannot bind private fields.
     */
    @BindView(R.id.imgLoading)
    public ImageView imgLoading;

    /**
     * Watches QueueItState under this activity's lifecycle and then asks for the app
     * configuration. The version check follows from an action published on that state rather than
     * from a direct call.
     */
    private void observeForceUpdate() {
        QueueItState.getInstance().observe(this, action -> {
            if (action==null){
                //no need to check
                return;
            }
            // The force-update request is sent only while the activity is at least RESUMED;
            // otherwise the action is left in place. Clearing the state after sending keeps the
            // same action from triggering a second request.
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                WebServiceModel.getInstance(SplashActivity.this).requestGetForceUpdate();
                QueueItState.clearState();
            }
        });
        // The reply comes back as an AppConfigEvent, handled in onAppConfigEvent.
        QueueItState.requestAppConfig();
    }

    /**
     * Final step of the start, run on the UI thread after the latch wait in loadInitialData.
     */
    private void navigateNext(){
        //need to check the install event is success sent or not
        if (Hawk.get("FIRST_INSTALL_EVENT_KEY", Boolean.valueOf(true)).booleanValue()){
            //record the first install event tracking will be sent
            String referrer = InstallReferrerHelper.getReferrerParams();
            // This block runs while FIRST_INSTALL_EVENT_KEY is absent or true, since Hawk returns
            // the given default of true when it is absent. Without a referrer, no first-install
            // event is tracked, but setFirstInstallEventSent(false) below still runs.
            if (!TextUtils.isEmpty(referrer)) {
                OptimiseTracking.trackFirstInstall();
            }
            OptimiseTracking.setFirstInstallEventSent(false);
        }
        if(AppPreferences.isShowTutorial()){
            // Request code 123 is matched in onActivityResult, which opens the main screen
            // whatever result the tutorial returns.
            startActivityForResult(new Intent(SplashActivity.this, TutorialActivity.class), 123);
        }else {
            openMainScreen();
        }
    }
    /**
     * Fires the start-up requests and waits for their responses off the UI thread. count starts at
     * 5 for the session token, device id, advertisement, config and statement responses, each
     * counted down in its handler. The category list and the personalized data add one each; for
     * example, a logged-in user arriving through an incoming intent gives 5 + 1 + 1 = 7.
     */
    private void loadInitialData() {
        imgLoading.setVisibility(View.VISIBLE);
        Locale locale = LanguageUtil.getCurrentLocale(this);
        String language = locale.getLanguage();
        Logger2.debug(tag, "[getLanguage]:" + language);
        // The animation is chosen by language: "en" gets loading_dialog and every other language
        // gets loading_dialog_vn.
        if (language.equals("en")) {
            GlideApp.with(this).load(Integer.valueOf(R.raw.loading_dialog)).into(imgLoading);
        } else {
            GlideApp.with(this).load(Integer.valueOf(R.raw.loading_dialog_vn)).into(imgLoading);
        }
        // Each request is answered by an EventBus event handled below, and the latch is only built
        // after these calls.
        WebServiceModel.getInstance(this).getSessionToken();
        DeviceIdHelper.getInstance(this).fetchDeviceId(this);
        WebServiceModel.getInstance(this).getAdvertisement();
        WebServiceModel.getInstance(this).requestConfig();
        WebServiceModel.getInstance(this).getStatementList();
        int count = 5;
        if(hasIncomingIntent){
            WebServiceModel.getInstance(this).getProductCatList("type_normal");
            count += 1;//update wait response count
        }

        if(AppPreferences.isLoggedIn()){
            WebServiceModel.getInstance(this).getPersonalizedData();
            count += 1;//update wait response count
        }
        // Built once count is final, because a CountDownLatch's count cannot be raised afterwards.
        loadLatch = new CountDownLatch(count);
        // wait at most two minutes for the startup responses, then move on
        TaskExecutor.getInstance().submit(() -> {
            try {
                // The public IP and advertising id are fetched before the wait and again in
                // finally, so they are tried a second time once the wait has ended.
                OptimiseTracking.fetchPublicIp();
                OptimiseTracking.fetchAdvertisingId(SplashActivity.this);
                // The boolean that await returns is ignored. Navigation follows whether every
                // response arrived or the two minutes ran out.
                loadLatch.await(2, TimeUnit.MINUTES);
            } catch (Exception e) {
                // An interruption or other exception is only printed; finally still navigates.
                e.printStackTrace();
            } finally {
                OptimiseTracking.fetchPublicIp();
                OptimiseTracking.fetchAdvertisingId(SplashActivity.this);
                // navigateNext starts activities, so it is posted back to the main thread from
                // this executor thread.
                runOnUiThread(() -> {
                    navigateNext();
                });
            }
        });

    }

    /**
     * Compares dotted numeric versions part by part and returns -1, 0 or 1. A null on either side
     * counts as equal, so a missing server version never triggers an update dialog. For example,
     * "1.8.0" against "1.10" splits to [1,8,0] and [1,10]; the first parts match, then 8 < 10
     * gives -1. Against "1.8", the extra trailing 0 is skipped and the result is 0.
     */
    private int compareVersion(String version1, String version2) {
        if (version1 == null || version2 == null) {
            return 0;
        }
        if (version1.equals(version2)) {
            return 0;
        }
        // The dot is escaped because split takes a regular expression. A part that is not a whole
        // number, including an empty one, makes Integer.parseInt throw NumberFormatException.
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int i = 0;
        while (i < version1Array.length || i < version2Array.length) {
            if (i < version1Array.length && i < version2Array.length) {
                if (Integer.parseInt(version1Array[i]) < Integer.parseInt(version2Array[i])) {
                    return -1;
                } else if (Integer.parseInt(version1Array[i]) > Integer.parseInt(version2Array[i])) {
                    return 1;
                }
            } else if (i < version1Array.length) {
                // Only one side has parts left here: a non-zero extra part makes that side the
                // higher version, while zero parts are passed over.
                if (Integer.parseInt(version1Array[i]) != 0) {
                    return 1;
                }
            } else if (Integer.parseInt(version2Array[i]) != 0) {
                return -1;
            }
            i++;
        }
        return 0;
    }


    /**
     * Returns false and posts a NoNetworkErrorEvent on the app's bus when AndroidUtils reports no
     * connection.
     */
    private boolean checkNetworkConnected() {
        Logger2.debug(tag, "isNetworkConnected:" + AndroidUtils.isNetworkConnected(this));

        if (!AndroidUtils.isNetworkConnected(this)) {
            Logger2.debug(tag, "isNetworkConnected2");

            MyApplication.getInstance().eventBus.post(new NoNetworkErrorEvent());
            return false;
        }

        return true;
    }

    /**
     * Sticky, so a TimeOutEvent posted before registration is still delivered once onCreate
     * registers. In both branches the splash finishes without opening MainActivity; the tutorial
     * is started first only when its flag is set.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onTimeOut(TimeOutEvent event) {
        if (AppPreferences.isShowTutorial()) {
            startActivity(new Intent(SplashActivity.this, TutorialActivity.class));
            finish();
        } else {
            finish();
        }
    }

    /**
     * Counted in loadLatch only when the user is logged in, and counted down even when the request
     * failed.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getPersonalizeData(PersonalizeDataEvent event) {
        Logger2.debug(SplashActivity.class.getSimpleName(), "getPersonlizeData:" + event.getSuccess());

        if (event.getSuccess()) {
            WishListHelper.savePersonalizedData(event.getPersonalizedDataResponse());
            AppState.cartBadgeCount = event.getPersonalizedDataResponse().getTotalUnitCount();
            ArrayList<Product> list = new ArrayList<>();
            // Each notify-me code becomes a Product. With no codes, an empty list is still stored,
            // replacing earlier notify-me products.
            if(event.getPersonalizedDataResponse().getNotifyMeProductCodes().length > 0) {
                for (int i = 0; i < event.getPersonalizedDataResponse().getNotifyMeProductCodes().length; i++) {
                    list.add(i, new Product(event.getPersonalizedDataResponse().getNotifyMeProductCodes()[i]));
                }
            }
            NotifyMeStore.setNotifyMeProducts(list);
        }
        loadLatch.countDown();
    }
    /**
     * Sticky, so a result posted before onCreate's registration arrives right after it. The hard
     * version is checked first: when both the hard and soft versions are above the current one,
     * only the hard dialog is shown.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onForceUpdateEvent(ForceUpdateResponseEvent event) {
        Logger2.debug("ForceUpdateResponse", "currentVersion:" + event.getSuccess());

        // A failed check does not hold the start: it goes on to loadInitialData as when no update
        // is due.
        if (event.getSuccess()) {
            // Missing response data leaves both versions null, which compareVersion treats as
            // equal, so loading goes ahead.
            boolean hasData = event.getForceUpdateResponse() != null && event.getForceUpdateResponse().getData() != null;
            String updateVersion = hasData ? event.getForceUpdateResponse().getData().getSoftVersion() : null;
            String hardVersion = hasData ? event.getForceUpdateResponse().getData().getHardVersion() : null;
            // The download URL goes into AppState.pendingOrderId, or an empty string when there is
            // none.
            if (event.getForceUpdateResponse() != null && event.getForceUpdateResponse().getData() != null && !TextUtils.isEmpty(event.getForceUpdateResponse().getData().getDownloadUrl())) {
                AppState.pendingOrderId = event.getForceUpdateResponse().getData().getDownloadUrl();
            } else {
                AppState.pendingOrderId = "";
            }
            // The fixed current version is compared with the server's. For example, hard "2.0"
            // gives -1 and the hard dialog, while hard "1.5" with soft "1.9" gives the soft
            // dialog.
            String currentVersion = "1.8.0";
            Logger2.debug("ForceUpdateResponse", "currentVersion:" + currentVersion + ",updateVersion" + updateVersion);
            if (compareVersion(currentVersion, hardVersion) == -1) {
                // The hard dialog never calls loadInitialData, so the start goes no further than
                // this dialog.
                showHardUpdateDialog(event.getForceUpdateResponse());
            }else if (compareVersion(currentVersion, updateVersion) == -1) {
                // Only the cancel button continues to loadInitialData. The update button opens the
                // download link and the start goes no further.
                showSoftUpdateDialog(event.getForceUpdateResponse(), view -> loadInitialData());
            } else {
                loadInitialData();
            }
        } else {
            loadInitialData();
        }
    }

    /**
     * Builds a two-button dialog from the soft message. The update button opens the download URL
     * with ACTION_VIEW. The cancel button dismisses the dialog and then runs the given listener,
     * if any, with the dialog's view.
     */
    private void showSoftUpdateDialog(ForceUpdateResponse forceUpdateResponse, View.OnClickListener onClickListener) {
        SimpleConfirmDialogFragment fragment = new SimpleConfirmDialogFragment();
        fragment.setMessage(forceUpdateResponse.getData().getSoftMessage());
        fragment.setButtonMode(0);
        fragment.setLeftText(getString(R.string.button_cancel_upper));
        fragment.setRightText(getString(R.string.btn_update));
        fragment.setRightClickListener(v -> {
            fragment.dismiss();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(forceUpdateResponse.getData().getDownloadUrl()));
            startActivity(intent);
        });
        fragment.setLeftClickListener(v -> {

            fragment.dismiss();
            if(onClickListener != null) {
                onClickListener.onClick(fragment.getView());
            }
        });

        fragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Shows a blocking dialog that offers no way to continue the start. A logged-in user whose
     * member profile reports getiMember gets a second button that opens MemberBaseActivity on the
     * member card page. Every other user gets only the update button.
     */
    private void showHardUpdateDialog(ForceUpdateResponse forceUpdateResponse) {
        if (AppPreferences.isLoggedIn() && AppPreferences.getMemberProfile().getiMember()) {

            SimpleConfirmDialogFragment fragment = new SimpleConfirmDialogFragment();
            fragment.setMessage(forceUpdateResponse.getData().getHardMessage());
            fragment.setButtonMode(0);
            fragment.setLeftText(getString(R.string.button_qrCode));
            fragment.setRightText(getString(R.string.btn_update));
            fragment.setRightClickListener(v -> {

                fragment.dismiss();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(forceUpdateResponse.getData().getDownloadUrl()));
                startActivity(i);
            });
            fragment.setLeftClickListener(v -> {

                fragment.dismiss();
                Intent intent = new Intent(this, MemberBaseActivity.class);
                intent.putExtra("type_fragment", "type_member_card_page");
                startActivity(intent);
            });

            fragment.show(getSupportFragmentManager(), "");

        } else {
            SimpleConfirmDialogFragment fragment = new SimpleConfirmDialogFragment();
            fragment.setMessage(forceUpdateResponse.getData().getHardMessage());
            fragment.setButtonMode(3);
            fragment.setConfirmText(getString(R.string.btn_update));
            fragment.setConfirmClickListener(v -> {
                fragment.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(forceUpdateResponse.getData().getDownloadUrl()));
                startActivity(intent);
            });

            fragment.show(getSupportFragmentManager(), "");
        }
    }


    /**
     * Sticky and counted in loadLatch. The null check covers delivery at registration, before
     * loadInitialData has built the latch.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AdvertisementResponseEvent event) {
        Logger2.debug(tag, "StatementEventStatementEventStatementEvent5:" + event.getSuccess());
        AdvertisementResponse advertisementResponse = new AdvertisementResponse();

        // The data of a freshly built AdvertisementResponse is stored first, so a failed response
        // replaces whatever was stored under ADVERTISEMENT earlier. On success, it is overwritten
        // with the response's data.
        Hawk.put("ADVERTISEMENT", advertisementResponse.getData());
        if (event.getSuccess()) {
            AdvertisementResponse response = event.getResponse();
            Hawk.put("ADVERTISEMENT", response.getData());
            AppState.advertisementLoaded = true;
            Logger2.debug(tag, "response:" + new Gson().toJson(response));
            Logger2.debug(tag, "getFullScreenAdLists:" + response.getData().getFullScreenAdList().size());

        }
        if (loadLatch != null) {
            loadLatch.countDown();
        }

    }

    /**
     * Reads ANDROID_ID itself and stores it under DeviceIdHelper.deviceIdKey whether or not the
     * event reports success; nothing else from the event is used.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void DeviceIDEvent(DeviceIDEvent event) {
        Logger2.debug(tag, "StatementEventStatementEventStatementEvent8:" + event.getSuccess());
        String deviceId =  Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Hawk.put(DeviceIdHelper.deviceIdKey, deviceId);
        if (loadLatch != null) {
            loadLatch.countDown();
        }

    }

    /**
     * Splits the statements by type, ignoring case, and drops any other type. The latch counts
     * down on failure too.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onStatementList(StatementEvent event) {
        if(event.getSuccess()){
            AppState.loadedStatementKey = AppState.languageCode;
            ArrayList<StatementResponse.Data> premierList = new ArrayList<>();
            ArrayList<StatementResponse.Data> marketingList = new ArrayList<>();
            for(StatementResponse.Data data : event.getStatementResponse().getData()) {
                if ("termCondition".equalsIgnoreCase(data.getType())) {
                    premierList.add(data);
                } else if ("privacyPolicy".equalsIgnoreCase(data.getType())) {
                    marketingList.add(data);
                }
            }
            AppState.privacyStatement = new StatementResponse(premierList);
            AppState.termsStatement = new StatementResponse(marketingList);
        }
        loadLatch.countDown();
    }

    /**
     * Only counts the latch down; the config data is not read here.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onConfigEvent(ConfigEvent event) {
        loadLatch.countDown();
    }

    /**
     * Not counted in loadLatch. Each entry is checked against every known key, ignoring case.
     * Boolean.parseBoolean gives true only for "true" in any case, so any other value turns the
     * flag off.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAppConfigEvent(AppConfigEvent event) {

        Logger2.debug(SplashActivity.class.getSimpleName(), "onAppConfigEvent:" + event.getSuccess());
        if (event.getSuccess()) {

            if(event.getAppConfig() != null && event.getAppConfig().getData() != null) {
                for (AppConfig.AppConfigData key : event.getAppConfig().getData()) {
                    if (key.getKey().equalsIgnoreCase("ENABLE_ONE_PAGE_CHECK_OUT")) {
                        AppState.autoRefreshEnabled = Boolean.parseBoolean(key.getValue());
                    }
                    if (key.getKey().equalsIgnoreCase("IS_SELVEREL_ENABLED")) {
                        AppState.isSelverelEnabled = Boolean.parseBoolean(key.getValue());
                        Logger2.debug(tag, "GlobalConstant.SELVEREL_ENABLED1:" + AppState.isSelverelEnabled);
                    }
                    if (key.getKey().equalsIgnoreCase("IS_SELVEREL_NEWFLAG_ENABLED")) {
                        AppState.isSelverelNewFlagEnabled = Boolean.parseBoolean(key.getValue());
                    }
                    if (key.getKey().equalsIgnoreCase("DELIVERY_MODE_DESC")) {
                        Hawk.put("DELIVERY_MODE_DESC",key.getValue());
                    }
                    if (key.getKey().equalsIgnoreCase("SSKEY_EXPIRE_MINUTES")) {
                        // An empty value stores 0, and a non-numeric one makes Long.valueOf throw
                        // NumberFormatException.
                        long sSKeyExpireMinutes = 0L;
                        if (!TextUtils.isEmpty(key.getValue())) {
                            sSKeyExpireMinutes = Long.valueOf(key.getValue());
                        }
                        Hawk.put("SSKEY_EXPIRE_MINUTES", sSKeyExpireMinutes);
                    }

                    if (key.getKey().equalsIgnoreCase("IS_FGF_ENABLED")) {
                        AppState.isFgfEnabled = Boolean.parseBoolean(key.getValue());
                    }

                    if (key.getKey().equalsIgnoreCase("RECOMMENDATION_ID")) {
                        InsiderAnalyticsHelper.recommendationId = key.getValue();
                    }
                    if (key.getKey().equalsIgnoreCase("INSIDER_PDP_RECOMMENDATION_ID")) {
                        InsiderAnalyticsHelper.pdpRecommendationId = key.getValue();
                    }
                    if (key.getKey().equalsIgnoreCase("INSIDER_MYBAG_RECOMMENDATION_ID")) {
                        InsiderAnalyticsHelper.myBagRecommendationId = key.getValue();
                    }
                    if (key.getKey().equalsIgnoreCase("INSIDER_SEARCH_RECOMMENDATION_ID")) {
                        InsiderAnalyticsHelper.searchRecommendationId = key.getValue();
                    }
                }
            }
            Logger2.verbose("Jordan",tag + "queueItHandle" );
            Logger2.verbose("Jordan",tag + "isRequestingAppConfig" + QueueItState.isConfigRequested);
            // checkQueueIt runs only on a successful reply while isConfigRequested is set. The
            // flag is cleared afterwards so that a later AppConfigEvent does not run it again.
            if(QueueItState.isConfigRequested){
                QueueItState.checkQueueIt(event.getAppConfig(),SplashActivity.this,event.getActionType());
                QueueItState.isConfigRequested = false;
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // launched again from the launcher while a task is already running
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            // Finishing leaves the running task as it is, instead of placing a new splash on top
            // of it.
            finish();
            return;
        }
        QueueItState.lastCheckMillis = 0L;
        hasIncomingIntent = getIntent().getBooleanExtra("HAS_INCOMING_INTENT", false);
        setContentView(R.layout.fragment_splash_layout);
        ButterKnife.bind(this);
        // Registered before any request is sent, so every response reaches the handlers; sticky
        // events already posted are delivered at this point.
        MyApplication.getInstance().registerToEventBus(this);

        AnalyticsTracker.trackScreenView(SplashActivity.this, screenClass, screenName);
        Bundle firstEventData = new Bundle();
        firstEventData.putString(AnalyticsTracker.eventLabelKey,"");
        AnalyticsTracker.logActivityEvent(SplashActivity.this, "app_open", firstEventData);

        AppState.launchState = 1;
        AnalyticsTracker.trackScreenView(SplashActivity.this, AnalyticsTracker.eventLoadContentType, AnalyticsTracker.appOpenPageName);
        //updateMemberAttributes
        InsiderAnalyticsHelper.getInstance().sendMemberAttributes();

        // installDate is written only once, as a yyyyMMddHHmm string. Its absence marks the first
        // start, which is the only time the install referrer is fetched.
        if (Hawk.get("installDate", null) == null) {
            Hawk.put("installDate", new SimpleDateFormat("yyyyMMddHHmm").format(new Date()));
            Logger2.debug("installDate", "installDate:" + String.valueOf((Object) Hawk.get("installDate", null)));
            // The referrer arrives while the start loads; navigateNext reads it for the
            // first-install event.
            InstallReferrerHelper.fetchInstallReferrer(this);
        }

        Logger2.debug(SplashActivity.class.getSimpleName(), "isLogin:" + AppPreferences.isLoggedIn() + " isRememberMe:" + AppPreferences.isRememberMe());
        // A logged-in user who did not choose remember-me is logged out at each start.
        if (AppPreferences.isLoggedIn() && !AppPreferences.isRememberMe()) {
            AppPreferences.clearUserData();
        }
        // On a rooted device, the version check and all start-up loading are skipped and
        // MainActivity opens at once.
        if (RootDetector.isRooted()) {
            openMainScreen();
        } else {
            if (!checkNetworkConnected()) {
                // The dialog's only button just dismisses it; nothing is requested, so the splash
                // stays without loading.
                SimpleConfirmDialogFragment fragment = new SimpleConfirmDialogFragment();
                fragment.setMessage(getString(R.string.not_internet_connect));
                fragment.setButtonMode(3);
                fragment.setConfirmText(getString(R.string.button_cancel_upper));
                fragment.setConfirmClickListener(v -> fragment.dismiss());

                fragment.show(getSupportFragmentManager(), "");

            }else {
                // This is the normal path: config, then the version check, then loadInitialData.
                observeForceUpdate();
            }
        }
    }
    /**
     * With an incoming intent, a clone of the launching intent is retargeted to MainActivity so
     * its data and extras carry over. CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in
     * the task and hands it this intent instead of creating a second one. The splash then
     * finishes, so back does not return to it.
     */
    private void openMainScreen(){
        Intent intent;
        String groupName = "SEPARATE-->";
        if (hasIncomingIntent) {
            intent = (Intent) getIntent().clone();
            intent.putExtra("HAS_INCOMING_INTENT", true);
            intent.setClass(SplashActivity.this, MainActivity.class);
        } else {
            intent = new Intent(SplashActivity.this, MainActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
        Logger2.info(groupName, "--------------- Splash End---------------->");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        MyApplication.getInstance().unregisterFromEventBus(SplashActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 123 is the tutorial request from navigateNext; the result code and data are ignored.
        if(requestCode == 123){
            openMainScreen();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * Counted in loadLatch only when hasIncomingIntent is set; the latch counts down on failure
     * too.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onProductCatListEvent(ProductCatListEvent response) {
        if(response.getSuccess()){
            LandingNavigationHelper.setCatListEvent(response);
        }
        loadLatch.countDown();
    }

    /**
     * Not included in count; a countDown on a latch already at zero does nothing.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getNotifyMeList(GetNotifyMeListEvent event) {
        if(event.getSuccess()){
            NotifyMeStore.setNotifyMeProducts(event.getProducts());
        }
        loadLatch.countDown();
    }

    /**
     * Delivered on the main thread. It stores the token and, when a push token is already known,
     * sends it with requestRegisterPush. The latch counts down even on failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSessionToken(SessionTokenEvent event) {
        Logger2.debug("TESTSession", "SessionTokenEvent 1");
        if(event.getSuccess()){
            Logger2.debug("TESTSession", "SessionTokenEvent 2.1");
            AppState.sessionToken = event.getSessionTokenResponse().getData().getToken();
            Logger2.debug("TESTSession", "SessionTokenEvent 2.2");

            if(!AppState.pushToken.isEmpty()){
                WebServiceModel.getInstance(this.getApplicationContext()).requestRegisterPush(AppState.pushToken,false);
            }
        }
        loadLatch.countDown();
    }

    /**
     * Delivered on the main thread; like getNotifyMeList, it is not part of count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWishListProductCodes(GetWishListProductCodesEvent event) {
        Logger2.debug(this.tag, "getWishListProductCodes :" + event.getSuccess());

        if (event.getSuccess()) {
            WishListHelper.saveWishListProductCodes(event.getGetWishListProductCodesResponse());
        }
        loadLatch.countDown();
    }

}
