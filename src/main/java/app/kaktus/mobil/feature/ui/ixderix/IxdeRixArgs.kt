/*
 * Two serializable payment flags, both false unless the caller sets them.
 */
package app.kaktus.mobil.feature.ui.ixderix

import kotlinx.serialization.Serializable

@Serializable
data class IxdeRixArgs(
    val isPaymentRedirection: Boolean = false,
    val isPaymentSuccessful: Boolean = false
)
