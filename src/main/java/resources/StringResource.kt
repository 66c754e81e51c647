/*
 * A typed string resource id that, as a data class, compares by id.
 */
package resources

data class StringResource(val resourceId: Int)
