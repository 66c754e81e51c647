/*
 * Builds the data for a remaining-units warning shown before switching to a tariff or adding its
 * units. It refreshes usage, loads the requested tariff and, if an ID is given, the active one,
 * then drops current usage units whose class the requested tariff also provides. The two products'
 * provisioning IDs choose between same-tariff and switch-tariff wording, and the flavor decides
 * whether units are subtracted and what the checkbox text highlights.
 */
package domain.tariff

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.dashboard.UsageItem
import app.kaktus.mobil.feature.data.model.ui.product.ProductCharacteristics
import usage.UsageType
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.format
import app.flavor.Flavor
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import ordersummary.PaymentMethod
import shared.ProductQuery
import resources.Resource
import store.ProductsStore
import app.kaktus.store.UsageStore
import zenlavo.HeaderBarInputItem as ProductEntry
import zenlavo.RemainingUnitsWarningUiData
import usecase.UseCase

class GetRemainingUiDataCase(
	val mode: Flavor,
	val productRepository: ProductsStore,
	val tariffRepository: UsageStore
) : UseCase<GetRemainingUiDataCase.Args, RemainingUnitsWarningUiData>() {

	/**
	 * Runs in order: usage refresh, product loads, unit comparison, text choice; exceptions from
	 * the stores are not caught here.
	 */
	override suspend fun build(args: Args): RemainingUnitsWarningUiData {

				val tariffResponse = tariffRepository.refreshUsage(args.forceSync)
				val remainingTariffProduct = productRepository.getProduct(args.productId, ProductQuery.TARIFF, false)
				// For each usage type except data roaming, in enum order, keeps the unit of the
				// first active usage of that type; types without one are dropped, so there is at
				// most one unit per type.
				val currentTariffUsages = UsageType
					.entries
					.filter { it != UsageType.DATA_ROAMING }
					.mapNotNull { type ->
						tariffResponse.usages.firstOrNull { type == UsageType.fromDto(it.usageType) && it.allowance.isActive }.let {
							if (it != null) {
								UsageItem.fromDto(
									it,
									monochromeIcon = false,
                                    tariffResponse.usages.contains(it)
                                ).usageUnit
                            } else null
                        }
                    }
                val currentTariffProduct = args.currentActiveProductId?.let { productRepository.getProduct(it, ProductQuery.TARIFF, false) }

				// The characteristics come from a fresh fetch of the requested product
				val tariffFreeUnits = productRepository.getProduct(args.productId, ProductQuery.TARIFF, false)
					.characteristics
					.map { ProductCharacteristics.fromDto(it) }
					.filterNotNull()
					.map { char ->
						when (char) {
							is ProductCharacteristics.AllNetFreeUnitsCharacteristic -> null
							is ProductCharacteristics.DataAmountCharacteristic -> char.dataUnit
							is ProductCharacteristics.SmsAmountAllNetCharacteristic -> char.smsUnit
							is ProductCharacteristics.VoiceAmountAllNetCharacteristic -> char.voiceUnits
							else -> {
								if (char is ProductCharacteristics.VoiceOrSmsAllNetCharacteristic) {
									char.amount
								} else {
									null
								}
							}
						}
					}.filterNotNull().let {
						// Only the standard flavor keeps the tariff's units; other flavors get an
						// empty list, so nothing is filtered out below.
						when (mode) {
							Flavor.StandardFlavor -> it
							else -> emptyList()
						}
					}

				// Keeps each current unit whose class matches no tariff unit's class: current data
				// and SMS units against a tariff unit of the data unit's class leave only SMS. An
				// empty tariff list keeps every unit.
				val remainingUnits = currentTariffUsages.filter { u -> tariffFreeUnits.all { u::class.java != it?.let { ti -> ti::class.java } } }.map {
					// The formatted amount is the highlighted part of the unit text; period and
					// date stay empty.
					ProductEntry(
						name = it.getLabel(),
						formattedUnit = PartiallyFormatedText(
							it.getUnit(),
							persistentListOf(it.getFormattedAmount())
						),
						priceFmt = it.getPrice().toString().desc(),
						priceSubscriptionPeriod = PartiallyFormatedText.EMPTY,
						date = null,
						isPrepaid = it.isPrepaid()
					)
				}

				// With leftover units the checkbox names both tariffs, using same-tariff wording
				// when their provisioning IDs match; a missing current product yields an empty
				// name.
				val travelText = if (remainingUnits.isEmpty().not()) {
					when (mode) {
						Flavor.StandardFlavor -> PartiallyFormatedText(
							if (currentTariffProduct?.provisioningId == remainingTariffProduct.provisioningId) {
								Resource.string.insufficient_travel_units_checkbox_same_tariff.format(
									remainingTariffProduct.name.desc(),
									currentTariffProduct!!.name
								)
							} else {
								Resource.string.insufficient_travel_units_checkbox.format(
									remainingTariffProduct.name.desc(),
									currentTariffProduct?.name ?: ""
								)
							},
							persistentListOf(Resource.string.terms_and_cond.desc())
						)

						else -> {
							val checkboxText = if (currentTariffProduct?.provisioningId == remainingTariffProduct.provisioningId) {
								Resource.string.insufficient_travel_units_checkbox_same_tariff.format(
									remainingTariffProduct.name.desc(),
									currentTariffProduct!!.name
								)
							} else {
								Resource.string.insufficient_travel_units_checkbox.format(
									remainingTariffProduct.name.desc(),
									currentTariffProduct?.name ?: ""
								)
							}
							// Highlights the requested tariff name and the current one only if
							// non-blank, whereas the standard flavor highlights the terms text.
							val formattedParts = mutableListOf(remainingTariffProduct.name.desc())
							if ((currentTariffProduct?.name ?: "").isNotBlank()) {
								formattedParts.add((currentTariffProduct?.name ?: "").desc())
							}
							PartiallyFormatedText(checkboxText, formattedParts.toImmutableList())
						}
					}
				} else {
					// Without leftover units only the standard flavor shows a switch message;
					// other flavors get empty text.
					when (mode) {
						Flavor.StandardFlavor -> PartiallyFormatedText(
							Resource.string.switch_to_travel_tariff_and_cancel_prepaid_services.format(
								Resource.string.insufficient_travel_units_title.desc()
							),
							persistentListOf(Resource.string.insufficient_travel_units_title.desc())
						)

						else -> PartiallyFormatedText.EMPTY
					}
				}

				val switchTariffButtonText = if (currentTariffProduct?.provisioningId == remainingTariffProduct.provisioningId) {
					Resource.string.add_travel_units.desc()
				} else {
					Resource.string.switch_to_tariff.desc()
				}

				// Takes the product's first payment method, mapped to itself; first() throws if
				// the list is empty.
				val selectedPaymentMethod = when (remainingTariffProduct.paymentMethods.first()) {
					PaymentMethod.CARD -> PaymentMethod.CARD
					PaymentMethod.CREDIT -> PaymentMethod.CREDIT
					PaymentMethod.APPLE_GOOGLE_PAY -> PaymentMethod.APPLE_GOOGLE_PAY
				}

				return RemainingUnitsWarningUiData(
					usages = remainingUnits.toImmutableList(),
					travelText = travelText,
					switchTariffButtonText = switchTariffButtonText,
					selectedPaymentMethod = selectedPaymentMethod
				)

	}

	/**
	 * forceSync goes to the usage refresh; a null currentActiveProductId skips loading the current
	 * product.
	 */
	data class Args(
		val forceSync: Boolean = false,
		val productId: String,
		val currentActiveProductId: String?,
	) {
		/** The remaining-units screen's first load, from the cache. */
		constructor(productId: String, currentActiveProductId: String?) : this(false, productId, currentActiveProductId)
	}
}
