/*
 * Holds the UI state for single-use SMS packages and fits it to the SmsUIData contract. Its
 * constructor fields are exposed through the base class's overridden getters. The packages list is
 * built once, from packageItems and isUsageError, when an instance is created. Because that list
 * depends only on constructor values, every new instance rebuilds it from the same inputs,
 * including one made by withDefaultOffering.
 */
package app.kaktus.mobil.feature.data.model.ui.packages

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import garmelio.PackageRefreshType
import garmelio.PackageStatus
import resources.R
import text.TextBuilder
import text.TitleText

@Serializable
data class SingleUseSms(
    @Contextual val packageItems: ImmutableList<PackageItem>,
    @Contextual val offeringTitle: TitleText,
    @Contextual val offering: ImmutableList<Pair<TitleText, ImmutableList<ProductUI>>>,
    val updatedAt: PartiallyFormatedText,
    val defaultOffering: ProductUI?,
    @Contextual val buttonText: TitleText,
    val productId: String,
    val productInstanceId: String,
    val isUsageError: Boolean = false,
    val isOfferingError: Boolean,
) : SmsUIData() {

    override val isActive: Boolean
        get() = isOfferingError

    // One package per product id; a usage error adds a placeholder package at the end.
    @Contextual
    override val packages: ImmutableList<Package> = buildList {
        // groupBy keeps the groups in the order each productId first appears, so items with ids A,
        // B, A give two packages, [A, A] then [B]. An empty packageItems adds nothing here.
        addAll(
            packageItems
                .groupBy { it.productId }
                .values
                .map { items ->
                    val item = items.first()
                    Package(
                        items.toPersistentList(),
                        item.expiration,
                        PackageRefreshType.CALENDAR,
                        PackageStatus.NONE,
                        null,
                        false,
                        false,
                        item.productId,
                        item.productInstanceId,
                    )
                }
        )

        if (isUsageError) {
            // The placeholder has empty ids and texts, the default ratio, an unlimited-amount
            // label and no refresh type, which sets it apart from the calendar-refreshed packages
            // built above.
            add(
                Package(
                    persistentListOf(
                        PackageItem(
                            "",
                            "",
                            PackageRatio.DEFAULT,
                            PartiallyFormatedText.EMPTY,
                            false,
                            false,
                            false,
                            PartiallyFormatedText(
                                TextBuilder.fromResource(R.string.package_amount_unlimited),
                                persistentListOf(),
                            ),
                            null,
                            null,
                            null,
                        )
                    ),
                    PartiallyFormatedText.EMPTY,
                    PackageRefreshType.NONE,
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

    /**
     * This override and the ones below only pass constructor fields through, read on each call.
     * The base class sees offering, offeringTitle, buttonText, updatedAt and defaultOffering under
     * its own property names.
     */
    override val productGroups: ImmutableList<Pair<TitleText, ImmutableList<ProductUI>>> get() {
        return offering
    }

    override val validFrom: TitleText get() {
        return offeringTitle
    }

    override val validTo: TitleText get() {
        return buttonText
    }

    override val description: PartiallyFormatedText get() {
        return updatedAt
    }

    override val product: ProductUI? get() {
        return defaultOffering
    }

    /**
     * Copies every field except defaultOffering, which becomes ui. The new instance's initializer
     * then recomputes packages from the same packageItems and isUsageError.
     */
    override fun withDefaultOffering(ui: ProductUI): SmsUIData {
        return SingleUseSms(
            packageItems,
            offeringTitle,
            offering,
            updatedAt,
            ui,
            buttonText,
            productId,
            productInstanceId,
            isUsageError,
            isOfferingError,
        )
    }
}
