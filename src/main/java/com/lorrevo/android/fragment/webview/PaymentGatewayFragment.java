/*
 * Shows a payment gateway page in a WebView and sends the user to a thank-you or failure screen
 * based on the result the page reports. Creating the view binds the widgets, shows a loader and
 * requests the saved-for-later list. The response event records whether that list has entries and
 * only then loads the gateway, either by POSTing the URL-encoded form body or by a plain GET. When
 * a page under cart/verifyPayment finishes, injected script reads the payment form's action and
 * hands it to a JavaScript bridge. The bridge parses the result and order number and places the
 * next fragment in the container whose id is containerId.
 */
package com.lorrevo.android.fragment.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.backpress.BackPressListener;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.CheckoutPaymentFailFragment;
import com.lorrevo.android.fragment.ShoppingCart.CheckoutPaymentThankYouFragment;
import com.lorrevo.android.fragment.dialog.SimpleConfirmDialogFragment;
import com.lorrevo.android.fragment.liveChat.LiveChatMainFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.event.GetSavedForLaterListResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.PaymentGatewayResponse;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LanguageUtil;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.BubbleProgressBar;
import com.lorrevo.vn.android.R;

import java.util.Map;
import java.util.Set;

import org.apache.http.util.EncodingUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Expects paymentResponse to be set before onCreateView, either through the two-argument
 * constructor or from the arguments; loadPaymentPage reads it without a null check.
 */
public class PaymentGatewayFragment extends BaseFragment implements BackPressListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.vLine) View toolbarLine;
    @BindView(R.id.ivBtnBack) ImageView ivBtnBack;
    @BindView(R.id.ivLogo) ImageView ivLogo;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.ivBtnMessage) ImageView ivBtnMessage;

    @BindView(R.id.wv) WebView wv;
    @BindView(R.id.pb_progress_bar) BubbleProgressBar pb_progress_bar;

    /**
     * Set by the caller before the fragment is shown and matched case-insensitively against
     * "CheckoutPayment" and "TYPE_PURCHASE_CARD_PAYMENT"; only "CheckoutPayment" leads the bridge
     * on to the thank-you or failure screen.
     */
    public String paymentType = "";

    private PaymentGatewayResponse paymentResponse;
    View rootView;
    /**
     * Id of the container that the next fragments are placed into; it is also handed to the
     * thank-you screen as its returnTab.
     */
    public int containerId;
    public boolean fromPurchaseCard = false;
    /**
     * Set by the saved-for-later response when the list has at least one entry, and passed to the
     * thank-you screen as fromMyBag.
     */
    boolean hasSavedForLater = false;

    public PaymentGatewayFragment() {
    }

    /**
     * Runs on every onResume, so the toolbar and progress bar state is reapplied each time the
     * fragment comes back to the front.
     */
    public void setupViews() {
        ivBtnBack.setVisibility(View.VISIBLE);
        // This listener replaces the debounced one set by the view binding, because setupViews
        // runs after binding; the back button still ends in onBackPressed and its confirm dialog.
        ivBtnBack.setOnClickListener(v -> onBackPressed());
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.checkout_main_title));

        ivBtnMessage.setVisibility(View.VISIBLE);
        // Replaces the binding's listener that called goToLiveChat, so a tap here opens live chat
        // straight away with no confirm dialog.
        ivBtnMessage.setOnClickListener(v -> placeFragmentWithBackStack(new LiveChatMainFragment(), containerId));

        toolbarLine.setVisibility(View.GONE);
        toolbarLine.setVisibility(View.GONE);

        // For both payment types the bubble progress bar is shown with current set to 2 and type
        // "checkout", unless AppState.autoRefreshEnabled hides it.
        if (paymentType.equalsIgnoreCase("CheckoutPayment") || paymentType.equalsIgnoreCase("TYPE_PURCHASE_CARD_PAYMENT")) {
            ivBtnBack.setVisibility(View.VISIBLE);
            ivBtnBack.setOnClickListener(v -> onBackPressed());
            if (AppState.autoRefreshEnabled) {
                pb_progress_bar.setVisibility(View.GONE);
            } else {
                pb_progress_bar.setVisibility(View.VISIBLE);
                pb_progress_bar.setCurrent(2);
                pb_progress_bar.setType("checkout");
                pb_progress_bar.init();
            }
        }
        LanguageUtil.saveLanguage(getContext(), AppState.languageCode);
    }

    /**
     * Guards loadPaymentPage so the gateway is requested once per fragment instance, even if the
     * saved-for-later event is delivered again.
     */
    boolean loadStarted;

    public void loadPaymentPage() {
        if (loadStarted) {
            return;
        }
        loadStarted = true;
        wv.getSettings().setJavaScriptEnabled(true);
        LogUtil.log("getPostData:" + new Gson().toJson(paymentResponse.getFormBody()));
        // With an empty URL the WebView is never used: the order goes straight to the thank-you
        // screen with the order number taken from the response.
        if (TextUtils.isEmpty(paymentResponse.getUrl())) {
            CheckoutPaymentThankYouFragment fragment = new CheckoutPaymentThankYouFragment();
            fragment.orderId = paymentResponse.getOrderNo();
            fragment.returnTab = containerId;
            fragment.fromMyBag = hasSavedForLater;
            if (paymentResponse.getFormBody() != null) {
                fragment.receiverEmail = paymentResponse.getFormBody().getCustEmail();
            }
            placeFragmentWithBackStack(fragment, containerId);
            return;
        } else if (paymentResponse.getFormBody() != null) {
            LogUtil.log("getPostData123:" + encodeFormBody(paymentResponse.getFormBody()));
            wv.postUrl(paymentResponse.getUrl(), org.apache.http.util.EncodingUtils.getBytes(encodeFormBody(paymentResponse.getFormBody()), "BASE64"));
        }else {
            wv.loadUrl(paymentResponse.getUrl());
        }
        // Exposes PaymentJsBridge to page script as window.HtmlViewer, the name the injected
        // verifyPayment script calls.
        wv.addJavascriptInterface(new PaymentJsBridge(getActivity()), "HtmlViewer");
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setDisplayZoomControls(false);
        wv.getSettings().setSupportZoom(true);
        wv.setWebViewClient(new WebViewClient() {
            // Cleared on the first onPageFinished of this client and never set back to true.
            boolean pageLoading = true;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                LogUtil.log("url:" + url);

                LogUtil.logDebug("WatsonPaymentGatewayFragment", "onPageFinished url:" + url);
                pageLoading = false;

                Uri uri = Uri.parse(url);

                uri.getQueryParameter("responseCode");
                uri.getQueryParameter("txnID");

                // On the verifyPayment page, the action attribute of the element with id
                // payFormCard carries the result, and the script passes it to
                // PaymentJsBridge.someCallback. If that element is missing, the script throws and
                // the callback never runs.
                if (url.contains("cart/verifyPayment")) {

                    wv.loadUrl("javascript:( function () { " +
                            "var resultSrc = document.getElementById(\"payFormCard\").getAttribute(\"action\"); " +
                            "window.HtmlViewer.someCallback(resultSrc); } ) ()");

                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.logDebug("WatsonPaymentGatewayFragment", "onPageStarted url:" + url);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000 * 60 * 5);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (pageLoading) {
                            // no action is taken when the page is still loading
                        }
                    }
                }).start();
            }

            @SuppressLint("NewApi")
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtil.logDebug("WatsonPaymentGatewayFragment", "onReceivedError url:" + new Gson().toJson(error));
                LogUtil.log("error1:" + new Gson().toJson(error));
            }

            @SuppressLint("NewApi")
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                LogUtil.logDebug("WatsonPaymentGatewayFragment", "onReceivedHttpError url:" + new Gson().toJson(errorResponse));
                LogUtil.log("error2:" + new Gson().toJson(errorResponse));
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.logDebug("WatsonPaymentGatewayFragment", "shouldOverrideUrlLoading url:" + url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Any certificate error cancels that load rather than proceeding, so no page with a
            // failing certificate is shown.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

        });
    }


    /**
     * Exposed to page script as HtmlViewer; someCallback decides the next screen using the
     * fragment's paymentType, containerId and paymentResponse.
     */
    class PaymentJsBridge {
        private Context context;

        PaymentJsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void showHTML(String url) {
            // A null or empty URL is ignored. Otherwise a responseCode query value other than "0"
            // pops the back stack, while a missing responseCode or "0" leaves everything as it is.
            if (TextUtils.isEmpty(url))
                return;
            Uri uri = Uri.parse(url);

            String code = uri.getQueryParameter("responseCode");
            if (code != null && !code.equals("0")) {
                // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE; with a null name it pops
                // every back stack entry, not only the top one.
                getSupportFragmentManager().popBackStack(null, 1);
            }
        }

        @JavascriptInterface
        public void someCallback(String resultSrc) {

            LogUtil.logDebug("WatsonPaymentGatewayFragment", resultSrc);

            // Fields are taken by position, not by name: the first value is the result and the
            // second the order id, so "status=success&order=A1" gives "success" and "A1". A string
            // without "&" throws at items[1].
            String[] items = resultSrc.split("&");
            String[] item1 = items[0].split("=");
            String[] item2 = items[1].split("=");
            // A pair with no "=" gives "", which then counts as failure; "a=b=c" gives "b", since
            // only the second piece is kept.
            String responseStr = item1.length > 1 ? item1[1] : "";
            String orderIdStr = item2.length > 1 ? item2[1] : "";

            // Success needs both values non-empty and the result equal to "success" in any letter
            // case; anything else is treated as failure. Payment types other than CheckoutPayment
            // do nothing in either case.
            if (!TextUtils.isEmpty(responseStr) && !TextUtils.isEmpty(orderIdStr) && (responseStr.toLowerCase().equals("success".toLowerCase()))) {
                if (paymentType.equalsIgnoreCase("CheckoutPayment")) {
                    CheckoutPaymentThankYouFragment fragment = new CheckoutPaymentThankYouFragment();
                    fragment.orderId = orderIdStr;
                    fragment.returnTab = containerId;
                    fragment.fromMyBag = hasSavedForLater;
                    if (paymentResponse.getFormBody() != null) {
                        fragment.receiverEmail = paymentResponse.getFormBody().getCustEmail();
                    }
                    placeFragmentWithBackStack(fragment, containerId);
                }
            } else {
                if (paymentType.equalsIgnoreCase("CheckoutPayment")) {
                    placeFragmentWithBackStack(new CheckoutPaymentFailFragment(), containerId);
                }
            }
        }
    }


    /**
     * Asks before leaving: Confirm pops the top back stack entry immediately, while Cancel only
     * closes the dialog.
     */
    @Override
    public void onBackPressed() {
        SimpleConfirmDialogFragment dialog = new SimpleConfirmDialogFragment();
        dialog.setMessage(getString(R.string.checkout_payment_leave_dialog_msg));
        dialog.setButtonMode(0);
        dialog.setLeftText(getString(R.string.button_cancel_upper));
        dialog.setLeftClickListener(v -> dialog.dismiss());
        dialog.setRightText(getString(R.string.button_confirm_upper));
        dialog.setRightClickListener(v -> {
            dialog.dismiss();
            getFragmentManager().popBackStackImmediate();
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Wired to the back button by the view binding and shares the confirm dialog of onBackPressed.
     */
    @OnClick
    public void onBackClick() {
        onBackPressed();
    }

    /**
     * POSTING runs on the thread that posted the event. Whatever the result, the loader is hidden
     * and the page load starts, so a failed list request still opens the gateway; only a
     * successful, non-empty list sets hasSavedForLater.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getSaveForLaterList(GetSavedForLaterListResponseEvent event) {
        hideLoading();
        if (event.getSuccess() && event.getEntries() != null && event.getEntries().size() > 0) {
            hasSavedForLater = true;
        }
        loadPaymentPage();
    }

    /**
     * Wired to the message button by the view binding; confirming places live chat into the same
     * container the payment page occupies.
     */
    @OnClick
    public void goToLiveChat() {

        SimpleConfirmDialogFragment dialog = new SimpleConfirmDialogFragment();
        dialog.setMessage(getString(R.string.checkout_payment_leave_dialog_msg));
        dialog.setButtonMode(0);
        dialog.setLeftText(getString(R.string.button_cancel_upper));
        dialog.setLeftClickListener(v -> dialog.dismiss());
        dialog.setRightText(getString(R.string.button_confirm_upper).toUpperCase());
        dialog.setRightClickListener(v -> {
            dialog.dismiss();
            LiveChatMainFragment fragment = new LiveChatMainFragment();
            placeFragmentWithBackStack(fragment, containerId);
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        LanguageUtil.saveLanguage(MyApplication.getInstance().getApplicationContext(), AppState.languageCode);

        // The root view is kept across view recreation, so binding, the loader and the
        // saved-for-later request happen once per instance. A fragment returning from the back
        // stack keeps its loaded WebView.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_payment_gateway, container, false);
            ButterKnife.bind(this, rootView);
            // Only a gateway rebuilt by the system lacks the response; it reads it back from the arguments.
            if (paymentResponse == null && getArguments() != null) {
                paymentResponse = new Gson().fromJson(getArguments().getString("paymentResponse"), PaymentGatewayResponse.class);
                containerId = getArguments().getInt("returnTab");
            }
            // The loader stays visible until getSaveForLaterList receives the response event,
            // which then starts the page load.
            showLoading();
            WebServiceModel.getInstance(getActivity()).getSaveForLaterList();
        }

        return rootView;
    }

    /**
     * Android recreates fragments through the no-argument constructor, so the response and the
     * tab passed here are also kept in the arguments, which onCreateView reads back.
     */
    @SuppressLint("ValidFragment")
    public PaymentGatewayFragment(PaymentGatewayResponse paymentResponse, int returnTab) {
        this.paymentResponse = paymentResponse;
        containerId = returnTab;
        Bundle arguments = new Bundle();
        arguments.putString("paymentResponse", new Gson().toJson(paymentResponse));
        arguments.putInt("returnTab", returnTab);
        setArguments(arguments);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Tracks the screen view only for a card purchase that arrived through the purchase-card
        // flow.
        if (paymentType.equalsIgnoreCase("TYPE_PURCHASE_CARD_PAYMENT") && fromPurchaseCard) {
            String pageName = AnalyticsTracker.joinNowPageName + "/register/purchase-card/payment-gateway";
            AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.loginRegisterPageName, pageName);
        }
        setupViews();
    }

    /**
     * Serializes the form body with Gson and joins each field as key=value with "&", removing
     * double quotes from each value before Uri.encode. For example, fields a="x y" and b="1" give
     * "a=x%20y&b=1". Fields Gson leaves out, such as nulls by default, are absent; an empty body
     * gives ""; an object or array field makes getAsString throw.
     */
    public String encodeFormBody(PaymentGatewayResponse.FormBody formBody) {
        String formBodyString = "";

        JsonObject postData = new JsonParser().parse(new Gson().toJson(formBody)).getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> jsonEntry = postData.entrySet();
        for (Map.Entry<String, JsonElement> o : jsonEntry) {
            String value = Uri.encode(o.getValue().getAsString().replace("\"", ""));
            formBodyString += o.getKey() + "=" + value + "&";
        }

        // Drops the trailing "&" added after the last field.
        if (formBodyString.endsWith("&")) {
            formBodyString = formBodyString.substring(0, formBodyString.length() - 1);
        }

        return formBodyString;

    }
}
