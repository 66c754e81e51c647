package servicechange

/**
 * A refused change; [reason] is shown to the user.
 */
data class ServiceChangeEvent(val reason: String)
