/*
 * Adapts a Kotlin function to View.OnClickListener by passing each clicked view to it.
 */
package app.dialogs

import android.view.View

class ExpandCollapseClickListener(private val listener: (View) -> Unit) :
    View.OnClickListener {
    override fun onClick(v: View) {
        listener(v)
    }
}
