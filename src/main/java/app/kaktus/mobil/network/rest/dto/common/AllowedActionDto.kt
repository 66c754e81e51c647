/*
 * Every field has a default. A missing action decodes as UNKNOWN, a missing allowed flag as false,
 * and missing conflicts as an empty list.
 */
package app.kaktus.mobil.network.rest.dto.common

import kotlinx.serialization.Serializable

/**
 * One action the customer may (or may not) take on an offering, with the products it clashes with.
 */
@Serializable
data class AllowedActionDto(
    val action: ActionType = ActionType.UNKNOWN,
    val allowed: Boolean = false,
    val conflicts: List<ConflictDto> = emptyList(),
) {
    /** Same flag as [allowed]; some callers read it under this name. */
    val isAllowed: Boolean get() = allowed

    @Serializable
    enum class ActionType {
        ACTIVATE,
        DEACTIVATE,
        UNKNOWN,
    }
}
