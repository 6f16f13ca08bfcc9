/*
 * Foundation color bar: it reads the data store's foundation products and, on each selection
 * change, marks the look item's foundationId in the base adapter, flagging "no color" when that id
 * is null or empty.
 */
package com.lorrevo.selverel.fragment.main

import androidx.lifecycle.LiveData
import com.lorrevo.selverel.fragment.base.SelverelArColorBottomBarBaseFragment
import com.lorrevo.selverel.item.MakeupProduct

class FoundationBottomBarFragment : SelverelArColorBottomBarBaseFragment() {

    override fun getProductLiveData(): LiveData<List<MakeupProduct>> = dataStore().foundationProducts

    override fun getLookId() = "foundation"

    override fun onSelectionChanged() {
        colorAdapter.selectedId = lookItem?.foundationId
        setNoColorSelected(colorAdapter.selectedId.isNullOrEmpty())
        refreshRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
