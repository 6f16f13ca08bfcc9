/*
 * Presents four mutually exclusive reset options as checkbox items and moves on to the screen for
 * the chosen one. Each item click goes through selectItem, which checks that item alone or clears
 * everything if it was already checked. selectItem also records the choice in selectedItemIndex so
 * onResume can restore it. The continue button reads the checkboxes rather than the index. It
 * opens the email, member card or SMS screen, or for the third item asks for location permission
 * before opening the contact screen.
 */
package com.lorrevo.android.fragment.login.forgetPassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.base.BaseMemberFragment;
import com.lorrevo.android.fragment.more.MoreContactUsFragment;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.view.CheckBoxWithText;
import com.lorrevo.vn.android.R;

import pl.tajchert.nammu.PermissionCallback;
import pl.tajchert.nammu.Nammu;

public class ForgetPasswordFragment extends BaseMemberFragment {
    @BindView(R.id.cbxWTItem1)
    CheckBoxWithText cbxWTItem1;
    @BindView(R.id.cbxWTItem2)
    CheckBoxWithText cbxWTItem2;
    @BindView(R.id.cbxWTItem3)
    CheckBoxWithText cbxWTItem3;
    @BindView(R.id.cbxWTItem4)
    CheckBoxWithText cbxWTItem4;
    /**
     * Checked option, 1 to 4, or 0 for none. It is re-applied in onResume.
     */
    int selectedItemIndex = 0;
    @BindView(R.id.txtTopMsg)
    TextView txtTopMsg;

    // Tapping an already checked item clears the whole selection.
    public void selectItem(int item) {
        // Any value outside 1 to 4, including the 0 passed from onResume when nothing was chosen,
        // leaves the boxes untouched and resets the index to 0.
        if (item != 1) {
            if (item != 2) {
                if (item != 3) {
                    if (item != 4) {
                        this.selectedItemIndex = 0;
                        return;
                    }
                    // The index is set before the toggle and goes back to 0 when this tap clears
                    // the selection.
                    this.selectedItemIndex = 4;
                    if (this.cbxWTItem4.isChecked()) {
                        uncheckAllItems();
                        this.selectedItemIndex = 0;
                    } else {
                        this.cbxWTItem1.setChecked(false);
                        this.cbxWTItem2.setChecked(false);
                        this.cbxWTItem3.setChecked(false);
                        this.cbxWTItem4.setChecked(true);
                    }
                } else {
                    // For example, with item 2 checked, selectItem(3) unchecks 1, 2 and 4, checks
                    // 3 and leaves the index at 3. Calling selectItem(3) again clears every box
                    // and sets the index to 0.
                    this.selectedItemIndex = 3;
                    if (this.cbxWTItem3.isChecked()) {
                        uncheckAllItems();
                        this.selectedItemIndex = 0;
                    } else {
                        this.cbxWTItem1.setChecked(false);
                        this.cbxWTItem2.setChecked(false);
                        this.cbxWTItem3.setChecked(true);
                        this.cbxWTItem4.setChecked(false);
                    }
                }
            } else {
                this.selectedItemIndex = 2;
                if (this.cbxWTItem2.isChecked()) {
                    uncheckAllItems();
                    this.selectedItemIndex = 0;
                } else {
                    this.cbxWTItem1.setChecked(false);
                    this.cbxWTItem2.setChecked(true);
                    this.cbxWTItem3.setChecked(false);
                    this.cbxWTItem4.setChecked(false);
                }
            }
        } else {
            this.selectedItemIndex = 1;
            if (this.cbxWTItem1.isChecked()) {
                uncheckAllItems();
                this.selectedItemIndex = 0;
            } else {
                this.cbxWTItem1.setChecked(true);
                this.cbxWTItem2.setChecked(false);
                this.cbxWTItem3.setChecked(false);
                this.cbxWTItem4.setChecked(false);
            }
        }
    }

    public void setupToolbar() {
        showToolbar();
        showBackButton();
        showTitle();
        setTitle(getString(R.string.forget_pwd_toolbar_title));
    }

    /**
     * Clears the boxes only; selectedItemIndex is left for the caller to update.
     */
    public void uncheckAllItems() {
        this.cbxWTItem1.setChecked(false);
        this.cbxWTItem2.setChecked(false);
        this.cbxWTItem3.setChecked(false);
        this.cbxWTItem4.setChecked(false);
    }

    @OnClick
    public void onContinueClick() {
        // Decides from the checkbox states, not selectedItemIndex, and does nothing when no box is
        // checked. Item 4 is tested before item 3.
        if (this.cbxWTItem1.isChecked()) {
            placeFragmentWithBackStack(new ForgetPasswordWithEmailFragment(), getFragmentID());
        } else if (this.cbxWTItem2.isChecked()) {
            placeFragmentWithBackStack(new ForgetPasswordWithMemberCardFragment(), getFragmentID());
        } else if (this.cbxWTItem4.isChecked()) {
            ForgetPasswordWithSMSFragment forgetPasswordWithSMSFragment = new ForgetPasswordWithSMSFragment();
            ForgetPasswordWithSMSFragment.setSavedMobile("");
            placeFragmentWithBackStack(forgetPasswordWithSMSFragment, getFragmentID());
        } else if (this.cbxWTItem3.isChecked()) {
            // Toolbar items are hidden before the permission request, whose callback later places
            // the contact screen.
            hideAllItem();
            // Either answer opens MoreContactUsFragment in this fragment's container; a refusal
            // also sets showDetails to false.
            Nammu.askForPermission(getBaseActivity(), new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, new PermissionCallback() {
                public void permissionGranted() {
                    MoreContactUsFragment moreContactUsFragment = new MoreContactUsFragment();
                    moreContactUsFragment.containerId = ForgetPasswordFragment.this.getFragmentID();
                    ForgetPasswordFragment forgetPasswordFragment = ForgetPasswordFragment.this;
                    forgetPasswordFragment.placeFragmentWithBackStack(moreContactUsFragment, forgetPasswordFragment.getFragmentID());
                }

                public void permissionRefused() {
                    MoreContactUsFragment moreContactUsFragment = new MoreContactUsFragment();
                    moreContactUsFragment.containerId = ForgetPasswordFragment.this.getFragmentID();
                    moreContactUsFragment.showDetails = false;
                    ForgetPasswordFragment forgetPasswordFragment = ForgetPasswordFragment.this;
                    forgetPasswordFragment.placeFragmentWithBackStack(moreContactUsFragment, forgetPasswordFragment.getFragmentID());
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, since the fragment manager adds the
        // returned view. ButterKnife.bind then fills the bound fields and wires the click
        // handlers.
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.fragment_forget_password_layout, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @OnClick
    public void onItem1Click() {
        // Each item click handler only forwards its fixed index to selectItem.
        selectItem(1);
    }

    @OnClick
    public void onItem2Click() {
        selectItem(2);
    }

    @OnClick
    public void onItem3Click() {
        selectItem(3);
    }

    @OnClick
    public void onItem4Click() {
        selectItem(4);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is tracked under the login/register page name, as the login page name
        // followed by /forgot-password.
        String screenName = AnalyticsTracker.loginPageName + "/forgot-password";
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.loginRegisterPageName, screenName);
        setupToolbar();
        this.txtTopMsg.setText(getString(R.string.forget_pwd_top_msg));
        // Re-applies the stored choice from a cleared state, so the call checks that option.
        uncheckAllItems();
        selectItem(this.selectedItemIndex);
    }
}
