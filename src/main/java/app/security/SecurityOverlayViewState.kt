/*
 * Overlay state with one defaulted string field, so it can be built with no arguments.
 */
package app.security

data class SecurityOverlayViewState(val stub: String = "")
