/*
 * Both fields are optional. A missing target id stays null and a missing type decodes as UNKNOWN,
 * so callers must handle both.
 */
package app.kaktus.mobil.network.rest.dto.common

import kotlinx.serialization.Serializable

/**
 * An active offering that stands in the way of an action: it must go first (CONFLICTING) or the
 * action is refused (BLOCKING).
 */
@Serializable
data class ConflictDto(
    val targetOfferingId: String? = null,
    val type: ConflictType = ConflictType.UNKNOWN,
) {
    @Serializable
    enum class ConflictType {
        CONFLICTING,
        BLOCKING,
        UNKNOWN,
    }
}
