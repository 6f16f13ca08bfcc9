/*
 * Runs the AR try-on screen opened from a colour picker result, starting from the picked colour
 * ids and scores passed in the fragment arguments. onCreate stores the colours and turns the
 * scores into a per-colour intensity map on the view model. The first non-empty product list that
 * reaches setProducts picks one makeup type that has a product in a picked colour, fills
 * viewModel.styles with the matching product codes and selects that type. EventBus handlers on the
 * main thread send Look events to the subclass's openPicker, and route makeup-type selections
 * either to a leave dialog or to selecting that type. The track and create overrides only log
 * analytics events.
 */
package com.lorrevo.selverel.fragment

import android.os.Bundle
import android.widget.TextView
import app.dialogs.ConfirmDialogs
import app.dialogs.FilterUtils
import app.dialogs.FirebaseAnalyticsHelper
import app.dialogs.Logger
import app.resources2.IdResources
import app.resources2.StringResources
import com.lorrevo.selverel.item.LookItem
import com.lorrevo.selverel.item.MakeupProduct
import selverel.event.MakeupTypeSelectedEvent
import e.k.a.j.response.Look
import androidx.collection.SparseArrayCompat
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

abstract class ColorPickerResultFragment : SelverelArFragment() {

    /**
     * Tag passed to Logger by the two event handlers.
     */
    private val tag2 = ColorPickerResultFragment::class.java.simpleName

    /**
     * Filled in onCreate from the arguments; while it is null or empty, setProducts skips the
     * automatic style selection.
     */
    private var colorIds: IntArray? = null
    /**
     * Set after the first attempt, so later setProducts calls never re-run the selection, even
     * when that attempt found no makeup type.
     */
    private var styleApplied = false

    override fun trackGallery() {
        FirebaseAnalyticsHelper.getInstance().logEvent("AR_picker_gallery")
    }

    override fun trackLive() {
        FirebaseAnalyticsHelper.getInstance().logEvent("AR_picker_live")
    }

    override fun trackPhoto() {
        FirebaseAnalyticsHelper.getInstance().logEvent("AR_picker_photo")
    }

    override fun trackTakeVideo() {
        FirebaseAnalyticsHelper.getInstance().logEvent("AR_picker_takevideo")
    }

    override fun updateTitle() {
        super.updateTitle()
        val tvTitle: TextView = requireView().findViewById(IdResources.tvTitle)!!
        tvTitle.setText(StringResources.picker_title)
    }

    override fun setProducts(products: List<MakeupProduct>?) {

        val colors = colorIds
        val productResults = products
        // Both the product list and the picked colours must be non-empty; otherwise only the super
        // call runs.
        if (!productResults.isNullOrEmpty() && colors != null && colors.isNotEmpty()) {
            if (!styleApplied) {

                // Pick the first makeup type that has a product matching one of the picked colors
                var makeupType: String? = null
                // The outer loop runs over colours and the inner one over categories, so colour
                // order wins. With colours [A, B], a blush in A and a lipstick in B, A is tried
                // first and "blush" is chosen.
                for (color in colors) {
                    val found = findFirstCategoryWithId(
                        productResults, color,
                        "lipstick", "brow", "eyeshadow", "mascara", "eyeliner", "blush", "foundation"
                    )
                    if (!found.isNullOrEmpty()) {
                        makeupType = found
                        break
                    }
                }

                if (makeupType.isNullOrEmpty()) {
                    // Lipliner is only a fallback, and it is matched only against the last picked
                    // colour.
                    makeupType = findFirstCategoryWithId(productResults, colors.last(), "lipliner")
                }

                if (!makeupType.isNullOrEmpty()) {
                    val filteredProducts = FilterUtils.filterByType(productResults, makeupType)
                    // Each picked colour maps to the first product of the chosen type with an
                    // equal colorInt. Colours with no match are dropped, so styles can be shorter
                    // than colors but keeps their order.
                    viewModel.styles = colors.asSequence().mapNotNull {
                        filteredProducts?.firstOrNull { p -> p.colorInt == it }?.productCode
                    }.toList().toTypedArray()
                    selectMakeupType(makeupType)
                }
                styleApplied = true
            }
        }
        // Runs on every call, after any automatic selection above.
        super.setProducts(products)
    }

    override fun createBlushLayers(look: LookItem) {
        FirebaseAnalyticsHelper.getInstance().logLook("AR_picker_finishvideo", look)
    }

    override fun createBrowLayer(look: LookItem) {
        FirebaseAnalyticsHelper.getInstance().logLook("AR_picker_takephoto", look)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val argColors = arguments?.getIntArray("color_picker_result_color")
        val argScores = arguments?.getFloatArray("color_picker_result_score")
        colorIds = argColors
        if (argColors != null && argScores != null) {
            var tdFloats = SparseArrayCompat<Float>()

            // Pairs colours with scores by index, so argScores must be at least as long as
            // argColors or the read throws. A repeated colour keeps its last score; colours [c1,
            // c2] with scores [0.8, 0.5] give c1→0.8 and c2→0.5.
            for (i in argColors.indices) {
                tdFloats.put(argColors[i], argScores[i])
            }
            viewModel.intensity = tdFloats
        }
    }

    /**
     * Checks the categories in the order given and returns the first one that has a product of
     * exactly this colour, or null when none does.
     */
    private fun findFirstCategoryWithId(products: List<MakeupProduct>?, color: Int, vararg makeupTypes: String): String? {
        for (makeupType in makeupTypes) {
            val product = FilterUtils.filterByType(products, makeupType)?.firstOrNull { it.colorInt == color }
            if (product != null) {
                return makeupType
            }
        }
        return null
    }

    abstract fun openPicker(args1: Bundle)

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onNavigateToProductTryOnPageEvent(event: Look) {
        Logger.d(tag2, "onNavigateToProductTryOnPageEvent")

        val args = Bundle()
        // The subclass gets "HotLooks" as the initial makeup type.
        args.putString("init_makeup_type", "HotLooks")
        openPicker(args)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSelectMakeupTypeEvent(event: MakeupTypeSelectedEvent) {
        Logger.d(tag2, "onSelectMakeupTypeEvent")

        val makeupType = event.makeupType

        // Analytics is logged only for types that have a picker event name.
        val eventName = FirebaseAnalyticsHelper.getPickerEventName(makeupType)
        if (eventName != null) {
            FirebaseAnalyticsHelper.getInstance().logEvent(eventName)
        }

        // "HotLooks" shows a leave-picker dialog instead of switching the type in place.
        if (makeupType == "HotLooks") {
            ConfirmDialogs.showLeavePickerDialog(getFragmentContext(), childFragmentManager)
        } else {
            selectMakeupType(makeupType)
            refreshView()
        }
    }

    override fun trackAddToWishList(bundle: Bundle?) {
        FirebaseAnalyticsHelper.getInstance().logEvent("AR_picker_addtowishlist", bundle)
    }

    override fun trackAddToCart(bundle: Bundle?, product: MakeupProduct) {
        FirebaseAnalyticsHelper.getInstance().logEvent("AR_picker_addtocart", bundle)
    }

    override fun onReset() {}

    override fun onStyleSelected(product: MakeupProduct, selectedStyle: String, isSelected: Boolean) {
        // A null makeupType is looked up as an empty string.
        val eventName = FirebaseAnalyticsHelper.getPickerEventName(product.makeupType ?: "")
        if (eventName != null) {
            FirebaseAnalyticsHelper.getInstance().logProductSelection(eventName, product, selectedStyle, isSelected)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
