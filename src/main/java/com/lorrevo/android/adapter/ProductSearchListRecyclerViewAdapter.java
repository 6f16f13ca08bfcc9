/*
 * Feeds a RecyclerView with one row per search result, followed by one row per hot search term.
 * getItemViewType maps each result's data type to a row kind (1 category, 2 brand, 3 product) and
 * maps any position past the results to 4, the hot-term kind. onCreateViewHolder inflates the
 * matching layout and onBindViewHolder fills it. getItemCount records in hotSearchStart where the
 * hot terms begin, and binding uses that to index hotSearchItems. Tapping a result row opens a
 * ProductListFragment in containerId with a back stack entry, while tapping a hot term posts an
 * event on the application event bus.
 */
package com.lorrevo.android.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.fragment.product.ProductListFragment;
import com.lorrevo.android.rest.updateEvent.HotSearchItemOnclickEvent;
import com.lorrevo.android.rest.lorrevo.response.SearchProductResponse;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Flat list of category, brand and product suggestions from searchResults, followed by the hot
 * search terms. Each suggestion section shows its header on the first row of that kind in the
 * list.
 */
public class ProductSearchListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row for one hot search term. The section title inside it is shown only on the first hot row.
     */
    public class HotSearchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_hot_search_item)
        TextView tv_hot_search_item;

        @BindView(R.id.tv_hot_search_title)
        TextView tv_hot_search_title;

        HotSearchViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Row for a brand suggestion: an optional header (rl_title holding tvTitle and tvClear), the
     * clickable subtitle line, and a brand icon.
     */
    public class SearchBrandViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llBrandSubtitle)
        LinearLayout llBrandSubtitle;
        @BindView(R.id.tvBrandSubTitle)
        TextView tvBrandSubTitle;
        @BindView(R.id.rl_title)
        RelativeLayout rl_title;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivBrandProductSearchImage)
        ImageView ivBrandProductSearchImage;
        @BindView(R.id.tvClear)
        TextView tvClear;

        @BindView(R.id.iv_brand_icon)
        ImageView iv_brand_icon;


        /**
         * The text is parsed as HTML so that the font tags added by highlightKeyword render as
         * colour rather than as literal text.
         */
        public void setSubtitle(String subtitle) {
            tvBrandSubTitle.setText(Html.fromHtml(subtitle));
        }

        public void setTitle(String title) {
            tvTitle.setText(title);
        }

        public SearchBrandViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row for a category suggestion, whose subtitle pairs the keyword with the category name.
     */
    public class SearchCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llCategorySubtitle)
        LinearLayout llCategorySubtitle;
        @BindView(R.id.tvCategorySubTitle)
        TextView tvCategorySubTitle;
        @BindView(R.id.rl_title)
        RelativeLayout rl_title;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvClear)
        TextView tvClear;

        /**
         * Joins searchTitle and subtitle with a space and renders the result as HTML.
         * onBindViewHolder passes the highlighted keyword plus " in" as searchTitle, so keyword
         * "red" and category "Red Dresses" read as "red in RED Dresses".
         */
        public void setSubtitle(String subtitle, String searchTitle) {
            tvCategorySubTitle.setText(Html.fromHtml(searchTitle + " " + subtitle));
        }

        public void setTitle(String title) {
            tvTitle.setText(title);
        }

        public SearchCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row for a suggested product, with the same header and subtitle layout as the category row.
     */
    public class SearchSuggestProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlSuggestProductSubtitle)
        RelativeLayout rlSuggestProductSubtitle;
        @BindView(R.id.tvSuggestProductSubTitle)
        TextView tvSuggestProductSubTitle;
        @BindView(R.id.rl_title)
        RelativeLayout rl_title;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvClear)
        TextView tvClear;

        /**
         * Rendered as HTML so the highlight tags from highlightKeyword take effect.
         */
        public void setSubtitle(String subtitle) {
            tvSuggestProductSubTitle.setText(Html.fromHtml(subtitle));
        }

        public void setTitle(String title) {
            tvTitle.setText(title);
        }

        public SearchSuggestProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Supplies strings, the Glide context and placeFragmentWithBackStack for row clicks.
     */
    BaseActivity activity;
    /**
     * Result rows in display order. The list is held by reference, is not copied, and is swapped
     * by updateResults.
     */
    ArrayList<SearchProductResponse> searchResults;
    LayoutInflater inflater;
    /**
     * Passed to each opened ProductListFragment as urlPattern; public, so a caller may replace the
     * default.
     */
    public String listTypeCode = AnalyticsTracker.searchContentType;
    /**
     * Passed to each opened ProductListFragment as urlTemplate.
     */
    public String listSourceCode = AnalyticsTracker.searchPageName;
    /**
     * Set by updateSectionFlags when at least one row of that kind exists, and cleared when
     * onBindViewHolder shows that kind's header.
     */
    boolean showCategoryTitle = false;
    boolean showBrandTitle = false;
    boolean showProductTitle = false;
    /**
     * Container where a clicked row places its ProductListFragment; also handed to that fragment.
     */
    int containerId;
    /**
     * Keyword that highlightKeyword marks in every row; category rows also show it before "in".
     */
    String searchKeyword;

    /**
     * Adapter position of the first hot row, equal to the number of result rows. Only getItemCount
     * writes it, and only when hot terms exist.
     */
    int hotSearchStart = 0;

    /**
     * Hot terms shown after the results. Null or empty means there are no hot rows.
     */
    public String[] hotSearchItems;

    /**
     * searchResults must not be null here, since updateSectionFlags iterates it at once.
     * getItemCount and getItemViewType do handle a null list later.
     */
    public ProductSearchListRecyclerViewAdapter(BaseActivity activity, ArrayList<SearchProductResponse> searchResults, int containerId, String searchKeyword) {
        super();
        this.activity = activity;
        this.searchResults = searchResults;
        inflater = LayoutInflater.from(activity);
        updateSectionFlags();
        this.containerId = containerId;
        this.searchKeyword = searchKeyword;

    }

    /**
     * notifyDataSetChanged makes RecyclerView ask getItemCount again, which recomputes
     * hotSearchStart before any hot row is bound.
     */
    public void setHotSearchItems(String[] hotSearchItems) {
        this.hotSearchItems = hotSearchItems;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // These codes must match getItemViewType: 1 category, 2 brand, 3 product, 4 hot term.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.view_product_search_category, parent, false);
            return new SearchCategoryViewHolder(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.view_product_search_brand, parent, false);
            return new SearchBrandViewHolder(view);
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.view_product_search_suggested_product, parent, false);
            return new SearchSuggestProductViewHolder(view);
        } else if(viewType ==4){
            View view = inflater.inflate(R.layout.view_hot_search_recycler_item, parent, false);
            return new HotSearchViewHolder(view);
        }


        return null;

    }

    @Override
    public int getItemViewType(int position) {

        // Positions past the results are hot rows, and so is every position when searchResults is
        // null. For example, with 5 results, position 5 is the first hot term.
        if (searchResults == null || position >= searchResults.size()) {
            return 4;
        }

        // Data types are compared ignoring case, so "Category" also maps to 1. Any other value
        // maps to 0.
        if (searchResults.get(position).getDataType().equalsIgnoreCase("category")) {
            return 1;
        } else if (searchResults.get(position).getDataType().equalsIgnoreCase("masterBrandName")) {
            return 2;
        } else if (searchResults.get(position).getDataType().equalsIgnoreCase("product")) {
            return 3;
        }

        return 0;
    }

    /**
     * Scans every result and raises the flag for each kind it finds. Flags that are already true
     * stay true.
     */
    public void updateSectionFlags() {

        for (int index = 0; index < searchResults.size(); index++) {

            if (searchResults.get(index).getDataType().equalsIgnoreCase("category")) {
                showCategoryTitle = true;
            } else if (searchResults.get(index).getDataType().equalsIgnoreCase("masterBrandName")) {
                showBrandTitle = true;
            } else if (searchResults.get(index).getDataType().equalsIgnoreCase("product")) {
                showProductTitle = true;
            }
        }
    }

    /**
     * Replaces the list and keyword, then redraws every row. The new list must be non-null,
     * because updateSectionFlags iterates it.
     */
    public void updateResults(ArrayList<SearchProductResponse> searchResults, String searchKeyword) {
        this.searchResults = searchResults;
        this.updateSectionFlags();
        this.searchKeyword = searchKeyword;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The branch is chosen by holder class, which onCreateViewHolder picked from the view
        // type.
        if (holder instanceof SearchCategoryViewHolder) {
            final SearchCategoryViewHolder viewHolder = (SearchCategoryViewHolder) holder;
            // Only the first category row in the list shows the header; other rows hide it.
            if (position == 0 || getItemViewType(position - 1) != 1) {
                viewHolder.setTitle(activity.getString(R.string.product_search_category));
                viewHolder.rl_title.setVisibility(View.VISIBLE);
                viewHolder.tvClear.setVisibility(View.GONE);

                showCategoryTitle = false;

            } else {
                viewHolder.rl_title.setVisibility(View.GONE);
            }

            // The category name is highlighted as the subtitle. The prefix is the keyword wrapped
            // in the same font tag, followed by " in".
            viewHolder.setSubtitle(highlightKeyword(searchResults.get(position).getCategoryName(), searchKeyword), "<font color='#11c0c0'>" + searchKeyword + "</font> in");

            // Read after setSubtitle, so it is the rendered plain text without tags, such as "red
            // in RED Dresses". A click passes this whole string as the search keyword.
            final String subtitleText = viewHolder.tvCategorySubTitle.getText().toString();
            // The listener is replaced on every bind and uses the position and subtitleText
            // captured at this bind.
            viewHolder.llCategorySubtitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ProductListFragment fragment = new ProductListFragment();
                    fragment.urlPattern = listTypeCode;
                    fragment.urlTemplate = listSourceCode;

                    // catId is set only when the result has a non-empty category code; otherwise
                    // the fragment keeps its default.
                    if (!TextUtils.isEmpty(searchResults.get(position).getCategoryCode())) {
                        fragment.catId = searchResults.get(position).getCategoryCode();
                    }
                    fragment.listType = 4; // product search 4
                    fragment.searchKeyword = subtitleText;
                    fragment.containerId = containerId;
                    activity.placeFragmentWithBackStack(fragment, containerId);
                }
            });

        } else if (holder instanceof SearchBrandViewHolder) {
            final SearchBrandViewHolder viewHolder = (SearchBrandViewHolder) holder;
            // Same header rule as category rows: the header shows at position 0 or when the
            // previous row is not a brand row (type 2).
            if (position == 0 || getItemViewType(position - 1) != 2) {
                viewHolder.setTitle(activity.getString(R.string.product_search_brand));
                viewHolder.rl_title.setVisibility(View.VISIBLE);
                viewHolder.tvClear.setVisibility(View.GONE);

                showBrandTitle = false;
            } else {
                viewHolder.rl_title.setVisibility(View.GONE);
            }

            // Only the brand named LORREVO, in any letter case, gets the icon. Other rows hide it
            // so a recycled view does not keep it.
            if (searchResults.get(position).getBrandName().equalsIgnoreCase("LORREVO")) {
                viewHolder.iv_brand_icon.setVisibility(View.VISIBLE);
                // the thumbnail URL is relative to the store host
                GlideApp.with(activity).load("https://www.storefront.example" + searchResults.get(position).getThumbnailURL()).into(viewHolder.iv_brand_icon);
            } else {
                viewHolder.iv_brand_icon.setVisibility(View.GONE);
            }

            viewHolder.setSubtitle(highlightKeyword(searchResults.get(position).getBrandName(), searchKeyword));
            viewHolder.ivBrandProductSearchImage.setVisibility(View.GONE);
            GlideApp.with(activity).load(searchResults.get(position).getDetailUrl()).placeholder(R.mipmap.my_account_default_profile_pic).into(viewHolder.ivBrandProductSearchImage);
            // Plain text of the highlighted brand name, sent as the search keyword. Unlike
            // category clicks, no catId is set.
            final String subtitleText = viewHolder.tvBrandSubTitle.getText().toString();
            viewHolder.llBrandSubtitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ProductListFragment fragment = new ProductListFragment();
                    fragment.urlTemplate = listSourceCode;
                    fragment.urlPattern = listTypeCode;
                    fragment.containerId = containerId;
                    fragment.searchKeyword = subtitleText;
                    fragment.listType = 4;// product search 4

                    activity.placeFragmentWithBackStack(fragment, containerId);
                }
            });

        } else if (holder instanceof SearchSuggestProductViewHolder) {
            final SearchSuggestProductViewHolder viewHolder = (SearchSuggestProductViewHolder) holder;
            // Header shows at position 0 or when the previous row is not a product row (type 3).
            if (position == 0 || getItemViewType(position - 1) != 3) {
                viewHolder.setTitle(activity.getString(R.string.product_search_product));
                viewHolder.rl_title.setVisibility(View.VISIBLE);
                viewHolder.tvClear.setVisibility(View.GONE);

                showProductTitle = false;
            } else {
                viewHolder.rl_title.setVisibility(View.GONE);
            }

            viewHolder.setSubtitle(highlightKeyword(searchResults.get(position).getProductName(), searchKeyword));
            // The product's rendered subtitle text becomes both searchKeyword and categoryTitle of
            // the opened fragment.
            final String subtitleText = viewHolder.tvSuggestProductSubTitle.getText().toString();
            viewHolder.rlSuggestProductSubtitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ProductListFragment fragment = new ProductListFragment();
                    fragment.urlPattern = listTypeCode;
                    fragment.urlTemplate = listSourceCode;
                    fragment.containerId = containerId;
                    fragment.searchKeyword = subtitleText;
                    fragment.categoryTitle = subtitleText;
                    fragment.listType = 4;// product search 4

                    activity.placeFragmentWithBackStack(fragment, containerId);
                }
            });

        }else if(holder instanceof HotSearchViewHolder){
            final HotSearchViewHolder hotSearchViewHolder = (HotSearchViewHolder) holder;
            // Index into hotSearchItems. For example, 5 results and 3 hot terms give hot positions
            // 5 to 7 and hotSearchStart 5, so position 6 reads hotSearchItems[1].
            int hotCureent = (position - hotSearchStart);
            LogUtil.log("position"+position+",hotstart"+hotSearchStart+"hotCurrent"+hotCureent);
            // Only the first hot row, index 0, shows the section title.
            if(hotCureent==0){
                hotSearchViewHolder.tv_hot_search_title.setVisibility(View.VISIBLE);
            }else{
                hotSearchViewHolder.tv_hot_search_title.setVisibility(View.GONE);
            }
            hotSearchViewHolder.tv_hot_search_item.setText(hotSearchItems[hotCureent]);
            // The click posts the term for a subscriber on the event bus; the adapter itself
            // starts no search.
            hotSearchViewHolder.tv_hot_search_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HotSearchItemOnclickEvent onclickEvent = new HotSearchItemOnclickEvent();
                    onclickEvent.setSearchString(hotSearchItems[hotCureent]);
                    MyApplication.getInstance().eventBus.post(onclickEvent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Counts result rows first, then hot terms, matching the order getItemViewType assumes.
        // For example, null results and 2 terms give 2 rows with hotSearchStart 0.
        int count = 0;
        if (searchResults != null) {
            count += searchResults.size();
        }

        // A null or empty array adds no rows and leaves hotSearchStart unchanged.
        if(hotSearchItems!=null && hotSearchItems.length!=0){
            hotSearchStart = count;
            count+=hotSearchItems.length;
        }
        return count;
    }


    /**
     * Wraps each match of keyword in text with font tags for Html.fromHtml. A null text or null
     * keyword gives an empty string.
     */
    protected String highlightKeyword(String text, String keyword) {

        if (text == null || keyword == null)
            return "";

        String namespaceStart = "<font color='#11c0c0'>";
        String namespaceEnd = "</font>";

        // the keyword is matched literally, ignoring case
        String query = "(?i)" + Pattern.quote(keyword.toUpperCase());

        // For example, text "Red Shoes" with keyword "red" matches "Red" and replaces it with the
        // tag, "RED" and the end tag, so every match shows the keyword in upper case.
        // quoteReplacement keeps any $ or \ in the keyword literal.
        return text.replaceAll(query, Matcher.quoteReplacement(namespaceStart + keyword.toUpperCase() + namespaceEnd));
    }
}
