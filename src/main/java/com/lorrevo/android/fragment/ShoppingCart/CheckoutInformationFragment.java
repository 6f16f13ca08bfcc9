/*
 * Renders the checkout order summary from the cart held in CheckoutState.cart and opens detail
 * screens from it. onCreateView inflates and binds the layout; onResume records an analytics
 * screen view, sets up the title bar and calls refreshOrderSummary. That method splits the cart
 * entries into a supplier (SDD) group and another group, each shown in a horizontal list. It then
 * fills the price, promotion, delivery, rounding, total, tax and redemption rows. The click
 * handlers reuse the adapters built by the last refresh to open a ProductListFragment, or open
 * live chat, in containerId with a back-stack entry.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.graphics.Paint;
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

import com.lorrevo.android.adapter.CheckoutInformationProductAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.liveChat.LiveChatMainFragment;
import com.lorrevo.android.fragment.product.ProductListFragment;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.ReceivedPromotions;
import com.lorrevo.android.setting.AppSettings;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AnimationHelper;
import com.lorrevo.android.utils.CheckoutState;
import com.lorrevo.android.utils.CodeNormalizer;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.StringUtils;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class CheckoutInformationFragment extends BaseFragment {
    @BindView(R.id.img_promotion_expand_arrow)
    ImageView img_promotion_expand_arrow;
    @BindView(R.id.ll_invisible_promotion_expand_detail)
    LinearLayout ll_invisible_promotion_expand_detail;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.ivBtnClose)
    ImageView ivBtnClose;
    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;
    @BindView(R.id.ivBtnMessage)
    ImageView ivBtnMessage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_card_point)
    GeneralTitleView tv_card_point;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    GeneralTitleView tvUnitPriceTotal, tvPanelPromotion, tvReceivedPromotion, tv_card_point_redemption, tv_eCoupon, tv_eVouche, tv_promotion_code, tv_subtotal,
            tv_delivery_by_lorrevo, tv_delivery_by_supplier,
            tv_delivery_by_supplier_coupon, tv_promotion_discount_total, tv_supplier_delivery_more, tv_lorrevo_delivery_more, tv_promotion_discount, tv_promotion_skin_product_redeem, tv_rounding;
    @BindView(R.id.llOrderTotalTitle)
    LinearLayout llLorrevoDelivery, llSupplierDelivery, llReceivedPromotionAddView, ll_promotion_expand_detail, ll_more_info_arrow, llOrderTotalTitle;
    @BindView(R.id.txtOrderTotal)
    TextView tv_total, txtOrderTotal;
    @BindView(R.id.rv_order_item_supplier_delivery)
    RecyclerView rv_order_item_lorrevo_delivery, rv_order_item_supplier_delivery;
    /**
     * Each adapter is replaced only when a refresh finds entries for its group, so between
     * refreshes the detail clicks see the entries of the last non-empty split; before any such
     * split the field is null.
     */
    CheckoutInformationProductAdapter lorrevoAdapter, supplierAdapter;
    @BindView(R.id.delivery_fee_placeholder)
    TextView delivery_fee_placeholder;
    /**
     * Holds the reference read from CheckoutState.cart at the start of refreshOrderSummary;
     * applyVoucherDiscounts reads it, so it must already be non-null when that runs.
     */
    CartResponse cartResponse;
    /**
     * Target container for every fragment this screen opens; nothing here assigns it, so the host
     * sets it before any navigation click.
     */
    public int containerId;
    @BindView(R.id.tv_delivery_fee)
    TextView tv_delivery_fee;
    @BindView(R.id.tv_redemption_total)
    TextView tv_redemption_total;
    @BindView(R.id.tv_redemption_total_amount)
    TextView tv_redemption_total_amount;
    /**
     * These two values build the screen-view path for analytics and are also passed to
     * ProductListFragment, where baseUrl goes to urlTemplate and trackingCategory to urlPattern.
     */
    public String trackingCategory = AnalyticsTracker.checkoutContentType;
    public String baseUrl = AnalyticsTracker.checkoutPageName;

    @OnClick
    public void goToLiveChat() {
        // Pushed with a back-stack entry, so pressing back returns to this summary, whose onResume
        // then redraws it.
        placeFragmentWithBackStack(new LiveChatMainFragment(), containerId);
    }

    @OnClick
    public void onBackClick() {
        super.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here (attach is false); ButterKnife.bind must run before any
        // bound field is touched, including the subtitle sizes below.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_checkout_information_layout, container, false);
        ButterKnife.bind(this, rootView);
        // Size 11 matches the size showReceivedPromotions gives to each promotion row it adds.
        tv_card_point_redemption.setSubTitleTextSize(11);
        tv_eVouche.setSubTitleTextSize(11);
        tv_promotion_code.setSubTitleTextSize(11);
        tv_delivery_by_lorrevo.setSubTitleTextSize(11);
        tv_delivery_by_supplier.setSubTitleTextSize(11);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick
    public void onPromotionExpandDetailClick() {
        // Each tap, expanding or collapsing, logs the same order-summary screen view that onResume
        // logs.
        String urlPattern = baseUrl + "/order-summary";
        AnalyticsTracker.trackScreenView(getActivity(), trackingCategory, urlPattern);

        // Only GONE counts as collapsed, so any other visibility, including INVISIBLE, leads to a
        // collapse; the arrow points up while the section is open.
        if (ll_invisible_promotion_expand_detail.getVisibility() == View.GONE) {
            AnimationHelper.expand(ll_invisible_promotion_expand_detail);
            img_promotion_expand_arrow.setImageResource(R.mipmap.icon_arrow_up);
        } else {
            AnimationHelper.collapse(ll_invisible_promotion_expand_detail);
            img_promotion_expand_arrow.setImageResource(R.mipmap.icon_arrow_down);
        }
    }

// Shows the promotion code and e-voucher totals and returns their sum.
private int applyVoucherDiscounts() {
    // Vouchers and coupons are summed separately, e.g. vouchers of 20000 and 5000 give
    // voucherAmount 25000 and a single coupon of 10000 gives promotionCodeAmount 10000, so 35000
    // is returned.
    int voucherAmount = 0;
    int promotionCodeAmount = 0;
    if (cartResponse.getIwaVoucherInfos().size() > 0) {
        for (CartResponse.VoucherInfo voucher : cartResponse.getIwaVoucherInfos()) {
            voucherAmount += voucher.getAmount();
        }
    }

    if (cartResponse.getIwaCouponInfos().size() > 0) {
        for (CartResponse.VoucherInfo voucher : cartResponse.getIwaCouponInfos()) {
            promotionCodeAmount += voucher.getAmount();

        }
    }

    // Both rows are set even when a sum is 0, so an empty list shows a minus sign before a zero
    // amount.
    tv_promotion_code.setSubTitle("-"+StringUtils.formatInteger(promotionCodeAmount)+ "₫");
    tv_eVouche.setSubTitle("-"+StringUtils.formatInteger(voucherAmount)+ "₫");

    return promotionCodeAmount + voucherAmount;
}


    public void showReceivedPromotions(ArrayList<ReceivedPromotions> receivedPromotions) {
        // Clearing first stops repeated refreshes from stacking duplicate rows; a null list
        // therefore just leaves the container empty.
        llReceivedPromotionAddView.removeAllViews();
        if (receivedPromotions != null) {
            for (ReceivedPromotions receivedPromotion : receivedPromotions) {
                // Promotions that carry reward points get no row here; one of that kind is read
                // separately in refreshOrderSummary for the card-point line.
                if (receivedPromotion.getRewardPoints() == null) {
                    View v = LayoutInflater.from(getActivity()).inflate(R.layout.view_mybag_promotion_addview, null, false);
                    GeneralTitleView tvPromotion = v.findViewById(R.id.tvPromotion);
                    tvPromotion.setTitle("* " + receivedPromotion.getMessage());
                    // The minus sign is added only when a non-empty formatted amount exists;
                    // otherwise the subtitle is blanked so no lone "-" shows.
                    if (receivedPromotion.getRewardAmount()!=null && !TextUtils.isEmpty(receivedPromotion.getRewardAmount().getFormattedValue())){
                        tvPromotion.setSubTitle("-" + receivedPromotion.getRewardAmount().getFormattedValue());
                    }else{
                        tvPromotion.setSubTitle("");
                    }
                    tvPromotion.setSubTitleTextSize(11);
                    llReceivedPromotionAddView.addView(v);
                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String urlPattern = baseUrl + "/order-summary";
        // The title bar is set before the summary is redrawn, and the redraw runs on every resume,
        // so returning from a detail list or live chat shows whatever CheckoutState.cart holds at
        // that moment.
        AnalyticsTracker.trackScreenView(getActivity(), trackingCategory, urlPattern);
        setupTitleBar();
        refreshOrderSummary();
    }

    @OnClick
    public void onSupplierDeliveryClick() {
        ProductListFragment productListFragment = new ProductListFragment();
        productListFragment.urlTemplate = baseUrl;
        productListFragment.urlPattern = trackingCategory;
        productListFragment.showToolbar = true;
        productListFragment.showBasket = false;
        productListFragment.showFilterPanel = false;
        productListFragment.showTitle = true;
        productListFragment.showEntryInfo = true;
        productListFragment.categoryTitle = getString(R.string.myBag_label_supplierDelivery);
        // supplierAdapter is assigned only when a split found at least one SDD entry; with none,
        // llSupplierDelivery is hidden.
        productListFragment.entries = supplierAdapter.getEntries();
        productListFragment.containerId = containerId;
        productListFragment.showEntries = true;
        placeFragmentWithBackStack(productListFragment, containerId);
    }

    @OnClick
    public void onLorrevoDeliveryClick() {
        ProductListFragment productListFragment = new ProductListFragment();
        productListFragment.urlPattern = trackingCategory;
        productListFragment.urlTemplate = baseUrl;
        productListFragment.showToolbar = true;
        productListFragment.showBasket = false;
        productListFragment.showFilterPanel = false;
        productListFragment.showTitle = true;
        // Unlike the supplier list, this list is opened with its footer hidden.
        productListFragment.footerVisible = false;
        productListFragment.showEntryInfo = true;
        productListFragment.categoryTitle = getString(R.string.myBag_label_watsonDelivery);
        productListFragment.entries = lorrevoAdapter.getEntries();
        productListFragment.containerId = containerId;
        productListFragment.showEntries = true;
        placeFragmentWithBackStack(productListFragment, containerId);
    }

    public void splitDeliveryEntries(ArrayList<Entry> entries) {
        // Each entry goes into exactly one of the two lists, and input order is kept inside each
        // list.
        ArrayList<Entry> supplierDelivery = new ArrayList<Entry>(), watsonDelivery = new ArrayList<Entry>();
        for (Entry entry : entries) {
            // With SDD disabled every entry goes to Lorrevo delivery, whatever the product's SDD
            // flag says.
            if (AppSettings.isSddEnabled()) {
                if (entry.getProduct().isSDD()) {
                    supplierDelivery.add(entry);
                } else {
                    watsonDelivery.add(entry);
                }
            } else {
                watsonDelivery.add(entry);
            }
        }

        // A group's section is shown only when its list is non-empty; the "view all" title carries
        // the count, e.g. three SDD entries give my_bag_view_all followed by " (3)".
        if (supplierDelivery.size() > 0) {
            llSupplierDelivery.setVisibility(View.VISIBLE);
            showSupplierDeliveryItems(supplierDelivery);
            tv_supplier_delivery_more.setTitle(getString(R.string.my_bag_view_all) + " (" + supplierDelivery.size() + ")");
        } else {
            llSupplierDelivery.setVisibility(View.GONE);
        }

        if (watsonDelivery.size() > 0) {
            llLorrevoDelivery.setVisibility(View.VISIBLE);
            showLorrevoDeliveryItems(watsonDelivery);
            tv_lorrevo_delivery_more.setTitle(getString(R.string.my_bag_view_all) + " (" + watsonDelivery.size() + ")");
        } else {
            llLorrevoDelivery.setVisibility(View.GONE);
        }
    }

    public void showLorrevoDeliveryItems(ArrayList<Entry> entries) {
        // A new layout manager and adapter are made on every call, so the list always shows the
        // entries passed in last.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lorrevoAdapter = new CheckoutInformationProductAdapter(getContext(), entries);
        rv_order_item_lorrevo_delivery.setLayoutManager(linearLayoutManager);
        rv_order_item_lorrevo_delivery.setHasFixedSize(true);
        rv_order_item_lorrevo_delivery.setAdapter(lorrevoAdapter);
    }

    public void showSupplierDeliveryItems(ArrayList<Entry> entries) {
        supplierAdapter = new CheckoutInformationProductAdapter(getContext(), entries);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_order_item_supplier_delivery.setLayoutManager(linearLayoutManager);
        rv_order_item_supplier_delivery.setHasFixedSize(true);
        rv_order_item_supplier_delivery.setAdapter(supplierAdapter);
    }

    public void setupTitleBar() {
        // The summary's title bar has the close button and title text, with no logo, info arrow or
        // panel promotion row.
        ivLogo.setVisibility(View.GONE);
        ivBtnClose.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.checkoutPanel_title));
        ll_more_info_arrow.setVisibility(View.GONE);
        tvPanelPromotion.setVisibility(View.GONE);
    }

    public void refreshOrderSummary() {
        // When the cart is null nothing is reset, so every row keeps the values drawn by the
        // previous refresh.
        cartResponse = CheckoutState.cart;
        if (cartResponse != null) {
            splitDeliveryEntries(cartResponse.getEntries());
            if (cartResponse.getReceivedPromotions() != null && cartResponse.getReceivedPromotions().size() > 0) {
                for(ReceivedPromotions receivedPromotions: cartResponse.getReceivedPromotions()){
                    // The match is exact and case-sensitive; if several promotions carry this
                    // message, the last one's points are shown.
                    if(receivedPromotions.getMessage().equals("Basic point earn")){
                        tv_card_point.setSubTitle(receivedPromotions.getRewardPoints());
                    }
                }
            }
            if (cartResponse.getSubTotal() != null) {
                tvUnitPriceTotal.setSubTitle(cartResponse.getSubTotal().getFormattedValue());
            }


            // An order discount above zero shows the promotion row; the received-promotions header
            // and rows appear only when the cart also lists received promotions.
            if (cartResponse.getOrderDiscounts() != null && cartResponse.getOrderDiscounts().getValue() > 0) {
                tvPanelPromotion.setSubTitle("-" + cartResponse.getOrderDiscounts().getFormattedValue());
                if (cartResponse.getReceivedPromotions() != null && cartResponse.getReceivedPromotions().size() > 0) {
                    tvReceivedPromotion.setVisibility(View.VISIBLE);
                    showReceivedPromotions(cartResponse.getReceivedPromotions());
                } else {
                    llReceivedPromotionAddView.removeAllViews();
                    tvReceivedPromotion.setVisibility(View.GONE);
                    showReceivedPromotions(null);
                }
            } else {
                tvPanelPromotion.setVisibility(View.GONE);
                llReceivedPromotionAddView.removeAllViews();
                tvReceivedPromotion.setVisibility(View.GONE);
                showReceivedPromotions(null);
            }

            // A waived delivery cost above zero strikes through the tv_delivery_by_lorrevo line;
            // the other branch removes that strike and clears it from tv_delivery_fee.
            if (cartResponse.getWaivedDeliveryCost() != null && cartResponse.getWaivedDeliveryCost().getValue() > 0f) {
                tv_delivery_fee.setText(cartResponse.getDeliveryCost().getFormattedValue());
                // The Lorrevo delivery line is the whole delivery cost minus the supplier SDD fee,
                // e.g. 30 - 10 shows "$" followed by 20 in priceFormat; it is struck through while
                // a waived cost above zero exists.
                tv_delivery_by_lorrevo.setSubTitle("$"+ CodeNormalizer.priceFormat.format(cartResponse.getDeliveryCost().getValue() - cartResponse.getSddDeliveryFee()));
                tv_delivery_by_lorrevo.setSubTitleStrikethrough();
            } else if (cartResponse.getDeliveryCost() != null) {
                tv_delivery_fee.setText(cartResponse.getDeliveryCost().getFormattedValue());
                tv_delivery_by_lorrevo.setSubTitle("$"+ CodeNormalizer.priceFormat.format(cartResponse.getDeliveryCost().getValue() - cartResponse.getSddDeliveryFee()));
                // Only the strikethrough flag is cleared on tv_delivery_fee; other paint flags
                // are kept.
                tv_delivery_fee.setPaintFlags(tv_delivery_fee.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                tv_delivery_by_lorrevo.disableSubTitleStrikethrough();
            }

            // This runs after the branches above, so the free-shipping flag alone decides whether
            // tv_delivery_fee ends up struck through.
            if(cartResponse.isFreeShippingFlag()){
                tv_delivery_fee.setPaintFlags(tv_delivery_fee.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tv_delivery_fee.setPaintFlags(tv_delivery_fee.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // The supplier line is always set from getSddDeliveryFee, including when that fee is
            // zero.
            tv_delivery_by_supplier.setSubTitle("$" + CodeNormalizer.priceFormat.format(cartResponse.getSddDeliveryFee()));

            // Same condition as the panel promotion row, so both show the order discount together.
            if (cartResponse.getOrderDiscounts() != null && cartResponse.getOrderDiscounts().getValue() > 0) {
                tv_promotion_discount_total.setVisibility(View.VISIBLE);
                tv_promotion_discount_total.setSubTitle("-" + cartResponse.getOrderDiscounts().getFormattedValue());
            } else {
                tv_promotion_discount_total.setVisibility(View.GONE);
            }

            tv_subtotal.setSubTitle(cartResponse.getTotalPriceWithoutShippingFee().getFormattedValue());

            // A positive value has every "-" removed and one prepended, so "500" and "-500" both
            // show "-500"; zero hides the row. For a negative value, the pattern "()-" matches
            // each hyphen after an empty group, so the text is shown with no minus sign.
            if(cartResponse.getIwaRoundedDownValue()!= null){
                tv_rounding.setVisibility(View.VISIBLE);
                if(cartResponse.getIwaRoundedDownValue().getValue()>0){
                    tv_rounding.setSubTitle("-"+cartResponse.getIwaRoundedDownValue().getFormattedValue().replace("-",""));
                } else if(cartResponse.getIwaRoundedDownValue().getValue() == 0){
                    tv_rounding.setVisibility(View.GONE);
                } else{
                    tv_rounding.setSubTitle(cartResponse.getIwaRoundedDownValue().getFormattedValue().replaceAll("()-",""));
                }
            } else {
                tv_rounding.setVisibility(View.GONE);
            }
            tv_total.setText(cartResponse.getCashOrCreditPaidPrice().getFormattedValue());
            // Only the language code "vi" (in any letter case) stacks the order-total title
            // vertically; every other language lays it out in a row.
            if (AppState.languageCode.equalsIgnoreCase("vi")) {
                llOrderTotalTitle.setOrientation(LinearLayout.VERTICAL);
            } else {
                llOrderTotalTitle.setOrientation(LinearLayout.HORIZONTAL);
            }

            // {R1} in the item-count format is replaced by the total unit count; an empty cart
            // shows the same text with 0, wrapped in parentheses.
            if (cartResponse.getEntries().size() > 0) {
                txtOrderTotal.setText(getString(R.string.general_buyItem_format).replace("{R1}", String.valueOf(cartResponse.getTotalUnitCount())));
            } else {
                txtOrderTotal.setText("(" + getString(R.string.general_buyItem_format).replace("{R1}", "0") + ")");
            }

            // Logs the raw redemption value under the tag "ASD", or the text "NULL" when it is
            // missing.
            LogUtil.logError("ASD", cartResponse.getRedeemPointsAsMoney()!=null?cartResponse.getRedeemPointsAsMoney():"NULL");
            if (cartResponse!=null){
                // The section is made visible before the amounts are worked out, so it reappears
                // after an earlier refresh hid it at a zero total.
                ll_promotion_expand_detail.setVisibility(View.VISIBLE);
                // getRedeemPointsAsMoney() is a number as a string, whole or decimal, and its
                // fraction is dropped; null counts as "0".
                int tempRedemptionPoints = (int) Double.parseDouble(cartResponse.getRedeemPointsAsMoney()!=null?cartResponse.getRedeemPointsAsMoney():"0");
                tv_card_point_redemption.setSubTitle("-" + StringUtils.formatInteger(tempRedemptionPoints)+"₫");
                // Redemption plus vouchers plus coupons, e.g. 15000 redeemed with 35000 from
                // applyVoucherDiscounts gives 50000; a total of 0 hides the whole promotion detail
                // section.
                int total = tempRedemptionPoints + applyVoucherDiscounts();
                tv_redemption_total_amount.setText("-" + StringUtils.formatInteger(total) + "₫");

                if (total == 0){
                    ll_promotion_expand_detail.setVisibility(View.GONE);
                }
            }
            // The tax text is written only when a tax value exists; otherwise the placeholder
            // keeps its earlier text.
            if (cartResponse.getTotalTax() != null){
                delivery_fee_placeholder.setText(getString(R.string.my_bag_panel_gst_inclusive)+" "+ cartResponse.getTotalTax().getFormattedValue());
            }
        }
    }
}
