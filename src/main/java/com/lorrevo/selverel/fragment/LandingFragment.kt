/*
 * Abstract base for a landing screen whose tile pictures come from the data store and whose taps
 * are handed to navigation hooks that subclasses implement. Creation clears the data store cache,
 * requests the app config, reads the landing type from the arguments and, for the hair type,
 * requests colour categories. Once the view exists, each data store stream is observed and its
 * value loaded as an image URL into one tile, while every tap logs an analytics event before
 * calling a hook. onResume and onPause form a pair: one registers for error events and swaps in a
 * transparent status bar after saving the old colour, and the other unregisters and puts the saved
 * colour back.
 */
package com.lorrevo.selverel.fragment

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import com.lorrevo.selverel.fragment.base.BaseFragment
import com.lorrevo.selverel.R
import e.k.a.j.error.ApiError
import app.dialogs.DisplayHelper
import app.dialogs.EventBusHolder
import app.dialogs.FirebaseAnalyticsHelper
import app.dialogs.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class LandingFragment : BaseFragment() {

    private val tag = LandingFragment::class.java.simpleName

    /**
     * Holds the activity's status bar colour saved in onResume; it stays 0 until the first
     * onResume on Lollipop or later, and onPause writes it back only on those same versions.
     */
    private var statusBarColor = 0

    /**
     * Stays HAIR when the fragment has no arguments.
     */
    private var landingType = LandingType.HAIR

    abstract fun openHairMode(bundle: Bundle?)
    abstract fun openMakeup(bundle: Bundle?)
    abstract fun openColorPicker()
    abstract fun quit()
    abstract fun openSnapToTry()

    /**
     * Runs on the main thread, and only between onResume and onPause, since the fragment is
     * registered on the bus only for that span.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onBaseResponseEvent(event: ApiError) {
        Logger.d(tag, "onBaseResponseEvent")
        // A status of 0 is ignored; any other status goes to the shared error handling.
        if (event.status != 0) {
            handleError(event.code, event.message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataStore().clearCache()
        // The landing's pictures come from the app config; the catalogue serves the
        // colour picker and snap-to-try reached from here.
        apiClient().loadAppConfig()
        if (dataStore().hasProducts()) apiClient().loadProductsAndHotLooks()
        // Arguments are read on every create; they outlive a recreation from saved state, so a
        // recreated landing keeps its type.
        val args = arguments
        if (args != null) {
            // The match is exact and case-sensitive, so "makeup" gives MAKEUP, while a missing key
            // (read as ""), "Makeup" or any other string falls to HAIR.
            val landingType = args.getString("landing_type", "")
            this.landingType = when (landingType) {
                "hair" -> LandingType.HAIR
                "makeup" -> LandingType.MAKEUP
                else -> LandingType.HAIR
            }
        }
        // Only the hair landing needs colour categories; a makeup landing skips this request.
        if (landingType == LandingType.HAIR) {
            apiClient().loadColorCategories()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_landing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed; the
        // setters call requireView, which holds while an observer is active.
        dataStore().lookName.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            setHairImage(it)
        })
        dataStore().lookId.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            setBannerImage(it)
        })
        dataStore().lookImage.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            setProductTryOnImage(it)
        })
        dataStore().lookDescription.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            setSnapToTryImage(it)
        })
        dataStore().lookSku.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            setColorPickerImage(it)
        })

        // The non-null assertions here and below throw if the layout lacks the id.
        requireView().findViewById<View>(R.id.toolbar)!!.setBackgroundResource(R.color.transparent)

        val ivBack = requireView().findViewById<ImageView>(R.id.ivBtnBack)!!
        ImageViewCompat.setImageTintList(ivBack, AppCompatResources.getColorStateList(ivBack.context, R.color.white))
        ivBack.visibility = View.VISIBLE
        ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        requireView().findViewById<AppCompatImageView>(R.id.productTryOnImageView)!!.setOnClickListener {
            FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent("AR_product_try_on")
            openMakeup(null)
        }

        val hairImageView = requireView().findViewById<AppCompatImageView>(R.id.hairImageView)!!
        // The hair tile is shown only for the hair landing, so a makeup landing cannot open hair
        // mode from it.
        hairImageView.visibility = if (landingType != LandingType.HAIR) View.GONE else View.VISIBLE
        hairImageView.setOnClickListener {
            // The first bundle only carries the analytics parameter; a separate bundle carries the
            // HAIR_MODE flag to the hook.
            val bdl = Bundle()
            bdl.putString("entry_point", "landing")
            FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent("AR_hair", bdl)

            val bundle = Bundle()
            bundle.putBoolean("HAIR_MODE", true)
            openHairMode(bundle)
        }

        requireView().findViewById<AppCompatImageView>(R.id.snapToTryImageView)!!.setOnClickListener {
            FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent("AR_snaptotry")
            openSnapToTry()
        }

        requireView().findViewById<AppCompatImageView>(R.id.colorPickerImageView)!!.setOnClickListener {
            FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent("AR_colorpicker")
            openColorPicker()
        }

        requireView().findViewById<TextView>(R.id.homeTextView)!!.setOnClickListener {
            FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent("AR_quit")
            quit()
        }

        requireView().findViewById<TextView>(R.id.hotLooksTextView)!!.setOnClickListener {
            FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent("AR_landing_hotlooks")
            // Asks the makeup screen to open on its hot looks section, while the other makeup
            // entry points pass null.
            val bundle = Bundle()
            bundle.putString("init_makeup_type", "HotLooks")
            openMakeup(bundle)
        }

        // The camera button acts like the product try-on tile and logs the same event name.
        requireView().findViewById<ImageButton>(R.id.takePhotoButton)!!.setOnClickListener {
            FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent("AR_product_try_on")
            openMakeup(null)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Logs a screen with null name and class as the fragment is destroyed.
        FirebaseAnalyticsHelper.getInstanceOrThrow().logScreen(requireActivity(), null, null)
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here balances the register in onResume, so each resume registers the
        // fragment exactly once.
        EventBusHolder.getEventBus().unregister(this)
        // Restores the colour onResume saved, undoing the transparent bar before another screen
        // shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireActivity().window.statusBarColor = statusBarColor
        }
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsHelper.getInstanceOrThrow().logScreen(requireActivity(), null, "SelverelArActivity")
        FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent("AR_landing")
        EventBusHolder.getEventBus().register(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val viewParent = requireView().findViewById<ConstraintLayout>(R.id.constraintLayout)!!

            // Lets the layout draw under the status bar; from Marshmallow on, the light status bar
            // flag also gives dark icons on the transparent bar.
            viewParent.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                viewParent.systemUiVisibility =
                    viewParent.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            // With fitsSystemWindows the layout is padded by the insets, so content is not hidden
            // under the status bar.
            viewParent.fitsSystemWindows = true

            // Only logs; the insets are passed through unchanged
            ViewCompat.setOnApplyWindowInsetsListener(viewParent) { _, insets ->
                Logger.log(tag, "setOnApplyWindowInsetsListener")
                insets
            }
            // The current colour must be read before it is set to transparent; in the other order,
            // onPause would restore transparent.
            statusBarColor = requireActivity().window.statusBarColor
            requireActivity().window.statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * Each setter passes the URL, null included, straight to DisplayHelper for the tile with the
     * matching id.
     */
    private fun setHairImage(urlPath: String?) {
        DisplayHelper.loadImageUrl(requireView().findViewById<ImageView>(R.id.hairImageView)!!, urlPath)
    }

    private fun setProductTryOnImage(urlPath: String?) {
        DisplayHelper.loadImageUrl(requireView().findViewById<ImageView>(R.id.productTryOnImageView)!!, urlPath)
    }

    private fun setSnapToTryImage(urlPath: String?) {
        DisplayHelper.loadImageUrl(requireView().findViewById<ImageView>(R.id.snapToTryImageView)!!, urlPath)
    }

    private fun setBannerImage(urlPath: String?) {
        DisplayHelper.loadImageUrl(requireView().findViewById<ImageView>(R.id.bannerImageView)!!, urlPath)
    }

    private fun setColorPickerImage(urlPath: String?) {
        DisplayHelper.loadImageUrl(requireView().findViewById<ImageView>(R.id.colorPickerImageView)!!, urlPath)
    }

    private enum class LandingType {
        MAKEUP,
        HAIR
    }
}
