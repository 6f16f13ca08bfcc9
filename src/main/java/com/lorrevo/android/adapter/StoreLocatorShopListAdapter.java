/*
 * Binds stores into rows that show the name, address, distance from the last known location and
 * opening hours. In modes 1 and 2 each row also has a radio-style checkbox. setStores supplies the
 * stores and fills the two flag lists. Rows report taps by posting events on the application event
 * bus. selectedStore and checkedFlags together decide which checkbox is on, and a checkbox tap
 * rebinds every row so only the chosen store stays checked.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.location.Location;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.updateEvent.StoreLocatorShopListAdapterItemOnClickEvent;
import com.lorrevo.android.rest.updateEvent.UpDateCheckOutSelectStoresEvent;
import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.CheckoutState;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.StringUtils;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;
import java.util.List;

public class StoreLocatorShopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The store picked through the checkbox; it is set on a tap and compared with equals while
     * binding.
     */
    public Stores selectedStore;
    public ArrayList<Stores> filterStores;
    /**
     * One flag per store, true when filterStores holds a store with the same name ignoring case.
     */
    public ArrayList<Boolean> selectedFlags;
    /**
     * Checked marks by position; a row shows checked only when its mark is true and its store
     * equals selectedStore.
     */
    ArrayList<Boolean> checkedFlags;
    /**
     * Position of the last checked row; it is 0 until a checked row is bound or tapped.
     */
    int selectedPosition;
    private Context context;
    private int mode;
    private List<Stores> stores;
    private BaseFragment fragment;

    public StoreLocatorShopListAdapter(Context context, int mode, BaseFragment fragment, ArrayList<Stores> filterStores) {
        this.context = context;
        this.mode = mode;
        this.filterStores = filterStores;
        this.fragment = fragment;
        selectedFlags = new ArrayList<Boolean>();
        checkedFlags = new ArrayList<Boolean>();
        // Building the adapter clears the store held in CheckoutState.
        CheckoutState.store = null;

        if (stores != null && stores.size() > 0) {
            initSelectionFlags();
        }

    }

    /**
     * Must be called before rows are bound, since getItemCount is 0 while stores is null; both
     * flag lists are appended to, not cleared.
     */
    public void setStores(List<Stores> stores) {
        this.stores = stores;
        initSelectionFlags();
        resetCheckedFlags();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.list_item_store_locator_shop, parent, false);

        return new StoreViewHolder(view);
    }

    public void showNoLatLngToast() {
        Toast.makeText(context, context.getString(R.string.store_locator_filter_no_lat_lng), Toast.LENGTH_SHORT).show();
    }

    /**
     * Any negative value is reported as -100.
     */
    public int getSelectedPosition() {
        if (selectedPosition >= 0)
            return selectedPosition;
        else
            return -100;
    }

    /**
     * Appends one false per store without clearing earlier entries; binding also requires the
     * row's store to equal selectedStore.
     */
    public void resetCheckedFlags() {
        for (int i = 0; i < stores.size(); i++)
            checkedFlags.add(false);
    }

    /**
     * Example: stores named "Central" and "Mongkok" with filterStores holding "central" give flags
     * [true, false]. Without filter stores every flag is false. Entries are inserted at index i,
     * so existing entries shift rather than being replaced.
     */
    public void initSelectionFlags() {
        if (stores != null && stores.size() > 0 && filterStores != null && filterStores.size() > 0) {
            for (int i = 0; i < stores.size(); i++) {
                selectedFlags.add(i, false);
                for (int j = 0; j < filterStores.size(); j++) {
                    if (stores.get(i).getName().equalsIgnoreCase(filterStores.get(j).getName()))
                        selectedFlags.set(i, true);
                }
            }
        } else {
            for (int i = 0; stores != null && i < stores.size(); i++)
                selectedFlags.add(i, false);
        }
    }

    /**
     * Posts two events in turn: an item click event with the position, store, id and name, then a
     * checkout store selection event carrying the same store.
     */
    public void onStoreItemClick(int position) {

        StoreLocatorShopListAdapterItemOnClickEvent event = new StoreLocatorShopListAdapterItemOnClickEvent();
        event.setPosition(position);
        event.setStoreData(stores.get(position));
        event.setId(stores.get(position).getId());
        event.setName(stores.get(position).getName());

        MyApplication.getInstance().eventBus.post(event);

        UpDateCheckOutSelectStoresEvent upDateCheckOutSelectStoresEvent = new UpDateCheckOutSelectStoresEvent();
        upDateCheckOutSelectStoresEvent.setSelectStore(stores.get(position));
        MyApplication.getInstance().eventBus.post(upDateCheckOutSelectStoresEvent);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoreViewHolder viewHolder = (StoreViewHolder) holder;
        Stores store = stores.get(position);

        LogUtil.log("StoreLocatorShopListAdapter map:" + mode);

        // Mode 2 uses a fixed marker icon with no tint and hides the row number and the opening
        // hours block. Other modes tint the icon and show the 1-based position, e.g. "3" for
        // position 2.
        if (mode == 2) {
            viewHolder.shopImage.setImageResource(R.mipmap.marker_sfexpress);
            viewHolder.shopImage.clearColorFilter();
            viewHolder.shopNumberText.setVisibility(View.GONE);
            viewHolder.openingHrLayout.setVisibility(View.GONE);
        } else {
            viewHolder.shopImage.setColorFilter(ContextCompat.getColor(context, R.color.star_yellow), PorterDuff.Mode.SRC_ATOP);
            viewHolder.shopNumberText.setText((position + 1) + "");
        }


        viewHolder.shopAreaText.setText(store.getName());

        String fullAddress = store.getAddressData().getFullAddressForDisplay();

        viewHolder.shopAddrText.setText(fullAddress);

        Location location = AppState.lastKnownLocation;


        // The distance needs a known last location and non-empty coordinates; parseDouble throws
        // if a coordinate is not numeric. The result is truncated to an int and kept on the store,
        // and 0 is used when it cannot be computed.
        if (location != null && !TextUtils.isEmpty(store.getLongitude()) && !TextUtils.isEmpty(store.getLatitude())) {
            Double distance = CommonUtils.calculateDistance(location.getLatitude(), location.getLongitude(),
                    Double.parseDouble(store.getLatitude()), Double.parseDouble(store.getLongitude()));

            store.setCalculatedDistance(distance.intValue());

        } else
            store.setCalculatedDistance(0);


        // Example: 0 shows a dash before the metre string, and 2500 becomes 2.5, passed to
        // formatDecimal with the km string. 800 and exactly 1000 stay in metres because the test
        // is strictly greater. A store truncated to 0 also shows the dash.
        if (store.getCalculatedDistance() == 0)
            viewHolder.distanceText.setText("-" + context.getString(R.string.store_locator_distance_m));
        else if (store.getCalculatedDistance() > 1000) {
            Double km = (store.getCalculatedDistance() / 1000.0);
            viewHolder.distanceText.setText(StringUtils.formatDecimal(km) + context.getString(R.string.store_locator_distance_km));
        } else {
            viewHolder.distanceText.setText(store.getCalculatedDistance() + context.getString(R.string.store_locator_distance_m));
        }

        LogUtil.logDebug("StoreLocatorShopListAdapter", "getOpeningScheduleData:" + store.getOpeningScheduleData());

        String dayStr = "";

        // Opening info comes from the store's own date and time strings; the schedule's name is
        // used only when both are empty.
        if (store.getOpeningScheduleData() != null) {
            String code = store.getOpeningScheduleData().getCode().replace("^zt^", "");
            String[] codeDate = code.split("\\^");
            String day = store.getDateString();
            String time = store.getTimeString();

            // When both are empty, the schedule name, if present, is shown as the time with an
            // empty day; otherwise the block is hidden.
            if (TextUtils.isEmpty(day) && TextUtils.isEmpty(time)) {
                if (!TextUtils.isEmpty(store.getOpeningScheduleData().getName())) {
                    time = store.getOpeningScheduleData().getName();
                    viewHolder.openingLayout.setVisibility(View.VISIBLE);
                    dayStr = day;
                } else {
                    time = "";
                    viewHolder.openingLayout.setVisibility(View.GONE);
                }

            } else {
                viewHolder.openingLayout.setVisibility(View.VISIBLE);
                dayStr = day;
            }

            viewHolder.weekText.setText(dayStr);
            viewHolder.timeText.setText(time);

        } else {
            viewHolder.openingLayout.setVisibility(View.GONE);
        }

        // Only modes 1 and 2 show the checkbox and hide the two product titles.
        if (mode == 1 || mode == 2) {
            if (selectedStore != null && selectedStore.equals(store) && checkedFlags.get(position)) {
                viewHolder.checkBox.setChecked(true);
                selectedPosition = position;
            } else {
                viewHolder.checkBox.setChecked(false);
            }

            viewHolder.checkBox.setVisibility(View.VISIBLE);

            // A tap publishes the selection, records the store and position, marks this position
            // and rebinds all rows, so the previously checked row clears.
            viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UpDateCheckOutSelectStoresEvent upDateCheckOutSelectStoresEvent = new UpDateCheckOutSelectStoresEvent();
                    upDateCheckOutSelectStoresEvent.setSelectStore(store);
                    MyApplication.getInstance().eventBus.post(upDateCheckOutSelectStoresEvent);
                    selectedStore = store;
                    selectedPosition = position;
                    resetCheckedFlags();
                    checkedFlags.set(position, true);
                    notifyDataSetChanged();
                }
            });

            viewHolder.newProductTitle.setVisibility(View.GONE);
            viewHolder.specialProductTitle.setVisibility(View.GONE);
        }

        // Rows whose latitude and longitude are both non-null open the store when the details or
        // opening hours are tapped; others show a toast about missing coordinates. This test
        // checks only for null, unlike the empty-string check used for the distance.
        if (store.getLatitude() != null && store.getLongitude() != null) {

            viewHolder.detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStoreItemClick(position);
                }
            });
            viewHolder.openingHrLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStoreItemClick(position);
                }
            });

        } else {
            viewHolder.detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNoLatLngToast();
                }
            });
            viewHolder.openingHrLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNoLatLngToast();
                }
            });
        }

        viewHolder.phoneList.setVisibility(View.GONE);

        if (mode == 2) {
            viewHolder.newProductTitle.setVisibility(View.GONE);
            viewHolder.specialProductTitle.setVisibility(View.GONE);
        }


    }


    @Override
    public int getItemCount() {
        if (this.stores == null)
            return 0;
        return this.stores.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up each row view once when the row is inflated, so binding does not search the layout
     * again.
     */
    private class StoreViewHolder extends RecyclerView.ViewHolder {
        LinearLayout holderLayout;
        LinearLayout detailLayout;
        LinearLayout openingHrLayout;
        RelativeLayout openingLayout;

        ImageView shopImage;

        TextView weekText;
        TextView timeText;
        TextView shopNumberText;
        TextView distanceText;
        TextView shopAreaText;
        TextView shopAddrText;

        RadioButton checkBox;

        RecyclerView phoneList;
        View phoneLine;

        GeneralTitleView newProductTitle;
        GeneralTitleView specialProductTitle;

        public StoreViewHolder(View view) {
            super(view);
            holderLayout = view.findViewById(R.id.ll_holder);
            detailLayout = view.findViewById(R.id.ll_detail);
            openingHrLayout = view.findViewById(R.id.ll_opening_hr);
            openingLayout = view.findViewById(R.id.rl_opening);
            shopImage = view.findViewById(R.id.iv_shop);
            weekText = view.findViewById(R.id.tv_week);
            timeText = view.findViewById(R.id.tv_time);
            shopNumberText = view.findViewById(R.id.tv_shop_number);
            distanceText = view.findViewById(R.id.tv_distance);
            shopAreaText = view.findViewById(R.id.tv_shop_area);
            shopAddrText = view.findViewById(R.id.tv_shop_addr);
            checkBox = view.findViewById(R.id.rb_store_checkbox);
            phoneList = view.findViewById(R.id.rv_phone);
            phoneLine = view.findViewById(R.id.view_rv_phone_line);
            newProductTitle = view.findViewById(R.id.tv_new_product);
            specialProductTitle = view.findViewById(R.id.tv_special_product);

        }
    }
}
