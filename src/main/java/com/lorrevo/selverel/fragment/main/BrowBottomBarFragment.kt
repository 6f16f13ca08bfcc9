/*
 * Shows brow colors from the data store's browProducts in the base bar's single color adapter.
 */
package com.lorrevo.selverel.fragment.main

import androidx.lifecycle.LiveData
import com.lorrevo.selverel.fragment.base.SelverelArColorBottomBarBaseFragment
import com.lorrevo.selverel.item.MakeupProduct

class BrowBottomBarFragment : SelverelArColorBottomBarBaseFragment() {
    private val logTag = BrowBottomBarFragment::class.java.simpleName

    override fun getProductLiveData(): LiveData<List<MakeupProduct>> {
        return dataStore().browProducts
    }

    override fun getLookId(): String {
        return "brow"
    }

    override fun onSelectionChanged() {
        // Mirrors the look's browId into the adapter, marks no color selected when it is null or
        // empty, and redraws the list.
        colorAdapter.selectedId = lookItem?.browId
        setNoColorSelected(colorAdapter.selectedId.isNullOrEmpty())

        refreshRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
