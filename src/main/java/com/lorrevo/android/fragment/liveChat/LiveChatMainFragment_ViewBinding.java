/*
 * ButterKnife binding for LiveChatMainFragment. The constructor assigns ll_button_bubble from the
 * inflated view and routes ll_back taps to onBackButtonClick through a debouncing listener; unbind
 * clears both.
 */
package com.lorrevo.android.fragment.liveChat;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class LiveChatMainFragment_ViewBinding implements Unbinder {
    private LiveChatMainFragment target;

    private View sourceView;

    public LiveChatMainFragment_ViewBinding(final LiveChatMainFragment target, View source) {
        this.target = target;

        // Both findRequired lookups throw if their id is missing from the layout, naming the field
        // or method in the message.
        target.ll_button_bubble = Utils.findRequiredViewAsType(source, R.id.ll_button_bubble, "field 'll_button_bubble'", LinearLayout.class);

        sourceView = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackButtonClick'");
        sourceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackButtonClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveChatMainFragment target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_button_bubble = null;

        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
