/*
 * Event wrapping the chosen non-null LookItem as a Java field.
 */
package selverel.event

import com.lorrevo.selverel.item.LookItem

class LookItemSelectedEvent(@JvmField val lookItem: LookItem)
