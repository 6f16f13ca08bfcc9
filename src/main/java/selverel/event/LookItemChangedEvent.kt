/*
 * Event carrying one non-null LookItem, exposed as a Java field.
 */
package selverel.event

import com.lorrevo.selverel.item.LookItem

class LookItemChangedEvent(@JvmField val lookItem: LookItem)
