/*
 * Holds one row of a package card: ids, a PackageRatio, expiration text, three status flags, and
 * an optional description, badge, bar text and zone.
 */
package app.kaktus.mobil.feature.data.model.ui.packages

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import text.TitleText

/**
 * barText and zone default to null, so callers may leave them out.
 */
@Serializable
data class PackageItem(
    val productId: String,
    val productInstanceId: String,
    val ratio: PackageRatio,
    val expiration: PartiallyFormatedText,
    val isRenewalActive: Boolean,
    val isRecurrent: Boolean,
    val isSuspended: Boolean,
    val description: PartiallyFormatedText?,
    @Contextual val badgeText: TitleText?,
    val barText: PartiallyFormatedText? = null,
    @Contextual val zone: TitleText? = null,
)
