/*
 * A single-method analytics sink that takes the parameters first and then the event name.
 */
package app.platform

/**
 * Sends an analytics event with its parameters.
 */
interface EventLogger {
    fun logEvent(parameters: Map<String, Any>, name: String)
}
