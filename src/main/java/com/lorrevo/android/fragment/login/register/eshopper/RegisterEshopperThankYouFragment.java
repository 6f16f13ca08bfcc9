/*
 * Shows the final screen of registration without a card. Creating the view records a success
 * screen view and two success events, and each resume rebuilds the toolbar with a title and close
 * button. Both the close button and the continue-shopping button store a SwitchContainerEvent for
 * tab 0 in AppState and then finish the hosting MemberBaseActivity.
 */
package com.lorrevo.android.fragment.login.register.eshopper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.backpress.BackPressListener;
import com.lorrevo.android.base.BaseMemberFragment;
import com.lorrevo.android.rest.updateEvent.SwitchContainerEvent;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.InsiderAnalyticsHelper;
import com.lorrevo.vn.android.R;

import java.util.HashMap;

public class RegisterEshopperThankYouFragment extends BaseMemberFragment implements BackPressListener {

    public RegisterEshopperThankYouFragment() {
    }

    /**
     * Chooses the achievement_id sent in the registration event: "fb" when true, an empty string
     * otherwise; it starts as false.
     */
    boolean fbLinked;

    /**
     * Empty body: a back press delivered to this listener triggers nothing here.
     */
    @Override
    public void onBackPressed() {

    }

    public void setupToolbar() {

        // Clears toolbar items left by the previous screen before showing only the toolbar, title
        // and close button.
        hideAllItem();

        showToolbar();

        showTitle();

        showCloseButton();

        setCloseButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tell the parent container to show the first tab
                AppState.switchContainerEvent = new SwitchContainerEvent();
                // The event is stored in AppState before the activity finishes, so it is already
                // in place once the activity is gone.
                AppState.switchContainerEvent.setContainerTab(0);

                ((MemberBaseActivity) getActivity()).finishActivity();
            }
        });

        setTitle(getString(R.string.reg_eshopper_thank_you_title));
    }

    public void trackRegisterSuccessPage() {
        // The page path is joinNowPageName followed by /register/without-card/register-success,
        // logged under the login/register page name.
        String pageUrl = AnalyticsTracker.joinNowPageName + "/register/without-card/register-success";

        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.loginRegisterPageName, pageUrl);

        Bundle bundle = new Bundle();
        bundle.putString("sign_up_method", "without-card");
        bundle.putString("achievement_id", (fbLinked) ? "fb" : "");
        bundle.putString(AnalyticsTracker.eventLabelKey, "without-card");
        AnalyticsTracker.trackActivityEvent(getBaseActivity(), AnalyticsTracker.registerPageName, bundle);
    }

    public void trackRegisterSuccessEvent() {
        InsiderAnalyticsHelper.getInstance().trackEvent("register_success", new HashMap<String, Object>());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_register_eshopper_thank_you, container, false);
        ButterKnife.bind(this, rootView);

        // Tracking sits in onCreateView, so it runs each time this fragment's view is created, not
        // once per fragment.
        trackRegisterSuccessPage();

        trackRegisterSuccessEvent();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The toolbar is configured on every resume, so it is restored whenever this fragment
        // comes back to the foreground.
        setupToolbar();
    }

    @OnClick
    public void onShoppingClick() {
        // tell the parent container to show the first tab
        AppState.switchContainerEvent = new SwitchContainerEvent();
        AppState.switchContainerEvent.setContainerTab(0);

        ((MemberBaseActivity) getActivity()).finishActivity();
    }
}
