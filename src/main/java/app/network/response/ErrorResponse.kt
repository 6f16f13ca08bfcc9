/*
 * Open Gson model holding an error's "message" and "errorCode" strings, both nullable.
 */
package app.network.response

import com.google.gson.annotations.SerializedName

open class ErrorResponse {
    @SerializedName("message")
    var message: String? = null
    @SerializedName("errorCode")
    var errorCode: String? = null
}
