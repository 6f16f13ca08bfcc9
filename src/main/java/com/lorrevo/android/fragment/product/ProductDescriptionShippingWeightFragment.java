/*
 * Shows the shipping-weight tab of a product's details as HTML in one TextView. onCreateView
 * inflates the page and binds tvContent, and every onResume logs a screen view and calls
 * WebServiceModel for the delivery fee. A StaticContentEvent from EventBus reaches
 * onStaticContentEvent, which hides the loading indicator and hands a successful, non-empty list
 * to showStaticContent. The view must be bound before any event is handled, since tvContent is
 * written there.
 */
package com.lorrevo.android.fragment.product;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.StaticContentEvent;
import com.lorrevo.android.rest.internal.response.StaticContentResponse;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductDescriptionShippingWeightFragment extends BaseFragment {

    @BindView(R.id.tvContent) TextView tvContent;


    /**
     * Later entries overwrite earlier ones: with entries A and B the view shows B's content, and
     * an empty list leaves the text unchanged.
     */
    public void showStaticContent(ArrayList<StaticContentResponse.StaticContentData> staticDataList) {

        for (int i = 0; i < staticDataList.size(); i++) {

            String text = staticDataList.get(i).getContent();
            tvContent.setText(Html.fromHtml(text));
        }
    }

    public void fetchDeliveryFee() {
        WebServiceModel.getInstance(getActivity())
                .getCalculateDeliveryFee();
    }

    public void loadExtraInfo() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LayoutInflater lf = getActivity().getLayoutInflater();
        // attachToRoot is false because the fragment framework attaches the returned view to
        // container on its own.
        View view = lf.inflate(R.layout.view_product_description_shipping_weight_page, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        String screenName = AnalyticsTracker.productDetailsPageName + "/shipping-weight";
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.productDetailsContentType, screenName);

        loadExtraInfo();
        fetchDeliveryFee();
    }

    /**
     * With POSTING the handler runs on the thread that posted the event, so the view updates below
     * need that thread to be the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onStaticContentEvent(StaticContentEvent event) {

        hideLoading();

        // The indicator is hidden whether or not the reply passes these checks. A failed, null or
        // empty reply keeps the earlier text.
        if (event.getSuccess() && event.getStaticContentResponse().getData() != null && event.getStaticContentResponse().getData().size() != 0) {

            ArrayList<StaticContentResponse.StaticContentData> staticDataList = event.getStaticContentResponse().getData();
            showStaticContent(staticDataList);

        }

    }

}
