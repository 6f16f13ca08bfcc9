/*
 * Shows a list of bag items in a RecyclerView. Each DialogItem is either a title row (type 0) or a
 * product row (any other type), and getItemViewType passes that type to onCreateViewHolder and
 * onBindViewHolder. The constructor reports every item's entry once as a product impression list.
 * Product rows show the name, brand, prices, stock, promotion labels and a quantity control that
 * opens a number picker, plus a free input dialog for "6+". For types 1 and 2 the chosen value is
 * posted on the application event bus. Other types only change the shown text.
 */
package com.lorrevo.android.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.dialog.SimpleInputDialogFragment;
import com.lorrevo.android.fragment.dialog.SimpleNumberPickerDialogFragment;
import com.lorrevo.android.model.DialogItem;
import com.lorrevo.android.rest.updateEvent.MyBagProductVerticalItemAdapterNumberPickerConfirmBtnClickEvent;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.UrlUtils;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class MyBagNoSupportRegionItemRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Supplies the string resources, the activity for dialogs and the context for image loads, so
     * it must stay attached while rows are bound or clicked.
     */
    private BaseFragment fragment;
    private LayoutInflater inflater;
    /**
     * Kept by reference, not copied, so changes made through getDialogItems or by the caller
     * appear on the next bind or notify.
     */
    ArrayList<DialogItem> dialogItems;


    /**
     * Collects one entry per item, in order and including header items, and sends the list once as
     * a product impression event labelled "my_bag_list". Items added later are not reported from
     * here.
     */
    public MyBagNoSupportRegionItemRecyclerViewAdapter(BaseFragment fragment, ArrayList<DialogItem> dialogItems) {
        this.fragment = fragment;
        // LayoutInflater.from needs the fragment's activity, so the fragment must already be
        // attached when the adapter is built.
        this.inflater = LayoutInflater.from(fragment.getActivity());
        this.dialogItems = dialogItems;
        ArrayList<Entry> list = new ArrayList<>();
        for (int i = 0; i < dialogItems.size(); i++) {
            list.add(dialogItems.get(i).getEntry());
        }
        AnalyticsTracker.trackEntryListEvent(MyApplication.getInstance().getBaseContext(), list,
                AnalyticsTracker.productImpressionEvent, "my_bag_list");
    }

    @Override
    public int getItemCount() {
        return dialogItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Header rows only get a title. Every other type is bound as a product row, which matches
        // onCreateViewHolder creating a ProductItemViewHolder for any type other than 0.
        if (getItemViewType(position) == 0) {
            ((HeaderViewHolder) holder).tvTitle.setText(dialogItems.get(position).getTitle());
        } else {
            final ProductItemViewHolder productHolder = (ProductItemViewHolder) holder;
            final Entry entry = dialogItems.get(position).getEntry();
            Product product = entry.getProduct();
            LogUtil.logDebug("productData", "productData1234:" + new Gson().toJson(product.getTotalPrice()));
            // The stock text is only set when the stock string is non-empty; for null or "" the
            // text is cleared.
            if (!TextUtils.isEmpty(dialogItems.get(position).getStock())) {
                productHolder.tv_stock.setText(fragment.getString(R.string.my_bag_dialog_stock) + dialogItems.get(position).getStock());

            } else {
                productHolder.tv_stock.setText("");
            }
            LogUtil.log("productIdweq:" + product.getName() + ", " + dialogItems.get(position).getType());


            productHolder.tv_product_name.setText(product.getName());
            productHolder.tv_brand_name.setText(product.getIgcBrandName());
            // Holders are reused, so the price colour is set again on every bind.
            productHolder.tv_price.setTextColor(fragment.getActivity().getResources().getColor(R.color.shocking_pink));
            // Both price variants are passed together so Product can style the original-price view
            // and the current-price view as a pair.
            Product.setBasePriceMarkDownPriceStyle(
                    productHolder.tv_original_price,
                    productHolder.tv_price,
                    product.getPrice(false),
                    product.getPrice(true));
            // With no final entry price the total text is left as it already was on this holder.
            if (entry.getFinalEntryPrice() != null) {
                productHolder.tvTotal.setText(entry.getFinalEntryPrice().getFormattedValue());
            }

            // Only the first promotion tag is shown. INVISIBLE, unlike GONE, keeps the label's
            // space in the layout when there is no tag.
            if (product.getPromotionTags() != null && product.getPromotionTags().size() > 0) {
                productHolder.tv_promotion_label.setVisibility(View.VISIBLE);
                productHolder.tv_promotion_label.setText(product.getPromotionTags().get(0).getTag());
            } else {
                productHolder.tv_promotion_label.setVisibility(View.INVISIBLE);
            }

            //number picker
            if (dialogItems.get(position).getType() == 2
                    || dialogItems.get(position).getType() == 1) {
                productHolder.txtQuantity.setVisibility(View.VISIBLE);
                productHolder.txtQuantitySpinner.setVisibility(View.GONE);

                // The text is the quantity label followed by the number. The click handler below
                // strips the label again to read the number back.
                productHolder.txtQuantity.setText(fragment.getString(R.string.myBag_label_quantity) + entry.getQuantity());
                productHolder.txtQuantity.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final SimpleNumberPickerDialogFragment numberPickerFragment;
                        numberPickerFragment = new SimpleNumberPickerDialogFragment();
                        numberPickerFragment.show(fragment.getActivity().getSupportFragmentManager(), "");
                        String quantityText = productHolder.txtQuantity.getText().toString();
                        String quantityLabel = fragment.getString(R.string.myBag_label_quantity);
                        // If the text is the label followed by " 3", stripping the label leaves "
                        // 3", and trim gives "3". After a "6+" input the text holds only the typed
                        // value, so the prefix check fails and that value is parsed as it is.
                        if (quantityText.startsWith(quantityLabel)) {
                            quantityText = quantityText.substring(quantityLabel.length());
                        }
                        // The current quantity is used directly as the picker index, so quantity 3
                        // selects index 3. Integer.valueOf throws NumberFormatException for text
                        // that is not a whole number.
                        int selectedIndex = Integer.valueOf(quantityText.trim());
                        numberPickerFragment.setSelectedIndex(selectedIndex);

                        numberPickerFragment.setClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final MyBagProductVerticalItemAdapterNumberPickerConfirmBtnClickEvent event =
                                        new MyBagProductVerticalItemAdapterNumberPickerConfirmBtnClickEvent();
                                // The position is the one captured when this row was bound. The
                                // entry number identifies the bag entry for whoever handles the
                                // event.
                                event.setPosition(position);
                                event.setEntryNumber(entry.getEntryNumber());
                                String selectedStr = numberPickerFragment.getSelectedValue();
                                // "6+", in any letter case, swaps the picker for a free input
                                // dialog. The event is posted only when that input is confirmed,
                                // and it carries the raw typed text.
                                if (selectedStr.equalsIgnoreCase("6+")) {
                                    numberPickerFragment.dismiss();
                                    final SimpleInputDialogFragment inputFragment = new SimpleInputDialogFragment();
                                    inputFragment.setConfirmClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            inputFragment.dismiss();
                                            // The view now shows the typed text without the
                                            // quantity label.
                                            productHolder.txtQuantity.setText(inputFragment.getInputText());
                                            event.setSelectedStr(inputFragment.getInputText());
                                            MyApplication.getInstance().eventBus.post(event);
                                        }
                                    });
                                    inputFragment.show(fragment.getActivity().getSupportFragmentManager(), "");
                                } else {
                                    numberPickerFragment.dismiss();
                                    // The picked value replaces the labelled text as well, so the
                                    // label stays gone until the next bind rebuilds it from the
                                    // entry.
                                    productHolder.txtQuantity.setText(numberPickerFragment.getSelectedValue());
                                    event.setSelectedStr(numberPickerFragment.getSelectedValue());
                                    MyApplication.getInstance().eventBus.post(event);
                                }
                            }
                        });
                    }
                });
            } else {
                productHolder.txtQuantity.setVisibility(View.GONE);
                productHolder.txtQuantitySpinner.setVisibility(View.VISIBLE);

                // The spinner text holds the bare number, so the click handler can parse it
                // without stripping a label.
                productHolder.txtQuantitySpinner.setText("" + entry.getQuantity());
                productHolder.txtQuantitySpinner.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final SimpleNumberPickerDialogFragment numberPickerFragment;
                        numberPickerFragment = new SimpleNumberPickerDialogFragment();
                        numberPickerFragment.show(fragment.getSupportFragmentManager(), "");
                        int selectedIndex = Integer.valueOf(productHolder.txtQuantitySpinner.getText().toString().toString());
                        numberPickerFragment.setSelectedIndex(selectedIndex);

                        // Neither choice in this path posts an event. The new quantity exists only
                        // in the view text until the next bind resets it from entry.getQuantity().
                        numberPickerFragment.setClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final String selectedStr = numberPickerFragment.getSelectedValue();
                                if (selectedStr.equalsIgnoreCase("6+")) {
                                    numberPickerFragment.dismiss();
                                    final SimpleInputDialogFragment inputFragment = new SimpleInputDialogFragment();
                                    inputFragment.setConfirmClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            inputFragment.dismiss();
                                            productHolder.txtQuantitySpinner.setText(inputFragment.getInputText());
                                        }
                                    });
                                    inputFragment.show(fragment.getSupportFragmentManager(), "");
                                } else {
                                    numberPickerFragment.dismiss();
                                    productHolder.txtQuantitySpinner.setText(numberPickerFragment.getSelectedValue());

                                }
                            }
                        });
                    }
                });
            }


            // UrlUtils turns the product image path into an absolute URL. Glide shows the default
            // product image until the load finishes.
            String imageUrl = product.getImageUrl();
            GlideApp.with(fragment.getContext()).load(UrlUtils.toAbsoluteUrl(imageUrl)).
                    placeholder(R.mipmap.lorrevo_default_product_image).into(productHolder.img_view);

            // The icon path is appended to a fixed host. Without a path, img_label_1 is removed
            // from the layout.
            if (!TextUtils.isEmpty(product.getPromotionTagIconUrl())) {
                productHolder.img_label_1.setVisibility(View.VISIBLE);
                GlideApp.with(fragment.getContext()).load("https://www.store.example" + product.getPromotionTagIconUrl())
                        .placeholder(R.mipmap.label_only_at_lorrevo)
                        .into(productHolder.img_label_1);
            } else {
                productHolder.img_label_1.setVisibility(View.GONE);
            }
            LogUtil.log("MyBagNoSupportRegionItemRecyclerViewAdapter" + new Gson().toJson(product.getIgcExclusiveBrand()));
            // Exclusive or PrivateLabel_OwnedBrand codes (ignoring case), or an SDD product, take
            // this branch. By this point img_label_1 is either VISIBLE or GONE, and both inner
            // branches show img_label_2, so it appears whatever img_label_1 shows.
            if ((product.getIgcExclusiveBrand() != null &&
                    product.getIgcExclusiveBrand().getCode().equalsIgnoreCase("Exclusive")) ||
                    (product.getIgcExclusiveBrand() != null &&
                            product.getIgcExclusiveBrand().getCode().equalsIgnoreCase("PrivateLabel_OwnedBrand")) ||
                    product.isSDD()) {
                // Every branch sets both img_label_2 and img_label_3, so a recycled holder never
                // keeps the previous product's label visibility.
                productHolder.img_label_3.setVisibility(View.GONE);
                if (productHolder.img_label_1.getVisibility() == View.GONE) {
                    productHolder.img_label_2.setVisibility(View.VISIBLE);
                } else if (productHolder.img_label_1.getVisibility() == View.VISIBLE) {
                    productHolder.img_label_2.setVisibility(View.VISIBLE);
                }
            } else if ((product.getIgcExclusiveBrand() != null &&
                    product.getIgcExclusiveBrand().getCode().equalsIgnoreCase("ONLINE_ONLY")) ||
                    product.isSDD()) {
                productHolder.img_label_2.setVisibility(View.GONE);
                if (productHolder.img_label_1.getVisibility() == View.GONE) {
                    productHolder.img_label_3.setVisibility(View.VISIBLE);
                } else if (productHolder.img_label_1.getVisibility() == View.VISIBLE) {
                    productHolder.img_label_3.setVisibility(View.VISIBLE);
                }
            } else {
                // Both img_label_2 and img_label_3 are hidden in this case.
                productHolder.img_label_2.setVisibility(View.GONE);
                productHolder.img_label_3.setVisibility(View.GONE);
            }
            productHolder.ll_root_view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
    }

    /**
     * Returns the adapter's own list, so edits through it change what the adapter shows.
     */
    public ArrayList<DialogItem> getDialogItems() {
        return dialogItems;
    }

    /**
     * Builds a new list with each item's entry in order, header items included. A null item list
     * gives an empty result instead of failing.
     */
    public ArrayList<Entry> getEntries() {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; dialogItems != null && i < dialogItems.size(); i++) {
            entries.add(dialogItems.get(i).getEntry());
        }
        return entries;
    }

    /**
     * The position must be in range. For a header item the result is whatever that item's getEntry
     * holds.
     */
    public Entry getEntry2(int position) {
        return dialogItems.get(position).getEntry();
    }

    /**
     * The item's type is returned unchanged: 0 means header, 1 and 2 mean the labelled quantity
     * control, and any other value means the bare quantity control.
     */
    @Override
    public int getItemViewType(int position) {
        return dialogItems.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {

        // Type 1 and every other non-zero type inflate the same product layout. The two quantity
        // paths differ only in onBindViewHolder.
        if (itemType == 0) {
            final View view = inflater.inflate(R.layout.view_my_bag_dialog_item_header, viewGroup, false);
            return new HeaderViewHolder(view);
        } else if (itemType == 1) {
            final View view = inflater.inflate(R.layout.view_my_bag_dialog_item_no_support_region, viewGroup, false);
            return new ProductItemViewHolder(view);
        } else {
            final View view = inflater.inflate(R.layout.view_my_bag_dialog_item_no_support_region, viewGroup, false);
            return new ProductItemViewHolder(view);
        }

    }

    /**
     * The id is simply the position. After removing the item at 0, the item formerly at 1 reports
     * id 0.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        HeaderViewHolder(View view) {
            super(view);
            // Fills tvTitle through the matching binding class. A layout without that id fails
            // here.
            ButterKnife.bind(this, view);

        }
    }


    /**
     * The fields are package-private so that the binding class and the adapter can set and read
     * them directly.
     */
    public static class ProductItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_root_view)
        LinearLayout ll_root_view;
        @BindView(R.id.img_rank_icon)
        ImageView img_rank_icon;
        @BindView(R.id.img_view)
        ImageView img_view;
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_brand_name)
        TextView tv_brand_name;
        @BindView(R.id.tv_promotion_label)
        TextView tv_promotion_label;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_original_price)
        TextView tv_original_price;
        @BindView(R.id.llPromotionAddView)
        LinearLayout llPromotionAddView;


        /**
         * txtQuantity and txtQuantitySpinner are alternatives: onBindViewHolder makes exactly one
         * visible and removes the other, depending on the item type.
         */
        @BindView(R.id.txtQuantity)
        TextView txtQuantity;
        @BindView(R.id.txtQuantitySpinner)
        TextView txtQuantitySpinner;


        @BindView(R.id.tvTotal)
        TextView tvTotal;

        @BindView(R.id.tv_stock)
        TextView tv_stock;


        /**
         * The three label slots are driven by the promotion icon URL (img_label_1) and by the
         * exclusive-brand code or SDD flag (img_label_2 and img_label_3).
         */
        @BindView(R.id.img_label_1)
        ImageView img_label_1;
        @BindView(R.id.img_label_2)
        ImageView img_label_2;
        @BindView(R.id.img_label_3)
        ImageView img_label_3;


        ProductItemViewHolder(View view) {
            super(view);
            // Fills all sixteen annotated fields at once. A missing id in the product layout stops
            // construction here.
            ButterKnife.bind(this, view);

        }
    }

}
