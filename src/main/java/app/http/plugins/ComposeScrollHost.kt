/*
 * Exposes Ktor's UserAgent plugin through the object's plugin field.
 */
package app.http.plugins

import io.ktor.client.plugins.UserAgent

/** The user agent plugin, under the name the widget client installs it by. */
object ComposeScrollHost {
    val plugin = UserAgent
}
