/*
 * Turns string keys from response data into localized display text and drawable ids, loads images
 * through Glide, and builds a localized toast and two kinds of action snackbar. The key lookups
 * are exact, case-sensitive matches: an unknown or null key is logged under tag and yields 0 for
 * icons or null for text. The hair filter lookups instead build a resource name at runtime and
 * fall back to the input string. Both image loaders create a Glide request and hand it to
 * setImageOptions, which applies options and starts the load, while the public snackbar methods
 * prepare text and a listener before showSnackbar swaps in a custom layout.
 */
package app.dialogs

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.ArModule
import com.lorrevo.selverel.R
import e.k.a.j.response.Category
import e.k.a.j.response.Coupon
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar

/**
 * A class to put useful bits of code in for display things
 */
object DisplayHelper {
    /**
     * Resolves to the simple class name "DisplayHelper"; every unknown-key warning below is logged
     * under it.
     */
    private val tag = DisplayHelper::class.java.simpleName

    @JvmStatic
    fun resolveBaseUrl(imageUrl: String?): String? {
        // imageUrl is appended directly, with no separator added. For example, a base ending in
        // "/" plus "a.png" gives base + "a.png". Null or blank input yields null. The media host
        // follows the server setting, like the AR client's base URLs.
        return if (imageUrl.isNullOrBlank()) null else com.lorrevo.android.rest.ServerSetting.apply(ArModule.instance.baseMediaUrl) + imageUrl
    }

    /**
     * Make a toast but make sure to use the localized strings
     */
    @JvmStatic
    fun makeToast(shellInflater: LayoutInflater, duration:Int): Toast {
        // The view is inflated through a localized inflater so its strings follow the app's chosen
        // language, while the Toast itself is created from the original inflater's context.
        val inflater = SelverelUtils.createLocalizedInflater(shellInflater)
        // Inflated with no parent, so layout params declared on the layout's root element are not
        // applied.
        val layout = inflater.inflate(R.layout.toast, null)
        val toast = Toast(shellInflater.context)
        // Centered on screen with zero x and y offsets, replacing the platform's default
        // placement.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = duration
        toast.view = layout
        // The toast is returned unshown; the caller must call show().
        return toast
    }

    /**
     * Builds a resource name from the raw name and looks up that string. For example "Long Wear"
     * becomes "hair_filter_type_Long_Wear"; case is kept and only spaces are replaced. If no such
     * resource exists, or any other exception occurs, the raw name is returned unchanged.
     */
    fun getHairFilterTypeName(context: Context, name: String): String {
        var typeName = name
        try {
            // Wrapped on every call so the lookup uses the locale returned by ArModule.getLocale()
            // rather than whatever the passed context is configured with.
            val localeContext = LanguageUtils.wrapContextWithLocale(context, ArModule.getLocale())
            // getIdentifier returns 0 for an unknown name, and getString(0) then throws
            // Resources.NotFoundException, which the catch turns into the fallback.
            typeName =
                localeContext.getString(localeContext.resources.getIdentifier("hair_filter_type_${name.replace(" ", "_")}", "string", localeContext.packageName))
        } catch (e:Exception) {e.printStackTrace()}
        // Still the unmodified input if the lookup failed.
        return typeName
    }

    /**
     * Same lookup as getHairFilterTypeName with the prefix "hair_filter_formulation_"; e.g. "Semi
     * Permanent" is looked up as "hair_filter_formulation_Semi_Permanent".
     */
    fun getHairFilterFormulationName(context: Context, name: String): String {
        var formulationName = name
        try {
            val localeContext = LanguageUtils.wrapContextWithLocale(context, ArModule.getLocale())
            formulationName =
                localeContext.getString(localeContext.resources.getIdentifier("hair_filter_formulation_${name.replace(" ", "_")}", "string", localeContext.packageName))
        } catch (e: Exception) {
            // The failure is only printed; the caller still gets the raw formulation name.
            e.printStackTrace()
        }
        return formulationName
    }

    /**
     * Same pattern with the prefix "hair_filter_look_"; a name with no matching string resource
     * comes back as given.
     */
    fun getHairFilterLookName(context: Context, name: String): String {
        var lookName = name
        try {
            val localeContext = LanguageUtils.wrapContextWithLocale(context, ArModule.getLocale())
            lookName =
                localeContext.getString(localeContext.resources.getIdentifier("hair_filter_look_${name.replace(" ", "_")}", "string", localeContext.packageName))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return lookName
    }

    /**
     * Same pattern with the prefix "hair_filter_ingredient_"; each space is replaced on its own,
     * so "Aloe  Vera" with two spaces gives "hair_filter_ingredient_Aloe__Vera".
     */
    fun getHairFilterIngredientName(context: Context, name: String): String {
        var ingredientName = name
        try {
            val localeContext = LanguageUtils.wrapContextWithLocale(context, ArModule.getLocale())
            ingredientName =
                localeContext.getString(localeContext.resources.getIdentifier("hair_filter_ingredient_${name.replace(" ", "_")}", "string", localeContext.packageName))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ingredientName
    }

    /**
     * Load an image from the internet
     */
    @JvmStatic
    fun loadImageUrl(imageView: ImageView, url: String?, placeholder: Int = 0, scaleType: Int = 0) {
        // Glide.with(imageView) ties the request to the lifecycle of the view's host, and the
        // manager's default options are replaced with an empty RequestOptions before url is
        // loaded; a null url is passed to Glide unchanged.
        val request = Glide.with(imageView).setDefaultRequestOptions(RequestOptions()).load(url)
        // placeholder and scaleType default to 0, so a two-argument call applies no scale
        // transform and passes 0 as the error resource.
        setImageOptions(imageView, request, placeholder, scaleType)
    }

    /**
     * Load an image from the application resources
     */
    @JvmStatic
    fun loadImageResource(imageView: ImageView, resId: Int, placeholder: Int, scaleType: Int) {
        // Same path as loadImageUrl, but the model is a drawable resource id rather than a url.
        val request = Glide.with(imageView).setDefaultRequestOptions(RequestOptions()).load(resId)
        setImageOptions(imageView, request, placeholder, scaleType)
    }

    /**
     * Resolves image paths into the correct urls when necessary.
     */
    @JvmStatic
    fun resolveImageUrl(path: String?): String? {
        return if (path.isNullOrBlank()) null else ArModule.formatPrice(path)
    }

    /**
     * Apply the scale type, error drawable and cross-fade, then load into the ImageView
     */
    @JvmStatic
    private fun setImageOptions(view: ImageView, request: RequestBuilder<Drawable>, placeholder: Int, scaleType: Int) {
        // Only 1 and 2 are recognised: 1 applies fitCenter, 2 applies centerCrop, and any other
        // value, including the default 0, leaves the request without either transform.
        when (scaleType) {
            1 -> request.fitCenter()
            2 -> request.centerCrop()
        }
        // placeholder is used only as the error drawable, not shown while loading; into(view)
        // starts the load, so every option must be set before this call.
        request.error(placeholder).transition(DrawableTransitionOptions.withCrossFade()).into(view)
    }

    /**
     * Change color group string to icon drawable resource id.
     */
    @JvmStatic
    fun getColorGroupIconResId(colorGroup: String?): Int {
        // Keys must match exactly, so "Beige" or null falls to the else branch. The 21 keys here
        // are the same as in getColorGroupDisplayName, so a new color group needs an entry in
        // both.
        return when (colorGroup) {
            "beige" -> R.drawable.ic_color_group_beige
            "berry" -> R.drawable.ic_color_group_berry
            "black" -> R.drawable.ic_color_group_black
            "blue" -> R.drawable.ic_color_group_blue
            "bold" -> R.drawable.ic_color_group_bold
            "brown" -> R.drawable.ic_color_group_brown
            "cool" -> R.drawable.ic_color_group_cool
            "coral" -> R.drawable.ic_color_group_coral
            "green" -> R.drawable.ic_color_group_green
            "gold" -> R.drawable.ic_color_group_gold
            "nude" -> R.drawable.ic_color_group_nude
            "neutral" -> R.drawable.ic_color_group_neutral
            "orange" -> R.drawable.ic_color_group_orange
            "others" -> R.drawable.ic_color_group_others
            "peach" -> R.drawable.ic_color_group_peach
            "pink" -> R.drawable.ic_color_group_pink
            "purple" -> R.drawable.ic_color_group_purple
            "red" -> R.drawable.ic_color_group_red
            "silver" -> R.drawable.ic_color_group_silver
            "warm" -> R.drawable.ic_color_group_warm
            "white" -> R.drawable.ic_color_group_white
            else -> {
                Logger.warn(tag, "getColorGroupIconResId: unknown color group->$colorGroup")
                // 0 stands for "no icon"; callers need to check for it before treating the result
                // as a real drawable id.
                0
            }
        }
    }

    /**
     * Change color group string to display string.
     */
    @JvmStatic
    fun getColorGroupDisplayName(context: Context, colorGroup: String?): String? {
        // Text is resolved through the given context as is; unlike the hair filter lookups, no
        // locale wrapping is applied here.
        return when (colorGroup) {
            "beige" -> context.getString(R.string.color_beige)
            "berry" -> context.getString(R.string.color_berry)
            "black" -> context.getString(R.string.color_black)
            "blue" -> context.getString(R.string.color_blue)
            "bold" -> context.getString(R.string.color_bold)
            "brown" -> context.getString(R.string.color_brown)
            "cool" -> context.getString(R.string.color_cool)
            "coral" -> context.getString(R.string.color_coral)
            "green" -> context.getString(R.string.color_green)
            "gold" -> context.getString(R.string.color_gold)
            "nude" -> context.getString(R.string.color_nude)
            "neutral" -> context.getString(R.string.color_neutral)
            "orange" -> context.getString(R.string.color_orange)
            "others" -> context.getString(R.string.color_others)
            "peach" -> context.getString(R.string.color_peach)
            "pink" -> context.getString(R.string.color_pink)
            "purple" -> context.getString(R.string.color_purple)
            "red" -> context.getString(R.string.color_red)
            "silver" -> context.getString(R.string.color_silver)
            "warm" -> context.getString(R.string.color_warm)
            "white" -> context.getString(R.string.color_white)
            else -> {
                Logger.warn(tag, "getColorGroupDisplayName: unknown color group->${colorGroup}")
                // null signals an unknown color group, which is why the return type is nullable.
                null
            }
        }
    }

    /**
     * Change finishing group string to icon drawable id.
     */
    @JvmStatic
    fun getFinishingIconResId(finishing: String?): Int {
        // Keys are lowercase single words; "highshine" maps to the drawable spelled with an
        // underscore, ic_filter_high_shine. The same 12 keys appear in getFinishingDisplayName.
        return when (finishing) {
            "glossy" -> R.drawable.ic_filter_glossy
            "luminous" -> R.drawable.ic_filter_luminous
            "highshine" -> R.drawable.ic_filter_high_shine
            "metallic" -> R.drawable.ic_filter_metallic
            "matte" -> R.drawable.ic_filter_matte
            "pearl" -> R.drawable.ic_filter_pearl
            "satin" -> R.drawable.ic_filter_satin
            "sheer" -> R.drawable.ic_filter_sheer
            "glitter" -> R.drawable.ic_filter_glitter
            "natural" -> R.drawable.ic_filter_natural
            "illuminating" -> R.drawable.ic_filter_illuminating
            "shimmer" -> R.drawable.ic_filter_shimmer
            else -> {
                Logger.warn(tag, "getFinishingIconResId: unknown finishing->${finishing}")
                // Same 0 "no icon" result as for unknown color groups.
                0
            }
        }
    }

    /**
     * Change finishing group to display string.
     */
    @JvmStatic
    fun getFinishingDisplayName(context: Context, finishing: String?): String? {
        // Text comes from the given context without extra locale wrapping; an unknown finishing is
        // logged and gives null.
        return when (finishing) {
            "glossy" -> context.getString(R.string.finishing_glossy)
            "luminous" -> context.getString(R.string.finishing_luminous)
            "highshine" -> context.getString(R.string.finishing_highshine)
            "metallic" -> context.getString(R.string.finishing_metallic)
            "matte" -> context.getString(R.string.finishing_matte)
            "pearl" -> context.getString(R.string.finishing_pearl)
            "satin" -> context.getString(R.string.finishing_satin)
            "sheer" -> context.getString(R.string.finishing_sheer)
            "glitter" -> context.getString(R.string.finishing_glitter)
            "natural" -> context.getString(R.string.finishing_natural)
            "illuminating" -> context.getString(R.string.finishing_illuminating)
            "shimmer" -> context.getString(R.string.finishing_shimmer)
            else -> {
                Logger.warn(tag, "getFinishingDisplayName: unknown finishing->${finishing}")
                null
            }
        }
    }

    /**
     * Change makeup type to display string.
     */
    @JvmStatic
    fun getMakeupTypeName(context: Context, type: String?): String? {
        // Matching is case-sensitive and mixes styles: "HotLooks" is capitalised while the other
        // eight keys are lowercase. The same 9 keys appear in getMakeupTypeIconResId.
        return when (type) {
            "HotLooks" -> context.getString(R.string.category_hotlooks)
            "blush" -> context.getString(R.string.category_contour)
            "lipliner" -> context.getString(R.string.category_lipliner)
            "brow" -> context.getString(R.string.category_brow)
            "foundation" -> context.getString(R.string.category_foundation)
            "lipstick" -> context.getString(R.string.category_lipsticker)
            "eyeshadow" -> context.getString(R.string.category_eyeshadow)
            "eyeliner" -> context.getString(R.string.category_eyeliner)
            "mascara" -> context.getString(R.string.category_mascara)
            else -> {
                Logger.warn(tag, "getMakeupTypeName: unknown makeupType->$type")
                null
            }
        }
    }

    /**
     * Change makeup type to icon resource id.
     */
    @JvmStatic
    fun getMakeupTypeIconResId(type: String?): Int {
        // Returns 0 for any type not listed, paralleling the null result of getMakeupTypeName.
        return when (type) {
            "HotLooks" -> R.drawable.ic_hotlooks
            "blush" -> R.drawable.ic_blush
            "lipliner" -> R.drawable.ic_lipliner
            "brow" -> R.drawable.ic_brow
            "foundation" -> R.drawable.ic_foundation
            "lipstick" -> R.drawable.ic_lipstick
            "eyeshadow" -> R.drawable.ic_eyeshadow
            "eyeliner" -> R.drawable.ic_eyeliner
            "mascara" -> R.drawable.ic_mascara
            else -> {
                Logger.warn(tag, "getMakeupTypeIconResId: unknown makeupType->$type")
                0
            }
        }
    }

    /**
     * Show add to cart notification.
     */
    @JvmStatic
    fun showCartSnackbar(activity: Activity, items: Int, onlyHair: Boolean) {
        // The cart text is read through a locale-wrapped context so it uses ArModule's locale;
        // items, for example 3, is passed as the format argument of R.string.cart_add.
        val context = LanguageUtils.wrapContextWithLocale(activity, ArModule.getLocale())
        val message = context.getString(R.string.cart_add, items)
        val btnString = context.getString(R.string.cart_checkout)
        // An anonymous listener is created on each call because it captures onlyHair.
        showSnackbar(activity, message, btnString, R.drawable.ic_my_bag_white, object : View.OnClickListener {
            override fun onClick(view: View) {
                // The analytics event name depends on onlyHair: true logs "AR_hair_checkout",
                // false logs "AR_checkout"; logging happens before the bus post.
                FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent(if (onlyHair) "AR_hair_checkout" else "AR_checkout")
                // A new, empty Coupon is posted on the shared event bus; subscribers registered
                // for that type react to the button tap.
                EventBusHolder.getEventBus().post(Coupon())
            }
        })
    }

    /**
     * Click listener of the wishlist snackbar button
     */
    private object WishlistClickListener : View.OnClickListener {
        /**
         * A stateless singleton, so the same listener instance is reused by every wishlist
         * snackbar; each tap posts a new, empty Category on the event bus.
         */
        override fun onClick(view: View?) {
            EventBusHolder.getEventBus().post(Category())
        }
    }

    /**
     * Show added to wishlist notification.
     */
    @JvmStatic
    fun showWishlistSnackbar(activity: Activity) {
        // These strings come straight from the activity's resources, without the locale wrapping
        // used in showCartSnackbar.
        val message = activity.getString(R.string.msg_added_to_wishlist)
        val btnString = activity.getString(R.string.btn_view_my_wishlist)
        showSnackbar(activity, message, btnString, R.drawable.ic_add_to_wish_list_white, WishlistClickListener)
    }

    /**
     * Show a Snackbar with a custom icon, title and underlined button.
     */
    @JvmStatic
    private fun showSnackbar(activity: Activity, title: String, buttonText: String, icon: Int, clickListener: View.OnClickListener?) {
        //create custom content in SnackBarLayout
        val window = activity.window
        // android.R.id.content is the root of the activity's content area; the !! throws
        // NullPointerException if the decor view has no such child.
        val contentRoot = window.decorView.findViewById<View>(android.R.id.content)!!
        // Created with empty text because the default message and action views are removed below
        // and replaced by the custom layout; LENGTH_SHORT sets the display time.
        val snackbar = Snackbar.make(contentRoot, "", Snackbar.LENGTH_SHORT)

        val shellInflater = LayoutInflater.from(activity)
        val inflater = SelverelUtils.createLocalizedInflater(shellInflater)
        // Inflated with a null parent, so its root layout params are ignored until it is added to
        // the snackbar view.
        val layout = inflater.inflate(R.layout.view_snack_bar, null)

        //set title, image, button string and click listener
        (layout.findViewById<View>(R.id.imgIcon) as ImageView).setImageResource(icon)

        val txtTitle = layout.findViewById<View>(R.id.txtTitle) as TextView
        txtTitle.text = title
        val btn = layout.findViewById<View>(R.id.txtRightButton) as TextView
        // Bitwise or keeps the existing paint flags and adds only the underline.
        btn.paintFlags = btn.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        btn.text = buttonText
        // clickListener is nullable; passing null leaves the button with no click action.
        btn.setOnClickListener(clickListener)

        //change background color
        val snackbarLayout = snackbar.view as? Snackbar.SnackbarLayout
        // If snackbar.view is not a SnackbarLayout the safe cast yields null, and the snackbar is
        // shown with its empty default content instead of the custom layout.
        if (snackbarLayout != null) {
            snackbarLayout.setBackgroundColor(ContextCompat.getColor(snackbarLayout.context, R.color.watson_main_purple))
            // The default message and action views are cleared first so only the inflated layout
            // is displayed.
            snackbarLayout.removeAllViews()
            snackbarLayout.addView(layout)
        }
        // Shown only after the content swap, so the custom layout is what appears.
        snackbar.show()
    }
}
