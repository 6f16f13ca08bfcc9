/*
 * Runs the eyeliner variant of the color bottom bar, with five style buttons ("cateye", "natural",
 * "puppy", "smoky", "winged"). Each style has its own ColorAdapter, and every adapter receives the
 * same score map and filtered product list. onViewCreated shows the buttons and records them in
 * styleButtons by style name. It then reorders them by Selverel.eyelinerStyleOrder, picks
 * currentStyle and calls onSelectionChanged. onSelectionChanged copies each style's color from
 * lookItem into its adapter, updates the button icons and binds the adapter for currentStyle.
 * Style and lower-eyeliner clicks post events on the shared event bus.
 */
package com.lorrevo.selverel.fragment.main

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.google.android.material.button.MaterialButton
import app.resources2.Selverel
import com.lorrevo.selverel.R
import selverel.event.NullableProductStyleEvent
import selverel.event.ProductStyleEvent
import com.lorrevo.selverel.fragment.base.SelverelArColorBottomBarBaseFragment
import com.lorrevo.selverel.item.MakeupProduct
import app.dialogs.Logger
import app.dialogs.EventBusHolder
import com.lorrevo.selverel.widget.adapter.ColorAdapter

/**
 * Keeps one adapter per style so that switching styles rebinds a different adapter, and each
 * style's color selection survives the switch.
 */
class EyelinerBottomBarFragment : SelverelArColorBottomBarBaseFragment() {

    private val logTag2 = EyelinerBottomBarFragment::class.java.simpleName

    // The views of fragment_selverel_ar_color_bottom_bar, looked up on the fragment's view.
    private val styleGroup: View get() = requireView().findViewById<View>(R.id.styleGroup)
    /**
     * Each getter calls findViewById on every access, so none is cached, and requireView throws if
     * it runs before the view exists or after it is destroyed.
     */
    private val styleButton1: MaterialButton get() = requireView().findViewById<MaterialButton>(R.id.styleButton1)
    private val styleButton2: MaterialButton get() = requireView().findViewById<MaterialButton>(R.id.styleButton2)
    private val styleButton3: MaterialButton get() = requireView().findViewById<MaterialButton>(R.id.styleButton3)
    private val styleButton4: MaterialButton get() = requireView().findViewById<MaterialButton>(R.id.styleButton4)
    private val styleButton5: MaterialButton get() = requireView().findViewById<MaterialButton>(R.id.styleButton5)
    private val styleButtonContainer: ViewGroup get() = requireView().findViewById<ViewGroup>(R.id.styleButtonContainer)
    private val lowerEyelinerImageView: ImageView get() = requireView().findViewById<ImageView>(R.id.lowerEyelinerImageView)
    private val lowerEyelinerTextView: TextView get() = requireView().findViewById<TextView>(R.id.lowerEyelinerTextView)
    private val lowerEyelinerView: View get() = requireView().findViewById<View>(R.id.lowerEyelinerView)
    private val backgroundView: View get() = requireView().findViewById<View>(R.id.backgroundView)
    private val hideButton: View get() = requireView().findViewById<View>(R.id.hideButton)
    override fun getLookId(): String = "eyeliner"

    /**
     * Read from lookItem, so this can differ from currentStyle, which onSelectionChanged uses to
     * choose the bound adapter.
     */
    private val selectedStyle: String?
        get() = lookItem?.selectedStyle

    /**
     * Maps the look's style to that style's adapter, with colorAdapter serving "cateye", and
     * returns its selected item. A null style gives null without logging, while an unrecognised
     * non-null style is logged and also gives null.
     */
    private val styleProduct: MakeupProduct?
        get() = when (selectedStyle) {
            "cateye" -> colorAdapter.getSelectedItem()
            "winged" -> colorAdapter5.getSelectedItem()
            "puppy" -> colorAdapter3.getSelectedItem()
            "smoky" -> colorAdapter4.getSelectedItem()
            "natural" -> colorAdapter2.getSelectedItem()
            else ->{
                selectedStyle?.let {
                    Logger.warning(logTag2, "unknownEyelinerStyle->$it")
                }
                null
            }
        }

    /**
     * Filled in onViewCreated with one button per style; lookups for a key that is not present
     * return null, so the ?.let blocks below skip it.
     */
    private val styleButtons = ArrayMap<String, MaterialButton>(5)

    // one color adapter per style besides the base "cateye" adapter
    private lateinit var colorAdapter2: ColorAdapter
    /**
     * These must be assigned by createAdapter before updateAdapter or onSelectionChanged reads
     * them; reading one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var colorAdapter3: ColorAdapter
    private lateinit var colorAdapter4: ColorAdapter
    private lateinit var colorAdapter5: ColorAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        styleGroup.visibility = View.VISIBLE

        styleButton1.setOnClickListener { onStyleButtonClick("cateye") }
        styleButton1.visibility = View.VISIBLE
        styleButtons["cateye"] = styleButton1

        styleButton2.setOnClickListener { onStyleButtonClick("natural") }
        styleButton2.visibility = View.VISIBLE
        styleButtons["natural"] = styleButton2

        styleButton3.setOnClickListener { onStyleButtonClick("puppy") }
        styleButton3.visibility = View.VISIBLE
        styleButtons["puppy"] = styleButton3

        styleButton4.setOnClickListener { onStyleButtonClick("smoky") }
        styleButton4.visibility = View.VISIBLE
        styleButtons["smoky"] = styleButton4

        styleButton5.setOnClickListener { onStyleButtonClick("winged") }
        styleButton5.visibility = View.VISIBLE
        styleButtons["winged"] = styleButton5

        lowerEyelinerImageView.visibility = View.VISIBLE
        lowerEyelinerTextView.visibility = View.VISIBLE
        lowerEyelinerView.visibility = View.VISIBLE
        lowerEyelinerView.setOnClickListener { onLowerEyelinerClicked() }


        // The hide button copies the panel's background: a ColorDrawable contributes its plain
        // color. Any other drawable is rebuilt from its constant state and mutated, so later
        // changes do not reach backgroundView's drawable; a null constant state leaves the hide
        // button with no background.
        val backgroundDrawable = backgroundView.background
        if (backgroundDrawable is ColorDrawable) {
            hideButton.setBackgroundColor(backgroundDrawable.color)
        } else {
            hideButton.background = backgroundDrawable.constantState?.newDrawable()?.mutate()
        }

        // arrange styles
        val styles = Selverel.eyelinerStyleOrder
        // All children are removed and the buttons are re-added in the configured order, so a
        // style absent from eyelinerStyleOrder ends up with no button in the container.
        styleButtonContainer.removeAllViews()
        styles.forEach {
            styleButtonContainer.addView(styleButtons[it])
        }

        // Precedence is the current look's style, then the first configured style, then an empty
        // string. The empty string matches no branch in onSelectionChanged and is only logged
        // there.
        currentStyle = viewModel.currentLook.value?.selectedStyle ?: styles.firstOrNull() ?: ""

        // Runs last so that the buttons are already mapped and ordered when icons and the bound
        // adapter are set.
        onSelectionChanged()
    }

    override fun getProductLiveData(): LiveData<List<MakeupProduct>> = dataStore().eyelinerProducts

    override fun createAdapter() {
        // All five adapters get the same scoreMap reference rather than separate maps.
        val scoreMap = viewModel.colorScores

        colorAdapter = ColorAdapter("cateye").apply {
            this.scoreMap = scoreMap
        }

        colorAdapter2 = ColorAdapter("natural").apply {
            this.scoreMap = scoreMap
        }

        colorAdapter3 = ColorAdapter("puppy").apply {
            this.scoreMap = scoreMap
        }

        colorAdapter4 = ColorAdapter("smoky").apply {
            this.scoreMap = scoreMap
        }

        colorAdapter5 = ColorAdapter("winged").apply {
            this.scoreMap = scoreMap
        }
    }

    /**
     * Every style adapter receives the same filteredProducts list; the styles differ only in which
     * item each has selected.
     */
    override fun updateAdapter() {
        Logger.info(logTag2, " updateDisplayProduct")
        colorAdapter.setItems(filteredProducts)
        colorAdapter2.setItems(filteredProducts)
        colorAdapter3.setItems(filteredProducts)
        colorAdapter4.setItems(filteredProducts)
        colorAdapter5.setItems(filteredProducts)
        refreshRecyclerView()
    }


    /**
     * Runs in a fixed order: selected ids first, then button icons, then the lower-eyeliner
     * toggle, then the active adapter. Example: if currentStyle is "smoky" and smokyColor is "",
     * the smoky button shows its disabled icon, colorAdapter4 is bound and
     * setNoColorSelected(true) is called.
     */
    override fun onSelectionChanged() {

        colorAdapter.selectedId = lookItem?.cateyeColor
        colorAdapter2.selectedId = lookItem?.naturalColor
        colorAdapter3.selectedId = lookItem?.puppyColor
        colorAdapter4.selectedId = lookItem?.smokyColor
        colorAdapter5.selectedId = lookItem?.wingedColor
        // A style whose color is null or empty gets the disabled icon; otherwise it gets the
        // normal icon.
        styleButtons["cateye"]?.let {
            val cateye = lookItem?.cateyeColor
            if (cateye.isNullOrEmpty()) {
                it.setIconResource(R.drawable.ic_eyeliner_cateye_disabled)
            } else {
                it.setIconResource(R.drawable.ic_eyeliner_cateye)
            }
        }
        val natural = lookItem?.naturalColor
        styleButtons["natural"]?.let {
            if (natural.isNullOrEmpty()) {
                it.setIconResource(R.drawable.ic_eyeliner_natural_disabled)
            } else {
                it.setIconResource(R.drawable.ic_eyeliner_natural)
            }
        }
        val puppy = lookItem?.puppyColor
        styleButtons["puppy"]?.let {
            if (puppy.isNullOrEmpty()) {
                it.setIconResource(R.drawable.ic_eyeliner_puppy_disabled)
            } else {
                it.setIconResource(R.drawable.ic_eyeliner_puppy)
            }
        }
        val smoky = lookItem?.smokyColor
        styleButtons["smoky"]?.let {
            if (smoky.isNullOrEmpty()) {
                it.setIconResource(R.drawable.ic_eyeliner_smokey_disabled)
            } else {
                it.setIconResource(R.drawable.ic_eyeliner_smokey)
            }
        }
        val winged = lookItem?.wingedColor
        styleButtons["winged"]?.let {
            if (winged.isNullOrEmpty()) {
                it.setIconResource(R.drawable.ic_eyeliner_winged_disabled)
            } else {
                it.setIconResource(R.drawable.ic_eyeliner_winged)
            }
        }

        // A null lookItem counts as lower eyeliner not selected.
        setLowerEyelinerSelected(lookItem?.isLowerEyeliner ?: false)
        // Only the adapter matching currentStyle is bound. Its selectedId, assigned above, decides
        // whether the no-color state is shown.
        when (currentStyle) {
            "cateye" -> {
                bindAdapter(colorAdapter)
                setNoColorSelected(colorAdapter.selectedId.isNullOrEmpty())
                selectStyleButton(styleButtons, currentStyle)
            }
            "natural" -> {
                bindAdapter(colorAdapter2)
                setNoColorSelected(colorAdapter2.selectedId.isNullOrEmpty())
                selectStyleButton(styleButtons, currentStyle)
            }
            "puppy" -> {
                bindAdapter(colorAdapter3)
                setNoColorSelected(colorAdapter3.selectedId.isNullOrEmpty())
                selectStyleButton(styleButtons, currentStyle)
            }
            "smoky" -> {
                bindAdapter(colorAdapter4)
                setNoColorSelected(colorAdapter4.selectedId.isNullOrEmpty())
                selectStyleButton(styleButtons, currentStyle)
            }
            "winged" -> {
                bindAdapter(colorAdapter5)
                setNoColorSelected(colorAdapter5.selectedId.isNullOrEmpty())
                selectStyleButton(styleButtons, currentStyle)
            }
            else -> Logger.warning(logTag2, "updateUi: unknown style->$currentStyle")
        }
    }

    override fun onStyleButtonClick(style: String) {
        // post the event before calling super
        val product = styleProduct
        // The product comes from lookItem's style as it stands before super handles the click, so
        // the event pairs that earlier style's product with the newly clicked style.
        EventBusHolder.getEventBus().post(ProductStyleEvent(product, style))
        super.onStyleButtonClick(style)
    }

    /**
     * Posts a NullableProductStyleEvent carrying the current product and style when a product is
     * selected, and an empty event when none is. The lower-eyeliner icon itself is only redrawn by
     * onSelectionChanged.
     */
    private fun onLowerEyelinerClicked() {
        Logger.debug(logTag2, " lowerEyelinerButtonClick")

        val style = selectedStyle
        val product = styleProduct
        if (product != null) {
            EventBusHolder.getEventBus().post(NullableProductStyleEvent(product, style))
        } else {
            EventBusHolder.getEventBus().post(NullableProductStyleEvent())
        }
    }

    /**
     * Selected shows the remove icon and selected text color; unselected shows the add icon and
     * unselected color. The colors are resolved through requireContext, so this needs an attached
     * fragment.
     */
    private fun setLowerEyelinerSelected(selected: Boolean) {

        if (selected) {
            lowerEyelinerImageView.setImageResource(R.drawable.ic_remove_circle_outline)
            lowerEyelinerTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.lower_eyeliner_button_text_color_selected))
        } else {
            lowerEyelinerImageView.setImageResource(R.drawable.ic_add_circle_outline)
            lowerEyelinerTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.lower_eyeliner_button_text_color_unselected))
        }
    }

    /**
     * Only delegates to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
