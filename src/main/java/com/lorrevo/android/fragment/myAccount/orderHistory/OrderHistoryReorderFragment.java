/*
 * Builds a reorder screen from a loaded past order. Entries whose stock status exists and is not
 * out of stock are listed in two sections, non-SDD products first and SDD products second, each
 * under a header with a select-all tick. Each row's tick state lives in a selection list that
 * shares its indexes with the stored row views. Each row view is tagged with its product code, so
 * the add buttons and the quantity label can map rows back to order entries. The add buttons send
 * those entries, with the quantities from the order, to the cart in one batch request. The
 * response event then resets the cart unit baseline, broadcasts the new total and shows how many
 * units were added.
 */
package com.lorrevo.android.fragment.myAccount.orderHistory;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.MyBagNoSupportRegionItemRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.GeneralDialogFragment;
import com.lorrevo.android.fragment.dialog.SimpleInputDialogFragment;
import com.lorrevo.android.fragment.dialog.SimpleNumberPickerDialogFragment;
import com.lorrevo.android.model.DialogItem;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.ProductListOnItemClickEvent;
import com.lorrevo.android.rest.lorrevo.event.AddMultipleProductsFromCartResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.CartTotalUnitCountEvent;
import com.lorrevo.android.rest.lorrevo.response.CartTotalUnitCountResponse;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryDetailsResponse;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.rest.lorrevo.response.Promotion;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnimationHelper;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.UrlUtils;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loading indicators, error dialogs, the add-to-bag snack bar, back navigation, the support
 * fragment manager and the top-fragment check are all inherited rather than defined here.
 */
public class OrderHistoryReorderFragment extends BaseFragment {

    @BindView(R.id.llProductAddView)
    LinearLayout llProductAddView;

    @BindView(R.id.ll_more_details)
    LinearLayout llMoreDetails;

    @BindView(R.id.btn_more_details)
    TextView btnMoreDetails;

    /**
     * Set by the caller; passed to the add-to-bag snack bar and to isTopFragment when menu
     * visibility changes.
     */
    public int fragmentId;

    @BindView(R.id.btnAddToBag)
    GeneralButton btnAddToBag;

    @BindView(R.id.btnAddAllToBag)
    GeneralButton btnAddAllToBag;

    @BindView(R.id.toolbar_logo)
    ImageView ivLogo;

    @BindView(R.id.toolbar_tv)
    TextView tvTitle;

    @BindView(R.id.toolbar_btnBack)
    ImageView ivBtnBack;

    /**
     * Cached root view; onCreateView inflates, binds and builds the sections only while this is
     * null, so a later request for the view reuses the same rows and selection state.
     */
    public View rootView;

    /**
     * Analytics content type and URL prefix; onResume appends the reorder path to baseUrl for the
     * screen-view event.
     */
    String pageName= AnalyticsTracker.myAccountContentType;
    String baseUrl=AnalyticsTracker.myAccountPageName;

    /**
     * Section header views, kept so row tick handlers can redraw the select-all tick; each is set
     * by addSectionHeader before that section's rows are built.
     */
    View deliveryHeaderView;
    View sddHeaderView;

    /**
     * One flag per listed row in each section, in the same order as the entries passed to
     * addProductItems and as the row views below, so index i in a selection list and in the
     * matching view list refer to the same row.
     */
    ArrayList<Boolean>  deliverySelections = new ArrayList<>();
    ArrayList<Boolean>  sddSelections = new ArrayList<>();

    /**
     * Select-all state per section; the header tick flips it and each row tap recomputes it from
     * the flags.
     */
    boolean deliveryAllSelected;
    boolean sddAllSelected;

    /**
     * Row views in build order, each tagged with its product code.
     */
    ArrayList<View> deliveryItemViews = new ArrayList<>();
    ArrayList<View> sddItemViews = new ArrayList<>();

    /**
     * Order being reordered, set from outside before the view is first created; when null, no
     * sections are built and the more-details link stays hidden.
     */
    public OrderHistoryDetailsResponse orderDetails;

    /**
     * Cart unit total before the latest add; it starts from the app's cart badge count in
     * setupViews and moves to the server total after each successful batch add, so the difference
     * gives the units just added.
     */
    public int cartUnitCount=0;

    /**
     * Called from every onResume, so the reorder title and back button are restored whenever this
     * fragment comes back to the front.
     */
    public void setupToolbar() {
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.order_history_reorder_title));
        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Lists the order's out-of-stock entries in a dialog. A single title row is added before the
     * first such entry. Entries with no stock status are skipped.
     */
    @OnClick(R.id.btn_more_details)
    public void btnMoreDetailsOnClick()
    {
        // Reads orderDetails without a null check; it is reached through the more-details link,
        // which setupViews shows only when hasOutOfStockEntry found a loaded order with such an
        // entry.
        ArrayList<DialogItem> arrayList = new ArrayList<DialogItem>();
        boolean addTitle = false;
        for(int i=0;i<orderDetails.getEntries().size();i++)
        {
            if(orderDetails.getEntries().get(i).getProduct().getStockLevelStatus()!=null
                    &&orderDetails.getEntries().get(i).getProduct().getStockLevelStatus().getCode().equalsIgnoreCase("outOfStock"))
            {
                if(!addTitle)
                {
                    arrayList.add(new DialogItem(0,2,getString(R.string.order_history_out_of_stock_title)));
                    addTitle=true;
                }

                arrayList.add(new DialogItem(2, orderDetails.getEntries().get(i)));
            }
        }

        // The adapter renders the title row and entry rows collected above; the dialog's bottom
        // button only dismisses it.
        MyBagNoSupportRegionItemRecyclerViewAdapter productAdapter = new MyBagNoSupportRegionItemRecyclerViewAdapter(this, arrayList);

        final GeneralDialogFragment dialog = new GeneralDialogFragment();
        dialog.setImageResource(R.mipmap.icon_outofstock);
        dialog.setTitle(getString(R.string.order_history_out_of_stock));
        dialog.setBottomText(getString(R.string.button_dismiss_upper));
        dialog.setBottomClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setProductAdapter(productAdapter);
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Returns true at the first entry whose stock status exists and whose code is not outOfStock,
     * compared case-insensitively; entries with no status never count, and an empty list gives
     * false. For example, statuses [null, outOfStock, inStock] return true at the third entry,
     * while [null, outOfStock] returns false.
     */
    public boolean hasInStockEntry(ArrayList<Entry> itemEntries)
    {
        for (int j = 0; j < itemEntries.size(); j++) {

            Entry entry = itemEntries.get(j);
            if(entry.getProduct().getStockLevelStatus()!=null)
            {
                if(!entry.getProduct().getStockLevelStatus().getCode().equalsIgnoreCase("outOfStock"))
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Inflates a section header with the given label, records it as the SDD or delivery header and
     * appends it to the product container. It must run before addProductItems for the same
     * section: the rows are appended after it, and their tick handlers read the stored header
     * view.
     */
    public void addSectionHeader(String supplierName,final boolean isSdd)
    {
        final View v = LayoutInflater.from(getActivity()).inflate(R.layout.view_order_history_reorder_product_item_header, null, false);
        TextView txtSupplier = v.findViewById(R.id.txtSupplier);
        ImageView ivSelect = v.findViewById(R.id.ivSelect);
        txtSupplier.setText(supplierName);

        if(isSdd)
        {
            sddHeaderView = v;
        }
        else{
            deliveryHeaderView = v;
        }

        // Tapping the header tick flips that section's select-all flag, copies it into every
        // selection flag and every stored row tick of that section only, then refreshes the
        // add-to-bag label.
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isSdd){
                    if(sddAllSelected==true)
                    {
                        sddAllSelected=false;
                        ivSelect.setImageResource(R.mipmap.lorrevo_tick_unselected);
                    }
                    else{
                        sddAllSelected=true;
                        ivSelect.setImageResource(R.mipmap.lorrevo_tick_selected);
                    }

                    for(int i=0;i<sddSelections.size();i++)
                    {
                        sddSelections.set(i,sddAllSelected);
                    }

                    for(int i=0;i<sddItemViews.size();i++)
                    {
                        ImageView iv = sddItemViews.get(i).findViewById(R.id.img_select_btn_right);
                        if(sddAllSelected)
                        {
                            iv.setImageResource(R.mipmap.lorrevo_tick_selected);
                        }
                        else{
                            iv.setImageResource(R.mipmap.lorrevo_tick_unselected);
                        }
                    }

                }else{
                    if(deliveryAllSelected==true)
                    {
                        deliveryAllSelected=false;
                        ivSelect.setImageResource(R.mipmap.lorrevo_tick_unselected);
                    }
                    else{
                        deliveryAllSelected=true;
                        ivSelect.setImageResource(R.mipmap.lorrevo_tick_selected);
                    }

                    for(int i=0;i<deliverySelections.size();i++)
                    {
                        deliverySelections.set(i,deliveryAllSelected);
                    }

                    for(int i=0;i<deliveryItemViews.size();i++)
                    {
                        ImageView iv = deliveryItemViews.get(i).findViewById(R.id.img_select_btn_right);
                        if(deliveryAllSelected)
                        {
                            iv.setImageResource(R.mipmap.lorrevo_tick_selected);
                        }
                        else{
                            iv.setImageResource(R.mipmap.lorrevo_tick_unselected);
                        }
                    }
                }

                // The label shows the combined quantity of both sections, not just this one.
                updateAddToBagText(getSelectedQuantity());
            }
        });

        llProductAddView.addView(v);
    }

    /**
     * Treats a missing stock status as unavailable, as well as an out-of-stock code. An entry with
     * no status is therefore neither listed for reorder nor shown in the out-of-stock dialog,
     * which skips missing statuses.
     */
    public boolean isEntryUnavailable(Entry entry)
    {
        if(entry.getProduct().getStockLevelStatus()==null||entry.getProduct().getStockLevelStatus().getCode().equalsIgnoreCase("outOfStock"))
        {
            return true;
        }
        else{
            return false;
        }
    }

    /**
     * Builds one row per available entry and appends it to the container after the section header.
     * The loop index i is used directly as the index into the section's selection list. That only
     * lines up because addProductSections passes a list holding only available entries of one
     * delivery type and adds one flag per entry in the same order. A mixed or unfiltered list
     * would read the wrong flag or run past the end of the list.
     */
    public void addProductItems(ArrayList<Entry> itemEntries)
    {
        for(int i=0;i<itemEntries.size();i++) {

            Entry entry = itemEntries.get(i);

            if(!isEntryUnavailable(entry)) {

                // Reuses the bag row layout with the icon strip, promotion block, tappable
                // quantity and delivery date hidden and swiping turned off. The row only offers
                // selection, the expand arrow and opening the product.
                final View v = LayoutInflater.from(getActivity()).inflate(R.layout.view_my_bag_product_item_with_swipe, null,
                        false);

                final LinearLayout llIcons = v.findViewById(R.id.llIcons);
                llIcons.setVisibility(View.GONE);

                final TextView tvPromotionTitle = v.findViewById(R.id.tvPromotionTitle);
                final LinearLayout llPromotionAddView = v.findViewById(R.id.llPromotionAddView);

                final LinearLayout llMismatchPromotion = v.findViewById(R.id.llMismatchPromotion);
                final LinearLayout llMismatchPromotionAddView = v.findViewById(R.id.llMismatchPromotionAddView);

                final TextView tvTotal = v.findViewById(R.id.tvTotal);
                final RelativeLayout rlSupplierDelivery = v.findViewById(R.id.rlSupplierDelivery);
                final RelativeLayout rlSelect = v.findViewById(R.id.rl_select_btn_right);
                final ImageView imgSelect = v.findViewById(R.id.img_select_btn_right);

                rlSelect.setVisibility(View.VISIBLE);

                // The product code tag is how getSelectedQuantity and both add buttons find this
                // row's order entry again; every entry with the same code matches this row.
                v.setTag(entry.getProduct().getCode());

                // The initial tick follows the stored flag, which is false for every row right
                // after addProductSections.
                if(entry.getProduct().isSDD())
                {

                    if(sddSelections.get(i)==true)
                    {
                        imgSelect.setImageResource(R.mipmap.lorrevo_tick_selected);
                    }
                    else{
                        sddSelections.set(i,false);
                        imgSelect.setImageResource(R.mipmap.lorrevo_tick_unselected);
                    }

                }
                else{

                    if(deliverySelections.get(i)==true)
                    {
                        imgSelect.setImageResource(R.mipmap.lorrevo_tick_selected);
                    }
                    else{
                        imgSelect.setImageResource(R.mipmap.lorrevo_tick_unselected);
                    }
                }

                final SwipeLayout swipeLayout = v.findViewById(R.id.swipe_layout);
                swipeLayout.setSwipeEnabled(false);
                RelativeLayout llRootView = v.findViewById(R.id.ll_root_view);

                final ImageView imgRankIcon = v.findViewById(R.id.img_rank_icon);
                final ImageView imgView = v.findViewById(R.id.img_view);
                final TextView tvProductName = v.findViewById(R.id.tv_product_name);

                final TextView tvBrandName = v.findViewById(R.id.tv_brand_name);
                final TextView tvPrice = v.findViewById(R.id.tv_price);
                final TextView tvOriginalPrice = v.findViewById(R.id.tv_original_price);
                final LinearLayout btnSaveForLater=v.findViewById(R.id.btnSaveForLater);
                final LinearLayout btnAddWishList=v.findViewById(R.id.btnAddWishList);
                final LinearLayout btnDelete=v.findViewById(R.id.btnDelete);

                final LinearLayout llAddMissedPromotion=llMismatchPromotionAddView;
                final ImageView imgExpandArrow=v.findViewById(R.id.imgExpandArrow);


                tvPromotionTitle.setVisibility(View.GONE);
                llPromotionAddView.setVisibility(View.GONE);

                // Shows the entry's final price from the order, while the price pair below is
                // styled from the product's own price getters.
                tvTotal.setText(entry.getFinalEntryPrice().getFormattedValue());

                if(entry.getProduct().isSDD())
                {
                    rlSupplierDelivery.setVisibility(View.VISIBLE);
                }
                else
                {
                    rlSupplierDelivery.setVisibility(View.GONE);
                }

                llMismatchPromotion.setVisibility(View.GONE);

                // Each missed promotion gets its own line in the mismatch block; a null or empty
                // list leaves the block hidden.
                if(entry.getMissedPromotions()!=null&&entry.getMissedPromotions().size()>0) {

                    llMismatchPromotion.setVisibility(View.VISIBLE);

                    for (Promotion promotion : entry.getMissedPromotions()) {
                        View v1 = LayoutInflater.from(getActivity()).inflate(R.layout.view_my_bag_product_item_mismatch_prmotion, null, false);

                        TextView tvMissPromotion=v1.findViewById(R.id.txtMisMatchPromo);

                        tvMissPromotion.setText(promotion.getPromotionDescription());

                        llMismatchPromotionAddView.addView(v1);
                    }
                }

                final Product product = entry.getProduct();

                LogUtil.log("productIdweq:"+product.getName());

                tvProductName.setText(product.getName());
                tvBrandName.setText(product.getIgcBrandName());

                tvPrice.setTextColor(getResources().getColor(R.color.watson_main_purple));


                Product.setBasePriceMarkDownPriceStyle(tvOriginalPrice, tvPrice, product.getPrice(false), product.getPrice(true));

                final TextView txtQuantity = v.findViewById(R.id.txtQuantity);
                final TextView txtQuantity2 = v.findViewById(R.id.txtQuantityText);
                final TextView txtDeliveryDate = v.findViewById(R.id.txtDeliveryDate);

                txtQuantity.setVisibility(View.GONE);
                txtQuantity2.setVisibility(View.VISIBLE);
                txtDeliveryDate.setVisibility(View.GONE);

                // Only the read-only quantity text is visible; the tappable quantity field is
                // filled as well but stays hidden.
                txtQuantity2.setText(getString(R.string.order_history_details_quantity)+" " + entry.getQuantity());
                txtQuantity.setText(entry.getQuantity() + "");

                // Captured so the tick handler toggles the flag at this row's position in its
                // section list.
                final int index=i;

                // The arrow collapses the missed-promotion lines when they are visible and expands
                // them otherwise, swapping its icon to match.
                imgExpandArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(llAddMissedPromotion.getVisibility()==View.VISIBLE)
                        {
                            AnimationHelper.collapse(llAddMissedPromotion);

                            imgExpandArrow.setImageResource(R.mipmap.icon_arrow_down);
                        }
                        else{
                            AnimationHelper.expand(llAddMissedPromotion);

                            imgExpandArrow.setImageResource(R.mipmap.icon_arrow_up);
                        }
                    }
                });

                // Toggles this row's flag and tick, then recomputes the section's select-all flag.
                // It starts true when the section has rows and turns false at any unset flag; the
                // availability check passes for every row here, since only available entries get
                // rows. The header tick is redrawn on each loop pass and ends matching the final
                // flag.
                rlSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(entry.getProduct().isSDD())
                        {

                            if(sddSelections.get(index)==true)
                            {
                                sddSelections.set(index,false);
                                imgSelect.setImageResource(R.mipmap.lorrevo_tick_unselected);
                            }
                            else{
                                sddSelections.set(index,true);
                                imgSelect.setImageResource(R.mipmap.lorrevo_tick_selected);
                            }

                            if(sddSelections.size()>0)
                            {
                                sddAllSelected=true;
                            }

                            for(int i=0;i<sddSelections.size();i++)
                            {
                                if(sddSelections.get(i)==false)
                                {
                                    if(!isEntryUnavailable(entry)) {
                                        sddAllSelected = false;
                                    }
                                }

                                ImageView ivSelect=sddHeaderView.findViewById(R.id.ivSelect);
                                if(sddAllSelected)
                                {
                                    ivSelect.setImageResource(R.mipmap.lorrevo_tick_selected);
                                }
                                else{
                                    ivSelect.setImageResource(R.mipmap.lorrevo_tick_unselected);
                                }
                            }

                            // Counts ticked rows in this section. updateAddToBagText uses that
                            // count only to decide whether to show a figure, and the call after
                            // both branches sets the label again from the quantity total of both
                            // sections.
                            int num=0;
                            for(int i=0;i<sddSelections.size();i++)
                            {
                                if(sddSelections.get(i)) {
                                    num++;
                                }
                            }

                            updateAddToBagText(num);
                        }

                        else{
                            if(deliverySelections.get(index)==true)
                            {
                                deliverySelections.set(index,false);
                                imgSelect.setImageResource(R.mipmap.lorrevo_tick_unselected);
                            }
                            else{
                                deliverySelections.set(index,true);
                                imgSelect.setImageResource(R.mipmap.lorrevo_tick_selected);
                            }

                            if(deliverySelections.size()>0)
                            {
                                deliveryAllSelected=true;
                            }

                            for(int i=0;i<deliverySelections.size();i++)
                            {
                                if(deliverySelections.get(i)==false)
                                {
                                    if(!isEntryUnavailable(entry)) {
                                        deliveryAllSelected = false;
                                    }
                                }

                                ImageView ivSelect=deliveryHeaderView.findViewById(R.id.ivSelect);
                                if(deliveryAllSelected)
                                {
                                    ivSelect.setImageResource(R.mipmap.lorrevo_tick_selected);
                                }
                                else{
                                    ivSelect.setImageResource(R.mipmap.lorrevo_tick_unselected);
                                }
                            }

                            int num=0;
                            for(int i=0;i<deliverySelections.size();i++)
                            {
                                if(deliverySelections.get(i)) {
                                    num++;
                                }
                            }

                            updateAddToBagText(num);
                        }

                        // This last call decides the label. For example, ticking only a free-gift
                        // row gives a section count of 1 but a total of 0, so the label ends
                        // without a figure.
                        updateAddToBagText(getSelectedQuantity());
                    }
                });

                // Opens the number picker preset to the quantity shown in the field; parsing that
                // text throws NumberFormatException if it is not a whole number.
                txtQuantity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final SimpleNumberPickerDialogFragment fragment = new SimpleNumberPickerDialogFragment();
                        fragment.show(getSupportFragmentManager(), "");

                        int quantity= Integer.valueOf(txtQuantity.getText().toString().toString());

                        fragment.setSelectedIndex(quantity);

                        fragment.setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String selectedValue = fragment.getSelectedValue();

                                // "6+" lets the user type a larger quantity
                                if (selectedValue.equalsIgnoreCase("6+")) {
                                    fragment.dismiss();
                                    final SimpleInputDialogFragment fragment1 = new SimpleInputDialogFragment();
                                    fragment1.setConfirmClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            fragment1.dismiss();
                                            txtQuantity.setText(fragment1.getInputText());

                                            showLoading();
                                            // Sends the typed text as the new quantity for this
                                            // entry number, behind a loading indicator. The
                                            // entry's own quantity, which the add buttons send, is
                                            // not changed here.
                                            WebServiceModel.getInstance(getActivity()).adjustQuantityInCart(entry.getEntryNumber(), fragment1.getInputText());
                                        }
                                    });

                                    fragment1.show(getSupportFragmentManager(), "");

                                } else {

                                    // Any value other than "6+" is written to the field and sent
                                    // the same way.
                                    fragment.dismiss();

                                    txtQuantity.setText(fragment.getSelectedValue());

                                    showLoading();

                                    WebServiceModel.getInstance(getActivity()).adjustQuantityInCart(entry.getEntryNumber(), fragment.getSelectedValue());
                                }

                            }
                        });

                    }
                });

                // Tapping the row body posts a product click event carrying the code and the
                // product on the application event bus.
                llRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProductListOnItemClickEvent event = new ProductListOnItemClickEvent();
                        event.setProductId(entry.getProduct().getCode());
                        event.setProduct(entry.getProduct());
                        MyApplication.getInstance().eventBus.post(event);
                    }
                });

                // Pure free gifts hide their tick image and are skipped by the quantity total and
                // by both add buttons, though their selection flag can still change through the
                // row or header taps.
                if (product.isPureFreeGift()) {
                    imgSelect.setVisibility(View.GONE);
                }

                // The image path is made absolute before loading, with the default product image
                // shown as a placeholder.
                String imageUrl = product.getImageUrl();
                GlideApp.with(getContext()).load(UrlUtils.toAbsoluteUrl(imageUrl)).placeholder(R.mipmap.lorrevo_default_product_image).into(imgView);

                // Stored in the same order as the flags, so the view at index i pairs with flag i
                // of its section.
                if(entry.getProduct().isSDD())
                {
                    sddItemViews.add(v);
                }
                else{
                    deliveryItemViews.add(v);
                }


                llProductAddView.addView(v);

            }
        }
    }

    /**
     * Sums the order quantities of ticked rows, matching each row's product code tag against every
     * order entry and skipping pure free gifts. For example, delivery rows A (quantity 2) and B
     * (quantity 3) with only A ticked give 2; ticking an SDD row C (quantity 1) as well gives 3.
     * If two entries share a code, each ticked row with that code adds both quantities. With no
     * rows it returns 0 without reading orderDetails.
     */
    public int getSelectedQuantity()
    {
        int num=0;

        //for delivery order
        for(int i = 0; i< deliveryItemViews.size(); i++)
        {
            for(int j=0;j<orderDetails.getEntries().size();j++)
            {
                if(deliveryItemViews.get(i).getTag().equals(orderDetails.getEntries().get(j).getProduct().getCode())
                        &&!orderDetails.getEntries().get(j).getProduct().isPureFreeGift())
                {
                    if(deliverySelections.get(i)==true)
                    {
                        num+=orderDetails.getEntries().get(j).getQuantity();
                    }
                }
            }
        }

        //for sdd order
        for(int i = 0; i< sddItemViews.size(); i++)
        {
            for(int j=0;j<orderDetails.getEntries().size();j++){
                if(sddItemViews.get(i).getTag().equals(orderDetails.getEntries().get(j).getProduct().getCode())
                        &&!orderDetails.getEntries().get(j).getProduct().isPureFreeGift()) {

                    if(sddSelections.get(i)==true)
                    {
                        num+=orderDetails.getEntries().get(j).getQuantity();
                    }
                }
            }
        }



        return num;
    }

    /**
     * Collects every listed row's entry and order quantity, delivery rows first and then SDD rows,
     * ignoring tick state and skipping pure free gifts. Nothing is sent when that leaves no
     * entries. Otherwise each entry gets an add-to-cart analytics event, loading is shown, and one
     * batch request goes out whose result arrives in onEvent.
     */
    @OnClick(R.id.btnAddAllToBag)
    public void btnAddAllToBagOnClick()
    {
        ArrayList<Entry> entries = new ArrayList<Entry>();
        ArrayList<Integer> quantities = new ArrayList<Integer>();

        //for all delivery order
        for(int i=0;i<deliveryItemViews.size();i++)
        {
            for(int j=0;j<orderDetails.getEntries().size();j++)
            {
                if(deliveryItemViews.get(i).getTag().equals(orderDetails.getEntries().get(j).getProduct().getCode())
                        &&!orderDetails.getEntries().get(j).getProduct().isPureFreeGift())
                {
                    entries.add(orderDetails.getEntries().get(j));
                    quantities.add(orderDetails.getEntries().get(j).getQuantity());
                }
            }
        }

        //for all sdd order
        for(int i=0;i<sddItemViews.size();i++)
        {
            for(int j=0;j<orderDetails.getEntries().size();j++)
            {
                if(sddItemViews.get(i).getTag().equals(orderDetails.getEntries().get(j).getProduct().getCode())
                        &&!orderDetails.getEntries().get(j).getProduct().isPureFreeGift())
                {
                    entries.add(orderDetails.getEntries().get(j));
                    quantities.add(orderDetails.getEntries().get(j).getQuantity());
                }
            }
        }

        LogUtil.logDebug("BaseFragment","entries2:" + entries.size());

        if(entries.size()==0)
        {
            return;
        }

        for(int i=0;i<entries.size();i++){
            AnalyticsTracker.trackProductEvent(MyApplication.getInstance().getBaseContext()
                    , entries.get(i).getProduct(), AnalyticsTracker.addToCartEvent);
        }

        showLoading();
        WebServiceModel.getInstance(getActivity()).addBatchProductToCartByEntry(entries,quantities);
    }

    /**
     * Works like add-all but keeps only rows whose flag is set. The flag is read at the row's
     * index in its own section, which is why selections and row views must stay aligned.
     */
    @OnClick(R.id.btnAddToBag)
    public void btnAddToBagOnClick()
    {
        ArrayList<Entry> entries = new ArrayList<Entry>();
        ArrayList<Integer> quantities = new ArrayList<Integer>();

        //for selected delivery order
        for(int i=0;i<deliveryItemViews.size();i++)
        {
            for(int j=0;j<orderDetails.getEntries().size();j++)
            {
                if(deliveryItemViews.get(i).getTag().equals(orderDetails.getEntries().get(j).getProduct().getCode())
                        &&deliverySelections.get(i)==true
                        &&!orderDetails.getEntries().get(j).getProduct().isPureFreeGift())
                {
                    entries.add(orderDetails.getEntries().get(j));
                    quantities.add(orderDetails.getEntries().get(j).getQuantity());
                }
            }
        }

        //for selected sdd order
        for(int i=0;i<sddItemViews.size();i++)
        {
            for(int j=0;j<orderDetails.getEntries().size();j++)
            {
                if(sddItemViews.get(i).getTag().equals(orderDetails.getEntries().get(j).getProduct().getCode())
                        &&sddSelections.get(i)==true
                        &&!orderDetails.getEntries().get(j).getProduct().isPureFreeGift())
                {
                    entries.add(orderDetails.getEntries().get(j));
                    quantities.add(orderDetails.getEntries().get(j).getQuantity());
                }
            }
        }

        // Returning here skips showLoading, so no indicator is left waiting for a response when
        // nothing was selected.
        if(entries.size()==0)
        {
            return;
        }

        for(int i=0;i<entries.size();i++){
            AnalyticsTracker.trackProductEvent(MyApplication.getInstance().getBaseContext()
                    , entries.get(i).getProduct(), AnalyticsTracker.addToCartEvent);
        }

        showLoading();
        WebServiceModel.getInstance(getActivity()).addBatchProductToCartByEntry(entries,quantities);
    }

    /**
     * Reports false when no order is loaded. Entries with no stock status are skipped.
     */
    public boolean hasOutOfStockEntry()
    {
        if(orderDetails==null)
        {
            return false;
        }

        // Checks every entry of both delivery types, stopping at the first case-insensitive
        // outOfStock code.
        for(int i=0;i<orderDetails.getEntries().size();i++)
        {
            if(orderDetails.getEntries().get(i).getProduct().getStockLevelStatus()!=null
                    &&orderDetails.getEntries().get(i).getProduct().getStockLevelStatus().getCode().equalsIgnoreCase("outOfStock"))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Runs once from onCreateView after binding. It underlines the more-details link and shows it
     * only when the order has an out-of-stock entry. It then builds the sections, sets the initial
     * label, which is plain since nothing is ticked, and takes the cart badge count as the
     * baseline for the next add.
     */
    public void setupViews() {

        btnMoreDetails.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        if(hasOutOfStockEntry())
        {
            llMoreDetails.setVisibility(View.VISIBLE);
        }
        else
        {
            llMoreDetails.setVisibility(View.GONE);
        }

        if(orderDetails!=null)
        {
            addProductSections(orderDetails.getEntries());
        }

        updateAddToBagText(getSelectedQuantity());

        // Taken after the sections are built; onEvent subtracts this from the server total to get
        // the units added.
        cartUnitCount = AppState.cartBadgeCount;
    }

    /**
     * Clears the container, both selection lists and both view lists, then splits the entries by
     * isSDD. Unavailable entries are dropped, and each kept entry gets one false flag, so flag
     * index equals list position. Each non-empty list gets its header and then its rows, delivery
     * first; a section with no available entries gets neither.
     */
    public void addProductSections(ArrayList<Entry> entries)
    {
        llProductAddView.removeAllViews();;

        deliverySelections.clear();
        sddSelections.clear();

        deliveryItemViews.clear();
        sddItemViews.clear();

        ArrayList<Entry> sddEntries = new ArrayList<>();
        ArrayList<Entry> deliveryEntries = new ArrayList<>();


        for(Entry entry:entries)
        {
            if(entry.getProduct().isSDD()) {
                if(!isEntryUnavailable(entry))
                {
                    sddEntries.add(entry);
                    sddSelections.add(false);
                }
            }
            else{
                if(!isEntryUnavailable(entry))
                {
                    deliveryEntries.add(entry);
                    deliverySelections.add(false);
                }
            }
        }

        if(deliveryEntries.size()>0&&hasInStockEntry(deliveryEntries))
        {
            addSectionHeader(getString(R.string.myAccount_orderHistory_detail_reorder_label_deliveryByLorrevo),false);
            addProductItems(deliveryEntries);
        }

        if(sddEntries.size()>0&&hasInStockEntry(sddEntries))
        {
            addSectionHeader(getString(R.string.myAccount_orderHistory_detail_reorder_label_supplierDirectDelivery),true);
            addProductItems(sddEntries);
        }
}

    /**
     * Inflates with the activity's inflater and binds views only on the first call. Later calls
     * return the cached root, so rows, ticks and the cart baseline carry over when the view is
     * requested again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_order_history_reorder_layout, container, false);
            ButterKnife.bind(this, rootView);
            setupViews();
        }

        return rootView;
    }

    /**
     * num only chooses between the plain label and the label with a figure; the figure is always
     * recomputed by getSelectedQuantity. For example, a call with 1 while the selected total is 5
     * shows the label followed by " (5)", and with a total of 0 it shows " (0)".
     */
    private void updateAddToBagText(int num)
    {
        if(num==0)
        {
            btnAddToBag.setText(getString(R.string.order_history_reorder_add_to_bag));
        }
        else{
            btnAddToBag.setText(getString(R.string.order_history_reorder_add_to_bag) + " (" + getSelectedQuantity() + ")");
        }


    }


    /**
     * Handles the batch add result on the thread that posted it. On success, the added units are
     * the new server total minus cartUnitCount. A baseline of 4 and a total of 9 show 5 in the
     * snack bar and move the baseline to 9, while an unchanged total shows 0. On failure, an error
     * dialog shows the event's type, code and message.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(AddMultipleProductsFromCartResponseEvent event) {

        hideLoading();

        if (event.getSuccess()) {

            // added quantity is taken from the change of the cart total
            int differentQty=0;

            if(cartUnitCount!=event.getCartResponse().getTotalUnitCount())
            {
                differentQty = event.getCartResponse().getTotalUnitCount()-cartUnitCount;
                cartUnitCount=event.getCartResponse().getTotalUnitCount();
            }

            // Wrapped in a successful CartTotalUnitCountEvent so subscribers to cart totals
            // receive the server's new total.
            CartTotalUnitCountEvent eventQuantity=new CartTotalUnitCountEvent();
            eventQuantity.setSuccess(true);
            CartTotalUnitCountResponse response=new CartTotalUnitCountResponse();
            response.setReturnInteger(event.getCartResponse().getTotalUnitCount());
            eventQuantity.setResponse(response);

            MyApplication.getInstance().eventBus.post(eventQuantity);

            showAddToBagSnackBarQty(fragmentId, differentQty + "");
            updateAddToBagText(getSelectedQuantity());
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * Sends a screen view with the reorder path appended to the my-account URL and restores the
     * toolbar each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();

        String url = baseUrl + "/order-history/order-details/view-items/re-order";
        AnalyticsTracker.trackScreenView(getActivity(), pageName,url );

        setupToolbar();
    }

    /**
     * When the fragment becomes visible and isTopFragment reports this fragmentId, onResume is
     * called directly to repeat the screen tracking and toolbar setup; hiding does nothing extra.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if(menuVisible&&isTopFragment(this.fragmentId)){
            onResume();
        }

    }
}
