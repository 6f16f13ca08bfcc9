/*
 * Shows stored search keywords newest first. On a tap it moves that keyword to the end of the
 * history, saves the history with Hawk under RECENT_SEARCH, and posts the keyword on the
 * application event bus. The adapter keeps the list it was given rather than a copy, so reordering
 * here also changes the caller's list.
 */
package com.lorrevo.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.rest.updateEvent.ProductSearchRecentSearcgedOnClickEvent;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class ProductRecentSearchRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    LayoutInflater inflater;
    /**
     * Scratch value rewritten on every bind as the 1-based index counted from the end of the list.
     */
    int position;
    BaseActivity activity;
    ArrayList<String> recentSearches = new ArrayList<>();

    public ProductRecentSearchRecycleViewAdapter(BaseActivity activity, ArrayList<String> recentSearches, ArrayList<String> products, int positon) {
        String pageName = AnalyticsTracker.searchPageName;
        String contentType = AnalyticsTracker.searchContentType;
        new ArrayList<>();
        this.position = 0;
        this.activity = activity;
        this.recentSearches = (recentSearches);
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        return this.recentSearches.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchRecentViewHolder(inflater.inflate(R.layout.view_product_search_recent,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {

        // Newest keyword is stored last but shown first
        position = recentSearches.size() - pos;

        // With three keywords, row 0 gets position 3 and shows get(2), the last one stored; row 2
        // gets position 1 and shows get(0).
        final SearchRecentViewHolder searchRecentViewHolder = (SearchRecentViewHolder) holder;
        searchRecentViewHolder.bindKeyword(recentSearches.get(position - 1));

        // The keyword is read back from the TextView just set, so the click acts on exactly the
        // text shown.
        final String keyword = searchRecentViewHolder.tvsearchRecentSubTtile.getText().toString();

        searchRecentViewHolder.rlRecntKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Move the tapped keyword to the end of the history
                for(int i = 0; i < recentSearches.size(); i++){
                    // Matching ignores case and stops at the first hit, so only one copy is
                    // removed.
                    if(recentSearches.get(i).equalsIgnoreCase(keyword)){
                        recentSearches.remove(i);
                        break;
                    }
                }
                // The oldest entry, at index 0, is dropped only when the list is still above 10
                // after the removal. For example, 11 entries plus a new keyword stay at 11, while
                // 10 entries grow to 11.
                if (recentSearches.size() > 10) {
                    recentSearches.remove(0);
                    recentSearches.add(keyword);
                }
                else
                {
                    recentSearches.add(keyword);
                }
                // The whole reordered list is saved; the rows on screen are not notified here.
                Hawk.put("RECENT_SEARCH", recentSearches);
                ProductSearchRecentSearcgedOnClickEvent clickEvent = new ProductSearchRecentSearcgedOnClickEvent();
                clickEvent.setKeyword(keyword);
                MyApplication.getInstance().eventBus.post(clickEvent);

            }
        });
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class SearchRecentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlRecntKeyword)
        RelativeLayout rlRecntKeyword;
        @BindView(R.id.rlsearchRecentTtile)
        RelativeLayout rlsearchRecentTtile;
        @BindView(R.id.tvsearchRecentSubTtile)
        TextView tvsearchRecentSubTtile;
        @BindView(R.id.tvRecentSearchTitle)
        TextView tvRecentSearchTitle;

        public SearchRecentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindKeyword(String keyword) {
            tvsearchRecentSubTtile.setText(keyword);

        }
    }
}
