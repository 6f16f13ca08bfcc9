/*
 * Shows one page of pending-review items inside a pager. onCreateView inflates the layout and
 * binds the list. Each onResume then rebuilds the list through reloadList and setupRecyclerView,
 * creating a new adapter from the context and a list type derived from the public type field.
 * Callers set the type directly; it is not read from arguments here.
 */
package com.lorrevo.android.fragment.myAccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.adapter.PendingReviewRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.BottomLineItemDecoration;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.vn.android.R;

public class ViewPagerPendingReviewFragment extends BaseFragment {

    @BindView(R.id.rv_pending_review_list)
    RecyclerView rv_pending_review_list;


    /**
     * Stays 0 unless a caller assigns it before the list is set up.
     */
    public int type;
    PendingReviewRecyclerViewAdapter adapter;

    public ViewPagerPendingReviewFragment() {
        String eventCategory = AnalyticsTracker.productDetailViewEvent;
        String eventAction = AnalyticsTracker.productDetailsPageName;
    }

    /**
     * Public hook for callers to rebuild the list; each call replaces the previous adapter with a
     * new one.
     */
    public void reloadList(){
        setupRecyclerView();
    }

    public void setupRecyclerView() {
        adapter = new PendingReviewRecyclerViewAdapter(getContext(), CommonUtils.getListType(type));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Setup runs on every resume, so this check keeps a new divider from being added each
        // time.
        if (rv_pending_review_list.getItemDecorationCount() == 0) {
            rv_pending_review_list.addItemDecoration(new BottomLineItemDecoration(getContext(),
                    getContext().getResources().getColor(R.color.grey), 0.5f));
        }
        rv_pending_review_list.setLayoutManager(layoutManager);
        rv_pending_review_list.setAdapter(adapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_pending_review, container,false);

        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on every resume means that coming back to this page always refreshes its
        // list.
        reloadList();
    }
}
