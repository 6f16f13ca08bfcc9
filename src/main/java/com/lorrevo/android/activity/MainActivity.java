/*
 * Runs startup and routes every incoming link for the app's single main screen. onCreate either
 * asks for config (when AppState.analyticsEnabled is set) or requests the app icon and the
 * app-config action, whose ForceUpdateResponseEvent decides between update dialogs and
 * continueStartup. Launch, new and returned intents reach handleIntent after a layout pass, which
 * picks a clipboard deferred link, a view link, push extras or the InsiderAnalyticsHelper
 * callback, and ends in handleDeepLink or DeepLinkPushHelper.routeDeepLink. Event-bus subscribers
 * write shared AppState fields such as cartBadgeCount and cartSynced. While
 * MyApplication.forceUpdateChecking is set, a new intent waits in pendingIntent until the
 * force-update response arrives.
 */
package com.lorrevo.android.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.QueueItState;
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.fragment.ShoppingCart.CheckoutPaymentFailFragment;
import com.lorrevo.android.fragment.ShoppingCart.CheckoutPaymentThankYouFragment;
import com.lorrevo.android.fragment.myAccount.NotifyMeListFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.AppIconResponseEvent;
import com.lorrevo.android.rest.internal.event.FriendGetFriendTemplateResponseEvent;
import com.lorrevo.android.rest.updateEvent.CallWishListEvent;
import com.lorrevo.android.rest.updateEvent.HandlePageChangeEvent;
import com.lorrevo.android.rest.updateEvent.LanguageUpdateEvent;
import com.lorrevo.android.rest.lorrevo.event.AddMultipleProductsFromCartResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.CartResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.ForceUpdateResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.GetWishListProductCodesEvent;
import com.lorrevo.android.rest.lorrevo.event.VerifyPaymentEvent;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.threading.TaskExecutor;
import com.lorrevo.android.utils.AppIconSwitcher;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.DeepLinkPushHelper;
import com.lorrevo.android.utils.InsiderAnalyticsHelper;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.OptimiseTracking;
import com.lorrevo.android.utils.WishListHelper;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    /**
     * Counts onResume calls on this instance.
     */
    int resumeCount = 0;
    /**
     * Starts true so the first fetchConfig call always requests config; after that a request is
     * made only while the language differs from the default.
     */
    boolean configPending = true;

    /**
     * When set, continueStartup requests the cart instead of the startup data, then clears the
     * flag.
     */
    private boolean cartPending = false;
    /**
     * Set together with pendingIntent in onNewIntent and cleared once onForceUpdateEvent has
     * handled that intent.
     */
    private boolean deepLinkPending = false;
    private Intent pendingIntent;

    /**
     * The result comes back as GetWishListProductCodesEvent; logged-out users send no request.
     */
    private void loadWishList() {
        if (AppPreferences.isLoggedIn()) {
            WebServiceModel.getInstance(this).getWishListProductCodes();
        }
    }

    /**
     * equalsIgnoreCase makes codes that differ only in case count as the same language, so they
     * don't trigger a second request.
     */
    public void fetchConfig() {
        if (configPending || !AppState.languageCode.equalsIgnoreCase(AppState.defaultLanguageCode)) {
            configPending = false;
            WebServiceModel.getInstance(this).requestConfig();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageUpdated(LanguageUpdateEvent event) {
        LogUtil.logDebug("language", "onLanguageUpdated");
        // Relabels the footer through initFooterTitle so it follows the new language.
        initFooterTitle();
    }

    /**
     * Each pending state is consumed once: queueItFlag is reset before the load, and cartPending is
     * reset before the cart request.
     */
    public void continueStartup() {
        // queueItFlag wins over cartPending; if both are set, the cart stays pending for a later
        // call.
        if (MyApplication.queueItFlag) {
            MyApplication.queueItFlag = false;
            // loadStartupData does nothing while queueItFlag is true, so the reset on the line
            // before is what lets this call load anything.
            loadStartupData();
        } else if (cartPending) {
            cartPending = false;
            WebServiceModel.getInstance(this).getCart(false);
            // QueueItState is cleared only on the cart path; the queueItFlag path leaves it as it
            // is.
            QueueItState.clearState();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This branch returns at once: no icon request, no debugMode update and no layout
        // listener, so the launch intent is not handled from onCreate.
        if (AppState.analyticsEnabled) {
            fetchConfig();
            return;
        } else {
            WebServiceModel.getInstance(this).getAppIcon();
            // The app comes to the front: Queue-it, then the version check, which leads on to
            // continueStartup (onForceUpdateEvent).
            QueueItState.requestAppConfigWithAction(QueueItState.QueueItAction.QUEUE_IT_BACK_TO_FRONT);
        }

        LogUtil.log("isChangedLanguage2:" + AppState.analyticsEnabled);
        LogUtil.log("MainActivity" + hashCode());

        // debugMode is true only when the HAS_INCOMING_INTENT extra is true and the extracted
        // target is not "HBA" in any case; extractDeepLinkTarget runs only when the extra is true.
        AppState.debugMode = getIntent().getBooleanExtra("HAS_INCOMING_INTENT", false) && !DeepLinkPushHelper.extractDeepLinkTarget(getIntent()).equalsIgnoreCase("HBA") ? true : false;

        // Waits for customVp's first layout so a fragment container exists before routing; the
        // listener removes itself, so the launch intent is handled once here, and handleIntent
        // then waits for one more layout of rl_root.
        customVp.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                customVp.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                handleIntent(getIntent(), 0);


            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppIconResponseEvent(AppIconResponseEvent response) {
        // Any failed response or one with no icon key leaves the current icon unchanged.
        if (!response.getSuccess() || response == null || response.getAppIconResponse() == null || response.getAppIconResponse().getData() == null || response.getAppIconResponse().getData().getIconKey() == null) {
            return;
        }
        String iconKey = response.getAppIconResponse().getData().getIconKey();

        // From Android Q on, the key is only stored in AppIconSwitcher.currentIcon; older versions
        // switch the icon right away.
        if (AppIconSwitcher.isSdkAtLeastQ()) {
            AppIconSwitcher.currentIcon = iconKey;
        } else {
            AppIconSwitcher.setAppIcon(this, iconKey);
        }
    }

    /**
     * POSTING mode runs this on the thread that posted the event, so cartBadgeCount may be written
     * off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void cartEvent(CartResponseEvent response) {
        if (response.getSuccess() && response.getCartResponse() != null) {
            AppState.cartBadgeCount = response.getCartResponse().getTotalUnitCount();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWishListProductCodes(GetWishListProductCodesEvent event) {
        LogUtil.logDebug("MainActivity", "getWishListProductCodes :" + event.getSuccess());
        if (event.getSuccess()) {
            WishListHelper.updateWishListProductCodes(event.getGetWishListProductCodesResponse());
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void isReloadWishList(CallWishListEvent event) {
        if (event.isCallWishList)
            loadWishList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Returning from request 1234 re-runs routing for the launch intent held by
            // getIntent(), with no delay.
            case 1234: {
                handleIntent(getIntent(), 0);
                break;
            }
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onForceUpdateEvent(final ForceUpdateResponseEvent response) {
        LogUtil.logDebug("ForceUpdateResponse", "currentVersion:" + response.getSuccess());

        if (response.getSuccess()) {
            // The app's own version is this fixed string; both server versions are compared
            // against it.
            String currentVersion = "1.8.0";
            // When data is missing, both versions stay null and compareVersion receives null.
            boolean hasData = response.getForceUpdateResponse() != null && response.getForceUpdateResponse().getData() != null;
            String updateVersion = hasData ? response.getForceUpdateResponse().getData().getSoftVersion() : null;
            String hardUpdateVersion = hasData ? response.getForceUpdateResponse().getData().getHardVersion() : null;

            // The download URL is kept in AppState.pendingOrderId; with no URL it is reset to "",
            // so a value from an earlier response never lingers.
            if (response.getForceUpdateResponse() != null && response.getForceUpdateResponse().getData() != null && !TextUtils.isEmpty(response.getForceUpdateResponse().getData().getDownloadUrl())) {
                AppState.pendingOrderId = response.getForceUpdateResponse().getData().getDownloadUrl();
            } else {
                AppState.pendingOrderId = "";
            }

            LogUtil.logDebug("ForceUpdateResponse", "currentVersion:" + currentVersion + "," + "updateVersion" + updateVersion);

            // The hard-update check comes first; on that path continueStartup is not called here,
            // so startup does not go on.
            if (compareVersion(currentVersion, hardUpdateVersion) == -1) {
                showHardUpdateDialog(response.getForceUpdateResponse());
            } else if (compareVersion(currentVersion, updateVersion) == -1) {
                // With the soft dialog, startup goes on only when its listener fires.
                showSoftUpdateDialog(response.getForceUpdateResponse(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        continueStartup();
                    }
                });
            } else {
                continueStartup();
            }
        }

        // Runs whether or not the response succeeded, and after the version branch, so with no
        // dialog the held link is routed after continueStartup; hideLoading matches the
        // showLoading in onNewIntent.
        if(pendingIntent != null && deepLinkPending) {
            handleIntent(pendingIntent, 0);
            deepLinkPending = false;
            hideLoading();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VerifyPaymentEvent event) {
        // Matches the showLoading done before requestVerifyPayment in handleDeepLink.
        hideLoading();
        if (event.getSuccess()) {
            // The result page goes on the back stack of the current container.
            placeFragmentWithBackStack(new CheckoutPaymentThankYouFragment(), getContainerID());
        } else {
            placeFragmentWithBackStack(new CheckoutPaymentFailFragment(), getContainerID());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddMultipleProductsFromCartResponseEvent event) {
        if (event.getSuccess() && event.getCartResponse() != null) {
            AppState.cartBadgeCount = event.getCartResponse().getTotalUnitCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(FriendGetFriendTemplateResponseEvent event) {

        // Looks for the IS_FGF_ENABLED entry: a value of "true" in any case sets cartSynced, any
        // other value clears it; if the key appears twice, the last entry decides.
        if (event.getSuccess() && event != null) {
            if (event.getFriendGetFriendResponse().getData() != null && !TextUtils.isEmpty(event.getFriendGetFriendResponse().getData().toString())) {
                try {

                    for (int i = 0; i < event.getFriendGetFriendResponse().getData().size(); i++) {
                        String key = event.getFriendGetFriendResponse().getData().get(i).getKey();
                        if (key.equalsIgnoreCase("IS_FGF_ENABLED")) {
                            LogUtil.logWithTag("MainActivity", "IS_FGF_ENABLE = " + event.getFriendGetFriendResponse().getData().get(i).getValue());
                            if (event.getFriendGetFriendResponse().getData().get(i).getValue().equalsIgnoreCase("true")) {
                                AppState.cartSynced = true;
                            } else {
                                AppState.cartSynced = false;
                            }
                        }
                    }
                } catch (NullPointerException e) {
                    LogUtil.logError("MainActivity", "friend get friend template is null");
                }
            }

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the latest intent is kept while checking: if two links arrive before the response,
        // pendingIntent holds only the second, and only that one is routed.
        if (MyApplication.forceUpdateChecking) {
            // handled once the force update response has arrived
            showLoading();
            deepLinkPending = true;
            pendingIntent = intent;
        } else {
            handleIntent(intent, 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // dataLoaded is true only between onResume and onPause.
        AppState.dataLoaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppState.dataLoaded = true;

        resumeCount++;
        if (AppState.analyticsEnabled) {
            LogUtil.log("isChangedLanguage1:" + AppState.analyticsEnabled);
        }
    }

    @Override
    public void showNotifyMeSnackBar(final int containerId) {
        hideLoading();
        View.OnClickListener action = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotifyMeListFragment frag = new NotifyMeListFragment();
                frag.containId = containerId;
                placeFragmentWithBackStack(frag, frag.containId);
            }
        };
        int bottomMargin = getBottomMarginForSnackBar();
        showSnackBar(getString(R.string.snackbar_notify_me_title), getString(R.string.snackbar_notify_me_view), R.mipmap.icon_notify_white, action, bottomMargin);
    }

    /**
     * startIndex is the postDelayed delay in milliseconds for https links and is passed on to
     * routeDeepLink for custom-scheme links; every caller here passes 0.
     */
    public void handleDeepLink(final Uri deepLinkUri, final int startIndex) {
        String scheme = deepLinkUri.getScheme();
        if (scheme.equalsIgnoreCase("https")) {
            // Handler() binds to the calling thread's looper; callers here run on the main thread
            // from layout listeners.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                HandlePageChangeEvent event = new HandlePageChangeEvent();
                event.setContainerId(getContainerID());
                event.setContentType(deepLinkUri.toString());
                event.isFromDeepLink = true;
                // Records whether a fragment was present before routing; with no current fragment
                // the page change is dropped.
                FirebaseCrashlytics.getInstance().setCustomKey("HandlePageChangeEvent_isCurrentFragmentNull", (getCurrentFragment() == null));
                if (getCurrentFragment() != null) {
                    getCurrentFragment().handlePatternPageChange(event, getContainerID(), "", "");
                }
            }, startIndex);
        } else if (scheme.equalsIgnoreCase("watsonsvn")) {
            String scheme2 = deepLinkUri.getPath();
            // pageTitle is the last path segment; for a path "/offers/summer" it is "summer", and
            // for a path with no slash it is the whole path.
            String pageTitle = scheme2.substring(scheme2.lastIndexOf("/") + 1);
            if (deepLinkUri.getHost().equalsIgnoreCase("linepaySuccess")) {
                // The transaction id comes with the link itself, which also arrives by onNewIntent
                // while the app runs (getIntent() still holds the launch intent then).
                String linepayTransactionId = deepLinkUri.getQueryParameter("transactionId");
                LogUtil.logDebug("MainActivity", "transactionId:" + linepayTransactionId);
                showLoading();
                // The outcome arrives as VerifyPaymentEvent, whose handler hides the loading view
                // and shows the thank-you or fail page.
                WebServiceModel.getInstance(this).requestVerifyPayment(linepayTransactionId);
            } else {
                // Other custom-scheme hosts route with the host as the page type, pageTitle as the
                // value and an empty message.
                DeepLinkPushHelper.routeDeepLink("", deepLinkUri.getHost(), pageTitle, getContainerID(), this, startIndex);
            }
        }
    }

    public void loadStartupData() {
        // Does nothing while queueItFlag is set; the wish list and notify-me list load only for
        // logged-in users with remember-me on.
        if (!MyApplication.queueItFlag) {
            WebServiceModel.getInstance(this).requestFriendGetFriendTemplate();

            if (AppPreferences.isLoggedIn() && AppPreferences.isRememberMe()) {
                loadWishList();
                callNotifyMeList();
            }
        }
    }

    /*
     * handle deferred deep link, app link, push notification and insider callback
     * */
    private void handleIntent(final Intent intent, final int startIndex) {

        // Waits for the next layout of rl_root, once, so the current fragment exists before any
        // routing.
        rl_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rl_root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The Hawk key is written before the clipboard is read, so the clipboard check
                // runs only on the first pass; that pass skips the intent branches below, so the
                // intent itself is not routed then.
                if(Hawk.get("FIRST_TIME_DEFERRED_DEEP_LINK", null) == null){
                    Hawk.put("FIRST_TIME_DEFERRED_DEEP_LINK", "FALSE");
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClip() != null) {
                        ClipData primaryClip = clipboard.getPrimaryClip();
                        // Only the first clip item is read.
                        ClipData.Item item = primaryClip.getItemAt(0);
                        String deferredDeepLink = "";
                        // The clip text is recorded as a Crashlytics key even when it turns out
                        // not to be a link.
                        FirebaseCrashlytics.getInstance().setCustomKey("handleDeepLinkPush_url", !TextUtils.isEmpty(item.getText()) ? item.getText().toString() : deferredDeepLink);
                        deferredDeepLink = !TextUtils.isEmpty(item.getText()) ? item.getText().toString() : deferredDeepLink;
                        // A clip counts as a deferred link only if it contains the app's custom
                        // scheme name; otherwise debugMode is cleared and the current fragment's
                        // onResume runs again.
                        if(deferredDeepLink.isEmpty() || !deferredDeepLink.contains("watsonsvn")){
                            AppState.debugMode = false;
                            if(currentFragment != null)
                                currentFragment.onResume();
                        }else{
                            handleDeepLink(Uri.parse(deferredDeepLink), startIndex);
                        }
                    }
                } else {
                    LogUtil.logDebug("MainActivity", "handleDeepLinkPush else");

                        /*
                         * for app link
                         * */
                    String pageType = "PLPC";
                    // https view links read the lowercase "sskey" query parameter while other
                    // schemes read "SSKEY"; getQueryParameter is case-sensitive. With a key
                    // present, the advertising id is fetched on TaskExecutor and the server time
                    // is requested before routing.
                    if (intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase(Intent.ACTION_VIEW) && intent.getScheme() != null && intent.getData() != null && "https".equalsIgnoreCase(intent.getData().getScheme())) {
                        Uri url = Uri.parse(intent.getData().toString());
                        String ssKey = url.getQueryParameter("sskey");
                        if (!TextUtils.isEmpty(intent.getData().toString()) && !TextUtils.isEmpty(ssKey)) {
                            TaskExecutor.getInstance().submit(() -> OptimiseTracking.fetchAdvertisingId(getApplication()));
                            WebServiceModel.getInstance(getApplication()).getServerTime(null, ssKey);
                        }
                        handleDeepLink(intent.getData(), startIndex);

                    }else if(intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase(Intent.ACTION_VIEW) && intent.getScheme() != null && intent.getData() != null) {
                        Uri url = Uri.parse(intent.getData().toString());
                        String ssKey = url.getQueryParameter("SSKEY");
                        if (!TextUtils.isEmpty(intent.getData().toString()) && !TextUtils.isEmpty(ssKey)) {
                            TaskExecutor.getInstance().submit(() -> OptimiseTracking.fetchAdvertisingId(getApplication()));
                            WebServiceModel.getInstance(getApplication()).getServerTime(null, ssKey);
                        }
                        handleDeepLink(intent.getData(), startIndex);
                    }else if (intent != null && intent.getData() != null && intent.hasExtra("contentType")) {
                        //handle push notification
                        String pendingOrderId = "";
                        String browseUrl = "";

                        String messageBody = "";

                        // Here pendingOrderId holds the push content type and browseUrl its value.
                        pendingOrderId = intent.getStringExtra("contentType");
                        browseUrl = intent.getStringExtra("value");
                        messageBody = intent.getStringExtra("message");
                        LogUtil.logDebug("MainActivity", "message::312::contentType:" + pendingOrderId + ", value:" + browseUrl);
                        // An empty contentType routes nothing, and the InsiderAnalyticsHelper
                        // callback is not checked either.
                        if (!TextUtils.isEmpty(pendingOrderId)) {

                            if (TextUtils.isEmpty(browseUrl)) {
                                browseUrl = "";
                            }

                            /*
                             * the link sent to the app does not include the page type, so it is taken from the link when the user opened an app link
                             * */

                            try {

                                // This reads the handled intent's own link, also when it arrives
                                // by onNewIntent. Any exception here is logged and the push
                                // extras are routed unchanged.
                                String appLink = intent.getData().toString();
                                // Links without the website link keep the push extras unchanged;
                                // matching links are reclassified by path.
                                if (appLink.contains(getResources().getString(R.string.general_website_link))) {
                                    LogUtil.logDebug("MainActivity", "App Link  =  " + appLink);

                                    if (appLink.contains(getResources().getString(R.string.general_website_link)) && appLink.contains("/p/")) {
                                        // For ".../p/12345?ref=x" the last segment is
                                        // "12345?ref=x" and the query is cut, giving "12345".
                                        pendingOrderId = "PDP";     // pdp page
                                        String[] splitValue = appLink.split("/");
                                        String value = splitValue[splitValue.length - 1];
                                        browseUrl = value.split("\\?")[0];

                                    } else if (appLink.contains(getResources().getString(R.string.general_website_link)) && appLink.contains("/c/")) {
                                        // For ".../c/makeup" browseUrl is "makeup"; unlike the
                                        // product case, any query string stays in the value.
                                        pendingOrderId = pageType;      // PLP category page
                                        String[] splitValue = appLink.split("/");
                                        String value = splitValue[splitValue.length - 1];
                                        browseUrl = value;

                                    } else if (appLink.contains(getResources().getString(R.string.general_website_link)) && appLink.contains("/lc/")) {
                                        pendingOrderId = pageType;
                                        String[] splitValue = appLink.split("/");
                                        String value = splitValue[splitValue.length - 1];
                                        browseUrl = value;

                                    } else if ((appLink.contains(getResources().getString(R.string.general_website_link)) && appLink.contains("/all-brands/b")) ||
                                            (appLink.contains("/b/") && !appLink.contains("/b/brandList"))) {
                                        pendingOrderId = "BRD";      // PLP brand page
                                        String[] splitValue = appLink.split("/");
                                        for (int i = 0; i < splitValue.length; i++) {
                                            if (splitValue[i].equalsIgnoreCase("b") && i + 1 <= splitValue.length) {
                                                browseUrl = splitValue[i + 1];
                                                break;
                                            }
                                        }

                                        LogUtil.logDebug("MainActivity", "value:" + browseUrl);

                                    } else {
                                        // A website link that matches no pattern clears both
                                        // values, so routeDeepLink receives empty strings.
                                        pendingOrderId = "";
                                        browseUrl = "";
                                    }

                                }
                            } catch (Exception e) {
                                LogUtil.logDebug("MainActivity", "App Link error  =  " + e.getMessage());
                            }

                            DeepLinkPushHelper.routeDeepLink(messageBody, pendingOrderId, browseUrl, getContainerID(), MainActivity.this, startIndex);
                        }
                    } else {
                        // With no link or push extras, the pending InsiderAnalyticsHelper callback
                        // decides the route.
                        handleInsiderCallback(startIndex);
                    }
                }

            }
        });

    }

    private void handleInsiderCallback(int startIndex) {
        // handle insider callback
        if (InsiderAnalyticsHelper.callBackModel != null) {

            JSONObject jsonObject = InsiderAnalyticsHelper.callBackModel.getJsonObject();

            // Only NOTIFICATION_OPEN routes; the other types are only logged.
            switch (InsiderAnalyticsHelper.callBackModel.getInsiderCallbackType()) {
                case NOTIFICATION_OPEN:

                    // optJSONObject gives null for a missing "data" entry, and optString gives ""
                    // for missing fields, so absent keys fall through to the break.
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        String actionType = data.optString("actionType", "");
                        String browseUrl = data.optString("action", "");
                        String message = data.optString("MSG", "");
                        LogUtil.logDebug("MainActivity", "[actionType]: " + actionType);

                        if (!TextUtils.isEmpty(actionType)) {
                            DeepLinkPushHelper.routeDeepLink(message, actionType, browseUrl, getContainerID(), MainActivity.this, startIndex);
                            // This early return skips clearing callBackModel and re-running the
                            // fragment's onResume.
                            return;
                        }
                    }

                    break;
                case INAPP_BUTTON_CLICK:
                    LogUtil.logDebug("MainActivity", "[INAPP_BUTTON_CLICK]: " + jsonObject);
                    break;
                case TEMP_STORE_PURCHASE:
                    LogUtil.logDebug("MainActivity", "[TEMP_STORE_PURCHASE]: " + jsonObject);
                    break;
                case TEMP_STORE_ADDED_TO_CART:
                    LogUtil.logDebug("MainActivity", "[TEMP_STORE_ADDED_TO_CART]: " + jsonObject);
                    break;
                case TEMP_STORE_CUSTOM_ACTION:
                    LogUtil.logDebug("MainActivity", "[TEMP_STORE_CUSTOM_ACTION]: " + jsonObject);
                    break;
                default:
                    break;
            }
            // Cleared so a later handleIntent does not handle the same callback twice.
            InsiderAnalyticsHelper.callBackModel = null;
        }



        // Re-runs the current fragment's onResume whenever this method does not return early,
        // including when there is no callback.
        if (currentFragment != null) {
            currentFragment.onResume();
        }
    }

}
