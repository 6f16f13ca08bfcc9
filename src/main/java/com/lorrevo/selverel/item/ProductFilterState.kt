package com.lorrevo.selverel.item

import androidx.collection.ArraySet

/**
 * Each filter facet keeps its own ArraySet of String selections, separate from the enabled flag.
 */
class ProductFilterState {
    var enabled = false
    val categories = ArraySet<String>()
    val brands = ArraySet<String>()
    val colors = ArraySet<String>()
    val makeupTypes = ArraySet<String>()
    val promotions = ArraySet<String>()
}
