/*
 * Shows a two-choice language screen that ticks the option matching the language stored under
 * PREVIOUS_LANGUAGE (default "vi"). When the user picks the other option, it saves the new
 * language code and relaunches MainActivity as a fresh task so the app reloads in that language.
 * onCreateView inflates the layout, binds the views, then calls initViews to set up the header and
 * the initial tick. Clicks on the two items reach selectLanguage through the view bindings, and
 * onResume re-applies the last selectedIndex.
 */
package com.lorrevo.android.fragment.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LanguageUtil;
import com.lorrevo.android.view.CheckBoxWithText;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

public class MoreLanguageFragment extends BaseFragment {
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.cbx_language_item)
    CheckBoxWithText cbx_language_item;

    @BindView(R.id.cbx_language_item_2)
    CheckBoxWithText cbx_language_item_2;
    /**
     * Last choice made on this screen: 0 for none, 1 for item one ("en"), 2 for item two ("vi");
     * it starts at 0, so the first onResume changes nothing.
     */
    int selectedIndex = 0;

    public void initViews() {
        showFooter();
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getString(R.string.more_language_page_title));
        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener((v) -> {
            onBackPressed();
        });
        // Any stored value other than "vi" ticks item one, while a missing key falls back to "vi"
        // and ticks item two.
        String currentLang = (String) Hawk.get("PREVIOUS_LANGUAGE", "vi");

        if (currentLang.equals("vi")) {
            cbx_language_item_2.setChecked(true);
        } else {
            cbx_language_item.setChecked(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_more_language_layout, container, false);
        // Binding must come before initViews, which dereferences the bound view fields.
        ButterKnife.bind(MoreLanguageFragment.this, rootView);

        initViews();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        //track screen
        String screenName = AnalyticsTracker.settingsPageName + "/language";
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.settingsContentType, screenName);

        // With index 1 or 2 the matching item is normally already ticked, so only the other item
        // is cleared; index 0 just stays 0.
        selectLanguage(selectedIndex);

    }

    @OnClick
    public void onItem1Click() {
        selectLanguage(1);
    }

    @OnClick
    public void onItem2Click() {
        selectLanguage(2);
    }

    /**
     * Unticks the other item and records the index; only when the chosen item was not yet ticked
     * does it tick it, persist its code and restart, so tapping the active language does nothing
     * more. Any index other than 1 or 2 resets selectedIndex to 0. Example: stored "vi", tap item
     * one: item two cleared, selectedIndex 1, item one ticked, "en" saved, MainActivity
     * relaunched.
     */
    public void selectLanguage(int selectItem) {
        if (selectItem == 1) {
            cbx_language_item_2.setChecked(false);
            selectedIndex = 1;
            if (!cbx_language_item.isChecked()) {
                cbx_language_item.setChecked(true);
                LanguageUtil.saveLanguage(MyApplication.getInstance().getApplicationContext(), "en");
                restartMainActivity();
            }
        } else {
            if (selectItem == 2) {
                cbx_language_item.setChecked(false);
                selectedIndex = 2;
                if (!cbx_language_item_2.isChecked()) {
                    cbx_language_item_2.setChecked(true);
                    LanguageUtil.saveLanguage(MyApplication.getInstance().getApplicationContext(), "vi");
                    restartMainActivity();
                }
            } else {
                selectedIndex = 0;
            }
        }
    }

    /**
     * Fonts are re-initialised before launch, and CLEAR_TASK with NEW_TASK discards the existing
     * activities so MainActivity starts as the only one in a new task.
     */
    private void restartMainActivity() {
        AppState.analyticsEnabled = true;
        MyApplication.getInstance().initFonts();

        Intent intent = new Intent().setClass(getActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        getBaseActivity().finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
