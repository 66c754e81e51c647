/*
 * Implements HttpPlugin without declaring any members of its own.
 */
package app.bearer.refresh

class NoOpPlugin : HttpPlugin
