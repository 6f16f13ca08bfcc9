/*
 * Shows makeup product colours in a horizontal list inside a bottom bar and leaves look-specific
 * data and selection drawing to subclasses. Products arrive from the subclass's live data,
 * optionally narrowed to colours that have a score, and land in onProductsChanged. That method
 * sets currentStyle from the session's first product code and then calls applyFilters, which
 * builds filteredProducts and hands them to the adapter. Product, look, style-set and style-button
 * changes all end in onSelectionChanged. createAdapter runs in onCreate, so colorAdapter exists
 * before onViewCreated attaches it and before onResume filters.
 */
package com.lorrevo.selverel.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.arch.core.util.Function
import androidx.collection.ArraySet
import androidx.collection.SparseArrayCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrevo.vn.android.R.color as ColorIds
import app.resources2.Dimens
import com.lorrevo.vn.android.R.drawable as DrawableRes
import app.resources2.IdResources
import com.lorrevo.vn.android.R.layout as LayoutIds
import selverel.event.MakeupStyleEvent
import app.dialogs.FilterUtils
import app.dialogs.Logger
import app.dialogs.EventBusHolder
import com.google.android.material.button.MaterialButton
import com.lorrevo.selverel.item.LookItem
import com.lorrevo.selverel.item.MakeupProduct
import com.lorrevo.selverel.widget.adapter.ColorAdapter

abstract class SelverelArColorBottomBarBaseFragment : SelverelArBottomBarBaseFragment() {
    private val logTag = SelverelArColorBottomBarBaseFragment::class.java.simpleName

    /**
     * Holds the full list from the latest live data emission, while filteredProducts holds what
     * the adapter shows after filtering.
     */
    val products = ArrayList<MakeupProduct>()
    val filteredProducts = ArrayList<MakeupProduct>()
    /**
     * Mirrors the activity view model's selected styles and is passed to the product filter.
     */
    val selectedStyles = ArraySet<String>()
    /**
     * Empty means no style is chosen; it is set from a product's makeup type or from a style
     * button click.
     */
    var currentStyle = ""
    var lookItem: LookItem? = null

    lateinit var colorRecyclerView: RecyclerView
    lateinit var colorAdapter: ColorAdapter

    private lateinit var productListLiveData: LiveData<List<MakeupProduct>>
    lateinit var noColorButton: ImageButton

    // Reuses the adapter if it is already attached, otherwise attaches it.
    protected fun bindAdapter(adapter: ColorAdapter) {
        if (colorRecyclerView.adapter == adapter) {
            adapter.notifyDataSetChanged()
        } else {
            colorRecyclerView.adapter = adapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.fragment_select_product_bottom_bar, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The session filter is read here rather than observed, so a resumed fragment picks up
        // filter changes made while it was in the background.
        applyFilters()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again for each new view.
        observeLiveData()

        requireView().findViewById<ImageButton>(IdResources.hideButton)!!.setOnClickListener {
            onHideButtonClick()
        }

        this.noColorButton = view.findViewById<ImageButton>(IdResources.noColorButton)!!.also {
            it.setOnClickListener {
                onNoColorClicked()
            }
        }

        this.colorRecyclerView = view.findViewById<RecyclerView>(IdResources.colorRecyclerView)!!.also {
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
            it.adapter = colorAdapter
        }
    }

    protected fun applyFilters() {
        // Filter settings are kept per look id in the session view model.
        val f = this.getSessionViewModel().getFilter(this.getLookId())
        val result = FilterUtils.filterProducts(
            products,
            f.categories,
            f.brands,
            f.colors,
            emptySet(),
            emptySet(),
            f.enabled,
            selectedStyles,
            false
        ).toMutableList()
        val productCodes = this.getSessionViewModel().productCodes
        // With session product codes set, only products whose code is in that array survive; codes
        // [A, B] against products A and C leave just A.
        if (!productCodes.isNullOrEmpty()) {
            val productIdFilter = ProductIdFilter(
                productCodes
            )
            result.retainAll { product -> productIdFilter.matchesProductId(product) }
        }
        // The existing list is cleared and refilled, so the same list object stays in use.
        filteredProducts.clear()
        filteredProducts.addAll(result)
        updateAdapter()
    }

    protected open fun createAdapter() {
        colorAdapter = ColorAdapter("").also {
            // colorScores may be null, so the adapter can end up without a score map.
            it.scoreMap = getSessionViewModel().colorScores
        }
    }

    protected fun observeLiveData() {
        // When scores exist, products whose colour has no score are dropped before
        // onProductsChanged sees them; the score map is read once, so a later change only applies
        // to a new view.
        this.productListLiveData =
            this.getSessionViewModel().colorScores?.let { s ->
                Transformations.map(getProductLiveData(), VisibleProductMapper(
                    s
                )) as LiveData<List<MakeupProduct>>
            } ?: getProductLiveData()
        productListLiveData.observe(viewLifecycleOwner, this::onProductsChanged)
        getSessionViewModel().currentLook.observe(viewLifecycleOwner, this::onLookItemChanged)
        getSessionViewModel().cameraState.observe(
            viewLifecycleOwner,
            this::onCameraStateChanged
        )
        getActivityViewModel().selectedStyles.observe(
            viewLifecycleOwner,
            ::setSelectedStyles
        )
    }

    protected fun onNoColorClicked() {
        Logger.info(logTag, "noColorButtonClick")
        // Posts the look id together with the current style on the shared event bus.
        EventBusHolder.getEventBus().post(MakeupStyleEvent(getLookId(), currentStyle))
    }

    protected open fun updateAdapter() {
        colorAdapter.setItems(filteredProducts)
        // Runs after the new items are set, so subclasses draw the selection against the updated
        // list.
        onSelectionChanged()
    }

    protected fun refreshRecyclerView() {
        Logger.debug(logTag, "updateRecyclerView")
        colorRecyclerView.adapter?.notifyDataSetChanged()
    }

    protected fun onProductsChanged(updatedProducts: List<MakeupProduct>?) {
        products.clear()
        updatedProducts?.let { products.addAll(it) }
        val productCodes = this.getSessionViewModel().productCodes
        if (!productCodes.isNullOrEmpty()){
            // Only the first product code decides the style; if no product matches, currentStyle
            // keeps its previous value.
            val product = products.firstOrNull { it.productCode == productCodes[0] }
            if (product == null){
                Logger.warn(logTag, "onProductListUpdate: product not found->${productCodes[0]}")
            } else {
                // An eyeliner with style "wingfull" gives "wing", a null eyeliner style gives "",
                // and any unlisted makeup type also gives "".
                currentStyle = when (product.makeupType) {
                    "eyeshadow" -> "default"
                    "blush" -> "blush"
                    "contour" -> "contour"
                    "highlighter" -> "highlighter"
                    "eyeliner" -> product.eyelinerStyle?.removeSuffix("full") ?: ""
                    else -> ""
                }
            }
        }
        // Filtering runs even when there are no product codes, so the adapter always reflects the
        // new product list.
        applyFilters()
    }

    private fun deselectButton(button: MaterialButton) {
        button.setStrokeColorResource(ColorIds.style_button_stroke_color_unselected)
        button.setStrokeWidthResource(Dimens.style_button_stroke_width_unselected)
    }

    protected fun onLookItemChanged(look: LookItem?) {
        this.lookItem = look
        onSelectionChanged()
    }

    private fun setSelectedStyles(styles: Set<String>?) {
        // A null style set leaves the selection empty.
        selectedStyles.clear()
        styles?.also { selectedStyles.addAll(it) }
        onSelectionChanged()
    }

    override fun onCameraStateChanged(state: Int?) {
        super.onCameraStateChanged(state)
        // The camera button is looked up again on each state change and passed with the state to
        // bindButton.
        val button = requireView().findViewById<ImageButton>(IdResources.cameraButton)!!
        bindButton(button,state)
    }

    protected fun setNoColorSelected(isNoColorSelected: Boolean) {
        if (isNoColorSelected) {
            noColorButton.setImageResource(DrawableRes.ic_no_color)
        } else {
            noColorButton.setImageResource(DrawableRes.ic_no_color_unselect)
        }
    }

    private fun selectButton(button: MaterialButton) {
        button.setStrokeColorResource(ColorIds.style_button_stroke_color_selected)
        button.setStrokeWidthResource(Dimens.style_button_stroke_width_selected)
    }

    protected open fun onStyleButtonClick(style: String) {
        Logger.info(logTag, "styleButtonClick->"+style)
        // A repeat click on the current style returns early, so onSelectionChanged fires only when
        // the style actually changes.
        if (currentStyle == style) return
        currentStyle = style
        onSelectionChanged()
    }

    protected fun selectStyleButton(styleButtonMap: Map<String, MaterialButton>, selectedStyle: String) {
        for ((style, button) in styleButtonMap) {
            if (selectedStyle == style) {
                selectButton(button)
                // Asks the button's parent to treat the button as focused, which a scrolling
                // container uses to bring it into view.
                button.parent.requestChildFocus(button, button)
            } else {
                deselectButton(button)
            }
        }
    }

    /**
     * Keys both the session filter and the posted style event.
     */
    abstract fun getLookId(): String
    abstract fun getProductLiveData(): LiveData<List<MakeupProduct>>
    /**
     * Called after an item update, a look change, a change to the selected style set or a style
     * button change.
     */
    abstract fun onSelectionChanged()

    // Keeps only the products whose colour has an entry in the score map.
    private class VisibleProductMapper(private val scoreMap: SparseArrayCompat<Float>) :
        Function<List<MakeupProduct>?, List<MakeupProduct>?> {
        override fun apply(products: List<MakeupProduct>?): List<MakeupProduct>? {
            // A null list passes through as null instead of becoming empty.
            return products?.let { p ->
                p.filter {
                    scoreMap.containsKey(it.colorInt)
                }.toList()
            }
        }
    }

    // Tells whether a product's code is one of the given codes.
    private class ProductIdFilter(private val ids: Array<String>) {
        /**
         * A null product code never matches, because the array holds only non-null strings.
         */
        fun matchesProductId(it: MakeupProduct): Boolean {
            return ids.contains<String?>(
                it.productCode
            )
        }
    }
}
