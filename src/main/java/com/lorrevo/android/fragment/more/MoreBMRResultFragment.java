/*
 * Shows a BMR value that the caller stores in bmrValue, together with isMale, before the fragment
 * is placed. Each resume logs a screen view and then calls showResult. showResult sets the title,
 * wires the close icon to go back, formats the number with grouping separators and loads a male or
 * female image with Glide.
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
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.vn.android.R;

import java.text.DecimalFormat;

public class MoreBMRResultFragment extends BaseFragment{
    @BindView(R.id.txtBMR)
    TextView txtBMR;
    /**
     * Stays 0 if the creator never sets it, and would then be shown as "0".
     */
    public int bmrValue;
    /**
     * The pattern groups thousands and drops decimals, which suits the int it formats.
     */
    DecimalFormat formatter= new DecimalFormat("###,###");
    @BindView(R.id.tv_bmr_title)
    TextView tv_bmr_title;
    @BindView(R.id.ivCross)
    ImageView ivCross;

    @BindView(R.id.iv_bmr_result_character)
    ImageView iv_bmr_result_character;

    boolean isMale;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_more_bmr_result_layout, container, false);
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
    }

    public void showResult()
    {
        tv_bmr_title.setText(getResources().getString(R.string.bmi_n_bmr_page_bmr_result));

        ivCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // 1696 formats as "1,696" or "1.696" depending on the default locale's grouping character.
        // replaceAll turns any dot into a comma, so both cases show "1,696".
        String pPrice = formatter.format(bmrValue);

        txtBMR.setText(pPrice.replaceAll("\\.", ","));

        if(isMale)
        {
            Glide.with(getBaseActivity()).load(R.mipmap.male).into(iv_bmr_result_character);
        }
        else
        {
            Glide.with(getBaseActivity()).load(R.mipmap.female).into(iv_bmr_result_character);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The page path builds on the shared more-page prefix so this screen is logged under
        // bmi-bmr.
        String moreBMRPageName = AnalyticsTracker.morePageName + "/bmi-bmr/bmr-result";

        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.settingsContentType, moreBMRPageName);

        showResult();
    }
}
