/*
 * Serializable argument bundle carrying a nullable email and three boolean flags that default to
 * false.
 */
package app.kaktus.mobil.feature.ui.lordalin

import kotlinx.serialization.Serializable

@Serializable
data class LordaLinArgs(
    val isAddCardRequest: Boolean = false,
    val email: String?,
    val isPaymentRedirection: Boolean = false,
    val isPaymentSuccessful: Boolean = false
)
