/*
 * Lists looks as one strip: an "original" entry, then the hot looks, then the user's own looks.
 * The two lists are kept separately and the base list is rebuilt from both, in that order,
 * whenever either one changes. A fixed placeholder fills raw position 0, so the count and every
 * lookup are offset by one. Rows are told apart by their position against the hot-look count,
 * which drives the thumbnail source, the label and whether a tap is tracked. A long press switches
 * the adapter into editing mode, which shows delete buttons on rows with a positive id, and the
 * selected look is highlighted.
 */
package com.lorrevo.selverel.widget.adapter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lorrevo.vn.android.R.color as ColorIds
import com.lorrevo.vn.android.R.drawable as DrawableRes
import app.resources2.IdResources
import com.lorrevo.vn.android.R.layout as LayoutIds
import app.resources2.StringResources
import app.makeup.ar.ThemeColors
import selverel.event.LookItemChangedEvent
import selverel.event.LookItemLoadedEvent
import app.dialogs.DisplayHelper
import app.dialogs.FirebaseAnalyticsHelper
import app.dialogs.Logger
import app.dialogs.EventBusHolder
import com.google.android.material.card.MaterialCardView
import com.lorrevo.selverel.item.LookItem
import com.lorrevo.selverel.widget.list.holder.BaseViewHolder

class HotLookAdapter : AbstractAdapter<HotLookAdapter.HotLookViewHolder, LookItem>() {

    /**
     * Returned for raw position 0 and never stored in the base list.
     */
    private val placeholderItem: LookItem = LookItem()
    /**
     * Kept apart from myLookList so each one can be replaced alone while the combined order stays
     * hot looks first.
     */
    private val hotLookList: MutableList<LookItem> = ArrayList()
    private val myLookList: MutableList<LookItem> = ArrayList()

    @JvmField
    var isEditing: Boolean = false
    @JvmField
    var selectedLook: LookItem? = null

    /**
     * A null argument empties the user's looks; the base list is then rebuilt as the hot looks
     * followed by the new user looks.
     */
    fun setMyLooks(items: List<LookItem>?) {
        myLookList.clear()
        items?.let {
            myLookList.addAll(it)
        }
        super.setItems(hotLookList)
        super.addItems(myLookList)
    }

    fun setHotLooks(items: List<LookItem>?) {
        hotLookList.clear()
        items?.let {
            hotLookList.addAll(it)
        }
        super.setItems(hotLookList)
        super.addItems(myLookList)
    }

    /**
     * Clears the two source lists as well, so a later setHotLooks or setMyLooks cannot bring back
     * old entries.
     */
    override fun clear() {
        hotLookList.clear()
        myLookList.clear()
        super.clear()
    }

    // one extra row in front for the original (no look) entry
    override fun getItemCount(): Int {
        return super.getItemCount() + 1
    }

    /**
     * Raw position 3 maps to base index 2, because position 0 is the placeholder.
     */
    override fun getItem(rawPosition: Int): LookItem {
        if (rawPosition == 0) {
            return placeholderItem
        } else {
            return super.getItem(rawPosition - 1)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): HotLookViewHolder {
        val itemView = inflateView(LayoutIds.viewholder_hot_look, viewGroup)
        return HotLookViewHolder(itemView)
    }

    inner class HotLookViewHolder(itemView: View) : BaseViewHolder<LookItem>(itemView) {

        private val tag: String = HotLookViewHolder::class.java.simpleName

        private val cardView: MaterialCardView = itemView.findViewById(IdResources.itemCardView)
        private val thumbnailView: ImageView = itemView.findViewById(IdResources.thumbnailImageView)
        private val nameView: TextView = itemView.findViewById(IdResources.lookNameTextView)
        private val newBadgeView: ImageView = itemView.findViewById(IdResources.newCircleImageView)
        private val deleteButton: ImageButton = itemView.findViewById(IdResources.deleteImageButton)

        override fun bind(item: LookItem, position: Int) {
            // Position and hot-look count are captured at bind time, so the listeners below use
            // the values from when the row was last bound.
            val index = this.position

            val hotLookSize = hotLookList.size
            itemView.setOnClickListener {
                EventBusHolder.eventBus.post(LookItemLoadedEvent(item))

                // Positions 0 to hotLookSize are the original and the hot looks; only those taps
                // are logged, with "original" for position 0 and the look name otherwise.
                if (index <= hotLookSize) {
                    val bundle = Bundle()
                    if (index == 0) {
                        bundle.putString("hotlook", "original")
                    } else {
                        bundle.putString("hotlook", item.lookName)
                    }
                    FirebaseAnalyticsHelper.getInstance().logEvent("AR_hotlook", bundle)
                }
            }
            itemView.setOnLongClickListener {
                // Only rows with a positive id can start editing; the redraw lets every visible
                // row show its delete button. The long press is always consumed.
                if (!isEditing && item.id > 0) {
                    isEditing = true; notifyDataSetChanged()
                }
                true
            }

            // INVISIBLE rather than GONE keeps the row layout the same size in and out of editing
            // mode.
            if (isEditing && item.id > 0) {
                deleteButton.visibility = View.VISIBLE
            } else {
                deleteButton.visibility = View.INVISIBLE
            }
            // The listener is removed for other rows so a recycled button cannot post a delete for
            // a look bound earlier.
            if (item.id > 0) {
                deleteButton.setOnClickListener {
                    Logger.log(tag, "deleteImageButtonClick")
                    EventBusHolder.eventBus.post(LookItemChangedEvent(item))
                }
            } else {
                deleteButton.setOnClickListener(null)
            }

            // Hot-look thumbnails go through resolveBaseUrl, while the user's own looks load
            // thumbnailUrl as stored.
            if (index == 0) {
                DisplayHelper.loadImageResource(thumbnailView, DrawableRes.model, 0, 1)
                nameView.text = itemView.context.getText(StringResources.hotlooks_original)
            } else if (index <= hotLookSize) {
                val url = DisplayHelper.resolveBaseUrl(item.thumbnailUrl)
                DisplayHelper.loadImageUrl(thumbnailView, url, 0, 1)
                nameView.text = item.lookName
            } else {
                DisplayHelper.loadImageUrl(thumbnailView, item.thumbnailUrl, 0, 1)
                // User looks are numbered in descending order: with 3 hot looks and 5 user looks,
                // position 4 gives 5 - (4 - 4) = "05" and position 8 gives 5 - (8 - 4) = "01".
                val num = myLookList.size - (index - (hotLookSize + 1))
                nameView.text = num.toString().padStart(2, '0')
            }

            newBadgeView.visibility = if (item.isNew()) View.VISIBLE else View.GONE

            if (isSelected(item)) {
                val background = ContextCompat.getColor(cardView.context, ThemeColors.selectedBackgroundColor)
                cardView.setCardBackgroundColor(background)
                cardView.strokeColor = background
            } else {
                val background = ContextCompat.getColor(cardView.context, ColorIds.white)
                cardView.setCardBackgroundColor(background)
                cardView.strokeColor = background
            }
        }

        // compares with the selected look while ignoring the id and the image fields
        private fun isSelected(item: LookItem): Boolean {
            // The copy clears id and the image fields before equality, so a match needs
            // selectedLook to hold an id of 0 and null thumbnail and watermarkedFile, with every
            // other property equal.
            return (selectedLook == item.copy(id = 0, thumbnail = null, watermarkedFile = null))
        }
    }
}
