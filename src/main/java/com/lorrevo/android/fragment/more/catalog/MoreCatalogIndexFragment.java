/*
 * Shows a vertical list of the catalog index and sends a tapped entry either back to an image
 * slider or forward into a new one. onResume resets the shared AppState.selectedPosition to -1 and
 * runs setupViews, which builds the adapter on first use. A MoreCatalogIndexOnClickEvent then uses
 * comeFromImageSlider to choose between two paths: store the tapped id in
 * AppState.selectedPosition and go back, or push a MoreCatalogImageSliderFragment.
 */
package com.lorrevo.android.fragment.more.catalog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.adapter.MoreCatalogIndexAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.updateEvent.MoreCatalogIndexOnClickEvent;
import com.lorrevo.android.rest.lorrevo.response.CatalogResponse;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreCatalogIndexFragment extends BaseFragment {
    /**
     * Inflated once and reused by onCreateView, so the bound views and the adapter survive the
     * fragment coming back from the back stack.
     */
    View rootView;

    public int containerId;
    @BindView(R.id.ivBtnClose)
    ImageView ivBtnClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.rvCatalogIndex)
    RecyclerView rvCatalogIndex;

    MoreCatalogIndexAdapter adapter;

    public CatalogResponse catalogResponse;
    public String catalogName;

    /**
     * Set by the caller before display; true makes a tap go back with the id instead of opening a
     * new slider.
     */
    public boolean comeFromImageSlider = false;

    public void setupViews() {
        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(v -> onBackPressed());
        ivBtnClose.setVisibility(View.VISIBLE);

        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.more_catalog_index_title));


        // The adapter is created only on the first setupViews call; later resumes keep it and only
        // apply a pending page selection.
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            adapter = new MoreCatalogIndexAdapter(getBaseActivity(), catalogResponse, catalogName);
            rvCatalogIndex.setLayoutManager(layoutManager);
            rvCatalogIndex.setAdapter(adapter);
        } else if (!TextUtils.isEmpty(AppState.errorMessage)) {
            adapter.selectPageByTitle(AppState.errorMessage);
            AppState.errorMessage = "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_more_catalog_index, container, false);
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
        // Reset to -1 on each resume, so AppState.selectedPosition only holds a tapped id after
        // onIndexClickEvent stores one.
        AppState.selectedPosition = -1;
        setupViews();
        hideFooter();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onIndexClickEvent(MoreCatalogIndexOnClickEvent event){
        LogUtil.logDebug("MoreCatalogIndexFragment", "getId:"+event.getId());
        LogUtil.logDebug("MoreCatalogIndexFragment", "isComeFromImageSlider:"+ comeFromImageSlider);
        // When true, the tapped id reaches the previous screen only through the shared
        // AppState.selectedPosition; otherwise it is set on a new slider, which gets the same
        // catalog and containerId.
        if(comeFromImageSlider){
            AppState.selectedPosition = event.getId();
            super.onBackPressed();
        } else {
            MoreCatalogImageSliderFragment fragment = new MoreCatalogImageSliderFragment();
            fragment.containerId = containerId;
            fragment.catalog = catalogResponse;
            fragment.returnToCaller = true;
            fragment.selectedPosition = event.getId();
            placeFragmentWithBackStack(fragment, containerId);
        }
    }
}
