/*
 * Shows a finish filter. It uses hairLook in hair mode and finishing otherwise. setItems collects
 * the distinct non-blank values of that field and turns each into a LookFilter whose display name
 * comes from DisplayHelper. Outside hair mode each option also gets an icon. The options are
 * sorted before they go to the adapter. countSelected reads the same field, and applyFilter
 * replaces the data store's mascaraIds with the selection and goes back.
 */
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
        // ArraySet keeps one entry per value, so five products with the same finish give one
        // option.
        val uniqueFilters = ArraySet<String>()
        items.forEach { product ->
            val hairStyle = if (isHairMode) product.hairLook?.let { style ->
                if (style.isBlank()) null else style
            } else {
                product.finishing?.let { finish ->
                    if (finish.isBlank()) null else finish
                }
            }
            // Products whose value is null or blank give no option.
            if (hairStyle != null) uniqueFilters.add(hairStyle)
        }
        val lookFilters = uniqueFilters.mapTo(ArrayList<LookFilter>()) {
            if (isHairMode) {
                // Hair names are looked up with requireContext(), while finish names use
                // localeContext().
                LookFilter(it, query = DisplayHelper.getHairFilterLookName(requireContext(), it))
            } else {
                val displayName = DisplayHelper.getFinishingDisplayName(localeContext(), it)
                val iconRes = DisplayHelper.getFinishingIconResId(it)
                // The icon resource id is carried in page.
                LookFilter(it, query = displayName, page = iconRes)
            }
        }
        if (lookFilters.size > 1) {
            lookFilters.sortWith(FinishNameComparator())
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
                selectedFilters.contains(it.hairLook)
            } else {
                selectedFilters.contains(it.finishing)
            }
        }
    }

    override fun applyFilter() {
        val dataStore = dataStore()
        // Clearing first makes the selection replace earlier ids rather than add to them.
        dataStore.mascaraIds.clear()
        dataStore.mascaraIds.addAll(selectedFilters)
        requireActivity().onBackPressed()
    }
}
