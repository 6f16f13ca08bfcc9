/*
 * Shows the payment-and-delivery tab of a product's details as HTML in one TextView. onCreateView
 * inflates the page and binds tvContent, and each onResume records a screen view and requests the
 * delivery fee from WebServiceModel. Replies arrive through EventBus as StaticContentEvent.
 * onStaticContentEvent hides the loading indicator and passes a successful, non-empty list to
 * showStaticContent. The view must be bound before an event is handled, since both methods write
 * to tvContent.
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

public class ProductDescriptionPaymentAndDeliveryFragment extends BaseFragment {

    @BindView(R.id.tvContent) TextView tvContent;

    /**
     * Each entry replaces the text set by the one before it, so for entries A, B, C the view ends
     * up showing C's content.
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
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = lf.inflate(R.layout.view_product_description_payment_and_delivery_page, container, false);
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

        String screenName = AnalyticsTracker.productDetailsPageName + "/payment-delivery";
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.productDetailsContentType, screenName);

        loadExtraInfo();
        fetchDeliveryFee();
    }

    /**
     * POSTING runs this handler on whichever thread posted the event, so the event must be posted
     * on the main thread for the view writes below.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onStaticContentEvent(StaticContentEvent event) {

        hideLoading();

        // A failed, null or empty reply leaves the previous text in place, although the loading
        // indicator has already been hidden above.
        if (event.getSuccess() && event.getStaticContentResponse().getData() != null && event.getStaticContentResponse().getData().size() != 0) {

            ArrayList<StaticContentResponse.StaticContentData> staticDataList = event.getStaticContentResponse().getData();
            showStaticContent(staticDataList);
        }

    }


}
