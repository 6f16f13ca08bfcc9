/*
 * Drives the hair-color bottom bar of the AR screen. Products from the base class's dataStore()
 * are filtered into filteredItems and then shown in one of two ways: one representative per color
 * group (hairColorAdapter), or, once a group is chosen, that group's sorted shades
 * (hairColorDetailAdapter). viewModel().colorSelectionActive decides which list and which controls
 * are visible, so applyHairColorSelection and updateViewVisibility both follow any change to it.
 * Choices go out as EventBus posts, and SelectHairColorEvent comes back in only while the fragment
 * is resumed. The same view also rebinds the three camera buttons for each actionMode value and
 * enforces a minimum recording length.
 */
package com.lorrevo.selverel.fragment.main

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.dunst.check.CheckableImageButton
import com.selverel.hairtracker.api.HairColoringBlendEffect
import com.lorrevo.selverel.fragment.base.SelverelArBottomBarBaseFragment
import com.lorrevo.selverel.item.MakeupProduct
import com.lorrevo.selverel.widget.RadioConstraintLayout
import com.lorrevo.selverel.widget.adapter.HairColorAdapter
import androidx.collection.ArraySet
import com.lorrevo.selverel.R
import selverel.event.HairColorResetEvent
import selverel.event.HairDyeResetEvent
import selverel.event.LipstickResetEvent
import selverel.event.LookItemResetEvent
import selverel.event.ProductClearedEvent
import selverel.event.SelectColorHistogramEvent
import selverel.event.SelectHairBlendEffectEvent
import selverel.event.SelectHairColorEvent
import e.k.a.j.ui.Presets
import e.k.a.j.ui.Themes
import app.dialogs.EventBusHolder
import app.dialogs.FilterUtils
import app.dialogs.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.sqrt

class HairBottomBarFragment : SelverelArBottomBarBaseFragment() {

    private val tag = HairBottomBarFragment::class.java.simpleName

    // 篩選標籤
    val selectedTags = ArraySet<String>()

    // 商品資料與對應資訊
    var hairItems : List<MakeupProduct>? = null
    /**
     * labels, groupKeys and colorIds are parallel lists: index i of each describes the same color
     * group. The last group also serves as the catch-all in filterHairItems.
     */
    var labels : List<String> = emptyList()
    var groupKeys: List<String> = emptyList()
    var colorIds: List<String> = emptyList()

    // 篩選後的品項
    val filteredItems = arrayListOf<MakeupProduct>()
    /**
     * Code of the group whose shades are open, empty while the group list is shown;
     * applyHairColorSelection compares against it to decide whether to keep the detail selection.
     */
    private var selectedColor = ""

    /**
     * Group list adapter; its sibling below holds one group's shades, and a selectedPosition of -1
     * on the sibling means no shade is chosen.
     */
    private val hairColorAdapter by lazy { HairColorAdapter() }
    private val hairColorDetailAdapter by lazy { HairColorAdapter(true) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_hair_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModels()

        // Leaves shade mode; the flag must be cleared first because applyHairColorSelection
        // branches on it, and with it false the call empties the detail list and refills the group
        // list.
        view.findViewById<ImageButton>(R.id.hideButton).setOnClickListener {
            viewModel().colorSelectionActive = false
            applyHairColorSelection("")
            EventBusHolder.eventBus.post(HairColorResetEvent())
        }

        // Acts only when a shade is selected, so repeated taps post ProductClearedEvent once; -1
        // marks no selection and the icon is swapped to show that.
        view.findViewById<AppCompatImageView>(R.id.clearBtn).setOnClickListener {
            if (hairColorDetailAdapter.selectedPosition >= 0) {
                hairColorDetailAdapter.selectedPosition = -1
                requireView().findViewById<AppCompatImageView>(R.id.clearBtn)
                    .setImageResource(R.drawable.ic_no_color)
                hairColorDetailAdapter.notifyDataSetChanged()
                postResetEvent()
            }
        }

        // The checked id is mapped to a blend effect in setHairColorMode.
        view.findViewById<RadioConstraintLayout>(R.id.hairColorModeGroup).setOnCheckedChangeListener { _, _, id ->
            setHairColorMode(id)
        }

        // Every actionMode change, including those set by onVideoModeClick and onCameraModeClick,
        // rebinds the camera buttons through this observer.
        viewModel().actionMode.observe(viewLifecycleOwner) { mode -> onActionModeChanged(mode) }

        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = hairColorAdapter
        view.findViewById<RecyclerView>(R.id.recyclerView2).adapter = hairColorDetailAdapter
        // Starts with the full-mode button checked, matching selectHairItem's fallback for
        // products without a known blendEffect.
        view.findViewById<CheckableImageButton>(R.id.btnHairModeFull).isChecked = true

        updateViewVisibility()
    }

    private fun observeViewModels() {
        // Only replaces the tag set; the new tags take effect at the next refreshHairItems.
        viewModel().selectedStyles.observe(viewLifecycleOwner) { tags -> updateSelectedTags(tags) }
        dataStore().hairProducts.observe(viewLifecycleOwner) { items ->
            hairItems = items
            refreshHairItems()
        }
        // All three lists come from the same filtered list, so mapNotNull drops nothing and their
        // indexes stay aligned; a null groups value closes the screen through back navigation.
        dataStore().colorGroups.observe(viewLifecycleOwner) { groups ->
            if (groups !=null) {
                val complete = groups.filter { it.name != null && it.colorFamily != null && it.colorCode != null }
                labels = complete.mapNotNull { it.name }
                groupKeys = complete.mapNotNull { it.colorFamily }
                colorIds = complete.mapNotNull { it.colorCode }
            } else requireActivity().onBackPressed()
        }
    }

    private fun updateSelectedTags(tags: Set<String>?) {
        selectedTags.clear()
        tags?.let { selectedTags.addAll(it) }
    }

    /**
     * Subscribers receive events only between onResume and onPause; greenrobot EventBus rejects a
     * second register of the same object, so these two calls must stay paired.
     */
    override fun onPause() { super.onPause(); EventBusHolder.eventBus.unregister(this) }

    /**
     * Refreshing on resume reapplies any filter or product-code changes made while paused.
     */
    override fun onResume() { super.onResume(); EventBusHolder.eventBus.register(this); refreshHairItems() }

    /**
     * Runs on the main thread because it touches views. In shade mode the product is applied
     * directly; otherwise its colorGroup opens that group's shades, and a null group passes the
     * empty code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onSelectHairColorEvent(event: SelectHairColorEvent) {
        Logger.warning(tag, "SelectHairColorEvent")
        if (viewModel().colorSelectionActive) {
            hairColorDetailAdapter.notifyDataSetChanged()
            requireView().findViewById<AppCompatImageView>(R.id.clearBtn)
                .setImageResource(R.drawable.ic_no_color_unselect)
            selectHairItem(event.hairProduct)
        } else {
            viewModel().colorSelectionActive = true
            val colorGroup = event.hairProduct.colorGroup
            applyHairColorSelection(if (colorGroup !=null) colorGroup else "")
        }
    }

    /**
     * Rebuilds the bar for colorGroupCode. In shade mode the old selectedPosition survives only
     * when the same group is reopened with a selection, and it is clamped to the new list:
     * position 3 in a group that now has 2 shades falls back to 0. Reopening the same group
     * reapplies the kept shade, while a new group applies its first shade.
     */
    private fun applyHairColorSelection(colorGroupCode: String) {
        if (viewModel().colorSelectionActive) {
            hairColorDetailAdapter.selectedPosition =
                if (selectedColor == colorGroupCode && hairColorDetailAdapter.selectedPosition != -1)
                    hairColorDetailAdapter.selectedPosition else 0

            val detailItems = filterHairItems(colorGroupCode)
            if (hairColorDetailAdapter.selectedPosition >= detailItems.size) hairColorDetailAdapter.selectedPosition = 0
            hairColorDetailAdapter.setItems(detailItems)
            hairColorDetailAdapter.notifyDataSetChanged()

            if (detailItems.isNotEmpty()) {
                val first = if (selectedColor != colorGroupCode) detailItems.first()
                else detailItems[hairColorDetailAdapter.selectedPosition]
                selectHairItem(first)
                updateViewVisibility()
                // Updated last, because the checks above need the previous group.
                selectedColor = colorGroupCode
            } else {
                // No valid shades for this group, so the bar returns to the group list and posts
                // ProductClearedEvent as if nothing had been chosen.
                viewModel().colorSelectionActive = false
                hairColorDetailAdapter.selectedPosition = -1
                selectedColor = ""
                hairColorAdapter.setItems(filterHairItems(""))
                hairColorAdapter.notifyDataSetChanged()
                updateViewVisibility()
                postResetEvent()
            }
        } else {
            hairColorDetailAdapter.clear()
            hairColorAdapter.setItems(filterHairItems(""))
            hairColorAdapter.notifyDataSetChanged()
            updateViewVisibility()
        }
    }

    private fun postResetEvent() { EventBusHolder.eventBus.post(ProductClearedEvent()) }

    /**
     * Switches between the two layouts; it resets only the clear button's icon and leaves the
     * detail selection itself untouched.
     */
    private fun updateViewVisibility() {
        val root = requireView()
        if (viewModel().colorSelectionActive) {
            root.findViewById<AppCompatImageView>(R.id.clearBtn).run {
                visibility = View.VISIBLE; setImageResource(R.drawable.ic_no_color_unselect)
            }
            root.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.INVISIBLE
            root.findViewById<RecyclerView>(R.id.recyclerView2).visibility = View.VISIBLE
            root.findViewById<Group>(R.id.secondGroup).visibility = View.VISIBLE
            root.findViewById<RadioConstraintLayout>(R.id.hairColorModeGroup).visibility = View.VISIBLE
            root.findViewById<Group>(R.id.mainViewGroup).visibility = View.GONE
            root.findViewById<View>(R.id.buttonsBackgroundView).visibility = View.VISIBLE
        } else {
            root.findViewById<AppCompatImageView>(R.id.clearBtn).visibility = View.GONE
            root.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
            root.findViewById<RecyclerView>(R.id.recyclerView2).visibility = View.GONE
            root.findViewById<Group>(R.id.secondGroup).visibility = View.GONE
            root.findViewById<RadioConstraintLayout>(R.id.hairColorModeGroup).visibility = View.GONE
            root.findViewById<Group>(R.id.mainViewGroup).visibility = View.VISIBLE
            // Outside shade mode the button background follows actionMode: it is shown for modes 0
            // and 1 and hidden otherwise, which agrees with what onActionModeChanged does.
            val mode = viewModel().actionMode.value
            root.findViewById<View>(R.id.buttonsBackgroundView).visibility =
                if (mode == 0 || mode == 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * bindButton from the base class handles cameraButton; the rest rebinds leftbtn, midbtn and
     * rightbtn for the mode, with null treated as 0. In every mode midbtn is hidden while a shade
     * list is open.
     */
    override fun onActionModeChanged(mode: Int?) {
        super.onActionModeChanged(mode)
        val cameraButton = requireView().findViewById<ImageButton>(R.id.cameraButton)
        bindButton(cameraButton, mode)

        val root = requireView()
        // 模式：0 拍照、1 確認、2 錄影、3 錄影中
        when (mode ?: 0) {
            0 -> {
                root.findViewById<View>(R.id.buttonsBackgroundView).visibility = View.VISIBLE
                root.findViewById<Group>(R.id.recordingGroup).visibility = View.GONE
                root.findViewById<Chronometer>(R.id.chronometer).stop()
                // Local helper used only by mode 0; the other branches set the same three
                // properties inline.
                fun ImageButton.configure(onClick: () -> Unit, resId: Int) = apply {
                    setOnClickListener { onClick() }; setImageResource(resId); visibility = View.VISIBLE
                }
                root.findViewById<ImageButton>(R.id.leftbtn).configure({ onGalleryButtonClick() }, R.drawable.ic_album)
                root.findViewById<ImageButton>(R.id.midbtn).apply {
                    setImageResource(R.drawable.ic_take_photo); setOnClickListener { onCameraButtonClick() }
                    visibility = if (!viewModel().colorSelectionActive) View.VISIBLE else View.GONE
                }
                root.findViewById<ImageButton>(R.id.rightbtn).configure({ onVideoModeClick() }, R.drawable.ic_video)
            }

            1 -> {
                root.findViewById<View>(R.id.buttonsBackgroundView).visibility = View.VISIBLE
                root.findViewById<Group>(R.id.recordingGroup).visibility = View.GONE
                root.findViewById<Chronometer>(R.id.chronometer).stop()
                root.findViewById<ImageButton>(R.id.leftbtn).run { setOnClickListener { onVideoModeClick() }; setImageResource(R.drawable.ic_video); visibility = View.VISIBLE }
                root.findViewById<ImageButton>(R.id.midbtn).run { setImageResource(R.drawable.ic_confirm_tick); setOnClickListener { onCheckButtonClick() }; visibility = if (!viewModel().colorSelectionActive) View.VISIBLE else View.GONE }
                root.findViewById<ImageButton>(R.id.rightbtn).run { setOnClickListener { onCameraModeClick() }; setImageResource(R.drawable.ic_camera_black); visibility = View.VISIBLE }
            }

            2 -> {
                root.findViewById<View>(R.id.buttonsBackgroundView).visibility = View.GONE
                root.findViewById<Group>(R.id.recordingGroup).visibility = View.GONE
                root.findViewById<Chronometer>(R.id.chronometer).stop()
                root.findViewById<ImageButton>(R.id.leftbtn).run { setOnClickListener { onCameraModeClick() }; setImageResource(R.drawable.ic_camera_white); visibility = View.VISIBLE }
                root.findViewById<ImageButton>(R.id.midbtn).run { setImageResource(R.drawable.ic_take_video); setOnClickListener { onStartRecordingClick() }; visibility = if (!viewModel().colorSelectionActive) View.VISIBLE else View.GONE }
                root.findViewById<ImageButton>(R.id.rightbtn).run { setImageResource(R.drawable.ic_album_white); setOnClickListener { onGalleryButtonClick() }; visibility = View.VISIBLE }
            }

            3 -> {
                root.findViewById<View>(R.id.buttonsBackgroundView).visibility = View.GONE
                root.findViewById<Group>(R.id.recordingGroup).visibility = View.VISIBLE
                // Chronometer counts from base on the SystemClock.elapsedRealtime() clock, so
                // recordingStartTime must use that clock, as onStopRecordingClick also assumes.
                root.findViewById<Chronometer>(R.id.chronometer).run { base = viewModel().recordingStartTime; start() }
                // While recording, the side buttons are hidden and lose both their listener and
                // their image, leaving only the stop button.
                root.findViewById<ImageButton>(R.id.leftbtn).run { visibility = View.GONE; setOnClickListener(null); setImageResource(0) }
                root.findViewById<ImageButton>(R.id.midbtn).run {
                    setImageResource(R.drawable.ic_video_stop); setOnClickListener { onStopRecordingClick() }; visibility = if(!viewModel().colorSelectionActive) View.VISIBLE else View.GONE
                }
                root.findViewById<ImageButton>(R.id.rightbtn).run { visibility = View.GONE; setOnClickListener(null); setImageResource(0) }
            }

            else -> Logger.warning(tag, "onActionModeChanged: unknown mode->$mode")
        }
    }

    private fun onGalleryButtonClick() { Logger.debug(tag, "galleryButtonClick"); EventBusHolder.eventBus.post(LookItemResetEvent()) }

    private fun onStartRecordingClick() { Logger.debug(tag, "startRecordingClick");  EventBusHolder.eventBus.post(HairDyeResetEvent()) }

    /**
     * Stops only after at least 5000 ms. For example, a start at 10000 and a tap at 13500 give
     * 3500, so only a toast is shown and the chronometer keeps running.
     */
    private fun onStopRecordingClick() {
        Logger.debug(tag, "stopRecordingClick")
        if (SystemClock.elapsedRealtime() - viewModel().recordingStartTime >= 5000) {
            EventBusHolder.eventBus.post(LipstickResetEvent())
            requireView().findViewById<Chronometer>(R.id.chronometer).stop()
        } else Toast.makeText(requireContext(), R.string.msg_video_min_length, Toast.LENGTH_LONG).show()
    }

    /**
     * Setting actionMode triggers onActionModeChanged through the observer in onViewCreated, so
     * the buttons rebind without a direct call.
     */
    private fun onVideoModeClick() { Logger.debug(tag, "videoModeClick"); viewModel().actionMode.value = 2;  EventBusHolder.eventBus.post(Themes()) }

    private fun onCameraModeClick() { Logger.debug(tag, "cameraModeClick"); viewModel().actionMode.value = 0;  EventBusHolder.eventBus.post(Presets()) }

    /**
     * Ids 1 to 3 pick ombre, sombre and grown-out; any other id, including 0, means full.
     */
    private fun setHairColorMode(id: Int) {
        val mode = when (id) {
            1 -> HairColoringBlendEffect.ombre
            2 -> HairColoringBlendEffect.sombre
            3 -> HairColoringBlendEffect.grownOut
            else -> HairColoringBlendEffect.full
        }
        EventBusHolder.eventBus.post(SelectHairBlendEffectEvent(mode))
    }

    /**
     * Syncs the mode control to the product's blendEffect using the same id numbering as
     * setHairColorMode, with unknown or null values giving 0, then posts the product in
     * SelectColorHistogramEvent.
     */
    private fun selectHairItem(item: MakeupProduct) {
        val targetId = when (item.blendEffect) {
            "sombre" -> 2
            "ombre" -> 1
            "grownout" -> 3
            else -> 0
        }
        requireView().findViewById<RadioConstraintLayout>(R.id.hairColorModeGroup).setCheck(targetId)
        EventBusHolder.eventBus.post(SelectColorHistogramEvent(item))
    }

    /**
     * Does nothing while hairItems is null or empty, so filteredItems keeps its last contents.
     * Otherwise it filters with the saved hair_mode state and selectedTags, then narrows to
     * viewModel().productCodes when that list is non-empty.
     */
    private fun refreshHairItems() {
        hairItems?.takeIf { it.isNotEmpty() }?.let {
            val state = viewModel().getFilter("hair_mode")
            val filteredMakeup = FilterUtils.filterProducts(
                hairItems ?: emptyList(), state.categories, state.brands,
                state.colors, state.makeupTypes, state.promotions, false, selectedTags, true
            ).toMutableList()

            val nameFilters = viewModel().productCodes
            if (!nameFilters.isNullOrEmpty()) filteredMakeup.retainAll { p -> nameFilters.any { it == p.productCode } }

            // Refilled in place because filterHairItems reads this list.
            filteredItems.clear()
            filteredItems.addAll(filteredMakeup)

            // Posted to the view's message queue so the rebuild runs on the main thread after the
            // current pass. A single match, or any match under a product-code filter, is
            // auto-selected through SelectHairColorEvent, which reaches onSelectHairColorEvent.
            requireView().findViewById<RecyclerView>(R.id.recyclerView).post {
                applyHairColorSelection(selectedColor)
                if (filteredMakeup.isNotEmpty() &&
                    (!nameFilters.isNullOrEmpty() || filteredMakeup.size == 1))
                    EventBusHolder.eventBus.post(SelectHairColorEvent(filteredMakeup.first()))
            }
        }
    }

    /**
     * Drops products that lack a code, color, group, pixel total or any histogram channel. An
     * empty code yields one synthetic MakeupProduct per group that has matches, carrying that
     * group's color, key and label and marked hot if any member is hot. Any other code yields the
     * matching shades, sorted by compareHairColors.
     */
    private fun filterHairItems(colorGroupCode: String): List<MakeupProduct> {
        val validItems = filteredItems.filter { it.productCode != null && it.color != null && it.colorGroup != null && it.hairColorTotalPixels != null && it.hairHistogramR != null && it.hairHistogramG != null && it.hairHistogramB != null && it.hairHistogramC != null }
        if (colorGroupCode.isEmpty()) {
            // 每個色系一個代表品項；最後一個色系也收納不屬於任何色系的品項
            return groupKeys.mapIndexedNotNull { i, key ->
                val items = validItems.filter { item ->
                    val g = item.colorGroup?.lowercase()
                    // Groups before the last match by exact key against the lowercased product
                    // group, while the last group also takes every product whose group matches no
                    // key. For example, with keys [black, brown, other], a product in group blue
                    // lands under other.
                    if (i < groupKeys.size - 1) key == g else if (g != groupKeys.last()) groupKeys.none { it == g } else true
                }
                if (items.isNotEmpty()) {
                    val hot = items.any { it.hairHotProduct }
                    MakeupProduct(color = colorIds[i], colorGroup = groupKeys[i], colorName = labels[i], hairHotProduct = hot)
                } else null
            }
        }
        val code = colorGroupCode.lowercase()
        return validItems.filter { item ->
            val g = item.colorGroup?.lowercase()
            // Uses the same catch-all rule as the group list, so opening the last group shows its
            // own shades plus all unmatched ones.
            if (code == groupKeys.last()) g == groupKeys.last() || groupKeys.none { it == g } else g == code
        }.sortedWith { l, r -> compareHairColors(Color.parseColor(l.color), Color.parseColor(r.color)) }
    }

    // 依色相分段，再依飽和度分組與亮度排序
    private fun compareHairColors(color1: Int, color2: Int): Int {
        // colorToHSL fills hue in degrees within [0, 360) and saturation and lightness within [0,
        // 1].
        val hsl1 = FloatArray(3).also { ColorUtils.colorToHSL(color1, it) }
        val hsl2 = FloatArray(3).also { ColorUtils.colorToHSL(color2, it) }

        // Splits hue into 12-degree buckets, 30 in all: hue 30 gives bucket 2 and hue 40 gives
        // bucket 3. A lower bucket always sorts first.
        val h1 = (((hsl1[0] + 0f) % 360f) / 12).toInt()
        val h2 = (((hsl2[0] + 0f) % 360f) / 12).toInt()

        if (h1 < h2) return -1
        if (h1 > h2) return 1

        // Group 2 is saturation above 0.8, group 0 is saturation below 0.6 together with lightness
        // below 0.4, and everything else is group 1.
        val lightnessGroup1 = when {
            hsl1[1] > 0.8 -> 2
            hsl1[1] < 0.6 && hsl1[2] < 0.4 -> 0
            else -> 1
        }
        val lightnessGroup2 = when {
            hsl2[1] > 0.8 -> 2
            hsl2[1] < 0.6 && hsl2[2] < 0.4 -> 0
            else -> 1
        }

        // Direction alternates by bucket: even buckets put the lower group first and odd buckets
        // the higher one, so neighboring buckets run in opposite directions.
        if (lightnessGroup1 < lightnessGroup2) return if (h1 % 2 != 0) 1 else -1
        if (lightnessGroup1 > lightnessGroup2) return if (h1 % 2 == 0) 1 else -1

        // Weighted RGB sum using 0.299, 0.587 and 0.114; the sqrt does not change the order. Pure
        // red, for example, gives sqrt(76.245), about 8.73.
        val luminance1 = sqrt(Color.red(color1) * 0.299 + Color.green(color1) * 0.587 + Color.blue(color1) * 0.114)
        val luminance2 = sqrt(Color.red(color2) * 0.299 + Color.green(color2) * 0.587 + Color.blue(color2) * 0.114)
        // Group 1 puts dimmer shades first in even buckets and brighter ones first in odd buckets.
        // Groups 0 and 2 flip that, so within one bucket the middle group runs opposite to the
        // other two.
        val ans = if (luminance1 < luminance2) if (h1 % 2 == 0) -1 else 1 else if (luminance1 > luminance2) if (h1 % 2 != 0) -1 else 1 else 0
        return if (lightnessGroup1 == 0 || lightnessGroup1 == 2) ans * -1 else ans
    }
}
