/*
 * Shows the entries of a shopping bag as swipeable rows, one layout per entry, with image, labels,
 * prices, applied and missed promotions, quantity and a per-group delivery heading.
 * onBindViewHolder fills a recycled ProductItemViewHolder from the entry and wires click listeners
 * that mostly report user actions by posting event objects on the application event bus. The one
 * exception is the quantity flow, which opens a picker dialog and, for the "6+" choice, a
 * free-text dialog before posting. Selection state lives in selectedFlags, indexed in step with
 * entries. selectAll, the tick click and setSelectMode change it and call notifyDataSetChanged so
 * every row is rebound.
 */
package com.lorrevo.android.adapter;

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
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.dialog.SimpleInputDialogFragment;
import com.lorrevo.android.fragment.dialog.SimpleNumberPickerDialogFragment;
import com.lorrevo.android.rest.updateEvent.MyBagProductVerticalItemAdapterAddWishListBtnClickEvent;
import com.lorrevo.android.rest.updateEvent.MyBagProductVerticalItemAdapterDeleteBtnClickEvent;
import com.lorrevo.android.rest.updateEvent.MyBagProductVerticalItemAdapterNumberPickerConfirmBtnClickEvent;
import com.lorrevo.android.rest.updateEvent.MyBagProductVerticalItemAdapterSaveForLaterBtnClickEvent;
import com.lorrevo.android.rest.updateEvent.ProductListCheckBoxClickEvent;
import com.lorrevo.android.rest.updateEvent.ProductListOnItemClickEvent;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.rest.lorrevo.response.Promotion;
import com.lorrevo.android.setting.AppSettings;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AnimationHelper;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.UrlUtils;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class MyBagProductVerticalItemRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SwipeAdapterInterface, SwipeItemMangerInterface {

    /**
     * One tick flag per entry, same index as entries. It is sized once in the constructor, so it
     * only lines up with entries while the list keeps its original length.
     */
    ArrayList<Boolean> selectedFlags = new ArrayList<>();


    /** Inflater to load layouts with. */
    private final LayoutInflater inflater;

    /**
     * Supplies the activity for inflating and showing dialogs, and the context for image loading
     * and strings. It must be attached when the adapter is built and bound.
     */
    private final BaseFragment fragment;

    /** The data set. */
    ArrayList<Entry> entries;

    /**
     * When true, each row shows its tick button; changed only through setSelectMode.
     */
    boolean selectMode = false;

    /**
     * Fixed at construction; when true every bound row's root is stretched to the parent's width.
     */
    boolean fullWidth;

    /** Indicates whether the swipe layout is enabled. */
    public boolean swipeEnabled = true;

    /**
     * Set when the first row of the supplier-delivery group is bound; only that row shows the
     * heading. Only a tick click clears it.
     */
    boolean supplierTitleShown = false;

    /**
     * Counterpart of supplierTitleShown for the other delivery group, set when that group's first
     * row is bound and cleared by the same tick click.
     */
    boolean lorrevoTitleShown = false;


    /**
     * Constructor.
     */
    public MyBagProductVerticalItemRecyclerViewAdapter(BaseFragment fragment, ArrayList<Entry> entries,
                                                       boolean fullWidth, int itemScreeWidth) {
        this.fragment = fragment;
        // Needs a non-null activity, so the fragment must be attached when the adapter is created.
        this.inflater = LayoutInflater.from(fragment.getActivity());
        this.fullWidth = fullWidth;
        this.entries = entries;
        supplierTitleShown = false;
        lorrevoTitleShown = false;
        new SwipeItemRecyclerMangerImpl(this);
        // entries must be non-null here, since its size is read. One false flag is added per
        // entry, so nothing starts selected.
        selectedFlags.clear();
        for(int i=0;i<entries.size();i++){
            selectedFlags.add(false);
        }

        //impression
        AnalyticsTracker.trackEntryListEvent(MyApplication.getInstance().getBaseContext(), this.entries,
                AnalyticsTracker.productImpressionEvent, "my_bag_list");
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the root's layout params are resolved.
        View view = inflater.inflate(R.layout.view_my_bag_product_item_with_swipe, parent, false);
        return new ProductItemViewHolder(view);
    }

    /**
     * Sets every flag to the same value, e.g. true on three entries gives [true, true, true], then
     * rebinds all rows so each tick icon redraws.
     */
    public void selectAll(boolean isSelectedAll) {
        for(int i=0;i<selectedFlags.size();i++) {
            selectedFlags.set(i, isSelectedAll);
        }
        notifyDataSetChanged();
    }

    /**
     * Walks flags by index and returns the matching entries in list order. For flags [true, false,
     * true] it returns entries 0 and 2.
     */
    public ArrayList<Entry> getSelectedEntries() {
        ArrayList<Entry> selectedEntries = new ArrayList<>();
        for (int i = 0; i < selectedFlags.size(); i++) {
            if (selectedFlags.get(i)) {
                selectedEntries.add(this.entries.get(i));
            }
        }
        return selectedEntries;
    }

    /**
     * Returns false at the first unticked flag. For an empty list the loop never runs, so it
     * returns true.
     */
    public boolean isAllSelected() {
        for (boolean isSelected : selectedFlags) {
            if(!isSelected) {
                return false;
            }
        }
        return true;
    }


    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type is enough.
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows rather than failing.
        return entries == null ? 0 : entries.size();
    }


    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an entry's id changes whenever rows before it are
        // removed or inserted.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, final int position) {

        // The cast holds because onCreateViewHolder only ever creates ProductItemViewHolder.
        final ProductItemViewHolder holder = (ProductItemViewHolder) holder_;

        // When fullWidth is false the root keeps the params from the inflated layout.
        if (fullWidth) {
            LinearLayout.LayoutParams ll_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.ll_root_view.setLayoutParams(ll_lp);
        }

        // Only the last row hides its bottom divider. For 4 entries, position 3 hides it and
        // positions 0 to 2 show it. It is set both ways because holders are reused.
        if(position == entries.size() - 1){
            holder.bottom_view_line.setVisibility(View.GONE);
        } else {
            holder.bottom_view_line.setVisibility(View.VISIBLE);
        }

        // Reapplied on every bind so a change to swipeEnabled takes effect as rows are rebound.
        holder.swipe_layout.setSwipeEnabled(swipeEnabled);

        // Tick visibility follows selectMode and its icon follows this row's flag. Position must
        // be within selectedFlags or get throws.
        holder.img_select_btn.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        holder.img_select_btn.setImageResource(selectedFlags.get(position) ? R.mipmap.lorrevo_tick_selected
                : R.mipmap.lorrevo_tick_unselected);

       final Entry entry = entries.get(position);

        final Product product = entries.get(position).getProduct();

        //product image
        String imageUrl = entries.get(position).getProduct().getImageUrl();
        // The product's image path is turned into an absolute address before Glide loads it. The
        // placeholder shows while loading and stays if loading fails.
        imageUrl = UrlUtils.toAbsoluteUrl(imageUrl);
        GlideApp.with(fragment.getContext()).load(imageUrl).placeholder(R.mipmap.lorrevo_default_product_image).into(holder.img_view);

            //apply promotion
        if(entry.getAppliedIwaPromotions()!=null && entry.getAppliedIwaPromotions().size() > 0){
            // Holders are recycled, so earlier promotion rows are cleared before this entry's are
            // added.
            holder.llPromotionAddView.removeAllViews();

            //看是否所有的promotion都是空的
                boolean isEmptyPromotion = true;

            for(Promotion pro:entry.getAppliedIwaPromotions()) {

                // A promotion with no reward type, no description, zero reward amount and no
                // number is skipped. If every entry in the list is like that, the container stays
                // empty and the title is hidden below.
                if(pro.getRewardType()==null&&pro.getPromotionDescription()==null
                        &&pro.getRewardAmount()==0&&pro.getPromotionNumber()==null) {
                    continue;
                } else {
                    isEmptyPromotion = false;
                }
                View promotionView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.view_my_bag_product_item_promotion, null , false);

                TextView tv = promotionView.findViewById(R.id.txtPromo);
                tv.setText(pro.getPromotionDescription());



                holder.llPromotionAddView.addView(promotionView);

            }

            // The title is shown only when at least one promotion row was added. For two
            // promotions where only the second has a description, it becomes visible.
            if(isEmptyPromotion) {
                holder.tvPromotionTitle.setVisibility(View.GONE);
            } else {
                holder.tvPromotionTitle.setVisibility(View.VISIBLE);
            }
        } else {
            holder.llPromotionAddView.removeAllViews();
            holder.tvPromotionTitle.setVisibility(View.GONE);
        }

        // The store-pickup icon follows the product's pickup flag, set both ways for recycled
        // rows.
        if(entry.getProduct().isIwaStorePickupAllowed()) {
            holder.imgLorrevoIcon.setVisibility(View.VISIBLE);
        } else {
            holder.imgLorrevoIcon.setVisibility(View.GONE);
        }

            // The first label is loaded from a fixed host joined with the product's icon path. It
            // is shown only when that path is non-empty.
            if(!TextUtils.isEmpty(product.getPromotionTagIconUrl())) {
                holder.img_label_1.setVisibility(View.VISIBLE);
                GlideApp.with(fragment.getContext()).load("https://www.shop.example" + product.getPromotionTagIconUrl()).placeholder(R.mipmap.label_only_at_lorrevo).into(holder.img_label_1);
            } else {
                holder.img_label_1.setVisibility(View.GONE);
            }
            LogUtil.log("MyBagProductVerticalItemRecyclerViewAdapter" + new Gson().toJson(product.getIgcExclusiveBrand()));
            // Labels two and three are reset to hidden first, so a recycled row never keeps a
            // label from a previous product.
            holder.img_label_2.setVisibility(View.GONE);
            holder.img_label_3.setVisibility(View.GONE);
            // If the brand is present, its code must be non-null, since equalsIgnoreCase is called
            // on it. An SDD product always takes this first branch, so label three appears only
            // for an ONLINE_ONLY code.
            if((product.getIgcExclusiveBrand() != null
                    && product.getIgcExclusiveBrand().getCode().equalsIgnoreCase("Exclusive"))

                    ||
                    (product.getIgcExclusiveBrand() != null
                            && product.getIgcExclusiveBrand().getCode().equalsIgnoreCase("PrivateLabel_OwnedBrand"))
            || product.isSDD()) {
                    if(holder.img_label_1.getVisibility() == View.GONE) {
                        holder.img_label_2.setVisibility(View.VISIBLE);
                    } else if(holder.img_label_1.getVisibility() == View.VISIBLE) {
                        holder.img_label_2.setVisibility(View.VISIBLE);
                    }
            } else if((product.getIgcExclusiveBrand() != null
                    && product.getIgcExclusiveBrand().getCode().equalsIgnoreCase("ONLINE_ONLY")
                ) || product.isSDD()) {
                if(holder.img_label_1.getVisibility() == View.GONE) {
                    holder.img_label_3.setVisibility(View.VISIBLE);
                } else if(holder.img_label_1.getVisibility() == View.VISIBLE) {
                    holder.img_label_3.setVisibility(View.VISIBLE);
                }
            }
            else {
                holder.img_label_2.setVisibility(View.GONE);
            }

        // Hidden by default; shown below only when missed promotions are enabled and the entry has
        // at least one.
        holder.llMismatchPromotion.setVisibility(View.GONE);

        // The arrow stays invisible, but still takes space, for one or two missed promotions,
        // since both fit in the always-visible container. A null list takes the else branch.
        if(entry.getMissedPromotions() != null && entry.getMissedPromotions().size() <= 2){
            holder.imgExpandArrow.setVisibility(View.INVISIBLE);
        } else {
            holder.imgExpandArrow.setVisibility(View.VISIBLE);
        }

        // Both missed-promotion containers are cleared on every bind, so recycled rows do not
        // accumulate old entries.
        holder.llMismatchPromotionAddView2.removeAllViews();

        holder.llMismatchPromotionAddView.removeAllViews();

        // The app setting gates the whole missed-promotion block. When it is off, the section
        // stays hidden whatever the entry holds.
        if(AppSettings.isMissedPromotionEnabled()) {
            if (entry.getMissedPromotions() != null && entry.getMissedPromotions().size() > 0) {
                holder.llMismatchPromotion.setVisibility(View.VISIBLE);
                holder.separateLine.setVisibility(View.VISIBLE);
                holder.llMismatchPromotionAddView2.setVisibility(View.VISIBLE);

            // Index 0 and 1 go into the always-visible container and later ones into the
            // collapsible one. With three missed promotions, the third is the only one behind the
            // arrow.
            for(int i=0; i<entry.getMissedPromotions().size(); i++) {
                if(i<=1) {
                    View mismatchPromotionView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.view_my_bag_product_item_mismatch_prmotion, null, false);

                    TextView textView = mismatchPromotionView.findViewById(R.id.txtMisMatchPromo);
                    textView.setText(entry.getMissedPromotions().get(i).getDescription());

                    holder.llMismatchPromotionAddView2.addView(mismatchPromotionView);

                } else {
                    View mismatchPromotionView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.view_my_bag_product_item_mismatch_prmotion, null, false);

                    TextView textView = mismatchPromotionView.findViewById(R.id.txtMisMatchPromo);
                    textView.setText(entry.getMissedPromotions().get(i).getDescription());

                    holder.llMismatchPromotionAddView.addView(mismatchPromotionView);

                }
            }
            }
        }

                LogUtil.log("productIdweq:" + product.getName());



        //product name
        holder.tv_brand_name.setText(product.getIgcBrandName());
        holder.tv_product_name.setText(product.getName());
        // The price color is reset on every bind before the shared price-style helper sets the
        // base and markdown texts.
        holder.tv_price.setTextColor(fragment.getActivity().getResources().getColor(R.color.shocking_pink));
        Product.setBasePriceMarkDownPriceStyle(holder.tv_original_price, holder.tv_price, product.getPrice(false), product.getPrice(true));

        // The entry's final price must be non-null, as its formatted value is read directly.
        holder.tvTotal.setText(entry.getFinalEntryPrice().getFormattedValue());

        //title
        if(!entry.getProduct().isSDD()) {
            holder.rlSupplierDelivery.setVisibility(View.GONE);
            // Each delivery group, SDD or not, shows its heading on its first row only, as worked
            // out by isFirstOfGroup; other rows in the group hide it.
            if(isFirstOfGroup(position)) {
                holder.tv_title_indicate.setVisibility(View.VISIBLE);
                holder.tv_title_indicate.setText(fragment.getString(R.string.myBag_label_watsonDelivery));
                lorrevoTitleShown = true;
            } else {
                holder.tv_title_indicate.setVisibility(View.GONE);
            }
        } else {
            holder.rlSupplierDelivery.setVisibility(View.VISIBLE);
            if(isFirstOfGroup(position)) {
                holder.tv_title_indicate.setVisibility(View.VISIBLE);
                holder.tv_title_indicate.setText(fragment.getString(R.string.myBag_label_supplierDelivery));
                supplierTitleShown = true;
            } else {
                holder.tv_title_indicate.setVisibility(View.GONE);
            }
        }

            // position and entry are captured at bind time. The rebind triggered by the click
            // installs fresh listeners with current values.
            holder.img_select_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击之后 toggle
                    selectedFlags.set(position, !selectedFlags.get(position));
                    // Toggling one flag rebinds every row, so tick icons and group headings are
                    // redrawn together.
                    notifyDataSetChanged();

                    //clear title flag
                    supplierTitleShown = false;
                    lorrevoTitleShown = false;

                    // The event carries no data; subscribers must read the new state back, for
                    // example through getSelectedEntries or isAllSelected.
                    MyApplication.getInstance().eventBus.post(new ProductListCheckBoxClickEvent());
                }
            });

        holder.imgExpandArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current visibility of the overflow container decides the direction, and the
                // arrow icon points up while it is expanded.
                if(holder.llMismatchPromotionAddView.getVisibility() == View.VISIBLE) {
                    AnimationHelper.collapse(holder.llMismatchPromotionAddView);
                    holder.imgExpandArrow.setImageResource(R.mipmap.icon_arrow_down);
                } else {
                    AnimationHelper.expand(holder.llMismatchPromotionAddView);

                    holder.imgExpandArrow.setImageResource(R.mipmap.icon_arrow_up);
                }
            }
        });

        // Written as text because the quantity dialog later reads it back and parses it.
        holder.txtQuantity.setText(""+entry.getQuantity());

        holder.txtQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SimpleNumberPickerDialogFragment numberPicker = new SimpleNumberPickerDialogFragment();
                numberPicker.show(fragment.getActivity().getSupportFragmentManager(), "");

                // The shown quantity must parse as an integer or valueOf throws; the input-dialog
                // path writes whatever text was typed into this field.
                final String quantityText  =  holder.txtQuantity.getText().toString();
                final int count =Integer.valueOf(quantityText);
                numberPicker.setSelectedIndex(count);
                numberPicker.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        MyBagProductVerticalItemAdapterNumberPickerConfirmBtnClickEvent adapterNumberPickerConfirmBtnClickEvent = new MyBagProductVerticalItemAdapterNumberPickerConfirmBtnClickEvent();
                        adapterNumberPickerConfirmBtnClickEvent.setPosition(position);
                        adapterNumberPickerConfirmBtnClickEvent.setEntryNumber(entry.getEntryNumber());

                        // "6+" switches to free-text entry. For a current quantity of 8 the input
                        // starts as "8"; for 3, or exactly 6, it starts empty.
                        if(numberPicker.getSelectedValue().equalsIgnoreCase("6+")) {
                            numberPicker.dismiss();
                            final SimpleInputDialogFragment inputDialog = new SimpleInputDialogFragment();
                            inputDialog.setTitle(fragment.getContext().getString(R.string.hint_input_product_num));
                            if(count > 6) {
                                inputDialog.setInitialText(quantityText);
                            }
                            inputDialog.setConfirmClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    inputDialog.dismiss();
                                    // The row's text is updated before posting, so it shows the
                                    // typed value even before any handler responds.
                                    holder.txtQuantity.setText(inputDialog.getInputText());
                                    adapterNumberPickerConfirmBtnClickEvent.setSelectedStr(inputDialog.getInputText());
                                    MyApplication.getInstance().eventBus.post(adapterNumberPickerConfirmBtnClickEvent);
                                }
                            });
                            inputDialog.show(fragment.getActivity().getSupportFragmentManager(), "");
                        } else {
                            // A direct pick is dismissed, shown in the row and posted as its
                            // selected string together with the captured position and entry
                            // number.
                            numberPicker.dismiss();
                            holder.txtQuantity.setText(numberPicker.getSelectedValue());

                            adapterNumberPickerConfirmBtnClickEvent.setSelectedStr(numberPicker.getSelectedValue());
                            MyApplication.getInstance().eventBus.post(adapterNumberPickerConfirmBtnClickEvent);
                        }
                    }
                });
            }
        });


        // Tapping the row body posts the product code and the whole product object.
        holder.ll_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductListOnItemClickEvent event = new ProductListOnItemClickEvent();
                event.setProductId(product.getCode());
                //需要把服务器返回的属性都给传过去
                event.setProduct(product);
                MyApplication.getInstance().eventBus.post(event);
            }
        });

        // Save-for-later and wish-list taps each post the bind-time position, the product code and
        // the entry number.
        holder.btnSaveForLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyBagProductVerticalItemAdapterSaveForLaterBtnClickEvent event = new MyBagProductVerticalItemAdapterSaveForLaterBtnClickEvent();
                event.setPosition(position);
                event.setProductCode(entry.getProduct().getCode());
                event.setEntryNumber(entry.getEntryNumber());
                MyApplication.getInstance().eventBus.post(event);
            }
        });

        holder.btnAddWishList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyBagProductVerticalItemAdapterAddWishListBtnClickEvent event = new MyBagProductVerticalItemAdapterAddWishListBtnClickEvent();
                event.setPosition(position);
                event.setProductCode(entry.getProduct().getCode());
                event.setEntryNumber(entry.getEntryNumber());
                MyApplication.getInstance().eventBus.post(event);
            }
        });

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Delete also sends the product object, unlike the save and wish-list events.
                MyBagProductVerticalItemAdapterDeleteBtnClickEvent event = new MyBagProductVerticalItemAdapterDeleteBtnClickEvent();
                event.setPosition(position);
                event.setProductCode(entry.getProduct().getCode());
                event.setProduct(entry.getProduct());
                event.setEntryNumber(entry.getEntryNumber());
                MyApplication.getInstance().eventBus.post(event);
            }
        });
    }

    /**
     * True when no earlier entry shares this entry's SDD group.
     */
    private boolean isFirstOfGroup(int position) {
        // Scans every earlier entry, so each bind costs time linear in position. For SDD flags
        // [false, true, false, true], only positions 0 and 1 return true.
        boolean sdd = entries.get(position).getProduct().isSDD();
        for (int i = 0; i < position; i++) {
            if (entries.get(i).getProduct().isSDD() == sdd) {
                return false;
            }
        }
        return true;
    }

    /**
     * 显示 checkbox
     * @param selectMode
     */
    public void setSelectMode(boolean selectMode) {
        // Rebinding every row is what applies the new tick visibility.
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    /**
     * View holder
     */
    public static class ProductItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each field is filled by the binding class and must match a view with that id and type in
         * the row layout.
         */
        @BindView(R.id.swipe_layout) SwipeLayout swipe_layout;
        @BindView(R.id.ll_root_view) RelativeLayout ll_root_view;
        @BindView(R.id.img_select_btn) ImageView img_select_btn;
        @BindView(R.id.img_rank_icon) ImageView img_rank_icon;
        @BindView(R.id.img_view) ImageView img_view;
        @BindView(R.id.rlSupplierDelivery)
        RelativeLayout rlSupplierDelivery;
        @BindView(R.id.tv_brand_name) TextView tv_brand_name;
        @BindView(R.id.tv_product_name) TextView tv_product_name;
        @BindView(R.id.llIcons)
        LinearLayout llIcons;
        @BindView(R.id.tv_promotion_label) TextView tv_promotion_label;
        @BindView(R.id.tv_price) TextView tv_price;
        @BindView(R.id.tv_original_price) TextView tv_original_price;
        @BindView(R.id.imgHomeDelivery)
        ImageView imgHomeDelivery;
        @BindView(R.id.imgLorrevoIcon) ImageView imgLorrevoIcon;

        @BindView(R.id.btnSaveForLater) LinearLayout btnSaveForLater;
        @BindView(R.id.btnAddWishList) LinearLayout btnAddWishList;
        @BindView(R.id.btnDelete) LinearLayout btnDelete;

        @BindView(R.id.tvPromotionTitle) TextView tvPromotionTitle;

        @BindView(R.id.llPromotionAddView) LinearLayout llPromotionAddView;

        @BindView(R.id.llMismatchPromotion) LinearLayout llMismatchPromotion;
        @BindView(R.id.llMismatchPromotionAddView) LinearLayout llMismatchPromotionAddView;

        @BindView(R.id.txtQuantity) TextView txtQuantity;
        @BindView(R.id.tvTotal) TextView tvTotal;

        @BindView(R.id.imgExpandArrow) ImageView imgExpandArrow;

        @BindView(R.id.tv_title_indicate) TextView tv_title_indicate;

        @BindView(R.id.llMismatchPromotionAddView2) LinearLayout llMismatchPromotionAddView2;

        @BindView(R.id.separateLine) View separateLine;
        @BindView(R.id.bottom_view_line) View bottom_view_line;

        @BindView(R.id.img_label_1) ImageView img_label_1;
        @BindView(R.id.img_label_2) ImageView img_label_2;
        @BindView(R.id.img_label_3) ImageView img_label_3;

        ProductItemViewHolder(View view) {
            super(view);
            // Fills every annotated field from the row root. The returned Unbinder is not kept, so
            // these fields stay set for the holder's lifetime.
            ButterKnife.bind(this, view);
        }
    }
}
