/*
 * Holds one product identifier string, exposed as a Java field.
 */
package e.k.a.j.response

class ProductId(@JvmField val productId: String)
