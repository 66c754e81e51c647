/*
 * Turns one usage refresh and one voice product fetch into a single VoiceUIData for the voice
 * screen. Both calls run one after the other inside build, and either may fail without failing the
 * build. A failure becomes null, which sets the matching error flag, and the model is still built
 * from whatever did load. The result type is chosen from the filtered voice usage items in a fixed
 * order. All branches share one offering title, one button text and one refresh time.
 */
package voice

import app.flavor.Flavor
import app.kaktus.mobil.feature.data.model.ui.packages.EmptyVoice
import app.kaktus.mobil.feature.data.model.ui.packages.PrePaidVoice
import app.kaktus.mobil.feature.data.model.ui.packages.RenewableVoice
import app.kaktus.mobil.feature.data.model.ui.packages.SingleUseVoice
import app.kaktus.mobil.feature.data.model.ui.packages.VoiceUIData
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import app.kaktus.store.ProductsStore
import app.kaktus.store.UsageStore
import app.resources.Res
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import shared.ProductQuery
import text.toText
import usage.UsageType
import usagedata.refreshTimeText
import usagedata.toPackageItem
import usecase.UseCase

/** [GetVoiceUIDataCase] under the name the voice screen's view model loads with. */
typealias VoiceLoader = GetVoiceUIDataCase

/**
 * Builds the voice screen from the voice usage items and the voice offerings, the same way the
 * data screen is built: no voice package gives the offering to pick one from, a prepaid package
 * the prepaid model, a recurrent one the renewable model, others the single-use model.
 */
class GetVoiceUIDataCase(
    private val productsStore: ProductsStore,
    private val usageStore: UsageStore,
    private val vendor: Flavor,
) : UseCase<GetVoiceUIDataCase.Params, VoiceUIData>() {

    /** forceSync refreshes usage and offerings from the server; a reload after a purchase forces it. */
    data class Params(val forceSync: Boolean)

    /**
     * A factory under the name the view model calls; it only passes forceSync to Params.
     */
    companion object {
        /** [Params] as the view model names them. */
        fun VoiceLoadParams(forceSync: Boolean) = Params(forceSync)
    }

    override suspend fun build(args: Params): VoiceUIData {
        // A failed refresh gives null instead of an exception, so the screen is still built, with
        // isUsageError set.
        val usage = runCatching { usageStore.refreshUsage(args.forceSync) }.getOrNull()
        val offers = runCatching {
            // A forced load skips the cache: forceSync true refreshes usage with true and fetches
            // products with allowCache false.
            productsStore.fetchProducts(ProductQuery.VOICE, allowCache = !args.forceSync)
        }.getOrNull()
        // Null usage leaves an empty list. Only visible voice items stay, so a hidden product is
        // never shown and never decides the branch.
        val usageItems = usage?.items.orEmpty()
            .filter { it.kind == UsageItemDto.Kind.VOICE && it.product.isVisible }
        // A failed fetch gives no offers, and offers that are not purchasable are dropped before
        // mapping.
        val offerUis = ProductUI.fromProducts(offers.orEmpty().filter { it.purchasable }, vendor)
        val offeringTitle = Res.string.package_inactive_offering.toText()
        // All offers form one titled group, which every branch uses except EmptyVoice.
        val offering = persistentListOf(offeringTitle to offerUis.toImmutableList())
        // The button buys the package picked on the screen, so its text names no product.
        val buttonText = app.resources.ResourceRefs.empty_sms_buy_data.toText()
        // One refresh time feeds updatedAt, and in EmptyVoice also packageExpiration.
        val updatedAt = refreshTimeText()
        val isUsageError = usage == null
        val isOfferingError = offers == null

        val prepaid = usageItems.filter { it.product.isPrepaid }
        // Branch order decides the model. When usage failed, usageItems is empty but the first
        // branch is skipped, prepaid is empty and no item is recurrent. The result is then
        // SingleUseVoice with no items and isUsageError true.
        return when {
            // Offers are split by isRecurrent into single and recurrent lists. productId and
            // productInstanceId are empty because no package exists.
            !isUsageError && usageItems.isEmpty() -> EmptyVoice(
                packageItems = persistentListOf(),
                packageExpiration = updatedAt,
                offeringTitle = offeringTitle,
                updatedAt = updatedAt,
                buttonText = buttonText,
                productId = "",
                productInstanceId = "",
                vendor = vendor,
                singleOfferings = offerUis.filterNot { it.isRecurrent }.toPersistentList(),
                recurrentOfferings = offerUis.filter { it.isRecurrent }.toPersistentList(),
                isOfferingError = isOfferingError,
            )

            // Any prepaid item takes priority over recurrent ones. With item A prepaid and item B
            // recurrent, A goes to prepaidPackageItems and B goes to additionalPackage through the
            // set difference.
            prepaid.isNotEmpty() -> PrePaidVoice(
                prepaidPackageItems = prepaid.map { it.toPackageItem(UsageType.VOICE) }.toImmutableList(),
                additionalPackage = (usageItems - prepaid.toSet()).map { it.toPackageItem(UsageType.VOICE) }
                    .toImmutableList(),
                offeringTitle = offeringTitle,
                offering = offering,
                updatedAt = updatedAt,
                defaultOffering = null,
                buttonText = buttonText,
                vendor = vendor,
                isUsageError = isUsageError,
                isOfferingError = isOfferingError,
            )

            // A single recurrent item among the non-prepaid ones makes the whole list renewable.
            usageItems.any { it.product.isRecurrent } -> RenewableVoice(
                packageItems = usageItems.map { it.toPackageItem(UsageType.VOICE) }.toImmutableList(),
                offeringTitle = offeringTitle,
                offering = offering,
                updatedAt = updatedAt,
                defaultOffering = null,
                buttonText = buttonText,
                vendor = vendor,
                isUsageError = isUsageError,
                isOfferingError = isOfferingError,
            )

            else -> SingleUseVoice(
                packageItems = usageItems.map { it.toPackageItem(UsageType.VOICE) }.toImmutableList(),
                offeringTitle = offeringTitle,
                offering = offering,
                updatedAt = updatedAt,
                defaultOffering = null,
                buttonText = buttonText,
                isUsageError = isUsageError,
                isOfferingError = isOfferingError,
            )
        }
    }
}
