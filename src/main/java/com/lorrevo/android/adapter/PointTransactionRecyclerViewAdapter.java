/*
 * Shows a member's point summary in a header row, followed by one row per sale from a point
 * transaction response. getItemViewType labels position 0 as type 0 and all other positions as
 * type 1, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the row. The
 * header reads the member profile stored in AppPreferences and the point balance response. It
 * shows either an Elite panel or a base panel, each with a progress bar toward the spending
 * threshold. A sale row at position p shows sales entry p - 1, because the header takes position
 * 0.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.rest.lorrevo.response.MemberPointBalanceResponse;
import com.lorrevo.android.rest.lorrevo.response.PointTransactionResponse;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.DateTimeUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

import java.util.Calendar;

public class PointTransactionRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    LayoutInflater layoutInflater;
    /**
     * Its sales list must be non-null, because getItemCount and every sale row call methods on it
     * directly.
     */
    PointTransactionResponse pointTransactionResponse;
    /**
     * In the Elite branch getPointBalance() is read without a check, so it must be non-null there.
     * The base branch falls back to "0".
     */
    MemberPointBalanceResponse memberPointBalanceResponse;

    /**
     * The inflater is built once from the context and reused for every row that onCreateViewHolder
     * creates.
     */
    public PointTransactionRecyclerViewAdapter(Context context, PointTransactionResponse pointTransactionResponse, MemberPointBalanceResponse memberPointBalanceResponse) {
        this.context = context;
        this.pointTransactionResponse = pointTransactionResponse;
        this.memberPointBalanceResponse = memberPointBalanceResponse;
        layoutInflater = LayoutInflater.from(context);
    }

    // One header row followed by one row per sale
    @Override
    public int getItemCount() {
        // For example, three sales give four items, and an empty sales list gives only the header.
        return pointTransactionResponse.getSales().size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Type 0 comes from getItemViewType for position 0 only, so exactly one header holder is
        // ever created per header bind.
        if (viewType == 0) {
            return new HeadViewHolder(layoutInflater.inflate(R.layout.view_head_point_transaction, viewGroup, false));
        }
        return new PointViewHolder(layoutInflater.inflate(R.layout.view_point_transaction, viewGroup, false));
    }

    @Override
    public int getItemViewType(int position) {
        // These two type values are the only ones onCreateViewHolder tells apart.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            Calendar myCalendar = Calendar.getInstance();
            // Today's date, formatted with the app's day pattern and substituted for {R1} in the
            // "as of" line of both panels.
            String formatDate = DateTimeUtils.formatTimestamp(myCalendar.getTimeInMillis(), context.getString(R.string.general_day_format));
            // The four-digit current year, compared below with the year of the tier end date.
            String thisYear = DateTimeUtils.formatTimestamp(myCalendar.getTimeInMillis(), "yyyy");
            // Without a stored profile the header is returned unfilled, so it keeps whatever its
            // layout or an earlier bind left in it.
            if (AppPreferences.getMemberProfile() == null) {
                return;
            }
            LogUtil.logDebug("PointTransactionRecyclerViewAdapter", "getTierName:" + AppPreferences.getMemberProfile().getTierName());

            // Tier names are compared case-insensitively, so "ELITE" also selects the Elite panel.
            // A null tier name would throw here.
            if (AppPreferences.getMemberProfile().getTierName().equalsIgnoreCase("Elite")) {
                headViewHolder.ll_base_member.setVisibility(View.GONE);
                headViewHolder.ll_vip_member.setVisibility(View.VISIBLE);

                String tierEndDate = DateTimeUtils.formatTimestampString(AppPreferences.getMemberProfile().getTierEndDate(), "yyyy");

                // When the tier ends this year, the renewal progress bar is shown. Otherwise the
                // bar is hidden, the panel is fixed at 180dp, and the full-point message is shown
                // instead.
                if (thisYear.equalsIgnoreCase(tierEndDate)) {
                    headViewHolder.ll_progress_bar_vip.setVisibility(View.VISIBLE);
                    headViewHolder.tv_full_point_vip.setVisibility(View.GONE);
                } else {
                    ViewGroup.LayoutParams params = headViewHolder.ll_vip_member.getLayoutParams();
                    headViewHolder.ll_progress_bar_vip.setVisibility(View.GONE);
                    params.height = CommonUtils.dpToPx(180, context);
                    headViewHolder.ll_vip_member.setLayoutParams(params);
                    headViewHolder.tv_full_point_vip.setVisibility(View.VISIBLE);

                    // The span covers the "NT$20,000" text, which is 9 characters long. Its start
                    // is found in the string resource but applied to the TextView's current text,
                    // so both must hold the same wording. The resource must also contain that
                    // amount, because indexOf returns -1 otherwise and setSpan rejects a negative
                    // start.
                    Spannable spannableString = new SpannableString(headViewHolder.tv_full_point_vip.getText().toString());
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.btn_purple))
                            , context.getString(R.string.myAccount_pointBalanceTransaction_label_fullPointDesc).indexOf("NT$20,000"),
                            context.getString(R.string.myAccount_pointBalanceTransaction_label_fullPointDesc).indexOf("NT$20,000") + 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    headViewHolder.tv_full_point_vip.setText(spannableString);
                }

                if (AppPreferences.getMemberProfile() == null) {
                    return;
                }

                // The spending still needed to reach the threshold. For example, a threshold of
                // "20000" and spending of "15000.5" gives 4999.5. Both strings must parse as
                // numbers or Float.valueOf throws.
                float elitePoint = Float.valueOf(AppPreferences.getMemberProfile().getThreshold()) - Float.valueOf(AppPreferences.getMemberProfile().getAccumSpendingAmount());

                if (elitePoint < 0) {
                    elitePoint = 0;
                }

                // Integer.valueOf requires the threshold to be a whole-number string; "20000"
                // works but "20000.0" throws NumberFormatException.
                headViewHolder.pb_my_acc_header_elite_bar_vip.setMax(Integer.valueOf(AppPreferences.getMemberProfile().getThreshold()));
                // Progress is the spending rounded to an int, with negatives shown as 0. For
                // example, "15000.5" gives 15001 against a maximum of 20000.
                headViewHolder.pb_my_acc_header_elite_bar_vip.setProgress(Math.round(Float.valueOf(AppPreferences.getMemberProfile().getAccumSpendingAmount())) > 0 ? Math.round(Float.valueOf(AppPreferences.getMemberProfile().getAccumSpendingAmount())) : 0);

                String updatePointString;

                // A clamped remainder of 0 writes a literal "0" into {R1}; any other amount goes
                // through formatAmount.
                if (elitePoint == 0) {
                    updatePointString = context.getString(R.string.myAccount_pointBalanceTransaction_label_eliteRenew_aos).
                            replace("{R1}", "0");
                } else {
                    updatePointString = context.getString(R.string.myAccount_pointBalanceTransaction_label_eliteRenew_aos).
                            replace("{R1}", "" + CommonUtils.formatAmount(elitePoint));
                }

                int fromIndex = updatePointString.indexOf(context.getString(R.string.my_acc_elite_renew_1)) + 1;
                int toIndex = updatePointString.indexOf(context.getString(R.string.my_acc_elite_renew_2));

                LogUtil.logDebug("PointTransactionRecyclerViewAdapter", "fromIndex:" + fromIndex);
                LogUtil.logDebug("PointTransactionRecyclerViewAdapter", "toIndex:" + toIndex);

                headViewHolder.tv_update_point_vip.setText(updatePointString);
                headViewHolder.tv_before_date_vip.setText(" " + DateTimeUtils.formatTimestampString(AppPreferences.getMemberProfile().getTierEndDate(), context.getString(R.string.general_day_format)));
                headViewHolder.tv_member_point_vip.setText(CommonUtils.formatNumber(memberPointBalanceResponse.getPointBalance().getPointsAmount()));
                headViewHolder.tv_date_vip.setText(context.getString(R.string.my_acc_point_transaction_date).replace("{R1}", formatDate));
            } else {
                // The progress bar container is made visible explicitly, and the Elite panel is
                // hidden, so a header last bound as Elite switches back cleanly.
                headViewHolder.ll_progress_bar.setVisibility(View.VISIBLE);
                headViewHolder.ll_base_member.setVisibility(View.VISIBLE);
                headViewHolder.ll_vip_member.setVisibility(View.GONE);

                if (AppPreferences.getMemberProfile() == null) {
                    return;
                }

                // This uses the same remainder as the Elite branch, threshold minus accumulated
                // spending, with anything at or below zero clamped to 0.
                float elitePoint = Float.valueOf(AppPreferences.getMemberProfile().getThreshold()) - Float.valueOf(AppPreferences.getMemberProfile().getAccumSpendingAmount());

                if (elitePoint < 0 || elitePoint == 0) {
                    elitePoint = 0;
                }

                if (elitePoint == 0) {
                    // The text keeps a trailing space, matching the formatted branch below.
                    headViewHolder.tv_update_point.setText("NT$0 ");
                } else {
                    headViewHolder.tv_update_point.setText("NT$" + CommonUtils.formatAmount(elitePoint) + " ");
                }

                // Moves today's date to 31 December of the current year (month index 11), which is
                // shown as the base panel's deadline.
                Calendar mycal = Calendar.getInstance();
                mycal.set(Calendar.DAY_OF_MONTH, 31);
                mycal.set(Calendar.MONTH, 11);

                headViewHolder.tvUpdatePointDesc.setTextColor(ContextCompat.getColor(context, R.color.vip_color_grey));
                headViewHolder.pb_my_acc_header_elite_bar.setMax(Integer.valueOf(AppPreferences.getMemberProfile().getThreshold()));
                headViewHolder.pb_my_acc_header_elite_bar.setProgress(Math.round(Float.valueOf(AppPreferences.getMemberProfile().getAccumSpendingAmount())) > 0 ? Math.round(Float.valueOf(AppPreferences.getMemberProfile().getAccumSpendingAmount())) : 0);
                // The deadline comes from the calendar built above, not from the profile's tier
                // end date as in the Elite panel.
                headViewHolder.tv_before_date.setText(" " + DateTimeUtils.formatDate(mycal.getTime(), context.getString(R.string.general_day_format)));
                LogUtil.logDebug("PointTransactionRecyclerViewAdapter", "formattedDate:" + formatDate);

                // The point balance is shown only when getPointBalance() is non-null, otherwise
                // "0". The number itself is read from getPointBalance().
                if (memberPointBalanceResponse.getPointBalance() != null)
                    headViewHolder.tv_member_point.setText(CommonUtils.formatNumber(memberPointBalanceResponse.getPointBalance().getPointsAmount()));
                else
                    headViewHolder.tv_member_point.setText("0");

                // {R1} in the date resource is replaced by today's formatted date.
                headViewHolder.tv_date.setText(context.getString(R.string.my_acc_point_transaction_date).replace("{R1}", formatDate));
            }
        } else {
            // Sale rows are offset by one because of the header, so position 1 shows sales entry
            // 0.
            PointViewHolder pointViewHolder = (PointViewHolder) holder;
            // A missing sales date leaves the subtitle empty instead of formatting null.
            pointViewHolder.gtv_trade_date.setSubTitle(pointTransactionResponse.getSales().get(position - 1).getSalesDate() == null ? "" : DateTimeUtils.formatTimestampString((pointTransactionResponse.getSales().get(position - 1).getSalesDate()), context.getString(R.string.general_day_format)));
            pointViewHolder.gtv_store.setSubTitle(pointTransactionResponse.getSales().get(position - 1).getSalesStoreName() == null ? "" : pointTransactionResponse.getSales().get(position - 1).getSalesStoreName());
            pointViewHolder.gtv_point_earned.setSubTitle(pointTransactionResponse.getSales().get(position - 1).getEarnPointValue() != null ? CommonUtils.formatNumber(pointTransactionResponse.getSales().get(position - 1).getEarnPointValue()) : "");

            // An empty or null amount shows "N/A", an amount that parses to zero (such as "0.00")
            // shows "$0", and any other amount is formatted after "$". A non-numeric amount makes
            // Double.valueOf throw.
            if (TextUtils.isEmpty(pointTransactionResponse.getSales().get(position - 1).getSalesAmt()))
                pointViewHolder.gtv_total.setSubTitle("N/A");
            else if (Double.valueOf(pointTransactionResponse.getSales().get(position - 1).getSalesAmt()) == 0)
                pointViewHolder.gtv_total.setSubTitle("$0");
            else
                pointViewHolder.gtv_total.setSubTitle("$" + CommonUtils.formatNumber(pointTransactionResponse.getSales().get(position - 1).getSalesAmt()));


            // Redeemed points are shown as received, without number formatting, and default to
            // "0".
            pointViewHolder.gtv_discount_point.setSubTitle(pointTransactionResponse.getSales().get(position - 1).getRedeemPointValue() != null ? pointTransactionResponse.getSales().get(position - 1).getRedeemPointValue() : "0");
            // Only the row for the last sale has position equal to the sales count, for example
            // position 3 of 3 sales. That row shows the hint, and every other row hides it,
            // because holders are recycled.
            if (position == pointTransactionResponse.getSales().size())
                pointViewHolder.tv_hint.setVisibility(View.VISIBLE);
            else
                pointViewHolder.tv_hint.setVisibility(View.GONE);
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_member_point)
        TextView tv_member_point;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.pb_my_acc_header_elite_bar)
        ProgressBar pb_my_acc_header_elite_bar;
        @BindView(R.id.tv_update_point)
        TextView tv_update_point;
        @BindView(R.id.tvUpdatePointDesc)
        TextView tvUpdatePointDesc;
        @BindView(R.id.tv_before_date)
        TextView tv_before_date;
        @BindView(R.id.ll_base_member)
        LinearLayout ll_base_member;
        @BindView(R.id.ll_progress_bar)
        LinearLayout ll_progress_bar;
        @BindView(R.id.tv_member_point_vip)
        TextView tv_member_point_vip;
        @BindView(R.id.tv_date_vip)
        TextView tv_date_vip;
        @BindView(R.id.pb_my_acc_header_elite_bar_vip)
        ProgressBar pb_my_acc_header_elite_bar_vip;
        @BindView(R.id.tv_update_point_vip)
        TextView tv_update_point_vip;
        @BindView(R.id.tv_before_date_vip)
        TextView tv_before_date_vip;
        @BindView(R.id.ll_vip_member)
        LinearLayout ll_vip_member;
        @BindView(R.id.ll_progress_bar_vip)
        LinearLayout ll_progress_bar_vip;
        @BindView(R.id.tv_full_point_vip)
        TextView tv_full_point_vip;

        /**
         * Binding runs in the constructor, so every field is set before the first
         * onBindViewHolder.
         */
        public HeadViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One sale row. Its views are bound by id in the constructor.
     */
    class PointViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gtv_trade_date)
        GeneralTitleView gtv_trade_date;
        @BindView(R.id.gtv_store)
        GeneralTitleView gtv_store;
        @BindView(R.id.gtv_total)
        GeneralTitleView gtv_total;
        @BindView(R.id.gtv_point_earned)
        GeneralTitleView gtv_point_earned;
        @BindView(R.id.gtv_discount_point)
        GeneralTitleView gtv_discount_point;
        @BindView(R.id.tv_hint)
        TextView tv_hint;

        public PointViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
