/*
 * Shows the screen after a failed checkout payment: the toolbar gets the checkout title, a
 * customer service phrase becomes tappable, and buttons offer retry, return home or go back.
 * ButterKnife binds the views and routes the three button clicks to the handlers below. onResume
 * tracks the screen, sets the title and rebuilds the customer service text each time the fragment
 * comes back. Tapping the phrase opens a confirm dialog whose call button asks for the phone
 * permission before opening the dialer. Going home is done by posting a container switch event on
 * the app event bus.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.dialog.SimpleConfirmDialogFragment;
import com.lorrevo.android.fragment.home.HomeFragment;
import com.lorrevo.android.rest.updateEvent.SwitchContainerEvent;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.lang.reflect.Method;
import java.util.ArrayList;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class CheckoutPaymentFailFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;

    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;

    @BindView(R.id.tv_customer_service)
    TextView tv_customer_service;

    /**
     * Analytics content type and page name for checkout; the page name is the prefix of the screen
     * name tracked in onResume.
     */
    String trackingKey = AnalyticsTracker.checkoutContentType;
    String baseUrl = AnalyticsTracker.checkoutPageName;

    /**
     * Public and non-final, so code that creates the fragment can change it before Try Again is
     * pressed; with the default 2, Try Again takes two back steps.
     */
    public int backPressCount = 2;

    /**
     * Only the OK button gets a listener here. It builds a one-item list holding a new
     * HomeFragment, stores the event in the shared AppState.switchContainerEvent, aims it at
     * container tab 0 and posts it. The switch itself is left to the event bus subscribers.
     */
    @OnClick
    public void btnShopNowClick() {
        // show confirm dialog
        showPopupGeneralLeftRightDialog(getString(R.string.checkout_payment_fail_back_to_home_title),
                getString(R.string.checkout_payment_fail_back_to_home_msg),
                getString(R.string.button_cancel_upper),
                getString(R.string.button_ok_upper),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // go back home page
                        HomeFragment homeFragment = new HomeFragment();
                        ArrayList<BaseFragment> fragments = new ArrayList<>();
                        fragments.add(homeFragment);
                        AppState.switchContainerEvent = new SwitchContainerEvent();
                        AppState.switchContainerEvent.setFragments(fragments);
                        AppState.switchContainerEvent.setContainerTab(0);
                        MyApplication.getInstance().eventBus.post(AppState.switchContainerEvent);
                    }
                });
    }

    /**
     * Calls onBackPressed backPressCount times in a row, so with the default 2 one tap leaves this
     * screen and the step before it; a count of zero or less does nothing.
     */
    @OnClick
    public void btnTryAgainClick() {
        for(int i = 0; i < backPressCount; i++){
            onBackPressed();
        }
    }

    /**
     * Bound to ivBtnBack; takes a single back step through the base class.
     */
    @OnClick
    public void onBackClick() {
        super.onBackPressed();
    }

    /**
     * Swaps the logo for a back arrow and the checkout title; runs on each resume.
     */
    public void showCheckoutTitle() {
        ivLogo.setVisibility(View.GONE);
        ivBtnBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.checkout_main_title));
    }

    /**
     * Works on the plain string of the current text, so spans from an earlier resume are dropped
     * and not stacked. The clickable span covers the first occurrence of the customer service
     * phrase, and an info icon is drawn over the first '.' character. If either is absent, indexOf
     * returns -1 and setSpan throws; setText comes last, so the view keeps its old text and
     * onResume logs the failure.
     */
    private void setupCustomerServiceSpan() {
        String wordToSpan = tv_customer_service.getText().toString();
        Spannable spannable = new SpannableString(tv_customer_service.getText().toString());
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String title = getString(R.string.checkout_payment_fail_customer_service_popup_title);
                String msg = getString(R.string.checkout_payment_fail_customer_service_popup_msg);

                // Runs when the dialog's call button is tapped: Nammu requests CALL_PHONE, and the
                // dialer opens with the number filled in only when permission is granted; a
                // refusal shows a permission error popup instead.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Nammu.askForPermission(getBaseActivity(),
                                Manifest.permission.CALL_PHONE, new PermissionCallback() {
                                    @Override
                                    public void permissionGranted() {
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        intent.setData(Uri.parse("tel:+1 555 0100"));
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void permissionRefused() {
                                        showPopupGeneralDialog(
                                                getString(R.string.permission_error_title),
                                                getString(R.string.permission_error_msg),
                                                getString(R.string.button_confirm_upper)
                                        );
                                    }
                                });
                    }
                };

                // A new dialog is built on every tap; its left button dismisses it and its right
                // button runs the permission listener above.
                SimpleConfirmDialogFragment dialog = new SimpleConfirmDialogFragment();
                dialog.setTitle(title);
                dialog.setMessage(msg);
                dialog.setButtonMode(0);
                dialog.setMessageGravity(3);
                dialog.setLeftText(getString(R.string.button_cancel_upper));
                dialog.setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.setRightText(getString(R.string.btn_call));
                dialog.setRightClickListener(listener);
                dialog.show(getSupportFragmentManager(), "");
            }

            @Override
            public void updateDrawState(TextPaint ds) {

                // The green colour is set before the underline attempt, so the phrase is green
                // whichever underline branch runs.
                ds.setColor(getResources().getColor(R.color.watson_main_green));
                // coloured underline through the hidden TextPaint method, plain underline when it is unavailable
                try {
                    Class<?> clazz = TextPaint.class;
                    Method method = clazz.getMethod("setUnderlineText", int.class, float.class);
                    method.invoke(ds, getResources().getColor(R.color.watson_main_green), 1.0f);
                } catch (Exception e) {
                    ds.setUnderlineText(true);
                }
            }
        }, wordToSpan.indexOf(getString(R.string.checkout_payment_fail_customer_service)),
                wordToSpan.indexOf(getString(R.string.checkout_payment_fail_customer_service)) +
                getString(R.string.checkout_payment_fail_customer_service).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ImageSpan(getActivity(), R.mipmap.icon_info),
                wordToSpan.indexOf("."), wordToSpan.indexOf(".") + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the phrase
        // would only be styled.
        tv_customer_service.setMovementMethod(LinkMovementMethod.getInstance());

        LogUtil.logDebug("wordToSpan", "wordToSpan" + spannable.toString());
        tv_customer_service.setText(spannable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the activity's inflater without attaching to container, then binds the
        // annotated fields and click handlers to the new views.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_checkout_payment_fail_layout, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The screen name is the checkout page name with "/order-confirmation" appended, and it is
        // sent on every resume.
        String screen = baseUrl + "/order-confirmation";
        AnalyticsTracker.trackScreenView(getActivity(), trackingKey, screen);

        showCheckoutTitle();
        // Span setup runs after the title, so a failure here, such as a missing phrase or full
        // stop in the text, is only logged and leaves the rest of the screen working.
        try {
            setupCustomerServiceSpan();
        } catch (Exception e) {
            LogUtil.logDebug("CheckoutPaymentFailFragment", "Issue occurred when setting word span");;
        }
    }
}
