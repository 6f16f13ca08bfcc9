/*
 * Binds ScannerFragment's layout views to its fields and routes the two header buttons to
 * onLeftBtnClick and onRightBtnClick. unbind reverses every assignment, and a second call fails.
 * The constructor must run after the layout is inflated, because each lookup is required.
 */
package com.lorrevo.android.fragment.qrScanner;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ScannerFragment_ViewBinding implements Unbinder {
    private ScannerFragment target;

    private View leftButton;
    private View rightButton;

    public ScannerFragment_ViewBinding(final ScannerFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type; the string names the field in that error.
        target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.preview_view = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'preview_view'", SurfaceView.class);
        target.flScanner = Utils.findRequiredViewAsType(source, R.id.flScanner, "field 'flScanner'", FrameLayout.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ll_left, "method 'onLeftBtnClick'");
        leftButton = view;
        // ButterKnife's debouncing listener ignores clicks that arrive right after another click,
        // so a fast double tap cannot go back twice or toggle the flash twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeftBtnClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_right, "method 'onRightBtnClick'");
        rightButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRightBtnClick();
            }
        });
    }

    @Override
    public void unbind() {
        ScannerFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_header = null;
        target.tvTitle = null;
        target.preview_view = null;
        target.flScanner = null;
        target.tvHint = null;

        // The listeners are removed so the views no longer keep the cleared fragment reachable
        // through their click callbacks.
        leftButton.setOnClickListener(null);
        leftButton = null;

        rightButton.setOnClickListener(null);
        rightButton = null;
    }
}
