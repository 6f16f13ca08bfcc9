/*
 * Base dialog that applies the app's dialog theme and builds its views with a localized layout
 * inflater.
 */
package com.lorrevo.selverel.fragment.base

import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.DialogFragment

import com.lorrevo.vn.android.R.style as StyleRes
import sdk.makeup.core.util.createLocalizedInflater

abstract class BaseDialogFragment : DialogFragment() {

    /* PUBLIC OVERRIDE */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so that the theme is in place when it is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes.SelverelDialogTheme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Every view this dialog inflates goes through the localized inflater.
        return super.onGetLayoutInflater(savedInstanceState).createLocalizedInflater()
    }

}
