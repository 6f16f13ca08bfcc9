package app.makeup.ar

import app.resources2.Selverel

/**
 * The AR module's theme colour as HotLookAdapter reads it: [Selverel.selectedBackgroundColor]
 * (a colour resource id).
 */
object ThemeColors {
    @JvmStatic
    val selectedBackgroundColor: Int get() = Selverel.selectedBackgroundColor
}
