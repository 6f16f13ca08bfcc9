/*
 * Camera screen that previews a look item live and lets the user take a photo or record a video of
 * it. The item's hairMode picks one of two engines: the hair view with a colouring look built from
 * the item's swatch data, or the makeup view driven by the base fragment's makeup engine. The view
 * model's selectedIndex is the single mode switch: setupViews seeds it from the media type, the
 * capture button handlers change it, and its observer reworks the controls through
 * updateActionMode. Lifecycle calls are passed on only to the active engine, and each finished
 * capture closes the screen with a back press.
 */
package com.lorrevo.selverel.fragment

import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import app.dialogs.Logger
import app.makeup.viewmodel.SelverelArViewModel
import com.lorrevo.vn.android.R.drawable as DrawableRes
import app.resources2.IdResources
import com.lorrevo.vn.android.R.layout as LayoutIds
import app.resources2.StringResources
import com.selverel.hairtracker.api.HairColoringBlendEffect
import com.selverel.hairtracker.api.HairColoringLook
import com.selverel.hairtracker.api.MFEHairColorHistogram
import com.selverel.hairtracker.api.MFEHairView
import com.selverel.hairtracker.tensorflow.MFERenderer
import com.selverel.mfemakeupkit.widgets.MFEMakeupView
import com.lorrevo.selverel.fragment.base.BaseMakeupFragment
import com.lorrevo.selverel.item.LookItem
import com.lorrevo.selverel.item.MakeupProduct

abstract class CameraFragment : BaseMakeupFragment() {
    private val TAG: String = CameraFragment::class.java.simpleName
    /**
     * Fragment-scoped view model; selectedIndex and lastUpdate live here so the mode and recording
     * start time survive a configuration change.
     */
    private val viewModel by viewModels<SelverelArViewModel>()
    /**
     * Toggled by the flash button and read only when a photo is taken.
     */
    private var flashOn = false
    /**
     * Holds the posted runnable that hides the flash overlay, so onPause can cancel it.
     */
    private var pendingCapture: Runnable? = null
    private lateinit var flashButtonImageView: ImageView
    /**
     * Created once on first use and filled from the look item only in hair mode.
     */
    private val mlook: HairColoringLook by lazy {
        HairColoringLook()
    }

    /**
     * Cart, wish list, look detail and navigation actions required by the base class do nothing on
     * this screen.
     */
    override fun addProductToCart2(productCode: String?, quantity: Int) {
    }

    override fun addProductToWishList(product: MakeupProduct) {
    }

    override fun openLookDetail(lookId: String?) {
    }

    override fun navigateToLogin() {
    }

    override fun navigateToMyBag() {
    }

    override fun navigateToWishList() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a look item the screen backs out at once; otherwise lookItem and hairMode, both
        // inherited, are set here before any view is built.
        val lItem = arguments?.getParcelable<LookItem>("look_item")
        if (lItem == null) {
            Logger.info(TAG, "lookItem == null")
            requireActivity().onBackPressed()
            return
        }
        lookItem = lItem
        hairMode = lItem.hairMode

        Logger.info(TAG, "isHairMode: " + hairMode)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // LiveData delivers to the view lifecycle only once it is started, so requireView inside
        // updateActionMode already finds the inflated layout.
        viewModel.selectedIndex.observe(viewLifecycleOwner, { mode ->
            updateActionMode(mode)
        })

        return inflater.inflate(LayoutIds.fragment_camera, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        loadingView = requireView().findViewById<View>(IdResources.loadingLayout)
        val backImageView = requireView().findViewById<ImageView>(IdResources.ivBtnBack)
        backImageView.visibility = View.VISIBLE
        backImageView.setOnClickListener { requireActivity().onBackPressed() }
        val titleTextView = requireView().findViewById<TextView>(IdResources.tvTitle)
        titleTextView.visibility = View.VISIBLE
        titleTextView.setText(StringResources.takephoto_title)
        // The flash toggle uses the view with id ivBtnClose.
        flashButtonImageView = requireView().findViewById(IdResources.ivBtnClose)
        when (lookItem.mediaType) {
            "image/*" -> viewModel.selectedIndex.setValue(0)
            "video/*" -> viewModel.selectedIndex.setValue(2)
            else -> Logger.info(TAG, "invalid MediaType->" + lookItem.mediaType)
        }
        // In makeup mode the engine is set up on this view, started with the camera and bound to
        // before/after touch; in hair mode the view is hidden.
        requireView().findViewById<MFEMakeupView>(IdResources.makeupView).also {
            it.visibility = View.VISIBLE
            if (hairMode) {
                it.visibility = View.GONE
            } else {
                initMakeupEngine(it)
                startMakeupEngineRunningWithCamera()
                bindBeforeAfterTouch(it)
            }
        }

        // The mirror of the makeup view: shown only in hair mode, where it is set up with the US
        // region and given a colouring look whose histogram, intensities, blend effect and skin
        // smoothing all come from the look item.
        hairView = requireView().findViewById<MFEHairView>(IdResources.MFEHairCameraView).also {
            it.visibility = View.GONE
            if (hairMode) {
                it.visibility = View.VISIBLE
                it.init(MFEHairView.Region.US)
                mlook.apply {
                    swatch = MFEHairColorHistogram(
                        lookItem.swatchColors,
                        lookItem.swatchWeights,
                        lookItem.swatchSpread,
                    )
                    hairColorIntensity = lookItem.hairColorIntensity
                    shineIntensity = lookItem.shineIntensity
                    blendEffect = HairColoringBlendEffect.getEffect(lookItem.blendEffectId)
                    skinSmoothingAmount = lookItem.skinSmoothingAmount
                }
                it.setLook(mlook)
            }
        }

    }

    override fun setProducts(products: List<MakeupProduct>?) {
        super.setProducts(products)
        // Products can arrive after setup, so the makeup look is reapplied then; hair mode skips
        // this because no makeup engine runs.
        if (!hairMode) applyMakeupLook()
    }

    private fun updateActionMode(mode: Int?) {
        // Mode 0 is photo, 2 is video ready, 3 is recording; any other value, including 1, only
        // logs. Each branch rewires the one capture button's icon and click handler, so the same
        // button takes photos, starts and stops recording.
        when (mode) {
            0 -> {
                requireView().findViewById<View>(IdResources.buttonsBackgroundView)
                    .visibility = View.VISIBLE
                requireView().findViewById<View>(IdResources.recordingGroup)
                    .visibility = View.GONE
                requireView().findViewById<Chronometer>(IdResources.chronometer)
                    .stop()
                // The flash toggle exists only in photo mode; the icon is refreshed because
                // flashOn may have been changed earlier.
                flashButtonImageView.visibility = View.VISIBLE
                flashButtonImageView.setOnClickListener { onFlashButtonClicked() }
                updateFlashIcon()
                requireView().findViewById<AppCompatImageButton>(IdResources.takePhotoButton)
                    .also {
                        it.setImageResource(DrawableRes.ic_take_photo)
                        it.setOnClickListener { takePhoto() }
                    }
            }
            2 -> {
                requireView().findViewById<View>(IdResources.buttonsBackgroundView)
                    .visibility = View.GONE
                flashButtonImageView.visibility = View.GONE
                requireView().findViewById<Chronometer>(IdResources.chronometer)
                    .stop()
                requireView().findViewById<View>(IdResources.recordingGroup)
                    .visibility = View.GONE
                requireView().findViewById<AppCompatImageButton>(IdResources.takePhotoButton)
                    .also {
                        it.setImageResource(DrawableRes.ic_take_video)
                        it.setOnClickListener { startVideoRecording() }
                    }
            }
            3 -> {
                requireView().findViewById<View>(IdResources.buttonsBackgroundView)
                    .visibility = View.GONE
                flashButtonImageView.visibility = View.GONE
                requireView().findViewById<Group>(IdResources.recordingGroup)
                    .visibility = View.VISIBLE
                requireView().findViewById<Chronometer>(IdResources.chronometer).also {
                    // Counting from lastUpdate keeps the timer at the true recording start, also
                    // when the view is rebuilt while mode 3 is held.
                    it.base = viewModel.lastUpdate
                    it.start()
                }
                requireView().findViewById<AppCompatImageButton>(IdResources.takePhotoButton)
                    .also {
                        it.setImageResource(DrawableRes.ic_video_stop)
                        it.setOnClickListener { stopVideoRecording() }
                    }
            }
            else -> Logger.info(TAG, "onActionModeChanged: unknown mode->" + mode)
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the engine chosen by hairMode was started, so only that one is paused.
        if (hairMode) hairView.onPause() else makeupEngine.onPause()
        // A pending flash hide is cancelled and the overlay hidden directly, so it neither stays
        // visible nor runs after pausing.
        pendingCapture?.also {
            mainHandler().removeCallbacks(it)
            hideFlashView()
        }
        pendingCapture = null
    }

    override fun onResume() {
        super.onResume()
        // The makeup engine needs a context to resume; the hair view does not.
        if (hairMode) hairView.onResume() else makeupEngine.onResume(requireContext())
    }

    /**
     * Passes the configuration change on to the makeup engine.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!hairMode) {
            makeupEngine.onConfigurationChanged(requireContext())
        }
    }

    /**
     * Starts video recording and switches to recording mode
     */
    private fun startVideoRecording() {
        // Recording starts before the timestamp is taken; that timestamp then drives both the
        // chronometer and the minimum length check in stopVideoRecording.
        Logger.debug(TAG, "startVideoButtonClick")
        recordVideo()
        viewModel.lastUpdate = SystemClock.elapsedRealtime()
        viewModel.selectedIndex.value = 3
    }

    private fun stopVideoRecording() {
        Logger.debug(TAG, "stopVideoButtonClick")
        // Milliseconds since recording started; under 5000 the recording goes on and only a toast
        // is shown, e.g. stopping after 3200 ms keeps recording, while 6100 ms stops it, then
        // hides loading and closes the screen once stopping completes.
        val elapsed = SystemClock.elapsedRealtime() - viewModel.lastUpdate

        //Validate video length.
        if (elapsed < 5000) {
            Toast.makeText(requireContext().applicationContext, StringResources.msg_video_min_length, Toast.LENGTH_LONG).show()
        } else {
            showLoading()
            requireView().findViewById<Chronometer>(IdResources.chronometer).also {
                it.stop()
            }
            stopRecordingVideo {
                hideLoading()
                requireActivity().onBackPressed()
            }
        }
    }

    private fun takePhoto() {
        Logger.debug(TAG, "takePhotoButtonClick")
        // The flash overlay is shown and a hide is posted 500 ms later, while the capture below
        // starts at once rather than waiting for the flash.
        if (flashOn) {
            showFlashView()
            val runnable = Runnable {
                hideFlashView()
                pendingCapture = null
            }
            pendingCapture = runnable
            mainHandler().postDelayed(runnable, 500)
        }
        if (hairMode) {
            // Hair mode captures a frame pair from the hair view; errors are only printed, and no
            // loading view is shown on this path.
            hairView.captureFrame(object : MFERenderer.FrameCaptureCallback {
                override fun onError(exception: Exception) {
                    exception.printStackTrace()
                }

                override fun onFrameCaptured(
                    inputFrame: Bitmap,
                    outputFrame: Bitmap,
                    width: Int,
                    height: Int
                ) {
                    // Saving runs on the executor, and the back press is posted to the main
                    // handler because it touches the activity.
                    executorService().submit(Runnable {
                        saveMakeupPicture(inputFrame, outputFrame)
                        mainHandler().post { requireActivity().onBackPressed() }
                    })
                }
            })
        } else {
            // In makeup mode the first callback handles success by hiding loading and closing, the
            // trailing one handles failure by hiding loading and staying on screen.
            showLoading()
            takePictureWithMakeup({
                hideLoading()
                requireActivity().onBackPressed()
            }) { hideLoading() }
        }
    }

    private fun showFlashView() {
        val flashView = requireView().findViewById<View>(IdResources.flashView)
        flashView.visibility = View.VISIBLE
    }

    private fun hideFlashView() {
        val flashView = requireView().findViewById<View>(IdResources.flashView)
        flashView.visibility = View.GONE
    }

    private fun onFlashButtonClicked() {
        Logger.debug(TAG, "flashButtonClick")
        // Flipping the flag only changes the icon; it takes effect on the next takePhoto.
        flashOn = !flashOn
        updateFlashIcon()
    }
    private fun updateFlashIcon() = flashButtonImageView.setImageResource(
        if (flashOn) DrawableRes.ic_camera_flash_on else DrawableRes.ic_camera_flash
    )

}
