/*
 * Builds the hair-ingredient filter list from the fragment's current products and saves the chosen
 * entries. setItems collects each distinct non-blank hairIngredients value and gives it a display
 * name through DisplayHelper. It sorts the list, passes it to the filterAdapter that initViews
 * assigns, and refreshes. applyFilter replaces the data store's eyeshadowIds with selectedFilters
 * before going back.
 */
package com.lorrevo.selverel.fragment.filter

import com.lorrevo.selverel.fragment.base.AbstractFilterByFragment
import com.lorrevo.selverel.item.LookFilter
import com.lorrevo.selverel.item.MakeupProduct
import com.lorrevo.selverel.widget.adapter.FilterAdapter
import app.dialogs.DisplayHelper
import androidx.collection.ArraySet

abstract class HairIngredientFilterFragment : AbstractFilterByFragment() {
    private val logTag = HairIngredientFilterFragment::class.java.simpleName

    class NameComparator : Comparator<LookFilter> {
        override fun compare(a: LookFilter, b: LookFilter): Int {
            return compareValues(a.filter, b.filter)
        }
    }

    /**
     * Options are built from `items`, not `allProducts`, and only after the super call.
     */
    override fun setItems(allProducts: List<MakeupProduct>?) {
        super.setItems(allProducts)

        val ingredients = ArraySet<String>()
        for (product in items) {
            val ingredient = product.hairIngredients
            // Null and blank strings are skipped, so products without an ingredient value add no
            // empty option.
            if (ingredient.isNullOrBlank()) continue
            ingredients.add(ingredient)
        }

        val validList: MutableList<LookFilter> = mutableListOf()
        for (ingredient in ingredients) {
            val validName = DisplayHelper.getHairFilterIngredientName(this@HairIngredientFilterFragment.requireContext(), ingredient)
            validList.add(LookFilter(ingredient, validName))
        }

        // Sort from A to Z
        if (validList.size > 1) {
            validList.sortWith(NameComparator())
        }

        filterAdapter.setItems(validList)
        refresh()
    }

    override fun applyFilter() {
        val mDataStore = dataStore()
        // Clearing first makes the stored list equal to the current selection instead of adding to
        // earlier picks.
        mDataStore.eyeshadowIds.clear()
        mDataStore.eyeshadowIds.addAll(selectedFilters)
        requireActivity().onBackPressed()
    }

    override fun initViews() {
        val selection: FilterAdapter = FilterAdapter(selectedFilters, false, false, false)
        filterAdapter = selection
    }

    override fun countSelected():Int {
        // A product counts when its whole hairIngredients string is one of the selected values, so
        // two matching products give 2.
        return items.count{selectedFilters.contains(it.hairIngredients)}
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
