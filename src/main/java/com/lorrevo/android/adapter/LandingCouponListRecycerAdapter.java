/*
 * Shows a list of coupons in a RecyclerView, one row per coupon, with image, title, validity date,
 * redeem store, an optional discount line and tag, a redeem button, and a share icon. Binding
 * decides whether the coupon can still be redeemed by comparing the current time with its validity
 * date and its redemption counters. When the coupon carries a redeeming window still in the
 * future, it starts a per-row CountDownTimer that writes the remaining time into the button label.
 * Clicks open a login screen, a confirm dialog that requests redemption, a detail or QR-code
 * fragment, or the system share flow. Events go through the application event bus. Each timer
 * belongs to its holder and must be cancelled both on rebind and on recycle.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.promotion.DiscountCouponsDetailFragment;
import com.lorrevo.android.fragment.promotion.DiscountCouponsQrCodeFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.response.MCouponList;
import com.lorrevo.android.rest.updateEvent.ReLoadMCouponsListEvent;
import com.lorrevo.android.rest.updateEvent.SetFirebaseOnClickEvent;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.DateTimeUtils;
import com.lorrevo.android.utils.DeviceIdHelper;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class LandingCouponListRecycerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Backing list. It may be null, in which case the adapter reports no rows; it is read by
     * position on every bind.
     */
    private ArrayList<MCouponList> coupons;
    /**
     * Id of the layout container that the detail and QR fragments are placed into. It is also
     * handed to those fragments.
     */
    private int containerId;
    /**
     * Supplies the date format string, the confirm dialogs, the loading indicator and the activity
     * for analytics.
     */
    private BaseFragment fragment;

    public LandingCouponListRecycerAdapter(Context context, ArrayList<MCouponList> coupons, int containerId, BaseFragment fragment) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.coupons = coupons;
        this.containerId = containerId;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        if (coupons == null) {
            return 0;
        }
        return coupons.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LandingCouponListRecycerAdapter.CouponListViewHolder(inflater.inflate(R.layout.view_landing_coupon_recycler_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {

        // Every holder comes from onCreateViewHolder below, so the cast always matches.
        final LandingCouponListRecycerAdapter.CouponListViewHolder holder = (LandingCouponListRecycerAdapter.CouponListViewHolder) holder1;
        // A recycled holder may still own a timer from the coupon it showed before. Without
        // cancelling it, that timer would keep rewriting this row's redeem label and, on finish,
        // post a reload.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
            holder.iv_countdown.setVisibility(View.GONE);
        }
        final MCouponList coupon = coupons.get(position);
        GlideApp.with(context).load(coupon.getImage()).placeholder(R.mipmap.lorrevo_default_product_image).into(holder.img_product_icon);

        holder.tv_product_name.setText(coupon.getTitle());
        // The validity date arrives as "yyyy-MM-dd HH:mm:ss" and is redisplayed in the format held
        // by the general_day_format string resource.
        String formatDate = DateTimeUtils.convertDateFormat(coupon.getValidUtilDate(), "yyyy-MM-dd HH:mm:ss", fragment.getString(R.string.general_day_format));
        holder.tvValidDate.setText(context.getString(R.string.promotion_discount_coupons_valid_until) + " " + formatDate);
        holder.tvRedeemStore.setText(context.getString(R.string.promotion_discount_coupons_redeem_store) + " " + coupon.getRedeemStore());

        // Both branches set the text, so a reused row never shows the previous coupon's discount.
        if (TextUtils.isEmpty(coupon.getDiscountPrice())) {
            holder.tvCouponDetail.setText("");
        } else {
            holder.tvCouponDetail.setText(context.getString(R.string.promotion_discount_coupons_discount_price) + " " + coupon.getDiscountPrice());
        }
        if (TextUtils.isEmpty(coupon.getLabel())) {
            // INVISIBLE rather than GONE keeps the tag's space, so rows with and without a label
            // line up.
            holder.llCouponTag.setVisibility(View.INVISIBLE);
        } else {
            holder.llCouponTag.setVisibility(View.VISIBLE);
            holder.tvCouponTag.setText(coupon.getLabel());
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The current time is formatted and parsed back with the same pattern. This drops
        // milliseconds, so both sides of the comparison have whole-second precision.
        String todayDate = format.format(new Date());
        boolean isExpired = false;
        try {
            isExpired = format.parse(todayDate).after(format.parse(coupon.getValidUtilDate()));
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparsable validity date counts as expired. The redeem button then stays disabled
            // unless the coupon has a redeeming start time.
            isExpired = true;
        }

        if (coupon.getRedeemingStartTimeWithTimeZone() != null && coupon.getRedeemingEndTimeWithTimeZone() != null) {
            // The redeeming end time is read as epoch milliseconds; only coupons in a redeeming
            // window carry it.
            String currenttime = format.format(new Date(java.lang.Long.valueOf(coupon.getRedeemingEndTimeWithTimeZone())));
            try {
                Date startTime = format.parse(todayDate);
                Date endTime = format.parse(currenttime);
                // diff is the remaining time in milliseconds until the window ends. A zero or
                // negative value, meaning the end is past, starts no timer.
                long diff = endTime.getTime() - startTime.getTime();
                // This reads tv_redeem's visibility as it is before the button block below runs
                // for this bind.
                if (diff > 0 && holder.tv_redeem.getVisibility() == View.VISIBLE) {
                    long minutes = DateTimeUtils.getDifferenceInUnit(startTime, endTime, "minute");
                    final long seconds = DateTimeUtils.getDifferenceInUnit(startTime, endTime, "second");
                    holder.iv_countdown.setVisibility(View.VISIBLE);

                    // Show the remaining redeem time as "mm : ss" until the redeeming window ends
                    long mils = TimeUnit.MINUTES.toMillis(minutes) + TimeUnit.SECONDS.toMillis(seconds);
                    // Ticks every 1000 ms. The timer is stored on the holder so that a rebind or
                    // onViewRecycled can cancel it.
                    holder.countDownTimer = new CountDownTimer(mils, 1000) {
                        // Own minute and second counters in milliseconds. The label is driven by
                        // these, not by millisUntilFinished.
                        long minutes1 = TimeUnit.MINUTES.toMillis(minutes);
                        long seconds1 = TimeUnit.SECONDS.toMillis(seconds);

                        public void onTick(long millisUntilFinished) {
                            holder.tv_redeem.setText(String.valueOf(
                                    String.format("%02d : %02d ",
                                            TimeUnit.MILLISECONDS.toMinutes(minutes1),
                                            TimeUnit.MILLISECONDS.toSeconds(seconds1))));
                            // Counts down like a clock. With minutes1 = 120000 and seconds1 = 0,
                            // the label shows "02 : 00", then a minute is borrowed (minutes1 =
                            // 60000, seconds1 = 59000), so the next tick shows "01 : 59".
                            if (seconds1 <= 0) {
                                minutes1 -= 60 * 1000;
                                seconds1 = 59 * 1000;
                            } else {
                                seconds1 -= 1000;
                            }
                        }

                        // When the window ends, the label and icon are reset and a reload request
                        // with reload set to true is posted on the app event bus, so a subscriber
                        // can refresh the coupon list.
                        public void onFinish() {
                            LogUtil.logWithTag("mcoupon onFinish", "mcoupon onFinish");
                            holder.tv_redeem.setText(context.getString(R.string.promotion_mcoupon_button_redeem));
                            holder.iv_countdown.setVisibility(View.GONE);
                            ReLoadMCouponsListEvent event = new ReLoadMCouponsListEvent();
                            event.setReload(true);
                            MyApplication.getInstance().eventBus.post(event);
                        }
                    }.start();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // && binds tighter than ||. The button is enabled either when the coupon is unexpired, the
        // user has redeemed fewer times than the limit, and quantity is non-zero, or whenever a
        // redeeming start time exists. For example, an expired coupon with a start time still gets
        // an active button.
        if (!isExpired && coupon.getRedemptionLimit() > coupon.getUserRedeemTimes() && coupon.getQuantity() != 0
                || coupon.getRedeemingStartTimeWithTimeZone() != null) {
            holder.ll_Redeem_disable.setVisibility(View.GONE);
            holder.ll_Redeem.setVisibility(View.VISIBLE);
            holder.tv_redeem.setText(context.getString(R.string.promotion_mcoupon_button_redeem));
            holder.ll_Redeem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A coupon that needs login sends a logged-out user to MemberBaseActivity
                    // instead of the confirm dialog. The context must be a BaseActivity, or the
                    // cast throws.
                    if (coupon.isLoginRequired()) {
                        if (!AppPreferences.isLoggedIn()) {
                            Intent loginIntent = new Intent(context, MemberBaseActivity.class);
                            // The extra and the request code 8001 tell the member screen and the
                            // result handler that the login came from the coupon page.
                            loginIntent.putExtra("type_fragment", "type_mcoupon_page");
                            ((BaseActivity) context).startActivityForResult(loginIntent, 8001);

                        } else {
                            // A logged-in user confirms first. Only the dialog's confirm button
                            // starts the redemption request.
                            fragment.showPopupGeneralTopBottomDialog("", context.getString(R.string.promotion_discountcoupons_couponsdetails_redeem_popup_content),
                                    context.getString(R.string.promotion_discountcoupons_couponsdetails_redeem_popup_confirmbtn), context.getString(R.string.button_cancel_upper), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ((BaseActivity) context).showLoading();
                                            // Re-checks login at confirm time. The uid is an empty
                                            // string if the user logged out while the dialog was
                                            // open.
                                            String uid = AppPreferences.isLoggedIn() ? AppPreferences.getMemberProfile().getUid() : "";
                                            // Only starts the request with uid, coupon id and
                                            // device id. This listener does not read its result.
                                            WebServiceModel.getInstance(context).redeemingMCoupon(uid, String.valueOf(coupon.getId()),
                                                    DeviceIdHelper.getInstance(context).getDeviceId());
                                        }
                                    });
                        }
                    } else {
                        // Coupons without a login requirement go straight to the confirm dialog.
                        // Confirming first logs a "use_mcoupon" analytics event with the coupon
                        // id, then shows the fragment's loading indicator and sends the same
                        // redemption request.
                        fragment.showPopupGeneralTopBottomDialog("", context.getString(R.string.promotion_discountcoupons_couponsdetails_redeem_popup_content),
                                context.getString(R.string.promotion_discountcoupons_couponsdetails_redeem_popup_confirmbtn), context.getString(R.string.button_cancel_upper), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Bundle bundleUseMcoupon = new Bundle();
                                        bundleUseMcoupon.putString("coupon", String.valueOf(coupon.getId()));
                                        bundleUseMcoupon.putString(AnalyticsTracker.eventLabelKey, String.valueOf(coupon.getId()));
                                        AnalyticsTracker.trackActivityEvent((fragment).getBaseActivity(), "use_mcoupon", bundleUseMcoupon);

                                        fragment.showLoading();
                                        // The request is sent even when logged out, with an empty
                                        // uid.
                                        String uid = AppPreferences.isLoggedIn() ? AppPreferences.getMemberProfile().getUid() : "";

                                        WebServiceModel.getInstance(context).redeemingMCoupon(uid, String.valueOf(coupon.getId()),
                                                DeviceIdHelper.getInstance(context).getDeviceId());
                                    }
                                });
                    }
                }
            });
        } else {
            // Disabled state: the redeemed-style view replaces the button.
            holder.ll_Redeem_disable.setVisibility(View.VISIBLE);
            holder.ll_Redeem.setVisibility(View.GONE);
            holder.tv_redeem.setText(context.getString(R.string.promotion_discount_coupons_coupons_details_redeemed_btn));
            // The listener is cleared so a reused row cannot redeem the coupon it showed before.
            holder.ll_Redeem.setOnClickListener(null);
        }
        holder.ll_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A coupon with neither redeeming time opens the detail page. Any coupon with at
                // least one of them opens the QR-code page, marked as not yet redeemed.
                if (coupon.getRedeemingStartTimeWithTimeZone() == null && coupon.getRedeemingEndTimeWithTimeZone() == null) {
                    DiscountCouponsDetailFragment frag = new DiscountCouponsDetailFragment();
                    frag.pageType = "TYPE_PROMOTION_LANDING_COUPON";
                    frag.containerId = containerId;
                    frag.initialCoupon = coupon;
                    ((BaseActivity) context).placeFragmentWithBackStack(frag, containerId);
                } else {
                    DiscountCouponsQrCodeFragment frag = new DiscountCouponsQrCodeFragment();
                    frag.containerId = containerId;
                    frag.coupon = coupon;
                    frag.redeemed = false;
                    ((BaseActivity) context).placeFragmentWithBackStack(frag, containerId);
                }
            }
        });
        // Share tap: first posts a SetFirebaseOnClickEvent carrying a "share_coupon" bundle on the
        // event bus, then builds the share texts.
        holder.img_small_icon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetFirebaseOnClickEvent setFirebaseOnClickEvent = new SetFirebaseOnClickEvent();
                Bundle bundle = new Bundle();
                bundle.putString("travel_class", "Coupon");
                bundle.putString("coupon", String.valueOf(coupon.getId()));
                bundle.putString("group_id", "Share");
                bundle.putString("item_category", "");
                bundle.putString("item_id", "coupon");
                bundle.putString("item_name", coupon.getTitle());
                bundle.putString(AnalyticsTracker.eventLabelKey, String.valueOf(coupon.getId()));
                setFirebaseOnClickEvent.setBundle(bundle);
                setFirebaseOnClickEvent.setEventType("share_coupon");
                MyApplication.getInstance().eventBus.post(setFirebaseOnClickEvent);

                final String title = coupon.getTitle();
                // The share_url string resource is formatted with a base path, the "MCOUP" type
                // tag and the coupon id.
                String shareUrl = context.getString(R.string.share_url, "https://share.shop.example/shop_api/", "MCOUP", String.valueOf(coupon.getId()));
                // Message, title and subject are three variants. The title variant adds the coupon
                // title between the share text and the URL.
                String shareMessage = context.getString(R.string.ecoupon_evoucher_share_text) + "\n" + shareUrl;
                String shareTitle = context.getString(R.string.ecoupon_evoucher_share_text) + "\n" + title + "\n" + shareUrl;
                String shareSubject = context.getString(R.string.ecoupon_evoucher_share_subject) + " " + title;
                CommonUtils.shareContent(context, shareSubject, shareTitle, shareMessage, shareUrl);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the row slot, not the coupon.
        return position;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder1) {
        super.onViewRecycled(holder1);
        LandingCouponListRecycerAdapter.CouponListViewHolder holder = (LandingCouponListRecycerAdapter.CouponListViewHolder) holder1;
        // Stops the countdown of a row leaving the screen, so no timer outlives its holder's
        // binding. This is the same cleanup as at the start of bind.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
            holder.iv_countdown.setVisibility(View.GONE);
        }
    }

    /**
     * Row views, filled in by ButterKnife through the generated binding class.
     */
    public static class CouponListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_product_icon)
        ImageView img_product_icon;
        @BindView(R.id.img_small_icon1)
        ImageView img_small_icon1;
        @BindView(R.id.ll_root_view)
        LinearLayout ll_root_view;
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_redeem)
        TextView tv_redeem;
        @BindView(R.id.ll_Redeem)
        LinearLayout ll_Redeem;
        @BindView(R.id.ll_Redeem_disable)
        LinearLayout ll_Redeem_disable;
        @BindView(R.id.iv_countdown)
        ImageView iv_countdown;
        @BindView(R.id.tvRedeemStore)
        TextView tvRedeemStore;
        @BindView(R.id.tv_vaild_date)
        TextView tvValidDate;
        @BindView(R.id.llCouponTag)
        LinearLayout llCouponTag;
        @BindView(R.id.tvCouponTag)
        TextView tvCouponTag;
        @BindView(R.id.tvCouponDetail)
        TextView tvCouponDetail;

        /**
         * Null unless this row is currently running a redeem countdown. It is owned and cancelled
         * by the adapter.
         */
        CountDownTimer countDownTimer;

        CouponListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
