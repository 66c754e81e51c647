package app.kaktus.mobil.feature.data.model.ui.packages

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import garmelio.PackageStatus
import kotlinx.collections.immutable.ImmutableList
import text.TitleText

/**
 * [Package] with its date text named [validityText] and its icon [displayType], as the roaming
 * use case builds it. Generic only so that its signature differs from the constructor's.
 */
fun <T : PartiallyFormatedText> Package(
    packageItems: ImmutableList<PackageItem>,
    validityText: T,
    displayType: PackageExpirationIcon,
    turboButtonActions: PackageStatus,
    renewalStatus: TitleText?,
    showRenewalTooltip: Boolean,
    showSwitch: Boolean,
    productId: String,
    productInstanceId: String,
): Package = Package(
    packageItems = packageItems,
    packageExpiration = validityText,
    packageExpirationIcon = displayType,
    turboButtonActions = turboButtonActions,
    renewalStatus = renewalStatus,
    showRenewalTooltip = showRenewalTooltip,
    showSwitch = showSwitch,
    productId = productId,
    productInstanceId = productInstanceId,
)
