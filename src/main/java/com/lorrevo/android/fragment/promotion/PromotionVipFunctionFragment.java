/*
 * Shows the VIP function list in a RecyclerView. The public vipFunctionList and containerId are
 * filled in from outside before resume; each resume calls refreshData and then setupRecyclerView,
 * which builds the adapter the first time and afterwards only hands it the current list.
 */
package com.lorrevo.android.fragment.promotion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.adapter.PromotionVipFunctionAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.lorrevo.response.CMSPromotionVipFunctionResponse;
import com.lorrevo.android.utils.BottomLineItemDecoration;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class PromotionVipFunctionFragment extends BaseFragment {
		/**
		 * Cached so a re-created view reuses the same inflated layout and bindings.
		 */
		View rootView;

		@BindView(R.id.rv_vip_function)
		RecyclerView rv_vip_function;

		public ArrayList<CMSPromotionVipFunctionResponse> vipFunctionList;
		PromotionVipFunctionAdapter adapter;
		public int containerId;

		/**
		 * The first call builds the adapter from the current list and containerId; later calls
		 * pass only the list, so a changed containerId is ignored.
		 */
		public void setupRecyclerView() {
				// The first call builds the adapter with the current list and containerId. Later
				// calls pass only the list to setVipFunctions, so a changed containerId is not used.
				if(adapter == null) {
						LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
						linearLayoutManager.setOrientation(RecyclerView.VERTICAL);


						adapter = new PromotionVipFunctionAdapter(getContext(), vipFunctionList, containerId);
						// Added only on the first build, so the divider is never stacked.
						BottomLineItemDecoration itemDecoration = new BottomLineItemDecoration(getContext(), getContext().getResources().getColor(R.color.grey), 5.0F);
						rv_vip_function.addItemDecoration(itemDecoration);
						rv_vip_function.setLayoutManager(linearLayoutManager);
						rv_vip_function.setAdapter(adapter);
				}
				else
						adapter.setVipFunctions(vipFunctionList);

		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
				if (rootView == null) {
						rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_promotion_vip_function, container, false);
						ButterKnife.bind(this, rootView);
				}
				return rootView;
		}

		@Override
		public void onResume() {
				super.onResume();
				refreshData();
				setupRecyclerView();
		}

		public void refreshData() {
		}

}
