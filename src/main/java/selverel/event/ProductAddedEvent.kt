/*
 * Event carrying one non-null MakeupProduct, exposed as a Java field.
 */
package selverel.event

import com.lorrevo.selverel.item.MakeupProduct

class ProductAddedEvent(@JvmField val product: MakeupProduct)
