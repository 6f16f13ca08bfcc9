/*
 * Drives the main camera bottom bar: the three buttons, the button background, the recording group
 * and the chronometer are reset each time modeViewModel.actionMode changes, covering modes 0 to 3.
 * Button clicks either write a new mode into actionMode or post events on the shared event bus. A
 * mode write loops back through the observer and rebuilds the bar. A horizontal list shows
 * productViewModel.allProducts, narrowed by the colour filter in modeViewModel when one is set.
 * Views come from a lookup cache that is cleared when the view is destroyed.
 */
package com.lorrevo.selverel.fragment.main

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.ImageButton
import android.widget.Toast
import androidx.arch.core.util.Function
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrevo.selverel.fragment.base.SelverelArBottomBarBaseFragment
import com.lorrevo.selverel.item.MakeupProduct
import com.lorrevo.selverel.widget.adapter.MakeupTypeAdapter
import androidx.collection.SparseArrayCompat
import com.lorrevo.vn.android.R.drawable as DrawableRes
import app.resources2.IdResources
import com.lorrevo.vn.android.R.layout as LayoutIds
import app.resources2.StringResources
import selverel.event.HairDyeResetEvent
import selverel.event.LipstickResetEvent
import selverel.event.LookItemResetEvent
import e.k.a.j.ui.Presets
import e.k.a.j.ui.Themes
import app.dialogs.EventBusHolder
import app.dialogs.Logger

/**
 * Bottom Bar View elements described by view IDs:
 * <pre>
 * - [IdResources.buttonsBackgroundView]
 * [androidx.constraintlayout.widget.Group] [IdResources.recordingGroup]
 * - [android.widget.Chronometer] [IdResources.chronometer]
 *
 *  [android.widget.ImageButton] [IdResources.leftbtn]
 *  [android.widget.ImageButton] [IdResources.midbtn]
 *  [android.widget.ImageButton] [IdResources.rightbtn]
 * </pre>
 */
class MainBottomBarFragment : SelverelArBottomBarBaseFragment() {

    private val logTag = MainBottomBarFragment::class.java.simpleName

    /**
     * Created once in onCreate, so it outlives view recreation; each new RecyclerView is given
     * this same instance.
     */
    private lateinit var makeupTypeAdapter: MakeupTypeAdapter

    private fun handleCameraModeClick() {
        Logger.debug(logTag, "cameraModeClick")
        // Writing the mode triggers the actionMode observer, which rebuilds the bar into the photo
        // layout.
        modeViewModel.actionMode.value = 0
        EventBusHolder.eventBus.post(Presets())
    }

    private fun handleGalleryClick() {
        Logger.debug(logTag, "galleryButtonClick")
        // Only posts LookItemResetEvent; the mode is left unchanged here.
        EventBusHolder.eventBus.post(LookItemResetEvent())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        makeupTypeAdapter = MakeupTypeAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(LayoutIds.fragment_main_bottom_bar, container, false)

    private fun filteredItems(): LiveData<MutableList<MakeupProduct>?> {
        // The filter is read once per call, and filteredItems runs only in onViewCreated, so a
        // colorFilter set later takes effect only with the next view. With no filter, the product
        // LiveData is observed as is.
        val colorFilter = modeViewModel.colorFilter
            ?: return (productViewModel.allProducts)
        return (Transformations.map(productViewModel.allProducts, ActiveItemFilter(colorFilter)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to viewLifecycleOwner, so they detach with the view and do not
        // pile up when it is recreated. If actionMode already holds a value, it is delivered at
        // once and sets up the buttons.
        filteredItems().observe(viewLifecycleOwner, { list -> updateMakeupItems(list) })
        modeViewModel.actionMode.observe(viewLifecycleOwner, { mode ->
            onActionModeChanged(mode)
        })
        (getCachedView(IdResources.recyclerView) as RecyclerView).let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context,
                LinearLayoutManager.HORIZONTAL, false
            )
            recyclerView.adapter = makeupTypeAdapter
        }
    }

    override fun onActionModeChanged(mode: Int?) {
        super.onActionModeChanged(mode)
        // A null mode falls back to photo. Every branch sets all six views, so the bar's look
        // depends only on the current mode and not on the previous one.
        when (mode ?: 0) {
            // photo
            0 -> {
                getCachedView(IdResources.buttonsBackgroundView)!!.visibility = View.VISIBLE
                (getCachedView(IdResources.recordingGroup) as Group).visibility = View.GONE
                (getCachedView(IdResources.chronometer) as Chronometer).stop()
                (getCachedView(IdResources.leftbtn) as ImageButton).apply {
                    setOnClickListener { handleGalleryClick() }
                    setImageResource(DrawableRes.ic_album)
                    visibility = View.VISIBLE
                }
                (getCachedView(IdResources.midbtn) as ImageButton).apply {
                    setImageResource(DrawableRes.ic_take_photo)
                    setOnClickListener { onCameraButtonClick() }
                    visibility = View.VISIBLE
                }
                (getCachedView(IdResources.rightbtn) as ImageButton).apply {
                    setOnClickListener { handleVideoModeClick() }
                    setImageResource(DrawableRes.ic_video)
                    visibility = View.VISIBLE
                }
            }
            // photo preview
            1 -> {
                getCachedView(IdResources.buttonsBackgroundView)!!.visibility = View.VISIBLE
                (getCachedView(IdResources.recordingGroup) as Group).visibility = View.GONE
                (getCachedView(IdResources.chronometer) as Chronometer).stop()
                (getCachedView(IdResources.leftbtn) as ImageButton).apply {
                    setOnClickListener { handleVideoModeClick() }
                    setImageResource(DrawableRes.ic_video)
                    visibility = View.VISIBLE
                }
                (getCachedView(IdResources.midbtn) as ImageButton).apply {
                    setImageResource(DrawableRes.ic_confirm_tick)
                    setOnClickListener { onCheckButtonClick() }
                    visibility = View.VISIBLE
                }
                (getCachedView(IdResources.rightbtn) as ImageButton).apply {
                    setOnClickListener { handleCameraModeClick() }
                    setImageResource(DrawableRes.ic_camera_black)
                    visibility = View.VISIBLE
                }
            }
            // video
            2 -> {
                // In video mode the button background is hidden and the side buttons switch to the
                // white icons.
                getCachedView(IdResources.buttonsBackgroundView)!!.visibility = View.GONE
                (getCachedView(IdResources.recordingGroup) as Group).visibility = View.GONE
                (getCachedView(IdResources.chronometer) as Chronometer).stop()
                (getCachedView(IdResources.leftbtn) as ImageButton).apply {
                    setOnClickListener { handleCameraModeClick() }
                    setImageResource(DrawableRes.ic_camera_white)
                    visibility = View.VISIBLE
                }
                (getCachedView(IdResources.midbtn) as ImageButton).apply {
                    setImageResource(DrawableRes.ic_take_video)
                    setOnClickListener { handleStartRecording() }
                    visibility = View.VISIBLE
                }
                (getCachedView(IdResources.rightbtn) as ImageButton).apply {
                    setOnClickListener { handleGalleryClick() }
                    setImageResource(DrawableRes.ic_album_white)
                    visibility = View.VISIBLE
                }
            }
            // recording
            3 -> {
                getCachedView(IdResources.buttonsBackgroundView)!!.visibility = View.GONE
                (getCachedView(IdResources.recordingGroup) as Group).visibility = View.VISIBLE
                (getCachedView(IdResources.chronometer) as Chronometer).apply {
                    // The base is the stored start time rather than now, so a view recreated
                    // mid-recording shows the full elapsed time. This matches handleStopRecording,
                    // which compares recordingStartTime with SystemClock.elapsedRealtime, the same
                    // clock the chronometer counts from.
                    base = modeViewModel.recordingStartTime
                    start()
                }
                (getCachedView(IdResources.leftbtn) as ImageButton).apply {
                    // The side buttons are hidden and lose their listener and icon, so they cannot
                    // be pressed while recording.
                    visibility = View.GONE
                    setOnClickListener(null)
                    setImageResource(0)
                }
                (getCachedView(IdResources.midbtn) as ImageButton).apply {
                    setImageResource(DrawableRes.ic_video_stop)
                    setOnClickListener { handleStopRecording() }
                    visibility = View.VISIBLE
                }
                (getCachedView(IdResources.rightbtn) as ImageButton).apply {
                    visibility = View.GONE
                    setOnClickListener(null)
                    setImageResource(0)
                }
            }
            else -> Logger.warning(logTag, "onActionModeChanged: unknown mode->${mode}")
        }
    }

    private fun updateMakeupItems(list: MutableList<MakeupProduct>?) {
        makeupTypeAdapter.setProducts(list)
        // The whole list is rebound on each emission; a null list is handed to setProducts as is.
        makeupTypeAdapter.notifyDataSetChanged()
    }

    private fun handleStartRecording() {
        Logger.debug(logTag, "startRecordingClick")
        // Starting a recording only posts HairDyeResetEvent; no switch to mode 3 is made here.
        EventBusHolder.eventBus.post(HairDyeResetEvent())
    }

    private fun handleStopRecording() {
        Logger.debug(logTag, "stopRecordingClick")
        // recordings shorter than five seconds are not stopped
        if (SystemClock.elapsedRealtime() - modeViewModel.recordingStartTime >= 5000L) {
            // Example: a recording started at 20000 ms and stopped at 24000 ms gives 4000 and
            // shows the toast. At 25000 ms the difference is 5000, so LipstickResetEvent is posted
            // and the chronometer halts.
            EventBusHolder.eventBus.post(LipstickResetEvent())
            (getCachedView(IdResources.chronometer) as Chronometer).stop()
        } else {
            Toast.makeText(
                hostContext(),
                StringResources.msg_video_min_length, Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun handleVideoModeClick() {
        Logger.debug(logTag, "videoModeClick")
        // Writing 2 rebuilds the bar into the video layout through the observer; a Themes event is
        // posted after that.
        modeViewModel.actionMode.value = 2
        EventBusHolder.eventBus.post(Themes())
    }

    /**
     * Keeps, in input order, the products whose colorInt is a key of colorFilter; the Float values
     * are never read. Null input yields null, and an empty list yields an empty list. Example:
     * with keys 3 and 8, products with colorInt 3, 5 and 8 reduce to the first and last.
     */
    private class ActiveItemFilter(val colorFilter: SparseArrayCompat<Float>) :
        Function<MutableList<MakeupProduct>?, MutableList<MakeupProduct>?> {

        override fun apply(input: MutableList<MakeupProduct>?): MutableList<MakeupProduct>? {
            input ?: return null
            val filteredList = mutableListOf<MakeupProduct>()
            for (item in input) {
                if (colorFilter.containsKey(item.colorInt)) {
                    filteredList.add(item)
                }
            }
            return filteredList
        }
    }

    private var cachedViews: HashMap<Int, View?>? = null
    /**
     * Creates the map lazily. A cached null is looked up again on every call, and before the view
     * exists or after it is gone the method returns null without caching anything.
     */
    override fun getCachedView(id: Int): View? {
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        var v = cachedViews!![id]
        if (v == null) {
            v = (view ?: return null).findViewById(id)
            cachedViews!![id] = v
        }
        return v
    }

    override fun clearViewCache() {
        cachedViews?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the base teardown, so a recreated view never receives views from the
        // destroyed hierarchy.
        clearViewCache()
    }
}
