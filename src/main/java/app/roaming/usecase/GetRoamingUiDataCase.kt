/*
 * Builds the roaming screen's UI state in one suspend call by reading usage items and roaming
 * product offerings, each wrapped in runCatching so a failure in one store only affects its own
 * part of the screen. Visible usage items of kind DATAROAM are ordered by RoamingItemComparator,
 * and each one becomes a Package holding a single PackageItem with amount, progress, speed-limit
 * and validity texts. If usage could not be loaded, one placeholder package with an error message
 * is shown instead. The product list decides the roaming switch state, and the current moment is
 * formatted into the refresh-time text.
 */
package app.roaming.usecase

import formatting.DatePattern
import app.flavor.Flavor
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.packages.PackageItem
import app.kaktus.mobil.feature.data.model.ui.packages.PackageRatio
import app.kaktus.mobil.feature.data.model.ui.product.ProductCharacteristics
import app.kaktus.mobil.feature.data.model.ui.product.Zone
import app.kaktus.mobil.feature.data.model.ui.roaming.RoamingUiData
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingTypeDto
import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto
import app.kaktus.store.ProductsStore
import app.kaktus.store.UsageStore
import garmelio.PackageRefreshType
import garmelio.PackageStatus
import shared.ProductQuery
import app.resources.Res
import app.kaktus.mobil.feature.data.model.ui.roaming.RoamingCheckState
import resources.format
import text.toText as text
import usage.UsageType
import usecase.UseCase
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.datetime.Clock
import resources.formatStringResource
import resources.format as formatStringResource

/**
 * Reads from the product and usage stores; the flavor is used only to decide whether the roaming
 * link wrapper is visible.
 */
class GetRoamingUiDataCase(
    private val roamingMode: Flavor,
    private val repository: ProductsStore,
    private val usageSource: UsageStore,
) : UseCase<GetRoamingUiDataCase.Args, RoamingUiData>() {
    /**
     * forceSync is passed to refreshUsage as it is, and is also passed as allowCache to
     * fetchProducts.
     */
    data class Args(val forceSync: Boolean)

    companion object {
        /** [Args] as the flow use case names them: a refresh forces a sync. */
        fun Args(isRefresh: Boolean) = Args(forceSync = isRefresh)
    }

    /**
     * Failures of the two store calls are caught here and never thrown to the caller; they become
     * the placeholder package or RoamingCheckState.ERROR.
     */
    override suspend fun build(args: Args): RoamingUiData {
        // The response is rebuilt with only the items whose product is visible, so hidden products
        // neither render nor take part in sorting.
        val usageResult = runCatching {
            usageSource.refreshUsage(forceSync = args.forceSync).let { response ->
                UsageItemResponseDto(
                    response.items
                        .filter { item -> item.product.isVisible }
                )
            }
        }
        // Runs after the usage refresh, not in parallel, and its result is used only for the
        // switch state.
        val melbeLia = runCatching {
            repository.fetchProducts(
                type = ProductQuery.ROAMING,
                allowCache = args.forceSync,
            )
        }
        // Null here means the usage call failed. A successful response with no roaming items is an
        // empty list instead, which produces no packages at all rather than the error placeholder.
        val data = usageResult.getOrNull()
        // Holds whole UsageItemDto objects, not ids, sorted so that lower zone sort order and
        // priority products come first.
        val visibleRoamingIds = data
            ?.items
            ?.filter { it.kind == UsageItemDto.Kind.DATAROAM }
            ?.sortedWith(RoamingItemComparator())
        // Produces one Package per roaming item, or exactly one placeholder when usage is
        // unavailable.
        val packages = buildList<app.kaktus.mobil.feature.data.model.ui.packages.Package> {
            if (visibleRoamingIds != null) {
                addAll(visibleRoamingIds.map { item ->
                    val product = item.product
                    val characteristics =
                        product.characteristics.mapNotNull { ProductCharacteristics.fromDto(it) }
                    // Takes the zone from the first characteristic that maps to a
                    // ZoneCharacteristic. Products without one are treated as EuZone, which
                    // selects the EU wording below.
                    val zone =
                        (characteristics.firstOrNull { ProductCharacteristics.ZoneCharacteristic::class.isInstance(it) } as? ProductCharacteristics.ZoneCharacteristic)?.zone
                            ?: Zone.EuZone
                    val type = UsageType.fromKind(item.kind)
                    // The allowance and the unused amount go through the same conversion with the
                    // item's rounded flag, so the progress bar compares like units; current is the
                    // remaining amount, not the consumed one.
                    val allowedUnit = type.toUnit(item.allowed, item.rounded)
                    val unitUsage = type.toUnit(item.unused, item.rounded)
                    val slowSpeedCharacteristic =
                        characteristics.firstOrNull { it is ProductCharacteristics.SlowedSpeedInFUPCharacteristic } as? ProductCharacteristics.SlowedSpeedInFUPCharacteristic
                    // validityText is built from the same item for both the item and the package,
                    // so the two always match. displayType is RELOAD for reloadable products and
                    // CALENDAR otherwise.
                    app.kaktus.mobil.feature.data.model.ui.packages.Package(
                        packageItems = persistentListOf(
                            PackageItem(
                                amountText = when {
                                    // Branches are tried in order and the first match wins. An
                                    // unlimited allowance gets text only for DATA with a
                                    // slowed-speed characteristic, and any other case leaves
                                    // amountText null.
                                    !allowedUnit.isUnlimited && type == UsageType.DATA -> {
                                        PartiallyFormatedText(
                                            text = Res.string.amount_available.format(
                                                allowedUnit.longText
                                            ),
                                            parts = persistentListOf(allowedUnit.longText),
                                        )
                                    }

                                    // For limited roaming in the EU zone, the amount is the only
                                    // format argument and also the highlighted part.
                                    !allowedUnit.isUnlimited && type == UsageType.DATA_ROAMING && zone == Zone.EuZone -> {
                                        PartiallyFormatedText(
                                            text = Res.string.amount_available_eu.format(allowedUnit.longText),
                                            parts = persistentListOf(allowedUnit.longText),
                                        )
                                    }

                                    // Outside the EU zone, the zone code is added as a second
                                    // format argument but is not included in the highlighted
                                    // parts.
                                    !allowedUnit.isUnlimited && type == UsageType.DATA_ROAMING && zone != Zone.EuZone -> {
                                        PartiallyFormatedText(
                                            text = Res.string.amount_available_apc.format(allowedUnit.longText,
                                                zone.code.text()),
                                            parts = persistentListOf(allowedUnit.longText),
                                        )
                                    }

                                    // The speed is formatted twice from the same input, once
                                    // inside the sentence and once as the highlighted part, so the
                                    // two strings are identical.
                                    allowedUnit.isUnlimited && slowSpeedCharacteristic != null && type == UsageType.DATA -> {
                                        PartiallyFormatedText(
                                            text = Res.string.amount_available_speed.format(
                                                Res.string.speed_value.format(
                                                    slowSpeedCharacteristic.localizedText
                                                )
                                            ),
                                            parts = persistentListOf(
                                                Res.string.speed_value.format(slowSpeedCharacteristic.localizedText)
                                            ),
                                        )
                                    }

                                    else -> null
                                },
                                progressData = PackageRatio(max = allowedUnit, current = unitUsage),
                                carrier = if (item.equals(null))
                                    Res.string.carriers_eu.text()
                                else
                                    null,
                                lowSpeedInFupText = when {
                                    // Post-limit speed text appears only for limited DATA
                                    // allowances that have a slowed-speed characteristic;
                                    // unlimited ones show their speed in amountText instead.
                                    !allowedUnit.isUnlimited && type == UsageType.DATA && slowSpeedCharacteristic != null -> {
                                        PartiallyFormatedText(
                                            text = Res.string.amount_available_after_limitation.format(
                                                Res.string.speed_value.format(
                                                    slowSpeedCharacteristic.localizedText
                                                )
                                            ),
                                            parts = persistentListOf(
                                                Res.string.speed_value.format(slowSpeedCharacteristic.localizedText)
                                            ),
                                        )
                                    }

                                    else -> null
                                },
                                supportLabelText = zone.code.text(),
                                validityText = buildValidityText(item),
                                productId = product.id,
                                instanceId = product.instanceId ?: "",
                                isReloadable = product.isReloadable,
                                isRecurrent = product.isRecurrent,
                                isEmpty = false,
                            )
                        ),
                        validityText = buildValidityText(item),
                        displayType = if (product.isReloadable) PackageRefreshType.RELOAD else PackageRefreshType.CALENDAR,
                        PackageStatus.NONE,
                        null,
                        false,
                        false,
                        "",
                        "",
                    )
                })
            } else {
                // Shown only when the usage request failed. It has empty ids, an empty ratio, NONE
                // as its refresh type and the generic no-packages message.
                add(
                    app.kaktus.mobil.feature.data.model.ui.packages.Package(
                        packageItems = persistentListOf(
                            PackageItem(
                                amountText = PartiallyFormatedText(
                                    text = Res.string.no_packages_error_msg.text(),
                                    parts = persistentListOf(),
                                ),
                                carrier = null,
                                progressData = PackageRatio.EMPTY,
                                isReloadable = false,
                                isRecurrent = false,
                                isEmpty = false,
                                validityText = PartiallyFormatedText.EMPTY,
                                lowSpeedInFupText = null,
                                supportLabelText = "".text(),
                                productId = "",
                                instanceId = ""
                            )
                        ),
                        validityText = PartiallyFormatedText.EMPTY,
                        displayType = PackageRefreshType.NONE,
                        PackageStatus.NONE,
                        null,
                        false,
                        false,
                        "",
                        "",
                    )
                )

            }
        }.toPersistentList()

        // Gives CHECKED when any offering has type ROAMING_VOICE_SMS_PACKAGE with status ACTIVE,
        // and NOT_CHECKED when none does, including an empty list. It gives ERROR only when
        // fetchProducts threw.
        val roamingSwitchStatus = melbeLia.getOrNull()?.let { packages ->
            if (packages.any { it.types.contains(ProductOfferingTypeDto.ROAMING_VOICE_SMS_PACKAGE) && it.status == ProductOfferingDto.Status.ACTIVE })
                RoamingCheckState.CHECKED
            else
                RoamingCheckState.NOT_CHECKED
        } ?: RoamingCheckState.ERROR
        // The refresh time is the moment this build runs, not a timestamp taken from either store
        // response.
        val refreshTime = Clock.System.now().formatStringResource(
            format = DatePattern.YEAR_NUM_MONTH_DAY_HOUR_MINUTE,
        )
        // roamingLinkWrapperVisible is true only for the KaktusFlavor build flavor.
        return RoamingUiData(
            pageTitle = Res.string.roaming_feature_name.text(),
            roamingCheckedTitle = Res.string.roaming_checked_header.text(),
            roamingNotCheckedTitle = Res.string.roaming_not_checked_header.text(),
            roamingCheckedState = roamingSwitchStatus,
            packages = packages,
            dateText = PartiallyFormatedText(
                text = Res.string.package_refresh_time.format(
                    refreshTime
                ),
                parts = persistentListOf(
                    refreshTime
                )
            ),
            roamingLinkWrapperVisible = roamingMode == Flavor.KaktusFlavor
        )
    }
}
