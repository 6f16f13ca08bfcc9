/*
 * Gson model reading the "hot_look" JSON array into look items.
 */
package app.network.response

import com.google.gson.annotations.SerializedName
import com.lorrevo.selverel.item.LookItem2

class HotLookResponse {
    @SerializedName("hot_look")
    var hotLook: Array<LookItem2>? = null
}
