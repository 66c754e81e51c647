/*
 * Defines an IllegalStateException subtype that takes only a message and adds nothing else.
 */
package app.kaktus.mobil.app.logging

class LoggingException(message: String) : IllegalStateException(message)
