/*
 * Robolectric tests for the body-mass and basal-metabolic-rate calculators reached from the More
 * tab's BMI row, which opens one screen with a BMI tab and a BMR tab. Their NumberPickers hold
 * indices, not measurements: index 0 is the first label (120 cm, 40 kg, age 0), so a test sets the
 * wanted value minus that minimum. The tests check the pickers' ranges, the BMI bands, and each
 * formula's result both as stored on the result fragment and as shown.
 */
package com.lorrevo.android.fragment.more;

import static com.lorrevo.android.fragment.AppScreens.openMoreTab;
import static com.lorrevo.android.fragment.AppScreens.settle;
import static com.lorrevo.android.fragment.AppScreens.shown;
import static com.lorrevo.android.fragment.AppScreens.startMain;
import static com.lorrevo.android.fragment.AppScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.vn.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import com.orhanobut.hawk.Hawk;

/** More tab: BMI and BMR from the More menu, with the ranges and bands they rest on. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MoreBmiBmrTest {
    @Rule
    public final TestRule shop = AppScreens.shop();

    private static MoreMainFragment moreTab(MainActivity main) {
        openMoreTab(main);
        return shown(main, MoreMainFragment.class);
    }

    /**
     * Clicks a More menu row and settles the looper so the fragment it opens is in place.
     */
    private static void tap(MainActivity main, MoreMainFragment more, int rowId) {
        more.getView().findViewById(rowId).performClick();
        settle();
    }

    private static MoreBMInBMRFragment bmiBmr(MainActivity main) {
        MoreMainFragment more = moreTab(main);
        tap(main, more, R.id.tv_more_bmi);
        return shown(main, MoreBMInBMRFragment.class);
    }

    /**
     * Each pair sits just below and exactly on a band's lower bound, so 18.5, 25.0, 30.0 and 40.0
     * each land in the higher band; the fragment is never attached, so the method works from the
     * value alone.
     */
    @Test
    public void bmiBands_haveInclusiveLowerBounds() {
        MoreBMIResultFragment result = new MoreBMIResultFragment();
        double[] values = {18.49, 18.5, 24.99, 25.0, 29.99, 30.0, 39.99, 40.0};
        int[] bands = {0, 1, 1, 2, 2, 3, 3, 4};
        for (int i = 0; i < values.length; i++) assertEquals("bmi " + values[i], bands[i], result.getCategoryIndex(values[i]));
    }

    @Test
    public void bmi_fromTheChosenHeightAndWeight() {
        MainActivity main = startMain();
        bmiBmr(main);
        MoreBMIFragment bmi = shown(main, MoreBMIFragment.class);
        // Index 50 is 170 cm and index 25 is 65 kg: 65 / 1.7² = 22.49, which must be stored
        // rounded to one decimal as 22.5, since the delta is 0.0.
        bmi.np_height.setValue(170 - 120);
        bmi.np_weight.setValue(65 - 40);
        bmi.getView().findViewById(R.id.gbCalculate).performClick();
        settle();

        MoreBMIResultFragment result = shown(main, MoreBMIResultFragment.class);
        assertEquals(22.5, result.bmiValue, 0.0);
        // 22.5 lies in band 1, from 18.5 up to 25, and the result pager must open on that band's
        // page.
        assertEquals(1, result.vp_bmi_viewPager.getCurrentItem());
        assertTrue(AppScreens.text(result.getView()).contains("22.5"));
    }

    @Test
    public void bmiAndBmrPickers_allowOnlyTheAppsRanges() {
        MainActivity main = startMain();
        MoreBMInBMRFragment screen = bmiBmr(main);
        MoreBMIFragment bmi = shown(main, MoreBMIFragment.class);
        // Labels run 120 to 249 cm (130 entries) and 40 to 199 kg (160 entries), each number
        // followed by a space before its unit.
        assertPicker(bmi.np_height, "120 ", "249 ");
        assertPicker(bmi.np_weight, "40 ", "199 ");
        // the defaults are 150 cm and 50 kg
        assertEquals(30, bmi.np_height.getValue());
        assertEquals(10, bmi.np_weight.getValue());

        screen.tTab.getTabAt(1).select();
        settle();
        MoreBMRFragment bmr = shown(main, MoreBMRFragment.class);
        // Age labels have no unit, hence no trailing space, and run 0 to 99, so an age's index
        // equals the age.
        assertPicker(bmr.np_age, "0", "99");
        assertPicker(bmr.np_height, "120 ", "249 ");
        assertPicker(bmr.np_weight, "40 ", "199 ");
    }

    private static void assertPicker(NumberPicker picker, String first, String last) {
        String[] labels = picker.getDisplayedValues();
        // A minimum of 0 and a maximum of labels minus one mean each value is an index into the
        // labels; the wheel must not wrap from last back to first.
        assertEquals(0, picker.getMinValue());
        assertEquals(labels.length - 1, picker.getMaxValue());
        assertTrue(labels[0], labels[0].startsWith(first));
        assertTrue(labels[labels.length - 1], labels[labels.length - 1].startsWith(last));
        assertFalse(picker.getWrapSelectorWheel());
    }

    private static MoreBMRFragment bmrTab(MainActivity main) {
        MoreBMInBMRFragment screen = bmiBmr(main);
        screen.tTab.getTabAt(1).select();
        settle();
        return shown(main, MoreBMRFragment.class);
    }

    @Test
    public void bmr_forAWomanFromAgeHeightAndWeight() {
        MainActivity main = startMain();
        MoreBMRFragment bmr = bmrTab(main);
        bmr.getView().findViewById(R.id.llFemale).performClick();
        settle();
        // Age 40 is index 40; weight index 20 is 60 kg and height index 45 is 165 cm.
        bmr.np_age.setValue(40);
        bmr.np_weight.setValue(60 - 40);
        bmr.np_height.setValue(165 - 120);
        bmr.getView().findViewById(R.id.gbCalculate).performClick();
        settle();

        // 655 + 9.6 x 60 + 1.8 x 165 - 4.7 x 40 = 1340
        MoreBMRResultFragment result = shown(main, MoreBMRResultFragment.class);
        // bmrValue is a whole number, and the shown text groups thousands with a comma.
        assertEquals(1340, result.bmrValue);
        assertFalse(result.isMale);
        assertEquals("1,340", result.txtBMR.getText().toString());
    }

    @Test
    public void bmr_forAManUsesTheMaleFormula_onTheDefaults() {
        MainActivity main = startMain();
        MoreBMRFragment bmr = bmrTab(main);
        // Nothing is touched before calculating, so the male choice and the pickers' defaults are
        // what the result uses.
        bmr.getView().findViewById(R.id.gbCalculate).performClick();
        settle();
        // 30 years, 50 kg, 150 cm: 66 + 13.7 x 50 + 5 x 150 - 6.8 x 30 = 1297
        MoreBMRResultFragment result = shown(main, MoreBMRResultFragment.class);
        assertEquals(1297, result.bmrValue);
        assertTrue(result.isMale);
        assertEquals("1,297", result.txtBMR.getText().toString());
    }

}
