/*
 * Shows a discount-coupon list page with an unused/used toggle, loading coupons over the network
 * and reacting to EventBus results. Both tab clicks and each onResume go through selectTab, which
 * writes the shared AppState.legacyFlag, and then fetchCouponList, whose result arrives in
 * onMessageEvent and reaches the screen through showCouponList. Starting a redemption raises
 * couponCount, fetches that coupon's detail and opens a QR-code fragment for it; finishing a
 * redemption lowers couponCount and reloads the list. couponCount and the adapter's countdown
 * timer are state shared across these handlers.
 */
package com.lorrevo.android.fragment.promotion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.adapter.DiscountCouponsItemRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.MCouponDetailEvent;
import com.lorrevo.android.rest.internal.event.RedeemingEvent;
import com.lorrevo.android.rest.internal.response.GetMCouponResponse;
import com.lorrevo.android.rest.internal.response.MCouponList;
import com.lorrevo.android.rest.updateEvent.ReLoadMCouponsListEvent;
import com.lorrevo.android.rest.lorrevo.event.GetMCouponEvent;
import com.lorrevo.android.rest.lorrevo.event.RedeemMCouponEvent;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.DeviceIdHelper;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Subscriber methods use ThreadMode.POSTING, so each runs on whichever thread posted its event.
 */
public class ViewPagerDiscountCouponsItemsFragment extends BaseFragment {

    /**
     * Kept across view recreation so the layout is inflated and bound only once per fragment
     * instance.
     */
    View rootView;

    @BindView(R.id.rvDiscountItemList)
    RecyclerView rvDiscountItemList;

    @BindView(R.id.tv_used_coupons)
    TextView tv_used_coupons;

    @BindView(R.id.tv_unused_coupons)
    TextView tv_unused_coupons;

    @BindView(R.id.ll_item_not_found)
    LinearLayout ll_item_not_found;

    @BindView(R.id.tv_not_found_text)
    TextView tv_not_found_text;

    /**
     * Read back from the arguments in onResume and handed to each new adapter.
     */
    int containerId;

    DiscountCouponsItemRecyclerViewAdapter adapter;

    /**
     * Net redemptions since the last fetchCouponList: reset to 0 there, +1 when a redemption
     * starts, -1 when one completes (never below 0). Starting from a fresh fetch, one start and
     * one completion give 0 → 1 → 0.
     */
    int couponCount = 0;

    FragmentManager fragmentManager;

    /**
     * The container id travels in the arguments under "CONTAINER_ID" so it survives fragment
     * re-creation; onResume reads it.
     */
    public static ViewPagerDiscountCouponsItemsFragment newInstance(int containerId) {
        ViewPagerDiscountCouponsItemsFragment fragment = new ViewPagerDiscountCouponsItemsFragment();
        Bundle args = new Bundle();
        args.putInt("CONTAINER_ID", containerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void RedeemMCoupon(RedeemMCouponEvent event){
        hideLoading();
        // A failed completion changes neither the count nor the list.
        if(event.getSuccess()){
            // Floors the count at zero: a completion with no recorded start leaves it at 0.
            if(couponCount>0){
                couponCount--;
            }
            // Anonymous users send an empty uid; the device id still identifies the caller.
            String uid = "";
            if(AppPreferences.isLoggedIn()){
                uid = AppPreferences.getMemberProfile().getUid();
            }
            showLoading();
            // Reloads the current tab with the getList tag, which, unlike fetchCouponList, does
            // not reset couponCount.
            WebServiceModel.getInstance(getActivity()).getMCouponList(uid, DeviceIdHelper.getInstance(getContext()).getDeviceId(), AppState.legacyFlag, GetMCouponEvent.getList);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void Redeeming(RedeemingEvent event){
        hideLoading();
        if(event.getSuccess()){
            // Counted before the detail request so the next adapter built sees the in-progress
            // redemption.
            couponCount++;
            String uid = "";
            if(AppPreferences.isLoggedIn()){
                uid = AppPreferences.getMemberProfile().getUid();
            }
            showLoading();
            // The reply arrives as an MCouponDetailEvent, handled by getMCouponDetail, which opens
            // the QR screen.
            WebServiceModel.getInstance(getContext()).getMCouponDetail(uid, String.valueOf(event.getRedeemingResponse().getData().getMcouponId()), DeviceIdHelper.getInstance(getContext()).getDeviceId());
        }else {
            showErrorDialog(event.getErrorType(),
                    event.getErrorCode(),
                    getString(R.string.promotion_discountcoupons_couponsdetails_redeem_popup_title),
                    event.getMessage(),
                    getString(R.string.btn_dismiss));
        }
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @OnClick
    public void btnUnUsedCouponsClick() {
        // Tab 0 sets legacyFlag to "UNUSED" before fetching, so the fetch requests unused coupons.
        selectTab(0);
        fetchCouponList();
    }

    @OnClick
    public void btnUsedCouponsClick() {
        selectTab(1);
        fetchCouponList();
    }

    /**
     * Skipped entirely in debug mode, leaving couponCount and the list as they were.
     */
    public void fetchCouponList() {

        if(!AppState.debugMode) {
            couponCount = 0;
            String uid = "";
            if(AppPreferences.isLoggedIn()){
                uid = AppPreferences.getMemberProfile().getUid();
            }
            showLoading();
            // Takes the UNUSED branch when legacyFlag holds the value selectTab(0) assigns;
            // otherwise used coupons are requested.
            if(AppState.legacyFlag == "UNUSED") {

                    // Tagged countCoupon, but the reply is handled by onMessageEvent like every
                    // other list reply.
                    WebServiceModel.getInstance(getActivity()).getMCouponList(uid, DeviceIdHelper.getInstance(getContext()).getDeviceId(), "UNUSED", GetMCouponEvent.countCoupon);
            }
            else{

                    WebServiceModel.getInstance(getActivity()).getMCouponList(uid, DeviceIdHelper.getInstance(getContext()).getDeviceId(), "USED", GetMCouponEvent.countCoupon);
            }
        }
    }

    /**
     * Re-applies the stored tab so its styling matches legacyFlag; a value that is neither
     * "UNUSED" nor "USED" falls back to tab 0 and rewrites the flag to "UNUSED".
     */
    public void refreshList() {
        showFooter();
        if(AppState.legacyFlag.equalsIgnoreCase("UNUSED")) {
            selectTab(0);
        }
        else if(AppState.legacyFlag.equalsIgnoreCase("USED")){
            selectTab(1);
        }
        else{
            selectTab(0);
        }

        fetchCouponList();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getMCouponDetail(final MCouponDetailEvent event) {
        hideLoading();
        if (event.getSuccess()) {

            // Expects at least one coupon in the detail list; only the first is shown.
            List<MCouponList> MCoupons = event.getmCouponDetailResponse().getData().getMcouponList();
            DiscountCouponsQrCodeFragment fragment = new DiscountCouponsQrCodeFragment();
            // The QR fragment replaces this list in the promotion container and is added to the
            // back stack, so Back returns here.
            fragment.containerId = R.id.rlFragmentContainerPromotionList;
            fragment.coupon = MCoupons.get(0);
            placeFragmentWithBackStack(fragment, R.id.rlFragmentContainerPromotionList);
        } else {
            showErrorDialog(
                    event.getErrorType(),
                    event.getErrorCode(),
                    getString(R.string.promotion_discount_coupons_coupons_details),
                    event.getMessage(),
                    getString(R.string.btn_dismiss)
            );

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.view_discount_item_list, container, false);
            ButterKnife.bind(this, rootView);
        }

        LogUtil.logDebug("ViewPagerDiscountCouponsItemsFragment", "ViewPagerDiscountCouponsItemsFragment onCreateView");
        LogUtil.logWithTag("containID","containID :" + containerId);
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(GetMCouponEvent event) {
        // Handles both getList and countCoupon replies the same way.
        hideLoading();
        if (event.getSuccess()) {


            // The empty-state panel shows when data is null or the list is empty; its wording
            // follows the current tab.
            if (event.getGetMCouponResponse().getData() != null && event.getGetMCouponResponse().getData().getMcouponList().size() > 0) {
                ll_item_not_found.setVisibility(View.GONE);
            } else {
                if(AppState.legacyFlag.equalsIgnoreCase("UNUSED")) {
                    tv_not_found_text.setText(getString(R.string.promotion_mcoupons_not_found_unused));
                }
                else{
                    tv_not_found_text.setText(getString(R.string.promotion_mcoupons_not_found_used));
                }
                ll_item_not_found.setVisibility(View.VISIBLE);
            }

            // Called for empty results too, so showCouponList hides the RecyclerView in that case.
            showCouponList(event.getGetMCouponResponse());
        } else {
            // On failure the old rows are dropped and the empty-state panel keeps whatever text it
            // last had.
            rvDiscountItemList.setAdapter(null);
            ll_item_not_found.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the adapter's countdown while the page is not visible; showCouponList builds a
        // fresh adapter and timer on the next load.
        if(adapter != null && adapter.countDownTimer != null) {
            adapter.countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        containerId = getArguments().getInt("CONTAINER_ID");
        LogUtil.logDebug("ViewPagerDiscountCouponsItemsFragment", "ViewPagerDiscountCouponsItemsFragment onResume");
        // Sets the empty-state wording before refreshList, so the text is right even before the
        // reply arrives.
        if(AppState.legacyFlag.equalsIgnoreCase("UNUSED")){
            tv_not_found_text.setText(getString(R.string.promotion_mcoupons_not_found_unused));
        }else{
            tv_not_found_text.setText(getString(R.string.promotion_mcoupons_not_found_used));
        }

        // Every resume re-selects the tab and fetches again, resetting couponCount.
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void reGetMCouponsList(ReLoadMCouponsListEvent event){
        // Events with isReload false are ignored, and no loading indicator is shown for them.
        if(event.isReload){
            String uid = "";
            if(AppPreferences.isLoggedIn()){
                uid = AppPreferences.getMemberProfile().getUid();
            }
            showLoading();
            WebServiceModel.getInstance(getActivity()).getMCouponList(uid, DeviceIdHelper.getInstance(getContext()).getDeviceId(), AppState.legacyFlag, GetMCouponEvent.getList);
        }
    }

    /**
     * Any index other than 0 selects the used tab. The chosen tab gets a rounded green background
     * and white text; the other gets no background and green text.
     */
    public void selectTab(int index){
        if(index == 0) {
            // Global state: fetchCouponList, refreshList and the not-found text all read this
            // flag.
            AppState.legacyFlag = "UNUSED";
            tv_unused_coupons.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.rounded_light_green_bg_left));
            tv_unused_coupons.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

            tv_used_coupons.setBackground(null);
            tv_used_coupons.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.light_green));
        }
        else{
            AppState.legacyFlag = "USED";
            tv_used_coupons.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.rounded_light_green_bg_right));
            tv_used_coupons.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

            tv_unused_coupons.setBackground(null);
            tv_unused_coupons.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.light_green));
        }
    }

    public void showCouponList(GetMCouponResponse response) {
        if (response.getData() != null && response.getData().getMcouponList().size() != 0) {
            rvDiscountItemList.setVisibility(View.VISIBLE);

            final RecyclerView rvDiscountItemList = this.rvDiscountItemList;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            // The old timer is cancelled before its adapter is replaced; otherwise it would keep
            // running for a list that is gone.
            if(adapter != null && adapter.countDownTimer != null) {
                adapter.countDownTimer.cancel();
            }
            // couponCount is read at build time, so later changes reach the adapter only when the
            // list is rebuilt.
            adapter = new DiscountCouponsItemRecyclerViewAdapter(response.getData(), getContext(), fragmentManager, containerId, this, couponCount, containerId);
            LogUtil.logDebug("ViewPagerDiscountCouponsItemsFragment", "couponCount:" + couponCount);

            rvDiscountItemList.setLayoutManager(linearLayoutManager);
            rvDiscountItemList.setHasFixedSize(true);

            rvDiscountItemList.setAdapter(adapter);

        } else {
            rvDiscountItemList.setVisibility(View.GONE);
        }
    }

}
