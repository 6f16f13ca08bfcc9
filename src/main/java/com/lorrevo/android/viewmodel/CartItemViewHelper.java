package com.lorrevo.android.viewmodel;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

/**
 * The look of a bag row on the edit page, the same as on the one-page bag (CartSummaryViewModel).
 */
public class CartItemViewHelper {

    public static void applyCardBackground(Context context, ConstraintLayout card, int index, int total) {
        CartSummaryViewModel.applyCardBackground(context, card, index, total);
    }

    public static void addPromotionTags(Context context, FlexboxLayout shown, FlexboxLayout hidden, ArrayList<String> descriptions) {
        CartSummaryViewModel.addPromotionTags(context, shown, hidden, descriptions);
    }
}
