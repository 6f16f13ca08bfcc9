/*
 * Sends app events to Firebase Analytics through one shared helper, which initialize must set up
 * before getInstance or getInstanceOrThrow is used. Each logging method turns a product, a saved
 * look or the active filter sets into a Bundle of parameters and passes it to logEvent, which
 * forwards the name and bundle unchanged. The companion also maps makeup type names to event names
 * and returns null for types it does not know.
 */
package app.dialogs

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorrevo.selverel.item.LookItem
import com.lorrevo.selverel.item.MakeupProduct

/**
 * The private constructor keeps creation inside initialize, so every caller shares the single
 * wrapped FirebaseAnalytics instance.
 */
class FirebaseAnalyticsHelper private constructor(private val analytics: FirebaseAnalytics) {

    fun logScreen(activity: Activity, screenName: String?, screenClass: String?) {
        // Passes the screen name and class for the given activity straight to FirebaseAnalytics,
        // with no bundle built.
        analytics.setCurrentScreen(activity, screenName, screenClass)
    }

    fun logEvent(name: String, bundle: Bundle? = null) {
        analytics.logEvent(name, bundle)
    }

    fun logProductSelection(
        makeupTypeEventName: String,
        product: MakeupProduct,
        style: String,
        isFull: Boolean
    ) {
        val bundle = Bundle()
        bundle.putString("product_id", product.productCode)
        bundle.putString("AR_color", product.color)
        bundle.putString("color_family", product.colorGroup)
        bundle.putString("finish", product.finishing)
        // An empty style leaves out AR_style entirely. Only eyeliner events mark the full variant:
        // style "winged" with isFull on "AR_eyeliner" is sent as "wingedfull", while the same call
        // on "AR_lipstick" sends "winged".
        if (style.isNotEmpty()) {
            if (makeupTypeEventName == "AR_eyeliner" && isFull) {
                bundle.putString("AR_style", style + "full")
            } else {
                bundle.putString("AR_style", style)
            }
        }
        logEvent(makeupTypeEventName, bundle)
    }

    /**
     * Adds one parameter for each non-null look field and skips null ones, so the bundle can be
     * empty. Eyeliner keys gain the suffix "full" when isEyelinerFull is set, so "eyeliner_winged"
     * becomes "eyeliner_wingedfull".
     */
    fun logLook(name: String, look: LookItem) {
        val bundle = Bundle()
        look.lipstick?.let { bundle.putString("lipstick", it) }
        look.lipliner?.let { bundle.putString("lipliner", it) }

        look.eyelinerNatural?.let {
            if (look.isEyelinerFull)
                bundle.putString("eyeliner_naturalfull", look.eyelinerNatural)
            else
                bundle.putString("eyeliner_natural", look.eyelinerNatural)
        }
        look.eyelinerCatEye?.let{
            if (look.isEyelinerFull)
                bundle.putString("eyeliner_cateyefull", look.eyelinerCatEye)
            else
                bundle.putString("eyeliner_cateye", look.eyelinerCatEye);
        }


        look.eyelinerPuppy?.let {
            if (look.isEyelinerFull)
                bundle.putString("eyeliner_puppyfull", look.eyelinerPuppy)
            else
                bundle.putString("eyeliner_puppy", look.eyelinerPuppy)
        }

        look.eyelinerSmoky?.let {
            if (look.isEyelinerFull)
                bundle.putString("eyeliner_smokyfull", look.eyelinerSmoky)
            else
                bundle.putString("eyeliner_smoky", look.eyelinerSmoky)
        }

        look.eyelinerWinged?.let{
            if (look.isEyelinerFull)
                bundle.putString("eyeliner_wingedfull", look.eyelinerWinged)
            else
                bundle.putString("eyeliner_winged", look.eyelinerWinged)
        }
        look.eyeshadowLid?.let{
            bundle.putString("eyeshadow_lid", look.eyeshadowLid)
        }
        look.eyeshadowCrease?.let{
            bundle.putString("eyeshadow_crease", look.eyeshadowCrease)
        }
        look.eyeshadowFull?.let{
            bundle.putString("eyeshadow_full", look.eyeshadowFull)
        }
        look.eyeshadowInner?.let{
            bundle.putString("eyeshadow_inner", look.eyeshadowInner)
        }
        look.eyeshadowBrowHighlight?.let{
            bundle.putString("eyeshadow_browhighlight", look.eyeshadowBrowHighlight)
        }
        look.eyeshadowOuter?.let{
            bundle.putString("eyeshadow_outer", look.eyeshadowOuter)
        }
        look.mascara?.let{
        bundle.putString("mascara", look.mascara)
        }
        look.brow?.let{
            bundle.putString("brow", look.brow)
        }
        look.blush?.let {
            bundle.putString("blush", look.blush)
        }
        look.contour?.let {
            bundle.putString("contour", look.contour)
        }
        look.highlighter?.let {
            bundle.putString("highlighter", look.highlighter)
        }
        look.foundation?.let {
            bundle.putString("foundation", look.foundation)
        }
        logEvent(name, bundle)
    }

    fun logFilters(
        isHairMode: Boolean,
        brandFilter: Array<String>,
        colourFilter: Array<String>,
        finishFilter: Array<String>,
        hairFormulationFilter: Array<String>,
        hairIngredientFilter: Array<String>,
        isMyFavourites: Boolean
    ) {
        // Hair and makeup filters go to separate events with different parameter keys. The
        // favourites flag is sent as 1 or 0 only for makeup, and the formulation and ingredient
        // arrays only for hair.
        val eventName = if (isHairMode) "AR_hair_filter_finish" else "AR_filter_finish"
        val filterBundle = if (isHairMode) bundleOf(
            "brand" to joinValues(brandFilter),
            "hair_color_type" to joinValues(colourFilter),
            "hair_look" to joinValues(finishFilter),
            "hair_formulation" to joinValues(hairFormulationFilter),
            "hair_ingredients" to joinValues(hairIngredientFilter)
        ) else bundleOf(
            "brand" to joinValues(brandFilter),
            "color_family" to joinValues(colourFilter),
            "finish" to joinValues(finishFilter),
            "myfavourites" to if (isMyFavourites) 1 else 0
        )
        logEvent(eventName, filterBundle)
    }

    private fun joinValues(values: Array<String>): String {
        // Joins with slashes and no prefix or suffix: ["A", "B"] becomes "A/B", and an empty array
        // becomes an empty string.
        return values.joinToString("/", "", "")
    }

    companion object {
        private val TAG: String = FirebaseAnalyticsHelper::class.java.simpleName
        /**
         * Stays unset until initialize runs. Reading it earlier through either getter throws
         * UninitializedPropertyAccessException, since both getters simply return this property.
         */
        private lateinit var INSTANCE: FirebaseAnalyticsHelper

        fun getInstanceOrThrow(): FirebaseAnalyticsHelper {
            return INSTANCE
        }

        fun getInstance(): FirebaseAnalyticsHelper = INSTANCE

        fun initialize(context: Context){
            val analytics = FirebaseAnalytics.getInstance(context)
            // Calling initialize again replaces the shared helper with a new wrapper.
            INSTANCE = FirebaseAnalyticsHelper(analytics)
        }

        fun getEventName(makeupType: String): String? {
            // Types without a case here, such as contour, highlighter or hair_mode, are logged and
            // give null, so no event name exists for them.
            return when (makeupType) {
                "foundation" -> "AR_foundation"
                "lipstick" -> "AR_lipstick"
                "eyeliner" -> "AR_eyeliner"
                "lipliner" -> "AR_lipliner"
                "HotLooks" -> "AR_hotlook"
                "brow" -> "AR_brow"
                "blush" -> "AR_blush"
                "mascara" -> "AR_mascara"
                "eyeshadow" -> "AR_eyeshadow"
                else -> {
                    Logger.log(TAG, "unknownMakeupType->" + makeupType)
                    null
                }
            }
        }

        fun getPickerEventName(makeupType: String): String? {
            // Mirrors getEventName with AR_picker_ prefixes. "HotLooks" maps to the plural
            // "AR_picker_hotlooks", whereas getEventName gives "AR_hotlook".
            return when (makeupType) {
                "foundation" -> "AR_picker_foundation"
                "lipstick" -> "AR_picker_lipstick"
                "eyeliner" -> "AR_picker_eyeliner"
                "lipliner" -> "AR_picker_lipliner"
                "HotLooks" -> "AR_picker_hotlooks"
                "brow" -> "AR_picker_brow"
                "blush" -> "AR_picker_blush"
                "mascara" -> "AR_picker_mascara"
                "eyeshadow" -> "AR_picker_eyeshadow"
                else -> {
                    Logger.log(TAG, "unknownMakeupType->" + makeupType)
                    null
                }
            }
        }

    }
}
