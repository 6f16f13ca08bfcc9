/*
 * Finish filter screen from SelverelNavigator.showFinishFilter, adding no behaviour.
 */
package com.lorrevo.android.fragment.selverel;

import com.lorrevo.selverel.fragment.filter.FinishFilterFragment;

public class MyFinishFilterFragment extends FinishFilterFragment {
}
