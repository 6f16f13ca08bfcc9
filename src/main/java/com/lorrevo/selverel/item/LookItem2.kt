/*
 * Gson-mapped look record read through snake_case SerializedName keys; an absent key leaves the
 * null or zero initializer in place.
 */
package com.lorrevo.selverel.item

import com.google.gson.annotations.SerializedName

class LookItem2 {
    @SerializedName("look_id") var lookId: String? = null
    @SerializedName("look_name") var lookName: String? = null
    @SerializedName("thumbnail") var thumbnail: String? = null
    @SerializedName("modified_time") var modifiedTime: Long = 0
    @SerializedName("products") var products: Array<String>? = null
}
