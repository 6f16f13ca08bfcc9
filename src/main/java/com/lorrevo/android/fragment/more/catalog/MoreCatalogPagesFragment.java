/*
 * Shows one catalog's pages in a three-column grid and offers a right header button that opens the
 * catalog index. setupViews builds the adapter and grid once, and PageSpanSizeLookup decides for
 * each item whether it fills a whole row or a third of one. The button pushes a
 * MoreCatalogIndexFragment that shares this fragment's catalogResponse and containerId.
 */
package com.lorrevo.android.fragment.more.catalog;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.adapter.MoreCatalogPagesAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.lorrevo.response.CatalogResponse;
import com.lorrevo.vn.android.R;

public class MoreCatalogPagesFragment extends BaseFragment {
    View rootView;

    /**
     * Handed to both the pages adapter and the index fragment, so further screens are placed in
     * the same container.
     */
    public int containerId;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.ivBtnCustomRight)
    ImageView ivBtnCustomRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.rvCatalog)
    RecyclerView rvCatalog;

    MoreCatalogPagesAdapter adapter;

    public CatalogResponse catalogResponse;

    public void setupViews() {
        ivBtnCustomRight.setVisibility(View.VISIBLE);
        ivBtnCustomRight.setImageResource(R.mipmap.icon_products_view_list);
        ivBtnCustomRight.setColorFilter(ContextCompat.getColor(getBaseActivity(), R.color.watson_main_green), PorterDuff.Mode.SRC_ATOP);
        // The index opened here gets no catalogName and keeps comeFromImageSlider false, so a tap
        // there opens a new slider.
        ivBtnCustomRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreCatalogIndexFragment fragment = new MoreCatalogIndexFragment();
                fragment.catalogResponse = catalogResponse;
                fragment.containerId = containerId;
                placeFragmentWithBackStack(fragment, containerId);
            }
        });

        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(v -> onBackPressed());

        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.more_latest_catalog_title));

        // The adapter and layout manager are built only once; later resumes reuse them, since
        // rootView and the bound RecyclerView are kept.
        if (adapter == null) {
            adapter = new MoreCatalogPagesAdapter(getBaseActivity(), catalogResponse, containerId);
            // Three spans per row, matching the span sizes 3 and 1 returned by PageSpanSizeLookup.
            GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 3);
            layoutManager.setSpanSizeLookup(new PageSpanSizeLookup(adapter, layoutManager));
            rvCatalog.setLayoutManager(layoutManager);
            rvCatalog.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_more_catalog_pages, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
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
        // setupViews runs on each resume, but after the first time only the header is set up
        // again.
        setupViews();
        hideFooter();
    }


    /**
     * Example: with view types [1, 2, 2, 2, 2], the first item takes a full row, the next three
     * share the second row, and the last starts a third row alone.
     */
    public static class PageSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        protected MoreCatalogPagesAdapter adapter;

        public PageSpanSizeLookup(MoreCatalogPagesAdapter a, GridLayoutManager layoutManager) {
            adapter = a;
        }

        @Override
        public int getSpanSize(int position) {
            // view type 2 occupies 1/3 of a row, every other type spans the full row
            if (adapter.getItemViewType(position) != 2) {
                return 3;
            }
            return 1;
        }
    }
}
