/*
 * Runs the checkout screen where the shopper applies a promotion code or e-coupon, sees the
 * e-vouchers on the cart and redeems loyalty points. User actions send requests through
 * WebServiceModel, and the answers come back as EventBus events handled on the posting thread by
 * the subscriber methods, which update the panels and usually ask for the cart again. A successful
 * cart event of no special type rebuilds the summary from the shared CheckoutState cart and then
 * requests the coupon and voucher list, whose answer fills the point redemption description. The
 * fields appliedCode, promotionCodeApplied, pendingApiCount and showRedemptionInput carry state
 * from a request to the event that answers it.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.Gson;
import com.lorrevo.android.adapter.VoucherRecyclerAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.liveChat.LiveChatMainFragment;
import com.lorrevo.android.QueueItState;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.ButtonWithButtonOnClickEvent;
import com.lorrevo.android.rest.lorrevo.event.CartResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.CounponVoucherListEvent;
import com.lorrevo.android.rest.lorrevo.event.MemberPointBalanceEvent;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.rest.lorrevo.response.EvoucherEcouponList;
import com.lorrevo.android.setting.AppSettings;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.AnimationHelper;
import com.lorrevo.android.utils.CheckoutState;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.ButtonWithClose;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentEcouponEvoucherMainFragment extends BaseFragment {
    /**
     * Content type and page-name prefix for the screen view sent in onResume, which appends two
     * path segments to baseUrl.
     */
    String trackingKey = AnalyticsTracker.checkoutContentType;
    String baseUrl = AnalyticsTracker.checkoutPageName;
    /**
     * Read only by PromotionCodeDelete, which returns at once while this is null or empty and
     * empties it after sending the removal request.
     */
    String ecouponCode;

    /**
     * Shown only while a point redemption is set; setPointRedemptionState gives it a click that
     * clears the redemption.
     */
    @BindView(R.id.btn_edit)
    Button btn_edit;

    @BindView(R.id.ll_point_redemption_panel)
    LinearLayout ll_point_redemption_panel;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.ivBtnMessage)
    ImageView ivBtnMessage;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.tv_redemption_title)
    TextView tv_redemption_title;

    @BindView(R.id.ll_evoucher_panel)
    LinearLayout ll_evoucher_panel;

    @BindView(R.id.ll_ecoupon_panel)
    LinearLayout ll_ecoupon_panel;

    @BindView(R.id.ll_promotion_code_panel)
    LinearLayout ll_promotion_code_panel;

    /**
     * Holds the applied code and its description; setPromotionCouponState expands it and hides the
     * input in its place.
     */
    @BindView(R.id.sl_promotion_code_result)
    SwipeLayout sl_promotion_code_result;

    /**
     * Visible only when point redemption is enabled in AppSettings and the customer type is
     * "imember" or "eshopper&imember"; swiping is enabled only while a redemption is set.
     */
    @BindView(R.id.sl_point_redemption_result)
    SwipeLayout sl_point_redemption_result;

    @BindView(R.id.tv_promotion_code)
    TextView tv_promotion_code;

    @BindView(R.id.tv_promotion_code_desc)
    TextView tv_promotion_code_desc;

    /**
     * Turns checkout blue while a code is applied and back to white on reset.
     */
    @BindView(R.id.ll_promotion_code_input)
    LinearLayout ll_promotion_code_input;

    @BindView(R.id.tv_promotion_coupon_title)
    TextView tvPromotionCouponTitle;

    /**
     * Holds the typed code; while a code is applied it is disabled and filled from the cart's
     * first coupon or voucher.
     */
    @BindView(R.id.edt_promotion_code)
    EditText edt_promotion_code;

    /**
     * Points entered by the shopper; the text is compared with redeemedItems to refuse a repeat
     * and is cleared after a successful redemption.
     */
    @BindView(R.id.edt_redemption)
    EditText edt_redemption;

    /**
     * finish() does nothing while this is disabled; it is enabled when the points description
     * loads or a code is applied, and disabled again by resetPromotionCodeInput.
     */
    @BindView(R.id.btnConfirm)
    GeneralButton btnConfirm;

    @BindView(R.id.gtvPromotionCodeTitle)
    GeneralTitleView gtvPromotionCodeTitle;
    @BindView(R.id.gtvECouponTitle)
    GeneralTitleView gtvECouponTitle;
    @BindView(R.id.gtvEVoucherTitle)
    GeneralTitleView gtvEVoucherTitle;
    @BindView(R.id.gtvRedemptionTitle)
    GeneralTitleView gtvRedemptionTitle;

    @BindView(R.id.ll_redemption_input)
    LinearLayout ll_redemption_input;

    @BindView(R.id.ll_redemption_result)
    LinearLayout ll_redemption_result;

    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;

    @BindView(R.id.btn_promotion_code)
    Button btn_promotion_code;

    @BindView(R.id.btn_redemption)
    Button btn_redemption;

    /**
     * One ButtonWithClose per redemption value; the chips are added and removed together with the
     * matching redeemedItems entries.
     */
    @BindView(R.id.fl_redemption)
    FlowLayout fl_redemption;

    @BindView(R.id.tv_redemption_desc)
    TextView tv_redemption_desc;

    @BindView(R.id.tv_redemption_result_title)
    TextView tv_redemption_result_title;

    @BindView(R.id.tv_redemption_result_desc)
    TextView tv_redemption_result_desc;

    @BindView(R.id.rv_evoucher)
    RecyclerView rvEVoucher;

    /**
     * Container used by placeFragmentWithBackStack for the list and chat screens; nothing in this
     * class assigns it.
     */
    public int containerId;
    /**
     * One entry per successful point redemption, with only its code set to the redeemed value;
     * used for the duplicate check and trimmed when a chip's close event arrives.
     */
    ArrayList<EvoucherEcouponList> redeemedItems = new ArrayList<>();

    private VoucherRecyclerAdapter voucherAdapter;
    /**
     * Assigned in onCreateView from getContext(); used for toasts, dynamically built views and web
     * service lookups.
     */
    Context context;
    /**
     * Error codes of the failed SETECOUPON answers in the current batch; logged as JSON and
     * cleared once the batch is complete.
     */
    ArrayList<String> errorCodes = new ArrayList<>();
    // Number of set-coupon calls still awaiting a response
    int pendingApiCount = 0;
    /**
     * Set to true by any successful SETECOUPON response. It is set back to false once all pending
     * set-coupon calls have answered.
     */
    boolean promotionCodeSet = false;
    /**
     * Tells setupCartSummary to show the point input; set false once a redemption is shown, and
     * true again when the shopper clears it.
     */
    private boolean showRedemptionInput = true;
    /**
     * Voucher code of the coupon or voucher currently on the cart, sent by promotionCode() when
     * the button is in its remove state; empty until a cart event supplies one.
     */
    private String appliedCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests the coupon and voucher list as soon as the fragment is created; the answer
        // arrives as a CounponVoucherListEvent.
        WebServiceModel.getInstance(context).getCouponVoucherList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the activity's inflater; attachToRoot is false because the framework adds
        // the returned view itself.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_ecoupon_evoucher_main, container, false);

        // Binding must happen before any bound field is touched below.
        ButterKnife.bind(this, view);

        context = getContext();

        hideFooter();

        // The adapter starts empty; restoreEvouchers fills it from the cart after each cart
        // refresh.
        voucherAdapter = new VoucherRecyclerAdapter(getContext(), new ArrayList<>());
        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvEVoucher.setLayoutManager(linearLayoutManager);
        rvEVoucher.setAdapter(voucherAdapter);
        // A delete on a voucher row shows loading and asks the server to remove that code;
        // cartEvent handles the REMOVE_EVOUCHER type by clearing the list and reloading the cart.
        voucherAdapter.setDeleteListener(new VoucherRecyclerAdapter.VoucherDeleteListener() {
            @Override
            public void onVoucherDelete(String code) {
                showLoading();
                LogUtil.logError("VOUCHER REMOVE", code);
                WebServiceModel.getInstance(getActivity()).removeEvoucher(code);
            }
        });
        // The button starts in its "use" state; showPromotionCodeApplied switches it to remove and
        // resetPromotionCodeInput switches it back.
        btn_promotion_code.setText(getString(R.string.btn_use));

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CounponVoucherListEvent event) {
        hideLoading();

        if (event.getSuccess()) {
            // The list is stored in shared CheckoutState before the point fields are checked.
            CheckoutState.evoucherList = event.getResponse().getEvoucherEcouponList();
            if (event.getResponse() != null && event.getResponse().getLoyaltyPoint() != null
                    && !TextUtils.isEmpty(event.getResponse().getLoyaltyPoint().getPoints()) && !TextUtils.isEmpty(event.getResponse().getLoyaltyPoint().getMaxRedeemMoney())) {
                // Any other customer type gets no description, and the confirm button keeps
                // whatever state it had.
                if (AppPreferences.getMemberProfile().getCustomerType().equalsIgnoreCase("imember") || AppPreferences.getMemberProfile().getCustomerType().equalsIgnoreCase("eshopper&imember")) {
                    // Integer.valueOf accepts only whole numbers, so a points or money string with
                    // a decimal part throws NumberFormatException here.
                    String formattedPoints = CommonUtils.numberFormat.format(Integer.valueOf(event.getResponse().getLoyaltyPoint().getPoints()));
                    String formattedRedeemMoney = CommonUtils.numberFormat.format(Integer.valueOf(event.getResponse().getLoyaltyPoint().getMaxRedeemMoney()));


                    // Each inner template has its {R1} replaced by a formatted number, and the
                    // outer template takes the two phrases as {R1} and {R2}; for example, an inner
                    // template "{R1} points" with points 500 gives "500 points".
                    String pointPanelDesc = getString(R.string.ecoupon_evoucher_main_redemption_desc_points).replace("{R1}", formattedPoints);
                    String rmPanelDesc = getString(R.string.ecoupon_evoucher_main_redemption_desc_rm).replace("{R1}", formattedRedeemMoney);
                    String panelDesc = getString(R.string.ecoupon_evoucher_main_redemption_desc).replace("{R1}", pointPanelDesc).replace("{R2}", rmPanelDesc);

                    Spannable spannable = new SpannableString(panelDesc);
                    // indexOf finds where each phrase first appears in the final text, and the
                    // spans tint exactly that range with an exclusive end; a phrase found at 10
                    // with length 8 covers characters 10 to 17.
                    int pointPos = panelDesc.indexOf(pointPanelDesc);
                    int pricePos = panelDesc.indexOf(rmPanelDesc);
                    spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), pointPos, pointPos + pointPanelDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), pricePos, pricePos + rmPanelDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    tv_redemption_desc.setText(spannable);
                    btnConfirm.setDisable(false);
                }
            } else {
                // Fallback when the list lacks point data; loading stays on until
                // MemberPoinBalance answers.
                showLoading();
                WebServiceModel.getInstance(getBaseActivity()).getMemberPoint();
            }

        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The resulting page name is baseUrl followed by
        // "/payment-method/ecoupon-evoucher-point-redemption".
        String pageName = baseUrl + "/payment-method" + "/ecoupon-evoucher-point-redemption";
        AnalyticsTracker.trackScreenView(getActivity(),
                trackingKey, pageName);

        LogUtil.logDebug("getCustomerType", "getCustomerType:" + AppPreferences.getMemberProfile().getCustomerType());

        // With redemption enabled, "imember" shows both the result row and the input panel, while
        // "eshopper&imember" shows only the result row; every other case hides both.
        if (AppSettings.isPointRedemptionEnabled() && (AppPreferences.getMemberProfile().getCustomerType().equalsIgnoreCase("imember") || AppPreferences.getMemberProfile().getCustomerType().equalsIgnoreCase("eshopper&imember"))) {
            sl_point_redemption_result.setVisibility(View.VISIBLE);
            if (AppPreferences.getMemberProfile().getCustomerType().equalsIgnoreCase("imember")) {
                ll_point_redemption_panel.setVisibility(View.VISIBLE);
            } else {
                ll_point_redemption_panel.setVisibility(View.GONE);
            }
        } else {
            sl_point_redemption_result.setVisibility(View.GONE);
            ll_point_redemption_panel.setVisibility(View.GONE);
        }

        showEcouponPanel();

        refreshCart();
    }

    @OnClick
    public void onBackClick() {
        super.onBackPressed();
    }

    public void refreshCart() {
        // Loading is shown here and hidden at the top of cartEvent when the cart answer arrives.
        showLoading();
        QueueItState.requestAppConfigWithAction(QueueItState.QueueItAction.QUEUE_IT_GET_CART_NORMAL);
    }

    @OnClick
    public void btnPointRedemptionDeleteClick() {
        showLoading();
        showRedemptionInput = true;
        WebServiceModel.getInstance(getActivity()).setPaymentPointRedemption("0");
    }

    @OnClick
    public void goToMessage() {
        // Opens live chat in containerId with a back stack entry, so back returns here.
        placeFragmentWithBackStack(new LiveChatMainFragment(), containerId);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void cartEvent(CartResponseEvent event) {
        hideLoading();
        // Only the first coupon on the cart is mirrored into the field.
        if(event.getCartResponse() != null && event.getCartResponse().getIwaCouponInfos() != null && event.getCartResponse().getIwaCouponInfos().size() > 0) {
            edt_promotion_code.setText(event.getCartResponse().getIwaCouponInfos().get(0).getVoucherCode());
            appliedCode = event.getCartResponse().getIwaCouponInfos().get(0).getVoucherCode();
            showPromotionCodeApplied();
            setEcouponTitleGrey();
            promotionCodeApplied = true;
        }
        // Runs after the coupon block, so when the cart holds both, the voucher wins; the field
        // shows its voucher number while appliedCode takes its voucher code.
        if(event.getCartResponse() != null && event.getCartResponse().getIwaVoucherInfos() != null && event.getCartResponse().getIwaVoucherInfos().size() > 0) {
            edt_promotion_code.setText(event.getCartResponse().getIwaVoucherInfos().get(0).getVoucherNumber());
            appliedCode = event.getCartResponse().getIwaVoucherInfos().get(0).getVoucherCode();
            showPromotionCodeApplied();
            setEcouponTitleGrey();
            promotionCodeApplied = true;
        }
        if (event.getType() != null && event.getType().equalsIgnoreCase("SETECOUPON")) {
            // applyEcoupon sets the count to 1, so a single answer brings it to 0 and closes the
            // batch.
            pendingApiCount--;
            if (event.getSuccess()) {
                promotionCodeSet = true;
            } else {
                errorCodes.add(event.getErrorCode());
            }

            // Gson is used only to log the collected error codes.
            Gson gson = new Gson();
            String error = gson.toJson(errorCodes);
            LogUtil.logDebug("error code", "error: " + error);
            LogUtil.logDebug("ecouponEvoucherApiCount", "ecouponEvoucherApiCount: " + pendingApiCount + ", setPromotionCodeSuccess:" + promotionCodeSet);

            // Once every call has answered, one success is enough to reload the cart; with none,
            // the dialog shows the error from this last event.
            if (pendingApiCount == 0) {
                if (promotionCodeSet) {
                    refreshCart();
                } else {
                    showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss_cap));
                }
                // Reset so that the next apply starts a fresh batch.
                errorCodes.clear();
                promotionCodeSet = false;
            }

        } else if (event.getSuccess() && event.getType().equalsIgnoreCase("PointRedemptionCallBack")) {
            // A successful redemption becomes a closable chip and a redeemedItems entry carrying
            // the redeemed money, or "0" when the cart gives none. btn_redemption checks that
            // entry for repeats, and the chip's close event removes both.
            String value;
            if (event.getCartResponse().getRedeemPointsAsMoney() == null) {
                value = "0";
            } else {
                value = event.getCartResponse().getRedeemPointsAsMoney();
            }
            ButtonWithClose buttonWithClose = new ButtonWithClose(context);
            buttonWithClose.setTitle(value);
            // The close-event handler matches redeemedItems by code, which is this same value.
            buttonWithClose.setOnClick("brand", value);
            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are 2dp above and below and 5dp to the right, so chips in the flow layout
            // are spaced apart.
            layoutParams.setMargins(0, CommonUtils.dpToPx(2, context), CommonUtils.dpToPx(5, context), CommonUtils.dpToPx(2, context));
            buttonWithClose.setLayoutParams(layoutParams);
            EvoucherEcouponList thisOne = new EvoucherEcouponList();
            thisOne.setCode(value);
            redeemedItems.add(thisOne);

            edt_redemption.setText("");

            fl_redemption.addView(buttonWithClose);

            // Requests the cart through QueueItState like refreshCart does, but without showing
            // the loading indicator.
            QueueItState.requestAppConfigWithAction(QueueItState.QueueItAction.QUEUE_IT_GET_CART_NORMAL);
        } else if(event.getType().equalsIgnoreCase("REMOVE_ECOUPON")) {
            // The coupon was removed, so the field is unlocked before the cart reloads.
            resetPromotionCodeInput();
            refreshCart();
        } else if(event.getType().equalsIgnoreCase("REMOVE_EVOUCHER")) {
            resetPromotionCodeInput();
            // The voucher list is emptied before the reload; restoreEvouchers refills it from the
            // new cart.
            voucherAdapter.clearVouchers();
            refreshCart();
        } else {
            // Covers the plain cart fetch and also a failed point redemption, which reaches here
            // and shows its error.
            if (event.getSuccess()) {
                // The summary is rebuilt from CheckoutState.cart; the list request that follows
                // updates the points description.
                setupCartSummary();
                WebServiceModel.getInstance(context).getCouponVoucherList();
            } else {
                showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
            }
        }
    }

    public void openEcouponList() {
        // tabType 0 opens the list on e-coupons, and openEvoucherList uses 1 for e-vouchers; the
        // list screen hides the footer when it is created.
        EcouponEvoucherListFragment ecouponEvoucherListFragment = new EcouponEvoucherListFragment();
        ecouponEvoucherListFragment.tabType = 0;
        ecouponEvoucherListFragment.hideFooterOnCreate = true;
        placeFragmentWithBackStack(ecouponEvoucherListFragment, containerId);
    }

    public void openEvoucherList() {
        EcouponEvoucherListFragment ecouponEvoucherListFragment = new EcouponEvoucherListFragment();
        ecouponEvoucherListFragment.tabType = 1;
        ecouponEvoucherListFragment.hideFooterOnCreate = true;
        placeFragmentWithBackStack(ecouponEvoucherListFragment, containerId);
    }

    @OnClick
    public void finish() {
        // Leaving is blocked until a code is applied or the points description has loaded.
        if (btnConfirm.isDisable()) {
            return;
        }
        onBackPressed();
    }

    public void togglePromotionCodeInput() {
        AnimationHelper.expand(ll_promotion_code_input);
    }

    public void toggleRedemptionInput() {
        AnimationHelper.expand(ll_redemption_input);
    }

    public void showEcouponPanel() {
        // Swaps the toolbar logo for a back arrow and title; the e-coupon panel appears only when
        // AppSettings enables e-coupons.
        ivLogo.setVisibility(View.GONE);
        ivBtnBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        ll_ecoupon_panel.setVisibility(AppSettings.isEcouponEnabled() ? View.VISIBLE : View.GONE);
        tvTitle.setText(getString(R.string.ecoupon_evoucher_main_title));
    }

    /**
     * True once the cart shows a coupon or voucher; promotionCode() uses it to choose between
     * removing and applying.
     */
    private boolean promotionCodeApplied;

    private void resetPromotionCodeInput () {
        // Undoes showPromotionCodeApplied and the greyed e-coupon title, and disables confirm
        // again.
        edt_promotion_code.setText("");
        promotionCodeApplied = false;
        edt_promotion_code.setEnabled(true);
        resetEcouponTitle();
        gtvPromotionCodeTitle.setBackgroundColor(getResources().getColor(R.color.white));
        ll_promotion_code_input.setBackgroundColor(getResources().getColor(R.color.white));
        btn_promotion_code.setText(getString(R.string.btn_use));
        btnConfirm.setDisable(true);
    }

    private void setEcouponTitleGrey() {
        // Greys the e-coupon title while a code is applied; resetEcouponTitle restores the green
        // icon and colour.
        gtvECouponTitle.setLeftIconResource(R.mipmap.icon_ecoupon_off);
        gtvECouponTitle.setTitleColor(getResources().getColor(R.color.watson_main_grey));
    }

    private void resetEcouponTitle() {
        gtvECouponTitle.setLeftIconResource(R.mipmap.icon_ecoupon_no);
        gtvECouponTitle.setTitleColor(getResources().getColor(R.color.watson_main_green));
    }

    private void showPromotionCodeApplied() {
        // Locks the field, turns the panel blue and switches the button to remove, then enables
        // confirm.
        edt_promotion_code.setEnabled(false);
        gtvPromotionCodeTitle.setBackgroundColor(getResources().getColor(R.color.checkout_blue));
        ll_promotion_code_input.setBackgroundColor(getResources().getColor(R.color.checkout_blue));
        btn_promotion_code.setText(getString(R.string.button_remove));
        btnConfirm.setDisable(false);
    }

    public void setupCartSummary() {
        // Rebuilds the panels from CheckoutState.cart, then restores the coupon and voucher
        // displays. The cart and both its coupon and voucher lists must be non-null here, because
        // the log line below calls size() on both lists.
        if (CheckoutState.cart.getRedeemPointsAsMoney() != null) {
            // The points value is formatted as it is; the money is parsed as a number, whole or
            // decimal, and its fraction dropped. A null money means no redemption is set.
            setPointRedemptionState(true, CommonUtils.numberFormat.format(CheckoutState.cart.getIgcPointsToRedeem()), CommonUtils.numberFormat.format((int) Double.parseDouble(CheckoutState.cart.getRedeemPointsAsMoney())));
        } else {
            setPointRedemptionState(false, "", "");
        }

        // The listeners are set on every call, replacing the earlier ones.
        gtvPromotionCodeTitle.setRightIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePromotionCodeInput();
            }
        });

        // The input is only shown here; hiding it is left to setPointRedemptionState.
        if (showRedemptionInput) {
            ll_redemption_input.setVisibility(View.VISIBLE);
        }

        gtvECouponTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEcouponList();
            }
        });

        gtvEVoucherTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEvoucherList();
            }
        });

        gtvRedemptionTitle.setRightIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleRedemptionInput();
            }
        });
        LogUtil.logDebug("cartResponse", "cartResponse:123f:" + (CheckoutState.cart.getIwaVoucherInfos() != null) + ", " + CheckoutState.cart.getIwaVoucherInfos().size() + ", " + (CheckoutState.cart.getIwaCouponInfos() == null ? false : true) + ", " + CheckoutState.cart.getIwaCouponInfos().size());
        restoreCartVouchers();
    }

    public void setPromotionCouponState(boolean isSet, CartResponse.VoucherInfo info, int code) {
        // Code 1 shows the cart coupon as a promotion code and code 2 as an e-coupon; with isSet
        // true and any other code, nothing changes. Both codes grey the e-coupon title and swap
        // the input for the result row.
        if (isSet) {
            if ( code == 1 || code == 2) {
                gtvECouponTitle.setTitleColor(ContextCompat.getColor(getBaseActivity(), R.color.lightgray));
                gtvECouponTitle.setLeftImgTint(getBaseActivity(), R.color.lightgray);
                gtvECouponTitle.setArrowColor(ContextCompat.getColor(getBaseActivity(), R.color.lightgray));
                gtvECouponTitle.setTitle(getString(R.string.ecoupon_evoucher_main_coupon_title));

                if (code == 1) {
                    tvPromotionCouponTitle.setText(getString(R.string.ecoupon_evoucher_main_promo_title));
                } else {
                    tvPromotionCouponTitle.setText(getString(R.string.ecoupon_evoucher_main_coupon_title));
                }
                gtvPromotionCodeTitle.setVisibility(View.GONE);
                ll_promotion_code_input.setVisibility(View.GONE);

                // The result row shows the voucher number and the description from the cart entry.
                tv_promotion_code.setText(info.getVoucherNumber());

                tv_promotion_code_desc.setText(info.getDescription());

                btnConfirm.setDisable(false);

                AnimationHelper.expand(sl_promotion_code_result);
            }
        } else {
            // Unset state: the title goes green again, its arrow reopens the e-coupon list, and
            // the input takes the place of the result row.
            gtvECouponTitle.setTitleColor(ContextCompat.getColor(getContext(), R.color.watson_main_green));
            gtvECouponTitle.setLeftImgTint(getBaseActivity(), R.color.watson_main_green);
            gtvECouponTitle.setArrowColor(ContextCompat.getColor(getBaseActivity(), R.color.watson_main_green));
            gtvECouponTitle.setTitle(getString(R.string.ecoupon_evoucher_main_coupon_title));
            gtvECouponTitle.setRightIconOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openEcouponList();
                }
            });

            sl_promotion_code_result.setVisibility(View.GONE);
            ll_promotion_code_input.setVisibility(View.VISIBLE);

            AnimationHelper.expand(gtvPromotionCodeTitle);
        }
    }

    @OnClick
    public void promotionCode() {
        // An empty field shows a toast. When a code is applied, appliedCode is removed; otherwise
        // the typed text is applied.
        hideKeyboard();
        if (TextUtils.isEmpty(edt_promotion_code.getText().toString())) {
            Toast.makeText(context, getString(R.string.promotion_invalid_coupon_code), Toast.LENGTH_SHORT).show();
        } else {
            if (promotionCodeApplied) {
                WebServiceModel.getInstance(getActivity()).removeEcoupon(appliedCode);
            } else {
                applyEcoupon(edt_promotion_code.getText().toString());
            }
        }
    }

    @OnClick
    public void PromotionCodeDelete() {
        // Nothing happens unless ecouponCode holds a value.
        if (TextUtils.isEmpty(ecouponCode)) {
            return;
        }

        showLoading();
        gtvECouponTitle.setTitleColor(ContextCompat.getColor(getContext(), R.color.watson_main_green));
        gtvECouponTitle.setLeftImgTint(getBaseActivity(), R.color.watson_main_green);
        gtvECouponTitle.setArrowColor(ContextCompat.getColor(getBaseActivity(), R.color.watson_main_green));
        gtvECouponTitle.setTitle(getString(R.string.ecoupon_evoucher_main_coupon_title));
        gtvECouponTitle.setRightIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEcouponList();
            }
        });

        sl_promotion_code_result.setVisibility(View.GONE);
        ll_promotion_code_input.setVisibility(View.VISIBLE);

        AnimationHelper.expand(gtvPromotionCodeTitle);
        edt_promotion_code.setText("");
        // The removal is sent before ecouponCode is emptied, since the request needs the value.
        WebServiceModel.getInstance(getActivity()).removeEcoupon(ecouponCode);
        ecouponCode = "";
    }

    @OnClick
    public void btn_redemption() {
        hideKeyboard();
        if (TextUtils.isEmpty(edt_redemption.getText().toString())) {
            Toast.makeText(context, "Please enter valid point number", Toast.LENGTH_SHORT).show();
        } else {
            for (int i = 0; i < redeemedItems.size(); i++) {
                if (redeemedItems.get(i).getCode().equals(edt_redemption.getText().toString())) {
                    Toast.makeText(context, "Temp - duplicate Error", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            String redemption = edt_redemption.getText().toString();
            showLoading();
            String methodId = redemption;
            // The answer returns as a PointRedemptionCallBack cart event.
            WebServiceModel.getInstance(getActivity()).setPaymentPointRedemption(methodId);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ButtonWithButtonOnClickEvent event) {

        // With no chips, redeemedItems is left untouched as well.
        if (fl_redemption.getChildCount() == 0) {
            return;
        }

        for (int i = 0; i < fl_redemption.getChildCount(); i++) {
            if ((((ButtonWithClose) fl_redemption.getChildAt(i)).getButtonID()).equals(event.getId())) {
                fl_redemption.removeViewAt(i);
                break;
            }
        }

        for (int i = 0; i < redeemedItems.size(); i++) {
            if (redeemedItems.get(i).getCode().equals(event.getId())) {
                redeemedItems.remove(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void MemberPoinBalance(MemberPointBalanceEvent event) {
        LogUtil.logDebug("PaymentEcouponEvoucherMainFragment", "MemberPointEvent :" + event.getSuccess());
        hideLoading();
        if (event.getSuccess()) {
            String formattedPoints = CommonUtils.numberFormat.format(Integer.valueOf(event.getMemberPointBalanceResponse().getPointBalance().getPointsAmount()));
            String formattedRedeemMoney = CommonUtils.numberFormat.format(Integer.valueOf(event.getMemberPointBalanceResponse().getAllowRedeemMoney()));

            String pointPanelDesc = getString(R.string.ecoupon_evoucher_main_redemption_desc_points).replace("{R1}", formattedPoints);
            String rmPanelDesc = getString(R.string.ecoupon_evoucher_main_redemption_desc_rm).replace("{R1}", formattedRedeemMoney);
            String panelDesc = getString(R.string.ecoupon_evoucher_main_redemption_desc).replace("{R1}", pointPanelDesc).replace("{R2}", rmPanelDesc);

            Spannable spannable = new SpannableString(panelDesc);
            int pointPos = panelDesc.indexOf(pointPanelDesc);
            int pricePos = panelDesc.indexOf(rmPanelDesc);
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), pointPos, pointPos + pointPanelDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), pricePos, pricePos + rmPanelDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_redemption_desc.setText(spannable);

            btnConfirm.setDisable(false);
        } else {
            showFooter();
        }
    }

    public void setPointRedemptionState(boolean isSet, String point, String rm) {
        // true switches the panel to result mode with the point count and money, and clears
        // showRedemptionInput. false restores the title and hides the result, but leaves showing
        // the input to setupCartSummary.
        if (isSet) {

            sl_point_redemption_result.setSwipeEnabled(true);

            ll_point_redemption_panel.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.watson_tran_green_blue));
            ll_redemption_input.setVisibility(View.GONE);

            showRedemptionInput = false;

            gtvRedemptionTitle.setVisibility(View.GONE);
            tv_redemption_title.setVisibility(View.VISIBLE);

            AnimationHelper.expand(ll_redemption_result);

            tv_redemption_result_title.setText(point + " " + getString(R.string.ecoupon_evoucher_main_point));
            // The money value fills the format argument of the result string.
            tv_redemption_result_desc.setText(getString(R.string.ecoupon_evoucher_main_point_redemption_result_desc, rm));

            btn_edit.setVisibility(View.VISIBLE);

            // Editing clears the redemption by sending "0", the same as the delete click.
            btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    WebServiceModel.getInstance(getActivity()).setPaymentPointRedemption("0");
                    showRedemptionInput = true;
                }
            });
        } else {
            sl_point_redemption_result.setSwipeEnabled(false);
            ll_point_redemption_panel.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            gtvRedemptionTitle.setVisibility(View.VISIBLE);
            tv_redemption_title.setVisibility(View.GONE);
            ll_redemption_result.setVisibility(View.GONE);
            btn_edit.setVisibility(View.GONE);
        }
    }

    public void applyEcoupon(String promotionCoupon) {
        showLoading();
        // The count is set to 1 rather than incremented, so each apply starts a new batch of one
        // call.
        this.pendingApiCount = 1;
        WebServiceModel.getInstance(getActivity()).setEcoupon(promotionCoupon);
    }

    private void addVoucher(CartResponse.VoucherInfo info) {
        LogUtil.logError("ADD VOUCHER", info.getVoucherCode() + " , " + info.getVoucherNumber() + " , " + info.getDescription());
        voucherAdapter.addVoucher(info);
    }

    /**
     * E-coupons are restored first, then e-vouchers.
     */
    private void restoreCartVouchers() {
        restoreEcoupons();
        restoreEvouchers();
    }

    private void restoreEcoupons() {
        // Goes through the known coupons in order. The first known code matching any cart coupon
        // shows that cart coupon as an e-coupon and ends the method. A known code with no match
        // shows the first cart coupon as a promotion code and moves on. With known [A, B] and cart
        // [B], A shows B as promotion, then B shows it as e-coupon. An empty known list shows
        // nothing.
        if (CheckoutState.getCoupons() != null && CheckoutState.cart.getIwaCouponInfos().size() > 0) {
            for (int i = 0; i < CheckoutState.getCoupons().size(); i++) {
                int j;
                for (j = 0; j < CheckoutState.cart.getIwaCouponInfos().size(); j++) {
                    if (CheckoutState.getCoupons().get(i).getCode().equals(CheckoutState.cart.getIwaCouponInfos().get(j).getVoucherCode())) {
                        LogUtil.logError("ECOUPON", CheckoutState.getCoupons().get(i).getCode() + " , " + CheckoutState.cart.getIwaCouponInfos().get(j).getVoucherCode());
                        setPromotionCouponState(true, CheckoutState.cart.getIwaCouponInfos().get(j), 2);
                        return;
                    }
                }

                LogUtil.logError("PROMOTION CODE", CheckoutState.getCoupons().get(i).getCode() + " , " + CheckoutState.cart.getIwaCouponInfos().get(0).getVoucherCode());
                setPromotionCouponState(true, CheckoutState.cart.getIwaCouponInfos().get(0), 1);
            }
        }
    }

    private void restoreEvouchers() {
        // Clearing first keeps repeated refreshes from adding duplicate rows.
        voucherAdapter.clearVouchers();
        // For each known voucher, only the first cart voucher with the same code is added; cart
        // vouchers with no matching known code are not shown.
        if (CheckoutState.getVouchers() != null && CheckoutState.cart.getIwaVoucherInfos().size() > 0) {
            for (int i = 0; i < CheckoutState.getVouchers().size(); i++) {
                for (int j = 0; j < CheckoutState.cart.getIwaVoucherInfos().size(); j++) {
                    if (CheckoutState.getVouchers().get(i).getCode().equals(CheckoutState.cart.getIwaVoucherInfos().get(j).getVoucherCode())) {
                        LogUtil.logError("VOUCHER CODE!!!", CheckoutState.getVouchers().get(i).getDescription() + " , " + CheckoutState.cart.getIwaVoucherInfos().get(j).getDescription());
                        addVoucher(CheckoutState.cart.getIwaVoucherInfos().get(j));
                        break;
                    }
                }
            }
        }
    }
}
