/*
 * A typed plural resource id that is not a data class, so equality is by identity.
 */
package resources

class PluralResourceId(val resourceId: Int)
