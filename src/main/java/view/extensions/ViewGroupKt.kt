/*
 * Adds an index operator to ViewGroup that throws instead of returning a null child, e.g. index 3
 * with 2 children gives "Index: 3, Size: 2".
 */
package view.extensions

import android.view.View
import android.view.ViewGroup

operator fun ViewGroup.get(index: Int): View {
    return getChildAt(index) ?: throw IndexOutOfBoundsException("Index: $index, Size: $childCount")
}
