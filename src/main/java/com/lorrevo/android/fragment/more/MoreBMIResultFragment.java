/*
 * Shows a BMI value as one of five category tabs. The caller sets bmiValue and containerId before
 * the fragment is placed. On each resume it logs a screen view, sets up the header, and builds the
 * pager and its tabs. setupTabs formats the value for the adapter, chooses the page and the
 * highlighted tab with getCategoryIndex, and disables tab clicks, so only the computed category is
 * shown. On pause it asks BaseFragment to remove the fragment tagged "viewPager" in containerId.
 */
package com.lorrevo.android.fragment.more;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.android.adapter.BmiResultPagerAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.view.NonSwipeableViewPager;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class MoreBMIResultFragment extends BaseFragment{

    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.ivBtnClose)
    ImageView ivBtnClose;


    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ty_bmi_tabs)
    TabLayout ty_bmi_tabs;

    @BindView(R.id.vp_bmi_viewPager)
    NonSwipeableViewPager vp_bmi_viewPager;

    BmiResultPagerAdapter pagerAdapter;
    /**
     * Filled in by MoreBMIFragment already rounded to one decimal; if it is left at 0, category 0
     * is chosen.
     */
    public double bmiValue = 0;
    /**
     * Container used in onPause when removing the "viewPager"-tagged fragment.
     */
    public int containerId;

    Context context;

    /**
     * Start of lifecycle methods
     * -------------------------------------------------
     * onCreateView
     * onDestroy
     * onPause
     * onResume
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_more_bmi_result_layout, container, false);
        ButterKnife.bind(this, rootView);

        this.context = getContext();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, including when another screen covers this one, not only when the
        // fragment is closed.
        removeFragmentByTag("viewPager", containerId);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Screen path built on the "more" page name: .../bmi-bmr/bmi-result.
        String pageName = AnalyticsTracker.morePageName + "/bmi-bmr/bmi-result";
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.loginRegisterPageName, pageName);

        bindResultViews();
    }

    public void bindResultViews(){
        /**
         * Bind fragment view elements
         */
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.bmi_n_bmr_page_bmi_result));
        ivBtnClose.setVisibility(View.VISIBLE);
        // The close button behaves like the back action.
        ivBtnClose.setOnClickListener(v -> onBackPressed());

        /**
         * Update BMI result to UI
         */

        setupTabs();
    }

    /**
     * End of lifecycle methods
     * -------------------------------------------------
     */

    public void setupTabs(){

        /**
         * Bind view pager adapter for generating tabs
         */

        pagerAdapter = new BmiResultPagerAdapter(getChildFragmentManager(), getContext(), String.format("%.1f",bmiValue));
        vp_bmi_viewPager.setAdapter(pagerAdapter);
        // Opens the page for the computed category; for example, 22.2 opens page 1.
        vp_bmi_viewPager.setCurrentItem(getCategoryIndex(bmiValue));

        // Creates the tabs from the adapter's pages; getTabAt(i) below returns null, and the loop
        // throws, if the adapter gives fewer than five.
        ty_bmi_tabs.setupWithViewPager(vp_bmi_viewPager);

        ArrayList<String> onBoardingDescriptions = new ArrayList<>();
        ArrayList<String> onBoardingTitles = new ArrayList<>();

        ArrayList<Drawable> onBoardingIconsOn = new ArrayList<>();
        ArrayList<Drawable> onBoardingIconsOff = new ArrayList<>();

        // The four lists are parallel and indexed by category in getCategoryIndex order:
        // underweight, normal, overweight, and the two obese levels.
        onBoardingTitles.add(getActivity().getResources().getString(R.string.bmi_n_bmr_page_bmi_option_1));
        onBoardingTitles.add(getActivity().getResources().getString(R.string.bmi_n_bmr_page_bmi_option_2));
        onBoardingTitles.add(getActivity().getResources().getString(R.string.bmi_n_bmr_page_bmi_option_3));
        onBoardingTitles.add(getActivity().getResources().getString(R.string.bmi_n_bmr_page_bmi_option_4));
        onBoardingTitles.add(getActivity().getResources().getString(R.string.bmi_n_bmr_page_bmi_option_5));

        onBoardingDescriptions.add(getActivity().getResources().getString(R.string.bmi_n_bmr_page_underweight));
        onBoardingDescriptions.add(getActivity().getResources().getString(R.string.bmi_n_bmr_page_normal));
        onBoardingDescriptions.add(getActivity().getResources().getString(R.string.bmi_n_bmr_page_overweight));
        onBoardingDescriptions.add(getActivity().getResources().getString(R.string.bmi_n_bmr_page_obese1));
        onBoardingDescriptions.add(getActivity().getResources().getString(R.string.bmi_n_bmr_page_obese2));

        onBoardingIconsOn.add(getResources().getDrawable(R.mipmap.icon_underweight_on));
        onBoardingIconsOn.add(getResources().getDrawable(R.mipmap.icon_normal_on));
        onBoardingIconsOn.add(getResources().getDrawable(R.mipmap.icon_overweight_on));
        onBoardingIconsOn.add(getResources().getDrawable(R.mipmap.icon_obese1_on));
        onBoardingIconsOn.add(getResources().getDrawable(R.mipmap.icon_obese2_on));

        onBoardingIconsOff.add(getResources().getDrawable(R.mipmap.icon_underweight_off));
        onBoardingIconsOff.add(getResources().getDrawable(R.mipmap.icon_normal_off));
        onBoardingIconsOff.add(getResources().getDrawable(R.mipmap.icon_overweight_off));
        onBoardingIconsOff.add(getResources().getDrawable(R.mipmap.icon_obese1_off));
        onBoardingIconsOff.add(getResources().getDrawable(R.mipmap.icon_obese2_off));

        // The fixed count of 5 must match the list sizes and the number of tabs.
        for(int i = 0; i < 5; i++){

            View tab = LayoutInflater.from(getActivity()).inflate(R.layout.view_bmi_result_tab_item,null);

            TextView tv_bmi_description = tab.findViewById(R.id.tv_bmi_description);
            TextView tv_bmi_title = tab.findViewById(R.id.tv_bmi_title);
            ImageView iv_bmi_img = tab.findViewById(R.id.iv_bmi_img);

            tv_bmi_description.setText(onBoardingDescriptions.get(i));
            tv_bmi_title.setText(onBoardingTitles.get(i));

            ty_bmi_tabs.getTabAt(i).setCustomView(tab);

            // Only the computed category gets the "on" icon and the result text colour; the other
            // tabs get the "off" icon and keep the layout's default colours.
            if(getCategoryIndex(bmiValue) == i){

                /* Turn on active icon */

                iv_bmi_img.setImageDrawable(onBoardingIconsOn.get(i));
                tv_bmi_title.setTextColor(getResources().getColor(R.color.txt_bmi_result));
                tv_bmi_description.setTextColor(getResources().getColor(R.color.txt_bmi_result));


            }else{

                /* Turn off inactive icon */

                iv_bmi_img.setImageDrawable(onBoardingIconsOff.get(i));
            }

        }

        // Assumes the TabLayout's first child is the LinearLayout strip that holds the tab views.
        // Disabling the strip and each tab stops taps from moving away from the computed category.
        LinearLayout tabStrip = (LinearLayout) ty_bmi_tabs.getChildAt(0);
        tabStrip.setEnabled(false);

        for(int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setClickable(false);
        }
    }

    /**
     * Maps a BMI to a tab index; each lower bound is inclusive. Below 18.5 gives 0, below 25 gives
     * 1, below 30 gives 2, below 40 gives 3, and 40 or above gives 4. For example, 18.5 gives 1,
     * 22.2 gives 1, and 30.0 gives 3.
     */
    public int getCategoryIndex(double bmiValue){

        int result;

        if(bmiValue < 18.5){
            result = 0;
        }else if(bmiValue < 25){
            result = 1;
        }else if(bmiValue < 30){
            result = 2;
        }else if(bmiValue < 40){
            result = 3;
        }else{
            result = 4;
        }

        return result;
    }

}
