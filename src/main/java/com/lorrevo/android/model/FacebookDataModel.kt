/*
 * Pairs a mutable, nullable id with a nullable quantity.
 */
package com.lorrevo.android.model

data class FacebookDataModel(
    var id: String?,
    var quantity: Int?
)
