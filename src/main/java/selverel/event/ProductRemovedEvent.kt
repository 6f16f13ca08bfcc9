/*
 * Payload-free event class; its type alone signals a product removal.
 */
package selverel.event

class ProductRemovedEvent
