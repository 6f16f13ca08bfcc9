/*
 * Hair ingredient filter from SelverelNavigator.showHairIngredientFilter, adding no behaviour.
 */
package com.lorrevo.android.fragment.selverel;

import com.lorrevo.selverel.fragment.filter.HairIngredientFilterFragment;

public class MyHairIngredientFilterFragment extends HairIngredientFilterFragment {
}
