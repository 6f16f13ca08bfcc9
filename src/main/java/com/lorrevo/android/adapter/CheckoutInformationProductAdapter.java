/*
 * Shows product thumbnails for checkout entries in a RecyclerView, one image per entry. The
 * constructor records a product impression event for the whole list under "my_bag_list" straight
 * away, so the event is sent when the adapter is created, not when rows appear on screen. Binding
 * loads each product image URL, made absolute, with the default product image as the placeholder.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.UrlUtils;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class CheckoutInformationProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final Context context;
	private final LayoutInflater inflater;
	private ArrayList<Entry> entries;

	/**
	 * Takes a raw list type; a null list is replaced by an empty one, so the count and binding
	 * never see null.
	 */
	public CheckoutInformationProductAdapter(Context context, ArrayList list) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.entries = list == null ? new ArrayList<>() : list;
		AnalyticsTracker.trackEntryListEvent(MyApplication.getInstance().getBaseContext(),
						entries, AnalyticsTracker.productImpressionEvent, "my_bag_list");
	}

	@Override
	public int getItemCount() {
		return entries.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new CheckoutInformationProductViewHolder(
						inflater.inflate(R.layout.view_checkout_information_product_recycler_item, parent, false));
	}

	/**
	 * Hands back the same list the adapter reads, not a copy.
	 */
	public ArrayList<Entry> getEntries() {
		return entries;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		CheckoutInformationProductViewHolder viewHolder = (CheckoutInformationProductViewHolder) holder;

		// A null entry skips loading, so the image view is left as it was.
		if (this.entries.get(position) != null) {
			String imageUrl = this.entries.get(position).getProduct().getImageUrl();
			GlideApp.with(context)
							.load(UrlUtils.toAbsoluteUrl(imageUrl))
							.placeholder(R.mipmap.lorrevo_default_product_image)
							.into(viewHolder.iv_productImage);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public static class CheckoutInformationProductViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.iv_productImage)
		ImageView iv_productImage;

		CheckoutInformationProductViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

}
