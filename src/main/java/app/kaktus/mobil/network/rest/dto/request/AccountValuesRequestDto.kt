/*
 * Serializable account-change request body; each field is nullable and defaults to null, so
 * callers may fill any subset.
 */
package app.kaktus.mobil.network.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class AccountValuesRequestDto(
    val username: String? = null,
    val currentPassword: String? = null,
    val newPassword: String? = null,
    val securityQuestionCode: String? = null,
    val securityQuestionText: String? = null,
    val contactPhone: String? = null,
    val email: String? = null
)
