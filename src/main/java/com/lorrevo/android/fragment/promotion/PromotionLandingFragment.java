/*
 * Runs a promotion landing screen: a header, dynamic content components, and a horizontal strip of
 * m-coupons. onResume tracks the screen and sets up the header. The first resume requests the
 * landing data for `promotionId`; later resumes only reload coupons. Results come back as EventBus
 * events handled on the posting thread. A matching DynamicLandingComponentEvent starts the coupon
 * load and renders the components. Each GetMCouponEvent stores its USED or UNUSED list and redraws
 * the merged strip. A successful redeem asks for that coupon's details, and a successful detail
 * response opens its QR code screen. Navigation adds fragments with a back stack.
 */
package com.lorrevo.android.fragment.promotion;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.adapter.LandingCouponListRecycerAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.FullScreenYoutubeFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.fragment.product.ProductSearchFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.MCouponDetailEvent;
import com.lorrevo.android.rest.internal.event.RedeemingEvent;
import com.lorrevo.android.rest.internal.response.MCouponList;
import com.lorrevo.android.rest.updateEvent.HandlePageChangeEvent;
import com.lorrevo.android.rest.updateEvent.ReLoadMCouponsListEvent;
import com.lorrevo.android.rest.updateEvent.YouTubeFullScreenEvent;
import com.lorrevo.android.rest.lorrevo.event.CartResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.DynamicLandingComponentEvent;
import com.lorrevo.android.rest.lorrevo.event.GetMCouponEvent;
import com.lorrevo.android.rest.lorrevo.response.DynamicLandingComponentResponse;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.DeviceIdHelper;
import com.lorrevo.android.utils.LandingComponentViewHelper;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PromotionLandingFragment extends BaseFragment {
    View rootView;

    /**
     * The caller sets these four strings before the fragment is shown. A non-empty title in the
     * landing response replaces `title`. `categoryId` and `subCategoryId` configure the component
     * helper, and all four appear in the analytics screen name.
     */
    public String title;
    public String categoryId;
    public String subCategoryId;
    public String fallbackTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;

    @BindView(R.id.ivBtnSearch)
    ImageView ivBtnSearch;

    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;

    @BindView(R.id.tvBasketCount)
    TextView tvBasketCount;

    /**
     * Passed unchanged to handlePatternPageChange when a landing item is tapped.
     */
    public String pageType = AnalyticsTracker.categoryContentType;
    public String pattern = AnalyticsTracker.promotionProductListingEvent;

    @BindView(R.id.ll_component_list)
    LinearLayout ll_component_list;

    @BindView(R.id.ll_coupon_list)
    LinearLayout ll_coupon_list;

    @BindView(R.id.tv_coupon_title)
    TextView tv_coupon_title;

    @BindView(R.id.rv_mcoupon_list)
    RecyclerView rv_mcoupon_list;

    public DynamicLandingComponentResponse componentResponse;
    /**
     * Container where this fragment places the screens it navigates to. It is also the filter for
     * page-change and YouTube events.
     */
    public int containerId;
    LandingCouponListRecycerAdapter couponAdapter;

    /**
     * Latest list returned for each coupon type. Each stays null until the first response of that
     * type arrives.
     */
    ArrayList<MCouponList> unusedCoupons;
    ArrayList<MCouponList> usedCoupons;

    /**
     * Cleared on the first resume so the landing request is sent only once; rootView is reused, so
     * components already rendered stay on screen.
     */
    boolean firstLoad = true;
    /**
     * The default id is used both in the landing request and at the end of the analytics screen
     * name.
     */
    public String promotionId = "promo-promotion";
    /**
     * Counts the successful redemptions seen by this instance.
     */
    int redeemCount = 0;

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void Redeeming(RedeemingEvent redeemingEvent) {
        // Stops the spinner started before the redeem call. On success a new one is shown until
        // the coupon-detail event arrives.
        hideLoading();
        if (redeemingEvent.getSuccess()) {
            ++redeemCount;

            String userId = "";
            // A logged-out user is sent with an empty user id; the device id is always sent.
            if (AppPreferences.isLoggedIn()) {
                userId = AppPreferences.getMemberProfile().getUid();
            }
            showLoading();
            WebServiceModel.getInstance(getContext()).getMCouponDetail(userId, String.valueOf(redeemingEvent.getRedeemingResponse().getData().getMcouponId()), DeviceIdHelper.getInstance(getContext()).getDeviceId());

        } else {
            this.showErrorDialog(redeemingEvent.getErrorType(), redeemingEvent.getErrorCode(), getString(R.string.promotion_discountcoupons_couponsdetails_redeem_popup_title), redeemingEvent.getMessage(), getString(R.string.btn_dismiss));
        }
    }


    /**
     * Makes a new adapter on every call instead of updating the old one, so the strip always shows
     * exactly the list passed in. The container is always shown, and its title only when the list
     * has entries; an empty list gives a visible but untitled, empty strip.
     */
    public void showCouponList(ArrayList<MCouponList> mCouponListAll) {
        ll_coupon_list.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        if (mCouponListAll.size() > 0) {
            tv_coupon_title.setVisibility(View.VISIBLE);
        } else {
            tv_coupon_title.setVisibility(View.GONE);
        }


        couponAdapter = new LandingCouponListRecycerAdapter(getContext(), mCouponListAll, containerId, this);

        rv_mcoupon_list.setLayoutManager(linearLayoutManager);
        // The strip's size does not depend on its contents, so adapter updates do not force a new
        // layout pass of the parent.
        rv_mcoupon_list.setHasFixedSize(true);
        rv_mcoupon_list.setAdapter(couponAdapter);
        rv_mcoupon_list.setNestedScrollingEnabled(false);
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void cartEvent(CartResponseEvent cartEvent) {
        if (cartEvent.getSuccess()) {
            // The shared badge count is updated first, so other screens that read AppState see the
            // same number.
            AppState.cartBadgeCount = cartEvent.getCartResponse().getTotalUnitCount();

            setBasketCount(AppState.cartBadgeCount, tvBasketCount);
        }
    }

    /**
     * Puts used coupons before unused ones and skips a list that has not arrived yet. For example,
     * with 2 used and 3 unused the strip has 5 items, and the used ones sit at positions 0 and 1.
     * It runs after each response, so until the second response arrives the strip holds only one
     * type.
     */
    public void mergeCoupons() {
        ArrayList<MCouponList> mCouponLists = new ArrayList<>();
        if (usedCoupons != null) {
            mCouponLists.addAll(usedCoupons);
        }

        if (unusedCoupons != null) {
            mCouponLists.addAll(unusedCoupons);
        }

        showCouponList(mCouponLists);


    }

    /**
     * Sends two requests, one for USED and one for UNUSED coupons, with the same limit. The
     * spinner is shown once here, and each of the two GetMCouponEvent responses calls hideLoading.
     */
    public void loadCoupons() {
        this.showLoading();
        if (AppPreferences.isLoggedIn()) {
            WebServiceModel.getInstance(getActivity()).getMCouponList(AppPreferences.getMemberProfile().getUid(), DeviceIdHelper.getInstance(getContext()).getDeviceId(), "USED", GetMCouponEvent.countCoupon);
            WebServiceModel.getInstance(getActivity()).getMCouponList(AppPreferences.getMemberProfile().getUid(), DeviceIdHelper.getInstance(getContext()).getDeviceId(), "UNUSED", GetMCouponEvent.countCoupon);

        } else {
            WebServiceModel.getInstance(getActivity()).getMCouponList("", DeviceIdHelper.getInstance(getContext()).getDeviceId(), "USED", GetMCouponEvent.countCoupon);
            WebServiceModel.getInstance(getActivity()).getMCouponList("", DeviceIdHelper.getInstance(getContext()).getDeviceId(), "UNUSED", GetMCouponEvent.countCoupon);

        }

    }

    /**
     * Runs on every resume. The title comes from `title`, or from `fallbackTitle` if that is
     * empty, or from the default shop-all string if both are empty.
     */
    public void setupHeader() {
        ivLogo.setVisibility(View.GONE);
        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnSearch.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        rl_basket.setVisibility(View.VISIBLE);

        setBasketCount(AppState.cartBadgeCount, tvBasketCount);

        showFooter();
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            if (!TextUtils.isEmpty(fallbackTitle)) {
                tvTitle.setText(fallbackTitle);
            } else {
                tvTitle.setText(this.getBaseActivity().getString(R.string.promotion_shopAll_title));
            }
        }
    }

    /**
     * Builds a new helper each time. It renders `componentResponse` into ll_component_list and
     * sets `categoryId` as the section prefix and `subCategoryId` as the landing slug, so those
     * fields must be set before the landing response arrives.
     */
    public void loadComponents() {
        LandingComponentViewHelper landingComponentViewHelper = new LandingComponentViewHelper(getSupportFragmentManager(), getContext(), containerId, "promotion_landing", ll_component_list, componentResponse);
        landingComponentViewHelper.setSectionPrefix(categoryId);
        landingComponentViewHelper.setLandingSlug(subCategoryId);
        LogUtil.log("1111" + categoryId + "," + subCategoryId + "_" + fallbackTitle);
        landingComponentViewHelper.bindContentSlots();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getMCouponDetail(MCouponDetailEvent mCouponDetailEvent) {
        hideLoading();
        if (mCouponDetailEvent.getSuccess()) {

            DiscountCouponsQrCodeFragment discountCouponsQrCodeFragment;

            discountCouponsQrCodeFragment = new DiscountCouponsQrCodeFragment();

            discountCouponsQrCodeFragment.containerId = R.id.rlFragmentContainerPromotionList;
            // Uses the first coupon in the detail response. The QR screen goes into the fixed
            // promotion-list container, not into `containerId`.
            discountCouponsQrCodeFragment.coupon = mCouponDetailEvent.getmCouponDetailResponse().getData().getMcouponList().get(0);

            placeFragmentWithBackStack(discountCouponsQrCodeFragment, R.id.rlFragmentContainerPromotionList);

        } else {


            this.showErrorDialog(mCouponDetailEvent.getErrorType(), mCouponDetailEvent.getErrorCode(), getString(R.string.promotion_discount_coupons_coupons_details), mCouponDetailEvent.getMessage(), getString(R.string.btn_dismiss));
        }
    }


    @OnClick
    public void onBackClick() {
        super.onBackPressed();
    }

    @OnClick
    public void onBtnBasketClick() {
        // The shared flag picks which bag screen opens: the one-page bag when it is set, otherwise
        // the classic bag. Both are placed in this fragment's container.
        if (AppState.autoRefreshEnabled) {
            MyBagOnePageMainFragment myBagMainFragment = new MyBagOnePageMainFragment();
            myBagMainFragment.containerId = containerId;
            placeFragmentWithBackStack(myBagMainFragment, containerId);
        } else {
            MyBagMainFragment myBagMainFragment = new MyBagMainFragment();
            myBagMainFragment.containerId = containerId;
            placeFragmentWithBackStack(myBagMainFragment, containerId);
        }
    }

    @OnClick
    public void onBtnSearch() {
        ProductSearchFragment productSearchFragment = new ProductSearchFragment();
        productSearchFragment.containerId = containerId;
        placeFragmentWithBackStack(productSearchFragment, containerId);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates and binds only once; after that the same view and bound fields are reused when
        // the fragment comes back from the back stack.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_promotion_landing, container, false);
            ButterKnife.bind(this, rootView);
        }

        return rootView;

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDynamicLandingComponentEvent(DynamicLandingComponentEvent event) {
        // The event is shared by several landing screens, so any response type other than the
        // promotion callback is ignored.
        if (!event.getResponseType().equalsIgnoreCase("HomePageCallBack_Promotion")) {
            return;
        }
        // Coupons load whether or not the landing request succeeded, so the coupon strip can still
        // appear when the components fail.
        loadCoupons();
        if (event.getSuccess()) {
            componentResponse = event.getDynamicLandingComponentResponse();

            // Only a non-empty response title replaces the header; otherwise the text from
            // setupHeader stays.
            if (componentResponse.getTitle() != null && !TextUtils.isEmpty(componentResponse.getTitle())) {
                title = componentResponse.getTitle();
                tvTitle.setText(title);
            }


            loadComponents();


        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(GetMCouponEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            // A type other than USED or UNUSED changes neither list, but the strip is still
            // redrawn. A failed response changes nothing and shows no dialog.
            if (event.getCouponType().equalsIgnoreCase("UNUSED")) {
                unusedCoupons = event.getGetMCouponResponse().getData().getMcouponList();
            } else if (event.getCouponType().equalsIgnoreCase("USED")) {
                usedCoupons = event.getGetMCouponResponse().getData().getMcouponList();
            }

            mergeCoupons();
        }

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPageChangeEvent(HandlePageChangeEvent handlePageChangeEvent) {
        // Events with no content type, or for a different container, are ignored. Both container
        // ids go through resolveContainerId before they are compared, so ids that resolve to the
        // same container count as a match.
        if (handlePageChangeEvent.getContentType() == null
                || CommonUtils.resolveContainerId(handlePageChangeEvent.getContainerId()) != CommonUtils.resolveContainerId(containerId)) {
            LogUtil.log("not in promotion landing");
            return;
        }
        LogUtil.log("promotion landing item onClick" + handlePageChangeEvent.getContentType());
        this.handlePatternPageChange(handlePageChangeEvent, containerId, pattern, pageType);

    }


    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();


        // Null fields appear as the text "null" in the name. For example, categoryId "c1" with a
        // null subCategoryId gives promotionsPageName + "/c1/null/" followed by fallbackTitle, "/"
        // and promotionId.
        String categoryName = AnalyticsTracker.promotionsPageName + "/" + categoryId + "/" + subCategoryId + "/" + fallbackTitle + "/" + promotionId;

        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.promotionContentType, categoryName);

        setupHeader();
        // A later resume skips the landing request and refreshes only coupons, which may have been
        // redeemed on another screen.
        if (firstLoad) {
            firstLoad = false;
            LogUtil.log("promotion id:" + promotionId);
            showLoading();
            WebServiceModel.getInstance(getActivity()).getPromotionLanding(promotionId);

        } else {
            loadCoupons();

        }


    }

    /**
     * The landing's video components (LandingComponentViewHelper) ask for full screen with this
     * event; only events for this fragment's container are handled.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void youTubeFullScreenEvent(YouTubeFullScreenEvent event) {
        if (event.getContainerId() == containerId) {
            FullScreenYoutubeFragment fullScreenYoutubeFragment = new FullScreenYoutubeFragment();
            // The event's URL is passed to the player fragment unchanged, as its video id.
            fullScreenYoutubeFragment.videoId = event.getUrl();
            placeFragmentWithBackStack(fullScreenYoutubeFragment, containerId);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void reGetMCouponsList(ReLoadMCouponsListEvent handlePageChangeEvent) {
        // Reloads coupons only when the event asks for it. loadCoupons shows its own loading
        // indicator as well.
        if (handlePageChangeEvent.isReload) {
            showLoading();
            loadCoupons();
        }
    }
}
