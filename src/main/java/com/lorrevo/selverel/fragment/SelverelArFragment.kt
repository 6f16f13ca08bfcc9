package com.lorrevo.selverel.fragment

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.dialogs.DataStore
import app.dialogs.EventBusHolder
import app.dialogs.FirebaseAnalyticsHelper
import app.dialogs.Logger
import app.dialogs.SelectedProductListMediator
import app.dialogs.SelverelUtils
import com.lorrevo.selverel.fragment.base.BaseMakeupFragment
import com.lorrevo.selverel.item.LookItem
import com.lorrevo.selverel.item.MakeupProduct
import com.lorrevo.vn.android.R
import com.selverel.hairtracker.api.HairColoringLook
import com.selverel.hairtracker.api.MFEHairColorHistogram
import com.selverel.hairtracker.api.MFEHairView
import com.selverel.mfemakeupkit.widgets.MFEMakeupView
import e.k.a.j.ui.Presets
import e.k.a.j.ui.Themes
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import selverel.event.EyeResetEvent
import selverel.event.HairBlendResetEvent
import selverel.event.HairColorResetEvent
import selverel.event.HairDyeResetEvent
import selverel.event.LipstickResetEvent
import selverel.event.LookItemChangedEvent
import selverel.event.LookItemLoadedEvent
import selverel.event.LookItemResetEvent
import selverel.event.MakeupStyleEvent
import selverel.event.MakeupTypeSelectedEvent
import selverel.event.NullableProductStyleEvent
import selverel.event.ProductClearedEvent
import selverel.event.ProductRemovedEvent
import selverel.event.ProductStyleEvent
import selverel.event.SelectColorHistogramEvent
import selverel.event.SelectHairBlendEffectEvent

/**
 * The live try-on screen (make-up by category and colour, or hair colour): the camera preview with
 * the engine's look, a bottom bar per category, the products of the look, and capture of a photo
 * or video into My Looks. The bottom bars share this screen's [viewModel] and talk to it through
 * the AR event bus; the app's wrapper (MySelverelArFragment) supplies navigation, bag and wish list.
 *
 * Arguments: "HAIR_MODE" (hair colour try-on), "init_makeup_type" (first category, e.g. HotLooks),
 * "product_codes" (products to show first, from a product page).
 */
abstract class SelverelArFragment : BaseMakeupFragment() {

    private val logTag = SelverelArFragment::class.java.simpleName

    /** The screen's try-on state; the bottom bars read the same instance through their parent. */
    protected val viewModel by lazy { viewModel() }

    private var makeupType: String = MAKEUP_TYPE_MAIN
    private var selectedProducts: SelectedProductListMediator? = null
    private val hairLook = HairColoringLook()

    /* HOST (MySelverelArFragment) */

    abstract fun openMyLooks(skinConditions: Bundle?)

    abstract fun openFilter(skinConditions: Bundle?)

    abstract fun popBackStack()

    /* ANALYTICS AND HOOKS (ColorPickerResultFragment changes them) */

    open fun trackGallery() = FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent("AR_gallery")

    open fun trackLive() = FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent("AR_live")

    open fun trackPhoto() = FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent("AR_photo")

    open fun trackTakeVideo() = FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent("AR_takevideo")

    /** Called with the look when a video has been recorded. */
    open fun createBlushLayers(look: LookItem) = FirebaseAnalyticsHelper.getInstanceOrThrow().logLook("AR_finishvideo", look)

    /** Called with the look when a photo has been taken. */
    open fun createBrowLayer(look: LookItem) = FirebaseAnalyticsHelper.getInstanceOrThrow().logLook("AR_takephoto", look)

    /** Called when the look is cleared. */
    open fun onReset() {
        FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent("AR_reset")
    }

    /** Called when a colour (product) of a style is chosen or taken off. */
    open fun onStyleSelected(product: MakeupProduct, selectedStyle: String, isSelected: Boolean) {
        val eventName = FirebaseAnalyticsHelper.getEventName(product.makeupType ?: "") ?: return
        FirebaseAnalyticsHelper.getInstanceOrThrow().logProductSelection(eventName, product, selectedStyle, isSelected)
    }

    open fun updateTitle() {
        requireView().findViewById<TextView>(R.id.tvTitle)!!.setText(if (hairMode) R.string.selverel_hair_title else R.string.selverel_title)
    }

    fun getFragmentContext(): Context = localeContext()

    /* LIFECYCLE */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        hairMode = args?.getBoolean("HAIR_MODE", false) ?: false
        makeupType = args?.getString("init_makeup_type") ?: if (hairMode) MAKEUP_TYPE_HAIR else MAKEUP_TYPE_MAIN
        args?.getStringArray("product_codes")?.let { viewModel.styles = it }
        // The catalogue is loaded once per language; hair mode also needs the colour groups.
        if (DataStore.getInstance().hasProducts()) apiClient().loadProductsAndHotLooks()
        if (hairMode) apiClient().loadColorCategories()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_selverel_ar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadingView = view.findViewById(R.id.loadingView)
        val makeupView = view.findViewById<MFEMakeupView>(R.id.makeupView)!!
        initMakeupEngine(makeupView)
        bindBeforeAfterTouch(makeupView)
        hairView = view.findViewById<MFEHairView>(R.id.MFEHairCameraView)!!.also {
            it.init(MFEHairView.Region.US)
            it.visibility = if (hairMode) View.VISIBLE else View.GONE
        }
        makeupView.visibility = if (hairMode) View.GONE else View.VISIBLE
        super.onViewCreated(view, savedInstanceState)

        selectedProducts = SelectedProductListMediator(view.findViewById(R.id.selectedProductsLayout)!!).also { it.bindViews() }
        DataStore.getInstance().productIds.observe(viewLifecycleOwner) { selectedProducts?.setSelectedIds(it) }
        viewModel.lookItem.observe(viewLifecycleOwner) { look -> onLookChanged(look ?: LookItem()) }

        view.findViewById<View>(R.id.ivBtnBack)!!.setOnClickListener { popBackStack() }
        view.findViewById<View>(R.id.bagButton)!!.setOnClickListener { navigateToMyBag() }
        view.findViewById<View>(R.id.myLooksButton)!!.setOnClickListener { openMyLooks(modeArguments()) }
        view.findViewById<View>(R.id.filterButton)!!.setOnClickListener { openFilter(filterArguments()) }
        updateTitle()
        selectMakeupType(makeupType)
        viewModel.ready = true
    }

    override fun onResume() {
        super.onResume()
        EventBusHolder.eventBus.register(this)
        if (hairMode) hairView.onResume() else makeupEngine.onResume(requireContext())
        trackLive()
    }

    override fun onPause() {
        EventBusHolder.eventBus.unregister(this)
        if (hairMode) hairView.onPause() else makeupEngine.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        viewModel.ready = false
        makeupEngine.release()
        super.onDestroyView()
    }

    override fun setProducts(items: List<MakeupProduct>?) {
        super.setProducts(items)
        onLookChanged(lookItem)
    }

    /* CATEGORIES */

    /** Shows the bottom bar of a category: MAIN (category list), HotLooks, a make-up type, or hair. */
    fun selectMakeupType(type: String) {
        makeupType = type
        val barClass = "com.lorrevo.selverel.fragment.main." + when (type) {
            MAKEUP_TYPE_HAIR -> "HairBottomBarFragment"
            "HotLooks" -> "HotLookBottomBarFragment"
            "lipstick" -> "LipstickBottomBarFragment"
            "lipliner" -> "LiplinerBottomBarFragment"
            "brow" -> "BrowBottomBarFragment"
            "eyeshadow" -> "EyeshadowBottomBarFragment"
            "mascara" -> "MascaraBottomBarFragment"
            "eyeliner" -> "EyelinerBottomBarFragment"
            "blush", "contour", "highlighter" -> "BlushBottomBarFragment"
            "foundation" -> "FoundationBottomBarFragment"
            else -> "MainBottomBarFragment"
        }
        // Made by the fragment manager's factory, the way it recreates child fragments.
        val bar: Fragment = childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, barClass)
        childFragmentManager.beginTransaction().replace(R.id.bottomBarContainer, bar, type).commitNow()
    }

    /** Shows the current category's bar again and re-applies the look. */
    fun refreshView() {
        selectMakeupType(makeupType)
        onLookChanged(lookItem)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onSelectMakeupTypeEvent(event: MakeupTypeSelectedEvent) {
        FirebaseAnalyticsHelper.getEventName(event.makeupType)?.let { FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent(it) }
        selectMakeupType(event.makeupType)
    }

    /** The bar's hide button: back to the category list (hair keeps its own bar). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideBarEvent(event: HairBlendResetEvent) {
        selectMakeupType(if (hairMode) MAKEUP_TYPE_HAIR else MAKEUP_TYPE_MAIN)
    }

    /* LOOK */

    private fun onLookChanged(look: LookItem) {
        // A hair look keeps the colour's product; a make-up look's products are its slots.
        lookItem = look.copy(isHairMode = hairMode, products = if (hairMode) look.products else lookCodes(look))
        if (hairMode) {
            applyHairLook()
        } else if (productMap.isNotEmpty()) {
            applyMakeupLook()
        }
        val products = productMap
        selectedProducts?.loadLookItems(lookItem, products)
    }

    private fun applyHairLook() {
        val look = lookItem
        hairLook.swatch = MFEHairColorHistogram(look.swatchColors, look.swatchWeights, look.swatchSpread)
        hairLook.hairColorIntensity = look.hairColorIntensity
        hairLook.shineIntensity = look.shineIntensity
        hairLook.blendEffect = com.selverel.hairtracker.api.HairColoringBlendEffect.getEffect(look.blendEffect)
        hairLook.skinSmoothingAmount = look.skinSmoothingAmount
        hairView.setLook(hairLook)
    }

    /** A colour (product) of a style was chosen in a bar: it goes into the look. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductStyleEvent(event: ProductStyleEvent) {
        val product = event.product ?: return
        val code = product.productCode ?: return
        viewModel.addMakeup(code, product.makeupType ?: "", event.style)
        onStyleSelected(product, event.style, true)
    }

    /** The eyeliner style changed: the style's product (if any) goes into the look. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEyelinerStyleEvent(event: NullableProductStyleEvent) {
        val product = event.product ?: return
        val code = product.productCode ?: return
        viewModel.addMakeup(code, product.makeupType ?: "eyeliner", event.style ?: "")
    }

    /** "No colour" in a bar: the style's product is taken off the look. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoColorEvent(event: MakeupStyleEvent) {
        viewModel.removeMakeup(event.makeupType, event.style)
    }

    /** A hot look or one of My Looks was picked: it becomes the look. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLookLoadedEvent(event: LookItemLoadedEvent) {
        viewModel.lookItem.value = event.lookItem.copy(id = 0)
    }

    /** Delete of a saved look from the hot look list: asks first (ConfirmDialogs). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLookDeleteEvent(event: LookItemChangedEvent) {
        showLookDialog(event.lookItem)
    }

    /* HAIR */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHairColorEvent(event: SelectColorHistogramEvent) {
        val p = event.hairProduct
        val color = p.colorInt
        val look = (viewModel.lookItem.value ?: LookItem()).copy(
            r = color shr 16 and 0xFF, g = color shr 8 and 0xFF, b = color and 0xFF,
            hairColorIntensity = p.hairColorIntensity?.toFloatOrNull() ?: 1f,
            shineIntensity = p.shineIntensity?.toFloatOrNull() ?: 0f,
            blendGradientTopOffset = p.blendGradientTopOffset, blendGradientBottomOffset = p.blendGradientBottomOffset,
            products = arrayOf(p.productCode ?: ""), isHairMode = true
        )
        viewModel.lookItem.value = look
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHairBlendEvent(event: SelectHairBlendEffectEvent) {
        viewModel.lookItem.value = (viewModel.lookItem.value ?: LookItem()).copy(blendEffect = event.effect.id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHairClearedEvent(event: HairColorResetEvent) = clearLook()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearedEvent(event: ProductClearedEvent) = clearLook()

    private fun clearLook() {
        viewModel.lookItem.value = LookItem(isHairMode = hairMode)
        onReset()
    }

    /* CAPTURE */

    /** Camera button: takes the photo with the look and opens My Looks with it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTakePhotoEvent(event: EyeResetEvent) {
        trackPhoto()
        viewModel.lookItem.value = lookItem.copy(createdAt = 0)
        showLoading()
        val done = { hideLoading(); createBrowLayer(lookItem); openMyLooks(modeArguments()) }
        if (hairMode) applyMakeupToPhoto(hairView.cameraFeed.frame ?: run { hideLoading(); return }, done, { hideLoading() })
        else takePictureWithMakeup(done, { hideLoading() })
    }

    /** Tick in photo preview: keeps the picture as a look (same as the camera button). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConfirmEvent(event: ProductRemovedEvent) = onTakePhotoEvent(EyeResetEvent())

    /** Gallery button: picks a photo to try the look on. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGalleryEvent(event: LookItemResetEvent) {
        trackGallery()
        val intent = Intent(Intent.ACTION_PICK).setType("image/*")
        startActivityForResult(intent, REQUEST_GALLERY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_GALLERY) {
            val uri = data?.data ?: return
            val photo = requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return
            processPhoto(photo) { Logger.debug(logTag, "photo processed") }
            viewModel.actionMode.value = 1
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPhotoModeEvent(event: Presets) {
        viewModel.actionMode.value = 0
        if (hairMode) startHairRunningWithCamera() else startMakeupEngineRunningWithCamera()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoModeEvent(event: Themes) {
        viewModel.actionMode.value = 2
        if (hairMode) startHairRunningWithCamera(true) else startMakeupEngineRunningWithCamera(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartRecordingEvent(event: HairDyeResetEvent) {
        trackTakeVideo()
        viewModel.recordingStartTime = SystemClock.elapsedRealtime()
        viewModel.actionMode.value = 3
        recordVideo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStopRecordingEvent(event: LipstickResetEvent) {
        viewModel.actionMode.value = 2
        showLoading()
        stopRecordingVideo { hideLoading(); createBlushLayers(lookItem); openMyLooks(modeArguments()) }
    }

    private fun modeArguments() = Bundle().apply { putBoolean("HAIR_MODE", hairMode) }

    /** The filter screen works on the shown category (hair: "hair_mode") and starts from its applied filter. */
    private fun filterArguments() = modeArguments().apply {
        val type = if (hairMode) "hair_mode" else makeupType
        val f = viewModel.getFilter(type)
        putString("makeup_type", type)
        // FilterFragment.applyFilter keeps brands in categories, colours in brands, finishes in colors, ...
        putStringArray("brand_filter", f.categories.toTypedArray())
        putStringArray("colour_filter", f.brands.toTypedArray())
        putStringArray("finish_filter", f.colors.toTypedArray())
        putStringArray("hair_formulation_filter", f.makeupTypes.toTypedArray())
        putStringArray("hair_ingredient_filter", f.promotions.toTypedArray())
        putBoolean("favourites_only", f.enabled)
    }

    companion object {
        const val MAKEUP_TYPE_MAIN = "MAIN"
        const val MAKEUP_TYPE_HAIR = "HAIR"
        private const val REQUEST_GALLERY = 21
    }
}
