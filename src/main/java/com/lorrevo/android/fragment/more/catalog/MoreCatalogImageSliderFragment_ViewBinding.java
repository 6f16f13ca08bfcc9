/*
 * Connects a MoreCatalogImageSliderFragment to its layout: the constructor finds eleven views by
 * id in source, covering the toolbar, pager, arrows, counter, shop button and tutorial overlay,
 * and stores each in target. unbind nulls the same fields and drops target, so the fields stay
 * usable only between the two calls.
 */
package com.lorrevo.android.fragment.more.catalog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class MoreCatalogImageSliderFragment_ViewBinding implements Unbinder {
    private MoreCatalogImageSliderFragment target;

    public MoreCatalogImageSliderFragment_ViewBinding(MoreCatalogImageSliderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class, with the quoted field name in the error.
        target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
        target.ivBtnCustomRight = Utils.findRequiredViewAsType(source, R.id.ivBtnCustomRight, "field 'ivBtnCustomRight'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.llBtnArrowLeft = Utils.findRequiredViewAsType(source, R.id.llBtnArrowLeft, "field 'llBtnArrowLeft'", LinearLayout.class);
        target.llBtnArrowRight = Utils.findRequiredViewAsType(source, R.id.llBtnArrowRight, "field 'llBtnArrowRight'", LinearLayout.class);
        target.tvSliderCount = Utils.findRequiredViewAsType(source, R.id.tvSliderCount, "field 'tvSliderCount'", TextView.class);
        target.rl_btn_shop = Utils.findRequiredViewAsType(source, R.id.rl_btn_shop, "field 'rl_btn_shop'", RelativeLayout.class);
        target.rl_tutorial = Utils.findRequiredViewAsType(source, R.id.rl_tutorial, "field 'rl_tutorial'", RelativeLayout.class);
        target.imgBtnClose = Utils.findRequiredViewAsType(source, R.id.imgBtnClose, "field 'imgBtnClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        MoreCatalogImageSliderFragment target = this.target;
        // target is nulled before the fields are, so calling unbind a second time throws here
        // rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBtnBack = null;
        target.ivBtnCustomRight = null;
        target.tvTitle = null;
        target.ivLogo = null;
        target.vp = null;
        target.llBtnArrowLeft = null;
        target.llBtnArrowRight = null;
        target.tvSliderCount = null;
        target.rl_btn_shop = null;
        target.rl_tutorial = null;
        target.imgBtnClose = null;
    }
}
