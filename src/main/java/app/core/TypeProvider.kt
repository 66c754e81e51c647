/*
 * A contract for turning an Elements collection into a substituted Attributes set.
 */
package app.core

import descriptors.Elements

interface TypeProvider {
    fun substitute(elements: Elements): Attributes
}
