/*
 * Shows a body-mass-index value with a matching animation and text. newInstance stores the value
 * with commas turned into dots; onResume shows it, parses it as a float and picks one of five
 * bands by fixed limits.
 */
package com.lorrevo.android.fragment.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.vn.android.R;

public class ViewPageBMIResultFragment extends BaseFragment {
    @BindView(R.id.tv_number_bmi)
    TextView tv_number_bmi;
    @BindView(R.id.im_bmi_character_gif)
    ImageView im_bmi_character_gif;
    @BindView(R.id.tv_bmi_result)
    TextView tv_bmi_result;

    /**
     * Holds the index as text, "0" unless newInstance sets it; it is parsed only in showBmiResult.
     */
    String bmiValue = "0";

    public static ViewPageBMIResultFragment newInstance(String bmiValue) {
        ViewPageBMIResultFragment viewPageBMIResultFragment = new ViewPageBMIResultFragment();
        // Commas become dots so a value such as "22,5" parses as 22.5; a null argument throws
        // here.
        viewPageBMIResultFragment.bmiValue = bmiValue.replaceAll(",", ".");
        return viewPageBMIResultFragment;
    }

    public void showBmiValue() {
        tv_number_bmi.setText(this.bmiValue);
    }

    public void showBmiResult() {
        // Float.valueOf throws NumberFormatException for text that is not a number. Each band's
        // upper limit is exclusive: 27.3 fails below 18.5 and below 25 but passes below 30, giving
        // the overweight image and text, while exactly 25 also lands in that band.
        float bmi = Float.valueOf(this.bmiValue);
        if (bmi < 18.5) {
            Glide.with(getBaseActivity()).load(R.mipmap.underweight_gif).into(im_bmi_character_gif);
            tv_bmi_result.setText(getString(R.string.bmi_n_bmr_page_underweight));
        } else if (Float.valueOf(this.bmiValue) < 25) {
            Glide.with(getBaseActivity()).load(R.mipmap.normal_gif).into(im_bmi_character_gif);
            tv_bmi_result.setText(getString(R.string.bmi_n_bmr_page_normal));
        } else if (Float.valueOf(this.bmiValue) < 30) {
            Glide.with(getBaseActivity()).load(R.mipmap.overweight_gif).into(im_bmi_character_gif);
            tv_bmi_result.setText(getString(R.string.bmi_n_bmr_page_overweight));
        } else if (Float.valueOf(this.bmiValue) < 40) {
            Glide.with(getBaseActivity()).load(R.mipmap.obese1).into(im_bmi_character_gif);
            tv_bmi_result.setText(getString(R.string.bmi_n_bmr_page_obese1));
        } else {
            Glide.with(getBaseActivity()).load(R.mipmap.obese2).into(im_bmi_character_gif);
            tv_bmi_result.setText(getString(R.string.bmi_n_bmr_page_obese2));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_bmi_result_view_pager, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The value is shown before the comma replacement below, so text set without going through
        // newInstance is displayed as given but parsed with dots.
        showBmiValue();
        bmiValue = bmiValue.replaceAll(",", ".");
        showBmiResult();
    }


}
