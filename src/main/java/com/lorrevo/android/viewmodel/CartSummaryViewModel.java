/*
 * Builds the section lists of the one-page bag, the checkout and the promotion page as views made
 * in code, and publishes each list through LiveData for the page to attach. The resource ids and
 * string tags set here are what the pages search for, so renaming or dropping one breaks the
 * page's lookup. Every build method goes through the Sections factory, which gives each view its
 * id, tag, padding and full width. The bag and checkout lists each hold an empty vertical box
 * tagged llOrderSummary, which bindOrderSummary later finds and refills from a CartResponse. The
 * static helpers style bag rows, load pictures, add promotion tags, stand in for missing views,
 * and join the cart's delivery mode with the payment list stored through Hawk.
 */
package com.lorrevo.android.viewmodel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.fragment.cartOnePage.checkout.CheckoutOnePageMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePagePromotionFragment;
import com.lorrevo.android.rest.internal.response.PaymentListResponse;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.Price;
import com.lorrevo.android.utils.UrlUtils;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;
import com.nex3z.flowlayout.FlowLayout;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lays out the one-page bag, checkout and promotion pages: it builds their sections in page order
 * (the pages look their views up inside them by id or tag), fills the order summary, and holds the
 * small rules the pages share (delivery type, fee text, the payment row of the cart).
 */
public class CartSummaryViewModel extends ViewModel {

    /** What a page expects at a place, so a missing view can be stood in for by one of that kind. */
    public enum ViewType {
        VIEW_TYPE_LL, VIEW_TYPE_TV, VIEW_TYPE_CL, VIEW_TYPE_FL, VIEW_TYPE_IV, VIEW_TYPE_EDT,
        VIEW_TYPE_CBX, VIEW_TYPE_GTV, VIEW_TYPE_EDTWH, VIEW_TYPE_CP, VIEW_TYPE_B, VIEW_TYPE_RV
    }

    /**
     * parseDeliveryType yields one of these, and buildCheckoutSections uses CLICK_COLLECT to
     * choose the contact and store rows over the address view.
     */
    public enum DeliveryType {
        HOME_DELIVERY, CLICK_COLLECT
    }

    /**
     * bindOrderSummary adds the delivery fee row only for ORDER_SUMMARY_TYPE_CHECK_OUT.
     */
    public enum OrderSummaryType {
        ORDER_SUMMARY_TYPE_MY_BAG, ORDER_SUMMARY_TYPE_CHECK_OUT
    }

    /** The delivery option of the cart as the stored payment list names it. */
    public static class PaymentItem {
        /**
         * All four fields are set once in the constructor. resolvePaymentItem replaces a null
         * country and a null delivery method name with an empty string, but it can still pass on a
         * null name when the cart's delivery mode has no name.
         */
        private final String code;
        private final String name;
        private final String countryCode;
        private final String deliveryMethodName;

        /**
         * Package-private, so outside this package an item comes only from resolvePaymentItem.
         */
        PaymentItem(String code, String name, String countryCode, String deliveryMethodName) {
            this.code = code;
            this.name = name;
            this.countryCode = countryCode;
            this.deliveryMethodName = deliveryMethodName;
        }

        /** The delivery option's code, e.g. HomeDelivery-VN. */
        public String getCode() {
            return code;
        }

        /** The delivery option's shown name. */
        public String getName() {
            return name;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getDeliveryMethodName() {
            return deliveryMethodName;
        }
    }

    /**
     * The Hawk key under which a PaymentListResponse is expected. resolvePaymentItem only reads
     * it.
     */
    private static final String PAYMENT_LIST_KEY = "payment_list";
    /**
     * Both the bag and checkout lists tag their order summary box with this, and bindOrderSummary
     * looks it up by the same string. The three uses must stay equal.
     */
    private static final String ORDER_SUMMARY_TAG = "llOrderSummary";

    /** The sections of the one-page bag, top to bottom; the bag loads data only for those listed. */
    public final ArrayList<String> myBagSections = new ArrayList<>(Arrays.asList(
            "deliveryMethod", "lorrevoDelivery", "supplierDelivery", "bankDayPromotion",
            "eCouponAndPromotionCode", "redemptionOffers", "freeSample", "saveForLater",
            "productHistory", "insiderRecommendation", "orderSummary"));

    /**
     * Written by buildSectionViews and also by buildPromotionSections. An observer therefore
     * receives whichever of the two lists was built last.
     */
    private final MutableLiveData<List<View>> pendingSectionViews = new MutableLiveData<>();
    /**
     * Written only by buildCheckoutSections. Each build posts a new list of new views rather than
     * changing the old ones.
     */
    private final MutableLiveData<List<View>> sectionViews = new MutableLiveData<>();

    /** Bag and promotion sections, set each time they are built. */
    public MutableLiveData<List<View>> getPendingSectionViews() {
        return pendingSectionViews;
    }

    /** Checkout sections, set each time they are built. */
    public MutableLiveData<List<View>> getSectionViews() {
        return sectionViews;
    }

    // ---------------------------------------------------------------- rules

    /** Store and convenience-store pick-up codes are collected; everything else is delivered. */
    public DeliveryType parseDeliveryType(String deliveryCode) {
        // The check is case-sensitive and matches anywhere in the code. A code containing CVS
        // counts as collected, while a null or empty code falls through to home delivery.
        if (deliveryCode != null && (deliveryCode.contains("ClickCollect") || deliveryCode.contains("CVS"))) {
            return DeliveryType.CLICK_COLLECT;
        }
        return DeliveryType.HOME_DELIVERY;
    }

    /** The delivery charge as the bag shows it: the free label when it costs nothing. */
    public String getDeliveryFeeText(CartResponse cart, Context context) {
        // The null cart is tested first so that no getter runs on it. A free-shipping flag wins
        // even when a cost is present, and a zero or negative value also shows the free label.
        if (cart == null || cart.isFreeShippingFlag() || cart.getDeliveryCost() == null || cart.getDeliveryCost().getValue() <= 0) {
            return context.getString(R.string.myBagOnePage_label_free);
        }
        // Uses the server's formatted text when it is present, and otherwise formats the numeric
        // value.
        return formatted(cart.getDeliveryCost());
    }

    /**
     * The stored payment list's delivery option whose code contains the cart's delivery mode code;
     * without one in the list, the cart's own delivery mode. Null when the cart has no delivery mode.
     */
    public static PaymentItem resolvePaymentItem(CartResponse cart) {
        // A cart without a delivery mode, or with an empty mode code, yields null. Callers must
        // handle that case.
        if (cart == null || cart.getDeliveryMode() == null || TextUtils.isEmpty(cart.getDeliveryMode().getCode())) {
            return null;
        }
        String modeCode = cart.getDeliveryMode().getCode();
        // A missing mode name becomes an empty string, so the fallbacks below can test it with
        // isEmpty.
        String modeName = cart.getDeliveryMode().getName() == null ? "" : cart.getDeliveryMode().getName();
        // Returns null when nothing is stored, and then only the cart's own mode is used.
        PaymentListResponse list = Hawk.get(PAYMENT_LIST_KEY, null);
        if (list != null) {
            // The first entry in list order whose code contains the mode code wins. For example,
            // the mode code HomeDelivery matches a list code HomeDelivery-VN, and the item takes
            // the list's full code.
            for (PaymentListResponse.Data data : list.getData()) {
                if (data != null && data.getCode() != null && data.getCode().contains(modeCode)) {
                    // The list's name is preferred for the shown name, falling back to the mode
                    // name.
                    String name = data.getName() == null ? modeName : data.getName();
                    // deliveryMethodName keeps the cart's mode name. Only when that name is empty
                    // does it reuse the name chosen above.
                    return new PaymentItem(data.getCode(), name, data.getDeliveryCountry() == null ? "" : data.getDeliveryCountry(),
                            TextUtils.isEmpty(modeName) ? name : modeName);
                }
            }
        }
        // With no matching list entry, the country comes from the cart, and both names are the
        // mode name.
        String country = cart.getIwaOrderCountry() == null ? "" : cart.getIwaOrderCountry();
        return new PaymentItem(modeCode, modeName, country, modeName);
    }

    /** The apply-code row shows while the cart carries a promotion code, coupon or voucher. */
    public void updateApplyCodeVisibility(View view, CartResponse cart) {
        // Coupon codes are an array, so they are checked by length, while the other two are
        // collections checked with isEmpty. Any one non-empty collection is enough to show the
        // row.
        boolean hasCode = cart != null && ((cart.getAppliedPromotionCodes() != null && !cart.getAppliedPromotionCodes().isEmpty())
                || (cart.getAppliedVouchers() != null && !cart.getAppliedVouchers().isEmpty())
                || (cart.getAppliedCouponCodes() != null && cart.getAppliedCouponCodes().length > 0));
        // GONE rather than INVISIBLE, so the row gives up its space when hidden.
        view.setVisibility(hasCode ? View.VISIBLE : View.GONE);
    }

    public void bindItemCount(Context context, CartResponse cart, TextView itemCountText, TextView subtotalText) {
        // A null cart shows a count of 0 and an empty subtotal rather than failing. For example, 3
        // units give the label followed by a space and 3.
        int count = cart == null ? 0 : cart.getTotalUnitCount();
        itemCountText.setText(context.getString(R.string.checkoutOnePage_label_orderSummaryTotalItemCount) + " " + count);
        subtotalText.setText(cart == null ? "" : formatted(cart.getSubTotal()));
    }

    /** The amount the customer pays. */
    public void bindPaidPrice(CartResponse cart, TextView paidPriceText) {
        Price paid = cart == null ? null : cart.getTotalPrice();
        // A null cart or a null total price formats to an empty string.
        paidPriceText.setText(formatted(paid));
    }

    /**
     * Fills the order summary section with the cart's sub-total, promotions, coupons and vouchers,
     * delivery charge and total; the bag leaves the delivery charge for the checkout.
     */
    public void bindOrderSummary(Context context, CartResponse cart, View contentLayout, OrderSummaryType type) {
        // findViewWithTag compares tags with equals and also checks contentLayout itself, not just
        // its children. A null layout, or a match that is not a LinearLayout, ends the call like a
        // null cart does.
        View found = contentLayout == null ? null : contentLayout.findViewWithTag(ORDER_SUMMARY_TAG);
        if (!(found instanceof LinearLayout) || cart == null) {
            return;
        }
        LinearLayout summary = (LinearLayout) found;
        // Clearing first lets the method run again on every cart update without stacking duplicate
        // rows.
        summary.removeAllViews();
        addSummaryRow(context, summary, R.string.checkoutOnePage_label_orderSummarySubtotal, formatted(cart.getSubTotal()), false);
        // Each discount row appears only when its amount is above zero, with a minus sign put in
        // front of the formatted text. For example, a promotion total of 0 adds no row, while a
        // coupon total of 5 adds a row reading minus the formatted 5.
        if (cart.getPromotionTotal() != null && cart.getPromotionTotal().getValue() > 0) {
            addSummaryRow(context, summary, R.string.checkoutOnePage_label_orderSummaryPromotion, "-" + formatted(cart.getPromotionTotal()), false);
        }
        if (cart.getCouponTotal() != null && cart.getCouponTotal().getValue() > 0) {
            addSummaryRow(context, summary, R.string.checkoutOnePage_label_orderSummaryPromotionCode, "-" + formatted(cart.getCouponTotal()), false);
        }
        if (cart.getTotalVoucher() != null && cart.getTotalVoucher().getValue() > 0) {
            addSummaryRow(context, summary, R.string.checkoutOnePage_label_orderSummaryEVoucher, "-" + formatted(cart.getTotalVoucher()), false);
        }
        // The bag passes the my-bag type and so gets no fee row. The checkout gets one from
        // getDeliveryFeeText, which may read as the free label.
        if (type == OrderSummaryType.ORDER_SUMMARY_TYPE_CHECK_OUT) {
            addSummaryRow(context, summary, R.string.checkoutOnePage_label_orderSummaryDeliveryFee, getDeliveryFeeText(cart, context), false);
        }
        // The total is always the last row and the only one in bold.
        addSummaryRow(context, summary, R.string.checkoutOnePage_label_orderSummaryOrderTotal, formatted(cart.getTotalPrice()), true);
    }

    /**
     * Shared by every amount shown here. Null gives an empty string, a non-empty formattedValue is
     * used as is, and otherwise the raw value goes to CommonUtils.formatPrice.
     */
    private static String formatted(Price price) {
        if (price == null) {
            return "";
        }
        if (!TextUtils.isEmpty(price.getFormattedValue())) {
            return price.getFormattedValue();
        }
        return com.lorrevo.android.utils.CommonUtils.formatPrice(price.getValue());
    }

    /**
     * Each call appends one horizontal row to the end of summary, so rows show in call order.
     */
    private static void addSummaryRow(Context context, LinearLayout summary, int labelRes, String value, boolean bold) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // 4dp above and below each row, converted to pixels by dp.
        row.setPadding(0, dp(context, 4), 0, dp(context, 4));
        TextView label = new TextView(context);
        label.setText(labelRes);
        // Zero width with weight 1 makes the label take all the width the amount does not use.
        // This pushes the amount to the right edge.
        row.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView amount = new TextView(context);
        amount.setText(value);
        amount.setGravity(Gravity.END);
        if (bold) {
            label.setTypeface(null, Typeface.BOLD);
            amount.setTypeface(null, Typeface.BOLD);
        }
        row.addView(amount, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        summary.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    // ---------------------------------------------------------------- shared row helpers

    /** The product picture of a bag row, or the default picture while none is known. */
    public static void loadProductImage(Context context, Entry entry, ImageView imageView) {
        // A missing entry, product or URL all lead to the default picture without any request.
        String url = entry == null || entry.getProduct() == null ? null : entry.getProduct().getImageUrl();
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.lorrevo_default_product_image);
            return;
        }
        // Glide shows the default picture while loading, and the URL is passed through
        // UrlUtils.toAbsoluteUrl first.
        GlideApp.with(context).load(UrlUtils.toAbsoluteUrl(url))
                .placeholder(R.mipmap.lorrevo_default_product_image).into(imageView);
    }

    /**
     * The white card behind a bag row: the first row of a section gets the rounded top, the last
     * the rounded bottom, a single row both, the rows between none.
     */
    public static void applyCardBackground(Context context, ConstraintLayout card, int index, int total) {
        // The 8dp radius in pixels; at a density of 2 it is 16.
        float r = dp(context, 8);
        float top = index == 0 ? r : 0;
        // With total 1, index 0 is both first and last, so all four corners are rounded. With
        // total 3, index 1 gets no rounding.
        float bottom = index == total - 1 ? r : 0;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // GradientDrawable takes an x and y radius for each corner in the order top-left,
        // top-right, bottom-right, bottom-left. So the first four values round the top edge and
        // the last four round the bottom edge.
        background.setCornerRadii(new float[]{top, top, top, top, bottom, bottom, bottom, bottom});
        card.setBackground(background);
    }

    /**
     * One tag per applied promotion: the first shows, the others go in the hidden box the row's
     * arrow opens. Both boxes are emptied first and hidden when they get no tag.
     */
    public static void addPromotionTags(Context context, FlexboxLayout shown, FlexboxLayout hidden, ArrayList<String> descriptions) {
        // Clearing both boxes up front means a recycled row never keeps tags from its previous
        // item.
        shown.removeAllViews();
        hidden.removeAllViews();
        // Only the shown box is set to GONE here. The hidden box is left empty at whatever
        // visibility it already had.
        if (descriptions == null || descriptions.isEmpty()) {
            shown.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < descriptions.size(); i++) {
            // Inflated without a parent, so layout attributes on the layout's root are not
            // applied, and the FlexboxLayout gives the tag its default params when it is added.
            View tag = LayoutInflater.from(context).inflate(R.layout.view_vertical_product_promotion_item, null, false);
            TextView label = tag.findViewById(R.id.tv_promotion_label);
            if (label != null) {
                // A layout without tv_promotion_label still adds an empty tag.
                label.setText(descriptions.get(i));
            }
            (i == 0 ? shown : hidden).addView(tag);
        }
        // Set back to VISIBLE because an earlier call with no descriptions may have hidden it. For
        // example, three descriptions put one tag here and two in the hidden box.
        shown.setVisibility(View.VISIBLE);
    }

    /** The view found at a place of a page, or, where the page lacks it, a hidden one of that kind. */
    public static View createPlaceholderView(Context context, View view, ViewType type) {
        if (view != null) {
            return view;
        }
        View placeholder;
        switch (type) {
            case VIEW_TYPE_TV:
                placeholder = new TextView(context);
                break;
            case VIEW_TYPE_CL:
                placeholder = new ConstraintLayout(context);
                break;
            case VIEW_TYPE_FL:
                placeholder = new FlowLayout(context);
                break;
            case VIEW_TYPE_IV:
                placeholder = new ImageView(context);
                break;
            case VIEW_TYPE_EDT:
                placeholder = new EditText(context);
                break;
            case VIEW_TYPE_CBX:
                placeholder = new AppCompatCheckBox(context);
                break;
            case VIEW_TYPE_GTV:
                placeholder = new GeneralTitleView(context);
                break;
            case VIEW_TYPE_EDTWH:
                placeholder = new EditTextWithHeader(context);
                break;
            case VIEW_TYPE_CP:
                // Inflated with no parent, so the picker is not attached anywhere.
                placeholder = LayoutInflater.from(context).inflate(R.layout.view_cart_section_city_picker, null, false);
                placeholder.setTag(null);
                break;
            case VIEW_TYPE_B:
                placeholder = new Button(context);
                break;
            case VIEW_TYPE_RV:
                placeholder = new RecyclerView(context);
                break;
            case VIEW_TYPE_LL:
            default:
                placeholder = new LinearLayout(context);
                break;
        }
        placeholder.setVisibility(View.GONE);
        return placeholder;
    }

    // ---------------------------------------------------------------- sections

    /** Builds the one-page bag's sections in myBagSections order. */
    public void buildSectionViews(Context context, MyBagOnePageMainFragment.MyBagOnePageHandler handler) {
        // Each build makes a new Sections and all-new views, so views from an earlier build are
        // never reused.
        Sections s = new Sections(context);
        List<View> views = new ArrayList<>();
        // Because myBagSections is public and mutable, editing it changes which sections are built
        // and their order. A key with no case below builds nothing.
        for (String key : myBagSections) {
            switch (key) {
                case "deliveryMethod": {
                    ConstraintLayout section = s.cl(R.id.clDeliveryMethod, null);
                    // A horizontal row holding the icon, then a vertical column of texts. The
                    // texts start empty and are filled by the page through these ids.
                    LinearLayout row = s.ll(0, null, false);
                    row.addView(s.iv(R.id.imgDeliveryIcon, null, R.mipmap.icon_delivery_home_delivery));
                    LinearLayout texts = s.ll(0, null, true);
                    texts.addView(s.tv(R.id.txtDeliveryMethod, null, 0));
                    texts.addView(s.tv(R.id.txtEstimatedDeliveryDate, null, 0));
                    texts.addView(s.tv(R.id.txtDeliveryFee, null, 0));
                    texts.addView(s.tv(R.id.tvSpendMoreForFreeDelivery, null, 0));
                    texts.addView(s.tv(R.id.tvSDDSpendMoreForFreeDelivery, null, 0));
                    // Zero width with weight 1 gives the text column the width left over beside
                    // the icon.
                    row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                    section.addView(row, s.matchWidth());
                    // The whole section is the click target, not just the row inside it.
                    section.setOnClickListener(v -> handler.openDeliveryMethod());
                    views.add(section);
                    break;
                }
                case "lorrevoDelivery":
                    views.add(s.productSection(R.id.llLorrevoDelivery, R.string.myBagOnePage_sectionTitle_lorrevoDelivery, R.id.llLorrevoDeliveryProductList));
                    break;
                case "supplierDelivery":
                    views.add(s.productSection(R.id.llSupplierDelivery, R.string.myBagOnePage_sectionTitle_supplierDelivery, R.id.llSupplierDeliveryProductList));
                    break;
                case "bankDayPromotion":
                    views.add(s.bankDaySection());
                    break;
                case "eCouponAndPromotionCode": {
                    // This title is the only view of this section, and it opens the promotion page
                    // when clicked.
                    TextView row = s.title(R.string.checkout_panel_promotion_code);
                    row.setOnClickListener(v -> handler.openPromotions());
                    views.add(row);
                    break;
                }
                case "redemptionOffers":
                    views.add(s.redemptionSection(handler));
                    break;
                case "freeSample": {
                    // Found by the tag string rather than an id. It starts hidden, so it takes no
                    // space until the page shows it.
                    ConstraintLayout section = s.cl(0, "clFreeSample");
                    section.addView(s.title(R.string.myBagOnePage_sectionTitle_freeSample), s.matchWidth());
                    section.setVisibility(View.GONE);
                    section.setOnClickListener(v -> handler.openSampleItems());
                    views.add(section);
                    break;
                }
                case "saveForLater": {
                    ConstraintLayout section = s.cl(0, "clSaveForLater");
                    section.addView(s.title(R.string.myBagOnePage_label_saveForLater), s.matchWidth());
                    section.setVisibility(View.GONE);
                    section.setOnClickListener(v -> handler.openSaveForLater());
                    views.add(section);
                    break;
                }
                case "productHistory": {
                    // Starts hidden. The list below gets no adapter here.
                    LinearLayout section = s.ll(R.id.llProductHistory, null, true);
                    LinearLayout header = s.ll(0, null, false);
                    header.addView(s.title(R.string.myBagOnePage_sectionTitle_whyNotBrowseItems), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                    TextView viewAll = s.tv(R.id.tvProductHistoryViewAll, null, 0);
                    viewAll.setOnClickListener(v -> handler.openBrowsingHistory());
                    header.addView(viewAll);
                    section.addView(header, s.matchWidth());
                    RecyclerView list = new RecyclerView(context);
                    list.setId(R.id.rvProductHistory);
                    // A horizontal list, so history items scroll sideways.
                    list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    section.addView(list, s.matchWidth());
                    section.setVisibility(View.GONE);
                    views.add(section);
                    break;
                }
                case "orderSummary":
                    // An empty box. bindOrderSummary fills it later by looking up this tag.
                    views.add(s.ll(0, ORDER_SUMMARY_TAG, true));
                    break;
                default:
                    // "insiderRecommendation" only tells the bag to load recommendations; they show in
                    // the product history list.
                    break;
            }
        }
        // setValue is the main-thread form of a LiveData update, so these build methods must run
        // on the main thread.
        pendingSectionViews.setValue(views);
    }

    /** Builds the checkout's sections for a delivered or a collected order. */
    public void buildCheckoutSections(Context context, CheckoutOnePageMainFragment.ClickHandler handler, String deliveryCode) {
        Sections s = new Sections(context);
        List<View> views = new ArrayList<>();
        // The delivery code decides, once, both the icon below and which block of rows follows it.
        boolean collect = parseDeliveryType(deliveryCode) == DeliveryType.CLICK_COLLECT;

        // delivery option
        LinearLayout delivery = s.ll(0, null, true);
        delivery.addView(s.title(R.string.checkoutOnePage_sectionTitle_deliveryOption));
        LinearLayout methodRow = s.ll(0, null, false);
        methodRow.addView(s.iv(R.id.imgDeliveryIcon, null, collect ? R.mipmap.icon_delivery_instore_pickup : R.mipmap.icon_delivery_home_delivery));
        methodRow.addView(s.tv(R.id.txtDeliveryMethod, null, 0));
        delivery.addView(methodRow, s.matchWidth());
        if (collect) {
            delivery.addView(s.title(R.string.checkoutOnePage_sectionTitle_addContactInformation));
            delivery.addView(s.tagged(new EditTextWithHeader(context), "edtWHName"), s.matchWidth());
            delivery.addView(s.tagged(new EditTextWithHeader(context), "edtWHMobile"), s.matchWidth());
            // Inflated with delivery as its parent but not attached, so the layout's own params
            // are kept when it is added on the next line.
            delivery.addView(LayoutInflater.from(context).inflate(R.layout.view_cart_section_city_picker, delivery, false));
            LinearLayout choose = s.ll(R.id.llChoosePickUpStore, null, true);
            choose.addView(s.tv(R.id.txtPickUpStoreDesc, null, R.string.checkoutOnePage_button_pickupStore));
            delivery.addView(choose, s.matchWidth());
            LinearLayout selected = s.ll(R.id.llSelectedStore, null, true);
            selected.addView(s.tv(R.id.txtStoreName, null, 0));
            selected.addView(s.tv(R.id.txtStoreAddress, null, 0));
            // Hidden until a store is chosen, while the choose-store row above stays visible.
            selected.setVisibility(View.GONE);
            delivery.addView(selected, s.matchWidth());
        } else {
            // The home delivery branch shows an address view. The tag on the next line is how the
            // page finds it.
            View address = LayoutInflater.from(context).inflate(R.layout.view_cart_section_address, delivery, false);
            address.setTag("checkoutDeliveryView");
            delivery.addView(address);
        }
        // Added for both delivery types, after whichever block was chosen.
        delivery.addView(s.tv(R.id.txtReminder, null, 0));
        views.add(delivery);

        // products by who delivers them
        views.add(s.checkoutProducts(R.id.llLorrevoDelivery, R.string.checkoutOnePage_sectionTitle_lorrevoDelivery,
                R.id.tvLorrevoDeliveryMore, R.id.llLorrevoDeliveryProduct, v -> handler.onLorrevoDeliveryViewAllClick()));
        // Same as the section above with the supplier's ids. Both start hidden, and each has its
        // own view-all handler.
        views.add(s.checkoutProducts(R.id.llSupplierDelivery, R.string.checkoutOnePage_sectionTitle_supplierDelivery,
                R.id.tvSupplierDeliveryMore, R.id.llSupplierDeliveryProduct, v -> handler.onSupplierDeliveryViewAllClick()));

        // promotions, points, e-vouchers, e-gifts, e-prepaid
        TextView promotion = s.title(R.string.checkoutOnePage_label_promotionCode);
        // The promotion row is only a clickable title; the code is entered on the promotion page.
        promotion.setOnClickListener(v -> handler.onPromotionClick());
        views.add(promotion);
        // Point redemption stays visible, unlike the e-prepay block below. Its inner views are
        // found by tag.
        ConstraintLayout point = s.cl(0, "clPointRedemption");
        LinearLayout pointBox = s.ll(0, null, true);
        pointBox.addView(s.tv(0, "tvPointDesc", 0));
        LinearLayout pointInput = s.ll(0, "llPointInputPanel", false);
        EditText pointField = new EditText(context);
        pointField.setTag("edtPointInput");
        // Weight 1 lets the field fill the row beside the redeem button.
        pointInput.addView(pointField, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button redeem = new Button(context);
        redeem.setTag("btnRedeem");
        redeem.setText(R.string.myBagOnePage_label_redeem);
        redeem.setOnClickListener(v -> handler.onRedeemPointClick());
        pointInput.addView(redeem);
        pointBox.addView(pointInput, s.matchWidth());
        pointBox.addView(s.tagged(new FlowLayout(context), "flPoint"), s.matchWidth());
        point.addView(pointBox, s.matchWidth());
        views.add(point);
        // The e-voucher title row opens the voucher picker. The tag strings must match what the
        // page searches for, spelled as they are here.
        views.add(s.chipSection("clEvouvherRoot", "llEvoucherTitle", "flEvoucher", R.string.checkoutOnePage_label_orderSummaryEVoucher, v -> handler.onEvoucherClick()));
        // Passing null leaves the e-gift title row without a click listener.
        views.add(s.chipSection("clEgiftRoot", "llEgiftTitle", "flEgift", R.string.checkoutOnePage_label_promotionCodeAndEcouponDesc, null));
        ConstraintLayout eprepay = s.cl(0, "clEprepayRoot");
        LinearLayout eprepayBox = s.ll(0, null, true);
        eprepayBox.addView(s.tv(0, "tvEprepayDesc", 0));
        LinearLayout eprepayInput = s.ll(0, "llEprepayInputPanel", false);
        EditText eprepayField = new EditText(context);
        eprepayField.setTag("edtEprepayInput");
        eprepayInput.addView(eprepayField, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        eprepayBox.addView(eprepayInput, s.matchWidth());
        eprepayBox.addView(s.tagged(new FlowLayout(context), "flEprepay"), s.matchWidth());
        eprepay.addView(eprepayBox, s.matchWidth());
        // Only the e-prepay block is hidden at build time among the payment blocks.
        eprepay.setVisibility(View.GONE);
        views.add(eprepay);

        // payment, invoice, billing address, summary, terms
        TextView payment = s.tv(0, "tvPaymentType", R.string.checkout_payment_btn_payment_method);
        // A tagged clickable text that opens payment method selection.
        payment.setOnClickListener(v -> handler.onPaymentMethodClick());
        views.add(payment);
        views.add(s.tv(0, "txtInvoiceType", R.string.checkoutOnePage_label_invoiceOptions));
        LinearLayout billing = s.ll(0, null, true);
        billing.addView(s.title(R.string.checkoutOnePage_sectionTitle_billing_address));
        View billingAddress = LayoutInflater.from(context).inflate(R.layout.view_cart_section_address, billing, false);
        billingAddress.setTag("checkoutBillingAddressView");
        billing.addView(billingAddress);
        views.add(billing);
        // The same tag as the bag's summary box. bindOrderSummary with the checkout type fills it,
        // including the delivery fee row.
        views.add(s.ll(0, ORDER_SUMMARY_TAG, true));
        LinearLayout terms = s.ll(0, null, false);
        AppCompatCheckBox termsBox = new AppCompatCheckBox(context);
        termsBox.setId(R.id.cbxTNC);
        terms.addView(termsBox);
        // Zero width with weight 1 lets the terms text wrap beside the check box instead of
        // pushing past the screen.
        terms.addView(s.tv(R.id.tvTNC, null, R.string.checkoutOnePage_label_policyAndConditions), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        views.add(terms);

        // Goes to sectionViews, not pendingSectionViews, so the checkout's observers are separate
        // from the bag's.
        sectionViews.setValue(views);
    }

    /** Builds the promotion page's sections: promotion code, e-coupons and the bank-day offer. */
    public void buildPromotionSections(Context context, MyBagOnePagePromotionFragment.PromotionEventHandler handler) {
        Sections s = new Sections(context);
        List<View> views = new ArrayList<>();

        // The promotion code block: a title, then an input row with the apply button, then a flow
        // of applied codes tagged flPromotion.
        ConstraintLayout promotion = s.cl(0, "clPromotionRoot");
        LinearLayout promotionBox = s.ll(0, null, true);
        promotionBox.addView(s.title(R.string.checkoutOnePage_label_promotionCode));
        LinearLayout input = s.ll(0, "llPromotionInputPanel", false);
        EditText code = new EditText(context);
        code.setTag("edtPromotionInput");
        input.addView(code, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button apply = new Button(context);
        apply.setText(R.string.checkout_payment_promotion_ecoupon_button_apply);
        apply.setOnClickListener(v -> handler.applyPromotionCode());
        input.addView(apply);
        promotionBox.addView(input, s.matchWidth());
        promotionBox.addView(s.tagged(new FlowLayout(context), "flPromotion"), s.matchWidth());
        promotion.addView(promotionBox, s.matchWidth());
        views.add(promotion);

        // The e-coupon title row opens the coupon list. The bank-day section after it is the same
        // one the bag builds, with the same ids.
        views.add(s.chipSection("clEcoupon", "llEouponTitle", "flEcoupon", R.string.ecoupon_evoucher_main_coupon_title, v -> handler.openEcouponList()));
        views.add(s.bankDaySection());

        // Writes the same LiveData as buildSectionViews, so this list replaces the bag's for any
        // observer.
        pendingSectionViews.setValue(views);
    }

    /**
     * Converts density-independent pixels to pixels and rounds to the nearest whole pixel. For
     * example, 8dp at a density of 2.75 becomes 22.
     */
    private static int dp(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** Builds the views the sections are made of. */
    private static final class Sections {
        /**
         * Every view this factory creates uses this context.
         */
        private final Context context;

        Sections(Context context) {
            this.context = context;
        }

        /**
         * Returns a new instance on each call, because one LayoutParams object must not be shared
         * among views.
         */
        ViewGroup.LayoutParams matchWidth() {
            return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        <T extends View> T tagged(T view, String tag) {
            // Sets only the tag and returns the same view, so it can wrap a constructor inline.
            view.setTag(tag);
            return view;
        }

        /**
         * 0 for the id and null for the tag mean leave it unset. For example, ll(0, "clX", true)
         * gets a tag but no id.
         */
        private <T extends View> T named(T view, int id, String tag) {
            if (id != 0) {
                view.setId(id);
            }
            if (tag != null) {
                view.setTag(tag);
            }
            return view;
        }

        LinearLayout ll(int id, String tag, boolean vertical) {
            LinearLayout layout = named(new LinearLayout(context), id, tag);
            layout.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            int pad = dp(context, 8);
            // Horizontal padding is 8dp and vertical is half of that, using integer division. At a
            // density of 2.75 that is 22 pixels on the sides and 11 on the top and bottom.
            layout.setPadding(pad, pad / 2, pad, pad / 2);
            // Full width is preset here, but a params argument to addView replaces it.
            layout.setLayoutParams(matchWidth());
            return layout;
        }

        ConstraintLayout cl(int id, String tag) {
            ConstraintLayout layout = named(new ConstraintLayout(context), id, tag);
            int pad = dp(context, 8);
            layout.setPadding(pad, pad / 2, pad, pad / 2);
            layout.setLayoutParams(matchWidth());
            return layout;
        }

        TextView tv(int id, String tag, int textRes) {
            TextView text = named(new TextView(context), id, tag);
            // 0 means no text, so the page fills the view later.
            if (textRes != 0) {
                text.setText(textRes);
            }
            text.setTextColor(ContextCompat.getColor(context, R.color.txt_deep_grey));
            return text;
        }

        TextView title(int textRes) {
            // A title is a tv with no id or tag, then bold text, 8dp padding except 4dp at the
            // bottom, and full width.
            TextView text = tv(0, null, textRes);
            text.setTypeface(null, Typeface.BOLD);
            int pad = dp(context, 8);
            text.setPadding(pad, pad, pad, pad / 2);
            text.setLayoutParams(matchWidth());
            return text;
        }

        ImageView iv(int id, String tag, int imageRes) {
            ImageView image = named(new ImageView(context), id, tag);
            // 0 means no image is set.
            if (imageRes != 0) {
                image.setImageResource(imageRes);
            }
            return image;
        }

        LinearLayout productSection(int sectionId, int titleRes, int listId) {
            // The product list inside uses listId and is vertical. The whole section starts
            // hidden.
            LinearLayout section = ll(sectionId, null, true);
            section.addView(title(titleRes));
            section.addView(ll(listId, null, true), matchWidth());
            section.setVisibility(View.GONE);
            return section;
        }

        LinearLayout checkoutProducts(int sectionId, int titleRes, int moreId, int listId, View.OnClickListener onMore) {
            LinearLayout section = ll(sectionId, null, true);
            section.addView(title(titleRes));
            // Unlike productSection, the product list here is horizontal, and a view-all row
            // follows it.
            section.addView(ll(listId, null, false), matchWidth());
            // The view-all row gets its id through named and calls onMore when clicked.
            GeneralTitleView more = named(new GeneralTitleView(context), moreId, null);
            more.setOnClickListener(onMore);
            section.addView(more, matchWidth());
            section.setVisibility(View.GONE);
            return section;
        }

        LinearLayout bankDaySection() {
            // Used by both the bag and the promotion page with the same fixed ids. It starts
            // hidden.
            LinearLayout section = ll(R.id.llBankDayPromotion, null, true);
            section.addView(title(R.string.myBagOnePage_promotion_sectionTitle_bankDay));
            section.addView(iv(R.id.ivBanner, null, 0), matchWidth());
            // The offer check box has an id, so the page can read and set its state.
            AppCompatCheckBox offer = named(new AppCompatCheckBox(context), R.id.cbxBankDayOffer, null);
            offer.setText(R.string.myBagOnePage_label_bankDayPromotion);
            section.addView(offer, matchWidth());
            section.setVisibility(View.GONE);
            return section;
        }

        ConstraintLayout chipSection(String rootTag, String titleTag, String flowTag, int titleRes, View.OnClickListener onTitle) {
            // The root, title row and flow are found by the three given tags, so each caller
            // passes its own tag strings.
            ConstraintLayout root = cl(0, rootTag);
            LinearLayout box = ll(0, null, true);
            LinearLayout titleRow = ll(0, titleTag, false);
            // Zero width with weight 1 pushes the arrow to the row's right edge.
            titleRow.addView(title(titleRes), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            // the arrow the pages hide once a chip is shown
            titleRow.addView(iv(R.id.ivArrow, null, R.mipmap.icon_arrow));
            // A null listener leaves the title row without a click handler.
            if (onTitle != null) {
                titleRow.setOnClickListener(onTitle);
            }
            box.addView(titleRow, matchWidth());
            box.addView(tagged(new FlowLayout(context), flowTag), matchWidth());
            root.addView(box, matchWidth());
            return root;
        }

        ConstraintLayout redemptionSection(MyBagOnePageMainFragment.MyBagOnePageHandler handler) {
            ConstraintLayout root = cl(R.id.clRedemptionOffers, null);
            LinearLayout box = ll(0, null, true);
            // The title is built with tv plus bold rather than title(), so it keeps an id for the
            // page and opens the redemption items when clicked.
            TextView title = tv(R.id.tvRedemptionOffersTitle, null, R.string.myBagOnePage_sectionTitle_redemptionOffers);
            title.setTypeface(null, Typeface.BOLD);
            title.setOnClickListener(v -> handler.openRedemptionItems());
            box.addView(title, matchWidth());
            LinearLayout products = ll(0, null, false);
            // One row per product slot, in the order card, image, name, redeem price and original
            // price. The loop below reads each row by these positions.
            int[][] ids = {
                    {R.id.clProduct1, R.id.ivProduct1, R.id.tvProduct1Name, R.id.tvProduct1RedeemPrice, R.id.tvProduct1OriginalPrice},
                    {R.id.clProduct2, R.id.ivProduct2, R.id.tvProduct2Name, R.id.tvProduct2RedeemPrice, R.id.tvProduct2OriginalPrice},
                    {R.id.clProduct3, R.id.ivProduct3, R.id.tvProduct3Name, R.id.tvProduct3RedeemPrice, R.id.tvProduct3OriginalPrice}};
            for (int[] slot : ids) {
                // Each card is hidden until the page fills its slot.
                ConstraintLayout card = cl(slot[0], null);
                LinearLayout column = ll(0, null, true);
                // The picture is 80dp square and starts as the default product image.
                column.addView(iv(slot[1], null, R.mipmap.lorrevo_default_product_image), new ViewGroup.LayoutParams(dp(context, 80), dp(context, 80)));
                column.addView(tv(slot[2], null, 0));
                column.addView(tv(slot[3], null, 0));
                column.addView(tv(slot[4], null, 0));
                card.addView(column, matchWidth());
                card.setVisibility(View.GONE);
                // Zero width with weight 1 on each card splits the row equally, a third each for
                // three cards.
                products.addView(card, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            box.addView(products, matchWidth());
            root.addView(box, matchWidth());
            // The whole section also starts hidden, apart from its cards.
            root.setVisibility(View.GONE);
            return root;
        }
    }
}
