/*
 * Event whose product and style are both optional, defaulting to null.
 */
package selverel.event

import com.lorrevo.selverel.item.MakeupProduct

class NullableProductStyleEvent(@JvmField val product: MakeupProduct? = null, @JvmField val style: String? = null)
