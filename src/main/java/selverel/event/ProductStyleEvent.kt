/*
 * Event pairing a possibly null product with a required style string.
 */
package selverel.event

import com.lorrevo.selverel.item.MakeupProduct

class ProductStyleEvent(@JvmField val product: MakeupProduct?, @JvmField val style: String)
