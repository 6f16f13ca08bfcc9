/*
 * Shows one coupon's details and drives its redemption. onResume picks the coupon id and requests
 * the detail through WebServiceModel. The MCouponDetailEvent reply reaches getMCouponDetail, which
 * either binds the views or, when redeemPending is set, opens DiscountCouponsQrCodeFragment.
 * Redeem either re-fetches the detail at once (coupons with a redeeming start or end time) or
 * confirms with a dialog and calls redeemingMCoupon; its RedeemingEvent sets redeemPending and
 * re-fetches, so the same subscriber navigates. navigatedToQrCode makes the next onResume leave
 * this screen instead of reloading it.
 */
package com.lorrevo.android.fragment.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.backpress.BackPressListener;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.MCouponDetailEvent;
import com.lorrevo.android.rest.internal.event.RedeemingEvent;
import com.lorrevo.android.rest.internal.response.MCouponList;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.DateTimeUtils;
import com.lorrevo.android.utils.DeviceIdHelper;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscountCouponsDetailFragment extends BaseFragment implements BackPressListener {
    @BindView(R.id.tvCouponDetailTqcContent)
    WebView tvCouponDetailTqcContent;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.ivDiscountDetail)
    ImageView ivDiscountDetail;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvCouponDetailName)
    TextView tvCouponDetailName;
    @BindView(R.id.tvCouponDetailValidDate)
    TextView tvCouponDetailValidDate;
    @BindView(R.id.tvCouponDetailContent)
    TextView tvCouponDetailContent;
    @BindView(R.id.tvCouponDetailTQC)
    TextView tvCouponDetailTQC;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvBasketCount)
    TextView tvBasketCount;
    @BindView(R.id.gbCouponDetailButton)
    GeneralButton gbCouponDetailButton;
    @BindView(R.id.v_separate_line1)
    View v_separate_line1;

    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;

    /**
     * Coupon set by the caller. onResume copies its id into couponId only when it is non-null and
     * its id is not 0; otherwise the preset couponId is kept.
     */
    public MCouponList initialCoupon;

    String screenName= AnalyticsTracker.promotionContentType;
    String baseUrl = AnalyticsTracker.promotionsPageName;

    /**
     * Shared by Redeem and bindCouponDetail, both to parse the coupon's end date and to round the
     * current time to whole seconds.
     */
    SimpleDateFormat dateFormat;
    /**
     * Read by getMCouponDetail: false means bind the returned coupon, true means open the QR code
     * screen with it. onResume resets it to false before each reload.
     */
    boolean redeemPending;
    /**
     * Coupon currently shown. Every successful detail response replaces it with the list's first
     * element while redeemPending is false.
     */
    public MCouponList coupon;
    /**
     * Container that every fragment pushed from this screen is placed into.
     */
    public int containerId;
    /**
     * Compared case-insensitively in getMCouponDetail. Only TYPE_STORE_COUPON and
     * TYPE_PROMOTION_LANDING_COUPON lead to the QR screen.
     */
    public String pageType ;
    /**
     * Set when the QR screen is pushed, so that the next onResume backs out of this fragment.
     */
    public boolean navigatedToQrCode;
    /**
     * Coupon id sent with every detail request and used in the tracked page name.
     */
    public int couponId;
    public DiscountCouponsDetailFragment() {
        dateFormat = new SimpleDateFormat("yyyy-M-dd HH:mm:ss");
        redeemPending = false;
        pageType ="TYPE_STORE_COUPON";
        navigatedToQrCode =false;
    }

    /**
     * The client returns false for every URL, so links in the terms content load inside
     * tvCouponDetailTqcContent and build the history that onBackPressed walks back through.
     */
    private void setupWebView() {
        tvCouponDetailTqcContent.setWebViewClient(new
                                                  WebViewClient() {
                                                      @Override
                                                      public boolean shouldOverrideUrlLoading(
                                                              WebView view, String url) {
                                                          //new page load will call this method, return value: true - stop web view loading
                                                          return false;
                                                      }
                                                  }
        );
    }


    /**
     * Bound to gbCouponDetailButton by the generated binding. Coupons with a redeeming start or
     * end time skip the dialog and go straight to a detail re-fetch with redeemPending set. Other
     * coupons get the confirm dialog only while redemptions remain, the end is still ahead and
     * quantity is not 0. If neither condition holds, the click does nothing.
     */
    @OnClick
    public void Redeem() {
        // Formatting and re-parsing drops the milliseconds, so the current time is compared at
        // second precision: 10:15:30.789 becomes 10:15:30.000.
        String currentDate = dateFormat.format(new Date());
        try {
            Date currentTime = dateFormat.parse(currentDate);
            long epochCurrent = currentTime.getTime();
            Date couponEndTime = dateFormat.parse(coupon.getValidUtilDate());
            long epochCouponEnd = couponEndTime.getTime();
            // Milliseconds left until the coupon ends. An end of 10:15:40 against 10:15:30 gives
            // 10000 and passes the > 0 check, while a past end gives a negative value.
            long expiryCheck = epochCouponEnd - epochCurrent;

            if(coupon.getRedeemingStartTimeWithTimeZone() != null || coupon.getRedeemingEndTimeWithTimeZone() != null) {

                redeemPending = true;

                showLoading();

                // The member id stays empty when no profile or uid is stored.
                String memberId = "";
                if (AppPreferences.getMemberProfile() != null && AppPreferences.getMemberProfile().getUid() != null) {
                    memberId = AppPreferences.getMemberProfile().getUid();
                }

                // The reply reaches getMCouponDetail, which sees redeemPending and opens the QR
                // screen.
                WebServiceModel.getInstance(getContext()).getMCouponDetail(memberId,String.valueOf(couponId),
                        DeviceIdHelper.getInstance(getContext()).getDeviceId());

            } else if (coupon.getRedemptionLimit() > coupon.getUserRedeemTimes() && expiryCheck > 0 && coupon.getQuantity() != 0){
                showPopupGeneralTopBottomDialog("",getString(R.string.promotion_discountcoupons_couponsdetails_redeem_popup_content), getString(R.string.promotion_discountcoupons_couponsdetails_redeem_popup_confirmbtn), getString(R.string.button_cancel_upper),new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The coupon id is sent both as the coupon value and as the event label of
                        // use_mcoupon.
                        Bundle resultdata = new Bundle();
                        resultdata.putString("coupon", String.valueOf(coupon.getId()));
                        resultdata.putString(AnalyticsTracker.eventLabelKey, String.valueOf(coupon.getId()));
                        AnalyticsTracker.trackContextEvent(getBaseActivity(),"use_mcoupon", resultdata);

                        showLoading();
                        // Redeems at once when login is not required or the user is already logged
                        // in; otherwise opens MemberBaseActivity to log in. The redeem result
                        // arrives in onMessageEvent.
                        if (!coupon.isLoginRequired()) {
                            String memberId = "";
                            if (AppPreferences.getMemberProfile() != null && AppPreferences.getMemberProfile().getUid() != null) {
                                memberId = AppPreferences.getMemberProfile().getUid();
                            }
                            WebServiceModel.getInstance(getContext()).redeemingMCoupon(memberId, String.valueOf(coupon.getId()),DeviceIdHelper.getInstance(getContext()).getDeviceId());
                        } else {
                            if (!AppPreferences.isLoggedIn()) {
                                Intent intent = new Intent(getContext(), MemberBaseActivity.class);
                                intent.putExtra("type_fragment", "type_mcoupon_detail");
                                // couponId is stored in AppState.wishListCount before the login
                                // screen starts with request code 8001.
                                AppState.wishListCount = couponId;
                                startActivityForResult(intent, 8001);
                            } else {
                                String memberId = "";
                                if (AppPreferences.getMemberProfile() != null && AppPreferences.getMemberProfile().getUid() != null) {
                                    memberId = AppPreferences.getMemberProfile().getUid();
                                }
                                WebServiceModel.getInstance(getContext()).redeemingMCoupon(memberId, String.valueOf(coupon.getId()),DeviceIdHelper.getInstance(getContext()).getDeviceId());
                            }
                        }
                   }
                });

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests the detail for couponId; the result is delivered to getMCouponDetail.
     */
    public void loadCouponDetail() {
        showLoading();
        String memberId = "";
        if (AppPreferences.getMemberProfile() !=null && AppPreferences.getMemberProfile().getUid() != null ) {
            memberId = AppPreferences.getMemberProfile().getUid();
        }
        showLoading();

        WebServiceModel.getInstance(getContext()).getMCouponDetail(memberId, String.valueOf(couponId),DeviceIdHelper.getInstance(getContext()).getDeviceId());
    }

    /**
     * Fills the header, basket and coupon views from coupon, then decides whether the redeem
     * button looks active. It must run only after the views are bound and a detail response has
     * set coupon.
     */
    public void bindCouponDetail() {

        showFooter();
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.promotion_discount_coupons_coupons_details));
        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener((View v) -> {
            onBackPressed();
        });
        rl_basket.setVisibility(View.VISIBLE);
        // AppState.autoRefreshEnabled chooses between the one-page bag and the other bag screen.
        // Both go into containerId with a back-stack entry.
        rl_basket.setOnClickListener(v->{
            if (AppState.autoRefreshEnabled) {

                MyBagOnePageMainFragment fragment = new MyBagOnePageMainFragment();
                fragment.containerId = containerId;
                placeFragmentWithBackStack(fragment, containerId);

            } else {

                MyBagMainFragment fragment = new MyBagMainFragment();
                fragment.containerId = containerId;
                placeFragmentWithBackStack(fragment, containerId);

            }

        });

        setBasketCount(AppState.cartBadgeCount,tvBasketCount);

        // The terms are shown only when the text is non-null, non-empty and not the literal string
        // "null" in any case. Otherwise the terms header, its separator and the web view are all
        // hidden.
        if (coupon.getTnc()!=null && !coupon.getTnc().isEmpty() && !coupon.getTnc().equalsIgnoreCase("null")) {
            tvCouponDetailTqcContent.setVisibility(View.VISIBLE);
            tvCouponDetailTqcContent.loadData(coupon.getTnc(), "text/html", "UTF-8");

        } else {
            tvCouponDetailTQC.setVisibility(View.GONE);
            v_separate_line1.setVisibility(View.GONE);
            tvCouponDetailTqcContent.setVisibility(View.GONE);
        }

        GlideApp.with(getActivity()).load(coupon.getImage()).placeholder(R.drawable.btn_general_radius_grey_bg).into(ivDiscountDetail);
        tvCouponDetailName.setText(coupon.getTitle());
        tvCouponDetailContent.setText(coupon.getDescription());

        // The end date is rewritten from yyyy-MM-dd HH:mm:ss into the general_day_format pattern
        // and prefixed with the valid-until label.
        String sdate = DateTimeUtils.convertDateFormat(coupon.getValidUtilDate(), "yyyy-MM-dd HH:mm:ss", getString(R.string.general_day_format));
        String dateString = getActivity().getString(R.string.promotion_discount_coupons_valid_until) + " " + sdate;
        tvCouponDetailValidDate.setText(dateString);

        // The usage count is appended to the label; 2 redemptions of a limit of 5 gives " (2/5)".
        gbCouponDetailButton.setText(getActivity().getString(R.string.promotion_mcouponDetail_button_redeem)
                + " (" + coupon.getUserRedeemTimes() + "/" + coupon.getRedemptionLimit() + ")");



        String currentDate = dateFormat.format(new Date());
        try {

            Date couponEndTime = dateFormat.parse(coupon.getValidUtilDate());
            Date currentDateI = dateFormat.parse(currentDate);
            long epochCouponEnd = couponEndTime.getTime();
            long epochCurrent = currentDateI.getTime();
            long diff = epochCouponEnd - epochCurrent;
            // Full opacity only while the end is now or later (a diff of 0 counts as valid here),
            // redemptions remain and quantity is not 0.
            if (diff >= 0 && coupon.getUserRedeemTimes() < coupon.getRedemptionLimit() && coupon.getQuantity() != 0) {
                gbCouponDetailButton.setBackgroundWithAlpha(255);

            } else {
                // A still-valid coupon marked as used gets the redeemed label instead of the
                // count. Every disabled case ends half transparent (127) on a grey background.
                if (diff > 0&&coupon.isUsed()){
                    gbCouponDetailButton.setText(getContext().getString(R.string.promotion_discount_coupons_coupons_details_redeemed_btn));
                }
                gbCouponDetailButton.setBackgroundWithAlpha(127);
                gbCouponDetailButton.setBtnBackground(R.drawable.rounded_deep_grey_bg);

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    
    /**
     * Bound to the ivShare view. Builds the URL from the share_url format with the share base,
     * "MCOUP" and the coupon id. The content text is the share text plus the URL, and the subject
     * text is the share text, the title and the URL.
     */
    @OnClick
    public void share() {
        String title = coupon.getTitle();
        String url = getString(R.string.share_url, "https://mshare.example/share_api/", "MCOUP", String.valueOf(coupon.getId()));
        String share_title=getString(R.string.ecoupon_evoucher_share_text);
        String shareContentText=share_title+ "\n" + url;
        String shareSubjectText=share_title+ "\n" + title + "\n" + url;
        String subject = getString(R.string.ecoupon_evoucher_share_subject)+ "\n" + title;
        CommonUtils.shareContent(getContext(), subject, shareSubjectText, shareContentText, url);
    }
    

    /**
     * POSTING delivers the event on the thread that posted it, and loading is hidden first in
     * every case. On success, the first coupon in the response list either opens the QR screen
     * (when redeemPending is set) or replaces coupon and rebinds.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getMCouponDetail(MCouponDetailEvent event) {
        hideLoading();
        if (event.getSuccess()) {


            if(redeemPending)  {
                LogUtil.log("pageType:"+pageType);
                // Both recognised page types push the same QR fragment. Any other pageType leaves
                // the screen unchanged once loading is hidden.
                if (pageType.equalsIgnoreCase("TYPE_STORE_COUPON")) {
                    navigatedToQrCode = true;
                    DiscountCouponsQrCodeFragment fragment = new DiscountCouponsQrCodeFragment();
                    fragment.coupon = (MCouponList) event.getmCouponDetailResponse().getData().getMcouponList().get(0);
                    fragment.containerId = containerId;
                    placeFragmentWithBackStack(fragment, containerId);

                }else if(pageType.equalsIgnoreCase("TYPE_PROMOTION_LANDING_COUPON")) {
                    navigatedToQrCode = true;
                    DiscountCouponsQrCodeFragment fragment = new DiscountCouponsQrCodeFragment();

                    fragment.coupon = (MCouponList) event.getmCouponDetailResponse().getData().getMcouponList().get(0);
                    fragment.containerId = containerId;
                    placeFragmentWithBackStack(fragment, containerId);
                }
            } else {
                coupon = (MCouponList) event.getmCouponDetailResponse().getData().getMcouponList().get(0);
                bindCouponDetail();
            }


        } else {
            // Failures show an error dialog titled with the coupon details string.
            showErrorDialog(event.getErrorType(), event.getErrorCode(),
                    getString(R.string.promotion_discount_coupons_coupons_details), event.getMessage(), getString(R.string.btn_dismiss));
        }

    }


    /**
     * Called by the hardware back key through BackPressListener, by the header back arrow, and by
     * the delayed post in onResume.
     */
    @Override
    public void onBackPressed() {
        // navigate back inside the terms web view before leaving the screen
        if (tvCouponDetailTqcContent.canGoBack()) {
            tvCouponDetailTqcContent.goBack();
        } else {
            getBaseActivity().handleOnBackPress();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the activity's inflater. ButterKnife.bind fills the annotated views and
        // attaches the Redeem and share clicks, and setupWebView needs the bound web view.
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_discount_coupons_details, container, false);
        ButterKnife.bind(this, v);
        LogUtil.logDebug("DiscountCouponsDetailFragment", "PromotionMainFragment onCreateView");
        setupWebView();
        return v;
    }

    /**
     * Result of redeemingMCoupon. On success it sets redeemPending and fetches the detail for the
     * mcouponId in the response, so getMCouponDetail opens the QR screen; AppState.legacyFlag is
     * set to USED at the same time.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RedeemingEvent event) {

        hideLoading();

        if (event.getSuccess()) {

            redeemPending = true;

            showLoading();

            String memberId = "";
            if (AppPreferences.getMemberProfile() != null && AppPreferences.getMemberProfile().getUid() != null) {
                memberId = AppPreferences.getMemberProfile().getUid();
            }

            WebServiceModel.getInstance(getContext()).getMCouponDetail(memberId,String.valueOf(event.getRedeemingResponse().getData().getMcouponId()),DeviceIdHelper.getInstance(getContext()).getDeviceId());
            AppState.legacyFlag = "USED";

        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(),
                    getString(R.string.promotion_discount_coupons_coupons_details), event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning after the QR screen was pushed: onBackPressed is posted after 100 ms, so this
        // detail screen is left too instead of reloading.
        if (navigatedToQrCode) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            }, 100);

        }else {

            if (initialCoupon != null) {

                if (initialCoupon.getId() != 0) {
                    couponId = initialCoupon.getId();
                }
            }

            // For couponId 42 the page name is promotionsPageName followed by
            // "/store-coupons/details/42".
            String pageName = baseUrl + "/store-coupons/details/"+couponId;
            AnalyticsTracker.trackScreenView(getActivity(),screenName,pageName);

            // Cleared so the coming detail response rebinds the screen rather than navigating.
            redeemPending = false;
            loadCouponDetail();
        }

    }


}
