/*
 * Event carrying one non-null MakeupProduct, exposed as a Java field.
 */
package selverel.event

import com.lorrevo.selverel.item.MakeupProduct

class ProductSelectedEvent(@JvmField val product: MakeupProduct)
