/*
 * Runs the one-page shopping bag screen. It loads the cart and its side data (redemption offers,
 * the save-for-later list, site parameters, vouchers, samples, browsing history and
 * recommendations) through several view models, then repaints the cart sections once every
 * outstanding result is in. Loading starts in onCreateView once QueueItState reports an action
 * that onHandleQueueIt does not consume. Requests add to pendingApiCount and the result observers
 * subtract from it; when nothing is pending they repaint with updateLayout, and finishApiCall
 * hides the loading overlay. updateLayout builds one swipeable row per entry with addEntryView,
 * and the row buttons send quantity, save-for-later and remove requests through the same counter.
 * Checkout runs from the checkout handler through a login or version check, then a stock dialog or
 * a delivery-mode request, and ends in navigateToCheckout when the cart observer sees a successful
 * set_delivery_mode_in_bag result.
 */
package com.lorrevo.android.fragment.cartOnePage.myBag;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.QueueItState;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.adapter.MyBagNoSupportRegionItemRecyclerViewAdapter;
import com.lorrevo.android.adapter.ProductVerticalItemRecyclerViewAdapter;
import com.lorrevo.android.adapter.ProductVerticalItemWithEntryRecyclerViewAdapter;
import com.lorrevo.android.base.BaseEventHandler;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.GeneralDialogFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagRedemptionItemFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagSaveForLaterFragment;
import com.lorrevo.android.fragment.cartOnePage.checkout.CheckoutOnePageMainFragment;
import com.lorrevo.android.fragment.dialog.SimpleInputDialogFragment;
import com.lorrevo.android.fragment.dialog.SimpleNumberPickerDialogFragment;
import com.lorrevo.android.fragment.liveChat.LiveChatMainFragment;
import com.lorrevo.android.fragment.myAccount.BrowsingHistoryFragment;
import com.lorrevo.android.fragment.product.ProductListFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.model.CartRedemptionModel;
import com.lorrevo.android.model.CartSampleProductModel;
import com.lorrevo.android.model.DialogItem;
import com.lorrevo.android.model.SaveForLaterModel;
import com.lorrevo.android.databinding.MyBagOnePageMainBinding;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.response.PaymentListResponse;
import com.lorrevo.android.rest.updateEvent.EntryProductAddToBagEvent;
import com.lorrevo.android.rest.updateEvent.HandlePageChangeEvent;
import com.lorrevo.android.rest.updateEvent.ProductListOnItemClickEvent;
import com.lorrevo.android.rest.lorrevo.event.ForceUpdateResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.SiteLevelParameterListEvent;
import com.lorrevo.android.rest.lorrevo.response.CartRedemptionProductsResponse;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.rest.lorrevo.response.ProductListResultResponse;
import com.lorrevo.android.setting.AppSettings;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.viewmodel.CartSummaryViewModel;
import com.lorrevo.android.viewmodel.CartViewModel;
import com.lorrevo.android.viewmodel.CheckoutViewModel;
import com.lorrevo.android.viewmodel.EventViewModel;
import com.lorrevo.android.viewmodel.ProductActionViewModel;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AnimationHelper;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.BrowsingHistoryHelper;
import com.lorrevo.android.utils.CheckoutState;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.FacebookLogUtils;
import com.lorrevo.android.utils.InsiderAnalyticsHelper;
import com.lorrevo.android.utils.LineItemDecoration;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.OptimiseTracking;
import com.lorrevo.android.utils.UrlUtils;
import com.lorrevo.android.utils.WishListHelper;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The lint suppressions cover the rows that addEntryView inflates with a null parent, and the
 * texts that are built by string concatenation before setText.
 */
@SuppressLint({"InflateParams", "SetTextI18n", "HardwareIds"})
public class MyBagOnePageMainFragment extends BaseFragment {
    private static final String LOG_TAG = MyBagOnePageMainFragment.class.getSimpleName();
    //Binding
    MyBagOnePageMainBinding binding;

    //Layout
    TextView deliveryMethodText;
    // These views, the product-history views and the two delivery sections below do not come from
    // the binding. bindViews looks them up inside binding.contentLayout each time the section
    // views are rebuilt, so they stay null until the first getPendingSectionViews delivery, and
    // they point at new views after each rebuild.
    TextView deliveryFeeText;
    TextView estimatedDeliveryDateText;
    ImageView deliveryIcon;
    ImageView bannerImage;
    AppCompatCheckBox bankDayCheckBox;
    LinearLayout bankDayPromotionLayout;
    ConstraintLayout deliveryMethodLayout;
    ConstraintLayout saveForLaterLayout;
    ConstraintLayout redemptionOffersLayout;
    TextView spendMoreText;
    TextView sddSpendMoreText;

    //Product History
    LinearLayout productHistoryLayout;
    RecyclerView productHistoryRecycler;
    TextView productHistoryViewAllText;

    //ViewModel
    ProductActionViewModel bagViewModel;
    // The field names differ from the types: productViewModel is a CartViewModel and cartViewModel
    // is a CheckoutViewModel. bagViewModel and cartViewModel are taken from the activity, so they
    // outlive this fragment and keep their last values. productViewModel, eventViewModel and
    // layoutViewModel are scoped to this fragment.
    CartViewModel productViewModel;
    CheckoutViewModel cartViewModel;
    CartSummaryViewModel layoutViewModel;

    //Supplier Delivery
    LinearLayout supplierDeliveryProductList;
    LinearLayout supplierDeliveryLayout;

    //Lorrevo Delivery
    LinearLayout lorrevoDeliveryProductList;
    LinearLayout lorrevoDeliveryLayout;

    private ConstraintLayout freeSampleLayout;
    // Holds the last successful sample-product result. updateLayout shows the free-sample section
    // only when this holds at least one sample, and openSampleItems hands it to the sample page.
    CartSampleProductModel sampleProductModel;

    //FragmentData
    public int containerId;
    // Holds the cart last stored by the cart observer. updateLayout re-reads it from
    // cartViewModel.getCartResponse() before drawing. Several observers test it for null to decide
    // whether a repaint is possible yet.
    CartResponse cartResponse;
    // saveForLaterModel and cartRedemptionModel hold side results between repaints, and
    // updateLayout redraws their sections from them. Only a successful response replaces either
    // one, so a failed reload leaves the previous value on screen.
    SaveForLaterModel saveForLaterModel;
    CartRedemptionModel cartRedemptionModel;
    PaymentListResponse paymentListResponse;
    // Holds the results of the INSIDER_RECOMMENDPRODUCT_PRODUCT_TYPE request, which
    // openProductList passes to the product list page. It stays null until such a result succeeds
    // with at least one product.
    ArrayList<Product> products;
    // Both values come from AnalyticsTracker constants. onResume joins siteBaseUrl with /my-cart
    // to form the screen-view URL, and openProductList forwards both values to the list page.
    public String screenName = AnalyticsTracker.checkoutContentType;
    public String siteBaseUrl = AnalyticsTracker.checkoutPageName;
    // Counts the requests still awaited. Callers add before sending and result observers subtract;
    // the observers repaint when the count is zero or below, and finishApiCall then hides loading
    // and resets it to zero. Example: loadAllData for a signed-in user whose bag has the coupon
    // and sample sections adds 6. The cart result lowers that to 5 and adds 1 for the payment
    // list, so nothing is drawn until the remaining six results are in.
    private int pendingApiCount = 0;
    // Holds the delivery code that startCheckout requests; while it is empty, HomeDelivery is
    // requested instead. updateLayout takes it from the cart's payment mode code, and
    // updateDeliveryInfo takes it from the resolved payment item. It is passed to the
    // delivery-method page and to the checkout page.
    private String selectedDeliveryCode = "";
    // This class only clears this field and never gives it a value. When it equals
    // AppState.nextStepParam, the next updateLayout clears it and calls onCheckoutClicked once.
    public String pendingAction = "";
    // Holds the product code of the last notify-me request. The notify-me observer finds the icon
    // tagged with this code in supplierProductList and switches it on.
    private String notifyMeProductCode = "";
    // Flips on the first successful cart result of this fragment instance. The cart-loaded
    // analytics therefore run once, even though the cart is fetched again after every change.
    private AtomicBoolean initialCartHandled = new AtomicBoolean(false);

    //Other
    EventViewModel eventViewModel;
    // Holds the rows addEntryView created in the current repaint. updateLayout clears it along
    // with the row containers, and the swipe listener walks it to close every row except the one
    // being released.
    private ArrayList<View> itemViews = new ArrayList<>();
    // onCheckoutClicked sets this before the force-update request. onForceUpdateEvent reads and
    // clears it only on the no-update path; the hard-update and soft-update paths leave it as it
    // is.
    private boolean pendingCheckout = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Builds the binding and the observers once per fragment instance. While the fragment sits on
    // the back stack the binding survives, so on return the same root is handed back and
    // observeViewModels, which observes with the fragment as owner, does not register a second set
    // of observers. observeViewModels runs before the binding exists; this works because LiveData
    // delivers only to started owners, and the binding is set by then.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (binding == null) {
            observeViewModels();
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_bag_one_page_main, container, false);
            binding.setHandlers(new MyBagOnePageHandler());
            setupLayoutHelper();
        }

        //Start loading data after queue it check
        QueueItState.requestAppConfig();
        // A new observer is added on each view creation, tied to the view lifecycle, so it goes
        // away with its view. A value that arrives while the view is not resumed is skipped. Data
        // loads only when onHandleQueueIt returns false for the action, and clearState is called
        // right after loadAllData.
        QueueItState.getInstance().observe(getViewLifecycleOwner(), queueItAction -> {
            if (queueItAction != null) {
                boolean isResumed = getViewLifecycleOwner()
                        .getLifecycle()
                        .getCurrentState()
                        .isAtLeast(Lifecycle.State.RESUMED);

                if (!isResumed) return;

                if (!onHandleQueueIt(queueItAction)) {
                    loadAllData();
                    QueueItState.clearState();
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Bus entry point for moving a saved-for-later item into the bag. The result comes back
    // through the getMoveToBagResult observer, which reloads the bag lists on success.
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EntryProductAddToBagEvent event) {
        showLoading();
        productViewModel.moveSaveForLaterToBag2(event.getProductId());
    }

    // Continues the checkout that onCheckoutClicked started. A failed event does nothing. Before
    // the versions are compared, the download URL, or an empty string when there is none, is
    // stored in AppState.pendingOrderId.
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onForceUpdateEvent(ForceUpdateResponseEvent event) {
        LogUtil.logDebug("ForceUpdateResponse", "currentVersion:" + event.getSuccess());
        if (event.getSuccess()) {
            boolean hasData = event.getForceUpdateResponse() != null && event.getForceUpdateResponse().getData() != null;
            String softVersion = hasData ? event.getForceUpdateResponse().getData().getSoftVersion() : null;
            String hardVersion = hasData ? event.getForceUpdateResponse().getData().getHardVersion() : null;

            if (event.getForceUpdateResponse() != null &&
                    event.getForceUpdateResponse().getData() != null &&
                    !TextUtils.isEmpty(event.getForceUpdateResponse().getData().getDownloadUrl())) {
                AppState.pendingOrderId = event.getForceUpdateResponse().getData().getDownloadUrl();
            } else {
                AppState.pendingOrderId = "";
            }

            LogUtil.logDebug("ForceUpdateResponse", "currentVersion:1.8.0,updateVersion" + softVersion);
            // A compareVersion result of -1 is read as the built-in 1.8.0 being below the given
            // version. Below the hard version, a blocking dialog is shown and checkout is never
            // reached. Otherwise, below the soft version, a dialog is shown whose confirm action
            // calls startCheckout. Otherwise checkout starts only when pendingCheckout was set.
            if (getBaseActivity().compareVersion("1.8.0", hardVersion) == -1) {
                //Hard update, update app first and cannot go to cart
                getBaseActivity().showHardUpdateDialog(event.getForceUpdateResponse());
            } else {
                if (getBaseActivity().compareVersion("1.8.0", softVersion) == -1) {
                    //Soft update, ask user to update
                    getBaseActivity().showSoftUpdateDialog(event.getForceUpdateResponse(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startCheckout();
                        }
                    });
                } else {
                    //No update required
                    if (pendingCheckout) {
                        pendingCheckout = false;
                        startCheckout();
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // Each time the page resumes, it logs a screen view with siteBaseUrl plus /my-cart, tracks the
    // basket and hides the footer.
    @Override
    public void onResume() {
        super.onResume();
        //Track Page
        String pageUrl = siteBaseUrl + "/my-cart";
        AnalyticsTracker.trackScreenView(getActivity(), screenName, pageUrl);
        OptimiseTracking.trackBasket();
        hideFooter();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSiteLevelParameterListEvent(SiteLevelParameterListEvent event) {
        LogUtil.logDebug(LOG_TAG, "SiteLevelParameterListEvent:" + event.getSuccess());
        // Counted down whether or not the call succeeded, so a failed parameter load does not keep
        // the overlay up. The response is stored only on success, which leaves the previously
        // stored value in place on failure. As the last outstanding result it repaints, like the others.
        pendingApiCount--;
        if (event.getSuccess()) {
            //Save key to app preferences
            Hawk.put(AppState.siteLevelParamsKey, event.getSiteLevelParametersListResponse());
        }
        if (cartResponse != null && pendingApiCount <= 0) {
            updateLayout();
        }

        finishApiCall("SiteLevelParameterListEvent");
    }

    // Runs once the version check passes. It logs the start of checkout. It then either stops at a
    // stock dialog, when buildCartDialogItems reports problem entries, or requests the delivery
    // mode. The checkout page itself is opened by the cart observer on a successful
    // set_delivery_mode_in_bag result, not here.
    public void startCheckout() {
        // The checkout-start event is logged only for a non-empty cart. Its value is the
        // cash-or-credit paid price, and fb_num_items carries the cart's total item count.
        if (cartResponse.getEntries().size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("fb_content_type", "product");
            bundle.putString("fb_content", FacebookLogUtils.cartToFacebookContentJson(cartResponse));
            bundle.putString("fb_currency", "VND");
            bundle.putString("fb_num_items", String.valueOf(cartResponse.getTotalItems()));

            double totalPrice = cartResponse.getCashOrCreditPaidPrice().getValue();
            FacebookLogUtils.logEventWithValue(getContext(), "fb_mobile_initiated_checkout", bundle, totalPrice);
        }
        InsiderAnalyticsHelper.getInstance().trackEvent("begin_check_out", new HashMap<>());

        // An empty list means no entry needs attention, so the flow goes straight to the
        // delivery-mode request below.
        ArrayList<DialogItem> dialogItems = productViewModel.buildCartDialogItems(cartResponse);
        if (!dialogItems.isEmpty()) {
            boolean hasOutOfStockItems = false;
            boolean hasInsufficientStockItems = false;
            StringBuilder title = new StringBuilder();
            StringBuilder messageSub = new StringBuilder();

            String buttonText = "";
            // Only items of type 0 set the flags and the button text, and the last such item
            // decides the text. When both groups are present, the text is forced to the confirm
            // label below. Example: items with belong-to types 2 and then 1 set both flags and end
            // with the confirm label.
            for (DialogItem item : dialogItems) {
                if (item.getType() == 0) {
                    if (item.getTypeBelongTo() == 2) {
                        buttonText = getString(R.string.general_saveForLater).toUpperCase();
                        hasOutOfStockItems = true;
                    } else {
                        buttonText = getString(R.string.button_confirm_upper).toUpperCase();
                        hasInsufficientStockItems = true;
                    }
                }
            }

            if (hasOutOfStockItems) {
                title.append(getString(R.string.myBagOnePage_alertTitle_OutOfStock));
                title.append("\n");
                messageSub.append(getString(R.string.myBagOnePage_alertMessage_outOfStock));
                messageSub.append("\n");
            }

            if (hasInsufficientStockItems) {
                title.append(getString(R.string.myBagOnePage_alertTitle_InsufficientStock));
                title.append("\n");
                messageSub.append(getString(R.string.myBagOnePage_alertMessage_InsufficientStock));
                messageSub.append("\n");
            }

            if (hasOutOfStockItems && hasInsufficientStockItems) {
                buttonText = getString(R.string.button_confirm_upper).toUpperCase();
            }

            MyBagNoSupportRegionItemRecyclerViewAdapter adapter = new MyBagNoSupportRegionItemRecyclerViewAdapter(MyBagOnePageMainFragment.this, dialogItems);
            GeneralDialogFragment dialog = new GeneralDialogFragment();
            dialog.setImageResource(R.mipmap.icon_outofstock);
            dialog.setTopText(buttonText);
            dialog.setTitle(title.toString());
            dialog.setMessageText(messageSub.toString());
            dialog.setBottomText(getString(R.string.button_cancel_upper));
            // Confirming sends one request per dialog item, each counted in pendingApiCount;
            // checkout does not continue from this dialog. An entry whose stock status code is
            // outOfStock, in any letter case, is saved for later with its full quantity. Any other
            // entry gets the quantity chosen in its dialog row. Items without an entry or product
            // are skipped.
            dialog.setTopClickListener(view -> {
                showLockLoading();
                dialog.dismiss();

                // update Stock
                for (DialogItem item : adapter.getDialogItems()) {
                    Entry entry = item.getEntry();

                    if (entry != null && entry.getProduct() != null) {

                        // save for later
                        if (entry.getProduct().getStock().getStockLevelStatus().getCode().equalsIgnoreCase("outOfStock")) {
                            pendingApiCount++;
                            productViewModel.saveForLater2("" + entry.getEntryNumber(), entry.getProduct().getCode(), String.valueOf(entry.getQuantity()));
                        } else {
                            LogUtil.logError("qunatity", String.valueOf(item.getSelectedItemQuantity()));
                            pendingApiCount++;
                            cartViewModel.adjustQuantityInCart(entry.getEntryNumber(), String.valueOf(item.getSelectedItemQuantity()));
                        }
                    }
                }
            });

            dialog.setBottomClickListener(view -> dialog.dismiss());

            dialog.setProductAdapter(adapter);
            dialog.show(getSupportFragmentManager(), "");
            return;

        } else {
            // With no delivery code chosen, HomeDelivery is requested without the locking overlay.
            // Otherwise the overlay locks first and the chosen code is requested.
            if (TextUtils.isEmpty(selectedDeliveryCode)) {
                cartViewModel.setDeliveryModes("HomeDelivery", true);
            } else {
                showLockLoading();
                if (!TextUtils.isEmpty(selectedDeliveryCode)) {
                    cartViewModel.setDeliveryModes(selectedDeliveryCode, true);
                } else {
                    hideLoading();
                    showPopupGeneralDialog("", getString(R.string.myBagOnePage_deliveryMethod_alertMessage_selectDeliveryMethod), getString(R.string.button_ok_upper));
                    cartViewModel.setDeliveryModes("HomeDelivery", true);
                }
            }
        }
    }

    // Click targets bound to the layout through binding.setHandlers and passed to
    // layoutViewModel.buildSectionViews for the section views. Each open method pushes a new page
    // into containerId with a back-stack entry, so going back returns to this bag.
    public class MyBagOnePageHandler extends BaseEventHandler {
        public void goBack() {
            MyBagOnePageMainFragment.super.onBackPressed();
        }

        /**
         * Does nothing for a missing or empty cart. A user who is not signed in is sent to the
         * member activity with request code 8001 and AppState.nextStepParam as data, the same
         * value that updateLayout compares pendingAction against. A signed-in user only triggers
         * the force-update request, and onForceUpdateEvent continues from pendingCheckout.
         */
        public void onCheckoutClicked() {
            if (cartResponse == null || cartResponse.getEntries().size() == 0) {
                return;
            }

            if (!AppPreferences.isLoggedIn()) {
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), MemberBaseActivity.class);
                    intent.putExtra("type_fragment", "type_my_bag");
                    intent.putExtra("type_data", AppState.nextStepParam);
                    getActivity().startActivityForResult(intent, 8001);
                }
            } else {
                pendingCheckout = true;
                WebServiceModel.getInstance(requireActivity()).requestGetForceUpdate();
            }
        }

        public void openEditBag() {
            MyBagOnePageEditFragment fragment = new MyBagOnePageEditFragment();
            fragment.containerId = containerId;
            placeFragmentWithBackStack(fragment, containerId);
        }

        public void openLiveChat() {
            LiveChatMainFragment fragment = new LiveChatMainFragment();
            placeFragmentWithBackStack(fragment, containerId);
        }

        public void openLogin() {
            Intent intent = new Intent(getActivity(), MemberBaseActivity.class);
            intent.putExtra("type_fragment", "type_my_bag");
            getActivity().startActivityForResult(intent, 8001);
        }

        public void openDeliveryMethod() {
            LogUtil.logDebug("devtag123", "selectedDeliveryCode: " + selectedDeliveryCode);
            // The delivery-method page gets the current cart and delivery code as plain fields,
            // not through arguments.
            MyBagOnePageSelectDeliveryMethodFragment fragment = new MyBagOnePageSelectDeliveryMethodFragment();
            fragment.cartResponse = cartResponse;
            fragment.selectedDeliveryCode = selectedDeliveryCode;
            placeFragmentWithBackStack(fragment, containerId);
        }

        public void openSampleItems() {
            MyBagOnePageSampleItemFragment fragment = new MyBagOnePageSampleItemFragment();
            fragment.sampleProductModel = sampleProductModel;
            // also kept in the arguments, for a sample page the system rebuilds
            Bundle bundle = new Bundle();
            bundle.putString("sampleProductModel", new Gson().toJson(sampleProductModel));
            fragment.setArguments(bundle);
            placeFragmentWithBackStack(fragment, containerId);
        }

        /**
         * Opens the list of stored recommendation products. products is still null if no
         * recommendation result has succeeded.
         */
        public void openProductList() {
            ProductListFragment fragment = new ProductListFragment();
            fragment.urlTemplate = siteBaseUrl;
            fragment.urlPattern = screenName;
            fragment.listType = 11;
            fragment.productList = products;
            fragment.categoryTitle = "Need Update Later";
            fragment.containerId = containerId;
            fragment.showToolbar = true;
            fragment.footerVisible = false;
            fragment.showTitle = true;
            fragment.showSearchButton = true;
            fragment.showFilterPanel = false;
            fragment.useHorizontalList = true;
            placeFragmentWithBackStack(fragment, containerId);
        }

        public void openBrowsingHistory() {
            BrowsingHistoryFragment fragment = new BrowsingHistoryFragment();
            fragment.containerId = containerId;
            placeFragmentWithBackStack(fragment, containerId);
        }

        public void openPromotions() {
            MyBagOnePagePromotionFragment fragment = new MyBagOnePagePromotionFragment();
            fragment.containerId = containerId;
            placeFragmentWithBackStack(fragment, containerId);
        }

        /**
         * Unlike the other pages, this one receives the container through its arguments, under the
         * key containerID.
         */
        public void openRedemptionItems() {
            MyBagRedemptionItemFragment fragment = new MyBagRedemptionItemFragment();

            Bundle bundle = new Bundle();
            bundle.putInt("containerID", containerId);
            fragment.setArguments(bundle);
            placeFragmentWithBackStack(fragment, containerId);
        }

        public void openSaveForLater() {
            MyBagSaveForLaterFragment fragment = new MyBagSaveForLaterFragment();
            fragment.listType = containerId;
            placeFragmentWithBackStack(fragment, containerId);
        }
    }

    // pendingApiCount is raised inside the callback, not when this method is called. Results that
    // finish before the callback runs may therefore already have repainted and hidden loading. An
    // empty recommendation list sends no request and leaves the shared history views untouched.
    private void loadInsiderRecommendations() {
        InsiderAnalyticsHelper.getInstance().getSmartRecommendation(InsiderAnalyticsHelper.myBagRecommendationId, res -> {
            if (res.size() > 0) {
                pendingApiCount++;
                String codes = CommonUtils.joinProductCodes(res);
                productViewModel.requestProductList(codes, "INSIDER_RECOMMENDPRODUCT_PRODUCT_TYPE");
            }
        });
    }

    // Requests at most five codes: indices 0 to 4 of getBrowsingHistory(), joined by single spaces
    // in the order that call returns them. Example: six stored codes A to F give the query "A B C
    // D E". The counter is raised once, before the request, and only when the history is not
    // empty.
    private void loadBrowsingHistory() {
        ArrayList<String> historyList = BrowsingHistoryHelper.getBrowsingHistory();
        if (historyList.size() > 0) {
            pendingApiCount++;
            Collections.reverse(historyList);
            String codes = "";
            for (int i = 0; i < BrowsingHistoryHelper.getBrowsingHistory().size(); i++) {
                if (i > 4) {
                    continue;
                }
                if (i == 0) {
                    codes += BrowsingHistoryHelper.getBrowsingHistory().get(i);
                } else if (i == 1) {
                    codes += " " + BrowsingHistoryHelper.getBrowsingHistory().get(i);
                } else {
                    codes += " " + BrowsingHistoryHelper.getBrowsingHistory().get(i);
                }
            }
            productViewModel.requestProductList(codes, "type_browsing_history");
        }
    }

    // Called by the cart observer after the delivery mode is set. The checkout page receives the
    // chosen delivery code and is placed under its class name as the back-stack tag.
    private void navigateToCheckout() {
        CheckoutOnePageMainFragment fragment = new CheckoutOnePageMainFragment();
        int mContainerId = containerId;
        fragment.containerId = mContainerId;
        fragment.deliveryCode = selectedDeliveryCode;
        placeFragmentWithBackStack(fragment, mContainerId, CheckoutOnePageMainFragment.class.getSimpleName());
    }

    // Registers every result observer with the fragment as owner, so it must run once per
    // instance. Most handlers follow one pattern: lower pendingApiCount, store the result on
    // success, repaint with updateLayout when nothing else is pending, then call finishApiCall.
    private void observeViewModels() {
        bagViewModel = ViewModelProviders.of(requireActivity()).get(ProductActionViewModel.class);
        productViewModel = ViewModelProviders.of(this).get(CartViewModel.class);
        cartViewModel = ViewModelProviders.of(requireActivity()).get(CheckoutViewModel.class);
        eventViewModel = ViewModelProviders.of(this).get(EventViewModel.class);
        layoutViewModel = ViewModelProviders.of(this).get(CartSummaryViewModel.class);

        // Reset value to avoid previous page returns the same result
        bagViewModel.getStaticContentResult().setValue(null);
        // A new observer of a LiveData receives its current value at once, and the activity-scoped
        // values survive earlier visits. Without these resets, a stale successful
        // set_delivery_mode_in_bag cart result, for example, would open checkout again as soon as
        // the screen is shown.
        cartViewModel.getGetCartLiveData().setValue(null);
        cartViewModel.getSaveForLaterLiveData().setValue(null);
        cartViewModel.getCartDataLiveData().setValue(null);

        // The pending views replace the whole content, and bindViews then re-resolves every
        // section field, so the fields point at the current children.
        layoutViewModel.getPendingSectionViews().observe(this, views -> {
            if (views != null) {
                //Rebind Views
                binding.contentLayout.removeAllViews();
                for (View view : views) {
                    binding.contentLayout.addView(view);
                }
                bindViews();
            }
        });

        // Events from row adapters and list items are dispatched by type string. A notify-me event
        // from a user who is not signed in shows a login dialog and returns without touching the
        // counter. Wishlist and product-detail events send no counted request. Add-to-bag counts
        // one request and locks loading.
        eventViewModel.getEventResult().observe(this, eventModel -> {
            if (eventModel != null) {
                LogUtil.logDebug(LOG_TAG, "eventModel:" + eventModel.getType());
                //Add to Notify Me
                if (eventModel.getType().equalsIgnoreCase("type_notifyme_add")) {
                    if (!AppPreferences.isLoggedIn()) {
                        showPopupGeneralDialog(getString(R.string.btn_error), getString(R.string.login_msg_please_login), getString(R.string.button_cancel_upper));
                        return;
                    }
                    showLockLoading();
                    notifyMeProductCode = eventModel.getProduct().getCode();
                    pendingApiCount++;
                    bagViewModel.addNotifyMe(eventModel.getProduct().getCode());
                } else if (eventModel.getType().equalsIgnoreCase("type_wishlist_add")) {
                    bagViewModel.addProductToWishList(getBaseActivity(), eventModel.getProduct(), eventModel.getImageView(), eventModel.getTextView());
                } else if (eventModel.getType().equalsIgnoreCase("type_go_to_pdp")) {
                    bagViewModel.openProductDetail(getBaseActivity(), eventModel.getProduct());
                } else if (eventModel.getType().equalsIgnoreCase("type_add_to_bag")) {
                    pendingApiCount++;
                    showLockLoading();
                    productViewModel.moveSaveForLaterToBag2(eventModel.getProduct().getCode());
                }
            }
        });

        // Several save-for-later requests may be in flight, because the stock dialog and the
        // no-support dialog send one per entry, so the bag reloads only after the last of them.
        // With three in flight, the first two results lower the count to 2 and 1. The third
        // reaches 0, adds 2 for the app-config request and the save-for-later-list request, and
        // sends both. A failure with an empty error code shows nothing.
        productViewModel.getSaveForLaterResult().observe(this, saveForLaterAddResponse -> {
            if (saveForLaterAddResponse != null) {
                pendingApiCount--;

                if (saveForLaterAddResponse.getSuccess()) {
                    if (pendingApiCount <= 0) {
                        pendingApiCount += 2;
                        // queue it
                        WebServiceModel.getInstance(MyApplication.getInstance()).requestAppConfigList(QueueItState.QueueItAction.QUEUE_IT_GET_CART_CHECK_OUT_ONE_PAGE);
                        cartViewModel.loadSaveForLaterList();
                    }
                } else {
                    if (!TextUtils.isEmpty(saveForLaterAddResponse.getErrorCode())) {
                        showErrorDialog(saveForLaterAddResponse.getErrorType(), saveForLaterAddResponse.getErrorCode(), "", saveForLaterAddResponse.getMessage(), getString(R.string.btn_dismiss));
                    }
                }

                finishApiCall("getAddSaveForLaterLiveData");
            }
        });

        // A failed redemption load keeps the previous model. The offers are drawn here only when
        // no other result is pending, and updateLayout then redraws them from the stored model as
        // well.
        productViewModel.getCartRedemptionResult().observe(this, cartRedemptionModel -> {
            if (cartRedemptionModel != null) {
                pendingApiCount--;

                if (cartRedemptionModel.getSuccess()) {
                    this.cartRedemptionModel = cartRedemptionModel;
                    if (pendingApiCount <= 0) {
                        updateRedemptionOffers(cartRedemptionModel.getCartRedemptionProductsResponse());
                    }

                    if (cartResponse != null && pendingApiCount <= 0) {
                        updateLayout();
                    }
                }

                finishApiCall("getGetCartRedemptionProductsLiveData");
            }
        });

        // The section visibility and the saved-items row are updated here only when this is the
        // last pending result. Otherwise updateLayout later applies only the visibility, from the
        // stored model.
        cartViewModel.getSaveForLaterLiveData().observe(this, model -> {
            if (model != null) {
                pendingApiCount--;

                if (model.getSuccess()) {
                    this.saveForLaterModel = model;
                    if (pendingApiCount <= 0) {
                        updateSaveForLaterVisibility(model);
                        updateSaveForLaterSection();
                    }

                    if (cartResponse != null && pendingApiCount <= 0) {
                        updateLayout();
                    }
                }

                finishApiCall("getSaveForLaterListLiveData");
            }
        });

        // Handles every cart-changing request, and the result's type names the request. On success
        // the cart is stored both in the field and in cartViewModel, where updateLayout reads it
        // back.
        cartViewModel.getGetCartLiveData().observe(this, model -> {
            if (model != null) {
                pendingApiCount--;
                if (model.getSuccess()) {
                    cartResponse = model.getCartResponse();
                    cartViewModel.setCartResponse(cartResponse);

                    if (this.initialCartHandled.compareAndSet(false, true) && cartResponse != null && cartResponse.getEntries() != null) {
                        //Cart loaded - Track cart loaded event
                        AnalyticsTracker.trackEntryListEvent(MyApplication.getInstance().getBaseContext(), cartResponse.getEntries(), AnalyticsTracker.beginCheckoutEvent, "checkout_list");
                        trackEntryProducts(cartResponse.getEntries());
                    }

                    // set_delivery_mode_in_bag ends the checkout flow by opening the checkout
                    // page, without loading payments. The delivery-mode, bank-day and remove types
                    // first reload samples when the bag has that section, then fall through. Every
                    // other success requests the payment list, with the bank-day flag set when any
                    // of the three promotion flags is on, and counts one more request.
                    switch (model.getType()) {
                        case "set_delivery_mode_in_bag":
                            navigateToCheckout();
                            break;
                        case "set_delivery_mode":
                        case "bankday_prmotion":
                        case "REMOVE_PRODUCT":
                            if (layoutViewModel.myBagSections.contains("freeSample")) {
                                pendingApiCount++;
                                cartViewModel.loadSampleProduct();
                            }
                            // fall through
                        default:
                            if (model.getSuccess()) {
                                cartResponse = model.getCartResponse();
                                cartViewModel.setCartResponse(cartResponse);

                                boolean isBankDay = false;
                                if (cartResponse.isBankDayPromotionFlag() || cartResponse.isVisaDebitPromotionFlag() || cartResponse.isCathayBankDayPromotionFlag()) {
                                    isBankDay = true;
                                }
                                pendingApiCount++;
                                bagViewModel.loadPaymentList(isBankDay);
                            }
                            break;
                    }

                    // After the default path, the payment request just counted normally keeps the
                    // count above zero, so the repaint waits for the payment result. The
                    // set_delivery_mode_in_bag path can repaint here.
                    if (pendingApiCount <= 0) {
                        updateLayout();
                    }

                } else {
                    // Failures are handled by request type. An EcouponEvoucher failure is dropped
                    // here without any dialog.
                    switch (model.getType()) {
                        case "EcouponEvoucher":
                            break;
                        case "set_delivery_mode":
                        case "set_delivery_mode_in_bag":
                            // Only the four listed error codes lead to the item dialog. Any other
                            // code hides loading and shows the server message.
                            if (!model.getErrorCode().equals("E111061") && !model.getErrorCode().equals("E111021") && !model.getErrorCode().equals("E111067") && !model.getErrorCode().equals("E111068")) {
                                hideLoading();
                                showErrorDialog(model.getErrorType(), model.getErrorCode(), "", model.getMessage(), getString(R.string.button_ok_upper));
                            } else {
                                ArrayList<DialogItem> dialogItems = new ArrayList<>();

                                // Both lists are built from the cartResponse field, the last cart
                                // that loaded successfully, because this response failed. When the
                                // message of the response's cart mentions "No pickup on product",
                                // the SKUs are parsed from the result message: the prefix and all
                                // spaces are removed and the rest is split on commas, so "No
                                // pickup on product.:A1, B2" gives A1 and B2. Otherwise every
                                // entry without an IwaXBorderDeliveryRegion is listed.
                                String[] skuList = null;
                                if (model.getCartResponse().getMessage().contains("No pickup on product")) {
                                    skuList = model.getMessage().replace("No pickup on product.:", "").replace(" ", "").split(",");
                                }

                                if (skuList != null) {
                                    for (int j = 0; j < cartResponse.getEntries().size(); j++) {
                                        for (String sku : skuList) {
                                            if (cartResponse.getEntries().get(j).getProduct().getCode().equals(sku)) {
                                                dialogItems.add(new DialogItem(1, cartResponse.getEntries().get(j)));
                                            }
                                        }
                                    }
                                } else {
                                    for (int j = 0; j < cartResponse.getEntries().size(); j++) {
                                        if (cartResponse.getEntries().get(j).getProduct().getIwaXBorderDeliveryRegion() == null) {
                                            dialogItems.add(new DialogItem(1, cartResponse.getEntries().get(j)));
                                            LogUtil.logDebug("productData", "productData123:" + new Gson().toJson(cartResponse.getEntries().get(j).getTotalPrice()));
                                        }
                                    }
                                }

                                String title;
                                String message;
                                // E111068 and E111021 each get their own title and message. The
                                // other two accepted codes share the no-support-region texts.
                                switch (model.getErrorCode()) {
                                    case "E111068":
                                        title = getString(R.string.my_bag_dialog_error_e111068_title);
                                        message = getString(R.string.my_bag_dialog_error_e111068_msg);
                                        break;
                                    case "E111021":
                                        title = getString(R.string.my_bag_dialog_test_title_E111021);
                                        message = getString(R.string.my_bag_dialog_test_E111021);
                                        break;
                                    default:
                                        title = getString(R.string.my_bag_dialog_no_support_region_title);
                                        message = getString(R.string.my_bag_dialog_no_support_region_msg);
                                }

                                MyBagNoSupportRegionItemRecyclerViewAdapter adapter = new MyBagNoSupportRegionItemRecyclerViewAdapter(MyBagOnePageMainFragment.this, dialogItems);
                                GeneralDialogFragment dialog = new GeneralDialogFragment();
                                dialog.setTitle(title);
                                dialog.setMessageText(message);
                                dialog.setImageResource(R.mipmap.icon_nosupportregionpurchased);
                                dialog.setTopText(getString(R.string.general_saveForLater_cap));
                                dialog.setBottomText(getString(R.string.my_bag_dialog_no_support_buy_next_time));
                                dialog.setProductAdapter(adapter);
                                // Saves every listed entry for later. Each entry adds one to the
                                // counter, and its request is posted after (item count - i)
                                // seconds. With three entries, the third is sent after 1 s, the
                                // second after 2 s and the first after 3 s, so they go out one at
                                // a time. index is copied into a final local for the delayed
                                // lambda. The save-for-later observer reloads the bag only after
                                // the last result.
                                dialog.setTopClickListener(v -> {
                                    showLockLoading();
                                    for (int i = 0; i < adapter.getItemCount(); i++) {
                                        pendingApiCount++;
                                        final int index = i;
                                        new Handler().postDelayed(() ->
                                                productViewModel.saveForLater2("" + adapter.getEntry2(index).getEntryNumber(),
                                                        adapter.getEntry2(index).getProduct().getCode(),
                                                        "" + adapter.getEntry2(index).getQuantity()), (adapter.getItemCount() - i) * 1000);
                                    }

                                    dialog.dismiss();
                                });
                                // Declining keeps the entries in the bag and only drops the
                                // overlay. Checkout does not continue.
                                dialog.setBottomClickListener(v -> {
                                    hideLoading();
                                    dialog.dismiss();
                                });
                                dialog.show(getSupportFragmentManager(), "");
                            }
                            break;
                        case "bankday_prmotion":
                            showErrorDialog(model.getErrorType(), model.getErrorCode(), "", model.getMessage(), getString(R.string.button_close));
                            break;
                        // A failed remove still reloads samples. It then shares the default path:
                        // an error dialog and a repaint from the cart held in cartViewModel.
                        case "REMOVE_PRODUCT":
                            if (layoutViewModel.myBagSections.contains("freeSample")) {
                                pendingApiCount++;
                                cartViewModel.loadSampleProduct();
                            }
                            // fall through
                        default:
                            showErrorDialog(model.getErrorType(), model.getErrorCode(), "", model.getMessage(), getString(R.string.btn_dismiss));
                            updateLayout();
                    }
                }

                finishApiCall("getGetCartLiveData");
            }
        });

        // On success the list is handed to cartViewModel in two forms. Unlike the other handlers,
        // this one calls finishApiCall before the repaint.
        cartViewModel.getCouponVoucherLiveData().observe(this, getCouponVoucherListResponseLiveData -> {
            if (getCouponVoucherListResponseLiveData != null) {
                LogUtil.logDebug(LOG_TAG, "getCouponVoucherListResponseLiveData:" + pendingApiCount);
                pendingApiCount--;
                if (getCouponVoucherListResponseLiveData.getSuccess()) {
                    cartViewModel.handleCouponVoucherList(getCouponVoucherListResponseLiveData);
                    cartViewModel.setEvoucherList(getCouponVoucherListResponseLiveData.getEvoucherEcouponList());
                } else {
                    showErrorDialog(getCouponVoucherListResponseLiveData.getErrorType(), getCouponVoucherListResponseLiveData.getErrorCode(), "", getCouponVoucherListResponseLiveData.getMessage(), getString(R.string.btn_dismiss));
                }
                finishApiCall("getCouponVoucherListResponseLiveData");

                if (cartResponse != null && pendingApiCount <= 0) {
                    updateLayout();
                }
            }
        });

        // The counter is lowered only while a cart is held. In this class, payment requests are
        // sent only from the cart observer, after a cart has been stored. The stored payment_list
        // is first replaced with an empty response, so a failed request leaves an empty list
        // stored rather than the previous one.
        bagViewModel.getPaymentListResult().observe(this, paymentListModel -> {
            if (paymentListModel != null) {
                if (cartResponse != null) {
                    pendingApiCount--;
                }
                LogUtil.logDebug(LOG_TAG, "getSuccess:" + paymentListModel.getSuccess());
                LogUtil.logDebug(LOG_TAG, "getSuccess:" + paymentListModel.getErrorCode());
                Hawk.put("payment_list", new PaymentListResponse());
                if (paymentListModel.getSuccess()) {
                    paymentListResponse = paymentListModel.getResponse();
                    Hawk.put("payment_list", paymentListResponse);

                    if (cartResponse != null && pendingApiCount <= 0) {
                        updateLayout();
                    }
                } else {
                    showErrorDialog(paymentListModel.getErrorType(), paymentListModel.getErrorCode(), getString(R.string.myBagOnePage_sectionTitle_supplierDelivery), paymentListModel.getMessage(), getString(R.string.button_ok_upper));
                }
                finishApiCall("getPaymentListLiveData");
            }
        });

        // A MYBAG value on the shared CheckoutViewModel counts two requests and reloads the
        // redemption products and the save-for-later list under a locked overlay. Clearing the
        // value in observeViewModels keeps an old signal from being replayed.
        cartViewModel.getCartDataLiveData().observe(this, model -> {
            if (model != null) {
                switch (model.getCartData()) {
                    case MYBAG:
                        pendingApiCount += 2;
                        showLockLoading();
                        productViewModel.fetchCartRedemptionProducts();
                        cartViewModel.loadSaveForLaterList();
                        break;
                }
            }
        });

        // Counted down like the other results; this handler also hides loading directly. The icon
        // is found by product-code tag inside supplierProductList and switched to the on state
        // with its click listener removed, so the same icon cannot send the request twice.
        bagViewModel.getNotifyMeResult().observe(this, addNotifyMeResponse -> {
            if (addNotifyMeResponse != null) {
                hideLoading();
                pendingApiCount--;
                if (addNotifyMeResponse.getSuccess()) {
                    //Set notify me tick
                    showNotifyMeSnackBar(containerId);

                    ImageView notifyMeIV = binding.supplierProductList.findViewWithTag(notifyMeProductCode);
                    if (notifyMeIV != null) {
                        notifyMeIV.setImageResource(R.mipmap.icon_notify_me_on);
                        notifyMeIV.setOnClickListener(null);
                    }
                    AppState.selectedProduct = null;
                } else {
                    showErrorDialog(addNotifyMeResponse.getErrorType(), addNotifyMeResponse.getErrorCode(), "", addNotifyMeResponse.getMessage(), getString(R.string.btn_dismiss));
                }
                if (cartResponse != null && pendingApiCount <= 0) {
                    updateLayout();
                }
                finishApiCall("getNotifyMeResult");
            }
        });

        // A successful move changes both the bag and the saved list, so three requests are
        // counted: the app-config check, the save-for-later list and the redemption products.
        productViewModel.getMoveToBagResult().observe(this, moveSaveForLaterToBagResponse -> {
            if (moveSaveForLaterToBagResponse != null) {
                pendingApiCount--;
                if (moveSaveForLaterToBagResponse.getSuccess()) {
                    pendingApiCount += 3;
                    // queue it
                    WebServiceModel.getInstance(MyApplication.getInstance()).requestAppConfigList(QueueItState.QueueItAction.QUEUE_IT_GET_CART_CHECK_OUT_ONE_PAGE);
                    cartViewModel.loadSaveForLaterList();
                    productViewModel.fetchCartRedemptionProducts();
                } else {
                    showErrorDialog(moveSaveForLaterToBagResponse.getErrorType(), moveSaveForLaterToBagResponse.getErrorCode(), "", moveSaveForLaterToBagResponse.getMessage(), getString(R.string.btn_dismiss));
                }

                finishApiCall("getMoveSaveForLaterToBagLiveData");
            }
        });

        // Browsing history and recommendations both fill productHistoryLayout and
        // productHistoryRecycler, so whichever result arrives last is shown there. Each also fills
        // its own section of the binding. Other api types change no count but still reach
        // finishApiCall.
        productViewModel.getProductListResultResponseLiveData().observe(this, productListResult -> {
            if (productListResult != null) {
                switch (productListResult.getApiType()) {
                    case "type_browsing_history":
                        pendingApiCount--;
                        // setupTopProductRecycler caps the history at four cards while the
                        // view-all label shows the full count. Example: five results show four
                        // cards and a label with 5.
                        if (productListResult.getSuccess() && productListResult.getResults().size() > 0) {
                            productHistoryLayout.setVisibility(View.VISIBLE);
                            productHistoryViewAllText.setVisibility(View.VISIBLE);
                            productHistoryViewAllText.setText(getString(R.string.checkoutOnePage_sectionSubTitle_viewAll).replace("{R1}", productListResult.getResults().size() + ""));
                            setupTopProductRecycler(productListResult.getResults(), productHistoryRecycler);
                        } else {
                            productHistoryLayout.setVisibility(View.GONE);
                            productHistoryViewAllText.setVisibility(View.GONE);
                        }

                        updateBrowsingHistorySection(productListResult);
                        if (cartResponse != null && pendingApiCount <= 0) {
                            updateLayout();
                        }
                        break;
                    case "INSIDER_RECOMMENDPRODUCT_PRODUCT_TYPE":
                        pendingApiCount--;
                        if (productListResult.getSuccess() && productListResult.getResults().size() > 0) {
                            products = productListResult.getResults();
                            productHistoryLayout.setVisibility(View.VISIBLE);
                            productHistoryViewAllText.setVisibility(View.VISIBLE);
                            productHistoryViewAllText.setText(getString(R.string.checkoutOnePage_sectionSubTitle_viewAll).replace("{R1}", productListResult.getResults().size() + ""));
                            setupProductRecycler(productListResult.getResults(), productHistoryRecycler);
                        } else {
                            productHistoryLayout.setVisibility(View.GONE);
                            productHistoryViewAllText.setVisibility(View.GONE);
                        }

                        updateRecommendationSection(productListResult);
                        if (cartResponse != null && pendingApiCount <= 0) {
                            updateLayout();
                        }
                        break;
                    default:
                        //For fetching other product list
                }

                finishApiCall("getProductListResultResponseLiveData");
            }
        });

        // Opens a web page for the first static-content item, passing its HTML content as the url
        // argument. This request is not counted. The reset to null in observeViewModels keeps a
        // result from an earlier visit from reopening the page.
        bagViewModel.getStaticContentResult().observe(this, model -> {
            if (model != null && model.getSuccess()) {
                if (model.getType() != null) {
                    if (model.getStaticContentResponse().getData() != null && model.getStaticContentResponse().getData().size() != 0) {
                        String html = model.getStaticContentResponse().getData().get(0).getContent();
                        WebViewFragment fragment = new WebViewFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("footer", true);
                        bundle.putString("title", getString(R.string.myBagOnePage_label_calculateDeliveryFee));
                        bundle.putString("url", html);
                        bundle.putBoolean("basket", true);
                        fragment.setArguments(bundle);
                        placeFragmentWithBackStack(fragment, containerId);
                    }
                }
            }
        });

        // Repaint signal from CheckoutViewModel. A true value repaints once and is set back to
        // false, and the check ignores the false value that this delivers.
        cartViewModel.getLoadingLiveData().observe(this, aBoolean -> {
            if (aBoolean != null && aBoolean) {
                LogUtil.logDebug("devtag123,", "getLoadingLiveData() triggered");
                updateLayout();
                cartViewModel.getLoadingLiveData().setValue(false);
            }
        });

        // The free-sample section in updateLayout depends on sampleProductModel. A failed load
        // keeps the previous model.
        cartViewModel.getSampleProductLiveData().observe(this, getCartSampleProductResponse -> {
            if (getCartSampleProductResponse != null) {
                LogUtil.logDebug(LOG_TAG, "getGetCartSampleProductLiveData:" + pendingApiCount);
                pendingApiCount--;

                if (getCartSampleProductResponse.getSuccess()) {
                    this.sampleProductModel = getCartSampleProductResponse;
                    if (cartResponse != null && pendingApiCount <= 0) {
                        updateLayout();
                    }
                }
                finishApiCall("getGetCartSampleProductLiveData");
            }
        });
    }

    // Hides the save-for-later section when the model is missing or its entry list is empty.
    private void updateSaveForLaterVisibility(SaveForLaterModel saveForLaterModel) {
        if (saveForLaterModel != null) {
            if (saveForLaterModel.getEntries().size() > 0) {
                saveForLaterLayout.setVisibility(View.VISIBLE);
            } else {
                saveForLaterLayout.setVisibility(View.GONE);
            }
        } else {
            saveForLaterLayout.setVisibility(View.GONE);
        }
    }

    // Needs saveForLaterModel to be set; both callers ensure it. Saved entries go into
    // binding.supplierProductList as a horizontal list, and totalText shows their count through
    // the view-all string.
    private void updateSaveForLaterSection() {
        if (saveForLaterModel.getEntries().size() > 0) {
            binding.voucherLayout.setVisibility(View.VISIBLE);
            showCartEntries(saveForLaterModel.getEntries());
            binding.totalText.setText(getString(R.string.checkoutOnePage_sectionSubTitle_viewAll).replace("{R1}", "" + saveForLaterModel.getEntries().size()));
        } else {
            binding.voucherLayout.setVisibility(View.GONE);
        }
    }

    // Fills up to three fixed slots from the start of the list. The title counts the whole list,
    // so five offers show 5 in the title but fill only three slots. Each slot takes the same
    // steps: the name; the strike-through price if present, else the price, hidden when missing,
    // zero or not formattable; an image; and a click that posts the product code on the app event
    // bus.
    private void updateRedemptionOffers(ArrayList<CartRedemptionProductsResponse> products) {
        if (products.size() > 0) {
            redemptionOffersLayout.setVisibility(View.VISIBLE);

            TextView tvTitle = redemptionOffersLayout.findViewById(R.id.tvRedemptionOffersTitle);
            tvTitle.setText(getString(R.string.myBagOnePage_sectionTitle_redemptionOffers).replace("{R1}", String.valueOf(products.size())));

            ConstraintLayout clProduct1 = redemptionOffersLayout.findViewById(R.id.clProduct1);
            ConstraintLayout clProduct2 = redemptionOffersLayout.findViewById(R.id.clProduct2);
            ConstraintLayout clProduct3 = redemptionOffersLayout.findViewById(R.id.clProduct3);
            ImageView ivProduct1 = redemptionOffersLayout.findViewById(R.id.ivProduct1);
            TextView tvProduct1RedeemPrice = redemptionOffersLayout.findViewById(R.id.tvProduct1RedeemPrice);
            TextView tvProduct1Name = redemptionOffersLayout.findViewById(R.id.tvProduct1Name);
            TextView tvProduct1OriginalPrice = redemptionOffersLayout.findViewById(R.id.tvProduct1OriginalPrice);

            // 1st product
            clProduct1.setVisibility(View.VISIBLE);
            CartRedemptionProductsResponse redemptionProduct1 = products.get(0);
            tvProduct1Name.setText(redemptionProduct1.getProductName());

            CartRedemptionProductsResponse.PriceBean priceBeanRedemtion1 = null;
            if (redemptionProduct1.getStrikeThroughPrice() != null) {
                priceBeanRedemtion1 = redemptionProduct1.getStrikeThroughPrice();
            } else {
                priceBeanRedemtion1 = redemptionProduct1.getPrice();
            }
            if (priceBeanRedemtion1 != null &&
                    priceBeanRedemtion1.getValue() != 0) {
                try {
                    tvProduct1OriginalPrice.setVisibility(View.VISIBLE);
                    tvProduct1OriginalPrice.setText(CommonUtils.formatPrice(priceBeanRedemtion1.getValue()));
                } catch (Exception e) {
                    e.printStackTrace();
                    tvProduct1OriginalPrice.setVisibility(View.GONE);
                }
            } else {
                tvProduct1OriginalPrice.setVisibility(View.GONE);
            }

            // Uses the first image, in list order, that is either PRIMARY in prodcat format,
            // loaded with a fixed host prefix, or has no type, loaded through
            // UrlUtils.toAbsoluteUrl. If no image matches, the view keeps whatever it showed
            // before. The default image is loaded only when the image list is null or empty.
            if (redemptionProduct1.getImages() != null &&
                    redemptionProduct1.getImages().size() > 0) {
                for (int i = 0; i < redemptionProduct1.getImages().size(); i++) {
                    if ("PRIMARY".equalsIgnoreCase(redemptionProduct1.getImages().get(i).getImageType()) &&
                            "prodcat".equalsIgnoreCase(redemptionProduct1.getImages().get(i).getFormat())) {
                        GlideApp.with(requireContext()).load("https://www.shop.example" + redemptionProduct1.getImages().get(i).getUrl()).placeholder(R.mipmap.lorrevo_default_product_image).into(ivProduct1);
                        break;
                    } else if (redemptionProduct1.getImages().get(i).getImageType() == null) {
                        GlideApp.with(requireContext()).load(UrlUtils.toAbsoluteUrl(redemptionProduct1.getImages().get(i).getUrl())).placeholder(R.mipmap.lorrevo_default_product_image).into(ivProduct1);
                        break;
                    }
                }
            } else {
                //show default image
                GlideApp.with(requireContext()).load(R.mipmap.lorrevo_default_product_image).into(ivProduct1);
            }

            tvProduct1RedeemPrice.setText("$99");

            clProduct1.setOnClickListener(v -> {
                ProductListOnItemClickEvent event = new ProductListOnItemClickEvent();
                event.setProductId(redemptionProduct1.getProductCode());
                MyApplication.getInstance().eventBus.post(event);
            });

            // 2nd product
            if (products.size() > 1) {
                ImageView ivProduct2 = redemptionOffersLayout.findViewById(R.id.ivProduct2);
                TextView tvProduct2RedeemPrice = redemptionOffersLayout.findViewById(R.id.tvProduct2RedeemPrice);
                TextView tvProduct2Name = redemptionOffersLayout.findViewById(R.id.tvProduct2Name);
                TextView tvProduct2OriginalPrice = redemptionOffersLayout.findViewById(R.id.tvProduct2OriginalPrice);

                clProduct2.setVisibility(View.VISIBLE);
                CartRedemptionProductsResponse redemptionProduct2 = products.get(1);
                tvProduct2Name.setText(redemptionProduct2.getProductName());

                CartRedemptionProductsResponse.PriceBean priceBeanRedemtion2 = null;
                if (redemptionProduct2.getStrikeThroughPrice() != null) {
                    priceBeanRedemtion2 = redemptionProduct2.getStrikeThroughPrice();
                } else {
                    priceBeanRedemtion2 = redemptionProduct2.getPrice();
                }
                if (priceBeanRedemtion2 != null &&
                        priceBeanRedemtion2.getValue() != 0) {
                    try {
                        tvProduct2OriginalPrice.setVisibility(View.VISIBLE);
                        tvProduct2OriginalPrice.setText(CommonUtils.formatPrice(priceBeanRedemtion2.getValue()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        tvProduct2OriginalPrice.setVisibility(View.GONE);
                    }
                } else {
                    tvProduct2OriginalPrice.setVisibility(View.GONE);
                }

                if (redemptionProduct2.getImages() != null &&
                        redemptionProduct2.getImages().size() > 0) {
                    for (int i = 0; i < redemptionProduct2.getImages().size(); i++) {
                        if ("PRIMARY".equalsIgnoreCase(redemptionProduct2.getImages().get(i).getImageType()) &&
                                "prodcat".equalsIgnoreCase(redemptionProduct2.getImages().get(i).getFormat())) {
                            GlideApp.with(requireContext()).load("https://www.shop.example" + redemptionProduct2.getImages().get(i).getUrl()).placeholder(R.mipmap.lorrevo_default_product_image).into(ivProduct2);
                            break;
                        } else if (redemptionProduct2.getImages().get(i).getImageType() == null) {
                            GlideApp.with(requireContext()).load(UrlUtils.toAbsoluteUrl(redemptionProduct2.getImages().get(i).getUrl())).placeholder(R.mipmap.lorrevo_default_product_image).into(ivProduct2);
                            break;
                        }
                    }
                } else {
                    //show default image
                    GlideApp.with(requireContext()).load(R.mipmap.lorrevo_default_product_image).into(ivProduct2);
                }

                tvProduct2RedeemPrice.setText("$99");

                clProduct2.setOnClickListener(v -> {
                    ProductListOnItemClickEvent event = new ProductListOnItemClickEvent();
                    event.setProductId(redemptionProduct2.getProductCode());
                    MyApplication.getInstance().eventBus.post(event);
                });
            } else {
                // With a single offer, both later slots are hidden here. With two offers, the
                // third slot is hidden by the branch below.
                clProduct2.setVisibility(View.GONE);
                clProduct3.setVisibility(View.GONE);
            }

            // 3rd product
            if (products.size() > 2) {
                ImageView ivProduct3 = redemptionOffersLayout.findViewById(R.id.ivProduct3);
                TextView tvProduct3RedeemPrice = redemptionOffersLayout.findViewById(R.id.tvProduct3RedeemPrice);
                TextView tvProduct3Name = redemptionOffersLayout.findViewById(R.id.tvProduct3Name);
                TextView tvProduct3OriginalPrice = redemptionOffersLayout.findViewById(R.id.tvProduct3OriginalPrice);

                clProduct3.setVisibility(View.VISIBLE);
                CartRedemptionProductsResponse redemptionProduct3 = products.get(2);
                tvProduct3Name.setText(redemptionProduct3.getProductName());

                CartRedemptionProductsResponse.PriceBean priceBeanRedemtion3 = null;
                if (redemptionProduct3.getStrikeThroughPrice() != null) {
                    priceBeanRedemtion3 = redemptionProduct3.getStrikeThroughPrice();
                } else {
                    priceBeanRedemtion3 = redemptionProduct3.getPrice();
                }

                if (priceBeanRedemtion3 != null &&
                        priceBeanRedemtion3.getValue() != 0) {
                    try {
                        tvProduct3OriginalPrice.setVisibility(View.VISIBLE);
                        tvProduct3OriginalPrice.setText(CommonUtils.formatPrice(priceBeanRedemtion3.getValue()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        tvProduct3OriginalPrice.setVisibility(View.GONE);
                    }
                } else {
                    tvProduct3OriginalPrice.setVisibility(View.GONE);
                }

                if (redemptionProduct3.getImages() != null && redemptionProduct3.getImages().size() > 0) {
                    for (int i = 0; i < redemptionProduct3.getImages().size(); i++) {
                        if ("PRIMARY".equalsIgnoreCase(redemptionProduct3.getImages().get(i).getImageType()) &&
                                "prodcat".equalsIgnoreCase(redemptionProduct3.getImages().get(i).getFormat())) {
                            GlideApp.with(requireContext()).load("https://www.shop.example" + redemptionProduct3.getImages().get(i).getUrl()).placeholder(R.mipmap.lorrevo_default_product_image).into(ivProduct3);
                            break;
                        } else if (redemptionProduct3.getImages().get(i).getImageType() == null) {
                            GlideApp.with(requireContext()).load(UrlUtils.toAbsoluteUrl(redemptionProduct3.getImages().get(i).getUrl())).placeholder(R.mipmap.lorrevo_default_product_image).into(ivProduct3);
                            break;
                        }
                    }
                } else {
                    //show default image
                    GlideApp.with(requireContext()).load(R.mipmap.lorrevo_default_product_image).into(ivProduct3);
                }

                tvProduct3RedeemPrice.setText("$99");

                clProduct3.setOnClickListener(v -> {
                    ProductListOnItemClickEvent event = new ProductListOnItemClickEvent();
                    event.setProductId(redemptionProduct3.getProductCode());
                    MyApplication.getInstance().eventBus.post(event);
                });
            } else {
                clProduct3.setVisibility(View.GONE);
            }
        } else {
            redemptionOffersLayout.setVisibility(View.GONE);
        }
    }

    // Replaces the adapter on binding.supplierProductList on every call. The divider is added only
    // when none is present, so repeated calls do not stack dividers. The adapter runs in entry
    // mode and is given the same eventViewModel that observeViewModels listens to.
    public void showCartEntries(ArrayList<Entry> entries) {
        LogUtil.logWithTag("TAG", "the enteries data = " + entries);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        ProductVerticalItemWithEntryRecyclerViewAdapter adapter = new ProductVerticalItemWithEntryRecyclerViewAdapter(getActivity(), entries, false, CommonUtils.toListType(containerId), eventViewModel);
        LineItemDecoration itemDecoration = new LineItemDecoration(requireContext(), getResources().getColor(R.color.watson_sub_grey), 1.0F);
        adapter.setEntryMode(true);
        if (binding.supplierProductList.getItemDecorationCount() == 0) {
            binding.supplierProductList.addItemDecoration(itemDecoration);
        }
        binding.supplierProductList.setLayoutManager(layoutManager);
        binding.supplierProductList.setHasFixedSize(true);
        binding.supplierProductList.setAdapter(adapter);
    }

    // Starts a full load under the locking overlay. The first 4 counts cover the cart, the
    // redemption products, the save-for-later list and the site-level parameters, whose result
    // arrives as SiteLevelParameterListEvent. Optional loads are counted only for sections present
    // in myBagSections, and coupons also need a signed-in user. History and recommendations count
    // their own requests.
    private void loadAllData() {
        showLockLoading();

        pendingApiCount += 4;
        cartViewModel.requestGetCart(true);
        productViewModel.fetchCartRedemptionProducts();
        cartViewModel.loadSaveForLaterList();

        //Load Site Level Parameter
        WebServiceModel.getInstance(getActivity()).getSiteLevelParametersList();

        //Load CouponVoucher for price
        if (AppPreferences.isLoggedIn() && layoutViewModel.myBagSections.contains("eCouponAndPromotionCode")) {
            pendingApiCount++;
            cartViewModel.loadCouponVoucherList();
        }

        if (layoutViewModel.myBagSections.contains("freeSample")) {
            pendingApiCount++;
            cartViewModel.loadSampleProduct();
        }

        if (layoutViewModel.myBagSections.contains("productHistory")) {
            loadBrowsingHistory();
        }

        if (layoutViewModel.myBagSections.contains("insiderRecommendation")) {
            loadInsiderRecommendations();
        }
    }

    // Resolves every section field inside the current contentLayout, by id, or by tag for the
    // save-for-later and free-sample sections. Each lookup passes through
    // CartSummaryViewModel.createPlaceholderView with the expected view type. updateLayout and the
    // section writers read these fields, so they depend on this having run after the latest
    // rebuild.
    private void bindViews() {
        lorrevoDeliveryProductList = (LinearLayout) CartSummaryViewModel.createPlaceholderView(requireContext(), binding.contentLayout.findViewById(R.id.llLorrevoDeliveryProductList), CartSummaryViewModel.ViewType.VIEW_TYPE_LL);
        lorrevoDeliveryLayout = (LinearLayout) CartSummaryViewModel.createPlaceholderView(requireContext(), binding.contentLayout.findViewById(R.id.llLorrevoDelivery), CartSummaryViewModel.ViewType.VIEW_TYPE_LL);
        supplierDeliveryProductList = (LinearLayout) CartSummaryViewModel.createPlaceholderView(requireContext(), binding.contentLayout.findViewById(R.id.llSupplierDeliveryProductList), CartSummaryViewModel.ViewType.VIEW_TYPE_LL);
        supplierDeliveryLayout = (LinearLayout) CartSummaryViewModel.createPlaceholderView(requireContext(), binding.contentLayout.findViewById(R.id.llSupplierDelivery), CartSummaryViewModel.ViewType.VIEW_TYPE_LL);
        saveForLaterLayout = (ConstraintLayout) CartSummaryViewModel.createPlaceholderView(requireContext(), binding.contentLayout.findViewWithTag("clSaveForLater"), CartSummaryViewModel.ViewType.VIEW_TYPE_CL);
        redemptionOffersLayout = (ConstraintLayout) CartSummaryViewModel.createPlaceholderView(requireContext(), binding.contentLayout.findViewById(R.id.clRedemptionOffers), CartSummaryViewModel.ViewType.VIEW_TYPE_CL);
        bankDayPromotionLayout = (LinearLayout) CartSummaryViewModel.createPlaceholderView(requireContext(), binding.contentLayout.findViewById(R.id.llBankDayPromotion), CartSummaryViewModel.ViewType.VIEW_TYPE_LL);
        deliveryMethodLayout = (ConstraintLayout) CartSummaryViewModel.createPlaceholderView(requireContext(), binding.contentLayout.findViewById(R.id.clDeliveryMethod), CartSummaryViewModel.ViewType.VIEW_TYPE_CL);
        deliveryMethodText = (TextView) CartSummaryViewModel.createPlaceholderView(requireContext(), binding.contentLayout.findViewById(R.id.txtDeliveryMethod), CartSummaryViewModel.ViewType.VIEW_TYPE_TV);
        estimatedDeliveryDateText = (TextView) CartSummaryViewModel.createPlaceholderView(requireContext(), binding.contentLayout.findViewById(R.id.txtEstimatedDeliveryDate), CartSummaryViewModel.ViewType.VIEW_TYPE_TV);
        deliveryFeeText = (TextView) CartSummaryViewModel.createPlaceholderView(requireContext(), binding.contentLayout.findViewById(R.id.txtDeliveryFee), CartSummaryViewModel.ViewType.VIEW_TYPE_TV);
        deliveryIcon = (ImageView) CartSummaryViewModel.createPlaceholderView(requireContext(), binding.contentLayout.findViewById(R.id.imgDeliveryIcon), CartSummaryViewModel.ViewType.VIEW_TYPE_IV);
        spendMoreText = (TextView) CartSummaryViewModel.createPlaceholderView(requireContext(), binding.contentLayout.findViewById(R.id.tvSpendMoreForFreeDelivery), CartSummaryViewModel.ViewType.VIEW_TYPE_TV);
        sddSpendMoreText = (TextView) CartSummaryViewModel.createPlaceholderView(requireContext(), binding.contentLayout.findViewById(R.id.tvSDDSpendMoreForFreeDelivery), CartSummaryViewModel.ViewType.VIEW_TYPE_TV);
        bannerImage = (ImageView) CartSummaryViewModel.createPlaceholderView(requireContext(), binding.contentLayout.findViewById(R.id.ivBanner), CartSummaryViewModel.ViewType.VIEW_TYPE_IV);
        bankDayCheckBox = (AppCompatCheckBox) CartSummaryViewModel.createPlaceholderView(requireContext(), binding.contentLayout.findViewById(R.id.cbxBankDayOffer), CartSummaryViewModel.ViewType.VIEW_TYPE_CBX);
        productHistoryLayout = (LinearLayout) CartSummaryViewModel.createPlaceholderView(requireContext(), binding.contentLayout.findViewById(R.id.llProductHistory), CartSummaryViewModel.ViewType.VIEW_TYPE_LL);
        productHistoryRecycler = (RecyclerView) CartSummaryViewModel.createPlaceholderView(requireContext(), binding.contentLayout.findViewById(R.id.rvProductHistory), CartSummaryViewModel.ViewType.VIEW_TYPE_RV);
        productHistoryViewAllText = (TextView) CartSummaryViewModel.createPlaceholderView(requireContext(), binding.contentLayout.findViewById(R.id.tvProductHistoryViewAll), CartSummaryViewModel.ViewType.VIEW_TYPE_TV);
        freeSampleLayout = (ConstraintLayout) CartSummaryViewModel.createPlaceholderView(requireContext(), binding.contentLayout.findViewWithTag("clFreeSample"), CartSummaryViewModel.ViewType.VIEW_TYPE_CL);
    }

    // Reports the cart products to InsiderAnalyticsHelper. An empty cart reports nothing.
    private void trackEntryProducts(ArrayList<Entry> entries) {
        ArrayList<Product> products = new ArrayList<>();

        for (Entry entry : entries) {
            products.add(entry.getProduct());
        }

        if (products.size() == 0) {
            // No cart items
            return;
        }

        InsiderAnalyticsHelper.getInstance().visitCartPage(products);
    }

    // The built views come back through getPendingSectionViews, whose observer adds them to
    // contentLayout and calls bindViews.
    private void setupLayoutHelper() {
        layoutViewModel.buildSectionViews(getContext(), binding.getHandlers());
    }

    // Redraws the whole bag from the cart held in cartViewModel and the stored side results, and
    // returns at once when no cart is held. It runs after many results, so every container it
    // fills is emptied first.
    private void updateLayout() {
        LogUtil.logDebug(LOG_TAG, "updateLayout");

        cartResponse = cartViewModel.getCartResponse();
        if (cartResponse == null) {
            return;
        }

        binding.lorrevoLayout.setVisibility(View.VISIBLE);
        binding.headerLayout.setVisibility(View.VISIBLE);

        // The payment mode code is used as the delivery code only when both modes are present.
        // updateDeliveryInfo may replace it from the resolved payment item later in the same pass.
        if (cartResponse.getDeliveryMode() != null && cartResponse.getPaymentMode() != null && !TextUtils.isEmpty(cartResponse.getPaymentMode().getCode())) {
            selectedDeliveryCode = cartResponse.getPaymentMode().getCode();
        }

        layoutViewModel.bindItemCount(getContext(), cartResponse, binding.itemCountText, binding.subtotalText);

        // itemViews and both row containers are emptied before the rows are added again, so each
        // pass shows every entry once.
        itemViews.clear();
        lorrevoDeliveryProductList.removeAllViews();
        supplierDeliveryProductList.removeAllViews();

        ArrayList<Entry> sddEntries = new ArrayList<>();
        ArrayList<Entry> lorrevoEntries = new ArrayList<>();

        // Entries whose product isSDD go to the supplier section and all others to the
        // lorrevoEntries section; each section is hidden when it is empty.
        for (Entry entry : cartResponse.getEntries()) {
            if (entry.getProduct().isSDD()) {
                sddEntries.add(entry);
            } else {
                lorrevoEntries.add(entry);
            }
        }

        // Each section is filled in cart order. The section list is passed along so that each row
        // knows its position for the card background.
        if (lorrevoEntries.size() > 0) {
            lorrevoDeliveryLayout.setVisibility(View.VISIBLE);
            for (Entry entry : lorrevoEntries) {
                addEntryView(entry, lorrevoEntries, lorrevoDeliveryProductList);
            }
        } else {
            lorrevoDeliveryLayout.setVisibility(View.GONE);
        }

        if (sddEntries.size() > 0) {
            supplierDeliveryLayout.setVisibility(View.VISIBLE);
            for (Entry entry : sddEntries) {
                addEntryView(entry, sddEntries, supplierDeliveryProductList);
            }
        } else {
            supplierDeliveryLayout.setVisibility(View.GONE);
        }

        // spendMoreText starts hidden on each pass, and only the check below can show it again.
        spendMoreText.setVisibility(View.GONE);
        LogUtil.logDebug(LOG_TAG, "updatePromotionPanel");
        layoutViewModel.updateApplyCodeVisibility(binding.discountText, cartResponse);
        updateSaveForLaterVisibility(saveForLaterModel);

        if (cartRedemptionModel != null) {
            updateRedemptionOffers(cartRedemptionModel.getCartRedemptionProductsResponse());
        } else {
            redemptionOffersLayout.setVisibility(View.GONE);
        }

        // Delivery info is set before the spend-more hint, because updateDeliveryInfo sets
        // CheckoutState.promoCode, which the hint text below uses.
        if (cartResponse.getDeliveryMode() != null) {
            updateDeliveryInfo();
        }

        layoutViewModel.bindOrderSummary(getContext(), cartResponse, binding.contentLayout, CartSummaryViewModel.OrderSummaryType.ORDER_SUMMARY_TYPE_MY_BAG);

        // The spend-more hint is considered only when lorrevoEntries is not empty and a waived or
        // charged delivery cost above zero exists. It is shown only while the remaining amount is
        // positive and free shipping is not flagged.
        if (lorrevoEntries.size() > 0 && ((cartResponse.getWaivedDeliveryCost() != null && cartResponse.getWaivedDeliveryCost().getValue() > 0)
                || (cartResponse.getDeliveryCost() != null && cartResponse.getDeliveryCost().getValue() > 0))) {

            // The formatted amount replaces {R1} in the label. If the stored DELIVERY_MODE_DESC
            // holds any of the three placeholders, it is filled in: deliveryTypeName with
            // CheckoutState.promoCode, dummyItemPrice with the formatted delivery cost, and
            // theDeliveryTypeHurdle with the formatted threshold, which must parse as a double.
            // The filled text is appended on a new line. In both branches, the first occurrence of
            // the amount in the message is coloured.
            Double spendMoreValue = CheckoutState.getRemainingForFreeDelivery(cartResponse);
            if (spendMoreValue > 0 && !cartResponse.isFreeShippingFlag()) {
                String spendMore;
                if (spendMoreValue <= 0) {
                    spendMore = "";
                } else {
                    spendMore = CommonUtils.formatPrice(spendMoreValue);
                }
                spendMoreText.setVisibility(View.VISIBLE);
                String message = getString(R.string.myBagOnePage_label_spendMoreEnjoyFreeDelivery).replace("{R1}", spendMore);
                if (!TextUtils.isEmpty((String) Hawk.get("DELIVERY_MODE_DESC", ""))
                        && ((((String) Hawk.get("DELIVERY_MODE_DESC", "")).contains("{deliveryTypeName}")
                        || (((String) Hawk.get("DELIVERY_MODE_DESC", "")).contains("${dummyItemPrice}")
                        || (((String) Hawk.get("DELIVERY_MODE_DESC", "")).contains("${theDeliveryTypeHurdle}")))))) {

                    String promoCode = !TextUtils.isEmpty(CheckoutState.promoCode) ? CheckoutState.promoCode : "";
                    String deliveryCharge = cartResponse.getDeliveryCost() != null && !TextUtils.isEmpty(cartResponse.getDeliveryCost().getFormattedValue()) ? cartResponse.getDeliveryCost().getFormattedValue() : "";
                    String freeDeliveryThreshold = !TextUtils.isEmpty(CheckoutState.getFreeDeliveryThreshold()) ? CommonUtils.formatPrice(Double.parseDouble(CheckoutState.getFreeDeliveryThreshold())) : "";


                    String deliveryDesc = ((String) Hawk.get("DELIVERY_MODE_DESC", ""))
                            .replace("{deliveryTypeName}", promoCode)
                            .replace("${dummyItemPrice}", deliveryCharge)
                            .replace("${theDeliveryTypeHurdle}", freeDeliveryThreshold);

                    message += "\n" + deliveryDesc;

                    Spannable wordtoSpan = new SpannableString(message);
                    wordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.shocking_pink)),
                            message.indexOf(spendMore),
                            message.indexOf(spendMore) + spendMore.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spendMoreText.setText(wordtoSpan);

                } else {

                    spendMoreText.setVisibility(View.VISIBLE);
                    Spannable wordtoSpan = new SpannableString(message);
                    wordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.shocking_pink)),
                            message.indexOf(spendMore),
                            message.indexOf(spendMore) + spendMore.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spendMoreText.setText(wordtoSpan);
                }
            } else {
                spendMoreText.setVisibility(View.GONE);
            }
        }

        sddSpendMoreText.setVisibility(View.GONE);

        // The full bag is shown only for a non-empty cart and a signed-in user. Everyone else gets
        // the empty state, which also switches the footer to the other style.
        if (cartResponse.getEntries() != null && cartResponse.getEntries().size() > 0 && AppPreferences.isLoggedIn()) {
            applyPromotionStyle(false);
            binding.emptyScroll.setVisibility(View.GONE);
            binding.lorrevoScroll.setVisibility(View.VISIBLE);
        } else {
            binding.emptyScroll.setVisibility(View.VISIBLE);
            binding.lorrevoScroll.setVisibility(View.GONE);
            showEmptyState();
        }

        //Checkout button action
        if (!TextUtils.isEmpty(pendingAction) && pendingAction.equalsIgnoreCase(AppState.nextStepParam)) {
            pendingAction = "";
            binding.getHandlers().onCheckoutClicked();
        }

        // The free-sample section needs a loaded model with at least one sample.
        if (sampleProductModel != null && sampleProductModel.getCartSampleProductResponse().size() > 0) {
            freeSampleLayout.setVisibility(View.VISIBLE);
        } else {
            freeSampleLayout.setVisibility(View.GONE);
        }
    }

    // Sets the delivery icon, the bold delivery name and the fee text from the cart. It also
    // records the name in CheckoutState.promoCode for the spend-more text. A code containing
    // ClickCollect shows the pickup icon; any other code, including an empty one, shows the
    // home-delivery icon.
    private void updateDeliveryInfo() {
        String promoCode = "";
        CartSummaryViewModel.PaymentItem resolvedPayment = CartSummaryViewModel.resolvePaymentItem(cartResponse);
        if (resolvedPayment != null) {
            promoCode = resolvedPayment.getName();
            selectedDeliveryCode = resolvedPayment.getCode();
        }

        if (selectedDeliveryCode.contains("ClickCollect")) {
            deliveryIcon.setImageResource(R.mipmap.icon_delivery_instore_pickup);
        } else {
            deliveryIcon.setImageResource(R.mipmap.icon_delivery_home_delivery);
        }

        CheckoutState.promoCode = promoCode;
        LogUtil.logDebug("devtag123", "stringToSpan: " + promoCode);

        // The indexOf of a string within itself is 0, so the bold span covers the whole name. An
        // empty name gives an empty span.
        Spannable wordtoSpan = new SpannableString(promoCode);
        wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), promoCode.indexOf(promoCode), promoCode.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        deliveryMethodText.setText(wordtoSpan);

        // Fee text precedence: the waived-cost block sets a value first, then the free-shipping
        // flag or a formatted delivery cost overwrites it with the labelled text. Example: a
        // positive delivery cost with a formatted value ends as the label, a colon and
        // getDeliveryFeeText. If neither later case applies, the waived-cost text stays.
        if (cartResponse.getWaivedDeliveryCost() != null && cartResponse.getWaivedDeliveryCost().getFormattedValue() != null) {
            if (cartResponse.getDeliveryCost() != null && cartResponse.getDeliveryCost().getValue() > 0) {
                deliveryFeeText.setText(layoutViewModel.getDeliveryFeeText(cartResponse, requireContext()));
            } else {
                deliveryFeeText.setText(getString(R.string.myBagOnePage_label_deliveryCharge) + ": " + getString(R.string.myBagOnePage_label_free));
            }
        }

        if (cartResponse.isFreeShippingFlag()) {
            deliveryFeeText.setText(getString(R.string.myBagOnePage_label_deliveryCharge) + ": " + getString(R.string.myBagOnePage_label_free));
        } else if (cartResponse.getDeliveryCost() != null && cartResponse.getDeliveryCost().getFormattedValue() != null) {
            String deliveryFeeText = layoutViewModel.getDeliveryFeeText(cartResponse, requireContext());
            this.deliveryFeeText.setText(getString(R.string.myBagOnePage_label_deliveryCharge) + ": " + deliveryFeeText);
        }

        LogUtil.logDebug("devtag123", "selectedDeliveryCode: " + selectedDeliveryCode);
    }

    // true gives the empty-bag style, with a white checkout area and footer and green checkout
    // text. false gives the filled-bag style: a green checkout bar with white text, a white-tinted
    // back icon, and the subtitle and divider shown.
    private void applyPromotionStyle(Boolean promotionMode) {
        if (promotionMode) {
            binding.checkoutContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
            binding.checkoutText.setTextColor(ContextCompat.getColor(requireContext(), R.color.watson_general_green));
            binding.backIcon.clearColorFilter();
            binding.dividerLine.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.GONE);
            binding.closeIcon.setVisibility(View.GONE);
            binding.bottomDivider.setVisibility(View.VISIBLE);
            binding.footerLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
        } else {
            binding.checkoutText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            binding.checkoutContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.watson_general_green));
            binding.backIcon.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white), PorterDuff.Mode.SRC_ATOP);
            binding.dividerLine.setVisibility(View.VISIBLE);
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.bottomDivider.setVisibility(View.GONE);
            binding.footerLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.watson_bg_grey));
        }
    }

    // Shows at most the first four products in a horizontal list; seven products, for example,
    // give four cards. A null list gives an empty adapter. The divider is added to each
    // RecyclerView only once.
    public void setupTopProductRecycler(ArrayList<Product> products, RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        ArrayList<Product> newproducts = new ArrayList<>();
        if (products != null && products.size() > 4) {
            for (int i = 0; i < 4; i++) {
                newproducts.add(products.get(i));
            }
        } else if (products != null) {
            newproducts.addAll(products);
        }
        ProductVerticalItemRecyclerViewAdapter adapter = new ProductVerticalItemRecyclerViewAdapter(requireActivity(), newproducts, false, CommonUtils.toListType(containerId));
        LineItemDecoration itemDecoration = new LineItemDecoration(requireActivity(), getResources().getColor(R.color.watson_sub_grey), 1.0F);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter.showFirstPromotionTagOnly = false;
        recyclerView.setAdapter(adapter);
    }

    // Fills the recommendation section of the binding, which is separate from
    // productHistoryLayout. couponText carries the view-all count.
    private void updateRecommendationSection(ProductListResultResponse results) {
        if (results.getSuccess() && results.getResults().size() > 0) {
            binding.recommendationLayout.setVisibility(View.VISIBLE);
            binding.couponText.setVisibility(View.VISIBLE);
            binding.couponText.setText(getString(R.string.general_viewAll).replace("{R1}", results.getResults().size() + ""));
            setupProductRecycler(results.getResults(), binding.giftProductList);
        } else {
            binding.recommendationLayout.setVisibility(View.GONE);
            binding.couponText.setVisibility(View.GONE);
        }
    }

    // Works like setupTopProductRecycler but shows every product, with no four-item cap.
    private void setupProductRecycler(ArrayList<Product> products, RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        ArrayList<Product> newproducts = new ArrayList<>();
        if (products != null && products.size() > 0) {
            newproducts.addAll(products);
        }
        ProductVerticalItemRecyclerViewAdapter adapter = new ProductVerticalItemRecyclerViewAdapter(requireActivity(), newproducts, false, CommonUtils.toListType(containerId));
        LineItemDecoration itemDecoration = new LineItemDecoration(requireActivity(), getResources().getColor(R.color.watson_sub_grey), 1.0F);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter.showFirstPromotionTagOnly = false;
        recyclerView.setAdapter(adapter);
    }

    // binding.deliveryFeeText here is a view in the binding, not the deliveryFeeText field that
    // updateDeliveryInfo writes. It shows the history view-all count.
    private void updateBrowsingHistorySection(ProductListResultResponse results) {
        if (results.getSuccess() && results.getResults().size() > 0) {
            binding.itemsLayout.setVisibility(View.VISIBLE);
            binding.deliveryFeeText.setVisibility(View.VISIBLE);
            binding.deliveryFeeText.setText(getString(R.string.checkoutOnePage_sectionSubTitle_viewAll).replace("{R1}", results.getResults().size() + ""));
            setupTopProductRecycler(results.getResults(), binding.lorrevoProductList);
        } else {
            binding.itemsLayout.setVisibility(View.GONE);
            binding.deliveryFeeText.setVisibility(View.GONE);
        }
    }

    // Shown for an empty cart or a user who is not signed in. A signed-in user sees the divider.
    // Otherwise the bag layout is shown only when guest checkout is on, and the divider only when
    // it is off. Saved items still show once a save-for-later list has loaded.
    public void showEmptyState() {
        applyPromotionStyle(true);
        binding.lorrevoLayout.setVisibility(View.GONE);
        binding.headerLayout.setVisibility(View.GONE);
        binding.emptyScroll.setVisibility(View.VISIBLE);
        binding.lorrevoScroll.setVisibility(View.GONE);

        if (AppPreferences.isLoggedIn()) {
            binding.bagLayout.setVisibility(View.GONE);
            binding.dividerView.setVisibility(View.VISIBLE);
        } else {
            binding.bagLayout.setVisibility(AppSettings.isGuestCheckout() ? View.VISIBLE : View.GONE);
            binding.dividerView.setVisibility(AppSettings.isGuestCheckout() ? View.GONE : View.VISIBLE);
        }

        if (saveForLaterModel != null) {
            updateSaveForLaterSection();
        } else {
            binding.voucherLayout.setVisibility(View.GONE);
        }
    }

    // Builds one swipeable row for entry, appends it to parent and records it in itemViews. The
    // row is tagged with the product code, which the swipe listener uses to tell rows apart. list
    // is the section's entry list and sets the row's position for the card background; for
    // example, the second of three entries gets index 1 and total 3.
    private void addEntryView(Entry entry, ArrayList<Entry> list, LinearLayout parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(requireContext());
        // The row is inflated without a parent and attached by parent.addView at the end of this
        // method.
        View root = layoutInflater.inflate(R.layout.view_my_bag_one_page_product_item_with_swipe, null, false);
        root.setTag(entry.getProduct().getCode());
        ConstraintLayout clRootView = root.findViewById(R.id.clRootView);
        SwipeLayout swipeLayout = root.findViewById(R.id.swipe_layout);

        //Image
        ImageView productIV = root.findViewById(R.id.ivProductImage);

        //Promotion
        FlexboxLayout fblPromotionAddViews = root.findViewById(R.id.fblPromotionAddView);
        FlexboxLayout fblPromotionAddViewsHidden = root.findViewById(R.id.fblPromotionAddViewHidden);
        LinearLayout fblPromotionAddViewsMissOffer = root.findViewById(R.id.llMissedOfferAddView);
        LinearLayout fblPromotionAddViewsMissOfferHidden = root.findViewById(R.id.llMissedOfferAddViewHidden);
        ImageView expandMissedOffer = root.findViewById(R.id.ivMissedOfferExpand);
        ConstraintLayout clMissedOffer = root.findViewById(R.id.clMissedOffer);

        //Text
        TextView productNameTV = root.findViewById(R.id.tvProductName);
        TextView brandNameTV = root.findViewById(R.id.tvBrandName);
        TextView priceTV = root.findViewById(R.id.tvPrice);
        TextView originalPriceTV = root.findViewById(R.id.tvOriginalPrice);
        TextView totalPriceTV = root.findViewById(R.id.tvTotal);
        ImageView addToWishListIV = root.findViewById(R.id.ivAddToWishList);
        TextView addToWishListTV = root.findViewById(R.id.tvAddToWishList);
        TextView quantityTV = root.findViewById(R.id.tvQuantity);
        TextView quantityTVText = root.findViewById(R.id.tvQuantityText);

        //Others
        ConstraintLayout productConstraintLayout = root.findViewById(R.id.clProductRoot);

        //Touch area
        LinearLayout saveLaterBtn = root.findViewById(R.id.btnSaveForLater);
        LinearLayout addWishListBtn = root.findViewById(R.id.btnAddToWishList);
        LinearLayout removeBtn = root.findViewById(R.id.btnDelete);

        // icons
        ImageView watsonIcon = root.findViewById(R.id.imgLorrevoIcon);

        ImageView oversea = root.findViewById(R.id.ivOversea);
        RelativeLayout rlSupplierDeliver = root.findViewById(R.id.rlSupplierDelivery);
        TextView sampleTextView = root.findViewById(R.id.tvSampleproductLabel);

        // The strike-through is set once here, whichever price branch fills the original price
        // later.
        originalPriceTV.setPaintFlags(originalPriceTV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        Product product = entry.getProduct();

        setupSwipeLayout(swipeLayout, entry);

        //Set Data
        CartSummaryViewModel.loadProductImage(requireContext(), entry, productIV);

        //购物车SDD商品配送方式为“商家配送”的需要显示角标
        if (product.isSDD()) {
            rlSupplierDeliver.setVisibility(View.VISIBLE);
        } else {
            rlSupplierDeliver.setVisibility(View.GONE);
        }

        int totalItems = list.size();
        int index = list.indexOf(entry);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CartSummaryViewModel.applyCardBackground(requireContext(), clRootView, index, totalItems);
        }

        CartSummaryViewModel.addPromotionTags(requireContext(), fblPromotionAddViews, fblPromotionAddViewsHidden, entry.getAppliedPromotionsDescription());

        // The expand arrow appears only when there are two or more missed offers. The first offer
        // goes in the visible container and the rest in the hidden one that the arrow toggles.
        if (entry.getMissedPromotions() != null && entry.getMissedPromotions().size() > 0) {
            if (entry.getMissedPromotions().size() > 1) {
                expandMissedOffer.setVisibility(View.VISIBLE);
            } else {
                expandMissedOffer.setVisibility(View.GONE);
            }
        }

        // Expand Missed Offer
        expandMissedOffer.setOnClickListener(v -> {
            if (fblPromotionAddViewsMissOfferHidden.getVisibility() == View.VISIBLE) {
                AnimationHelper.collapse(fblPromotionAddViewsMissOfferHidden);
                expandMissedOffer.setImageResource(R.mipmap.ic_arrow_down);
            } else {
                AnimationHelper.expand(fblPromotionAddViewsMissOfferHidden);
                expandMissedOffer.setImageResource(R.mipmap.ic_arrow_up);
            }
        });

        if (entry.getMissedPromotions() != null && entry.getMissedPromotions().size() > 0) {
            fblPromotionAddViewsMissOffer.setVisibility(View.VISIBLE);
            clMissedOffer.setVisibility(View.VISIBLE);
            for (int i = 0; i < entry.getMissedPromotions().size(); i++) {

                String pageUrl = entry.getMissedPromotions().get(i).getLink();
                String moduleName = entry.getMissedPromotions().get(i).getDescription();
                View missOfferView = LayoutInflater.from(getActivity()).inflate(R.layout.view_my_bag_one_page_product_item_mismatch_promotion, null, false);
                TextView missOfferTV = missOfferView.findViewById(R.id.tvMisMatchPromo);
                missOfferTV.setText(entry.getMissedPromotions().get(i).getDescription());

                // Tapping a missed offer opens its link page through handlePatternPageChange, with
                // the offer description as the page name.
                missOfferTV.setOnClickListener(v -> {
                    HandlePageChangeEvent event = new HandlePageChangeEvent();
                    event.setContainerId(containerId);
                    event.setContentType(pageUrl);
                    event.setPageName(moduleName);
                    handlePatternPageChange(event, containerId, "", "");
                });

                if (i < 1) {
                    fblPromotionAddViewsMissOffer.addView(missOfferView);
                } else {
                    fblPromotionAddViewsMissOfferHidden.addView(missOfferView);
                }
            }
        } else {
            clMissedOffer.setVisibility(View.GONE);
        }

        // The brand falls back from IgcBrandName to GtmBrandName, and the name from getName to
        // GtmBaseProductName. When both sources are empty, the text is empty.
        String brandName = "";
        if (!TextUtils.isEmpty(product.getIgcBrandName())) {
            brandName = product.getIgcBrandName();
        } else if (!TextUtils.isEmpty(product.getGtmBrandName())) {
            brandName = product.getGtmBrandName();
        }

        String productName = "";
        if (!TextUtils.isEmpty(product.getName())) {
            productName = product.getName();
        } else if (!TextUtils.isEmpty(product.getGtmBaseProductName())) {
            productName = product.getGtmBaseProductName();
        }

        productNameTV.setText(productName);
        brandNameTV.setText(brandName);

        // Price order: setFreePriceText writes the free label for a zero total. Samples then hide
        // both prices and show the sample label; an entry whose formatted total reads Free shows
        // that text; any other entry gets the base and markdown prices.
        setFreePriceText(priceTV, entry);

        LogUtil.logDebug("Price:", "getPrice: " + product.getPrice(false) + " getPrice2: " + product.getPrice(true));
        if (entry.getProduct().isSample()) {
            originalPriceTV.setVisibility(View.GONE);
            priceTV.setVisibility(View.GONE);
            sampleTextView.setVisibility(View.VISIBLE);
        } else if (entry.getTotalPrice() != null && entry.getTotalPrice().getFormattedValue().equalsIgnoreCase("Free")) {
            priceTV.setText(entry.getTotalPrice().getFormattedValue());
            originalPriceTV.setVisibility(View.GONE);
        } else {
            Product.setBasePriceMarkDownPriceStyle(originalPriceTV, priceTV, product.getPrice(false), product.getPrice(true));
        }

        // For the total, a sample whose final price is exactly 0.01 shows a formatted zero, a
        // final price formatted as the free label shows 0, and any other shows the formatted final
        // price. All three are bold.
        if (product.isSample() && entry.getFinalEntryPrice().getValue() == 0.01) {
            totalPriceTV.setText(CommonUtils.formatPrice(0.0));
            totalPriceTV.setTypeface(null, Typeface.BOLD);
        } else if (entry.getFinalEntryPrice().getFormattedValue().equals(getString(R.string.myBag_label_free))) {
            totalPriceTV.setText("0");
            totalPriceTV.setTypeface(null, Typeface.BOLD);
        } else {
            totalPriceTV.setText(entry.getFinalEntryPrice().getFormattedValue());
            totalPriceTV.setTypeface(null, Typeface.BOLD);
        }

        // Free gifts and samples get a read-only quantity label. Other entries get the tappable
        // quantity that opens the picker.
        if (entry.getProduct().isPureFreeGift() || entry.getProduct().isSample()) {
            quantityTV.setVisibility(View.GONE);
            quantityTVText.setVisibility(View.VISIBLE);
            quantityTVText.setText(getString(R.string.myBagOnePage_label_quantity) + " " + entry.getQuantity());
        } else {
            quantityTV.setVisibility(View.VISIBLE);
            quantityTVText.setVisibility(View.GONE);
            quantityTV.setText(entry.getQuantity() + "");
        }

        if (WishListHelper.isInWishList(product.getCode())) {
            addToWishListIV.setImageResource(R.mipmap.icon_product_heart_selected);
            addToWishListIV.getDrawable().clearColorFilter();
            addToWishListTV.setText(getString(R.string.myBagOnePage_button_addedToWishList));
        } else {
            addToWishListIV.setImageResource(R.mipmap.icon_product_heart_unselected_white);
            addToWishListTV.setText(getString(R.string.myBagOnePage_button_addToWishList));
        }

        if (entry.getProduct().isIwaStorePickupAllowed()) {
            watsonIcon.setVisibility(View.VISIBLE);
        } else {
            watsonIcon.setVisibility(View.GONE);
        }

        if (entry.getProduct().getIwaXBorderDeliveryRegion() != null) {
            oversea.setVisibility(View.VISIBLE);
        } else {
            oversea.setVisibility(View.GONE);
        }

        // The picker starts at the current quantity parsed from quantityTV, so that text must be a
        // plain integer. Choosing 6+ opens free input capped at the product's max order quantity.
        // Either way, the new value is written into quantityTV before the request is sent, and the
        // request is counted as pending with loading locked.
        quantityTV.setOnClickListener(v -> {

            SimpleNumberPickerDialogFragment dialog = new SimpleNumberPickerDialogFragment();

            //Set dialog properties
            dialog.show(getSupportFragmentManager(), "");

            final int quantity = Integer.valueOf(quantityTV.getText().toString());
            dialog.setSelectedIndex(quantity);
            dialog.setClickListener(v1 -> {
                if (dialog.getSelectedValue().equalsIgnoreCase("6+")) {
                    dialog.dismiss();
                    SimpleInputDialogFragment inputDialog = new SimpleInputDialogFragment();
                    inputDialog.setTitle(getString(R.string.product_detail_bottom_panel_add_quantity_title));
                    inputDialog.setInitialText(quantity + "");
                    inputDialog.setMaxValue(product.getMaxOrderQuality());
                    inputDialog.setConfirmClickListener(v2 -> {
                        inputDialog.dismiss();
                        quantityTV.setText(inputDialog.getInputText());

                        pendingApiCount++;
                        showLockLoading();
                        cartViewModel.adjustQuantityInCart(entry.getEntryNumber(), inputDialog.getInputText());
                    });
                    inputDialog.show(getSupportFragmentManager(), "");
                } else {
                    dialog.dismiss();
                    quantityTV.setText(dialog.getSelectedValue());

                    pendingApiCount++;
                    showLockLoading();
                    cartViewModel.adjustQuantityInCart(entry.getEntryNumber(), dialog.getSelectedValue());
                }
            });
        });

        productConstraintLayout.setOnClickListener(v -> eventViewModel.onProductClick(product));

        // Save for later logs analytics, then sends the request with the entry's full quantity.
        // The save-for-later observer reloads the bag when it is the last pending result.
        saveLaterBtn.setOnClickListener(v -> {
            //Save for later event
            Bundle bundle = new Bundle();
            bundle.putString("item_id", entry.getProduct().getCodeWithBP());
            bundle.putString("item_variant", entry.getProduct().getVariantCode());
            bundle.putString("item_name", AnalyticsTracker.getItemName(entry.getProduct()));
            bundle.putString("item_category", AnalyticsTracker.getCategoryPath(entry.getProduct()));
            bundle.putString("price", entry.getProduct().getPrice().getFormattedValue());
            bundle.putString(AnalyticsTracker.eventLabelKey, entry.getProduct().getCodeWithBP());
            AnalyticsTracker.trackActivityEvent(getBaseActivity(), "kFIREventSaveForLater", bundle);

            // Add item to insider cart
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("item_id", entry.getProduct().getCode());
            InsiderAnalyticsHelper.getInstance().trackEvent("item_purchase_next_time", attributes);

            pendingApiCount++;
            showLockLoading();
            productViewModel.saveForLater2("" + entry.getEntryNumber(), entry.getProduct().getCode(), "" + entry.getQuantity());
        });

        addWishListBtn.setOnClickListener(v -> eventViewModel.onAddWishListClick(addToWishListIV, addToWishListTV, product));

        // Remove logs the removal to both analytics helpers, then sends the counted remove request
        // under a locked overlay.
        removeBtn.setOnClickListener(v -> {
            //Remove from cart event
            AnalyticsTracker.trackProductEvent(MyApplication.getInstance().getBaseContext(), entry.getProduct(), AnalyticsTracker.removeFromCartEvent);
            InsiderAnalyticsHelper.getInstance().removeFromCart(entry.getProduct().getCode());
            pendingApiCount++;
            showLockLoading();
            cartViewModel.removeProductFromCart(entry.getEntryNumber());
        });

        parent.addView(root);
        itemViews.add(root);
    }

    // Writes the free label only when the total is exactly 0. Any other total leaves the text as
    // it was.
    private void setFreePriceText(TextView textView, Entry entry) {
        if (entry.getTotalPrice() != null && entry.getTotalPrice().getValue() == 0) {
            textView.setText(R.string.my_bag_free);
        }
    }

    // Only the hand-release callback does anything. It closes every other row in itemViews and
    // leaves open the rows tagged with this entry's product code.
    private void setupSwipeLayout(SwipeLayout swipeLayout, Entry entry) {
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {

            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onClose(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                for (View itemView : itemViews) {
                    SwipeLayout currentLayout = itemView.findViewById(R.id.swipe_layout);

                    if (itemView.getTag().equals(entry.getProduct().getCode())) {
                        // Avoid close the item which is interacting
                    } else {
                        currentLayout.close();
                    }
                }
            }
        });

        //Swipe for first time experience
        boolean shouldShowMSwipeEvent = (boolean) Hawk.get(AppState.myBagSwipeEvent, true);
        // The stored flag defaults to true and is cleared by the first row built, so only that row
        // shows the swipe hint: it opens after 1 s and closes 1.5 s later. Rows built afterwards
        // read false.
        if (shouldShowMSwipeEvent) {
            //Saved flag
            Hawk.put(AppState.myBagSwipeEvent, false);

            new Handler().postDelayed(() -> {
                // Start Opening swipe layout
                swipeLayout.open(true, true);

                // Start close swipe layout
                new Handler().postDelayed(() -> swipeLayout.close(true, true), 1500);
            }, 1000);
        }
    }

    // Hides loading once nothing is pending and resets the count to 0, so an extra decrement does
    // not carry a negative value into the next batch. Example: a count of -1 becomes 0, and the
    // next single request then takes it to 1 and back to 0. caller only labels the debug log.
    private void finishApiCall(String caller) {
        LogUtil.logDebug(LOG_TAG, caller + ".apiCount: " + pendingApiCount);
        if (pendingApiCount <= 0) {
            hideLoading();
            pendingApiCount = 0;
        }
    }
}
