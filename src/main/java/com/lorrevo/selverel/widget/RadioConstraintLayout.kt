/*
 * Makes a ConstraintLayout act as a radio group over its Checkable children, tracking a single id
 * in checkedId. A hierarchy listener, set at construction, gives each added Checkable child an id.
 * For CheckableImageButton children, it also routes their check changes into onChildCheckChanged,
 * which unchecks the previous child and then reports the new one through setCheckedId. setCheck
 * selects by index without firing the callback.
 */
package com.lorrevo.selverel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.dunst.check.CheckableImageButton

class RadioConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {
    private var checkedChangeListener: ((RadioConstraintLayout, Int, Int) -> Unit)? = null
    private var checkedId = View.NO_ID
    private var autoCheckFirst = true
    private val hierarchyListener = HierarchyListener()

    private var suppressCallback = false
    /**
     * Set while onChildCheckChanged checks or unchecks a child, so the notification this causes
     * returns early instead of recursing.
     */
    private var inUpdate = false

    private inner class HierarchyListener : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View?, child: View?) {
            if (parent == this@RadioConstraintLayout && child is Checkable) {
                // Checked state is stored and looked up by id, so an id is required.
                if (child.id == View.NO_ID) {
                    //if child does not have an ID
                    child.id = View.generateViewId()
                }
                if (child.isChecked) {
                    checkedId = child.id
                }
                if (child is CheckableImageButton) {
                    // Only this child type gets a listener; other Checkable children are tracked
                    // but their changes never reach onChildCheckChanged.
                    child.setOnCheckedChangeListener { buttonView, isChecked ->
                        onChildCheckChanged(buttonView, isChecked)
                    }
                } else Unit
            }
        }

        override fun onChildViewRemoved(parent: View?, child: View?) {
            if (parent == this@RadioConstraintLayout && child is Checkable) {
                if (child is CheckableImageButton) {
                    child.setOnCheckedChangeListener(null)
                } else Unit
            }
        }
    }

    init {
        super.setOnHierarchyChangeListener(hierarchyListener)
    }

    private fun setCheckedId(id: Int) {
        checkedId = id
        val checkedView = getCheckedView()
        if (checkedView != null && !suppressCallback) {
            checkedChangeListener?.invoke(this, checkedId, indexOfView(checkedView))
        }
    }

    override fun addView(child: View) {
        if (child is Checkable) {
            if (child.isChecked) {
                setCheckedId(child.id)
            } else Unit
        } else Unit
        super.addView(child)
    }

    fun getCheckedPosition(): Int {
        return getCheckedView()?.let { indexOfView(it) } ?: -1
    }

    fun getCheckedView(): View? {
        // Generated ids are positive and NO_ID is -1, so this returns null when nothing is
        // checked.
        return if (checkedId > 0) findViewById(checkedId) else null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (!autoCheckFirst or (checkedId != View.NO_ID)) {
        } else {
            // check the first enabled child
            (0 until childCount).any {
                // apply returns isEnabled, so any stops at the first enabled child; it is checked
                // only if Checkable, so a non-Checkable first child ends the loop with nothing
                // checked.
                getChildAt(it).isEnabled.apply { if (this) getChildAt(it).let { (it as? Checkable)?.isChecked = true } else Unit }
            }
        }
    }

    fun setOnCheckedChangeListener(listener: ((RadioConstraintLayout, Int, Int) -> Unit)?) {
        checkedChangeListener = listener
    }

    private fun setChildChecked(viewId: Int, checked: Boolean) {
        findViewById<View?>(viewId).let { (it as? Checkable)?.isChecked = checked }
    }

    fun setCheck(index: Int) {
        // Out-of-range indexes are ignored; a negative one gets a null child from getChildAt,
        // which fails the Checkable test.
        if (childCount <= 0 || index >= childCount) return
        if (getChildAt(index) is Checkable) {
            suppressCallback = true
            (getChildAt(index) as? Checkable)?.isChecked = true
            suppressCallback = false
        }
    }

    private fun indexOfView(view: View): Int {
        if (childCount > 0) {
            return (0 until childCount).indexOfFirst { getChildAt(it).id == view.id }
        }
        return -1
    }

    private fun onChildCheckChanged(child: View, isChecked: Boolean) {
        if (inUpdate) return
        var viewId = child.id
        inUpdate = true
        if (checkedId != View.NO_ID) {
            // This reduces to checkedId == viewId with autoCheckFirst set: a change on the already
            // checked child, such as unchecking it, is undone and no callback fires.
            if (checkedId == viewId && (checkedId != viewId || autoCheckFirst)) {
                setChildChecked(viewId, true)
                checkedId = viewId
                inUpdate = false
                return
            } else {
                // uncheck the previously checked child
                setChildChecked(checkedId, false)
                // Example: A is checked and B turns checked, so A is unchecked and setCheckedId(B)
                // reports B's id and index. When checkedId was NO_ID this branch is skipped, and
                // the child's id is kept even if it was unchecked.
                viewId = if (isChecked) child.id else View.NO_ID
            }
        }

        inUpdate = false
        setCheckedId(viewId)
    }
}
