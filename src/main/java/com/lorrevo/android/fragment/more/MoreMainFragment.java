/*
 * Builds the More tab screen: a menu of rows that open other fragments or outside links, a
 * push-offer switch, a biometric login switch, an inbox badge and a cart badge. onCreateView
 * inflates the layout into a FrameLayout wrapper, so a language change can empty and refill it
 * without recreating the fragment. onResume wires the toolbar and row listeners, then starts up to
 * ten content requests through WebServiceModel unless per-language markers in AppState show the
 * content is already cached. Responses arrive as EventBus events; each content handler stores its
 * data in static AppState fields, sets its marker and counts pendingRequests down until the loader
 * hides. Menu rows later read some of that stored content, such as the blog and catalog URLs.
 */
package com.lorrevo.android.fragment.more;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.lorrevo.android.BuildInfo;
import com.lorrevo.android.base.BaseContainerMoreFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.fragment.home.inbox.InboxListFragment;
import com.lorrevo.android.fragment.storeLocator.StoreLocatorFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.ContactUsEvent;
import com.lorrevo.android.rest.internal.event.FAQEvent;
import com.lorrevo.android.rest.internal.event.InboxCountResponseEvent;
import com.lorrevo.android.rest.internal.event.StaticContentEvent;
import com.lorrevo.android.rest.updateEvent.LanguageUpdateEvent;
import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.BiometricUtil;
import com.lorrevo.android.utils.DateTimeUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.StoreFilter;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most state lives in AppState statics shared with other screens, so content stored here survives
 * this fragment and is reused on the next resume.
 */
public class MoreMainFragment extends BaseContainerMoreFragment
        {

    /**
     * Reset on each qualifying onResume, so at most one static-content error dialog appears per
     * resume however many requests fail.
     */
    boolean errorShown = false;
    /**
     * Counts content requests still awaiting a response: incremented just before each request and
     * decremented by onRequestFinished when a response event arrives, success or not.
     */
    int pendingRequests = 0;
    /**
     * Created lazily on the first check of the biometric switch and kept for the fragment's
     * lifetime.
     */
    BiometricUtil biometricUtil;


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;

    @BindView(R.id.tv_d_iamond_count)
    TextView tvBasketCount;

    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.tvMoreSelverel)
    GeneralTitleView tvMoreSelverel;

    @BindView(R.id.ll_touchId)
    LinearLayout ll_touchId;

    @BindView(R.id.swTouchID)
    SwitchCompat swTouchID;

    /**
     * Last unread inbox count received, kept so setupToolbar can redraw the badge without a new
     * request.
     */
    int inboxUnreadCount = 0;

    @BindView(R.id.sc_special_offer)
    SwitchCompat sc_special_offer;

    @BindView(R.id.tv_more_version)
    GeneralTitleView tv_more_version;
    @BindView(R.id.tv_more_language)
    GeneralTitleView tv_more_language;
    @BindView(R.id.tv_more_bmi)
    GeneralTitleView tv_more_bmi;
    @BindView(R.id.tv_more_blog)
    GeneralTitleView tv_more_blog;
    @BindView(R.id.tv_more_latest_catalog)
    GeneralTitleView tv_more_latest_catalog;
    @BindView(R.id.tv_store_locator)
    GeneralTitleView tv_store_locator;
    @BindView(R.id.tv_more_faq)
    GeneralTitleView tv_more_faq;
    @BindView(R.id.tv_more_share_video)
    GeneralTitleView tv_more_share_video;
    @BindView(R.id.tv_more_confrim_shop)
    GeneralTitleView tv_more_confrim_shop;
    @BindView(R.id.tv_more_follow_us)
    GeneralTitleView tv_more_follow_us;
    @BindView(R.id.tv_more_path_campaign)
    GeneralTitleView tv_more_path_campaign;
    @BindView(R.id.tv_more_rate_in_app_store)
    GeneralTitleView tv_more_rate_in_app_store;
    @BindView(R.id.tvInbox)
    TextView tvInbox;

    @BindView(R.id.tvNotification)
    TextView tvNotification;

    @BindView(R.id.tvNotifiAndAnnounce)
    TextView tvNotifiAndAnnounce;


    /**
     * Runs when the user flips the push-offer switch; the binding is attached only after the
     * switch shows the stored value, so restoring it does not land here.
     */
    @OnCheckedChanged(R.id.sc_special_offer)
    public void checkedChanged() {
        if (sc_special_offer.isChecked()) {
            // The choice is saved under GCM_RECEIVE before any network step, so it sticks even if
            // the token fetch fails.
            Hawk.put("GCM_RECEIVE", true);
        } else {
            Hawk.put("GCM_RECEIVE", false);
        }
        showLoading();
        // The push token is fetched asynchronously; registration is sent only from the completion
        // listener, and only when the task succeeded with a non-null result, otherwise nothing is
        // sent.
        FirebaseInstanceId.getInstance()
                .getInstanceId()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful() && task.getResult() != null) {
                        String token = task.getResult().getToken();
                        WebServiceModel.getInstance(getActivity()).requestRegisterPush(token, false);
                    }
                });
    }

    /**
     * Starts all content loads at once: nine helper requests plus FAQ raise pendingRequests by
     * ten; from 0 it reaches 10, and the loader hides when the tenth response (eight
     * static-content, one contact-us, one FAQ event) brings it back to 0.
     */
    private void loadAllContent() {
        requestBlog();
        requestCatalog();
        requestFollowUs();
        requestAboutUs();
        requestLorrevoOnline();
        requestLorrevoMember();
        requestCustomerServices();
        requestContactUs();
        requestLegal();
        // FAQ has no helper method, so its counter increment is done inline to match the decrement
        // in onFAQEvent.
        pendingRequests++;
        WebServiceModel.getInstance(getActivity()).getFAQ();
    }

    /**
     * Wrapper returned as the fragment's view; its children are replaced on language change.
     */
    FrameLayout containerLayout;

    /**
     * inflate with attachToRoot true returns the root passed in, so this ends up referring to
     * containerLayout, not the inflated layout's own root.
     */
    View rootView;

    /**
     * Replaces the whole view tree so strings in the new language are loaded from resources.
     */
    private void reinflateLayout() {
        containerLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // As in onCreateView, the stored push choice is applied before binding so checkedChanged
        // does not fire for it.
        rootView = inflater.inflate(R.layout.fragment_more_main_layout, containerLayout, true);
        ((SwitchCompat) rootView.findViewById(R.id.sc_special_offer)).setChecked(Hawk.get("GCM_RECEIVE", true));
        // ButterKnife.bind reattaches the annotated fields and handlers to the new views;
        // listeners set in code by setupToolbar and setOnClick reach the new views only when those
        // run again, as onResume does.
        ButterKnife.bind(this, rootView);
    }

    /**
     * The row shows only when AppState.isSelverelEnabled is set; its subtitle follows
     * isSelverelNewFlagEnabled.
     */
    private void updateSelverelBanner() {
        if (AppState.isSelverelEnabled) {
            tvMoreSelverel.setVisibility(View.VISIBLE);
            tvMoreSelverel.showSubTitle(AppState.isSelverelNewFlagEnabled);
        } else {
            tvMoreSelverel.setVisibility(View.GONE);
        }
    }

    /**
     * Each static-content helper follows the same pattern: show the loader, count the request,
     * then request by a key that onStaticContentEvent's switch matches to decide where the data
     * goes.
     */
    public void requestAboutUs() {
        showLoading();
        pendingRequests++;
        WebServiceModel.getInstance(getActivity()).getStaticContent("aboutUs", getTabCurrentPage());
    }

    public void requestBlog() {
        showLoading();
        pendingRequests++;
        WebServiceModel.getInstance(getActivity()).getStaticContent("blog", getTabCurrentPage());
    }

    public void requestCatalog() {
        showLoading();
        pendingRequests++;
        WebServiceModel.getInstance(getActivity()).getStaticContent("catalog", getTabCurrentPage());

    }

    /**
     * Contact-us uses its own endpoint and is answered by onContactUsEvent instead of
     * onStaticContentEvent.
     */
    public void requestContactUs() {
        showLoading();
        pendingRequests++;
        WebServiceModel.getInstance(getActivity()).getContactUs();
    }

    public void requestCustomerServices() {
        showLoading();
        pendingRequests++;
        WebServiceModel.getInstance(getActivity()).getStaticContent("customerServices", getTabCurrentPage());
    }

    public void requestLorrevoOnline() {
        showLoading();
        pendingRequests++;
        WebServiceModel.getInstance(getActivity()).getStaticContent("lorrevoOnline", getTabCurrentPage());
    }

    public void requestFollowUs() {
        showLoading();
        pendingRequests++;
        WebServiceModel.getInstance(getActivity()).getStaticContent("followUs", getTabCurrentPage());
    }

    public void requestLegal() {
        showLoading();
        pendingRequests++;
        WebServiceModel.getInstance(getActivity()).getStaticContent("legal", getTabCurrentPage());

    }

    public void requestLorrevoMember() {
        showLoading();
        pendingRequests++;
        WebServiceModel.getInstance(getActivity()).getStaticContent("lorrevoMember", getTabCurrentPage());

    }

    /**
     * Opens the inbox list in this tab's container with a back stack entry, so back returns here.
     */
    @OnClick({R.id.llInbox})
    public void llInboxClick() {
        InboxListFragment fragment = new InboxListFragment();
        fragment.containerId = getContainerID();
        placeFragmentWithBackStack(fragment, getContainerID());
    }

    /**
     * Called from onResume each time, so every listener and badge set here is rebuilt on each
     * visit.
     */
    public void setupToolbar() {

        showFooter();

        ivLogo.setVisibility(View.GONE);

        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.more_title));

        rl_basket.setVisibility(View.VISIBLE);
        rl_basket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The autoRefreshEnabled flag picks between the one-page bag screen and the
                // classic bag screen; both open in this tab's container.
                if (AppState.autoRefreshEnabled){
                    //CartOnePage
                    MyBagOnePageMainFragment fragment = new MyBagOnePageMainFragment();
             fragment.containerId = getContainerID();
             placeFragmentWithBackStack(fragment, getContainerID());
                }else {
                    MyBagMainFragment fragment = new MyBagMainFragment();
                    fragment.containerId = getContainerID();
                    placeFragmentWithBackStack(fragment, getContainerID());
                }

            }
        });

        setBasketCount(AppState.cartBadgeCount, tvBasketCount);

        updateSelverelBanner();

        // A count of 0 or below hides the badge and resets its text to 0.
        if (inboxUnreadCount > 0) {
            tvInbox.setText(String.valueOf(inboxUnreadCount));
            tvInbox.setVisibility(View.VISIBLE);
        } else {
            tvInbox.setText("0");
            tvInbox.setVisibility(View.GONE);
        }

        Date buildDate = BuildInfo.buildDate;
        LogUtil.logDebug("MoreMainFragment", "buildDate:" + buildDate);
        DateTimeUtils.formatDateDirect(buildDate, "dd/MM/yyyy HH:mm:ss");
        tv_more_version.setSubTitle("1.8.0");

        // The biometric row is visible only when logged in, though the fingerprint checks below
        // still run and set its enabled state when it is hidden.
        ll_touchId.setVisibility(AppPreferences.isLoggedIn() ? View.VISIBLE : View.GONE);


        String uid = AppPreferences.getMemberProfile().getUid();
        LogUtil.logDebug("MoreMainFragment", "getUid:" + uid);
        if (BiometricUtil.canUseFingerprint(getActivity())) {
            // A logged-in user with no uid cannot have biometric login stored, so a try-again
            // popup is shown and the switch gets no new listener in this pass.
            if (TextUtils.isEmpty(uid) && AppPreferences.isLoggedIn()) {
                //show pop --> try again
                showPopupGeneralDialog("", getString(R.string.registration_alertMessage_failed), getString(R.string.btn_try_again));
            } else {

                ll_touchId.setEnabled(true);
                ll_touchId.setAlpha(1f);
                swTouchID.setEnabled(true);

                boolean userEnabled = AppPreferences.isUserEnabled(uid);

                // Detaching the listener first lets the stored state be shown without starting
                // authentication or clearing the stored flag.
                swTouchID.setOnCheckedChangeListener(null);

                swTouchID.setChecked(userEnabled);

                swTouchID.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // The uid is read at click time, so a login change after setupToolbar ran is
                    // honoured.
                    String curUid = AppPreferences.getMemberProfile().getUid();
                    if (isChecked) {
                        // The callback object is built on the first check and reused on later
                        // checks, even after setupToolbar runs again. onSuccess and onError read
                        // the uid at the moment they run.
                        if (biometricUtil == null) {
                            biometricUtil = new BiometricUtil(MoreMainFragment.this) {
                                @Override
                                public void onSuccess() {
                                    // Success stores the enabled flag for the current uid, then
                                    // registers this device with the server using the device's
                                    // Android ID, the uid and the member token.
                                    String uid = AppPreferences.getMemberProfile().getUid();
                                    boolean userEnabled = true;
                                    AppPreferences.setUserEnabled(uid, userEnabled);
                                    String androidId = AndroidUtils.getAndroidId(getBaseActivity());
                                    LogUtil.logDebug("MoreMainFragment", "androidId:" + androidId);

                                    String token = AppPreferences.getMemberProfile().getToken();
                                    showLoading();
                                    WebServiceModel.getInstance(getActivity()).registerTouchId(androidId, uid, token);

                                }

                                // A failed attempt changes nothing here: the switch stays checked
                                // and no flag is stored.
                                @Override
                                public void onFailed() {
                                }

                                @Override
                                public void onError(int errorCode, String message) {
                                    // On error the popup explains why; only pressing its button
                                    // clears the flag and token and unchecks the switch.
                                    String btnSecondaryMessage = getString(R.string.button_ok_upper);
                                    showPopupGeneralDialog("", message, btnSecondaryMessage, (View.OnClickListener)
                                            (v) -> {
                                                boolean userEnabled = false;
                                                AppPreferences.setUserEnabled(AppPreferences.getMemberProfile().getUid(), userEnabled);
                                                AppPreferences.setTouchIdToken("");
                                                // Unchecking re-enters the switch listener with
                                                // false, which clears the flag and token again;
                                                // harmless because both writes store the same
                                                // values.
                                                swTouchID.setChecked(false);
                                            });
                                }

                                @Override
                                public void onCancel() {
                                    // Cancelling unchecks the switch, which runs the listener's
                                    // false branch and clears the stored flag and token.
                                    swTouchID.setChecked(false);
                                }

                            };
                        }
                        biometricUtil.authenticate2();
                    } else {
                        // Turning the switch off needs no authentication: the flag for the current
                        // uid is cleared and the stored biometric token is blanked.
                        boolean curUserEnabled = false;
                        AppPreferences.setUserEnabled(curUid, curUserEnabled);
                        AppPreferences.setTouchIdToken("");
                    }
                    LogUtil.logDebug("MoreMainFragment", "getLoginUser:" + new Gson().toJson(AppPreferences.getLoginUsers()));
                });

            }

        } else {
            // Devices without usable fingerprint hardware get a dimmed, disabled row at 40%
            // opacity with the switch forced off.
            ll_touchId.setEnabled(false);
            ll_touchId.setAlpha(0.4f);
            swTouchID.setChecked(false);
            swTouchID.setEnabled(false);

        }

    }

    /**
     * Only the step to exactly zero hides the loader, so each increment must be matched by one
     * call here; responses arriving after the count hits zero push it negative.
     */
    public void onRequestFinished() {
        pendingRequests--;
        if (pendingRequests == 0) {
            hideLoading();
        }
    }

    // Logs the store locator analytics event
    public void navigateToStoreLocator() {
        Bundle bundle = new Bundle();
        // An empty label is sent because this event carries no extra detail.
        bundle.putString(AnalyticsTracker.eventLabelKey, "");
        AnalyticsTracker.trackActivityEvent(getActivity(), AnalyticsTracker.storeLocatorEvent, bundle);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onContactUsEvent(ContactUsEvent event) {
        // Counted down before the success check, so a failed contact-us request still lets the
        // loader hide.
        onRequestFinished();
        if (event.getSuccess()) {
            // Only a non-empty list marks contact-us as cached for the current language; an empty
            // or failed response leaves the marker unchanged, so the next qualifying resume
            // reloads everything.
            if (event.getContactUsResponse().getData() != null && event.getContactUsResponse().getData().size() != 0) {
                AppState.analyticsCoupon = AppState.languageCode;
                AppState.contactUsItems = event.getContactUsResponse().getData();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The wrapper is created here and kept, so reinflateLayout can swap its content while the
        // fragment keeps the same root view.
        containerLayout = new FrameLayout(getBaseActivity());
        rootView = inflater.inflate(R.layout.fragment_more_main_layout, containerLayout, true);
        // set before binding, so showing the stored choice sends no registration
        ((SwitchCompat) rootView.findViewById(R.id.sc_special_offer)).setChecked(Hawk.get("GCM_RECEIVE", true));
        ButterKnife.bind(this, rootView);

        LogUtil.logDebug("MoreMainFragment", "MoreMainFragment onCreateView");
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onFAQEvent(FAQEvent event) {
        onRequestFinished();
        if (event.getSuccess()) {
            // Request For FAQ
            if (event.getFAQResponse() != null && event.getFAQResponse().getData() != null && !event.getFAQResponse().getData().isEmpty()) {

                // This marker records the language of the stored FAQ but is not read by the cache
                // check in onResume.
                AppState.analyticsCategory = AppState.languageCode;
                AppState.faqResponse = event.getFAQResponse();
            }
        }
    }

    /**
     * Delivered on the main thread because reinflateLayout touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageUpdated(LanguageUpdateEvent event) {
        LogUtil.logDebug("language", "onLanguageUpdated in MoreMainFragment");
        reinflateLayout();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(InboxCountResponseEvent event) {
        if (event.getSuccess()) {
            int read = 0;
            int unread = 0;
            // If several entries share a status, the last one wins; statuses other than read or
            // unread are ignored. For data of read 3 and unread 5, unread becomes 5 and the badge
            // shows 5.
            for (int index = 0; index < event.getInboxResponse().getData().size(); index++) {
                if (event.getInboxResponse().getData().get(index).getStatus().equalsIgnoreCase("read")) {
                    read = event.getInboxResponse().getData().get(index).getCount();
                } else if (event.getInboxResponse().getData().get(index).getStatus().equalsIgnoreCase("unread")) {
                    unread = event.getInboxResponse().getData().get(index).getCount();
                }
            }

            LogUtil.logDebug("MoreMainFragment", "unreadunread :" + unread + ", read:" + read);

            // The read count is only logged; only the unread count is kept and shown. This
            // response is not part of pendingRequests.
            inboxUnreadCount = unread;
            if (inboxUnreadCount > 0) {
                tvInbox.setText(String.valueOf(inboxUnreadCount));
                tvInbox.setVisibility(View.VISIBLE);
            } else {
                tvInbox.setText("0");
                tvInbox.setVisibility(View.GONE);
            }

        }
    }

    @OnClick(R.id.tvMoreSelverel)
    public void onSelverelClick() {
        getBaseActivity().navigateToSelverelPage(getBaseActivity(), getContainerID());
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logDebug("MoreMainFragment", "MoreMainFragment onResume");
        // Everything below runs only when AppState.analyticsEnabled is set or getTabCurrentPage()
        // returns 4; otherwise resuming does no refresh.
        if (AppState.analyticsEnabled || getTabCurrentPage() == 4) {

            AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.settingsContentType, AnalyticsTracker.morePageName);
            LogUtil.logError("MoreMainFragment", "resume");
            // The stored language defaults to vi; vi selects the second language label for the
            // subtitle, any other code selects the first.
            String languageCode = Hawk.get("PREVIOUS_LANGUAGE", "vi");
            tv_more_language.setSubTitle(getString(languageCode.equals("vi") ? R.string.more_language_page_item_2 : R.string.more_language_page_item_1));
            // Cleared before requests start so a failure in this round can show one dialog.
            errorShown = false;

            // Toolbar and row listeners are set before any request, so the screen works from
            // cached AppState while loading.
            setupToolbar();
            setOnClick();

            // Content is loaded from cache only when every marker below equals the current
            // language code. Each marker is set when its response arrives: blog sets
            // analyticsAction, catalog sets analyticsBrand, followUs sets analyticsCategoryId,
            // aboutUs sets analyticsProductId, lorrevoOnline sets analyticsSku, lorrevoMember sets
            // analyticsPrice, customerServices sets analyticsQuantity and contactUs sets
            // analyticsCoupon. debugMode stands in for the blog marker only. The legal and FAQ
            // markers are not part of this check.
            if (((AppState.debugMode || AppState.analyticsAction.equals(AppState.languageCode)) &&
                    (AppState.analyticsBrand.equals(AppState.languageCode)) && (
                    AppState.analyticsCategoryId.equals(AppState.languageCode) && AppState.analyticsProductId.equals(AppState.languageCode)) && AppState.analyticsSku.equals(AppState.languageCode) &&
                    (AppState.analyticsPrice.equals(AppState.languageCode)) && (AppState.analyticsQuantity.equals(AppState.languageCode) && AppState.analyticsCoupon.equals(AppState.languageCode)))) {
                //load from cache
            } else {
                loadAllContent();
            }
            // The inbox count is refreshed on every qualifying resume, cached content or not.
            requestInboxCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStaticContentEvent(StaticContentEvent event) {
        onRequestFinished();
        if (event.getSuccess()) {
            // Responses with no type or an empty data list store nothing and set no marker, but
            // have already been counted down above.
            if (event.getType() != null && event.getStaticContentResponse().getData() != null && event.getStaticContentResponse().getData().size() != 0) {

                // Each case stores its data and stamps its marker with the current language code;
                // a type not listed here is ignored.
                switch (event.getType()) {
                    case "aboutUs":
                        AppState.analyticsProductId = AppState.languageCode;
                        AppState.termsContents = event.getStaticContentResponse().getData();
                        break;

                    case "blog":
                        AppState.analyticsAction = AppState.languageCode;
                        // Blog and catalog keep only the first item's content; the menu passes it
                        // as the URL of the web view page.
                        AppState.lastSearchQuery = event.getStaticContentResponse().getData().get(0).getContent();
                        break;

                    case "catalog":
                        AppState.analyticsBrand = AppState.languageCode;
                        AppState.lastFilterQuery = event.getStaticContentResponse().getData().get(0).getContent();
                        break;

                    case "customerServices":
                        AppState.analyticsQuantity = AppState.languageCode;
                        AppState.returnsContents = event.getStaticContentResponse().getData();
                        break;

                    case "followUs":
                        AppState.analyticsCategoryId = AppState.languageCode;
                        AppState.faqContents = event.getStaticContentResponse().getData();
                        break;

                    case "legal":
                        // Legal sets a marker that the onResume cache check does not read.
                        AppState.currentLanguageTag = AppState.languageCode;
                        AppState.aboutContents = event.getStaticContentResponse().getData();
                        break;

                    case "lorrevoOnline":
                        AppState.analyticsSku = AppState.languageCode;
                        AppState.lorrevoOnlineContents = event.getStaticContentResponse().getData();
                        break;

                    case "lorrevoMember":
                        AppState.analyticsPrice = AppState.languageCode;
                        AppState.deliveryContents = event.getStaticContentResponse().getData();
                        break;
                }
            }
        } else {
            // After the first failed static-content response since the last resume, further
            // failures show nothing.
            if (!errorShown) {
                // Error code 9000 shows the screen's own localized message; any other code shows
                // the message carried by the event.
                if (event.getErrorCode().equalsIgnoreCase("9000")) {
                    showErrorDialog(event.getErrorType(), event.getErrorCode(), "", getString(R.string.more_error_message), getString(R.string.btn_dismiss));
                } else {
                    showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
                }
                errorShown = true;
            }
        }
    }

    /**
     * Sends the member uid when logged in with a profile and uid, otherwise an empty string; this
     * request does not touch pendingRequests or the loader.
     */
    public void requestInboxCount() {
        if (AppPreferences.isLoggedIn()) {
            if (AppPreferences.getMemberProfile() != null && AppPreferences.getMemberProfile().getUid() != null) {
                WebServiceModel.getInstance(getActivity()).getInboxCount(AppPreferences.getMemberProfile().getUid());
            } else {
                WebServiceModel.getInstance(getActivity()).getInboxCount("");
            }
        } else {
            WebServiceModel.getInstance(getActivity()).getInboxCount("");
        }
    }

    /**
     * One shared listener for every menu row, dispatched by view id; ids not listed fall through
     * to default and do nothing.
     */
    public View.OnClickListener onMenuClickListener = view -> {
        switch (view.getId()) {
            case R.id.tv_more_language:

                // The language screen is placed without its containerId set, unlike the other
                // rows.
                placeFragmentWithBackStack(new MoreLanguageFragment(), getContainerID());
                break;
            case R.id.tv_more_bmi:
                MoreBMInBMRFragment fragment2 = new MoreBMInBMRFragment();
                fragment2.containerId = getContainerID();
                placeFragmentWithBackStack(fragment2, getContainerID());
                break;
            case R.id.tv_more_blog:
                WebViewFragment fragment4 = new WebViewFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putString("title", getString(R.string.more_blog_title));
                // The URL is whatever the blog response last stored; before any blog response it
                // is the value AppState already held.
                bundle4.putString("url", AppState.lastSearchQuery);
                bundle4.putInt("container_id", getContainerID());
                fragment4.setArguments(bundle4);
                placeFragmentWithBackStack(fragment4, getContainerID());
                break;
            case R.id.tv_more_latest_catalog:
                WebViewFragment fragment5 = new WebViewFragment();
                Bundle bundle5 = new Bundle();
                bundle5.putInt("container_id", getContainerID());
                bundle5.putString("title", getString(R.string.more_main_label_latestcatelog));
                bundle5.putString("url", AppState.lastFilterQuery);
                fragment5.setArguments(bundle5);
                placeFragmentWithBackStack(fragment5, getContainerID());
                break;
            case R.id.tv_store_locator:
                navigateToStoreLocator();
                // The shared store lists are emptied and replaced before opening the locator so it
                // starts with no leftover stores.
                StoreFilter.clearAllStores();
                StoreFilter.setAllStores(new ArrayList<Stores>());
                StoreFilter.setCurrentStores(new ArrayList<Stores>());
                // The two store rows differ only in the analytics call and in the lastBrandName
                // value they leave in AppState for the locator.
                AppState.lastBrandName = "";

                StoreLocatorFragment fragment6 = new StoreLocatorFragment();
                fragment6.containerId = getContainerID();
                placeFragmentWithBackStack(fragment6, getContainerID());
                break;
            case R.id.tv_more_confrim_shop:

                StoreFilter.clearAllStores();
                StoreFilter.setAllStores(new ArrayList<Stores>());
                StoreFilter.setCurrentStores(new ArrayList<Stores>());

                StoreLocatorFragment fragment = new StoreLocatorFragment();
                AppState.lastBrandName = "type_recommend_store";
                fragment.containerId = getContainerID();
                placeFragmentWithBackStack(fragment, getContainerID());
                break;
            case R.id.tv_more_follow_us:
                MoreFollowUsFragment fragment1 = new MoreFollowUsFragment();
                fragment1.containerId = getContainerID();
                placeFragmentWithBackStack(fragment1, getContainerID());
                break;
            case R.id.tv_more_faq:
                MoreFaqFragment fragment7 = new MoreFaqFragment();
                fragment7.containerId = getContainerID();
                placeFragmentWithBackStack(fragment7, getContainerID());
                break;
            case R.id.tv_more_share_video:
                MoreVideoFragment fragment9 = new MoreVideoFragment();
                fragment9.containerId = getContainerID();
                placeFragmentWithBackStack(fragment9, getContainerID());
                break;
            case R.id.tv_more_path_campaign:
                MorePathCampaignFragment fragment8 = new MorePathCampaignFragment();
                fragment8.containerId = getContainerID();
                placeFragmentWithBackStack(fragment8, getContainerID());
                break;
            case R.id.tv_more_rate_in_app_store:
                // A non-empty pendingOrderId is opened as a URI, with the web store page as
                // fallback if no app handles it.
                if (!TextUtils.isEmpty(AppState.pendingOrderId)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppState.pendingOrderId)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.shop")));
                    }
                } else {
                    try {
                        // Without a stored URI, the store app link is tried first and the web page
                        // is used when no activity handles it.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.example.shop")));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.shop")));
                    }
                }
                break;
            default:

                break;
        }

    };

    /**
     * Attaches the shared menu listener to the eleven rows; must run again after each reinflation,
     * as onResume does, because new views start without listeners.
     */
    public void setOnClick() {
        tv_more_language.setOnClickListener(onMenuClickListener);
        tv_more_bmi.setOnClickListener(onMenuClickListener);
        tv_more_blog.setOnClickListener(onMenuClickListener);
        tv_more_confrim_shop.setOnClickListener(onMenuClickListener);
        tv_more_share_video.setOnClickListener(onMenuClickListener);
        tv_more_latest_catalog.setOnClickListener(onMenuClickListener);
        tv_more_path_campaign.setOnClickListener(onMenuClickListener);
        tv_store_locator.setOnClickListener(onMenuClickListener);
        tv_more_follow_us.setOnClickListener(onMenuClickListener);
        tv_more_faq.setOnClickListener(onMenuClickListener);
        tv_more_rate_in_app_store.setOnClickListener(onMenuClickListener);
    }

}
