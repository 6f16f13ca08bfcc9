/*
 * Event carrying one non-null makeup type string as a Java field.
 */
package selverel.event

class MakeupTypeSelectedEvent(@JvmField val makeupType: String)
