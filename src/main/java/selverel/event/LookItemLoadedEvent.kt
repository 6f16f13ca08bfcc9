/*
 * Event wrapping a non-null LookItem, exposed as a Java field.
 */
package selverel.event

import com.lorrevo.selverel.item.LookItem

class LookItemLoadedEvent(@JvmField val lookItem: LookItem)
