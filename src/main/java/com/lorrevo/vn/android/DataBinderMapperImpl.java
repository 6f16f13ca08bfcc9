package com.lorrevo.vn.android;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import java.util.HashMap;
import java.util.Map;

/**
 * What the data binding compiler would have generated for the app (no compiler runs in this
 * build): which binding class (in com.lorrevo.android.databinding) each data-bound layout gets,
 * made through its (DataBindingComponent, View) constructor. The compiler also tags each such
 * layout's root "layout/NAME_0", which the bindings rely on; a root without a tag gets it here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String BINDING_PACKAGE = "com.lorrevo.android.databinding.";

    private static final SparseArray<String> BINDINGS = new SparseArray<>();
    private static final SparseArray<String> NAMES = new SparseArray<>();
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();
    /** The binding variables: 1 the row's or page's data, 2 its event handler, 3 its position. */
    private static final String[] BR_NAMES = {"_all", "data", "handler", "position"};

    private static void add(int layoutId, String name, String bindingClass) {
        BINDINGS.put(layoutId, BINDING_PACKAGE + bindingClass);
        NAMES.put(layoutId, name);
        LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
    }

    static {
        add(R.layout.fragment_checkout_one_page_main, "fragment_checkout_one_page_main", "CheckoutOnePageMainBindingImpl");
        add(R.layout.fragment_my_bag_one_page_main, "fragment_my_bag_one_page_main", "MyBagOnePageMainBindingImpl");
        add(R.layout.fragment_my_bag_one_page_edit, "fragment_my_bag_one_page_edit", "MyBagOnePageEditBindingImpl");
        add(R.layout.fragment_my_bag_one_page_promotion, "fragment_my_bag_one_page_promotion", "MyBagOnePagePromotionBindingImpl");
        add(R.layout.fragment_my_bag_one_page_sample_item_layout, "fragment_my_bag_one_page_sample_item_layout", "MyBagOnePageSampleItemBindingImpl");
        add(R.layout.fragment_my_bag_one_page_select_delivery_method, "fragment_my_bag_one_page_select_delivery_method", "MyBagOnePageSelectDeliveryMethodBindingImpl");
        add(R.layout.fragment_my_bag_one_page_select_payment_method, "fragment_my_bag_one_page_select_payment_method", "CheckoutPaymentMethodBindingImpl");
        add(R.layout.view_checkout_one_page_select_payment_method_item, "view_checkout_one_page_select_payment_method_item", "PaymentMethodItemBindingImpl");
        add(R.layout.view_checkout_one_page_select_payment_method_item_one, "view_checkout_one_page_select_payment_method_item_one", "CardFilterBindingImpl");
        add(R.layout.view_my_bag_one_page_sample_items, "view_my_bag_one_page_sample_items", "SampleItemBindingImpl");
        add(R.layout.view_toolbar_layout, "view_toolbar_layout", "ToolbarBinding");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String bindingClass = BINDINGS.get(layoutId);
        if (bindingClass == null) {
            return null;
        }
        String expectedTag = "layout/" + NAMES.get(layoutId) + "_0";
        Object tag = view.getTag();
        if (tag == null) {
            view.setTag(expectedTag);
        } else if (!expectedTag.equals(tag)) {
            throw new IllegalArgumentException("The tag for " + NAMES.get(layoutId) + " is invalid. Received: " + tag);
        }
        try {
            return (ViewDataBinding) Class.forName(bindingClass)
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + bindingClass + " for " + NAMES.get(layoutId), e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of the app's data-bound layouts has a <merge> root.
        return views == null || views.length != 1 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }
}
