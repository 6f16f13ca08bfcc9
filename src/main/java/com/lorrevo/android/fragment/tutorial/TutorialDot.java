package com.lorrevo.android.fragment.tutorial;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

public class TutorialDot extends LinearLayout {

    @BindView
    View enabled;
    @BindView
    View disabled;

    protected TutorialDot() {
        super(null);
    }
}
