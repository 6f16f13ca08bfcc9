/*
 * Gson model reading the JSON "products" array of makeup products, or null when it is absent.
 */
package app.network.response

import com.google.gson.annotations.SerializedName
import com.lorrevo.selverel.item.MakeupProduct

class LookListResponse {
    @SerializedName("products")
    var products: Array<MakeupProduct>? = null
}
