/*
 * Drives a live virtual try-on view that runs either a makeup engine or a hair view, switched by
 * hairMode, and saves what it captures. Products arrive from the view model into productMap, and
 * applyMakeupLook turns the product codes of lookItem into engine layers by looking each one up in
 * that map. Photos and videos are written to the app's storage directory along with a watermarked
 * copy, then saved to the look database, and the look's old files are deleted. EventBus events for
 * cart, wish list, navigation, errors and look deletion are routed to abstract methods that
 * subclasses implement. initMakeupEngine must run before any makeupEngine call, and products must
 * be loaded before applyMakeupLook adds any layers.
 */
package com.lorrevo.selverel.fragment.base

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.os.Bundle
import android.util.ArrayMap
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.resources2.Selverel
import com.lorrevo.selverel.R
import selverel.event.LookItemSelectedEvent
import selverel.event.ProductAddedEvent
import selverel.event.ProductSelectedEvent
import e.k.a.j.response.Category
import e.k.a.j.response.Coupon
import e.k.a.j.response.Pagination
import e.k.a.j.response.ProductId
import e.k.a.j.error.ApiError
import e.k.a.overlay.BitmapBottomOverlay
import app.dialogs.ConfirmDialogs
import app.dialogs.DisplayHelper
import app.dialogs.FirebaseAnalyticsHelper
import app.dialogs.Logger
import app.dialogs.SelverelStorage
import app.dialogs.SelverelUtils
import com.daasuu.mp4compose.composer.Mp4Composer
import com.selverel.hairtracker.api.MFEHairView
import com.selverel.hairtracker.tensorflow.MFERenderer
import com.selverel.mfemakeupkit.MFEMakeupEngine
import com.selverel.mfemakeupkit.camera.MFEAndroidCameraParameters
import com.selverel.mfemakeupkit.data.MFEMakeupRenderingParameters
import com.selverel.mfemakeupkit.effects.MFEMakeupBlushLayer
import com.selverel.mfemakeupkit.effects.MFEMakeupEyeLinerLayer
import com.selverel.mfemakeupkit.effects.MFEMakeupEyeshadowLayer
import com.selverel.mfemakeupkit.effects.MFEMakeupLayer
import com.selverel.mfemakeupkit.effects.MFEMakeupLipLayer
import com.selverel.mfemakeupkit.effects.MFEMakeupLook
import com.selverel.mfemakeupkit.effects.MFEMakeupMascaraLayer
import com.selverel.mfemakeupkit.effects.MFEMakeupProduct
import com.selverel.mfemakeupkit.video.MFEVideoRecordingError
import com.selverel.mfemakeupkit.widgets.MFEMakeupView
import com.lorrevo.selverel.item.LookItem
import com.lorrevo.selverel.item.MakeupProduct
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

abstract class BaseMakeupFragment : BaseFragment() {
        /**
         * The look that applyMakeupLook renders and that captures copy from. The capture paths in
         * this class only read it and never reassign it.
         */
        protected var lookItem:LookItem = LookItem();

        /**
         * lateinit, so every call that uses the engine throws UninitializedPropertyAccessException
         * until initMakeupEngine has assigned it.
         */
        public lateinit var makeupEngine : MFEMakeupEngine;
        /**
         * Nothing in this class assigns hairView. It must be set before any call made while
         * hairMode is true, or Kotlin throws on first access.
         */
        public lateinit var hairView : MFEHairView;

        /**
         * Selects the renderer for restartPreview, recordVideo, applyMakeupToPhoto,
         * stopRecordingVideo and the permission callbacks. It also switches which analytics events
         * are logged. It should not change between starting and stopping a recording, because stop
         * is routed by its current value.
         */
        public var hairMode: Boolean = false;

        /**
         * Shows the DisplayHelper cart snackbar, passing the current hairMode. No permission is
         * requested here.
         */
        protected fun requestCameraPermission() {
            DisplayHelper.showCartSnackbar(requireActivity(), 1,hairMode);
        }

        /**
         * Shows the DisplayHelper wish-list snackbar on the host activity.
         */
        protected fun showSettingsPrompt() {
            DisplayHelper.showWishlistSnackbar(requireActivity());
        }

        // Progress and messages the app's wrappers show when the shop answers (bag, wish list).
        fun showProgress() = showLoading()

        fun hideProgress() = hideLoading()

        /**
         * Goes through requestCameraPermission, so the message shown is the cart snackbar.
         */
        fun showAddToCartMessage() = requestCameraPermission()

        /**
         * Goes through showSettingsPrompt, which shows the wish-list snackbar.
         */
        fun showWishListMessage() = showSettingsPrompt()

        /**
         * Subscribes to the product list once the view exists, so productMap is filled before any
         * look is applied.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState);

            Logger.warn(tag, "test 2");

            // Observing with the view lifecycle owner ties the subscription to the view rather
            // than the fragment. Each new list rebuilds productMap through setProducts, which
            // subclasses may override.
            viewModel().products.observe(getViewLifecycleOwner(), Observer {
                setProducts(it);
            });
       }

        /**
         * Restarts the camera feed each time the fragment returns to the foreground, but only once
         * the view model reports it is ready.
         */
        override fun onResume() {
            super.onResume()

            Logger.warn(tag, "test 3");

            // If isReady() is false, no renderer is started here, and the preview stays off until
            // some other path calls a start method.
            if (viewModel().isReady()) {
                restartPreview()
            }
        }

        /**
         * Replaces the lookup table in full. A null list leaves productMap empty, and
         * applyMakeupLook then logs an error and builds a look with no layers.
         */
        open fun setProducts(items: List<MakeupProduct>?) {
            // Clearing first means products from an earlier list never linger.
            productMap.clear();
            // Keyed by productCode. If two items share a code, the one later in the list wins.
            items?.forEach {
                productMap.put(it.productCode, it);
            }
        }

        /**
         * Starts the hair view on the front camera. If the camera is not yet granted, it requests
         * it with code 1 and returns; onRequestPermissionsResult then calls this method again once
         * the grant is there.
         */
        fun startHairRunningWithCamera(audio: Boolean = false) {
            // check camera permission
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // When audio is wanted and also missing, both permissions go into one request, so
                // the user sees a single prompt.
                if (audio && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // ask user for camera and audio permission
                    requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), 1);
                } else {
                    // ask user for camera permission
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), 1);
                }
                // Returning here keeps the hair view from opening a camera it is not allowed to
                // use. The restart comes from onRequestPermissionsResult.
                return;
            } else if (audio && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // ask user for audio permission
                requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 4)
            }

            // This is the hair tracker's own camera-parameters type, separate from the makeup
            // kit's MFEAndroidCameraParameters that createCameraParameters returns.
            val cameraParameters = com.selverel.hairtracker.api.MFEAndroidCameraParameters()
            cameraParameters.isFrontCamera = true

            // Reached when the camera is granted, including right after a code 4 audio request has
            // been sent, so the feed starts without waiting for that answer.
            hairView.startRunningWithCamera(context, cameraParameters)

        }



        /**
         * Same permission flow as startHairRunningWithCamera, but it starts makeupEngine. Camera
         * settings come from the parameters given in initMakeupEngine, not from here.
         */
        fun startMakeupEngineRunningWithCamera(audio: Boolean = false) {
            // check camera permission
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (audio && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // ask user for camera and audio permission
                    requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), 1);
                } else {
                    // ask user for camera permission
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), 1);
                }
                // The code 1 request is answered in onRequestPermissionsResult, which calls this
                // method again without audio.
                return;
            } else if (audio && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // ask user for audio permission
                requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 4)
            }
            // requireContext() throws if the fragment is detached, so this must run while it is
            // attached.
            makeupEngine.startRunningWithCamera(requireContext())
        }

        /**
         * Used by onResume and by the code 12 result to start whichever renderer hairMode selects.
         * Neither call asks for audio.
         */
        private fun restartPreview() {
            if (hairMode) startHairRunningWithCamera() else startMakeupEngineRunningWithCamera()
        }

        /**
         * Maps productCode to the product data. Every layer builder reads from it, so it must be
         * filled before applyMakeupLook.
         */
        val productMap = ArrayMap<String, MakeupProduct>();

        /**
         * Returns null without logging for a null or empty code. For a real code, it logs an error
         * when the map is empty or when the code is missing. For example, the code "X" with an
         * empty map logs "productMap is empty" and returns null.
         */
        private fun findProductItem(code: String?): MakeupProduct? {
            var item: MakeupProduct? = null;
            // Empty and null codes are how a look marks an unused slot, so they return null
            // silently.
            if (code != null && code.isNotEmpty()) {
                if (productMap.isEmpty()) {
                    Logger.error(tag, "getMFEMakeupProduct: productMap is empty");
                } else {
                    item = productMap[code];
                    if (item == null) {
                        Logger.error(tag, "getMFEMakeupProduct: product not found->" + code);
                    }
                }
            }
            return item;
        }

        /**
         * Copies one product's rendering values into a new MFEMakeupProduct. It returns null when
         * findProductItem finds nothing, and every layer builder skips that slot when it gets
         * null.
         */
        fun createMFEMakeupProduct(code: String?): MFEMakeupProduct? {
            var product: MFEMakeupProduct? = null;

            val item = findProductItem(code);
            if (item != null) {
                product = MFEMakeupProduct();
                // color and glitterColor both take colorInt, so glitter is tinted the same as the
                // base color.
                product.color = item.colorInt;
                product.glitter = item.glitter;
                product.gloss = item.gloss;
                product.amount = item.intensity;
                product.glitterColor = item.colorInt;
                // The foundation fields are copied for every product type. The engine receives
                // them whatever the layer is.
                product.skinClearing = item.foundationSmoothing;
                product.skinGlow = item.foundationGlow;
                product.contrastBoost = item.foundationMatteness;
            }

            return product;
        }

        /**
         * Builds up to three cheek layers, in the order Blush, Contour, Highlight, one per code
         * that resolves. For example, blushCode "B1" found in the map, contourCode null and
         * highlightCode "H9" missing give one Blush layer, plus an error log for "H9".
         */
        private fun createBlushLayers(look: LookItem?): ArrayList<MFEMakeupBlushLayer> {
            val layers = ArrayList<MFEMakeupBlushLayer>();
            // product is a local var written inside the apply lambda, so Kotlin does not
            // smart-cast it after the null checks. That is why each use below has !!.
            var product: MFEMakeupProduct? = null;
            look?.apply {
                // blush
                product = createMFEMakeupProduct(blushCode);
                if (product != null) {
                    layers.add(MFEMakeupBlushLayer(MFEMakeupBlushLayer.Presets.Blush, product!!));
                }
                product = createMFEMakeupProduct(contourCode);
                if (product != null) {
                    layers.add(MFEMakeupBlushLayer(MFEMakeupBlushLayer.Presets.Contour, product!!));
                }
                product = createMFEMakeupProduct(highlightCode);
                if (product != null) {
                    layers.add(MFEMakeupBlushLayer(MFEMakeupBlushLayer.Presets.Highlight, product!!));
                }
            }
            return layers;
        }

        /**
         * Builds one eyeliner layer for each of the five style codes that resolves, in the order
         * cat, natural, puppy, smoky, winged. A single look can therefore carry several liner
         * styles at once.
         */
        private fun createEyeLinerLayers(look: LookItem): ArrayList<MFEMakeupEyeLinerLayer> {
            val layers = ArrayList<MFEMakeupEyeLinerLayer>();
            look.apply {
                // One flag applies to all five styles. When it is true, each chosen style uses its
                // Full preset; when it is false, each uses the plain preset.
                val fullEyeliner = look.fullEyeliner;
                var product = createMFEMakeupProduct(look.catEyeCode);
                if (product != null) {
                    val preset = if (fullEyeliner) MFEMakeupEyeLinerLayer.Presets.CatEyeFull else MFEMakeupEyeLinerLayer.Presets.CatEye;
                    layers.add(MFEMakeupEyeLinerLayer(preset, product));
                }
                product = createMFEMakeupProduct(look.naturalEyeCode);
                if (product != null) {
                    val preset = if (fullEyeliner) MFEMakeupEyeLinerLayer.Presets.NaturalFull else MFEMakeupEyeLinerLayer.Presets.Natural;
                    layers.add(MFEMakeupEyeLinerLayer(preset, product));
                }
                product = createMFEMakeupProduct(look.puppyEyeCode);
                if (product != null) {
                    val preset = if (fullEyeliner) MFEMakeupEyeLinerLayer.Presets.PuppyFull else MFEMakeupEyeLinerLayer.Presets.Puppy;
                    layers.add(MFEMakeupEyeLinerLayer(preset, product));
                }
                product = createMFEMakeupProduct(look.smokyEyeCode);
                if (product != null) {
                    val preset = if (fullEyeliner) MFEMakeupEyeLinerLayer.Presets.SmokyFull else MFEMakeupEyeLinerLayer.Presets.Smoky;
                    layers.add(MFEMakeupEyeLinerLayer(preset, product));
                }
                product = createMFEMakeupProduct(look.wingedEyeCode);
                if (product != null) {
                    val preset = if (fullEyeliner) MFEMakeupEyeLinerLayer.Presets.WingedFull else MFEMakeupEyeLinerLayer.Presets.Winged;
                    layers.add(MFEMakeupEyeLinerLayer(preset, product));
                }
            }
            return layers;
        }

        /**
         * Builds up to six eyeshadow layers, in a fixed order: brow highlight, crease, full lid,
         * inner, outer, lid. A slot whose code is null, empty or not in productMap adds nothing.
         */
        private fun createEyeshadowLayers(look: LookItem?): ArrayList<MFEMakeupEyeshadowLayer> {
            val layers = ArrayList<MFEMakeupEyeshadowLayer>();
            var product: MFEMakeupProduct? = null;
            look?.apply {
                // eyeshadow
                product = createMFEMakeupProduct(browHighlightCode);
                if (product != null) {

                    layers.add(MFEMakeupEyeshadowLayer(MFEMakeupEyeshadowLayer.Presets.BrowHighlight, product!!));
                }
                product = createMFEMakeupProduct(creaseCode);
                if (product != null) {
                    layers.add(MFEMakeupEyeshadowLayer(MFEMakeupEyeshadowLayer.Presets.Crease, product!!));
                }
                product = createMFEMakeupProduct(fullLidCode);
                if (product != null) {
                    layers.add(MFEMakeupEyeshadowLayer(MFEMakeupEyeshadowLayer.Presets.FullLid, product!!));
                }
                product = createMFEMakeupProduct(innerCode);
                if (product != null) {
                    layers.add(MFEMakeupEyeshadowLayer(MFEMakeupEyeshadowLayer.Presets.Inner, product!!));
                }
                product = createMFEMakeupProduct(outerCode);
                if (product != null) {
                    layers.add(MFEMakeupEyeshadowLayer(MFEMakeupEyeshadowLayer.Presets.Outer, product!!));
                }
                product = createMFEMakeupProduct(lidCode);
                if (product != null) {
                    layers.add(MFEMakeupEyeshadowLayer(MFEMakeupEyeshadowLayer.Presets.Lid, product!!));
                }
            }
            return layers;
        }

        /**
         * At most one lip layer. A null look makes look?.lipCode null, so the result is null
         * without logging.
         */
        private fun createLipLayer(look: LookItem?): MFEMakeupLipLayer? {
            var layer: MFEMakeupLipLayer? = null;
            val product = createMFEMakeupProduct(look?.lipCode);
            if (product != null) {
                layer = MFEMakeupLipLayer(product);
            }
            return layer;
        }

        /**
         * The lip liner, brow and foundation builders below all wrap their product in a plain
         * MFEMakeupLayer rather than a typed layer. Each returns null when its code does not
         * resolve.
         */
        private fun createLipLinerLayer(look: LookItem?): MFEMakeupLayer? {
            var layer: MFEMakeupLayer? = null;
            val product = createMFEMakeupProduct(look?.lipLinerCode);
            if (product != null) {
                layer = MFEMakeupLayer(product);
            }
            return layer;
        }

        private fun createBrowLayer(look: LookItem?): MFEMakeupLayer? {
            var layer: MFEMakeupLayer? = null;
            val product = createMFEMakeupProduct(look?.browCode);
            if (product != null) {
                layer = MFEMakeupLayer(product);
            }
            return layer;
        }

        private fun createFoundationLayer(look: LookItem?): MFEMakeupLayer? {
            var layer: MFEMakeupLayer? = null;
            val product = createMFEMakeupProduct(look?.foundationCode);
            if (product != null) {
                layer = MFEMakeupLayer(product);
            }
            return layer;
        }

        /**
         * Reads the product item directly rather than through createMFEMakeupProduct, because the
         * preset depends on the item's mascaraStyle. It yields zero or one layer.
         */
        private fun createMascaraLayers(look: LookItem): ArrayList<MFEMakeupMascaraLayer> {
            val layers = ArrayList<MFEMakeupMascaraLayer>()
            val item = findProductItem(look.mascaraCode)
            if (item != null) {
                // Matches exact lowercase strings. A style such as "Volume" or an empty string
                // falls through to the warning and adds no layer, even though the product exists.
                when (item.mascaraStyle) {
                    "doll" -> {
                        val preset = MFEMakeupMascaraLayer.Presets.Doll;
                        val product = MFEMakeupProduct();
                        product.color = item.colorInt;
                        product.glitter = item.glitter;
                        product.gloss = item.gloss;
                        product.amount = item.intensity;
                        product.glitterColor = item.colorInt;
                        product.skinClearing = item.foundationSmoothing;
                        product.skinGlow = item.foundationGlow;
                        product.contrastBoost = item.foundationMatteness;
                        layers.add(MFEMakeupMascaraLayer(preset, product));
                    }
                    "natural" -> {
                        val preset = MFEMakeupMascaraLayer.Presets.Natural;
                        val product = MFEMakeupProduct();
                        product.color = item.colorInt;
                        product.glitter = item.glitter;
                        product.gloss = item.gloss;
                        product.amount = item.intensity;
                        product.glitterColor = item.colorInt;
                        product.skinClearing = item.foundationSmoothing;
                        product.skinGlow = item.foundationGlow;
                        product.contrastBoost = item.foundationMatteness;
                        layers.add(MFEMakeupMascaraLayer(preset, product));
                    }
                    "length" -> {
                        val preset = MFEMakeupMascaraLayer.Presets.Length;
                        val product = MFEMakeupProduct();
                        product.color = item.colorInt;
                        product.glitter = item.glitter;
                        product.gloss = item.gloss;
                        product.amount = item.intensity;
                        product.glitterColor = item.colorInt;
                        product.skinClearing = item.foundationSmoothing;
                        product.skinGlow = item.foundationGlow;
                        product.contrastBoost = item.foundationMatteness;
                        layers.add(MFEMakeupMascaraLayer(preset, product));
                    }
                    "volume" -> {
                        val preset = MFEMakeupMascaraLayer.Presets.Volume;
                        val product = MFEMakeupProduct();
                        product.color = item.colorInt;
                        product.glitter = item.glitter;
                        product.gloss = item.gloss;
                        product.amount = item.intensity;
                        product.glitterColor = item.colorInt;
                        product.skinClearing = item.foundationSmoothing;
                        product.skinGlow = item.foundationGlow;
                        product.contrastBoost = item.foundationMatteness;
                        layers.add(MFEMakeupMascaraLayer(preset, product));
                    }
                    "lower" -> {
                        val preset = MFEMakeupMascaraLayer.Presets.Lower;
                        val product = MFEMakeupProduct();
                        product.color = item.colorInt;
                        product.glitter = item.glitter;
                        product.gloss = item.gloss;
                        product.amount = item.intensity;
                        product.glitterColor = item.colorInt;
                        product.skinClearing = item.foundationSmoothing;
                        product.skinGlow = item.foundationGlow;
                        product.contrastBoost = item.foundationMatteness;
                        layers.add(MFEMakeupMascaraLayer(preset, product));
                    }
                    else -> {
                        Logger.warn(tag, "getMascaraLayers: unknown mascara style->" + item.mascaraStyle);
                    }
                }
            }
            return layers;
        }

        /**
         * Passes this fragment to the album dialog helper together with the child fragment
         * manager.
         */
        fun showPictureDialog() {
            ConfirmDialogs.showAlbumPermissionDialog(baseContext(), childFragmentManager, this);
        }

       /**
        * Rebuilds the whole look from lookItem and hands it to the engine. It needs makeupEngine
        * initialized and, to add any layers, a filled productMap.
        */
       fun applyMakeupLook() {
           // To construct a makeup look programmatically, first build a MFEMakeupLook:
           val makeupLook = MFEMakeupLook();

           // These skin amounts are set before the emptiness check, so even a look with no layers
           // carries them.
           makeupLook.skinClearingAmount = 0.5f;
           makeupLook.skinGlowAmount = 0.5f

           // With an empty map, only the two skin amounts are set, and the look is still sent to
           // the engine below. Any layers shown before are replaced by this bare look.
           if (productMap.isEmpty()) {
               Logger.error(tag, "setMakeupLook: productMap is empty");
           } else {
               // lookItem is read once here, so every builder uses the same look object.
               val look = lookItem;

               makeupLook.eyeLinerLayers.addAll(createEyeLinerLayers(look));
               makeupLook.lipLayer = createLipLayer(look);
               makeupLook.lipLinerLayer = createLipLinerLayer(look);
               makeupLook.browLayer = createBrowLayer(look);
               makeupLook.foundationLayer = createFoundationLayer(look);
               makeupLook.blushLayers.addAll(createBlushLayers(look));
               makeupLook.eyeShadowLayers.addAll(createEyeshadowLayers(look));
               makeupLook.mascaraLayers.addAll(createMascaraLayers(look));
           }

           // Finally, set the makeup look on the engine:
           makeupEngine.setMakeupLook(makeupLook)
       }

        /** The product codes of a look's make-up slots, the products a look built on screen holds. */
        protected fun lookCodes(look: LookItem): Array<String> = listOfNotNull(
            look.lipstick, look.lipliner, look.brow, look.foundation, look.mascara,
            look.eyelinerCateye, look.eyelinerNatural, look.eyelinerPuppy, look.eyelinerSmoky, look.eyelinerWinged,
            look.eyeshadowBrowHighlight, look.eyeshadowCrease, look.eyeshadowFullLid, look.eyeshadowInner,
            look.eyeshadowOuter, look.eyeshadowDefault, look.blushBlush, look.blushContour, look.blushHighlight
        ).distinct().toTypedArray()

        /**
         * Hook that subclasses override to change camera settings. It is read only once, inside
         * initMakeupEngine.
         */
        open fun createCameraParameters():MFEAndroidCameraParameters {
            return MFEAndroidCameraParameters();
        }

        /**
         * Starts recording to a new file named after the current time in milliseconds, for example
         * "1234.mp4", inside the app's storage directory. The matching stop, with watermarking, is
         * stopRecordingVideo.
         */
        fun recordVideo() {
            val dir = SelverelStorage.getSelverelDirectory(requireContext());
            val file = File(dir, System.currentTimeMillis().toString() + ".mp4");
            // Creates the empty file before the recorder gets it. It throws if the directory
            // cannot be written, and then no recording starts.
            file.createNewFile();
            // The recorder is picked by hairMode, so stopRecordingVideo must see the same value to
            // stop the same recorder.
            if(hairMode)
            {
                hairView.startRecordingOutputToVideoFile(file,true);
            }
            else
            {
                makeupEngine.startRecordingOutputToVideoFile(file, true);
            }
        }


        /**
         * Shows the unmade-up frame while a finger is down and the made-up frame after it lifts.
         */
        fun bindBeforeAfterTouch(makeupView: MFEMakeupView) {
            makeupView.setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> makeupView.setShowBefore(true)
                    MotionEvent.ACTION_UP -> makeupView.setShowBefore(false)
                }
                // Returning true consumes every touch event, so the view gets no other touch
                // handling.
                true
            }
        }


        /**
         * Builds the engine in a fixed order: load resources, attach the view, set rendering
         * parameters, then set camera parameters. It is assigned to makeupEngine only once all of
         * that has run.
         */
        fun initMakeupEngine(makeupView: MFEMakeupView) {
            // Region.US is fixed here and does not depend on the device locale.
            val engine = MFEMakeupEngine(requireContext(), MFEMakeupEngine.Region.US);
            // The second argument is null, so no callback is passed for resource loading.
            engine.loadResources(requireContext(), null);
            engine.attachMakeupView(makeupView);
            engine.setMakeupRenderingParameters(MFEMakeupRenderingParameters(false));
            engine.setCameraParameters(requireContext(), createCameraParameters());
            // The field is assigned last, so a throw in any step above leaves makeupEngine
            // unassigned.
            makeupEngine = engine;
           }


        /**
         * Hands a still image to the engine. The result arrives only through cb, on the engine's
         * own schedule.
         */
        fun processPhoto(image:Bitmap,cb: MFEMakeupEngine.MFEMakeupEngineImageProcessedCallback) {
            makeupEngine.startRunningWithPhoto(image,  true,null,cb)
        }

        /**
         * Asks for confirmation before a delete. The confirmed choice returns as a
         * LookItemSelectedEvent, handled by onConfirmDeleteLookEvent.
         */
        fun showLookDialog(look: LookItem) {
            ConfirmDialogs.showDeleteLookDialog(baseContext(), childFragmentManager, look);
        }

        /**
         * Despite its name, this deletes the look: both media files and then its database row, on
         * the executor. The loading indicator is shown first and hidden on the main thread when
         * the job ends.
         */
        fun saveLook(look: LookItem) {
            showLoading();
            // File and database work runs on the executor to stay off the main thread.
            executor().submit(Runnable {
                SelverelUtils.deleteFile(look.filePath);
                SelverelUtils.deleteFile(look.watermarkPath);
                database().lookItemDao().delete(look);
                // hideLoading is posted back to the main thread because this job runs on an
                // executor thread.
                mainHandler().post { hideLoading() }
            })
         }

        /**
         * The success flag from storeMakeupPicture is dropped, so callers cannot tell whether the
         * save worked.
         */
        fun saveMakeupPicture(picture: Bitmap?, pictureWithMakeup: Bitmap?) {
            storeMakeupPicture(picture, pictureWithMakeup);
        }

        // Returns false when writing the capture or storing the look throws.
        private fun storeMakeupPicture(picture: Bitmap?, pictureWithMakeup: Bitmap?): Boolean {
            // The plain picture is always recycled first, even when pictureWithMakeup is null or
            // the save fails later, so callers must not use it afterwards.
            picture?.recycle();
            // A null pictureWithMakeup only logs a warning, and the method still returns true, so
            // callers count it as a success.
            if (pictureWithMakeup != null) {
                try {
                    // Copies from the current lookItem. Because this method does not reassign
                    // lookItem, a second capture copies from the same base look again.
                    val oldLook = lookItem;
                    val dir = SelverelStorage.getSelverelDirectory(requireContext());
                    val timestamp = System.currentTimeMillis();
                    // Both files share one timestamp. For example, 1234 gives "1234.jpg" and
                    // "watermark_1234.jpg".
                    val file = File(dir, "$timestamp.jpg");
                    val file2 = File(dir, "watermark_$timestamp.jpg");

                    SelverelUtils.saveBitmap(file, pictureWithMakeup);
                    // The watermark copy is made before the source bitmap is recycled on the next
                    // line, which would otherwise leave nothing to draw from.
                    val watermarkedBitmap = SelverelUtils.addWatermark(requireContext(), pictureWithMakeup);
                    pictureWithMakeup.recycle();
                    SelverelUtils.saveBitmap(file2, watermarkedBitmap);

                    val newLook = oldLook.copy(thumbnail = file.absolutePath,watermarkedFile = file2.absolutePath, mediaType = "image/*");
                    // Saves the new entry first, then deletes the old look's files.
                    refreshLook(oldLook, newLook);
                } catch (e: Exception) {
                    Logger.error(tag, "updateMyLook", e);
                    return false;
                }
            } else {
                Logger.warn(tag, "pictureWithMakeupIsNull");
            }
            return true;
        }

        /**
         * Either argument may be null. A null newLook saves nothing, and a null oldLook deletes
         * nothing.
         */
        private fun refreshLook(oldLook: LookItem?, newLook: LookItem?) {
            // Saving before deleting means that if the save throws, the old files are still on
            // disk.
            if (newLook != null) database().lookItemDao().saveLookItem(newLook);
            if (oldLook != null) {
                SelverelUtils.deleteFile(oldLook.filePath);
                SelverelUtils.deleteFile(oldLook.watermarkPath);
            }
        }

        fun takePictureWithMakeup(onSuccess: (()->Unit)?, onError:(()->Unit)?) {
            // Passes LargestPictureSizeCallback, so the capture uses the largest picture width the
            // camera supports.
            makeupEngine.takePictureFromCameraWithCompletionHandler(false, LargestPictureSizeCallback,object : MFEMakeupEngine.TakePictureFromCameraCompletionHandler  {
            override fun onTakePictureFromCameraDone(picture: Bitmap?, pictureWithMakeup: Bitmap?, error: Throwable?) {
                // On success, storing runs in the thread the engine calls back on. Only onSuccess
                // and onError are posted to the main thread.
                if (error == null) {
                    val saved = storeMakeupPicture(picture, pictureWithMakeup);
                    if (saved) {
                        // A save that fails after a capture that succeeded still ends in onError,
                        // so the caller sees a single result for capture plus save.
                        onSuccess?.apply { mainHandler().post { onSuccess!!() }}
                    } else {
                        onError?.apply { mainHandler().post { onError!!() }}
                    }
                } else {
                    Logger.error(tag, "takePictureError", error);
                    onError?.apply { mainHandler().post { onError!!() }}
                }
               }
        });
        }

        /**
         * In hair mode the photo argument is not used: the current hair view frame is captured
         * instead, and its input and output frames are saved.
         */
        fun applyMakeupToPhoto(photo: Bitmap, onSuccess: (()->Unit)?, onError:(()->Unit)?) {
           if(hairMode) {
               // captureFrameMaintainAspect delivers the raw and rendered frames. These map to the
               // picture and pictureWithMakeup arguments of storeMakeupPicture.
               hairView.captureFrameMaintainAspect( object : MFERenderer.FrameCaptureCallback {
                   override fun onError(e: Exception) {
                       e.printStackTrace()
                       mainHandler().post { onError?.invoke() }
                   }
                   override fun onFrameCaptured(inputFrame: Bitmap, outputFrame: Bitmap, frameWidth: Int, frameHeight: Int) {
                       // Saving and recycling run on the executor, off the capture callback.
                       // onSuccess or onError is then posted back to the main thread.
                       executor().submit(Runnable {
                           // storeMakeupPicture recycles both frames, so they must not be used
                           // after this call.
                           if (storeMakeupPicture(inputFrame, outputFrame)) {
                               mainHandler().post { onSuccess?.invoke() }
                           } else {
                               mainHandler().post { onError?.invoke() }
                           }
                       })
                   }
               });
           }
            else {
               // The false flag is passed straight through to the engine. The result is saved the
               // same way as in takePictureWithMakeup.
               makeupEngine.applyMakeupToPhotoInBackground(photo,false, object : MFEMakeupEngine.ApplyMakeupToPhotoCompletionHandler {
                   override fun onMakeupAppliedToPhoto(picture: Bitmap?, pictureWithMakeup: Bitmap?, error: Throwable?) {
                       // An engine error skips saving entirely and goes straight to onError.
                       if (error == null) {
                           if (storeMakeupPicture(picture, pictureWithMakeup)) {
                               onSuccess?.apply { mainHandler().post { onSuccess!!() }}
                           } else {
                               onError?.apply { mainHandler().post { onError!!() }}
                           }
                       } else {
                           Logger.error(tag, "applyMakeupToPhotoInBackgroundError", error);
                           onError?.apply { mainHandler().post { onError!!() }}
                       }
                   }
               })
           }
        }

        /**
         * Stops whichever recorder hairMode selects, then burns a watermark into a second file
         * with Mp4Composer. callback runs on the main thread whether the composing succeeds or
         * fails.
         */
        fun stopRecordingVideo(callback: (()->Unit)?) {
            if (hairMode) {
                hairView.stopRecording(object: MFEHairView.RecordVideoOutputCompletionHandler {
                    override fun onVideoRecorded(videoFile: File, isPhotoFlipped: Boolean, recordingStartTimeTicks: Long, recordingStopTimeTicks: Long) {
                        // The look is read when the recording finishes, not when it starts, so a
                        // lookItem changed during recording is the one updated.
                        val oldLook = lookItem;
                        val dir = SelverelStorage.getSelverelDirectory(requireContext());
                        // The watermarked output goes in the selverel directory, named
                        // "watermark_" plus the recording's file name. The raw recording path
                        // becomes filePath.
                        val outputFilePath = File(dir, "watermark_" + videoFile.name).absolutePath
                        val newLook = oldLook.copy(thumbnail = videoFile.absolutePath,watermarkedFile = outputFilePath, mediaType = "video/*");
                        // The watermark image follows the app locale: the Taiwan Chinese locale
                        // gets watermark_zt, and every other locale gets the default one.
                        val imageResId = if (Selverel.locale == Selverel.chineseTaiwanLocale) R.drawable.watermark_zt else R.drawable.watermark;
                        val watermarkBitmap = BitmapFactory.decodeResource(requireContext().resources, imageResId);
                        val backgroundColor = ContextCompat.getColor(requireContext(), R.color.watermark_background_color);
                        // The composer reads newLook.filePath, falling back to an empty string
                        // when it is null. It writes to the watermark path built above.
                        val mp4Composer = Mp4Composer(newLook.filePath ?: "", outputFilePath);
                        mp4Composer.filter(BitmapBottomOverlay(watermarkBitmap, backgroundColor));
                        mp4Composer.listener(object : Mp4Composer.Listener {
                            override fun onProgress(progress: Double) {
                                Logger.info(tag, "Mp4Composer: onProgress = $progress");
                            }

                            // Only a completed compose updates the database and deletes the old
                            // files. On failure the entry stays as it was.
                            override fun onCompleted() {
                                Logger.info(tag, "Mp4Composer: onCompleted()");
                                refreshLook(oldLook, newLook);
                                callback?.apply {mainHandler().post{callback.invoke()}}
                            }

                            // callback still runs on failure, so the caller's UI never waits
                            // forever, but no look is saved.
                            override fun onFailed(e: Exception) {
                                Logger.error(tag, "Mp4Composer: onFailed()", e);
                                callback?.apply {mainHandler().post{callback.invoke()}}
                            }
                        })
                        mp4Composer.start()
                    }
                })

            } else {
                // Same flow as the hair branch. The errors list the engine reports is not read, so
                // composing starts whatever it contains.
                makeupEngine.stopRecording(object : MFEMakeupEngine.RecordVideoOutputCompletionHandler {
                    override fun onVideoRecorded(videoFile: File, isPhotoFlipped: Boolean, recordingStartTimeTicks: Long, recordingStopTimeTicks: Long, errors: List<MFEVideoRecordingError>) {
                        val oldLook = lookItem;
                        val dir = SelverelStorage.getSelverelDirectory(requireContext());
                        // For example, a recording named "1234.mp4" is watermarked into
                        // "watermark_1234.mp4" in the same directory.
                        val outputFilePath = File(dir, "watermark_" + videoFile.name).absolutePath
                        val newLook = oldLook.copy(thumbnail = videoFile.absolutePath,watermarkedFile = outputFilePath, mediaType = "video/*");
                        val imageResId = if (Selverel.locale == Selverel.chineseTaiwanLocale) R.drawable.watermark_zt else R.drawable.watermark;
                        val watermarkBitmap = BitmapFactory.decodeResource(requireContext().resources, imageResId);
                        val backgroundColor = ContextCompat.getColor(requireContext(), R.color.watermark_background_color);
                        val mp4Composer = Mp4Composer(newLook.filePath ?: "", outputFilePath);
                        mp4Composer.filter(BitmapBottomOverlay(watermarkBitmap, backgroundColor));
                        mp4Composer.listener(object : Mp4Composer.Listener {
                            override fun onProgress(progress: Double) {
                                Logger.info(tag, "Mp4Composer: onProgress = $progress");
                            }

                            override fun onCompleted() {
                                Logger.info(tag, "Mp4Composer: onCompleted()");
                                refreshLook(oldLook, newLook);
                                callback?.apply {mainHandler().post{callback.invoke()}}
                            }

                            override fun onFailed(e: Exception) {
                                Logger.error(tag, "Mp4Composer: onFailed()", e);
                                callback?.apply {mainHandler().post{callback.invoke()}}
                            }
                        })
                        mp4Composer.start()
                    }
                })
            }
        }

        // Picks the largest supported picture size for the camera capture.
        private object LargestPictureSizeCallback: MFEMakeupEngine.TakePictureCameraParametersCallback {
        /**
         * Sets the largest picture size by width, with height ignored in the comparison. params
         * must not be null, because of the !!.
         */
        override fun onTakePictureFromCameraSetCameraParameters(params: Camera.Parameters?) {
            // An empty or null size list leaves the camera's picture size unchanged.
            val sizesList = params!!.getSupportedPictureSizes()
            if (sizesList != null) {
                val iter = sizesList.iterator()
                if (iter.hasNext()) {
                    // Starts from the first size, so a list with a single entry is used as it is.
                    var best = iter.next()
                    if (iter.hasNext()) {
                        // Widths are compared as Long. Only width decides which size wins.
                        var bestSize = best.width.toLong()
                        do {
                            val size = iter.next()
                            val s = size.width.toLong()
                            // The strict < keeps the first of equal widths. For example, 640x480,
                            // 1920x1080, 1920x1440 picks 1920x1080.
                            if (bestSize < s) {
                                best = size
                                bestSize = s
                            }
                        } while (iter.hasNext())
                    }
                    if (best != null) {
                        params.setPictureSize(best.width, best.height)
                    }
                }
            }
        }
    }


    /**
     * Always the simple name of BaseMakeupFragment, not the subclass, so every subclass logs under
     * the same tag.
     */
    private val tag : String = BaseMakeupFragment::class.java.simpleName


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Returning with code 12 rechecks the camera grant. If it is granted, the renderer for
            // the current mode starts; otherwise the permission dialog is posted to the main thread.
            12 -> {
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    restartPreview()
                }
                else {
                    mainHandler().post { showMakeupDialog() }
                }
            }
            else -> {
                Logger.info(tag, "onActivityResult: requestCode->$requestCode");
                super.onActivityResult(requestCode, resultCode, data);
             }
         }
    }

    /**
     * The grant is checked again with checkSelfPermission, so grantResults is not read. A code 1
     * grant restarts the renderer for the current mode without audio; a denial posts the camera
     * permission dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if(requestCode == 1) {
            // Only the camera grant decides the result. A missing audio permission in the same
            // request does not stop the restart.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                if(hairMode)
                {
                    startHairRunningWithCamera()
                }
                else {
                    startMakeupEngineRunningWithCamera()
                }
             }
            else {
                mainHandler().post { showMakeupDialog() }
             }
        }
         else {
            // Other codes, such as the code 4 audio-only request, go to the superclass without
            // restarting anything.
            Logger.info(tag, "onRequestPermissionsResult: requestCode->$requestCode");
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
         }
     }

    /**
     * Passes this fragment to the camera permission dialog. It is posted from the result callbacks
     * so that it shows on the main thread.
     */
    private fun showMakeupDialog() {
        ConfirmDialogs.showCameraPermissionDialog(baseContext(), childFragmentManager, this);
     }

    /**
     * Subclass hook for the add-to-cart event. onAddProductToCartEvent always calls it with
     * quantity 1.
     */
    abstract fun addProductToCart2(productCode: String?, quantity: Int);

    abstract fun navigateToWishList();

    abstract fun addProductToWishList(item: MakeupProduct);

    abstract fun openLookDetail(productId: String?);

    abstract fun navigateToLogin();

    abstract fun navigateToMyBag();

    /**
     * Logs the product-page event only in hair mode. In makeup mode nothing is logged unless a
     * subclass overrides this.
     */
    open fun trackGoToPdp() {
        if (hairMode) {
            FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent("AR_hair_goPDP");
        }
    }

    /**
     * Both modes log to the same analytics instance, and only hair mode adds brand_name. A null
     * bundle skips brand_name and is passed on as null.
     */
    open fun trackAddToCart(bundle: Bundle?, item: MakeupProduct) {
        val action: String;
        if (hairMode) {
            action = "AR_hair_addtocart";
            bundle?.apply {
                putString("brand_name", item.brandName)
            }
        } else {
            action = "AR_addtocart";
        }
        // getInstanceOrThrow throws if analytics has not been set up, and the cart event handler
        // would then stop before addProductToCart2.
        FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent(action, bundle);
    }

    /**
     * Handle add product to cart event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    internal fun onAddProductToCartEvent(event: ProductSelectedEvent) {
        // With POSTING, this runs in the thread that posted the event. The analytics call happens
        // before the cart call, so a throw in analytics blocks the cart call.
        Logger.debug(tag,"onAddProductToCartEvent");
        // The same code goes into the analytics bundle as product_id and into the cart call.
        val id = event.product.productCode;
        val bundle = Bundle();
        bundle.apply {
            putString("product_id", id);
        }
        trackAddToCart(bundle, event.product);
        addProductToCart2(id, 1);
    }

    /**
     * Handle add product to wishlist event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onAddProductToWishListEvent(event: ProductAddedEvent) {
        // This runs on the main thread because of ThreadMode.MAIN, so it can show a dialog
        // directly.
        Logger.debug(tag,"onAddProductToWishListEvent");
        val bundle = Bundle();
        bundle.apply {
            putString("product_id", event.product.productCode);
        }
        trackAddToWishList(bundle);
        // Without a token, the product is not added, and a dialog is shown instead. The analytics
        // event is logged either way.
        if (Selverel.hasToken) {
            addProductToWishList(event.product);
        } else {
            ConfirmDialogs.showWishlistDialog(baseContext(), childFragmentManager);
        }
    }

    open fun trackAddToWishList(bundle: Bundle?) {
        FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent("AR_addtowishlist", bundle);
    }

    /**
     * Handle navigate to login page event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    internal fun onNavigateToLoginPageEvent(event: Pagination) {
        // Any Pagination event posted while this fragment is subscribed leads to the login screen.
        Logger.debug(tag,"onNavigateToLoginPageEvent");
        navigateToLogin();
    }

    /**
     * Handle navigate to product detail page event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    internal fun onNavigateToProductDetailPageEvent(event: ProductId) {
        // Logs the product-page event, in hair mode only, and then opens the detail view with the
        // event's productId.
        Logger.debug(tag,"onNavigateToProductDetailPageEvent")
        trackGoToPdp();
        openLookDetail(event.productId);
    }

    /**
     * Handle navigate to wishlist page event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    internal fun onNavigateToWishListPageEvent(event: Category) {
        // Any Category event sends the user to the wish list.
        Logger.debug(tag,"onNavigateToWishListPageEvent")
        navigateToWishList();
    }

    /**
     * Handle navigate to my bag page event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onNavigateToMyBagPageEvent(event: Coupon) {
        // Any Coupon event sends the user to the bag, on the main thread.
        Logger.debug(tag,"onNavigateToMyBagPageEvent")
        navigateToMyBag();
    }

    /**
     * Handle api warning/error message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onBaseResponseEvent(event: ApiError) {
        // Runs on the main thread, so handleError can update the UI.
        Logger.debug(tag,"onBaseResponseEvent")
        // A status of 0 is ignored. Any other status passes the code and message to handleError.
        if (event.status != 0) {
            handleError(event.code, event.message);
        }
    }

    /**
     * Handle confirm delete look event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    internal fun onConfirmDeleteLookEvent(event: LookItemSelectedEvent) {
        // This is the confirmed answer from showLookDialog. It deletes the look through saveLook,
        // on the executor.
        Logger.debug(tag,"onConfirmDeleteLookEvent")
        saveLook(event.lookItem);
    }

}
