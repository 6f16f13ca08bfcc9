/*
 * Shows a catalog's page entries, grouped by title, as a list of index rows. The row at
 * selectedPosition is highlighted, and tapping a row posts that entry's first page id on the
 * application event bus. The constructor reads the rows from catalog.getPageEntriesByTitle(). When
 * it gets a non-empty title, it resolves the highlighted row with catalog.getPagePosition.
 * selectPageByTitle repeats that lookup later and redraws every row. The adapter never navigates
 * by itself: whatever subscribes to MoreCatalogIndexOnClickEvent acts on the posted id.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.MoreCatalogIndexOnClickEvent;
import com.lorrevo.android.rest.lorrevo.response.CatalogResponse;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class MoreCatalogIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private final Context context;
    ArrayList<CatalogResponse.CustomPageEntries> pageEntries;
    CatalogResponse catalog;
    /**
     * -1 means no row is highlighted. It stays -1 when the constructor gets a null or empty title.
     */
    int selectedPosition = -1;

    /**
     * Unlike the constructor, this does not check title for emptiness, so whatever getPagePosition
     * returns becomes the selection. notifyDataSetChanged rebinds all rows, which clears the old
     * highlight and draws the new one.
     */
    public void selectPageByTitle(String title) {
        this.selectedPosition = catalog.getPagePosition(title);
        LogUtil.logDebug("MoreCatalogIndexAdapter", "title:" + title);
        LogUtil.logDebug("MoreCatalogIndexAdapter", "selectedPosition:" + selectedPosition);
        notifyDataSetChanged();
    }

    public MoreCatalogIndexAdapter(Context context, CatalogResponse catalog, String title) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.catalog = catalog;
        pageEntries = catalog.getPageEntriesByTitle();

        if (!TextUtils.isEmpty(title)) {
            selectedPosition = catalog.getPagePosition(title);
            LogUtil.logDebug("MoreCatalogIndexAdapter", "title:" + title);
            LogUtil.logDebug("MoreCatalogIndexAdapter", "selectedPosition:" + selectedPosition);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.view_more_catalog_index_item, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final CatalogResponse.CustomPageEntries entry = pageEntries.get(position);
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder gridHolder = (ItemViewHolder) holder;

            // Positions are never -1, so in practice the position match decides. For example, with
            // selectedPosition 2, only row 2 gets the blue background and green texts.
            if (selectedPosition != -1 & selectedPosition == position) {
                gridHolder.ll_root.setBackgroundColor(ContextCompat.getColor(context, R.color.checkout_blue));
                gridHolder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.watson_main_green));
                gridHolder.tvIndex.setTextColor(ContextCompat.getColor(context, R.color.watson_main_green));
            } else {
                // Both branches set all three colours because a recycled holder may still carry
                // the highlight from an earlier position.
                gridHolder.ll_root.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                gridHolder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.txt_deep_grey));
                gridHolder.tvIndex.setTextColor(ContextCompat.getColor(context, R.color.txt_deep_grey));
            }

            // A fresh listener replaces the old one on every bind, so the captured entry always
            // belongs to the row currently shown.
            gridHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MoreCatalogIndexOnClickEvent event = new MoreCatalogIndexOnClickEvent();
                    // The id comes from the first page under this entry and is parsed as an int
                    // when the row is clicked. An entry with no pages, or with a non-numeric id,
                    // throws at that moment rather than at bind time.
                    event.setId(Integer.parseInt(((CatalogResponse.PageEntries) entry.getPageEntryList().get(0)).getId()));
                    MyApplication.getInstance().eventBus.post(event);
                }
            });
            gridHolder.tvTitle.setText(entry.getTitle());
            gridHolder.tvIndex.setText(entry.getIndex());
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing.
        return pageEntries == null ? 0 : pageEntries.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids change whenever rows shift.
        return position;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvIndex)
        TextView tvIndex;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
