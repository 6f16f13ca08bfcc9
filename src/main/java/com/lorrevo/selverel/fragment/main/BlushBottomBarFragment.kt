/*
 * Drives the blush bottom bar, where three style buttons switch one color list between blush,
 * contour and highlighter products. createAdapter builds one ColorAdapter per style, all sharing
 * the view model's intensity map, and updateAdapter feeds all three the same filtered products.
 * onSelectionChanged copies the look's three ids into the adapters, updates the button icons and
 * binds the adapter for currentStyle. onViewCreated wires the buttons, orders them by
 * Selverel.contourStyleOrder and starts on the first listed style.
 */
package com.lorrevo.selverel.fragment.main

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LiveData
import com.google.android.material.button.MaterialButton
import com.lorrevo.selverel.fragment.base.SelverelArColorBottomBarBaseFragment
import com.lorrevo.selverel.item.MakeupProduct
import com.lorrevo.selverel.widget.adapter.ColorAdapter
import app.dialogs.Logger
import com.lorrevo.vn.android.R.drawable as DrawableRes
import app.resources2.IdResources
import app.resources2.Selverel

class BlushBottomBarFragment : SelverelArColorBottomBarBaseFragment() {
    private val styleTag = BlushBottomBarFragment::class.java.simpleName

    /**
     * Both are lateinit and set only in createAdapter, so updateAdapter or onSelectionChanged
     * running earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var colorAdapter2: ColorAdapter
    private lateinit var colorAdapter3: ColorAdapter
    /**
     * Keys "blush", "contour" and "highlighter" must match the style names used in the click
     * handlers, in onSelectionChanged and in Selverel.contourStyleOrder.
     */
    private val styleButtons = ArrayMap<String, MaterialButton>(3)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val group = requireView().findViewById<Group>(IdResources.styleGroup)!!
        group.visibility = View.VISIBLE

        val styleButton0 = requireView().findViewById<MaterialButton>(IdResources.styleButton1)!!
        styleButton0.setOnClickListener {
            onStyleButtonClick("blush")
        }
        styleButton0.visibility = View.VISIBLE
        styleButtons.put("blush", styleButton0)

        val styleButton1 = requireView().findViewById<MaterialButton>(IdResources.styleButton2)!!
        styleButton1.setOnClickListener {
            onStyleButtonClick("contour")
        }
        styleButton1.visibility = View.VISIBLE
        styleButtons.put("contour", styleButton1)

        val styleButton2 = requireView().findViewById<MaterialButton>(IdResources.styleButton3)!!
        styleButton2.setOnClickListener {
            onStyleButtonClick("highlighter")
        }
        styleButton2.visibility = View.VISIBLE
        styleButtons.put("highlighter", styleButton2)

        // Give the hide button the same background as the bar
        val backgroundView = requireView().findViewById<View>(IdResources.backgroundView)!!
        val bg = backgroundView.background
        var colorId = 0;
        // A plain color is copied as a value. Any other drawable is cloned through its constant
        // state and mutated, so changes to the hide button's copy do not alter the bar's drawable.
        // If the drawable has no constant state, the hide button gets no background.
        if (bg is ColorDrawable) {
            colorId = bg.color
            val hideButton = requireView().findViewById<ImageButton>(IdResources.hideButton)!!
            hideButton.setBackgroundColor(colorId)
        } else {
            val hideButton = requireView().findViewById<ImageButton>(IdResources.hideButton)!!
            hideButton.background = bg.constantState?.newDrawable()?.mutate()
        }

        val ss = Selverel.contourStyleOrder
        val buttonContainer = requireView().findViewById<LinearLayout>(IdResources.styleButtonContainer)!!
        // Buttons are re-added in Selverel.contourStyleOrder order, and a button whose key is not
        // listed stays detached.
        buttonContainer.removeAllViews()
        for (s in ss) {
            buttonContainer.addView(styleButtons[s])
        }

        // With an empty order currentStyle becomes an empty string, which onSelectionChanged
        // reports through its warning branch.
        currentStyle = ss.firstOrNull() ?: ""
        // Called directly so the first style's adapter, icons and no-color state show before any
        // user action.
        onSelectionChanged()
    }

    override fun createAdapter() {
        // All three adapters get this one scoreMap reference rather than separate maps.
        val scoreMap = viewModel.intensity
        val blushAdapter = ColorAdapter("blush")
        blushAdapter.scoreMap = scoreMap
        colorAdapter = blushAdapter

        val contourAdapter = ColorAdapter("contour")
        contourAdapter.scoreMap = scoreMap
        colorAdapter2 = contourAdapter

        val highlighterAdapter = ColorAdapter("highlighter")
        highlighterAdapter.scoreMap = scoreMap
        colorAdapter3 = highlighterAdapter
    }

    override fun getProductLiveData(): LiveData<List<MakeupProduct>> {
        return dataStore().blushProducts
    }

    /**
     * All three adapters receive the same filteredProducts list.
     */
    override fun updateAdapter() {
        Logger.debug(styleTag, " updateDisplayProduct")
        this.colorAdapter.setItems(this.filteredProducts)
        this.colorAdapter2.setItems(this.filteredProducts)
        this.colorAdapter3.setItems(this.filteredProducts)
        this.refreshRecyclerView()
    }

    override fun getLookId(): String {
        return "blush"
    }

    override fun onSelectionChanged() {
        // A null lookItem clears all three selections.
        colorAdapter.selectedId = lookItem?.blushId
        colorAdapter2.selectedId = lookItem?.contourId
        colorAdapter3.selectedId = lookItem?.highlighterId

        // An icon shows its disabled variant while its style has no id, even when that style is
        // not the one shown; for example, a look with only blushId set leaves contour and
        // highlighter disabled.
        styleButtons["blush"]?.run {
            if (lookItem?.blushId.isNullOrEmpty()) {
                setIconResource(DrawableRes.ic_contour_blush_disabled)
            } else {
                setIconResource(DrawableRes.ic_contour_blush)
            }
        }
        styleButtons["contour"]?.run {
            if (lookItem?.contourId.isNullOrEmpty()) {
                setIconResource(DrawableRes.ic_contour_contour_disabled)
            } else {
                setIconResource(DrawableRes.ic_contour_contour)
            }
        }
        styleButtons["highlighter"]?.run {
            if (lookItem?.highlighterId.isNullOrEmpty()) {
                setIconResource(DrawableRes.ic_contour_highlight_disabled)
            } else {
                setIconResource(DrawableRes.ic_contour_highlight)
            }
        }

        // Only the adapter for currentStyle is bound; for example, currentStyle "contour" with
        // contourId null binds colorAdapter2, passes true to setNoColorSelected and highlights the
        // contour button.
        when(this.currentStyle) {
            "contour" -> {
                bindAdapter(colorAdapter2)
                setNoColorSelected(colorAdapter2.selectedId.isNullOrEmpty())
                selectStyleButton(styleButtons, currentStyle)
            }
            "blush" -> {
                bindAdapter(colorAdapter)
                setNoColorSelected(colorAdapter.selectedId.isNullOrEmpty())
                selectStyleButton(styleButtons, currentStyle)
            }
            "highlighter" -> {
                bindAdapter(colorAdapter3)
                setNoColorSelected(colorAdapter3.selectedId.isNullOrEmpty())
                selectStyleButton(styleButtons, currentStyle)
            }
            else -> {
                Logger.warn(styleTag, "updateUi: unknown style->${this.currentStyle}")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
