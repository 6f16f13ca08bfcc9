/*
 * Lets the user sample a color from a back-camera frame or a gallery photo, then matches it
 * against the available products. The view model's colorValue picks the visible UI step (0 intro,
 * 1 live camera, 2 loading, 3 shade selection), and actionMode drives the engine: modes 0 and
 * unknown values restart the camera with false, 2 restarts it with true, and 1 processes the
 * stored photoBitmap. A captured or picked photo is stored in photoBitmap before actionMode
 * becomes 1, and finished processing moves colorValue to 2. The shade matcher's delegate callback
 * records each picked color, and confirming scores the productMap products and hands the close
 * matches to the subclass through onColorConfirmed.
 */
package com.lorrevo.selverel.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.selverel.mfemakeupkit.MFEMakeupEngine
import com.selverel.mfemakeupkit.camera.MFEAndroidCameraParameters
import com.selverel.mfemakeupkit.data.MFETrackingData
import com.selverel.mfemakeupkit.effects.MFEMakeupProduct
import com.selverel.mfemakeupkit.shadematch.MFEMakeupShadeMatcher
import com.selverel.mfemakeupkit.shadematch.MFEMakeupShadeMatchingCircleCursor
import com.selverel.mfemakeupkit.shadematch.MFEMakeupShadeMatchingView
import com.selverel.mfemakeupkit.widgets.MFEMakeupView
import app.resources2.Selverel
import com.lorrevo.selverel.R
import selverel.event.MakeupResetEvent
import com.lorrevo.selverel.fragment.base.BaseMakeupFragment
import com.lorrevo.selverel.item.MakeupProduct
import app.dialogs.EventBusHolder
import app.dialogs.FirebaseAnalyticsHelper
import app.dialogs.IntentUtils
import app.dialogs.Logger
import app.makeup.viewmodel.ColorPickerViewModel

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses supply restartPreview and onColorConfirmed, and implementing the Delegate lets the
 * shade matcher report picked colors through shadeMatcherDidChangeColor.
 */
abstract class ColorPickerFragment : BaseMakeupFragment(), MFEMakeupShadeMatcher.Delegate {
    private val logTag = ColorPickerFragment::class.java.simpleName
    /**
     * Holds the 3000 ms step timers, which are cleared in onDestroy so a pending step change stops
     * once the fragment is destroyed.
     */
    private val disposables = CompositeDisposable()
    /**
     * Created lazily on first access, which happens in onViewCreated; being a fragment-scoped
     * ViewModel, its colorValue and actionMode outlive configuration changes.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(ColorPickerViewModel::class.java) }
    /**
     * The photo waiting to be processed; it is recycled and set to null whenever actionMode
     * switches back to a camera mode.
     */
    private var photoBitmap: Bitmap? = null
    /**
     * Last color reported by the shade matcher, 0 until the first callback; it feeds only the
     * analytics string in confirmShadeMatch.
     */
    private var selectedColor: Int = 0
    /**
     * Assigned in onViewCreated; the processing callback and confirmShadeMatch depend on it
     * existing by then.
     */
    private lateinit var shadeMatcher: MFEMakeupShadeMatcher

    /**
     * Keeps the base parameters but forces the back camera.
     */
    override fun createCameraParameters(): MFEAndroidCameraParameters {
        val cameraParams = super.createCameraParameters()
        cameraParams.isFrontCamera = false
        return cameraParams
    }

    /**
     * Hands the engine the current context so it can react to the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        makeupEngine.onConfigurationChanged(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_color_picker, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    /**
     * Unregisters before pausing the engine, pairing with the registration in onResume so reset
     * events only arrive while resumed and registration never happens twice.
     */
    override fun onPause() {
        super.onPause()
        EventBusHolder.getEventBus().unregister(this)
        makeupEngine.onPause()
    }

    override fun onResume() {
        super.onResume()
        EventBusHolder.getEventBus().register(this)
        makeupEngine.onResume(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop with the view, and LiveData
        // redelivers the current value to a new observer, which rebuilds the UI for the current
        // step after recreation.
        viewModel.colorValue.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(integer: Int?) {
                onStepChanged(integer)
            }
        })
        viewModel.actionMode.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(integer: Int?) {
                onActionModeChanged(integer)
            }
        })

        // transparent toolbar background
        requireView().findViewById<View>(R.id.toolbar).setBackgroundResource(R.color.transparent)
        requireView().findViewById<ImageView>(R.id.ivBtnBack).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
        requireView().findViewById<TextView>(R.id.tvTitle).apply {
            visibility = View.VISIBLE
            setText(R.string.picker_title)
        }
        // The close button is repurposed as the gallery button.
        requireView().findViewById<ImageView>(R.id.ivBtnClose).apply {
            setImageResource(R.drawable.ic_album_white)
            setOnClickListener {
                FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent("AR_picker_start_gallery")
                onGalleryClick()
            }
        }

        // init makeup engine
        val makeupView = requireView().findViewById<MFEMakeupView>(R.id.makeupView)
        initMakeupEngine(makeupView)

        // Built after initMakeupEngine so it wraps the initialized engine.
        shadeMatcher = MFEMakeupShadeMatcher(makeupEngine)
        val matchingView = requireView().findViewById<MFEMakeupShadeMatchingView>(R.id.makeupShadeMatchingView)
        // Looks up the same R.id.makeupView view as makeupView above.
        val makeupColorPickerView = requireView().findViewById<MFEMakeupView>(R.id.makeupView)
        shadeMatcher.addShadeMatchingViewToMakeupView(matchingView, makeupColorPickerView)
        shadeMatcher.setDelegate(this)
    }

    /**
     * Stores the picked color and redraws the cursor as two circles, 50 dp and 60 dp wide, in that
     * color with a white border; at a density of 2.0 these become 100 px and 120 px.
     */
    override fun shadeMatcherDidChangeColor(color: Int) {
        selectedColor = color
        val metrics = resources.displayMetrics
        val dp50 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, metrics).toInt()
        val dp60 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60.0f, metrics).toInt()

        val matchingView = requireView().findViewById<MFEMakeupShadeMatchingView>(R.id.makeupShadeMatchingView)
        matchingView.setCursorViewImageDrawable(MFEMakeupShadeMatchingCircleCursor.getDrawable(dp50, color, Color.WHITE, 10, dp60, color, Color.WHITE, 10))
    }

    /**
     * A null or out-of-range step is only logged, and the UI is left as it is.
     */
    private fun onStepChanged(step: Int?) {
        Logger.debug(logTag, "onStepChanged->$step")
        when (step) {
            0 -> {
                // intro
                step_0()
            }
            1 -> {
                // ar view
                step_1()
            }
            2 -> {
                // loading photo with makeup
                step_2()
            }
            3 -> {
                // shade selection
                step_3()
            }
            else -> Logger.error(logTag, "unknown step->$step")
        }
    }

    /**
     * Shows the intro with the main button disabled, then advances to step 1 after the delay.
     */
    private fun step_0() {
        when {
            // Selverel.initialized is only set in step_1. Once step 1 has been reached, later
            // entries skip the intro and its 3 s delay and go straight to step 1.
            Selverel.initialized -> viewModel.colorValue.value = 1
            else -> {
                requireView().findViewById<ImageView>(R.id.ivBtnClose).apply {
                    visibility = View.VISIBLE
                }
                requireView().findViewById<Group>(R.id.introGroup).apply {
                    visibility = View.VISIBLE
                }
                requireView().findViewById<Group>(R.id.loadingGroup).apply {
                    visibility = View.GONE
                }
                requireView().findViewById<TextView>(R.id.hintTextView).apply {
                    visibility = View.GONE
                }
                requireView().findViewById<AppCompatImageButton>(R.id.mainButton).apply {
                    setImageResource(R.drawable.ic_take_photo)
                    setOnClickListener(null)
                }
                requireView().findViewById<MFEMakeupShadeMatchingView>(R.id.makeupShadeMatchingView).apply {
                    visibility = View.GONE
                }

                // Completable.timer emits on a background scheduler, so postValue is used rather
                // than setting value, which must run on the main thread.
                disposables.add(
                    Completable.timer(3000, TimeUnit.MILLISECONDS).subscribe {
                        viewModel.colorValue.postValue(1)
                    }
                )
            }
        }
    }

    /**
     * Live camera step, where the main button captures a photo; setting initialized here makes
     * later step_0 calls skip the intro.
     */
    private fun step_1() {
        Selverel.initialized = true
        requireView().findViewById<ImageView>(R.id.ivBtnClose).apply {
            visibility = View.VISIBLE
        }
        requireView().findViewById<Group>(R.id.introGroup).apply {
            visibility = View.GONE
        }
        requireView().findViewById<Group>(R.id.loadingGroup).apply {
            visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.hintTextView).apply {
            visibility = View.GONE
        }
        requireView().findViewById<AppCompatImageButton>(R.id.mainButton).apply {
            setImageResource(R.drawable.ic_take_photo)
            setOnClickListener {
                FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent("AR_picker_start_takephoto")
                handleTakePhoto()
            }
        }
        requireView().findViewById<MFEMakeupShadeMatchingView>(R.id.makeupShadeMatchingView).apply {
            visibility = View.GONE
        }
    }

    /**
     * Shows the loading group with the matching view and a disabled confirm button, then moves to
     * step 3 after 3000 ms.
     */
    private fun step_2() {
        when {
            // step_3 sets Selverel.useTestServer. Once step 3 has been reached, later photos skip
            // the loading screen and its 3 s delay.
            Selverel.useTestServer -> viewModel.colorValue.value = 3 // goto step_3 directly
            else -> {
                requireView().findViewById<ImageView>(R.id.ivBtnClose).apply {
                    visibility = View.GONE
                }
                requireView().findViewById<Group>(R.id.introGroup).apply {
                    visibility = View.GONE
                }
                requireView().findViewById<Group>(R.id.loadingGroup).apply {
                    visibility = View.VISIBLE
                }
                requireView().findViewById<TextView>(R.id.hintTextView).apply {
                    visibility = View.GONE
                }
                requireView().findViewById<AppCompatImageButton>(R.id.mainButton).apply {
                    setImageResource(R.drawable.ic_confirm_tick)
                    setOnClickListener(null)
                }
                requireView().findViewById<MFEMakeupShadeMatchingView>(R.id.makeupShadeMatchingView).apply {
                    visibility = View.VISIBLE
                }

                // Posted from the timer's background thread, for the same reason as in step_0.
                disposables.add(
                    Completable.timer(3000, TimeUnit.MILLISECONDS).subscribe {
                        viewModel.colorValue.postValue(3)
                    }
                )
            }
        }
    }

    /**
     * Final step, which shows the hint and matching view and wires the main button to
     * confirmShadeMatch.
     */
    private fun step_3() {
        Selverel.useTestServer = true
        requireView().findViewById<ImageView>(R.id.ivBtnClose).apply {
            visibility = View.GONE
        }
        requireView().findViewById<Group>(R.id.introGroup).apply {
            visibility = View.GONE
        }
        requireView().findViewById<Group>(R.id.loadingGroup).apply {
            visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.hintTextView).apply {
            visibility = View.VISIBLE
        }
        requireView().findViewById<AppCompatImageButton>(R.id.mainButton).apply {
            setImageResource(R.drawable.ic_confirm_tick)
            setOnClickListener {
                confirmShadeMatch()
            }
        }
        requireView().findViewById<MFEMakeupShadeMatchingView>(R.id.makeupShadeMatchingView).apply {
            visibility = View.VISIBLE
        }
    }

    /**
     * A null mode is treated as 0, so a missing value restarts the camera.
     */
    private fun onActionModeChanged(mode: Int?) {
        Logger.debug(logTag, "onActionModeChanged->$mode")
        when (mode ?: 0) {
            0 -> {
                photoBitmap?.recycle()
                photoBitmap = null
                startMakeupEngineRunningWithCamera(false)
            }
            1 -> {
                // Without a usable bitmap, mode 0 is selected instead, which restarts the camera,
                // and the return keeps a recycled bitmap away from processPhoto.
                if (photoBitmap == null || photoBitmap!!.isRecycled) {
                    viewModel.actionMode.value = 0
                    return
                }
                // On completion, the UI moves to step 2 and the matching view is reattached to the
                // makeup view; postValue works from any thread, and the view? lookups give null if
                // the view is already gone.
                processPhoto(photoBitmap!!, object : MFEMakeupEngine.MFEMakeupEngineImageProcessedCallback {
                    override fun onMFEMakeupFinishedProcessingImage(data: MFETrackingData?) {
                        viewModel.colorValue.postValue(2)
                        shadeMatcher.addShadeMatchingViewToMakeupView(
                            view?.findViewById<MFEMakeupShadeMatchingView>(R.id.makeupShadeMatchingView),
                            view?.findViewById<MFEMakeupView>(R.id.makeupView)
                        )
                    }
                })
            }
            // Same cleanup as mode 0, but the camera is restarted with true.
            2 -> {
                photoBitmap?.recycle()
                photoBitmap = null
                startMakeupEngineRunningWithCamera(true)
            }
            else -> {
                photoBitmap?.recycle()
                photoBitmap = null
                startMakeupEngineRunningWithCamera(false)
            }
        }
    }

    /**
     * A null capture is logged and the UI stays on step 1; otherwise the bitmap is stored before
     * posting mode 1, because onActionModeChanged reads it. The second bitmap is not used.
     */
    private fun handleTakePhoto() {
        makeupEngine.captureOutputWithCompletionHandler(object : MFEMakeupEngine.CaptureOutputCompletionHandler {
            override fun onCapturedOutput(sot: Bitmap?, originalSot: Bitmap?) {
                if (sot == null) {
                    Logger.error(logTag, "captureOutputWithCompletionHandlerError")
                    return
                }

                photoBitmap = sot
                viewModel.actionMode.postValue(1)
            }
        })
    }

    private fun onGalleryClick() {
        Logger.info(logTag, "galleryButtonClick")
        openGallery()
    }

    private fun openGallery() {
        IntentUtils.openImagePicker(this, baseContext())
    }

    /**
     * Request code 9 carries the image picker result: a cancelled result or missing data returns
     * silently, and every other code is passed to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            9 -> {
                // handle selected image
                if (resultCode != Activity.RESULT_OK || data == null) {
                    return
                }

                val selectedImage = data.data
                if (selectedImage == null) {
                    Logger.error(logTag, "selectedImageUriNull")
                    return
                }

                handleSelectedPhoto(selectedImage)
            }
            else -> {
                Logger.info(logTag, "onActivityResult: requestCode->$requestCode")
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Skips Glide's memory and disk caches so each pick is decoded fresh; onLoadStarted shows the
     * loading indicator and each end callback hides it.
     */
    private fun handleSelectedPhoto(uri: Uri) {
        // execute glide request
        Glide.with(this)
            .asBitmap()
            .load(uri)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    Logger.info(logTag, "handleSelectedPhoto:onResourceReady")
                    hideLoading()
                    // Glide owns and may reuse the bitmap it delivers, while this fragment later
                    // recycles photoBitmap, so an immutable copy is kept, falling back to
                    // ARGB_8888 when the config is null. The value is set directly because Glide
                    // calls the target on the main thread.
                    photoBitmap = resource.copy(resource.config ?: Bitmap.Config.ARGB_8888, false)
                    viewModel.actionMode.value = 1
                }

                override fun onLoadStarted(placeholder: Drawable?) {
                    Logger.info(logTag, "handleSelectedPhoto:onLoadStarted")
                    showLoading()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    Logger.error(logTag, "handleSelectedPhoto:onLoadFailed")
                    hideLoading()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    Logger.info(logTag, "handleSelectedPhoto:onLoadCleared")
                    hideLoading()
                }
            })
    }

    /**
     * Builds the candidate list, scores it against the sampled color, and hands back parallel
     * color and score arrays.
     */
    private fun confirmShadeMatch() {
        // Each productMap entry becomes one candidate product. glitterColor reuses the entry's
        // colorInt.
        val products = productMap.map { v ->
            MFEMakeupProduct().apply {
                color = v.value.colorInt
                glitter = v.value.glitter
                gloss = v.value.gloss
                amount = v.value.intensity
                glitterColor = v.value.colorInt
                skinClearing = v.value.foundationSmoothing
                skinGlow = v.value.foundationGlow
                contrastBoost = v.value.foundationMatteness
            }
        }
        // Keeps only results with a DEScore below 50; scores of 12.3, 49.9 and 50.0 keep the first
        // two and drop the third.
        val results = shadeMatcher.finishShadeMatching(products, -1).filter {
            it.DEScore < 50.0f
        }
        // Both arrays are built from the same filtered list, so index i of each refers to the same
        // match.
        val matchedColor = results.map { it.product.color }.toIntArray()
        val matchedScore = results.map { it.DEScore }.toFloatArray()
        val bundle = Bundle().apply {
            putIntArray("color_picker_result_color", matchedColor)
            putFloatArray("color_picker_result_score", matchedScore)
        }

        // log selection
        val selectedColorStr = String.format("#%06x", (0xFFFFFF and selectedColor))
        val firebaseBundle = Bundle()
        firebaseBundle.putString("AR_color", selectedColorStr)
        FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent("AR_picker_confirmcolor", firebaseBundle)

        // confirm color
        onColorConfirmed(bundle)
        viewModel.itemMap
    }

    override fun addProductToWishList(product: MakeupProduct) {

    }

    override fun addProductToCart2(productCode: String?, quantity: Int) {

    }

    override fun navigateToWishList() {

    }

    override fun navigateToMyBag() {

    }

    override fun navigateToLogin() {

    }

    override fun openLookDetail(lookId: String?) {

    }

    /**
     * Delivered on the main thread, and only while resumed because of the register/unregister
     * pairing; the subclass decides how the preview restarts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onLeaveEvent(event: MakeupResetEvent) {
        Logger.debug(logTag, "onLeaveEvent")
        restartPreview()
    }

    abstract fun restartPreview()
    /**
     * Receives the arrays under "color_picker_result_color" and "color_picker_result_score", which
     * may be empty when no product scores below 50.
     */
    abstract fun onColorConfirmed(bundle: Bundle)
}
