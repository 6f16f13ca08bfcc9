/*
 * Gson model wrapping the JSON "products" list of makeup products, which may be null.
 */
package app.network.response

import com.google.gson.annotations.SerializedName
import com.lorrevo.selverel.item.MakeupProduct

data class HairProductResponse(
    @SerializedName("products") val products: List<MakeupProduct>? = null
)
