/*
 * Wraps one optional product code, null when constructed without an argument.
 */
package com.lorrevo.selverel.item

class ProductCodeHolder(val code: String? = null)
