package servicechange

/**
 * The service change the screen was opened for.
 */
data class ServiceChangeArgs(val id: String)
