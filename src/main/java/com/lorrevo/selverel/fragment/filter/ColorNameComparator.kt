/*
 * Sorts LookFilter items by filter using compareValues; other element types throw
 * ClassCastException.
 */
package com.lorrevo.selverel.fragment.filter

import com.lorrevo.selverel.item.LookFilter

internal class ColorNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as LookFilter).filter,
            (o2 as LookFilter).filter
        )
    }
}
