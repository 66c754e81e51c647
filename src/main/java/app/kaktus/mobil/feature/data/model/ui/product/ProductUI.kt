/*
 * Builds a serializable display model of a product offering from a ProductOfferingDto. Each
 * factory ends in fromProductOffering. It parses the offering's characteristics to find a billing
 * period, formats the price and derives the active flag. It then takes the name and description
 * from two providers that the caller supplies. The list factories map each DTO in order to one
 * ProductUI. They differ only in how they build those providers from the offering's parsed
 * characteristics and the given flavor.
 */
package app.kaktus.mobil.feature.data.model.ui.product

import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.flavor.Flavor
import formatting.formatAmount
import kotlinx.serialization.Serializable
import app.resources.ResourceRefs
import resources.formatStringResource
import text.TitleText
import text.toText

@Serializable
data class ProductUI(
    val isActive: Boolean,
    val name: TitleText,
    val price: TitleText,
    val description: TitleText?,
    val id: String,
    val isRecurrent: Boolean,
    val duration: TitleText?,
    val isPurchasable: Boolean
) {
    companion object {
        /**
         * Placeholder with empty name, price and id, no description or duration, inactive and not
         * recurrent, yet purchasable.
         */
        val DEFAULT = ProductUI(
            isActive = false,
            name = "".toText(),
            price = "".toText(),
            description = null,
            id = "",
            isRecurrent = false,
            duration = null,
            isPurchasable = true
        )

        /**
         * Both providers are called exactly once, each with the same offering. Here the
         * characteristics are parsed only to find the period. The list factories parse them again
         * for their own providers.
         */
        fun fromProductOffering(
            productOffering: ProductOfferingDto,
            nameProvider: (ProductOfferingDto) -> TitleText,
            descriptionProvider: (ProductOfferingDto) -> TitleText?
        ): ProductUI {
            // The list is only searched with firstOrNull below and is never modified here. When
            // several matching characteristics exist, only the first one counts.
            val characteristics = productOffering.productCharacteristics.map {
                ProductCharacteristics.fromDto(it)
            }.toMutableList()
            // Recurrent offerings take their period from the recurrence characteristic, others from the validity one
            val period: BillingPeriod? = if (productOffering.recurrent) {
                (characteristics.firstOrNull { it is ProductCharacteristics.PeriodCharacteristic }
                    as? ProductCharacteristics.PeriodCharacteristic)?.periodLength
            } else {
                (characteristics.firstOrNull { it is ProductCharacteristics.DurationCharacteristic }
                    as? ProductCharacteristics.DurationCharacteristic)?.durationLength
            }
            // The name provider's result is used as it is. A provider that throws makes the whole
            // conversion fail.
            val name = nameProvider(productOffering)
            val description = descriptionProvider(productOffering)
            // A missing price still goes through priceFormat, with empty text as its argument, so
            // the label is never null.
            val price = formatStringResource(
                ResourceRefs.priceFormat,
                productOffering.price?.formatAmount() ?: "".toText()
            )
            val status = productOffering.status
            // Terminated offerings are treated as active as well
            val isActive = status == ProductOfferingDto.Status.ACTIVE || status == ProductOfferingDto.Status.TERMINATED
            // The duration is null when the characteristic required by the recurrent flag is
            // absent. For example, a recurrent offering that carries only a DurationCharacteristic
            // gets no duration. A recurrent offering whose PeriodCharacteristic is Monthly gets
            // the monthly label.
            return ProductUI(
                isActive = isActive,
                name = name,
                price = price,
                description = description,
                id = productOffering.id,
                isRecurrent = productOffering.recurrent,
                duration = period?.toLabel(),
                isPurchasable = productOffering.purchasable
            )
        }

        /**
         * fromProductOffering for the providers that come as mapper classes typed `(Any?) -> Any?`:
         * the name provider yields a TitleText; a description that is not one (the null mappers)
         * leaves the description empty.
         */
        fun fromOffering(
            productOffering: ProductOfferingDto,
            nameProvider: (ProductOfferingDto) -> Any?,
            descriptionProvider: (ProductOfferingDto) -> Any?
        ): ProductUI = fromProductOffering(
            productOffering,
            { nameProvider(it) as TitleText },
            { descriptionProvider(it) as? TitleText }
        )

        /**
         * The offering's own name, no description. ProductUI keeps neither a logic level nor a
         * domain, so the two providers only state what the caller builds.
         */
        @JvmName("fromOfferingAtLevel")
        fun fromOffering(
            product: ProductOfferingDto,
            productLogicLevel: (ProductOfferingDto) -> ProductLogicLevel,
            productDomainCharacteristic: (ProductOfferingDto) -> ProductCharacteristics.Domain
        ): ProductUI = fromProductOffering(product, { it.name.toText() }, { null })

        /**
         * With Flavor.Primary, the name comes from the parsed characteristics and the offering
         * passed to the provider is ignored. Every other flavor uses the offering's own name. The
         * description always comes from the characteristics.
         */
        fun fromProducts(
            products: List<ProductOfferingDto>,
            vendor: Flavor
        ): List<ProductUI> {
            return products.map { product ->
                val characteristics = product.productCharacteristics.map {
                    ProductCharacteristics.fromDto(it)
                }.toMutableList()
                // The provider lambdas capture this product's characteristics. That is why they
                // are built inside the map, once per product.
                val nameProvider: (ProductOfferingDto) -> TitleText = when (vendor) {
                    Flavor.Primary -> { _ -> characteristics.nameText() }
                    else -> { offering -> offering.name.toText() }
                }
                val descriptionProvider: (ProductOfferingDto) -> TitleText? = {
                    characteristics.descriptionText()
                }
                fromProductOffering(product, nameProvider, descriptionProvider)
            }
        }

        /**
         * Both the name and the description come from the characteristics, through title and
         * subtitle. The flavor is passed through to them.
         */
        fun fromProductList(
            productList: ArrayList<ProductOfferingDto>,
            vendor: Flavor
        ): List<ProductUI> {
            return productList.map { product ->
                val characteristics = product.productCharacteristics.map {
                    ProductCharacteristics.fromDto(it)
                }.toMutableList()
                // The offering argument is ignored, because the text depends only on the captured
                // characteristics and the flavor.
                val nameProvider: (ProductOfferingDto) -> TitleText = {
                    characteristics.title(vendor)
                }
                val descriptionProvider: (ProductOfferingDto) -> TitleText? = {
                    characteristics.subtitle(vendor)
                }
                fromProductOffering(product, nameProvider, descriptionProvider)
            }
        }

        /**
         * Same structure as fromProductList, but it uses offeringTitle and offeringSubtitle, so
         * the same offerings can get different texts.
         */
        fun fromOfferingList(
            productList: ArrayList<ProductOfferingDto>,
            vendor: Flavor
        ): List<ProductUI> {
            return productList.map { product ->
                val characteristics = product.productCharacteristics.map {
                    ProductCharacteristics.fromDto(it)
                }.toMutableList()
                // The offering argument is ignored here as well, and the captured characteristics
                // supply the text.
                val nameProvider: (ProductOfferingDto) -> TitleText = {
                    characteristics.offeringTitle(vendor)
                }
                val descriptionProvider: (ProductOfferingDto) -> TitleText? = {
                    characteristics.offeringSubtitle(vendor)
                }
                fromProductOffering(product, nameProvider, descriptionProvider)
            }
        }
    }
}

/**
 * The text that stands for the whole product in the tariff texts (buy again, renewal): its name.
 */
val ProductUI.allAttributesText: TitleText
    get() = name
