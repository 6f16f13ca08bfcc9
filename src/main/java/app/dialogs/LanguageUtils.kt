/*
 * Produces locale-specific configurations and contexts by copying the current resource
 * configuration and replacing only its locale, which leaves the source context unchanged.
 */
package app.dialogs

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LanguageUtils {
    private val TAG = LanguageUtils::class.java.simpleName

    @JvmStatic
    fun createLocaleConfiguration(context: Context, locale: Locale): Configuration {
        val res = context.resources
        // Copying first keeps every other setting, such as orientation and density, from the
        // existing configuration.
        val config = Configuration(res.configuration)
        config.setLocale(locale)
        return config
    }


    /**
     * Returns a context whose configuration uses the given locale.
     */
    @JvmStatic
    fun wrapContextWithLocale(context: Context, locale: Locale): Context {
        return context.createConfigurationContext(createLocaleConfiguration(context, locale))
    }
}
