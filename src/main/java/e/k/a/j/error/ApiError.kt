/*
 * An error event with a fixed status and optional code and message.
 */
package e.k.a.j.error

open class ApiError(@JvmField val status: Int) {

    @JvmField
    var code: String? = null;

    @JvmField
    var message: String? = null

    companion object Defaults
}
