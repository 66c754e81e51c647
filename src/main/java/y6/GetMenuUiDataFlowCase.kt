/*
 * Builds the menu's UI state by combining the roaming product list, whether the user has a tariff,
 * and the banner config with repeated values dropped. combine waits until all three have emitted
 * once, then recomputes on each new value. It checks for an active roaming voice/SMS package and
 * builds a banner only when the image URL is not blank.
 */
package y6

import menu2.MenuUiData
import shared.ProductQuery
import app.kaktus.mobil.feature.data.model.ui.common.AddBannerData
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingTypeDto
import app.kaktus.store.ConfigHolder
import app.kaktus.store.ProductsStore
import jalvarix.GetHasUserTariffFlowCase as HasUserTariffFlowCase
import usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class GetMenuUiDataFlowCase(
    private val repository: ProductsStore,
    private val menuApi: HasUserTariffFlowCase,
    private val bannerProvider: ConfigHolder
) : FlowUseCase<Unit, MenuUiData>() {

    override fun build(args: Unit): Flow<MenuUiData> = flow {
        val roamingFlowProduct = repository.getProductsFlow(ProductQuery.ROAMING)
        val hasTariffFlow = menuApi.build(Unit)
        val bannerFlow = bannerProvider.config.flow.distinctUntilChanged()
        emitAll(combine(roamingFlowProduct, hasTariffFlow, bannerFlow) { products, hasTariff, banner ->
            val hasActiveRoamingTariff =
                products.any {
                    // Both conditions must hold for the same product; an empty list gives false.
                    it.types.contains(ProductOfferingTypeDto.ROAMING_VOICE_SMS_PACKAGE) &&
                            it.status == ProductOfferingDto.Status.ACTIVE
                }
            // A blank or whitespace-only URL such as " " gives a null banner.
            val addBanner = banner.bannerImageUrl.takeIf { it.isNotBlank() }?.let {
                AddBannerData(it, banner.bannerDeeplink)
            }
            MenuUiData(hasActiveRoamingTariff, hasTariff, addBanner)
        })
    }
}
