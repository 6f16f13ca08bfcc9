/*
 * Shows a live camera make-up preview built from scanned colours and lets the user snap a photo of
 * it. setProducts matches colour integers passed in the arguments against the product list and
 * adds each match to the view model's look. Every look the view model emits is copied into
 * lookItem, applied to the engine and listed in the selected-products panel. Observers set up in
 * onViewCreated feed the basket limit, the badge and the selection, while the view model's ready
 * and active fields carry the panel's expanded state across view recreation; subclasses decide how
 * the preview restarts.
 */
package com.lorrevo.selverel.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.resources2.IdResources
import com.lorrevo.vn.android.R.layout as LayoutIds
import app.resources2.StringResources
import e.k.a.j.response.Banner
import app.dialogs.ConfirmDialogs
import app.dialogs.EventBusHolder
import app.dialogs.FilterUtils
import app.dialogs.FirebaseAnalyticsHelper
import app.dialogs.Logger
import app.dialogs.SelectedProductListMediator
import app.makeup.viewmodel.SelverelArViewModel
import com.selverel.mfelivescan.MFELiveScan
import com.selverel.mfemakeupkit.widgets.MFEMakeupView
import com.lorrevo.selverel.fragment.base.BaseMakeupFragment
import com.lorrevo.selverel.item.LookItem
import com.lorrevo.selverel.item.MakeupProduct
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class LiveScanResultFragment : BaseMakeupFragment() {
    private val tag: String = LiveScanResultFragment::class.java.simpleName

    /**
     * Scoped to the fragment rather than its view, so ready and active survive onDestroyView while
     * the fragment itself lives.
     */
    private val viewModel by viewModels<SelverelArViewModel>()
    /**
     * Last total quantity reported by the look DAO, with null stored as 0; at 10 or more the
     * camera button opens the max-look dialog instead of capturing.
     */
    private var basketCount: Int = 0

    /**
     * Assigned in onViewCreated; onDestroyView and createBlushLayers read it, so reaching either
     * before the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedProductListMediator: SelectedProductListMediator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.fragment_live_scan_result, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Saves the panel's expansion and raises active, so the first look emitted after the view
        // is rebuilt restores it once.
        viewModel.ready = selectedProductListMediator.expanded
        viewModel.active = true
    }

    override fun onPause() {
        super.onPause()

        // Events are received only while resumed; this pairs with the register call in onResume,
        // since EventBus throws when an object that is still registered is registered again.
        EventBusHolder.eventBus.unregister(this)
        makeupEngine.onPause()
    }

    override fun onResume() {
        super.onResume()

        makeupEngine.onResume(requireContext())
        EventBusHolder.eventBus.register(this)

    }

    /**
     * The Banner payload is ignored; any such event on the main thread just asks the subclass to
     * restart the preview.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onNavigateToMyLooksPageEvent(event: Banner) {
        Logger.info(tag,"onNavigateToMyLooksPageEvent")
        restartPreview()
    }

    private fun cameraButtonClick() {
        Logger.verbose(tag,"cameraButtonClick")
        // For example, 10 items in the basket show the dialog, while 9 proceed to capture.
        if (basketCount >= 10) {
            ConfirmDialogs.showMaxLookDialog(baseContext(), childFragmentManager)
        } else {
            FirebaseAnalyticsHelper.getInstanceOrThrow().logLook(
                "AR_snap_takephoto", lookItem
            )
            // The engine is paused before capturing. Both callbacks release it, but only success
            // calls restartPreview, so after an error no restart is requested here.
            makeupEngine.onPause()
            takePictureWithMakeup(
                onSuccess = {
                    makeupEngine.release()
                    restartPreview()
                },
                onError = {
                    makeupEngine.release()
                }
            )
        }
    }

    /**
     * Called after a successful capture and on each Banner event.
     */
    abstract fun restartPreview()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        makeupEngine.onConfigurationChanged(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Total quantity only sets the capture limit; the badge is driven separately by
        // selectedIndex.
        database().lookItemDao().totalQuantity.observe(viewLifecycleOwner) {
            updateBasketCount(it)
        }

        dataStore().selectedIndex.observe(viewLifecycleOwner) { count ->
            updateBasketBadge(count)
        }

        dataStore().productIds.observe(viewLifecycleOwner) { ids ->
            updateSelectedProducts(ids)
        }

        // Each emitted look, including the empty one set in setProducts, is rebuilt and shown
        // through createBlushLayers.
        viewModel.lookItem.observe(viewLifecycleOwner) {
            createBlushLayers(it)
        }

        loadingView = requireView().findViewById(IdResources.loadingLayout)

        requireView().findViewById<ImageView>(IdResources.ivBtnBack).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                requireActivity().onBackPressed()
            }
        }

        requireView().findViewById<TextView>(IdResources.tvTitle).apply {
            visibility = View.VISIBLE
            setText(StringResources.snap_title)
        }

        requireView().findViewById<RelativeLayout>(IdResources.rl_basket).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent("AR_checkout")
                navigateToMyBag()
            }
        }

        // The same makeup view is initialised and bound for before/after touch, and only then is
        // the engine started with the camera.
        initMakeupEngine(requireView().findViewById<MFEMakeupView>(IdResources.makeupView)!!)
        bindBeforeAfterTouch(requireView().findViewById<MFEMakeupView>(IdResources.makeupView)!!)
        startMakeupEngineRunningWithCamera()

        // The observers above call into this mediator, which works because LiveData delivers only
        // once the view lifecycle reaches STARTED, after this method returns.
        selectedProductListMediator = SelectedProductListMediator(requireView().findViewById(IdResources.includeSelectedProductsLayout)!!).apply {
            bindViews()
        }

        requireView().findViewById<ImageButton>(IdResources.takePhotoButton).apply {
            setOnClickListener {
                cameraButtonClick()
            }
        }

    }

    override fun setProducts(products: List<MakeupProduct>?) {
        super.setProducts(products)
        Logger.info(tag,"onProductListUpdate")
        // Resetting to an empty look fires the observer first, so the panel is cleared before any
        // matched make-up is added below.
        viewModel.lookItem.value = LookItem()
        // Blush
        arguments?.let {
            // An argument such as "-1" parses to -1, while a missing key or "12ab" gives null and
            // that category is skipped.
            val color = it.getString("blush_color")?.toIntOrNull()
            if (color != null) {
                val blushProducts = FilterUtils.filterOutCheekProducts(products)
                val productCode = matchProductCode(color, blushProducts)
                if (productCode != null) {
                    Logger.debug(tag, "blush productCode->${productCode}")
                    // Passes the matched code with a category and a style string; the four
                    // categories below differ only in key, filter and these strings.
                    viewModel.addMakeup(productCode, "blush", "blush")
                }
            }
        }
        // Eyeliner
        arguments?.let {
            val color = it.getString("eyeliner_color")?.toIntOrNull()
            if (color != null) {
                val blushProducts = FilterUtils.filterEyeliner(products)
                val productCode = matchProductCode(color, blushProducts)
                if (productCode != null) {
                    Logger.debug(tag,"eyeliner productCode->${productCode}")
                    viewModel.addMakeup(productCode, "eyeliner", "natural")
                }
            }
        }
        // Eyeshadow
        arguments?.let {
            val color = it.getString("eyeshadow_color")?.toIntOrNull()
            if (color != null) {
                val eyeshadowProducts = FilterUtils.filterEyeshadow(products)
                val productCode = matchProductCode(color, eyeshadowProducts)
                if (productCode != null) {
                    Logger.debug(tag,"eyeshadow productCode->${productCode}")
                    viewModel.addMakeup(productCode, "eyeshadow", "default")
                }
            }
        }
        // lipstick
        arguments?.let {
            val color = it.getString("lipstick_color")?.toIntOrNull()
            if (color != null) {
                val lipstickProducts = FilterUtils.filterLipstick(products)
                val productCode = matchProductCode(color, lipstickProducts)
                if (productCode != null) {
                    Logger.debug(tag,"lipstick productCode->${productCode}")
                    viewModel.addMakeup(productCode, "lipstick", "")
                }
            }
        }
    }

    /**
     * Returns the code of the catalogue product that the live-scan matcher ranks first for the
     * colour, or null when the list is null, nothing matches or the match cannot be mapped back.
     */
    private fun matchProductCode(scannedColorInt: Int, makeProductList: List<MakeupProduct>?) : String? {
        if (makeProductList == null) return null
        // Products whose code createMFEMakeupProduct cannot turn into an engine product are
        // dropped before matching.
        val mfeProductList = makeProductList.mapNotNull { createMFEMakeupProduct(it.productCode) }
        val results = MFELiveScan.productMatches(scannedColorInt, mfeProductList)
        Logger.debug(tag,"productMatches->${results.size}")
        // Only the top result is used; an empty result list returns null.
        val matchedMfeProduct = results.firstOrNull()?.product ?: return null
        // Maps the engine product back by comparing eight attributes, glitterColor against
        // colorInt as well; if two products agree on all of them, the first one's code is
        // returned.
        val matchedProduct = makeProductList.firstOrNull {
            matchedMfeProduct.color == it.colorInt
                    && matchedMfeProduct.glitter == it.glitter
                    && matchedMfeProduct.gloss == it.gloss
                    && matchedMfeProduct.amount == it.intensity
                    && matchedMfeProduct.skinClearing == it.foundationSmoothing
                    && matchedMfeProduct.skinGlow == it.foundationGlow
                    && matchedMfeProduct.contrastBoost == it.foundationMatteness
                    && matchedMfeProduct.glitterColor == it.colorInt
        } ?: return null

        return matchedProduct.productCode
    }

    /**
     * Runs for each look emitted by the view model and leaves lookItem, the engine and the panel
     * in step with it.
     */
    private fun createBlushLayers(lookItem: LookItem?) {
        // A null look is replaced by an empty one, so later code never sees null. Its products are
        // the matched make-up.
        this.lookItem = (lookItem ?: LookItem()).let { it.copy(products = lookCodes(it)) }
        // Restore the expanded state saved in onDestroyView once
        if (viewModel.active) {
            viewModel.active = false
            selectedProductListMediator.expanded = viewModel.ready
        } else {
            // Every other emission, such as the reset in setProducts, collapses the panel.
            selectedProductListMediator.expanded = false
        }
        refreshSelectedProducts()
    }

    /**
     * The look is applied to the engine first, then the panel is loaded with the same look and
     * productMap.
     */
    private fun refreshSelectedProducts() {
        applyMakeupLook()
        selectedProductListMediator.loadLookItems(lookItem, productMap)

    }

    private fun updateBasketCount(value: Int?) {
        basketCount = value ?: 0
    }

    /**
     * For example, 3 shows "3" on the badge, while 0, a negative value or null hides it with GONE.
     */
    private fun updateBasketBadge(value: Int?) {
        val count = value ?: 0
        if (count > 0) {
            requireView().findViewById<TextView>(IdResources.tvBasketCount).apply {
                text = count.toString()
                visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<TextView>(IdResources.tvBasketCount).apply {
                visibility = View.GONE
            }
        }
    }

    private fun updateSelectedProducts(selectionIds: Set<String>?) {
        // A null set is passed through unchanged; how it is handled is up to the mediator.
        selectedProductListMediator.setSelectedIds(selectionIds)
    }

    override fun trackAddToWishList(bundle: Bundle?) {
        // Logs the add-to-wishlist event under this screen's own name, with the given bundle as
        // its parameters.
        FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent("AR_snap_addtowishlist", bundle)
    }

    override fun trackAddToCart(bundle: Bundle?, product: MakeupProduct) {
        // Logs the add-to-cart event with the given bundle as its parameters.
        FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent("AR_snap_addtocart", bundle)
    }
}
