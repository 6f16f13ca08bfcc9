/*
 * Data event wrapping a MakeupProduct; equality compares the wrapped product.
 */
package selverel.event

import com.lorrevo.selverel.item.MakeupProduct

data class SelectColorHistogramEvent(val hairProduct: MakeupProduct)
