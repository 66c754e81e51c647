/*
 * limit is nullable but has no default, so every caller passes it, null included.
 */
package app.kaktus.mobil.network.rest.dto.request

import kotlinx.serialization.Serializable

/**
 * Switches the data cut-off limit on (with a limit), off, or resets it to a new limit.
 */
@Serializable
data class TelmeTecRequestDto(
    val action: Action,
    val limit: Double?,
) {
    @Serializable
    enum class Action {
        ACTIVATE,
        DEACTIVATE,
        RESET,
    }
}
