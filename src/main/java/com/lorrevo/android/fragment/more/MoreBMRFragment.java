/*
 * Collects sex, age, weight and height for a BMR calculation and opens a result screen with the
 * computed value. The three NumberPickers hold zero-based indices into label arrays built by
 * initPickers, so calculateBmr recovers kg and cm by adding offsets of 40 and 120. onPause saves
 * the picker indices into the age, weight and height strings. onResume rebuilds the pickers from
 * those strings, then repaints the sex selector and the host activity's toolbar and tabs. Tapping
 * calculate logs an analytics event and pushes a MoreBMRResultFragment carrying the rounded BMR
 * and the chosen sex.
 */
package com.lorrevo.android.fragment.more;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class MoreBMRFragment extends BaseFragment {

    @BindView(R.id.llMale)
    LinearLayout llMale;
    @BindView(R.id.llFemale)
    LinearLayout llFemale;

    @BindView(R.id.np_age)
    NumberPicker np_age;
    @BindView(R.id.np_weight)
    NumberPicker np_weight;
    @BindView(R.id.np_height)
    NumberPicker np_height;

    @BindView(R.id.ll_tag_sex)
    LinearLayout ll_tag_sex;
    @BindView(R.id.tv_male)
    TextView tv_male;
    @BindView(R.id.tv_female)
    TextView tv_female;
    @BindView(R.id.iv_bmr_character)
    ImageView iv_bmr_character;

    /**
     * Layout id that placeFragmentWithBackStack puts the result fragment into; nothing in this
     * class assigns it, so the host must set it before calculate is tapped.
     */
    public int containerId;
    /**
     * Chooses the formula in calculateBmr and the images and colours applied in onResume and
     * maleOrFemaleOnClick.
     */
    boolean isMale = true;
    /**
     * These hold picker indices, not units: the defaults select age 30, weight index 10 (50 kg)
     * and height index 30 (150 cm). calculateBmr overwrites them with kg and cm values, and
     * onPause writes indices back.
     */
    String age = "30";
    String weight = "10";
    String height = "30";
    String[] heightValues;
    String[] weightValues;
    String[] ageValues;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with the activity's inflater rather than the supplied one, and
        // ButterKnife fills the @BindView fields from it before it is returned.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_more_bmr_layout, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    public void showFooterView() {
        showFooter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores the picker indices, which initPickers restores on resume
        age = String.valueOf(np_age.getValue());
        weight = String.valueOf(np_weight.getValue());
        height = String.valueOf(np_height.getValue());
    }

    public void initPickers() {
        // Each array size must match its loop range below or labels stay null: 130 height labels
        // cover 120 to 249 cm, 160 weight labels cover 40 to 199 kg, and 100 age labels cover 0 to
        // 99.
        heightValues = new String[130];

        weightValues = new String[160];
        ageValues = new String[100];

        // Init picker for Height
        int start = 120;
        int end = 250;
        // i runs over the real centimetres while j is the array slot, so index 0 shows "120"
        // followed by the cm unit string.
        for (int i = start, j = 0; i < end; i++, j++) {
            heightValues[j] = String.valueOf(i) + " " + getString(R.string.bmi_n_bmr_page_cm);

        }
        // A range of 0 to length-1 makes the picker value an array index. setDisplayedValues needs
        // at least max-min+1 labels to cover that range.
        np_height.setMaxValue(heightValues.length - 1);
        np_height.setMinValue(0);
        np_height.setWrapSelectorWheel(false);

        // Init picker for Weight
        int startW = 40;
        int endW = 200;
        for (int i = startW, j = 0; i < endW; i++, j++) {
            weightValues[j] = String.valueOf(i) + " " + getString(R.string.bmi_n_bmr_page_kg);

        }
        np_weight.setMaxValue(weightValues.length - 1);
        np_weight.setMinValue(0);
        np_weight.setWrapSelectorWheel(false);

        // Init picker for Age
        for (int i = 0; i < 100; i++) {
            ageValues[i] = String.valueOf(i);
        }
        np_age.setMaxValue(ageValues.length - 1);
        np_age.setMinValue(0);
        np_age.setWrapSelectorWheel(false);

        // Display labels are assigned only after every range is set, so each array already matches
        // its picker's range.
        np_height.setDisplayedValues(heightValues);
        np_weight.setDisplayedValues(weightValues);
        np_age.setDisplayedValues(ageValues);

        // Integer.valueOf throws NumberFormatException if a field holds a non-numeric string. With
        // wrapping off, NumberPicker clamps any value outside 0..max.
        np_age.setValue(Integer.valueOf(age));
        np_height.setValue(Integer.valueOf(height));
        np_weight.setValue(Integer.valueOf(weight));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isVisible() is true only when the fragment is added and shown, so the activity views
        // looked up in updateTabStyle are present.
        if (isVisible() && isVisibleToUser) {
            updateTabStyle();
        }
    }

    public void updateTabStyle() {
        TabLayout tabLayout = getActivity().findViewById(R.id.tTab);
        ImageView ivBack = getActivity().findViewById(R.id.ivBtnBack_bmr);
        RelativeLayout relativeLayout = getActivity().findViewById(R.id.bmi_n_bmr_toolbar);
        TextView tvBmr = getActivity().findViewById(R.id.tv_bmr_title);
        ImageView ivBack1 = getActivity().findViewById(R.id.ivBtnBack);
        // Tab 0 gets a white toolbar with green title, indicator and tab text, and shows
        // ivBtnBack. Any other tab gets a blue toolbar with white text and shows ivBtnBack_bmr
        // instead.
        if (tabLayout.getSelectedTabPosition() == 0) {
            relativeLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
            tabLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
            tabLayout.setSelectedTabIndicatorColor(getActivity().getResources().getColor(R.color.watson_green));
            tvBmr.setTextColor(getActivity().getResources().getColor(R.color.watson_green));
            tabLayout.setTabTextColors(getActivity().getResources().getColor(R.color.watson_green), getActivity().getResources().getColor(R.color.watson_green));
            ivBack1.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        } else {
            relativeLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.bmr_top_blue));
            tabLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.bmr_top_blue));
            tabLayout.setSelectedTabIndicatorColor(getActivity().getResources().getColor(R.color.white));
            tvBmr.setTextColor(getActivity().getResources().getColor(R.color.white));
            tabLayout.setTabTextColors(getActivity().getResources().getColor(R.color.white), getActivity().getResources().getColor(R.color.white));

            ivBack1.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pickers are rebuilt first so the restored indices are applied to fresh ranges and
        // labels before the rest of the screen is restyled.
        initPickers();

        showFooterView();
        updateTabStyle();

        // This repaint matches the one in maleOrFemaleOnClick, so the sex selection kept across
        // pause is shown again on return.
        ll_tag_sex.setBackgroundResource(isMale ? R.mipmap.tag_male : R.mipmap.tag_female);

        iv_bmr_character.setImageDrawable(isMale ? getResources().getDrawable(R.mipmap.character_male) : getResources().getDrawable(R.mipmap.character_female));

        tv_male.setTextColor(isMale ? getResources().getColor(R.color.white) : getResources().getColor(R.color.btn_blue));
        tv_female.setTextColor(isMale ? getResources().getColor(R.color.btn_purple) : getResources().getColor(R.color.white));

    }

    @OnClick(R.id.gbCalculate)
    public void gbCalculateOnClick() {
        if (!TextUtils.isEmpty(String.valueOf(np_weight.getValue())) && !TextUtils.isEmpty(String.valueOf(np_height.getValue())) &&
                !TextUtils.isEmpty(String.valueOf(np_age.getValue()))) {

            // The event is tagged with travel_class "bmr" and an empty label under the
            // "bmi_bmr_calculator" name.
            Bundle bundle = new Bundle();
            bundle.putString("travel_class", "bmr");
            bundle.putString(AnalyticsTracker.eventLabelKey, "");
            AnalyticsTracker.trackActivityEvent(getActivity(), "bmi_bmr_calculator", bundle);

            MoreBMRResultFragment moreBMRResultFragment = new MoreBMRResultFragment();
            // Both fields are set before placement because the result fragment reads them in its
            // onResume.
            moreBMRResultFragment.bmrValue = calculateBmr();
            moreBMRResultFragment.isMale = isMale;
            placeFragmentWithBackStack(moreBMRResultFragment, containerId);
        }

    }

    @OnClick({R.id.llMale, R.id.llFemale})
    public void maleOrFemaleOnClick(View v) {
        // isMale changes only when the other option is tapped. The selector background, character
        // image and label colours below are reapplied on every tap.
        switch (v.getId()) {
            case R.id.llMale:
                if (!isMale)
                    isMale = true;
                break;
            case R.id.llFemale:
                if (isMale)
                    isMale = false;
                break;
        }
        ll_tag_sex.setBackgroundResource(isMale ? R.mipmap.tag_male : R.mipmap.tag_female);

        iv_bmr_character.setImageDrawable(isMale ? getResources().getDrawable(R.mipmap.character_male) : getResources().getDrawable(R.mipmap.character_female));

        tv_male.setTextColor(isMale ? getResources().getColor(R.color.white) : getResources().getColor(R.color.btn_blue));
        tv_female.setTextColor(isMale ? getResources().getColor(R.color.btn_purple) : getResources().getColor(R.color.white));
    }

    // BMR(male) = 66 + 13.7 * weight(kg) + 5* height(cm) – 6.8 * age(years)
    // BMR(female) =655 + 9.6 * weight(kg) + 1.8* height(cm) – 4.7 * age(years)
    private final int calculateBmr() {
        int result = 0;
        age = String.valueOf(np_age.getValue());
        // The offsets turn indices back into units: weight index 30 becomes 70 kg and height index
        // 55 becomes 175 cm. Age needs no offset because its labels start at 0.
        weight = String.valueOf(np_weight.getValue() + 40);
        height = String.valueOf(np_height.getValue() + 120);
        // For a male aged 30 at 70 kg and 175 cm: 66 + 959 + 875 - 204 = 1696. The female formula
        // on the same inputs gives 655 + 672 + 315 - 141 = 1501. Math.round returns a long, which
        // is cast to int.
        if (isMale) {
            result = (int) Math.round(66 + 13.7 * Double.valueOf(weight) + 5 * Double.valueOf(height) - 6.8 * Integer.valueOf(age));
        } else {
            result = (int) Math.round(655 + 9.6 * Double.valueOf(weight) + 1.8 * Double.valueOf(height) - 4.7 * Integer.valueOf(age));
        }
        LogUtil.logDebug("BMRresule", "male:age:" + age + " ,height:" + height + " ,weight:" + weight + " ,result:" + result);

        return result;
    }
}
