/*
 * Two constants only, serialized by name, with no UNKNOWN.
 */
package app.kaktus.mobil.network.rest.dto.response

import kotlinx.serialization.Serializable

/**
 * Outcome of a data cut-off limit change.
 */
@Serializable
enum class SetTelmeTecStatus {
    SUCCESS,
    FAILED,
}
