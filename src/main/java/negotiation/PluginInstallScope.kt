/*
 * Collects converter registrations for a content negotiation set-up. Each Registration pairs a
 * ContentConverter with its content type and with the matcher that decides which incoming types it
 * handles.
 */
package negotiation

import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher
import io.ktor.serialization.ContentConverter

/** The converters a content negotiation set-up registers, each for the content types it matches. */
class PluginInstallScope {
    /**
     * The list is public and mutable, and it keeps registrations in the order they are added.
     */
    val registrations: MutableList<Registration> = mutableListOf()

    /** A [converter] for bodies of [contentType], sent for the types [contentTypeMatcher] accepts. */
    class Registration(
        val converter: ContentConverter,
        val contentType: ContentType,
        val contentTypeMatcher: ContentTypeMatcher,
    )
}
