/*
 * Request body holding the current and the new password, both required.
 */
package app.kaktus.mobil.network.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class PasswordChangeRequestDto(
    val currentPassword: String,
    val newPassword: String,
)
