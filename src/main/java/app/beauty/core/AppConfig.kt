package app.beauty.core

import app.resources2.Selverel

/**
 * The AR module's login check as FilterFragment reads it: [Selverel.hasToken].
 */
object AppConfig {
    @JvmStatic
    fun hasToken(): Boolean = Selverel.hasToken
}
