/*
 * A LinearLayout whose two child views, enabled and disabled, are filled in by
 * TutorialDot_ViewBinding from the matching layout ids.
 */
package com.lorrevo.android.fragment.tutorial;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorrevo.vn.android.R;

public class TutorialDot extends LinearLayout {

    @BindView(R.id.enabled)
    View enabled;
    @BindView(R.id.disabled)
    View disabled;

    protected TutorialDot() {
        super(null);
    }
}
