/*
 * Shows a dialog of number pickers for day, month and year, and hands the chosen values to a
 * date-set listener when OK is pressed. The upper bounds come from one of two ranges. The limited
 * range stops at today's date. The extended range allows twelve months in every year, up to 100
 * years past the current year. The three-argument constructor computes the starting bounds from
 * the initial date. onCreateDialog applies those bounds to the pickers and adds year and month
 * listeners. As the selection changes, these listeners recompute maxDay and maxMonth in the shared
 * fields and push them back onto the pickers.
 */
package com.lorrevo.android.fragment.dialog;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

import java.util.Calendar;

public class MonthYearPickerDialogFragment extends DialogFragment {

    // y 月份选择框的设置
    Calendar today;
    boolean extendedRange;//向前
    Calendar initialDate;//现在选中的时间
    int maxMonth;//选择显示的最大月份
    int maxYear;//选择显示的最大年份
    int maxDay;//选择显示的最大日期
    @BindView(R.id.picker_day)
    NumberPicker picker_day;
    /**
     * Lower end of the year picker, fixed at 1900 in onCreateDialog.
     */
    int minYear;
    @BindView(R.id.btnCancel)
    GeneralButton btnCancel;
    @BindView(R.id.btnOK)
    GeneralButton btnOK;
    private DatePickerDialog.OnDateSetListener dateSetListener;

    /**
     * onCreateDialog makes the day picker visible only when this is true; otherwise the day picker
     * keeps the visibility the layout gives it.
     */
    boolean showDay = false;

    /**
     * Leaves today, initialDate and every bound unset, yet onCreateDialog reads them; a fresh
     * dialog therefore has to come from the three-argument constructor.
     */
    public MonthYearPickerDialogFragment() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Rebuilt by the system (e.g. after a rotation) it has lost the caller's dates and
        // listener, so it closes rather than build pickers from dates it no longer has.
        if (savedInstanceState != null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View v = inflater.inflate(R.layout.fragment_month_year_picker_dialog, null);
        ButterKnife.bind(this, v);

        // These lookups return the same views that ButterKnife just bound; the local references
        // are what the anonymous listeners below capture.
        NumberPicker picker_day = v.findViewById(R.id.picker_day);
        final NumberPicker picker_month = v.findViewById(R.id.picker_month);
        final NumberPicker picker_year = v.findViewById(R.id.picker_year);

        if (showDay) {
            this.picker_day.setVisibility(View.VISIBLE);
        }

        // The day range is 1 to maxDay and starts on the initial date's day; for example, an
        // initial date on the 20th with maxDay 31 shows 20.
        picker_day.setMinValue(1);
        picker_day.setMaxValue(maxDay);
        picker_day.setValue(initialDate.get(Calendar.DAY_OF_MONTH));


        picker_month.setMinValue(1);
        picker_month.setMaxValue(maxMonth);//现在选中的月份
        // Calendar.MONTH counts from 0, so adding 1 maps it onto the picker's 1 to 12 range; calls
        // to getDaysInMonth subtract that 1 again.
        picker_month.setValue(initialDate.get(Calendar.MONTH) + 1);

        minYear = 1900;
        int year = today.get(Calendar.YEAR);

        picker_year.setMinValue(minYear);
        picker_year.setMaxValue(maxYear);//选择的最大年份
        picker_year.setValue(year);//现在的年份
        picker_year.setValue(initialDate.get(Calendar.YEAR));//现在选中的年份


        // Runs on each year change: recomputes maxMonth and maxDay from the new year and the
        // current month value, then applies both to the pickers.
        picker_year.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // In this branch maxDay is the full length of the selected month in the new year.
                if (extendedRange) { // allow 100 years from now on
                    maxMonth = 12;
                    maxDay = getDaysInMonth(picker_year.getValue(), picker_month.getValue() - 1);
                } else {
                    // limit to today's date
                    if (picker.getValue() == picker.getMaxValue()) {
                        maxMonth = today.get(Calendar.MONTH) + 1;
                        int selectYear = picker_year.getValue();
                        // Caps a month still above the new limit; a month picker showing 9 counts
                        // as 5 in the check against today's month.
                        int selectMoth = Math.min(picker_month.getValue(), maxMonth);
                        if (selectYear == today.get(Calendar.YEAR) && selectMoth == (today.get(Calendar.MONTH) + 1)) {
                            maxDay = today.get(Calendar.DAY_OF_MONTH);
                        } else {
                            maxDay = getDaysInMonth(picker_year.getValue(), picker_month.getValue() - 1);
                        }
                    } else {
                        // Any earlier year gets all twelve months and the full length of the
                        // chosen month; for example, February of a leap year gives 29.
                        maxDay = getDaysInMonth(picker_year.getValue(), picker_month.getValue() - 1);
                        maxMonth = 12;
                    }
                }

                picker_day.setMaxValue(maxDay);
                picker_month.setMaxValue(maxMonth);

            }
        });

        final NumberPicker finalPicker_month = picker_month;
        final NumberPicker finalPicker_year = picker_year;
        final NumberPicker finalDayPicker = picker_day;
        // Runs on each month change in both modes. It caps the day picker at today's day when the
        // picked year and month are today's, and otherwise at that month's length. maxMonth is
        // left unchanged.
        picker_month.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int selectYear = finalPicker_year.getValue();
                int selectMoth = finalPicker_month.getValue();
                if (selectYear == today.get(Calendar.YEAR) && selectMoth == (today.get(Calendar.MONTH) + 1)) {
                    maxDay = today.get(Calendar.DAY_OF_MONTH);
                } else {
                    maxDay = getDaysInMonth(picker_year.getValue(), picker_month.getValue() - 1);
                }
                finalDayPicker.setMaxValue(maxDay);
            }
        });


        // Passes the three picker values as shown, with the month in the 1 to 12 range and a null
        // view; setOnDateSetListener must have been called before OK is pressed.
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateSetListener.onDateSet(null, picker_year.getValue(), picker_month.getValue(), picker_day.getValue());
                getDialog().cancel();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog without calling the listener.
                getDialog().cancel();
            }
        });

        builder.setView(v);

        return builder.create();
    }

    public MonthYearPickerDialogFragment(Calendar date, boolean extendedRange, boolean showDay) {
        today = Calendar.getInstance();
        this.extendedRange = extendedRange;
        initialDate = date;
        int year = today.get(Calendar.YEAR);

        // Starts at the length of the initial date's month and is narrowed to today's day when the
        // initial date falls in the current month and year.
        maxDay = initialDate.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Example in limited mode: today is day 15 of the fifth month and the initial date falls
        // in that month, so maxDay is 15, maxMonth is 5 and maxYear is the current year. An
        // initial date in an earlier year keeps maxMonth at 12 and maxDay at that month's length.
        if (extendedRange) {
            maxMonth = 12;
            maxYear = year + 100;// 最多显示100年
        } else {
            if (today.get(Calendar.YEAR) == initialDate.get(Calendar.YEAR)) {
                if (today.get(Calendar.MONTH) == initialDate.get(Calendar.MONTH)) {
                    maxDay = today.get(Calendar.DAY_OF_MONTH);
                }
                maxMonth = today.get(Calendar.MONTH) + 1;
            } else {
                maxMonth = 12;
            }
            maxYear = year;
        }

        this.showDay = showDay;

    }

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
        this.dateSetListener = dateSetListener;
    }

    /**
     * month counts from 0, like Calendar.MONTH. The day is set to 1 first so that a late current
     * day, such as the 31st, cannot roll a short month over into the next one before the length is
     * read. Example: a leap year with month 1 gives 29.
     */
    public int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }


}
