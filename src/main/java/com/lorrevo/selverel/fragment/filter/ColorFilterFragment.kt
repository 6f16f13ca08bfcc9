/*
 * Shows a color filter. It uses hairColorType in hair mode and colorGroup otherwise. setItems
 * collects the distinct non-blank values of that field and turns each into a LookFilter whose
 * display name comes from DisplayHelper. Outside hair mode each option also gets an icon. The
 * options are sorted before they go to the adapter. countSelected reads the same field, and
 * applyFilter replaces the data store's blushIds with the selection and goes back.
 */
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

    override fun initViews() {
        val adapter =  if (isHairMode) FilterAdapter(selectedFilters, false, showCount = false, showBrand = false) else FilterAdapter(
            selectedFilters,
            showIcon = true,
            showCount = false,
            showBrand = false
        )
        filterAdapter = adapter
    }

    override fun setItems(list: List<MakeupProduct>?) {
        super.setItems(list)
        // ArraySet keeps one entry per value, so five products in the same group give one option.
        val uniqueFilters = ArraySet<String>()
        items.forEach { product ->
            val hairColorType = if (isHairMode) product.hairColorType?.let { group ->
                if (group.isBlank()) null else group
            } else {
                product.colorGroup?.let { group ->
                    if (group.isBlank()) null else group
                }
            }
            // Products whose value is null or blank give no option.
            if (hairColorType != null) uniqueFilters.add(hairColorType)
        }
        val lookFilters = uniqueFilters.mapTo(ArrayList<LookFilter>()) {
            if (isHairMode) {
                // Hair names are looked up with requireContext(), while color-group names use
                // localeContext().
                LookFilter(it, query = DisplayHelper.getHairFilterTypeName(requireContext(), it))
            } else {
                val iconRes = DisplayHelper.getColorGroupIconResId(it)
                val displayName = DisplayHelper.getColorGroupDisplayName(localeContext(), it)
                // The icon resource id is carried in page.
                LookFilter(it, query = displayName, page = iconRes)
            }
        }
        if (lookFilters.size > 1) {
            lookFilters.sortWith(ColorNameComparator())
        }
        // There is no search here, so the adapter gets the full sorted list.
        filterAdapter.setItems(lookFilters)
        refresh()
    }

    override fun countSelected(): Int {
        // The same key as in populateItems is used, so the count is in items per selected
        // value.
        return items.count {
            if (isHairMode) {
                selectedFilters.contains(it.hairColorType)
            } else {
                selectedFilters.contains(it.colorGroup)
            }
        }
    }

    override fun applyFilter() {
        val dataStore = dataStore()
        // Clearing first makes the selection replace earlier ids rather than add to them.
        dataStore.blushIds.clear()
        dataStore.blushIds.addAll(selectedFilters)
        requireActivity().onBackPressed()
    }
}
