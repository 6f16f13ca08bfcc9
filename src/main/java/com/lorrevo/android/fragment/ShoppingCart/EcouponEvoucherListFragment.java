/*
 * Shows a list of e-coupons or e-vouchers for checkout, chosen by tabType, and applies the user's
 * selection to the cart. onCreateView inflates and binds the layout once and keeps it. The first
 * onResume then fills the list: it records the screen view, sets the title, keeps only items whose
 * status is null, and builds the adapter. Pressing apply shows a loading state and sends the
 * selected coupon code or the selected vouchers through WebServiceModel. cartEvent handles the
 * answer: on success it tells the shared CheckoutViewModel which part of the cart changed and goes
 * back; on failure it shows an error dialog.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.adapter.CouponVoucherAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.model.CartDataModel;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.CouponVoucherFullListRecyclerViewAdapterSelectEvent;
import com.lorrevo.android.rest.lorrevo.event.CartResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.EvoucherEcouponList;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.viewmodel.CheckoutViewModel;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.CheckoutState;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EcouponEvoucherListFragment extends BaseFragment {
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;


    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;

    @BindView(R.id.btnNext)
    Button btnNext;

    @BindView(R.id.lv_couponlist)
    RecyclerView lv_couponlist;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    @BindView(R.id.tv_empty)
    TextView tv_empty;

    @BindView(R.id.btnApply)
    GeneralButton btnApply;

    View rootView;
    Context context;

    String pageName = AnalyticsTracker.checkoutContentType;
    String baseUrl = AnalyticsTracker.checkoutPageName;
    public int tabType = 0;//0=ecoupn list, 1=evoucher list
    /**
     * showAllItems goes to the adapter's selectionMode and multiSelect to its hasSelection in
     * setupRecyclerView, so both must be set before the first onResume to take effect;
     * hideFooterOnCreate is read on every onCreateView.
     */
    public boolean showAllItems = true, hideFooterOnCreate = false, multiSelect = false;

    /**
     * loadCoupons fills this list and the adapter is built with it, so the two hold the same
     * entries; it is filled only once, because loadCoupons runs only while adapter is still null.
     */
    private ArrayList<EvoucherEcouponList> couponItems = new ArrayList<>();
    CouponVoucherAdapter adapter;
    private CheckoutViewModel viewModel;

    private void initViewModel() {
        // Scoped to the activity rather than the fragment, so other fragments of the same activity
        // get this instance and observe what cartEvent posts.
        viewModel = ViewModelProviders.of(requireActivity()).get(CheckoutViewModel.class);
    }

    /*
     * Receives the adapter's selection event
     * to enable or disable the apply button
     * */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void adapterSelectedEvent(CouponVoucherFullListRecyclerViewAdapterSelectEvent event) {
        // The apply button is enabled exactly when the latest adapter event reports a selected
        // item.
        if (event.isSelectedItem())
            btnApply.setDisable(false);
        else btnApply.setDisable(true);
    }

    @OnClick
    public void btnApplyClick(){
        // With no adapter, or no item returned by getInflater(), the click does nothing and no
        // loading state is shown.
        if(adapter!=null && adapter.getInflater()!=null){
            if(tabType==0){
                // showLoading is paired with the hideLoading at the start of cartEvent, which runs
                // when the request's CartResponseEvent arrives.
                showLoading();
                WebServiceModel.getInstance(getActivity()).setEcoupon(adapter.getInflater().getCode());
            }else if(tabType==1){
                showLoading();
                LogUtil.logError("VOUCHER", adapter.getItems());
                // The voucher tab sends the adapter's whole getItems() result rather than one
                // code, so several vouchers can be applied in one request.
                WebServiceModel.getInstance(getActivity()).setEvoucher(adapter.getItems());
            }
        }
    }

    @OnClick
    public void onBackClick() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is null only before the first setup, so screen tracking, the header and list
        // loading run once per fragment instance, even when the fragment is resumed again after
        // returning from another screen.
        if (this.adapter == null) {
            if (tabType == 0) {
                String baseValue = baseUrl + "/payment-method/ecoupon-evoucher-point-redemption/ecoupon";
                AnalyticsTracker.trackScreenView(getActivity(), pageName, baseValue);
            } else if (tabType == 1) {
                String baseValue = baseUrl + "/payment-method/ecoupon-evoucher-point-redemption/evoucher";
                AnalyticsTracker.trackScreenView(getActivity(), pageName, baseValue);
            }
            updateHeader();
            loadCoupons();
            setupRecyclerView();

        }
        // This is checked again on every resume, so the button state follows whatever the adapter
        // reports as selected at that moment.
        if (adapter != null && adapter.getInflater() != null)
            btnApply.setDisable(false);
        else btnApply.setDisable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        LogUtil.logError("eVoucher", "onCreateView");
        // The view is kept across onCreateView calls, so a fragment that comes back from the back
        // stack reuses the same bound views and list, and the view model lookup and binding are
        // not repeated.
        if (rootView == null) {
            initViewModel();
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_ecoupon_evoucher_list, container, false);
            ButterKnife.bind(this, rootView);

            context = getContext();
        }

        if (hideFooterOnCreate)
            hideFooter();

        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void cartEvent(CartResponseEvent event) {
        // Loading is hidden for every CartResponseEvent, including types other than the two
        // handled below.
        hideLoading();
        // The type is compared ignoring case, and a null type matches neither branch, so only the
        // loading state changes.
        if (event.getType() != null && event.getType().equalsIgnoreCase("SETECOUPON")) {
            if (event.getSuccess()) {
                // Posting ECOUPON to the shared LiveData lets observers of the cart refresh before
                // this screen is popped; on failure the screen stays open and shows the event's
                // message.
                viewModel.getCartDataLiveData().setValue(new CartDataModel(CartDataModel.CartData.ECOUPON));
                super.onBackPressed();
            } else
                showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        } else if (event.getType() != null && event.getType().equalsIgnoreCase("SETEVOUCHER")) {
            if (event.getSuccess()) {
                viewModel.getCartDataLiveData().setValue(new CartDataModel(CartDataModel.CartData.EVOUCHER));
                super.onBackPressed();
            }
            else
                showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    public void setupRecyclerView() {
        ArrayList<EvoucherEcouponList> evoucherItems;
        ArrayList<EvoucherEcouponList> ecouponItems;
        // With auto refresh on, the lists come from the view model; otherwise they come from
        // CheckoutState.
        if (AppState.autoRefreshEnabled) {
            ecouponItems = viewModel.getAvailableCoupons();
            evoucherItems = viewModel.getAvailableVouchers();
        } else {
            ecouponItems = CheckoutState.getCoupons();
            evoucherItems = CheckoutState.getVouchers();
        }

        // tabType 0 builds the adapter with false and tabType 1 with true; both pass the same
        // filtered couponItems list.
        if (tabType == 0)
            adapter = new CouponVoucherAdapter(getContext(), couponItems, false);
        else if (tabType == 1)
            adapter = new CouponVoucherAdapter(getContext(), couponItems, true);

        adapter.hasSelection = multiSelect;
        adapter.selectionMode = showAllItems;
        lv_couponlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        lv_couponlist.setAdapter(adapter);
    }

    public void updateHeader() {
        //hide items for no toolbar
        ivLogo.setVisibility(View.GONE);

        //show items for toolbar
        ivBtnBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);

        // Any tabType other than 0 gets the voucher title.
        tvTitle.setText(getString(tabType == 0 ? R.string.ecoupon_evoucher_list_coupon_title : R.string.ecoupon_evoucher_list_voucher_title));
    }

    public void loadCoupons() {
        ArrayList<EvoucherEcouponList> evoucherItems;
        ArrayList<EvoucherEcouponList> ecouponItems;
        if (AppState.autoRefreshEnabled) {
            ecouponItems = viewModel.getAvailableCoupons();
            evoucherItems = viewModel.getAvailableVouchers();
        } else {
            ecouponItems = CheckoutState.getCoupons();
            evoucherItems = CheckoutState.getVouchers();
        }

        // Only items with a null status are kept. For example, 3 vouchers of which one has a
        // status set leave 2 in the list. Any non-zero tabType reads the voucher list.
        if (tabType == 0) {
            for (EvoucherEcouponList item : ecouponItems) {
                if (item.getStatus() == null)
                    couponItems.add(item);
            }
        } else {
            for (EvoucherEcouponList item : evoucherItems) {
                if (item.getStatus() == null)
                    couponItems.add(item);
            }
        }

        // When nothing passes the filter, the empty view is shown with text for the current tab.
        if (tabType == 0 && couponItems.size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
            tv_empty.setText(getString(R.string.ecoupon_evoucher_list_ev_no_coupon));
        } else if (tabType == 1 && couponItems.size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
            tv_empty.setText(getString(R.string.ecoupon_evoucher_list_ev_no_voucher));
        }
    }

}
