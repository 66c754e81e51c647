/*
 * Builds the display model for a single-use voice package. The constructor takes raw package
 * items, offering groups and texts, and derives the package list once at construction. Items are
 * grouped into one package per product ID, and a placeholder package carrying a usage-error
 * message is added when usage failed to load. The other overridden properties pass constructor
 * fields straight through, and withDefaultOffering returns a new instance that differs only in the
 * default offering.
 */
package app.kaktus.mobil.feature.data.model.ui.packages

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import text.TitleText
import text.resourceText
import garmelio.PackageRefreshType
import garmelio.PackageStatus
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.resources.ResourceRefs
import kotlinx.serialization.Serializable

@Serializable
data class SingleUseVoice(
    private val packageItems: ImmutableList<PackageItem>,
    private val offeringTitle: TitleText,
    private val offering: ImmutableList<Pair<TitleText, ImmutableList<ProductUI>>>,
    private val updatedAt: PartiallyFormatedText,
    private val defaultOffering: ProductUI?,
    private val buttonText: TitleText,

    private val isUsageError: Boolean,
    private val isOfferingError: Boolean
) : VoiceUIData() {
    /**
     * This is not a constructor parameter, so data-class equality ignores it; it is recomputed
     * from packageItems whenever an instance is created, including by withDefaultOffering.
     */
    override val packages: ImmutableList<Package> = buildPackages(
        packageItems = packageItems,
        isUsageError = isUsageError
    )

    companion object {
        // One package per product; a placeholder package is appended when usage could not be loaded.
        private fun buildPackages(
            packageItems: ImmutableList<PackageItem>,
            isUsageError: Boolean
        ): ImmutableList<Package> {
            val packages = mutableListOf<Package>()
            // groupBy keeps keys in first-seen order, so product IDs A, B, A give two packages: A
            // with two items, then B with one. An empty item list with no usage error gives an
            // empty result.
            packages.addAll(
                packageItems.groupBy { it.productId }
                    .map { group ->
                        val packageItem = group.value.first()
                        Package(
                            group.value.toImmutableList(),
                            packageItem.expiration,
                            PackageRefreshType.CALENDAR,
                            PackageStatus.NONE,
                            null,
                            false,
                            false,
                            packageItem.productId,
                            packageItem.productInstanceId
                        )
                    }
            )
            // The placeholder always goes last, after any real packages, and has empty product and
            // instance IDs.
            if (isUsageError) {
                val packageItem = PackageItem(
                    "",
                    "",
                    PackageRatio.emptyRatio,
                    PartiallyFormatedText.EMPTY,
                    false,
                    false,
                    false,
                    PartiallyFormatedText(resourceText(ResourceRefs.usageErrorText), EmptyText.EMPTY),
                    null,
                    null,
                    null
                )

                // It uses refresh type NONE rather than CALENDAR, unlike the grouped packages
                // above.
                packages.add(
                    Package(
                        persistentListOf(packageItem),
                        PartiallyFormatedText.EMPTY,
                        PackageRefreshType.NONE,
                        PackageStatus.NONE,
                        null,
                        false,
                        false,
                        "",
                        ""
                    )
                )
            }
            return packages.toImmutableList()
        }
    }

    override val isActive: Boolean
        get() = isOfferingError
    override val description: PartiallyFormatedText
        get() = updatedAt
    override val validFrom: TitleText
        get() = offeringTitle
    override val validTo: TitleText
        get() = buttonText
    override val productGroups: ImmutableList<Pair<TitleText, ImmutableList<ProductUI>>>
        get() = offering
    override val product: ProductUI?
        get() = defaultOffering

    /**
     * Every other field is kept, so the rebuilt packages match the current ones.
     */
    override fun withDefaultOffering(ui: ProductUI?): VoiceUIData {
        return SingleUseVoice(
            packageItems = packageItems,
            offeringTitle = offeringTitle,
            offering = offering,
            updatedAt = updatedAt,
            defaultOffering = ui,
            buttonText = buttonText,
            isUsageError = isUsageError,
            isOfferingError = isOfferingError
        )
    }
}
