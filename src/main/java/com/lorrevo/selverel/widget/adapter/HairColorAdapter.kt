/*
 * Shows a row of hair colours, each as a tinted circle with an optional hot tag, and lets the user
 * pick one. It works in one of two modes, fixed for every holder when the adapter is built. In
 * individual mode the name is hidden and a border marks the row at selectedPosition. Otherwise the
 * colour name is shown and no border appears. A tap stores the row's position in the adapter-wide
 * selectedPosition, posts SelectHairColorEvent on the shared event bus, then logs an analytics
 * event whose name and fields depend on the mode.
 */
package com.lorrevo.selverel.widget.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import app.resources2.IdResources
import com.lorrevo.vn.android.R.layout as LayoutIds
import selverel.event.SelectHairColorEvent
import app.dialogs.FirebaseAnalyticsHelper
import app.dialogs.EventBusHolder
import com.lorrevo.selverel.item.MakeupProduct
import com.lorrevo.selverel.widget.list.holder.BaseViewHolder

class HairColorAdapter(
        // individual color is no color name and can be selected, show the indicator
        private val individualColors: Boolean = false
) : AbstractAdapter<HairColorAdapter.HairColorViewHolder, MakeupProduct>() {

    /**
     * Shared by all holders and read during bind, so it starts at 0 and the first row carries the
     * border in individual mode until a tap changes it.
     */
    var selectedPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HairColorViewHolder {
        val itemView = inflateView(LayoutIds.viewholder_hair_color, parent)
        return HairColorViewHolder(itemView, individualColors)
    }

    inner class HairColorViewHolder(
            itemView: View,
            private val isIndividualColor: Boolean
    ) : BaseViewHolder<MakeupProduct>(itemView) {

        override fun bind(item: MakeupProduct, index: Int) {

            // The tap updates selectedPosition before posting and tracking, so listeners of the
            // event already see the new selection.
            itemView.setOnClickListener {
                selectedPosition = position
                EventBusHolder.eventBus.post(SelectHairColorEvent(item))
                trackColorEvent(item)
            }

            val tvHotTag = this.itemView.findViewById<TextView>(IdResources.tvHotTag)
            tvHotTag.visibility = if (item.hairHotProduct) View.VISIBLE else View.GONE

            val circle = this.itemView.findViewById<AppCompatImageView>(IdResources.colorImageView)
            // item.color must be a string Color.parseColor accepts, such as "#RRGGBB"; an
            // unparseable value throws IllegalArgumentException while binding.
            val color = ColorStateList.valueOf(Color.parseColor(item.color))
            ImageViewCompat.setImageTintList(circle, color)

            // Both branches set the label and the border visibility explicitly, because a recycled
            // view can keep the state left by a row bound earlier.
            if (isIndividualColor) {
                val label = this.itemView.findViewById<TextView>(IdResources.tvColorName)
                label.visibility = View.GONE

                val indicator = this.itemView.findViewById<AppCompatImageView>(IdResources.borderImageView)
                // The border shows only when this holder's position equals selectedPosition; for
                // example, after a tap on row 2 only the view bound at position 2 shows it.
                indicator.visibility = if (selectedPosition == position) View.VISIBLE else View.GONE
            } else {
                val label = this.itemView.findViewById<TextView>(IdResources.tvColorName)
                label.visibility = View.VISIBLE

                val indicator = this.itemView.findViewById<AppCompatImageView>(IdResources.borderImageView)
                indicator.visibility = View.GONE

                val text = this.itemView.findViewById<TextView>(IdResources.tvColorName)
                text.text = item.colorName
            }
        }

        /**
         * Individual mode logs "AR_hair_color" with colour group, brand, product code and the hot
         * flag; group mode logs "AR_hair_color_group" with only the colour group and the hot flag.
         */
        private fun trackColorEvent(makeupProduct: MakeupProduct) {
            if (isIndividualColor) {
                FirebaseAnalyticsHelper.getInstance().logEvent(
                    "AR_hair_color", Bundle().apply {
                        putString("color_group", makeupProduct.colorGroup)
                        putString("brand_name", makeupProduct.brandName)
                        putString("product_id", makeupProduct.productCode)
                        putBoolean("isHot", makeupProduct.hairHotProduct)
                    }
                )
            } else {
                FirebaseAnalyticsHelper.getInstance().logEvent(
                    "AR_hair_color_group", Bundle().apply {
                        putString("color_group", makeupProduct.colorGroup)
                        putBoolean("isHot", makeupProduct.hairHotProduct)
                    }
                )
            }
        }
    }
}
