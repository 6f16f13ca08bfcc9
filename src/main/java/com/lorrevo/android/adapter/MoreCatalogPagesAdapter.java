/*
 * Lays out every page of a catalog as a sectioned grid: a header row for each distinct title,
 * followed by the pages carrying that title. The constructor first renumbers each page by writing
 * its catalog index into its id and collects titles in first-seen order. buildItems then flattens
 * headers and pages into items, a mixed list of String and PageEntries. getItemViewType tells the
 * two kinds apart, and onCreateViewHolder inflates the matching layout. Tapping a page image opens
 * an image slider fragment that starts at that page's index.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.fragment.more.catalog.MoreCatalogImageSliderFragment;
import com.lorrevo.android.rest.lorrevo.response.CatalogResponse;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class MoreCatalogPagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Items holds Strings for headers and PageEntries for pages, and nothing else is ever added.
     */
    ArrayList<Object> items;
    ArrayList<String> titles;
    /**
     * Records each page-row position bound at least once, with no duplicates. Nothing in this
     * adapter reads it.
     */
    ArrayList<Integer> boundPositions;
    CatalogResponse catalog;
    /**
     * Used as the container id for the slider fragment on a tap, not as a highlighted row.
     */
    int selectedPosition;

    public MoreCatalogPagesAdapter(Context context, CatalogResponse catalog, int selectedPosition) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.catalog = catalog;
        this.selectedPosition = selectedPosition;

        items = new ArrayList<>();
        titles = new ArrayList<>();
        boundPositions = new ArrayList<>();

        // Each page's id is overwritten with its index as a string, "0", "1" and so on. This
        // changes the catalog's own entries, which are later handed to the slider fragment.
        for (int i = 0; i < this.catalog.getPageEntries().size(); i++) {
            CatalogResponse.PageEntries entry = (CatalogResponse.PageEntries) this.catalog.getPageEntries().get(i);
            entry.setId("" + i);
            // Keeps first-seen order without duplicates; for example, page titles A, B, A give [A,
            // B].
            if (!titles.contains(entry.getTitle())) {
                titles.add(entry.getTitle());
            }
        }
        LogUtil.logDebug("MoreCatalogPagesAdapter", "titleList:" + new Gson().toJson(titles));
        buildItems();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gets the header layout, while type 2 and any other value get the page layout.
        if (viewType == 1) {
            View v = inflater.inflate(R.layout.view_more_catalog_pages_title, parent, false);
            return new TitleViewHolder(v);
        } else if (viewType == 2) {
            View v = inflater.inflate(R.layout.view_more_catalog_pages_item, parent, false);
            return new ItemViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.view_more_catalog_pages_item, parent, false);
            return new ItemViewHolder(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 1: title, 2: page entry
        if (items.get(position) instanceof String) {
            return 1;
        } else if (items.get(position) instanceof CatalogResponse.PageEntries) {
            return 2;
        }
        // Anything that is neither a String nor a PageEntries is also reported as a page row.
        return 2;
    }

    /**
     * For titles [A, B] this appends A, then the pages titled A, then B and its pages, keeping
     * catalog order inside each section. Matching is exact. items is appended to, never
     * cleared, so a second call duplicates every row.
     */
    public void buildItems() {
        for (int i = 0; i < titles.size(); i++) {
            String title = titles.get(i);
            items.add(title);

            for (int j = 0; j < catalog.getPageEntries().size(); j++) {
                CatalogResponse.PageEntries entry = (CatalogResponse.PageEntries) catalog.getPageEntries().get(j);
                if (entry.getTitle().equals(title)) {
                    items.add(entry);
                }
            }
        }
        LogUtil.logDebug("MoreCatalogPagesAdapter", "items:" + new Gson().toJson(items));
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        Object item = items.get(position);
        // These defaults give both holder kinds something to read: a header never touches the
        // blank entry, and a page row never uses the empty title.
        String title = "";

        CatalogResponse.PageEntries entry = new CatalogResponse.PageEntries();

        if (item instanceof String) {
            title = (String) item;
        } else if (item instanceof CatalogResponse.PageEntries) {
            entry = (CatalogResponse.PageEntries) item;
        }

        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).tvTitle.setText(title);
        } else if (holder instanceof ItemViewHolder) {
            // Captured for the listener; this is the catalog index set in the constructor, such as
            // "4" for the fifth page.
            final String id = entry.getId();
            final ItemViewHolder gridHolder = (ItemViewHolder) holder;
            gridHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is cast to BaseActivity when the image is tapped, so this
                    // adapter needs an Activity of that type.
                    MoreCatalogImageSliderFragment fragment = new MoreCatalogImageSliderFragment();
                    fragment.containerId = selectedPosition;
                    fragment.catalog = catalog;
                    // The slider starts at the tapped page: id "4" gives selectedPosition 4 inside
                    // the slider.
                    fragment.selectedPosition = Integer.parseInt(id);
                    ((BaseActivity) context).placeFragmentWithBackStack(fragment, selectedPosition);
                }
            });

            if (!boundPositions.contains(position)) {
                boundPositions.add(position);
            }
            // The catalog stores image paths relative to the shop host, so the host is prefixed
            // here. The placeholder shows while Glide loads the image.
            GlideApp.with(context)
                        .load("https://www.shop.example" + entry.getImageUrl())
                        .placeholder(R.mipmap.lorrevo_default_product_image)
                        .centerCrop()
                        .into(gridHolder.imgPhoto);

            // Turns the zero-based id into a one-based label: id "4" shows 5.
            gridHolder.tvIndex.setText("" + (Integer.parseInt(entry.getId()) + 1));
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        /**
         * Binds tvTitle through the matching _ViewBinding class.
         */
        TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgPhoto)
        ImageView imgPhoto;
        @BindView(R.id.tvIndex)
        TextView tvIndex;

        /**
         * Binds imgPhoto and tvIndex through the matching _ViewBinding class.
         */
        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
