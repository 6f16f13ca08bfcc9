/*
 * Lists look filters as checkable rows bound to a selection set that the caller passes in and
 * keeps. Tapping a row's checkbox adds the filter string to that set or removes it, then posts a
 * LookItemRemovedEvent. Constructor flags decide whether rows show an icon, a brand image and a
 * count.
 */
package com.lorrevo.selverel.widget.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.resources2.IdResources
import com.lorrevo.vn.android.R.layout as LayoutIds
import selverel.event.LookItemRemovedEvent
import app.dialogs.DisplayHelper
import app.dialogs.EventBusHolder
import com.dunst.check.CheckableImageButton
import com.lorrevo.selverel.item.LookFilter
import com.lorrevo.selverel.widget.list.holder.BaseViewHolder

class FilterAdapter(private val selectedFilters: MutableSet<String>, private val showIcon: Boolean, private val showBrand: Boolean, private val showCount: Boolean) : AbstractAdapter<FilterAdapter.FilterViewHolder, LookFilter>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(inflateView(LayoutIds.viewholder_filter_item, parent));
    }

    inner class FilterViewHolder(itemView: View) : BaseViewHolder<LookFilter>(itemView) {
        private val iconImageView: ImageView = itemView.findViewById(IdResources.iconImageView)
        private val label: TextView = itemView.findViewById(IdResources.textView)
        private val brandImageView: ImageView = itemView.findViewById(IdResources.brandImageView)
        private val checkBox: CheckableImageButton = itemView.findViewById(IdResources.checkBox)

        init {
            // Views are only switched to visible here, so with a flag off they keep their layout's
            // visibility.
            if (showIcon) iconImageView.visibility = View.VISIBLE
            if (showBrand) brandImageView.visibility = View.VISIBLE
        }

        override fun bind(item: LookFilter, position: Int) {
            val filter = item.filter

            checkBox.setOnClickListener {
                // The listener is replaced on every bind, so a recycled holder toggles the filter
                // of its current item; the event is posted for adds as well as removals.
                if (isSelected(filter)) selectedFilters.remove(filter) else selectedFilters.add(filter)

                EventBusHolder.eventBus.post(LookItemRemovedEvent())
            }
            // Setting isChecked does not run the click listener, so binding never changes the set.
            checkBox.isChecked = isSelected(filter)

            // Query "Red" with pageSize 12 and showCount gives "Red (12)"; a null query gives "
            // (12)".
            val userInput = "${item.query.orEmpty()}${if (showCount) " (${item.pageSize})" else ""}"

            label.text = userInput

            if (showIcon) {
                DisplayHelper.loadImageResource(iconImageView, item.page, 0, 2)
            }

            if (showBrand) {
                val baseUrl = DisplayHelper.resolveBaseUrl(item.sortOrder)
                DisplayHelper.loadImageUrl(brandImageView, baseUrl, 0, 2)
            }
        }

        private fun isSelected(filter: String): Boolean {
            return selectedFilters.contains(filter)
        }
    }
}
