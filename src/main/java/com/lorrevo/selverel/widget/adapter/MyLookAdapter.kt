/*
 * Shows the user's saved looks as thumbnails with a two-digit number that counts down from the
 * list size. A tap posts LookItemClickEvent with the holder's position on the shared event bus,
 * instead of the item itself.
 */
package com.lorrevo.selverel.widget.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.resources2.IdResources
import com.lorrevo.vn.android.R.layout as LayoutIds
import selverel.event.LookItemClickEvent
import app.dialogs.DisplayHelper
import app.dialogs.EventBusHolder
import com.lorrevo.selverel.item.LookItem
import com.lorrevo.selverel.widget.list.holder.BaseViewHolder

class MyLookAdapter : AbstractAdapter<MyLookAdapter.MyLookViewHolder, LookItem>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MyLookViewHolder {
        val itemView = inflateView(LayoutIds.viewholder_my_look, viewGroup)
        return MyLookViewHolder(itemView)
    }


    inner class MyLookViewHolder(itemView: View) : BaseViewHolder<LookItem>(itemView) {

        private val thumbnailView: ImageView = itemView.findViewById(IdResources.thumbnailImageView)!!
        private val nameView: TextView = itemView.findViewById(IdResources.lookNameTextView)!!

        override fun bind(item: LookItem, position: Int) {
            DisplayHelper.loadImageUrl(thumbnailView, item.thumbnailUrl, 0, 1)
            // With 4 items, position 0 shows "04" and position 3 shows "01"; padStart only pads
            // single digits.
            val num = itemCount - this.position
            nameView.text = num.toString().padStart(2, '0')
            itemView.setOnClickListener {
                EventBusHolder.eventBus.post(LookItemClickEvent(this.position))
            }
        }
    }
}
