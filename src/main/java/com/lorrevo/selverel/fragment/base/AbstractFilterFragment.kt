/*
 * Base for filter screens that keeps the list of makeup products for one makeup type. Once the
 * view exists, it picks a data-store stream by the "makeup_type" argument and observes it with the
 * view's lifecycle. Each emission is copied into items through setItems. Reset clicks clear the
 * filter and then refresh; apply clicks call the subclass's applyFilter.
 */
package com.lorrevo.selverel.fragment.base

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.lorrevo.selverel.item.MakeupProduct

import app.dialogs.Logger

abstract class AbstractFilterFragment : BaseFragment() {

    private val tag: String = AbstractFilterFragment::class.java.simpleName

    /* INTERNAL */

    internal val makeupType by lazy {
        // Empty when absent, which matches no branch of observeMakeupType and only logs a warning.
        arguments?.getString("makeup_type") ?: ""
    }

    /* PUBLIC */

    @JvmField
    val items = ArrayList<MakeupProduct>()

    /* PRIVATE */

    private fun observeMakeupType(makeupType: String) {
        Logger.verbose(tag, "makeupType->$makeupType")

        // An unknown type yields null, so nothing is observed and items stays empty.
        when (makeupType) {
            "foundation" -> dataStore().foundationProducts
            "eyeliner" -> dataStore().eyelinerProducts
            "brow" -> dataStore().browProducts
            "blush" -> dataStore().blushProducts
            "hair_mode" -> dataStore().hairProducts
            "mascara" -> dataStore().mascaraProducts
            "eyeshadow" -> dataStore().eyeshadowProducts
            "lipliner" -> dataStore().liplinerProducts
            "lipstick" -> dataStore().lipstickProducts
            else -> {
                Logger.warning(tag, "unknown makeupType->$makeupType")
                null
            }
        }?.observe(viewLifecycleOwner, Observer { setItems(it) })
    }

    /* PUBLIC ABSTRACT */

    abstract fun applyFilter()

    /* PROTECTED OPEN */

    protected open fun setItems(items: List<MakeupProduct>?) {
        // Replaces the list rather than appending, and a null list leaves items empty; this base
        // version does not refresh the display.
        this.items.clear()

        if (items != null) {
            this.items.addAll(items)
        }
    }

    fun onApplyClick() {
        Logger.debug(tag, "applyButtonClick")
        applyFilter()
    }

    /* PUBLIC OVERRIDE */

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, and each
        // new view starts its own observation here.
        observeMakeupType(makeupType)
    }

    /* PUBLIC ABSTRACT */

    abstract fun refresh()

    abstract fun resetFilter()

    /* PUBLIC */

    fun onResetClick() {
        Logger.debug(tag, "resetButtonClick")
        // resetFilter runs before refresh so the redraw shows the cleared state.
        resetFilter()
        refresh()
    }

}
