/*
 * Base RecyclerView adapter that holds its items in one list. Subclasses create holders with
 * inflateView, and onBindViewHolder hands each item and its position to the holder's bind.
 * addItems appends and setItems replaces; neither notifies the RecyclerView, so callers must.
 */
package com.lorrevo.selverel.widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.lorrevo.selverel.widget.list.holder.BaseViewHolder

abstract class AbstractAdapter<H : BaseViewHolder<Y>, Y> : RecyclerView.Adapter<H>() {
    protected val items = ArrayList<Y>()

    fun addItems(items: List<Y>?) {
        items?.let { this.items.addAll(it) } ?: Unit
    }

    open fun setItems(items: List<Y>?) {
        this.items.clear()
        // A null list leaves the adapter empty.
        items?.let { this.items.addAll(it) }
    }

    override fun onBindViewHolder(holder: H, position: Int) {
        val item: Y = getItem(position)
        holder.bind(item, position)
    }

    open fun clear() {
        this.items.clear()
    }

    open fun getItem(position: Int): Y {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun getLayoutInflater(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }

    protected fun inflateView(@LayoutRes layoutResId: Int, parent: ViewGroup): View {
        // attachToRoot is false because RecyclerView attaches the holder's view itself; the parent
        // only supplies layout params.
        return getLayoutInflater(parent).inflate(layoutResId, parent, false)
    }
}
