/*
 * Lists orders still waiting for a review, using pendingItems set by the caller before the view is
 * created. The first onCreateView binds the layout, shows either the list or the empty-state
 * layout, and sets the empty-state message; later calls return the same root view unchanged.
 */
package com.lorrevo.android.fragment.myAccount.ratingAndReview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.adapter.GivenReviewListRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryDetailsResponse;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class PendingReviewFragment extends BaseFragment {
	@BindView(R.id.rv_pending_review_list)
	RecyclerView rv_pending_review_list;

	@BindView(R.id.rlNoItem)
	RelativeLayout rlNoItem;

	@BindView(R.id.tvNoItem)
	TextView tvNoItem;

	GivenReviewListRecyclerViewAdapter adapter;

	View rootView;

	/**
	 * Must be non-null before onCreateView, which reads its size; each element holds one order's
	 * details.
	 */
	public ArrayList<OrderHistoryDetailsResponse> pendingItems;
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_pending_review, container, false);
            ButterKnife.bind(this, rootView);
			// With zero items no adapter is attached and only the empty-state layout is visible.
			if(pendingItems.size() > 0){
				rlNoItem.setVisibility(View.GONE);
				initList();
			} else {
				rlNoItem.setVisibility(View.VISIBLE);
			}
			tvNoItem.setText(getString(R.string.my_acc_review_detail_no_pending_review_item));
		}
		return rootView;
	}

	public void initList() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

		// The adapter receives the caller's pending-order list directly.
		adapter = new GivenReviewListRecyclerViewAdapter(getActivity(), pendingItems);

		rv_pending_review_list.setLayoutManager(linearLayoutManager);
		rv_pending_review_list.setHasFixedSize(true);
		rv_pending_review_list.setAdapter(adapter);
	}

	@Override public void onResume() {
		super.onResume();
		refreshData();
	}

	public void refreshData() {

	}
}
