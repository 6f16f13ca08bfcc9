/*
 * Bottom bar showing looks in one horizontal list. Four LiveData sources each push into the same
 * HotLookAdapter and then redraw it in full. Saved looks from the database lose their hidden
 * entries, while data-store looks are passed on unchanged. The shared view model's current look
 * sets the selection, and its camera state drives the camera button. While resumed, the fragment
 * listens on the event bus, so a face-reset event ends the adapter's edit mode.
 */
package com.lorrevo.selverel.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrevo.selverel.fragment.base.SelverelArBottomBarBaseFragment
import com.lorrevo.selverel.item.LookItem
import com.lorrevo.selverel.widget.adapter.HotLookAdapter
import com.lorrevo.selverel.widget.list.decoration.ItemSpacingDecoration
import com.lorrevo.selverel.R
import selverel.event.FaceResetEvent
import app.dialogs.DataStore
import app.dialogs.Logger
import app.dialogs.EventBusHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HotLookBottomBarFragment : SelverelArBottomBarBaseFragment() {

    private val tag = HotLookBottomBarFragment::class.java.simpleName

    private lateinit var hotLookAdapter: HotLookAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, so the adapter outlives view recreation, and the observers added in
        // onViewCreated refill it.
        hotLookAdapter = HotLookAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_popular_makeup_bottom_bar, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Paired with the register in onResume, so events arrive only while the fragment is
        // resumed and registration never doubles.
        EventBusHolder.getEventBus().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBusHolder.getEventBus().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onTouchOutsideEvent(event: FaceResetEvent) {
        Logger.debug(tag, "onTouchOutsideEvent")
        // Redraws only when edit mode was actually on.
        if (hotLookAdapter.isEditing) {
            hotLookAdapter.isEditing = false
            hotLookAdapter.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop at onDestroyView and are added
        // once more, not twice, when the view is rebuilt.
        database().lookItemDao().allLookItems.observe(viewLifecycleOwner, Observer(::filterAndShowLooks))
        DataStore.getInstance().lookItems.observe(viewLifecycleOwner, Observer(::submitLooks))
        sharedViewModel.cameraState.observe(viewLifecycleOwner, Observer(::updateCameraButton))
        sharedViewModel.currentLook.observe(viewLifecycleOwner, Observer(::setSelectedLook))

        requireView().findViewById<ImageButton>(R.id.hideButton).apply {
            setOnClickListener { onHideButtonClick() }
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            val context = context
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(ItemSpacingDecoration(context))
            adapter = hotLookAdapter
        }
    }

    private fun submitLooks(it: List<LookItem>?) {
        hotLookAdapter.setHotLooks(it)
        hotLookAdapter.notifyDataSetChanged()
    }

    private fun updateCameraButton(state: Int?) {
        requireView().findViewById<ImageButton>(R.id.cameraButton).apply {
            bindButton(this, state)
        }
    }

    private fun setSelectedLook(look: LookItem?) {
        hotLookAdapter.selectedLook = look
        hotLookAdapter.notifyDataSetChanged()
    }

    private fun filterAndShowLooks(it: List<LookItem>?) {
        // A null list stays null and is passed to setMyLooks as is.
        val inList = it?.filter { !it.isHidden }
        Logger.warn(tag, "lookList:" + inList?.size)
        hotLookAdapter.setMyLooks(inList)
        hotLookAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
