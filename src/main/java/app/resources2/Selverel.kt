/*
 * Holds process-wide SDK settings in a singleton that the host app fills once by calling init with
 * a SelverelConfig. init records whether the app is debuggable and starts analytics. It then
 * copies the config's URLs, style orders, colour and provider callbacks into lateinit fields and
 * starts ApiClient. The token, locale, language, formatPrice and getErrorMessage members ask the
 * stored providers on every call. Reading them before init throws
 * UninitializedPropertyAccessException. updateCartCount and updateWishList push host-side state
 * into the shared DataStore.
 */
package app.resources2

import android.content.Context
import android.content.pm.ApplicationInfo
import com.lorrevo.vn.android.R.color as ColorIds
import e.k.a.api.ApiClient
import app.dialogs.DataStore
import app.dialogs.FirebaseAnalyticsHelper
import app.dialogs.Logger
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Locale

/**
 * Contains generic customisable settings for SDK
 */
object Selverel {
    /**
     * Simple class name, used as the Logger tag by the update methods.
     */
    private val tag: String = Selverel::class.java.simpleName

    @JvmField
    var enabled = false

    @JvmField
    var initialized = false

    /**
     * Provides simple access to Locale.English
     */
    @JvmField
    val english = Locale.ENGLISH

    @JvmField
    val chineseTaiwanLocale = Locale("zh", "TW")
    @JvmField
    val chineseHongKongLocale = Locale("zh", "HK")
    @JvmField
    val chineseChinaLocale = Locale("zh", "CN")
    @JvmField
    val thailandLocale = Locale("th", "TH")
    /**
     * Uses "in", the language code Java's Locale has long used for Indonesian.
     */
    @JvmField
    val indonesiaLocale = Locale("in", "ID")
    @JvmField
    val vietnameseLocale = Locale("vi", "VN")

    @JvmField
    var useTestServer = false

    /**
     * Stays 0 until init copies the config value, which defaults to a colour resource id rather
     * than an ARGB colour.
     */
    @JvmField
    var selectedBackgroundColor = 0

    /**
     * Set only by init; false until then.
     */
    private var debuggable = false

    /**
     * Determines if application is a debug build
     */
    @JvmStatic
    val isDebuggable: Boolean get() = debuggable

    /**
     * Only init assigns this; reading it earlier throws.
     */
    lateinit var baseMediaUrl: String

    /**
     * Host callback, queried afresh on each read of token; may return null.
     */
    interface TokenProvider {
        fun get(): String?
    }

    private lateinit var tokenProvider: TokenProvider

    /**
     * Not cached, so a token refreshed by the host is seen on the next read.
     */
    @JvmStatic
    val token: String?
        get() = tokenProvider.get()

    /**
     * Determines if client has a token
     */
    @JvmStatic
    val hasToken: Boolean
        get() = !token.isNullOrEmpty()

    interface PriceFormatter {
        fun format(price: String): String
    }

    private lateinit var priceFormatter: PriceFormatter

    /**
     * Formatting rules belong entirely to the host-supplied formatter.
     */
    @JvmStatic
    fun formatPrice(price: String): String {
        return priceFormatter.format(price)
    }

    /**
     * Maps error codes to error messages.
     */
    interface ErrorMessageProvider {
        fun getErrorMessage(errorCode: String): String
    }

    private lateinit var errorMessageProvider: ErrorMessageProvider

    /**
     * How unknown codes are handled is up to the host's provider.
     */
    @JvmStatic
    fun getErrorMessage(errorCode: String): String {
        return errorMessageProvider.getErrorMessage(errorCode)
    }

    interface LocaleProvider {
        fun get(): Locale?
    }

    private lateinit var localeProvider: LocaleProvider

    /**
     * Provide simple way to access active locale
     */
    @JvmStatic
    val locale: Locale? get() = localeProvider.get()

    interface LanguageProvider {
        fun get(): String
    }

    private lateinit var languageProvider: LanguageProvider

    /**
     * Language given by the [LanguageProvider]
     */
    @JvmStatic
    val language: String get() = languageProvider.get()

    /**
     * Gson instance for use by SDK
     */
    internal val gson: Gson by lazy {
        val builder = GsonBuilder()
        // Lenient parsing lets Gson accept slightly malformed JSON, such as unquoted names or
        // single-quoted strings.
        builder.setLenient()
        // Dates are read and written as year-month-day, a space, then 24-hour time with seconds.
        builder.setDateFormat("yyyy-MM-dd HH:mm:ss")
        builder.create()
    }

    /**
     * Order in which eyeshadow product styles should appear in UI.
     */
    @JvmStatic
    lateinit var eyeshadowStyleOrder: Array<String>
        /**
         * Only init assigns this, from the config.
         */
        private set

    /**
     * Order in which eyeliner product styles should appear in UI.
     */
    @JvmStatic
    lateinit var eyelinerStyleOrder: Array<String>
        private set

    /**
     * Order in which contour product styles should appear in UI.
     */
    @JvmStatic
    lateinit var contourStyleOrder: Array<String>
        private set

    /**
     * Initializes the SDK from the given config.
     * @param [context] used to determine if the app is debuggable
     * @param [config] SDK config
     */
    @JvmStatic
    fun init(context: Context, config: SelverelConfig) {
        // The FLAG_DEBUGGABLE bit is set when the manifest marks the app debuggable, as debug
        // builds do by default.
        val flags: Int = context.applicationInfo.flags
        debuggable = (flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        FirebaseAnalyticsHelper.initialize(context)

        // Each config lateinit throws if the host left it unset, so init can stop partway with
        // earlier fields already assigned.
        baseMediaUrl = config.baseMediaUrl

        eyelinerStyleOrder = config.eyelinerStyleOrder

        eyeshadowStyleOrder = config.eyeshadowStyleOrder

        contourStyleOrder = config.contourStyleOrder

        // Providers are stored by reference and called later, not read once here.
        tokenProvider = config.tokenProvider

        errorMessageProvider = config.errorMessageProvider

        localeProvider = config.localeProvider

        languageProvider  = config.languageProvider

        priceFormatter = config.priceFormatter

        selectedBackgroundColor = config.selectedBackgroundColor

        // Runs last, so the API client starts only after every config field was read successfully.
        ApiClient.init(config.baseUrl, config.cmsBaseUrl)
    }

    /**
     * Logs the count, then hands it to DataStore's selectedIndex for observers.
     */
    @JvmStatic
    fun updateCartCount(cartCount: Int) {
        Logger.log(tag, "updateCartCount->$cartCount")
        DataStore.getInstance().selectedIndex.postValue(cartCount)

    }

    /**
     * Hands the host's wishlist product ids to DataStore through setProductIds.
     */
    @JvmStatic
    fun updateWishList(productList: Array<String>) {
        Logger.log(tag, "updateWishList")
        DataStore.getInstance().setProductIds(productList)
    }



    /**
     * Mutable holder; every lateinit field must be set before passing it to init, while
     * selectedBackgroundColor has a default.
     */
    class SelverelConfig {
        lateinit var baseUrl: String

        lateinit var cmsBaseUrl: String

        lateinit var baseMediaUrl: String

        lateinit var tokenProvider: TokenProvider

        lateinit var errorMessageProvider: ErrorMessageProvider

        lateinit var localeProvider: LocaleProvider

        lateinit var languageProvider: LanguageProvider

        lateinit var priceFormatter: PriceFormatter

        /**
         * Default is a colour resource id, not a resolved colour value.
         */
        var selectedBackgroundColor: Int = ColorIds.hot_look_item_background_color_selected

        lateinit var eyelinerStyleOrder: Array<String>

        lateinit var eyeshadowStyleOrder: Array<String>

        lateinit var contourStyleOrder: Array<String>
    }
}
