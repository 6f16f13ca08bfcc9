/*
 * Shows complete makeup products as colour swatches for one style, ordered either by a score per
 * colour or by a hue-based colour sort. setItems filters and sorts the products before storing
 * them. Each holder tints a swatch, shows a border on the product whose code equals selectedId,
 * and posts a ProductStyleEvent with the item and style when tapped. Changes to scoreMap or
 * selectedId apply only on later setItems or bind calls.
 */
package com.lorrevo.selverel.widget.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.ColorUtils
import androidx.core.widget.ImageViewCompat
import app.resources2.IdResources
import com.lorrevo.vn.android.R.layout as LayoutIds
import selverel.event.ProductStyleEvent
import app.dialogs.EventBusHolder
import com.lorrevo.selverel.item.MakeupProduct
import com.lorrevo.selverel.widget.list.holder.BaseViewHolder
import androidx.collection.SparseArrayCompat
import kotlin.math.sqrt

class ColorAdapter(private val style: String) : AbstractAdapter<ColorAdapter.ColorViewHolder, MakeupProduct>() {
    var scoreMap: SparseArrayCompat<Float>? = null
    var selectedId: String? = null

    override fun setItems(items: List<MakeupProduct>?) {
        // With a scoreMap, only products whose colour has a score are kept, sorted by ascending
        // score; without one, all complete products are sorted by compareColors. Null items pass
        // null on, which empties the list.
        val sortedWith = scoreMap?.let { nMap ->
            items?.filterTo(mutableListOf()) { it.isComplete() && nMap.containsKey(it.colorInt) }?.sortedWith(ScoreComparator(nMap))

        } ?: items?.filterTo(mutableListOf()) { it.isComplete() }?.sortedWith { a, b -> compareColors(a.colorInt, b.colorInt) }

        super.setItems(sortedWith)
    }

    fun getSelectedItem(): MakeupProduct? {
        return this.items.find { it.productCode == this.selectedId }
    }

    // Orders colors by hue bucket, then by intensity, then by luminance, alternating direction per hue bucket
    private fun compareColors(i: Int, i1: Int): Int {
        val hslA: FloatArray = FloatArray(3)
        val hslB: FloatArray = FloatArray(3)

        ColorUtils.colorToHSL(i, hslA)
        ColorUtils.colorToHSL(i1, hslB)

        // Hue falls into 12-degree buckets, 30 in all: hue 30 is in bucket 2 and hue 40 in bucket
        // 3. Lower buckets sort first.
        return ((hslA[0] + 0f) % 360 / 12).toInt().let { hueA ->
            val hueB = ((hslB[0] + 0f) % 360 / 12).toInt()

            when {
                hueA < hueB -> -1
                hueA > hueB -> 1
                else -> {
                    // Intensity 2 is saturation above 0.8, intensity 0 is saturation under 0.6
                    // with lightness under 0.4, and intensity 1 is everything else.
                    val aIntensity = when {
                        hslA[1] > 0.8 -> 2
                        hslA[1] < 0.6 && hslA[2] < 0.4 -> 0
                        else -> 1
                    }

                    val bIntensity = when {
                        hslB[1] > 0.8 -> 2
                        hslB[1] < 0.6 && hslB[2] < 0.4 -> 0
                        else -> 1
                    }

                    when {
                        // Within even buckets intensity ascends; within odd ones it descends.
                        aIntensity < bIntensity -> if (hueA % 2 != 0) 1 else -1
                        aIntensity > bIntensity -> if (hueA % 2 == 0) 1 else -1
                        else -> {
                            // Luminance ascends in even buckets and descends in odd ones, reversed
                            // again for intensity 0 or 2. Two intensity-1 colours in bucket 3 with
                            // luminance 10 and 12 return 1, so the brighter comes first.
                            val aLuminance: Double = sqrt(0.299 * Color.red(i) + 0.587 * Color.green(i) + 0.114 * Color.blue(i))
                            val bLuminance = sqrt(0.299 * Color.red(i1) + 0.587 * Color.green(i1) + 0.114 * Color.blue(i1))

                            (when {
                                aLuminance < bLuminance -> if (hueA % 2 == 0) -1 else 1
                                aLuminance > bLuminance -> if (hueA % 2 != 0) -1 else 1
                                else -> 0
                            }) * (if (aIntensity == 0 || aIntensity == 2) -1 else 1)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        return ColorViewHolder(inflateView(LayoutIds.viewholder_color,
                parent))
    }

    private inner class ScoreComparator(private val scoreMap: SparseArrayCompat<Float>) : Comparator<MakeupProduct> {
        override fun compare(first: MakeupProduct, second: MakeupProduct): Int {
            // Float.MIN_VALUE is the smallest positive float, not a negative one; setItems passes
            // only scored products, so the fallback is not hit there.
            val aScore = scoreMap.get(first.colorInt, Float.MIN_VALUE) as Float
            val bScore = scoreMap.get(second.colorInt, Float.MIN_VALUE) as Float

            return aScore.compareTo(bScore)
        }
    }

    inner class ColorViewHolder(itemView: View) : BaseViewHolder<MakeupProduct>(itemView) {
        /**
         * The !! makes holder creation fail when the layout lacks this view.
         */
        private val borderImageView: ImageView = itemView.findViewById(IdResources.borderImageView)!!
        private val colorImageView: ImageView = itemView.findViewById(IdResources.colorImageView)!!

        override fun bind(item: MakeupProduct, position: Int) {
            itemView.setOnClickListener {
                EventBusHolder.eventBus.post(ProductStyleEvent(item, style))
            }

            ImageViewCompat.setImageTintList(colorImageView, ColorStateList.valueOf(item.colorInt))
            borderImageView.visibility = if (isSelected(item)) View.VISIBLE else View.GONE
        }

        private fun isSelected(item: MakeupProduct): Boolean {
            return selectedId == item.productCode
        }
    }
}
