package makeup.ar.library

import app.resources2.Selverel

/**
 * The AR module's style order as EyeshadowBottomBarFragment reads it: [Selverel.eyeshadowStyleOrder].
 */
object MakeupConfig {
    @JvmStatic
    fun getEyeshadowStyleOrder(): Array<String> = Selverel.eyeshadowStyleOrder
}
