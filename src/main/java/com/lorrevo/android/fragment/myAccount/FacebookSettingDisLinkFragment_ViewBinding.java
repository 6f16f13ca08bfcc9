/*
 * Connects FacebookSettingDisLinkFragment to its inflated layout. The constructor, reached through
 * ButterKnife.bind, finds each annotated view by id, assigns it to the fragment, and routes
 * btnDelink taps to onDelinkClick. unbind reverses all of this and may run only once.
 */
package com.lorrevo.android.fragment.myAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.PureCircleImageView;
import com.lorrevo.vn.android.R;

public class FacebookSettingDisLinkFragment_ViewBinding implements Unbinder {

    private FacebookSettingDisLinkFragment target;

    /**
     * Kept so unbind can remove the click listener, which holds a reference to the fragment.
     */
    private View btnDelinkView;

    public FacebookSettingDisLinkFragment_ViewBinding(final FacebookSettingDisLinkFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, so binding fails if the layout lacks the id or holds a view of
        // another type; no field is left null.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvFacebookUserName = Utils.findRequiredViewAsType(source, R.id.tvFacebookUserName, "field 'tvFacebookUserName'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", PureCircleImageView.class);
        view = Utils.findRequiredView(source, R.id.btnDelink, "method 'onDelinkClick'");
        btnDelinkView = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one is
        // handled, so a double tap opens one confirm dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDelinkClick();
            }
        });
    }

    @Override
    public void unbind() {
        FacebookSettingDisLinkFragment target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.ivBtnBack = null;
        target.tvTitle = null;
        target.tvFacebookUserName = null;
        target.tvEmail = null;
        target.ivIcon = null;

        // Removing the listener lets the button stop holding the fragment after unbind.
        btnDelinkView.setOnClickListener(null);
        btnDelinkView = null;
    }
}
