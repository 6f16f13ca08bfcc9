/*
 * Drives the shopping bag screen: grouped cart rows, totals and discounts, delivery method,
 * bank-day promotions, the save-for-later, redemption, browsing and recommendation strips, and the
 * start of checkout. Requests go out through WebServiceModel, and each answer comes back as an
 * EventBus event to one of the @Subscribe methods. Those methods redraw parts of a root view that
 * is kept across onCreateView calls. loadCartData sends a batch of requests, and
 * pendingRequestCount counts the answers still due so loading hides only after the last one.
 * Checkout is a chain: onCheckoutClick, the force-update answer, proceedToCheckout's stock checks,
 * setting the delivery mode, then setDeliveryMethodEvent choosing the next screen.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.Gson;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.QueueItState;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.adapter.MyBagNoSupportRegionItemRecyclerViewAdapter;
import com.lorrevo.android.adapter.ProductVerticalItemWithEntryRecyclerViewAdapter;
import com.lorrevo.android.adapter.RedemptionProductVerticalItemRecyclerViewAdapter;
import com.lorrevo.android.adapter.YouMayAlsoLikeRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.dialog.SimpleInputDialogFragment;
import com.lorrevo.android.fragment.dialog.SimpleNumberPickerDialogFragment;
import com.lorrevo.android.fragment.liveChat.LiveChatMainFragment;
import com.lorrevo.android.fragment.product.ProductListFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.model.DialogItem;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.StaticContentEvent;
import com.lorrevo.android.rest.internal.response.Config;
import com.lorrevo.android.rest.internal.response.PaymentListResponse;
import com.lorrevo.android.rest.updateEvent.EntryProductAddToBagEvent;
import com.lorrevo.android.rest.updateEvent.EntryProductVerticalItemRecyclerViewAddNotifyMeEvent;
import com.lorrevo.android.rest.updateEvent.ProductListAddToWishListEvent;
import com.lorrevo.android.rest.updateEvent.ProductListOnItemClickEvent;
import com.lorrevo.android.rest.lorrevo.event.AddProductToCartEvent;
import com.lorrevo.android.rest.lorrevo.event.AdjustQuantityInCartResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.CartResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.ForceUpdateResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.GetBankDayPromotionEvent;
import com.lorrevo.android.rest.lorrevo.event.GetCartRedemptionProductsResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.GetSavedForLaterListResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.MoveSaveForLaterToBagResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.PaymentListEvent;
import com.lorrevo.android.rest.lorrevo.event.ProductListArrayEvent;
import com.lorrevo.android.rest.lorrevo.event.RemoveProductFromCartResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.SaveForLaterResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.SetDeliveryModesResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.SiteLevelParameterListEvent;
import com.lorrevo.android.rest.lorrevo.event.YouMayAlsoLikeProductsEvent;
import com.lorrevo.android.rest.lorrevo.response.BankDayResponse;
import com.lorrevo.android.rest.lorrevo.response.CartRedemptionProductsResponse;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.rest.lorrevo.response.ReceivedPromotions;
import com.lorrevo.android.rest.lorrevo.response.SiteLevelParametersListResponse;
import com.lorrevo.android.rest.lorrevo.response.YouMayAlsoLikeProducts;
import com.lorrevo.android.setting.AppSettings;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AnimationHelper;
import com.lorrevo.android.utils.BrowsingHistoryHelper;
import com.lorrevo.android.utils.CheckoutState;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.FacebookLogUtils;
import com.lorrevo.android.utils.InsiderAnalyticsHelper;
import com.lorrevo.android.utils.LineItemDecoration;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.OptimiseTracking;
import com.lorrevo.android.utils.StringUtils;
import com.lorrevo.android.utils.UrlUtils;
import com.lorrevo.android.utils.WishListHelper;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBagMainFragment extends BaseFragment {

    /**
     * Both values feed the screen-view path tracked in onResume. They are also handed to
     * ProductListFragment as its URL template and pattern when the recommendation "view all" is
     * opened.
     */
    public String analyticsKey = AnalyticsTracker.checkoutContentType;
    public String webBasePath = AnalyticsTracker.checkoutPageName;
    View rootView;
    /**
     * Container that every fragment opened from this screen is placed into. It is set from outside
     * before the fragment is shown and passed on to child screens, so they reuse the same
     * container.
     */
    public int containerId;

    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;

    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.ivBtnMessage)
    ImageView ivBtnMessage;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivEdit)
    ImageView ivEdit;

    @BindView(R.id.llProductAddView)
    LinearLayout llProductAddView;

    @BindView(R.id.llSaveForLater)
    LinearLayout llSaveForLater;

    @BindView(R.id.llYouMayAlsoLike)
    LinearLayout llYouMayAlsoLike;

    @BindView(R.id.llOrderTotal)
    LinearLayout llOrderTotal;

    @BindView(R.id.llReceivedPromotionAddView)
    LinearLayout llReceivedPromotionAddView;

    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;


    @BindView(R.id.txtSaveForLaterViewAll)
    TextView txtSaveForLaterViewAll;

    @BindView(R.id.rvSaveForLater)
    RecyclerView rvSaveForLater;

    @BindView(R.id.rvYouMayAlsoLike)
    RecyclerView rvYouMayAlsoLike;

    @BindView(R.id.img_promotion_expand_arrow)
    ImageView img_promotion_expand_arrow;

    @BindView(R.id.imgDeliveryIcon)
    ImageView imgDeliveryIcon;

    @BindView(R.id.txtDeliveryMethodDesc)
    TextView txtDeliveryMethodDesc;

    @BindView(R.id.ll_promotion_expand_detail)
    LinearLayout ll_promotion_expand_detail;

    @BindView(R.id.ll_invisible_promotion_expand_detail)
    LinearLayout ll_invisible_promotion_expand_detail;

    @BindView(R.id.ll_more_info_panel)
    LinearLayout ll_more_info_panel;

    @BindView(R.id.img_arrow)
    ImageView img_arrow;

    @BindView(R.id.tvDeliveryFee)
    TextView tvDeliveryFee;

    @BindView(R.id.sv_main_body)
    ScrollView sv_main_body;

    @BindView(R.id.rvBrowseItem)
    RecyclerView rvBrowseItem;

    @BindView(R.id.ll_browseItem)
    LinearLayout ll_browseItem;

    @BindView(R.id.txtOrderTotal)
    TextView txtOrderTotal;

    @BindView(R.id.txtPromotion)
    TextView txtPromotion;

    @BindView(R.id.txtDeliveryFee)
    TextView txtDeliveryFee;

    @BindView(R.id.tv_promotion_code)
    GeneralTitleView tv_promotion_code;

    @BindView(R.id.tvCardPoint)
    GeneralTitleView tvCardPoint;

    @BindView(R.id.tv_eVouche)
    GeneralTitleView tv_eVouche;

    @BindView(R.id.tv_card_point_redemption)
    GeneralTitleView tv_card_point_redemption;

    @BindView(R.id.tv_redemption_total_amount)
    TextView tv_redemption_total_amount;

    @BindView(R.id.tvUnitPriceTotal)
    GeneralTitleView tvUnitPriceTotal;

    @BindView(R.id.tvReceivedPromotion)
    GeneralTitleView tvReceivedPromotion;

    @BindView(R.id.tvPanelPromotion)
    GeneralTitleView tvPanelPromotion;

    @BindView(R.id.tvPanelDeliveryFee)
    TextView tvPanelDeliveryFee;

    @BindView(R.id.tvRounding)
    GeneralTitleView tvRounding;

    @BindView(R.id.tvSubTotal)
    GeneralTitleView tvSubTotal;

    @BindView(R.id.txtTotal)
    TextView txtTotal;

    @BindView(R.id.rvRedemptionItemsAddView)
    RecyclerView rvRedemptionItemsAddView;

    @BindView(R.id.llResemptionItems)
    LinearLayout llResemptionItems;

    @BindView(R.id.txtRedemptionItemViewAll)
    TextView txtRedemptionItemViewAll;

    @BindView(R.id.tv_you_may_also_like)
    GeneralTitleView tv_you_may_also_like;

    @BindView(R.id.llDeliveryMethod)
    LinearLayout llDeliveryMethod;

    @BindView(R.id.llBankDayPromotion)
    LinearLayout llBankDayPromotion;

    @BindView(R.id.tv_browse_head)
    TextView tv_browse_head;

    /**
     * Latest list of payment and delivery options from onMessageEvent;
     * updateSelectedDeliveryMethod does nothing while it is null.
     */
    PaymentListResponse paymentListResponse;

    /**
     * Swipe rows of the current cart, refilled by showCartEntries. Each row's onHandRelease walks
     * this list to close every row other than the one just swiped.
     */
    ArrayList<View> productItemViews = new ArrayList<>();
    /**
     * Kept as a field so it can be unregistered from the event bus on pause or when it is
     * replaced, and registered again on resume.
     */
    YouMayAlsoLikeRecyclerViewAdapter youMayAlsoLikeAdapter;

    /**
     * isCartEmpty drives the chat button in cartEvent; showEmptyCart sets it true and
     * addCartItemViews sets it false. bankDayPromotionApplied mirrors the cart promotion flags
     * last seen in addBankDayPromotionViews and is sent with the payment list request.
     */
    boolean isCartEmpty = false;
    boolean bankDayPromotionApplied;
    /**
     * Set by updateCartSummary from the entry count; getCartRedemptionProductsEvent reads it to
     * hide the redemption strip while the bag has no entries.
     */
    boolean isBagEmpty = false;

    /**
     * Selected delivery option code, filled from the matching payment option or from the cart's
     * payment mode. It decides the checkout route in setDeliveryMethodEvent, and an empty value
     * means no option has been chosen yet.
     */
    String deliveryMethodCode = "";
    String deliveryCountryCode = "";
    String deliveryCountry = "";
    /**
     * Free-delivery thresholds as numeric text for the spend-more banners in showCartEntries.
     * freeDeliveryAmount is replaced from the cached site-level parameters when they hold a value.
     * Both fields are parsed with Double.parseDouble, so they must stay numeric.
     */
    String freeDeliveryAmount = "0";
    String sddFreeDeliveryAmount = "0";

    /**
     * Set from outside after a login round trip. When a cart load succeeds and this equals
     * AppState.nextStepParam, cartEvent clears it and resumes checkout.
     */
    public String pendingLoginType = "";
    /**
     * Keeps the begin-checkout analytics list to one send per fragment instance: the first
     * successful cart that has an entries list.
     */
    boolean isFirstCartLoad = true;
    // Number of outstanding requests before the loading indicator is hidden
    int pendingRequestCount = 0;
    /**
     * Last successful cart, read by checkout, the delivery screens and the stock dialogs. It stays
     * null until the first cart answer arrives, which onCheckoutClick guards against.
     */
    CartResponse cartResponse;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public MyBagMainFragment() {
        new ArrayList<>();

    }

    /**
     * Sums the amounts of every e-voucher and every coupon on the current cart, shows each sum as
     * a negative dong figure on its own row, and returns the two sums added. Example: vouchers of
     * 20000 and 5000 and one coupon of 10000 give rows of -25000 and -10000, as formatted by
     * StringUtils.formatInteger, and a return of 35000. cartResponse and both info lists must be
     * non-null; an empty list adds 0.
     */
    private int updateVoucherDiscounts() {
        int voucherDiscount = 0;
        int couponDiscount = 0;
        if(cartResponse.getIwaVoucherInfos().size() > 0) {
            for (CartResponse.VoucherInfo voucherInfo : cartResponse.getIwaVoucherInfos()) {
                voucherDiscount += voucherInfo.getAmount();
            }
        }

        if(cartResponse.getIwaCouponInfos().size() > 0) {
            for (CartResponse.VoucherInfo voucherInfo : cartResponse.getIwaCouponInfos()) {
                couponDiscount += voucherInfo.getAmount();
            }
        }

        tv_promotion_code.setSubTitle("-" + StringUtils.formatInteger(couponDiscount) + "\u20ab");
        tv_eVouche.setSubTitle("-" + StringUtils.formatInteger(voucherDiscount) + "\u20ab");

        return voucherDiscount + couponDiscount;
    }

    /**
     * Queue of entries still to be moved to save-for-later. The request for the last element is
     * sent and that element removed, then each SaveForLaterResponseEvent sends the next one, so
     * the list drains from the end one request at a time.
     */
    ArrayList<Entry> outOfStockEntries;

    /**
     * Handles every save-for-later answer, whether it comes from a single row button or from a
     * batch started by a dialog. While the queue still holds entries, it only sends the next
     * request and returns, so the loading indicator stays up. Example with three queued entries:
     * the dialog sends the third, each answer sends the next, and the answer for the first finds
     * the queue empty, hides loading and refreshes. Answers in the middle of a batch are not
     * checked; only the final answer chooses between a refresh and the error dialog.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void SaveForLaterResponseEvent(SaveForLaterResponseEvent event) {

        if (outOfStockEntries != null && outOfStockEntries.size() > 0) {
            int index = outOfStockEntries.size() - 1;
            WebServiceModel.getInstance(getActivity()).saveForLater(outOfStockEntries.get(index).getEntryNumber() + "",
                    outOfStockEntries.get(index).getProduct().getCode(),
                    outOfStockEntries.get(index).getQuantity() + "");

            outOfStockEntries.remove(index);
            return;
        }

        hideLoading();

        if (event.getSuccess()) {
            //Refresh cart
            QueueItState.requestAppConfigWithAction(QueueItState.QueueItAction.QUEUE_IT_GET_CART_NORMAL);

            //Refresh List

            WebServiceModel.getInstance(getActivity()).getSaveForLaterList();
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * The cart is reloaded on failure too, so a quantity the picker already wrote into the row
     * text is replaced by the server's value.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void adjustQuantityInCartEvent(AdjustQuantityInCartResponseEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            QueueItState.requestAppConfigWithAction(QueueItState.QueueItAction.QUEUE_IT_GET_CART_NORMAL);
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
            QueueItState.requestAppConfigWithAction(QueueItState.QueueItAction.QUEUE_IT_GET_CART_NORMAL);
        }
    }

    /**
     * Central cart handler: stores the cart, redraws the summary and resumes a checkout that was
     * waiting on login. It then asks for bank-day promotions and the payment list. On success, the
     * payment list answer is what releases the cart's share of pendingRequestCount.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void cartEvent(CartResponseEvent event) {
        if (event.getSuccess()) {
            this.cartResponse = event.getCartResponse();

            if (isFirstCartLoad) {
                if (cartResponse != null && cartResponse.getEntries() != null) {
                    isFirstCartLoad = false;
                    AnalyticsTracker.trackEntryListEvent(MyApplication.getInstance().getBaseContext(), cartResponse.getEntries(), AnalyticsTracker.beginCheckoutEvent, "checkout_list");
                }
            }

            // The badge shows units rather than lines, so two of one product count as 2.
            AppState.cartBadgeCount = event.getCartResponse().getTotalUnitCount();
            updateCartSummary(event.getCartResponse());

            // Any non-empty pending type shows the loading indicator. Only a value equal to
            // AppState.nextStepParam is cleared and continues into onCheckoutClick.
            if (!TextUtils.isEmpty(pendingLoginType)) {
                showLoading();
                if (pendingLoginType.equalsIgnoreCase(AppState.nextStepParam)) {
                    pendingLoginType = "";
                    onCheckoutClick();
                }
            }

            if (isCartEmpty) {
                ivBtnMessage.setVisibility(View.GONE);
            } else {
                ivBtnMessage.setVisibility(View.VISIBLE);
                ivBtnMessage.setOnClickListener(v -> placeFragmentWithBackStack(new LiveChatMainFragment(), containerId));
            }

            if(AppSettings.isBankDayEnabled()) {
                WebServiceModel.getInstance(getActivity()).getBankDayPromotion();
            }

            LogUtil.logDebug("cartEvent", "--> Called");
            // This request is sent right after the bank-day request and before its answer arrives,
            // so bankDayPromotionApplied still holds the value set when the previous promotion
            // rows were built.
            WebServiceModel.getInstance(getActivity()).getPaymentList(bankDayPromotionApplied);
        } else {
            // A failed answer of this type only reports the error; the displayed cart and the
            // request counter stay untouched.
            if(event.getType().equalsIgnoreCase("bankday_prmotion")) {
                showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
                return;
            }

            // Any other failure clears the bag display: the edit button and bottom bar are hidden
            // and the rows are replaced by the empty layout.
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
            ivEdit.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
            showEmptyCart();

            // The payment list is not requested after a failed cart load, so its share of the
            // counter is released here.
            if(pendingRequestCount > 0) {
                pendingRequestCount --;
            }

            if(pendingRequestCount == 0) {
                hideLoading();
            }
        }
    }

    /**
     * Shows the browsing-history products in a horizontal strip whose visibility follows the list
     * size. A null or empty list hides the strip, but an adapter is still attached.
     */
    public void showBrowseItems(ArrayList<Entry> entries) {

        if (entries != null && entries.size() > 0) {
            ll_browseItem.setVisibility(View.VISIBLE);
        } else {
            ll_browseItem.setVisibility(View.GONE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        ProductVerticalItemWithEntryRecyclerViewAdapter adapter = new ProductVerticalItemWithEntryRecyclerViewAdapter(getActivity(), entries, false, CommonUtils.fromContainerId(containerId));
        adapter.setEntryMode(false);
        LineItemDecoration lineItemDecoration = new LineItemDecoration(getContext(),
                getResources().getColor(R.color.watson_sub_grey), 1f);


        // The root view is reused across onCreateView calls, so the divider is added only once;
        // without this check every refresh would stack another decoration.
        if (rvBrowseItem.getItemDecorationCount() == 0) {
            rvBrowseItem.addItemDecoration(lineItemDecoration);
        }
        rvBrowseItem.setLayoutManager(layoutManager);
        rvBrowseItem.setHasFixedSize(true);
        rvBrowseItem.setAdapter(adapter);
    }

    /**
     * Starts a full reload of the screen. The counter starts at 3 for requests that are always
     * answered: the cart, save-for-later and site-level parameters. The cart's share is released
     * by the payment list answer on success, or in cartEvent on failure. Browsing history and
     * redemption add one each when sent, so with both the counter is 5 and loading stays up until
     * five answers have arrived.
     */
    public void loadCartData() {

        showLoading();

        pendingRequestCount = 3;
        if(BrowsingHistoryHelper.getBrowsingHistory().size() > 0) {
            pendingRequestCount ++;
            ArrayList<String> browsingProducts = new ArrayList<>();
            ArrayList<String> browsingList = BrowsingHistoryHelper.getBrowsingHistory();
            // The history is reversed so that items from the end of the stored list come first,
            // then at most four are taken. Example: a stored list A,B,C,D,E,F gives F,E,D,C.
            Collections.reverse(browsingList);
            for (int i = 0; i < (browsingList.size() < 4 ? browsingList.size() : 4); i++) {
                browsingProducts.add(browsingList.get(i));
            }
            String productIdsAsString = CommonUtils.joinIds(browsingProducts);
            WebServiceModel.getInstance(getActivity()).getProductListByIds(productIdsAsString);
        }

        //Load cart list
        WebServiceModel.getInstance(getActivity()).getCart(false);

        if(AppSettings.isRedemptionEnabled()) {
            pendingRequestCount ++;
            //Redemption items
            WebServiceModel.getInstance(getActivity()).getCartRedemptionProducts();
        }

        //Save for later
        WebServiceModel.getInstance(getActivity()).getSaveForLaterList();
        WebServiceModel.getInstance(getActivity()).getSiteLevelParametersList();

        LogUtil.logDebug("browsingSize", "browsingSize : " + BrowsingHistoryHelper.getBrowsingHistory().size());
    }

    /**
     * Writes the device's Android ID and the logged-in member uid (null when there is no profile)
     * to the log; updateCartSummary calls this when the cart has no entries.
     */
    public void logDeviceInfo() {
        String deviceId = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String uid = AppPreferences.getMemberProfile()!= null ? AppPreferences.getMemberProfile().getUid() : null;
        String location = "";
        LogUtil.log("deviceId:" + deviceId + ", uid:" + uid + ", location:" + location);
    }

    /**
     * Runs on every resume, so the listeners are set again and the body scrolls back to the top
     * each time the screen returns.
     */
    public void initTitleBar() {
        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(view -> onBackPressed());
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.my_bag_title));

        sv_main_body.fullScroll(View.FOCUS_UP);

        tvDeliveryFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The answer is handled by onStaticContentEvent, which opens the first returned
                // content as a web page.
                WebServiceModel.getInstance(getBaseActivity()).getStaticContent("deliveryCalculations", getTabCurrentPage());
            }
        });
    }

    /**
     * On failure, the bank-day section is hidden after the error dialog.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getBankDayPromotion(GetBankDayPromotionEvent event) {
        LogUtil.logDebug("MyBagMainFragment", "GetBankDayPromotionEvent :" + event.getSuccess());
        if (event.getSuccess()) {
            addBankDayPromotionViews(event.getResponse());
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
            llBankDayPromotion.setVisibility(View.GONE);
        }
    }

    /**
     * Answer to the browsing-history lookup. Each product is wrapped in a bare Entry so the
     * entry-based adapter can show it. The heading is shown only when at least one product came
     * back.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getBrowseItemProduct(ProductListArrayEvent event) {

        if(pendingRequestCount > 0) {
            pendingRequestCount --;
        }

        if(pendingRequestCount == 0) {
            hideLoading();
        }

        if (event.getSuccess()) {
            ArrayList<Entry> entries = new ArrayList<>();
            for (Product product : event.getProductListResultResponse().getResults()) {
                Entry entry = new Entry();
                entry.setProdcut(product);
                entries.add(entry);
            }

            tv_browse_head.setVisibility(entries.size() > 0 ? View.VISIBLE : View.GONE);
            showBrowseItems(entries);
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * Answer to the redemption products request. The strip is hidden while the bag is empty, even
     * when products exist. updateCartSummary also sets this strip's visibility from the redemption
     * setting alone, so the final state depends on which answer is handled last. A failed answer
     * changes nothing except the counter.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getCartRedemptionProductsEvent(GetCartRedemptionProductsResponseEvent event) {
        if(pendingRequestCount > 0) {
            pendingRequestCount --;
        }

        if(pendingRequestCount == 0) {
            hideLoading();
        }

        if (event.getSuccess()) {
            if(event.getCartRedemptionProductsResponse().size() > 0) {

                if(isBagEmpty) {
                    llResemptionItems.setVisibility(View.GONE);
                } else {
                    llResemptionItems.setVisibility(View.VISIBLE);
                }

                //Set Title
                txtRedemptionItemViewAll.setText(getString(R.string.my_bag_view_all) + "(" + event.getCartRedemptionProductsResponse().size() + ")");
                showRedemptionItems(event.getCartRedemptionProductsResponse());
            } else {
                llResemptionItems.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Answer to every save-for-later list request, including refreshes after moves. The guard
     * keeps the counter at zero when such a refresh arrives after the initial batch. An empty list
     * hides the section, and a failure leaves it as it was.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getSaveForLaterList(GetSavedForLaterListResponseEvent event) {
        if(pendingRequestCount > 0) {
            pendingRequestCount --;
        }

        if(pendingRequestCount == 0) {
            hideLoading();
        }

        if (event.getSuccess()) {
            if (event.getEntries().size() > 0) {
                llSaveForLater.setVisibility(View.VISIBLE);
                showSaveForLaterItems(event.getEntries());
                txtSaveForLaterViewAll.setText(getString(R.string.my_bag_view_all) + " (" + event.getEntries().size() + ")");
            } else {
                llSaveForLater.setVisibility(View.GONE);
            }
        }
    }



    @OnClick(R.id.ivBtnMessage)
    public void goMessage() {
        placeFragmentWithBackStack(new LiveChatMainFragment(), containerId);
    }


    /**
     * Runs once the force-update check allows it. It logs the checkout start, then scans the cart
     * for problems. Out-of-stock entries become dialog items of type 2, and entries over their
     * maximum order quantity become type 3 items after a single header item. With no problems, it
     * sets the delivery mode and setDeliveryMethodEvent continues; otherwise it shows a dialog
     * listing the problem items with a save-for-later action.
     */
    public void proceedToCheckout() {
        // Relies on cartResponse being non-null, which onCheckoutClick checks before the
        // force-update request.
        if (this.cartResponse.getEntries().size() > 0) {
            // handle facebook logging
            Bundle facebookParams = new Bundle();
            facebookParams.putString("fb_content_type", "product");
            String jsonArrayString = FacebookLogUtils.cartToFacebookContentJson(cartResponse);
            facebookParams.putString("fb_content", jsonArrayString);
            facebookParams.putString("fb_currency", "VND");
            facebookParams.putString("fb_num_items", String.valueOf(this.cartResponse.getTotalItems()));
            // The logged value is the cash or credit amount actually charged, so discounts and
            // redeemed points are excluded.
            double price = this.cartResponse.getCashOrCreditPaidPrice().getValue();
            FacebookLogUtils.logEventWithValue(getContext(), "fb_mobile_initiated_checkout", facebookParams, price);
        }

        InsiderAnalyticsHelper.getInstance().trackEvent("begin_check_out", new HashMap<>());

        ArrayList<DialogItem> dialogItems = new ArrayList<>();
        boolean hasOutOfStock = false;
        for (int i = 0; i < cartResponse.getEntries().size(); i++) {
            if (cartResponse.getEntries().get(i).getProduct().getStockLevelStatus() != null) {
                LogUtil.logDebug("getProduct()", "--> Called" + new Gson().toJson(cartResponse.getEntries().get(i).getProduct()));
                if (cartResponse.getEntries().get(i).getProduct().getStock().getStockLevelStatus().getCode().equalsIgnoreCase("outOfStock")) {
                    if (!hasOutOfStock) {
                        hasOutOfStock = true;
                    }
                    dialogItems.add(new DialogItem(2, cartResponse.getEntries().get(i)));
                }
            }
        }
        // Also serves as the flag that some entry exceeds its maximum, so the header item is added
        // only once, before the first such entry.
        boolean needTitleInsufficient = false;

        for (int i = 0; i < cartResponse.getEntries().size(); i++) {
            if (cartResponse.getEntries().get(i).getProduct().getStockLevelStatus() != null) {
                // For an entry above its maximum, the dialog suggests the max order quantity when
                // stock covers the request, or the stock level when it does not. Example: quantity
                // 8, max 5, stock 10 suggests 5; quantity 8, max 5, stock 3 suggests 3.
                int quantity = Integer.valueOf(cartResponse.getEntries().get(i).getQuantity());
                if (quantity > cartResponse.getEntries().get(i).getProduct().getMaxOrderQuality()) {
                    if (!needTitleInsufficient) {
                        dialogItems.add(new DialogItem(0, 3, getString(R.string.my_bag_dialog_insufficient_stock_title)));
                        needTitleInsufficient = true;
                    }
                    DialogItem dialogItem = new DialogItem(3, cartResponse.getEntries().get(i));
                    if (cartResponse.getEntries().get(i).getProduct().getStockLevel() >= cartResponse.getEntries().get(i).getQuantity()) {
                        if (cartResponse.getEntries().get(i).getProduct().getMaxOrderQuality() < cartResponse.getEntries().get(i).getQuantity()) {
                            dialogItem.setStock(String.valueOf(cartResponse.getEntries().get(i).getProduct().getMaxOrderQuality()));
                        }
                    } else {
                        if (cartResponse.getEntries().get(i).getProduct().getStockLevel() < cartResponse.getEntries().get(i).getQuantity()) {
                            dialogItem.setStock(String.valueOf(cartResponse.getEntries().get(i).getProduct().getStockLevel()));
                        }
                    }
                    dialogItems.add(dialogItem);
                }
            }
        }

        if (!hasOutOfStock && !needTitleInsufficient) {
            //Go next page
            if (!TextUtils.isEmpty(deliveryMethodCode)) {
                showLoading();
                // Marks the next set-delivery-mode answer as part of this checkout, which sends
                // setDeliveryMethodEvent into its route-by-method branch.
                isSettingDeliveryMode = true;
                if (!TextUtils.isEmpty(deliveryMethodCode)) {
                    LogUtil.logDebug("1111", "-->");
                    WebServiceModel.getInstance(getActivity()).setDeliveryModes(deliveryMethodCode);
                } else {
                    isSettingDeliveryMode = false;
                    hideLoading();
                    showPopupGeneralDialog("", getString(R.string.my_bag_delivery_method_not_select_error),
                            getString(R.string.button_confirm_upper));
                    WebServiceModel.getInstance(getActivity()).setDeliveryModes("HomeDelivery?region=VN");
                }

            } else {
                // With no method chosen, the home delivery mode is set while isSettingDeliveryMode
                // stays false. Its answer therefore takes the other branch of
                // setDeliveryMethodEvent, which routes by deliveryCountryCode.
                if(TextUtils.isEmpty(deliveryMethodCode)){
                    WebServiceModel.getInstance(getActivity()).setDeliveryModes("HomeDelivery?region=VN");
                    return;
                }
            }
            return;
        } else {
            MyBagNoSupportRegionItemRecyclerViewAdapter adapter = new MyBagNoSupportRegionItemRecyclerViewAdapter(this, dialogItems);
            GeneralDialogFragment dialog = new GeneralDialogFragment();
            dialog.setImageResource(R.mipmap.icon_outofstock);
            String title = "";
            String msg = "";
            // When both problems exist, the out-of-stock title and message take priority.
            if (hasOutOfStock) {
                title += getString(R.string.my_bag_dialog_out_of_stock_title);
                msg += getString(R.string.my_bag_dialog_out_of_stock_msg);
            } else if (needTitleInsufficient) {
                title += getString(R.string.my_bag_dialog_insufficient_stock_title);
                msg += getString(R.string.my_bag_dialog_insufficient_stock_msg);
            }

            dialog.setTitle(title);
            dialog.setMessageText(msg);
            dialog.setTopText(getString(R.string.general_saveForLater_cap));
            dialog.setBottomText(getString(R.string.button_cancel_upper));

            GeneralDialogFragment finalDialog = dialog;
            dialog.setTopClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    finalDialog.dismiss();
                    // The top button collects every out-of-stock entry again from the current cart
                    // and sends the first request; SaveForLaterResponseEvent then sends the rest
                    // one at a time.
                    outOfStockEntries = new ArrayList<>();
                    for (int i = 0; i < cartResponse.getEntries().size(); i++) {
                        if (cartResponse.getEntries().get(i).getProduct().getStockLevelStatus() != null && cartResponse.getEntries().get(i).getProduct().getStockLevelStatus().getCode().equalsIgnoreCase("outOfStock")) {
                            outOfStockEntries.add(cartResponse.getEntries().get(i));
                        }
                    }

                    if (outOfStockEntries != null && outOfStockEntries.size() > 0) {
                        int index = outOfStockEntries.size() - 1;

                        showLoading();
                        WebServiceModel.getInstance(getActivity()).saveForLater(outOfStockEntries.get(index).getEntryNumber() + "",
                                outOfStockEntries.get(index).getProduct().getCode(),
                                outOfStockEntries.get(index).getQuantity() + "");

                        outOfStockEntries.remove(index);
                    }
                }
            });
            dialog.setBottomClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalDialog.dismiss();
                }
            });

            dialog.setProductAdapter(adapter);
            dialog.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Adding a product from elsewhere, such as a recommendation strip, triggers a cart reload
     * through QueueItState.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAddProductToCartEvent(AddProductToCartEvent event) {
        QueueItState.requestAppConfigWithAction(QueueItState.QueueItAction.QUEUE_IT_GET_CART_NORMAL);
    }

    /**
     * Entry point for the checkout button. Guests are sent to the member screen with the bag and
     * next-step markers under request code 8001. After login, a cart reload with pendingLoginType
     * equal to that marker calls this method again. Logged-in users go on to the force-update
     * check, whose answer calls proceedToCheckout while checkoutPending is set.
     */
    @OnClick(R.id.rlCheckout)
    public void onCheckoutClick() {
        // basic validation
        if(cartResponse == null || cartResponse.getEntries().size() == 0) return;

        if (!AppPreferences.isLoggedIn()) {
            Intent intent = new Intent(getActivity(), MemberBaseActivity.class);
            intent.putExtra("type_fragment", "type_my_bag");
            intent.putExtra("type_data", AppState.nextStepParam);

            getActivity().startActivityForResult(intent, 8001);
            return;
        }

        checkoutPending = true;
        WebServiceModel.getInstance(requireActivity()).requestGetForceUpdate();
    }


    /**
     * The root view is inflated and bound only the first time; later calls, such as a return from
     * the back stack, reuse it with its current content. Each call requests the app config again.
     * The observer runs loadCartData when a value arrives and clears the state afterwards.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_my_bag_main_layout, container, false);
            ButterKnife.bind(this, rootView);

            tv_card_point_redemption.setSubTitleTextSize(11);
            tv_eVouche.setSubTitleTextSize(11);
            tv_promotion_code.setSubTitleTextSize(11);
        }

        QueueItState.requestAppConfig();
        QueueItState.getInstance().observe(getViewLifecycleOwner(), (value) -> {
            if (value != null) {
                loadCartData();
                QueueItState.clearState();
            }
        });

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Answer to moving a save-for-later item into the bag, started by
     * onEvent(EntryProductAddToBagEvent). On success it reloads both the cart and the
     * save-for-later list.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(MoveSaveForLaterToBagResponseEvent event) {
        hideLoading();
        if (event.getSuccess()) {

            //Refresh cart
            QueueItState.requestAppConfigWithAction(QueueItState.QueueItAction.QUEUE_IT_GET_CART_NORMAL);

            //Refresh List
            WebServiceModel.getInstance(getActivity()).getSaveForLaterList();
        }
    }

    /**
     * Set by onCheckoutClick so that only a force-update answer following a checkout click
     * continues into proceedToCheckout.
     */
    private boolean checkoutPending = false;

    /**
     * Compares the hard-coded current version with the server's hard and soft versions. A hard
     * update shows its dialog and checkout stops there. A soft update shows a dialog whose
     * listener continues checkout; otherwise checkout continues if it was requested. The download
     * URL is stored in AppState.pendingOrderId, or an empty string when none is given. A failed
     * answer does nothing and leaves checkoutPending set.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onForceUpdateEvent(ForceUpdateResponseEvent event){
        LogUtil.logDebug("ForceUpdateResponse", "currentVersion:" + event.getSuccess());

        if(event.getSuccess()) {
            boolean hasData = event.getForceUpdateResponse() != null && event.getForceUpdateResponse().getData() != null;
            String updateVersion = hasData ? event.getForceUpdateResponse().getData().getSoftVersion() : null;
            String forceVersion = hasData ? event.getForceUpdateResponse().getData().getHardVersion() : null;

            if(event.getForceUpdateResponse() != null && event.getForceUpdateResponse().getData() != null && !TextUtils.isEmpty(event.getForceUpdateResponse().getData().getDownloadUrl())) {
                AppState.pendingOrderId = event.getForceUpdateResponse().getData().getDownloadUrl();
            } else {
                AppState.pendingOrderId = "";
            }

            LogUtil.logDebug("ForceUpdateResponse", "currentVersion:1.8.0,updateVersion" + updateVersion);

            // Compare current version is lower than force version
            if (getBaseActivity().compareVersion("1.8.0", forceVersion) == -1) {
                //hard update
                getBaseActivity().showHardUpdateDialog(event.getForceUpdateResponse());
            } else {
                // This path leaves checkoutPending set; the soft-update dialog's listener calls
                // proceedToCheckout directly.
                if (getBaseActivity().compareVersion("1.8.0", updateVersion) == -1) {
                    //soft update
                    getBaseActivity().showSoftUpdateDialog(event.getForceUpdateResponse(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            proceedToCheckout();
                        }
                    });
                } else {
                    if(checkoutPending) {
                        checkoutPending = false;
                        proceedToCheckout();
                    }
                }
            }
        }
    }

    /**
     * Payment list answer. An empty PaymentListResponse is cached first, so a failure leaves an
     * empty list in storage rather than the previous one. Success replaces it and selects the
     * delivery option that matches the cart's delivery mode. It reads cartResponse, which is set
     * because this request is only sent from a successful cartEvent.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PaymentListEvent event) {
        if(pendingRequestCount > 0) {
            pendingRequestCount --;
        }

        if(pendingRequestCount == 0) {
            hideLoading();
        }

        LogUtil.logDebug("MyBagMainFragment", "getSuccess:" + event.getSuccess());
        LogUtil.logDebug("MyBagMainFragment", "getSuccess:" + event.getErrorCode());

        Hawk.put("payment_list", new PaymentListResponse());

        if (event.getSuccess()) {

            paymentListResponse = event.getResponse();
            Hawk.put("payment_list", paymentListResponse);

            // A missing delivery mode passes "", and every string contains "", so
            // updateSelectedDeliveryMethod then picks the first option in the list.
            updateSelectedDeliveryMethod(cartResponse.getDeliveryMode() == null || cartResponse.getDeliveryMode().getCode() == null ? "" : cartResponse.getDeliveryMode().getCode(), deliveryCountryCode);
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), getString(R.string.myBag_label_supplierDelivery), event.getMessage(), getString(R.string.button_confirm_upper));
        }
    }

    /**
     * Toggles the totals breakdown panel; the arrow points up while the panel is collapsed.
     */
    @OnClick(R.id.rl_more_info)
    public void onMoreInfoArrowClick() {
        if (ll_more_info_panel.getVisibility() == View.VISIBLE) {
            AnimationHelper.collapse(ll_more_info_panel);
            img_arrow.setImageResource(R.mipmap.icon_arrow_up);
        } else {
            AnimationHelper.expand(ll_more_info_panel);
            img_arrow.setImageResource(R.mipmap.icon_arrow_down);
        }
    }

    /**
     * The recommendation adapter listens on the event bus only while the screen is in front;
     * onResume registers it again.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (youMayAlsoLikeAdapter != null) {
            MyApplication.getInstance().unregisterFromEventBus(youMayAlsoLikeAdapter);
        }
    }

    /**
     * Notify-me requests need a logged-in member; guests get a prompt and nothing is sent.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onProductListAddNotifyMyClickEvent(EntryProductVerticalItemRecyclerViewAddNotifyMeEvent event) {
        if (!AppPreferences.isLoggedIn()) {
            showPopupGeneralDialog(getString(R.string.btn_error), getString(R.string.login_msg_please_login), getString(R.string.button_cancel_upper));
            return;
        }

        showLoading();
        WebServiceModel.getInstance(getActivity()).notifyMeAdd(event.getProductId());
    }

    /**
     * Toggles the expandable promotion detail; the arrow points up while it is expanded.
     */
    @OnClick(R.id.ll_invisible_promotion_expand_detail)
    public void onPromotionExpandDetailClick() {

        if (ll_invisible_promotion_expand_detail.getVisibility() == View.GONE) {
            AnimationHelper.expand(ll_invisible_promotion_expand_detail);
            img_promotion_expand_arrow.setImageResource(R.mipmap.icon_arrow_up);
        } else {
            AnimationHelper.collapse(ll_invisible_promotion_expand_detail);
            img_promotion_expand_arrow.setImageResource(R.mipmap.icon_arrow_down);
        }
    }

    /**
     * Runs each time the screen returns. It re-registers the recommendation adapter, tracks the
     * screen as webBasePath plus "/my-cart", resets the title bar and hides the footer. It does
     * not reload the cart; reloads come from the QueueItState observer set in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (youMayAlsoLikeAdapter != null) {
            MyApplication.getInstance().registerToEventBus(youMayAlsoLikeAdapter);
        }

        String contentTypeAsString = webBasePath + "/my-cart";
        AnalyticsTracker.trackScreenView(getActivity(), analyticsKey, contentTypeAsString);
        OptimiseTracking.trackBasket();

        initTitleBar();
        hideFooter();
    }

    /**
     * Caches the site-level parameters in Hawk under AppState.siteLevelParamsKey. showCartEntries
     * reads the free-delivery threshold from that cache, so a cart drawn before this answer uses
     * the previously cached value or the field default.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSiteLevelParameterListEvent(SiteLevelParameterListEvent event) {
        LogUtil.logDebug("MyBagMainFragment", "StatementEventStatementEventStatementEvent6:" + event.getSuccess());
        if(pendingRequestCount > 0) {
            pendingRequestCount --;
        }

        if(pendingRequestCount == 0) {
            hideLoading();
        }

        if (event.getSuccess()) {
            Hawk.put(AppState.siteLevelParamsKey, event.getSiteLevelParametersListResponse());
        }
    }

    /**
     * Opens the delivery fee explanation, using the content of the first returned item as the page
     * URL. Nothing happens when the type is null or the data list is null or empty.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onStaticContentEvent(StaticContentEvent event) {
        if (event.getSuccess()) {

            if(event.getType() != null && event.getStaticContentResponse().getData() != null && event.getStaticContentResponse().getData().size() != 0) {
                String url = event.getStaticContentResponse().getData().get(0).getContent();

                WebViewFragment fragment = new WebViewFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("footer", true);
                bundle.putString("title", getString(R.string.myBag_label_calculateDeliveryFee));
                bundle.putString("url", url);
                bundle.putBoolean("basket", true);
                fragment.setArguments(bundle);
                placeFragmentWithBackStack(fragment, containerId);
            }
        }

    }

    /**
     * Success reloads the cart through QueueItState; failure only hides the loading indicator.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void removeProductFromCartEvent(RemoveProductFromCartResponseEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            //Refresh cart
            QueueItState.requestAppConfigWithAction(QueueItState.QueueItAction.QUEUE_IT_GET_CART_NORMAL);
        }
    }

    /**
     * The selection screen receives the current cart and selection directly through its fields,
     * not through arguments.
     */
    @OnClick(R.id.rlDeliveryMethod)
    public void rlDeliveryMethodOnClick() {
        MyBagSelectDeliveryMethodFragment myBagSelectDeliveryMethodFragment = new MyBagSelectDeliveryMethodFragment();
        myBagSelectDeliveryMethodFragment.containerId = containerId;
        myBagSelectDeliveryMethodFragment.cartResponse = cartResponse;
        myBagSelectDeliveryMethodFragment.selectedDeliveryCode = deliveryMethodCode;
        myBagSelectDeliveryMethodFragment.selectedDeliveryName = deliveryCountry;
        placeFragmentWithBackStack(myBagSelectDeliveryMethodFragment, containerId);
    }

    boolean isSettingDeliveryMode = false;

    /**
     * Opens the pickup checkout screen with flags saying which pickup kind applies. The country is
     * set only for the exact click-and-collect VN code, and the billing address id is copied when
     * a cart exists.
     */
    private void openClickAndCollect(boolean isLorrevo, boolean isCvs, boolean isSfExpress){
        CheckoutClickAndCollectFragment checkoutClickAndCollectFragment = new CheckoutClickAndCollectFragment();
        checkoutClickAndCollectFragment.containerId = containerId;
        if (deliveryMethodCode.equals("ClickCollect?region=VN")) {
            checkoutClickAndCollectFragment.countryIso = "VN";
        }

        checkoutClickAndCollectFragment.isLorrevo = isLorrevo;
        checkoutClickAndCollectFragment.isCvs = isCvs;
        checkoutClickAndCollectFragment.isSfExpress = isSfExpress;
        if (cartResponse != null) {
            checkoutClickAndCollectFragment.selectedAddressId = cartResponse.getBillingAddress().getId();
            cartResponse.getPaymentMode();
        }
        placeFragmentWithBackStack(checkoutClickAndCollectFragment, containerId);
    }

    /**
     * Routes checkout after the delivery mode is set. During normal checkout
     * (isSettingDeliveryMode set), the route follows deliveryMethodCode: click-and-collect, CVS
     * pickup or X3PL store codes open the pickup screen, and anything else opens home delivery.
     * Otherwise, pickup codes still open the pickup screen, a VN country opens home delivery, and
     * any other country opens the address form. Failures with the four listed codes show the
     * affected entries in a dialog.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void setDeliveryMethodEvent(SetDeliveryModesResponseEvent event) {
        if (event.getSuccess()) {
            if (!isSettingDeliveryMode) {
                if (deliveryMethodCode.contains("ClickCollect") || deliveryMethodCode.contains("CVSPickUp") || deliveryMethodCode.contains("X3PLStore")) {
                    openClickAndCollect(
                            deliveryMethodCode.contains("ClickCollect"),
                            deliveryMethodCode.contains("CVSPickUp"),
                            deliveryMethodCode.contains("X3PLStore"));
                } else if (deliveryCountryCode.equalsIgnoreCase("VN")) {
                    CheckoutHomeDeliveryFragment checkoutFragment = new CheckoutHomeDeliveryFragment();
                    checkoutFragment.containerId = containerId;
                    checkoutFragment.selectedStoreId = deliveryCountryCode;
                    checkoutFragment.orderId = deliveryMethodCode;
                    if (cartResponse != null) {
                        checkoutFragment.selectedDeliveryAddressId = cartResponse.getDeliveryAddress().getId();
                        checkoutFragment.selectedBillingAddressId = cartResponse.getBillingAddress().getId();
                        checkoutFragment.paymentMode = cartResponse.getPaymentMode();
                    }
                    placeFragmentWithBackStack(checkoutFragment, containerId);
                } else {
                    hideLoading();
                    // Jump to Address Form Fragment to add address
                    AddressFormFragment addressFormFragment = new AddressFormFragment();
                    addressFormFragment.isCheckout = true;
                    addressFormFragment.isCheckoutFlow = true;
                    placeFragmentWithBackStack(addressFormFragment, containerId);
                }
            } else {
                isSettingDeliveryMode = false;
                if (deliveryMethodCode.contains("ClickCollect")) {
                    openClickAndCollect(true, false, false);
                } else if (deliveryMethodCode.contains("CVSPickUp")) {
                    openClickAndCollect(false, true, false);
                } else if (deliveryMethodCode.contains("X3PLStore")){
                    openClickAndCollect(false, false,true);
                } else {
                    CheckoutHomeDeliveryFragment homeDeliveryFragment = new CheckoutHomeDeliveryFragment();
                    homeDeliveryFragment.containerId = containerId;
                    homeDeliveryFragment.selectedStoreId = deliveryCountryCode;
                    homeDeliveryFragment.orderId = deliveryMethodCode;
                    if (cartResponse != null) {
                        homeDeliveryFragment.selectedDeliveryAddressId = cartResponse.getDeliveryAddress().getId();
                        homeDeliveryFragment.selectedBillingAddressId = cartResponse.getBillingAddress().getId();
                        homeDeliveryFragment.paymentMode = cartResponse.getPaymentMode();
                    }
                    placeFragmentWithBackStack(homeDeliveryFragment, containerId);
                }
            }
        } else {
            hideLoading();
            // For these four codes, the affected entries are listed in a dialog with a
            // save-for-later action instead of a plain error.
            if (event.getErrorCode().equals("E111061") ||
                    event.getErrorCode().equals("E111021") ||
                    event.getErrorCode().equals("E111067") ||
                    event.getErrorCode().equals("E111068")) {

                ArrayList<DialogItem> dialogItems = new ArrayList<>();
                String[] codes = null;
                // Example: "No pickup on product.: 123, 456" becomes "123,456" and then
                // ["123","456"], and an entry with code "BP_123" matches "123". The check reads
                // the cart response's message, while the codes are parsed from the event message.
                // Without codes, the dialog lists entries that lack a cross-border delivery
                // region.
                if (event.getCartResponse().getMessage().contains("No pickup on product")) {
                    String correctCode = event.getMessage().replace("No pickup on product.:", "");
                    correctCode = correctCode.replace(" ", "");
                    codes = correctCode.toString().split(",");
                }

                if (codes != null) {
                    for (int i = 0; i < cartResponse.getEntries().size(); i++) {
                        for (int j = 0; j < codes.length; j++) {
                            if (cartResponse.getEntries().get(i).getProduct().getCode().replace("BP_", "").equals(codes[j].toString())) {
                                dialogItems.add(new DialogItem(1, cartResponse.getEntries().get(i)));
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < cartResponse.getEntries().size(); i++) {
                        if (cartResponse.getEntries().get(i).getProduct().getIwaXBorderDeliveryRegion() == null) {
                            dialogItems.add(new DialogItem(1, cartResponse.getEntries().get(i)));
                            LogUtil.logDebug("productData", "productData123:" + new Gson().toJson(cartResponse.getEntries().get(i).getTotalPrice()));
                        }
                    }
                }
                MyBagNoSupportRegionItemRecyclerViewAdapter adapter = new MyBagNoSupportRegionItemRecyclerViewAdapter(this, dialogItems);
                GeneralDialogFragment dialog = new GeneralDialogFragment();
                dialog.setImageResource(R.mipmap.icon_nosupportregionpurchased);
                String title = "";
                title = getString(R.string.my_bag_dialog_test_title_E111021);
                dialog.setTitle(title);
                // Each comma-separated code is looked up in the app config, but the result is only
                // logged; the dialog message is a fixed string.
                String[] errorCode = event.getErrorCode().split(",");
                for (int i = 0; i < errorCode.length; i++) {
                    Config.ConfigMsgVOList configMsgVOList = AppPreferences.getConfig().getConfigByKey(errorCode[i]);
                    if(configMsgVOList == null){
                        LogUtil.logDebug("MyBagMainFragment", "configInfo null");
                        LogUtil.logDebug("MyBagMainFragment", "configInfo:" + new Gson().toJson(configMsgVOList));
                    }
                }
                dialog.setMessageText(getString(R.string.my_bag_dialog_test_E111021));
                dialog.setTopText(getString(R.string.general_saveForLater_cap));
                dialog.setBottomText(getString(R.string.my_bag_dialog_no_support_buy_next_time));

                dialog.setProductAdapter(adapter);
                GeneralDialogFragment finalDialog = dialog;
                dialog.setTopClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finalDialog.dismiss();

                        // Saves every listed entry through the same one-at-a-time chain used for
                        // out-of-stock items, taking the list from the adapter.
                        if (adapter.getItemCount() > 0) {
                            outOfStockEntries = adapter.getEntries();
                            if (outOfStockEntries != null && outOfStockEntries.size() > 0) {
                                int index = outOfStockEntries.size() - 1;

                                showLoading();
                                WebServiceModel.getInstance(getActivity()).saveForLater(outOfStockEntries.get(index).getEntryNumber() + "",
                                        outOfStockEntries.get(index).getProduct().getCode(),
                                        outOfStockEntries.get(index).getQuantity() + "");

                                outOfStockEntries.remove(index);
                            }
                        }
                    }
                });
                dialog.setBottomClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finalDialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager(), "");
            } else if (event.getErrorCode().equalsIgnoreCase("E400035")) {
                showErrorDialog(event.getErrorType(), event.getErrorCode(), getString(R.string.general_error_system_maintenance), event.getMessage(), getString(R.string.button_apply));
            } else {
                hideLoading();
                showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.button_confirm_upper));
            }
        }
    }

    /**
     * Suppresses the activity transition animation for activities started through this fragment.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        LogUtil.logDebug("MyBagMainFragment", "startActivityForResult : requestCode:" + requestCode);
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * The edit screen gets the container through its arguments bundle under "containerID".
     */
    @OnClick(R.id.tvEdit)
    public void tvEditOnClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("containerID", containerId);

        MyBagEditProductFragment myBagEditProductFragment = new MyBagEditProductFragment();
        myBagEditProductFragment.setArguments(bundle);
        placeFragmentWithBackStack(myBagEditProductFragment, containerId);
    }

    @OnClick(R.id.txtRedemptionItemViewAll)
    public void txtRedemptionItemViewAllOnClick() {
        MyBagRedemptionItemFragment myBagRedemptionItemFragment = new MyBagRedemptionItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("containerID", containerId);
        myBagRedemptionItemFragment.setArguments(bundle);
        placeFragmentWithBackStack(myBagRedemptionItemFragment, containerId);
    }

    /**
     * The save-for-later screen's listType is set to this container id, and that same value is
     * used as the container to place it in.
     */
    @OnClick(R.id.txtSaveForLaterViewAll)
    public void txtSaveForLaterViewAllOnClick() {
        MyBagSaveForLaterFragment saveForLaterFragment = new MyBagSaveForLaterFragment();
        saveForLaterFragment.listType = this.containerId;
        placeFragmentWithBackStack(saveForLaterFragment, saveForLaterFragment.listType);
    }

    /**
     * Runs on the main thread. Only answers with event id 102 fill the strip; other ids, failures
     * and empty lists hide it. At most five products are shown, while the view-all subtitle shows
     * the full count: eight products give five cards and "8" in place of {R1}. The previous
     * adapter is unregistered before the new one is registered, so only one adapter listens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void youMayAlsoLikeProductsEvent(YouMayAlsoLikeProductsEvent event) {
        LogUtil.logDebug("MyBagMainFragment", "ProductListResultEvent :" + event.getSuccess());
        hideLoading();
        if (event.getSuccess() && event.getEventId() == 102) {
            final ArrayList<YouMayAlsoLikeProducts> products = event.getProducts();
            if (products.size() <= 0) {
                tv_you_may_also_like.setVisibility(View.GONE);
                llYouMayAlsoLike.setVisibility(View.GONE);
                return;
            }

            tv_you_may_also_like.setVisibility(View.VISIBLE);
            llYouMayAlsoLike.setVisibility(View.VISIBLE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            if (youMayAlsoLikeAdapter != null) {
                MyApplication.getInstance().unregisterFromEventBus(youMayAlsoLikeAdapter);
            }
            // limitProducts caps the cards at five, while the view-all target below receives the
            // whole list.
            youMayAlsoLikeAdapter = new YouMayAlsoLikeRecyclerViewAdapter(getActivity(), limitProducts(products, 5), false, CommonUtils.fromContainerId(containerId));
            MyApplication.getInstance().registerToEventBus(youMayAlsoLikeAdapter);

            youMayAlsoLikeAdapter.showFooter = false;

            LineItemDecoration lineItemDecoration = new LineItemDecoration(getContext(),
                    getResources().getColor(R.color.watson_sub_grey), 1f);

            if (rvYouMayAlsoLike.getItemDecorationCount() == 0) {
                rvYouMayAlsoLike.addItemDecoration(lineItemDecoration);
            }
            rvYouMayAlsoLike.setLayoutManager(layoutManager);
            rvYouMayAlsoLike.setHasFixedSize(true);
            rvYouMayAlsoLike.setAdapter(youMayAlsoLikeAdapter);
            tv_you_may_also_like.setSubTitle(getString(R.string.product_detail_view_all).replace("{R1}", products.size() + ""));
            tv_you_may_also_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // View all opens a product list with every returned product, not just the five
                    // shown.
                    ProductListFragment productListFragment = new ProductListFragment();
                    productListFragment.urlTemplate = MyBagMainFragment.this.webBasePath;
                    productListFragment.urlPattern = MyBagMainFragment.this.analyticsKey;
                    productListFragment.listType = 11;
                    productListFragment.productList = AnalyticsTracker.toProducts(products);
                    productListFragment.categoryTitle = getString(R.string.home_product_list_you_may_also_like);
                    productListFragment.containerId = MyBagMainFragment.this.containerId;
                    productListFragment.showToolbar = true;
                    productListFragment.footerVisible = false;
                    productListFragment.showTitle = true;
                    productListFragment.showSearchButton = true;
                    productListFragment.showFilterPanel = false;
                    placeFragmentWithBackStack(productListFragment, containerId);
                }
            });
        } else {
            tv_you_may_also_like.setVisibility(View.GONE);
            llYouMayAlsoLike.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the summary for one cart: delivery country and fees, tax text, item rows or the
     * empty layout, points, promotions, vouchers, rounding and the amount to pay. Called only from
     * a successful cartEvent, it also sets isBagEmpty and decides which sections show.
     */
    public void updateCartSummary(CartResponse cartResponse) {
        if (cartResponse.getDeliveryMode() != null) {
            // With no order country, the country code falls back to "TW" and the method code is
            // taken from the cart's payment mode when one is present. Without a delivery mode,
            // neither field changes.
            if (cartResponse.getIwaOrderCountry() != null) {
                deliveryCountryCode = cartResponse.getIwaOrderCountry();
                LogUtil.logDebug("MyBagMainFragment", "selectedDeliveryCountryCode:" + deliveryCountryCode);
                LogUtil.logDebug("MyBagMainFragment", "getIwaOrderCountry:" + cartResponse.getIwaOrderCountry());
                LogUtil.logDebug("MyBagMainFragment", "getDeliveryMode():" + cartResponse.getDeliveryMode());
            } else {
                deliveryCountryCode = "TW";

                if (cartResponse.getPaymentMode() != null && !TextUtils.isEmpty(cartResponse.getPaymentMode().getCode()))
                    deliveryMethodCode = cartResponse.getPaymentMode().getCode();
            }
        }

        if (cartResponse.getTotalTax() != null) {
            txtPromotion.setText(getString(R.string.my_bag_panel_gst_inclusive) + " " + cartResponse.getTotalTax().getFormattedValue());
        }

        // A waived delivery cost above zero is shown in both fee labels, and a zero waived cost
        // shows the free label. Otherwise the plain delivery cost is used, with the free label on
        // the panel when the free shipping flag is set.
        if (cartResponse.getWaivedDeliveryCost() != null && cartResponse.getWaivedDeliveryCost().getFormattedValue() != null) {
            if (cartResponse.getWaivedDeliveryCost().getValue() > 0.00) {
                tvPanelDeliveryFee.setText(cartResponse.getWaivedDeliveryCost().getFormattedValue());
                txtDeliveryFee.setText(getString(R.string.myBag_label_deliveryFee).replace("{R1}", cartResponse.getWaivedDeliveryCost().getFormattedValue()));
                txtDeliveryFee.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.txt_grey));
            } else {
                tvPanelDeliveryFee.setText(getString(R.string.myBag_label_deliveryFee).replace("{R1}", getString(R.string.my_bag_free)));

                txtDeliveryFee.setText(getString(R.string.my_bag_free));
                txtDeliveryFee.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.txt_grey));
            }
        } else if (cartResponse.getDeliveryCost() != null) {
            tvPanelDeliveryFee.setText(cartResponse.getDeliveryCost().getFormattedValue());
            if (cartResponse.isFreeShippingFlag()) {
                tvPanelDeliveryFee.setText(getString(R.string.myBag_label_deliveryFee).replace("{R1}", getString(R.string.my_bag_free)));

            } else {
                txtDeliveryFee.setText(getString(R.string.myBag_label_deliveryFee).replace("{R1}", cartResponse.getDeliveryCost().getFormattedValue()));
                txtDeliveryFee.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.txt_grey));
            }
            txtDeliveryFee.setTypeface(null, Typeface.BOLD);

            double lorrevoPrice = cartResponse.getDeliveryCost().getValue() - cartResponse.getSddDeliveryFee();
            double sddPrice = cartResponse.getSddDeliveryFee();

            String formattedLorrevo = CommonUtils.priceFormat.format(lorrevoPrice);
            String formattedSdd = CommonUtils.priceFormat.format(sddPrice);
        }

        // The free shipping flag strikes through the panel fee. Otherwise only the strikethrough
        // flag is cleared.
        if (cartResponse.isFreeShippingFlag())
            tvPanelDeliveryFee.setPaintFlags(tvPanelDeliveryFee.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        else
            tvPanelDeliveryFee.setPaintFlags(tvPanelDeliveryFee.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);


        LogUtil.logDebug("CartResponse", "CartResponse:" + cartResponse.getEntries().size());

        // For Vietnamese, the order total block is stacked vertically; every other language lays
        // it out in one row.
        if (AppState.languageCode.equalsIgnoreCase("vi")) {
            llOrderTotal.setOrientation(LinearLayout.VERTICAL);
        } else {
            llOrderTotal.setOrientation(LinearLayout.HORIZONTAL);
        }


        // A non-empty cart draws the grouped rows and shows the checkout controls, while hiding
        // the recommendation and browsing strips. An empty cart shows the empty layout, logs
        // device info and shows the browsing strip instead.
        if (cartResponse.getEntries().size() > 0) {
            isBagEmpty = false;
            showCartEntries(cartResponse);
            llYouMayAlsoLike.setVisibility(View.GONE);
            llDeliveryMethod.setVisibility(View.VISIBLE);

            ivEdit.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            txtOrderTotal.setText(getString(R.string.my_bag_order_total_items).replace("{R1}", cartResponse.getTotalUnitCount() + ""));

            ivBtnMessage.setVisibility(View.VISIBLE);
            ivBtnMessage.setOnClickListener(v -> placeFragmentWithBackStack(new LiveChatMainFragment(), containerId));
            //If bankDay Enabled
            if(AppSettings.isBankDayEnabled()) {
                llBankDayPromotion.setVisibility(View.VISIBLE);
            }

            ll_browseItem.setVisibility(View.GONE);
        } else {
            isBagEmpty = true;
            ivEdit.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);

            txtOrderTotal.setText(getString(R.string.my_bag_order_total_items).replace("{R1}", "0"));
            showEmptyCart();
            logDeviceInfo();
            llDeliveryMethod.setVisibility(View.GONE);
            llBankDayPromotion.setVisibility(View.GONE);

            ll_browseItem.setVisibility(View.VISIBLE);
        }

        // Only a promotion whose message is exactly "Basic point earn" feeds the card points row;
        // showReceivedPromotions skips entries that carry reward points.
        if (cartResponse.getReceivedPromotions() != null && cartResponse.getReceivedPromotions().size() > 0) {
            for(ReceivedPromotions receivedPromotion : cartResponse.getReceivedPromotions()) {
                if(receivedPromotion.getMessage().equals("Basic point earn")) {
                    tvCardPoint.setSubTitle(receivedPromotion.getRewardPoints());
                }
            }
        }

        tvUnitPriceTotal.setSubTitle(cartResponse.getSubTotal().getFormattedValue());

        // The per-promotion list is shown only when the cart has an order discount above zero;
        // otherwise it is cleared and hidden.
        if (cartResponse.getOrderDiscounts() != null && cartResponse.getOrderDiscounts().getValue() > 0.00) {
            tvPanelPromotion.setVisibility(View.VISIBLE);
            tvPanelPromotion.setSubTitle("-" + cartResponse.getOrderDiscounts().getFormattedValue());

            //ReceivedPromotions
            if (cartResponse.getReceivedPromotions() != null && cartResponse.getReceivedPromotions().size() > 0) {
                tvReceivedPromotion.setVisibility(View.VISIBLE);

                showReceivedPromotions(cartResponse.getReceivedPromotions());

            } else {
                llReceivedPromotionAddView.removeAllViews();
                tvReceivedPromotion.setVisibility(View.GONE);
                showReceivedPromotions((ArrayList<ReceivedPromotions>) null);
            }
        } else {
            tvPanelPromotion.setVisibility(View.GONE);
            llReceivedPromotionAddView.removeAllViews();
            tvReceivedPromotion.setVisibility(View.GONE);
            showReceivedPromotions((ArrayList<ReceivedPromotions>) null);
        }

        ll_promotion_expand_detail.setVisibility(View.VISIBLE);
        // Redeemed points arrive as a number in text, whole or decimal, and the fraction is
        // dropped. Null counts as "0".
        String fixPromotion = cartResponse.getRedeemPointsAsMoney() != null ? cartResponse.getRedeemPointsAsMoney() : "0";
        // Example: "12500.75" gives 12500, and adding voucher and coupon sums of 35000 gives 47500
        // for the total row. A total of 0 hides the whole detail block. Text that is not a number
        // makes parseDouble throw.
        int fixPromotionInt = (int) Double.parseDouble(fixPromotion);

        tv_card_point_redemption.setSubTitle("-" +StringUtils.formatInteger(fixPromotionInt) + "\u20ab");

        fixPromotionInt += updateVoucherDiscounts();

        tv_redemption_total_amount.setText("-" + StringUtils.formatInteger(fixPromotionInt)+ "\u20ab");

        if(fixPromotionInt == 0) {
            ll_promotion_expand_detail.setVisibility(View.GONE);
        }


        tvSubTotal.setSubTitle(cartResponse.getTotalPriceWithoutShippingFee().getFormattedValue());

        // A positive rounding value is shown with a minus sign, and zero hides the row. A negative
        // value is shown with its minus signs removed, so a formatted -300 appears as 300.
        if (cartResponse.getIwaRoundedDownValue() != null) {
            tvRounding.setVisibility(View.VISIBLE);
            if (cartResponse.getIwaRoundedDownValue().getValue() > 0.00) {
                tvRounding.setSubTitle("-" + cartResponse.getIwaRoundedDownValue().getFormattedValue());
            } else if(cartResponse.getIwaRoundedDownValue().getValue() == 0.00) {
                tvRounding.setVisibility(View.GONE);
            } else {
                String formatterVal = cartResponse.getIwaRoundedDownValue().getFormattedValue().replace("-", "");
                //Remove duplicate minus
                tvRounding.setSubTitle(formatterVal);
            }
        } else {
            tvRounding.setVisibility(View.GONE);
        }
        txtTotal.setText(cartResponse.getCashOrCreditPaidPrice().getFormattedValue());
        txtTotal.setTypeface(null, Typeface.BOLD);

        // Here the redemption strip's visibility follows only the setting, which undoes the
        // empty-bag hiding in getCartRedemptionProductsEvent whenever this runs later.
        if (AppSettings.isRedemptionEnabled()) {
            llResemptionItems.setVisibility(View.VISIBLE);
        } else {
            llResemptionItems.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the first limit items in order. A shorter list is copied whole, and a limit of 0 or
     * less gives an empty list. Example: seven products with limit 5 give the first five.
     */
    public ArrayList<YouMayAlsoLikeProducts> limitProducts(ArrayList<YouMayAlsoLikeProducts> products, int limit) {
        ArrayList<YouMayAlsoLikeProducts> limitProducts = new ArrayList<>();
        for (int i = 0; i < limit; i++) {
            if (products.size() > i) {
                limitProducts.add(products.get(i));
            }
        }

        return limitProducts;
    }

    /**
     * Rebuilds the bank-day section with one row per promotion. The section's visibility changes
     * only while the delivery method row is visible, which updateCartSummary shows only for a
     * non-empty bag. Every row's checkbox starts checked when any of the cart's three promotion
     * flags is set, and the same test sets bankDayPromotionApplied.
     */
    public void addBankDayPromotionViews(ArrayList<BankDayResponse> listItem) {

        LogUtil.logDebug("MyBagMainFragment", "addBankDayPromotionLayout");
        llBankDayPromotion.removeAllViews();
        if(llDeliveryMethod.getVisibility() == View.VISIBLE) {
            llBankDayPromotion.setVisibility(listItem.size() > 0?View.VISIBLE:View.GONE);
        }

        // Shared by every row built in this call, so each tap sends the flags of all rows tapped
        // so far. Example: turning on the bankDay row and then the visaDebit row sends
        // {bankDayPromotionFlag=true}, then both keys set to true.
        Map<String, String> flags = new HashMap<>();
        for (int i = 0; i < listItem.size(); i++) {
            final BankDayResponse bankDay = listItem.get(i);

            View removeView = LayoutInflater.from(getActivity()).inflate(R.layout.view_my_bag_main_bank_day_promotion, null, false);

            ImageView ivBankDayPromotion = removeView.findViewById(R.id.ivBankDayPromotion);
            LinearLayout llCbxPromotion = removeView.findViewById(R.id.ll_cbx_promotion);
            AppCompatCheckBox cbxBanPromotion = llCbxPromotion.findViewById(R.id.cbxBankPromotion);

            if(cartResponse.isBankDayPromotionFlag() || cartResponse.isVisaDebitPromotionFlag() || cartResponse.isCathayBankDayPromotionFlag()) {
                bankDayPromotionApplied = true;
                cbxBanPromotion.setChecked(true);
            } else {
                bankDayPromotionApplied = false;
                cbxBanPromotion.setChecked(false);
            }

            llCbxPromotion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox is toggled by hand because the click lands on its container,
                    // and the new state is what gets sent. A name other than the three known ones
                    // adds no key but still sends the map.
                    boolean isChecked = cbxBanPromotion.isChecked();
                    cbxBanPromotion.setChecked(!isChecked);

                    showLoading();
                    if(bankDay.getName().equalsIgnoreCase("bankDay")) {
                        flags.put("bankDayPromotionFlag", "" + cbxBanPromotion.isChecked());
                    } else if(bankDay.getName().equalsIgnoreCase("visaDebit")) {
                        flags.put("visaDebitPromotionFlag", "" + cbxBanPromotion.isChecked());
                    } else if(bankDay.getName().equalsIgnoreCase("cathayBankday")) {
                        flags.put("cathayBankdayPromotionFlag", "" + cbxBanPromotion.isChecked());
                    }

                    WebServiceModel.getInstance(getActivity()).setBankDayPromotion(flags);
                }
            });

            GlideApp.with(this)
                    .load("https://www.shop.example" + bankDay.getImageUrl())
                    .placeholder(R.mipmap.lorrevo_default_product_image).into(ivBankDayPromotion);
            llBankDayPromotion.addView(removeView);
        }

        // A 10 dp grey divider closes the section, added only when at least one row exists.
        if(listItem.size() > 0) {
            View line = new View(getBaseActivity());
            line.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    CommonUtils.dpToPx(10, getBaseActivity())));
            line.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.grey));
            llBankDayPromotion.addView(line);
        }
    }

    /**
     * Same strip setup as showBrowseItems, but with entry mode on.
     */
    public void showSaveForLaterItems(ArrayList<Entry> entries) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        ProductVerticalItemWithEntryRecyclerViewAdapter adapter = new ProductVerticalItemWithEntryRecyclerViewAdapter(getActivity(), entries, false, CommonUtils.fromContainerId(containerId));
        adapter.setEntryMode(true);

        LineItemDecoration lineItemDecoration = new LineItemDecoration(getContext(),
                getResources().getColor(R.color.watson_sub_grey), 1f);
        if (rvSaveForLater.getItemDecorationCount() == 0) {
            rvSaveForLater.addItemDecoration(lineItemDecoration);
        }
        rvSaveForLater.setLayoutManager(layoutManager);
        rvSaveForLater.setHasFixedSize(true);
        rvSaveForLater.setAdapter(adapter);
    }


    /**
     * Tapping add-to-bag on a save-for-later card moves that product into the bag; the answer is
     * handled by onEvent(MoveSaveForLaterToBagResponseEvent).
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EntryProductAddToBagEvent event) {
        showLoading();
        WebServiceModel.getInstance(getActivity()).moveSaveForLaterToBag(event.getProductId());
    }

    /**
     * Picks the first payment option whose code contains deliveryCode and stores its code and
     * country in the fields. It shows the option's name and icon, and copies the code, country
     * code and "country - name" into CheckoutState.cardType, cardNumber and cardExpiry. Home
     * delivery codes get the home icon, click-and-collect and CVS pickup get the store icon, and
     * anything else gets the overseas icon. The fee link shows only when the country contains the
     * localized overseas label; with no match, nothing changes.
     */
    public void updateSelectedDeliveryMethod(String deliveryCode, String deliveryCountryCode) {
        if (paymentListResponse != null) {
            LogUtil.logDebug("MyBagMainFragment", "updateSelectedDeliveryMethod");
            LogUtil.logDebug("MyBagMainFragment", "deliveryCode:" + deliveryCode + " deliveryCountryCode:" + deliveryCountryCode);
            ArrayList<PaymentListResponse.Data> array = paymentListResponse.getData();
            LogUtil.logDebug("paymentListResponse.getData()", "--> Called"+ new Gson().toJson(paymentListResponse.getData()));
            for (int i = 0; i < array.size(); i++) {
                PaymentListResponse.Data data = array.get(i);
                LogUtil.logDebug("deliveryCode", "--> Called " + deliveryCode);
                LogUtil.logDebug("deliveryCountryCode", "--> Called " + deliveryCountryCode);
                if (data.getCode().contains(deliveryCode)) {
                    LogUtil.logDebug("MyBagMainFragment", "deliveryCode1:" + deliveryCode);
                    LogUtil.logDebug("MyBagMainFragment", "deliveryCountryCode1:" + deliveryCountryCode);
                    LogUtil.logDebug("MyBagMainFragment", "data.getCode()1:" + data.getCode());
                    deliveryMethodCode = data.getCode();
                    deliveryCountry = data.getDeliveryCountry();

                    LogUtil.logDebug("getDeliveryCountry()", "--> Called"+ data.getDeliveryCountry());
                    LogUtil.logDebug("getName()", "--> Called"+ data.getName());

                    txtDeliveryMethodDesc.setText(data.getName());
                    CheckoutState.cardType = deliveryCode;
                    CheckoutState.cardNumber = deliveryCountryCode;
                    CheckoutState.cardExpiry = data.getDeliveryCountry() + " - " + data.getName();
                    if (data.getCode().contains("HomeDelivery")) {
                        imgDeliveryIcon.setImageResource(R.mipmap.icon_delivery_home_delivery);
                    } else if (data.getCode().contains("ClickCollect") || data.getCode().contains("CVSPickUp")) {
                        imgDeliveryIcon.setImageResource(R.mipmap.icon_delivery_instore_pickup);
                    } else {
                        imgDeliveryIcon.setImageResource(R.mipmap.icon_delivery_overseas_shipping);
                    }
                    if (deliveryCountry.contains(getString(R.string.my_bag_delivery_method_oversea))) {
                        tvDeliveryFee.setVisibility(View.VISIBLE);
                    } else {
                        tvDeliveryFee.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Replaces all product rows with the empty-bag layout and hides the chat button.
     */
    public void showEmptyCart() {
        isCartEmpty = true;
        ivBtnMessage.setVisibility(View.GONE);
        llProductAddView.removeAllViews();
        View removeView = LayoutInflater.from(getActivity()).inflate(R.layout.view_my_bag_empty, null, false);
        llProductAddView.addView(removeView);
    }

    /**
     * Builds the horizontal redemption strip, adding the divider only once because the root view
     * is reused.
     */
    public void showRedemptionItems(ArrayList<CartRedemptionProductsResponse> listItems) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        RedemptionProductVerticalItemRecyclerViewAdapter adapter = new RedemptionProductVerticalItemRecyclerViewAdapter(getActivity(), listItems, false, CommonUtils.fromContainerId(containerId));

        LineItemDecoration lineItemDecoration = new LineItemDecoration(getContext(),
                getResources().getColor(R.color.watson_sub_grey), 1f);
        if (rvRedemptionItemsAddView.getItemDecorationCount() == 0) {
            rvRedemptionItemsAddView.addItemDecoration(lineItemDecoration);
        }
        rvRedemptionItemsAddView.setLayoutManager(layoutManager);
        rvRedemptionItemsAddView.setHasFixedSize(true);
        rvRedemptionItemsAddView.setAdapter(adapter);
    }

    /**
     * Rebuilds the product list in up to two groups. With SDD split enabled, SDD entries form
     * their own group; otherwise all entries go in one. The first group's header carries a
     * spend-more banner when delivery is charged and the subtotal is below the free threshold. The
     * SDD group compares its own product total with its own threshold.
     */
    public void showCartEntries(CartResponse cartResponse) {
        String totalFormatPrice = "";
        ArrayList<Entry> cartEntries = cartResponse.getEntries();

        LogUtil.logDebug("sortSSDProducts", new Gson().toJson(cartEntries));

        llProductAddView.removeAllViews();
        productItemViews.clear();

        // sort SDD products
        ArrayList<Entry> sdd = new ArrayList<>();
        ArrayList<Entry> lorrevo = new ArrayList<>();
        for (Entry entry : cartEntries) {
            if (AppSettings.isSddSplitEnabled()) {
                if (entry.getProduct().isSDD()) {
                    sdd.add(entry);
                } else {
                    lorrevo.add(entry);
                }
            } else {
                lorrevo.add(entry);
            }
        }

        if (lorrevo.size() > 0) {
            if ((cartResponse.getWaivedDeliveryCost() != null && cartResponse.getWaivedDeliveryCost().getValue() > 0.00) || (cartResponse.getDeliveryCost() != null && cartResponse.getDeliveryCost().getValue() > 0.00)) {
                double total = 0.0;
                if (cartResponse.getSubTotal() != null) {
                    total = cartResponse.getSubTotal().getValue();
                }

                SiteLevelParametersListResponse siteLevelParams = Hawk.get(AppState.siteLevelParamsKey, null);
                if (siteLevelParams != null && !TextUtils.isEmpty(siteLevelParams.getFreeDeliveryAmount())) {
                    freeDeliveryAmount = siteLevelParams.getFreeDeliveryAmount();
                }

                String lorrevoAmount = freeDeliveryAmount == null ? "0" : freeDeliveryAmount;
                String sddAmount = sddFreeDeliveryAmount != null ? sddFreeDeliveryAmount : "0";
                LogUtil.logDebug("formattedLorrevo", lorrevoAmount);

                // Example: a threshold of "300000" and a subtotal of 250000 leave 50000, formatted
                // with CommonUtils.priceFormat plus the dong sign; for Vietnamese, any "." becomes
                // ",". A result of zero or less gives no banner text.
                double freeDeliveryPrice = Double.parseDouble(freeDeliveryAmount);
                double freeDeliverySDDPrice = Double.parseDouble(sddAmount);

                Double escaPrice = freeDeliveryPrice - total;

                LogUtil.logDebug("freeDeliveryPrice", "freeDeliveryPrice:150" + ", " + freeDeliveryPrice + ", " + freeDeliverySDDPrice + ", price:" + escaPrice);

                if (escaPrice <= 0) {
                    totalFormatPrice = "";
                } else {
                    totalFormatPrice = CommonUtils.priceFormat.format(escaPrice) + "\u20ab";

                }

                if (AppState.languageCode.equalsIgnoreCase("vi")) {
                    totalFormatPrice = totalFormatPrice.replace(".", ",");
                }

                if (escaPrice > 0) {
                    addSupplierHeader(getString(R.string.myBag_label_watsonDelivery), getString(R.string.myBag_label_spendMoreEnjoyFreeDelivery).replace("{R1}", totalFormatPrice), totalFormatPrice);
                } else {
                    addSupplierHeader(getString(R.string.myBag_label_watsonDelivery), "", "");
                }
            } else {
                addSupplierHeader(getString(R.string.myBag_label_watsonDelivery), "", "");
            }
            addCartItemViews(lorrevo);
        }

        if (sdd.size() > 0) {

            //sdd price
            double price = cartResponse.getSddProductTotalPrice().getValue();
            // The threshold is rounded to two decimals through text before use. Example: a
            // threshold of 150000 and an SDD total of 120000 leave 30000, which gives the
            // spend-more banner. At or past the threshold, the supplier header with the free
            // delivery text is shown instead.
            DecimalFormat df = new DecimalFormat("#0.00");
            double freeDeliverySDDPrice = Double.parseDouble(df.format(Double.valueOf(sddFreeDeliveryAmount)));
            Double escaPrice = freeDeliverySDDPrice - price;

            LogUtil.logDebug("freeDeliveryPrice", "freeDeliveryPrice123:" + sddFreeDeliveryAmount + ", " + freeDeliverySDDPrice + ", price:" + escaPrice);

            if (escaPrice <= 0) {
                totalFormatPrice = "";
            } else {
                totalFormatPrice = CommonUtils.priceFormat.format(escaPrice) + "\u20ab";

            }

            if (AppState.languageCode.equalsIgnoreCase("vi")) {
                totalFormatPrice = totalFormatPrice.replace(".", ",");
            }

            if (escaPrice > 0) {
                addSupplierHeader(getString(R.string.myBag_label_watsonDelivery), getString(R.string.myBag_label_spendMoreEnjoyFreeDelivery).replace("{R1}", totalFormatPrice), totalFormatPrice);
            } else {
                addSupplierHeader(getString(R.string.myBag_label_supplierDelivery), getString(R.string.my_bag_more_free_devlivery), "");
            }
            addCartItemViews(sdd);
        }
    }


    /**
     * Adds a group header. When desc is exactly the spend-more text filled in with
     * highlightedText, that amount is coloured through a span. Any failure there, such as the
     * amount not being found in desc, is caught, and the description keeps its layout text. An
     * empty desc hides the description line.
     */
    public void addSupplierHeader(String supplier, String desc, String highlightedText) {
        String supplierDelivery = desc;
        View removeView = LayoutInflater.from(getActivity()).inflate(R.layout.view_my_bag_product_item_header, null, false);
        TextView txtSupplier = removeView.findViewById(R.id.txtSupplier);
        TextView txtSupplierDesc = removeView.findViewById(R.id.txtSupplierDesc);
        txtSupplier.setText(supplier);
        if (!TextUtils.isEmpty(supplierDelivery) && supplierDelivery.equalsIgnoreCase(getString(R.string.myBag_label_spendMoreEnjoyFreeDelivery).replace("{R1}", highlightedText))) {
            try {
                Spannable WordtoSpan = new SpannableString(supplierDelivery);
                // The span's onClick is empty; the span is used only to colour the amount.
                ClickableSpan clickSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(getBaseActivity(), R.color.btn_purple));
                    }
                };

                WordtoSpan.setSpan(clickSpan, supplierDelivery.indexOf(highlightedText), supplierDelivery.indexOf(highlightedText) + highlightedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtSupplierDesc.setText(WordtoSpan);
            } catch (Exception ex) {
                LogUtil.logDebug("MyBagMainFragment", "Issue occurred when setting word span");
            }
        } else {
            txtSupplierDesc.setText(supplierDelivery);
        }
        if (TextUtils.isEmpty(supplierDelivery)) {
            txtSupplierDesc.setVisibility(View.GONE);
        } else {
            txtSupplierDesc.setVisibility(View.VISIBLE);
        }

        llProductAddView.addView(removeView);
    }


    /**
     * Inflates one swipe row per entry, fills it and wires its buttons, then appends it to
     * llProductAddView and productItemViews. Each row is tagged with its product code, which
     * onHandRelease uses to tell the swiped row from the others. Afterwards it marks the cart as
     * non-empty, even for an empty list.
     */
    public void addCartItemViews(ArrayList<Entry> cartEntries) {
        LogUtil.logDebug("MyBagMainFragment", "entries:" + cartEntries.size());
        if (cartEntries != null && cartEntries.size() > 0)
        for (final Entry entry : cartEntries) {
            View removeView = LayoutInflater.from(getActivity()).inflate(R.layout.view_my_bag_product_item_with_swipe, null, false);
            removeView.setTag(entry.getProduct().getCode());


            SwipeLayout swipeLayout = removeView.findViewById(R.id.swipe_layout);
            RelativeLayout ll_root_view = removeView.findViewById(R.id.ll_root_view);
            ImageView img_rank_icon = removeView.findViewById(R.id.img_rank_icon);
            ImageView img_view = removeView.findViewById(R.id.img_view);
            ImageView img_label_1 = removeView.findViewById(R.id.img_label_1);
            ImageView img_label_2 = removeView.findViewById(R.id.img_label_2);
            ImageView img_label_3 = removeView.findViewById(R.id.img_label_3);
            ImageView imgHomeDelivery = removeView.findViewById(R.id.imgHomeDelivery);
            ImageView imgLorrevoIcon = removeView.findViewById(R.id.imgLorrevoIcon);

            TextView tv_product_name = removeView.findViewById(R.id.tv_product_name);
            TextView tv_brand_name = removeView.findViewById(R.id.tv_brand_name);
            LinearLayout llIcons = removeView.findViewById(R.id.llIcons);
            TextView tv_price = removeView.findViewById(R.id.tv_price);
            TextView tv_original_price = removeView.findViewById(R.id.tv_original_price);
            LinearLayout btnSaveForLater = removeView.findViewById(R.id.btnSaveForLater);
            LinearLayout btnAddWishList = removeView.findViewById(R.id.btnAddWishList);
            LinearLayout btnDelete = removeView.findViewById(R.id.btnDelete);
            ImageView img_add_to_wish_list = removeView.findViewById(R.id.img_add_to_wish_list);
            TextView tv_add_to_wish_list = removeView.findViewById(R.id.tv_add_to_wish_list);
            TextView tvPromotionTitle = removeView.findViewById(R.id.tvPromotionTitle);
            LinearLayout llPromotionAddView = removeView.findViewById(R.id.llPromotionAddView);
            LinearLayout llMisMatchPromotion = removeView.findViewById(R.id.llMismatchPromotion);
            LinearLayout llMisMatchPromotionAddView = removeView.findViewById(R.id.llMismatchPromotionAddView);
            TextView txtQuantity = removeView.findViewById(R.id.txtQuantity);
            RelativeLayout rlQuantity = removeView.findViewById(R.id.rlQuantity);
            TextView txtQuantityText = removeView.findViewById(R.id.txtQuantityText);
            TextView tvTotal = removeView.findViewById(R.id.tvTotal);
            ImageView imgExpandArrow = removeView.findViewById(R.id.imgExpandArrow);
            RelativeLayout rlSupplierDelivery = removeView.findViewById(R.id.rlSupplierDelivery);
            View separateLine = removeView.findViewById(R.id.separateLine);
            LinearLayout llMismatchPromotionAddView2 = removeView.findViewById(R.id.llMismatchPromotionAddView2);

            swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout swipeLayout) {

                }

                @Override
                public void onUpdate(SwipeLayout swipeLayout, int leftOffset, int topOffset) {

                }

                @Override
                public void onStartClose(SwipeLayout swipeLayout) {

                }

                @Override
                public void onOpen(SwipeLayout swipeLayout) {

                }

                @Override
                public void onClose(SwipeLayout swipeLayout) {

                }

                // When a swipe is released, every other row in productItemViews is closed.
                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                    //Close all
                    for (View productItemView : productItemViews) {
                        SwipeLayout swipeLayout = productItemView.findViewById(R.id.swipe_layout);

                        if (!productItemView.getTag().equals(entry.getProduct().getCode())) {
                            swipeLayout.close();
                        }
                    }
                }
            });


            // The Hawk flag defaults to true and is cleared at once, so only the first row built
            // on the first-ever load plays the demo: it opens after 1 second and closes 1.5
            // seconds later.
            boolean b = Hawk.get(AppState.myBagSwipeEvent, true);

            // Demonstrate the swipe gesture once: open the first item, then close it again
            if (b) {
                Hawk.put(AppState.myBagSwipeEvent, false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeLayout.open(true, true);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeLayout.close(true, true);
                            }
                        }, 1500);

                    }
                }, 1000);

            }


            // The product image path is made absolute by UrlUtils before loading, with a
            // placeholder shown meanwhile.
            String imageUrl = UrlUtils.toAbsoluteUrl(entry.getProduct().getImageUrl());
                GlideApp.with(getContext())
                        .load(imageUrl)
                        .placeholder(R.mipmap.lorrevo_default_product_image).into(img_view);

                if (entry.getAppliedPromotionsDescription() != null && entry.getAppliedPromotionsDescription().size() > 0) {
                    for (String promcationDesc : entry.getAppliedPromotionsDescription()) {
                        View promotionView = LayoutInflater.from(getContext()).inflate(R.layout.view_vertical_product_promotion_item, null, false);
                        TextView textView = promotionView.findViewById(R.id.tv_promotion_label);
                        textView.setText(promcationDesc);
                        llPromotionAddView.addView(promotionView);
                    }

                    tvPromotionTitle.setVisibility(View.VISIBLE);
                } else {
                    tvPromotionTitle.setVisibility(View.GONE);
                }

                if (entry.getProduct().isIwaStorePickupAllowed()) {
                    imgLorrevoIcon.setVisibility(View.VISIBLE);
                } else {
                    imgLorrevoIcon.setVisibility(View.GONE);
                }

            tvTotal.setText(entry.getFinalEntryPrice().getFormattedValue());


                if (entry.getProduct().isSDD()) {
                    rlSupplierDelivery.setVisibility(View.VISIBLE);

                } else {
                    rlSupplierDelivery.setVisibility(View.GONE);
                }

                llMisMatchPromotion.setVisibility(View.GONE);
                // The arrow is hidden when there are two or fewer missed promotions, since those
                // all fit in the visible container; a null list shows it.
                if ( entry.getMissedPromotions() != null &&  entry.getMissedPromotions().size() <= 2) {
                    imgExpandArrow.setVisibility(View.INVISIBLE);
                } else {
                    imgExpandArrow.setVisibility(View.VISIBLE);
                }

                llMismatchPromotionAddView2.removeAllViews();
                llMisMatchPromotionAddView.removeAllViews();

                LogUtil.logDebug("entry", "Called " + new Gson().toJson(entry));
                if(AppSettings.isMissedPromotionEnabled()) {
                    if (entry.getMissedPromotions() != null && entry.getMissedPromotions().size() > 0) {
                        llMisMatchPromotion.setVisibility(View.VISIBLE);
                        separateLine.setVisibility(View.VISIBLE);

                        llMismatchPromotionAddView2.setVisibility(View.VISIBLE);

                        // The first two missed promotions are always shown, the rest go to the expandable part
                        for (int i = 0; i < entry.getMissedPromotions().size(); i++) {
                            // Example: four missed promotions put indexes 0 and 1 in the visible
                            // container and 2 and 3 in the expandable one that the arrow toggles.
                            if (i <= 1) {
                                View promotionView = LayoutInflater.from(getActivity()).inflate(R.layout.view_my_bag_product_item_mismatch_prmotion, null, false);
                                TextView txt = promotionView.findViewById(R.id.txtMisMatchPromo);
                                txt.setText(entry.getMissedPromotions().get(i).getDescription());
                                llMismatchPromotionAddView2.addView(promotionView);
                            } else {
                                View promotionView = LayoutInflater.from(getActivity()).inflate(R.layout.view_my_bag_product_item_mismatch_prmotion, null, false);
                                TextView txt = promotionView.findViewById(R.id.txtMisMatchPromo);
                                txt.setText(entry.getMissedPromotions().get(i).getDescription());
                                llMisMatchPromotionAddView.addView(promotionView);
                            }
                        }
                    }
                }

                // The row's expand arrow toggles this container, which holds the missed promotions
                // beyond the second.
                LinearLayout expandLinearLayout = llMisMatchPromotionAddView;

                // Product data start

                Product product = entry.getProduct();
                LogUtil.log("productIdweq:" + product.getName());
                // Brand falls back from the brand data name to the IGC brand name, and the name
                // falls back from the product name to the base product name; both end up "" when
                // nothing is set.
                String brand = "";
                if (product.getBrandData() != null && !TextUtils.isEmpty(product.getBrandData().getName())) {
                    brand = product.getBrandData().getName();
                } else if (!TextUtils.isEmpty(product.getIgcBrandName())) {
                    brand = product.getIgcBrandName();
                }
                String name = "";
                if (!TextUtils.isEmpty(product.getName())) {
                    name = product.getName();
                } else if (!TextUtils.isEmpty(product.getGtmBaseProductName())) {
                    name = product.getGtmBaseProductName();
                }


                tv_product_name.setText(name);
                tv_brand_name.setText(brand);

                tv_price.setTextColor(getResources().getColor(R.color.shocking_pink));
                Product.setBasePriceMarkDownPriceStyle(tv_original_price, tv_price, product.getPrice(false), product.getPrice(true));

                // The heart icon and label reflect WishListHelper's state at the moment the row is
                // built.
                if (WishListHelper.isInWishList(product.getCode())) {
                    img_add_to_wish_list.setImageResource(R.mipmap.icon_product_heart_selected);
                    img_add_to_wish_list.getDrawable().clearColorFilter();
                    tv_add_to_wish_list.setText(getString(R.string.my_bag_product_item_has_added_wish_list));
                } else {
                    img_add_to_wish_list.setImageResource(R.mipmap.icon_product_heart_unselected_white);
                    tv_add_to_wish_list.setText(getString(R.string.my_bag_product_item_add_to_wish_list));
                }

                // The promotion tag icon path is relative and is prefixed with the site host
                // before loading.
                if (!TextUtils.isEmpty(product.getPromotionTagIconUrl())) {
                    img_label_1.setVisibility(View.VISIBLE);
                    String imgUrl = "https://www.shop.example" + product.getPromotionTagIconUrl();
                    GlideApp.with(getBaseActivity()).load(imgUrl).placeholder(R.mipmap.label_only_at_lorrevo)
                            .into(img_label_1);
                } else {
                    img_label_1.setVisibility(View.GONE);
                }

                LogUtil.log("MyBagMainFragment" + new Gson().toJson(product.getIgcExclusiveBrand()));
                // Exclusive, private-label or SDD products show the second label, and ONLINE_ONLY
                // products show the third, whether or not the promotion tag label is visible.
                // Because SDD is already caught by the first test, the second test matters only
                // for ONLINE_ONLY.
                if (product.getIgcExclusiveBrand() != null && product.getIgcExclusiveBrand().getCode().equalsIgnoreCase("Exclusive")
                        || product.getIgcExclusiveBrand() != null && product.getIgcExclusiveBrand().getCode().equalsIgnoreCase("PrivateLabel_OwnedBrand")
                        || product.isSDD()) {
                    if (img_label_1.getVisibility() == View.GONE) {
                        img_label_2.setVisibility(View.VISIBLE);
                    } else if (img_label_1.getVisibility() == View.VISIBLE) {
                        img_label_2.setVisibility(View.VISIBLE);
                    }
                } else if (product.getIgcExclusiveBrand() != null && product.getIgcExclusiveBrand().getCode().equalsIgnoreCase("ONLINE_ONLY") || product.isSDD()) {
                    if (img_label_1.getVisibility() == View.GONE) {
                        img_label_3.setVisibility(View.VISIBLE);
                    } else if (img_label_1.getVisibility() == View.VISIBLE) {
                        img_label_3.setVisibility(View.VISIBLE);
                    }
                } else {
                    img_label_2.setVisibility(View.GONE);
                }


                // Product data end

                if (entry.getProduct().isPureFreeGift()) {
                    // Free gifts show their quantity as read-only text; other items show a
                    // tappable number that opens the picker.
                    txtQuantity.setVisibility(View.GONE);
                    txtQuantityText.setVisibility(View.VISIBLE);
                    txtQuantityText.setText(getString(R.string.myBag_label_quantity) + " " + entry.getQuantity());
                } else {
                    txtQuantity.setVisibility(View.VISIBLE);
                    txtQuantityText.setVisibility(View.GONE);
                    txtQuantity.setText(entry.getQuantity() + "");
                }

                imgExpandArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (expandLinearLayout.getVisibility() == View.VISIBLE) {
                            AnimationHelper.collapse(expandLinearLayout);
                            imgExpandArrow.setImageResource(R.mipmap.icon_arrow_down);
                        } else {
                            AnimationHelper.expand(expandLinearLayout);
                            imgExpandArrow.setImageResource(R.mipmap.icon_arrow_up);
                        }
                    }
                });

                // The picker starts at the displayed quantity, so the row text must hold a plain
                // number. "6+" opens a free-entry dialog capped at the product's max order
                // quantity, prefilled only when the current quantity is above 6. The row text is
                // updated before the request, and adjustQuantityInCartEvent reloads the cart
                // afterwards either way.
                rlQuantity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SimpleNumberPickerDialogFragment simpleNumberPickerDialogFragment = new SimpleNumberPickerDialogFragment();
                        simpleNumberPickerDialogFragment.show(getSupportFragmentManager(), "");
                        String currentValue = txtQuantity.getText().toString();
                        int currentValueInt = Integer.valueOf(currentValue);
                        simpleNumberPickerDialogFragment.setSelectedIndex(currentValueInt);
                        simpleNumberPickerDialogFragment.setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // "6+" lets the user type a larger quantity
                                if (simpleNumberPickerDialogFragment.getSelectedValue().equalsIgnoreCase("6+")) {
                                    simpleNumberPickerDialogFragment.dismiss();

                                    SimpleInputDialogFragment simpleInputDialogFragment = new SimpleInputDialogFragment();
                                    simpleInputDialogFragment.setTitle(getString(R.string.hint_input_product_num));
                                    simpleInputDialogFragment.setMaxValue(product.getMaxOrderQuality());
                                    if (currentValueInt > 6) {
                                        simpleInputDialogFragment.setInitialText(currentValue);
                                    }
                                    simpleInputDialogFragment.setConfirmClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            simpleInputDialogFragment.dismiss();
                                            txtQuantity.setText(simpleInputDialogFragment.getInputText());

                                            showLoading();
                                            WebServiceModel.getInstance(getActivity()).adjustQuantityInCart(entry.getEntryNumber(), simpleInputDialogFragment.getInputText());
                                        }
                                    });

                                    simpleInputDialogFragment.show(getSupportFragmentManager(), "");

                                } else {
                                    simpleNumberPickerDialogFragment.dismiss();
                                    txtQuantity.setText(simpleNumberPickerDialogFragment.getSelectedValue());

                                    showLoading();
                                    WebServiceModel.getInstance(getActivity()).adjustQuantityInCart(entry.getEntryNumber(), simpleNumberPickerDialogFragment.getSelectedValue());
                                }
                            }
                        });
                    }
                });

                // Opening the product is left to whichever handler receives
                // ProductListOnItemClickEvent on the bus.
                ll_root_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProductListOnItemClickEvent event = new ProductListOnItemClickEvent();
                        event.setProductId(product.getCode());
                        event.setProduct(product);
                        MyApplication.getInstance().eventBus.post(event);
                    }
                });

                // Sends analytics, then moves this one entry to save-for-later. The answer goes
                // through SaveForLaterResponseEvent, which refreshes the cart when no batch is
                // queued.
                btnSaveForLater.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("item_id", entry.getProduct().getCodeWithBP());
                        bundle.putString("item_variant", entry.getProduct().getVariantCode());
                        bundle.putString("item_name", AnalyticsTracker.getItemName(entry.getProduct()));
                        bundle.putString("item_category", AnalyticsTracker.getCategoryPath(entry.getProduct()));
                        bundle.putString("price", entry.getProduct().getPrice().getFormattedValue());
                        bundle.putString(AnalyticsTracker.eventLabelKey, entry.getProduct().getCodeWithBP());
                        AnalyticsTracker.trackActivityEvent(MyBagMainFragment.this.getBaseActivity(), "kFIREventSaveForLater", bundle);

                        Map<String, Object> map = new HashMap<>();
                        map.put("item_id", entry.getProduct().getCode());
                        InsiderAnalyticsHelper.getInstance().trackEvent("item_purchase_next_time",map);

                        showLoading();
                        WebServiceModel.getInstance(getActivity()).saveForLater(entry.getEntryNumber() + "",
                                entry.getProduct().getCode(),
                                entry.getQuantity() + "");
                    }
                });

                // The row's heart icon and label travel with the event so the handler can update
                // them after the wish-list change.
                btnAddWishList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProductListAddToWishListEvent event = new ProductListAddToWishListEvent();
                        event.setProductId(product.getCode());
                        event.setProduct(product);
                        event.setImageView(img_add_to_wish_list);
                        event.setTextView(tv_add_to_wish_list);
                        LogUtil.log("productId:" + product.getCode());
                        MyApplication.getInstance().eventBus.post(event);
                    }
                });

                // Removal answers arrive in removeProductFromCartEvent, which reloads the cart on
                // success.
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsTracker.trackProductEvent(MyApplication.getInstance().getBaseContext(), entry.getProduct(), AnalyticsTracker.removeFromCartEvent);
                        showLoading();
                        WebServiceModel.getInstance(getActivity()).removeProductFromCart(entry.getEntryNumber());
                    }
                });

                llProductAddView.addView(removeView);
                productItemViews.add(removeView);
            }
        LogUtil.log("tag123f:" + productItemViews.size());
        isCartEmpty = false;

    }

    /**
     * Lists promotions without reward points as "* message" rows, with the reward amount shown as
     * a negative value. Points promotions appear on the card points row instead. A null list just
     * clears the container.
     */
    public void showReceivedPromotions(ArrayList<ReceivedPromotions> promotionList) {

        llReceivedPromotionAddView.removeAllViews();

        if(promotionList != null) {
            for(ReceivedPromotions promotions : promotionList) {
                if(promotions.getRewardPoints() == null) {
                    View promotionView = LayoutInflater.from(getActivity()).inflate(R.layout.view_mybag_promotion_addview, null, false);
                    GeneralTitleView txt = promotionView.findViewById(R.id.tvPromotion);
                    txt.setTitle("* " + promotions.getMessage());
                    if(promotions.getRewardAmount() != null) {
                        txt.setSubTitle("-" + (promotions.getRewardAmount().getFormattedValue() != null ? promotions.getRewardAmount().getFormattedValue() : ""));
                    }
                    txt.setSubTitleTextSize(11);
                    llReceivedPromotionAddView.addView(promotionView);
                }
            }
        }
    }

}
