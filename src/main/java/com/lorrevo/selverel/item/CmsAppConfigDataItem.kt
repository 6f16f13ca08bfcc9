/*
 * Gson-mapped config entry whose category, key and value all stay null when the JSON omits them.
 */
package com.lorrevo.selverel.item

import com.google.gson.annotations.SerializedName

data class CmsAppConfigDataItem(@SerializedName("category") var category: String? = null,
                                @SerializedName("key") var key: String? = null,
                                @SerializedName("value") var value: String? = null)
