/*
 * Eyeshadow bottom bar that keeps one color adapter per eye region and shows only the one for the
 * current style. onViewCreated shows six style buttons, puts them in the order MakeupConfig gives,
 * and makes the first style current. Clicks go to the base class's onStyleButtonClick.
 * createAdapter builds the six adapters around one shared score map, and updateAdapter gives them
 * all the same filtered products. onSelectionChanged copies the look item's region ids into the
 * adapters, greys out icons for empty regions and binds the adapter that matches currentStyle.
 */
package com.lorrevo.selverel.fragment.main

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LiveData
import com.google.android.material.button.MaterialButton
import com.lorrevo.selverel.fragment.base.SelverelArColorBottomBarBaseFragment
import com.lorrevo.selverel.item.MakeupProduct
import com.lorrevo.selverel.widget.adapter.ColorAdapter
import makeup.ar.library.MakeupConfig
import com.lorrevo.selverel.R
import app.dialogs.Logger
import android.util.ArrayMap

class EyeshadowBottomBarFragment : SelverelArColorBottomBarBaseFragment() {

    private val tag = EyeshadowBottomBarFragment::class.java.simpleName

    override fun getProductLiveData(): LiveData<List<MakeupProduct>> = dataStore().eyeshadowProducts

    override fun getLookId() = "eyeshadow"

    private lateinit var creaseAdapter: ColorAdapter
    private lateinit var fulllidAdapter: ColorAdapter
    private lateinit var innerAdapter: ColorAdapter
    private lateinit var outerAdapter: ColorAdapter
    private lateinit var defaultAdapter: ColorAdapter

    /**
     * Keyed by style string; the keys must match the strings in MakeupConfig's order and in
     * onSelectionChanged's when branches, or a button is never placed or never bound.
     */
    private val styleButtons = ArrayMap<String, MaterialButton>(6)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each !! throws if the layout lacks that id, so this layout must hold the style group,
        // all six buttons, the background view and the hide button.
        requireView().findViewById<Group>(R.id.styleGroup)!!.visibility = View.VISIBLE
        styleButtons["browhighlight"] = requireView().findViewById<MaterialButton>(R.id.styleButton1)!!.apply {
            setOnClickListener { onStyleButtonClick("browhighlight") }
            visibility = View.VISIBLE
        }
        styleButtons["crease"] = requireView().findViewById<MaterialButton>(R.id.styleButton2)!!.apply {
            setOnClickListener { onStyleButtonClick("crease") }
            visibility = View.VISIBLE
        }
        styleButtons["fulllid"] = requireView().findViewById<MaterialButton>(R.id.styleButton3)!!.apply {
            setOnClickListener { onStyleButtonClick("fulllid") }
            visibility = View.VISIBLE
        }
        styleButtons["inner"] = requireView().findViewById<MaterialButton>(R.id.styleButton4)!!.apply {
            setOnClickListener { onStyleButtonClick("inner") }
            visibility = View.VISIBLE
        }
        styleButtons["outer"] = requireView().findViewById<MaterialButton>(R.id.styleButton5)!!.apply {
            setOnClickListener { onStyleButtonClick("outer") }
            visibility = View.VISIBLE
        }
        styleButtons["default"] = requireView().findViewById<MaterialButton>(R.id.styleButton6)!!.apply {
            setOnClickListener { onStyleButtonClick("default") }
            visibility = View.VISIBLE
        }

        val backgroundView = requireView().findViewById<View>(R.id.backgroundView)!!
        val d = backgroundView.background
        // A plain color is copied as a color. Any other drawable is cloned through constantState
        // and mutated, so later changes to the hide button's background leave backgroundView's
        // drawable alone. A null constantState leaves the hide button with no background.
        if (d is ColorDrawable) {
            requireView().findViewById<ImageButton>(R.id.hideButton)!!.setBackgroundColor(d.color)
        } else {
            requireView().findViewById<ImageButton>(R.id.hideButton)!!.background = d.constantState?.newDrawable()?.mutate()
        }

        val styleOrder: Array<String> = MakeupConfig.getEyeshadowStyleOrder()
        requireView().findViewById<LinearLayout>(R.id.styleButtonContainer)!!.apply {
            // The container is cleared first because addView throws for a view that still has a
            // parent. Buttons whose style is not in styleOrder stay detached and are not shown.
            removeAllViews()
            styleOrder.forEach {
                addView(styleButtons[it])
            }
        }
        // For an order such as ["crease", "fulllid", …], the current style becomes "crease". An
        // empty order yields "", which reaches the else branch below, so no adapter is bound.
        currentStyle = styleOrder.firstOrNull().orEmpty()
        // Run once here so icons and the bound list reflect the look item as soon as the view
        // exists.
        onSelectionChanged()
    }

    override fun createAdapter() {
        val scoreMap = sharedViewModel.colorScores
        // The base class's colorAdapter serves the brow highlight region. All six adapters share
        // the same scoreMap instance.
        colorAdapter = ColorAdapter("browhighlight").apply { this.scoreMap = scoreMap }
        creaseAdapter = ColorAdapter("crease").apply { this.scoreMap = scoreMap }
        fulllidAdapter = ColorAdapter("fulllid").apply { this.scoreMap = scoreMap }
        innerAdapter = ColorAdapter("inner").apply { this.scoreMap = scoreMap }
        outerAdapter = ColorAdapter("outer").apply { this.scoreMap = scoreMap }
        defaultAdapter = ColorAdapter("default").apply { this.scoreMap = scoreMap }
    }

    override fun updateAdapter() {
        Logger.info(tag, " updateDisplayProduct")
        // Every adapter gets the same list, so switching style only rebinds and needs no reload.
        colorAdapter.setItems(filteredProducts)
        creaseAdapter.setItems(filteredProducts)
        fulllidAdapter.setItems(filteredProducts)
        innerAdapter.setItems(filteredProducts)
        outerAdapter.setItems(filteredProducts)
        defaultAdapter.setItems(filteredProducts)
        refreshRecyclerView()
    }

    override fun onSelectionChanged() {
        val item = lookItem
        // A null lookItem clears the selection in every adapter.
        colorAdapter.selectedId = item?.browHighlightId
        creaseAdapter.selectedId = item?.creaseId
        fulllidAdapter.selectedId = item?.fullLidId
        innerAdapter.selectedId = item?.innerId
        outerAdapter.selectedId = item?.outerId
        defaultAdapter.selectedId = item?.defaultId

        styleButtons["browhighlight"]?.let { button ->
            if (item?.browHighlightId.isNullOrEmpty()) {
                button.setIconResource(R.drawable.ic_eyeshadow_brow_highlight_disabled)
            } else {
                button.setIconResource(R.drawable.ic_eyeshadow_brow_highlight)
            }
        }
        styleButtons["crease"]?.let { button ->
            if (item?.creaseId.isNullOrEmpty()) {
                button.setIconResource(R.drawable.ic_eyeshadow_crease_disabled)
            } else {
                button.setIconResource(R.drawable.ic_eyeshadow_crease)
            }
        }
        styleButtons["fulllid"]?.let { button ->
            if (item?.fullLidId.isNullOrEmpty()) {
                button.setIconResource(R.drawable.ic_eyeshadow_full_lid_disabled)
            } else {
                button.setIconResource(R.drawable.ic_eyeshadow_full_lid)
            }
        }
        styleButtons["inner"]?.let { button ->
            if (item?.innerId.isNullOrEmpty()) {
                button.setIconResource(R.drawable.ic_eyeshadow_inner_disabled)
            } else {
                button.setIconResource(R.drawable.ic_eyeshadow_inner)
            }
        }
        styleButtons["outer"]?.let { button ->
            if (item?.outerId.isNullOrEmpty()) {
                button.setIconResource(R.drawable.ic_eyeshadow_outer_disabled)
            } else {
                button.setIconResource(R.drawable.ic_eyeshadow_outer)
            }
        }
        styleButtons["default"]?.let { button ->
            if (item?.defaultId.isNullOrEmpty()) {
                button.setIconResource(R.drawable.ic_eyeshadow_defaul_disabled)
            } else {
                button.setIconResource(R.drawable.ic_eyeshadow_default)
            }
        }
        // 显示当前样式对应的adapter
        when (currentStyle) {
            "crease" -> {
                bindAdapter(creaseAdapter)
                // Passes true when this region has no chosen id.
                setNoColorSelected(creaseAdapter.selectedId.isNullOrEmpty())
                selectStyleButton(styleButtons, currentStyle)
            }
            "browhighlight" -> {
                bindAdapter(colorAdapter)
                setNoColorSelected(colorAdapter.selectedId.isNullOrEmpty())
                selectStyleButton(styleButtons, currentStyle)
            }
            "fulllid" -> {
                bindAdapter(fulllidAdapter)
                setNoColorSelected(fulllidAdapter.selectedId.isNullOrEmpty())
                selectStyleButton(styleButtons, currentStyle)
            }
            "inner" -> {
                bindAdapter(innerAdapter)
                setNoColorSelected(innerAdapter.selectedId.isNullOrEmpty())
                selectStyleButton(styleButtons, currentStyle)
            }
            "outer" -> {
                bindAdapter(outerAdapter)
                setNoColorSelected(outerAdapter.selectedId.isNullOrEmpty())
                selectStyleButton(styleButtons, currentStyle)
            }
            "default" -> {
                bindAdapter(defaultAdapter)
                setNoColorSelected(defaultAdapter.selectedId.isNullOrEmpty())
                selectStyleButton(styleButtons, currentStyle)
            }
            else -> {
                // For an unknown style nothing is bound and no style button is marked selected.
                Logger.warn(tag, "updateUi: unknown style->$currentStyle")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
