/*
 * Serializable closed set of choices the picker sheet reports back: the country list, or one
 * package by id.
 */
package app.kaktus.mobil.feature.ui.roaming

import kotlinx.serialization.Serializable

@Serializable
sealed class RoamingEventType {
    @Serializable data object CountryList : RoamingEventType()
    @Serializable data class PackageSelected(val packageId: String) : RoamingEventType()
}
