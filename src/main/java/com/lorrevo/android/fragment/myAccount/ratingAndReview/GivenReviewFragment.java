/*
 * Lists reviews already given, using reviewList set by the caller before the view exists. On first
 * creation it binds the layout and either builds the list or shows the empty-state layout, then
 * sets the empty-state message.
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

import com.lorrevo.android.adapter.PendingReviewListRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.lorrevo.response.RatedProductListResponse;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class GivenReviewFragment extends BaseFragment {
	@BindView(R.id.rv_given_review_list)
	RecyclerView rv_given_review_list;

	@BindView(R.id.rlNoItem)
	RelativeLayout rlNoItem;

	@BindView(R.id.tvNoItem)
	TextView tvNoItem;

	PendingReviewListRecyclerViewAdapter adapter;

	View rootView;

	/**
	 * Must be non-null before onCreateView runs, since its size is read there; the list is not
	 * reloaded by this fragment.
	 */
	public ArrayList<RatedProductListResponse> reviewList;
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_given_review_list, container, false);
            ButterKnife.bind(this, rootView);
			// With an empty list the RecyclerView gets no adapter and only the empty-state layout
			// is shown.
			if(reviewList.size() > 0){
				rlNoItem.setVisibility(View.GONE);
				initList();
			} else {
				rlNoItem.setVisibility(View.VISIBLE);
			}
			// The message text is set whether or not the list is empty.
			tvNoItem.setText(getString(R.string.my_acc_review_detail_no_given_review_item));
		}
		return rootView;
	}

	public void initList() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

		// The adapter is given the caller's list directly.
		adapter = new PendingReviewListRecyclerViewAdapter(getActivity(), reviewList);

		rv_given_review_list.setLayoutManager(linearLayoutManager);
		rv_given_review_list.setHasFixedSize(true);
		rv_given_review_list.setAdapter(adapter);
	}

	@Override public void onResume() {
		super.onResume();
		refreshData();
	}

	public void refreshData() {

	}
}
