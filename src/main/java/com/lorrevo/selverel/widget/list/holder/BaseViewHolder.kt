package com.lorrevo.selverel.widget.list.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row that shows one item; AbstractAdapter calls [bind] with the item at the row's position.
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T, position: Int)
}
