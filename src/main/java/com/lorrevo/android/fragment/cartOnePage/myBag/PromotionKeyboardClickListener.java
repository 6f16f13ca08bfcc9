package com.lorrevo.android.fragment.cartOnePage.myBag;

import android.view.View;

/**
 * Shows the keyboard of the given promotion fragment when the view is clicked.
 */
class PromotionKeyboardClickListener implements View.OnClickListener {
    /**
     * Kept so every click reaches the fragment instance this listener was created with.
     */
    final MyBagOnePagePromotionFragment fragment;

    PromotionKeyboardClickListener(MyBagOnePagePromotionFragment myBagOnePagePromotionFragment) {
        fragment = myBagOnePagePromotionFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showKeyboard();
    }

}
