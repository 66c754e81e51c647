/*
 * Carries one required old number string, serializable with kotlinx.serialization.
 */
package app.kaktus.mobil.feature.ui.brasalor

import kotlinx.serialization.Serializable

@Serializable
data class BrasaLorArgs (
    val oldNumber: String,
)
