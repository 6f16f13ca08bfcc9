/*
 * Shows a titled page of web-view tabs. The opener fills title, fragments, titles,
 * selectedPosition and containerId before placing it. Each resume builds a pager over those
 * fragments and links the tab strip to it. The toolbar gets a back button, a basket button that
 * opens one of two bag screens depending on an app flag, and the current cart badge count.
 */
package com.lorrevo.android.fragment.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.android.adapter.WebViewPagerAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class MoreTabFragment extends BaseFragment {
    View rootView;
    WebViewPagerAdapter pagerAdapter;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;
    @BindView(R.id.tvBasketCount)
    TextView tvBasketCount;
    @BindView(R.id.tlTab)
    TabLayout tlTab;
    @BindView(R.id.vpPager)
    ViewPager vpPager;
    @BindView(R.id.ivEdit)
    ImageView ivEdit;

    /**
     * The opener fills these before placing the fragment. fragments and titles go to the pager
     * adapter together, and selectedPosition chooses the page shown first.
     */
    public String title;
    public ArrayList<WebViewFragment> fragments = new ArrayList<WebViewFragment>();
    public ArrayList<String> titles = new ArrayList<String>();
    public int selectedPosition;

    int containerId;

    public void setupToolbar() {
        showFooter();
        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(view -> onBackPressed());
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        rl_basket.setVisibility(View.VISIBLE);
        rl_basket.setOnClickListener(view -> {
            // autoRefreshEnabled selects which bag screen opens. Both are given this page's
            // container, so they stack above it.
            if (AppState.autoRefreshEnabled == true) {
                MyBagOnePageMainFragment myBagOnePageMainFragment = new MyBagOnePageMainFragment();
                myBagOnePageMainFragment.containerId = containerId;
                placeFragmentWithBackStack(myBagOnePageMainFragment, myBagOnePageMainFragment.containerId);
            } else {
                MyBagMainFragment myBagMainFragment = new MyBagMainFragment();
                myBagMainFragment.containerId = containerId;
                placeFragmentWithBackStack(myBagMainFragment, myBagMainFragment.containerId);
            }
        });
        setBasketCount(AppState.cartBadgeCount, tvBasketCount);
    }

    public void setupViewPager() {
        // A new adapter is built on every resume from the child fragment manager, because the
        // web-view pages are nested inside this fragment. setCurrentItem runs before
        // setupWithViewPager so the tabs are built with that page already current.
        pagerAdapter = new WebViewPagerAdapter(getChildFragmentManager(), getContext());
        pagerAdapter.setTitles(titles);
        pagerAdapter.setFragments(fragments);
        vpPager.setAdapter(pagerAdapter);
        vpPager.setCurrentItem(selectedPosition);
        tlTab.setupWithViewPager(vpPager);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The inflated view is cached. Coming back to this fragment reuses the same view and
        // bindings instead of inflating again.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_more_tab_page, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Both steps rerun on every resume, so the title, badge count and pager reflect current
        // state each time.
        setupToolbar();
        setupViewPager();
    }

}
