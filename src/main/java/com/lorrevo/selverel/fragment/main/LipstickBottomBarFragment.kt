/*
 * Lipstick colour bar built on the shared colour bottom bar. It highlights the look's
 * lipstickColor, reads its products from dataStore().lipstickProducts, and caches found views
 * until the view is destroyed.
 */
package com.lorrevo.selverel.fragment.main

import android.view.View
import androidx.lifecycle.LiveData
import com.lorrevo.selverel.fragment.base.SelverelArColorBottomBarBaseFragment
import com.lorrevo.selverel.item.MakeupProduct

class LipstickBottomBarFragment : SelverelArColorBottomBarBaseFragment() {

    private val logTag = LipstickBottomBarFragment::class.java.simpleName

    override fun onSelectionChanged() {
        // A null or empty lipstickColor leaves nothing highlighted and switches the bar to its
        // no-colour state before the list is redrawn.
        colorAdapter.selectedId = lookItem?.lipstickColor
        setNoColorSelected(colorAdapter.selectedId.isNullOrEmpty())
        refreshRecyclerView()
    }

    override fun getProductLiveData(): LiveData<List<MakeupProduct>> {
        return (dataStore().lipstickProducts)
    }

    private var cachedViews: HashMap<Int, View?>? = null
    override fun getCachedView(id: Int): View? {
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        var v = cachedViews!![id]
        if (v == null) {
            v = (view ?: return null).findViewById(id)
            cachedViews!![id] = v
        }
        return v
    }

    override fun clearViewCache() {
        cachedViews?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun getLookId(): String {
        return "lipstick"
    }
}
