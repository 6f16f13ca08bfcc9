package com.lorrevo.selverel.fragment.filter

import com.lorrevo.selverel.fragment.base.AbstractFilterByFragment
import com.lorrevo.selverel.item.LookFilter
import com.lorrevo.selverel.item.MakeupProduct
import com.lorrevo.selverel.widget.adapter.FilterAdapter

import app.dialogs.DisplayHelper

import androidx.collection.ArraySet

abstract class ColorFilterFragment : AbstractFilterByFragment() {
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
        // Hair filters key on hairColorType and the others on colorGroup. Null or blank values are
        // skipped.
        products.forEach { product ->
            val hairColorType = if (isHairFilter) product.hairColorType?.let { group ->
                if (group.isBlank()) null else group
            } else {
                product.colorGroup?.let { group ->
                    if (group.isBlank()) null else group
                }
            }
            if (hairColorType != null) uniqueFilters.add(hairColorType)
        }
        // filter keeps the raw key and queryName the display label. Only the non-hair entries get
        // an icon.
        val lookFilters = uniqueFilters.mapTo(ArrayList<LookFilter>()) {
            if (isHairFilter) {
                LookFilter(it, queryName = DisplayHelper.getHairFilterTypeName(requireContext(), it))
            } else {
                val iconRes = DisplayHelper.getColorGroupIconResId(it)
                val displayName = DisplayHelper.getColorGroupDisplayName(displayContext, it)
                LookFilter(it, queryName = displayName, iconRes = iconRes)
            }
        }
        // Sorting is by the raw key, not the display name.
        if (lookFilters.size > 1) {
            lookFilters.sortWith(ColorNameComparator())
        }
        adapter().setItems(lookFilters)
        updateEmptyState()
    }

    override fun getSelectedCount(): Int {
        // The same key as in populateItems is used, so the count is in products per selected
        // value.
        return products.count {
            if (isHairFilter) {
                selectedFilters.contains(it.hairColorType)
            } else {
                selectedFilters.contains(it.colorGroup)
            }
        }
    }

    override fun applySelection() {
        val dataStore = dataStore()
        // The stored colors are replaced, not merged, before leaving the screen.
        dataStore.selectedColors.clear()
        dataStore.selectedColors.addAll(selectedFilters)
        requireActivity().onBackPressed()
    }
}
