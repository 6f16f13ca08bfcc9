/*
 * Connects MoreLanguageFragment's view fields to the views in its inflated layout and routes
 * clicks on the two language items to onItem1Click and onItem2Click. The constructor looks up each
 * view by id and assigns it to the fragment. unbind reverses that by clearing the fields and
 * detaching the click listeners, and it may run only once per instance.
 */
package com.lorrevo.android.fragment.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.CheckBoxWithText;
import com.lorrevo.vn.android.R;

public class MoreLanguageFragment_ViewBinding implements Unbinder {
    private MoreLanguageFragment target;

    /**
     * Held only so unbind can remove the click listener from this item's view.
     */
    private View languageItemView;

    private View languageItem2View;

    public MoreLanguageFragment_ViewBinding(final MoreLanguageFragment target, View source) {
        this.target = target;

        View   view;
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'",
                ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // A required lookup throws when the id is absent from the layout, and castView throws when
        // the view is not a CheckBoxWithText.
        view = Utils.findRequiredView(source, R.id.cbx_language_item, "field 'cbx_language_item' and method 'onItem1Click'");
        target.cbx_language_item = Utils.castView(view, R.id.cbx_language_item, "field 'cbx_language_item'",
                CheckBoxWithText.class);
        languageItemView = view;
        // The debouncing listener drops clicks arriving in quick succession, so a double tap does
        // not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItem1Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.cbx_language_item_2, "field 'cbx_language_item_2' and method 'onItem2Click'");
        target.cbx_language_item_2 = Utils.castView(view, R.id.cbx_language_item_2, "field 'cbx_language_item_2'",
                CheckBoxWithText.class);
        languageItem2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItem2Click();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target before the field resets makes a second call throw instead of repeating
        // the cleanup.
        MoreLanguageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivLogo = null;
        target.ivBtnBack = null;
        target.tvTitle = null;
        target.cbx_language_item = null;
        target.cbx_language_item_2 = null;

        languageItemView.setOnClickListener(null);
        languageItemView = null;
        languageItem2View.setOnClickListener(null);
        languageItem2View = null;
    }
}
