/*
 * Shows a number picker in a dialog and hands back the chosen label, such as "3" or "6+". Callers
 * set the public fields and listeners, then call show. The dialog is built in onCreateDialog,
 * which binds the views and calls updatePicker to fill the picker from includeZero, selectedIndex
 * and title. Picker values start at 1, and each value maps to the label at value minus one, which
 * getSelectedValue reads when the caller's confirm listener fires.
 */
package com.lorrevo.android.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class SimpleNumberPickerDialogFragment extends DialogFragment {

    @BindView(R.id.numberPicker)
    public NumberPicker numberPicker;

    @BindView(R.id.txtTitle)
    public TextView txtTitle;

    @BindView(R.id.gbConfirm)
    GeneralButton gbConfirm;

    String[] displayedValues;
    String selectedValue = "";
    int selectedIndex = 0;
    String title = "";

    public boolean includeZero = false;

    NumberPicker.OnValueChangeListener valueChangeListener;

    boolean cancelable = true;

    View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public String getSelectedValue() {
        // Picker value 1 is the first label, so subtracting one gives the array index; with
        // includeZero, value 4 reads displayedValues[3], which is "3".
        selectedValue = displayedValues[numberPicker.getValue()-1];
        return selectedValue;
    }

    @Override
    public void dismiss() {
        // Goes through the state-loss variant so that closing after the host has saved its state
        // does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }

    public void updatePicker() {

        if(includeZero) {
            displayedValues = new String[]{"0", "1", "2", "3", "4", "5", "6", "6+"};
        }
        else {
            displayedValues = new String[]{"1", "2", "3", "4", "5", "6", "6+"};
        }

        setCancelableOption(this.cancelable);

        // The range 1..length gives exactly one picker value per label, as setDisplayedValues
        // needs; with includeZero that is 1..8.
        numberPicker.setMaxValue(this.displayedValues.length);
        numberPicker.setMinValue(1);
        numberPicker.setDisplayedValues(displayedValues);
        numberPicker.setWrapSelectorWheel(false);

        // Shifts by one when "0" is present, so selectedIndex names the number itself:
        // selectedIndex 3 gives value 4 (label "3") with zero, and value 3 (label "3") without.
        numberPicker.setValue(includeZero?selectedIndex+1:selectedIndex);
        txtTitle.setText(title);

        // Listeners reach the views only here, after binding, so they must be set before the
        // dialog is created or applyListeners must be run again.
        applyListeners();
    }

    public void applyListeners() {
        if(this.valueChangeListener!=null) {
            numberPicker.setOnValueChangedListener(this.valueChangeListener);
        }

        if(this.clickListener!=null) {
            gbConfirm.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Rebuilt by the system (e.g. after a rotation) it has lost the caller's listeners,
        // title and options, so it closes rather than show a picker whose confirm does nothing.
        if (savedInstanceState != null)
            dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View rootView = inflater.inflate(R.layout.fragment_simple_number_picker_dialog, null);

        // Inject binding service
        ButterKnife.bind(this, rootView);

        //Init picker
        updatePicker();

        builder.setView(rootView);

        Dialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme);

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment in its own transaction; commit runs later, so onCreateDialog and the
        // bound views come after show returns.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, null);
        ft.commit();
    }

    public void setCancelableOption(boolean cancelable) {
        this.setCancelable(cancelable);
    }

    public void setSelectedIndex(int selectedIndex) {
        // Read only by updatePicker, so it must be set before the dialog is created.
        this.selectedIndex = selectedIndex;
    }
}
