/*
 * Shows saved-for-later bag entries as swipeable rows and turns taps on them into events posted on
 * the application event bus, leaving the work itself to the event subscribers. Binding a row fills
 * product text, prices, image, promotion lists and label icons, and it resets each optional view
 * first because holders are reused across positions. Two lists of flags, selectedFlags and
 * wishListFlags, run parallel to entries and are read by position. A SwipeItemRecyclerMangerImpl
 * tracks the rows so that opening one row closes the others. A flag stored with Hawk lets the
 * swipe hint animation play only once.
 */
package com.lorrevo.android.adapter;

import android.os.Handler;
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

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.google.gson.Gson;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.fragment.dialog.SimpleInputDialogFragment;
import com.lorrevo.android.fragment.dialog.SimpleNumberPickerDialogFragment;
import com.lorrevo.android.rest.updateEvent.MyBagProductVerticalItemAdapterDeleteBtnClickEvent;
import com.lorrevo.android.rest.updateEvent.MyBagProductVerticalItemAdapterNumberPickerConfirmBtnClickEvent;
import com.lorrevo.android.rest.updateEvent.MyBagSaveForLaterItemAdapterMoveToCartBtnClickEvent;
import com.lorrevo.android.rest.updateEvent.MyBagSelectItemOnClickEvent;
import com.lorrevo.android.rest.updateEvent.ProductListAddToWishListEvent;
import com.lorrevo.android.rest.updateEvent.ProductListOnItemClickEvent;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.rest.lorrevo.response.Promotion;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AnimationHelper;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.UrlUtils;
import com.lorrevo.android.utils.WishListHelper;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

/**
 * Serves as its own swipe adapter, giving the item manager the SwipeLayout id of each row and an
 * item id that equals the position.
 */
public class MyBagSaveForLaterItemRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeAdapterInterface, SwipeItemMangerInterface {
    private final com.lorrevo.android.base.BaseFragment fragment;
    private final LayoutInflater inflater;
    /**
     * One flag per entry, in the same order; it is sized only in the constructor, and rows read it
     * with selectedFlags.get(position).
     */
    ArrayList<Boolean> selectedFlags = new ArrayList<>();
    /**
     * The caller's list is held by reference, not copied, so changes the caller makes to it show
     * up here on the next bind.
     */
    ArrayList<Entry> entries;
    boolean selectMode = false;
    /**
     * When true, each bound row's root takes MATCH_PARENT width; when false, the row keeps the
     * parameters it was inflated with.
     */
    boolean fullWidth = false;
    /**
     * Replaced as a whole by refreshWishListFlags; it can be shorter than entries, so reads check
     * its size first.
     */
    ArrayList<Boolean> wishListFlags;

    /**
     * entries must not be null here, since its size is read to build selectedFlags; every row
     * starts unselected, impressions for all entries are tracked under the list name my_bag_list,
     * and the wish-list flags are filled before the first bind.
     */
    public MyBagSaveForLaterItemRecyclerViewAdapter(com.lorrevo.android.base.BaseFragment fragment,
                                                    ArrayList<Entry> items, boolean fullWidth, int currentLanguageIndex) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(fragment.getActivity());
        this.fullWidth = fullWidth;
        entries = items;
        selectedFlags.clear();
        for (int i = 0; i < entries.size(); i++) {
            selectedFlags.add(false);
        }
        // Must exist before any row binds, because onBindViewHolder and the swipe listener both
        // call it.
        mItemManger = new SwipeItemRecyclerMangerImpl(this);
        AnalyticsTracker.trackEntryListEvent(MyApplication.getInstance().getBaseContext(), entries, AnalyticsTracker.productImpressionEvent, "my_bag_list");
        refreshWishListFlags();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                        int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView adds the row itself while the
        // parent still supplies its layout parameters.
        View view = inflater.inflate(R.layout.view_my_bag_save_for_later_item_with_swipe, parent, false);
        return new ProductItemViewHolder(view);
    }

    /**
     * Sets every flag to the same value, posts MyBagSelectItemOnClickEvent so that listeners can
     * read the new counts, then redraws every row to update the tick icons.
     */
    public void selectAll(boolean select) {
        for (int i = 0; i < selectedFlags.size(); i++) {
            selectedFlags.set(i, select);
        }
        MyApplication.getInstance().eventBus.post(new MyBagSelectItemOnClickEvent());
        notifyDataSetChanged();
    }

    /**
     * Counts the true flags; for example, flags [true, false, true] give 2.
     */
    public int countSelected() {
        int selectedCount = 0;
        for (Boolean selected : selectedFlags) {
            if (selected) {
                selectedCount++;
            }
        }
        return selectedCount;
    }

    /**
     * Takes the entry at each selected index, keeping list order; flags [false, true, true] give
     * entries 1 and 2.
     */
    public ArrayList<Entry> getSelectedEntries() {
        ArrayList<Entry> result = new ArrayList<>();
        for (int i = 0; i < selectedFlags.size(); i++) {
            if (selectedFlags.get(i)) result.add(entries.get(i));
        }
        return result;
    }

    /**
     * Stops at the first false flag, and returns true when there are no flags at all.
     */
    public boolean isAllSelected() {
        for (Boolean selected : selectedFlags) {
            if (!selected) {
                return false;
            }
        }
        return true;
    }


    /**
     * Builds a new list by asking WishListHelper about each product code in entry order; when
     * entries is null the list stays empty. A full redraw follows so that the heart icons match.
     */
    public void refreshWishListFlags() {
        wishListFlags = new ArrayList<>();
        if (entries != null) {
            for (int i = 0; i < entries.size(); i++) {
                wishListFlags.add(WishListHelper.isInWishList(entries.get(i).getProduct().getCode()));
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // With no entries the count is 6; with entries the count is their size.
        if (entries == null)
            return 6;
        else
            return entries.size();
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder,
                                 int position) {

        // onCreateViewHolder only creates ProductItemViewHolder, so this cast holds for every row.
        final ProductItemViewHolder holder = (ProductItemViewHolder) viewHolder;
        if (fullWidth) {
            LinearLayout.LayoutParams linearLayoutParamsMain = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            holder.ll_root_view.setLayoutParams(linearLayoutParamsMain);
        }


        holder.img_select_btn.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        holder.img_select_btn.setImageResource(selectedFlags.get(position) ? R.mipmap.lorrevo_tick_selected : R.mipmap.lorrevo_tick_unselected);
        // The size check keeps a short flag list from throwing; further down, the heart icon is
        // set again from a fresh WishListHelper lookup, and that later value is the one shown.
        if (position < wishListFlags.size() && wishListFlags.get(position)) {
            holder.img_add_to_wish_list.setImageResource(R.mipmap.icon_product_heart_selected);
        } else {
            holder.img_add_to_wish_list.setImageResource(R.mipmap.icon_product_heart_unselected);
        }

        Entry entryItem = entries.get(position);
        Product productItem = entries.get(position).getProduct();
        // A fresh lookup that decides both the heart icon and the wish-list label text further
        // down.
        boolean added_to_wish_list = WishListHelper.isInWishList(productItem.getCode());

        holder.tv_promotion_tag_title.setVisibility(View.GONE);

        // A reused holder still contains the promotion views of its earlier item, so they are
        // removed before this entry's views are added; otherwise they would pile up.
        holder.llPromotionAddView.removeAllViews();
        if (entryItem.getAppliedIwaPromotions() != null && entryItem.getAppliedIwaPromotions().size() > 0) {
            for (Promotion item : entryItem.getAppliedIwaPromotions()) {
                // One small view is inflated per applied promotion, and only its description text
                // is filled.
                View promotionViewPreAdd = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.view_my_bag_product_item_promotion, null, false);
                TextView txtPromo = promotionViewPreAdd.findViewById(R.id.txtPromo);

                txtPromo.setText(item.getPromotionDescription());
                holder.llPromotionAddView.addView(promotionViewPreAdd);
            }
        }
        // The product image path is made absolute before loading; the default product image shows
        // until the load completes.
        String url = UrlUtils.toAbsoluteUrl(productItem.getImageUrl());
        GlideApp.with(fragment.getContext())
                .load(url)
                .placeholder(R.mipmap.lorrevo_default_product_image)
                .into(holder.img_view);

        // Hidden and emptied first on every bind, then shown only when this entry has at least one
        // missed promotion, so a reused row never shows the old entry's list.
        holder.llMismatchPromotion.setVisibility(View.GONE);
        holder.llMismatchPromotionAddView.removeAllViews();
        if (entryItem.getMissedPromotions() != null && entryItem.getMissedPromotions().size() > 0) {
            holder.llMismatchPromotion.setVisibility(View.VISIBLE);

            for (Promotion item : entryItem.getMissedPromotions()) {
                View promotionViewPreAdd = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.view_my_bag_product_item_mismatch_prmotion, null, false);
                TextView txtMisMatchPromo = promotionViewPreAdd.findViewById(R.id.txtMisMatchPromo);
                txtMisMatchPromo.setText(item.getPromotionDescription());
                holder.llMismatchPromotionAddView.addView(promotionViewPreAdd);
            }
        }

        LogUtil.log("productIdweq:" + productItem.getName());
        holder.tv_product_name.setText(productItem.getName());
        holder.tv_brand_name.setText(productItem.getIgcBrandName());
        holder.tv_price.setTextColor(fragment.getActivity().getResources().getColor(R.color.shocking_pink));
        // The total shows the final entry price when one is present, and otherwise the entry's
        // total price.
        if (entryItem.getFinalEntryPrice() == null) {
            holder.tvTotal.setText(entryItem.getTotalPrice().getFormattedValue());
        } else {
            holder.tvTotal.setText(entryItem.getFinalEntryPrice().getFormattedValue());
        }
        // Both price variants of the product, getPrice(false) and getPrice(true), go to the helper
        // that styles the original-price and current-price views.
        Product.setBasePriceMarkDownPriceStyle(holder.tv_original_price, holder.tv_price, productItem.getPrice(false), productItem.getPrice(true));
        holder.img_add_to_wish_list.setImageResource(added_to_wish_list ? R.mipmap.icon_product_heart_selected : R.mipmap.icon_product_heart_unselected);
        holder.tvAddToWishList.setText(added_to_wish_list ? R.string.my_bag_product_item_has_added_wish_list : R.string.my_bag_product_item_add_to_wish_list);
        // Holders are reused, so the flag makes sure a holder gets its swipe listener only once;
        // without it, each rebind would add another listener.
        if (!holder.swipeListenerAdded) {
            holder.swipeListenerAdded = true;
        holder.swipe_layout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                // Starting to open one row closes every other open row, so at most one row shows
                // its action buttons.
                mItemManger.closeAllExcept(layout);
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xVelocity, float yVelocity) {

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

        // Replaced on each bind and captures the position of that bind. A tap flips this row's
        // flag, updates the tick at once, posts the selection event, and rebinds the row.
        holder.img_select_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedFlags.set(position, !selectedFlags.get(position));
                holder.img_select_btn.setImageResource(selectedFlags.get(position) ? R.mipmap.lorrevo_tick_selected : R.mipmap.lorrevo_tick_unselected);
                MyApplication.getInstance().eventBus.post(new MyBagSelectItemOnClickEvent());
                notifyItemChanged(position);
            }
        });

        holder.imgExpandArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current visibility of the missed-promotion list decides the action; the
                // arrow points up while the list is expanded and down while it is collapsed.
                if (holder.llMismatchPromotionAddView.getVisibility() == View.VISIBLE) {
                    AnimationHelper.collapse(holder.llMismatchPromotionAddView);
                    holder.imgExpandArrow.setImageResource(R.mipmap.icon_arrow_down);
                } else {
                    AnimationHelper.expand(holder.llMismatchPromotionAddView);
                    holder.imgExpandArrow.setImageResource(R.mipmap.icon_arrow_up);
                }
                notifyItemChanged(position);
            }
        });


        // The picker reads its starting index back from this text with Integer.valueOf, which
        // throws NumberFormatException for text that is not a whole number.
        holder.txtQuantity.setText(entryItem.getQuantity() + "");
        holder.txtQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local name hides the adapter's fragment field, which is why the adapter's
                // fragment is reached through the qualified
                // MyBagSaveForLaterItemRecyclerViewAdapter.this.fragment.
                final SimpleNumberPickerDialogFragment fragment = new SimpleNumberPickerDialogFragment();
                fragment.show(MyBagSaveForLaterItemRecyclerViewAdapter.this.fragment.getActivity().getSupportFragmentManager(), "");
                fragment.setSelectedIndex(Integer.valueOf(holder.txtQuantity.getText().toString().toString()));
                fragment.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The event carries the position, entry number and product code; the
                        // chosen quantity is added only after the user confirms.
                        final MyBagProductVerticalItemAdapterNumberPickerConfirmBtnClickEvent event = new MyBagProductVerticalItemAdapterNumberPickerConfirmBtnClickEvent();
                        event.setPosition(position);
                        event.setEntryNumber(entryItem.getEntryNumber());
                        event.setCodeVariant(entryItem.getProduct().getCode());
                        // The "6+" choice opens a free-text input dialog, and its confirm button
                        // sets the text and posts the event; any other choice is posted at once.
                        // For example, picking 3 posts "3", while picking 6+ and typing 10 posts
                        // "10".
                        if (fragment.getSelectedValue().equalsIgnoreCase("6+")) {

                            fragment.dismiss();

                            final SimpleInputDialogFragment fragment1 = new SimpleInputDialogFragment();
                            fragment1.setConfirmClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    fragment1.dismiss();
                                    holder.txtQuantity.setText(fragment1.getInputText());
                                    event.setSelectedStr(fragment1.getInputText());
                                    MyApplication.getInstance().eventBus.post(event);
                                }
                            });
                            fragment1.show(MyBagSaveForLaterItemRecyclerViewAdapter.this.fragment.getActivity().getSupportFragmentManager(), "");
                        } else {
                            fragment.dismiss();
                            holder.txtQuantity.setText(fragment.getSelectedValue());
                            event.setSelectedStr(fragment.getSelectedValue());
                            MyApplication.getInstance().eventBus.post(event);
                        }

                    }
                });
            }
        });

        // The supplier delivery row follows isSDD on every bind, so reused rows are set both ways.
        if (entryItem.getProduct().isSDD()) {
            holder.rlSupplierDelivery.setVisibility(View.VISIBLE);
        } else {
            holder.rlSupplierDelivery.setVisibility(View.GONE);
        }

        // Label 1 appears only when the product has a non-empty promotion tag icon path, which is
        // added to a fixed host address before loading.
        if (!TextUtils.isEmpty(productItem.getPromotionTagIconUrl())) {
            holder.img_label_1.setVisibility(View.VISIBLE);
            GlideApp.with(fragment.getContext())
                    .load("https://www.store.example" + productItem.getPromotionTagIconUrl())
                    .placeholder(R.mipmap.label_only_at_lorrevo)
                    .into(holder.img_label_1);
        } else {
            holder.img_label_1.setVisibility(View.GONE);
        }
        LogUtil.log("MyBagSaveForLaterItemRecyclerViewAdapter" + new Gson().toJson(productItem.getIgcExclusiveBrand()));
        // Labels 2 and 3 are reset to hidden before the checks below, so each bind starts with
        // neither label shown.
        holder.img_label_2.setVisibility(View.GONE);
        holder.img_label_3.setVisibility(View.GONE);

        // Because && binds tighter than ||, this reads (brand code Exclusive) or (brand code
        // PrivateLabel_OwnedBrand) or isSDD, where both code checks ignore case. A match shows
        // label 2, an ONLINE_ONLY code shows label 3, and inside each branch both cases give the
        // same visibility whatever label 1 shows.
        if (productItem.getIgcExclusiveBrand() != null
                && productItem.getIgcExclusiveBrand().getCode().equalsIgnoreCase("Exclusive")
                || (productItem.getIgcExclusiveBrand() != null
                && productItem.getIgcExclusiveBrand().getCode().equalsIgnoreCase("PrivateLabel_OwnedBrand"))
                || productItem.isSDD()) {

            if (holder.img_label_1.getVisibility() == View.GONE) {
                holder.img_label_2.setVisibility(View.VISIBLE);
            } else if (holder.img_label_1.getVisibility() == View.VISIBLE) {
                holder.img_label_2.setVisibility(View.VISIBLE);
            }

        } else if (productItem.getIgcExclusiveBrand() != null
                && productItem.getIgcExclusiveBrand().getCode().equalsIgnoreCase("ONLINE_ONLY")) {
            if (holder.img_label_1.getVisibility() == View.GONE) {
                holder.img_label_3.setVisibility(View.VISIBLE);
            } else if (holder.img_label_1.getVisibility() == View.VISIBLE) {
                holder.img_label_3.setVisibility(View.VISIBLE);
            }
        } else {
            holder.img_label_2.setVisibility(View.GONE);
        }


        // The store-pickup icon follows isIwaStorePickupAllowed, while the home-delivery icon is
        // shown for every row.
        if (entryItem.getProduct().isIwaStorePickupAllowed()) {
            holder.imgLorrevoIcon.setVisibility(View.VISIBLE);
        } else {
            holder.imgLorrevoIcon.setVisibility(View.GONE);
        }
        holder.imgHomeDelivery.setVisibility(View.VISIBLE);

        // A tap on the row body posts the product and its code, and the subscriber decides what
        // opens.
        holder.ll_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ProductListOnItemClickEvent onItemClickEvent = new ProductListOnItemClickEvent();
                onItemClickEvent.setProductId(productItem.getCode());
                onItemClickEvent.setProduct(productItem);
                MyApplication.getInstance().eventBus.post(onItemClickEvent);
            }
        });

        // The position, product code and entry number go with the event so that the subscriber can
        // find the entry to move.
        holder.btnMoveToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MyBagSaveForLaterItemAdapterMoveToCartBtnClickEvent event = new MyBagSaveForLaterItemAdapterMoveToCartBtnClickEvent();
                event.setPosition(position);
                event.setProductCode(entryItem.getProduct().getCode());
                event.setEntryNumber(entryItem.getEntryNumber());
                MyApplication.getInstance().eventBus.post(event);
            }
        });

        // The row's label and heart views travel with the event so that a subscriber can update
        // them; the flags are then rebuilt and all rows redrawn.
        holder.btnAddWishList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ProductListAddToWishListEvent wishListEvent = new ProductListAddToWishListEvent();
                wishListEvent.setProductId(productItem.getCode());
                wishListEvent.setProduct(productItem);
                wishListEvent.setTextView(holder.tvAddToWishList);
                wishListEvent.setImageView(holder.img_add_to_wish_list);
                LogUtil.log("productId:" + productItem.getCode());
                MyApplication.getInstance().eventBus.post(wishListEvent);
                refreshWishListFlags();
            }
        });

        // Carries the product as well as its code, position and entry number.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MyBagProductVerticalItemAdapterDeleteBtnClickEvent event = new MyBagProductVerticalItemAdapterDeleteBtnClickEvent();
                event.setPosition(position);
                event.setProductCode(entryItem.getProduct().getCode());
                event.setProduct(entryItem.getProduct());
                event.setEntryNumber(entryItem.getEntryNumber());
                MyApplication.getInstance().eventBus.post(event);
            }
        });

        // Plays the swipe hint only once, guarded by a stored flag
        if(Hawk.get(AppState.saveForLaterSwipeEvent,true)){
            // The default of true lets the hint run the first time; the flag is stored as false
            // before scheduling, so only the first row bound with the flag unset gets the hint.
            // After 1000 ms SwipeHintRunnable opens this row, and 1500 ms later SwipeOpenRunnable
            // closes it.
            Hawk.put(AppState.saveForLaterSwipeEvent,false);
            Handler handler = new Handler();
            handler.postDelayed(new SwipeHintRunnable(this,holder),1000);

        }


        // Registers the row with the item manager at this position; it runs last, after every view
        // of the row is filled.
        mItemManger.bindView(viewHolder.itemView, position);

    }


    // Provide a reference to the views for each product item
    public static class ProductItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.swipe_layout)
        SwipeLayout swipe_layout;
        @BindView(R.id.ll_root_view)
        RelativeLayout ll_root_view;
        @BindView(R.id.img_select_btn)
        ImageView img_select_btn;
        @BindView(R.id.img_rank_icon)
        ImageView img_rank_icon;
        @BindView(R.id.img_view)
        ImageView img_view;
        @BindView(R.id.rlSupplierDelivery)
        RelativeLayout rlSupplierDelivery;
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_brand_name)
        TextView tv_brand_name;
        @BindView(R.id.llIcons)
        LinearLayout llIcons;
        @BindView(R.id.imgHomeDelivery)
        ImageView imgHomeDelivery;
        @BindView(R.id.imgLorrevoIcon)
        ImageView imgLorrevoIcon;
        @BindView(R.id.tv_promotion_tag_title)
        TextView tv_promotion_tag_title;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_original_price)
        TextView tv_original_price;
        @BindView(R.id.btnMoveToCart)
        RelativeLayout btnMoveToCart;
        @BindView(R.id.btnAddWishList)
        RelativeLayout btnAddWishList;

        @BindView(R.id.img_add_to_wish_list)
        ImageView img_add_to_wish_list;
        @BindView(R.id.btnDelete)
        RelativeLayout btnDelete;
        @BindView(R.id.llPromotionAddView)
        LinearLayout llPromotionAddView;

        @BindView(R.id.llMismatchPromotion)
        LinearLayout llMismatchPromotion;
        @BindView(R.id.llMismatchPromotionAddView)
        LinearLayout llMismatchPromotionAddView;

        @BindView(R.id.txtQuantity)
        TextView txtQuantity;



        @BindView(R.id.tvTotal)
        TextView tvTotal;
        @BindView(R.id.imgExpandArrow)
        ImageView imgExpandArrow;


        @BindView(R.id.tv_add_to_wish_list)
        TextView tvAddToWishList;



        @BindView(R.id.img_label_1)
        ImageView img_label_1;
        @BindView(R.id.img_label_2)
        ImageView img_label_2;
        @BindView(R.id.img_label_3)
        ImageView img_label_3;

        /**
         * Starts false on a new holder and is set by the first bind that adds the swipe listener.
         */
        boolean swipeListenerAdded;


        ProductItemViewHolder(View view) {
            super(view);
            // Fills every @BindView field from the row view; each id must be present in the
            // inflated layout.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Changes tick visibility for every row through a full redraw; the selection flags keep their
     * values.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    /**
     * Assigned in the constructor, and used by both binding and the swipe listener.
     */
    SwipeItemRecyclerMangerImpl mItemManger;

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_layout;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
