/*
 * Connects a MoreVideoFragment to its layout: the constructor finds ten views by id in source and
 * stores each in the matching field of target, and unbind nulls the same fields and drops target.
 * The toolbar and the not-found panel are looked up as plain View; the rest are cast to their
 * declared widget classes.
 */
package com.lorrevo.android.fragment.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class MoreVideoFragment_ViewBinding implements Unbinder {
    private MoreVideoFragment target;

    public MoreVideoFragment_ViewBinding(MoreVideoFragment target, View source) {
        this.target = target;

        // findRequiredView only checks that the id exists, with no type cast, which matches the
        // plain View type of this field and of ll_item_not_found.
        target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        // findRequiredViewAsType throws if the view is missing or not of the given class, naming
        // the quoted field in the message.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.sv_nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.sv_nested_scroll_view, "field 'sv_nested_scroll_view'", NestedScrollView.class);
        target.ll_item_number = Utils.findRequiredViewAsType(source, R.id.ll_item_number, "field 'll_item_number'", LinearLayout.class);
        target.tv_not_found_text = Utils.findRequiredViewAsType(source, R.id.tv_not_found_text, "field 'tv_not_found_text'", TextView.class);
        target.tv_item_number = Utils.findRequiredViewAsType(source, R.id.tv_item_number, "field 'tv_item_number'", TextView.class);
        target.rv_video_list = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rv_video_list'", RecyclerView.class);
        target.ll_item_not_found = Utils.findRequiredView(source, R.id.ll_item_not_found, "field 'll_item_not_found'");
    }

    @Override
    public void unbind() {
        MoreVideoFragment target = this.target;
        // target is cleared before the fields, so unbinding twice throws here instead of nulling
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ivLogo = null;
        target.ivBtnBack = null;
        target.tvTitle = null;
        target.sv_nested_scroll_view = null;
        target.ll_item_number = null;
        target.tv_not_found_text = null;
        target.tv_item_number = null;
        target.rv_video_list = null;
        target.ll_item_not_found = null;
    }
}
