/*
 * Shows the final step of card-holder registration. The screen displays the account info and email
 * address placed in its public fields, and it reports the success to two analytics helpers when
 * its view is created. It closes the member activity from either the toolbar close button or the
 * continue-shopping button, and both exits leave a SwitchContainerEvent in AppState choosing the
 * tab to show next. When shouldRedeemEcoupon is set, continuing also requests the e-coupon named
 * by redeemEcouponId.
 */
package com.lorrevo.android.fragment.login.register.imember;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.backpress.BackPressListener;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.base.BaseMemberFragment;
import com.lorrevo.android.fragment.myAccount.eCouponAndeVoucherFragment;
import com.lorrevo.android.rest.updateEvent.SwitchContainerEvent;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.InsiderAnalyticsHelper;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;
import java.util.HashMap;

public class RegisterImemberThankYouFragment extends BaseMemberFragment implements BackPressListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_imember_ac)
    TextView tvAc;
    @BindView(R.id.tv_imember_email)
    TextView tvEmail;

    /**
     * Copied into tvAc and tvEmail by setupContent on each resume, so the caller must set these
     * before the fragment resumes.
     */
    public String accountInfo;
    public String emailAddress;
    /**
     * When true, onShoppingClick redeems the coupon with id redeemEcouponId and targets tab 3
     * instead of leaving straight away.
     */
    public boolean shouldRedeemEcoupon = false;
    public String redeemEcouponId = "";
    /**
     * Only changes the achievement_id sent with the registration analytics event.
     */
    public boolean facebookRegistered;
    /**
     * Handed over by the SMS verify screen; this screen does not read them.
     */
    public String smsToken = "";
    public boolean isMarketingOptIn = false;
    public String referrer = "";

    /**
     * Runs from onResume, so the toolbar, the close handler and both texts are applied again each
     * time the screen comes back.
     */
    public void setupContent() {
        hideAllItem();
        showToolbar();
        showTitle();
        showCloseButton();
        setCloseButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh event asking for tab 0 replaces any pending one before the activity
                // finishes.
                AppState.switchContainerEvent = new SwitchContainerEvent();
                AppState.switchContainerEvent.setContainerTab(0);
                ((MemberBaseActivity) getActivity()).finishActivity();
            }
        });
        setTitle(getString(R.string.reg_imember_thank_you_title));
        tvAc.setText(accountInfo);
        tvEmail.setText(emailAddress);
    }

    public void trackRegisterSuccessPage() {
        // For example, if joinNowPageName were "join", the page name would be
        // "join/register/with-card/register-success".
        String pageName = AnalyticsTracker.joinNowPageName + "/register/with-card/register-success";
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.loginRegisterPageName, pageName);

        Bundle params = new Bundle();
        params.putString("sign_up_method", "with-card");
        // achievement_id is "fb" for a Facebook-linked registration and empty otherwise.
        params.putString("achievement_id", facebookRegistered ? "fb" : "");
        params.putString(AnalyticsTracker.eventLabelKey, "with-card");
        AnalyticsTracker.trackActivityEvent(getBaseActivity(), AnalyticsTracker.registerPageName, params);
    }

    public void logRegisterSuccessEvent() {
        InsiderAnalyticsHelper insiderAnalyticsHelper = InsiderAnalyticsHelper.getInstance();
        HashMap properties = new HashMap();
        // Sent with an empty property map.
        insiderAnalyticsHelper.trackEvent("register_success", properties);
    }

    // Life cycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_register_imember_thank_you, container, false);
        ButterKnife.bind(this, v);

        // setTextAppearance(int) exists only from API 23 (M), and older versions need the overload
        // that takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvTitle.setTextAppearance(R.style.Font_Bold);
            tvAc.setTextAppearance(R.style.Font_Bold);
            tvEmail.setTextAppearance(R.style.Font_Bold);
        } else {
            tvTitle.setTextAppearance(getContext(), R.style.Font_Bold);
            tvAc.setTextAppearance(getContext(), R.style.Font_Bold);
            tvEmail.setTextAppearance(getContext(), R.style.Font_Bold);
        }
        tvTitle.setTextColor(getResources().getColor(R.color.watson_main_green));
        // Both tracking calls sit in onCreateView, so they fire each time the view is created.
        trackRegisterSuccessPage();
        logRegisterSuccessEvent();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        setupContent();
    }

    @OnClick({R.id.btnConShopping})
    public void onShoppingClick() {
        // Tab 0 is the default; the coupon path switches the tab to 3 and may set it back.
        AppState.switchContainerEvent = new SwitchContainerEvent();
        AppState.switchContainerEvent.setContainerTab(0);

        if (shouldRedeemEcoupon) {
            AppState.switchContainerEvent.setContainerTab(3);
            // The callback finishes the activity if it is still attached. It then queues an
            // eCouponAndeVoucherFragment, placed in the base activity's container, on the same
            // event.
            getBaseActivity().getRedeemEcoupon(redeemEcouponId, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getActivity() != null) {
                        ((MemberBaseActivity) getActivity()).finishActivity();
                    }
                    ArrayList<BaseFragment> fragments = new ArrayList<>();
                    eCouponAndeVoucherFragment eCouponAndeVoucherFragment = new eCouponAndeVoucherFragment();
                    eCouponAndeVoucherFragment.containerId = getBaseActivity().getContainerID();
                    fragments.add(eCouponAndeVoucherFragment);
                    AppState.switchContainerEvent.setFragments(fragments);
                }
            });
            // If the base activity's needShowSuccessRedeem flag is false at this point, the tab
            // goes back to 0 and the activity finishes without waiting for the callback.
            if (!getBaseActivity().needShowSuccessRedeem && getActivity() != null) {
                AppState.switchContainerEvent.setContainerTab(0);
                ((MemberBaseActivity) getActivity()).finishActivity();
            }
        } else if (getActivity() != null) {
            ((MemberBaseActivity) getActivity()).finishActivity();
        }
    }

}
