/*
 * Runs the home tab: it builds the top bar, requests the landing page through WebServiceModel and
 * shows its components in a RecyclerView backed by DynamicLandingComponentRecyclerViewAdapter.
 * Replies come back as EventBus events to the @Subscribe methods. Each counted home-page request
 * raises loadingCount, and each matching landing reply lowers it in decrementLoading, which hides
 * the spinner at zero. A successful landing reply binds the list, then fetches the coupon strip
 * and one product request per CMS carousel component, and those replies patch the same adapter.
 * onResume either sets up the normal bar and first load or, on a rooted device, shows a layout
 * that blocks all window touches.
 */
package com.lorrevo.android.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.reginald.swiperefresh.CustomSwipeRefreshLayout;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.adapter.DynamicLandingComponentRecyclerViewAdapter;
import com.lorrevo.android.base.BaseContainerHomeFragment;
import com.lorrevo.android.fragment.FullScreenYoutubeFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.fragment.home.inbox.InboxListFragment;
import com.lorrevo.android.fragment.promotion.DiscountCouponsQrCodeFragment;
import com.lorrevo.android.fragment.product.ProductSearchFragment;
import com.lorrevo.android.fragment.product.ViewPagerProductHorizontalItemsFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.MCouponDetailEvent;
import com.lorrevo.android.rest.internal.event.RedeemingEvent;
import com.lorrevo.android.rest.internal.event.InboxCountResponseEvent;
import com.lorrevo.android.rest.internal.response.AdvertisementResponse;
import com.lorrevo.android.rest.updateEvent.DynamicLandingComponentRecyclerViewAdapterViewPagerItemOnClick;
import com.lorrevo.android.rest.updateEvent.GoToWebViewEvent;
import com.lorrevo.android.rest.updateEvent.HandlePageChangeEvent;
import com.lorrevo.android.rest.updateEvent.HomeDynamicOnClickEvent;
import com.lorrevo.android.rest.updateEvent.HomePageDoubleClickEvent;
import com.lorrevo.android.rest.updateEvent.LanguageUpdateEvent;
import com.lorrevo.android.rest.updateEvent.YouTubeFullScreenEvent;
import com.lorrevo.android.rest.lorrevo.event.CMSProductComponentEvent;
import com.lorrevo.android.rest.lorrevo.event.CartTotalUnitCountEvent;
import com.lorrevo.android.rest.lorrevo.event.DynamicLandingComponentEvent;
import com.lorrevo.android.rest.lorrevo.event.GetMCouponEvent;
import com.lorrevo.android.rest.lorrevo.response.CodeNameClass;
import com.lorrevo.android.rest.lorrevo.response.ContentSlot;
import com.lorrevo.android.rest.lorrevo.response.DynamicLandingComponentResponse;
import com.lorrevo.android.setting.AppSettings;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.DeviceIdHelper;
import com.lorrevo.android.utils.HomeCustomSwipeRefreshView;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.OptimiseTracking;
import com.lorrevo.android.utils.RootDetector;
import com.lorrevo.vn.android.R;

import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.hawk.Hawk;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import pl.tajchert.nammu.Nammu;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseContainerHomeFragment {

    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.ivBtnCamera)
    ImageView ivBtnCamera;
    @BindView(R.id.ivBtnLocator)
    ImageView ivBtnLocator;
    @BindView(R.id.ivBtnCustomLeft)
    ImageView ivBtnCustomLeft;
    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;
    @BindView(R.id.ivBasket)
    ImageView ivBasket;
    @BindView(R.id.tvBasketCount)
    TextView tvBasketCount;

    @BindView(R.id.rl_search_panel)
    RelativeLayout rl_search_panel;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;

    @BindView(R.id.ll_homeTopScrollMsg)
    LinearLayout llHomeTopScrollMsg;
    @BindView(R.id.txtHomeTopMsg)
    TextView txtHomeTopMsg;

    @BindView(R.id.rv_main_home)
    RecyclerView rv_main_home;
    @BindView(R.id.pull_to_refresh)
    CustomSwipeRefreshLayout pull_to_refresh;

    @BindView(R.id.rlBtnInbox)
    RelativeLayout rlBtnInbox;
    @BindView(R.id.fab_unread)
    ImageView fab_unread;

    @BindView(R.id.llRootDevice)
    LinearLayout llRootDevice;
    @BindView(R.id.ivFloatingView)
    ImageView ivFloatingView;

    /**
     * Passed to handlePatternPageChange so that page changes started from this list are tracked
     * under the home screen's name and class.
     */
    String screenName = AnalyticsTracker.homepagePageName;
    String screenClass = AnalyticsTracker.homePageName;
    /**
     * Last successful landing reply. A failed refresh re-binds it so the list stays filled, and
     * carousel replies write their products into it.
     */
    DynamicLandingComponentResponse landingResponse;
    DynamicLandingComponentRecyclerViewAdapter adapter;

    /**
     * Number of home-page requests still waiting for a reply. A double-tap reload and a language
     * update each add one, and onPause resets it to zero.
     */
    int loadingCount = 0;
    /**
     * Cached across onCreateView calls, so the layout is inflated and bound only once and the same
     * view tree comes back when the fragment's view is rebuilt.
     */
    View rootView;

    /**
     * Content of the PopupReminderSlot from the last bind, shown again by onResume while
     * AppState.showBanner is set.
     */
    String snackbarMessage = "";
    AdvertisementResponse.Data advertisement;

    /**
     * The first onCreateView skips the app-config request; every later one, on the same instance,
     * sends it.
     */
    private boolean firstCreate = true;

    /**
     * Shows the first floating pop-up from the stored "ADVERTISEMENT" data, or hides the view when
     * the data is null or the list is empty.
     */
    private void showFloatingAd() {
        AdvertisementResponse.Data data = Hawk.get("ADVERTISEMENT", new AdvertisementResponse().getData());
        if (data != null && data.getFloatingPopUpList().size() != 0) {
            ivFloatingView.setVisibility(View.VISIBLE);

            // 147 by 44 dp are converted to pixels for this screen, so Glide loads an image
            // already sized for the view before centre-cropping it.
            int iconWidth = CommonUtils.convertDpToPx(147, getBaseActivity());
            int iconHeight = CommonUtils.convertDpToPx(44, getBaseActivity());
            GlideApp.with(HomeFragment.this).load(data.getFloatingPopUpList().get(0).getImage())
                    .apply(new RequestOptions().override(iconWidth, iconHeight)).centerCrop().into(ivFloatingView);
            // The click logs the entry's analytics event name and passes the whole ad data to
            // directToAdContent with mode 2.
            ivFloatingView.setOnClickListener(v -> {
                String firebaseEventName = data.getFloatingPopUpList().get(0).getFirebaseEventName();

                Bundle b = new Bundle();
                b.putString(AnalyticsTracker.eventLabelKey, firebaseEventName);
                AnalyticsTracker.trackActivityEvent(getActivity(), AnalyticsTracker.homepageBottomFloatingPopUp, b);
                getBaseActivity().directToAdContent(data, 2);
            });
        } else
            ivFloatingView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void cartEvent(CartTotalUnitCountEvent cartTotalUnitCountEvent) {
        // A failed reply leaves the old badge. The count is stored in AppState so that setupTopBar
        // can redraw it when the view is next set up.
        if (cartTotalUnitCountEvent.getSuccess()) {
            AppState.cartBadgeCount = cartTotalUnitCountEvent.getResponse().getReturnInteger();
            setBasketCount(AppState.cartBadgeCount, tvBasketCount);
        }
    }

    /**
     * Allow to set up TopBar
     */
    public void setupTopBar() {//App Bar
        // Runs on every resume of the home page and on reload and language events, so each
        // listener below is set again on each call.
        showFooter();
        ivBtnBack.setVisibility(View.GONE);
        ivBtnLocator.setVisibility(View.GONE);
        ivBtnCustomLeft.setVisibility(View.VISIBLE);
        ivBtnCustomLeft.setImageResource(R.mipmap.icon_vn_memberwatsons);
        // The left icon picks the member screen by state: logged out goes to card login, a member
        // with getiMember goes to the card page, and anyone else goes to card linking. All three
        // use request code 8001.
        ivBtnCustomLeft.setOnClickListener(view -> {
            Bundle b = new Bundle();
            AnalyticsTracker.logActivityEvent(getBaseActivity(), AnalyticsTracker.mainIconEvent, b);
            if (!AppPreferences.isLoggedIn()) {
                Intent newActivity = new Intent(getBaseActivity(), MemberBaseActivity.class);
                newActivity.putExtra("type_fragment", "type_member_card_login");
                getBaseActivity().startActivityForResult(newActivity, 8001);
            } else if (AppPreferences.getMemberProfile().getiMember()) {
                Intent newActivity = new Intent(getBaseActivity(), MemberBaseActivity.class);
                newActivity.putExtra("type_fragment", "type_member_card_page");
                getBaseActivity().startActivityForResult(newActivity, 8001);
            } else {
                Intent newActivity = new Intent(getBaseActivity(), MemberBaseActivity.class);
                newActivity.putExtra("type_fragment", "type_link_card_fragment");
                getBaseActivity().startActivityForResult(newActivity, 8001);
            }
        });
        rl_basket.setVisibility(View.VISIBLE);
        rl_basket.setOnClickListener(view -> {

            // AppState.autoRefreshEnabled chooses the one-page bag or the classic bag. Both get
            // this tab's container id, so they are pushed onto this tab's own back stack.
            if(AppState.autoRefreshEnabled) {
                MyBagOnePageMainFragment cartOnePageMainFragment = new MyBagOnePageMainFragment();
                cartOnePageMainFragment.containerId = getContainerID();
                placeFragmentWithBackStack(cartOnePageMainFragment, getContainerID());}
            else{
            MyBagMainFragment myBagMainFragment = new MyBagMainFragment();
            myBagMainFragment.containerId = getContainerID();
            placeFragmentWithBackStack(myBagMainFragment, getContainerID());}

        });
        // Redraws the badge from the cached count, because cartEvent may have set it while this
        // view was not on screen.
        setBasketCount(AppState.cartBadgeCount, tvBasketCount);
        ivLogo.setVisibility(View.GONE);
        rl_search_panel.setVisibility(View.VISIBLE);

        edtSearch.setVisibility(View.VISIBLE);
        // With focus turned off, a tap fires the click listener and opens ProductSearchFragment
        // instead of raising the keyboard on the home page.
        edtSearch.setFocusableInTouchMode(false);
        edtSearch.setFocusable(false);
        edtSearch.setOnClickListener(view -> {
            LogUtil.logDebug("setOnClickSearch", "setOnClickSearch1");
            ProductSearchFragment fragment = new ProductSearchFragment();
            fragment.containerId = getContainerID();
            placeFragmentWithBackStack(fragment, getContainerID());

            Bundle b = new Bundle();
            AnalyticsTracker.logActivityEvent(getBaseActivity(), AnalyticsTracker.searchParamValue, b);
        });
        setupKeyboardListener();
        ivBtnCamera.setVisibility(View.VISIBLE);
        // Camera and storage permission are asked for together, and the result goes to
        // HomeFragmentPermissionCallback, which holds this fragment.
        ivBtnCamera.setOnClickListener(view -> Nammu.askForPermission(getBaseActivity(), new String[]{
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, new HomeFragmentPermissionCallback(this)));

        // The inbox button appears only when the setting is on, the same check onMessageEvent and
        // loadHomePageIfNeeded make before using inbox counts.
        if (AppSettings.isInboxEnabled()) {
            rlBtnInbox.setVisibility(View.VISIBLE);
            rlBtnInbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InboxListFragment fragment = new InboxListFragment();
                    fragment.containerId = getContainerID();
                    placeFragmentWithBackStack(fragment, getContainerID());
                }
            });
        } else
            rlBtnInbox.setVisibility(View.GONE);

        // Both ad checks read the stored ad data again on each call, so they pick up the latest
        // saved response.
        showFullScreenAdIfNeeded();
        showFloatingAd();
    }

    public void showFullScreenAdIfNeeded() {
        // Read again on each call rather than cached, and kept in the advertisement field.
        advertisement = Hawk
                .get("ADVERTISEMENT", new AdvertisementResponse().getData());
        // The full-screen ad shows only while showHint is set and the list is non-empty, once per
        // start: showHint is cleared either way.
        if (advertisement.getFullScreenAdList().size() > 0 && AppState.showHint) {
            showFullScreenAd(advertisement);
        }
        AppState.showHint = false;
    }

    /**
     * Shows the layout for a rooted phone and blocks touches on the window
     */
    public void setupRootLayout() {

        rl_basket.setVisibility(View.VISIBLE);
        // The basket and left icon are tinted, the landing list is hidden and the root-device
        // notice is shown in its place.
        ivBasket.setColorFilter(getContext().getResources().getColor(R.color.watson_sub_black));
        ivBtnLocator.setVisibility(View.GONE);

        ivBtnCustomLeft.setVisibility(View.VISIBLE);
        ivBtnCustomLeft.setColorFilter(getContext().getResources().getColor(R.color.watson_sub_black));

        ivLogo.setVisibility(View.GONE);

        rl_search_panel.setVisibility(View.VISIBLE);
        pull_to_refresh.setVisibility(View.GONE);
        llRootDevice.setVisibility(View.VISIBLE);
        rlBtnInbox.setVisibility(View.GONE);


        showFooter();

        // FLAG_NOT_TOUCHABLE is set on the whole activity window, not only this fragment. Nothing
        // in this class clears it again.
        getBaseActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getReloadHomePage(HomePageDoubleClickEvent event) {
        // Rebuilds the top bar, shows the spinner and counts one request. The reply is handled in
        // onDynamicLandingComponentEvent, which calls decrementLoading.
        if (event.isReload()) {
            setupTopBar();
            showLoading();
            loadingCount++;
            WebServiceModel.getInstance(getActivity()).getHomePage();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void goToWebViewEvent(GoToWebViewEvent event) {
        Bundle bundle = new Bundle();
        WebViewFragment webViewFragment = new WebViewFragment();
        // "HTML" sends the body as htmlData and "URL" sends it as url. Any other type leaves both
        // unset, and only the title and flags are passed.
        if (event.getContentType().equals("HTML")) {
            bundle.putString("htmlData", event.getUrl());

        } else if (event.getContentType().equals("URL")) {
            bundle.putString("url", event.getUrl());
        }

        bundle.putString("title", event.getPageName());
        bundle.putBoolean("toolbar", false);
        bundle.putInt("container_id", getContainerID());
        // The title comes from the page name. The toolbar is off, and check_ad_content is set for
        // the web view to read.
        bundle.putBoolean("check_ad_content", true);

        webViewFragment.setArguments(bundle);
        placeFragmentWithBackStack(webViewFragment, getContainerID());
    }

    /**
     * Clamps the counter at zero. Example: with one reload pending the count goes from 1 to 0 and
     * the spinner hides. A pull-to-refresh reply then drops it to -1, it is reset to 0, and
     * hideLoading runs again.
     */
    public void decrementLoading() {
        LogUtil.logDebug("HomeFragment", "APICount:" + loadingCount);
        --loadingCount;
        LogUtil.log("loading number:" + loadingCount);
        if (loadingCount <= 0) {
            loadingCount = 0;
            hideLoading();
        }
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void youTubeFullScreenEvent(YouTubeFullScreenEvent event) {
        // Video rows of the home list ask for full screen in this tab's container.
        if (event.getContainerId() == getContainerID()) {
            FullScreenYoutubeFragment fullScreenYoutubeFragment = new FullScreenYoutubeFragment();
            // The event's url field is used as the video id.
            fullScreenYoutubeFragment.videoId = event.getUrl();
            placeFragmentWithBackStack(fullScreenYoutubeFragment, getContainerID());
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void homeDynamicOnClickEvent(HomeDynamicOnClickEvent homeDynamicOnClickEvent) {
        String url = homeDynamicOnClickEvent.getUrl();
        LogUtil.logDebug("HomeFragment", "homeDynamicOnClickEvent url: " + url);
    }

    /**
     * Keyboard Listener
     */
    public void setupKeyboardListener() {
        // Registered on the activity each time setupTopBar runs. The footer is hidden while the
        // keyboard is open and shown again when it closes.
        KeyboardVisibilityEvent.setEventListener(getBaseActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen) {
                    hideFooter();
                }
                if (!isOpen)
                    showFooter();
            }
        });
    }

    //Call InboxCount API
    public void fetchInboxCount() {
        // Sends the member uid only when logged in with a profile and uid; otherwise it sends an
        // empty uid.
        if (AppPreferences.isLoggedIn() && AppPreferences.getMemberProfile() != null && AppPreferences.getMemberProfile().getUid() != null) {
            WebServiceModel.getInstance(getActivity()).getInboxCount(AppPreferences.getMemberProfile().getUid());
        } else
            WebServiceModel.getInstance(getActivity()).getInboxCount("");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.logDebug("HomeFragment", "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // Later calls skip this block and return the same view and bindings, so listeners set
            // on them below simply replace the earlier ones.
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_home_main_layout, container, false);
            ButterKnife.bind(this, rootView);
        }


        // Pull-to-refresh requests the page without raising loadingCount or showing the spinner.
        // Its reply still passes through decrementLoading, whose clamp absorbs the missing
        // increment.
        pull_to_refresh.setCustomHeadview(new HomeCustomSwipeRefreshView(getContext()));
        pull_to_refresh.setTriggerDistance(135);
        pull_to_refresh.setOnRefreshListener(new CustomSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                WebServiceModel.getInstance(getActivity()).getHomePage();
            }
        });

        // The flag is cleared on the first call, so only a rebuilt view triggers
        // requestAppConfigList.
        if (firstCreate) {
            firstCreate = false;
        }else{
            WebServiceModel.getInstance(MyApplication.getInstance()).requestAppConfigList();
        }

        LogUtil.logDebug("HomeFragment", "HomeFragment onCreateView");
        LogUtil.logDebug("HomeFragment", "HomeFragment onCreateView:" + AppPreferences.getMemberProfile().getUid());
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDynamicLandingComponentEvent(DynamicLandingComponentEvent dataEvent) {
        // Only replies tagged "HomePageCallBack_Home" are handled, so landing replies meant for
        // other screens leave this list and counter alone.
        if (!dataEvent.getResponseType().equalsIgnoreCase("HomePageCallBack_Home"))
            return;
        decrementLoading();

        LogUtil.logDebug("HomeFragment", "Refreshing Done.");
        // Stops the pull-to-refresh animation whether the request succeeded or failed.
        pull_to_refresh.refreshComplete();
        if (dataEvent.getSuccess()) {
            landingResponse = dataEvent.getDynamicLandingComponentResponse();
            bindLandingComponents(landingResponse);
            // The tabbed carousel names only its components; their products come one by one.
            if (landingResponse.hasCmsProductComponent())
                for (CodeNameClass component : landingResponse.getCmsProductComponentId())
                    WebServiceModel.getInstance(getActivity()).getCmsProductComponent(component.getCode(), 0);
        } else {
            // On failure the last good response is bound again before the error dialog, so the
            // list does not go empty.
            if (landingResponse != null)
                bindLandingComponents(landingResponse);
            showErrorDialog(dataEvent.getErrorType(), dataEvent.getErrorCode(), "", dataEvent.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCmsProductComponentEvent(CMSProductComponentEvent event) {
        // Ignored until a landing response exists. Each carousel reply is written into the stored
        // response, and the whole list is redrawn.
        if (event.getSuccess() && landingResponse != null) {
            landingResponse.setCmsProductComponent(event.getProductCarousel());
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(DynamicLandingComponentRecyclerViewAdapterViewPagerItemOnClick dynamicLandingComponentRecyclerViewAdapterViewPagerItemOnClick) {
        // Opens the horizontal product pager with the tapped products, starting at page 0 and
        // using the alternate layout. It replaces this tab's container and adds a back-stack entry
        // so Back returns here.
        ViewPagerProductHorizontalItemsFragment viewPagerProductHorizontalItemsFragment = ViewPagerProductHorizontalItemsFragment.newInstance(dynamicLandingComponentRecyclerViewAdapterViewPagerItemOnClick.getProducts(), 0);
        viewPagerProductHorizontalItemsFragment.useAlternateLayout = true;
        viewPagerProductHorizontalItemsFragment.products = dynamicLandingComponentRecyclerViewAdapterViewPagerItemOnClick.getProducts();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(getContainerID(), viewPagerProductHorizontalItemsFragment);
        transaction.addToBackStack((String) null);
        transaction.commit();
    }

    /**
     * Runs on the main thread because it changes views. It counts a request without showing the
     * spinner, resets the search hint in the new language and reloads the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageUpdated(LanguageUpdateEvent languageUpdateEvent) {
        LogUtil.logDebug("language", "onLanguageUpdated in HomeFragment");
        setupTopBar();
        loadingCount++;
        edtSearch.setHint(getString(R.string.home_search_store_hint));
        WebServiceModel.getInstance(getActivity()).getHomePage();

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(InboxCountResponseEvent inboxCountResponseEvent) {
        // Counts are used only on success and only while the inbox setting is on.
        if (inboxCountResponseEvent.getSuccess()) {
            if (AppSettings.isInboxEnabled()) {
                updateUnreadBadge(inboxCountResponseEvent);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPageChangeEvent(HandlePageChangeEvent onContentTypeClick) {
        // Content type must be set, and both container ids must match after parseContainerId, so
        // taps raised in other tabs fall through to the log line.
        if (onContentTypeClick.getContentType() != null && CommonUtils.parseContainerId(onContentTypeClick.getContainerId()) == CommonUtils.parseContainerId(getContainerID())) {
            LogUtil.log("Home landing item onClick" + onContentTypeClick.getContentType() + ", id:" + onContentTypeClick.getId() + ", url:" + onContentTypeClick.getUrl());
            handlePatternPageChange(onContentTypeClick, getContainerID(), screenClass, screenName);

        } else {
            LogUtil.log("not in home landing");
        }
    }

    @Override
    public void onPause() {

        super.onPause();
        // Clears the counter, so requests still in flight while paused are no longer counted.
        // Their replies are absorbed by the clamp in decrementLoading.
        loadingCount = 0;

        if (adapter != null && adapter.getProductAdapter() != null) {
            // The product adapter stays off the event bus while paused; onResume registers it
            // again.
            MyApplication.getInstance().unregisterFromEventBus(adapter.getProductAdapter());
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        if (adapter != null && adapter.getProductAdapter() != null) {
            MyApplication.getInstance().registerToEventBus(adapter.getProductAdapter());
        }

        // The adapter is re-registered before this check, but tracking and page setup run only
        // when the home page (index 0) is the current tab page.
        if (getTabCurrentPage() != 0)
            return;

        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.homepagePageName, AnalyticsTracker.homePageName);
        OptimiseTracking.trackHome();

        // A non-rooted device gets the normal bar, the first load and any pending banner. A rooted
        // device gets the blocking layout instead.
        if (!RootDetector.isDeviceRooted()) {
            setupTopBar();
            loadHomePageIfNeeded();
            LogUtil.logDebug("HomeFragment", "hasSnackbar:" + AppState.showBanner);
            if (AppState.showBanner) {
                showHomeAdSnackBar(snackbarMessage);
            }
            LogUtil.logDebug("HomeFragment", "HomeFragment onResume");
            // Clears the adapter's inner adapters on each normal resume.
            if (adapter != null)
                adapter.clearAdapters();
        } else {
            setupRootLayout();
        }
    }

    public void loadHomePageIfNeeded() {
        // Does nothing in debug mode. Otherwise the inbox count is fetched on every resume, but
        // the page is fetched only while no adapter exists, that is, before the first successful
        // bind.
        if (!AppState.debugMode) {
            if (AppSettings.isInboxEnabled()) {
                fetchInboxCount();
            }

            if (adapter == null) {
                showLoading();
                loadingCount++;
                WebServiceModel.getInstance(getActivity()).getHomePage();
            }
        }
    }

    /**
     * The first call creates the adapter tagged "home_landing" for this tab's container. Later
     * calls scroll to the top, swap in the new response and redraw.
     */
    public void bindLandingComponents(DynamicLandingComponentResponse dynamicLandingComponentResponse) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        if (adapter == null) {
            adapter = new DynamicLandingComponentRecyclerViewAdapter(getContext(), dynamicLandingComponentResponse, "home_landing", getSupportFragmentManager(), getBaseActivity());
            adapter.containerId = getContainerID();
            rv_main_home.setHasFixedSize(true);
            rv_main_home.setAdapter(adapter);
            rv_main_home.setLayoutManager(layoutManager);
        } else {
            rv_main_home.smoothScrollToPosition(0);
            adapter.setResponse(dynamicLandingComponentResponse);
            adapter.notifyDataSetChanged();
        }
        // The coupon strip is fetched again after every bind, including the re-bind that follows a
        // failed reply.
        fetchCouponStrip();

        // Each slot named PopupReminderSlot, in any letter case, shows its first component's
        // content as a snackbar. With several such slots, the last one's text stays in
        // snackbarMessage.
        for (int i = 0; i < dynamicLandingComponentResponse.getContentSlots().size(); i++) {
            ContentSlot slot = dynamicLandingComponentResponse.getContentSlots().get(i);
            if (slot != null && slot.getName().equalsIgnoreCase("PopupReminderSlot")) {
                snackbarMessage = slot.getComponents().get(0).getContent();
                showHomeAdSnackBar(snackbarMessage);
            }
        }
    }

    /**
     * The coupon row after the home list (the adapter's couponList) shows the member's or this
     * device's unused m-coupons.
     */
    public void fetchCouponStrip() {
        // A guest sends an empty uid. The device id is always sent, and the "UNUSED" filter
        // matches the check in onCouponStripEvent.
        String uid = AppPreferences.isLoggedIn() ? AppPreferences.getMemberProfile().getUid() : "";
        WebServiceModel.getInstance(getActivity()).getMCouponList(uid, DeviceIdHelper.getInstance(getContext()).getDeviceId(), "UNUSED", GetMCouponEvent.getList);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCouponStripEvent(GetMCouponEvent event) {
        // Applied only after the adapter exists and only for "UNUSED" replies, so coupon lists
        // asked for with other types are ignored here.
        if (adapter != null && event.getSuccess() && "UNUSED".equalsIgnoreCase(event.getCouponType())) {
            adapter.couponList = event.getGetMCouponResponse().getData().getMcouponList();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A redeem confirmed on the home coupon row fetches the coupon's detail; the reply opens its QR
     * code in this tab. Only handled while home is the screen in front.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCouponRedeeming(RedeemingEvent event) {
        if (!isResumed() || getTabCurrentPage() != 0)
            return;
        hideLoading();
        if (event.getSuccess()) {
            String uid = AppPreferences.isLoggedIn() ? AppPreferences.getMemberProfile().getUid() : "";
            // The spinner is shown again and stays up until onCouponDetail hides it.
            showLoading();
            WebServiceModel.getInstance(getContext()).getMCouponDetail(uid, String.valueOf(event.getRedeemingResponse().getData().getMcouponId()), DeviceIdHelper.getInstance(getContext()).getDeviceId());
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), getString(R.string.promotion_discountcoupons_couponsdetails_redeem_popup_title), event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCouponDetail(MCouponDetailEvent event) {
        if (!isResumed() || getTabCurrentPage() != 0)
            return;
        hideLoading();
        if (event.getSuccess()) {
            DiscountCouponsQrCodeFragment fragment = new DiscountCouponsQrCodeFragment();
            fragment.containerId = getContainerID();
            // The first coupon in the detail reply is handed to the QR screen, which opens on this
            // tab's back stack.
            fragment.coupon = event.getmCouponDetailResponse().getData().getMcouponList().get(0);
            placeFragmentWithBackStack(fragment, getContainerID());
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), getString(R.string.promotion_discount_coupons_coupons_details), event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * The badge count comes from the "unread" entry; if several match, the last one wins. For a
     * guest the locally stored read messages are subtracted. Example: unread 5 with 2 read locally
     * gives 3, so the dot shows; with 5 read locally it gives 0, so the dot hides.
     */
    public void updateUnreadBadge(InboxCountResponseEvent inboxCountResponseEvent) {
        int countUnread = 0;
        for (int i = 0; i < inboxCountResponseEvent.getInboxResponse().getData().size(); i++) {
            if (inboxCountResponseEvent.getInboxResponse().getData().get(i).getStatus().equalsIgnoreCase("read")) {
                inboxCountResponseEvent.getInboxResponse().getData().get(i).getCount();
            } else if (inboxCountResponseEvent.getInboxResponse().getData().get(i).getStatus().equalsIgnoreCase("unread")) {
                countUnread = inboxCountResponseEvent.getInboxResponse().getData().get(i).getCount();
            }
        }
        if (!AppPreferences.isLoggedIn())
            countUnread = countUnread - AppPreferences.getReadMessages().size();

        if (countUnread > 0)
            fab_unread.setVisibility(View.VISIBLE);
        else
            fab_unread.setVisibility(View.GONE);

    }

}
