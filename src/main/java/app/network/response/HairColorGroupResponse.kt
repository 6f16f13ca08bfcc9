/*
 * Gson model for a "data" list of hair color groups, each with an id and a nullable name, color
 * family and color code.
 */
package app.network.response

import com.google.gson.annotations.SerializedName

data class HairColorGroupResponse(
    @SerializedName("data") val data: List<ColorGroup>? = null
) {
    data class ColorGroup(
        @SerializedName("id") val id: Int = 1,
        @SerializedName("name") val name: String? = null,
        @SerializedName("colorFamily") val colorFamily: String? = null,
        @SerializedName("colorCode") val colorCode: String? = null
    )
}
