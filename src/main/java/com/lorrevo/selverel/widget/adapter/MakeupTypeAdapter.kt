/*
 * Builds the list of makeup-type tabs from the products on hand, in a fixed order, and inflates a
 * row for each. "HotLooks" is always the first entry. Any other type is added only when at least
 * one product has that makeupType. Blush also stands for contour and highlighter products.
 */
package com.lorrevo.selverel.widget.adapter

import android.view.ViewGroup
import com.lorrevo.vn.android.R.layout as LayoutIds
import com.lorrevo.selverel.item.MakeupProduct
import com.lorrevo.selverel.item.ProductCodeHolder
import com.lorrevo.selverel.widget.list.holder.MakeupTypeViewHolder

class MakeupTypeAdapter : AbstractAdapter<MakeupTypeViewHolder, ProductCodeHolder>() {

    /**
     * This array sets the tab order. With null or empty products, only "HotLooks" is kept.
     */
    private val makeupTypes = arrayOf("HotLooks", "lipstick", "lipliner", "brow", "eyeshadow", "mascara", "eyeliner", "blush", "foundation")

    fun setProducts(products: List<MakeupProduct>?) {
        val makeupTypeList = mutableListOf<ProductCodeHolder>()
        for (type in makeupTypes) {
            val makeupType = when (type) {
                "HotLooks" -> ProductCodeHolder("HotLooks")
                "blush" -> {
                    val hasProduct = products?.any {
                        it.makeupType == "blush" || it.makeupType == "contour" || it.makeupType == "highlighter"
                    } ?: false
                    if (hasProduct) ProductCodeHolder("blush") else null
                }
                else -> {
                    val hasProduct = products?.any { it.makeupType == type } ?: false
                    if (hasProduct) ProductCodeHolder(type) else null
                }
            }
            if (makeupType != null) {
                makeupTypeList.add(makeupType)
            }
        }
        setItems(makeupTypeList)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MakeupTypeViewHolder {
        val itemView = inflateView(LayoutIds.viewholder_makeup_type, viewGroup)
        return MakeupTypeViewHolder(itemView)
    }
}
