/*
 * Carries one security question's code, text and use flag, all required when decoding.
 */
package app.kaktus.mobil.network.rest.dto.common

import kotlinx.serialization.Serializable

@Serializable
data class SecurityQuestionDto(
    val securityQuestionCode: String,
    val securityQuestionText: String,
    val use: Boolean
)
