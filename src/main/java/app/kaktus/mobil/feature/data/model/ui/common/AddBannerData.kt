/*
 * Serializable banner model pairing an image URL with an optional deeplink.
 */
package app.kaktus.mobil.feature.data.model.ui.common

import kotlinx.serialization.Serializable

@Serializable
data class AddBannerData(
    val imageUrl: String,
    val deeplink: String?,
)
