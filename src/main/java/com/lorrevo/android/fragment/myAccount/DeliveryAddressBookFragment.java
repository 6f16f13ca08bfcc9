/*
 * Shows the user's saved shipping and billing addresses in a list and handles add, edit, delete
 * and default-change actions through EventBus events. onResume loads the list either from the
 * static cachedAddresses, which is used once, or by calling getAddressBook, whose
 * GetAddressBookEvent reply filters and shows it. Successful delete and default-change replies
 * each request the address book again. When the filtered list is empty, an add-address event is
 * posted that opens AddressFormFragment. On return, noAddressesFound and the static addressSaved
 * decide whether to leave the screen. hasShippingAddress records whether any listed address is a
 * shipping address, so a new form can be preselected as default shipping.
 */
package com.lorrevo.android.fragment.myAccount;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.DeliveryAddressBookRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.AddressFormFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.CheckoutHomeDeliveryBtnAddAddressClickEvent;
import com.lorrevo.android.rest.updateEvent.DeliveryAddressBookRecyclerViewAdapterItemClickEvent;
import com.lorrevo.android.rest.updateEvent.DeliveryAddressBookRecyclerViewAdapterItemDeleteEvent;
import com.lorrevo.android.rest.lorrevo.event.DefaultDeliveryAddressEvent;
import com.lorrevo.android.rest.lorrevo.event.DeleteAddressEvent;
import com.lorrevo.android.rest.lorrevo.event.GetAddressBookEvent;
import com.lorrevo.android.rest.lorrevo.response.AddressForm;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeliveryAddressBookFragment extends BaseFragment {
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Container that address form fragments are placed into; the caller sets it.
     */
    public int containerId;

    String screenName = AnalyticsTracker.myAccountContentType;
    String baseUrl = AnalyticsTracker.myAccountPageName;
    @BindView(R.id.rv_delivery_address_book)
    RecyclerView rv_delivery_address_book;
    /**
     * Rebuilt each time setupRecyclerView shows a new list.
     */
    DeliveryAddressBookRecyclerViewAdapter adapter;
    /**
     * Set when a reply has no shipping or billing addresses; while addressSaved is false it makes
     * onResume leave the screen.
     */
    private boolean noAddressesFound;
    /**
     * Static so code outside this instance can set it; it is cleared here when an empty book opens
     * the form, and read in onResume.
     */
    public static boolean addressSaved;
    private ArrayList<AddressForm> addressList;
    /**
     * Static one-shot list: when set and non-empty, loadAddresses shows it without a server call
     * and then nulls it, so the next resume fetches from the server.
     */
    public static ArrayList<AddressForm> cachedAddresses;
    /**
     * True when any listed address is a shipping address; recomputed on each load.
     */
    private boolean hasShippingAddress;

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void ChangeDefaultDeliveryAddressEvent(DefaultDeliveryAddressEvent response) {
        hideLoading();
        if (response.getSuccess()) {
            WebServiceModel.getInstance(getActivity()).getAddressBook();
        } else {
            showErrorDialog(response.getErrorType(), response.getErrorCode(),"", response.getMessage(), getString(R.string.btn_dismiss));
        }
    }
    // Note: this method is executed inside onResume(); it uses the cached addresses if any, else loads them from the server
    public void loadAddresses() {
        if (cachedAddresses != null && cachedAddresses.size() != 0) {
            hasShippingAddress = false;
            addressList = new ArrayList<>();

            // Cached rows are copied unfiltered, unlike server replies, which drop rows that are
            // neither shipping nor billing.
            for (AddressForm row : cachedAddresses) {
                addressList.add(row);
                if (row.isShippingAddress())
                    hasShippingAddress = true;
            }
            setupRecyclerView();
            // Nulled after use so the cache is shown only once.
            cachedAddresses = null;
        } else {
            showLoading();
            WebServiceModel.getInstance(getActivity()).getAddressBook();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void deleteAddressEvent(DeleteAddressEvent response) {
        // The loading indicator is left up on success; onGetAddressBookEvent hides it when the
        // reload arrives.
        if (response.getSuccess()) {
            WebServiceModel.getInstance(getActivity()).getAddressBook();
        } else {
            hideLoading();
            showErrorDialog(response.getErrorType(), response.getErrorCode(),"", response.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    public void setupToolbar() {
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.my_acc_delivey_address_book_title));

        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(v -> onBackPressed());
    }

    public void setupRecyclerView() {
        adapter = new DeliveryAddressBookRecyclerViewAdapter(getBaseActivity(), addressList);
        adapter.setDeliveryMode(false);
        LinearLayoutManager llm = new LinearLayoutManager(getBaseActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rv_delivery_address_book.setLayoutManager(llm);
        rv_delivery_address_book.setHasFixedSize(true);
        rv_delivery_address_book.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAdapterItemClickEvent(DeliveryAddressBookRecyclerViewAdapterItemClickEvent response) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsTracker.eventLabelKey, "");
        AnalyticsTracker.trackActivityEvent(getBaseActivity(), "add_edit_delivery_address", bundle);
        LogUtil.logDebug("1111111", "--> Called");
        AddressFormFragment addressFormFragment = new AddressFormFragment();
        addressFormFragment.addressId = response.getAddressId();
        addressFormFragment.addressForm = response.getAddressForm();
        addressFormFragment.isBillingAddress = response.isBillingAddress();
        placeFragmentWithBackStack(addressFormFragment, containerId);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAdapterItemDeleteEvent(DeliveryAddressBookRecyclerViewAdapterItemDeleteEvent response) {
        // The loading indicator stays until the delete fails or the reload finishes.
        showLoading();
        WebServiceModel.getInstance(getActivity()).deleteAddress(response.getAddressId());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCheckoutHomeDeliveryBtnAddAddressClickEvent(CheckoutHomeDeliveryBtnAddAddressClickEvent response) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsTracker.eventLabelKey, "");
        AnalyticsTracker.trackActivityEvent(getBaseActivity(), "add_edit_delivery_address", bundle);
        AddressFormFragment addressFormFragment = new AddressFormFragment();
        addressFormFragment.isBillingAddress = response.isBillingAddress();
        // With no shipping address yet, the new address is preselected as default shipping, so for
        // example the first address added to an empty book gets that default.
        if (!hasShippingAddress)
            addressFormFragment.defaultShippingSelected = true;
        placeFragmentWithBackStack(addressFormFragment, containerId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_delivery_address_book, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGetAddressBookEvent(GetAddressBookEvent response) {
        hideLoading();
        if (!response.getSuccess()) {
            showErrorDialog(response.getErrorType(), response.getErrorCode(),"", response.getMessage(), getString(R.string.btn_dismiss));
        } else {

            LogUtil.logDebug("DeliveryAddressBookFragment","getAddresses:" + (response.getResponse().getAddresses() == null ? 0 : response.getResponse().getAddresses().size()));

            hasShippingAddress = false;
            // filtering addresses
            ArrayList<AddressForm> addresses = response.getResponse().getAddresses();
            ArrayList<AddressForm> filteredAddresses = new ArrayList<>();

            // Keeps only rows flagged shipping or billing; a reply of three rows where one has
            // neither flag shows two.
            if (addresses != null && addresses.size() != 0) {
                for (AddressForm row : addresses) {
                    if (row.isShippingAddress() || row.isBillingAddress())
                        filteredAddresses.add(row);
                }
            }


            // Also true when the server list is null or empty.
            if (filteredAddresses.size() == 0) {
                // no address yet: open the add address form
                noAddressesFound = true;
                addressSaved = false;
                // This class's own onCheckoutHomeDeliveryBtnAddAddressClickEvent handles this
                // event, opening the add form; since no shipping address exists, default shipping
                // is preselected.
                MyApplication.getInstance().eventBus.post(new CheckoutHomeDeliveryBtnAddAddressClickEvent());
            } else {
                addressList = new ArrayList<>();
                for (AddressForm row : filteredAddresses) {
                    addressList.add(row);
                    if (row.isShippingAddress())
                        hasShippingAddress = true;
                }
                setupRecyclerView();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returning from the form opened for an empty book without a save leaves the screen after
        // 200 ms instead of showing an empty list, and skips analytics and loading.
        if (noAddressesFound && !addressSaved) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            }, 200);
            return;
        }

        String url = baseUrl + "/address-book";
        AnalyticsTracker.trackScreenView(getActivity(), screenName, url);

        setupToolbar();
        // Runs on every resume, so the list reflects changes made on the form screen.
        loadAddresses();
    }
}
