/*
 * Connects OrderHistoryInqueryFragment's view fields and its submit click to the views under a
 * given root, and undoes that in unbind. The constructor looks up every required id in source and
 * casts it to the field's type. unbind clears the fields and the submit listener so the view tree
 * no longer refers to the fragment.
 */
package com.lorrevo.android.fragment.myAccount.orderHistory;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class OrderHistoryInqueryFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private OrderHistoryInqueryFragment target;

    /**
     * Kept only so unbind can remove the click listener, since the fragment has no field for this
     * button.
     */
    private View viewBtnSubmit;

    public OrderHistoryInqueryFragment_ViewBinding(final OrderHistoryInqueryFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, so the layout must contain all of these views.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivBtnClose = Utils.findRequiredViewAsType(source, R.id.ivBtnClose, "field 'ivBtnClose'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
        target.tvContactNo = Utils.findRequiredViewAsType(source, R.id.tvContactNo, "field 'tvContactNo'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
        target.etMsg = Utils.findRequiredViewAsType(source, R.id.etMsg, "field 'etMsg'", EditText.class);
        target.llAddView = Utils.findRequiredViewAsType(source, R.id.llAddView, "field 'llAddView'", LinearLayout.class);
        target.tvMandatoryFields = Utils.findRequiredViewAsType(source, R.id.tvMandatoryFields, "field 'tvMandatoryFields'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'btnSubmitOnClick'");
        viewBtnSubmit = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
        // double tap does not call btnSubmitOnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnSubmitOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        OrderHistoryInqueryFragment target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.tvTitle = null;
        target.ivBtnClose = null;
        target.tvName = null;
        target.tvEmail = null;
        target.tvContactNo = null;
        target.tvOrderNo = null;
        target.etMsg = null;
        target.llAddView = null;
        target.tvMandatoryFields = null;

        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
