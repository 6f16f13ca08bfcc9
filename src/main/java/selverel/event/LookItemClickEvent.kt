/*
 * Data event holding a click position, defaulting to 0; compared by position.
 */
package selverel.event

data class LookItemClickEvent(val position: Int = 0)
