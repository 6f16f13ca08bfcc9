/*
 * Shows one discount coupon's details, draws its code as a QR image and runs a countdown that ends
 * in a redeem request. onResume clears the redeemed flag and calls setUpViews. setUpViews wires
 * the toolbar and basket, fills the detail views through showCouponDetails and zeroes the timer
 * text. A runnable posted a second later draws the QR code and calls startCountdown. When the
 * timer finishes it sends the redeem request through WebServiceModel and shows a loading
 * indicator, which RedeemMCoupon hides when the result event arrives. onPause cancels the timer
 * and any pending runnable, so each resume rebuilds the screen from scratch.
 */
package com.lorrevo.android.fragment.promotion;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.response.MCouponList;
import com.lorrevo.android.rest.lorrevo.event.RedeemMCouponEvent;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.BitmapUtils;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.DateTimeUtils;
import com.lorrevo.android.utils.DeviceIdHelper;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscountCouponsQrCodeFragment extends BaseFragment{
    @BindView(R.id.toolbar) View toolbar;
    @BindView(R.id.ivBtnBack) ImageView ivBtnBack;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.ivLogo) ImageView ivLogo;
    @BindView(R.id.rl_basket) RelativeLayout rl_basket;
    @BindView(R.id.tvBasketCount) TextView tvBasketCount;
    @BindView(R.id.imgQRCodeBg) ImageView imgQRCodeBg;
    @BindView(R.id.ivCouponQR) ImageView ivCouponQR;
    @BindView(R.id.tvQrCode) TextView tvQrCode;
    @BindView(R.id.tvShowMinute) TextView tvShowMinute;
    @BindView(R.id.tvShowSecond) TextView tvShowSecond;
    @BindView(R.id.tvCountNote) TextView tvCountNote;
    @BindView(R.id.tvQRCouponDetailName) TextView tvQRCouponDetailName;
    @BindView(R.id.tvQRCouponDetailValidDate) TextView tvQRCouponDetailValidDate;
    @BindView(R.id.tvQRCouponDetailContent) TextView tvQRCouponDetailContent;
    @BindView(R.id.tvQRCouponDetailTQC) TextView tvQRCouponDetailTQC;
    @BindView(R.id.tvQRCouponDetailTqcContent) WebView tvQRCouponDetailTqcContent;
    @BindView(R.id.v_separate_line1) View v_separate_line1;

    String screenName = AnalyticsTracker.promotionContentType;
    String baseUrl = AnalyticsTracker.promotionsPageName;
    /**
     * Used only in startCountdown to format dates to text and parse them back, which truncates
     * each date to whole seconds.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-dd HH:mm:ss");


    View rootView;
    /**
     * Container that the bag fragments opened from the basket button are placed into; the creator
     * of this fragment sets it.
     */
    public int containerId;
    /**
     * onResume, share and the countdown use this without a null check, so it must be set before
     * the fragment resumes.
     */
    public MCouponList coupon;
    /**
     * Kept in a field so that onPause can cancel it.
     */
    public CountDownTimer countDownTimer;
    Handler handler = new Handler();
    /**
     * Set once the timer finishes and the redeem request is sent; onResume clears it before
     * setUpViews runs.
     */
    public boolean redeemed = false;




    /**
     * POSTING mode runs this on the thread that posted the event. It hides the indicator shown in
     * onFinish, and on a failed result it does nothing more.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void RedeemMCoupon(RedeemMCouponEvent event){
        hideLoading();
        if(event.getSuccess()){
            LogUtil.logWithTag("redeem succfull","redeem succfull here");
        }
    }

    public void setUpViews() {
        LogUtil.logDebug("DiscountCouponsQrCodeFragment", "containerId:"+containerId);
        showFooter();

        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.promotion_discount_coupons_coupons_details));
        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(view -> {
            onBackPressed();
        });

        rl_basket.setVisibility(View.VISIBLE);
        // autoRefreshEnabled picks the one-page bag over the other bag screen. Either one gets
        // this container and a back stack entry, so back returns here.
        rl_basket.setOnClickListener(view -> {
            if (AppState.autoRefreshEnabled) {
                MyBagOnePageMainFragment myBagOnePageMainFragment = new MyBagOnePageMainFragment();
                myBagOnePageMainFragment.containerId = containerId;
                placeFragmentWithBackStack(myBagOnePageMainFragment, containerId);
            } else {
                MyBagMainFragment myBagMainFragment = new MyBagMainFragment();
                myBagMainFragment.containerId = containerId;
                placeFragmentWithBackStack(myBagMainFragment, containerId);
            }
        });
        setBasketCount(AppState.cartBadgeCount, tvBasketCount);

        // The countdown starts from a runnable posted with a delay, so the "00" texts set below
        // are in place before the first tick replaces them.
        showCouponDetails();
        AppState.legacyFlag = "USED";

        tvShowMinute.setText(String.valueOf(String.format("%02d", 0)));
        tvShowSecond.setText(String.valueOf(String.format("%02d", 0)));
        toolbar.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.grey));

    }

    /**
     * Does nothing when coupon is null. Otherwise it fills every detail view, and it schedules the
     * QR image and countdown only when the coupon has a code.
     */
    public void showCouponDetails(){
        if(coupon!=null) {



            if(coupon.getCouponCode()!=null) {
                showLoading();
                // Wait for the QR image view to be laid out before sizing the code
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // Uses the view's laid-out width and height as the QR size. startCountdown
                        // is reached only from here, so a coupon without a code never counts down.
                        Bitmap bitmap = BitmapUtils.createQrCode(coupon.getCouponCode(), ivCouponQR.getWidth(), ivCouponQR.getHeight());
                        ivCouponQR.setImageBitmap(bitmap);
                        startCountdown();
                    }
                }, 1000);

                imgQRCodeBg.setVisibility(View.VISIBLE);

                GlideApp.with(getBaseActivity())
                        .load(R.raw.qr_code)
                        .placeholder(R.mipmap.lorrevo_default_product_image)
                        .into(imgQRCodeBg);
            }else{
                imgQRCodeBg.setVisibility(View.GONE);
            }
            // Null, empty or the literal text "null" in any case hides the terms heading, the
            // separator and the WebView. For example, a tnc of "NULL" hides all three.
            if(coupon.getTnc()!=null && !coupon.getTnc().isEmpty() && !coupon.getTnc().equalsIgnoreCase("null")) {
                tvQRCouponDetailTqcContent.setVisibility(View.VISIBLE);
                tvQRCouponDetailTqcContent.loadData(coupon.getTnc(), "text/html", "UTF-8");
                tvQRCouponDetailTqcContent.setBackgroundColor(Color.TRANSPARENT);
            }else{
                tvQRCouponDetailTQC.setVisibility(View.GONE);
                v_separate_line1.setVisibility(View.GONE);
                tvQRCouponDetailTqcContent.setVisibility(View.GONE);
            }
            tvQRCouponDetailName.setText(coupon.getTitle());
            tvQRCouponDetailContent.setText(coupon.getDescription());
            tvQrCode.setText(coupon.getCouponCode());
            // Converts the valid-until value from "yyyy-MM-dd HH:mm:ss" into the app's day format
            // before the localized label is prefixed.
            String strValidDate = DateTimeUtils.convertDateFormat(coupon.getValidUtilDate(), "yyyy-MM-dd HH:mm:ss", getString(R.string.general_day_format));
            tvQRCouponDetailValidDate.setText(getString(R.string.promotion_discount_coupons_valid_until)+" "+strValidDate);



        }
    }

    /**
     * A timer starts only when both redeeming times are present, the end time is still ahead and
     * redeemed is false; in every other case the texts stay at 00:00.
     */
    public void startCountdown(){
        // convert coupon time to string
        if(coupon.getRedeemingStartTimeWithTimeZone()!=null && coupon.getRedeemingEndTimeWithTimeZone()!=null) {
            String strCurrentDt = dateFormat.format(new Date());
            // The end time is a string of epoch milliseconds. A non-numeric value throws
            // NumberFormatException, which the ParseException catch below does not handle.
            Date redeemEndTime = new Date(Long.valueOf(coupon.getRedeemingEndTimeWithTimeZone()));
            String strCouponDt = dateFormat.format(redeemEndTime);
            try {

                Date date1 = dateFormat.parse(strCurrentDt);
                Date date2 = dateFormat.parse(strCouponDt);

                LogUtil.logDebug("DiscountCouponsQrCodeFragment", "data.getRedeemEndTime():" + coupon.getRedeemingEndTimeWithTimeZone());
                LogUtil.logDebug("DiscountCouponsQrCodeFragment", "date2:" + date2);
                // The raw end millis are compared with the truncated current time, so an end time
                // at or before now starts no timer.
                if (Long.parseLong(coupon.getRedeemingEndTimeWithTimeZone()) - date1.getTime() > 0) {
                    if(!redeemed) {
                        final long min = DateTimeUtils.getDifferenceInUnit(date1, date2, "minute");
                        final long second = DateTimeUtils.getDifferenceInUnit(date1, date2, "second");

                        // Example: min 2 and second 5 give 120000 + 5000 = 125000 ms as the timer
                        // length.
                        long duration = TimeUnit.MINUTES.toMillis(min) + TimeUnit.SECONDS.toMillis(second);
                        redeemed = false;
                        LogUtil.logDebug("DiscountCouponsQrCodeFragment", "min:" + min);
                        LogUtil.logDebug("DiscountCouponsQrCodeFragment", "second:" + second);

                        // Ticks every 1000 ms. The shown values come from the minutes and seconds
                        // counters below, not from millisUntilFinished.
                        countDownTimer = new CountDownTimer(duration, 1000) {
                            long minutes = TimeUnit.MINUTES.toMillis(min);
                            long seconds = TimeUnit.SECONDS.toMillis(second);

                            @Override
                            public void onTick(long millisUntilFinished) {
                                LogUtil.logDebug("DiscountCouponsQrCodeFragment", "count min:" + TimeUnit.MILLISECONDS.toMinutes(minutes) + TimeUnit.MILLISECONDS.toSeconds(seconds));
                                tvShowMinute.setText(String.valueOf(String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(minutes))));
                                tvShowSecond.setText(String.valueOf(String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(seconds))));
                                // Each tick shows the current values and then steps down one
                                // second, borrowing a minute at zero. Example: 120000 and 0 show
                                // 02:00, then become 60000 and 59000 and show 01:59.
                                if (seconds <= 0) {
                                    minutes -= 60000;
                                    seconds = 59000;
                                } else {
                                    seconds -= 1000;
                                }


                            }

                            @Override
                            public void onFinish() {
                                tvShowMinute.setText(String.valueOf(String.format("%02d", 0)));
                                tvShowSecond.setText(String.valueOf(String.format("%02d", 0)));
                                showLoading();

                                String uId = AppPreferences.isLoggedIn() ? AppPreferences.getMemberProfile().getUid() : "";
                                WebServiceModel.getInstance(getContext()).redeemedMCoupon(uId, String.valueOf(coupon.getId()), DeviceIdHelper.getInstance(getContext()).getDeviceId());
                                redeemed = true;
                            }
                        }.start();
                    }
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.iv_qr_share_btn)
    public void share(){
        String url = "http://www.brightmart.example";
        String shortDesc = "URL: "+url+" \n Valid Until: "+coupon.getValidUtilDate();
        String shareBody = "I would like to share this Brightmart store coupon with you \n" +
                "Act fast as the coupon is set to expire on "+
                DateTimeUtils.convertDateFormat(coupon.getValidUtilDate(), "yyyy-MM-dd HH:mm:ss", getString(R.string.general_day_format)) +"\n "+url;
        String title = coupon.getTitle();
        CommonUtils.share(getContext(),shortDesc, title, shareBody, "https://www.brightmart.example");
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and binding happen once per instance, and later calls return the same view.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_discount_coupons_qr_code, container, false);
            ButterKnife.bind(this, rootView);
            LogUtil.logDebug("DiscountCouponsQrCodeFragment", "DiscountCouponsQrCodeFragment onCreateView");
        }

        // Log the viewed coupon to analytics
        if(coupon !=null && !TextUtils.isEmpty(coupon.getTitle()) && !TextUtils.isEmpty(String.valueOf(coupon.getId()))) {
            Bundle params = new Bundle();
            params.putString("item_name", coupon.getTitle());
            params.putString("item_id", String.valueOf(coupon.getId()));
            AnalyticsTracker.logActivityEvent(getBaseActivity(), AnalyticsTracker.promotionsCouponCodeEvent, params);
        }

        return rootView;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops ticks and the redeem call while paused. Removing every handler message also drops
        // a QR runnable that is still waiting out its delay.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: code "A1" and title "Sale" give baseUrl +
        // "/store-coupons/details/A1-Sale/redeem".
        String page = baseUrl+"/store-coupons/details/"+
                coupon.getCouponCode()+"-"+coupon.getTitle() + "/redeem";
        AnalyticsTracker.trackScreenView(getActivity(), screenName, page);
        // Cleared so that a coupon whose timer already finished can start a new one.
        redeemed = false;
        setUpViews();
    }
}
