/*
 * Builds the hair-formulation filter list from the fragment's current products and stores the
 * user's picks. setItems gathers the distinct non-blank formulations and pairs each with a display
 * name from DisplayHelper. It then sorts them, passes them to the filterAdapter that initViews
 * assigns, and refreshes. applyFilter copies selectedFilters into the data store and leaves the
 * screen.
 */
package com.lorrevo.selverel.fragment.filter

import com.lorrevo.selverel.fragment.base.AbstractFilterByFragment
import com.lorrevo.selverel.item.LookFilter
import com.lorrevo.selverel.item.MakeupProduct
import com.lorrevo.selverel.widget.adapter.FilterAdapter
import app.dialogs.DisplayHelper
import androidx.collection.ArraySet

abstract class HairFormulationFilterFragment : AbstractFilterByFragment() {
    private val logTag = HairFormulationFilterFragment::class.java.simpleName

    /**
     * Orders options by their filter value with compareValues, which ranks a null before any
     * non-null value.
     */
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

        // The set keeps one entry per formulation, so ten products sharing a formulation yield a
        // single option.
        val formulations = ArraySet<String>()
        for (product in items) {
            val formulation = product.hairFormulation
            if (formulation.isNullOrBlank()) continue
            formulations.add(formulation)
        }

        val validList: MutableList<LookFilter> = mutableListOf()
        for (formula in formulations) {
            val validName = DisplayHelper.getHairFilterFormulationName(this@HairFormulationFilterFragment.requireContext(), formula)
            validList.add(LookFilter(formula, validName))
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
        mDataStore.eyelinerIds.clear()
        mDataStore.eyelinerIds.addAll(selectedFilters)
        requireActivity().onBackPressed()
    }

    override fun initViews() {
        val selection: FilterAdapter = FilterAdapter(selectedFilters, false, false, false)
        filterAdapter = selection
    }

    override fun countSelected():Int {
        // Counts products, not options: selecting one formulation shared by three products returns
        // 3.
        return items.count{selectedFilters.contains(it.hairFormulation)}
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
