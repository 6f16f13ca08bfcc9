/*
 * Payload-free event class; its type alone signals a look item reset.
 */
package selverel.event

class LookItemResetEvent
