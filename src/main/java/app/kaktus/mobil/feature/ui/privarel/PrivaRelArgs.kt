package app.kaktus.mobil.feature.ui.privarel

import kotlinx.serialization.Serializable

/**
 * Whether the biometric setup overlay offers a back button.
 */
@Serializable
data class PrivaRelArgs(val showBackButton: Boolean)
