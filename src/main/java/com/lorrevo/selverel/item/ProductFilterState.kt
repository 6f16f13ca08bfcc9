package com.lorrevo.selverel.item

/**
 * Each filter facet keeps its own d.e.b of String selections, separate from the enabled flag.
 */
class ProductFilterState {
    var enabled = false
    val categories = d.e.b<String>()
    val brands = d.e.b<String>()
    val colors = d.e.b<String>()
    val makeupTypes = d.e.b<String>()
    val promotions = d.e.b<String>()
}
