/*
 * Shows the member's point transaction history with the current point balance, which takes a chain
 * of three requests. onResume tracks the screen, calls loadTransactions and sets up the toolbar.
 * The transaction reply is stored and, for a logged-in user, triggers a profile request. A profile
 * with a uid and the member flag triggers a balance request, and only the balance reply builds the
 * list from both stored responses. An error reply ends the chain with a dialog.
 */
package com.lorrevo.android.fragment.myAccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.adapter.PointTransactionRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.event.MemberPointBalanceEvent;
import com.lorrevo.android.rest.lorrevo.event.PointTransactionEvent;
import com.lorrevo.android.rest.lorrevo.event.ProfileEvent;
import com.lorrevo.android.rest.lorrevo.response.MemberPointBalanceResponse;
import com.lorrevo.android.rest.lorrevo.response.PointTransactionResponse;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PointTransactionFragment extends BaseFragment {

    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv_point_transaction_item)
    RecyclerView rv_point_transaction_item;

    /**
     * Analytics content type and path prefix for the screen view.
     */
    String screenName = AnalyticsTracker.myAccountContentType;
    String pathPrefix = AnalyticsTracker.myAccountPageName;

    PointTransactionRecyclerViewAdapter adapter;
    /**
     * Held from the transaction reply until the balance reply arrives, because the adapter is
     * built from both.
     */
    PointTransactionResponse transactionResponse;
    public MemberPointBalanceResponse memberPointBalance;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_point_transaction, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        String pathStr = pathPrefix + "/point-transaction-history";
        AnalyticsTracker.trackScreenView(getActivity(), screenName, pathStr);

        // Every resume reloads the transactions and so restarts the whole request chain. The
        // adapter is rebuilt when its balance reply comes back.
        loadTransactions();

        setupView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void loadTransactions() {

        showLoading();
        WebServiceModel.getInstance(getContext()).getPointTransaction("100", "0");
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(PointTransactionEvent event) {

        hideLoading();

        if (event.getSuccess()) {

            // The list is built only in the balance handler. A user who is not logged in never
            // gets a profile or balance request, so the list is not built for them.
            if (AppPreferences.isLoggedIn()) {

                showLoading();
                WebServiceModel.getInstance(getContext()).getProfile();

            }

            transactionResponse = event.getPointTransactionResponse();


        } else {

            // Error code E400035 gets the system-maintenance title and the apply button label.
            // Every other error gets no title and a dismiss button.
            if (event.getErrorCode().equalsIgnoreCase("E400035")) {
                showErrorDialog(event.getErrorType(), event.getErrorCode(), getString(R.string.general_error_system_maintenance), event.getMessage(), getString(R.string.button_apply));
            } else {
                showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));

            }
        }

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void MemberPoinBalance(MemberPointBalanceEvent event) {

        LogUtil.logDebug(BaseFragment.class.getSimpleName(), "MemberPointEvent :" + event.getSuccess());

        hideLoading();

        if (event.getSuccess()) {

            // The balance is stored in a public field, then the list is built from it together
            // with transactionResponse.
            memberPointBalance = event.getMemberPointBalanceResponse();

            setupRecyclerView();

        } else {
            if (event.getErrorCode().equalsIgnoreCase("E400035")) {
                showErrorDialog(event.getErrorType(), event.getErrorCode(), getString(R.string.general_error_system_maintenance), event.getMessage(), getString(R.string.button_apply));
            } else {
                showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));

            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileEvent(ProfileEvent event) {
        LogUtil.logDebug(BaseFragment.class.getSimpleName(), "ProfileEvent :" + event.getSuccess());
        hideLoading();

        if (event.getSuccess()) {

            // The fresh profile is saved first. The balance is requested only if the stored
            // profile exists, has a uid and its getiMember flag is true. Otherwise the chain stops
            // here, with loading already hidden.
            com.lorrevo.android.utils.AppPreferences.setMemberProfile(event.getProfileResponse().getIwaCustomerData());
            if (com.lorrevo.android.utils.AppPreferences.getMemberProfile() != null && com.lorrevo.android.utils.AppPreferences.getMemberProfile().getUid() != null && com.lorrevo.android.utils.AppPreferences.getMemberProfile().getiMember()) {
                WebServiceModel.getInstance(getActivity()).getMemberPoint();
            }


        } else {

            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));

        }
    }

    public void setupView() {
        showFooter();
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        ivBtnBack.setVisibility(View.VISIBLE);

        // The back button is wired here rather than through the binding class.
        ivBtnBack.setOnClickListener(view -> onBackPressed());
        // A tier name equal to Elite, ignoring case, gets the VIP title. The profile is read from
        // preferences when setupView runs on resume, and the profile reply does not redo the
        // title, so the title reflects the profile stored by then.
        if (AppPreferences.getMemberProfile() != null && "Elite".equalsIgnoreCase(AppPreferences.getMemberProfile().getTierName())) {
            tvTitle.setText(getResources().getString(R.string.my_acc_point_transaction_member_point_vip_title));
        } else {
            tvTitle.setText(getResources().getString(R.string.my_acc_point_transaction_member_point_title));
        }
    }

    public void setupRecyclerView() {
        // A new adapter is created on each balance reply, replacing any earlier one.
        adapter = new PointTransactionRecyclerViewAdapter(getBaseActivity(), transactionResponse, memberPointBalance);

        LinearLayoutManager lLayout = new LinearLayoutManager(getContext());
        rv_point_transaction_item.setLayoutManager(lLayout);
        rv_point_transaction_item.setAdapter(adapter);
    }

}
