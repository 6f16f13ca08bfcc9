package app.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Creates the view the LayoutInflater itself would create for an [InflateRequest], when no
 * interceptor replaces it.
 */
fun interface FallbackViewCreator {
    fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet?): View?
}
