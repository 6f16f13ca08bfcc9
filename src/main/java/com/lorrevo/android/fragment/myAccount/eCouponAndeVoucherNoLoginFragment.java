/*
 * Shows a fixed layout whose one action, login, starts MemberBaseActivity with "type_fragment" set
 * to "promotion_coupon_no_login".
 */
package com.lorrevo.android.fragment.myAccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.vn.android.R;

public class eCouponAndeVoucherNoLoginFragment extends BaseFragment {

    @OnClick
    public void login() {
        // By default startActivity places the new activity on top, leaving this screen underneath
        // to return to.
        Intent intent = new Intent(getBaseActivity(), MemberBaseActivity.class);
        intent.putExtra("type_fragment", "promotion_coupon_no_login");
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates a fresh view on every call; binding attaches the login button's click listener
        // through the generated binding class.
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_ecoupon_evoucher_no_login_layout, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    public void refreshState() {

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

        // Resuming only runs the base class's onResume and refreshState.
        refreshState();
    }
}
