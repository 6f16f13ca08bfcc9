/*
 * Shows the stores a logged-in member subscribes to for promotions, in a vertical RecyclerView
 * with an empty-state view. onResume sets the header, draws any stores already held, and requests
 * the list again. The reply arrives as GetStoreSubscribeListEvent, is kept in stores and is drawn
 * by showStores, which creates the adapter once and afterwards hands new lists to it. A successful
 * StoreSubscribeReturnStringEvent triggers another reload, and a StoreCallingFunctionEvent offers
 * to dial a store's number after a confirmation and a CALL_PHONE permission check.
 */
package com.lorrevo.android.fragment.home.inbox;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.adapter.InboxStorePromotionRecyclerAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.storeLocator.StoreLocatorFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.StoreCallingFunctionEvent;
import com.lorrevo.android.rest.lorrevo.event.GetStoreSubscribeListEvent;
import com.lorrevo.android.rest.lorrevo.event.StoreSubscribeReturnStringEvent;
import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.BottomLineItemDecoration;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class InboxStoreSubscribeFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv_store_promotion)
    RecyclerView rv_store_promotion;
    @BindView(R.id.vItemNotFound)
    View vItemNotFound;
    @BindView(R.id.tv_not_found_text)
    TextView tv_not_found_text;

    /**
     * Inflated once and reused by later onCreateView calls.
     */
    View rootView;
    /**
     * Container id passed on to the store locator fragment and the adapter.
     */
    public int containerId;

    /**
     * Created by the first showStores call that has stores; later calls pass new lists to it.
     */
    InboxStorePromotionRecyclerAdapter adapter;
    /**
     * Last list received from the server; null until the first successful response.
     */
    ArrayList<Stores> stores;

    /**
     * Opens the store locator in the same container with savedPagerPosition 1 and pageType 4,
     * after clearing AppState.lastBrandName.
     */
    @OnClick(R.id.btn_subscribe_more)
    public void BtnSubscribeMore(){
        StoreLocatorFragment fragment = new StoreLocatorFragment();
        fragment.containerId = this.containerId;
        fragment.savedPagerPosition = 1;
        fragment.pageType = 4;
        AppState.lastBrandName = "";
        placeFragmentWithBackStack(fragment, fragment.containerId);
    }

    /**
     * Guests send no request, so the loading indicator is hidden at once and the screen keeps what
     * showStores last drew.
     */
    public void loadSubscribeList(){
        showLoading();
        if(AppPreferences.isLoggedIn()){
            //call login member
            WebServiceModel.getInstance(getActivity()).getSubscribeList();
        }else{
            hideLoading();
        }
    }

    public void setupHeader()
    {
        this.ivLogo.setVisibility(View.GONE);
        this.ivBtnBack.setVisibility(View.VISIBLE);
        this.tvTitle.setVisibility(View.VISIBLE);
        showFooter();
        this.tvTitle.setText(getString(R.string.inbox_store_promotion_title));
    }

    /**
     * A null or empty stores list shows the not-found view; otherwise the list is shown. The
     * layout manager is built on every call but attached only when the adapter is first created.
     */
    public void showStores(){

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());  //to tell where to show
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);      //to tell is horizontal or vertical

        // set adapter
        ArrayList<Stores> listStores = null;
        if (stores != null){
            listStores = stores;
        }

        if (listStores != null && listStores.size() != 0){
            vItemNotFound.setVisibility(View.GONE);
            rv_store_promotion.setVisibility(View.VISIBLE);
            if(adapter == null) {
                adapter = new InboxStorePromotionRecyclerAdapter(getContext(), listStores, this.containerId);

                // The decoration is added only with the first adapter, so refreshes do not stack
                // extra divider lines.
                BottomLineItemDecoration itemDecorator = new BottomLineItemDecoration(getContext(),
                        getContext().getResources().getColor(R.color.grey),
                        3.0F);

                rv_store_promotion.addItemDecoration(itemDecorator);

                rv_store_promotion.setLayoutManager(layoutManager);
                rv_store_promotion.setAdapter(adapter);
            }else{
                adapter.updateStores(listStores);
            }
        }
        else{
            vItemNotFound.setVisibility(View.VISIBLE);
            tv_not_found_text.setText(getString(R.string.store_not_found2));
            rv_store_promotion.setVisibility(View.GONE);
        }

    }

    /**
     * Delivered on the main thread because it changes views. On failure the list is hidden and the
     * empty view shown, even if earlier stores were on screen.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void getStoreSubscribeListEvent(GetStoreSubscribeListEvent event){
        LogUtil.logDebug("InboxStoreSubscribeFragment", "Subscribe:"+event.getSuccess());
        hideLoading();
        if(event.getSuccess()){
            //successfully load promotion
            hideLoading();
            stores = event.getResponses();
            showStores();
        }else{
            //fail load promotion
            vItemNotFound.setVisibility(View.VISIBLE);
            rv_store_promotion.setVisibility(View.GONE);
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    @OnClick(R.id.ivBtnBack)
    public void onBackClick(){
        super.onBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_inbox_store_promotion_layout, container, false);
        }
        // Binds on every call, including when the saved view is reused, so the fields point at
        // that view's children each time.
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

        // Drawing before the request shows previously loaded stores at once, or the empty view on
        // the first visit, until the reply arrives.
        setupHeader();
        showStores();
        loadSubscribeList();
    }

    @Subscribe (threadMode = ThreadMode.POSTING)
    public void onSubscribe(StoreSubscribeReturnStringEvent event){
        hideLoading();
        if (event.getSuccess()) {
            // Type 0 also shows the success dialog; every successful reply reloads the
            // subscription list.
            if(event.getType() == 0) {
                showSuccessSubscribe(this.containerId);
            }
            loadSubscribeList();
        }else{
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onStoreCallingFunctionEvent(final StoreCallingFunctionEvent event) {
        // The store's number replaces {R1} in the dial message; confirming starts the permission
        // request.
        showPopupGeneralLeftRightDialog("", getString(R.string.more_contact_us_dial).replace("{R1}",event.getPhoneNumber()), getString(R.string.button_cancel_upper), getString(R.string.more_contact_us_call), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Nammu.askForPermission(getBaseActivity() , "android.permission.CALL_PHONE" , new PermissionCallback() {
                    @Override
                    public void permissionGranted() {
                        // Keeps digits, dots and the plus sign; "+84 (28) 123-456" becomes "+8428123456".
                        String tel = event.getPhoneNumber().replaceAll("[^\\d.+]", "");

                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+tel));
                        startActivity(intent);
                    }

                    @Override
                    public void permissionRefused() {
                        showPopupGeneralDialog(getString(R.string.permission_error_title), getString(R.string.permission_error_msg), getString(R.string.button_confirm_upper));
                    }
                });
            }
        });
    }
}
