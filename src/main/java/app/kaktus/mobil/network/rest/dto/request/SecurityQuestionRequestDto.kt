/*
 * Serializable request body pairing a security question code with its answer; both fields are
 * nullable and default to null.
 */
package app.kaktus.mobil.network.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class SecurityQuestionRequestDto(
    val securityQuestionCode: String? = null,
    val securityQuestionAnswer: String? = null
)
