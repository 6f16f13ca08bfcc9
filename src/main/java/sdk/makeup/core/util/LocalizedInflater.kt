package sdk.makeup.core.util

import android.view.LayoutInflater
import app.dialogs.SelverelUtils

/**
 * An inflater for the try-on screens: the AR module's locale and theme (SelverelUtils.createLocalizedInflater).
 */
fun LayoutInflater.createLocalizedInflater(): LayoutInflater = SelverelUtils.createLocalizedInflater(this)
