/*
 * Feeds a RecyclerView with one row per delivery address, followed by a single footer row for
 * adding an address. Each address row shows the name, the phone with an optional tax code and full
 * address, and a checkbox marking the chosen address. Edit, delete, row and footer taps become
 * events on the application event bus, and a checkbox tap also asks the web service to make that
 * address the default. Checkboxes follow each address's default flag until the first checkbox tap;
 * after that the adapter's own per-position flags take over. The first bind while a stored flag is
 * set plays a swipe hint.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.CheckoutHomeDeliveryBtnAddAddressClickEvent;
import com.lorrevo.android.rest.updateEvent.DeliveryAddressBookRecyclerViewAdapterItemClickEvent;
import com.lorrevo.android.rest.updateEvent.DeliveryAddressBookRecyclerViewAdapterItemDeleteEvent;
import com.lorrevo.android.rest.lorrevo.response.AddressForm;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.StringUtils;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class DeliveryAddressBookRecyclerViewAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SwipeAdapterInterface, SwipeItemMangerInterface {

    private final Context context;
    private final LayoutInflater inflater;

    /**
     * Backing list. It may be null, and then only the footer row is shown.
     */
    ArrayList<AddressForm> addresses;
    /**
     * Picks the footer title and is passed into the edit, row and footer click events.
     */
    private boolean deliveryMode = false;
    /**
     * False until the first checkbox tap. While false, checkboxes follow each address's
     * default-shipping flag; afterwards they follow checkedStates.
     */
    boolean selectionMode = false;
    /**
     * Holds one flag per address, indexed by position, all false at construction. Once a checkbox
     * has been tapped, at most one is true.
     */
    ArrayList<Boolean> checkedStates = new ArrayList<>();
    /**
     * Id of the address last marked default during binding or last picked by a checkbox tap.
     */
    String selectedAddressId;
    /**
     * Tracks which swipe rows are open, so opening one row can close the rest. It stays null when
     * addresses is null, which no address row can reach because none exist then.
     */
    SwipeItemRecyclerMangerImpl itemManager;

    public DeliveryAddressBookRecyclerViewAdapter(Context context, ArrayList<AddressForm> addresses){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addresses = addresses;
        checkedStates.clear();
        // With no list there are no checkbox flags and no swipe manager, yet getItemCount still
        // reports the footer.
        if (this.addresses == null){
            return ;
        }

        for (int i = 0; i < this.addresses.size(); i++){
            checkedStates.add(false);
        }
        itemManager = new SwipeItemRecyclerMangerImpl(this);
        LogUtil.logDebug("CheckoutHomeDeliveryAdapter","mDatas:"+this.addresses.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is an address row and type 1 the footer, which sits one past the last address.
        // Example: with 3 addresses, positions 0 to 2 give 0 and position 3 gives 1; with a null
        // or empty list, position 0 gives 1.
        if (addresses==null||addresses.size()==0){
            return 1;
        }else if (position==addresses.size()){
            return 1;
        }else{
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer row, so an empty or null list still yields a count of 1.
        if (addresses!=null){
            return addresses.size()+1;
        }else{
            return 1;
        }
    }

    // Id of the swipe layout inside each address item
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.slItem;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    public void setDeliveryMode(boolean deliveryMode){
        this.deliveryMode = deliveryMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.logDebug("CheckoutHomeDeliveryAdapter","viewType:" + viewType);
        // Any type other than 0 inflates the footer layout.
        if (viewType==0){
            return new HomeDeliveryAddressItemHolder(inflater.inflate(R.layout.view_delivery_address_item, parent, false));
        }else{
            return new CheckoutHomeDeliveryAdapter.FooterHolder(inflater.inflate(R.layout.view_checkout_home_delivery_footer, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        LogUtil.logDebug("CheckoutHomeDeliveryAdapter","holder:"+ holder);
        if (holder instanceof HomeDeliveryAddressItemHolder){
            // Only address rows reach here, so position is below addresses.size().
            final AddressForm address = addresses.get(position);
            final HomeDeliveryAddressItemHolder homeDeliveryAddressItemHolder = (HomeDeliveryAddressItemHolder) holder;

            // With a first name, the label is the first and last names joined by a space, so a
            // missing last name leaves a trailing space. Without a first name it is the last name
            // alone, which may be empty.
            if (!"".equals(StringUtils.emptyIfNull(address.getFirstName()))){
                homeDeliveryAddressItemHolder.tvName.setText(StringUtils.emptyIfNull(address.getFirstName())+" "+ StringUtils.emptyIfNull(address.getLastName()));
            }else {
                homeDeliveryAddressItemHolder.tvName.setText(StringUtils.emptyIfNull(address.getLastName()));
            }

            String addrTxt;
            // getCountry() must not be null. Vietnamese numbers are shown bare, while others get a
            // plus, the dial prefix and a space; for example, prefix 65 and number 912345 give +65
            // 912345.
            if (address.getCountry().getIsocode().equalsIgnoreCase("VN")){
                addrTxt = StringUtils.emptyIfNull(address.getMobilePhone());
            }else{
                addrTxt = "+" + StringUtils.emptyIfNull(address.getIwaPhonePrefix()) + " "+  StringUtils.emptyIfNull(address.getMobilePhone());
            }
            // The tax code and the display address are appended on their own lines only when
            // non-empty, so the text has one to three lines.
            if (!TextUtils.isEmpty(address.getIwaTaxCode())){
                addrTxt += "\n"
                        + address.getIwaTaxCode();
            }
            if (!TextUtils.isEmpty(address.getFullAddressForDisplay())){
                addrTxt += "\n"
                        + address.getFullAddressForDisplay();
            }
            homeDeliveryAddressItemHolder.tvAddress.setText(addrTxt);
            if (selectionMode){
                // Reads the flag by position, so checkedStates needs an entry for every bound
                // position.
                if (checkedStates.get(position)){
                    homeDeliveryAddressItemHolder.cbx.setChecked(true);
                }else{
                    homeDeliveryAddressItemHolder.cbx.setChecked(false);
                }

            }else{
                // Binding also records the default address's id, so selectedAddressId follows
                // whichever default row was bound last.
                if (address.isDefaultShippingAddress()){
                    selectedAddressId = address.getId();
                    homeDeliveryAddressItemHolder.cbx.setChecked(true);
                }else{
                    homeDeliveryAddressItemHolder.cbx.setChecked(false);
                }
            }

            // Holders are reused across positions, and without this check addSwipeListener would
            // add one more listener on every bind.
            if (!homeDeliveryAddressItemHolder.swipeListenerAdded) {
            homeDeliveryAddressItemHolder.swipeListenerAdded = true;
            ((HomeDeliveryAddressItemHolder) holder).slItem.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {
                    // Closing every other row as this one starts to open keeps at most one row
                    // swiped open.
                    itemManager.closeAllExcept(layout);
                }

                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

                }

                @Override
                public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

                }

                @Override
                public void onStartClose(SwipeLayout layout) {

                }

                @Override
                public void onOpen(SwipeLayout layout) {

                }

                @Override
                public void onClose(SwipeLayout layout) {

                }
            });
            }

            // Click listeners are replaced on every bind, so each one carries the position and
            // address from the holder's latest bind.
            homeDeliveryAddressItemHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeliveryAddressBookRecyclerViewAdapterItemDeleteEvent event = new DeliveryAddressBookRecyclerViewAdapterItemDeleteEvent();
                    event.setPosition(position);
                    event.setAddressId(address.getId());
                    event.setAddressForm(addresses.get(position));
                    // The adapter only posts the event and removes nothing from addresses itself.
                    MyApplication.getInstance().eventBus.post(event);
                }
            });

            homeDeliveryAddressItemHolder.btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit button and a tap on the row post the same click event, carrying the
                    // current deliveryMode.
                    DeliveryAddressBookRecyclerViewAdapterItemClickEvent event = new DeliveryAddressBookRecyclerViewAdapterItemClickEvent(deliveryMode);
                    event.setPosition(position);
                    event.setAddressId(address.getId());
                    event.setAddressForm(addresses.get(position));
                    MyApplication.getInstance().eventBus.post(event);
                }
            });

            homeDeliveryAddressItemHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeliveryAddressBookRecyclerViewAdapterItemClickEvent event = new DeliveryAddressBookRecyclerViewAdapterItemClickEvent(deliveryMode);
                    event.setPosition(position);
                    event.setAddressId(address.getId());
                    event.setAddressForm(addresses.get(position));
                    MyApplication.getInstance().eventBus.post(event);
                }
            });

            // Tapping a checkbox turns on selection mode and makes that row the only checked one.
            // Example: flags [false, true, false] with a tap at position 2 become [false, false,
            // true]. Tapping the row that is already checked keeps it checked and still clears the
            // others.
            homeDeliveryAddressItemHolder.cbx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectionMode = true;
                    for (int j = 0; j < checkedStates.size(); j++){
                        if (position == j){
                            if (!checkedStates.get(position)) {
                                selectedAddressId = address.getId();
                                checkedStates.set(position, true);
                                homeDeliveryAddressItemHolder.cbx.setChecked(true);
                            }
                        } else {
                            checkedStates.set(j, false);
                        }
                    }
                    // The request is sent on every tap, including a tap on the row that was
                    // already chosen.
                    WebServiceModel.getInstance(context).setDefaultDeliveryAddress(addresses.get(position).getId(),true,false);
                    LogUtil.logDebug("CheckoutHomeDeliveryAdapter", "addressID:"+selectedAddressId);
                    // Rebinding every row redraws all checkboxes from checkedStates, which
                    // unchecks the previously chosen row.
                    notifyDataSetChanged();
                }
            });

            // Lets the swipe manager record this layout at this position, which closeAllExcept
            // relies on.
            itemManager.bindView(holder.itemView, position);

            // The stored flag defaults to true when absent. Storing false right away means only
            // the first address row bound while it is true gets the hint.
            if (Hawk.get(AppState.deliveryAddressSwipeEvent,true)){
                Hawk.put(AppState.deliveryAddressSwipeEvent,false);
                // The no-argument Handler uses this thread's Looper, so the hint runs on the
                // thread binding the row. SwipeHintRunnable calls open(true, true) after 1000 ms, then
                // its follow-up calls close(true, true) 1500 ms later: 2.5 s in all.
                Handler handler = new Handler();
                handler.postDelayed(new DeliveryAddressBookRecyclerViewAdapter$SwipeHintRunnable(this, homeDeliveryAddressItemHolder), 1000);
            }
        }else{
            // Every holder that is not an address row is treated as the footer holder created in
            // onCreateViewHolder.
            CheckoutHomeDeliveryAdapter.FooterHolder footerHolder = (CheckoutHomeDeliveryAdapter.FooterHolder) holder;

            // Delivery mode shows the delivery-address title; otherwise the footer shows the
            // add-new-address label.
            if (deliveryMode) {
                footerHolder.gtvBtnNewAddress.setTitle(context.getString(R.string.my_acc_delivery_address_title));
            } else {
                footerHolder.gtvBtnNewAddress.setTitle(context.getString(R.string.my_acc_address_book_add_new_address_foot));
            }
            footerHolder.gtvBtnNewAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The footer tap only posts this event with the current deliveryMode.
                    MyApplication.getInstance().eventBus.post(new CheckoutHomeDeliveryBtnAddAddressClickEvent(deliveryMode));
                }
            });
        }
    }

    /**
     * Holds the footer's new-address button, which its ButterKnife binding fills in.
     */
    public static class FooterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gtvBtnNewAddress)
        GeneralTitleView gtvBtnNewAddress;

        protected FooterHolder() {
            super(null);
        }
    }

    /**
     * Holds the views of one address row, which ButterKnife fills from the inflated layout.
     * swipeListenerAdded stays with the holder across reuse.
     */
    public static class HomeDeliveryAddressItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.slItem)
        SwipeLayout slItem;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.btnDelete)
        LinearLayout btnDelete;
        @BindView(R.id.btnEdit)
        LinearLayout btnEdit;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.ll_checkbox)
        LinearLayout ll_checkbox;
        @BindView(R.id.cbx)
        AppCompatCheckBox cbx;
        boolean swipeListenerAdded;

        HomeDeliveryAddressItemHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
