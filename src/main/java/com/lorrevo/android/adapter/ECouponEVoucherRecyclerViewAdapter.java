/*
 * Shows a list of e-coupons and e-vouchers in one of two forms, chosen once by couponType: 0 gives
 * active rows and 1 gives used-or-overdue rows. getItemViewType applies that mode to every
 * position, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder
 * back by the same mode and fills it from coupons at that position. Active rows show the name,
 * value, end date, a count of days left and expandable terms. Used rows show the name, value and
 * end date, plus a colored status badge and a record line.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.rest.lorrevo.response.EvoucherEcouponList;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.DateTimeUtils;
import com.lorrevo.vn.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ECouponEVoucherRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed for the adapter's life; it decides both the view type and the branch onBindViewHolder
     * takes, so the cast there matches the holder that was created.
     */
    int couponType;

    Context context;

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    public ArrayList<EvoucherEcouponList> coupons = new ArrayList<>();

    LayoutInflater inflater;

    /**
     * Uses the default locale; it formats today's date and parses each coupon's end date, both in
     * the slash-separated year/month/day pattern.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");

    public ECouponEVoucherRecyclerViewAdapter(int couponType, Context context) {
        this.couponType = couponType;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Builds a Date from the order's created value and renders it in Locale.TAIWAN as year, month
     * and day, each number followed by its CJK unit character.
     */
    private String formatOrderDate(EvoucherEcouponList.IwaOrderData iwaOrderData) {
        Date date = new Date(iwaOrderData.getCreated());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy'年'MM'月'dd'日'", Locale.TAIWAN);
        return sdf.format(date);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the active layout and type 1 the used layout; attachToRoot is false
        // because RecyclerView adds the row itself. Any other type returns null.
        if (viewType == 0) {
            return new ActiveViewHolder(this.inflater.inflate(R.layout.view_ecoupone_evouncher_active_item, parent, false));
        }
        if (viewType != 1) {
            return null;
        }
        return new UserdViewHolder(this.inflater.inflate(R.layout.view_ecoupon_evoucher_used_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, and a couponType other than 0 or 1 maps to -1.
        if (this.couponType == 0) {
            return 0;
        }
        if (this.couponType == 1) {
            return 1;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        ArrayList<EvoucherEcouponList> arrayList = this.coupons;
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (this.couponType == 0) {
            // Today is formatted here and parsed back below with the same pattern, which drops the
            // time of day, so the day count compares two midnights.
            String date = this.dateFormat.format(new Date());
            final ActiveViewHolder acitveViewHolder = (ActiveViewHolder) viewHolder;
            acitveViewHolder.tv_ecoupon_and_evoucher_name.setText(this.coupons.get(position).getDescription());
            // The end date is expected in slash-separated year/month/day form. It is rewritten in
            // the year-month-day character pattern before it replaces the {R1} placeholder of the
            // resource string.
            acitveViewHolder.tv_vaild_date.setText(this.context.getString(R.string.ecoupon_evoucher_list_vaild_until).replace("{R1}", DateTimeUtils.convertDateFormat(this.coupons.get(position).getFormateEndDate(), "yyyy/MM/dd", "yyyy'年'MM'月'dd'日'") + ""));
            // Formats the value with two decimals in the default locale, so 12.5 becomes "$12.50",
            // which then fills {R1} of the money string.
            String igcValueText = "$" + String.format("%.2f", this.coupons.get(position).getIgcValue());
            acitveViewHolder.tv_igcValue.setText(this.context.getString(R.string.ecoupon_evoucher_money).replace("{R1}", igcValueText + ""));
            // If either date is missing or fails to parse, the exception is printed and tv_day_left
            // is cleared.
            try {
                // The difference from today to the end date is computed in "day" units and passed
                // through CommonUtils.numberFormat before it fills {R1}.
                acitveViewHolder.tv_day_left.setText(this.context.getString(R.string.ecoupon_evoucher_day_left).replace("{R1}", CommonUtils.numberFormat.format(DateTimeUtils.getDifferenceInUnit(dateFormat.parse(date), dateFormat.parse(this.coupons.get(position).getFormateEndDate()), "day"))));
            } catch (ParseException | NullPointerException e2) {
                e2.printStackTrace();
                acitveViewHolder.tv_day_left.setText("");
            }
            // Without terms, the arrow, the toggle label and the detail text are hidden.
            if (this.coupons.get(position).getTerms() == null) {
                acitveViewHolder.tv_detail_team_and_condition.setVisibility(View.GONE);
                acitveViewHolder.iv_down_ar.setVisibility(View.GONE);
                acitveViewHolder.tv_terms_and_condition.setVisibility(View.GONE);
            } else {
                acitveViewHolder.tv_detail_team_and_condition.setText(this.coupons.get(position).getTerms());
                acitveViewHolder.iv_down_ar.setVisibility(View.VISIBLE);
                acitveViewHolder.tv_terms_and_condition.setVisibility(View.VISIBLE);
                // Which pair of listeners gets installed depends on the detail text's visibility
                // at bind time: collapsed rows get listeners that expand, and expanded rows get
                // listeners that collapse. The label and the arrow share the same action.
                if (acitveViewHolder.tv_detail_team_and_condition.getVisibility() == View.GONE) {
                    acitveViewHolder.tv_terms_and_condition.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            acitveViewHolder.tv_detail_team_and_condition.setVisibility(View.VISIBLE);
                            acitveViewHolder.iv_down_ar.setImageResource(R.mipmap.icon_arrow_up);
                            // notifyDataSetChanged rebinds the rows, and because the detail text
                            // is now visible, that rebind swaps in the collapsing pair of
                            // listeners; without it, the next click would expand again.
                            notifyDataSetChanged();
                        }
                    });
                    acitveViewHolder.iv_down_ar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            acitveViewHolder.tv_detail_team_and_condition.setVisibility(View.VISIBLE);
                            acitveViewHolder.iv_down_ar.setImageResource(R.mipmap.icon_arrow_up);
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    acitveViewHolder.iv_down_ar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            acitveViewHolder.tv_detail_team_and_condition.setVisibility(View.GONE);
                            acitveViewHolder.iv_down_ar.setImageResource(R.mipmap.icon_arrow_down);
                            // The same mechanism in reverse: with the detail text gone, the rebind
                            // installs the expanding pair.
                            notifyDataSetChanged();
                        }
                    });
                    acitveViewHolder.tv_terms_and_condition.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            acitveViewHolder.tv_detail_team_and_condition.setVisibility(View.GONE);
                            acitveViewHolder.iv_down_ar.setImageResource(R.mipmap.icon_arrow_down);
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        } else if (this.couponType == 1) {
            UserdViewHolder usedViewHolder = (UserdViewHolder) viewHolder;
            usedViewHolder.tv_ecoupon_and_evoucher_name.setText(this.coupons.get(position).getDescription());
            usedViewHolder.tv_used_valid_date.setText(this.context.getString(R.string.ecoupon_evoucher_list_vaild_until).replace("{R1}", DateTimeUtils.convertDateFormat(this.coupons.get(position).getFormateEndDate(), "yyyy/MM/dd", "yyyy'年'MM'月'dd'日'") + ""));
            String igcValueText = "$" + String.format("%.2f", this.coupons.get(position).getIgcValue());
            usedViewHolder.tv_used_igcValue.setText(this.context.getString(R.string.ecoupon_evoucher_money).replace("{R1}", igcValueText + ""));
            // The order-number view is hidden for every used row; for used coupons, the order code
            // appears in the record line instead.
            usedViewHolder.tv_ecoupon_and_evoucher_order_no.setVisibility(View.GONE);
            // Only a status equal to "used", ignoring case, counts as used; a null or any other
            // status takes the overdue branch.
            if (this.coupons.get(position).getStatus() != null && this.coupons.get(position).getStatus().equalsIgnoreCase("used")) {
                usedViewHolder.tvCouponStatusBackground.setCardBackgroundColor(context.getResources().getColor(R.color.grey));
                usedViewHolder.tvCouponStatus.setTextColor(context.getResources().getColor(R.color.watson_sub_black));
                usedViewHolder.tvCouponStatus.setText(context.getResources().getString(R.string.ecoupon_evoucher_used));
                // Used coupons must carry order data, since formatOrderDate and the record line
                // both dereference it. The record reads as the formatted order date, a space and a
                // fixed label, then the order code, all placed into {R1}.
                EvoucherEcouponList.IwaOrderData iwaOrderData = this.coupons.get(position).getIwaOrderData();
                String date2 = formatOrderDate(iwaOrderData);
                usedViewHolder.tvCouponRecord.setText(this.context.getString(R.string.ecoupon_evoucher_list_record).replace("{R1}", date2 + " 訂單" + iwaOrderData.getCode()));
            } else {
                // Overdue styling uses a pale red card with red text, and the record shows the
                // overdue label in place of an order.
                usedViewHolder.tvCouponStatusBackground.setCardBackgroundColor(context.getResources().getColor(R.color.pale_red));
                usedViewHolder.tvCouponStatus.setTextColor(context.getResources().getColor(R.color.red));
                usedViewHolder.tvCouponStatus.setText(this.context.getString(R.string.ecoupon_evoucher_overdue));
                usedViewHolder.tvCouponRecord.setText(this.context.getString(R.string.ecoupon_evoucher_list_record).replace("{R1}", this.context.getString(R.string.ecoupon_evoucher_record_overdue)));
            }

        }
    }

    /**
     * Replaces the list reference without notifying RecyclerView, so the caller must call
     * notifyDataSetChanged afterwards for the rows to redraw.
     */
    public void setCoupons(ArrayList<EvoucherEcouponList> arrayList) {
        this.coupons = arrayList;
    }

    /**
     * Inner holder for active rows, which keeps a reference to the adapter; its fields are
     * package-private so the companion binding class can assign them.
     */
    public class ActiveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_down_ar)
        ImageView iv_down_ar;
        @BindView(R.id.tv_day_left)
        TextView tv_day_left;
        @BindView(R.id.tv_detail_team_and_condition)
        TextView tv_detail_team_and_condition;
        @BindView(R.id.tv_ecoupon_and_evoucher_name)
        TextView tv_ecoupon_and_evoucher_name;
        @BindView(R.id.tv_igcValue)
        TextView tv_igcValue;
        @BindView(R.id.tv_terms_and_condition)
        TextView tv_terms_and_condition;
        @BindView(R.id.tv_vaild_date)
        TextView tv_vaild_date;

        public ActiveViewHolder(View view) {
            super(view);
            // Binding must come before styleTexts, which dereferences the bound views.
            ButterKnife.bind(this, view);
            styleTexts();
        }

        /**
         * Runs once per holder at creation rather than on each bind. It sets a bold 14sp name and
         * an 11sp date; setTextSize takes scaled pixels.
         */
        public void styleTexts() {
            tv_ecoupon_and_evoucher_name.setTypeface(null, Typeface.BOLD);
            tv_ecoupon_and_evoucher_name.setTextSize(14);
            tv_vaild_date.setTextSize(11);
        }
    }


    /**
     * Holder for used-or-overdue rows; the status badge is a CardView whose background color the
     * adapter sets for each coupon.
     */
    public class UserdViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ecoupon_record)
        TextView tvCouponRecord;
        @BindView(R.id.tv_coupon_status)
        TextView tvCouponStatus;
        @BindView(R.id.tv_coupon_status_background)
        CardView tvCouponStatusBackground;

        @BindView(R.id.tv_ecoupon_and_evoucher_name)
        TextView tv_ecoupon_and_evoucher_name;
        @BindView(R.id.tv_ecoupon_and_evoucher_order_no)
        TextView tv_ecoupon_and_evoucher_order_no;
        @BindView(R.id.tv_used_igcValue)
        TextView tv_used_igcValue;
        @BindView(R.id.tv_used_valid_date)
        TextView tv_used_valid_date;

        public UserdViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            styleTexts();
        }

        /**
         * Also runs once per holder, and besides the name and date it shrinks the record line to
         * 11sp.
         */
        public void styleTexts() {
            tv_ecoupon_and_evoucher_name.setTypeface(null, Typeface.BOLD);
            tv_ecoupon_and_evoucher_name.setTextSize(14);
            tv_used_valid_date.setTextSize(11);
            tvCouponRecord.setTextSize(11);
        }
    }

}
