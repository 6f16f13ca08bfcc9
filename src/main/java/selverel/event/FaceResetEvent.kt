/*
 * Payload-free event class; its type alone signals the face reset.
 */
package selverel.event

class FaceResetEvent
