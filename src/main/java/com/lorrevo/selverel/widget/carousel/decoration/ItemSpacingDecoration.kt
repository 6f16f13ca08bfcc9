package com.lorrevo.selverel.widget.carousel.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorrevo.vn.android.R

/**
 * Spacing of the My Looks carousel: the item margin (R.dimen.my_look_item_margin) on both sides
 * of every item.
 */
class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val margin = context.resources.getDimensionPixelSize(R.dimen.my_look_item_margin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = margin
        outRect.right = margin
    }
}
