/*
 * Tests the bag's quantity picker, the typed quantity input and the month-year date dialog, each
 * shown in a bare FragmentActivity. With the looper paused, show() commits nothing until idle()
 * runs the main looper, so settings made before idling apply when the dialog builds its views. The
 * tests then read the dialogs' public view fields directly. One test recreates the host to check
 * that neither picker survives the rebuild.
 */
package com.lorrevo.android.fragment.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The quantity picker and the number input the bag opens for a quantity (MyBagMainFragment
 * shows the picker with the row's quantity; "6+" leads to the input dialog capped at the product's
 * maximum order quantity).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PickerDialogsTest {

    /**
     * A plain FragmentActivity hosts the dialogs, so they run without MainActivity or the shop
     * server.
     */
    private static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * In PAUSED mode, posted work such as fragment transactions runs only when the main looper is
     * idled.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void quantityPickerStartsAtTheCurrentQuantityAndOffersSixPlus() {
        FragmentActivity activity = host();
        SimpleNumberPickerDialogFragment picker = new SimpleNumberPickerDialogFragment();
        picker.show(activity.getSupportFragmentManager(), "");
        // Set after show() but before idling, index 3 is applied when the view is built: the
        // picker value is 3 and reads "3". Moving to the maximum reads "6+".
        picker.setSelectedIndex(3);
        AtomicBoolean confirmed = new AtomicBoolean();
        picker.setClickListener(v -> confirmed.set(true));
        idle();

        assertEquals(3, picker.numberPicker.getValue());
        assertEquals("3", picker.getSelectedValue());
        picker.numberPicker.setValue(picker.numberPicker.getMaxValue());
        assertEquals("6+", picker.getSelectedValue());
        picker.gbConfirm.performClick();
        assertTrue(confirmed.get());
    }

    @Test
    public void pickerWithZeroMapsTheFirstValueToZero() {
        FragmentActivity activity = host();
        SimpleNumberPickerDialogFragment picker = new SimpleNumberPickerDialogFragment();
        // With includeZero, index 0 becomes picker value 1 reading "0", and the maximum value is
        // 8.
        picker.includeZero = true;
        picker.setSelectedIndex(0);
        picker.show(activity.getSupportFragmentManager(), "");
        idle();

        assertEquals(1, picker.numberPicker.getValue());
        assertEquals("0", picker.getSelectedValue());
        assertEquals(8, picker.numberPicker.getMaxValue());
    }

    @Test
    public void pickersRebuiltAfterRotationCloseInsteadOfShowingDeadConfirm() {
        // The controller is kept so the activity can be recreated.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        SimpleNumberPickerDialogFragment picker = new SimpleNumberPickerDialogFragment();
        picker.show(controller.get().getSupportFragmentManager(), "");
        picker.setClickListener(v -> { });
        MonthYearPickerDialogFragment date = new MonthYearPickerDialogFragment(Calendar.getInstance(), false, true);
        date.setOnDateSetListener((v, y, m, d) -> { });
        date.show(controller.get().getSupportFragmentManager(), "date");
        idle();

        // Both dialogs got their listeners only through setters; after the rebuild and an idle, no
        // fragment of either class may remain in the new activity.
        controller.recreate();
        idle();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments())
            assertFalse(f instanceof SimpleNumberPickerDialogFragment || f instanceof MonthYearPickerDialogFragment);
    }

    @Test
    public void typedQuantityIsCappedAtTheMaximumAndEmptyReadsAsOne() {
        FragmentActivity activity = host();
        SimpleInputDialogFragment input = new SimpleInputDialogFragment();
        // With a maximum of 10, the empty input reads "1", a typed "150" reads "10" and a typed
        // "7" stays 7.
        input.setMaxValue(10);
        input.show(activity.getSupportFragmentManager(), "");
        idle();

        assertEquals("1", input.getInputText());
        input.et_input_number.setText("150");
        assertEquals("10", input.getInputText());
        input.et_input_number.setText("7");
        assertEquals("7", input.getInputText());
    }

    @Test
    public void dateDialogOffersTheDaysOfTheShownMonth() {
        FragmentActivity activity = host();
        // a birthday in a month of another length than this one (February, or January in a 28-day February)
        Calendar birthday = Calendar.getInstance();
        // clear() drops the current time fields, so only the year, month and day set next count.
        birthday.clear();
        // February 2023 has 28 days; if this month also has 28, January 2023 with 31 is used. In a
        // 31-day month the dialog must therefore show 28 days, never the current month's count.
        boolean thisMonthHas28 = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH) == 28;
        birthday.set(2023, thisMonthHas28 ? Calendar.JANUARY : Calendar.FEBRUARY, 10);
        MonthYearPickerDialogFragment dialog = new MonthYearPickerDialogFragment(birthday, false, true);
        dialog.show(activity.getSupportFragmentManager(), "");
        idle();

        // The day picker's maximum must follow the shown month's length.
        assertEquals(birthday.getActualMaximum(Calendar.DAY_OF_MONTH), dialog.picker_day.getMaxValue());
    }
}
