/*
 * Runs the bag's promotion screen, where a shopper types a promotion code, sees applied e-coupons
 * and vouchers as removable chips, and opts in or out of a bank-day offer. The section views come
 * from CartSummaryViewModel as a list, are placed into the content layout, and are then found by
 * tag or id. Each server call (get cart, bank-day promotion, payment list) raises pendingApiCount
 * or sets it to 1, and its LiveData observer lowers it. When the count reaches zero, loading is
 * hidden and updateLayout redraws from the cart and bank-day data cached in the activity-scoped
 * CheckoutViewModel. A cart result of type bankday_prmotion starts a payment list reload, and that
 * result closes the screen.
 */
package com.lorrevo.android.fragment.cartOnePage.myBag;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.nex3z.flowlayout.FlowLayout;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.base.BaseEventHandler;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.databinding.MyBagOnePagePromotionBinding;
import com.lorrevo.android.fragment.ShoppingCart.EcouponEvoucherListFragment;
import com.lorrevo.android.model.BankDayPromotionModel;
import com.lorrevo.android.model.CartDataModel;
import com.lorrevo.android.model.PaymentDataModel;
import com.lorrevo.android.rest.internal.response.PaymentListResponse;
import com.lorrevo.android.rest.lorrevo.response.BankDayResponse;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.rest.lorrevo.response.EvoucherEcouponList;
import com.lorrevo.android.setting.AppSettings;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.LayoutTraverser;
import com.lorrevo.android.viewmodel.CartSummaryViewModel;
import com.lorrevo.android.viewmodel.CheckoutViewModel;
import com.lorrevo.android.viewmodel.ProductActionViewModel;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * InflateParams is suppressed because addPromotionChip inflates each chip with a null parent.
 */
@SuppressLint("InflateParams")
public class MyBagOnePagePromotionFragment extends BaseFragment {
    private MyBagOnePagePromotionBinding binding;
    private static final String logTag = MyBagOnePagePromotionFragment.class.getSimpleName();
    private CartSummaryViewModel promotionLayoutViewModel;
    private CheckoutViewModel cartViewModel;
    private ProductActionViewModel paymentListViewModel;
    /**
     * Container that openEcouponList places the coupon list into; it is public and is not assigned
     * in this class.
     */
    public int containerId;
    /**
     * Flipped on each tap of the bank-day checkbox, so two taps bring it back to false;
     * confirmChanges sends a request only while it is true.
     */
    private boolean changed = false;

    /**
     * Number of responses still awaited. Code that starts a request either adds one or sets it to
     * 1, each response observer subtracts one, and onApiResponseDone acts only at zero or below.
     */
    private int pendingApiCount = 0;


    /**
     * The section views below are filled in by bindViews each time the sections are rebuilt, and
     * stay null until the first section list arrives; this is why the observers null-check
     * promotionInput and bankDayPanel.
     */
    ConstraintLayout promotionRoot;
    LinearLayout promotionInputPanel;
    EditText promotionInput;
    FlowLayout promotionFlow;

    ConstraintLayout ecouponRoot;
    LinearLayout ecouponTitle;
    FlowLayout ecouponFlow;

    LinearLayout bankDayPanel;
    ImageView banner;
    AppCompatCheckBox bankDayCheckBox;
    /**
     * True when the cart reports any of its three bank-style promotion flags; it presets the
     * checkbox and is passed to the payment list request.
     */
    boolean promotionFlag;

    /**
     * Nulls the shared cart LiveData, so its last value is not replayed to the next observer as
     * though it were a new result.
     */
    private void clearCartData() {
        cartViewModel.getGetCartLiveData().setValue(null);
    }

    /**
     * Finds each section view in the freshly added content, by tag for the promotion and e-coupon
     * parts and by id for the bank-day part, and passes it through createPlaceholderView with its
     * expected type; each cast depends on that call returning a view of that type.
     */
    private void bindViews() {

        promotionRoot = (ConstraintLayout) CartSummaryViewModel.createPlaceholderView(requireContext(),
                binding.contentLayout.findViewWithTag("clPromotionRoot"),
                CartSummaryViewModel.ViewType.VIEW_TYPE_CL);
        promotionInputPanel = (LinearLayout) CartSummaryViewModel.createPlaceholderView(requireContext(),
                binding.contentLayout.findViewWithTag("llPromotionInputPanel"),
                CartSummaryViewModel.ViewType.VIEW_TYPE_LL);
        promotionInput = (EditText) CartSummaryViewModel.createPlaceholderView(requireContext(),
                binding.contentLayout.findViewWithTag("edtPromotionInput"),
                CartSummaryViewModel.ViewType.VIEW_TYPE_EDT);
        promotionFlow = (FlowLayout) CartSummaryViewModel.createPlaceholderView(requireContext(),
                binding.contentLayout.findViewWithTag("flPromotion"),
                CartSummaryViewModel.ViewType.VIEW_TYPE_FL);

        ecouponRoot = (ConstraintLayout) CartSummaryViewModel.createPlaceholderView(requireContext(),
                binding.contentLayout.findViewWithTag("clEcoupon"),
                CartSummaryViewModel.ViewType.VIEW_TYPE_CL);
        ecouponTitle = (LinearLayout) CartSummaryViewModel.createPlaceholderView(requireContext(),
                binding.contentLayout.findViewWithTag("llEouponTitle"),
                CartSummaryViewModel.ViewType.VIEW_TYPE_LL);
        ecouponFlow = (FlowLayout) CartSummaryViewModel.createPlaceholderView(requireContext(),
                binding.contentLayout.findViewWithTag("flEcoupon"),
                CartSummaryViewModel.ViewType.VIEW_TYPE_FL);

        bankDayPanel = (LinearLayout) CartSummaryViewModel.createPlaceholderView(requireContext(),
                binding.contentLayout.findViewById(R.id.llBankDayPromotion),
                CartSummaryViewModel.ViewType.VIEW_TYPE_LL);
        banner = (ImageView) CartSummaryViewModel.createPlaceholderView(requireContext(),
                binding.contentLayout.findViewById(R.id.ivBanner),
                CartSummaryViewModel.ViewType.VIEW_TYPE_IV);
        bankDayCheckBox = (AppCompatCheckBox) CartSummaryViewModel.createPlaceholderView(requireContext(),
                binding.contentLayout.findViewById(R.id.cbxBankDayOffer),
                CartSummaryViewModel.ViewType.VIEW_TYPE_CBX);


    }

    // Refreshes the layout once all pending requests have returned
    private void onApiResponseDone() {
        LogUtil.logDebug(logTag, "apiCount:" + pendingApiCount);
        // Clamping to 0 keeps a surplus response from carrying a negative count into the next
        // request. Example: confirmChanges sets 1, the cart result lowers it to 0, and loading
        // ends with a redraw.
        if (pendingApiCount <= 0) {
            hideLoading();
            pendingApiCount = 0;
            updateLayout();
        }
    }

    private void observeViewModels() {
        // The section builder belongs to this fragment, while the cart and payment models are
        // shared through the activity.
        promotionLayoutViewModel = new ViewModelProvider(this).get(CartSummaryViewModel.class);
        cartViewModel = new ViewModelProvider(requireActivity()).get(CheckoutViewModel.class);
        paymentListViewModel = new ViewModelProvider(requireActivity()).get(ProductActionViewModel.class);

        // Values left in the shared LiveData by another screen are cleared before observing;
        // otherwise LiveData would hand the old value to each new observer, which would count it
        // as a response.
        paymentListViewModel.getPaymentListResult().setValue(null);
        cartViewModel.getGetCartLiveData().setValue(null);
        cartViewModel.getBankDayLiveData().setValue(null);

        paymentListViewModel.getPaymentListResult().observe(getViewLifecycleOwner(), paymentListModel -> {
            if (paymentListModel != null) {
                pendingApiCount--;
                LogUtil.logDebug(logTag, "getGetPaymentListLiveData:" + pendingApiCount);
                LogUtil.logDebug(logTag, "getSuccess:" + paymentListModel.getSuccess());
                LogUtil.logDebug(logTag, "getSuccess:" + paymentListModel.getErrorCode());

                // The stored list is reset first, so a failed request leaves an empty
                // PaymentListResponse in Hawk rather than the previous list.
                Hawk.put("payment_list", new PaymentListResponse());

                if (paymentListModel.getSuccess()) {
                    Hawk.put("payment_list", paymentListModel.getResponse());
                    // reset the payment data on success
                    if (cartViewModel != null) {
                        cartViewModel.setPaymentData((PaymentDataModel) null);
                    }
                } else {
                    showErrorDialog(
                            paymentListModel.getErrorType(),
                            paymentListModel.getErrorCode(),
                            getString(R.string.myBagOnePage_sectionTitle_supplierDelivery),
                            paymentListModel.getMessage(),
                            getString(R.string.button_ok_upper)
                    );
                }
                // Success and failure both end the flow here: loading is hidden and the screen
                // closes, with the error dialog requested first on failure.
                hideLoading();
                onBackPressed();
            }

        });



        // Each new list of section views replaces the content. bindViews then finds the new views,
        // and refreshPromotions starts the load that fills them.
        promotionLayoutViewModel.getPendingSectionViews().observe(getViewLifecycleOwner(), view -> {
            if (view != null) {
                binding.contentLayout.removeAllViews();
                for (View v : view) {
                    binding.contentLayout.addView(v);
                }

                bindViews();
                refreshPromotions();
            }
        });

        cartViewModel.getGetCartLiveData().observe(getViewLifecycleOwner(), cartModel -> {
            if (cartModel != null) {
                LogUtil.logDebug(logTag, "getGetCartLiveData:" + pendingApiCount);
                pendingApiCount--;

                if (cartModel.getSuccess()) {
                    cartViewModel.setCartResponse(cartModel.getCartResponse());

                    // The type string tells which request produced this result; any other type
                    // only stores the cart response.
                    switch (cartModel.getType()) {
                        case "EcouponEvoucher":
                            // Clears the typed code after a successful apply; the null check
                            // covers a result that arrives before the sections are bound.
                            if (promotionInput != null) {
                                promotionInput.setText("");
                            }
                            break;
                        case "bankday_prmotion":
                            CartResponse cartResponse = cartModel.getCartResponse();

                            // Example: bank-day false, visa-debit true and cathay false give true.
                            promotionFlag = cartResponse.isBankDayPromotionFlag() || cartResponse.isVisaDebitPromotionFlag() || cartResponse.isCathayBankDayPromotionFlag();

                            // Example: confirmChanges sets the count to 1, this result lowers it
                            // to 0, and this line raises it back to 1, so onApiResponseDone below
                            // does not redraw; the payment list observer then closes the screen.
                            pendingApiCount++;
                            paymentListViewModel.loadPaymentList(promotionFlag);
                            break;
                    }

                } else {
                    switch (cartModel.getType()) {
                        case "EcouponEvoucher":
                            // A failed apply shows a fixed invalid-code message instead of the
                            // server's text.
                            showPopupGeneralDialog("", getString(R.string.checkoutOnePage_alertMessage_promotionCodeInvalid),
                                    getString(R.string.button_close),
                                    new PromotionKeyboardClickListener(MyBagOnePagePromotionFragment.this));
                            break;

                        default:
                            showErrorDialog(
                                    cartModel.getErrorType(),
                                    cartModel.getErrorCode(),
                                    "",
                                    cartModel.getMessage(),
                                    getString(R.string.button_close));
                            break;
                    }

                }
                // Called after success and failure alike, so whichever response brings the count
                // to zero ends the loading.
                onApiResponseDone();
            }
        });

        cartViewModel.getBankDayLiveData().observe(getViewLifecycleOwner(), bankDayPromotionModel -> {
            if (bankDayPromotionModel != null) {

                LogUtil.logDebug(logTag, "getGetBankDayPromotionLiveData:" + pendingApiCount);
                pendingApiCount--;
                LogUtil.logDebug(logTag, "GetBankDayPromotionEvent :" + bankDayPromotionModel.getSuccess());

                // A success only caches the model; updateLayout displays it once no calls remain.
                if (bankDayPromotionModel.getSuccess()) {
                    cartViewModel.setBankDayPromotionModel(bankDayPromotionModel);
                } else {
                    showErrorDialog(
                            bankDayPromotionModel.getErrorType(),
                            bankDayPromotionModel.getErrorCode(),
                            "",
                            bankDayPromotionModel.getMessage(),
                            getString(R.string.button_close));
                    // bankDayPanel stays null until the sections are bound.
                    if (bankDayPanel != null)
                        bankDayPanel.setVisibility(View.GONE);
                }

                onApiResponseDone();
            }
        });

        cartViewModel.getCartDataLiveData().observe(getViewLifecycleOwner(), (event -> {
            if (event != null) {
                LogUtil.logDebug(logTag, "getRecallAPILiveData:" + pendingApiCount);
                // Only ECOUPON events reload the cart. The count is set to 1 rather than raised,
                // which drops any earlier unmatched count.
                if (event.getCartData() == CartDataModel.CartData.ECOUPON) {
                    pendingApiCount = 1;
                    showLockLoading();
                    cartViewModel.requestGetCart(true);
                }

            }
        }));
    }

    private void setupViewBinding() {
        // The sections come back through pendingSectionViews, observed above, which then binds and
        // fills them.
        promotionLayoutViewModel.buildPromotionSections(getContext(), binding.getData());
    }

    public void refreshPromotions() {
        // With bank-day promotions enabled, the redraw waits for the bank-day response through
        // onApiResponseDone; otherwise it happens at once.
        if (AppSettings.isBankDayPromotionEnabled()) {
            pendingApiCount++;
            cartViewModel.loadBankDayPromotion();
        } else {
            updateLayout();
        }
    }

    public void updateLayout() {
        LogUtil.logDebug(logTag, "updateLayout");
        CartResponse cartResponse = cartViewModel.getCartResponse();
        BankDayPromotionModel promotionModel = cartViewModel.getBankDayPromotion();
        LogUtil.logDebug(logTag, "cartResponse: " + new Gson().toJson(cartResponse));

        // Computed before showBankDayPromotion runs, because that method presets the checkbox from
        // it.
        promotionFlag = cartResponse.isBankDayPromotionFlag() || cartResponse.isVisaDebitPromotionFlag() || cartResponse.isCathayBankDayPromotionFlag();

        if (promotionModel != null) {
            showBankDayPromotion(promotionModel.getResponse());
        }
        renderCart(cartResponse);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs first because it also assigns the view model fields that setupViewBinding and
        // the handlers use.
        observeViewModels();
        setupViewBinding();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept when the view is recreated, so inflation and toolbar setup happen
        // only once and later calls return the same root.
        if (binding == null) {
            LogUtil.logDebug(logTag, "onCreateView");

            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_bag_one_page_promotion, container, false);

            binding.setData(new PromotionEventHandler());

            binding.getData().setupToolbar();

        }
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        clearCartData();
    }

    /**
     * Set as the layout's data in onCreateView; the layout calls these methods from its views.
     */
    public class PromotionEventHandler extends BaseEventHandler {

        public void setupToolbar() {
            getBtnBackVisibility().set(true);
            getToolBarVisibility().set(true);
            getTvTitleVisibility().set(true);
            getIvLogoVisibility().set(false);
            getTvTitleText().set(R.string.myBagOnePage_promotion_title);
            hideFooter();
        }

        public void applyPromotionCode() {
            hideKeyboard();

            cartViewModel.setDeliveryAddress(promotionInput.getText().toString());
            // The input is stored with setDeliveryAddress and checked through getDeliveryAddress;
            // an empty value shows a prompt and sends no request.
            if (TextUtils.isEmpty(cartViewModel.getDeliveryAddress())) {
                showPopupGeneralDialog("", getString(R.string.checkoutOnePage_alertMessage_pleaseEnterValidCouponCode),
                        getString(R.string.button_close),
                        null);
                return;
            }

            // The first argument is the same string as the cart observer's EcouponEvoucher case.
            pendingApiCount = 1;
            showLockLoading();
            cartViewModel.applyCouponVoucher("EcouponEvoucher", cartViewModel.getDeliveryAddress(), "");
        }

        /**
         * The first bank-day entry's name decides which flag key is sent, matched without regard
         * to case, and an unknown name falls back to the bank-day key. Example: VisaDebit sends
         * visaDebitPromotionFlag with "true" or "false" from the checkbox.
         */
        public void confirmChanges() {
            Map<String, String> mapData;

            LogUtil.logDebug(logTag, "isChanged: " + changed);
            if (changed) {

                // changed can only turn true through the checkbox listener, which
                // showBankDayPromotion attaches only when the list has an entry, so get(0) has an
                // element here.
                BankDayResponse response = cartViewModel.getBankDayPromotion().getResponse().get(0);
                mapData = new HashMap<>();

                if (response.getName().equalsIgnoreCase("bankDay")) {
                    mapData.put("bankDayPromotionFlag", "" + bankDayCheckBox.isChecked());
                } else if (response.getName().equalsIgnoreCase("visaDebit")) {
                    mapData.put("visaDebitPromotionFlag", "" + bankDayCheckBox.isChecked());
                } else if (response.getName().equalsIgnoreCase("cathayBankday")) {
                    mapData.put("cathayBankdayPromotionFlag", "" + bankDayCheckBox.isChecked());
                } else {
                    mapData.put("bankDayPromotionFlag", "" + bankDayCheckBox.isChecked());
                }

                pendingApiCount = 1;
                showLockLoading();
                cartViewModel.applyBankDayPromotion(mapData);
            } else {
                // With no change the screen closes without a request.
                onBackPressed();
            }
        }

        /**
         * Opens the coupon list on tab 0 with its footer hidden, and adds it to the back stack so
         * back returns here.
         */
        public void openEcouponList() {
            EcouponEvoucherListFragment fragment = new EcouponEvoucherListFragment();
            fragment.tabType = 0;
            fragment.hideFooterOnCreate = true;
            placeFragmentWithBackStack(fragment, containerId);
        }

        @Override
        public void onBackPressed() {
            MyBagOnePagePromotionFragment.super.onBackPressed();
        }
    }

    /**
     * Adds a promotion-code chip for each cart voucher whose code is not among the available
     * vouchers; matched vouchers get no chip. Example: available [A, B] and cart [B, C] give one
     * chip, for C.
     */
    private void addVoucherViews(CartResponse cartResponse) {
        if (cartResponse == null) {
            return;
        }
        LogUtil.logDebug(logTag, "getEvoucherList:" + (cartViewModel.getAvailableVouchers() == null ? "null" : cartViewModel.getAvailableVouchers().size()) + " getIwaVoucherInfos:" + (cartResponse.getIwaVoucherInfos() == null ? "null" : cartResponse.getIwaVoucherInfos().size()));

        if (cartViewModel.getAvailableVouchers() != null && cartResponse.getIwaVoucherInfos() != null) {
            for (int i = 0; i < cartResponse.getIwaVoucherInfos().size(); i++) {
                boolean isFound = false;
                for (int j = 0; j < cartViewModel.getAvailableVouchers().size(); j++) {
                    if (cartViewModel.getAvailableVouchers().get(j).getCode().equals(cartResponse.getIwaVoucherInfos().get(i).getVoucherCode())) {
                        LogUtil.logDebug(logTag, "VOUCHER Code:" + cartViewModel.getAvailableVouchers().get(j).getDescription() + " , " + cartResponse.getIwaVoucherInfos().get(i).getDescription());
                        isFound = true;
                        break;
                    }
                }
                if (!isFound) {
                    LogUtil.logDebug(logTag, "getVoucherCode:" + cartResponse.getIwaVoucherInfos().get(i).getVoucherCode());
                    addPromotionChip(CartDataModel.CartData.PROMOTION_CODE, promotionFlow, cartResponse.getIwaVoucherInfos().get(i).getDescription(), cartResponse.getIwaVoucherInfos().get(i).getVoucherCode());
                }
            }
        } else {
            // Reached when either list is null; only the first cart voucher gets a chip, and only
            // when none are available.
            if ((cartViewModel.getAvailableVouchers() == null || cartViewModel.getAvailableVouchers().size() == 0)
                    && cartResponse.getIwaVoucherInfos() != null
                    && cartResponse.getIwaVoucherInfos().size() > 0) {
                addPromotionChip(CartDataModel.CartData.PROMOTION_CODE, promotionFlow, cartResponse.getIwaVoucherInfos().get(0).getDescription(), cartResponse.getIwaVoucherInfos().get(0).getVoucherCode());
            }
        }
    }

    /**
     * Cart coupons whose code matches an available coupon become ECOUPON chips in the e-coupon
     * row, and unmatched ones become promotion-code chips. Example: available [X] and cart coupons
     * [X, Y] give an X chip under e-coupons and a Y chip under promotions.
     */
    private void addEcouponViews(CartResponse cartResponse) {
        if (cartResponse == null) {
            return;
        }

        ArrayList<EvoucherEcouponList> list = cartViewModel.getEvoucherList();
        if (list != null && cartViewModel.getCartResponse().getIwaCouponInfos() != null) {
            for (int i = 0; i < cartViewModel.getCartResponse().getIwaCouponInfos().size(); i++) {
                boolean isFound = false;
                for (int j = 0; j < cartViewModel.getAvailableCoupons().size(); j++) {
                    if (cartViewModel.getAvailableCoupons().get(j).getCode().equals(cartResponse.getIwaCouponInfos().get(i).getVoucherCode())) {
                        LogUtil.logDebug(logTag, "ECOUPON:" + cartViewModel.getAvailableCoupons().get(j).getCode() + " , " + cartResponse.getIwaCouponInfos().get(i).getVoucherCode());
                        isFound = true;
                        addPromotionChip(CartDataModel.CartData.ECOUPON, ecouponFlow, cartResponse.getIwaCouponInfos().get(i).getDescription(), cartResponse.getIwaCouponInfos().get(i).getVoucherCode());
                        break;
                    }
                }
                if (!isFound) {
                    LogUtil.logError(logTag, "getVoucherCode:" + cartResponse.getIwaCouponInfos().get(i).getVoucherCode());
                    addPromotionChip(CartDataModel.CartData.PROMOTION_CODE, promotionFlow, cartResponse.getIwaCouponInfos().get(i).getDescription(), cartResponse.getIwaCouponInfos().get(i).getVoucherCode());
                }
            }

            // The arrow to the coupon list is hidden once a coupon chip is shown; renderCart sets
            // it again after both passes.
            ecouponRoot.findViewById(R.id.ivArrow).setVisibility(ecouponFlow.getChildCount() > 0 ? View.GONE : View.VISIBLE);
        } else {
            if ((cartViewModel.getEvoucherList() == null || cartViewModel.getEvoucherList().size() == 0)
                    && cartResponse.getIwaCouponInfos() != null
                    && cartResponse.getIwaCouponInfos().size() > 0) {
                addPromotionChip(CartDataModel.CartData.PROMOTION_CODE, promotionFlow, cartResponse.getIwaCouponInfos().get(0).getDescription(), cartResponse.getIwaCouponInfos().get(0).getVoucherCode());
            }
        }
    }


    /**
     * Only the first entry's banner is shown, and the checkbox starts from promotionFlag; an empty
     * list hides the panel. Each call replaces the earlier click listener.
     */
    public void showBankDayPromotion(ArrayList<BankDayResponse> bankDayResponses) {
        LogUtil.logDebug(logTag, "BankDayResponses: " + bankDayResponses.size());
        if (bankDayResponses.size() > 0) {
            bankDayPanel.setVisibility(View.VISIBLE);

            // The entry's image path is appended to a fixed host, and the placeholder shows until
            // the image loads.
            GlideApp.with(this)
                    .load("https://www.shop.example" + bankDayResponses.get(0).imageUrl)
                    .placeholder(R.mipmap.lorrevo_default_product_image)
                    .into(banner);

            bankDayCheckBox.setChecked((promotionFlag));

            bankDayCheckBox.setOnClickListener(v -> {
                changed = !changed;
                LogUtil.logDebug(logTag, "isChanged: " + changed);
            });

        } else {
            bankDayPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Both chip rows are emptied and both sections re-enabled before any chips are added, because
     * adding a chip disables the other section.
     */
    private void renderCart(CartResponse cartResponse) {
        ecouponFlow.removeAllViews();
        promotionFlow.removeAllViews();

        setSectionEnabled(promotionRoot, true);
        setSectionEnabled(ecouponTitle, true);

        promotionInputPanel.setVisibility(View.VISIBLE);

        // E-coupons are added first; both passes can add chips to promotionFlow.
        addEcouponViews(cartResponse);
        addVoucherViews(cartResponse);

        promotionFlow.setVisibility(promotionFlow.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        ecouponRoot.findViewById(R.id.ivArrow).setVisibility(ecouponFlow.getChildCount() > 0 ? View.GONE : View.VISIBLE);
        // The e-coupon title stays clickable only while no coupon chip is shown.
        ecouponTitle.setClickable(ecouponFlow.getChildCount() > 0 ? false : true);
        ecouponFlow.setVisibility(ecouponFlow.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A PROMOTION_CODE chip hides the code input and disables the e-coupon title; an ECOUPON chip
     * disables the promotion section. Each chip's close button requests removal of its code and
     * sets the count to 1, so the cart result redraws the screen.
     */
    private void addPromotionChip(
            CartDataModel.CartData promotionType,
            FlowLayout promotionFlowView,
            String desc,
            String voucherCode) {

        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent, so the chip takes its layout params when addView adds it
        // below.
        View view = inflater.inflate(R.layout.view_flowlayout_item, null, false);
        TextView txtDesc = view.findViewById(R.id.tvDesc);
        ImageView imgClose = view.findViewById(R.id.imgClose);
        txtDesc.setText(desc);

        switch (promotionType) {
            case PROMOTION_CODE:

                promotionInputPanel.setVisibility(View.GONE);

                setSectionEnabled(ecouponTitle, false);
                imgClose.setOnClickListener(v -> {
                    pendingApiCount = 1;
                    showLockLoading();
                    cartViewModel.applyCouponVoucher("REMOVE_PROMOTION_CODE", "", voucherCode);
                });
                break;
            case ECOUPON:

                setSectionEnabled(promotionRoot, false);

                imgClose.setOnClickListener(v -> {
                    pendingApiCount = 1;
                    showLockLoading();
                    cartViewModel.applyCouponVoucher("REMOVE_ECOUPON", "", voucherCode);
                });

                break;
        }

        promotionFlowView.addView(view);
    }

    /**
     * Enables or disables the root and every view the traverser visits; views with the listed ids
     * also fade to 0.4 alpha when disabled and return to 1.0 when enabled.
     */
    private void setSectionEnabled(ViewGroup rootView, boolean enabled) {
        rootView.setEnabled(enabled);
        LayoutTraverser.build((view) -> {
            if (view.getId() == R.id.ivImg ||
                    view.getId() == R.id.txtTitle ||
                    view.getId() == R.id.ivArrow ||
                    view.getId() == R.id.edtInput ||
                    view.getId() == R.id.tvTitle ||
                    view.getId() == R.id.txtPromotionDesc) {
                view.setAlpha(enabled ? 1.0f : 0.4f);
            }
            view.setEnabled(enabled);
        }).traverse(rootView);
    }
}
