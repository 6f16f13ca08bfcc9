/*
 * Color filter screen from SelverelNavigator.showColorFilter, adding no behaviour.
 */
package com.lorrevo.android.fragment.selverel;

import com.lorrevo.selverel.fragment.filter.ColorFilterFragment;

public class MyColorFilterFragment extends ColorFilterFragment {
}
