package app.kaktus.mobil.feature.data.model.ui.accountvalues

import kotlinx.serialization.Serializable

/**
 * Data class representing UI values of an account
 */
@Serializable
data class AccountValues(
    val username: String,
    val securityQuestionCode: String,
    val securityQuestionText: String,
    val msisdn: String,
    val contactPhone: String,
    val email: String,
)
