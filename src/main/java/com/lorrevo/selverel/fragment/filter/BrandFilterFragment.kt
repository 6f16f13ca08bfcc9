/*
 * Shows one brand option for each non-blank brandName among the products given to setItems, with a
 * count of that brand's products, and adds a search box that narrows the list. options holds the
 * full sorted list. applySearch builds the adapter's list from options and searchQuery, so typed
 * text and new items both go through it. applyFilter replaces the data store's browIds with the
 * selection and goes back.
 */
package com.lorrevo.selverel.fragment.filter

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.lorrevo.selverel.fragment.base.AbstractFilterByFragment
import com.lorrevo.selverel.item.LookFilter
import com.lorrevo.selverel.item.MakeupProduct
import com.lorrevo.selverel.widget.adapter.FilterAdapter

import app.resources2.IdResources

abstract class BrandFilterFragment : AbstractFilterByFragment() {
    private var searchQuery: String? = null
    
    /**
     * Holds the full option list; the adapter only ever gets a copy or a filtered subset of it.
     */
    private val options: MutableList<LookFilter> = mutableListOf()
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val searchEditText = requireView().findViewById<EditText>(IdResources.searchEditText)
        searchEditText.visibility = View.VISIBLE
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null or empty query shows every option again.
                searchQuery = s?.toString()
                applySearch()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun applySearch() {
        val query = searchQuery
        val items = if (query.isNullOrEmpty()) {
            options.toList()
        } else {
            // The match ignores case and may be anywhere in the string: query "ab" matches "xABy".
            options.filter { it.filter.contains(query, true) }
        }
        filterAdapter.setItems(items)
        // The whole list is redrawn after each change.
        filterAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun applyFilter() {
        val dataStore = dataStore()
        // The list is cleared before adding, so the selection replaces earlier ids rather than
        // merging with them.
        dataStore.browIds.clear()
        dataStore.browIds.addAll(selectedFilters)
        requireActivity().onBackPressed()
    }

    override fun initViews() {
        val adapter = if (isHairMode) FilterAdapter(selectedFilters, false, showCount = true, showBrand = true) else FilterAdapter(
            selectedFilters,
            showIcon = false,
            showCount = true,
            showBrand = true
        )
        filterAdapter = adapter
    }

    override fun countSelected(): Int {
        // Counts products whose brand is selected, not the brands themselves: one selected brand
        // with 3 products gives 3.
        return items.count { selectedFilters.contains(it.brandName) }
    }

    override fun setItems(list: List<MakeupProduct>?) {
        super.setItems(list)
        // distinctBy keeps the first product of each brand, and that product's brandImage is used
        // for the option.
        val uniqueProducts = items.distinctBy { it.brandName }
        options.clear()
        options.addAll(uniqueProducts.mapNotNull { product ->
            val brand = product.brandName?.let { if (it.isBlank()) null else it }
            if (brand != null) {
            // The size is the count of products whose brandName equals this brand: for products A,
            // A, B, option A gets 2.
            val size = items.count { it.brandName == brand }
            LookFilter(brand, brand, product.brandImage, pageSize = size)
        } else null
        })
        if (options.size > 1) {
            options.sortWith(BrandNameComparator())
        }
        // Re-applies the current query, so the new list stays narrowed by the text already typed.
        applySearch()
        refresh()
    }
}
