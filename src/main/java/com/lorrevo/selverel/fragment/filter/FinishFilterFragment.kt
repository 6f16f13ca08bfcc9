package com.lorrevo.selverel.fragment.filter

import com.lorrevo.selverel.fragment.base.AbstractFilterByFragment
import com.lorrevo.selverel.item.LookFilter
import com.lorrevo.selverel.item.MakeupProduct
import com.lorrevo.selverel.widget.adapter.FilterAdapter

import app.dialogs.DisplayHelper

import androidx.collection.ArraySet

abstract class FinishFilterFragment : AbstractFilterByFragment() {
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createAdapter() {
        val adapter =  if (isHairFilter) FilterAdapter(selectedFilters, false, hasPageSize = false, showArrow = false) else FilterAdapter(
            selectedFilters,
            isColorGroup = true,
            hasPageSize = false,
            showArrow = false
        )
        setAdapter(adapter)
    }

    override fun populateItems(list: List<MakeupProduct>?) {
        super.populateItems(list)
        val uniqueFilters = ArraySet<String>()
        // Hair filters key on hairLook and the others on finishing. Null or blank values are
        // skipped.
        products.forEach { product ->
            val hairStyle = if (isHairFilter) product.hairLook?.let { style ->
                if (style.isBlank()) null else style
            } else {
                product.finishing?.let { finish ->
                    if (finish.isBlank()) null else finish
                }
            }
            if (hairStyle != null) uniqueFilters.add(hairStyle)
        }
        // filter keeps the raw key and queryName the display label. Only the non-hair entries get
        // an icon.
        val lookFilters = uniqueFilters.mapTo(ArrayList<LookFilter>()) {
            if (isHairFilter) {
                LookFilter(it, queryName = DisplayHelper.getHairFilterLookName(requireContext(), it))
            } else {
                val displayName = DisplayHelper.getFinishingDisplayName(displayContext, it)
                val iconRes = DisplayHelper.getFinishingIconResId(it)
                LookFilter(it, queryName = displayName, iconRes = iconRes)
            }
        }
        // Sorting is by the raw key, not the display name.
        if (lookFilters.size > 1) {
            lookFilters.sortWith(FinishNameComparator())
        }
        adapter().setItems(lookFilters)
        updateEmptyState()
    }

    override fun getSelectedCount(): Int {
        // The same key as in populateItems is used, so the count is in products per selected
        // value.
        return products.count {
            if (isHairFilter) {
                selectedFilters.contains(it.hairLook)
            } else {
                selectedFilters.contains(it.finishing)
            }
        }
    }

    override fun applySelection() {
        val dataStore = dataStore()
        // The stored finishes are replaced, not merged, before leaving the screen.
        dataStore.selectedFinishes.clear()
        dataStore.selectedFinishes.addAll(selectedFilters)
        requireActivity().onBackPressed()
    }
}
