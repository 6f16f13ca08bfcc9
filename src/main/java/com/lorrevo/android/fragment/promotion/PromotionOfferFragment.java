/*
 * Shows the promotion list and an "all promotions" entry. Resume requests the list, except in
 * debug mode, and draws at once with whatever list is held; the list event stores the reply and
 * draws again. Tapping the entry requests all-promotion data, and its handler turns the first item
 * into a HandlePageChangeEvent. Landing events become page changes the same way, tagged with
 * containerId so the main fragment of the same container handles them.
 */
package com.lorrevo.android.fragment.promotion;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.PromotionOfferRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.HandlePageChangeEvent;
import com.lorrevo.android.rest.updateEvent.PromotionListLandingEvent;
import com.lorrevo.android.rest.lorrevo.event.AllPromotionEvent;
import com.lorrevo.android.rest.lorrevo.event.GetPromotionListEvent;
import com.lorrevo.android.rest.lorrevo.response.AllPromotionResponse;
import com.lorrevo.android.rest.lorrevo.response.CMSPromotionDataResponse;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.BottomLineItemDecoration;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PromotionOfferFragment extends BaseFragment {
		@BindView(R.id.rv_promotion_list)
		RecyclerView rv_promotion_list;
		@BindView(R.id.ll_item_not_found)
		LinearLayout ll_item_not_found;
		@BindView(R.id.tv_promotion_all)
		TextView tv_promotion_all;

		ArrayList<CMSPromotionDataResponse> promotionList;
		/**
		 * Public and set by whoever creates the fragment; if left unset it stays 0 and tags events
		 * with that id.
		 */
		public int containerId;

		@Subscribe(threadMode = ThreadMode.MAIN)
		public void PromotionListLandingEvent(PromotionListLandingEvent event) {
				// Turns a landing tap into a page change for containerId: a promotion landing whose
				// id is the promotion code, with the name used as both tab and page name.
				HandlePageChangeEvent handlePageChangeEvent = new HandlePageChangeEvent();
				handlePageChangeEvent.setLandingType("promotion_landing");
				handlePageChangeEvent.setContainerId(containerId);
				handlePageChangeEvent.setContentType("PROMOTION_LANDING");
				handlePageChangeEvent.setId(event.getPromotionCode());
				handlePageChangeEvent.setTabName(event.getName());
				handlePageChangeEvent.setPageName(event.getName());
				handlePageChangeEvent.setCategory(event.getId());
				MyApplication.getInstance().eventBus.post(handlePageChangeEvent);
		}

		/**
		 * No id is given here; the binding class wires this to the ll_promotion_all view.
		 */
		@OnClick
		public void PromotionOnClick() {
				showLoading();
				WebServiceModel.getInstance(getContext()).getAllPromotionResponse();
		}

		public void loadPromotionList() {
				// In debug mode no request is sent and no loading indicator is shown, so the list
				// stays as it was.
				if (!AppState.debugMode) {
						showLoading();
						WebServiceModel.getInstance(getActivity()).getPromotionList();
				}
		}

		public void showPromotionList() {
				// A null or empty list shows the not-found layout and hides the RecyclerView.
				if (promotionList != null && promotionList.size() != 0) {
						rv_promotion_list.setVisibility(View.VISIBLE);
						ll_item_not_found.setVisibility(View.GONE);
						LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
						// A new adapter and layout manager are made on every call, so each redraw
						// rebuilds the whole list.
						PromotionOfferRecyclerViewAdapter promotionOfferRecyclerViewAdapter = new PromotionOfferRecyclerViewAdapter(promotionList, getContext());
						// The divider is added only once, since each repeat call would otherwise
						// stack another line under every row.
						if (rv_promotion_list.getItemDecorationCount() == 0) {
								BottomLineItemDecoration itemDecoration = new BottomLineItemDecoration(getContext(), getResources().getColor(R.color.watson_sub_grey), 1.0F);
								rv_promotion_list.addItemDecoration(itemDecoration);
						}
						rv_promotion_list.setLayoutManager(linearLayoutManager);
						rv_promotion_list.setAdapter(promotionOfferRecyclerViewAdapter);
				} else {
						rv_promotion_list.setVisibility(View.GONE);
						ll_item_not_found.setVisibility(View.VISIBLE);
				}
		}

		@Subscribe(threadMode = ThreadMode.MAIN)
		public void getAllPromotionEvent(AllPromotionEvent event) {

				hideLoading();

				// Only the first data item is used; its content becomes the content type and a
				// null title falls back to the shop-all string.
				if (event.getSuccess() && event.getAllPromotionResponse() != null && event.getAllPromotionResponse().getData() != null && event.getAllPromotionResponse().getData().size() > 0) {
						AllPromotionResponse.Data data = event.getAllPromotionResponse().getData().get(0);
						HandlePageChangeEvent handlePageChangeEvent = new HandlePageChangeEvent();
						handlePageChangeEvent.setContainerId(containerId);
						handlePageChangeEvent.setContentType(data.getContent());
						handlePageChangeEvent.setPageName(data.getTitle() == null ? getString(R.string.promotion_shopAll_title) : data.getTitle());
						MyApplication.getInstance().eventBus.post(handlePageChangeEvent);
				} else {
						// A failed request and a successful one with no data both end here and
						// show the event's error fields.
						showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
				}

		}

		@Subscribe(threadMode = ThreadMode.MAIN)
		public void getPromotionListEvent(GetPromotionListEvent event) {
				hideLoading();
				if (event.getSuccess()) {
						promotionList = event.getPromotionData();
						showPromotionList();
				} else {
						showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
				}
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
				View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_promotion_offer, container, false);
				ButterKnife.bind(this, rootView);
				// The "all" label is set bold in code rather than in the layout.
				tv_promotion_all.setTypeface(null, Typeface.BOLD);
				return rootView;
		}

		@Override
		public void onResume() {
				super.onResume();
				// The request is asynchronous, so the list is first drawn from the old data, null
				// on first resume, which shows the not-found view until the event arrives.
				loadPromotionList();
				showPromotionList();
		}
}
