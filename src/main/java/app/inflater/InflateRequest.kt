package app.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 *  LayoutInflater inflate 请求对象
 */
data class InflateRequest(
    val name: String,
    val context: Context,
    val attrs: AttributeSet? = null,
    val parent: View? = null,
    val fallbackViewCreator: FallbackViewCreator
)
