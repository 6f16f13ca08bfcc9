/*
 * Shows the checkout addresses as selectable rows, followed by one footer row with an add-address
 * button. Selection is tracked twice: checkedStates holds one flag per row for taps, while
 * selectedAddressId holds the id that callers read. Until the user taps a row, binding picks the
 * checked row from initialAddressId, then savedAddressId, then the default billing or shipping
 * address. Each pick or tap posts a checkbox event on the application event bus so listeners can
 * read the new selection.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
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
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.CheckoutHomeDeliveryBtnAddAddressClickEvent;
import com.lorrevo.android.rest.updateEvent.CheckoutHomeDeliveryBtnCheckBoxClickEvent;
import com.lorrevo.android.rest.lorrevo.response.AddressForm;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.StringUtils;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class CheckoutHomeDeliveryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final Context context;
	private final LayoutInflater inflater;
	/**
	 * Backing list; when null, only the footer is shown.
	 */
	ArrayList<AddressForm> addresses;
	String selectedCountry;
	private String savedAddressId;
	String selectedAddressId;//選中的addressID
	public String initialAddressId;//初始選中的addressID
	/**
	 * Set only by a row tap, never by the automatic pick during binding.
	 */
	AddressForm selectedAddress;
	/**
	 * True once the flags in checkedStates decide which box is checked; while false, binding
	 * chooses by initial id, then saved id, then default address.
	 */
	boolean userSelected = false;
	/**
	 * One flag per address, at the same index as addresses; a tap leaves exactly the tapped row
	 * true.
	 */
	ArrayList<Boolean> checkedStates = new ArrayList<Boolean>();

	/**
	 * Switches the default-address choice, the footer title and the add-address event between
	 * billing and shipping.
	 */
	public boolean isBilling = false;

	public void setSwipeEnabled(boolean swipeEnabled) {
		this.swipeEnabled = swipeEnabled;
	}

	/**
	 * Read only when a row is bound, so a change shows only on rows bound afterwards.
	 */
	private boolean swipeEnabled = true;

	/**
	 * Starts with every row unchecked. If savedAddressId matches an address in the list (ignoring
	 * case), it becomes the selected id at once, so hasSelectedAddress is true before any row is
	 * bound. A null list returns before the size is logged.
	 */
	public CheckoutHomeDeliveryAdapter(Context context, ArrayList<AddressForm> list, String selectedDeliveryCountry, String savedAddressId) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.addresses = list;
		this.selectedCountry = selectedDeliveryCountry;
		this.savedAddressId = savedAddressId;
		checkedStates.clear();
		if (addresses == null) {
			return;
		} else {
			for (int i = 0; i < addresses.size(); i++) {
				checkedStates.add(false);
			}
			if (isSavedAddressInList()) {
				selectedAddressId = savedAddressId;
			}
		}
		LogUtil.logDebug("CheckoutHomeDeliveryAdapter", "mDatas:" + addresses.size());
	}

	/**
	 * Case-insensitive search of addresses for savedAddressId; an empty or null saved id gives
	 * false without scanning. Requires addresses to be non-null.
	 */
	private boolean isSavedAddressInList() {
		if (!TextUtils.isEmpty(savedAddressId)) {
			for (AddressForm addressForm : addresses) {
				if (savedAddressId.equalsIgnoreCase(addressForm.getId()))
					return true;
			}
		}
		return false;
	}

	/**
	 * Replaces the list while keeping a tapped choice. It takes the id of the last checked row,
	 * empties the old list object in place, and checks each new row whose id matches that id,
	 * ignoring case. If none matches, userSelected stays false and the next bind falls back to
	 * initial, saved or default selection. A null list is ignored.
	 */
	public void updateAddresses(ArrayList<AddressForm> newList) {
		if (newList == null) {
			return;
		}
		//找到当前选中的地址ID
		String currentId = "";
		for (int i = 0; i < checkedStates.size(); i++) {
			if (checkedStates.get(i)) {
				currentId = addresses.get(i).getId();
			}
		}
		userSelected = false;

		if (addresses != null) {
			addresses.clear();
		}
		checkedStates.clear();

		this.addresses = newList;
		for (int i = 0; i < addresses.size(); i++) {
			if (addresses.get(i).getId().equalsIgnoreCase(currentId)) {
				userSelected = true;
				checkedStates.add(true);
			} else {
				checkedStates.add(false);
			}
		}
		notifyDataSetChanged();

	}

	/**
	 * View type 0 inflates an address row and any other type inflates the footer; the types come
	 * from getItemViewType.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LogUtil.logDebug("CheckoutHomeDeliveryAdapter", "viewType:" + viewType);

		if (viewType == 0) {//如果是地址的item
			return new HomeDeliveryAddressItemHolder(inflater.inflate(R.layout.view_checkout_home_delivery_item, parent, false));
		} else {
			return new FooterHolder(inflater.inflate(R.layout.view_checkout_home_delivery_footer, parent, false));
		}
	}

	/**
	 * The position equal to the list size is the footer: with three addresses, positions 0 to 2
	 * are rows and 3 is the footer. An empty or null list makes the footer the only row.
	 */
	@Override
	public int getItemViewType(int position) {
		if (null == addresses || addresses.size() == 0)
			return 1;
		if (position == addresses.size()) {//最后一个位置是footer
			return 1;
		} else {
			return 0;
		}
	}

	//获取选中的地址ID
	public String getSelectedAddressId() {
		// Null is returned as an empty string, so callers need no null check.
		if (selectedAddressId == null)
			return "";
		return selectedAddressId;
	}

	public boolean hasSelectedAddress() {
		return !TextUtils.isEmpty(selectedAddressId);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		LogUtil.logDebug("CheckoutHomeDeliveryAdapter", "holder:" + holder);
		// Address rows get their texts and their checkbox state; any other holder is treated as
		// the footer.
		if (holder instanceof HomeDeliveryAddressItemHolder) {
			final AddressForm address = addresses.get(position);

			final HomeDeliveryAddressItemHolder itemHolder = (HomeDeliveryAddressItemHolder) holder;
			itemHolder.tvName.setText(StringUtils.emptyIfNull(address.getLastName()) + " " + StringUtils.emptyIfNull(address.getFirstName()));
			itemHolder.slItem.setSwipeEnabled(this.swipeEnabled);
			// Builds the second text line. A VN address shows only the mobile number; others show
			// plus, prefix and number (prefix 65 and mobile 91234567 give "+65 91234567"). The tax
			// code and full address follow on new lines when present.
			String phoneNum = "";
			if (address.getCountry().getIsocode().equalsIgnoreCase("VN")) {
				phoneNum = StringUtils.emptyIfNull(address.getMobilePhone());
			} else {
				phoneNum = "+" + StringUtils.emptyIfNull(address.getIwaPhonePrefix()) + " " + StringUtils.emptyIfNull(address.getMobilePhone());
			}
			if (!TextUtils.isEmpty(address.getIwaTaxCode())) {
				phoneNum = phoneNum + "\n" + address.getIwaTaxCode();
			}
			if (!TextUtils.isEmpty(address.getFullAddressForDisplay())) {
				phoneNum = phoneNum + "\n" + address.getFullAddressForDisplay();
			}
			itemHolder.tvAddress.setText(phoneNum);
			LogUtil.logDebug("CheckoutHomeDeliveryAdapter", "selectedDeliveryCountry:" + selectedCountry);
			LogUtil.logDebug("CheckoutHomeDeliveryAdapter", "getIsocode:" + address.getCountry().getIsocode());

			// The checkbox is shown only when the address country matches the selected delivery
			// country, compared ignoring case; a null selected country hides it.
			if (selectedCountry != null && selectedCountry.equalsIgnoreCase(address.getCountry().getIsocode())) {
				itemHolder.cbx.setVisibility(View.VISIBLE);
			} else {
				itemHolder.cbx.setVisibility(View.GONE);
			}

			//如果 userSelected == false 说明不是用户手动选择的，
			// 依次按 initialAddressId、savedAddressId、默认地址决定选中项
			if (userSelected) {
				// After a tap or a kept selection, the per-row flags alone decide the box.
				if (checkedStates.get(position)) {
					itemHolder.cbx.setChecked(true);
				} else {
					itemHolder.cbx.setChecked(false);
				}
			} else {
				// Before any tap, binding itself sets selectedAddressId and posts a checkbox event
				// for the row it checks. This happens on every bind of that row, including rebinds
				// after scrolling or a data change.
				if (!TextUtils.isEmpty(initialAddressId)) {
					if (initialAddressId.equalsIgnoreCase(address.getId())) {
						selectedAddressId = address.getId();
						itemHolder.cbx.setChecked(true);
						MyApplication.getInstance().eventBus.post(new CheckoutHomeDeliveryBtnCheckBoxClickEvent());
					} else {
						itemHolder.cbx.setChecked(false);
					}
				} else if (isSavedAddressInList()) {//如果列表中存在该地址
					if (!TextUtils.isEmpty(savedAddressId) && savedAddressId.equalsIgnoreCase(address.getId())) {
						selectedAddressId = address.getId();
						itemHolder.cbx.setChecked(true);
						MyApplication.getInstance().eventBus.post(new CheckoutHomeDeliveryBtnCheckBoxClickEvent());
					} else {
						itemHolder.cbx.setChecked(false);
					}
				} else {
					// When neither id applies, the account's default billing or shipping address
					// is checked; if no address is the default, no row is selected.
					if (isBilling) {
						itemHolder.cbx.setChecked(address.isDefaultBillingAddress());
						if (address.isDefaultBillingAddress()) {
							selectedAddressId = address.getId();
							MyApplication.getInstance().eventBus.post(new CheckoutHomeDeliveryBtnCheckBoxClickEvent());
						}
					} else {
						itemHolder.cbx.setChecked(address.isDefaultShippingAddress());
						if (address.isDefaultShippingAddress()) {
							selectedAddressId = address.getId();
							MyApplication.getInstance().eventBus.post(new CheckoutHomeDeliveryBtnCheckBoxClickEvent());
						}
					}
				}
			}

			// Tapping a row checks it and clears every other flag: with three rows, a tap on row 1
			// gives false, true, false. Tapping an already checked row keeps the selection. The
			// full rebind then uses these flags because userSelected is now true, and the event is
			// posted even when nothing changed.
			itemHolder.ll_root.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					userSelected = true;
					for (int i = 0; i < checkedStates.size(); i++) {
						if (position == i) {
							if (!checkedStates.get(position)) {//之前是false,要更新为true
								selectedAddressId = address.getId();
								selectedAddress = address;
								checkedStates.set(position, true);
								itemHolder.cbx.setChecked(true);
							}
						} else {
							checkedStates.set(i, false);
						}
					}
					LogUtil.logDebug("CheckoutHomeDeliveryAdapter", "addressID:" + selectedAddressId);
					notifyDataSetChanged();

					MyApplication.getInstance().eventBus.post(new CheckoutHomeDeliveryBtnCheckBoxClickEvent());

				}
			});
		} else {
			// The footer title is replaced only for billing; otherwise the layout's own title
			// stays.
			FooterHolder footerHolder = (FooterHolder) holder;
			if (isBilling) {
				footerHolder.gtvBtnNewAddress.setTitle(context.getString(R.string.my_acc_address_book_billing_new_address));
			}
			footerHolder.gtvBtnNewAddress.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Passes isBilling with the event.
					MyApplication.getInstance().eventBus.post(new CheckoutHomeDeliveryBtnAddAddressClickEvent(isBilling));
				}
			});
		}
	}

	/**
	 * One more than the address count, for the footer; a null list still shows the footer alone.
	 */
	@Override
	public int getItemCount() {
		if (addresses == null) {
			return 1;
		} else {
			return addresses.size() + 1;
		}
	}

	/**
	 * Ids are plain positions, so an address's id changes whenever rows shift.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * ButterKnife fills these fields by id when the holder is built, so they cannot be private.
	 */
	public static class HomeDeliveryAddressItemHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.ll_root)
		LinearLayout ll_root;
		@BindView(R.id.tvName)
		TextView tvName;
		@BindView(R.id.tvAddress)
		TextView tvAddress;
		@BindView(R.id.cbx)
		AppCompatCheckBox cbx;
		@BindView(R.id.slItem)
		SwipeLayout slItem;

		HomeDeliveryAddressItemHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public static class FooterHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.gtvBtnNewAddress)
		GeneralTitleView gtvBtnNewAddress;

		FooterHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

}
