/*
 * Binds RegisterEshopperThankYouFragment's continue-shopping button. It looks up btnConShopping,
 * failing if the id is absent, and sends its debounced clicks to onShoppingClick. No view is
 * written into the fragment, and unbind only clears the held target reference.
 */
package com.lorrevo.android.fragment.login.register.eshopper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

/**
 * View binding for {@link RegisterEshopperThankYouFragment}
 */
public class RegisterEshopperThankYouFragment_ViewBinding implements Unbinder {

    private RegisterEshopperThankYouFragment target;

    private View viewConShopping;

    public RegisterEshopperThankYouFragment_ViewBinding(final RegisterEshopperThankYouFragment target, View source) {
        this.target = target;

        View view;

        // The description names only the method because the fragment has no field for this button.
        view = Utils.findRequiredView(source, R.id.btnConShopping, "method 'onShoppingClick'");
        viewConShopping = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShoppingClick();
            }
        });
    }

    @Override
    public void unbind() {
        target = null;
    }

}
