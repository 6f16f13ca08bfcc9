/*
 * Base screen for picking filter values from a list. It holds the chosen values as strings, shows
 * them through a FilterAdapter in a RecyclerView, and keeps the apply button's label in step with
 * the selection count. When the view is created, the parent first starts observing products. Then
 * the "filter" argument seeds the selection and the subclass's initViews runs, which must set
 * filterAdapter before the list is wired. While resumed, it listens for LookItemRemovedEvent on
 * the event bus and refreshes the list and count.
 */
package com.lorrevo.selverel.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.collection.ArraySet
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.lorrevo.selverel.widget.adapter.FilterAdapter

import selverel.event.LookItemRemovedEvent

import app.dialogs.EventBusHolder
import app.dialogs.Logger
import app.resources2.IdResources
import com.lorrevo.vn.android.R.layout as LayoutIds
import app.resources2.StringResources

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class AbstractFilterByFragment : AbstractFilterFragment() {

    private val tag = AbstractFilterByFragment::class.java.simpleName

    /* INTERNAL */

    internal val isHairMode by lazy {
        // False both when there are no arguments and when the arguments lack the key.
        arguments?.getBoolean("HAIR_MODE", false) ?: false
    }

    /* PUBLIC */

    lateinit var filterAdapter: FilterAdapter
    /**
     * Selected values: loadArguments replaces them in full and resetFilter empties them. Being a
     * set, it drops duplicate entries from the argument array.
     */
    @JvmField
    val selectedFilters = ArraySet<String>()

    /* PUBLIC OVERRIDE */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutIds.fragment_filter_by, container, false)
    }

    /**
     * MAIN delivers the event on the UI thread, which notifyDataSetChanged and the button label
     * update require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onFilterUpdatedEvent(event: LookItemRemovedEvent) {
        Logger.info(tag, "onFilterUpdatedEvent->${selectedFilters.size}")
        refresh()
    }

    override fun onPause() {
        super.onPause()
        // The fragment is registered only from onResume to onPause, so events posted while it is
        // paused never reach it.
        EventBusHolder.getEventBus().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBusHolder.getEventBus().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadArguments()
        // initViews must run after loadArguments and must assign filterAdapter, because reading
        // the lateinit adapter below would throw otherwise.
        initViews()

        view.findViewById<TextView>(IdResources.tvTitle).apply {
            visibility = View.VISIBLE
            setText(StringResources.filter)
        }

        view.findViewById<ImageView>(IdResources.ivBtnBack).apply {
            visibility = View.VISIBLE
            setOnClickListener { onBackClick() }
        }

        view.findViewById<TextView>(IdResources.tvRight).apply {
            visibility = View.VISIBLE
            setText(StringResources.clear)
            setOnClickListener { onResetClick() }
        }

        view.findViewById<RecyclerView>(IdResources.recyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            setHasFixedSize(true)
            adapter = filterAdapter
        }

        view.findViewById<MaterialButton>(IdResources.applyButton).setOnClickListener {
            onApplyClick()
        }

        // The view is already set when onViewCreated runs, so requireView inside updateApplyButton
        // succeeds here.
        updateApplyButton()
    }

    override fun refresh() {
        filterAdapter.notifyDataSetChanged()
        updateApplyButton()
    }

    /* PUBLIC ABSTRACT */

    abstract fun initViews()

    abstract fun countSelected(): Int

    /* PUBLIC */

    open fun onBackClick() {
        Logger.debug(tag, "backButtonClick")
        requireActivity().onBackPressed()
    }

    override fun resetFilter() {
        // Only the selection is cleared; onResetClick follows this with refresh, which redraws the
        // list and recounts.
        selectedFilters.clear()
    }

    fun loadArguments() {
        val filter =
            arguments?.getStringArray("filter")

        // Cleared first so that a missing "filter" argument leaves no values from an earlier load.
        selectedFilters.clear()

        if (filter != null) {
            selectedFilters.addAll(filter)
        }
    }

    fun updateApplyButton() {
        // The label is the localized apply text plus the subclass's count, e.g. "Apply" with 3
        // selected gives "Apply (3)".
        val count = countSelected()
        val apply = localeContext().getText(StringResources.apply)
        requireView().findViewById<MaterialButton>(IdResources.applyButton).text = "$apply ($count)"
    }

}
