/*
 * Shows the not-found screen, with a back-button toolbar when showToolbar is set before the
 * fragment resumes.
 */
package com.lorrevo.android.fragment.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.vn.android.R;

public class ItemNotFoundFragment extends BaseFragment {
    /**
     * When true, onResume shows the toolbar with only the back button. When false, the toolbar
     * keeps its layout defaults.
     */
    public boolean showToolbar;
    @BindView(R.id.toolbar)
    View toolbar;


    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;


    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivLogo)
    ImageView ivLogo;


    View rootView;

    public void updateToolbar() {
        if (showToolbar) {
            toolbar.setVisibility(View.VISIBLE);
            ivBtnBack.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            ivLogo.setVisibility(View.GONE);
        }
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated and bound once; later calls return the same view.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_item_not_found, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateToolbar();
    }
}
