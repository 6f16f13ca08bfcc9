/*
 * Renders product entries as swipeable rows, with an optional footer after them. Taps on a row are
 * not acted on here; each one becomes an EventBus event. onBindViewHolder fills each row from
 * entries.get(position).getProduct() and reads state kept here: selectedStates for select mode,
 * wishListStates for the heart icon, and openSwipeLayouts, which keeps at most one row open.
 * updateEntries rebuilds both state lists, while setEntries alone resets only wishListStates. The
 * four @Subscribe handlers act only once the adapter is registered on a bus, and they show or hide
 * the overlay of addToBagHolder, the row last tapped for add-to-bag or notify-me.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.facebook.appevents.AppEventsConstants;
import com.google.gson.Gson;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.ProductListAddToBagEvent;
import com.lorrevo.android.rest.updateEvent.ProductListAddToWishListEvent;
import com.lorrevo.android.rest.updateEvent.ProductListCheckBoxClickEvent;
import com.lorrevo.android.rest.updateEvent.ProductListDeleteOnClickEvent;
import com.lorrevo.android.rest.updateEvent.ProductListNotifyMeEvent;
import com.lorrevo.android.rest.updateEvent.ProductListOnItemClickEvent;
import com.lorrevo.android.rest.lorrevo.event.AddProductToCartEvent;
import com.lorrevo.android.rest.lorrevo.event.NotifyMeAddEvent;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.FacebookLogUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.NotifyMeStore;
import com.lorrevo.android.utils.UrlUtils;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductHorizontalItemWithEntryRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set to the position passed to the latest onBindViewHolder call, so it tracks the last bound
     * row, not a selected or visible one.
     */
    public int currentPosition;
    /**
     * When true, a bind makes img_rank_icon visible. When false, a bind leaves that view's
     * visibility as it is.
     */
    public boolean showRankIcon = false;
    /**
     * Applied to every row's SwipeLayout on bind; it also gates the one-time swipe hint.
     */
    public boolean swipeEnabled = false;
    private final Context appContext;
    /**
     * The constructor replaces a null list with an empty one. setEntries and updateEntries store
     * the caller's list itself, so later changes the caller makes to it show through here.
     */
    ArrayList<Entry> entries;
    /**
     * Holds one flag per entry, at the same index. It is built in the constructor and in
     * updateEntries, toggled by a row's select button and by selectAll, and read by
     * getSelectedEntries and isAllSelected.
     */
    ArrayList<Boolean> selectedStates = new ArrayList<>();
    boolean selectMode = false;
    /**
     * Works as a one-shot flag: showLoadingFooter sets it, and the footer's next bind shows the
     * spinner and clears it. A later rebind of the footer hides the spinner unless
     * showLoadingFooter is called again.
     */
    boolean loadingMore;
    /**
     * Only disableClick sets this, and nothing here clears it.
     */
    boolean clickDisabled = false;
    /**
     * Copied into the add-to-bag, wish-list and notify-me events so receivers can tell which list
     * posted them. A value of 100 also fixes getItemCount at 6.
     */
    int listType;
    boolean showIcons ;
    /**
     * When true, one extra position follows the entries; getItemViewType maps it to type 1, the
     * footer.
     */
    public boolean hasLoadMoreFooter = false;
    private final LayoutInflater inflater;
    /**
     * Holds the rows currently swiped open. The onUpdate listener closes the tracked rows before
     * adding a newly opened one, so the list holds at most one row.
     */
    ArrayList<SwipeLayout> openSwipeLayouts = new ArrayList<>();
    /**
     * Points at the row whose add-to-bag or notify-me button was tapped last. onBindViewHolder
     * clears it when that holder is rebound, so the result handlers do not change a row that now
     * shows another product.
     */
    ProductItemViewWithSwipeHolder addToBagHolder;
    /**
     * Holds one flag per entry. resetWishListStates fills every slot with true, so each row starts
     * with the selected heart icon.
     */
    ArrayList<Boolean> wishListStates = new ArrayList<>();


    public ProductHorizontalItemWithEntryRecyclerViewAdapter(Context context, ArrayList<Entry> entries,int type,boolean showIcons) {

        this.appContext = context;
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.inflater = LayoutInflater.from(context);
        this.listType=type;
        this.showIcons=showIcons;

        selectedStates.clear();
        for (int i = 0; i < this.entries.size(); i++) {
            selectedStates.add(false);
        }
        // Impressions are tracked once, for the entries given here. Lists passed later to
        // updateEntries or setEntries are not tracked by this class.
        AnalyticsTracker.trackEntryListEvent(MyApplication.getInstance().getBaseContext(),this.entries,AnalyticsTracker.productImpressionEvent,"carrousel_my-account/wish-list");
        // resetWishListStates ends with notifyDataSetChanged; until an observer is registered that
        // notification refreshes nothing.
        resetWishListStates();
    }

    /**
     * Reads entries.size() in the first log line before anything is stored, so a null argument
     * throws NullPointerException there. Order: setEntries resets wishListStates, selectedStates
     * is rebuilt as all false, then the whole list is refreshed once. Example: 4 entries give
     * selectedStates [false, false, false, false] and wishListStates [true, true, true, true].
     */
    public void updateEntries(ArrayList<Entry> entries) {
        LogUtil.logWithTag("page load","updateDataupdateDataupdateData12:"+entries.size());
        setEntries(entries);
        // A new list is created rather than clearing the old one. A list returned earlier by
        // getSelectedStates therefore keeps its old flags and no longer follows the adapter.
        selectedStates = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            selectedStates.add(false);
        }
        LogUtil.logWithTag("page load","updateDataupdateDataupdateData1233:"+this.entries.size());
        notifyDataSetChanged();
    }

    // 0: product item, 1: load-more footer
    @Override
    public int getItemViewType(final int position) {
        // With no list, every position is treated as a product row.
        if (entries == null) {
            return 0;
        }
        // Any position at or past entries.size() is the footer. With 3 entries and the footer on,
        // positions 0 to 2 give 0 and position 3 gives 1.
        return entries.size() > position ? 0 : 1;

    }

    /**
     * No notify call is made, so rows already on screen change only at their next bind.
     */
    public void disableClick() {
        clickDisabled = true;
    }


    /**
     * Closes every tracked row, then starts a fresh empty list. The onUpdate listener calls this
     * before recording a newly opened row.
     */
    public void closeOpenSwipes() {
        if (openSwipeLayouts != null) {
            for (int i = 0; i < openSwipeLayouts.size(); i++) {
                openSwipeLayouts.get(i).close();
            }
        }
        openSwipeLayouts = new ArrayList<>();
    }
    /**
     * Returns the live list, not a copy, so changes made by a caller reach the adapter. A new
     * empty list is returned only when entries is null.
     */
    public ArrayList<Entry> getEntries() {
        return entries == null ? new ArrayList<Entry>() : entries;
    }

    /**
     * Returns the live flag list; toggles and selectAll show through it until updateEntries
     * replaces it.
     */
    public ArrayList<Boolean> getSelectedStates() {
        return selectedStates;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Walks selectedStates by index and keeps the entry at each true index, skipping null entries
     * and keeping list order. Example: flags [true, false, true] return entries 0 and 2. It relies
     * on entries having at least as many items as selectedStates.
     */
    public ArrayList<Entry> getSelectedEntries() {
        ArrayList<Entry> entries = new ArrayList<>();
        // An empty entries list gives an empty result without reading any flags.
        if (this.entries.size() > 0) {
            for (int i = 0; i < selectedStates.size(); i++) {
                if (selectedStates.get(i) && this.entries.get(i) != null) {
                    entries.add(this.entries.get(i));
                }
            }
        }
        return entries;
    }

    /**
     * Returns false at the first false flag. An empty selectedStates returns true.
     */
    public boolean isAllSelected() {
        for (Boolean selectedState : selectedStates) {
            if (!selectedState) {
                return false;
            }
        }
        return true;
    }

    /**
     * A spinner appears only when hasLoadMoreFooter is true, because otherwise no footer position
     * exists to bind.
     */
    public void showLoadingFooter() {
        loadingMore = true;
        notifyDataSetChanged();
    }

    /**
     * Adds one true per entry, and leaves the list empty when entries is null. It then refreshes
     * every row so the heart icons redraw.
     */
    public void resetWishListStates() {
        wishListStates = new ArrayList<>();
        for (int i = 0; this.entries != null && i < this.entries.size(); i++) {
            wishListStates.add(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Delivered on the main thread. It hides the overlay of the last tapped row, and does nothing
     * when no row is pending or the pending row was rebound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddProductToCartEvent(final AddProductToCartEvent event) {

        if (addToBagHolder != null) {
            addToBagHolder.rl_add_disable.setVisibility(View.GONE);
        }
    }

    /**
     * POSTING delivers on whatever thread posts NotifyMeAddEvent, so this view change runs on the
     * main thread only when the event is posted from it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onNotifyMeAddEvent(final NotifyMeAddEvent event) {
        if (addToBagHolder != null) {
            addToBagHolder.rl_add_disable.setVisibility(View.GONE);
        }
    }

    /**
     * This adapter posts the event itself from the add-to-bag tap, after setting addToBagHolder,
     * so the tapped row's overlay appears; AddProductToCartEvent hides it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListAddToBagEvent(final ProductListAddToBagEvent event) {
        if (addToBagHolder != null) {
            addToBagHolder.rl_add_disable.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posted by the notify-me tap after addToBagHolder is set; NotifyMeAddEvent hides the overlay
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListNotifyMeEvent(final ProductListNotifyMeEvent event) {
        if (addToBagHolder != null) {
            addToBagHolder.rl_add_disable.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the list without copying and rebuilds only wishListStates. selectedStates keeps its
     * old length; updateEntries rebuilds that list as well.
     */
    public void setEntries(ArrayList<Entry> entries) {
        this.entries = entries;
        resetWishListStates();
    }

    /**
     * Overwrites the existing flags and adds none, so it covers exactly the entries that
     * selectedStates was built for.
     */
    public void selectAll(boolean selected) {
        for (int i = 0; i < selectedStates.size(); i++) {
            selectedStates.set(i, selected);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        LogUtil.log("onAttachedToRecyclerView1111");
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Logs entries.size() first, so entries must be non-null here. With listType 100 the count is
     * always 6. Otherwise it is entries.size() plus one when hasLoadMoreFooter is set; for
     * example, 5 entries with the footer give 6 positions, the last being the footer.
     */
    @Override
    public int getItemCount() {
        LogUtil.log("entries:"+entries.size());
        LogUtil.log("tap:"+listType);
        if(listType==100){
            LogUtil.log("tap:"+listType);
            return 6;
        }else {
            return hasLoadMoreFooter ? entries.size() + 1 : entries.size();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 inflates the swipe row, and the holder constructor binds its fields. Any other
        // type inflates the footer and reuses the vertical list adapter's loading holder, whose
        // pb_loading view the footer branch of onBindViewHolder toggles.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.view_edit_horizontal_product_item_with_swipe, parent, false);
            return new ProductItemViewWithSwipeHolder(view);
        } else {

            View foot = inflater.inflate(R.layout.view_load_more_footer, parent, false);
            return new ProductVerticalItemRecyclerViewAdapter.LoadingViewHolder(foot);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only recorded here; in this class getCurrentPosition is its only reader.
        currentPosition = position;
        int viewType = getItemViewType(position);
        if (viewType == 0) {

            final ProductItemViewWithSwipeHolder viewHolder = (ProductItemViewWithSwipeHolder) holder;
            // A recycled holder that was the pending row now shows another product, so it stops
            // being the target of the overlay handlers.
            if (addToBagHolder == viewHolder) {
                addToBagHolder = null;
            }
            // Hidden on every bind so the overlay never carries over from the product this holder
            // showed before.
            viewHolder.rl_add_disable.setVisibility(View.GONE);
            if (showRankIcon) {
                viewHolder.img_rank_icon.setVisibility(View.VISIBLE);
            }
            viewHolder.img_select_btn.setVisibility(selectMode? View.VISIBLE: View.GONE);
            // Needs a flag at this index. The constructor and updateEntries provide one for every
            // entry.
            viewHolder.img_select_btn.setImageResource(selectedStates.get(position) ? R.mipmap.lorrevo_tick_selected : R.mipmap.lorrevo_tick_unselected);
            viewHolder.swipe_layout.setSwipeEnabled(swipeEnabled);
            // Old listeners are removed first so each holder keeps exactly one swipe listener;
            // otherwise every rebind would add another.
            viewHolder.swipe_layout.removeAllSwipeListener();
            viewHolder.swipe_layout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {

                }

                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

                }

                @Override
                public void onOpen(SwipeLayout layout) {

                }

                @Override
                public void onStartClose(SwipeLayout layout) {

                }

                @Override
                public void onClose(SwipeLayout layout) {
                    // Dropping the closed row means its next opening counts as new.
                    openSwipeLayouts.remove(layout);
                }

                // Keeps at most one row swiped open at a time.
                @Override
                public void onUpdate(SwipeLayout layout, int left, int top) {
                    // Acts only on the first update after this row reaches Open, while it is not
                    // yet tracked: other open rows are closed and the list restarts with this row.
                    // A row reported as Close is dropped.
                    if (layout.getOpenStatus().equals(SwipeLayout.Status.Open) && !openSwipeLayouts.contains(layout)) {
                        closeOpenSwipes();
                        openSwipeLayouts.add(layout);
                    } else if (layout.getOpenStatus().equals(SwipeLayout.Status.Close)) {
                        openSwipeLayouts.remove(layout);
                    }
                }
            });
            // Show the swipe hint only once.
            if (swipeEnabled && Hawk.get(AppState.horizontalItemSwipeEvent, true)) {
                // The flag is written to Hawk storage before the hint is posted, so the hint plays
                // once across app runs, not once per adapter. The default of true makes it play
                // when the key has never been stored.
                Hawk.put(AppState.horizontalItemSwipeEvent, false);
                // new Handler() uses the looper of the binding thread, the main thread, and the
                // hint runs about 1000 ms later on this holder.
                new Handler().postDelayed(new SwipeHintRunnable(this,viewHolder), 1000);
            }

            if (entries != null) {

                // The product is used below without a null check, so every entry must carry one.
                final Product product = entries.get(position).getProduct();

                GlideApp.with(appContext)
                        .load(UrlUtils.toAbsoluteUrl(product.getImageUrl()))
                        .placeholder(R.mipmap.lorrevo_default_product_image)
                        .into(viewHolder.img_view);

                String productBrandName = "";
                String productName = "";
                // The brand comes from the brand data's name, else the other brand field; the name
                // comes from getName, else the base product name. Either part falls back to an
                // empty string. Example: brand "A" with both names empty gives the title "A " with
                // a trailing space.
                if (product.getBrandData() != null && !TextUtils.isEmpty(product.getBrandData().getName())) {
                    productBrandName = product.getBrandData().getName();
                } else if (!TextUtils.isEmpty(product.getIgcBrandName())) {
                    productBrandName = product.getIgcBrandName();
                }
                if (!TextUtils.isEmpty(product.getName())) {
                    productName = product.getName();
                } else if (!TextUtils.isEmpty(product.getGtmBaseProductName())) {
                    productName = product.getGtmBaseProductName();
                }

                viewHolder.tv_title.setText(productBrandName + " " + productName);
                // Price text is regular when the product has neither a markdown price nor an old
                // price, and bold otherwise. The Context form of setTextAppearance serves API
                // levels below 23, where the one-argument form does not exist.
                if (product.getIgcMarkDownPrice() == null && product.getIgcOldPrice() == null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        viewHolder.tv_price.setTextAppearance(R.style.Font_Regular);
                    } else {
                        viewHolder.tv_price.setTextAppearance(appContext, R.style.Font_Regular);
                    }

                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        viewHolder.tv_price.setTextAppearance(R.style.Font_Bold);
                    } else {
                        viewHolder.tv_price.setTextAppearance(appContext, R.style.Font_Bold);
                    }

                }
                // Set after the text appearance, so any color in that style is replaced by this
                // one.
                viewHolder.tv_price.setTextColor(appContext.getResources().getColor(R.color.shocking_pink));
                Product.setBasePriceMarkDownPriceStyle(
                        viewHolder.tv_original_price,
                        viewHolder.tv_price,
                        product.getPrice(false),
                        product.getPrice(true)
                );
                // Emptied on every bind because it still holds the label views added for the
                // previous product.
                viewHolder.ll_promotion_label.removeAllViews();
                // showIcons picks between the icon strip and the promotion label area; the other
                // one is hidden.
                if (showIcons) {
                    viewHolder.llIcons.setVisibility(View.VISIBLE);
                    viewHolder.ll_promotion_label.setVisibility(View.GONE);

                    if (product.isIwaStorePickupAllowed()) {
                        viewHolder.imgLorrevoIcon.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.imgLorrevoIcon.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.llIcons.setVisibility(View.GONE);
                    viewHolder.ll_promotion_label.setVisibility(View.VISIBLE);


                    // The out-of-stock label takes priority over promotion tags. The status code
                    // is compared case-insensitively with "outofStock", and only the first
                    // promotion tag is ever shown.
                    if (product != null && product.getStock() != null
                            && product.getStock().getStockLevelStatus() != null &&
                            "outofStock".equalsIgnoreCase(product.getStock().getStockLevelStatus().getCode())) {

                        // Inflated with a null parent, so the root's layout_ attributes are
                        // ignored and the label area's default layout params apply when it is
                        // added.
                        View promotionLayout = LayoutInflater.from(appContext).inflate(R.layout.view_vertical_product_promotion_item, null, false);
                        TextView txtPromotionLabel = promotionLayout.findViewById(R.id.tv_promotion_label);
                        txtPromotionLabel.setBackgroundResource(R.drawable.btn_general_radius_line_bebebe_bg_09000000);
                        txtPromotionLabel.setTextColor(ContextCompat.getColor(appContext, R.color.black));
                        txtPromotionLabel.setText(R.string.product_list_out_of_stock_tag);

                        viewHolder.ll_promotion_label.addView(promotionLayout);

                    } else if (product.getPromotionTags() != null && product.getPromotionTags().size() > 0 &&
                            !TextUtils.isEmpty(product.getPromotionTags().get(0).getTag())) {

                        View promotionLayout = inflater.inflate(R.layout.view_product_promotion_tag_item, null);
                        TextView tv_promotion_label = promotionLayout.findViewById(R.id.tv_promotion_label);
                        tv_promotion_label.setText(product.getPromotionTags().get(0).getTag());
                        viewHolder.ll_promotion_label.addView(promotionLayout);
                    } else {
                        // INVISIBLE rather than GONE keeps the label area's space in the row.
                        viewHolder.ll_promotion_label.setVisibility(View.INVISIBLE);
                    }
                }

                // The same out-of-stock test swaps add-to-bag for notify-me. The icon shows the on
                // state when NotifyMeStore already holds the product, and the view's tag stores
                // the product code.
                if (product != null && product.getStock() != null
                        && product.getStock().getStockLevelStatus() != null &&
                        "outofStock".equalsIgnoreCase(product.getStock().getStockLevelStatus().getCode())) {

                    viewHolder.img_add_to_bag.setVisibility(View.GONE);
                    viewHolder.img_notify_me.setVisibility(View.VISIBLE);
                    viewHolder.img_notify_me.setTag(product.getCode());
                    if (NotifyMeStore.containsProduct(product)) {
                        viewHolder.img_notify_me.setImageResource(R.mipmap.icon_notify_me_on);

                        viewHolder.img_notify_me.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LogUtil.logDebug("ProductHorizontalItemWithEntryRecyclerViewAdapter", "NotifyMeOnClick productCode: " + product.getCode());
                                ProductListNotifyMeEvent event = new ProductListNotifyMeEvent();
                                event.setType(listType);
                                event.setProductId(product.getCode());
                                event.setProduct(product);
                                MyApplication.getInstance().eventBus.post(event);
                            }
                        });
                    } else {
                        viewHolder.img_notify_me.setImageResource(R.mipmap.icon_notifyme_white);

                        viewHolder.img_notify_me.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LogUtil.logDebug("ProductHorizontalItemWithEntryRecyclerViewAdapter", "NotifyMeOnClick productCode: " + product.getCode());
                                ProductListNotifyMeEvent event = new ProductListNotifyMeEvent();
                                event.setType(listType);
                                event.setProductId(product.getCode());
                                event.setProduct(product);
                                event.setImageView((ImageView) v);
                                MyApplication.getInstance().eventBus.post(event);
                            }
                        });
                    }
                } else {
                    viewHolder.img_add_to_bag.setVisibility(View.VISIBLE);
                    viewHolder.img_notify_me.setVisibility(View.GONE);
                }

                // Label 1 shows only when the product has a promotion tag icon path. The path is
                // appended to a fixed base string before Glide loads it.
                if (!TextUtils.isEmpty(product.getPromotionTagIconUrl())) {
                    viewHolder.img_label_1.setVisibility(View.VISIBLE);
                    String label="https://www.storefront.example";
                    GlideApp.with(appContext).load(label+product.getPromotionTagIconUrl())
                            .placeholder(R.mipmap.label_only_at_lorrevo)
                            .into(viewHolder.img_label_1);

                } else {
                    viewHolder.img_label_1.setVisibility(View.GONE);
                }

                LogUtil.log("ProductHorizontalItemWithEntryRecyclerViewAdapter"+new Gson().toJson(product.getIgcExclusiveBrand()));
                // The Exclusive or PrivateLabel_OwnedBrand codes (case-insensitive), or isSDD,
                // show img_label_2; ONLINE_ONLY shows img_label_3. Size is 30 when img_label_1 is
                // hidden and 20 when it shows, times the density before the cast to int. For
                // example, density 2.75 gives 2.75 × 30 = 82 px.
                if ((product.getIgcExclusiveBrand() != null && product.getIgcExclusiveBrand().getCode().equalsIgnoreCase("Exclusive")) || (product.getIgcExclusiveBrand() != null && product.getIgcExclusiveBrand().getCode().equalsIgnoreCase("PrivateLabel_OwnedBrand"))||product.isSDD()) {
                    // Hiding label 3 here means at most one of labels 2 and 3 is shown.
                    viewHolder.img_label_3.setVisibility(View.GONE);
                    float density = appContext.getResources().getDisplayMetrics().density;
                    if (viewHolder.img_label_1.getVisibility() == View.GONE) {
                        viewHolder.img_label_2.setVisibility(View.VISIBLE);
                        viewHolder.img_label_2.requestLayout();
                        ViewGroup.LayoutParams params = viewHolder.img_label_2.getLayoutParams();
                        params.height = (int) (density * 30);
                        viewHolder.img_label_2.getLayoutParams().width = (int) (density * 30);

                    } else if (viewHolder.img_label_1.getVisibility() == View.VISIBLE) {
                        viewHolder.img_label_2.setVisibility(View.VISIBLE);
                        viewHolder.img_label_2.requestLayout();
                        ViewGroup.LayoutParams params = viewHolder.img_label_2.getLayoutParams();
                        params.height = (int) (density * 20);
                        viewHolder.img_label_2.getLayoutParams().width = (int) (density * 20);
                    }
                }else if(product.getIgcExclusiveBrand()!=null && product.getIgcExclusiveBrand().getCode().equalsIgnoreCase("ONLINE_ONLY")){
                    viewHolder.img_label_2.setVisibility(View.GONE);
                    float density = appContext.getResources().getDisplayMetrics().density;
                    if (viewHolder.img_label_1.getVisibility() == View.GONE) {
                        viewHolder.img_label_3.setVisibility(View.VISIBLE);
                        viewHolder.img_label_3.requestLayout();
                        ViewGroup.LayoutParams params = viewHolder.img_label_3.getLayoutParams();
                        params.height = (int) (density * 30);
                        viewHolder.img_label_3.getLayoutParams().width = (int) (density * 30);

                    } else if (viewHolder.img_label_1.getVisibility() == View.VISIBLE) {
                        viewHolder.img_label_3.setVisibility(View.VISIBLE);
                        viewHolder.img_label_3.requestLayout();
                        ViewGroup.LayoutParams params = viewHolder.img_label_3.getLayoutParams();
                        params.height = (int) (density * 20);
                        viewHolder.img_label_3.getLayoutParams().width = (int) (density * 20);
                    }
                 }else {
                    // Neither code matched, so both labels are hidden.
                    viewHolder.img_label_2.setVisibility(View.GONE);
                    viewHolder.img_label_3.setVisibility(View.GONE);
                }

                viewHolder.rb_rating_star.setRating(product.getAverageRating());
                viewHolder.rb_rating_star.setRating(product.getAverageRating());
                // The review count is wrapped in parentheses; for example, 12 reviews show "(12)".
                viewHolder.tv_rate_number.setText("(" + product.getNumberOfReviews() + ")");

                // The bounds check makes a position past wishListStates show the unselected heart
                // instead of throwing.
                if (position < wishListStates.size() && wishListStates.get(position)) {
                    viewHolder.img_add_to_wish_list.setImageResource(R.mipmap.icon_product_heart_selected);
                } else {
                    viewHolder.img_add_to_wish_list.setImageResource(R.mipmap.icon_product_heart_unselected);
                }

                // Posts the tapped product's code and object. Nothing else happens here.
                viewHolder.ll_root_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ProductListOnItemClickEvent event = new ProductListOnItemClickEvent();
                        event.setProductId(product.getCode());
                        event.setProduct(product);
                        MyApplication.getInstance().eventBus.post(event);

                    }
                });

                // Logs a Facebook add-to-wishlist event with currency VND, quantity 1 and the
                // price value, which is 0.0 when the price is null. It then posts the wish-list
                // event tagged with listType. The heart icon does not change here; only a rebuild
                // of wishListStates changes it.
                viewHolder.img_add_to_wish_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Bundle parameterBundle =new Bundle();

                        parameterBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
                        parameterBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, FacebookLogUtils.toFacebookContentJson(product,1));
                        parameterBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY,"VND");
                        parameterBundle.putString("fb_num_items", "1");

                        double price=product.getPrice()==null?0.0:product.getPrice().getValue();
                        FacebookLogUtils.logEventWithValue(appContext,AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, parameterBundle, price);


                        ProductListAddToWishListEvent event = new ProductListAddToWishListEvent();
                        event.setProductId(product.getCode());
                        event.setProduct(product);
                        event.type = listType;
                        LogUtil.logDebug("ProductHorizontalItemWithEntryRecyclerViewAdapter", "productId:" + product.getCode());
                        MyApplication.getInstance().eventBus.post(event);
                    }
                });

                // Sends the same analytics as an add-to-cart event. addToBagHolder is set before
                // posting because EventBus delivers a MAIN handler synchronously when posting from
                // the main thread, so onProductListAddToBagEvent must already find this row.
                viewHolder.img_add_to_bag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Bundle parameterBundle =new Bundle();
                        parameterBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
                        parameterBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, FacebookLogUtils.toFacebookContentJson(product,1));
                        parameterBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY,"VND");
                        parameterBundle.putString("fb_num_items", "1");

                        double price=product.getPrice()==null?0.0:product.getPrice().getValue();
                        FacebookLogUtils.logEventWithValue(appContext,AppEventsConstants.EVENT_NAME_ADDED_TO_CART, parameterBundle, price);


                        addToBagHolder = viewHolder;
                        ProductListAddToBagEvent event = new ProductListAddToBagEvent();
                        event.type = listType;
                        event.setProductId(product.getCode());
                        // Parsing the constant string gives a quantity of 1.
                        int qty = Integer.parseInt("1");
                        event.setQty(qty);
                        LogUtil.logDebug("ProductHorizontalItemWithEntryRecyclerViewAdapter", "productId:" + product.getCode());
                        event.setProduct(product);
                        MyApplication.getInstance().eventBus.post(event);
                    }
                });

                // Sets addToBagHolder before posting, as add-to-bag does, so
                // onProductListNotifyMeEvent shows this row's overlay.
                viewHolder.img_notify_me.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addToBagHolder = viewHolder;
                        ProductListNotifyMeEvent event = new ProductListNotifyMeEvent();
                        event.setType(listType);
                        event.setProductId(product.getCode());
                        event.setProduct(product);
                        event.setImageView((ImageView) v);
                        MyApplication.getInstance().eventBus.post(event);
                    }
                });

                // Only posts the event; entries and the state lists are not changed here.
                viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProductListDeleteOnClickEvent event = new ProductListDeleteOnClickEvent();
                        event.setProductId(product.getCode());
                        event.setProduct(product);
                        LogUtil.logDebug("ProductHorizontalItemWithEntryRecyclerViewAdapter", "productId:" + product.getCode());
                        MyApplication.getInstance().eventBus.post(event);
                    }
                });

                // Flips the flag at the position captured at bind time and redraws that row. The
                // posted event carries no data, so the new selection has to be read back from the
                // adapter.
                viewHolder.img_select_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        selectedStates.set(position, !selectedStates.get(position));
                        notifyItemChanged(position);
                        MyApplication.getInstance().eventBus.post(new ProductListCheckBoxClickEvent());

                    }
                });
                // Runs last so it overrides the button visibility chosen above.
                if (clickDisabled) {
                    viewHolder.img_add_to_wish_list.setVisibility(View.GONE);
                    viewHolder.img_notify_me.setVisibility(View.GONE);
                    viewHolder.img_add_to_bag.setVisibility(View.GONE);
                    viewHolder.ll_root_view.setClickable(false);
                }

            }

        } else {
            ProductVerticalItemRecyclerViewAdapter.LoadingViewHolder vh = (ProductVerticalItemRecyclerViewAdapter.LoadingViewHolder) holder;
            // The flag is used up at the bind that shows the spinner.
            if (!loadingMore) {
                vh.pb_loading.setVisibility(View.GONE);
            } else {
                vh.pb_loading.setVisibility(View.VISIBLE);
                loadingMore = false;
            }
        }
    }

    /**
     * Refreshes every row because each bind decides the select button's visibility from
     * selectMode.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        LogUtil.log("onAttachedToRecyclerView22222");
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * RecyclerView uses these ids only when stable ids are enabled, and setHasStableIds is not
     * called in this class.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Fields are package-private, so the binding class assigns them and the adapter reads them
     * directly.
     */
    public static class ProductItemViewWithSwipeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.swipe_layout)
        SwipeLayout swipe_layout;
        @BindView(R.id.ll_root_view)
        RelativeLayout ll_root_view;
        @BindView(R.id.img_rank_icon)
        ImageView img_rank_icon;
        @BindView(R.id.img_view)
        ImageView img_view;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_promotion_label)
        TextView tv_promotion_label;
        @BindView(R.id.ll_promotion_label)
        LinearLayout ll_promotion_label;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_original_price)
        TextView tv_original_price;
        @BindView(R.id.rb_rating_star)
        RatingBar rb_rating_star;
        @BindView(R.id.tv_rate_number)
        TextView tv_rate_number;
        @BindView(R.id.tv_out_of_stock)
        TextView tv_out_of_stock;
        @BindView(R.id.img_add_to_wish_list)
        ImageView img_add_to_wish_list;
        @BindView(R.id.img_add_to_bag)
        ImageView img_add_to_bag;
        @BindView(R.id.img_notify_me)
        ImageView img_notify_me;
        @BindView(R.id.imgHomeDelivery)
        ImageView imgHomeDelivery;
        @BindView(R.id.imgLorrevoIcon)
        ImageView imgLorrevoIcon;
        @BindView(R.id.btnDelete)
        LinearLayout btnDelete;
        @BindView(R.id.img_select_btn)
        ImageView img_select_btn;
        @BindView(R.id.img_label_1)
        ImageView img_label_1;
        @BindView(R.id.img_label_2)
        ImageView img_label_2;
        @BindView(R.id.img_label_3)
        ImageView img_label_3;
        @BindView(R.id.rl_add_disable)
        RelativeLayout rl_add_disable;
        @BindView(R.id.llIcons)
        LinearLayout llIcons;

        ProductItemViewWithSwipeHolder(View view) {
            super(view);

            // Runs the binding class's lookups; a layout missing any bound id throws here.
            ButterKnife.bind(this, view);
        }
    }
}
