package app.kaktus.mobil.feature.data.model.ui.packages

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import kotlinx.collections.immutable.ImmutableList
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import packages.PackageTurboButtonActions
import text.TitleText

@Serializable
data class Package(
    @Contextual val packageItems: ImmutableList<PackageItem>,
    val packageExpiration: PartiallyFormatedText,
    val packageExpirationIcon: PackageExpirationIcon,
    val turboButtonActions: PackageTurboButtonActions,
    @Contextual val renewalStatus: TitleText?,
    val showRenewalTooltip: Boolean,
    val showSwitch: Boolean,
    val productId: String,
    val productInstanceId: String,
)
