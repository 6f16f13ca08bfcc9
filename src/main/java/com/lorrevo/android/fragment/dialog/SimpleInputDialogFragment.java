/*
 * A dialog with a title, a message and one text field. Values stored through setters are applied
 * by refreshViews, which onCreateDialog calls after inflating and binding the layout. refreshViews
 * sets the texts, hints, input type, initial text and tint. It also adds a watcher that caps
 * numeric input at maxValue, applies cancelability and attaches the button listeners. getInputText
 * reads the field back and needs the views to be bound.
 */
package com.lorrevo.android.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class SimpleInputDialogFragment extends DialogFragment {
    String title, message, hint;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnLeft) GeneralButton btnLeft;
    @BindView(R.id.btnRight) GeneralButton btnRight;
    @BindView(R.id.btnConfirm) GeneralButton btnConfirm;
    @BindView(R.id.ll_btnLeftAndRight) LinearLayout ll_btnLeftAndRight;
    @BindView(R.id.ll_btnOneButton) LinearLayout ll_btnOneButton;
    /**
     * The default of 1 shows the single confirm button row.
     */
    int buttonMode = 1;
    View.OnClickListener leftClickListener, rightClickListener;
    View.OnClickListener confirmClickListener;
    @BindView(R.id.et_input_number)
    EditTextWithHeader et_input_number;
    boolean backgroundTinted = false;
    /**
     * -1 keeps the field's own input type.
     */
    int inputType = -1;
    /**
     * refreshViews passes this value to setCancelableOption.
     */
    boolean cancelable = true;
    String initialText;
    String edtHint;//edit text hint
    /**
     * A value of 0 or less turns off the cap in the text watcher.
     */
    int maxValue;

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setEdtHint(String hint) {
        edtHint = hint;
    }

    /**
     * An empty field returns "1" instead of an empty string.
     */
    public String getInputText() {
        if (TextUtils.isEmpty(et_input_number.getText()))
            return "1";
        return et_input_number.getText().toString();
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }


    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }

    public void refreshViews() {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(message);
        }
        // When hint or edtHint is unset, the field gets an empty hint instead of whatever the
        // layout supplied.
        if (!TextUtils.isEmpty(hint)) {
            et_input_number.setHint(hint);
        } else {
            et_input_number.setHint("");
        }
        if (!TextUtils.isEmpty(edtHint)) {
            et_input_number.setEdtTextHint(edtHint);
        } else {
            et_input_number.setEdtTextHint("");
        }

        if (inputType != -1)
            et_input_number.setEditTextInputType(inputType);
        // After the initial text is set, setCursorBehind is called on the field.
        if (!TextUtils.isEmpty(initialText)) {
            et_input_number.setText(initialText);
            et_input_number.setCursorBehind();
        }

        et_input_number.setBackgroundTint(backgroundTinted);
        et_input_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: with maxValue 50, typing 75 replaces the text with "50". That
                // replacement runs this watcher again, but 50 is not above 50, so it stops there.
                // Text with a non-digit character, such as a minus sign, is left unchanged.
                if (maxValue > 0 && !TextUtils.isEmpty(editable.toString()) && TextUtils.isDigitsOnly(editable)) {
                    int value = Integer.valueOf(editable.toString());
                    if (value > maxValue) {
                        et_input_number.setText(String.valueOf(maxValue));
                        et_input_number.setCursorBehind();
                    }
                }
            }
        });

        setCancelableOption(cancelable);
        bindButtonClicks();
    }

    /**
     * Mode 0 shows left and right, with listeners attached only if both are set; mode 1 shows the
     * confirm button. Any other value makes no row visible here.
     */
    public void bindButtonClicks() {
        switch (buttonMode) {
            case 0:
                ll_btnLeftAndRight.setVisibility(View.VISIBLE);
                if (leftClickListener != null && rightClickListener != null) {
                    btnLeft.setOnClickListener(leftClickListener);
                    btnRight.setOnClickListener(rightClickListener);
                }
                break;
            case 1:
                ll_btnOneButton.setVisibility(View.VISIBLE);
                if (confirmClickListener != null)
                    btnConfirm.setOnClickListener(confirmClickListener);
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View v = inflater.inflate(R.layout.fragment_simple_input_dialog, null);
        ButterKnife.bind(this, v);
        refreshViews();
        builder.setView(v);
        Dialog dialog = builder.create();
        // Asks for the soft keyboard to be shown when the dialog opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void show(FragmentManager manager, String tag) {

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, null);
        ft.commit();
    }


    public void setInitialText(String initialText) {
        this.initialText = initialText;
    }

    public void setBackgroundTinted(boolean backgroundTinted) {
        this.backgroundTinted = backgroundTinted;
    }

    public void setConfirmClickListener(View.OnClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    /**
     * Applies the flag to the fragment directly, without updating the cancelable field.
     */
    public void setCancelableOption(boolean cancelable) {
        this.setCancelable(cancelable);
    }

}
