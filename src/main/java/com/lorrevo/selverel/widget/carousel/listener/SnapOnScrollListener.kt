/*
 * Reports the adapter position of the view the snap helper would settle on, and only when it
 * differs from the last reported one. In the default mode every scroll step checks, so one fling
 * can report several positions; in idle mode only the stop checks. A behavior value other than 0
 * or 1 never reports.
 */
package com.lorrevo.selverel.widget.carousel.listener

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Tells [onSnapPositionChange] which item the snap helper centres whenever that item changes:
 * with [behavior] [NOTIFY_ON_SCROLL] (1) while scrolling, with [NOTIFY_ON_SCROLL_STATE_IDLE] (0)
 * once the list stops.
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private val onSnapPositionChange: (Int) -> Unit,
    private val behavior: Int = NOTIFY_ON_SCROLL
) : RecyclerView.OnScrollListener() {
    /**
     * Starts at NO_POSITION, so the first snap view found is reported.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == NOTIFY_ON_SCROLL) notifyIfChanged(recyclerView)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) notifyIfChanged(recyclerView)
    }

    private fun notifyIfChanged(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        // With no layout manager or no snap view, such as an empty list, it returns and keeps the
        // last position.
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != snapPosition) {
            snapPosition = position
            onSnapPositionChange(position)
        }
    }

    companion object {
        const val NOTIFY_ON_SCROLL_STATE_IDLE = 0
        const val NOTIFY_ON_SCROLL = 1
    }
}
