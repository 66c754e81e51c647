/*
 * Builds the display model of a tariff from a product offering, the customer's usage record and
 * the app flavor. `create` turns the offering's raw characteristics into typed
 * `ProductCharacteristics` with `toCharacteristics`. It then derives each part of the screen from
 * them: the usage entries, the top-number slots, the renewal state, the payment line and the
 * joined summary text. Usage entries are built through `toUsageItem`. Everything is computed in
 * one pass with no shared mutable state, so the result depends only on the arguments.
 */
package zenlavo

import app.flavor.Flavor
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.common.UsageUnit
import app.kaktus.mobil.feature.data.model.ui.product.ProductCharacteristics
import app.kaktus.mobil.feature.data.model.ui.product.ProductLogicLevel
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.kaktus.mobil.feature.data.model.ui.product.allAttributesText
import app.kaktus.mobil.network.rest.dto.common.AllowedActionDto
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import appresources.*
import app.resources.Res
import formatting.DatePattern
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import localization.createInstantFormatter as modifiedFormatted
import ordersummary.PaymentMethod
import phone.formatPhoneNumber as formatMsisdn
import formatting.formatAmount as formatted
import text.FormattedText
import text.JoinedText
import text.TitleText
import text.toText as formatted
import resources.format as formatted

/**
 * Immutable screen state for one tariff. Only `isFavorite` has a default, so `create` must supply
 * every other field.
 */
data class TariffUiDataItem(
    val productUi: ProductUI,
    val attributes: ImmutableList<ProductEntry>,
    val paymentMethod: TariffPaymentMethodItem?,
    val topNumbers: ImmutableList<Slot>,
    val expiration: TariffExpiration?,
    val unlimitedSpeedText: PartiallyFormatedText?,
    val buyAgainButtonText: FormattedText,
    val isFavorite: Boolean = false,
    val topNumbersCountText: PartiallyFormatedText,
    val allAttributesText: TitleText,
    val illustration: ProductBadge,
    val parentGroupName: String,
    val isPurchasable: Boolean,
    val isSuspended: Boolean,
) {
    companion object {
        /**
         * Scans the offerings in list order and, for each one, takes the count of its first
         * `AllowedNumberOfTopNumbersCharacteristic`. Offerings without that characteristic are
         * skipped, and the first count found is returned. An empty list, or a list where no
         * offering has the characteristic, yields null.
         */
        fun List<ProductOfferingDto>.findFirstCount(): Int? {
            return mapNotNull {
                it.toCharacteristics()
                    .firstOrNull { it is ProductCharacteristics.AllowedNumberOfTopNumbersCharacteristic }
                    ?.let { it as? ProductCharacteristics.AllowedNumberOfTopNumbersCharacteristic }
                    ?.count
            }.firstOrNull()
        }

        /**
         * `allowedNumberOfTopNumbers` sets how many slots are drawn. The offering's own top-number
         * characteristic decides how many of those slots count as in use rather than locked.
         */
        fun create(
            productOffering: ProductOfferingDto,
            favoriteNumbersProductOffering: List<ProductOfferingDto>,
            allowedNumberOfTopNumbers: Int?,
            customerUsageItem: UsageItemDto?,
            vendor: Flavor
        ): TariffUiDataItem {
            // Characteristics whose DTO `fromDto` cannot map are already dropped here, so later
            // lookups only see recognised types.
            val attributes = productOffering.toCharacteristics()
            // The top-number characteristics of all favorite-number offerings are pooled into one
            // flat list. Their order follows the order of the offerings.
            val topNumbersAttributes = favoriteNumbersProductOffering.map {
                it.toCharacteristics()
            }.flatten()

            // The product is always built at parent logic level with a voice domain, whatever the
            // offering's actual content.
            val productUi = ProductUI.fromOffering(
                product = productOffering,
                productLogicLevel = { ProductLogicLevel.Parent },
                productDomainCharacteristic = { ProductCharacteristics.Domain.Voice() }
            )

            // Holds the slowed-speed text only if the offering has a FUP characteristic. It also
            // switches on the data entry's colour counter and the `unlimitedSpeedText` block
            // further down.
            val slowedSpeedInFup = attributes.firstOrNull { it is ProductCharacteristics.SlowedSpeedInFUPCharacteristic }
                ?.let { it as? ProductCharacteristics.SlowedSpeedInFUPCharacteristic }
                ?.text

            // With no usage record, every value derived from `usageItem` is null, so the
            // expiration becomes null.
            val usageItem = customerUsageItem?.productOffering

            val expirationValue = usageItem?.price
            val expirationDate = usageItem?.renewalDate

            // The product's joined attribute text is the first format argument of every renewal
            // and buy string below.
            val activeIfFormatted = productUi.allAttributesText

            // Uses the date-and-price wording only when a renewal date exists and the price is
            // strictly positive. For example, a price of 0 with a date present falls through to
            // the `already_inUse` wording.
            val buyAnotherTitleFormatted =
                if (expirationDate != null && expirationValue != null && expirationValue > 0) {
                    Res.string.now_text.formatted(
                        activeIfFormatted,
                        expirationDate?.modifiedFormatted(DatePattern.YEAR_NUM_MONTH_DAY) ?: "".formatted(),
                        expirationValue?.formatted() ?: "".formatted()
                    )
                } else {
                    // The renewal date can be null here, in which case an empty text fills its
                    // slot.
                    Res.string.already_inUse.formatted(
                        activeIfFormatted,
                        usageItem?.renewalDate?.modifiedFormatted(DatePattern.YEAR_NUM_MONTH_DAY) ?: "".formatted()
                    )
                }

            // The branches are checked in order, so a suspended item reports RENEWAL_SUSPENDED
            // even when it also has a renewal or end date. A renewal date outranks an end date,
            // and null is returned only when none of the three apply.
            val expiration: TariffExpiration? =
                if (usageItem?.suspended == true)
                    TariffExpiration(
                        renewableStatus = RenewalStatus.RENEWAL_SUSPENDED,
                        formattedTitle = Res.string.renewal_suspended.formatted(),
                        formattedSubtitle = PartiallyFormatedText(
                            Res.string.renewal_suspended_description.formatted(activeIfFormatted),
                            persistentListOf(activeIfFormatted)
                        ),
                    )
                else if (usageItem?.renewalDate != null)
                    TariffExpiration(
                        renewableStatus = RenewalStatus.RENEWAL_ON,
                        formattedTitle = Res.string.active_if.formatted(),
                        formattedSubtitle = PartiallyFormatedText(
                            buyAnotherTitleFormatted,
                            persistentListOf(
                                activeIfFormatted,
                                usageItem.renewalDate?.modifiedFormatted(DatePattern.YEAR_NUM_MONTH_DAY) ?: "".formatted(),
                                usageItem.price?.formatted() ?: "".formatted()
                            )
                        ),
                    )
                else if (usageItem?.endDate != null)
                    TariffExpiration(
                        renewableStatus = RenewalStatus.RENEWAL_OFF,
                        formattedTitle = Res.string.renewal_is_off.formatted(),
                        formattedSubtitle = PartiallyFormatedText(
                            Res.string.renewal_ends.formatted(
                                activeIfFormatted,
                                usageItem.endDate?.modifiedFormatted(DatePattern.YEAR_NUM_MONTH_DAY) ?: "".formatted()
                            ),
                            persistentListOf(
                                activeIfFormatted,
                                usageItem.endDate?.modifiedFormatted(DatePattern.YEAR_NUM_MONTH_DAY) ?: "".formatted()
                            )
                        ),
                    )
                else null

            // The wording depends on `productUi.isActive` alone, not on the usage record.
            val buyAnotherTitle =
                if (productUi.isActive) Res.string.buy_again.formatted(activeIfFormatted)
                else Res.string.buy.formatted(activeIfFormatted)

            // The highlighted part is the speed wrapped in the `mb_speed` string, and the same
            // speed value also fills the full sentence.
            val unlimitedSpeedText = slowedSpeedInFup?.let {
                PartiallyFormatedText(
                    Res.string.slowed_speed_in_fup.formatted(it),
                    persistentListOf(Res.string.mb_speed.formatted(it))
                )
            }

            // Collects one entry per kept characteristic. Characteristics that `distinct()` treats
            // as equal contribute only once.
            val priceMap = mutableListOf<ProductEntry>()
            // Only the five characteristic types handled below produce entries, and every other
            // type is ignored.
            attributes.distinct().forEach {
                when (it) {
                    is ProductCharacteristics.DataAmountCharacteristic -> {
                        // The colour counter gets the subtitle only when a slowed FUP speed
                        // exists. Otherwise the lambda returns null and `toUsageItem` falls back
                        // to EMPTY.
                        val value = it.dataUnit.let {
                            it.toUsageItem(
                                type = ProductEntry.ProductStatus.DATA_AMOUNT,
                                textForEndlessInEnding = { subtitle ->
                                    if (slowedSpeedInFup != null) subtitle else null
                                },
                            )
                        }

                        priceMap += value
                    }

                    is ProductCharacteristics.VoiceOrSmsAllNetCharacteristic -> {
                        // Combined voice-or-SMS entries always pass their subtitle through as the
                        // colour counter.
                        val value = it.amount.let {
                            it.toUsageItem(
                                type = ProductEntry.ProductStatus.VOICE_OR_SMS_AMOUNT,
                                textForEndlessInEnding = { subtitle -> subtitle },
                            )
                        }

                        priceMap += value
                    }

                    is ProductCharacteristics.VoiceAmountAllNetCharacteristic -> {
                        // A voice allowance with nothing left and no endless flag is left off the
                        // list. For example, remaining 0 with endless false adds no entry.
                        if (it.voiceUnits.remaining > 0 || it.voiceUnits.endless) {
                            val value = it.voiceUnits.let {
                                it.toUsageItem(
                                    type = ProductEntry.ProductStatus.VOICE_AMOUNT,
                                )
                            }

                            priceMap += value
                        }
                    }

                    is ProductCharacteristics.SmsAmountAllNetCharacteristic -> {
                        if (it.smsUnit.remaining > 0 || it.smsUnit.endless) {

                            val value = it.smsUnit.let {
                                it.toUsageItem(
                                    type = ProductEntry.ProductStatus.SMS_AMOUNT,
                                )
                            }

                            priceMap += value
                        }
                    }

                    is ProductCharacteristics.VoiceUnitsOnNetCharacteristic -> {
                        // On-net voice units are listed only for the Mobil flavor, and no entry is
                        // made for any other flavor.
                        if (vendor == Flavor.Mobil) {
                            val value = it.voiceUnits.let {
                                it.toUsageItem(
                                    type = ProductEntry.ProductStatus.VOICE_ON_NET,
                                )
                            }

                            priceMap += value
                        }
                    }

                    else -> {}
                }
            }

            // The entries are ordered by the natural order of their status, not by the order of
            // the characteristics.
            val sortedAttributes = priceMap.sortedBy { it.status }.toImmutableList()

            // The count comes from the main offering's own characteristic. With none present, it
            // defaults to 0 on the next line.
            val allowedTopNumbersCount = attributes
                .firstOrNull { it is ProductCharacteristics.AllowedNumberOfTopNumbersCharacteristic }
                ?.let { it as? ProductCharacteristics.AllowedNumberOfTopNumbersCharacteristic }
                ?.count
            // This value is also the number shown in the two plural strings of
            // `topNumbersCountText`.
            val topNumbersCount = allowedTopNumbersCount ?: 0
            // The slot total comes from the caller's parameter. With null or 0 no slots are built,
            // and the top-number list ends up empty.
            val slotCount = allowedNumberOfTopNumbers ?: 0

            // Each slot index is compared against the stored numbers and then against the allowed
            // count. For example, with 5 slots, 2 numbers and an allowed count of 3, the slots are
            // Available 1, Available 2, InUse 3, Locked, Locked. The shown index is 1-based.
            val topNumbersUi = topNumbersAttributes
                .filterIsInstance<ProductCharacteristics.TopNumberCharacteristic>()
                .map { it.msisdn }
                .let { numbers ->
                    (0 until slotCount).map {
                        // An index below the stored-number count wins even when it is past the
                        // allowed count, so a stored number always fills its slot.
                        if (it < numbers.size)
                            Slot.AvailableSlot(
                                index = (it + 1).toString(),
                                formattedValue = numbers[it].formatMsisdn().formatted()
                            )
                        else if (it < topNumbersCount)
                            Slot.InUseSlot(
                                index = (it + 1).toString(),
                            )
                        else
                            Slot.LockedSlot
                    }
                }

            // Slots that are all locked (or no slots at all) are shown as an empty list
            val shownTopNumbers = topNumbersUi.toImmutableList().let {
                // `all` is true on an empty list, so zero slots take the same path as all-locked
                // slots.
                if (it.all { it is Slot.LockedSlot })
                    return@let null
                else it
            } ?: persistentListOf()

            // Only the first payment method of the offering is used. An empty method list gives
            // null, as does the Kaktus flavor.
            val paidByCard: TariffPaymentMethodItem? =
                when (vendor) {
                    Flavor.Kaktus -> null

                    // Each method is mapped to a title built from the offering price, with an
                    // empty text when the price is null.
                    Flavor.Mobil -> productOffering
                        .paymentMethods
                        .map {
                            when (it) {
                                ordersummary.PaymentMethod.CARD -> {
                                    Res.string.paid_by_card.formatted(
                                        productOffering.price?.formatted() ?: "".formatted()
                                    )
                                        .let {
                                            TariffPaymentMethodItem(
                                                formattedTitle = it,
                                                paidByCard = PaymentMethod.CARD,
                                            )
                                        }
                                }

                                ordersummary.PaymentMethod.CREDIT -> {
                                    Res.string.paid_from_main_balance.formatted(
                                        productOffering.price?.formatted() ?: "".formatted()
                                    )
                                        .let {
                                            TariffPaymentMethodItem(
                                                formattedTitle = it,
                                                paidByCard = PaymentMethod.CREDIT,
                                            )
                                        }
                                }

                                // Apple or Google Pay reuses the card wording and is stored as
                                // `PaymentMethod.CARD`.
                                ordersummary.PaymentMethod.APPLE_GOOGLE_PAY -> {
                                    Res.string.paid_by_card.formatted(
                                        productOffering.price?.formatted() ?: "".formatted()
                                    )
                                        .let {
                                            TariffPaymentMethodItem(
                                                formattedTitle = it,
                                                paidByCard = PaymentMethod.CARD,
                                            )
                                        }
                                }
                            }
                        }.firstOrNull()
                }

            // Unlimited voice amounts get a dedicated label instead of the infinity sign
            val allAttributesText = JoinedText(
                sortedAttributes.map { entry ->
                    var title: TitleText = entry.subtitle.text
                    // The comparison is made against the infinity sign as a formatted text, so
                    // only an exact match swaps the label. Other status types keep their subtitle
                    // text unchanged.
                    if (entry.status == ProductEntry.ProductStatus.VOICE_ON_NET && title == "\u221e".formatted()) {
                        title = Res.string.unlimited_voice_on_net.formatted()
                    } else if (entry.status == ProductEntry.ProductStatus.VOICE_AMOUNT && title == "\u221e".formatted()) {
                        title = Res.string.unlimited_voice.formatted()
                    }
                    title
                },
                " + "
            )

            // Some fields come from the usage record: `expiration` and the renewal strings. Others
            // come from the offering: `isSuspended`, `isPurchasable`, `illustration` and
            // `parentGroupName`. The two suspension flags can therefore differ.
            return TariffUiDataItem(
                productUi = productUi,
                attributes = sortedAttributes,
                topNumbers = shownTopNumbers,
                expiration = expiration,
                unlimitedSpeedText = unlimitedSpeedText,
                allAttributesText = allAttributesText,
                buyAgainButtonText = buyAnotherTitle,
                topNumbersCountText = PartiallyFormatedText(
                    Res.plurals.you_have_N_top_numbers_count.formatted(
                        topNumbersCount,
                        topNumbersCount.toString(),
                    ),
                    persistentListOf(
                        Res.plurals.top_numbers_count.formatted(
                            topNumbersCount,
                            topNumbersCount.toString(),
                        )
                    ),
                ),
                paymentMethod = paidByCard,
                isPurchasable = productOffering.allowedActions.any {
                    // The offering counts as purchasable only if some action is ACTIVATE and
                    // marked allowed. An empty action list gives false.
                    it.action == AllowedActionDto.ActionType.ACTIVATE && it.isAllowed
                },
                illustration = when (productOffering.code) {
                    "POW400" -> ProductBadge.NERESTO_250
                    "POW401" -> ProductBadge.NERESTO_350
                    "POW402" -> ProductBadge.NERESTO_450
                    else -> ProductBadge.EMPTY
                },
                parentGroupName = productOffering.parentGroupName ?: "",
                isSuspended = productOffering.suspended
            )
        }

        /**
         * The entry's title, subtitle, value and id all come from the unit itself, and `type` only
         * sets its status. The colour counter is the callback's result on the subtitle, or EMPTY
         * when there is no callback or it returns null.
         */
        fun UsageUnit.toUsageItem(
            type: ProductEntry.ProductStatus,
            textForEndlessInEnding: ((PartiallyFormatedText) -> PartiallyFormatedText?)? = null,
        ): ProductEntry =
            ProductEntry(
                title = title(),
                subtitle = (subtitle()),
                value = formattedNumberWithPostfix().toString().formatted(),
                matchByColorCounter = textForEndlessInEnding?.invoke(subtitle()) ?: PartiallyFormatedText.EMPTY,
                id = id(),
                status = type,
            )

        /**
         * Each raw characteristic is passed to `fromDto`. Those it returns null for are dropped,
         * so the result can be shorter than the DTO list but keeps its order.
         */
        fun ProductOfferingDto.toCharacteristics(): List<ProductCharacteristics> {
            return productCharacteristics.mapNotNull {
                ProductCharacteristics.fromDto(it)
            }
        }
    }
}
