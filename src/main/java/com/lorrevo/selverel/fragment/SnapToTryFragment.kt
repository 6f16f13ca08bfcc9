/*
 * Runs a rear-camera makeup preview that scans a face and reports the detected makeup colors,
 * either from the live feed or from a photo picked from the gallery. In the live path, each camera
 * frame with face points raises a progress count held in progressLiveData; when it reaches
 * maxProgress, a frame is captured and handed to scanFace. In the photo path, a picked image is
 * loaded with Glide, kept in selectedBitmap and switched in by setting the view model's
 * selectedIndex to 1, whose observer runs processPhoto and then scanFace. The flags ready,
 * scanning and capturing gate the counting so that only one capture or scan runs at a time. Scan
 * results reach the subclass through onColorsDetected.
 */
package com.lorrevo.selverel.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.selverel.mfelivescan.MFELiveScan
import com.selverel.mfemakeupkit.MFEMakeupEngine
import com.selverel.mfemakeupkit.camera.MFEAndroidCameraParameters
import com.selverel.mfemakeupkit.data.MFETrackingData
import com.selverel.mfemakeupkit.widgets.MFEMakeupView
import com.lorrevo.selverel.fragment.base.BaseMakeupFragment
import com.lorrevo.selverel.item.MakeupProduct
import com.lorrevo.selverel.widget.SnapToTryLoadingView
import com.lorrevo.vn.android.R.color as ColorIds
import app.resources2.IdResources
import com.lorrevo.vn.android.R.layout as LayoutIds
import app.resources2.Selverel
import app.resources2.StringResources
import selverel.event.MakeupResetEvent
import app.dialogs.ConfirmDialogs
import app.dialogs.EventBusHolder
import app.dialogs.FirebaseAnalyticsHelper
import app.dialogs.IntentUtils
import app.dialogs.Logger
import app.makeup.viewmodel.SelverelArViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Subclasses supply onColorsDetected; the navigation and cart hooks of the base class are left
 * empty here.
 */
abstract class SnapToTryFragment : BaseMakeupFragment(), MFEMakeupEngine.MFEMakeupEngineDetectionCallback {
  private val TAG = SnapToTryFragment::class.java.simpleName
  private val disposables = io.reactivex.disposables.CompositeDisposable()

  /**
   * A private copy of the picked photo, recycled and cleared when the mode leaves 1 or after a
   * successful scan.
   */
  private var selectedBitmap: Bitmap? = null
  /**
   * True from the start of a capture until its handler returns, so updateProgress cannot start a
   * second capture meanwhile.
   */
  private var capturing = false
  /**
   * Stays false until the intro is hidden, so detected frames are not counted while it shows.
   */
  private var ready = false
  /**
   * Set when a scan starts and cleared on a scan error, on an empty result and in onPause; while
   * true, frames are not counted.
   */
  private var scanning = false

  /**
   * Set on each resume and zeroed for photo scans; zero skips the scan-time analytics event.
   */
  private var scanStartTime = 0L

  /**
   * Number of consecutive frames with a face needed before a capture starts.
   */
  private val maxProgress = 10
  private val progressLiveData: MutableLiveData<Int> = MutableLiveData()

  // Views looked up by id, kept until the view is destroyed
  private var viewCache: HashMap<Int, View?>? = null

  private val viewModel by lazy {
    ViewModelProviders.of(this).get(SelverelArViewModel::class.java)
  }

  private fun restartPreview() {
    capturing = true
    // Captures the engine's current output; only the first bitmap is scanned, and a null one is
    // logged and dropped.
    makeupEngine.captureOutputWithCompletionHandler(object : MFEMakeupEngine.CaptureOutputCompletionHandler {
      override fun onCapturedOutput(bitmap: Bitmap?, bitmap2: Bitmap?) {
        if (bitmap == null) {
          Logger.error(TAG, "captureOutputWithCompletionHandlerError")
        } else {
          scanFace(bitmap)
        }
        capturing = false
      }
    })
  }

  /**
   * Example: frames push progress to 10, which is at least maxProgress with capturing false, so a
   * capture starts; further calls see capturing true and start none.
   */
  private fun updateProgress(progress: Int) {
    val loadingView = findCachedView(IdResources.progressBar) as SnapToTryLoadingView
    loadingView.progress = progress
    if (progress >= maxProgress && !capturing) {
      restartPreview()
    }
  }

  private fun showMakeupDialog() {
    Logger.debug(TAG, "galleryButtonClick")
    FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent("AR_snap_gallery")
    openImagePicker()
  }

  private fun openImagePicker() {
    IntentUtils.openImagePicker(this, baseContext())
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    when (requestCode) {
      // Results with request code 9 are treated as a picked image; a cancelled result or a missing
      // URI does nothing beyond logging.
      9 -> {
        if (resultCode == Activity.RESULT_OK && intent != null) {
          val selectedImageUri: Uri? = intent.data
          if (selectedImageUri == null) {
            Logger.error(TAG, "selectedImageUriNull")
          } else {
            handleSelectedPhoto(selectedImageUri)
          }
        }
      }
      else -> {
        Logger.debug(TAG, "${"onActivityResult: requestCode->"}$requestCode")
        super.onActivityResult(requestCode, resultCode, intent)
      }
    }
  }

  private fun handleSelectedPhoto(uri: Uri) {
    // Memory caching is skipped for this load; the loading indicator follows the target's start,
    // fail and clear callbacks.
    Glide.with(this)
      .asBitmap()
      .load(uri)
      .skipMemoryCache(true)
      .diskCacheStrategy(DiskCacheStrategy.ALL)
      .into(object : CustomTarget<Bitmap>() {
        override fun onLoadCleared(drawable: Drawable?) {
          Logger.debug(TAG, "handleSelectedPhoto:onLoadCleared")
          hideLoading()
        }

        override fun onLoadFailed(drawable: Drawable?) {
          Logger.error(TAG, "handleSelectedPhoto:onLoadFailed")
          hideLoading()
        }

        override fun onLoadStarted(drawable: Drawable?) {
          Logger.debug(TAG, "handleSelectedPhoto:onLoadStarted")
          showLoading()
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
          Logger.debug(TAG, "handleSelectedPhoto:onResourceReady")
          hideLoading()
          // Setting mode 1 makes the observer send this bitmap to processPhoto. A copy, since this
          // screen recycles it and Glide pools its own bitmap again when the target is cleared.
          selectedBitmap = resource.copy(resource.config, false)
          viewModel.selectedIndex.value = 1
        }
      })
  }

  private fun scanFace(bitmap: Bitmap) {
    // Stops frame counting until the scan finishes or fails.
    scanning = true
    MFELiveScan.liveScanFace(makeupEngine, bitmap, object : MFELiveScan.LiveScanFaceCompletionHandler {
      override fun onLiveScanCompleted(bitmap: Bitmap?, result: MFELiveScan.Result?, error: MFELiveScan.Error?) {
        if (error != null) {
          Logger.error(TAG, "${"liveScanFaceError->"}${error.description}")
          scanning = false
        } else if (result != null) {
          val bundle = Bundle()
          // Each detected color is stored as its string form, or as null when that color is
          // absent.
          bundle.putString("lipstick_color", result.lipstickColor?.toString())
          bundle.putString("blush_color", result.blushColor?.toString())
          bundle.putString("eyeshadow_color", result.eyeshadowColor?.toString())
          bundle.putString("eyeliner_color", result.eyelinerColor?.toString())
          mainHandler().post {
            // A zero start time marks a photo scan, so only live scans log the timing event.
            if (scanStartTime != 0L) {
              val time = (SystemClock.elapsedRealtime() - scanStartTime)
              // The conversion truncates: 4500 ms since resume logs a scantime of 4.
              val seconds = TimeUnit.MILLISECONDS.toSeconds(time)
              val params = Bundle().apply { putLong("scantime", seconds) }
              FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent("AR_snap_scanface", params)
            }
            onColorsDetected(bundle)
          }
          selectedBitmap?.recycle()
          selectedBitmap = null
          // postValue sets mode 0 on the main thread, which clears any photo and restarts the
          // camera.
          viewModel.selectedIndex.postValue(0)
        } else {
          Logger.error(TAG, "Live scan unexpected: both result and error are null")
          scanning = false
        }
      }
    })
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    makeupEngine.onConfigurationChanged(requireContext())
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(LayoutIds.fragment_snap_to_try, container, false)
  }

  override fun onDestroy() {
    super.onDestroy()
    disposables.dispose()
  }

  /**
   * Delivered only between onResume and onPause, when this fragment is registered on the bus.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  internal fun onLeaveEvent(leaveEvent: MakeupResetEvent) {
    Logger.info(TAG, "onLeaveEvent")
    requireActivity().onBackPressed()
  }

  /**
   * Counts consecutive frames with face points; a frame without them resets the count, so three
   * hits then a miss gives 0.
   */
  override fun onMFEMakeupFinishedDetection(trackingData: MFETrackingData) {
    Logger.debug(TAG, "onMFEMakeupFinishedDetection->" + trackingData.hasFacePoints())
    if (ready && !scanning) {
      var progress = progressLiveData.value ?: 0
      if (trackingData.hasFacePoints()) {
        progress = progress.plus(1)
        progressLiveData.postValue(progress)
      } else {
        progressLiveData.postValue(0)
      }
    }
  }

  override fun onPause() {
    super.onPause()
    EventBusHolder.getEventBus().unregister(this)
    makeupEngine.onPause()
    // Resetting the count makes a resumed screen start from zero rather than capture at once.
    progressLiveData.postValue(0)
    scanning = false
  }

  override fun onResume() {
    super.onResume()
    EventBusHolder.getEventBus().register(this)
    // Scan time is measured from the latest resume.
    scanStartTime = SystemClock.elapsedRealtime()
    makeupEngine.onResume(requireContext())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Mode 1 processes the picked photo; any other mode restarts the camera feed.
    viewModel.selectedIndex.observe(viewLifecycleOwner, Observer {
      onActionModeChanged(it)
    })

    progressLiveData.observe(viewLifecycleOwner, Observer {
      if (it != null) {
        updateProgress(it)
      }
    })

    findCachedView(IdResources.toolbar)!!.setBackgroundResource(ColorIds.transparent)

    (findCachedView(IdResources.ivBtnBack) as ImageView).apply {
      visibility = View.VISIBLE
      setOnClickListener {
        requireActivity().onBackPressed()
      }
    }

    (findCachedView(IdResources.tvTitle) as TextView).apply {
      visibility = View.VISIBLE
      setText(StringResources.snap_title)
    }

    // Counting stays off until the intro branch below enables it.
    ready = false
    val makeupView = findCachedView(IdResources.makeupView) as MFEMakeupView
    initMakeupEngine(makeupView)
    // Registers this fragment so camera frames drive onMFEMakeupFinishedDetection.
    makeupEngine.setDetectionCallbackForCameraFeed(this@SnapToTryFragment)

    (findCachedView(IdResources.pickPhotoButton) as ImageButton).setOnClickListener {
      showMakeupDialog()
    }

    val loadingView = findCachedView(IdResources.progressBar) as SnapToTryLoadingView
    // The loading view's scale matches the capture threshold, so it fills just as a capture
    // starts.
    loadingView.max = maxProgress

    // Selverel.enabled outlives this view. Once the intro has been shown, later views skip it and
    // start counting at once.
    if (Selverel.enabled) {
      (findCachedView(IdResources.introGroup) as Group).visibility = View.GONE
      ready = true
    } else {
      (findCachedView(IdResources.introGroup) as Group).visibility = View.VISIBLE
      // Hide the intro after three seconds and start counting detected frames
      disposables.add(io.reactivex.Completable.timer(3000L, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(object : io.reactivex.functions.Action {
          override fun run() {
            // Marks the intro as shown so later views skip it.
            Selverel.enabled = true
            (findCachedView(IdResources.introGroup) as Group).visibility = View.GONE
            ready = true
          }
        }))
    }
  }

  override fun createCameraParameters(): MFEAndroidCameraParameters {
    val myParams = super.createCameraParameters()
    // Uses the rear camera instead of whatever the base parameters chose.
    myParams.isFrontCamera = false
    return myParams
  }

  private fun onActionModeChanged(mode: Int?) {
    Logger.info(TAG, "onActionModeChanged->" + mode)
    // A null mode is treated as 0.
    val realSelectedMode = mode ?: 0
    if (realSelectedMode != 1) {
      selectedBitmap?.recycle()
      selectedBitmap = null
      // Passes true only for mode 2.
      startMakeupEngineRunningWithCamera(realSelectedMode == 2)
    } else {
      val currentBitmap = selectedBitmap
      if (currentBitmap != null && !currentBitmap.isRecycled) {
        processPhoto(currentBitmap, object : MFEMakeupEngine.MFEMakeupEngineImageProcessedCallback {
          override fun onMFEMakeupFinishedProcessingImage(result: MFETrackingData?) {
            if (result != null && result.hasFacePoints()) {
              // Zero marks this as a photo scan, so no scan-time event is logged.
              scanStartTime = 0L
              scanFace(currentBitmap)
            } else {
              Logger.warn(TAG, "No valid face points")
              // Posted so the dialog and the mode change run on the main thread; mode 0 returns to
              // the camera.
              mainHandler().post {
                ConfirmDialogs.showNoMakeupDialog(baseContext(), childFragmentManager)
                viewModel.selectedIndex.value = 0
              }
            }
          }
        })
      } else {
        // With no usable bitmap, falls back to the camera.
        viewModel.selectedIndex.value = 0
      }
    }
  }

  /**
   * Creates the cache on first use; a null entry is looked up again on each call, and null is
   * returned when there is no view yet.
   */
  fun findCachedView(id: Int): View? {
    if (viewCache == null) {
      viewCache = HashMap()
    }
    var cachedView = viewCache!![id]
    if (cachedView == null) {
      val root = view ?: return null
      cachedView = root.findViewById<View>(id)
      viewCache!![id] = cachedView
    }
    return cachedView
  }

  fun clearFindViewByIdCache() {
    viewCache?.clear()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing cancels a pending intro timer, so it cannot act on views from a destroyed layout.
    disposables.clear()
    // The next view must not reuse views cached from this one.
    clearFindViewByIdCache()
  }

  override fun navigateToLogin() {}
  override fun navigateToMyBag() {}
  override fun navigateToWishList() {}
  override fun openLookDetail(lookId: String?) {}
  override fun addProductToCart2(productCode: String?, quantity: Int) {}
  override fun addProductToWishList(product: MakeupProduct) {}
  /**
   * Called on the main thread with the four detected color strings.
   */
  abstract fun onColorsDetected(data: Bundle)
}
