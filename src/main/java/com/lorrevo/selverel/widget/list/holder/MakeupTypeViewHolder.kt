/*
 * Binds one make-up category code to a row. The icon and name come from DisplayHelper, and the raw
 * code is shown when no name is found. A tap posts a MakeupTypeSelectedEvent with that code on the
 * shared event bus.
 */
package com.lorrevo.selverel.widget.list.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dialogs.DisplayHelper
import app.dialogs.EventBusHolder
import com.lorrevo.selverel.item.ProductCodeHolder
import com.lorrevo.vn.android.R
import selverel.event.MakeupTypeSelectedEvent

/**
 * One make-up category tab (HotLooks, lipstick, ...): its icon and name; a tap selects the category.
 */
class MakeupTypeViewHolder(itemView: View) : BaseViewHolder<ProductCodeHolder>(itemView) {
    private val iconView: ImageView = itemView.findViewById(R.id.iconImageView)!!
    private val nameView: TextView = itemView.findViewById(R.id.makeupTypeTextView)!!

    override fun bind(item: ProductCodeHolder, position: Int) {
        val type = item.code
        iconView.setImageResource(DisplayHelper.getMakeupTypeIconResId(type))
        nameView.text = DisplayHelper.getMakeupTypeName(itemView.context, type) ?: type
        // The listener is replaced on each bind, so a recycled row posts its current item's code;
        // a null code posts nothing.
        itemView.setOnClickListener {
            if (type != null) EventBusHolder.eventBus.post(MakeupTypeSelectedEvent(type))
        }
    }
}
