/*
 * Backs a RecyclerView of coupons: position 0 is a header row, and each later position shows the
 * coupon at position minus one. Binding a coupon row first resets recycled state, then starts a
 * countdown for coupons with a redeeming window, fills text and image, and picks a greyed, purple
 * or default redeem button from the limit, quantity and valid-until date. Clicks go back through
 * the hosting BaseFragment, which shows dialogs and places the detail or QR fragments. Redeeming
 * calls the web service, and reloads and shares go out on the application event bus. finishedFlags
 * is shared by binds and timers, with one flag per coupon marking countdowns that have ended.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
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
import com.lorrevo.android.rest.internal.response.GetMCouponResponse;
import com.lorrevo.android.rest.internal.response.MCouponList;
import com.lorrevo.android.rest.updateEvent.ReLoadMCouponsListEvent;
import com.lorrevo.android.rest.updateEvent.SetFirebaseOnClickEvent;
import com.lorrevo.android.setting.AppState;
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

public class DiscountCouponsItemRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    GetMCouponResponse.DataBean data;
    int viewType;
    BaseFragment fragment;
    /**
     * Holds the timer most recently started by any row; each bind that starts a countdown
     * overwrites it, while each holder keeps its own timer as well.
     */
    public CountDownTimer countDownTimer;
    int currentIndex = 5;
    /**
     * Container into which the detail and QR fragments opened from a row are placed.
     */
    int containerId;
    int mode;
    /**
     * Handed on as the containerId field of the fragments opened from a row.
     */
    int source;
    /**
     * Shared formatter; sending both now and the end time through it drops milliseconds, so time
     * differences come out in whole seconds.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Parallel to the coupon list by index; true once that coupon's countdown has finished, which
     * keeps later binds from restarting it and marks the QR page as redeemed.
     */
    ArrayList<Boolean> finishedFlags = new ArrayList<>();

    LayoutInflater layoutInflater;

    /**
     * Reads the coupon list size to seed finishedFlags, so data and its list must be non-null
     * here, even though getItemCount tolerates a null data.
     */
    public DiscountCouponsItemRecyclerViewAdapter(GetMCouponResponse.DataBean data, Context context, FragmentManager fragmentManager, int containerId, BaseFragment fragment, int mode, int source) {
        this.context = context;
        this.containerId = containerId;
        this.data = data;
        this.fragment = fragment;
        this.mode = mode;
        this.source = source;
        layoutInflater = LayoutInflater.from(context);
        for (int i = 0; i < data.getMcouponList().size(); i++) {
            finishedFlags.add(false);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header at position 0; with three coupons the count is 4, and a
        // null data shows nothing.
        return data != null ? data.getMcouponList().size() + 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 0, returned only for position 0, gets the header layout; every other type gets a
        // coupon row.
        if (viewType == 0) {
            viewHolder = new TotalViewHolder(layoutInflater.inflate(R.layout.view_discount_total_item, parent, false));
        } else {
            viewHolder = new DiscountItemViewHolder(layoutInflater.inflate(R.layout.view_discount_item, parent, false));
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // Also records the last type asked for in the viewType field.
            viewType = 0;
        } else {
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (position == 0) {
            TotalViewHolder mHolder = (TotalViewHolder) holder;
            mHolder.gbTotalItem.setText(data.getMcouponList().size() + " " + context.getString(R.string.prdouct_list_item_title2));
            // The count text is set and then hidden, so the header row shows nothing and takes no
            // space.
            mHolder.gbTotalItem.setVisibility(View.GONE);
        } else {
            // Shifts past the header, so position 3 shows coupon 2.
            final int index = position - 1;
            DiscountItemViewHolder mHolder = (DiscountItemViewHolder) holder;
            final MCouponList coupon = data.getMcouponList().get(index);
            // Holders are recycled, so a timer left from the coupon this holder showed before
            // would keep writing its countdown into this row. It is cancelled, and every field the
            // later branches may change is put back to its layout default.
            if (mHolder.timer != null) {
                mHolder.timer.cancel();
                mHolder.timer = null;
            }
            mHolder.iv_countdown.setVisibility(View.GONE);
            mHolder.tvTitle.setText(mHolder.defaultTitle);
            mHolder.ll_Redeem.setBackground(mHolder.defaultRedeemBackground);
            mHolder.ll_Redeem.setOnClickListener(null);
            mHolder.ll_Redeem.setClickable(false);
            // Only coupons with a redeeming start and end time get a countdown. It counts toward
            // the end time, which must be a numeric millisecond string, or Long.valueOf throws.
            if (data.getMcouponList().get(index).getRedeemingStartTimeWithTimeZone() != null
                    && data.getMcouponList().get(index).getRedeemingEndTimeWithTimeZone() != null) {
                // The end time is read as epoch milliseconds, and both instants go through format
                // and parse, so diffTime is a whole number of seconds.
                String currentDate = dateFormat.format(new Date());
                long longTime = Long.valueOf(data.getMcouponList().get(index).getRedeemingEndTimeWithTimeZone());
                Date date = new Date(longTime);
                String rewardDate = dateFormat.format(date);
                Date currentDateDate = null;
                try {
                    currentDateDate = dateFormat.parse(currentDate);
                    Date rewardDateDate = dateFormat.parse(rewardDate);
                    long diffTime = (rewardDateDate.getTime() - currentDateDate.getTime());
                    // A countdown starts only when the end lies ahead and this coupon's timer has
                    // not already finished in an earlier bind.
                    if (diffTime > 0 && !finishedFlags.get(index)) {
                        long minutes = DateTimeUtils.getDifferenceInUnit(currentDateDate, rewardDateDate, "minute");
                        long seconds = DateTimeUtils.getDifferenceInUnit(currentDateDate, rewardDateDate, "second");
                        mHolder.iv_countdown.setVisibility(View.VISIBLE);
                        finishedFlags.set(index, false);
                        // Total run time, ticking once per second; with minutes 2 and seconds 30
                        // it is 120000 + 30000 = 150000 ms.
                        long duration = TimeUnit.MINUTES.toMillis(minutes) + TimeUnit.SECONDS.toMillis(seconds);
                        mHolder.timer = countDownTimer = new CountDownTimer(duration, 1000) {
                            // The display keeps its own minute and second counters, started from
                            // the same two values, instead of deriving them from
                            // millisUntilFinished.
                            long minutesMillis = TimeUnit.MINUTES.toMillis(minutes);
                            long secondsMillis = TimeUnit.SECONDS.toMillis(seconds);
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Shows the counters before stepping them. Starting from 2 minutes
                                // and 0 seconds, the first tick shows "02 : 00"; it then sets 1
                                // minute and 59 seconds, so the next tick shows "01 : 59".
                                mHolder.tvTitle.setText(String.valueOf(String.format("%02d : %02d ",
                                        TimeUnit.MILLISECONDS.toMinutes(minutesMillis),
                                        TimeUnit.MILLISECONDS.toSeconds(secondsMillis))));
                                if (secondsMillis <= 0) {
                                    // Seconds ran out: take one minute and restart the seconds
                                    minutesMillis -= 60000;
                                    secondsMillis = 59000;
                                } else {
                                    secondsMillis -= 1000;
                                }

                            }

                            @Override
                            public void onFinish() {
                                LogUtil.logWithTag("mcoupon onFinish", "mcoupon onFinish");
                                // When the timer ends, the button shows the redeem text and the
                                // countdown icon hides. The flag is set so that rebinding this row
                                // starts no new countdown, and a reload event asks for a fresh
                                // coupon list while loading is shown.
                                mHolder.tvTitle.setText(context.getString(R.string.promotion_mcoupon_button_redeem));
                                mHolder.iv_countdown.setVisibility(View.GONE);
                                fragment.showLoading();
                                finishedFlags.set(index, true);
                                ReLoadMCouponsListEvent event = new ReLoadMCouponsListEvent();
                                event.setReload(true);
                                MyApplication.getInstance().eventBus.post(event);
                            }
                        }.start();
                    }
                } catch (ParseException e) {
                    // On a parse failure no countdown starts and binding carries on with the rest
                    // of the row.
                    e.printStackTrace();
                }
            }

            // Loads the coupon image asynchronously, with a grey placeholder shown until it
            // arrives.
            GlideApp.with(context)
                    .load(data.getMcouponList().get(index).getImage())
                    .placeholder(R.drawable.btn_general_radius_grey_bg)
                    .into(mHolder.ivDiscountItem);
            mHolder.tvCouponName.setText(data.getMcouponList().get(index).getTitle());
            // Valid-until arrives as "yyyy-MM-dd HH:mm:ss" and is shown in the app's day format
            // string.
            String validDate = DateTimeUtils.convertDateFormat(data.getMcouponList().get(index).getValidUtilDate(), "yyyy-MM-dd HH:mm:ss", context.getString(R.string.general_day_format));
            mHolder.tvValidDate.setText(context.getString(R.string.promotion_discount_coupons_valid_until) + " " + validDate);

            if (TextUtils.isEmpty(coupon.getRedeemStore())) {
                // A null or empty store shows N/A after the label.
                mHolder.tvRedeemStore.setText(context.getString(R.string.promotion_discount_coupons_redeem_store) + " N/A");
            } else {
                mHolder.tvRedeemStore.setText(context.getString(R.string.promotion_discount_coupons_redeem_store) + " " + coupon.getRedeemStore());
            }

            // A missing discount price clears the detail text, so a recycled row does not keep the
            // previous coupon's value.
            if (TextUtils.isEmpty(coupon.getDiscountPrice())) {
                mHolder.tvCouponDetail.setText("");
            } else {
                mHolder.tvCouponDetail.setText(context.getString(R.string.promotion_discount_coupons_discount_price) + " " + coupon.getDiscountPrice());
            }

            // The tag box appears only for coupons that have a label.
            if (TextUtils.isEmpty(coupon.getLabel())) {
                mHolder.llCouponTag.setVisibility(View.GONE);
            } else {
                mHolder.llCouponTag.setVisibility(View.VISIBLE);
                mHolder.tvCouponTag.setText(coupon.getLabel());
            }

            // diff is valid-until minus now in milliseconds. It stays 0 when there is no valid
            // date or the date fails to parse, and 0 matches neither the expired test nor the
            // still-valid test below.
            long diff = 0;

            String currentDate = dateFormat.format(new Date());
            if (data != null && data.getMcouponList() != null && data.getMcouponList().get(index) != null && data.getMcouponList().get(index).getValidUtilDate() != null) {

                Date currentDateDate = null;
                try {
                    currentDateDate = dateFormat.parse(currentDate);
                    String validDateTime = data.getMcouponList().get(index).getValidUtilDate();
                    Date validDateDate = dateFormat.parse(validDateTime);
                    diff = validDateDate.getTime() - currentDateDate.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Greyed button for coupons without a redeeming start time that have reached their
            // redemption limit, expired or run out; with limit 1 and one redemption by this user,
            // it greys even while the date is still valid. Coupons with a start time skip both
            // branches and keep the default background and no click handler from the reset above.
            if ((data.getMcouponList().get(index).getRedemptionLimit() <= data.getMcouponList().get(index).getUserRedeemTimes() ||
                    diff < 0 ||
                    data.getMcouponList().get(index).getQuantity() == 0) &&
                    data.getMcouponList().get(index).getRedeemingStartTimeWithTimeZone() == null) {
                mHolder.ll_Redeem.setBackground(context.getResources().getDrawable(R.drawable.rounded_deep_grey_bg));
                mHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.white));
                // Only a still-valid coupon marked used gets the redeemed text; other greyed
                // coupons keep the default title.
                if (diff > 0 && data.getMcouponList().get(index).isUsed())
                    mHolder.tvTitle.setText(context.getString(R.string.promotion_discount_coupons_coupons_details_redeemed_btn));
            } else if (data.getMcouponList().get(index).getRedeemingStartTimeWithTimeZone() == null && diff > 0) {
                // Redeemable state: no start time, valid-until still ahead, and none of the greyed
                // conditions hold.
                mHolder.ll_Redeem.setBackground(context.getResources().getDrawable(R.drawable.btn_general_purple_bg));
                mHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.white));

                mHolder.tvTitle.setText(context.getString(R.string.promotion_mcoupon_button_redeem));
                mHolder.ll_Redeem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Login-required coupons send a logged-out user to the member screen with
                        // request code 8001, instead of redeeming.
                        if (data.getMcouponList().get(index).isLoginRequired()) {
                            if (!AppPreferences.isLoggedIn()) {
                                Intent intent = new Intent(context, MemberBaseActivity.class);
                                intent.putExtra("type_fragment", "type_mcoupon_page");
                                fragment.startActivityForResult(intent, 8001);
                            } else {
                                // Redeeming happens only after the dialog's confirm button. The
                                // uid is read again at that moment and sent empty if the user is
                                // no longer logged in.
                                fragment.showPopupGeneralTopBottomDialog("", context.getString(R.string.promotion_discountcoupons_couponsdetails_redeem_popup_content), context.getString(R.string.promotion_discountcoupons_couponsdetails_redeem_popup_confirmbtn),
                                        context.getString(R.string.button_cancel_upper), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                fragment.showLoading();
                                                String uid = "";
                                                if (AppPreferences.isLoggedIn()) {
                                                    uid = AppPreferences.getMemberProfile().getUid();
                                                }
                                                // position - 1 names the same coupon as index; the
                                                // device id is sent together with the uid.
                                                WebServiceModel.getInstance(context).redeemingMCoupon(uid, String.valueOf(data.getMcouponList().get(position - 1).getId()), DeviceIdHelper.getInstance(context).getDeviceId());
                                            }
                                        });
                            }

                        } else {
                            fragment.showPopupGeneralTopBottomDialog("", context.getString(R.string.promotion_discountcoupons_couponsdetails_redeem_popup_content), context.getString(R.string.promotion_discountcoupons_couponsdetails_redeem_popup_confirmbtn),
                                    context.getString(R.string.button_cancel_upper), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The path without login also logs a use_mcoupon
                                            // analytics event with the coupon id before redeeming.
                                            Bundle bundle = new Bundle();
                                            bundle.putString("coupon", String.valueOf(data.getMcouponList().get(position - 1).getId()));
                                            bundle.putString(AnalyticsTracker.eventLabelKey, String.valueOf(data.getMcouponList().get(position - 1).getId()));
                                            AnalyticsTracker.trackActivityEvent(fragment.getBaseActivity(), "use_mcoupon", bundle);
                                            fragment.showLoading();
                                            String uid = "";
                                            if (AppPreferences.isLoggedIn()) {
                                                uid = AppPreferences.getMemberProfile().getUid();
                                            }
                                            WebServiceModel.getInstance(context).redeemingMCoupon(uid, String.valueOf(data.getMcouponList().get(position - 1).getId()), DeviceIdHelper.getInstance(context).getDeviceId());
                                        }
                                    });
                        }
                    }
                });
            }
            // A coupon counts as having a window when either its start or end time is set,
            // although the countdown above needs both.
            Boolean hasRedeemWindow;
            if (data.getMcouponList().get(index).getRedeemingStartTimeWithTimeZone() == null && data.getMcouponList().get(index).getRedeemingEndTimeWithTimeZone() == null) {
                hasRedeemWindow = false;
            } else {
                hasRedeemWindow = true;
            }

            if (AppState.legacyFlag == "UNUSED" && !hasRedeemWindow) {
                mHolder.setOnItemClickListener(null);
            } else {
                // Row taps open the detail page for coupons without a window and the QR code page
                // for coupons with one. Both are placed into containerId on the back stack and get
                // source as their own containerId.
                mHolder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppState.deepLinkUrl = context.getString(R.string.promotion_store_coupons);
                        if (!hasRedeemWindow) {
                            DiscountCouponsDetailFragment fragment = new DiscountCouponsDetailFragment();
                            fragment.initialCoupon = data.getMcouponList().get(index);
                            fragment.containerId = source;
                            DiscountCouponsItemRecyclerViewAdapter.this.fragment.placeFragmentWithBackStack(fragment, containerId);
                        } else {
                            DiscountCouponsQrCodeFragment fragment = new DiscountCouponsQrCodeFragment();
                            fragment.containerId = source;
                            fragment.coupon = data.getMcouponList().get(index);
                            // The QR page is told the coupon is redeemed once its countdown has
                            // finished in this adapter.
                            fragment.redeemed = finishedFlags.get(index);
                            DiscountCouponsItemRecyclerViewAdapter.this.fragment.placeFragmentWithBackStack(fragment, containerId);
                        }
                    }
                });
            }

            // Sharing first posts an analytics event on the event bus, then builds the link and
            // hands the title, text and link to CommonUtils.shareText.
            mHolder.setOnShareClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetFirebaseOnClickEvent event = new SetFirebaseOnClickEvent();
                    Bundle bundle = new Bundle();
                    bundle.putString("travel_class", "Coupon");
                    bundle.putString("coupon", String.valueOf(data.getMcouponList().get(index).getId()));
                    bundle.putString("group_id", "Share");
                    bundle.putString("item_category", "");
                    bundle.putString("item_id", "coupon");
                    bundle.putString("item_name", data.getMcouponList().get(index).getTitle());
                    bundle.putString(AnalyticsTracker.eventLabelKey, String.valueOf(data.getMcouponList().get(index).getId()));
                    event.setBundle(bundle);
                    event.setEventType("share_coupon");
                    MyApplication.getInstance().eventBus.post(event);

                    String couponTitle = data.getMcouponList().get(index).getTitle();

                    // The share_url template gets three arguments: a base address, the type code
                    // MCOUP and the coupon id.
                    String shareApi = context.getString(R.string.share_url, "https://share.example/shop_api/", "MCOUP", String.valueOf(data.getMcouponList().get(index).getId()));

                    // Casts context to BaseActivity, so sharing needs the adapter to be built with
                    // an activity of that type; any other context throws ClassCastException here.
                    String bodyText = ((BaseActivity) context).getString(R.string.ecoupon_evoucher_share_text) + "\n" + couponTitle + "\n" + shareApi;

                    String mainBodyText = ((BaseActivity) context).getString(R.string.ecoupon_evoucher_share_text) + "\n" + couponTitle + "\n" + shareApi;
                    String title = ((BaseActivity) context).getString(R.string.ecoupon_evoucher_share_subject);
                    CommonUtils.shareText(context, title, mainBodyText, bodyText, shareApi);
                }
            });
        }
    }


    /**
     * Coupon row views plus the per-row state that onBindViewHolder resets on each bind.
     */
    public static class DiscountItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivDiscountItem)
        ImageView ivDiscountItem;
        @BindView(R.id.tvCouponName)
        TextView tvCouponName;
        @BindView(R.id.tvCouponDetail)
        TextView tvCouponDetail;
        @BindView(R.id.tvValidDate)
        TextView tvValidDate;
        @BindView(R.id.tvRedeemStore)
        TextView tvRedeemStore;
        @BindView(R.id.gbShare)
        ImageView gbShare;
        @BindView(R.id.ll_Redeem)
        LinearLayout ll_Redeem;
        @BindView(R.id.lyDiscountItem)
        RelativeLayout lyDiscountItem;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.iv_countdown)
        ImageView iv_countdown;
        @BindView(R.id.llCouponTag)
        LinearLayout llCouponTag;
        @BindView(R.id.tvCouponTag)
        TextView tvCouponTag;
        /**
         * The countdown currently driving this row, or null; it is cancelled when the holder is
         * bound again.
         */
        CountDownTimer timer;
        /**
         * The layout's own title text and redeem background, captured once at creation so that
         * each bind can undo what an earlier coupon set.
         */
        CharSequence defaultTitle;
        Drawable defaultRedeemBackground;

        public DiscountItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields; this must run before the defaults below are read from
            // them.
            ButterKnife.bind(this, itemView);
            defaultTitle = tvTitle.getText();
            defaultRedeemBackground = ll_Redeem.getBackground();
        }

        /**
         * Handles taps anywhere on the row area; passing null removes the handler.
         */
        public void setOnItemClickListener(final View.OnClickListener onClickListener) {
            lyDiscountItem.setOnClickListener(onClickListener);
        }

        public void setOnShareClickListener(final View.OnClickListener onClickListener) {
            gbShare.setOnClickListener(onClickListener);
        }

    }

    /**
     * Header row holding only the count text, which onBindViewHolder hides.
     */
    public static class TotalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gbTotalItem)
        TextView gbTotalItem;

        public TotalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
