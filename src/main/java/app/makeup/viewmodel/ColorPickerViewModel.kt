/*
 * Adds a picked colour value to the try-on view model; reset zeroes both.
 */
package app.makeup.viewmodel

import androidx.lifecycle.MutableLiveData

class ColorPickerViewModel : SelverelArViewModel() {
    val colorValue = MutableLiveData(0)

    fun reset() {
        selectedIndex.postValue(0)
        colorValue.postValue(0)
    }
}
