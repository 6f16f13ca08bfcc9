package com.lorrevo.android.view;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds views by type in a layout.
 */
public final class Views {
    private Views() {
    }

    /** Every view below root (depth first) that is of the given type. */
    public static <T extends View> List<T> find(ViewGroup root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends View> void collect(ViewGroup parent, Class<T> type, List<T> found) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof ViewGroup) {
                collect((ViewGroup) child, type, found);
            }
        }
    }
}
