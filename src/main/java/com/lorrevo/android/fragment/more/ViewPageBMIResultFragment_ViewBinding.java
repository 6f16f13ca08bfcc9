/*
 * Connects a ViewPageBMIResultFragment to its layout: the constructor finds the number text, the
 * image and the result text by id in source and stores them in target, and unbind nulls them and
 * drops target.
 */
package com.lorrevo.android.fragment.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ViewPageBMIResultFragment_ViewBinding implements Unbinder {
    private ViewPageBMIResultFragment target;

    public ViewPageBMIResultFragment_ViewBinding(ViewPageBMIResultFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another class, naming
        // the quoted field.
        target.tv_number_bmi = Utils.findRequiredViewAsType(source, R.id.tv_number_bmi, "field 'tv_number_bmi'", TextView.class);
        target.im_bmi_character_gif = Utils.findRequiredViewAsType(source, R.id.im_bmi_character_gif, "field 'im_bmi_character_gif'", ImageView.class);
        target.tv_bmi_result = Utils.findRequiredViewAsType(source, R.id.tv_bmi_result, "field 'tv_bmi_result'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewPageBMIResultFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_number_bmi = null;
        target.im_bmi_character_gif = null;
        target.tv_bmi_result = null;
    }
}
