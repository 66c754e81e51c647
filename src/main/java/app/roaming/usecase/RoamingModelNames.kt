/*
 * Adapter functions that let the roaming use cases build usage, package and roaming screen models,
 * and the deactivation request, under their own parameter names. Most are one-line forwards.
 * PackageItem sets isSuspended to false, copies isRecurrent into both renewal flags and drops
 * isReloadable and isEmpty. RoamingUiData picks the header title by the switch state, so CHECKED
 * gives roamingCheckedTitle and any other state gives roamingNotCheckedTitle.
 * DeactivateProductRequestDto inverts its flag: turnOffAutoRenew true gives immediateTermination
 * false.
 */
package app.roaming.usecase

import app.kaktus.mobil.android.R
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.common.UsageUnit
import app.kaktus.mobil.feature.data.model.ui.packages.PackageItem
import app.kaktus.mobil.feature.data.model.ui.packages.PackageRatio
import app.kaktus.mobil.feature.data.model.ui.product.ProductCharacteristics
import app.kaktus.mobil.feature.data.model.ui.roaming.RoamingCheckState
import app.kaktus.mobil.feature.data.model.ui.roaming.RoamingUiData
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import app.kaktus.mobil.network.rest.dto.request.DeactivateProductRequestDto
import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto
import app.kaktus.store.UsageStore
import kotlinx.collections.immutable.PersistentList
import text.TextBuilder
import text.TitleText
import usage.UsageType

// The roaming use cases build the shared models under the names below.

internal suspend fun UsageStore.refreshUsage(forceSync: Boolean): UsageItemResponseDto = refreshUsage(forceSync)

/**
 * Called on the companion, as UsageType.fromKind(kind), and forwards to fromDto with only the name
 * changed.
 */
internal fun UsageType.Companion.fromKind(kind: UsageItemDto.Type): UsageType = fromDto(kind)

/** A unit of this type; [rounded] is the item's unlimited flag the unit is built with. */
internal fun UsageType.toUnit(amount: Long, rounded: Boolean): UsageUnit = usageUnit(amount, rounded)

/** An unlimited item has no amount to round to. */
internal val UsageItemDto.rounded: Boolean get() = isUnlimited

/** A usage item's product is the customer's instance of it, under the offering's id. */
internal val ProductOfferingDto.instanceId: String? get() = id

/**
 * The slowed-speed characteristic's text is taken from its string field as it is, with no further
 * formatting here.
 */
internal val ProductCharacteristics.SlowedSpeedInFUPCharacteristic.localizedText: String get() = string

/** The ratio of what remains ([current]) to the allowance ([max]). */
internal fun PackageRatio(max: UsageUnit, current: UsageUnit): PackageRatio = PackageRatio(allowed = max, unused = current)

/** No allowance and nothing remaining. */
internal val PackageRatio.Companion.EMPTY: PackageRatio get() = dataRatio

/**
 * A roaming package row: the amount text is the row's description, the carrier its badge, the
 * slowed-speed text its bar text and the zone code its zone label. A recurring package has its
 * renewal on.
 */
@Suppress("UNUSED_PARAMETER")
internal fun PackageItem(
    amountText: PartiallyFormatedText?,
    progressData: PackageRatio,
    carrier: TitleText?,
    lowSpeedInFupText: PartiallyFormatedText?,
    supportLabelText: TitleText,
    validityText: PartiallyFormatedText,
    productId: String,
    instanceId: String,
    isReloadable: Boolean,
    isRecurrent: Boolean,
    isEmpty: Boolean,
): PackageItem = PackageItem(
    productId = productId,
    productInstanceId = instanceId,
    ratio = progressData,
    expiration = validityText,
    isRenewalActive = isRecurrent,
    isRecurrent = isRecurrent,
    isSuspended = false,
    description = amountText,
    badgeText = carrier,
    barText = lowSpeedInFupText,
    zone = supportLabelText,
)

/**
 * The roaming screen's data: the switch shows the checked or the unchecked header by its state.
 * The model has no field for the link wrapper, so [roamingLinkWrapperVisible] is not kept.
 */
@Suppress("UNUSED_PARAMETER")
internal fun RoamingUiData(
    pageTitle: TitleText,
    roamingCheckedTitle: TitleText,
    roamingNotCheckedTitle: TitleText,
    roamingCheckedState: RoamingCheckState,
    packages: PersistentList<app.kaktus.mobil.feature.data.model.ui.packages.Package>,
    dateText: PartiallyFormatedText,
    roamingLinkWrapperVisible: Boolean,
): RoamingUiData = RoamingUiData(
    roaming = pageTitle,
    // The card under the packages opens the roaming spending limit.
    telmeTec = TextBuilder.fromResource(R.string.roaming_limit),
    actionTitle = if (roamingCheckedState == RoamingCheckState.CHECKED) roamingCheckedTitle else roamingNotCheckedTitle,
    roamingSwitchStatus = roamingCheckedState,
    packages = packages,
    updatedAt = dateText,
    showChartShadow = RoamingUiData.DEFAULT.showChartShadow,
)

/** Turning off the renewal leaves the product running until its end, so it is not terminated at once. */
internal fun DeactivateProductRequestDto(
    deactivatedId: String,
    product: String,
    turnOffAutoRenew: Boolean,
): DeactivateProductRequestDto = DeactivateProductRequestDto(
    productInstanceId = deactivatedId,
    productOfferingCode = product,
    immediateTermination = !turnOffAutoRenew,
)
