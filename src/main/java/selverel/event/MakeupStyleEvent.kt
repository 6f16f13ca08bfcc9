/*
 * Event pairing a makeup type string with a style string, both non-null.
 */
package selverel.event

class MakeupStyleEvent(@JvmField val makeupType: String, @JvmField val style: String)
