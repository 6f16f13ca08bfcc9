/*
 * Binds MyAccountMemberCardFragment's views into its fields and clears them, following
 * ButterKnife's Unbinder pattern. The constructor finds each id in source, checks the widget class
 * and assigns the field. Two finish buttons, base and VIP, each get a listener that calls
 * onFinishClick. Their views are also kept in this binding so that unbind can detach the listeners
 * after nulling the fragment's fields.
 */
package com.lorrevo.android.fragment.myAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class MyAccountMemberCardFragment_ViewBinding implements Unbinder {
    private MyAccountMemberCardFragment target;

    /**
     * Plain View references to the two finish buttons. unbind clears the listeners through these
     * after it nulls target.btnFinish and target.btnFinish_vip.
     */
    private View btnFinishView;
    private View btnFinishVipView;

    public MyAccountMemberCardFragment_ViewBinding(final MyAccountMemberCardFragment target, View source) {
        this.target = target;

        View view;

        // toolbar, sv_vip and sv_basse are looked up without a class check, so any View under
        // those ids is accepted.
        target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
        target.imgCard = Utils.findRequiredViewAsType(source, R.id.imgCard, "field 'imgCard'", ImageView.class);
        target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tvCardNo, "field 'tvCardNo'", TextView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);

        // Finds the view first and then casts it in a separate call, because this view serves both
        // as a field and as a click source.
        view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onFinishClick'");
        target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", ImageView.class);
        btnFinishView = view;
        // Debouncing drops a repeated tap that arrives before the first has been handled, so the
        // fragment does not start several back sequences.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFinishClick();
            }
        });

        //vip
        view = Utils.findRequiredView(source, R.id.btnFinish_vip, "field 'btnFinish_vip' and method 'onFinishClick'");
        target.btnFinish_vip = Utils.castView(view, R.id.btnFinish_vip, "field 'btnFinish_vip'", ImageView.class);
        btnFinishVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFinishClick();
            }
        });

        // A missing id or wrong class in any lookup below throws, naming the quoted field, and
        // stops the rest of the binding.
        target.imgQRCodeBg = Utils.findRequiredViewAsType(source, R.id.imgQRCodeBg, "field 'imgQRCodeBg'", ImageView.class);
        target.imgCard_vip = Utils.findRequiredViewAsType(source, R.id.imgCard_vip, "field 'imgCard_vip'", ImageView.class);
        target.tvCardNo_vip = Utils.findRequiredViewAsType(source, R.id.tvCardNo_vip, "field 'tvCardNo_vip'", TextView.class);
        target.tvPoint_vip = Utils.findRequiredViewAsType(source, R.id.tvPoint_vip, "field 'tvPoint_vip'", TextView.class);
        target.imgQRCodeBgVIP = Utils.findRequiredViewAsType(source, R.id.imgQRCodeBgVIP, "field 'imgQRCodeBgVIP'", ImageView.class);

        target.imgBarcode = Utils.findRequiredViewAsType(source, R.id.imgBarcode, "field 'imgBarcode'", ImageView.class);
        target.imgBarcode_vip = Utils.findRequiredViewAsType(source, R.id.imgBarcode_vip, "field 'imgBarcode_vip'", ImageView.class);

        target.sv_vip = Utils.findRequiredView(source, R.id.sv_vip, "field 'sv_vip'");
        target.sv_basse = Utils.findRequiredView(source, R.id.sv_basse, "field 'sv_basse'");

    }

    @Override
    public void unbind() {
        MyAccountMemberCardFragment target = this.target;
        // Throws if unbind runs a second time, because the first call left this.target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every field assigned in the constructor is nulled here. A field added to the constructor
        // needs a matching line here.
        target.toolbar = null;
        target.ivBtnBack = null;
        target.imgCard = null;
        target.tvCardNo = null;
        target.tvPoint = null;
        target.btnFinish = null;
        target.btnFinish_vip = null;

        target.imgQRCodeBg = null;
        target.imgCard_vip = null;
        target.tvCardNo_vip = null;
        target.tvPoint_vip = null;
        target.imgQRCodeBgVIP = null;

        target.imgBarcode = null;
        target.imgBarcode_vip = null;

        target.sv_vip = null;
        target.sv_basse = null;

        // Detaching both listeners removes the references the anonymous classes hold to the
        // fragment.
        btnFinishView.setOnClickListener(null);
        btnFinishView = null;

        btnFinishVipView.setOnClickListener(null);
        btnFinishVipView = null;
    }
}
