/*
 * Lip liner color bar: it reads the data store's lip liner products and, on each selection change,
 * marks the look item's liplinerId in the base adapter, flagging "no color" when that id is null
 * or empty.
 */
package com.lorrevo.selverel.fragment.main

import androidx.lifecycle.LiveData
import com.lorrevo.selverel.fragment.base.SelverelArColorBottomBarBaseFragment
import com.lorrevo.selverel.item.MakeupProduct

class LiplinerBottomBarFragment : SelverelArColorBottomBarBaseFragment() {

    override fun getProductLiveData(): LiveData<List<MakeupProduct>> = dataStore().liplinerProducts

    override fun getLookId() = "lipliner"

    override fun onSelectionChanged() {
        colorAdapter.selectedId = lookItem?.liplinerId
        setNoColorSelected(colorAdapter.selectedId.isNullOrEmpty())
        refreshRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
