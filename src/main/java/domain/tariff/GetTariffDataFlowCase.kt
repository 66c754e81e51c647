/*
 * Streams the same tariff screen data as GetTariffDataCase and recomputes it whenever products,
 * favourite numbers, OCP status or usage change. combine emits nothing until each of the four
 * flows has emitted once. After that it rebuilds on each new value from any of them, using the
 * latest values of the others. There is no sync flag, so how fresh the data is depends on what the
 * stores emit.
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
import usecase.FlowUseCase
import zenlavo.SoldeNorUiData
import zenlavo.TariffUiDataItem
import zenlavo.ButtonIconVisibility
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetTariffDataFlowCase constructor
(
    private val productRepository: ProductsStore,
    private val ocpStatusRepository: OcpStatusStore,
    private val usageRepository: UsageStore,
    private val mode: Flavor
) : FlowUseCase<Unit, SoldeNorUiData>()
{
    override fun build(args: Unit): Flow<SoldeNorUiData> = combine(productRepository.getProductsFlow(ProductQuery.TARIFF),
                                                                          productRepository.getProductsFlow(ProductQuery.FAVORITE_NUMBER),
                                                                          ocpStatusRepository.getOcpStatusFlow(),
                                                                          usageRepository.usageFlow())
    { tariffs, favourites, ocp, usage ->
        val hasActiveCredit = tariffs.any {
            (it.status == ProductOfferingDto.Status.ACTIVE && it.features.contains(ProductFeature.CREDIT))
        }
        // The icon rules match the one-shot build. INFO means an OCP-requiring tariff exists with
        // a null OCP status and no active credit. WARN means a status other than ACTIVE is
        // present, an OCP-requiring tariff exists and there is no active credit. NONE covers all
        // other cases.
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
        // usage is read without a null check, unlike ocp. A product with no matching usage entry
        // still gets null usage, and firstCount is taken over all tariffs, including hidden ones.
        val uiItems = TariffUiDataItem.findFirstCount(tariffs)
            .let { firstCount ->
                tariffs.map { product ->
                    TariffUiDataItem.create(product,
                                            favourites,
                                            firstCount,
                                            usage.items.find { it.product.id == product.id },
                                            mode)
                }
            }
            .filter { it.productUi.isVisible }
            .toImmutableList()
        SoldeNorUiData(tariffs = uiItems,
                              selectedTariff = when (mode)
                              {
                                  // Picks the second purchasable item, else the first visible
                                  // item, else null. This is recomputed on each emission, so the
                                  // preselected tariff can change when the list changes.
                                  Flavor.Primary   -> uiItems.filter { it.isPurchasable }
                                                        .getOrElse(1) { uiItems.getOrNull(0) }
                                                        ?.productUi?.id
                                  else -> null
                              },
                              buttonIconVisibility = buttonIconVisibility)
    }
}
