/*
 * Holds one shared copy of look and makeup-product state as LiveData. updateLook merges and
 * filters product lists and posts them to allProducts, from which each category list is derived by
 * its own filter; it also posts look items matched against those products. Product codes lose a
 * "BP_" prefix in both setProductIds and look conversion, so the two compare equally.
 */
package app.dialogs

import android.util.SparseArray
import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.resources2.Selverel
import app.network.response.HairColorGroupResponse
import com.lorrevo.selverel.item.LookItem
import com.lorrevo.selverel.item.LookItem2
import com.lorrevo.selverel.item.MakeupProduct
import com.lorrevo.selverel.item.ProductFilterState

class DataStore private constructor() {
    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
         * instance.
         */
        private val instanceLazy = lazy { DataStore() }
        internal val instance get() = instanceLazy.value

        @JvmStatic
        fun getInstance(): DataStore = instance
    }

    private val tag: String = DataStore::class.java.simpleName

    val lookName = MutableLiveData<String>()
    val lookId = MutableLiveData<String>()
    val lookImage = MutableLiveData<String>()
    val lookDescription = MutableLiveData<String>()
    val lookSku = MutableLiveData<String>()

    val allProducts = MutableLiveData<List<MakeupProduct>>()
    /**
     * Each mapped LiveData reruns its filter whenever allProducts changes, but only while it has
     * an active observer.
     */
    val browProducts = Transformations.map(allProducts) { FilterUtils.filterBrow(it) }
    val blushProducts = Transformations.map(allProducts) { FilterUtils.filterOutCheekProducts(it) }
    val mascaraProducts = Transformations.map(allProducts) { FilterUtils.filterMascara(it) }
    val eyelinerProducts = Transformations.map(allProducts) { FilterUtils.filterEyeliner(it) }
    val eyeshadowProducts = Transformations.map(allProducts) { FilterUtils.filterEyeshadow(it) }
    val foundationProducts = Transformations.map(allProducts) { FilterUtils.filterFoundation(it) }
    val lipstickProducts = Transformations.map(allProducts) { FilterUtils.filterLipstick(it) }
    val liplinerProducts = Transformations.map(allProducts) { FilterUtils.filterLipliner(it) }
    val hairProducts = Transformations.map(allProducts) { FilterUtils.filterHairMode(it) }

    val lookItems = MutableLiveData<List<LookItem>?>()
    val productIds = MutableLiveData<Set<String>?>()

    private var currentSelection: String? = null

    val selectedIndex = MutableLiveData<Int>()
    // 染发颜色组数据
    val colorGroups = MutableLiveData<List<HairColorGroupResponse.ColorGroup>>()

    val browIds = ArraySet<String>()
    val blushIds = ArraySet<String>()
    val mascaraIds = ArraySet<String>()
    val eyelinerIds = ArraySet<String>()
    val eyeshadowIds = ArraySet<String>()
    /**
     * Keyed by category id; getCategoryMap adds entries on demand, and clearCache leaves them in
     * place.
     */
    val productsByCategory = SparseArray<ArrayMap<String, ProductFilterState>>()


    /**
     * Fuzzy products are appended after the defaults, and duplicates are kept; for example, three
     * defaults plus two fuzzy items, one of them incomplete, posts four products.
     */
    fun updateLook(selection: String?, default: Array<MakeupProduct>?, looks: Array<LookItem2>?, fuzzy: List<MakeupProduct>?) {
        // Stored so hasProducts can tell whether the loaded products match Selverel.language.
        currentSelection = selection

        // A null default becomes an empty list, and the mutable copy takes the fuzzy items.
        val list = default?.asList().orEmpty().toMutableList()
        fuzzy?.let {
            list.addAll(fuzzy)
        }

        // 过滤掉所有没有补全的产品
        val products = list.filter { it.isComplete() }

        // 获取 look 列表
        val lookList = looks?.map { convertToLookItem(it, products) }

        // 将结果通过 LiveData 发布
        allProducts.postValue(products)  // 更新 products
        // Both posts are applied later on the main thread, so reads right after this call may see
        // old values.
        lookItems.postValue(lookList)  // 更新 looks
    }



    /**
     * Returns false only when products for the current language are already loaded.
     */
    fun hasProducts(): Boolean {
        return if (currentSelection == Selverel.language) {
            // A null or empty list counts as not loaded, so this returns true until a nonempty
            // list has been applied.
            allProducts.value.isNullOrEmpty()
        } else {
            true
        }
    }

    fun setProductIds(array: Array<String>?) {
        val ids = if (array == null) {
            null
        } else {
            ArraySet<String>().apply {
                // Example: "BP_12" and "12" both become "12" and collapse into one set entry;
                // codes without the prefix are kept as they are.
                array.forEach { productCode ->
                    add(productCode.removePrefix("BP_"))
                }
            }
        }
        productIds.postValue(ids)
    }

    fun clearCache() {
        browIds.clear()
        blushIds.clear()
        mascaraIds.clear()
        eyelinerIds.clear()
        eyeshadowIds.clear()
    }

    /**
     * Repeated calls with the same id return the same mutable map, which is inserted on first use.
     */
    fun getCategoryMap(categoryId: Int) = productsByCategory.run {
        get(categoryId) ?: ArrayMap<String, ProductFilterState>().apply {
            put(categoryId, this)
        }
    }

    /**
     * 將 LookItem2 轉換成 LookItem
     */
    private fun convertToLookItem(lookItem2: LookItem2, products: List<MakeupProduct>): LookItem {
        val _products: Array<String>? = lookItem2.products?.map { it.removePrefix("BP_") }?.toTypedArray()
        val ret: LookItem = LookItem(
            lookId = lookItem2.lookId,
            lookName = lookItem2.lookName,
            modifiedTime = lookItem2.modifiedTime,
            thumbnail = lookItem2.thumbnail,
            products = _products
        )

        // Each code is found by a linear scan that takes the first match; unmatched codes are
        // logged but stay in the look's products array.
        _products?.forEach { productCode ->
            products.find { it.productCode == productCode }?.let { product ->
                SelverelUtils.putProductInLookItem(ret, product)
            } ?: Logger.log(tag, "convertToLookItem: product not found->$productCode")
        }

        return ret
    }
}
