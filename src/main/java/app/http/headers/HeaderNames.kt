/*
 * Exposes Ktor's Logging plugin through the object's plugin field.
 */
package app.http.headers

import io.ktor.client.plugins.logging.Logging

/** The logging plugin, under the name the widget client installs it by. */
object HeaderNames {
    val plugin = Logging
}
