/*
 * Holds the AR try-on screen's state as LiveData and plain fields, with products and per-type
 * filter state read from the DataStore singleton. addMakeup, removeMakeup and toggleFlag copy the
 * current LookItem, change the copy and assign it back, so lookItem observers get a new instance
 * on each accepted change. cameraState, currentLook, colorFilter, colorScores and productCodes are
 * second names for actionMode, lookItem, intensity and styles. allProducts maps each DataStore
 * list to a new mutable list, and null stays null.
 */
package app.makeup.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.lorrevo.selverel.item.MakeupProduct
import androidx.lifecycle.ViewModel
import app.dialogs.DataStore
import app.dialogs.Logger
import com.lorrevo.selverel.item.LookItem
import com.lorrevo.selverel.item.ProductFilterState
import androidx.collection.ArrayMap
import androidx.collection.SparseArrayCompat

open class SelverelArViewModel : ViewModel() {
    private val logTag = SelverelArViewModel::class.java.simpleName

    /**
     * Key into DataStore for this screen: itemMap reads with it and onCleared removes its
     * productsByCategory entry; until set, both use key 0.
     */
    var itemId: Int = 0
    var loaded = false
    var ready: Boolean = false
    var active = false
    // The hair bar is choosing a colour inside one colour group (true) or shows the groups (false).
    var colorSelectionActive = false
    var lastUpdate: Long = 0

    var styles: Array<String>? = null

    var intensity: SparseArrayCompat<Float>? = null

    val lookItem = MutableLiveData(LookItem())

    val selectedIndex = MutableLiveData(0)

    /** The try-on products loaded from the AR catalogue. */
    val products: LiveData<List<MakeupProduct>> get() = DataStore.getInstance().allProducts

    fun isReady(): Boolean = ready

    /** Capture mode of the try-on screen: 0 photo, 1 photo preview, 2 video, 3 recording. */
    val actionMode = MutableLiveData(0)

    /** Colours picked in the colour picker with their match scores (null outside that flow). */
    val colorFilter: SparseArrayCompat<Float>? get() = intensity

    /** The products as the bars list them. */
    val allProducts: LiveData<MutableList<MakeupProduct>?> =
        Transformations.map(DataStore.getInstance().allProducts) { it?.toMutableList() }

    // The same state as the bars name it.
    val cameraState: MutableLiveData<Int> get() = actionMode
    val currentLook: MutableLiveData<LookItem> get() = lookItem
    val colorScores: SparseArrayCompat<Float>? get() = intensity

    /** Products to show first (from a product page or the colour picker). */
    val productCodes: Array<String>? get() = styles

    /** Styles (finishes) the colour lists are narrowed to; null for all. */
    val selectedStyles = MutableLiveData<Set<String>?>()

    fun getFilter(makeupType: String): ProductFilterState = getItem(makeupType)

    /** When the running video recording started (SystemClock.elapsedRealtime). */
    var recordingStartTime: Long = 0

    /**
     * Looked up in DataStore on every access and not cached, so a change to itemId switches the
     * map at once.
     */
    val itemMap: ArrayMap<String, ProductFilterState>
        get() {
            return DataStore.getInstance().getCategoryMap(itemId)
        }

    /**
     * Only the ten listed type strings change the look; brow, foundation, mascara, lipliner and
     * lipstick ignore style, e.g. addMakeup(code, "brow", "matte") only calls setBrow(code).
     */
    fun addMakeup(productCode: String, makeupType: String, style: String) {
        // Works on a copy, or on an empty LookItem when none is set; the writes below use
        // setValue, so callers must be on the main thread.
        val item = lookItem.value?.copy() ?: LookItem()

        when (makeupType) {
            "blush" -> {
                // Blush, highlighter and contour all call setFaceMakeup; makeupType is not passed
                // on, so only productCode and style reach the item.
                item.setFaceMakeup(productCode, style)
                lookItem.value = item
            }

            "highlighter" -> {
                item.setFaceMakeup(productCode, style)
                lookItem.value = item
            }

            "brow" -> {
                item.setBrow(productCode)
                lookItem.value = item
            }

            "eyeliner" -> {
                item.setEyeliner(productCode, style)
                lookItem.value = item
            }

            "eyeshadow" -> {
                item.setEyeshadow(productCode, style)
                lookItem.value = item
            }

            "foundation" -> {
                item.setFoundation(productCode)
                lookItem.value = item
            }

            "mascara" -> {
                item.setMascara(productCode)
                lookItem.value = item
            }

            "contour" -> {
                item.setFaceMakeup(productCode, style)
                lookItem.value = item
            }

            "lipliner" -> {
                item.setLipliner(productCode)
                lookItem.value = item
            }

            "lipstick" -> {
                item.setLipstick(productCode)
                lookItem.value = item
            }

            else -> {
                // An unknown type leaves lookItem as it was; the copy is dropped and only a log
                // line is written.
                Logger.log(logTag, "addMakeup: unknown makeupType->$makeupType")
            }
        }
    }

    /**
     * Same type strings as addMakeup, with style used only for face makeup, eyeliner and
     * eyeshadow.
     */
    fun removeMakeup(makeupType: String, style: String) {
        val item = lookItem.value?.copy() ?: LookItem()
        when (makeupType) {
            "blush" -> {
                item.removeFaceMakeup(style)
                lookItem.value = item
            }

            "highlighter" -> {
                item.removeFaceMakeup(style)
                lookItem.value = item
            }

            "brow" -> {
                item.removeBrow()
                lookItem.value = item
            }

            "eyeliner" -> {
                item.removeEyeliner(style)
                lookItem.value = item
            }

            "eyeshadow" -> {
                item.removeEyeshadow(style)
                lookItem.value = item
            }

            "foundation" -> {
                item.removeFoundation()
                lookItem.value = item
            }

            "mascara" -> {
                item.removeMascara()
                lookItem.value = item
            }

            "contour" -> {
                item.removeFaceMakeup(style)
                lookItem.value = item
            }

            "lipliner" -> {
                item.removeLipliner()
                lookItem.value = item
            }

            "lipstick" -> {
                item.removeLipstick()
                lookItem.value = item
            }

            else -> {
                Logger.log(logTag, "removeMakeup: unknown makeupType->$makeupType")
            }
        }
    }

    fun toggleFlag() {
        // This local name shadows the property, hence this.lookItem for the write below.
        val lookItem = lookItem.value
        val value = lookItem?.flag == true
        // lowerEyeliner becomes the negation of the current flag; a null look counts as flag
        // false, giving LookItem(lowerEyeliner = true).
        val item = lookItem?.copy(lowerEyeliner = !value) ?: LookItem(lowerEyeliner = !value)
        this.lookItem.value = item
    }

    fun getItem(makeupType: String): ProductFilterState {
        // A missing type returns a fresh default that is not stored in the map, so changes to it
        // are not seen by later calls.
        return itemMap[makeupType] ?: ProductFilterState()
    }

    override fun onCleared() {
        super.onCleared()
        // Removes this screen's itemId entry from the shared DataStore when the view model is
        // destroyed.
        DataStore.getInstance().productsByCategory.remove(itemId)
    }
}
