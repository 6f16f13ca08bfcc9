/*
 * Immutable query settings; only filter is required, and paging defaults to zero.
 */
package com.lorrevo.selverel.item

class LookFilter(val filter: String,
                 val query: String?, val sortOrder: String? = null, val page: Int = 0, val pageSize: Int = 0)
