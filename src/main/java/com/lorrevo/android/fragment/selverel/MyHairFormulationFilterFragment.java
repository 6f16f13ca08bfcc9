/*
 * Hair formulation filter from SelverelNavigator.showHairFormulationFilter, adding no behaviour.
 */
package com.lorrevo.android.fragment.selverel;

import com.lorrevo.selverel.fragment.filter.HairFormulationFilterFragment;

public class MyHairFormulationFilterFragment extends HairFormulationFilterFragment {
}
