/*
 * Maps each data-bound layout resource to its binding class, and root tags back to layouts. The
 * static block fills two lookups from one list of names: NAMES goes from layout id to name, and
 * LAYOUT_IDS goes from the tag "layout/NAME_0" to layout id. getDataBinder and getLayoutId
 * therefore agree on the tag text. getDataBinder checks or sets the root's tag before it builds a
 * binding, and getLayoutId answers the reverse question for a tag.
 */
package com.lorrevo.vn.android;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrevo.android.databinding.CardFilterBindingImpl;
import com.lorrevo.android.databinding.CheckoutOnePageMainBindingImpl;
import com.lorrevo.android.databinding.CheckoutPaymentMethodBindingImpl;
import com.lorrevo.android.databinding.MyBagOnePageEditBindingImpl;
import com.lorrevo.android.databinding.MyBagOnePageMainBindingImpl;
import com.lorrevo.android.databinding.MyBagOnePagePromotionBindingImpl;
import com.lorrevo.android.databinding.MyBagOnePageSampleItemBindingImpl;
import com.lorrevo.android.databinding.MyBagOnePageSelectDeliveryMethodBindingImpl;
import com.lorrevo.android.databinding.PaymentMethodItemBindingImpl;
import com.lorrevo.android.databinding.SampleItemBindingImpl;
import com.lorrevo.android.databinding.ToolbarBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * What the data binding compiler would have generated for the app (no compiler runs in this
 * build): which binding class (in com.lorrevo.android.databinding) each data-bound layout gets,
 * made through its (DataBindingComponent, View) constructor. The compiler also tags each such
 * layout's root "layout/NAME_0", which the bindings rely on; a root without a tag gets it here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Filled only through add in the static block; a layout id missing here makes getDataBinder
     * return null.
     */
    private static final SparseArray<String> NAMES = new SparseArray<>();
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();
    /** The binding variables: 1 the row's or page's data, 2 its event handler, 3 its position. */
    private static final String[] BR_NAMES = {"_all", "data", "handler", "position"};

    /**
     * For example, add(R.layout.view_toolbar_layout, "view_toolbar_layout") maps the id to the
     * name, and the tag "layout/view_toolbar_layout_0" back to the id; a repeated id or name
     * overwrites the earlier entry.
     */
    private static void add(int layoutId, String name) {
        NAMES.put(layoutId, name);
        LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
    }

    static {
        add(R.layout.fragment_checkout_one_page_main, "fragment_checkout_one_page_main");
        add(R.layout.fragment_my_bag_one_page_main, "fragment_my_bag_one_page_main");
        add(R.layout.fragment_my_bag_one_page_edit, "fragment_my_bag_one_page_edit");
        add(R.layout.fragment_my_bag_one_page_promotion, "fragment_my_bag_one_page_promotion");
        add(R.layout.fragment_my_bag_one_page_sample_item_layout, "fragment_my_bag_one_page_sample_item_layout");
        add(R.layout.fragment_my_bag_one_page_select_delivery_method, "fragment_my_bag_one_page_select_delivery_method");
        add(R.layout.fragment_my_bag_one_page_select_payment_method, "fragment_my_bag_one_page_select_payment_method");
        add(R.layout.view_checkout_one_page_select_payment_method_item, "view_checkout_one_page_select_payment_method_item");
        add(R.layout.view_checkout_one_page_select_payment_method_item_one, "view_checkout_one_page_select_payment_method_item_one");
        add(R.layout.view_my_bag_one_page_sample_items, "view_my_bag_one_page_sample_items");
        add(R.layout.view_toolbar_layout, "view_toolbar_layout");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unlisted layout id gives null before the view's tag is read or set.
        if (NAMES.get(layoutId) == null) {
            return null;
        }
        String expectedTag = "layout/" + NAMES.get(layoutId) + "_0";
        Object tag = view.getTag();
        // An untagged root gets the expected tag, so a later getLayoutId with it finds this
        // layout; a root tagged for another layout throws instead of being bound.
        if (tag == null) {
            view.setTag(expectedTag);
        } else if (!expectedTag.equals(tag)) {
            throw new IllegalArgumentException("The tag for " + NAMES.get(layoutId) + " is invalid. Received: " + tag);
        }
        // The checks run in list order; once the listed ids above fail, only view_toolbar_layout
        // is left, since unlisted ids already returned null.
        if (layoutId == R.layout.fragment_checkout_one_page_main) return new CheckoutOnePageMainBindingImpl(component, view);
        if (layoutId == R.layout.fragment_my_bag_one_page_main) return new MyBagOnePageMainBindingImpl(component, view);
        if (layoutId == R.layout.fragment_my_bag_one_page_edit) return new MyBagOnePageEditBindingImpl(component, view);
        if (layoutId == R.layout.fragment_my_bag_one_page_promotion) return new MyBagOnePagePromotionBindingImpl(component, view);
        if (layoutId == R.layout.fragment_my_bag_one_page_sample_item_layout) return new MyBagOnePageSampleItemBindingImpl(component, view);
        if (layoutId == R.layout.fragment_my_bag_one_page_select_delivery_method) return new MyBagOnePageSelectDeliveryMethodBindingImpl(component, view);
        if (layoutId == R.layout.fragment_my_bag_one_page_select_payment_method) return new CheckoutPaymentMethodBindingImpl(component, view);
        if (layoutId == R.layout.view_checkout_one_page_select_payment_method_item) return new PaymentMethodItemBindingImpl(component, view);
        if (layoutId == R.layout.view_checkout_one_page_select_payment_method_item_one) return new CardFilterBindingImpl(component, view);
        if (layoutId == R.layout.view_my_bag_one_page_sample_items) return new SampleItemBindingImpl(component, view);
        return new ToolbarBinding(component, view);
    }

    /**
     * A null array, or one whose length is not one, gives null; a single view goes through the
     * one-view form, tag check included.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of the app's data-bound layouts has a <merge> root.
        return views == null || views.length != 1 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, which is not a valid resource id.
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside 0 to 3 give null; for example, 2 gives "handler".
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }
}
