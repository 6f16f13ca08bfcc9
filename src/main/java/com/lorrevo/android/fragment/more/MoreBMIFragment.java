/*
 * Lets the user choose a height and a weight on two number pickers, works out a BMI from them, and
 * opens MoreBMIResultFragment with the result. Each picker holds an index, and a fixed offset
 * turns it into a value: height index 0 is 120 cm and weight index 0 is 40 kg. onPause and the
 * calculate click turn the indices back into weightKg and heightCm. onResume rebuilds the pickers
 * from those fields, so the last choice comes back. updateTabColors recolours the toolbar and tab
 * views, which it finds through the host activity, to match the tab that is selected.
 */
package com.lorrevo.android.fragment.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.text.DecimalFormat;

public class MoreBMIFragment extends BaseFragment{

    String[] heightLabels;
    String[] weightLabels;
    /**
     * Container the result fragment is placed into, and also copied onto that fragment; it must be
     * set before the calculate button is used.
     */
    public int containerId;
    /**
     * Stored in kilograms, not as a picker index; the default 50 selects weight index 10.
     */
    int weightKg = 50;
    /**
     * Stored in centimetres; the default 150 selects height index 30.
     */
    int heightCm = 150;

    @BindView(R.id.np_height)
    NumberPicker np_height;

    @BindView(R.id.np_weight)
    NumberPicker np_weight;

    /**
     * Start of lifecycle methods
     * -------------------------------------------------
     * onCreateView
     * onDestroy
     * onPause
     * onResume
     * setUserVisibleHint
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_more_bmi_layout, container, false);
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
        /**
         * Remember last time selected
         */
        weightKg = np_weight.getValue() + 40;
        heightCm = np_height.getValue() + 120;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTabColors();
        // The pickers are rebuilt on every resume, not only once when the view is created.
        initContent();
    }

    /**
     * End of lifecycle methods
     * -------------------------------------------------
     */

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Recolours only when the fragment is currently shown and has also been marked visible to
        // the user.
        if (isVisible() && isVisibleToUser){
            updateTabColors();
        }
    }

    public void initContent() {
        showFooter();
        initPickers();
    }

    public void initPickers() {

        // The sizes must match the loop bounds below: 130 labels cover 120 to 249 cm and 160
        // labels cover 40 to 199 kg.
        heightLabels = new String[130];
        weightLabels = new String[160];

        int counter = 0;

        for (int i = 120; i < 250; i++) {
            heightLabels[counter] = String.valueOf(i) + " " + getActivity().getString(R.string.bmi_n_bmr_page_cm);
            counter++;
        }

        // The range is 0 to 129, and index i shows the label for 120 + i cm.
        np_height.setMaxValue(heightLabels.length - 1);
        np_height.setMinValue(0);

        // Stops the wheel from jumping from 249 cm straight back to 120 cm.
        np_height.setWrapSelectorWheel(false);

        // A stored 0 selects the first row (120 cm); otherwise the offset is removed, so 150 cm
        // becomes index 30.
        if(heightCm == 0){
            np_height.setValue(0);
        }else{
            np_height.setValue(heightCm - 120);
        }

        counter = 0;

        for (int i = 40; i < 200; i++) {
            weightLabels[counter] = String.valueOf(i) + " " + getActivity().getString(R.string.bmi_n_bmr_page_kg);
            counter++;
        }

        np_weight.setMaxValue(weightLabels.length - 1);
        np_weight.setMinValue(0);

        np_weight.setWrapSelectorWheel(false);

        // A stored 0 selects the first row (40 kg); otherwise the offset is removed, so 50 kg
        // becomes index 10.
        if(weightKg == 0){
            np_weight.setValue(0);
        }else{
            np_weight.setValue(weightKg - 40);
        }

        // The displayed labels are set after min and max, so each array covers the whole index
        // range it replaces.
        np_height.setDisplayedValues(heightLabels);
        np_weight.setDisplayedValues(weightLabels);
    }

    /**
     * Calculate BMI from the selected height and weight and show the result
     */
    @OnClick(R.id.gbCalculate)
    public void gbCalculateOnClick(){

        Bundle bundle = new Bundle();
        bundle.putString("travel_class", "bmi");
        bundle.putString(AnalyticsTracker.eventLabelKey, "");
        // Logs a "bmi_bmr_calculator" event whose bundle marks the tool as "bmi" and carries an
        // empty label.
        AnalyticsTracker.trackActivityEvent(getActivity(), "bmi_bmr_calculator", bundle);

        // Uses the same offsets as onPause, so the values just calculated are also the ones
        // remembered.
        weightKg = np_weight.getValue() + 40;
        heightCm = np_height.getValue() + 120;

        // Works in centimetres: kg / cm² times 10000 equals kg / m². For example, 50 / (150 × 150)
        // = 0.0022222, and times 10000 that gives 22.22.
        float tmp = Float.valueOf(weightKg) / (Float.valueOf(heightCm)*Float.valueOf(heightCm));

        float bmi = (tmp)*10000;

        // The pattern keeps at most one decimal digit and has no grouping separator, so 22.22 is
        // formatted as "22.2".
        DecimalFormat df = new DecimalFormat("###.#");

        LogUtil.logDebug("bmibmi", "bmibmi:" + df.format(bmi).replaceAll(",", ".")  + ", " + bmi + ", " + weightKg + "," + heightCm);

        MoreBMIResultFragment bmiResultFrag = new MoreBMIResultFragment();
        bmiResultFrag.containerId = containerId;

        // DecimalFormat follows the default locale and may write a comma as the decimal mark, so
        // commas are swapped for dots before parseDouble; "22,2" becomes 22.2.
        bmiResultFrag.bmiValue = Double.parseDouble(df.format(bmi).replaceAll(",", "."));

        // The result goes on the back stack, so going back returns to the pickers.
        placeFragmentWithBackStack(bmiResultFrag, containerId);
    }

    /**
     * Change toolbar and tab colours according to the selected tab
     */

    public void updateTabColors(){

       // These ids are looked up in the whole activity, not in this fragment's own view; they are
       // the ones MoreBMInBMRFragment binds. If an id is not on screen, findViewById returns null
       // and the calls below throw.
       TabLayout bmiTab = getActivity().findViewById(R.id.tTab);
       ImageView ivBtnBack_bmr = getActivity().findViewById(R.id.ivBtnBack_bmr);
       RelativeLayout bmi_n_bmr_toolbar = getActivity().findViewById(R.id.bmi_n_bmr_toolbar);
       TextView bmi_n_bmr_page_title = getActivity().findViewById(R.id.tv_bmr_title);
       ImageView ivBtnBack = getActivity().findViewById(R.id.ivBtnBack);

       // Tab position 0 gets the white-and-green scheme; every other position gets the
       // blue-and-white scheme.
       if(bmiTab.getSelectedTabPosition() == 0){

           /**
            * Color change for BMI
            */

           bmi_n_bmr_toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
           bmiTab.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
           bmiTab.setSelectedTabIndicatorColor(getActivity().getResources().getColor(R.color.watson_green));
           bmi_n_bmr_page_title.setTextColor(getActivity().getResources().getColor(R.color.watson_green));
           // The normal and selected text colours are the same, so every tab label looks alike.
           bmiTab.setTabTextColors(
                   getActivity().getResources().getColor(R.color.watson_green),
                   getActivity().getResources().getColor(R.color.watson_green)
           );
           // Only one of the two back buttons is shown at a time; the else branch swaps which one
           // is visible.
           ivBtnBack.setVisibility(View.VISIBLE);
           ivBtnBack_bmr.setVisibility(View.GONE);

       }else{

           /**
            * Color change for BMR
            */

           bmi_n_bmr_toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.bmr_top_blue));
           bmiTab.setBackgroundColor(getActivity().getResources().getColor(R.color.bmr_top_blue));
           bmiTab.setSelectedTabIndicatorColor(getActivity().getResources().getColor(R.color.white));
           bmi_n_bmr_page_title.setTextColor(getActivity().getResources().getColor(R.color.white));
           bmiTab.setTabTextColors(
                   getActivity().getResources().getColor(R.color.white),
                   getActivity().getResources().getColor(R.color.white)
           );
           ivBtnBack.setVisibility(View.GONE);
           ivBtnBack_bmr.setVisibility(View.VISIBLE);
       }
    }

}
