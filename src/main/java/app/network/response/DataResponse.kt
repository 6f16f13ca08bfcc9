/*
 * Gson model mapping the JSON "data" array of app-config items, or null when it is absent.
 */
package app.network.response

import com.google.gson.annotations.SerializedName
import com.lorrevo.selverel.item.CmsAppConfigDataItem

class DataResponse {
    @SerializedName("data")
    var data: Array<CmsAppConfigDataItem>? = null
}
