/*
 * Shows one product's detail page: it loads the product, fills the price, stock, variant, delivery
 * and search sections, and wires the buttons that add to bag, notify, wish-list, share and open
 * sub-pages. Loading starts in onCreateView, whose app-config request feeds the QueueItState
 * observer; when onHandleQueueIt leaves the action alone, a force-update check follows, and
 * onForceUpdateEvent calls refreshProductView, which requests the merged detail. That event stores
 * product and runs setupProductAdapters, setOnClick and bindProductData in that order. Results
 * arrive through event-bus subscribers or LiveData and share state through fields such as product,
 * productId and the cached description texts, while a flash-sale countdown re-posts itself on a
 * Handler each second.
 */
package com.lorrevo.android.fragment.product;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hhl.recyclerviewindicator.CirclePageIndicator;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.QueueItState;
import com.lorrevo.android.adapter.ProductColorOptionAdapter;
import com.lorrevo.android.adapter.ProductDetailMainBannerAdapter;
import com.lorrevo.android.adapter.ProductMultiBuyOptionAdapter;
import com.lorrevo.android.adapter.ProductPromotionTagAdapter;
import com.lorrevo.android.adapter.ProductRedemptionOfferAdapter;
import com.lorrevo.android.adapter.ProductVerticalItemRecyclerViewAdapter;
import com.lorrevo.android.adapter.ProductVolumeOptionAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.fragment.dialog.SimpleInputDialogFragment;
import com.lorrevo.android.fragment.dialog.SimpleNumberPickerDialogFragment;
import com.lorrevo.android.fragment.liveChat.LiveChatMainFragment;
import com.lorrevo.android.fragment.selverel.MySelverelArFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.ProductDetailShippingWeightEvent;
import com.lorrevo.android.rest.internal.event.StaticContentEvent;
import com.lorrevo.android.rest.updateEvent.ProductColorOptionAdapterOnClickEvent;
import com.lorrevo.android.rest.updateEvent.ProductImageOnClickEvent;
import com.lorrevo.android.rest.updateEvent.ProductListAddToBagEvent;
import com.lorrevo.android.rest.updateEvent.ProductListAddToWishListEvent;
import com.lorrevo.android.rest.updateEvent.ProductListNotifyMeEvent;
import com.lorrevo.android.rest.updateEvent.ProductMultiBuyOptionAdapterOnClickEvent;
import com.lorrevo.android.rest.updateEvent.ProductVolumeOptionAdapterOnClickEvent;
import com.lorrevo.android.rest.lorrevo.event.AddProductToCartEvent;
import com.lorrevo.android.rest.lorrevo.event.CartResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.ForceUpdateResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.MergedProductDetailEvent;
import com.lorrevo.android.rest.lorrevo.event.NotifyMeAddEvent;
import com.lorrevo.android.rest.lorrevo.event.ProductDetailEvent;
import com.lorrevo.android.rest.lorrevo.event.ProductDetailPaymentRefundEvent;
import com.lorrevo.android.rest.lorrevo.event.ProductListResultEvent;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.setting.AppSettings;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.viewmodel.DefaultViewModel;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.BrowsingHistoryHelper;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.FacebookLogUtils;
import com.lorrevo.android.utils.InsiderAnalyticsHelper;
import com.lorrevo.android.utils.LandingNavigationHelper;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.OptimiseTracking;
import com.lorrevo.android.utils.WishListHelper;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.android.view.SnappyRecyclerView;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the page state in plain fields because results come back asynchronously through event-bus
 * subscriber methods and LiveData observers, and later handlers read what earlier ones stored.
 */
public class ProductDetailFragment extends BaseFragment {

    /**
     * Analytics content-type key; it is also passed as urlPattern to the ProductListFragment
     * instances opened from the search tags and the recommendation list.
     */
    String trackingPageKey = AnalyticsTracker.productDetailsContentType;
    /**
     * Base page name: trackProductView builds the screen name from it, and it is handed to the
     * list fragments as urlTemplate.
     */
    String baseUrl = AnalyticsTracker.productDetailsPageName;
    /**
     * Created in setupObservers; requestRecommendations uses it to fetch the recommended products,
     * so setupObservers must have run before any recommendation callback arrives.
     */
    DefaultViewModel viewModel;

    //Data
    String descriptionHtml = "";
    /**
     * Payment and refund text shown as the description subtitle; openDescriptionFragment and
     * onOwnBrandProductEvent overwrite it from paymentRefundEvent when that holds entries.
     */
    String paymentRefundContent = "";
    /**
     * Keeps the last received shipping-weight content, so a response without data reuses the
     * previous text.
     */
    String shippingWeightContent = "";
    /**
     * Tab title remembered while an own-brand static content request is in flight;
     * onOwnBrandProductEvent opens the description on this tab when the content arrives.
     */
    String pendingTabTitle;
    /**
     * Marker that product detail data has arrived; productListResultEvent and onProductDetailEvent
     * reveal the root layout only once this and youMayAlsoLikeEvent are both non-null.
     */
    ProductDetailEvent productDetailEvent;
    /**
     * Marker for the most recent product list result, the second half of the root-visibility
     * check.
     */
    ProductListResultEvent youMayAlsoLikeEvent;
    /**
     * Starts as an empty event so openDescriptionFragment can read it before any payment-refund
     * response; only successful responses replace it.
     */
    ProductDetailPaymentRefundEvent paymentRefundEvent = new ProductDetailPaymentRefundEvent();
    /**
     * Starts with the title argument, but bindProductData replaces it with a value derived from
     * the product, and updateHeader shows whatever it holds at that time.
     */
    String title = "";
    /**
     * Inflated once and kept, so a recreated view reuses the same view tree and ButterKnife
     * rebinds onto it.
     */
    View rootView;
    /**
     * Container id every sub-page is placed into; it also decides the source type attached to bag,
     * wish-list and notify-me events.
     */
    int fragmentId;
    /**
     * Null until a detail response arrives; most methods return early or skip work while it is
     * null.
     */
    Product product;
    /**
     * Code of the product shown; choosing a colour or size variant replaces it and reloads the
     * page for the new code.
     */
    public String productId;
    /**
     * Decides whether the bottom button acts as add-to-bag or notify-me through setAddToBagState.
     */
    boolean inStock = true;
    ArrayList <Product> youMayAlsoLikeProducts;
    ArrayList <Product> redemptionOfferProducts;
    /**
     * Set to true by bindProductData when the product has multi-buy promotions; both adapter
     * set-up paths and the quantity dialogs check it before touching multiBuyOptionAdapter.
     */
    private boolean multiBuyAvailable = false;
    /**
     * Quantity last chosen; it preselects the number picker and the matching multi-buy option when
     * that adapter is rebuilt.
     */
    private int selectedQuantity = 1;
    /**
     * Current countdown task, kept so a new countdown or onDestroy can remove it from the handler.
     */
    private Runnable countdownRunnable;
    /**
     * Turns true on the first tick inside the flash-sale window; the multi-buy price handler then
     * keeps the discount label white on the coloured panel.
     */
    private boolean flashSaleActive=false;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; the countdown runs its ticks here.
     */
    private Handler handler = new Handler();

    //Adapter

    ProductMultiBuyOptionAdapter multiBuyOptionAdapter;
    ProductRedemptionOfferAdapter redemptionOfferAdapter;
    ProductColorOptionAdapter colorOptionAdapter;
    ProductVolumeOptionAdapter volumeOptionAdapter;
    ProductVerticalItemRecyclerViewAdapter youMayAlsoLikeAdapter;
    ProductDetailMainBannerAdapter productDetailMainBannerAdapter;
    ProductPromotionTagAdapter promotionTagAdapter;

    //UIView

    @BindView(R.id.ll_fragment_root)
    LinearLayout ll_fragment_root;
    @BindView(R.id.rv_redemption_offer_product)
    RecyclerView rv_redemption_offer_product;
    @BindView(R.id.rv_product_main_banner)
    SnappyRecyclerView rv_product_main_banner;
    @BindView(R.id.rv_promotion_tag)
    RecyclerView rv_promotion_tag;
    @BindView(R.id.rv_product_color_options)
    RecyclerView rv_product_color_options;
    @BindView(R.id.rv_product_volume_options)
    RecyclerView rv_product_volume_options;
    @BindView(R.id.rv_you_may_also_like)
    RecyclerView rv_you_may_also_like;
    @BindView(R.id.rv_product_multibuy_options)
    RecyclerView rv_product_multibuy_options;

    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_original_price)
    TextView tv_original_price;
    @BindView(R.id.tv_product_member_price)
    TextView tv_product_member_price;
    @BindView(R.id.tv_promotions_tag_number)
    TextView tv_promotions_tag_number;
    @BindView(R.id.tv_stock_level)
    TextView tv_stock_level;
    @BindView(R.id.tv_delivery_title)
    TextView tv_delivery_title;
    @BindView(R.id.tv_product_code)
    TextView tv_product_code;
    @BindView(R.id.tv_product_brand_name)
    TextView tv_product_brand_name;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_rate_number)
    TextView tv_rate_number;
    @BindView(R.id.tv_product_description)
    GeneralTitleView tv_product_description;
    @BindView(R.id.tvDiscountPensentage)
    TextView tvDiscountPensentage;
    @BindView(R.id.imgPriceArrow)
    ImageView imgPriceArrow;


    @BindView(R.id.tv_product_payment)
    GeneralTitleView tv_product_payment;
    @BindView(R.id.tv_review)
    TextView tv_review;
    @BindView(R.id.tv_review_number)
    TextView tv_review_number;

    @BindView(R.id.tv_add_to_bag)
    TextView tv_add_to_bag;

    @BindView(R.id.tv_notify_me)
    TextView tv_notify_me;
    @BindView(R.id.tvBasketCount)
    TextView tvBasketCount;
    /**
     * Holds the chosen quantity as text; the picker, the add-to-bag click and the multi-buy
     * handler all read or write it, and it must stay a parsable integer.
     */
    @BindView(R.id.et_product_number)
    TextView et_product_number;
    @BindView(R.id.tv_redemption_offer)
    GeneralTitleView tv_redemption_offer;
    @BindView(R.id.tv_you_may_also_like)
    GeneralTitleView tv_you_may_also_like;
    @BindView(R.id.tv_shipping_weight)
    GeneralTitleView tv_shipping_weight;


    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.img_product_share)
    ImageView img_product_share;
    @BindView(R.id.img_product_share_2)
    ImageView img_product_share_2;

    @BindView(R.id.img_add_to_bag)
    ImageView img_add_to_bag;
    @BindView(R.id.iv_add_to_wish_list)
    ImageView iv_add_to_wish_list;
    @BindView(R.id.iv_home_delivery)
    ImageView iv_home_delivery;
    @BindView(R.id.iv_store_pickup)
    ImageView iv_store_pickup;
    @BindView(R.id.iv_click_and_collect)
    ImageView iv_click_and_collect;
    @BindView(R.id.iv_overseas_shipping)
    ImageView iv_overseas_shipping;


    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;
    @BindView(R.id.rl_btn_panel)
    RelativeLayout rl_btn_panel;
    /**
     * Overlay that disables the bottom button while an add-to-bag or notify-me request is pending;
     * the matching response handlers hide it again.
     */
    @BindView(R.id.rl_add_disable)
    RelativeLayout rl_add_disable;

    @BindView(R.id.rl_flash_sales)
    RelativeLayout rl_flash_sales;

    @BindView(R.id.ll_member_price_panel)
    LinearLayout ll_member_price_panel;
    @BindView(R.id.ll_review)
    LinearLayout ll_review;
    @BindView(R.id.ll_rating_bar)
    LinearLayout ll_rating_bar;

    @BindView(R.id.ll_promotion_tag)
    LinearLayout ll_promotion_tag;
    @BindView(R.id.ll_redemption_offer)
    LinearLayout ll_redemption_offer;

    @BindView(R.id.ll_delivery_option)
    View ll_delivery_option;

    @BindView(R.id.ll_product_color_options)
    LinearLayout ll_product_color_options;
    @BindView(R.id.ll_product_volume_options)
    LinearLayout ll_product_volume_options;
    @BindView(R.id.ll_product_multibuy_options)
    LinearLayout ll_product_multibuy_options;

    @BindView(R.id.ll_item_not_found)
    LinearLayout ll_item_not_found;
    @BindView(R.id.ll_checkout_panel)
    LinearLayout ll_checkout_panel;
    @BindView(R.id.ll_shipping_weight)
    LinearLayout ll_shipping_weight;
    @BindView(R.id.ll_item_number_panel)
    LinearLayout ll_item_number_panel;
    @BindView(R.id.ll_price_panel)
    RelativeLayout ll_price_panel;

    @BindView(R.id.toolbar)
    LinearLayout toolbar;

    @BindView( R.id.tv_product_detail_title)
    TextView tvProductDetailTitle;

    @BindView(R.id.rvi_recycler_indicator)
    CirclePageIndicator rvi_recycler_indicator;

    /**
     * Blocker shown over the page until showProductContent hides it, which for adults-only
     * products happens only after the age prompt is confirmed.
     */
    @BindView(R.id.adult_content_blocker)
    View adultContentBlocker;

    /**
     * Try-on entry point whose visibility is decided by updateSelverelButtonVisibility at the end
     * of each bind.
     */
    @BindView(R.id.selverelButtonLayout)
    ConstraintLayout selverelButtonLayout;

    @BindView(R.id.tv_search_for_tag1)
    GeneralTitleView tv_search_for_tag1;
    @BindView(R.id.tv_search_for_tag2)
    GeneralTitleView tv_search_for_tag2;
    @BindView(R.id.tv_search_for_tag3)
    GeneralTitleView tv_search_for_tag3;
    @BindView(R.id.rb_rating_star)
    RatingBar rb_rating_star;
    @BindView(R.id.rb_review_rating_star)
    RatingBar rb_review_rating_star;
    @BindView(R.id.view_you_may_also_like_line)
    View view_you_may_also_like_line;

    @BindView(R.id.tv_countdown_timer_hh)
    TextView tv_countdown_timer_hh;
    @BindView(R.id.tv_countdown_timer_mm)
    TextView tv_countdown_timer_mm;
    @BindView(R.id.tv_countdown_timer_ss)
    TextView tv_countdown_timer_ss;

    @BindView(R.id.ll_flash_sales_counter)
    LinearLayout ll_flash_sales_counter;

    @BindView(R.id.sv_main_body)
    ScrollView sv_main_body;

    /**
     * Attached to the quantity panel only while the product is in stock; it offers values up to
     * "6+" in a picker and switches to a free-text dialog for larger amounts.
     */
    public View.OnClickListener quantityClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            final SimpleNumberPickerDialogFragment picker = new SimpleNumberPickerDialogFragment();
            picker.show(getSupportFragmentManager(), "");
            // Parses the current quantity text so the picker opens on it; for example text "3"
            // preselects index 3.
            selectedQuantity = Integer.valueOf(et_product_number.getText().toString());
            picker.setSelectedIndex(selectedQuantity);
            picker.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "6+" means the customer wants more than the picker lists, so the picker
                    // closes and a numeric input dialog capped at the product's maximum order
                    // quantity takes over.
                    if (picker.getSelectedValue().equalsIgnoreCase("6+")) {
                        picker.dismiss();
                        final SimpleInputDialogFragment fragment = new SimpleInputDialogFragment();
                        fragment.setTitle(getString(R.string.hint_input_product_num));
                        fragment.setEdtHint(getString(R.string.productDetail_hint_inputQuantity));
                        fragment.setBackgroundTinted(true);
                        fragment.setMaxValue(product.getMaxOrderQuality());
                        // Prefills the dialog only when the current quantity already exceeds the
                        // picker range, e.g. 8 is shown again but 4 leaves the field empty.
                        if (selectedQuantity > 6) {
                            fragment.setInitialText(et_product_number.getText().toString());
                        }
                        fragment.setConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Non-numeric input returns before dismissing, so the dialog stays
                                // open and the quantity text keeps its old value.
                                try {
                                    Integer.parseInt(fragment.getInputText());
                                } catch (NumberFormatException e) {
                                    return;
                                }
                                fragment.dismiss();

                                // The typed text becomes the quantity that the add-to-bag click
                                // later parses.
                                et_product_number.setText(fragment.getInputText());

                                // The typed quantity is read once the dialog has been confirmed.
                                if (multiBuyAvailable) {
                                    multiBuyOptionAdapter.selectByQuantity(Integer.parseInt(fragment.getInputText()));
                                }
                            }
                        });

                        fragment.show(getSupportFragmentManager(), "");


                    } else {
                        // A picker value from the listed range is copied straight into the
                        // quantity text and, with multi-buy, selects the option for that quantity.
                        picker.dismiss();

                        et_product_number.setText(picker.getSelectedValue());
                        if(multiBuyAvailable) {
                            multiBuyOptionAdapter.selectByQuantity(Integer.parseInt(picker.getSelectedValue()));
                        }

                    }
                }
            });
        }
    };

    /**
     * Runs once product holds valid detail data, either directly or after the adults-only prompt;
     * it builds the lists, listeners and bindings in the same order as the merged-detail path,
     * then starts the recommendation and analytics requests.
     */
    private void showProductContent() {
        adultContentBlocker.setVisibility(View.GONE);

        // Adapters and listeners come before the binding step, so bindProductData can rely on the
        // click listeners already being set.
        setupProductAdapters();
        setOnClick();

        bindProductData();
        LogUtil.log("deviceId:"+ Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID)+
                ", uid:" +

                (AppPreferences.getMemberProfile()!=null?AppPreferences.getMemberProfile().getUid():null)+
                ", location:" );

        if(product.getCategoriesCodes()!=null && product.getCategoriesCodes().size() > 0){
            String lastCategoryCode = product.getCategoriesCodes().get(
                    product.getCategoriesCodes().size() - 1);
        }
        hideLoading();

        // Requests the recommendation list keyed by product code; its result comes back through
        // productListResultEvent.
        WebServiceModel.getInstance(getActivity()).getYouMayAlsoLike(product.getCode());
        trackProductView();
        requestRecommendations();

    }


    /**
     * Called from the force-update flow: with no product loaded it requests the merged detail,
     * otherwise it only re-runs tracking, recommendations and adapter set-up for the product
     * already held.
     */
    private void refreshProductView() {

        LogUtil.logWithTag("ProductDetailFragment", "initSetup");
        if (product == null) {
            LogUtil.logWithTag("ProductDetailFragment", "initSetup productData null");
            requestProductDetail();
        } else {
            trackProductView();
            requestRecommendations();
            setupProductAdapters();


        }

    }

    /**
     * Registers two observers tied to the view lifecycle: one drives the queue flow into the
     * force-update check, the other delivers recommended product lists.
     */
    private void setupObservers() {

        viewModel = ViewModelProviders.of(this).get(DefaultViewModel.class);

        QueueItState.getInstance().observe(getViewLifecycleOwner(), action -> {
            LogUtil.logWithTag("ProductDetailFragment", "triggerQueueItLiveData");
            // Ignores cleared states and anything that arrives while the view is not resumed, so a
            // stale queue action cannot restart loading in the background.
            if (action == null || !getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                return;
            }
            // When onHandleQueueIt does not take over, the page continues its own loading: the
            // force-update check it requests leads to onForceUpdateEvent and then to
            // refreshProductView.
            if (!onHandleQueueIt(action)) {

                hideLoading();
                // Returning from the background skips the force-update request, so in that case
                // the page is not reloaded.
                if (action != QueueItState.QueueItAction.QUEUE_IT_BACK_TO_FRONT) {
                    WebServiceModel.getInstance(getActivity()).requestGetForceUpdate();

                }
                // Clearing the shared state stops the same action from being handled again by the
                // next observer call.
                QueueItState.clearState();

            }

        });
        viewModel.getProductListResultResponseLiveData().observe(getViewLifecycleOwner(), productListResultResponse -> {
            if (productListResultResponse == null) {
                return;
            }
            String apiType = productListResultResponse.getApiType();
            // Results are told apart by their API type tag; only the tag used by
            // requestRecommendations fills the recommendation section, and every tag hides the
            // loading indicator.
            switch (apiType) {
                case "INSIDER_RECOMMENDPRODUCT_PRODUCT_TYPE":
                    hideLoading();
                    youMayAlsoLikeProducts = productListResultResponse.getResults();
                    showYouMayAlsoLike();
                    break;
                default:
                    hideLoading();
                    break;

            }

        });


    }

    /**
     * The try-on button needs the app config's try-on switch, a loaded product with positive
     * intensity, and the virtual try-on setting, all at once.
     */
    private void updateSelverelButtonVisibility() {

        if (AppState.isSelverelEnabled && product != null && product.getIntensity() > 0 && AppSettings.isVirtualTryOnEnabled()) {
            selverelButtonLayout.setVisibility(View.VISIBLE);
            return;

        }
        selverelButtonLayout.setVisibility(View.GONE);

    }

    /**
     * Stores the container id, product code and initial title as arguments so onCreate can restore
     * them when the fragment is recreated.
     */
    static public ProductDetailFragment newInstance(int fragmentId, String productId, String title) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentId", fragmentId);
        bundle.putString("productId", productId);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows the loading indicator and asks for the merged product detail; the reply is handled in
     * onMergedProductDetaiulEvent.
     */
    public void requestProductDetail() {
        LogUtil.logWithTag("ProductDetailFragment", "callnewPDPAPI");
        showLoading();
        WebServiceModel.getInstance(getActivity()).getMergedProductDetail(productId);
    }

    /**
     * Fills every product-dependent view from product; it expects setupProductAdapters and
     * setOnClick to have run first and returns without changes when no product is loaded.
     */
    public void bindProductData() {
        if (product == null) {
            return;
        }


        // Logs a content-view event whose value is the product price, or 0 when no price is
        // present.
        if (!TextUtils.isEmpty(productId)) {
            Bundle params = new Bundle();
            params.putString("fb_currency", "VND");
            params.putString("fb_content_type", "product");
            params.putString("fb_content_id", FacebookLogUtils.removeBpPrefix(productId));
            double value = product.getPrice() == null ? 0d : product.getPrice().getValue();
            FacebookLogUtils.logEventWithValue(getContext(), "fb_mobile_content_view", params, value);
        }

        // Hidden first and shown only when the product carries at least one multi-buy promotion,
        // which also sets multiBuyAvailable.
        ll_product_multibuy_options.setVisibility(View.GONE);
        if(product != null && product.getIwaMultiBuyPromotionDataList() != null && product.getIwaMultiBuyPromotionDataList().size() != 0 && product.getIwaMultiBuyPromotionDataList().size() > 0)
        {
            ll_product_multibuy_options.setVisibility(View.VISIBLE);
            multiBuyAvailable = true;
            ll_product_multibuy_options.setVisibility(View.VISIBLE);
        }

        // A countdown starts only for a promotion end time that is set (above 0) and still in the
        // future.
        if(product!=null &&  0 < product.getPromoEndDate() && System.currentTimeMillis() < product.getPromoEndDate()){
            startCountdown(product.getPromoStartDate(),product.getPromoEndDate());

        }

        String tv_product_detail_title;

        LogUtil.logDebug("ProductDetailFragment", "fillProductData");
        if (title != null && !TextUtils.isEmpty(title)) {
            tv_product_detail_title = title;
        }
        // Title choice: with a category path such as "Skincare/Face/Serums" the third segment
        // "Serums" is used, and with "Skincare/Face" the first, "Skincare"; otherwise the last of
        // three or more category names, then the first one, then brand names, and finally the
        // product name.
        if (product.getCategoryNamePath() != null) {
                String[] categoryPath = product.getCategoryNamePath().split("/");
                int categoryPathDepth = categoryPath.length;
                if(categoryPathDepth > 2)
                {
                    title = categoryPath[2];
                }
                else
                {
                    title = categoryPath[0];
                }
            } else if (product.getCategoriesName().size() > 0){
                if (product.getCategoriesName().size() >= 3) {
                    title = product.getCategoriesName()
                            .get(product.getCategoriesName().size() - 1);
                } else {
                    title = product.getCategoriesName().get(0);

                }
            } else if (product.getIgcBrandName() != null) {
                title = product.getIgcBrandName();
            } else if (product.getIwaBrandNamePrimaryLang() != null) {
                title = product.getIwaBrandNamePrimaryLang();
            } else {
                title = product.getName();
            }

        tvProductDetailTitle.setText(title);

        String brandName;
        // Brand text falls back from the brand data name to the brand name field, and to an empty
        // string so the view never receives null.
        if (product.getBrandData() != null
                && !TextUtils.isEmpty(product.getBrandData().getName())) {
            brandName = product.getBrandData().getName();
        } else if (!TextUtils.isEmpty(product.getIgcBrandName())) {
            brandName = product.getIgcBrandName();
        } else {
            brandName = "";
        }

        // Product name falls back to the base product name, then to an empty string.
        String productName;
        if (!TextUtils.isEmpty(product.getName())) {
            productName = product.getName();
        } else if (!TextUtils.isEmpty(product.getGtmBaseProductName())) {
            productName = product.getGtmBaseProductName();
        } else {
            productName = "";
        }
        tv_product_brand_name.setText(brandName);
        tv_product_name.setText(productName);

        tv_price.setTypeface(null, Typeface.BOLD);
        tv_price.setTextColor(ContextCompat.getColor(getActivity(), R.color.shocking_pink));
        LogUtil.logDebug("ProductDetailFragment", "getPrice:" + product.getPrice(false) + " getPrice2: " + product.getPrice(true));
        // Both price variants go to the shared styling helper, which decides how the current and
        // original price views look.
        Product.setBasePriceMarkDownPriceStyle(tv_original_price, tv_price, product.getPrice(false), product.getPrice(true));

        // Without a stock status, inStock keeps its earlier value, which is true until a status
        // marks the product unavailable.
        if (product.getStockLevelStatus() != null) {
            String stockLevelStatus = product.getStockLevelStatus().getCode();
            inStock = true;
            // An empty code or "inStock" clears the label; "lowStock" shows a warning but keeps
            // the product buyable; any other code is treated as out of stock.
            if (!TextUtils.isEmpty(stockLevelStatus) && !stockLevelStatus.equalsIgnoreCase("inStock")) {
                if (product.getStockLevelStatus().getCode().equalsIgnoreCase("lowStock")) {
                    tv_stock_level.setText(getString(R.string.product_detail_lowinstock));
                } else {
                    tv_stock_level.setText(getString(R.string.product_detail_outofstock));
                    // inStock was set back to true above for this status, so only this code clears
                    // it for the current bind.
                    inStock = false;
                }
            } else {
                tv_stock_level.setText("");
            }
            tv_stock_level.setTypeface(null, Typeface.BOLD);


        }



            // The stock result switches the bottom button between add-to-bag and notify-me.
            if (inStock) {
                setAddToBagState(true);

            } else {
                setAddToBagState(false);

            }



        // A formatted member price shows the member price row and the first share icon; otherwise
        // the row is hidden and the second share icon takes its place.
        if (this.product.getIgcMarkDownMemPrice() != null &&
                !TextUtils.isEmpty(this.product.getIgcMarkDownMemPrice().getFormattedValue())) {
            tv_product_member_price.setText(getString(R.string.product_detail_member_price) +
                    this.product.getIgcMarkDownMemPrice().getFormattedValue());
            img_product_share_2.setVisibility(View.GONE);
            img_product_share.setVisibility(View.VISIBLE);
        } else {
            ll_member_price_panel.setVisibility(View.GONE);
            tv_product_member_price.setText(getString(R.string.product_detail_member_price) + " (null data)");
            img_product_share_2.setVisibility(View.VISIBLE);
            img_product_share.setVisibility(View.GONE);
        }


        rb_rating_star.setRating(product.getAverageRating());

        tv_rate_number.setText(product.getNumberOfReviews() + " " + getString(R.string.product_detail_review_customer_reviews));
        // Hides the promotion row when the product has no tags; this reads the tag list without a
        // null check.
        if (product.getPromotionTags().size() == 0) {
            ll_promotion_tag.setVisibility(View.GONE);
        }
        // A variant counts as valid only if the first base option holds at least one option.
        boolean validVariant = false;
        if (product.getBaseOptions() != null && product.getBaseOptions().size() > 0 &&
                product.getBaseOptions().get(0).getOptions() != null && product.getBaseOptions().get(0).getOptions().size() > 0) {
            validVariant = true;
        }
        // Colour choices stay visible unless the first base option has options but either the
        // variant is invalid or its first option lacks a colour hex code.
        if (product.getVariantType() != null && product.getVariantType().equalsIgnoreCase("ColorVariant")) {
            ll_product_color_options.setVisibility(View.VISIBLE);
            if (product.getBaseOptions().get(0).getOptions() != null &&
                    product.getBaseOptions().get(0).getOptions().size() > 0 && (!validVariant || TextUtils.isEmpty(product.getBaseOptions().get(0).getOptions().get(0).getColorHexCode()))) {
                ll_product_color_options.setVisibility(View.GONE);
            }
        } else if (product.getVariantType() != null && product.getVariantType().equalsIgnoreCase("SizeVariant")) {
            // Size choices need a valid variant, at least two options and a size unit on the first
            // option; a single option, for example, hides the row.
            ll_product_volume_options.setVisibility(View.VISIBLE);
            if (!validVariant || product.getBaseOptions().get(0).getOptions().size() < 2
                    || product.getBaseOptions().get(0).getOptions().get(0).getIgcContentSizeUnit() == null) {
                ll_product_volume_options.setVisibility(View.GONE);
            }
        }


        // The weight title gets a gram suffix, e.g. weight 250 gives the shipping weight label
        // followed by "250g".
        if (product.getIgcWeight() == null) {
            ll_shipping_weight.setVisibility(View.GONE);
            tv_shipping_weight.setTitle(getString(R.string.product_detail_shipping_weight));
        } else {
            ll_shipping_weight.setVisibility(View.VISIBLE);
            tv_shipping_weight.setTitle(getString(R.string.product_detail_shipping_weight) + "      " + product.getIgcWeight() + "g");
        }


        // Each delivery icon mirrors a product flag: store pickup for click-and-collect and a
        // cross-border region for overseas shipping, while home delivery is shown for every
        // product.
        if (product.isIwaStorePickupAllowed()) {

            iv_click_and_collect.setVisibility(View.VISIBLE);
        }else{
            iv_click_and_collect.setVisibility(View.GONE);
        }


        if(product.getIwaXBorderDeliveryRegion() != null){

            iv_overseas_shipping.setVisibility(View.VISIBLE);
        }else {
            iv_overseas_shipping.setVisibility(View.GONE);
        }


        iv_home_delivery.setVisibility(View.VISIBLE);


        rb_review_rating_star.setRating(product.getAverageRating());
        tv_review_number.setText("(" + product.getNumberOfReviews() + ")");
        tv_product_code.setText(getString(R.string.product_detail_product_code) + " " + CommonUtils.formatProductCode(product.getCode()));


        // Empty arrays stand in for missing paths so the length checks below need no null
        // handling.
        String[] categoryPath = new String[0];
        String[] catCodePath = new String[0];
        if (product.getCategoryNamePath() != null) {
            categoryPath = product.getCategoryNamePath().split("/");
        }
        if (product.getCategoryCodePath() != null) {
            catCodePath = product.getCategoryCodePath().split("/");
        }

        // The first search tag joins the name path from the third segment on: names "A/B/C/D" with
        // codes "a/b/c/d" give "C/D" searched by code "c".
        if (categoryPath.length > 2 && catCodePath.length > 2) {
            String categoryName = categoryPath[2];
            for (int i = 3; i < categoryPath.length; i++) {
                categoryName += "/" + categoryPath[i];
            }
            String categoryCode = catCodePath[2];
            setupSearchTag(1, categoryName, categoryCode);
            tv_search_for_tag1.setVisibility(View.VISIBLE);
            tv_search_for_tag1.setTitle(getString(R.string.product_detail_search_for) + " " + categoryName);
        }


        // The second tag searches the top-level category; without it the first tag loses its
        // bottom divider because nothing follows it.
        if (categoryPath.length > 0 && catCodePath.length > 0) {
            String categoryName1 = categoryPath[0];
            String categoryCode1 = catCodePath[0];
            setupSearchTag(2, categoryName1, categoryCode1);
            tv_search_for_tag2.setVisibility(View.VISIBLE);
            tv_search_for_tag2.setTitle(getString(R.string.product_detail_search_for) + " " + categoryName1);
        } else {
            tv_search_for_tag1.hideBottomLine(true);
        }


        // The third tag searches the brand by its code; without a brand the second tag loses its
        // bottom divider.
        if (!TextUtils.isEmpty(product.getIgcBrandName())) {
            String brandName1 = product.getIgcBrandName();
            String brandCode1 = product.getIgcBrandCode();
            setupSearchTag(3, brandName1, brandCode1);
            tv_search_for_tag3.setVisibility(View.VISIBLE);
            tv_search_for_tag3.setTitle(getString(R.string.product_detail_search_for) + " " + brandName1);
        } else {
            tv_search_for_tag2.hideBottomLine(true);
        }

        // setupProductAdapters runs before this method on both load paths, and multiBuyAvailable
        // is first set above, so on the first load this block builds the multi-buy list and
        // selects the current quantity.
        if (product.getIwaMultiBuyPromotionDataList() != null && product.getIwaMultiBuyPromotionDataList().size() > 0 && multiBuyAvailable)
        {
            ll_product_multibuy_options.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            multiBuyOptionAdapter = new ProductMultiBuyOptionAdapter(getBaseActivity(), product);
            rv_product_multibuy_options.setLayoutManager(linearLayoutManager);
            rv_product_multibuy_options.setHasFixedSize(true);
            rv_product_multibuy_options.setAdapter(multiBuyOptionAdapter);
            multiBuyOptionAdapter.selectByQuantity(selectedQuantity);

        }


        // Runs last because the try-on check reads the product that was just bound.
        updateSelverelButtonVisibility();

    }

    /**
     * Shows redemption offers only when the list is non-empty and the feature setting is on,
     * logging an impression for the list before building its vertical adapter.
     */
    public void setupRedemptionOffers() {
        if (redemptionOfferProducts == null || redemptionOfferProducts.size() == 0 || !AppSettings.isRedemptionOfferEnabled()) {
            ll_redemption_offer.setVisibility(View.GONE);
            return;
        }
        ll_redemption_offer.setVisibility(View.VISIBLE);
        AnalyticsTracker.trackProductListEvent(MyApplication.getInstance().getBaseContext(),
                redemptionOfferProducts, AnalyticsTracker.productImpressionEvent,
                "carrousel_product-details_redemption-offers");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        redemptionOfferAdapter = new ProductRedemptionOfferAdapter(getBaseActivity(), redemptionOfferProducts);
        rv_redemption_offer_product.setLayoutManager(linearLayoutManager);
        rv_redemption_offer_product.setHasFixedSize(true);
        rv_redemption_offer_product.setAdapter(redemptionOfferAdapter);

    }

    /**
     * Attaches the click action for one of the three search tags; an index other than 1, 2 or 3
     * does nothing, and the name and code are captured by the listener.
     */
    public void setupSearchTag(int index, String categoryName, String categoryCodes) {
        if (this.product == null) {
            return;
        }
        switch (index) {
            case 1:
                // Tag 1 opens a product list for the category code inside the same container, with
                // toolbar, title and footer shown.
                tv_search_for_tag1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProductListFragment fragment = new ProductListFragment();
                        fragment.urlPattern = trackingPageKey;
                        fragment.urlTemplate = baseUrl;
                        fragment.categoryTitle = categoryName;
                        fragment.catId = categoryCodes;
                        int containerId = fragment.containerId = fragmentId;
                        fragment.showToolbar = true;
                        fragment.showTitle = true;
                        fragment.footerVisible = true;
                        placeFragmentWithBackStack(fragment, containerId);
                    }
                });
                break;
            case 2:
                // Tag 2 records the product's first category name and code for the landing screen,
                // then requests the category landing for the tag's code; the response is handled
                // outside this class.
                tv_search_for_tag2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();

                        if (product.getCategoriesName().size() > 0) {
                            LandingNavigationHelper.lastLandingName = product.getCategoriesName().get(0);
                        }

                        if (product.getCategoriesCodes().size() > 0) {
                            LandingNavigationHelper.lastLandingPath = product.getCategoriesCodes().get(0);
                        }
                        WebServiceModel.getInstance(getActivity()).getCategoryLanding(categoryCodes);

                    }
                });
                break;
            case 3:
                // Tag 3 stores the brand code and name for the brand list, then requests the brand
                // list with a callback tag naming the brand case.
                tv_search_for_tag3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LandingNavigationHelper.brandListTag = categoryCodes;
                        LandingNavigationHelper.pendingCategory = categoryName;
                        showLoading();
                        WebServiceModel.getInstance(getActivity()).getBrandList("HomePageCallBack_Brand");


                    }
                });


                break;

        }
    }

    /**
     * Switches the bottom panel between add-to-bag and notify-me; OnBtnAddToBagOrNotifyMeClick
     * later chooses its action from which label is visible.
     */
    public void setAddToBagState(boolean isAddToBag) {
        if (isAddToBag) {
            rl_btn_panel.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.watson_main_green_2));
            tv_add_to_bag.setVisibility(View.VISIBLE);
            tv_notify_me.setVisibility(View.GONE);
            img_add_to_bag.setImageResource(R.mipmap.icon_my_bag);
            ll_item_number_panel.setBackground(ContextCompat.getDrawable(getContext(), R.color.white));
            // Only the buyable state lets the quantity panel open the picker.
            ll_item_number_panel.setOnClickListener(quantityClickListener);
        } else{
            rl_btn_panel.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.watson_notify_me_green));
            tv_add_to_bag.setVisibility(View.GONE);
            tv_notify_me.setVisibility(View.VISIBLE);
            img_add_to_bag.setImageResource(R.mipmap.icon_notify_me_on);
            ll_item_number_panel.setBackground(ContextCompat.getDrawable(getContext(), R.color.txt_grey));
            ll_item_number_panel.setOnClickListener(null);
            // Notify-me mode resets the quantity text to "0" and removes the picker listener.
            et_product_number.setText("0");
        }


    }

    /**
     * Builds the image banner, promotion tag, variant and multi-buy lists for product; it reads
     * product without a null check, so it must only run once a product is loaded.
     */
    public void setupProductAdapters() {


        LinearLayoutManager linearLayoutManager;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);

        // Set up LinearLayoutManager for horizontal scrolling
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The banner adapter receives the page indicator, and the indicator is reset to the first
        // page before being linked to the list.
        productDetailMainBannerAdapter = new ProductDetailMainBannerAdapter(getBaseActivity(), product, rvi_recycler_indicator);
        rv_product_main_banner.setLayoutManager(linearLayoutManager);
        rv_product_main_banner.setHasFixedSize(true);
        rv_product_main_banner.setAdapter(productDetailMainBannerAdapter);
        LogUtil.logDebug("productDetailMainBannerAdapter", "productDetailMainBannerAdapter:" + productDetailMainBannerAdapter.getItemCount());
        rvi_recycler_indicator.onPageSelected(0);
        rvi_recycler_indicator.setRecyclerView(rv_product_main_banner);
        rvi_recycler_indicator.setOnPageChangeListener(new com.hhl.recyclerviewindicator.OnPageChangeListener() {


            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
            }
        });


        // Set up linearLayoutManager for promotion tag RecyclerView
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The tag counter shows the number of tags with a plus sign, e.g. three tags give "+3".
        if (product != null && product.getPromotionTags() != null && product.getPromotionTags().size() > 0) {
            tv_promotions_tag_number.setText("+" + product.getPromotionTags().size());
            promotionTagAdapter = new ProductPromotionTagAdapter(getBaseActivity(), product);
            rv_promotion_tag.setLayoutManager(linearLayoutManager);
            rv_promotion_tag.setHasFixedSize(true);
            rv_promotion_tag.setAdapter(promotionTagAdapter);
        }


        // Colour variants preselect the option matching productId; size variants get a list only
        // with more than one option, matching the visibility rule in bindProductData.
        if (product.getVariantType() != null && product.getVariantType().equalsIgnoreCase("ColorVariant")) {
            linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            colorOptionAdapter = new ProductColorOptionAdapter(getBaseActivity(), product);
            rv_product_color_options.setLayoutManager(linearLayoutManager);
            rv_product_color_options.setHasFixedSize(true);
            rv_product_color_options.setAdapter(colorOptionAdapter);
            colorOptionAdapter.selectColorByCode(productId);
        } else if (product.getVariantType() != null && product.getVariantType().equalsIgnoreCase("SizeVariant") && product.getBaseOptions().get(0).getOptions().size() > 1) {
            linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            volumeOptionAdapter = new ProductVolumeOptionAdapter(getBaseActivity(), product);
            rv_product_volume_options.setLayoutManager(linearLayoutManager);
            rv_product_volume_options.setHasFixedSize(true);
            rv_product_volume_options.setAdapter(volumeOptionAdapter);
            volumeOptionAdapter.selectByCode(productId);


        }

        // Runs only once multiBuyAvailable has been set by an earlier bind, so on a reload the
        // list is rebuilt here and the selection restored from selectedQuantity.
        if (product.getIwaMultiBuyPromotionDataList() != null && product.getIwaMultiBuyPromotionDataList().size() > 0 && multiBuyAvailable) {
            ll_product_multibuy_options.setVisibility(View.VISIBLE);
            LinearLayoutManager multiBuyLinearLayoutManager = new LinearLayoutManager(getContext());
            multiBuyLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            multiBuyOptionAdapter = new ProductMultiBuyOptionAdapter(getBaseActivity(), product);
            rv_product_multibuy_options.setLayoutManager(multiBuyLinearLayoutManager);
            rv_product_multibuy_options.setHasFixedSize(true);
            rv_product_multibuy_options.setAdapter(multiBuyOptionAdapter);
            multiBuyOptionAdapter.selectByQuantity(selectedQuantity);
        }


        // Redemption offers are refreshed with whatever list the last merged response stored.
        setupRedemptionOffers();
    }

    /**
     * Adds the product code to the browsing history; onCreateView calls it only on first
     * inflation.
     */
    public void trackProductId() {
        BrowsingHistoryHelper.addToHistory(productId);
    }

    /**
     * Logs a screen view and a detail and impression event for the loaded product, then notifies
     * OptimiseTracking.
     */
    public void trackProductView() {
        if (product == null) {
            return;
        }
        // Page name pattern: base name, brand, product name, "/p/" and code, e.g. brand "Brand",
        // name "Lip Balm" and code "P1" give base name + "/Brand/Lip Balm/p/P1".
        String pageName = baseUrl + "/" + product.getIgcBrandName() + "/" + product.getName() + "/p/"
                + product.getCode();
        AnalyticsTracker.trackScreenView(getActivity(), trackingPageKey, pageName);

        AnalyticsTracker.trackProductEvent(MyApplication.getInstance().getBaseContext(), product,
                AnalyticsTracker.productDetailViewEvent);

        AnalyticsTracker.trackProductEvent(MyApplication.getInstance().getBaseContext(), product,
                AnalyticsTracker.productImpressionEvent);


        OptimiseTracking.trackProduct();

    }

    /**
     * Refreshes the header on each resume and when the countdown ends: faded toolbar, current
     * title, hidden footer, bold prices, wish-list heart and basket badge.
     */
    public void updateHeader() {
        toolbar.setAlpha(0.7f);

        tvProductDetailTitle.setText(title);
        hideFooter();

        tv_price.setTypeface(tv_price.getTypeface(), Typeface.BOLD);
        tv_original_price.setTypeface(tv_original_price.getTypeface(), Typeface.BOLD);
        // The heart icon follows WishListHelper's record for the current product code.
        if (WishListHelper.isInWishList(productId)) {
            iv_add_to_wish_list.setImageResource(R.mipmap.icon_product_heart_selected);
        } else {
            iv_add_to_wish_list.setImageResource(R.mipmap.icon_product_heart_unselected);
        }
        setBasketCount(AppState.cartBadgeCount, tvBasketCount);
    }

    /**
     * Wires the detail rows to description sub-pages for the loaded product; onResume calls it
     * again, so listeners are rebuilt each time and the early return skips the work before a
     * product arrives.
     */
    public void setOnClick() {
        if (product == null) {
            return;
        }
        // Own-brand products fetch fresh static content before opening a tab; other products open
        // at once with the text already cached.
        boolean isOwnBand = product.getIgcExclusiveBrand() != null &&
                this.product.getIgcExclusiveBrand().getCode().equalsIgnoreCase("PrivateLabel_OwnedBrand");
        // One description fragment is shared by every listener set in this call, so each click
        // reuses the same instance with a new tab title.
        ProductDescriptionFragment tempDescriptionFragment = new ProductDescriptionFragment();
        tempDescriptionFragment.containerId = fragmentId;
        tempDescriptionFragment.product = product;

        // For own-brand products the tab title is stored and the content request sent;
        // onOwnBrandProductEvent opens the page when the content arrives.
        ll_promotion_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOwnBand) {
                    pendingTabTitle = getString(R.string.product_detail_description_promotion_tag);
                    WebServiceModel.getInstance(getActivity()).getOwnBrandProduct("static_content_product_detail");
                } else {
                    tempDescriptionFragment.brandStaticContent = descriptionHtml;
                    tempDescriptionFragment.subtitle = paymentRefundContent;
                    openDescriptionFragment(getString(R.string.product_detail_description_promotion_tag), tempDescriptionFragment);

                }
            }
        });
        // The shipping-weight row first requests its content; onProductDetailShippingWeightEvent
        // opens the page and hides the loading indicator.
        ll_shipping_weight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
               WebServiceModel.getInstance(getContext()).getProductDetailShippingWeight();

            }
        });
        ll_delivery_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOwnBand) {
                    pendingTabTitle = getString(R.string.product_detail_description_delivery_method_tag);
                    WebServiceModel.getInstance(getActivity()).getOwnBrandProduct("static_content_product_detail");
                } else {
                    tempDescriptionFragment.brandStaticContent = descriptionHtml;
                    tempDescriptionFragment.subtitle = paymentRefundContent;
                    openDescriptionFragment(getString(R.string.product_detail_description_delivery_method_tag), tempDescriptionFragment);

                }
            }
        });

        tv_product_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOwnBand) {
                    pendingTabTitle = getString(R.string.product_detail_description_payment_tag);
                    WebServiceModel.getInstance(getActivity()).getOwnBrandProduct("static_content_product_detail");
                } else {
                    tempDescriptionFragment.brandStaticContent = descriptionHtml;
                    tempDescriptionFragment.subtitle = paymentRefundContent;
                    LogUtil.logDebug("ProductDetailFragment", "payment_delivery_description:" + paymentRefundContent);
                    openDescriptionFragment(getString(R.string.product_detail_description_payment_tag), tempDescriptionFragment);
                }
            }
        });
        tv_product_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOwnBand) {
                    pendingTabTitle = getString(R.string.product_detail_description_tag);
                    WebServiceModel.getInstance(getActivity()).getOwnBrandProduct("static_content_product_detail");
                } else {
                    tempDescriptionFragment.brandStaticContent = descriptionHtml;
                    tempDescriptionFragment.subtitle = paymentRefundContent;
                    LogUtil.logDebug("ProductDetailFragment", "payment_delivery_description:" + paymentRefundContent);
                    openDescriptionFragment(getString(R.string.product_detail_description_tag), tempDescriptionFragment);
                }
            }
        });
        // Review rows open the shared fragment on the reviews tab without refreshing the cached
        // texts.
        ll_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDescriptionFragment(getString(R.string.product_detail_description_reviews_tag), tempDescriptionFragment);
            }
        });

        ll_rating_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDescriptionFragment(getString(R.string.product_detail_description_reviews_tag), tempDescriptionFragment);
            }
        });


    }

    /**
     * Puts the given fragment on the requested tab with the payment text as subtitle and the
     * product name as title argument, then adds it to the back stack in this page's container.
     */
    public void openDescriptionFragment(String currentTabTitle, ProductDescriptionFragment fragment) {
        // The first stored payment-refund entry, if any, overrides the cached payment text before
        // the subtitle is set.
        if (paymentRefundEvent.getProductDetailPaymentRefundResponse().getProductDetailPaymentRefunds().size() > 0) {
            paymentRefundContent = paymentRefundEvent.getProductDetailPaymentRefundResponse().getProductDetailPaymentRefunds().get(0).getContent();
        }
        fragment.tabTitle = currentTabTitle;
        fragment.subtitle = paymentRefundContent;


        Bundle args = new Bundle();
        args.putString("title", product.getName());
        fragment.setArguments(args);
        placeFragmentWithBackStack(fragment, fragmentId);
    }

    /**
     * Reuses the kept root view and, on every view creation, shows loading, restarts the
     * app-config and queue flow that leads to the product request, and binds the views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only the first inflation adds the product to the browsing history, so recreating the
        // view does not record it again.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_product_detail_layout, container, false);
            trackProductId();
        }


        showLoading();

        // Starts the chain that leads through the queue observer and force-update check to the
        // product request.
        QueueItState.requestAppConfig();

        // Observers use the new view lifecycle owner, so they are registered again for each view.
        setupObservers();

        // Binding runs after the observers are registered but before any event can touch the
        // views, since responses arrive after this method returns.
        ButterKnife.bind(this, rootView);


        return rootView;
    }

    /**
     * Restores the container id, product code and title from the arguments built by newInstance,
     * with defaults for missing values.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        LogUtil.log("fragment id" + getArguments().getInt("fragmentId", 12345678));
        // Without a container argument, sub-pages go into the home container.
        fragmentId = getArguments().getInt("fragmentId", R.id.rlFragmentContainerHome);
        productId = getArguments().getString("productId", "");
        title = getArguments().getString("title", "");


    }

    /**
     * Re-registers the recommendation adapter, which onPause unregisters, and rebuilds the header
     * and click listeners.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (youMayAlsoLikeAdapter != null) {
            MyApplication.getInstance().registerToEventBus(youMayAlsoLikeAdapter);
        }
        updateHeader();
        setOnClick();
    }

    /**
     * Removing the pending countdown stops the self-posting task from updating views after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownRunnable != null) {
            handler.removeCallbacks(countdownRunnable);
        }

    }

    /**
     * Handles recommendation list results from the event bus; any result, even a failed one,
     * counts toward revealing the root layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void productListResultEvent(ProductListResultEvent productListResultEvent) {

        youMayAlsoLikeEvent = productListResultEvent;
        LogUtil.logDebug("ProductDetailFragment", "youMayAlsoLikeProductsEvent :" + productListResultEvent.getSuccess());


        hideLoading();

        // Only a successful result with event id 1000 fills the recommendation section.
        if (productListResultEvent.getSuccess() && productListResultEvent.getEventId() == 1000) {
            youMayAlsoLikeProducts = productListResultEvent.getResultResponse().getResults();
            showYouMayAlsoLike();

        }

        // The root layout becomes visible once both a detail marker and a list result have been
        // received.
        if (productDetailEvent != null && youMayAlsoLikeEvent !=null ) {
            hideLoading();
            ll_fragment_root.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the product-page analytics to InsiderAnalyticsHelper and asks it for recommended
     * product codes, which are then loaded through the view model under the recommendation API
     * type.
     */
    public void requestRecommendations() {

        if (product == null) {
            return;
        }
        Map<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("item_id", product.getCode());
        InsiderAnalyticsHelper.getInstance().trackEvent("entered_product_page", eventAttributes);

        InsiderAnalyticsHelper.getInstance().sendLastViewedProduct(product);
        InsiderAnalyticsHelper.getInstance().visitProductDetailPage(product);

        double value = product.getPrice() != null ? product.getPrice().getValue() : 0.0;

        // The price value defaults to 0.0 when the product has no price.
        InsiderAnalyticsHelper.getInstance().getSmartRecommendationWithProduct(InsiderAnalyticsHelper.pdpRecommendationId, product, value, productCodes -> {



                // Codes are joined into one request string; the view model's result returns to the
                // observer in setupObservers.
                if (productCodes.size() > 0)
                {
                    String productCodeString = CommonUtils.joinProductCodes(productCodes);

                    viewModel.requestProductList(productCodeString, "INSIDER_RECOMMENDPRODUCT_PRODUCT_TYPE");
                }
                else
                {
                    // An empty recommendation hides the section on the UI thread, and is skipped
                    // when the activity is gone.
                    if(getBaseActivity() == null) {
                        return;
                    }
                    getBaseActivity().runOnUiThread(() -> {
                        rv_you_may_also_like.setVisibility(View.GONE);
                        tv_you_may_also_like.setVisibility(View.GONE);
                        view_you_may_also_like_line.setVisibility(View.GONE);
                    });
                }
        });

    }

    /**
     * Fills the recommendation strip and its "view all" entry from youMayAlsoLikeProducts, hiding
     * the header when the list is null or empty.
     */
    public void showYouMayAlsoLike() {
        LogUtil.log("like"+new Gson().toJson(youMayAlsoLikeProducts));
        if (youMayAlsoLikeProducts == null || youMayAlsoLikeProducts.size() == 0) {
            tv_you_may_also_like.setVisibility(View.GONE);
            view_you_may_also_like_line.setVisibility(View.GONE);
            hideLoading();
            return;
        }
        tv_you_may_also_like.setVisibility(View.VISIBLE);
        // The "{R1}" placeholder becomes the product count, e.g. 8 products put "8" into the
        // view-all subtitle.
        tv_you_may_also_like.setSubTitle(getString(R.string.product_detail_view_all).replace("{R1}", "" + youMayAlsoLikeProducts.size()));
        view_you_may_also_like_line.setVisibility(View.VISIBLE);

        // "View all" opens a full list of the same products in this container, with search and
        // without filters or footer.
        tv_you_may_also_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductListFragment fragment = new ProductListFragment();
                fragment.urlTemplate = baseUrl;
                fragment.urlPattern = trackingPageKey;
                fragment.listType = 11;
                fragment.productList = youMayAlsoLikeProducts;
                fragment.categoryTitle = getString(R.string.home_product_list_you_may_also_like);
                int containerId = fragment.containerId = fragmentId;
                fragment.showToolbar = true;
                fragment.footerVisible = false;
                fragment.showTitle = true;
                fragment.showSearchButton = true;
                fragment.showFilterPanel = false;
                placeFragmentWithBackStack(fragment, containerId);
            }
        });


        AnalyticsTracker.trackProductListEvent(MyApplication.getInstance().getBaseContext(),
                youMayAlsoLikeProducts,
                AnalyticsTracker.productImpressionEvent,
                "carrousel_product-details_you-may-also-like");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The previous adapter is unregistered before it is replaced so it stops receiving bus
        // events.
        if (youMayAlsoLikeAdapter != null) {
            MyApplication.getInstance().unregisterFromEventBus(youMayAlsoLikeAdapter);
        }
        youMayAlsoLikeAdapter = new ProductVerticalItemRecyclerViewAdapter(getContext(), youMayAlsoLikeProducts, false, CommonUtils.getSourceType(fragmentId));
        youMayAlsoLikeAdapter.hasMore = false;
        MyApplication.getInstance().registerToEventBus(youMayAlsoLikeAdapter);
        rv_you_may_also_like.setLayoutManager(linearLayoutManager);
        // The divider is added only once, so repeated calls do not stack decorations.
        if (rv_you_may_also_like.getItemDecorationCount() == 0) {
            rv_you_may_also_like.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL));
        }
        rv_you_may_also_like.setHasFixedSize(true);
        rv_you_may_also_like.setAdapter(youMayAlsoLikeAdapter);

    }

    /**
     * The page posts this event itself from the add-to-bag click; here it shows the overlay until
     * the cart response arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListAddToBagEvent(ProductListAddToBagEvent event) {
        rl_add_disable.setVisibility(View.VISIBLE);

    }

    /**
     * Clears the overlay for any cart result and, on success, updates the shared badge count from
     * the response's total units.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddProductToCartEvent(AddProductToCartEvent event) {
        rl_add_disable.setVisibility(View.GONE);

        if (event.getSuccess()) {
            if (event.getAddProductToCartResponse() != null && tvBasketCount != null) {
                AppState.cartBadgeCount = event.getAddProductToCartResponse().getTotalUnitCount();

                setBasketCount(AppState.cartBadgeCount, tvBasketCount);

            }
        }
    }


    /**
     * Acts as add-to-bag or notify-me depending on which label setAddToBagState made visible.
     */
    @OnClick(R.id.img_add_to_bag)
    public void OnBtnAddToBagOrNotifyMeClick() {
        if (tv_add_to_bag.getVisibility() == View.VISIBLE) {
            if (product == null) {
                return;
            }


            // The quantity text is parsed for the event value, e.g. price 50.0 and quantity 3 log
            // a value of 150.0.
            int quantity = Integer.valueOf(et_product_number.getText().toString());
            Bundle params = new Bundle();
            params.putString("fb_content_type", "product");
            params.putString("fb_content", FacebookLogUtils.toFacebookContentJson(product, quantity));
            params.putString("fb_currency", "VND");
            double totalPrice = (this.product.getPrice() == null ? 0d : this.product.getPrice().getValue()) * quantity;
            FacebookLogUtils.logEventWithValue(getContext(), "fb_mobile_add_to_cart", params, totalPrice);

            // Posts the add request with the product, code, quantity and source type; the handler
            // that calls the cart service is outside this class.
            ProductListAddToBagEvent event = new ProductListAddToBagEvent();
            event.type = CommonUtils.getSourceType(fragmentId);
            event.setProductId(product.getCode());
            event.setProduct(product);
            event.setQty(Integer.parseInt(et_product_number.getText().toString()));
            LogUtil.log("productId:" + product.getCode());
            MyApplication.getInstance().eventBus.post(event);
        } else {
            // Notify-me passes the button image and label so the handler can update them in place.
            ProductListNotifyMeEvent event = new ProductListNotifyMeEvent();
            event.setType(CommonUtils.getSourceType(fragmentId));
            event.setProductId(product.getCode());
            event.setProduct(product);
            event.setImageView(img_add_to_bag);
            event.setTextView(tv_notify_me);
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    /**
     * Shows the overlay while a notify-me request is pending; onNotifyMeAddEvent hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListNotifyMeEvent(ProductListNotifyMeEvent event) {
        rl_add_disable.setVisibility(View.VISIBLE);
    }

    /**
     * Unregisters the recommendation adapter while the page is not visible; onResume registers it
     * again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (youMayAlsoLikeAdapter != null) {
            MyApplication.getInstance().unregisterFromEventBus(youMayAlsoLikeAdapter);
        }
    }

    /**
     * Opens the one-page bag or the classic bag in this container depending on
     * AppState.autoRefreshEnabled.
     */
    @OnClick(R.id.rl_basket)
    public void onBtnBasketClick() {

        if (AppState.autoRefreshEnabled) {
            MyBagOnePageMainFragment fragment = new MyBagOnePageMainFragment();
            int containerId = fragment.containerId = fragmentId;
            placeFragmentWithBackStack(fragment, containerId);
        } else {
            MyBagMainFragment fragment = new MyBagMainFragment();
            int containerId = fragment.containerId = fragmentId;
            placeFragmentWithBackStack(fragment, containerId);
        }

    }

    /**
     * Logs a wish-list event valued at the product price (0 without a price) and posts the request
     * with the heart view so the handler can toggle it.
     */
    @OnClick(R.id.iv_add_to_wish_list)
    public void onAddToWishList() {
        if (product == null) {
            return;
        }

        Bundle params = new Bundle();
        params.putString("fb_content_type", "product");
        params.putString("fb_content_id", FacebookLogUtils.removeBpPrefix(product.getCode()));
        params.putString("fb_currency", "VND");
        double value = this.product.getPrice() == null ? 0d : this.product.getPrice().getValue();
        FacebookLogUtils.logEventWithValue(getContext(), "fb_mobile_add_to_wishlist", params, value);

        ProductListAddToWishListEvent event = new ProductListAddToWishListEvent();
        event.setProductId(product.getCode());
        event.setProduct(product);
        event.type = CommonUtils.getSourceType(fragmentId);
        event.setImageView(iv_add_to_wish_list);
        LogUtil.logDebug("ProductDetailFragment", "productId:" + product.getCode());
        MyApplication.getInstance().eventBus.post(event);

    }

    /**
     * Selecting a colour variant switches productId and reloads the whole page through the merged
     * detail request.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ProductColorOptionAdapterOnClickEvent event) {
        LogUtil.logDebug("ProductDetailFragment", "ProductColorOptionAdapterOnClickEvent");

        productId = event.getProductId();

        requestProductDetail();
    }

    /**
     * Selecting a size variant reloads the page in the same way for the chosen code.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ProductVolumeOptionAdapterOnClickEvent event) {
        LogUtil.logDebug("ProductDetailFragment", "ProductVolumeOptionAdapterOnClickEvent");

        productId = event.getProductId();

        requestProductDetail();


    }

    /**
     * Applies a chosen multi-buy option: it sets the quantity to the option's quantity and
     * restyles the price for that option.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ProductMultiBuyOptionAdapterOnClickEvent event) {
        LogUtil.logDebug("ProductDetailFragment", "ProductMultiBuyOptionAdapterOnClickEvent");


        if(event != null && product.getIwaMultiBuyPromotionDataList().size() > 0 &&
                product.getIwaMultiBuyPromotionDataList() != null &&
                event.getSelectPosition() <= product.getIwaMultiBuyPromotionDataList().size())
        {
            // The option's quantity replaces both selectedQuantity and the quantity text, so the
            // next add-to-bag uses it.
            selectedQuantity = product.getIwaMultiBuyPromotionDataList().get(event.getSelectPosition()).getQuantity();
            LogUtil.logDebug("ProductDetailFragment", "selectQuantity = " + selectedQuantity);
            et_product_number.setText(String.valueOf(selectedQuantity));
            // A non-zero reward or a base price above the average discounted price counts as a
            // discount and shows the discounted price with a percentage label.
            if (product.getIwaMultiBuyPromotionDataList().get(event.getSelectPosition()).getTotalRewardAmount().getValue() != 0.0
                || product.getIwaMultiBuyPromotionDataList().get(event.getSelectPosition()).getBasePrice().getValue() >
                    product.getIwaMultiBuyPromotionDataList().get(event.getSelectPosition()).getAvgDiscountedPrice().getValue()) {
                Product.setBasePriceMarkDownPriceStyle(tv_original_price, tv_price,
                        product.getIwaMultiBuyPromotionDataList().get(event.getSelectPosition()).getAvgDiscountedPrice().getFormattedValue(),
                        product.getIwaMultiBuyPromotionDataList().get(event.getSelectPosition()).getBasePrice().getFormattedValue());

                String multiBuyDiscountPercentage = null;
                try {
                     // The "{R1}" placeholder takes the option's discount percentage, e.g. 15
                     // gives a label containing "15"; a failure is logged and leaves the label
                     // null.
                     multiBuyDiscountPercentage = getActivity().getString(R.string.productDetail_label_multibuy_discountPercentage).
                            replace("{R1}",
                                    String.valueOf(product.getIwaMultiBuyPromotionDataList().get(event.getSelectPosition()).getDiscountPercentage()));
                }
                catch (Exception e) {
                    LogUtil.logError("Error", "Error messave " + e.getMessage());
                }
                tvDiscountPensentage.setVisibility(View.VISIBLE);
                tvDiscountPensentage.setText(multiBuyDiscountPercentage);

                imgPriceArrow.setVisibility(View.VISIBLE);
                // During a flash sale the arrow is hidden and the label turns white to stay
                // readable on the sale panel.
                if(flashSaleActive){
                    imgPriceArrow.setVisibility(View.GONE);
                    tvDiscountPensentage.setTextColor(getResources().getColor(R.color.white));

                }
            } else {
                // Without a discount the normal product price styling is restored and the
                // percentage label and arrow are hidden.
                if (TextUtils.isEmpty(product.getPDPOriginalPrice())) {
                    tv_original_price.setVisibility(View.GONE);
                    tv_price.setTextColor(ContextCompat.getColor(getActivity(), R.color.watson_main_purple));
                }else{
                    tv_original_price.setVisibility(View.VISIBLE);
                    tv_price.setTextColor(ContextCompat.getColor(getActivity(), R.color.watson_main_purple));
                    tv_original_price.setText(product.getPDPOriginalPrice());
                }

                Product.setBasePriceMarkDownPriceStyle(tv_original_price, tv_price, product.getPrice(false), product.getPrice(true));
                tvDiscountPensentage.setVisibility(View.GONE);
                imgPriceArrow.setVisibility(View.GONE);
                if(flashSaleActive){
                    imgPriceArrow.setVisibility(View.GONE);
                    tvDiscountPensentage.setTextColor(getResources().getColor(R.color.white));

                }
                tv_original_price.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Handles the merged detail reply: it fills redemption offers, recommendations and payment
     * text from one response, then stores and binds the product.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMergedProductDetaiulEvent(MergedProductDetailEvent event) {
        hideLoading();
        LogUtil.logDebug("ProductDetailFragment", "onProductDetailEvent :" + event.getSuccess());
        // Sets the detail marker so productListResultEvent can reveal the root layout once a list
        // result arrives.
        productDetailEvent= new ProductDetailEvent(product);
        if (event.getSuccess()) {

            // A product error in the response shows the not-found panel and hides the page and
            // checkout panel.
            if (event.getDetailResponse().getDlProductError() != null) {

                ll_fragment_root.setVisibility(View.GONE);
                ll_checkout_panel.setVisibility(View.GONE);

                ll_item_not_found.setVisibility(View.VISIBLE);
                return;
            }

            if (event.getDetailResponse().getProductRedemptionData() != null) {
                redemptionOfferProducts = event.getDetailResponse().getProductRedemptionData();
                setupRedemptionOffers();

            }
            // Category page data fills the recommendation strip directly from this response.
            if (event.getDetailResponse().getProductCategoryPageData() != null) {
                youMayAlsoLikeProducts = event.getDetailResponse().getProductCategoryPageData().getResults();
                showYouMayAlsoLike();
            }
            // Caches the first payment-refund entry's content for the description pages.
            if (event.getDetailResponse().getPaymentRefundData() != null) {

                paymentRefundContent = event.getDetailResponse().getPaymentRefundData().getProductDetailPaymentRefunds().get(0).getContent();
            }


            LogUtil.logDebug("ProductDetailFragment", "MergedProductDetailEvent :" + event.getSuccess());
            // The product is stored before set-up and binding because those steps read it.
            product = event.getDetailResponse().getDlProductData();
            setupProductAdapters();
            setOnClick();
            bindProductData();
            ll_fragment_root.setVisibility(View.VISIBLE);
            trackProductView();
            requestRecommendations();


        } else {
            // A failed request hides the page and shows the error details with a dismiss button.
            ll_fragment_root.setVisibility(View.GONE);
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));

        }


    }

    /**
     * Opens the try-on page with the product code first, followed by the other variant codes.
     */
    @OnClick(R.id.selverelButtonLayout)
    public void onSelverelButtonClick() {
        Product currentProduct = product;
        if (currentProduct == null) {
            LogUtil.logError("ProductDetailFragment", "productData is null");
        } else {
            // For code "A" with variant options "A", "B" and "C", the codes become "A", "B", "C";
            // empty codes and the product's own code are skipped.
            ArrayList<String> productCodes = new ArrayList<>();
            String code = currentProduct.getCode();
            productCodes.add(code);
            ArrayList<Product.BaseOptions> baseOptions = currentProduct.getBaseOptions();
            if (baseOptions != null) {
                for (Product.BaseOptions baseOption : baseOptions) {
                    if ("IgcVariantProduct".equals(baseOption.getVariantType())) {
                        ArrayList<Product.Options> options = baseOption.getOptions();
                        if (options != null) {
                            for (Product.Options option : options) {
                                String optionCode = option.getCode();
                                // Collect the other variant codes for the try-on
                                if (!TextUtils.isEmpty(optionCode) && !optionCode.equals(code)) {
                                    productCodes.add(optionCode);
                                }
                            }
                        }
                    }
                }
            }
            AnalyticsTracker.logActivityEvent(requireActivity(), "AR_product_try_on", null);
            String[] codes = productCodes.toArray(new String[0]);
            MySelverelArFragment fragment = new MySelverelArFragment();
            fragment.containerId = fragmentId;
            Bundle bundle = new Bundle();
            bundle.putStringArray("product_codes", codes);
            fragment.setArguments(bundle);
            // The try-on page replaces this one in the same container and is added to the back
            // stack so back returns here.
            FragmentTransaction transaction = getBaseActivity().getFragmentManager(fragmentId).beginTransaction();
            transaction.replace(fragmentId, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }


    /**
     * Handles a plain product detail reply, used when the countdown ends; adults-only products
     * wait behind a prompt before their content is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductDetailEvent(ProductDetailEvent event) {


        LogUtil.logDebug("ProductDetailFragment", "onProductDetailEvent :" + event.getSuccess());
        productDetailEvent= event;
        if (event.getSuccess()) {
            product = event.getProduct();

            // "Not 18" goes back, while confirming shows the content and hides the blocker; the
            // return leaves the root-visibility check for later.
            if(product.isAdultsOnly()){
                showPopupGeneralLeftRightDialog(getString(R.string.product_category_18_alert_title),
                        getString(R.string.product_category_18_alert_msg),
                        getString(R.string.product_category_18_alert_btn_not_18),  new View.OnClickListener(){
                            @Override public void onClick (View v){
                                 onBackPressed();
                            }
                        }, getString(R.string.product_category_18_alert_btn_enough_18),  new View.OnClickListener(){
                                        @Override public void onClick (View v){
                                            showProductContent();
                                        }
                        });
                return;
            }

            showProductContent();



        } else {
            hideLoading();
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss),new View.OnClickListener(){
                @Override public void onClick (View v){
                    onBackPressed();
                }
            });

        }

        // Reveals the root layout once the detail and a list result have both arrived.
        if(productDetailEvent != null && youMayAlsoLikeEvent != null){
            LogUtil.logDebug("ProductDetailFragment", "visible root");
            hideLoading();
            ll_fragment_root.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates the shared badge count from a successful cart response.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void cartEvent(CartResponseEvent event) {
        hideLoading();

        if (event.getSuccess()) {
            AppState.cartBadgeCount = event.getCartResponse().getTotalUnitCount();
            LogUtil.logDebug("ProductDetailFragment", "CART_PRODUCT_COUNT:" + AppState.cartBadgeCount);
            setBasketCount(AppState.cartBadgeCount, tvBasketCount);
        }
    }

    /**
     * Stores only successful payment-refund replies, so a failed one keeps the earlier data.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getProductDetailPaymentRefundEvent(ProductDetailPaymentRefundEvent event) {
        if (event.getSuccess()) {
            paymentRefundEvent = event;

        }
    }

    /**
     * Clears the overlay and, on success, turns on the notify icon when the product recorded in
     * AppState.selectedProduct has this page's product code.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onNotifyMeAddEvent(NotifyMeAddEvent event) {
        rl_add_disable.setVisibility(View.GONE);
        hideLoading();
        if (event.getSuccess()) {
            if (this.product != null && AppState.selectedProduct != null && this.product.getCode().equals(AppState.selectedProduct.getCode())) {
                img_add_to_bag.setImageResource(R.mipmap.icon_notify_me_on);
            }

        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    @OnClick(R.id.img_product_share)
    public void shareProduct() {
        shareProductLink();
    }

    @OnClick(R.id.img_product_share_2)
    public void shareProduct_2() {
        shareProductLink();
    }

    /**
     * Logs a share event and passes a share message with the product name and a link built from
     * the converted product code to CommonUtils.shareContent.
     */
    public void shareProductLink() {
        if (this.product == null) {
            return;
        }

        Bundle params = new Bundle();
        params.putString("travel_class", "Product");
        params.putString("coupon", this.product.getName());
        params.putString("group_id", "Share");
        params.putString("item_category", AnalyticsTracker.getCategoryPath(this.product));
        params.putString("item_id", "product");
        params.putString("item_name", this.product.getName());
        AnalyticsTracker.trackActivityEvent(getActivity(), "share_product", params);

        String productName = this.product.getName();
        String productURL="https://mshare.shop.example/shop_api/appShare?type=PDP&rid="+CommonUtils.toShareProductId(this.product.getCode());

        String title = "URL: http://www.shop.example \n" +
                " Product Name: " + productName;
        String text = "I would like to share this Beauty Store Malaysia product with you: \n" +
                productURL;

        CommonUtils.shareContent(getContext(), title, "product", text, "http://www.shop.example");
    }

    /**
     * Goes back through the base class handler.
     */
    @OnClick(R.id.ivBtnBack)
    public void onBackBtnClick() {
        super.onBackPressed();
    }

    /**
     * Opens live chat in this page's container.
     */
    @OnClick(R.id.btn_live_chat_circle)
    public void onLiveChatClick() {
        placeFragmentWithBackStack(new LiveChatMainFragment(), fragmentId);
    }

    /**
     * Handles the force-update reply that the queue observer requested; on success it decides
     * between a hard update, a soft update and loading the product, while a failed reply does
     * nothing further.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onForceUpdateEvent(ForceUpdateResponseEvent forceUpdateEvent) {

       LogUtil.logDebug("ForceUpdateResponse", "currentVersion:" + forceUpdateEvent.getSuccess());
        if (forceUpdateEvent.getSuccess()) {

            // Without update data the download link is cleared and the product is loaded straight
            // away.
            if (forceUpdateEvent.getForceUpdateResponse() == null || forceUpdateEvent.getForceUpdateResponse().getData() == null) {
                AppState.pendingOrderId = "";
                refreshProductView();
                return;
            }
            String updateVersion = forceUpdateEvent.getForceUpdateResponse().getData().getSoftVersion();
            String forceUpdateVersion = forceUpdateEvent.getForceUpdateResponse().getData().getHardVersion();

            // The download link is stored in AppState.pendingOrderId, or cleared when absent.
            if (forceUpdateEvent.getForceUpdateResponse() != null &&
                    forceUpdateEvent.getForceUpdateResponse().getData() != null && !TextUtils.isEmpty(forceUpdateEvent.getForceUpdateResponse().getData().getDownloadUrl())) {
                AppState.pendingOrderId = forceUpdateEvent.getForceUpdateResponse().getData().getDownloadUrl();
            } else {
                AppState.pendingOrderId = "";
            }

            // The current version is a fixed string compared against the hard and soft versions
            // from the reply.
            String currentVersion = "1.8.0";
            LogUtil.logDebug("ForceUpdateResponse", "currentVersion:" + currentVersion + ",updateVersion" + updateVersion);

            // When compareVersion returns -1 against the hard version, only the hard update dialog
            // is shown and the product is not loaded here.
            if (getBaseActivity().compareVersion(currentVersion, forceUpdateVersion) == -1) {
                getBaseActivity().showHardUpdateDialog(forceUpdateEvent.getForceUpdateResponse());
            } else if (getBaseActivity().compareVersion(currentVersion, updateVersion) == -1) {
                getBaseActivity().showSoftUpdateDialog(forceUpdateEvent.getForceUpdateResponse(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        refreshProductView();
                    }
                });
            } else {
                refreshProductView();

            }


        }
    }

    /**
     * Opens the description page for a pending own-brand click once the static content arrives as
     * HTML on the product detail channel.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onOwnBrandProductEvent(StaticContentEvent staticContentEvent) {

        // All four conditions must hold: success, the product detail content type tag, at least
        // one item, and HTML content in the first item.
        if (staticContentEvent.getSuccess() &&
                staticContentEvent.getType().equalsIgnoreCase("static_content_product_detail") &&
                staticContentEvent.getStaticContentResponse().getData().size() > 0 &&
                staticContentEvent.getStaticContentResponse().getData().get(0).getContentType().equalsIgnoreCase("Html")) {
            ProductDescriptionFragment pendingDescriptionFragment = new ProductDescriptionFragment();
            pendingDescriptionFragment.containerId = fragmentId;
            pendingDescriptionFragment.product = product;
            // The HTML is also cached in descriptionHtml for later description pages.
            descriptionHtml = staticContentEvent.getStaticContentResponse().getData().get(0).getContent();
            // Payment text comes from the stored refund event when it has entries, otherwise it is
            // reset to empty.
            paymentRefundContent = paymentRefundEvent.getProductDetailPaymentRefundResponse() != null
                    && paymentRefundEvent.getProductDetailPaymentRefundResponse().getProductDetailPaymentRefunds().size() > 0 ? paymentRefundEvent.getProductDetailPaymentRefundResponse().getProductDetailPaymentRefunds().get(0).getContent() : "";

            pendingDescriptionFragment.brandStaticContent = descriptionHtml;
            openDescriptionFragment(pendingTabTitle, pendingDescriptionFragment);

        }

    }

    /**
     * Opens the shipping-weight page after the content reply, hiding the loading indicator for
     * both outcomes.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onProductDetailShippingWeightEvent(ProductDetailShippingWeightEvent event){

        hideLoading();

        if(event.getSuccess()){
            ProductDescriptionFragment pendingDescriptionFragment = new ProductDescriptionFragment();
            pendingDescriptionFragment.containerId = fragmentId;
            pendingDescriptionFragment.product = product;
            // Only a reply with data replaces the cached content; otherwise the previous text is
            // shown.
            if (event.getProductDetailShippingWeightResponse().getData() != null && event.getProductDetailShippingWeightResponse().getData().size() > 0)
                shippingWeightContent = event.getProductDetailShippingWeightResponse().getData().get(0).getContent();
            pendingDescriptionFragment.brandStaticContent = descriptionHtml;

            pendingDescriptionFragment.shippingWeightContent = shippingWeightContent;
            openDescriptionFragment(getString(R.string.product_detail_description_shipping_weight_tag), pendingDescriptionFragment);
        }




    }

    /**
     * Opens the image slider at the tapped image position in this page's container.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onProductImageClickEvent(ProductImageOnClickEvent event) {

     LogUtil.logDebug("ProductDetailFragment", "onProductImageClickEvent");
        ProductImageSliderFragment productImageSliderFragment = new ProductImageSliderFragment();
        productImageSliderFragment.imageUrls = event.getImageUrlList();
        productImageSliderFragment.selectedPosition = event.getPosition();
        placeFragmentWithBackStack(productImageSliderFragment,  fragmentId);

    }


    /**
     * Runs a per-second countdown to promoEndDate that restyles the price area for the sale and
     * reloads the product when it reaches zero.
     */
    private void startCountdown(long promoStartDate, long promoEndDate) {
        // Any earlier countdown is removed first so two tasks never update the views at once.
        if (countdownRunnable != null) {
            handler.removeCallbacks(countdownRunnable);
        }
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Rescheduling happens before any check, so the task keeps ticking even when a
                    // tick returns early or throws.
                    handler.postDelayed(this, 1000);

                    Date endDate = new Date(promoEndDate);

                    Date startDate;
                    // A start time of 0 means none was given, so a fixed start date is used.
                    if (promoStartDate != 0) {
                        startDate = new Date(promoStartDate);
                    } else {
                        // Fixed fallback start date when no promo start is given
                        startDate = new Date(156691600000L);
                    }

                    Date now = new Date();

                    // Make sure current time is after start date AND before end date
                    if (now.before(startDate) || now.after(endDate)) {
                        return; // Outside valid range
                    }

                    // Set as soon as a tick falls inside the window, so the multi-buy styling uses
                    // the sale colours.
                    flashSaleActive=true;

                    // Calculate countdown values
                    long diffMs = endDate.getTime() - now.getTime();
                    // A remaining 3,725,000 ms gives hours 1, minutes 2 and seconds 5, shown as
                    // "01", "02", "05"; hours are not wrapped at 24, so 50 hours show "50".
                    long hours = diffMs / (60 * 60 * 1000);
                    long minutes = (diffMs / (60 * 1000)) % 60;
                    long seconds = (diffMs / 1000) % 60;


                    // Update timer text
                    tv_countdown_timer_hh.setText(String.format("%02d", hours));
                    tv_countdown_timer_mm.setText(String.format("%02d", minutes));
                    tv_countdown_timer_ss.setText(String.format("%02d", seconds));

                    tv_stock_level.setBackgroundColor(getResources().getColor(R.color.watson_main_purple));
                    tv_stock_level.setTextColor(getResources().getColor(R.color.white));
                    ll_price_panel.setBackgroundColor(getResources().getColor(R.color.watson_main_purple));
                    tv_price.setTextColor(getResources().getColor(R.color.white));
                    tv_original_price.setTextColor(getResources().getColor(R.color.white));
                    ll_flash_sales_counter.setVisibility(View.VISIBLE);
                    rl_flash_sales.setVisibility(View.VISIBLE);

                    // All three fields reach zero only when less than one second remains.
                    if(seconds == 0 &&
                            minutes == 0 &&
                            hours == 0
                    ){
                        // Timer finished: reload the product and restore the normal price styling

                        WebServiceModel.getInstance(getActivity()).getDeliveryOptions();
                        // Reloads the product through the plain detail request, handled by
                        // onProductDetailEvent, before restoring the header, listeners and normal
                        // colours.
                        WebServiceModel.getInstance(getActivity()).getProductDetail(productId);
                        updateHeader();
                        setOnClick();

                        ll_flash_sales_counter.setVisibility(View.GONE);

                        rl_flash_sales.setVisibility(View.GONE);
                        tv_price.setTextColor(getResources().getColor(R.color.watson_main_purple));
                        tv_original_price.setTextColor(getResources().getColor(R.color.black));
                        ll_price_panel.setBackgroundColor(getResources().getColor(R.color.white));
                        tv_stock_level.setBackgroundColor(getResources().getColor(R.color.white));
                        tv_stock_level.setTextColor(getResources().getColor(R.color.watson_main_red));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Start the countdown
        handler.postDelayed(countdownRunnable, 0);
    }

}
