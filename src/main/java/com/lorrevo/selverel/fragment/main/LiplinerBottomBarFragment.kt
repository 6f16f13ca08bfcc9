package com.lorrevo.selverel.fragment.main

import androidx.lifecycle.LiveData
import com.lorrevo.selverel.fragment.base.SelverelArColorBottomBarBaseFragment
import com.lorrevo.selverel.item.MakeupProduct

class LiplinerBottomBarFragment : SelverelArColorBottomBarBaseFragment() {

    override val productLiveData: LiveData<List<MakeupProduct>>
        get() = productViewModel.linerProducts

    override val lookId = "lipliner"

    /**
     * Lipliner uses only the base colorAdapter. A missing or empty liplinerId marks no colour as
     * selected before the list is redrawn.
     */
    override fun onSelectionChanged() {
        colorAdapter.selectedId = lookItem?.liplinerId
        setNoColorSelected(colorAdapter.selectedId.isNullOrEmpty())
        refreshRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
