/*
 * Hosts the BMI and BMR pages: a toolbar, a TabLayout and a ViewPager fed by BmiBmrPagerAdapter.
 * Each resume logs a screen view and runs initViews, which shows the footer and the toolbar,
 * attaches the pager and wires both back buttons. onPause hides the toolbar again. MoreBMIFragment
 * finds this layout's tab, toolbar, title and back-button views through the activity to recolour
 * them.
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
import com.lorrevo.android.adapter.BmiBmrPagerAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class MoreBMInBMRFragment extends BaseFragment {

    boolean menuVisible;
    BmiBmrPagerAdapter pagerAdapter;

    @BindView(R.id.tv_bmr_title)
    TextView bmi_n_bmr_page_title;

    @BindView(R.id.tTab)
    TabLayout tTab;

    @BindView(R.id.vpList)
    ViewPager vpList;

    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;

    @BindView(R.id.ivBtnBack_bmr)
    ImageView ivBtnBack_bmr;

    @BindView(R.id.bmi_n_bmr_toolbar)
    RelativeLayout bmi_n_bmr_toolbar;

    /**
     * Passed to the pager adapter when it is first created and used for the top-fragment check, so
     * it must be set before the first resume.
     */
    public int containerId;

    /**
     * Start of lifecycle methods
     * -------------------------------------------------
     * onCreateView
     * onDestroy
     * onPause
     * onResume
     * setMenuVisibility
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_more_bmi_bmr_layout, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the shared toolbar while another screen is in front; initViews makes it visible
        // again.
        bmi_n_bmr_toolbar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        String pageName = AnalyticsTracker.morePageName + "/bmi-bmr";
        AnalyticsTracker.trackScreenView(
                getActivity(),
                AnalyticsTracker.settingsContentType,
                pageName
        );

        initViews();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        this.menuVisible = menuVisible;

        // Calls onResume directly, so the screen view is logged and initViews runs again, but only
        // when this fragment is on top of containerId.
        if (this.menuVisible && isTopFragment(containerId)){
            onResume();
        }
    }

    /**
     * End of lifecycle methods
     * -------------------------------------------------
     */

    public void initViews(){

        // Show footer
        showFooter();

        setupViewPager();
        bmi_n_bmr_toolbar.setVisibility(View.VISIBLE);
        bmi_n_bmr_page_title.setText(getResources().getString(R.string.more_bmrbmiMain_title));

        // Event for BMI
        ivBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Event for BMR
        ivBtnBack_bmr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void setupViewPager(){

        // The adapter is created only once and reused on later resumes, so the containerId it was
        // given at creation stays in use.
        if (pagerAdapter == null)
            pagerAdapter = new BmiBmrPagerAdapter(getActivity(), getChildFragmentManager(), new ArrayList<>(), containerId, getFragmentManager());
        // Attached again on every resume, so tapping back onto this screen rebuilds the pager from
        // the kept adapter.
        vpList.setAdapter(pagerAdapter);
        // Rebuilds the tabs from the adapter's pages each time it is called.
        tTab.setupWithViewPager(vpList);
    }
}
