package app

import app.resources2.Selverel
import java.util.Locale

/**
 * The AR module's settings as DisplayHelper reads them: the same object as [Selverel].
 */
object ArModule {
    @JvmStatic
    val instance: Selverel get() = Selverel

    /** The module's locale, or the device's when none is configured. */
    @JvmStatic
    fun getLocale(): Locale = Selverel.locale ?: Locale.getDefault()

    @JvmStatic
    fun formatPrice(price: String): String = Selverel.formatPrice(price)
}
