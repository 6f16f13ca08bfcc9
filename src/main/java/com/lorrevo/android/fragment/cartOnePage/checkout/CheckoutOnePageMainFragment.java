/*
 * Runs a one-page checkout screen: it lays out section views built by CartSummaryViewModel,
 * resolves widgets from them, fires the cart, voucher, default-store, save-for-later and
 * address-book requests, and renders once the counted responses are back. Responses arrive through
 * LiveData observers; counted ones lower apiCount and call checkLoadingDone, which renders when
 * the count is zero or below. State is shared through the activity-scoped CheckoutViewModel and
 * the static CheckoutState, so pushed address, store and payment screens feed their results back
 * here. Placing an order validates the form, may check the session key against server time, then
 * posts payment parameters and routes to a thank-you page or payment gateway.
 */
package com.lorrevo.android.fragment.cartOnePage.checkout;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nex3z.flowlayout.FlowLayout;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.MyBagNoSupportRegionItemRecyclerViewAdapter;
import com.lorrevo.android.base.BaseEventHandler;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.databinding.CheckoutOnePageMainBinding;
import com.lorrevo.android.fragment.ShoppingCart.AddressFormFragment;
import com.lorrevo.android.fragment.ShoppingCart.CheckoutHomeDeliveryFragment;
import com.lorrevo.android.fragment.ShoppingCart.CheckoutPaymentThankYouFragment;
import com.lorrevo.android.fragment.ShoppingCart.EcouponEvoucherListFragment;
import com.lorrevo.android.fragment.ShoppingCart.GeneralDialogFragment;
import com.lorrevo.android.fragment.ShoppingCart.PaymentEcouponEvoucherMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePagePromotionFragment;
import com.lorrevo.android.fragment.product.ProductListFragment;
import com.lorrevo.android.fragment.storeLocator.StoreLocatorFilterFragment;
import com.lorrevo.android.fragment.webview.PaymentGatewayFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.model.CartDataModel;
import com.lorrevo.android.model.DialogItem;
import com.lorrevo.android.model.PaymentDataModel;
import com.lorrevo.android.rest.internal.response.StatementResponse;
import com.lorrevo.android.rest.lorrevo.request.CheckoutSetStoreRequest;
import com.lorrevo.android.rest.lorrevo.response.Address;
import com.lorrevo.android.rest.lorrevo.response.AddressForm;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.GetAddressBookResponse;
import com.lorrevo.android.rest.lorrevo.response.RegionsDistrictsList;
import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.CheckoutState;
import com.lorrevo.android.utils.DateTimeUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.CheckoutDeliveryMethodView;
import com.lorrevo.android.view.CustomPicker;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.android.view.LayoutTraverser;
import com.lorrevo.android.viewmodel.CartSummaryViewModel;
import com.lorrevo.android.viewmodel.CartViewModel;
import com.lorrevo.android.viewmodel.CheckoutViewModel;
import com.lorrevo.android.viewmodel.ProductActionViewModel;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Suppresses lint for inflating layouts without a parent, as createProductRow and addChip do, and
 * for the reflective TextPaint method lookup in setupTermsText.
 */
@SuppressLint({"InflateParams", "JavaReflectionMemberAccess"})
public class CheckoutOnePageMainFragment extends BaseFragment {
    private static final String TAG = CheckoutOnePageMainFragment.class.getSimpleName();
    ProductActionViewModel productActionViewModel;
    // Header and thumbnail row of the section listing non-SDD entries; showEntrySections fills it
    // from the pending entries and hides the whole layout when there are none.
    GeneralTitleView lorrevoDeliveryMore;
    LinearLayout lorrevoDeliveryProducts;
    // Same pair for SDD entries, which showEntrySections stores as the view model's cart entries.
    GeneralTitleView supplierDeliveryMore;
    LinearLayout supplierDeliveryProducts;
    LinearLayout lorrevoDeliveryLayout;
    LinearLayout supplierDeliveryLayout;

    // The widgets from here on are resolved in bindViews each time the section views are rebuilt,
    // so they point into whatever sections CartSummaryViewModel produced for the current delivery
    // type.
    TextView deliveryMethodText;
    LinearLayout pickUpStoreLayout;
    TextView pickUpStoreDescText;
    LinearLayout selectedStoreLayout;
    TextView storeNameText;
    TextView storeAddressText;
    TextView reminderText;
    AppCompatCheckBox termsCheckBox;
    TextView termsText;
    ImageView deliveryIcon;
    TextView paymentTypeText;
    TextView invoiceTypeText;
    EditTextWithHeader recipientNameInput;
    EditTextWithHeader recipientMobileInput;
    // Region picker shown only for click-and-collect; setupRegions fills it with region names,
    // using the same name as both key and value.
    CustomPicker cityPicker;
    ConstraintLayout pointRedemptionLayout;
    TextView pointDescText;
    LinearLayout pointInputPanel;
    EditText pointInput;
    FlowLayout pointFlow;
    Button redeemButton;
    ConstraintLayout evoucherRoot;
    LinearLayout evoucherTitle;
    FlowLayout evoucherFlow;
    ConstraintLayout egiftRoot;
    LinearLayout egiftTitle;
    FlowLayout egiftFlow;
    ConstraintLayout eprepayRoot;
    TextView eprepayDescText;
    LinearLayout eprepayInputPanel;
    EditText eprepayInput;
    FlowLayout eprepayFlow;
    // Container the next fragments are placed into; the caller sets it, and it is handed on to
    // each pushed screen and to the thank-you page as its return tab.
    public int containerId;
    // Delivery mode code set by the caller before the view is created; observeViewModels parses it
    // into deliveryType, and buildSections uses it to pick the sections.
    public String deliveryCode = "HomeDelivery";
    // Becomes true once the save-for-later list comes back non-empty; it is passed to the
    // thank-you page as fromMyBag.
    boolean hasEntries = false;
    CheckoutOnePageMainBinding binding;
    CartSummaryViewModel cartSummaryViewModel;
    CheckoutViewModel checkoutViewModel;
    CartViewModel cartViewModel;
    // Parsed once from deliveryCode; it decides home-delivery versus pick-up binding, validation,
    // and which recipient fields are sent with the order.
    CartSummaryViewModel.DeliveryType deliveryType;
    CheckoutDeliveryMethodView deliveryMethodView;
    // Address chosen for delivery and its id. An empty id means no address is resolved yet: the
    // address-book observer clears it so bindDeliveryAddress picks again, and validateForm blocks
    // the order while it stays empty.
    AddressForm deliveryAddressForm;
    String deliveryAddressId;
    CheckoutDeliveryMethodView billingAddressView;
    // Billing counterpart of the delivery pair, resolved by bindBillingAddress and checked by
    // validateForm for every delivery type.
    AddressForm billingAddressForm;
    String billingAddressId;
    // number of pending requests; the checkout view is rendered once it drops to zero
    private int apiCount;
    // Analytics names handed to the view-all product lists as their URL pattern and template.
    private String screenName = AnalyticsTracker.checkoutContentType;
    private String pageName = AnalyticsTracker.checkoutPageName;
    // Guards the one-time entry-list analytics event in trackPaymentPage across resumes.
    private AtomicBoolean trackingSent = new AtomicBoolean(false);

    // Splits the cart by the product's isSDD flag: SDD entries become the view model's cart
    // entries and fill the supplier section, the rest become pending entries and fill the lorrevo
    // section. Each non-empty section gets its view-all title with {R1} replaced by the count, so
    // three pending entries put 3 into the lorrevo title, plus a fresh thumbnail row; an empty
    // section is hidden. A null response leaves everything as it was.
    private void showEntrySections(CartResponse response) {
        if (response == null) return;
        ArrayList<Entry> ssdEntries = new ArrayList<>();
        ArrayList<Entry> nonSsdEntries = new ArrayList<>();
        for (Entry entry : response.getEntries()) {
            if (entry.getProduct().isSDD()) {
                ssdEntries.add(entry);
            } else {
                nonSsdEntries.add(entry);
            }
        }
        checkoutViewModel.setCartEntries(ssdEntries);
        checkoutViewModel.setPendingEntries(nonSsdEntries);
        LogUtil.logDebug(TAG, "ssdEntries:" + ssdEntries.size());
        LogUtil.logDebug(TAG, "nonSsdEntries:" + nonSsdEntries.size());
        if (nonSsdEntries.size() > 0) {
            lorrevoDeliveryLayout.setVisibility(View.VISIBLE);
            lorrevoDeliveryMore.setTitle(getString(R.string.checkoutOnePage_sectionSubTitle_viewAll).replace("{R1}", String.valueOf(nonSsdEntries.size())));
            // Clears the previous row first because this runs on every render; without it each
            // reload would stack another row.
            lorrevoDeliveryProducts.removeAllViews();
            View productRow = createProductRow(nonSsdEntries);
            lorrevoDeliveryProducts.addView(productRow);
        } else {
            lorrevoDeliveryLayout.setVisibility(View.GONE);
        }
        if (ssdEntries.size() > 0) {
            supplierDeliveryLayout.setVisibility(View.VISIBLE);
            supplierDeliveryMore.setTitle(getString(R.string.checkoutOnePage_sectionSubTitle_viewAll).replace("{R1}", String.valueOf(ssdEntries.size())));
            supplierDeliveryProducts.removeAllViews();
            View productRow = createProductRow(ssdEntries);
            supplierDeliveryProducts.addView(productRow);
        } else {
            supplierDeliveryLayout.setVisibility(View.GONE);
        }
    }

    // Starts the full load. The count is set to four for cart, vouchers, default store and
    // save-for-later, and fetchAddressBook then adds one, so five counted responses must arrive
    // before checkLoadingDone renders. Setting rather than adding discards any count left from an
    // earlier load.
    private void loadCheckoutData() {
        apiCount = 4;
        // Blocks input until the responses bring the loader down.
        showLockLoading();
        checkoutViewModel.requestGetCart(false);
        checkoutViewModel.loadCouponVoucherList();
        checkoutViewModel.loadDefaultClickCollectStore();
        checkoutViewModel.loadSaveForLaterList();
        fetchAddressBook();
    }

    // Reloads only the cart; with the count at one, the cart response alone triggers a full
    // re-render that uses the cached address book and vouchers.
    private void requestCart() {
        apiCount = 1;
        showLockLoading();
        checkoutViewModel.requestGetCart(false);
    }

    // Adds to the count rather than setting it, so it can be chained onto a load already in
    // flight, as loadCheckoutData and the cart observer do.
    private void fetchAddressBook() {
        apiCount ++;
        checkoutViewModel.loadAddressBook();
    }

    // Opens billing-address editing. When billingAddressView is in create mode it logs the address
    // analytics event and opens the address form flagged for checkout billing with the cart
    // country code. Otherwise it opens the address list in edit mode, passing the delivery address
    // id only for home delivery, plus the billing address id. The second branch needs
    // billingAddressForm, which bindBillingAddress sets once it matches an address.
    private void openBillingAddress() {
        CartResponse cartResponse = checkoutViewModel.getCartResponse();
        String countryCode = checkoutViewModel.toCartSummary(cartResponse).getCountryCode();
        if (billingAddressView.isCreateAddress()) {
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsTracker.eventLabelKey, "");
            AnalyticsTracker.trackActivityEvent(getBaseActivity(), "add_edit_delivery_address", bundle);
            AddressFormFragment nextFragment = new AddressFormFragment();
            nextFragment.isCheckout = true;
            nextFragment.openedFromCart = true;
            nextFragment.isBillingAddress = true;
            nextFragment.checkoutCountryCode = countryCode;
            placeFragmentWithBackStack(nextFragment, CheckoutOnePageMainFragment.this.containerId);
        } else {
            CheckoutHomeDeliveryFragment nextFragment = new CheckoutHomeDeliveryFragment();
            nextFragment.containerId = CheckoutOnePageMainFragment.this.containerId;
            nextFragment.isEditMode = true;
            nextFragment.selectedStoreId = countryCode;
            if (deliveryType == CartSummaryViewModel.DeliveryType.HOME_DELIVERY) {
                nextFragment.selectedDeliveryAddressId = deliveryAddressForm.getId();
            }
            nextFragment.selectedBillingAddressId = billingAddressForm.getId();
            nextFragment.deliveryType = deliveryType;
            nextFragment.collapseDeliveryList = true;
            placeFragmentWithBackStack(nextFragment, CheckoutOnePageMainFragment.this.containerId);
        }
    }

    // Validates name and mobile before leaving the form, so missing fields are flagged first; only
    // click-and-collect then opens the store locator, with store type 1 and the locator's class
    // name as back-stack tag.
    private void openPickUpStore() {
        if (!validatePickUpStore()) {
            return;
        }
        if (deliveryType == CartSummaryViewModel.DeliveryType.CLICK_COLLECT) {
            StoreLocatorFilterFragment fragment = new StoreLocatorFilterFragment();
            fragment.containerId = containerId;
            fragment.storeType = 1;
            placeFragmentWithBackStack(fragment, containerId, StoreLocatorFilterFragment.class.getSimpleName());
        }
    }

    // Only acts for home delivery: with no saved address it opens an empty address form for the
    // cart country, otherwise the address list in edit mode preselected with deliveryAddressForm.
    private void openDeliveryAddress() {
        CartResponse cartResponse = checkoutViewModel.getCartResponse();
        String countryCode = checkoutViewModel.toCartSummary(cartResponse).getCountryCode();
        if (deliveryType == CartSummaryViewModel.DeliveryType.HOME_DELIVERY) {
            if (deliveryMethodView.isCreateAddress()) {
                Bundle bundle = new Bundle();
                bundle.putString(AnalyticsTracker.eventLabelKey, "");
                AnalyticsTracker.trackActivityEvent(getBaseActivity(), "add_edit_delivery_address", bundle);
                AddressFormFragment nextFragment = new AddressFormFragment();
                nextFragment.isCheckout = true;
                nextFragment.openedFromCart = true;
                nextFragment.checkoutCountryCode = countryCode;
                placeFragmentWithBackStack(nextFragment, CheckoutOnePageMainFragment.this.containerId);
            } else {
                CheckoutHomeDeliveryFragment nextFragment = new CheckoutHomeDeliveryFragment();
                nextFragment.containerId = CheckoutOnePageMainFragment.this.containerId;
                nextFragment.isEditMode = true;
                nextFragment.selectedStoreId = countryCode;
                nextFragment.selectedDeliveryAddressId = deliveryAddressForm.getId();
                nextFragment.deliveryType = deliveryType;
                placeFragmentWithBackStack(nextFragment, CheckoutOnePageMainFragment.this.containerId);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // The binding is kept across view recreation, so returning from a pushed screen reuses the
    // same views without registering observers or rebuilding sections again. observeViewModels
    // runs before inflation because its observers touch binding only when they fire; buildSections
    // runs last, after binding and its handlers exist, since the section-views observer writes
    // into binding.contentLayout.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            observeViewModels();
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checkout_one_page_main, container, false);
            // The ClickHandler supplies both the data-binding click targets and the toolbar state.
            binding.setHandlers(new ClickHandler());
            binding.getHandlers().setupToolbar();
            buildSections();
        }
        return binding.getRoot();
    }

    // Re-resolves every widget field from the sections just added to contentLayout, some by id and
    // some by tag, passing each lookup and its expected widget type to
    // CartSummaryViewModel.createPlaceholderView. It must run after the sections are attached and
    // before loadCheckoutData, because the observers and render steps write to these fields.
    private void bindViews() {
        lorrevoDeliveryLayout = (LinearLayout) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewById(R.id.llLorrevoDelivery), CartSummaryViewModel.ViewType.VIEW_TYPE_LL);
        lorrevoDeliveryMore = (GeneralTitleView) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewById(R.id.tvLorrevoDeliveryMore), CartSummaryViewModel.ViewType.VIEW_TYPE_GTV);
        lorrevoDeliveryProducts = (LinearLayout) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewById(R.id.llLorrevoDeliveryProduct), CartSummaryViewModel.ViewType.VIEW_TYPE_LL);
        supplierDeliveryLayout = (LinearLayout) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewById(R.id.llSupplierDelivery), CartSummaryViewModel.ViewType.VIEW_TYPE_LL);
        supplierDeliveryMore = (GeneralTitleView) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewById(R.id.tvSupplierDeliveryMore), CartSummaryViewModel.ViewType.VIEW_TYPE_GTV);
        supplierDeliveryProducts = (LinearLayout) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewById(R.id.llSupplierDeliveryProduct), CartSummaryViewModel.ViewType.VIEW_TYPE_LL);
        // The two address views fall back to a new, unattached CheckoutDeliveryMethodView when no
        // view carries the tag, so later calls on them act on an off-screen view instead of null.
        deliveryMethodView = binding.contentLayout.findViewWithTag("checkoutDeliveryView") == null ? new CheckoutDeliveryMethodView(requireContext()) : (CheckoutDeliveryMethodView) binding.contentLayout.findViewWithTag("checkoutDeliveryView");
        billingAddressView = binding.contentLayout.findViewWithTag("checkoutBillingAddressView") == null ? new CheckoutDeliveryMethodView(requireContext()) : (CheckoutDeliveryMethodView) binding.contentLayout.findViewWithTag("checkoutBillingAddressView");
        deliveryIcon = (ImageView) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewById(R.id.imgDeliveryIcon), CartSummaryViewModel.ViewType.VIEW_TYPE_IV);
        deliveryMethodText = (TextView) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewById(R.id.txtDeliveryMethod), CartSummaryViewModel.ViewType.VIEW_TYPE_TV);
        recipientNameInput = (EditTextWithHeader) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewWithTag("edtWHName"), CartSummaryViewModel.ViewType.VIEW_TYPE_EDTWH);
        recipientMobileInput = (EditTextWithHeader) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewWithTag("edtWHMobile"), CartSummaryViewModel.ViewType.VIEW_TYPE_EDTWH);
        cityPicker = (CustomPicker) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewWithTag("cpCity"), CartSummaryViewModel.ViewType.VIEW_TYPE_CP);
        pickUpStoreLayout = (LinearLayout) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewById(R.id.llChoosePickUpStore), CartSummaryViewModel.ViewType.VIEW_TYPE_LL);
        pickUpStoreDescText = (TextView) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewById(R.id.txtPickUpStoreDesc), CartSummaryViewModel.ViewType.VIEW_TYPE_TV);
        selectedStoreLayout = (LinearLayout) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewById(R.id.llSelectedStore), CartSummaryViewModel.ViewType.VIEW_TYPE_LL);
        storeNameText = (TextView) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewById(R.id.txtStoreName), CartSummaryViewModel.ViewType.VIEW_TYPE_TV);
        storeAddressText = (TextView) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewById(R.id.txtStoreAddress), CartSummaryViewModel.ViewType.VIEW_TYPE_TV);
        reminderText = (TextView) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewById(R.id.txtReminder), CartSummaryViewModel.ViewType.VIEW_TYPE_TV);
        pointRedemptionLayout = (ConstraintLayout) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewWithTag("clPointRedemption"), CartSummaryViewModel.ViewType.VIEW_TYPE_CL);
        pointDescText = (TextView) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewWithTag("tvPointDesc"), CartSummaryViewModel.ViewType.VIEW_TYPE_TV);
        pointInputPanel = (LinearLayout) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewWithTag("llPointInputPanel"), CartSummaryViewModel.ViewType.VIEW_TYPE_LL);
        pointInput = (EditText) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewWithTag("edtPointInput"), CartSummaryViewModel.ViewType.VIEW_TYPE_EDT);
        pointFlow = (FlowLayout) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewWithTag("flPoint"), CartSummaryViewModel.ViewType.VIEW_TYPE_FL);
        redeemButton = (Button) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewWithTag("btnRedeem"), CartSummaryViewModel.ViewType.VIEW_TYPE_B);
        evoucherRoot = (ConstraintLayout) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewWithTag("clEvouvherRoot"), CartSummaryViewModel.ViewType.VIEW_TYPE_CL);
        evoucherTitle = (LinearLayout) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewWithTag("llEvoucherTitle"), CartSummaryViewModel.ViewType.VIEW_TYPE_LL);
        evoucherFlow = (FlowLayout) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewWithTag("flEvoucher"), CartSummaryViewModel.ViewType.VIEW_TYPE_FL);
        egiftRoot = (ConstraintLayout) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewWithTag("clEgiftRoot"), CartSummaryViewModel.ViewType.VIEW_TYPE_CL);
        egiftTitle = (LinearLayout) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewWithTag("llEgiftTitle"), CartSummaryViewModel.ViewType.VIEW_TYPE_LL);
        egiftFlow = (FlowLayout) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewWithTag("flEgift"), CartSummaryViewModel.ViewType.VIEW_TYPE_FL);
        eprepayRoot = (ConstraintLayout) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewWithTag("clEprepayRoot"), CartSummaryViewModel.ViewType.VIEW_TYPE_CL);
        eprepayDescText = (TextView) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewWithTag("tvEprepayDesc"), CartSummaryViewModel.ViewType.VIEW_TYPE_TV);
        eprepayInputPanel = (LinearLayout) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewWithTag("llEprepayInputPanel"), CartSummaryViewModel.ViewType.VIEW_TYPE_LL);
        eprepayInput = (EditText) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewWithTag("edtEprepayInput"), CartSummaryViewModel.ViewType.VIEW_TYPE_EDT);
        eprepayFlow = (FlowLayout) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewWithTag("flEprepay"), CartSummaryViewModel.ViewType.VIEW_TYPE_FL);
        paymentTypeText = (TextView) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewWithTag("tvPaymentType"), CartSummaryViewModel.ViewType.VIEW_TYPE_TV);
        invoiceTypeText = (TextView) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewWithTag("txtInvoiceType"), CartSummaryViewModel.ViewType.VIEW_TYPE_TV);
        termsCheckBox = (AppCompatCheckBox) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewById(R.id.cbxTNC), CartSummaryViewModel.ViewType.VIEW_TYPE_CBX);
        termsText = (TextView) CartSummaryViewModel.createPlaceholderView(requireContext(),binding.contentLayout.findViewById(R.id.tvTNC), CartSummaryViewModel.ViewType.VIEW_TYPE_TV);
        // A fresh watcher is added on each rebuild, attached to the newly resolved input.
        pointInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Redeem is enabled only while the point field has text, and an empty field dims
                // the button to half opacity; onRedeemPointClick clearing the field therefore
                // disables it again.
                if (TextUtils.isEmpty(s)) {
                    redeemButton.setEnabled(false);
                    redeemButton.setAlpha(0.5f);
                } else {
                    redeemButton.setEnabled(true);
                    redeemButton.setAlpha(1.0f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // With a stored session key, the order waits for server time: the server-time observer drops
    // the key if it has expired and then calls placeOrder. Without a key the order is placed at
    // once. Either way buildPaymentParams reads the key again, so a key cleared by that check is
    // not sent.
    private void submitOrder() {
        if (!TextUtils.isEmpty(Hawk.get("SSKEY", ""))) {
            showLockLoading();
            checkoutViewModel.loadServerTime(Hawk.get("SSKEY", ""));
        } else {
            placeOrder(checkoutViewModel.getSelectedPaymentCode());
        }
    }

    // For click-and-collect, copies the member's contact into the recipient fields. Both name
    // checks write the same field, so a non-empty last name replaces the first name, and the first
    // name remains only when the last name is empty. It runs right after loadCheckoutData, on
    // fields that belong to the newly built sections.
    private void prefillPickUpContact() {
        if (deliveryType == CartSummaryViewModel.DeliveryType.CLICK_COLLECT) {
            if (!TextUtils.isEmpty(AppPreferences.getMemberProfile().getContactAddress().getFirstName())) {
                recipientNameInput.setText(AppPreferences.getMemberProfile().getContactAddress().getFirstName());
            }
            if (!TextUtils.isEmpty(AppPreferences.getMemberProfile().getContactAddress().getLastName())) {
                recipientNameInput.setText(AppPreferences.getMemberProfile().getContactAddress().getLastName());
            }
            if (!TextUtils.isEmpty(AppPreferences.getMemberProfile().getContactAddress().getMobilePhone())) {
                recipientMobileInput.setText(AppPreferences.getMemberProfile().getContactAddress().getMobilePhone());
            }
        }
    }

    // Renders only when every counted request has answered. The test is at or below zero and the
    // count is then reset to zero, because some responses decrement without a matching increment:
    // a cart reload after error E400048 takes the count from 0 to -1, which still renders and
    // leaves 0 for the next load.
    private void checkLoadingDone() {
        LogUtil.logDebug(TAG, "apiCount:" + apiCount);
        if(apiCount <= 0) {
            hideLoading();
            apiCount = 0;
            renderCheckoutView();
        }
    }

    private void trackPaymentPage() {
        String pageName = AnalyticsTracker.checkoutPageName + "/payment-method";
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.checkoutContentType, pageName);
        // compareAndSet flips the flag only once the cart is loaded. The entry-list event is
        // therefore sent at most once per fragment instance, on the first resume with a cart.
        // The screen view above is sent on every resume.
        if (checkoutViewModel.getCartResponse() != null && checkoutViewModel.getCartResponse().getEntries() != null && trackingSent.compareAndSet(false, true)) {
            AnalyticsTracker.trackEntryListEvent(MyApplication.getInstance().getBaseContext(), checkoutViewModel.getCartResponse().getEntries(), AnalyticsTracker.checkoutOnePageEvent, "checkout_list");
        }
    }

    // Fills the city picker from the region list cached under REGIONS_DISTRICTS_LIST. With no
    // cache it counts one more request and asks for regions instead; the region observer sorts and
    // caches the answer, then calls this again so the picker is filled from the cache. Because
    // this runs during renderCheckoutView, after the count reached zero, the region response
    // causes a second render.
    private void setupRegions() {
        ArrayList<RegionsDistrictsList> regionsDistrictsLists  = Hawk.get("REGIONS_DISTRICTS_LIST", new ArrayList<RegionsDistrictsList>());
        LogUtil.logDebug(TAG, "regionsDistrictsLists:" + regionsDistrictsLists.size());
        if (regionsDistrictsLists.size() == 0) {
            apiCount++;
            checkoutViewModel.loadRegionsDistricts();
        } else {
            String[] key = new String[regionsDistrictsLists.size()];
            String[] value = new String[regionsDistrictsLists.size()];
            for (int i = 0; i < regionsDistrictsLists.size(); i++) {
                key[i] = regionsDistrictsLists.get(i).getName();
                value[i] = regionsDistrictsLists.get(i).getName();
            }
            cityPicker.setKeyArray(key);
            cityPicker.setValueArray(value);
        }
    }

    // Registers every observer once per fragment instance, with the fragment as lifecycle owner.
    // The section-views observer drives the load; the counted observers (cart, vouchers, address
    // book, regions, store list, save-for-later, payment list) lower apiCount and call
    // checkLoadingDone; the rest react to user actions: payment data, payment gateway, cart-data
    // callbacks and server time.
    private void observeViewModels() {
        // The summary and cart view models are scoped to this fragment, while CheckoutViewModel
        // and ProductActionViewModel below are scoped to the activity so pushed screens share
        // their state.
        cartSummaryViewModel = ViewModelProviders.of(this).get(CartSummaryViewModel.class);
        cartViewModel = ViewModelProviders.of(this).get(CartViewModel.class);
        // deliveryCode must be set before this point; later changes to it do not change
        // deliveryType.
        deliveryType = cartSummaryViewModel.parseDeliveryType(deliveryCode);
        LogUtil.logDebug(TAG, "deliveryMethod:" + deliveryType.name());
        // Each emitted list replaces the content, rebinds widgets and restarts the full load, so a
        // rebuild replaces all earlier widget references.
        cartSummaryViewModel.getSectionViews().observe(CheckoutOnePageMainFragment.this, sectionViews -> {
            if (sectionViews != null) {
                binding.contentLayout.removeAllViews();
                for (View view : sectionViews) {
                    binding.contentLayout.addView(view);
                }
                bindViews();

                loadCheckoutData();
                prefillPickUpContact();
                binding.footerLayout.setVisibility(View.VISIBLE);
                binding.orderTotalLayout.setVisibility(View.VISIBLE);
            }
        });

        checkoutViewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity())).get(CheckoutViewModel.class);
        productActionViewModel = new ViewModelProvider(requireActivity()).get(ProductActionViewModel.class);

        // Activity-scoped LiveData hands its last value to each new observer; clearing these
        // first, with each observer ignoring null, keeps a response from an earlier checkout from
        // lowering the count or triggering navigation. Only the streams listed here are cleared.
        checkoutViewModel.getAddressBookLiveData().setValue(null);
        checkoutViewModel.getCouponVoucherLiveData().setValue(null);
        checkoutViewModel.getPaymentGatewayLiveData().setValue(null);
        checkoutViewModel.getGetCartLiveData().setValue(null);
        checkoutViewModel.getStoreListLiveData().setValue(null);
        checkoutViewModel.getCartDataLiveData().setValue(null);
        checkoutViewModel.getSaveForLaterLiveData().setValue(null);
        productActionViewModel.getPaymentListResult().setValue(null);
        // CART
        checkoutViewModel.getGetCartLiveData().observe(this, response -> {
            if (response != null) {
                LogUtil.logDebug(TAG, "getGetCartLiveData:" + response.getType() + " count:" + apiCount);
                apiCount--;
                CartResponse cartResponse = response.getCartResponse();
                if (response.getSuccess()) {
                    // The stored cart is replaced only on success; the error branches fall back to
                    // the stored cart when the response carries none.
                    checkoutViewModel.setCartResponse(response.getCartResponse());
                    switch (response.getType()) {
                        case "PaymentSetStoreCallBack":
                            break;
                        // After a delivery-address change the address book is reloaded too; if the
                        // cart took the count to zero, this puts it back to one, so rendering
                        // waits for the address book.
                        case "delivery_address":
                            fetchAddressBook();
                            break;
                        // A flag from any of the three bank promotions changes which payment
                        // methods are requested; the extra count is released by the payment-list
                        // observer.
                        case "bankday_prmotion":
                            if (response.getSuccess()) {
                                CartResponse cartResponse2 = response.getCartResponse();
                                boolean hasPromotion = false;
                                checkoutViewModel.setCartResponse(cartResponse2);
                                if (cartResponse2.isBankDayPromotionFlag() || cartResponse2.isVisaDebitPromotionFlag() || cartResponse2.isCathayBankDayPromotionFlag()) {
                                    hasPromotion = true;
                                }
                                apiCount ++;
                                productActionViewModel.loadPaymentList(hasPromotion);
                            }
                            break;
                       default:
                            break;
                    }
                } else {
                    switch (response.getType()) {
                        case "set_delivery_mode":
                        case "set_delivery_mode_in_bag":
                            // For these four delivery-mode errors the user is offered to move the
                            // blocking items to save-for-later; any other code gets a plain error
                            // dialog.
                            if (response.getErrorCode().equals("E111061") || response.getErrorCode().equals("E111021") || response.getErrorCode().equals("E111067") || response.getErrorCode().equals("E111068")) {
                                ArrayList<DialogItem> list = new ArrayList<>();
                                String[] strs = null;
                                // A message with the no-pickup prefix carries the blocked product
                                // codes: the prefix and all spaces are removed and the rest is
                                // split on commas, so a message ending in ".: A1, B2" yields A1
                                // and B2.
                                if (response.getMessage().contains("No pickup on product")) {
                                    strs = response.getMessage().replace("No pickup on product.:", "").replace(" ", "").split(",");
                                }
                                if (cartResponse == null) {
                                    cartResponse = checkoutViewModel.getCartResponse();
                                }
                                if (strs != null) {
                                    // Entries are listed when their product code matches one of
                                    // those codes.
                                    for (int i = 0; i < cartResponse.getEntries().size(); i++) {
                                        for (String s : strs) {
                                            if (cartResponse.getEntries().get(i).getProduct().getCode().equals(s)) {
                                                list.add(new DialogItem(1, cartResponse.getEntries().get(i)));
                                            }
                                        }
                                    }
                                } else {
                                    // Without codes, every entry whose product has no cross-border
                                    // delivery region is listed instead.
                                    for (int i = 0; i < cartResponse.getEntries().size(); i++) {
                                        if (cartResponse.getEntries().get(i).getProduct().getIwaXBorderDeliveryRegion() == null) {
                                            list.add(new DialogItem(1, cartResponse.getEntries().get(i)));
                                            LogUtil.logDebug("productData", "productData"+123+":" + new Gson().toJson(cartResponse.getEntries().get(i).getTotalPrice()));
                                        }
                                    }
                                }
                                String message, title;
                                // E111021 and E111068 have their own texts; E111061 and E111067
                                // use the unsupported-region text.
                                switch (response.getErrorCode()) {
                                    case "E111021":
                                        message = getString(R.string.my_bag_dialog_test_E111021);
                                        title = getString(R.string.my_bag_dialog_test_title_E111021);
                                        break;
                                    case "E111068":
                                        message = getString(R.string.my_bag_dialog_error_e111068_msg);
                                        title = getString(R.string.my_bag_dialog_error_e111068_title);
                                        break;
                                    default:
                                        message = getString(R.string.my_bag_dialog_no_support_region_msg);
                                        title = getString(R.string.my_bag_dialog_no_support_region_title);
                                        break;
                                }

                                MyBagNoSupportRegionItemRecyclerViewAdapter adapter = new MyBagNoSupportRegionItemRecyclerViewAdapter(CheckoutOnePageMainFragment.this, list);
                                GeneralDialogFragment generalDialogFragment = new GeneralDialogFragment();
                                generalDialogFragment.setTitle(title);
                                generalDialogFragment.setMessageText(message);
                                generalDialogFragment.setImageResource(R.mipmap.icon_nosupportregionpurchased);
                                generalDialogFragment.setTopText(getString(R.string.mybag_deliveryMethod_alertButton_saveForLater));
                                generalDialogFragment.setBottomText(getString(R.string.my_bag_dialog_no_support_buy_next_time));
                                generalDialogFragment.setProductAdapter(adapter);
                                // Top button: one save-for-later call per listed entry, each
                                // counted. The delay for item i is (count - i) seconds, so with
                                // three items the third fires after one second, the second after
                                // two and the first after three.
                                generalDialogFragment.setTopClickListener(view -> {
                                    showLockLoading();
                                    // staggered save-for-later requests, one per second
                                    for (int i = 0; i < adapter.getItemCount(); i++) {
                                        apiCount++;
                                        final int position = i;
                                        new Handler().postDelayed(() -> cartViewModel.saveForLater2("" + adapter.getEntry2(position).getEntryNumber(), adapter.getEntry2(position).getProduct().getCode(), ""+ adapter.getEntry2(position).getQuantity()), (adapter.getItemCount() - i) * 1000);
                                    }
                                    generalDialogFragment.dismiss();
                                });
                                // Bottom button only closes the dialog and the loader; the cart is
                                // left unchanged.
                                generalDialogFragment.setBottomClickListener(view -> {
                                    hideLoading();
                                    generalDialogFragment.dismiss();
                                });
                                generalDialogFragment.show(getSupportFragmentManager(), "");
                            } else {
                                hideLoading();
                                showErrorDialog(response.getErrorType(), response.getErrorCode(), "", response.getMessage(), getString(R.string.button_ok_upper));
                            }
                            break;
                        case "bankday_prmotion":
                            showErrorDialog(response.getErrorType(), response.getErrorCode(), "", response.getMessage(), getString(R.string.btn_dismiss));
                            break;
                        default:
                            showErrorDialog(response.getErrorType(), response.getErrorCode(), "", response.getMessage(), getString(R.string.btn_dismiss));
                            break;
                    }
                }
                // Runs for success and failure alike, so an error still lets the screen render.
                checkLoadingDone();
            }
        });

        // VOUCHER
        checkoutViewModel.getCouponVoucherLiveData().observe(this, response -> {
            if (response != null) {
                LogUtil.logDebug(TAG, "getCouponVoucherListResponseLiveData:" + apiCount);
                apiCount--;
                if (response.getSuccess()) {
                    checkoutViewModel.handleCouponVoucherList(response);
                    checkoutViewModel.setEvoucherList(response.getEvoucherEcouponList());
                } else {
                    showErrorDialog(response.getErrorType(), response.getErrorCode(), "", response.getMessage(), getString(R.string.btn_dismiss));
                }
                checkLoadingDone();
            }
        });

        // PAYMENT DATA
        checkoutViewModel.getPaymentDataLiveData().observe(this, paymentData -> {
            if (paymentData != null) {
                checkoutViewModel.setPaymentData(paymentData);
                updatePaymentName();
                updatePlaceOrderButton();
            }
        });

        // PAYMENT
        checkoutViewModel.getPaymentGatewayLiveData().observe(this, response -> {
            if (response != null) {
                hideLoading();
                if (response.getSuccess()) {
                    CheckoutState.deliveryMode = checkoutViewModel.getSelectedPaymentCode();
                    CheckoutState.selectedPaymentCode = CheckoutState.getPaymentThankYouText(CheckoutState.deliveryMode, getContext());
                    LogUtil.logDebug(TAG, "getUrl :" + response.getUrl());
                    String orderId = "";
                    boolean success = false;
                    // An order number means the order was created; with no redirect URL it goes
                    // straight to the thank-you page, and any other success, including one with no
                    // order number, goes through PaymentGatewayFragment with the full response.
                    if (response.getOrderNo().length() > 0) {
                        success = true;
                        orderId = response.getOrderNo();
                    }
                    if (success && response.getUrl().length() == 0) {
                        CheckoutPaymentThankYouFragment nextFragment = new CheckoutPaymentThankYouFragment();
                        nextFragment.orderId = orderId;
                        nextFragment.returnTab = containerId;
                        nextFragment.fromMyBag = hasEntries;
                        if (response.getFormBody() != null) {
                            nextFragment.receiverEmail = response.getFormBody().getCustEmail();
                        }
                        placeFragmentWithBackStack(nextFragment, CheckoutOnePageMainFragment.this.containerId, PaymentGatewayFragment.class.getSimpleName());
                    } else {
                        PaymentGatewayFragment nextFragment = new PaymentGatewayFragment(response, CheckoutOnePageMainFragment.this.containerId);
                        checkoutViewModel.getCartResponse();
                        nextFragment.paymentType = "CheckoutPayment";
                        placeFragmentWithBackStack(nextFragment, CheckoutOnePageMainFragment.this.containerId, PaymentGatewayFragment.class.getSimpleName());
                    }
                } else {
                    // E111047 shows a dialog whose action opens the coupon and voucher page;
                    // E400048 reloads the cart without a dialog, and that uncounted cart response
                    // is why checkLoadingDone accepts a negative count.
                    if (response.getErrorCode().equalsIgnoreCase("E111047")) {
                        showErrorDialog(response.getErrorType(), response.getErrorCode(), "", response.getMessage(), getString(R.string.btn_dismiss), view -> {
                            PaymentEcouponEvoucherMainFragment paymentEcouponEvoucherMainFragment = new PaymentEcouponEvoucherMainFragment();
                            CheckoutOnePageMainFragment.this.placeFragmentWithBackStack(paymentEcouponEvoucherMainFragment, paymentEcouponEvoucherMainFragment.containerId = containerId, PaymentEcouponEvoucherMainFragment.class.getSimpleName());
                        });
                    } else if (response.getErrorCode().equalsIgnoreCase("E400048")) {
                        checkoutViewModel.requestGetCart(false);
                    } else {
                        showErrorDialog(response.getErrorType(), response.getErrorCode(), "", response.getMessage(), getString(R.string.btn_dismiss));
                    }
                }
            }
        });

        // ADDRESS
        checkoutViewModel.getAddressBookLiveData().observe(this, response -> {
            if (response != null) {
                apiCount--;
                LogUtil.logDebug(TAG, "getAddressBookResponse count:" + apiCount);
                hideLoading();
                if (response.getSuccess()) {
                    deliveryAddressId = "";
                    billingAddressId = "";
                    checkoutViewModel.setAddressBook(response);
                } else {
                    showErrorDialog(response.getErrorType(), response.getErrorCode(), "", response.getMessage(), getString(R.string.btn_dismiss));
                }
                checkLoadingDone();
            }
        });

        // REGION
        checkoutViewModel.getRegionsLiveData().observe(this, response -> {
            if (response != null) {
                LogUtil.logDebug(TAG, "getDistrictsListLiveData count:" + apiCount);
                apiCount--;
                if (response.getSuccess()) {
                    ArrayList<RegionsDistrictsList> regionsDistrictsLists = response.getRegions();
                    Collections.sort(regionsDistrictsLists, (lhs, rhs) -> lhs.getName().compareToIgnoreCase(rhs.getName()));
                    Hawk.put("REGIONS_DISTRICTS_LIST", regionsDistrictsLists);
                    setupRegions();
                }
                checkLoadingDone();
            }
        });

        // STORE LIST
        checkoutViewModel.getStoreListLiveData().observe(this, response -> {
            if (response != null) {
                LogUtil.logDebug(TAG, "getGetDefaultClickCollectStoreLiveData count:" + apiCount);
                apiCount--;
                hideLoading();
                if (response.getSuccess()) {
                    if (response.getStoreList().size() > 0) {
                        CheckoutState.store = response.getStoreList().get(0);
                        LogUtil.logDebug(TAG, "have default store");
                    }
                }
                checkLoadingDone();
            }
        });

        // CART DATA (CALL BACK AFTER UPDATE CART DATA)
        checkoutViewModel.getCartDataLiveData().observe(this, cartData -> {
            if (cartData != null) {
                switch (cartData.getCartData()) {
                    case EVOUCHER:
                    case ECOUPON:
                        requestCart();
                        break;
                    // A billing change reloads cart and address book: the count goes to one, then
                    // two.
                    case BILLING_ADDRESS:
                        requestCart();
                        fetchAddressBook();
                        break;
                    case DELIVERY_METHOD:
                        LogUtil.logDebug(TAG, "getRecallAPILiveData call");
                        // For home delivery a returned address id is sent to the server through
                        // loadSelectedAddress, which adds one to the count; without an id, cart
                        // and address book are both reloaded.
                        if (deliveryType == CartSummaryViewModel.DeliveryType.HOME_DELIVERY) {
                            if (!TextUtils.isEmpty(cartData.getAddressID())) {
                                showLockLoading();
                                loadSelectedAddress(cartData.getAddressID());
                            } else {
                                requestCart();
                                fetchAddressBook();
                            }
                        } else {
                            // For pick-up, the shared store name and the recipient form from
                            // createCheckoutRequest are sent, with the count reset to one.
                            apiCount = 1;
                            showLockLoading();
                            checkoutViewModel.loadCheckoutStore(CheckoutState.store.getName(), createCheckoutRequest());
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // SAVE FOR LATER
        checkoutViewModel.getSaveForLaterLiveData().observe(this, response -> {
            if (response != null) {
                apiCount--;
                if (response.getSuccess()) {
                    if (response.getEntries() != null && response.getEntries().size() > 0) {
                        hasEntries = true;
                    }
                }
                checkLoadingDone();
            }
        });
        // PAYMENT LIST
        productActionViewModel.getPaymentListResult().observe(this, paymentListModel -> {
            if (paymentListModel != null) {
                apiCount--;
                LogUtil.logDebug(TAG, "getSuccess:" + paymentListModel.getSuccess());
                LogUtil.logDebug(TAG, "getSuccess:" + paymentListModel.getErrorCode());
                if (!paymentListModel.getSuccess()) {
                    showErrorDialog(paymentListModel.getErrorType(), paymentListModel.getErrorCode(), getString(R.string.myBagOnePage_sectionTitle_supplierDelivery), paymentListModel.getMessage(), getString(R.string.button_ok_upper));
                }
                checkLoadingDone();
            }
        });

        // SERVER TIME
        checkoutViewModel.getServerTimeLiveData().observe(this, response -> {
            if (response != null) {
                if (response.getSuccess()) {
                    long serverTime = response.getResponse().getServerTime();
                    long currentTime = Hawk.get("SSKEY_CURRENT_TIME", 0L);
                    long expires = Hawk.get("SSKEY_EXPIRE_MINUTES", 0L);
                    long difference = DateTimeUtils.getElapsedInUnit(currentTime, serverTime, "minute");
                    LogUtil.logDebug(TAG, "difference:" + difference);
                    if (difference >= expires) {
                        Hawk.put("SSKEY", "");
                        Hawk.put("SSKEY_CURRENT_TIME", 0L);
                    }
                    placeOrder(checkoutViewModel.getSelectedPaymentCode());
                } else {
                    showErrorDialog(response.getResponse().getErrorType(), response.getResponse().getErrorCode(), "", response.getResponse().getMessage(), getString(R.string.button_ok_upper));
                }
            }
        });
    }

    // With no logo for the selected payment, the button shows its pink background and label; with
    // a logo URL it switches to a white bordered background and loads the logo through Glide,
    // showing the default product image while loading.
    private void updatePlaceOrderButton() {
        String selectedImage = checkoutViewModel.getSelectedPaymentImage();
        if (TextUtils.isEmpty(selectedImage)) {
            binding.placeOrderLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.btn_general_radius_shocking_pink_bg));
            binding.placeOrderText.setVisibility(View.VISIBLE);
            binding.paymentLogoImage.setVisibility(View.GONE);
        } else {
            binding.placeOrderLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_radius_10dp_black_border));
            binding.placeOrderText.setVisibility(View.GONE);
            binding.paymentLogoImage.setVisibility(View.VISIBLE);
            GlideApp.with(this)
                    .load(selectedImage)
                    .placeholder(R.mipmap.lorrevo_default_product_image)
                    .into(binding.paymentLogoImage);
        }
    }

    // Redraws every section from the cached cart and address book; it is reached only through
    // checkLoadingDone, so all counted data is in place. Steps run in order: entry sections,
    // delivery or pick-up, billing, voucher chips, payment name, order summary, terms links,
    // apply-code visibility, delivery fee and place-order button.
    private void renderCheckoutView() {
        CartResponse cartResponse = checkoutViewModel.getCartResponse();
        GetAddressBookResponse addressBookResponse = checkoutViewModel.getAddressBook();
        showEntrySections(cartResponse);
        bindAddresses(cartResponse, addressBookResponse);
        bindBillingAddress(cartResponse, addressBookResponse);
        bindVoucherChips(cartResponse);
        // The point-redemption section is always hidden on this screen.
        pointRedemptionLayout.setVisibility(View.GONE);
        updatePaymentName();
        cartSummaryViewModel.bindOrderSummary(getContext(), cartResponse, binding.contentLayout, CartSummaryViewModel.OrderSummaryType.ORDER_SUMMARY_TYPE_CHECK_OUT);
        setupTermsText();
        LogUtil.logDebug(TAG, "updatePromotionPanel");
        cartSummaryViewModel.updateApplyCodeVisibility(binding.applyCodeLayout, cartResponse);
        updateDeliveryFee(cartResponse);
        updatePlaceOrderButton();

    }

    // The payment line is hidden when no payment name is selected.
    private void updatePaymentName() {
        String paymentName = checkoutViewModel.getSelectedPaymentDisplayName();
        LogUtil.logDebug(TAG, "paymentName:" + paymentName);
        paymentTypeText.setText(paymentName);
        paymentTypeText.setVisibility(TextUtils.isEmpty(paymentName) ? View.GONE : View.VISIBLE);
    }

    // Turns two labels inside the terms text into links by finding each label with indexOf and
    // spanning its length. The R2 label opens the statement keyed APP_TNC from
    // AppState.privacyStatement, the R1 label the one keyed APP_PRIVACY_POLICY from
    // AppState.termsStatement. If a label is missing, indexOf gives -1, setSpan throws, and the
    // catch leaves the text without links.
    private void setupTermsText() {
        try {
            String text = termsText.getText().toString();
            Spannable wordToSpan = new SpannableString(text);
            wordToSpan.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    openStatement(AppState.privacyStatement, "APP_TNC");
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Link colour is the main green; the underline in that colour uses a TextPaint
                    // method found by reflection, and if the lookup or call throws, a plain
                    // underline is drawn.
                    ds.setColor(getResources().getColor(R.color.watson_main_green));
                    try {
                        TextPaint.class.getMethod("setUnderlineText", int.class, float.class).invoke(ds, getResources().getColor(R.color.watson_main_green), 1f);
                    } catch (Exception e) {
                        ds.setUnderlineText(true);
                    }
                }
            }, text.indexOf(getString(R.string.checkoutOnePage_label_policyAndConditionsR2)), text.indexOf(getString(R.string.checkoutOnePage_label_policyAndConditionsR2)) + getString(R.string.checkoutOnePage_label_policyAndConditionsR2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordToSpan.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    openStatement(AppState.termsStatement, "APP_PRIVACY_POLICY");
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.watson_main_green));
                    try {
                        TextPaint.class.getMethod("setUnderlineText", int.class, float.class).invoke(ds, getResources().getColor(R.color.watson_main_green), 1f);
                    } catch (Exception e) {
                        ds.setUnderlineText(true);
                    }
                }
            }, text.indexOf(getString(R.string.checkoutOnePage_label_policyAndConditionsR1)), text.indexOf(getString(R.string.checkoutOnePage_label_policyAndConditionsR1)) + getString(R.string.checkoutOnePage_label_policyAndConditionsR1).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what lets the spans receive clicks.
            termsText.setMovementMethod(LinkMovementMethod.getInstance());
            LogUtil.logDebug(TAG, "wordToSpan:" + wordToSpan.toString());
            termsText.setText(wordToSpan);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Asks CartSummaryViewModel to build the sections for deliveryCode, passing the click handler
    // along.
    private void buildSections() {
        cartSummaryViewModel.buildCheckoutSections(getContext(), binding.getHandlers(), deliveryCode);
    }

    // Clears the shared store and the activity-scoped payment selection so the next checkout
    // starts without them, and registers resize mode for the keyboard.
    @Override
    public void onDestroy() {
        super.onDestroy();
        CheckoutState.store = null;
        checkoutViewModel.setPaymentData((PaymentDataModel)null);
        updateSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    // Leaving the screen registers a keyboard listener that restores resize mode when the keyboard
    // next opens.
    @Override
    public void onPause() {
        super.onPause();
        updateSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    // After the payment-page analytics, sets no-resize mode right away and again whenever the
    // keyboard opens.
    @Override
    public void onResume() {
        super.onResume();
        trackPaymentPage();
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            updateSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    // Registers a keyboard visibility listener for the activity that applies the given mode each
    // time the keyboard opens; the mode is applied then, not at call time.
    public void updateSoftInputMode(int mode) {
        if (getActivity() != null) {
            net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.setEventListener(getActivity(), open -> {
                if (open && getActivity() != null) {
                    getActivity().getWindow().setSoftInputMode(mode);
                }
            });
        }
    }

    // Bound as the layout's handlers; besides toolbar setup it receives the screen's taps and
    // opens the pushed screens, all placed into containerId.
    public class ClickHandler extends BaseEventHandler {
        public void setupToolbar() {
            getBtnBackVisibility().set(true);
            getToolBarVisibility().set(true);
            getTvTitleVisibility().set(true);
            getIvLogoVisibility().set(false);
            getTvTitleText().set(R.string.checkoutOnePage_title);
            hideFooter();
        }

        /**
         * Validation shows its own dialog and stops the order at the first failing check.
         */
        public void onPlaceOrderClick() {
            if (validateForm()) {
                submitOrder();
            }
        }

        /**
         * The field is cleared before the request, which also disables the button through the
         * watcher; the count is set to one so a single counted response ends the loading.
         */
        public void onRedeemPointClick() {
            hideKeyboard();
            String points = pointInput.getText().toString();
            pointInput.setText("");
            apiCount = 1;
            showLockLoading();
            checkoutViewModel.addRedeemPoint(points);
        }

        public void onEvoucherClick() {
            EcouponEvoucherListFragment fragment = new EcouponEvoucherListFragment();
            fragment.tabType = 1;
            fragment.hideFooterOnCreate = true;
            placeFragmentWithBackStack(fragment, containerId);
        }

        /**
         * Passes the current payment selection and cart so the payment screen opens with them
         * preselected; payment data must be set, since its getters are read here.
         */
        public void onPaymentMethodClick() {
            LogUtil.logDebug(TAG, "selectedDeliveryCode:" + deliveryCode);
            CheckoutOnePageSelectPaymentMethodFragment fragment = new CheckoutOnePageSelectPaymentMethodFragment();
            fragment.deliveryCode = deliveryCode;
            fragment.containerId = containerId;
            fragment.savedPaymentName = checkoutViewModel.getPaymentData().getSelectedPaymentName();
            fragment.selectedBankOption = checkoutViewModel.getPaymentData().getSelectedPaymentOption();
            fragment.cartResponse = checkoutViewModel.getCartResponse();
            fragment.selectedCardResponse = checkoutViewModel.getPaymentData().getSelectedCardResponse();
            placeFragmentWithBackStack(fragment, containerId);
        }

        public void onPromotionClick() {
            MyBagOnePagePromotionFragment fragment = new MyBagOnePagePromotionFragment();
            placeFragmentWithBackStack(fragment, fragment.containerId = containerId);
        }

        /**
         * Lists the SDD entries shown in the supplier section as a product list without filter
         * panel, basket or footer.
         */
        public void onSupplierDeliveryViewAllClick() {
            ProductListFragment productListFragment = new ProductListFragment();
            productListFragment.urlTemplate = pageName;
            productListFragment.urlPattern = screenName;

            productListFragment.showToolbar = true;
            productListFragment.showBasket = false;
            productListFragment.showFilterPanel = false;
            productListFragment.showTitle = true;
            productListFragment.categoryTitle = getString(R.string.checkoutOnePage_sectionTitle_supplierDelivery);
            productListFragment.entries = checkoutViewModel.getCartEntries();
            productListFragment.containerId = containerId;
            productListFragment.showEntries = true;
            productListFragment.footerVisible = false;
            placeFragmentWithBackStack(productListFragment, containerId);
        }

        /**
         * Same list for the non-SDD pending entries of the lorrevo section.
         */
        public void onLorrevoDeliveryViewAllClick() {
            ProductListFragment productListFragment = new ProductListFragment();
            productListFragment.urlPattern = screenName;
            productListFragment.urlTemplate = pageName;

            productListFragment.showToolbar = true;
            productListFragment.showBasket = false;
            productListFragment.showFilterPanel = false;
            productListFragment.showTitle = true;
            productListFragment.categoryTitle = getString(R.string.checkoutOnePage_sectionTitle_lorrevoDelivery);
            productListFragment.entries = checkoutViewModel.getPendingEntries();
            productListFragment.containerId = containerId;
            productListFragment.showEntries = true;
            productListFragment.footerVisible = false;
            placeFragmentWithBackStack(productListFragment, containerId);
        }

        /**
         * Routes the toolbar back button to the fragment's own back handling.
         */
        @Override
        public void onBackPressed() {
            CheckoutOnePageMainFragment.this.onBackPressed();
        }
    }

    // Sends the chosen delivery address to the cart and counts one more pending response.
    private void loadSelectedAddress(String addressId) {
        apiCount ++;
        checkoutViewModel.updateDeliveryAddress(addressId);
    }

    // A waived cost takes precedence over the delivery cost. A positive amount shows the inclusive
    // label followed by the formatted value, zero or less shows the free label, and with neither
    // cost the fee text is empty. The paid price is bound afterwards either way.
    private void updateDeliveryFee(CartResponse cartResponse) {
        String deliveryCost = "";
        if (cartResponse.getWaivedDeliveryCost() != null) {
            if (cartResponse.getWaivedDeliveryCost().getValue() > 0) {
                deliveryCost = getString(R.string.checkoutOnePage_label_deliveryFeeInclusive) + cartResponse.getWaivedDeliveryCost().getFormattedValue();
            } else {
                deliveryCost = getString(R.string.myBagOnePage_label_free);
            }
        } else if (cartResponse.getDeliveryCost() != null) {
            if (cartResponse.getDeliveryCost().getValue() > 0) {
                deliveryCost = getString(R.string.checkoutOnePage_label_deliveryFeeInclusive) + cartResponse.getDeliveryCost().getFormattedValue();
            } else {
                deliveryCost = getString(R.string.myBagOnePage_label_free);
            }
        }
        binding.deliveryFeeText.setText(deliveryCost);
        cartSummaryViewModel.bindPaidPrice(cartResponse, binding.paidPriceText);
    }

    // Builds the pick-up recipient request: country VN, recipient name as last name, mobile, and
    // the pick-up flag. The form is filled only when the member profile and its contact address
    // exist; otherwise an empty request is returned.
    public CheckoutSetStoreRequest createCheckoutRequest() {
        CheckoutSetStoreRequest request = new CheckoutSetStoreRequest();
        if (AppPreferences.getMemberProfile() != null && AppPreferences.getMemberProfile().getContactAddress() != null) {
            request.getAddressForm().setCountryIso("VN");
            request.getAddressForm().setLastName(recipientNameInput.getText());
            request.getAddressForm().setMobile(recipientMobileInput.getText());
            request.getAddressForm().setPickUpAddress(true);
            LogUtil.logDebug(TAG, "request:" + request.toString());
        }
        return request;
    }

    // Adds a removable chip for each voucher applied on the cart whose code appears in the
    // available e-voucher list, labelled with the cart's description. Applied vouchers not in that
    // list get no chip and are only logged. A null cart or either null list adds nothing.
    private void bindVouchers(CartResponse cartResponse) {
        if (cartResponse == null) {
            return;
        }
        if(checkoutViewModel.getAvailableVouchers() == null || cartResponse.getIwaVoucherInfos() == null)
            return;
        LogUtil.logDebug(TAG, "getEvoucherList:" + checkoutViewModel.getAvailableVouchers().size() + " getIwaVoucherInfos:" + cartResponse.getIwaVoucherInfos().size());
        for (int i = 0; i < cartResponse.getIwaVoucherInfos().size(); i++) {
            boolean hasVoucher = false;
            for (int j = 0; j < checkoutViewModel.getAvailableVouchers().size(); j++) {
                if (checkoutViewModel.getAvailableVouchers().get(j).getCode().equals(cartResponse.getIwaVoucherInfos().get(i).getVoucherCode())) {
                    LogUtil.logDebug(TAG , "VOUCHER Code:" + checkoutViewModel.getAvailableVouchers().get(j).getDescription() + " , " + cartResponse.getIwaVoucherInfos().get(i).getDescription());
                    addChip(CartDataModel.CartData.EVOUCHER, evoucherFlow, cartResponse.getIwaVoucherInfos().get(i).getDescription(), cartResponse.getIwaVoucherInfos().get(i).getVoucherCode());
                    hasVoucher = true;
                    break;
                }
            }
            if (!hasVoucher) {
                LogUtil.logDebug(TAG, "getVoucherCode:" + cartResponse.getIwaVoucherInfos().get(i).getVoucherCode());
            }
        }
    }

    // Builds one row of up to four thumbnails from the first entries of the list. Unused slots are
    // made INVISIBLE, not GONE, so the shown thumbnails keep their positions: two entries fill
    // slots one and two and leave three and four blank. Entries past the fourth are not shown; the
    // view-all title carries the full count.
    private View createProductRow(ArrayList<Entry> list) {
        View productView = getLayoutInflater().inflate(R.layout.view_checkout_one_page_product_item, null, false);
        RelativeLayout product2RelativeLayout = productView.findViewById(R.id.rlProduct2);
        RelativeLayout product3RelativeLayout = productView.findViewById(R.id.rlProduct3);
        RelativeLayout product4RelativeLayout = productView.findViewById(R.id.rlProduct4);
        ImageView image1ImageView = productView.findViewById(R.id.imgProduct1);
        ImageView image2ImageView = productView.findViewById(R.id.imgProduct2);
        ImageView image3ImageView = productView.findViewById(R.id.imgProduct3);
        ImageView image4ImageView = productView.findViewById(R.id.imgProduct4);
        if (list.size() > 3) {
            CartSummaryViewModel.loadProductImage(requireContext(),list.get(0), image1ImageView);
            CartSummaryViewModel.loadProductImage(requireContext(),list.get(1), image2ImageView);
            CartSummaryViewModel.loadProductImage(requireContext(),list.get(2), image3ImageView);
            CartSummaryViewModel.loadProductImage(requireContext(),list.get(3), image4ImageView);
        } else if (list.size() > 2) {
            CartSummaryViewModel.loadProductImage(requireContext(),list.get(0), image1ImageView);
            CartSummaryViewModel.loadProductImage(requireContext(),list.get(1), image2ImageView);
            CartSummaryViewModel.loadProductImage(requireContext(),list.get(2), image3ImageView);
            product4RelativeLayout.setVisibility(View.INVISIBLE);
        } else if (list.size() > 1) {
            CartSummaryViewModel.loadProductImage(requireContext(),list.get(0), image1ImageView);
            CartSummaryViewModel.loadProductImage(requireContext(),list.get(1), image2ImageView);
            product3RelativeLayout.setVisibility(View.INVISIBLE);
            product4RelativeLayout.setVisibility(View.INVISIBLE);
        } else if (list.size() > 0) {
            CartSummaryViewModel.loadProductImage(requireContext(),list.get(0), image1ImageView);
            product2RelativeLayout.setVisibility(View.INVISIBLE);
            product3RelativeLayout.setVisibility(View.INVISIBLE);
            product4RelativeLayout.setVisibility(View.INVISIBLE);
        }
        return productView;
    }

    // Assembles the checkout JSON. Pick-up adds lastName and mobile when filled; paymentType,
    // paymentGateway and a checkoutForm with maskedCardNumber are added only when non-empty; the
    // session key and advertising id only while a key is stored. A home-delivery card payment
    // without a key thus sends just paymentType, paymentGateway and checkoutForm.
    private JsonObject buildPaymentParams(String paymentType) {
        JsonObject request = new JsonObject();
        if (deliveryType == CartSummaryViewModel.DeliveryType.CLICK_COLLECT) {
            if (!TextUtils.isEmpty(recipientNameInput.getText())) {
                request.addProperty("lastName", recipientNameInput.getText());
            }
            if (!TextUtils.isEmpty(recipientMobileInput.getText())) {
                request.addProperty("mobile", recipientMobileInput.getText());
            }
        }
        if (!TextUtils.isEmpty(paymentType)) {
            request.addProperty("paymentType", paymentType);
        }
        if (!TextUtils.isEmpty(checkoutViewModel.getSelectedPaymentGateway())) {
            request.addProperty("paymentGateway", checkoutViewModel.getSelectedPaymentGateway());
        }
        if (!TextUtils.isEmpty(checkoutViewModel.getSelectedMaskedCardNumber())) {
            JsonObject checkoutForm = new JsonObject();
            checkoutForm.addProperty("maskedCardNumber", checkoutViewModel.getSelectedMaskedCardNumber());
            request.add("checkoutForm", checkoutForm);
        }
        if (!TextUtils.isEmpty(Hawk.get("SSKEY", ""))) {
            request.addProperty("iwaSsKey", Hawk.get("SSKEY", ""));
            request.addProperty("iwaGoogleID", Hawk.get("GOOGLE_ADVERTISING_ID", ""));
        }
        LogUtil.logDebug(TAG, ":" + paymentType);
        return request;
    }

    // Checks run in order and stop at the first failure, each showing a try-again dialog: delivery
    // address for home delivery, or recipient fields and store for pick-up, then billing address,
    // payment method and the terms box.
    public boolean validateForm() {

        if (deliveryType == CartSummaryViewModel.DeliveryType.HOME_DELIVERY) {
            if (TextUtils.isEmpty(deliveryAddressId)) {
                showPopupGeneralDialog("", getString(R.string.checkoutOnePage_alertMessage_pleaseSelectDeliveryAddress), getString(R.string.btn_try_again), null);
                return false;
            }
        } else {
            // Resets every header hint to its normal colour first, so only fields that fail this
            // time turn red.
            LayoutTraverser.build(child -> {
                if (child instanceof EditTextWithHeader) {
                    ((EditTextWithHeader) child).setHintOrginColor();
                }
            }).traverse(binding.contentLayout);
            StringBuilder sb = new StringBuilder();
            collectFieldErrors(sb);
            // The store message is added when no store is shared or when the choose-store row is
            // showing, which bindStore does whenever no store was bound; field and store messages
            // are joined in one dialog.
            if ((CheckoutState.store == null || pickUpStoreLayout.getVisibility() == View.VISIBLE) && deliveryType == CartSummaryViewModel.DeliveryType.CLICK_COLLECT) {
                sb.append(getString(R.string.checkoutOnePage_alertMessage_pleaseSelectStore));
            }
            if (sb.length() > 0) {
                showPopupGeneralDialog("", sb.toString(), getString(R.string.btn_try_again), null);
                return false;
            }
        }
        // The billing address is required for both delivery types.
        if (TextUtils.isEmpty(billingAddressId)) {
            showPopupGeneralDialog("", getString(R.string.checkout_payment_method_billing_address_empty_msg), getString(R.string.btn_try_again), null);
            return false;
        }

        if (TextUtils.isEmpty(checkoutViewModel.getSelectedPaymentCode())) {
            showPopupGeneralDialog("", getString(R.string.checkoutOnePage_alertMessage_paymentMethodEmpty), getString(R.string.btn_try_again), null);
            return false;
        }

        // The terms box is checked last, after all data checks.
        if (!termsCheckBox.isChecked()) {
            showPopupGeneralDialog("", getString(R.string.checkoutOnePage_alertMessage_policyAndConditionsEmpty), getString(R.string.btn_try_again), null);
            return false;
        }
        return true;
    }

    // Same field check as the pick-up branch of validateForm, without the store rule; used before
    // opening the store locator.
    public boolean validatePickUpStore() {
        LayoutTraverser.build(child -> {
            if (child instanceof EditTextWithHeader) {
                ((EditTextWithHeader) child).setHintOrginColor();
            }
        }).traverse(binding.contentLayout);
        StringBuilder sb = new StringBuilder();
        collectFieldErrors(sb);
        if (sb.length() > 0) {
            showPopupGeneralDialog("", sb.toString(), getString(R.string.btn_try_again), null);
            return false;
        }
        return true;
    }

    // Home delivery binds the address view; any other type binds pick-up options.
    private void bindAddresses(CartResponse cartResponse, GetAddressBookResponse addressBookResponse) {
        if (deliveryType == CartSummaryViewModel.DeliveryType.HOME_DELIVERY) {
            bindDeliveryAddress(cartResponse, addressBookResponse, cartResponse.getIwaOrderCountry());
        } else {
            bindPickUpOptions(cartResponse);
        }
    }

    // Sets the pick-up labels and click targets. For click-and-collect the city picker shows
    // unless a store is displayed: with store data on the cart and a shared store, the store is
    // bound and the picker hidden; with only a shared store its town is preselected and the
    // choose-store row shown; with none the choose-store row is shown.
    private void bindPickUpOptions(CartResponse cartResponse) {
        deliveryMethodText.setText(checkoutViewModel.toCartSummary(cartResponse).getDeliveryMethodName());
        selectedStoreLayout.setOnClickListener(view -> openPickUpStore());
        pickUpStoreLayout.setOnClickListener(view -> openPickUpStore());
        cityPicker.setVisibility(View.GONE);
        if (deliveryType == CartSummaryViewModel.DeliveryType.CLICK_COLLECT) {
            cityPicker.setVisibility(View.VISIBLE);
            deliveryIcon.setImageResource(R.mipmap.icon_delivery_instore_pickup);
            pickUpStoreDescText.setText(getString(R.string.checkoutOnePage_button_pickupStore));

            // May add a region request to the count while rendering.
            setupRegions();
            if (cartResponse.getIwaStoreData() != null && CheckoutState.store != null) {
                LogUtil.logDebug(TAG, "CLICK_COLLECT2 1");
                cityPicker.setVisibility(View.GONE);
                bindStore(CheckoutState.store);
            } else if (CheckoutState.store != null) {
                LogUtil.logDebug(TAG, "CLICK_COLLECT2 2");
                String selectedCity = CheckoutState.store.getAddressData().getTown();
                cityPicker.setTextByValue(selectedCity);
                bindStore((Stores) null);
            } else {
                bindStore((Stores) null);
            }
        }
    }

    // Picks the delivery address in three passes, each only while no id is chosen: the cart's
    // current delivery address, then the default address in the order country, then the first
    // address in that country. The first pass sends nothing, while the second and third send the
    // choice to the server. If nothing matches, deliveryAddressForm keeps its earlier value and
    // the id stays empty, which validateForm rejects.
    private void bindDeliveryAddress(CartResponse cartResponse, GetAddressBookResponse addressBookResponse, String countryCode) {
        if (cartResponse == null || addressBookResponse == null) {
            return;
        }
        LogUtil.logDebug(TAG, "countryCode:" + countryCode);
        LogUtil.logDebug(TAG, "getAddresses:" + addressBookResponse.getAddresses().size());
        deliveryMethodView.initLayout(checkoutViewModel.toCartSummary(cartResponse).getDeliveryMethodName(), deliveryType);
        deliveryMethodView.setOnClickListener(view -> openDeliveryAddress());
        ArrayList<AddressForm> addressList = addressBookResponse.getAddresses();
        Address deliveryAddress = cartResponse.getDeliveryAddress();
        if(TextUtils.isEmpty(deliveryAddressId)) {
            // first check delivery address in cart
            for (AddressForm address : addressList) {
                // Ids compare ignoring case; the loop has no break, so with duplicate ids the last
                // match wins.
                if (address != null && deliveryAddress != null && address.getId().equalsIgnoreCase(deliveryAddress.getId())) {
                    deliveryAddressForm = address;
                    deliveryAddressId = address.getId();
                    LogUtil.logDebug(TAG, "address:" + address.getFirstName());
                }
            }
        }
        for (AddressForm address : addressList) {
            // then the default address of the order country
            if (TextUtils.isEmpty(deliveryAddressId) && address != null && address.isDefaultAddress() && address.getCountry().getIsocode().equalsIgnoreCase(countryCode)) {
                deliveryAddressForm = address;
                deliveryAddressId = address.getId();
                // Choosing here also updates the cart on the server and adds to the count, so a
                // render can start another load.
                loadSelectedAddress(deliveryAddressId);
                LogUtil.logDebug(TAG, "address2:" + address.getFirstName());
            }
        }
        for (AddressForm address : addressList) {
            // then the first address of the order country
            if (TextUtils.isEmpty(deliveryAddressId) && address != null && address.getCountry().getIsocode().equalsIgnoreCase(countryCode)) {
                deliveryAddressForm = address;
                deliveryAddressId = address.getId();
                loadSelectedAddress(deliveryAddressId);
                LogUtil.logDebug(TAG, "address3:" + address.getFirstName());
                break;
            }
        }
        // The view is updated even when no address matched, with whatever form is held.
        deliveryMethodView.updateDeliveryAddress(deliveryAddressForm, false);
    }

    // Same three passes as the delivery address, with the later two restricted to billing
    // addresses: cart billing address, then a default billing address in the order country, then
    // the first billing address there. Unlike delivery, the choice is kept locally and not sent to
    // the server.
    private void bindBillingAddress(CartResponse cartResponse, GetAddressBookResponse addressBookResponse) {
        if (cartResponse == null || addressBookResponse == null) {
            return;
        }
        billingAddressView.initLayout(getString(R.string.checkoutOnePage_label_billingAddress), R.mipmap.icon_delivery_home_delivery);
        billingAddressView.setOnClickListener(view -> openBillingAddress());
        String countryCode = cartResponse.getIwaOrderCountry();
        LogUtil.logDebug(TAG, "updateBillingAddress countryCode:" + countryCode);
        LogUtil.logDebug(TAG, "updateBillingAddress getAddresses:" + addressBookResponse.getAddresses().size());
        ArrayList<AddressForm> addressList = addressBookResponse.getAddresses();
        Address billingAddress = cartResponse.getBillingAddress();
        if(TextUtils.isEmpty(billingAddressId)) {
            // first check billing address in cart
            for (AddressForm address : addressList) {
                if (address != null && billingAddress != null && address.getId().equalsIgnoreCase(billingAddress.getId())) {
                    billingAddressForm = address;
                    billingAddressId = address.getId();
                    LogUtil.logDebug(TAG, "address:" + address.getFirstName());
                }
            }
        }
        for (AddressForm address : addressList) {
            // then the default billing address of the order country
            if (TextUtils.isEmpty(billingAddressId) && address != null && address.isDefaultAddress() && address.isBillingAddress() && address.getCountry().getIsocode().equalsIgnoreCase(countryCode)) {
                billingAddressForm = address;
                billingAddressId = address.getId();
                LogUtil.logDebug(TAG, "address2:" + address.getFirstName());
            }
        }
        for (AddressForm address : addressList) {
            // then the first billing address of the order country
            if (TextUtils.isEmpty(billingAddressId) && address != null && address.isBillingAddress() && address.getCountry().getIsocode().equalsIgnoreCase(countryCode)) {
                billingAddressForm = address;
                billingAddressId = address.getId();
                LogUtil.logDebug(TAG, "address3:" + address.getFirstName());
                break;
            }
        }
        billingAddressView.updateDeliveryAddress(billingAddressForm, true);
    }

    // A null store shows the choose-store row and hides the selected-store row; otherwise the
    // reverse, with street, district and country name joined by commas as the address.
    private void bindStore(Stores store) {
        selectedStoreLayout.setVisibility(store == null ? View.GONE : View.VISIBLE);
        pickUpStoreLayout.setVisibility(store == null ? View.VISIBLE : View.GONE);
        if (store == null) {
            return;
        }
        String storeName = store.getName();
        String storeAddress = store.getAddressData().getStreetName() + ", " + store.getAddressData().getDistrict() + ", " + store.getAddressData().getCountry().getName();
        storeNameText.setText(storeName);
        storeAddressText.setVisibility(View.VISIBLE);
        storeAddressText.setText(storeAddress);
    }

    // Rebuilds the voucher chips; once any chip exists the arrow is hidden and the title stops
    // being clickable, and the chip area is shown only when it has chips.
    private void bindVoucherChips(CartResponse cartResponse) {
        evoucherFlow.removeAllViews();
        bindVouchers(cartResponse);
        evoucherRoot.findViewById(R.id.ivArrow).setVisibility(evoucherFlow.getChildCount() > 0 ? View.GONE : View.VISIBLE);
        evoucherTitle.setClickable(!(evoucherFlow.getChildCount() > 0));
        evoucherFlow.setVisibility(evoucherFlow.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    // Inflates one chip with a close icon. For point redemption the icon redeems 0 points; for an
    // e-voucher it removes that voucher code; both reset the count to one and lock the screen.
    // Other kinds get no close action.
    private void addChip(CartDataModel.CartData cartData, FlowLayout viewGroup, String description, String code) {
        View chip = getLayoutInflater().inflate(R.layout.view_flowlayout_item, null, false);
        TextView chipTextView = chip.findViewById(R.id.tvDesc);
        ImageView deleteImageView = chip.findViewById(R.id.imgClose);
        chipTextView.setText(description);
        switch (cartData) {
            case POINT_REDEMPTION:
                deleteImageView.setOnClickListener(view -> {
                    apiCount = 1;
                    showLockLoading();
                    checkoutViewModel.addRedeemPoint("0");
                });
                break;
            case EVOUCHER:
                deleteImageView.setOnClickListener(view -> {
                    apiCount = 1;
                    showLockLoading();
                    checkoutViewModel.applyCouponVoucher("REMOVE_EVOUCHER", "", code);
                });
                break;
            default:
                break;
        }
        viewGroup.addView(chip);
    }

    // Opens the first statement whose key equals the code in a web view: URL content is loaded as
    // a link, anything else as HTML. The two known keys get the terms and privacy labels as
    // titles, others their own name. A null list or data, or no match, does nothing.
    public void openStatement(StatementResponse statementList, String code) {
        if (statementList == null || statementList.getData() == null) {
            return;
        }
        for (int i = 0; i < statementList.getData().size(); i++) {
            if (statementList.getData().get(i).getKey().equals(code)) {
                WebViewFragment webViewFragment = new WebViewFragment();
                Bundle createBundle = new Bundle();
                createBundle.putInt("container_id", containerId);
                createBundle.putString("title", statementList.getData().get(i).getKey().equalsIgnoreCase("APP_TNC") ? getString(R.string.checkoutOnePage_label_policyAndConditionsR2) : statementList.getData().get(i).getKey().equalsIgnoreCase("APP_PRIVACY_POLICY") ? getString(R.string.checkoutOnePage_label_policyAndConditionsR1) : statementList.getData().get(i).getName());
                if (statementList.getData().get(i).getContentType().equals("URL")) {
                    createBundle.putString("url", statementList.getData().get(i).getContent());
                } else {
                    createBundle.putString("htmlData", statementList.getData().get(i).getContent());
                }
                createBundle.putBoolean("footer", true);
                createBundle.putBoolean("close", true);
                createBundle.putBoolean("basket", true);
                webViewFragment.setArguments(createBundle);
                placeFragmentWithBackStack(webViewFragment, containerId);
                break;
            }
        }
    }

    // Locks the screen until the payment-gateway observer hides the loader.
    private void placeOrder(String paymentType) {
        showLockLoading();
        JsonObject params = buildPaymentParams(paymentType);
        checkoutViewModel.checkout(params);
    }

    // For pick-up, marks each empty recipient field red and appends its message with a newline;
    // other delivery types add nothing.
    private void collectFieldErrors(StringBuilder sb) {
        if (deliveryType == CartSummaryViewModel.DeliveryType.CLICK_COLLECT) {
            if (TextUtils.isEmpty(recipientNameInput.getText())) {
                recipientNameInput.setHintRedColor();
                sb.append(getString(R.string.checkoutOnePage_alertMessage_nameEmpty));
                sb.append("\n");
            }
            if (TextUtils.isEmpty(recipientMobileInput.getText())) {
                recipientMobileInput.setHintRedColor();
                sb.append(getString(R.string.checkoutOnePage_alertMessage_mobileNumberEmpty));
                sb.append("\n");
            }
        }
    }
}
