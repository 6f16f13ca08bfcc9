package sdk.makeup.core.util

import android.content.Context
import app.dialogs.LanguageUtils
import java.util.Locale

/**
 * This context with its configuration set to [locale]; a null locale leaves the context as it is.
 */
fun Context.wrapContextWithLocale(locale: Locale?): Context =
    if (locale == null) this else LanguageUtils.wrapContextWithLocale(this, locale)
