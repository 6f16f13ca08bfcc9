package app.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * What an [InflateInterceptor] returns: the view made for the tag name (null when none was made).
 */
data class InflateResult(
    val view: View? = null,
    val name: String,
    val context: Context,
    val attrs: AttributeSet? = null
)
