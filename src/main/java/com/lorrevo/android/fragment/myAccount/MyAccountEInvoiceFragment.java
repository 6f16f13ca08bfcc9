/*
 * Shows the e-invoice screen: a toolbar with back and live-chat buttons, a message whose trailing
 * link text opens the e-invoice site in a web view, and the member card number once the server
 * answers. onResume sets up the views, then requests the invoice registration behind a loading
 * indicator. onInvoiceRegistrationEvent hides the indicator and stores the response in
 * invoiceResponse, which showMemberCardNo and onBtnRefundClick both read. containerId is never set
 * inside this class; every screen opened here is placed into that container.
 */
package com.lorrevo.android.fragment.myAccount;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.liveChat.LiveChatMainFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.event.GetInvoiceRegistrationEvent;
import com.lorrevo.android.rest.lorrevo.response.InvoiceRegistrationResponse;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAccountEInvoiceFragment extends BaseFragment {

    // Basic UI
    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivBtnMessage)
    ImageView ivBtnMessage;

    @BindView(R.id.tvEInvoiceMemberCardNo)
    TextView tvEInvoiceMemberCardNo;

    @BindView(R.id.tvEInvoiceMsg)
    TextView tvEInvoiceMsg;


    /**
     * Stays null until the first successful registration event. Until then the refund tap is
     * ignored.
     */
    InvoiceRegistrationResponse invoiceResponse;

    /**
     * Public and default 0; the value must come from outside before any screen is opened.
     */
    public int containerId;

    // model

    String einvoiceUrl = "https://www.einvoice.nat.gov.tw/";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_einvoice, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any exception from view setup, such as from building the span, is logged and swallowed,
        // so the registration request below still runs.
        try{

            setupInvoiceViews();

        }catch (Exception e){

            LogUtil.logDebug("MyAccountEInvoiceFragment", "Issue occurred when setting word span");
        }

        loadInvoiceRegistration();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void loadInvoiceRegistration() {
        // The loading shown here is hidden in onInvoiceRegistrationEvent, whether the request
        // succeeds or fails.
        showLoading();
        WebServiceModel.getInstance(getActivity()).getInvoiceRegistration();
    }


    public void setupInvoiceViews() {

        ivLogo.setVisibility(View.GONE);

        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.my_acc_einvoice_title));

        ivBtnBack.setVisibility(View.VISIBLE);
        // The back button is wired here with a lambda, since the binding class gives it no
        // listener.
        ivBtnBack.setOnClickListener(v -> {
            onBackPressed();
        });

        ivBtnMessage.setVisibility(View.VISIBLE);
        ivBtnMessage.setOnClickListener(v -> {
            LogUtil.logDebug("ivBtnMessage", "ivBtnMessage12dd3");
            placeFragmentWithBackStack(new LiveChatMainFragment(), containerId );
        });

        // Reads the current text of the view. On a later resume this is the already-spanned text,
        // which has the same characters.
        String msg = tvEInvoiceMsg.getText().toString();

        String linkText=getString(R.string.my_acc_einvoice_msg_2);

        // The span is built over the same characters as msg, so indexes taken from msg apply to
        // it.
        Spannable wordToSpan = new SpannableString(tvEInvoiceMsg.getText().toString());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Open the e-invoice site in a web view
                Bundle bundle = new Bundle();
                WebViewFragment webViewFragment = new WebViewFragment();
                // The link text doubles as the web view title, and the web view's own toolbar is
                // turned off.
                bundle.putInt("container_id", containerId);
                bundle.putString("title", linkText);
                bundle.putString("url", einvoiceUrl);
                bundle.putBoolean("toolbar", false);
                webViewFragment.setArguments(bundle);
                placeFragmentWithBackStack(webViewFragment, containerId);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.watson_main_green));
                // Hidden API for a colored underline; falls back to a plain underline
                try {
                    TextPaint.class.getMethod("setUnderlineText", int.class, float.class)
                            .invoke(ds, getResources().getColor(R.color.watson_main_green), 1.0F);
                } catch (Exception e) {
                    // The plain underline takes the green colour set above.
                    ds.setUnderlineText(true);
                }
            }
        };

        // The span runs from the first occurrence of linkText to the end of the whole message. For
        // example, a 60-character message whose link text starts at 48 makes characters 48 to 59
        // clickable.
        wordToSpan.setSpan(clickableSpan, msg.indexOf(linkText), msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the ClickableSpan are not delivered.
        tvEInvoiceMsg.setMovementMethod(LinkMovementMethod.getInstance());

        LogUtil.logDebug("MyAccountEInvoiceFragment", "wordToSpan:" + wordToSpan.toString());

        tvEInvoiceMsg.setText(wordToSpan); // set String to text view

    }

    public void showMemberCardNo() {

        // Needs invoiceResponse and its request params to be non-null. It is only called right
        // after a successful event has stored them.
        if ( !TextUtils.isEmpty( invoiceResponse.getRequestParams().getMemberNo() )) {

            tvEInvoiceMemberCardNo.setVisibility(View.VISIBLE);

            String parm_memberno  = getString(R.string.my_acc_einvoice_hint );

            // Replaces every "{R1}" placeholder in the localized hint with the member number.
            String memberCardNoText = parm_memberno.replace("{R1}", invoiceResponse.getRequestParams().getMemberNo());

            tvEInvoiceMemberCardNo.setText(memberCardNoText);
        }
        else {
            tvEInvoiceMemberCardNo.setVisibility(View.GONE);
        }

    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onInvoiceRegistrationEvent(GetInvoiceRegistrationEvent response) {
        hideLoading();
        // On failure invoiceResponse keeps its previous value, which is null on a first load.
        if (response.getSuccess()) {
            invoiceResponse = response.getResponse();

            showMemberCardNo();

        } else {
            showErrorDialog(response.getErrorType(), response.getErrorCode(), "", response.getMessage(),
                    getString(R.string.btn_dismiss));
        }
    }


    /**
     * The binding class attaches this to the btnRefund view.
     */
    @OnClick
    public void onBtnRefundClick() {

        if ( invoiceResponse == null ) {
            return;
        }
        Bundle bundle = new Bundle();
        WebViewFragment webViewFragment = new WebViewFragment();
        bundle.putInt("container_id", containerId);
        // The whole response is handed over through a public field, not through the arguments
        // bundle.
        webViewFragment.requestData = invoiceResponse;
        webViewFragment.setArguments(bundle);
        placeFragmentWithBackStack(webViewFragment, containerId);
    }

}       // MyAccountEInvoiceFragment
