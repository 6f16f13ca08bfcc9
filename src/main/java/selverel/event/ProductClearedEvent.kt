/*
 * Payload-free event class; its type alone signals products were cleared.
 */
package selverel.event

class ProductClearedEvent
