/*
 * Loads the latest catalogs from the web service and shows them as pages in a swipeable pager with
 * dot indicators. Each onResume starts a request through loadCatalog and sets up the header and
 * dots. The response arrives as a GetMoreCatalogEvent, whose handler hides the loading indicator
 * and then either installs a new CatalogPagerAdapter or shows an error dialog.
 */
package com.lorrevo.android.fragment.more.catalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.android.adapter.CatalogPagerAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.event.GetMoreCatalogEvent;
import com.lorrevo.android.view.CustomViewPager;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreCatalogMainFragment extends BaseFragment {
    View rootView;
    /**
     * Passed unchanged to every CatalogPagerAdapter built from a response; set by the caller
     * before display.
     */
    public int viewType;

    CatalogPagerAdapter pagerAdapter;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.customVp)
    CustomViewPager customVp;
    @BindView(R.id.tabDots)
    TabLayout tabDots;

    public void loadCatalog() {
        showLoading();
        WebServiceModel.getInstance(getActivity()).getMoreCatalog();
    }

    public void setupViews() {
        showFooter();
        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(v -> onBackPressed());

        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.more_latest_catalog_title));

        // With autoRefresh true the dots follow the pager's adapter, so they update when
        // onGetCatalogEvent sets one after this call.
        tabDots.setupWithViewPager(customVp, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_more_catalog_main, container, false);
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
        // A request is sent on every resume, so returning to this screen replaces the pager's
        // adapter with one built from fresh data.
        loadCatalog();
        setupViews();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGetCatalogEvent(GetMoreCatalogEvent event) {
        // Loading is hidden on both outcomes, pairing with showLoading in loadCatalog.
        hideLoading();
        if (event.getSuccess()) {
            pagerAdapter = new CatalogPagerAdapter(getBaseActivity(), event.getResponses(), viewType);
            customVp.setAdapter(pagerAdapter);
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }


}
