/*
 * Shows a vertical list of hot-function entries taken from the public `functions` list, with
 * `displayMode` passed through to the adapter. The caller must set both before the fragment
 * resumes. onCreateView inflates the layout only once and returns the cached view after that. Each
 * onResume calls prepareData and then setupList. setupList builds the adapter, divider and layout
 * manager the first time it runs, and on later runs only passes the current list to the existing
 * adapter.
 */
package com.lorrevo.android.fragment.promotion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.adapter.PromotionHotFunctionAdapter;
import com.lorrevo.android.rest.lorrevo.response.CMSPromotionHotFunctionResponse;
import com.lorrevo.android.utils.BottomLineItemDecoration;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class PromotionHotFunctionFragment extends Fragment {

    @BindView(R.id.rv_hot_function)
    RecyclerView rv_hot_function;
    View rootView;
    /**
     * Read again on every resume, so a caller can replace it and the next onResume shows the new
     * entries.
     */
    public ArrayList<CMSPromotionHotFunctionResponse> functions;
    public int displayMode;
    PromotionHotFunctionAdapter adapter;


    public void setupList() {
        // Decoration and layout setup happen only on the first call, because every
        // addItemDecoration call adds another divider on top of the ones already there.
        if (adapter == null) {
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            llm.setOrientation(RecyclerView.VERTICAL);
            adapter = new PromotionHotFunctionAdapter(getContext(), functions, displayMode);
            int gray = getContext().getResources().getColor(R.color.grey);
            BottomLineItemDecoration bottomLineItemDecoration = new BottomLineItemDecoration(getContext(), gray, 5.0F);
            rv_hot_function.addItemDecoration(bottomLineItemDecoration);
            rv_hot_function.setLayoutManager(llm);
            rv_hot_function.setAdapter(adapter);
        } else {
            // Later resumes pass the possibly replaced list to the existing adapter, which keeps
            // the RecyclerView's adapter and scroll state.
            adapter.setHotFunctions(functions);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached so that a fragment coming back from the back stack reuses the same
        // hierarchy, and ButterKnife.bind does not run twice on it.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_promotion_hot_function, container, false);
            ButterKnife.bind(this, rootView);

        }

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        prepareData();
        setupList();
    }

    /**
     * Empty hook that runs before setupList on every resume; a subclass or a later change can fill
     * `functions` here.
     */
    public void prepareData() {
    }

}
