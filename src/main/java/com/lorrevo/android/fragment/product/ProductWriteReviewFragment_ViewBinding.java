/*
 * Binds the write-review screen's views to a ProductWriteReviewFragment: title-bar views, name and
 * comment inputs, the rating bar and five comment-tag texts. Two taps are routed through debounced
 * listeners: the right-hand custom button goes to onInfoClick and the submit button to
 * onSubmitClick. The tag texts get their listeners from the fragment itself, not from here. unbind
 * runs once per binding; it nulls the target's view fields, detaches the two click listeners and
 * drops both stored clickable views.
 */
package com.lorrevo.android.fragment.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.vn.android.R;

public class ProductWriteReviewFragment_ViewBinding implements Unbinder {
    private ProductWriteReviewFragment target;

    /**
     * Clickable views kept so unbind can remove their listeners.
     */
    private View ivBtnCustomRightView;
    private View btnSubmitView;

    /**
     * Every lookup throws an exception naming the field if its id is missing under source or maps
     * to a view of another type.
     */
    public ProductWriteReviewFragment_ViewBinding(final ProductWriteReviewFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
        // This view is both a field and a click target, so it is fetched once as a View, cast for
        // the field and given the listener.
        View view = Utils.findRequiredView(source, R.id.ivBtnCustomRight, "field 'ivBtnCustomRight' and method 'onInfoClick'");
        target.ivBtnCustomRight = Utils.castView(view, R.id.ivBtnCustomRight, "field 'ivBtnCustomRight'", ImageView.class);
        ivBtnCustomRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInfoClick();
            }
        });
        // The name input must be an EditTextWithHeader; a plain EditText under this id would fail
        // the typed lookup.
        target.edt_review_name = Utils.findRequiredViewAsType(source, R.id.edt_review_name, "field 'edt_review_name'", EditTextWithHeader.class);
        target.edt_review_comment = Utils.findRequiredViewAsType(source, R.id.edt_review_comment, "field 'edt_review_comment'", EditText.class);
        target.rb_rating_star = Utils.findRequiredViewAsType(source, R.id.rb_rating_star, "field 'rb_rating_star'", RatingBar.class);
        target.tv_comment_tag1 = Utils.findRequiredViewAsType(source, R.id.tv_comment_tag1, "field 'tv_comment_tag1'", TextView.class);
        target.tv_comment_tag2 = Utils.findRequiredViewAsType(source, R.id.tv_comment_tag2, "field 'tv_comment_tag2'", TextView.class);
        target.tv_comment_tag3 = Utils.findRequiredViewAsType(source, R.id.tv_comment_tag3, "field 'tv_comment_tag3'", TextView.class);
        target.tv_comment_tag4 = Utils.findRequiredViewAsType(source, R.id.tv_comment_tag4, "field 'tv_comment_tag4'", TextView.class);
        target.tv_comment_tag5 = Utils.findRequiredViewAsType(source, R.id.tv_comment_tag5, "field 'tv_comment_tag5'", TextView.class);
        // Submit has no field on the fragment, so only the listener is attached, and the
        // description names just the method.
        View view2 = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onSubmitClick'");
        btnSubmitView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
    }

    /**
     * Target is cleared first, so a second call throws IllegalStateException before any view is
     * touched.
     */
    @Override
    public void unbind() {
        ProductWriteReviewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ivBtnBack = null;
        target.ivLogo = null;
        target.tvTitle = null;
        target.rl_basket = null;
        target.ivBtnCustomRight = null;
        target.edt_review_name = null;
        target.edt_review_comment = null;
        target.rb_rating_star = null;
        target.tv_comment_tag1 = null;
        target.tv_comment_tag2 = null;
        target.tv_comment_tag3 = null;
        target.tv_comment_tag4 = null;
        target.tv_comment_tag5 = null;

        // Removing the listeners stops later taps from reaching a fragment whose view fields are
        // now null; the stored views are then dropped.
        ivBtnCustomRightView.setOnClickListener(null);
        ivBtnCustomRightView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
