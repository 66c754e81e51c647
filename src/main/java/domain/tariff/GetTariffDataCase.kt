/*
 * Builds the tariff screen's data in one call. It fetches tariffs and favourite-number products,
 * then the OCP status and usage. From these it works out which button icon to show, maps each
 * tariff to a UI item and, in the Primary flavour, picks a preselected tariff. The forceSync flag
 * in Args is passed to all four fetches.
 */
package domain.tariff

import app.flavor.Flavor
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.response.OcpStatusDto
import store.OcpStatusStore
import store.ProductsStore
import app.kaktus.store.UsageStore
import ordersummary.PaymentMethod as ProductFeature
import kotlinx.collections.immutable.toImmutableList
import shared.ProductQuery
import usecase.UseCase
import zenlavo.SoldeNorUiData
import zenlavo.TariffUiDataItem
import zenlavo.ButtonIconVisibility

class GetTariffDataCase constructor
(
    private val productRepository: ProductsStore,
    private val ocpStatusRepository: OcpStatusStore,
    private val usageRepository: UsageStore,
    private val mode: Flavor
) : UseCase<GetTariffDataCase.Args, SoldeNorUiData>()
{
    data class Args
    (
        val forceSync: Boolean
    )

    override suspend fun build(args: Args): SoldeNorUiData
    {
        val tariffs = productRepository.fetchProducts(ProductQuery.TARIFF, args.forceSync)
        val favourites = productRepository.fetchProducts(ProductQuery.FAVORITE_NUMBER, args.forceSync)
        // A failure to read the OCP status or the usage becomes null, so the screen still builds.
        // A failure in either product fetch is not caught and escapes build.
        val ocp = runCatching { ocpStatusRepository.getOcpStatus(args.forceSync) }.getOrNull()
        val usage = runCatching { usageRepository.refreshUsage(args.forceSync) }.getOrNull()
        val hasActiveCredit = tariffs.any {
            (it.status == ProductOfferingDto.Status.ACTIVE &&
             it.features.contains(ProductFeature.CREDIT))
        }
        // The result is INFO only when some tariff requires OCP, the OCP status is null and no
        // active credit tariff exists. It is WARN when such a tariff exists, a status other than
        // ACTIVE was read and there is no active credit. Otherwise it is NONE. A null status
        // counts as ACTIVE in the inner test, so a null status never gives WARN.
        val buttonIconVisibility = when
        {
            tariffs.firstOrNull { t -> t.requiresOcp } == null ||
            (ocp != null ||
             hasActiveCredit)                                      -> when
            {
                tariffs.firstOrNull { it.requiresOcp } != null &&
                ((ocp?.status ?: OcpStatusDto.ACTIVE) != OcpStatusDto.ACTIVE &&
                 !hasActiveCredit)                                 -> ButtonIconVisibility.WARN
                else                                               -> ButtonIconVisibility.NONE
            }
            else                                                   -> ButtonIconVisibility.INFO
        }
        // firstCount is computed over all tariffs before the visibility filter, so hidden products
        // still count toward it. Each item gets its usage entry matched by product id, or null if
        // there is no match or usage failed.
        val uiItems = TariffUiDataItem.findFirstCount(tariffs)
            .let { firstCount ->
                tariffs.map { product ->
                    TariffUiDataItem.create(product,
                                            favourites,
                                            firstCount,
                                            usage?.items?.find { it.product.id == product.id },
                                            mode)
                }
            }
            .filter { it.productUi.isVisible }
            .toImmutableList()
        return SoldeNorUiData(tariffs = uiItems,
                                     selectedTariff = when (mode)
                                     {
                                         // Takes the second purchasable item. With fewer than two,
                                         // it falls back to the first visible item, purchasable or
                                         // not, and to null if there are no items. For example,
                                         // purchasable [A, B, C] gives B, and purchasable [A]
                                         // gives uiItems[0].
                                         Flavor.Primary   -> uiItems.filter { it.isPurchasable }
                                                               .getOrElse(1) { uiItems.getOrNull(0) }
                                                               ?.productUi?.id
                                         else -> null
                                     },
                                     buttonIconVisibility = buttonIconVisibility)
    }
}
