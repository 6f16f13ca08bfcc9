/*
 * Shows the checkout payment step: a price summary, the chosen payment method, discount styling
 * and terms links, then submits payment. onCreateView inflates and binds the layout once, asks for
 * the saved-for-later list, and builds the Wallet PaymentsClient. When CheckoutState holds no
 * option, it takes one from the cached payment list. onResume reloads the cart, redraws the
 * summary and toolbar, checks wallet readiness and loads the statements. onNextClick validates,
 * then either opens the Wallet payment sheet or posts the payment method. The EventBus handlers
 * then send the gateway request and open the gateway page, the payment app, or the thank-you or
 * failure screen. State is shared through the static CheckoutState and AppState fields, which this
 * fragment both reads and writes and hands on to the fragments it opens.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.CardRequirements;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.google.gson.Gson;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.dialog.SimpleConfirmDialogFragment;
import com.lorrevo.android.fragment.liveChat.LiveChatMainFragment;
import com.lorrevo.android.fragment.webview.PaymentGatewayFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.QueueItState;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.response.PaymentListResponse;
import com.lorrevo.android.rest.internal.response.StatementResponse;
import com.lorrevo.android.rest.lorrevo.event.CartResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.GetSavedForLaterListResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.PaymentGatewayAndroidPayEvent;
import com.lorrevo.android.rest.lorrevo.event.PaymentGatewayEvent;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.rest.lorrevo.response.PaymentGatewayResponse;
import com.lorrevo.android.rest.lorrevo.response.PaymentMode;
import com.lorrevo.android.rest.lorrevo.response.ReceivedPromotions;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.CheckoutState;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The ButterKnife-bound views stay null until onCreateView first inflates rootView. rootView is
 * kept for the life of the instance, so the layout is inflated and bound only once even if
 * onCreateView runs again.
 */
public  class CheckoutPaymentMethodFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.toolbarLine)
    View toolbarLine;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.ivBtnMessage)
    ImageView ivBtnMessage;
    @BindView(R.id.tvCardPoint)
    GeneralTitleView tvCardPoint;
    @BindView(R.id.tvUnitPriceTotal)
    GeneralTitleView tvUnitPriceTotal;
    @BindView(R.id.tvPanelPromotion)
    GeneralTitleView tvPanelPromotion;
    @BindView(R.id.tvReceivedPromotion)
    GeneralTitleView tvReceivedPromotion;
    @BindView(R.id.llReceivedPromotionAddView)
    LinearLayout llReceivedPromotionAddView;
    @BindView(R.id.tvRounding)
    GeneralTitleView tvRounding;
    @BindView(R.id.tvSubTotal)
    GeneralTitleView tvSubTotal;
    @BindView(R.id.tvOrderTotalTitle)
    LinearLayout tvOrderTotalTitle;
    @BindView(R.id.txtTotal)
    TextView txtTotal;
    @BindView(R.id.txtOrderTotal)
    TextView txtOrderTotal;
    @BindView(R.id.txtPromotion)
    TextView txtPromotion;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.tvDiscountTitle)
    TextView tvDiscountTitle;
    @BindView(R.id.tvDiscountUsed)
    TextView tvDiscountUsed;
    @BindView(R.id.tvPayment)
    TextView tvPayment;
    @BindView(R.id.tv_card_point_redemption)
    GeneralTitleView tv_card_point_redemption;
    @BindView(R.id.tv_promotion_code)
    GeneralTitleView tv_promotion_code;
    @BindView(R.id.tv_eVouche)
    GeneralTitleView tv_eVouche;
    @BindView(R.id.tvPanelDeliveryFee)
    TextView tvPanelDeliveryFee;
    @BindView(R.id.tv_delivery_by_supplier)
    GeneralTitleView tv_delivery_by_supplier;
    @BindView(R.id.tv_delivery_by_lorrevo)
    GeneralTitleView tv_delivery_by_lorrevo;
    @BindView(R.id.tvTnC)
    TextView tvTnC;
    @BindView(R.id.cbxTNC)
    AppCompatCheckBox cbxTNC;
    @BindView(R.id.btnNext)
    GeneralButton btnNext;
    @BindView(R.id.ll_promotion_expand_detail)
    LinearLayout ll_promotion_expand_detail;
    @BindView(R.id.ll_invisible_promotion_expand_detail)
    LinearLayout ll_invisible_promotion_expand_detail;
    @BindView(R.id.img_promotion_expand_arrow)
    ImageView img_promotion_expand_arrow;
    @BindView(R.id.rl_btn_discount)
    RelativeLayout rl_btn_discount;
    @BindView(R.id.ll_more_info_panel)
    LinearLayout ll_more_info_panel;
    @BindView(R.id.img_arrow)
    ImageView img_arrow;
    @BindView(R.id.imgDiscountIcon)
    ImageView imgDiscountIcon;
    @BindView(R.id.ll_payment)
    LinearLayout ll_payment;
    @BindView(R.id.tvAboutUs)
    TextView tvAboutUs;
    /**
     * Read by updateDiscountStyle and buildPaymentDataRequest, which dereference it without a null
     * check. onResume and loadCart set it from CheckoutState.cart, and cartEvent's general success
     * branch replaces it.
     */
    public CartResponse cartResponse;
    /**
     * Id of the container that every follow-up fragment is placed into; it is also copied into the
     * child fragments that take one.
     */
    public int containerId;
    public PaymentMode paymentMode;
    /**
     * Compared case-insensitively with the Data codes of the cached payment list in onCreateView,
     * and handed on to the payment-selection screen.
     */
    public String selectedDeliveryCode;
    /**
     * Filled by updatePaymentSummary from the current option; getPaymentOptionType and cartEvent
     * read it to choose the gateway path.
     */
    String paymentGateway;
    /**
     * Only ever switched to true, so one non-empty saved-for-later reply stays in effect; it is
     * passed to the thank-you screen as fromMyBag.
     */
    boolean hasSavedForLater = false;
    /**
     * Together they choose the analytics page name in onResume; isPurchaseCard also chooses the
     * paymentType given to PaymentGatewayFragment.
     */
    public boolean isPurchaseCard, isRegisterFlow;
    /**
     * isAndroidPay picks the Wallet path in onNextClick and cartEvent. isAndroidPayReady is the
     * last isReadyToPay answer, handed to the selection screen as isEditable.
     */
    boolean isAndroidPay, isAndroidPayReady;
    /**
     * An empty string means nothing is selected, and validatePaymentSelection then blocks Next.
     */
    String selectedPaymentCode = "";
    View rootView;
    /**
     * Makes the entry-list analytics event fire on only one resume per instance.
     */
    boolean isFirstResume = true;
    /**
     * Rebuilt on every onCreateView call, so checkAndroidPayReady and onNextClick work only after
     * the view has been created.
     */
    private PaymentsClient paymentsClient;

    /**
     * Asks Wallet whether card or tokenized-card payment is possible. The answer arrives
     * asynchronously, so isAndroidPayReady may still hold an older value when the payment panel is
     * opened straight after resume. If the task fails with an ApiException, the flag keeps its
     * previous value and only the stack trace is printed.
     */
    private void checkAndroidPayReady() {
        IsReadyToPayRequest request = IsReadyToPayRequest.newBuilder()
                .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                .build();
        Task<Boolean> task = paymentsClient.isReadyToPay(request);
        task.addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                try {
                    // getResult(ApiException.class) rethrows a failed task's ApiException as a
                    // checked exception; otherwise it returns the Boolean answer.
                    boolean result = task.getResult(ApiException.class);
                    if (result) {
                        LogUtil.logDebug("CheckoutPaymentMethodFragment","imgPaymentAndroidPay visible");
                        isAndroidPayReady = true;
                    } else {
                        LogUtil.logDebug("CheckoutPaymentMethodFragment","imgPaymentAndroidPay gone");
                        isAndroidPayReady = false;
                    }
                } catch (ApiException exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * Handles three kinds of cart reply, on the posting thread. A successful
     * "PaymentMethodCallBack" reply continues checkout by sending the gateway request.
     * "INVOICE_TAG" is ignored whether it succeeded or not. Any other success redraws the summary
     * from the new cart. Every remaining failure, including a failed "PaymentMethodCallBack",
     * shows an error dialog.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void cartEvent(CartResponseEvent event) {
        hideLoading();
        if (event.getSuccess() && event.getType().equalsIgnoreCase("PaymentMethodCallBack")) {
            LogUtil.log("2222payment type:" + selectedPaymentCode);
            // This branch never replaces the field cartResponse, so the discount style is drawn
            // from the cart the fragment already holds, not the cart in the event.
            updateDiscountStyle();
            CheckoutState.cart = event.getCartResponse();
            CheckoutState.deliveryMode = CheckoutState.cart.getPaymentMode().getCode();
            // Stores the thank-you display text for the cart's payment mode code, not the code
            // itself, in CheckoutState.selectedPaymentCode.
            CheckoutState.selectedPaymentCode = CheckoutState.getPaymentThankYouText(CheckoutState.cart.getPaymentMode().getCode(), getContext());

            // The Wallet branch sends CheckoutState.androidPayRequest, which this class only
            // reads; the other branch sends the gateway name taken from the option by
            // updatePaymentSummary.
            if (isAndroidPay) {
                showLoading();
                WebServiceModel.getInstance(getActivity()).setPaymentGatewayAndroidPay(CheckoutState.androidPayRequest);
            } else {

                showLoading();

                WebServiceModel.getInstance(getActivity()).setPaymentGateway(paymentGateway);
            }

        } else if (event.getType().equalsIgnoreCase("INVOICE_TAG")) {

        } else if (event.getSuccess()) {
            // cartResponse is replaced first, so the style reflects the cart in this event.
            cartResponse = event.getCartResponse();
            updateDiscountStyle();
            CheckoutState.cart = event.getCartResponse();
            bindCartResponse(event.getCartResponse());
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * Calls showLoading and asks QueueItState for the cart with the normal get-cart action.
     * cartResponse is set from CheckoutState.cart at once, so the screen keeps using the last
     * cached cart until a cart event replaces it.
     */
    public void loadCart() {
        showLoading();
        QueueItState.requestAppConfigWithAction(QueueItState.QueueItAction.QUEUE_IT_GET_CART_NORMAL);
        cartResponse = CheckoutState.cart;
    }

    /**
     * Loads the statements only when either the privacy or the terms statement is still missing.
     * openStatementPage also calls it when a link is tapped too early.
     */
    public void ensureStatementLoaded() {
        if (AppState.privacyStatement == null || AppState.termsStatement == null) {
            showLoading();
            getStatementList();
        }
    }

    /**
     * Highlights the discount button when any of six kinds of discount is on the cart. Redeemed
     * points count as a discount unless the string is exactly "0", so "0.00" still counts as
     * applied. Each list counts only when it is non-null and non-empty. cartResponse must be set
     * before this is called.
     */
    public void updateDiscountStyle() {
        if ((cartResponse.getRedeemPointsAsMoney() != null && !cartResponse.getRedeemPointsAsMoney().equals("0")) ||
                (cartResponse.getAppliedCouponCodes() != null && cartResponse.getAppliedCouponCodes().length > 0) ||
                (cartResponse.getIwaVoucherInfos() != null && cartResponse.getIwaVoucherInfos().size() > 0) ||
                (cartResponse.getIwaCouponInfos() != null && cartResponse.getIwaCouponInfos().size() > 0) ||
                (cartResponse.getAppliedVouchers() != null && cartResponse.getAppliedVouchers().size() > 0) ||
                (cartResponse.getAppliedPromotionCodes() != null && cartResponse.getAppliedPromotionCodes().size() > 0)) {
            tvDiscountUsed.setVisibility(View.VISIBLE);
            rl_btn_discount.setBackgroundColor(getResources().getColor(R.color.duck_egg_blue));
            imgDiscountIcon.setColorFilter(getResources().getColor(R.color.slate_blue));
            tvDiscount.setTextColor(getResources().getColor(R.color.slate_blue));
            LogUtil.logDebug("apply code", "apply code :true");

        } else {
            tvDiscountUsed.setVisibility(View.GONE);
            rl_btn_discount.setBackgroundColor(Color.WHITE);
            imgDiscountIcon.setColorFilter(getResources().getColor(R.color.watson_main_green));
            tvDiscount.setTextColor(getResources().getColor(R.color.watson_main_green));
            LogUtil.logDebug("apply code", "apply code :false");
        }
    }

    /**
     * The terms check comes first, so when both the box and the payment are missing, only the
     * terms message appears. Each failure shows a one-button dialog and returns false; the caller
     * must stop on false.
     */
    public boolean validatePaymentSelection() {
        if (!cbxTNC.isChecked()) {
            String title = "";
            String content = getString(R.string.checkout_payment_method_t_n_c_error_msg) + "\n";
            String leftBtnTxt = getString(R.string.btn_try_again);
            showPopupGeneralDialog(title, content, leftBtnTxt);
            return false;
        } else if (TextUtils.isEmpty(selectedPaymentCode)) {
            String title = "";
            String content = getString(R.string.checkout_payment_please_select_payment_method_msg) + "\n";
            String leftBtnTxt = getString(R.string.btn_try_again);
            showPopupGeneralDialog(title, content, leftBtnTxt);
            return false;
        }
        return true;
    }

    /**
     * Ends the loading started in onCreateView. A failed or empty reply leaves hasSavedForLater
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getSaveForLaterList(GetSavedForLaterListResponseEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            if (event.getEntries() != null && event.getEntries().size() > 0) {
                hasSavedForLater = true;
            }
        }
    }

    @OnClick(R.id.tvHelp)
    public void goToLiveChat() {
        // Opens live chat in the same container with a back-stack entry, as the toolbar message
        // icon does.
        placeFragmentWithBackStack(new LiveChatMainFragment(), containerId);
    }

    /**
     * Besides the toolbar, this refreshes the terms links, the payment summary, the wallet
     * readiness and the statements. onResume calls it each time, after cartResponse has been set.
     */
    public void setupToolbar() {
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.checkout_main_title));

        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(view -> onBackPressed());
        ivBtnMessage.setVisibility(View.VISIBLE);
        ivBtnMessage.setOnClickListener(view -> {
            placeFragmentWithBackStack(new LiveChatMainFragment(), containerId);
        });

        toolbarLine.setVisibility(View.GONE);

        // setSpan throws when a linked phrase is missing from the terms text, because indexOf then
        // gives -1. Catching the exception here keeps the summary, wallet check and statement load
        // running.
        try {
            setupTncLinks();
        } catch (Exception e) {
            LogUtil.logDebug("CheckoutPaymentMethodFragment", "Issue occurred when setting word span");
            e.printStackTrace();
        }

        updatePaymentSummary();
        checkAndroidPayReady();
        ensureStatementLoaded();
    }

    // 1: CVS with home delivery, 2: LorrevoPay with click & collect, 3: CVS pick-up, 4: LinePay, 0: payment gateway page
    public int getPaymentOptionType() {
        // A non-zero type is possible only when CheckoutState.cardNumber equals "VN" in any case;
        // CheckoutState.cardType gives the delivery kind. For example, "CVSPickUp" with gateway
        // "cvs" gives 3. "CVSPickUp" with "LinePay" matches none of the pairs and gives 4. Any
        // other cardNumber gives 0.
        LogUtil.log("selectedDeliveryCountryCode" + CheckoutState.cardNumber + "," + paymentGateway);
        if (CheckoutState.cardNumber.equalsIgnoreCase("VN")) {
            if (CheckoutState.cardType.equalsIgnoreCase("HomeDelivery") && paymentGateway.equalsIgnoreCase("CVS")) {
                return 1;
            } else if (CheckoutState.cardType.equalsIgnoreCase("ClickCollect") && paymentGateway.equalsIgnoreCase("LorrevoPay")) {
                return 2;
            } else if (CheckoutState.cardType.equalsIgnoreCase("CVSPickUp") && paymentGateway.equalsIgnoreCase("CVS")) {
                return 3;
            }

            // This is checked after the delivery pairs, so a LinePay gateway gives 4 with any card
            // type that did not match one of the pairs above.
            if (paymentGateway.equalsIgnoreCase("LinePay")) {
                return 4;
            }

        }
        return 0;
    }


    /**
     * Loads the terms text from resources and makes two phrases inside it clickable. The span over
     * reg_eshopper_profile_privacy_string_2 looks up key "APP_TNC" in AppState.privacyStatement.
     * The span over checkout_payment_label_policyAndConditionsR2 looks up "APP_PRIVACY_POLICY" in
     * AppState.termsStatement. Each span runs from the phrase's first occurrence to that index
     * plus the phrase length.
     */
    public void setupTncLinks() {
        tvTnC.setText(R.string.checkout_payment_method_TNC);
        String wordToSpan = tvTnC.getText().toString();
        Spannable spannable = new SpannableString(tvTnC.getText().toString());
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openStatementPage(AppState.privacyStatement, "APP_TNC");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.watson_main_green));
                try {
                    // The two-argument setUnderlineText, which sets the underline color and
                    // thickness, is reached by reflection because it is not public TextPaint API.
                    // If the lookup or the call fails, the plain underline is used instead.
                    Method method = TextPaint.class.getMethod("setUnderlineText", int.class, float.class);
                    method.invoke(ds, getResources().getColor(R.color.watson_main_green), 1.0f);
                } catch (Exception e) {
                    // NoSuchMethodException, IllegalAccessException, InvocationTargetException
                    ds.setUnderlineText(true);
                }
            }
        }, wordToSpan.indexOf(getString(R.string.reg_eshopper_profile_privacy_string_2)), wordToSpan.indexOf(getString(R.string.reg_eshopper_profile_privacy_string_2)) + getString(R.string.reg_eshopper_profile_privacy_string_2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openStatementPage(AppState.termsStatement, "APP_PRIVACY_POLICY");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.watson_main_green));
                try {
                    Method method = TextPaint.class.getMethod("setUnderlineText", int.class, float.class);
                    method.invoke(ds, getResources().getColor(R.color.watson_main_green), 1.0f);
                } catch (Exception e) {
                    // NoSuchMethodException, IllegalAccessException, InvocationTargetException
                    ds.setUnderlineText(true);
                }
            }
        }, wordToSpan.indexOf(getString(R.string.checkout_payment_label_policyAndConditionsR2)), wordToSpan.indexOf(getString(R.string.checkout_payment_label_policyAndConditionsR2)) + getString(R.string.checkout_payment_label_policyAndConditionsR2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan onClick
        // methods.
        tvTnC.setMovementMethod(LinkMovementMethod.getInstance());
        LogUtil.logDebug("CheckoutPaymentMethodFragment", "wordToSpan:" + spannable.toString());
        tvTnC.setText(spannable);
    }

    /**
     * Fills the payment line from one of three sources, in this order. First the option already in
     * CheckoutState, then the paymentMode handed in by the opener; if neither exists, the line is
     * cleared. It also sets selectedPaymentCode and paymentGateway, which onNextClick and the
     * gateway routing depend on.
     */
    public void updatePaymentSummary() {
        LogUtil.logDebug("CheckoutPaymentMethodFragment", "selectedPaymentName:" + CheckoutState.deliveryModeCode);
        LogUtil.logDebug("CheckoutPaymentMethodFragment", "selectedPaymentOption:" + CheckoutState.paymentOption);

        btnNext.setIsShowTitle(true);
        btnNext.setIsShowImage(false);
        btnNext.setBtnBackground(R.drawable.btn_general_radius_12_green_bg);
        // This branch needs both a non-empty display name in deliveryModeCode and a chosen option.
        // The option's own name, when present, is appended after " - ".
        if (!TextUtils.isEmpty(CheckoutState.deliveryModeCode) && CheckoutState.paymentOption != null) {
            tvPayment.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(CheckoutState.paymentOption.getName())) {
                tvPayment.setText(CheckoutState.deliveryModeCode + " - " + CheckoutState.paymentOption.getName());
                tvPayment.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.txt_grey));
            } else {
                tvPayment.setText(CheckoutState.deliveryModeCode);
                tvPayment.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.txt_grey));
            }

            // The Wallet path is chosen by comparing the display name with the localized wallet
            // label, so it follows the current language's string.
            if (CheckoutState.deliveryModeCode.equalsIgnoreCase(getString(R.string.checkout_payment_android_pay))) {
                isAndroidPay = true;
            } else if (AppState.reviewRequired && getString(R.string.checkout_main_oneClickPayment).equalsIgnoreCase(CheckoutState.deliveryModeCode) && CheckoutState.cardsResponse != null) {
                // one-click payment also shows the saved card
                String title = CheckoutState.deliveryModeCode;
                String subTitle = CheckoutState.paymentOption.getName();
                String cardName = CheckoutState.cardsResponse.getCardName();
                String cardNumber = CheckoutState.cardsResponse.getMaskedCardNumber();
                tvPayment.setText(title + " - " + subTitle + "\n(" + cardName + " - " + CommonUtils.formatCardNumber(cardNumber) + ")");
                isAndroidPay = false;
            } else {
                isAndroidPay = false;
            }

            // In this branch the code and gateway come straight from CheckoutState.paymentOption,
            // so whatever option the selection screen left there drives onNextClick.
            selectedPaymentCode = CheckoutState.paymentOption.getCode();
            paymentGateway = CheckoutState.paymentOption.getPaymentGateway();

            // When the chosen method has a button image, Next shows that image on a bordered
            // background instead of its title.
            if (CheckoutState.paymentMethodList != null && !TextUtils.isEmpty(CheckoutState.paymentMethodList.getButtonImage())) {
                btnNext.setIsShowTitle(false);
                btnNext.setIsShowImage(true);
                btnNext.setBtnBackground(R.drawable.btn_general_radius_green_border);
                btnNext.setImage(CheckoutState.paymentMethodList.getButtonImage());
            } else {
                btnNext.setIsShowTitle(true);
                btnNext.setIsShowImage(false);
                btnNext.setBtnBackground(R.drawable.btn_general_radius_12_green_bg);
            }

        } else if (paymentMode != null) {
            tvPayment.setVisibility(View.VISIBLE);
            // mapPaymentType turns the mode's code into the payment code, and its thank-you text
            // becomes the display name.
            selectedPaymentCode = CheckoutState.mapPaymentType(paymentMode.getCode());
            CheckoutState.deliveryModeCode = CheckoutState.getPaymentThankYouText(selectedPaymentCode, getActivity());
            tvPayment.setText(CheckoutState.deliveryModeCode);

            PaymentListResponse.Data.PaymentMethodList.PaymentOptionList paymentOption = new PaymentListResponse.Data.PaymentMethodList.PaymentOptionList();
            paymentOption.setCode(selectedPaymentCode);
            paymentOption.setPaymentGateway(paymentMode.getDescription());
            paymentOption.setName(CheckoutState.deliveryModeCode);
            CheckoutState.paymentOption = paymentOption;
            paymentGateway = paymentOption.getPaymentGateway();

        } else {
            // Clearing the code makes validatePaymentSelection reject Next until a method is
            // chosen.
            selectedPaymentCode = "";
            tvPayment.setVisibility(View.GONE);
        }

        // The 5dp top padding applies only while the payment line is visible, so a hidden line
        // leaves no gap.
        if (tvPayment.getVisibility() == View.VISIBLE) {
            ll_payment.setPadding(0, CommonUtils.dpToPx(5, getBaseActivity()), 0, 0);
        } else {
            ll_payment.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Builds a two-button confirm dialog that cannot be dismissed by tapping outside. Install
     * closes it and opens the store page for the package through openUrl; Cancel only closes it.
     */
    private void showLinePayInstallDialog() {
        final SimpleConfirmDialogFragment dialog = new SimpleConfirmDialogFragment();
        dialog.setButtonMode(0);
        dialog.setTitle(getString(R.string.line_pay_title));
        dialog.setMessage(getString(R.string.line_pay_confirmation_message));
        dialog.setRightText(getString(R.string.line_pay_install));
        dialog.setLeftText(getString(R.string.button_cancel_upper));
        dialog.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openUrl("market://details?id=jp.naver.line.android");
            }
        });
        dialog.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelableOption(false);
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Opens the gateway URL only when the package is installed with a versionCode of at least 230.
     * For example, 229 shows the install dialog, and so does a missing package, through
     * NameNotFoundException. A null response does nothing.
     */
    private void launchLinePay(PaymentGatewayResponse paymentGatewayResponse) {
        PackageManager pm = getBaseActivity().getPackageManager();
        try {
            if (paymentGatewayResponse != null) {
                int minimumRequiredVersion = 230;
                PackageInfo packageInfo = pm.getPackageInfo("jp.naver.line.android", 0);
                if (minimumRequiredVersion <= packageInfo.versionCode) {
                    openUrl(paymentGatewayResponse.getUrl());
                } else {
                    showLinePayInstallDialog();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            showLinePayInstallDialog();
        }
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW for it, such as a market or app-scheme
     * link.
     */
    private void openUrl(String url) {
        Uri address = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, address);
        startActivity(intent);
    }

    @OnClick
    public void onBackClick() {
        // Calls the base class's onBackPressed directly, skipping any override in this class.
        super.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding and the saved-for-later request happen only the first time, while
        // rootView is still null.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_checkout_payment_method, container, false);
            ButterKnife.bind(this, rootView);
            showLoading();
            WebServiceModel.getInstance(getActivity()).getSaveForLaterList();

        }

        // The client uses the Wallet production environment.
        paymentsClient = Wallet.getPaymentsClient(getActivity(), new Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build());
        //get payment method data
        if (TextUtils.isEmpty(CheckoutState.deliveryModeCode) || CheckoutState.paymentOption == null) {
            // Runs only when CheckoutState lacks a display name or an option and the opener
            // supplied paymentMode.
            if (paymentMode != null) {
                // Reads the payment list cached by Hawk under "payment_list"; when nothing is
                // cached, an empty default response is used.
                PaymentListResponse paymentListResponse = Hawk.get("payment_list", new PaymentListResponse());
                ArrayList<PaymentListResponse.CustomFilterPaymentListByTitle> customFilterPaymentListByTitle = paymentListResponse.getPaymentListByTitle();
                LogUtil.logDebug("CheckoutPaymentMethodFragment", "customFilterPaymentListByTitle size:" + customFilterPaymentListByTitle.size());
                LogUtil.logDebug("CheckoutPaymentMethodFragment", "selectedDeliveryCode:" + selectedDeliveryCode);
                ArrayList<PaymentListResponse.Data.PaymentMethodList> paymentMethodList = null;
                // break leaves only the inner loop, so a later title group with the same code
                // overwrites paymentMethodList and the last match wins.
                for (int i = 0; i < customFilterPaymentListByTitle.size(); i++) {
                    for (int j = 0; j < customFilterPaymentListByTitle.get(i).getFilterList().size(); j++) {
                        PaymentListResponse.Data data = customFilterPaymentListByTitle.get(i).getFilterList().get(j);
                        LogUtil.logDebug("CheckoutPaymentMethodFragment", "data.getCode():" + data.getCode());
                        LogUtil.logDebug("CheckoutPaymentMethodFragment", "selectedDeliveryCode:" + selectedDeliveryCode);
                        if (data.getCode().equalsIgnoreCase(selectedDeliveryCode)) {
                            paymentMethodList = data.getPaymentMethodList();
                            break;
                        }
                    }

                    LogUtil.logDebug("CheckoutPaymentMethodFragment", "getDeliveryCountry:" + customFilterPaymentListByTitle.get(i).getDeliveryCountry());

                }

                // Takes the first method whose code equals paymentMode's code, ignoring case. Null
                // entries are skipped, and so is the one-click method when AppState.reviewRequired
                // is false.
                for (int i = 0; paymentMethodList != null && i < paymentMethodList.size(); i++) {
                    PaymentListResponse.Data.PaymentMethodList pendingPaymentOption = paymentMethodList.get(i);
                    if (pendingPaymentOption == null ||
                            (!AppState.reviewRequired && pendingPaymentOption.getName().equalsIgnoreCase(getString(R.string.checkout_main_oneClickPayment))) ||
                            !pendingPaymentOption.getCode().equalsIgnoreCase(paymentMode.getCode())) {
                        continue;
                    }

                    // The method's name becomes the display name, and the method itself is kept in
                    // CheckoutState for the Next button image.
                    CheckoutState.deliveryModeCode = pendingPaymentOption.getName();
                    CheckoutState.paymentMethodList = pendingPaymentOption;

                    if (pendingPaymentOption.getPaymentOptionList().size() <= 0) {
                        PaymentListResponse.Data.PaymentMethodList.PaymentOptionList paymentOption = new PaymentListResponse.Data.PaymentMethodList.PaymentOptionList();
                        paymentOption.setCode(pendingPaymentOption.getCode());
                        paymentOption.setPaymentGateway(pendingPaymentOption.getPaymentGateway());
                        paymentOption.setName("");
                        CheckoutState.paymentOption = paymentOption;
                    }

                    break;
                }
            }

        }

        return rootView;
    }

    /**
     * Builds the Wallet sheet request. The total is the cart's cash-or-credit price as a final
     * amount in VND. The merchant id depends on CheckoutState.cardType. The allowed card networks
     * come from the chosen option's comma-separated code, and the token goes to the payment
     * gateway.
     */
    private PaymentDataRequest buildPaymentDataRequest() {
        String price = String.valueOf(cartResponse.getCashOrCreditPaidPrice().getValue());
        String gatewayMerchantId;
        if (CheckoutState.cardType.equalsIgnoreCase("ClickCollect")) {
            gatewayMerchantId = "YOUR_GATEWAY_MERCHANT_ID_CLICK_COLLECT";
        } else if (CheckoutState.cardType.equalsIgnoreCase("CVSPickUp")) {
            gatewayMerchantId = "YOUR_GATEWAY_MERCHANT_ID_CVS_PICKUP";
        } else {
            gatewayMerchantId = "YOUR_GATEWAY_MERCHANT_ID";
        }

        LogUtil.log("androidPay: " + CheckoutState.cardType + "," + gatewayMerchantId);

        ArrayList<Integer> newArray = new ArrayList<>();
        // split never returns null, so the condition only tests whether an option exists. For
        // example, "AndroidPayVisa,AndroidPayAmex" allows Visa and Amex. Unknown parts are
        // ignored, so a code with no known part leaves the list empty. With no option at all,
        // every one of the three networks is allowed.
        if (CheckoutState.paymentOption != null && CheckoutState.paymentOption.getCode().split(",") != null) {
            String[] androidPayCardTypeArray = CheckoutState.paymentOption.getCode().split(",");
            LogUtil.logDebug("CheckoutPaymentMethodFragment", "androidPayCardTypeArray:" + new Gson().toJson(androidPayCardTypeArray));
            for (int i = 0; i < androidPayCardTypeArray.length; i++) {
                String androidPayType = androidPayCardTypeArray[i];
                LogUtil.logDebug("CheckoutPaymentMethodFragment", "androidPayType:" + androidPayType);
                if (androidPayType.equalsIgnoreCase("AndroidPayVisa")) {
                    newArray.add(WalletConstants.CARD_NETWORK_VISA);
                } else if (androidPayType.equalsIgnoreCase("AndroidPayMaster")) {
                    newArray.add(WalletConstants.CARD_NETWORK_MASTERCARD);
                } else if (androidPayType.equalsIgnoreCase("AndroidPayAmex")) {
                    newArray.add(WalletConstants.CARD_NETWORK_AMEX);
                }
            }
        } else {
            newArray.add(WalletConstants.CARD_NETWORK_VISA);
            newArray.add(WalletConstants.CARD_NETWORK_MASTERCARD);
            newArray.add(WalletConstants.CARD_NETWORK_AMEX);
        }


        PaymentDataRequest.Builder request =
                PaymentDataRequest.newBuilder()
                        .setTransactionInfo(
                                TransactionInfo.newBuilder()
                                        .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                                        .setTotalPrice(price)
                                        .setCurrencyCode("VND")
                                        .build())
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                        .setCardRequirements(
                                CardRequirements.newBuilder()
                                        .addAllowedCardNetworks(newArray)
                                        .build());

        // Asks for a gateway token, passing the gateway name and the merchant id chosen above as
        // parameters.
        PaymentMethodTokenizationParameters params =
                PaymentMethodTokenizationParameters.newBuilder()
                        .setPaymentMethodTokenizationType(
                                WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY)
                        .addParameter("gateway", "cybersource")
                        .addParameter("gatewayMerchantId", gatewayMerchantId)
                        .build();

        request.setPaymentMethodTokenizationParameters(params);
        return request.build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick
    public void onDiscountPanelClick() {
        // Opens the coupon and voucher screen in the same container; its result comes back through
        // onResume, which redraws the discount style.
        PaymentEcouponEvoucherMainFragment f = new PaymentEcouponEvoucherMainFragment();
        f.containerId = containerId;
        placeFragmentWithBackStack(f, containerId);
    }

    @OnClick
    public void onMoreInfoArrowClick() {
        // Opens the order information screen in the same container, handing it containerId.
        CheckoutInformationFragment f = new CheckoutInformationFragment();
        f.containerId = containerId;
        placeFragmentWithBackStack(f, containerId);
    }

    @OnClick
    public void onNextClick() {
        // Stops here when the terms are not accepted or no payment is chosen; the dialog has
        // already been shown.
        if (!validatePaymentSelection()) {
            return;
        }

        // Wallet payment opens the payment sheet. AutoResolveHelper delivers the outcome to the
        // activity's onActivityResult with request code 101. Any other method posts the code, and
        // cartEvent's "PaymentMethodCallBack" branch then sends the gateway request.
        if (isAndroidPay) {
            PaymentDataRequest request = buildPaymentDataRequest();
            if (request != null) {
                LogUtil.log("2222request not null");
                AutoResolveHelper.resolveTask(
                        paymentsClient.loadPaymentData(request), getActivity(), 101);
            }
        } else {
            showLoading();
            LogUtil.logError("PAYMENT",selectedPaymentCode+" ..."+paymentGateway);
            WebServiceModel.getInstance(getActivity()).setPaymentMethod(selectedPaymentCode);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick
    public void onPaymentPanelClick() {
        LogUtil.logDebug("CheckoutPaymentMethodFragment", "selectedDeliveryCode:" + selectedDeliveryCode);
        // Hands the current selection, the cart and the saved card to the selection screen.
        // isEditable carries the last wallet readiness answer.
        CheckoutSelectPaymentMethodFragment fragment = new CheckoutSelectPaymentMethodFragment();
        fragment.selectedDeliveryCode = selectedDeliveryCode;
        fragment.containerId = containerId;
        fragment.pendingPaymentName = CheckoutState.deliveryModeCode;
        fragment.selectedBankOption = CheckoutState.paymentOption;
        fragment.isEditable = isAndroidPayReady;
        fragment.cartResponse = cartResponse;
        fragment.selectedCard = CheckoutState.cardsResponse;
        placeFragmentWithBackStack(fragment, containerId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the purchase-card registration flow is tracked under the join-now page; all other
        // cases count as checkout.
        if (isPurchaseCard && isRegisterFlow) {
            String pageName = AnalyticsTracker.joinNowPageName + "/register/purchase-card/payment-method";
            AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.loginRegisterPageName, pageName);
        } else {
            String pageName = AnalyticsTracker.checkoutPageName + "/payment-method";
            AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.checkoutContentType, pageName);
        }

        // isFirstResume is cleared only once a cart with entries exists, so the event waits for
        // the first resume that has one.
        if (isFirstResume && CheckoutState.cart != null && CheckoutState.cart.getEntries() != null) {
            isFirstResume = false;
            AnalyticsTracker.trackEntryListEvent(MyApplication.getInstance().getBaseContext(), CheckoutState.cart.getEntries(), AnalyticsTracker.checkoutPaymentEvent, "checkout_list");
        }

        // cartResponse must come from CheckoutState.cart before updateDiscountStyle and
        // setupToolbar run, because both read it.
        cartResponse = CheckoutState.cart;
        updateDiscountStyle();
        setupToolbar();
        loadCart();
    }

    /**
     * Handles the Wallet gateway reply. Status "SUCCESS" in any case opens the thank-you screen
     * with the order number and an empty email. Any other status opens the failure screen with
     * backPressCount 1. A failed call shows an error dialog.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void paymentGatewayAndroidPayEvent(PaymentGatewayAndroidPayEvent event) {
        hideLoading();
        LogUtil.log("2222paymentGatewayAndroidPayEvent");
        if (event.getSuccess()) {
            LogUtil.log("2222paymentGatewayAndroidPayEvent getSuccess");
            if (event.getPaymentGatewayAndroidPayResponse().getStatus().equalsIgnoreCase("SUCCESS")) {
                CheckoutPaymentThankYouFragment f = new CheckoutPaymentThankYouFragment();
                f.orderId = event.getPaymentGatewayAndroidPayResponse().getOrderNo();
                f.returnTab = containerId;
                f.receiverEmail = "";
                f.fromMyBag = hasSavedForLater;
                placeFragmentWithBackStack(f, containerId);
            } else {
                CheckoutPaymentFailFragment f = new CheckoutPaymentFailFragment();
                f.backPressCount = 1;
                placeFragmentWithBackStack(f, containerId);
            }
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * Routes the gateway reply by getPaymentOptionType. With type 0, one-click payment under
     * AppState.reviewRequired first checks the transaction password, and every other method opens
     * the gateway page. Type 4 hands off to the payment app. Types 1 to 3 go straight to the
     * thank-you screen.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void paymentGatewayEvent(PaymentGatewayEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            int paymentType = getPaymentOptionType();
            if (paymentType == 0) {
                if (!TextUtils.isEmpty(CheckoutState.deliveryModeCode) && CheckoutState.deliveryModeCode.equalsIgnoreCase(getString(R.string.checkout_main_oneClickPayment)) && (AppState.reviewRequired)) {
                    showLoading();
                    WebServiceModel.getInstance(getBaseActivity()).isTransactionPasswordSet();
                } else {
                    // The gateway page gets the purchase-card type when isPurchaseCard is set,
                    // with fromPurchaseCard following isRegisterFlow; otherwise it gets the
                    // checkout type.
                    PaymentGatewayFragment f = new PaymentGatewayFragment(event.getPaymentGatewayResponse(), containerId);
                    if (isPurchaseCard) {
                        f.paymentType = "TYPE_PURCHASE_CARD_PAYMENT";
                        f.fromPurchaseCard = isRegisterFlow;
                    } else {
                        f.paymentType = "CheckoutPayment";
                    }
                    placeFragmentWithBackStack(f, containerId);
                }

            } else if (paymentType == 4) {
                launchLinePay(event.getPaymentGatewayResponse());
            } else {
                CheckoutPaymentThankYouFragment f = new CheckoutPaymentThankYouFragment();
                f.orderId = event.getPaymentGatewayResponse().getOrderNo();
                event.getPaymentGatewayResponse().getRefNum();
                f.returnTab = containerId;
                f.fromMyBag = hasSavedForLater;
                // Only type 1, CVS with home delivery, asks the thank-you screen to show a payment
                // code.
                f.showPaymentCode = paymentType == 1;
                // The customer email is copied only when the reply has a form body; otherwise
                // receiverEmail is not set.
                if (event.getPaymentGatewayResponse().getFormBody() != null) {
                    f.receiverEmail = event.getPaymentGatewayResponse().getFormBody().getCustEmail();
                }
                placeFragmentWithBackStack(f, containerId);
            }
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }


    /**
     * Clears the container and adds one row for each promotion whose reward points are null;
     * promotions that carry points are skipped. A null list leaves the container empty. The
     * amount, when present, is shown with a leading "-".
     */
    public void populateReceivedPromotions(ArrayList<ReceivedPromotions> receiveVoucherList) {
        llReceivedPromotionAddView.removeAllViews();
        if (receiveVoucherList != null) {

            for (ReceivedPromotions promotions : receiveVoucherList) {

                if (promotions.getRewardPoints() == null) {
                    View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.view_mybag_promotion_addview, null, false);
                    GeneralTitleView gt = convertView.findViewById(R.id.tvPromotion);
                    gt.setTitle(promotions.getMessage());
                    if (promotions.getRewardAmount() != null && !TextUtils.isEmpty(promotions.getRewardAmount().getFormattedValue())) {
                        gt.setSubTitle("-" + promotions.getRewardAmount().getFormattedValue());
                    } else {
                        gt.setSubTitle("");
                    }
                    gt.setSubTitleTextSize(11);
                    llReceivedPromotionAddView.addView(convertView);

                }
            }
        }

    }

    public void bindCartResponse(CartResponse obj) {

        tvCardPoint.setSubTitle(obj.getTotalEarnedPoints() + "");
        tvUnitPriceTotal.setSubTitle(obj.getSubTotal().getFormattedValue());

        // Promotion rows appear only when the order discount is positive; the received-promotion
        // list is shown only inside that case.
        if (obj.getOrderDiscounts() != null && obj.getOrderDiscounts().getValue() > 0) {
            tvPanelPromotion.setVisibility(View.VISIBLE);
            tvPanelPromotion.setSubTitle("-" + obj.getOrderDiscounts().getFormattedValue());

            // show/hide received promotion
            if (obj.getReceivedPromotions() != null && obj.getReceivedPromotions().size() > 0) {
                LogUtil.logDebug("getReceivedPromotions", "getReceivedPromotions:" + obj.getReceivedPromotions().size());

                tvReceivedPromotion.setVisibility(View.VISIBLE);
                populateReceivedPromotions(obj.getReceivedPromotions());
            } else {
                llReceivedPromotionAddView.removeAllViews();
                tvReceivedPromotion.setVisibility(View.GONE);
                populateReceivedPromotions((ArrayList<ReceivedPromotions>) null);
            }


        } else {

            tvPanelPromotion.setVisibility(View.GONE);
            tvReceivedPromotion.setVisibility(View.GONE);
            populateReceivedPromotions((ArrayList<ReceivedPromotions>) null);

        }


        // getRedeemPointsAsMoney must parse as a number here. For example, "150" shows
        // "-$150.00" with two decimals, and the promotion-code and e-voucher rows are then fixed
        // at zero.
        if (obj.getRedeemPointsAsMoney() != null && Float.valueOf(obj.getRedeemPointsAsMoney()) > 0) {
            ll_promotion_expand_detail.setVisibility(View.VISIBLE);
            tv_card_point_redemption.setSubTitle("-$" + String.format("%.2f", Float.valueOf(obj.getRedeemPointsAsMoney())));
            tv_promotion_code.setSubTitle("-$0.00");
            tv_eVouche.setSubTitle("-$ 0.00");

        } else {
            ll_promotion_expand_detail.setVisibility(View.GONE);
        }

        // The subtotal row shows the total without the shipping fee, not the unit-price subtotal
        // set above.
        tvSubTotal.setSubTitle(obj.getTotalPriceWithoutShippingFee().getFormattedValue());


        // A positive rounding value is shown with a "-" prefix and zero hides the row. A negative
        // value has every "-" removed from its formatted text, so "-500" shows as "500".
        if (obj.getIwaRoundedDownValue() != null) {

            tvRounding.setVisibility(View.VISIBLE);

            if (obj.getIwaRoundedDownValue().getValue() > 0) {
                tvRounding.setSubTitle("-" + obj.getIwaRoundedDownValue().getFormattedValue());
            } else if (obj.getIwaRoundedDownValue().getValue() == 0) {
                tvRounding.setVisibility(View.GONE);
            } else {
                tvRounding.setSubTitle(obj.getIwaRoundedDownValue().getFormattedValue().replace("-",""));
            }

        } else {
            tvRounding.setVisibility(View.GONE);
        }

        // Vietnamese stacks the order-total title vertically; all other languages lay it out in a
        // row.
        if (AppState.languageCode.equalsIgnoreCase("vi")) {
            tvOrderTotalTitle.setOrientation(LinearLayout.VERTICAL);
        } else {
            tvOrderTotalTitle.setOrientation(LinearLayout.HORIZONTAL);
        }

        txtTotal.setText(obj.getCashOrCreditPaidPrice().getFormattedValue());
        txtTotal.setTypeface(null, Typeface.BOLD);
        // {R1} in the format string is replaced by the unit count; for example, 3 items puts "3"
        // there, and zero becomes "0".
        txtOrderTotal.setText(getString(R.string.general_buyItem_format).replace("{R1}", String.valueOf(obj.getTotalUnitCount() != 0 ? obj.getTotalUnitCount() : "0")));


        // The tax line is written only when tax is present; otherwise the earlier text stays.
        if (obj.getTotalTax() != null)
            txtPromotion.setText(getString(R.string.my_bag_panel_gst_inclusive) + " " + obj.getTotalTax().getFormattedValue());
    }

    /**
     * If the statement is not loaded yet, this starts the load and returns, so the link must be
     * tapped again. Otherwise it hides the toolbar and opens the first entry whose key equals key
     * exactly, in a web view. A "URL" content type is passed as url and anything else as htmlData.
     * If no key matches, nothing opens, but the toolbar is still hidden.
     */
    public void openStatementPage(StatementResponse statementResponse, String key) {
        if (statementResponse == null || statementResponse.getData() == null) {
            ensureStatementLoaded();
            return;
        }
        toolbar.setVisibility(View.GONE);

        for (int i = 0; i < statementResponse.getData().size(); i++) {

            if (statementResponse.getData().get(i).getKey().equals(key)) {
                WebViewFragment webViewFragment = new WebViewFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("container_id", containerId);

                // The two known keys get the same localized titles as the phrases in the terms
                // text; any other key uses the entry's own name.
                bundle.putString("title", statementResponse.getData().get(i).getKey().equalsIgnoreCase("APP_TNC") ? getString(R.string.reg_eshopper_profile_privacy_string_2) :
                        statementResponse.getData().get(i).getKey().equalsIgnoreCase("APP_PRIVACY_POLICY") ?
                                getString(R.string.checkout_payment_label_policyAndConditionsR2) : statementResponse.getData().get(i).getName());
                bundle.putBoolean("footer", true);

                if (statementResponse.getData().get(i).getContentType().equals("URL")) {
                    bundle.putString("url", statementResponse.getData().get(i).getContent());
                } else {
                    bundle.putString("htmlData", statementResponse.getData().get(i).getContent());
                }

                webViewFragment.setArguments(bundle);
                placeFragmentWithBackStack(webViewFragment, containerId);
                break;
            }
        }
    }
}
