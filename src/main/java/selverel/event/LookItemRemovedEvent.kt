/*
 * Payload-free event class; its type alone signals a look item removal.
 */
package selverel.event

class LookItemRemovedEvent
