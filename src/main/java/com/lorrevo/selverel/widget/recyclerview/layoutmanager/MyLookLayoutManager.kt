package com.lorrevo.selverel.widget.recyclerview.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * The My Looks carousel: a horizontal list whose centred look is shown full size. Make-up looks
 * further from the centre shrink (down to [MIN_SCALE]); hair looks all keep full size.
 */
class MyLookLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    private var hairMode = false

    fun setHairMode(hairMode: Boolean) {
        this.hairMode = hairMode
        requestLayout()
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        scaleChildren()
        return scrolled
    }

    private fun scaleChildren() {
        val centre = width / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val scale = if (hairMode || width == 0) {
                1f
            } else {
                val childCentre = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                1f - (1f - MIN_SCALE) * min(1f, abs(centre - childCentre) / centre)
            }
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    companion object {
        const val MIN_SCALE = 0.8f
    }
}
