/*
 * Shows the delivery methods that apply to one product as a list of icon, title and description
 * rows. Each onResume tracks a screen view and derives four enable flags from the product set by
 * the caller. It then requests the delivery options from the web service. The reply arrives as a
 * DeliveryOptionsEvent, which clears the list and adds a row for every option whose status is "on"
 * and whose mapTo matches an enabled type. product must be assigned before the fragment resumes,
 * because onResume reads it without a null check.
 */
package com.lorrevo.android.fragment.product;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.DeliveryOptionsEvent;
import com.lorrevo.android.rest.internal.response.DeliveryOptionsResponse;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductDescriptionDeliveryMethodFragment extends BaseFragment {

    @BindView(R.id.ll_delivery_option)
    LinearLayout ll_delivery_option;

    public Product product;

    /**
     * Index order matters: addDeliveryOption pairs index 0 with homeDeliveryEnabled, 1 with
     * clickAndCollectEnabled, 2 with overseasDeliveryEnabled and 3 with cvsPickUpEnabled.
     */
    String[] deliveryTypes = {"HOME_DELIVERY", "CLICK_AND_COLLECT", "OVERSEAS_DELIVERY", "CVS_PICK_UP"};

    /**
     * These flags are recomputed in every onResume before the fetch starts, so the initial false
     * values only hold until the first resume.
     */
    boolean homeDeliveryEnabled = false;
    boolean clickAndCollectEnabled = false;
    boolean overseasDeliveryEnabled = false;
    boolean cvsPickUpEnabled = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void hideFooterView() {

        hideFooter();

    }

    public void addDeliveryOption(DeliveryOptionsResponse.Data data) {
        // The row is inflated without a parent, so the root's own layout attributes are not
        // applied. It gets default params from ll_delivery_option when added.
        View deliveryMethodView = getLayoutInflater().inflate(R.layout.view_product_detail_delivery_method_items, null);

        ImageView img_icon = deliveryMethodView.findViewById(R.id.img_icon);
        TextView tv_title = deliveryMethodView.findViewById(R.id.tv_title);
        TextView tv_desc = deliveryMethodView.findViewById(R.id.tv_desc);

        // && binds tighter than ||, so each line is one flag-and-type pair, and the type is
        // compared case-insensitively. For example, an option mapped to "cvs_pick_up" shows only
        // when cvsPickUpEnabled is true. Options mapped to none of the four types are inflated but
        // never added.
        if (homeDeliveryEnabled && data.getMapTo().equalsIgnoreCase(deliveryTypes[0]) ||
                clickAndCollectEnabled && data.getMapTo().equalsIgnoreCase(deliveryTypes[1]) ||
                overseasDeliveryEnabled && data.getMapTo().equalsIgnoreCase(deliveryTypes[2]) ||
                cvsPickUpEnabled && data.getMapTo().equalsIgnoreCase(deliveryTypes[3])) {

            // The icon loads asynchronously into the row, showing the default product image until
            // the load completes.
            GlideApp.with(getActivity())
                    .load(data.getImage())
                    .placeholder(R.mipmap.lorrevo_default_product_image)
                    .into(img_icon);

            tv_title.setText(data.getTitle());
            tv_title.setTypeface(null, Typeface.BOLD);
            tv_desc.setText(data.getDisplayText());

            ll_delivery_option.addView(deliveryMethodView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.view_product_description_delivery_method_page, container, false);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        String deliveryMethodPageName = AnalyticsTracker.productDetailsPageName + "/" + "delivery-method";
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.productDetailsContentType, deliveryMethodPageName);

        hideFooterView();
        LogUtil.logDebug("ProductDescriptionDeliveryMethodFragment", "productData:" + new Gson().toJson(product));

        // A single store-pickup permission turns both click-and-collect and convenience-store
        // pickup on or off together.
        if (product.isIwaStorePickupAllowed()) {
            clickAndCollectEnabled = true;
            cvsPickUpEnabled = true;
        } else {
            clickAndCollectEnabled = false;
            cvsPickUpEnabled = false;
        }

        // Overseas delivery is offered whenever the product has any cross-border region, whatever
        // its value.
        if(product.getIwaXBorderDeliveryRegion() != null) {
            overseasDeliveryEnabled = true;
        } else {
            overseasDeliveryEnabled = false;
        }

        // Home delivery is always enabled, so an "on" option mapped to HOME_DELIVERY is always
        // listed.
        homeDeliveryEnabled = true;

        fetchDeliveryOptions();
    }

    public void fetchDeliveryOptions() {


        // The result is delivered as a DeliveryOptionsEvent
        WebServiceModel.getInstance(getActivity()).getDeliveryOptions();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void deliveryOptionsEvent(DeliveryOptionsEvent event) {
        hideLoading();

        // Clearing first makes each response replace the rows from the previous resume instead of
        // appending a second copy.
        ll_delivery_option.removeAllViews();

        // A failed reply, a null list or an empty list leaves the container empty.
        if(event.getSuccess() && event.getDeliveryOptionsResponse().getData() != null && event.getDeliveryOptionsResponse().getData().size() != 0) {
            // Status is lowercased before the comparison, so "ON" and "On" also count as enabled.
            for (int i = 0; i < event.getDeliveryOptionsResponse().getData().size(); i++)
                if (event.getDeliveryOptionsResponse().getData().get(i).getStatus().toLowerCase().equals("on")) {
                    addDeliveryOption(event.getDeliveryOptionsResponse().getData().get(i));
                }
        }

    }
}
