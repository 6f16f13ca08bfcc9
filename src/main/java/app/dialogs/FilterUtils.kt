/*
 * Selects makeup products for display: first by category through filterByType and its
 * fixed-category wrappers, then narrowed by the user's chosen filters through filterProducts.
 * Category matching uses MakeupProduct.makeupType, or isHairProduct for hair, and a null input
 * list gives an empty result. The cheek categories blush, contour and highlighter share one
 * combined list. filterProducts applies each non-empty filter set in turn to a private copy, so a
 * product must pass every active filter.
 */
package app.dialogs

import app.resources2.Selverel
import com.lorrevo.selverel.item.MakeupProduct

object FilterUtils {
    private val TAG = FilterUtils::class.java.simpleName

    @JvmStatic
    fun filterByType(list: List<MakeupProduct>?, type: String?): List<MakeupProduct> {
        // Any of the three cheek types returns all three together, so asking for "blush" also
        // yields contour and highlighter products. A null type falls to the last branch and keeps
        // only products whose makeupType is null.
        return when (type) {
            "hair_mode" -> list?.filter { it.isHairProduct } ?: emptyList()
            "contour" -> filterOutCheekProducts(list)
            "blush" -> filterOutCheekProducts(list)
            "highlighter" -> filterOutCheekProducts(list)
            else -> list?.filter { it.makeupType == type } ?: emptyList()
        }
    }


    @JvmStatic
    fun filterFoundation(allProducts: List<MakeupProduct>?): List<MakeupProduct> {
        return filterByType(allProducts, "foundation")
    }

    @JvmStatic
    fun filterEyeshadow(allProducts: List<MakeupProduct>?): List<MakeupProduct> {
        return filterByType(allProducts, "eyeshadow")
    }

    @JvmStatic
    fun filterLipstick(allProducts: List<MakeupProduct>?): List<MakeupProduct> {
        return filterByType(allProducts, "lipstick")
    }

    @JvmStatic
    fun filterLipliner(allProducts: List<MakeupProduct>?): List<MakeupProduct> {
        return filterByType(allProducts, "lipliner")
    }

    @JvmStatic
    fun filterEyeliner(allProducts: List<MakeupProduct>?): List<MakeupProduct> {
        return filterByType(allProducts, "eyeliner")
    }

    @JvmStatic
    fun filterMascara(allProducts: List<MakeupProduct>?): List<MakeupProduct> {
        return filterByType(allProducts, "mascara")
    }

    @JvmStatic
    fun filterBrow(allProducts: List<MakeupProduct>?): List<MakeupProduct> {
        return filterByType(allProducts, "brow")
    }

    @JvmStatic
    fun filterHairMode(allProducts: List<MakeupProduct>?): List<MakeupProduct> {
        return filterByType(allProducts, "hair_mode")
    }

    // Keeps blush, contour and highlighter products together.
    @JvmStatic
    fun filterOutCheekProducts(list: List<MakeupProduct>?): List<MakeupProduct> {
        // A null list gives an empty list rather than null.
        return list?.filter {
            it.makeupType == "blush" ||
                    it.makeupType == "contour" ||
                    it.makeupType == "highlighter"
        } ?: emptyList()
    }

    /**
     * Narrows the product list to the selected filters.
     */
    @JvmStatic
    fun filterProducts(
        productList: List<MakeupProduct>,
        brandFilter: Set<String>,
        colourFilter: Set<String>,
        finishFilter: Set<String>,
        hairFormulationFilter: Set<String>,
        hairIngredientFilter: Set<String>,
        wishListOnly: Boolean,
        wishListProductCodes: Set<String>,
        isHairMode: Boolean
    ): List<MakeupProduct> {
        // Works on a mutable copy, so retainAll never changes the caller's list. The copy shadows
        // the parameter.
        val productList = productList.toMutableList()

        // An empty set means no restriction. Within a set any value matches, and across sets all
        // must match. Example: brands {A, B} with colours {red} keep only red products from brand
        // A or B.
        if (brandFilter.isNotEmpty()) {
            productList.retainAll { brandFilter.contains(it.brandName) }
        }

        if (colourFilter.isNotEmpty()) {
            // Hair products are matched on hairColorType and makeup on colorGroup. The finish step
            // below switches the same way, from finishing to hairLook.
            if (isHairMode) {
                productList.retainAll { colourFilter.contains(it.hairColorType) }
            } else {
                productList.retainAll { colourFilter.contains(it.colorGroup) }
            }
        }
        if (finishFilter.isNotEmpty()) {
            productList.retainAll { finishFilter.contains(if (isHairMode) it.hairLook else it.finishing) }
        }

        // Formulation and ingredient sets are ignored outside hair mode, even when non-empty.
        if (isHairMode && hairFormulationFilter.isNotEmpty()) {
            productList.retainAll { hairFormulationFilter.contains(it.hairFormulation) }
        }

        if (isHairMode && hairIngredientFilter.isNotEmpty()) {
            productList.retainAll { hairIngredientFilter.contains(it.hairIngredients) }
        }

        // User is only allowed to display his/her favs if he/she is logged in.
        if (!isHairMode && Selverel.hasToken && wishListOnly) {
            productList.retainAll { wishListProductCodes.contains(it.productCode) }
        }

        return productList
    }
}
