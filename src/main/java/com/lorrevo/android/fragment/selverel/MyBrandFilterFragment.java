/*
 * Brand filter screen from SelverelNavigator.showBrandFilter, adding no behaviour.
 */
package com.lorrevo.android.fragment.selverel;

import com.lorrevo.selverel.fragment.filter.BrandFilterFragment;

public class MyBrandFilterFragment extends BrandFilterFragment {
}
