/*
 * Shows delivery-fee information from the web service as HTML text. Each resume shows the loading
 * indicator and asks WebServiceModel for the content. The reply arrives as a StaticContentEvent on
 * the event bus, which hides the indicator and, on success with a non-empty list, renders it into
 * tvContent. ButterKnife binds the views in onCreateView and releases them in onDestroyView.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.StaticContentEvent;
import com.lorrevo.android.rest.internal.response.StaticContentResponse;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckoutCalculateDeliveryFeeFragment extends BaseFragment {

	@BindView(R.id.tvContent)
	TextView tvContent;

	private Unbinder unbinder;

	@Override
	public View onCreateView ( LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState ) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_checkout_calculate_delivery_fee_layout,container,false);
		unbinder = ButterKnife.bind(this,rootView);
		return rootView;
	}

	@Override
	public void onDestroyView ( ) {
		super.onDestroyView();
		// Unbinding a second time throws IllegalStateException in the generated binding, so the
		// field is cleared after the first call.
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
	}

	@Override
	public void onDestroy ( ) {
		super.onDestroy();
	}

	@Override
	public void onPause ( ) {
		super.onPause();
	}

	@Override
	public void onResume ( ) {
		super.onResume();
		// This runs on every resume, so the content is fetched again each time the fragment
		// returns to the foreground.
		setupView();
		fetchDeliveryFee();
	}

	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onStaticContentEvent ( StaticContentEvent event) {
		// The loading indicator is hidden on failure too, and a failure shows nothing else.
		hideLoading();
		if (event.getSuccess()) {
			if (event.getStaticContentResponse().getData() != null && event.getStaticContentResponse().getData().size()!= 0){
				showContent(event.getStaticContentResponse().getData());
			}
		}

	}

	public void showContent ( ArrayList<StaticContentResponse.StaticContentData> data ) {
		// Each item overwrites the text, so with three items only the third one's content stays
		// visible.
		for (int i = 0; i < data.size(); i++) {
			String content = data.get(i).getContent();
			tvContent.setText(Html.fromHtml(content));
		}

	}

	public void fetchDeliveryFee () { //get delivery info
		showLoading();
		WebServiceModel.getInstance(getActivity()).getCalculateDeliveryFee();
	}

	@OnClick
	public void onBackClick () {
       super.onBackPressed();
	}

	public void setupView () {

	}
}
