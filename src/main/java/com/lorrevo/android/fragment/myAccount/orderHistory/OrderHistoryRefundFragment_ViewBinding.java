/*
 * Binds the form views of OrderHistoryRefundFragment under a given root, including pickers, text
 * fields with headers, a terms checkbox and the submit button, and wires that button to
 * target.submit(). The constructor runs its lookups in a fixed sequence, and each one throws if
 * its id is missing or the view has another type. unbind clears every field, detaches the submit
 * listener and marks the binding as cleared, throwing if it is called again.
 */
package com.lorrevo.android.fragment.myAccount.orderHistory;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.CustomPicker;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class OrderHistoryRefundFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private OrderHistoryRefundFragment target;

    /**
     * A second reference to the submit view, kept so unbind can detach its listener after
     * target.btnSubmit is set to null.
     */
    private View viewBtnSubmit;

    public OrderHistoryRefundFragment_ViewBinding(final OrderHistoryRefundFragment target, View source) {
        this.target = target;

        View view;
        target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // llProductAddView and llBank are bound as plain LinearLayout containers; this binding
        // does not set their contents.
        target.llProductAddView = Utils.findRequiredViewAsType(source, R.id.llProductAddView, "field 'llProductAddView'", LinearLayout.class);
        target.tv_refund_method = Utils.findRequiredViewAsType(source, R.id.tv_refund_method, "field 'tv_refund_method'", TextView.class);
        // EditTextWithHeader and CustomPicker are the app's own view types; the cast checks that
        // the layout uses them for these ids.
        target.edtWHRefundName = Utils.findRequiredViewAsType(source, R.id.edtWHRefundName, "field 'edtWHRefundName'", EditTextWithHeader.class);
        target.llBank = Utils.findRequiredViewAsType(source, R.id.llBank, "field 'llBank'", LinearLayout.class);
        target.cpRefundBank = Utils.findRequiredViewAsType(source, R.id.cpRefundBank, "field 'cpRefundBank'", CustomPicker.class);
        target.cpRefundBankAdress = Utils.findRequiredViewAsType(source, R.id.cpRefundBankAdress, "field 'cpRefundBankAdress'", CustomPicker.class);
        target.edtWHBankNo = Utils.findRequiredViewAsType(source, R.id.edtWHBankNo, "field 'edtWHBankNo'", EditTextWithHeader.class);
        target.edtWHAccountName = Utils.findRequiredViewAsType(source, R.id.edtWHAccountName, "field 'edtWHAccountName'", EditTextWithHeader.class);
        target.cpRefundReason = Utils.findRequiredViewAsType(source, R.id.cpRefundReason, "field 'cpRefundReason'", CustomPicker.class);
        target.edt_refund_comment = Utils.findRequiredViewAsType(source, R.id.edt_refund_comment, "field 'edt_refund_comment'", EditText.class);
        target.cbxTandC = Utils.findRequiredViewAsType(source, R.id.cbxTandC, "field 'cbxTandC'", AppCompatCheckBox.class);
        target.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);
        // The submit view is looked up once and used for both the field and the click binding, so
        // the description string names both.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'submit'");
        // castView throws if the view found is not a GeneralButton.
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", GeneralButton.class);
        viewBtnSubmit = view;
        // Repeat clicks in quick succession are dropped, so a fast double tap does not call submit
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local before nulling the field lets the method mark the binding
        // cleared first and still clear the fragment's fields.
        OrderHistoryRefundFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBtnBack = null;
        target.ivLogo = null;
        target.tvTitle = null;
        target.llProductAddView = null;
        target.tv_refund_method = null;
        target.edtWHRefundName = null;
        target.llBank = null;
        target.cpRefundBank = null;
        target.cpRefundBankAdress = null;
        target.edtWHBankNo = null;
        target.edtWHAccountName = null;
        target.cpRefundReason = null;
        target.edt_refund_comment = null;
        target.cbxTandC = null;
        target.tvTnC = null;
        // The field is cleared here, so the listener below is removed through viewBtnSubmit
        // instead.
        target.btnSubmit = null;

        // Removing the listener stops the button from calling submit on a fragment whose view
        // fields are now null.
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
