/*
 * A single object of resource-backed keys for the shared components.
 */
package app.resources

import resources.StringResource

/**
 * Strings the shared components use as keys, such as test tags.
 */
object StringKeys {
    val backButton: StringResource = StringResource(R.string.backButton)
}
