/*
 * Serializable argument whose flag makes RoamingViewModel open the picker sheet right after its
 * first load starts.
 */
package app.kaktus.mobil.feature.ui.roaming

import kotlinx.serialization.Serializable

@Serializable
data class RoamingArgs(val openMelbeLiaBottomSheet: Boolean)
