/*
 * Hosts the member and login screens: on creation it shows the member layout, reads a fragment
 * type, data, extra and a redeem-coupon flag from the launching intent, and places one fragment
 * into the member container picked by that type. Most types place a LoginFragment that carries a
 * pending navigation type and optional data, while a few place registration or member card
 * fragments directly. Back presses go to the first visible fragment that implements
 * BackPressListener, unless the back stack is empty. showLoading and hideLoading use the loading
 * layout looked up in loadFragmentFromIntent, so that method must run before either is called.
 */
package com.lorrevo.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrevo.android.backpress.BackPressListener;
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.fragment.login.LoginFragment;
import com.lorrevo.android.fragment.login.register.eshopper.RegisterEshopperProfileFragment;
import com.lorrevo.android.fragment.login.register.imember.RegisterImemberMainFragment;
import com.lorrevo.android.fragment.login.register.imember.RegisterImemberProfileFragment;
import com.lorrevo.android.fragment.myAccount.MyAccountMemberCardFragment;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.List;

public class MemberBaseActivity extends BaseActivity {
    /**
     * Stays null until loadFragmentFromIntent looks it up, which onCreate does right after
     * setContentView.
     */
    public LinearLayout loadingLayout;
    /**
     * Stays false when the intent has no extras and is read only by the type_ecoupon branch, where
     * it becomes the login fragment's joinNowFlag.
     */
    private boolean clickRedeemCoupon = false;

    /**
     * Branches are tried in order and the first match wins. The first two types are compared
     * case-sensitively and the rest ignore case, so "TYPE_MY_BAG" still matches type_my_bag. An
     * empty or unknown type reaches the final else and shows a plain LoginFragment.
     */
    public void loadFragmentFromIntent() {
        loadingLayout = findViewById(R.id.ll_loading);
        LoginFragment loginFragment;
        // The empty defaults mean that an intent without extras matches no named type and ends in
        // the final else branch.
        String fragmentType = "";
        String fragmentData = "";
        String fragmentExtra = "";

        if (getIntent() != null && getIntent().getExtras() != null) {
            // Bundle.getString with a default returns "" when the key is missing or holds null.
            fragmentType = getIntent().getExtras().getString("type_fragment", "");
            fragmentData = getIntent().getExtras().getString("type_data", "");
            fragmentExtra = getIntent().getExtras().getString(AppState.selectNumberParam, "");
            clickRedeemCoupon = getIntent().getExtras().getBoolean("is_click_redeem_coupon", false);
        }

        // Built before the branch is chosen; only the branches that route through login place it,
        // and the others discard it.
        loginFragment = new LoginFragment();
        if (fragmentType != null && fragmentType.equals("type_link_card_fragment")) {
            RegisterImemberMainFragment registerImemberMainFragment = new RegisterImemberMainFragment();
            // Set before placing the fragment so that the fragment sees link-card mode from its
            // first lifecycle call.
            registerImemberMainFragment.linkCardMode = true;
            placeFragment(registerImemberMainFragment, R.id.rlFragmentContainerMemberBase);
        } else if (fragmentType != null && fragmentType.equals("type_purchase_card_fragment")) {
            // The purchase card type places no fragment
        } else if (fragmentType != null && fragmentType.equalsIgnoreCase("type_mcoupon_page")) {
            loginFragment.pendingNavType = "type_mcoupon_page";
            placeFragment(loginFragment, R.id.rlFragmentContainerMemberBase);
        } else if (fragmentType != null && fragmentType.equalsIgnoreCase("type_mcoupon_detail")) {
            loginFragment.pendingNavType = "type_mcoupon_detail";
            placeFragment(loginFragment, R.id.rlFragmentContainerMemberBase);
        } else if (fragmentType != null && fragmentType.equalsIgnoreCase("type_my_account")) {
            loginFragment.pendingNavType = "type_my_account";
            placeFragment(loginFragment, R.id.rlFragmentContainerMemberBase);
        } else if (fragmentType != null && fragmentType.equalsIgnoreCase("type_account_direct_login")) {
            // Shares the pending type with type_my_account but also clears isAtLogoScreen, as the
            // register branch does.
            loginFragment.pendingNavType = "type_my_account";
            loginFragment.isAtLogoScreen = false;
            placeFragment(loginFragment, R.id.rlFragmentContainerMemberBase);
        } else if (fragmentType != null && fragmentType.equalsIgnoreCase("type_product_detail")) {
            loginFragment.pendingNavType = "type_product_detail";
            placeFragment(loginFragment, R.id.rlFragmentContainerMemberBase);
        } else if (fragmentType != null && fragmentType.equalsIgnoreCase("type_product_list")) {
            loginFragment.pendingNavType = "type_product_list";
            placeFragment(loginFragment, R.id.rlFragmentContainerMemberBase);
        }  else if (fragmentType != null && fragmentType.equalsIgnoreCase("type_my_bag")) {
            loginFragment.pendingNavType = "type_my_bag";
            loginFragment.resultData = fragmentData;
            // A missing or empty selectNumberParam extra leaves resultExtra at the fragment's own
            // default instead of overwriting it with "".
            if (!TextUtils.isEmpty(fragmentExtra))
                loginFragment.resultExtra = fragmentExtra;
            placeFragment(loginFragment, R.id.rlFragmentContainerMemberBase);
        } else if (fragmentType != null && fragmentType.equalsIgnoreCase("type_add_to_wish_list_event")) {
            loginFragment.pendingNavType = "type_add_to_wish_list_event";
            loginFragment.resultData = fragmentData;
            placeFragment(loginFragment, R.id.rlFragmentContainerMemberBase);
        } else if (fragmentType != null && fragmentType.equalsIgnoreCase("type_notify_me_event")) {
            loginFragment.pendingNavType = "type_notify_me_event";
            loginFragment.resultData = fragmentData;
            placeFragment(loginFragment, R.id.rlFragmentContainerMemberBase);
        } else if (fragmentType != null && fragmentType.equalsIgnoreCase("register")) {
            loginFragment.pendingNavType = "type_my_account";
            loginFragment.isAtLogoScreen = false;
            placeFragment(loginFragment, R.id.rlFragmentContainerMemberBase);
        } else if (fragmentType != null && fragmentType.equalsIgnoreCase("promotion_coupon_no_login")) {
            loginFragment.pendingNavType = "promotion_coupon_no_login";
            loginFragment.isAtLogoScreen = false;
            placeFragment(loginFragment, R.id.rlFragmentContainerMemberBase);
        } else if (fragmentType != null && fragmentType.equalsIgnoreCase("type_member_card_login")) {
            loginFragment.pendingNavType = "type_member_card_login";
            placeFragment(loginFragment, R.id.rlFragmentContainerMemberBase);
        } else if (fragmentType != null && fragmentType.equalsIgnoreCase("type_member_card_page")) {
            MyAccountMemberCardFragment myAccountMemberCardFragment = new MyAccountMemberCardFragment();
            getContainerID();
            placeFragment(myAccountMemberCardFragment, R.id.rlFragmentContainerMemberBase);
        } else if (fragmentType != null && fragmentType.equalsIgnoreCase("type_invite_friend")) {
            LogUtil.logDebug("MemberBaseActivity", "inviteCode:" + fragmentData);
            RegisterImemberProfileFragment registerImemberProfileFragment = new RegisterImemberProfileFragment();
            registerImemberProfileFragment.inviteCode = fragmentData;
            placeFragment(registerImemberProfileFragment, R.id.rlFragmentContainerMemberBase);
        } else if (fragmentType != null && fragmentType.equalsIgnoreCase("type_deeklink_invite_friend") && AppState.cartSynced) {
            LogUtil.logWithTag("MemberBaseActivity", "isShowFriendGetFriend =" + AppState.cartSynced);
            RegisterEshopperProfileFragment registerEshopperProfileFragment = new RegisterEshopperProfileFragment();
            // This is the only branch that uses the back-stack variant of placement; every other
            // branch calls placeFragment.
            placeFragmentWithBackStack(registerEshopperProfileFragment, R.id.rlFragmentContainerMemberBase);
        } else if (fragmentType != null && fragmentType.equalsIgnoreCase("type_ecoupon")) {
            loginFragment.pendingNavType = "type_ecoupon";
            loginFragment.resultData = fragmentData;
            // Carries the is_click_redeem_coupon extra through to the login fragment; it defaults
            // to false.
            loginFragment.joinNowFlag = clickRedeemCoupon;
            placeFragment(loginFragment, R.id.rlFragmentContainerMemberBase);
        } else {
            placeFragment(loginFragment, R.id.rlFragmentContainerMemberBase);
        }


    }

    @Override
    public void showLoading() {
        // A null listener still marks the layout clickable, so the visible overlay consumes taps
        // that would otherwise reach the views beneath it.
        loadingLayout.setVisibility(View.VISIBLE);
        loadingLayout.setOnClickListener(null);
    }

    @Override
    public void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        // An empty back stack ends the screen through finishActivity instead of the default back
        // handling.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            finishActivity();
        } else {
            if (fragments != null) {
                // Fragments are checked in the manager's order. The first visible
                // BackPressListener handles the press, and the return skips the default handling.
                for (Fragment fragment : fragments) {
                    if (fragment != null && fragment.isVisible() && fragment instanceof BackPressListener) {
                        ((BackPressListener) fragment).onBackPressed();
                        return;
                    }
                }
            }
            // Reached when no visible fragment listens for back presses, so the default activity
            // handling runs.
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so that the window mode is set before the layout is
        // inflated.
        setNonFullScreenApp();
        setContentView(R.layout.activity_member_base);
        // Must follow setContentView because it looks up ll_loading and places fragments into the
        // member container from that layout.
        loadFragmentFromIntent();
        // Reset on each creation, after the first fragment has been placed.
        AppState.retryCount = 1;
    }
}
