/*
 * Loads tariff data into a state flow and turns screen actions into navigation or state changes.
 * Loading starts in init with cached data allowed, and the reload methods repeat it with or
 * without a forced sync. Selecting a tariff stores its product id in the state, and
 * openOrderSummary later reads that id, so it navigates only after a selection exists.
 */
package app.tariff

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.ordersummary.OrderSummaryArgs
import app.kaktus.mobil.feature.ui.belbera.BelbeRaArgs
import shared.ProductQuery
import domain.tariff.GetTariffDataCase
import domain.tariff.GetTariffDataFlowCase
import kotlinx.coroutines.flow.MutableStateFlow
import cyrofen.JalriLixActionSupplier
import tariff.TariffRouter
import zenlavo.TariffUiDataItem
import ui.arch.SharedViewModel

class TariffViewModel(
    val getTariffDataCase: GetTariffDataCase,
    val getTariffDataFlowCase: GetTariffDataFlowCase,
    val signedInNavigator: SignedInNavigator,
    val tariffNavigator: TariffRouter
) : SharedViewModel<TariffViewState, TariffEvent>(), TariffInteractions {
    val stateFlow = MutableStateFlow(TariffViewState())
    override val tag: String = "TariffViewModel"

    init {
        loadTariff(forceSync = false)
    }

    /**
     * forceSync goes both to the data case args and to the action supplier, so both see the same
     * mode.
     */
    fun loadTariff(forceSync: Boolean) {
        startStateFlow(
            dataCase = getTariffDataCase,
            args = GetTariffDataCase.Args(forceSync),
            action = JalriLixActionSupplier(forceSync, this, 2)
        )
    }

    override fun goBack() {
        tariffNavigator.finishFlow()
    }

    override fun openDetails() {
        tariffNavigator.openTariffDetails()
    }

    override fun reloadCached() {
        loadTariff(forceSync = false)
    }

    override fun reloadFresh() {
        loadTariff(forceSync = true)
    }

    override fun openRemainingUnits() {
        // Takes the first highlighted item whose product is active. With no data, no items or no
        // active one, it returns without navigating.
        val selectedTariffId = stateFlow.value.tariffDataUi
            ?.highlightedItems
            ?.find { it.productUi.isActive }
            ?.productUi
            ?.id
            ?: return
        tariffNavigator.openRemainingUnits(
            BelbeRaArgs(
                selectedTariffId,
                selectedTariffId,
                null
            )
        )
    }

    override fun openOrderSummary() {
        val selectedTariffId = stateFlow.value.tariffDataUi
            ?.selectedProductId
            ?: return

        val args = OrderSummaryArgs(
            productId = selectedTariffId,
            productQuery = ProductQuery.TARIFF
        )
        signedInNavigator.openOrderSummary(args)
    }

    override fun selectTariff(tariff: TariffUiDataItem) {
        // Replaces the state with a copy so that collectors see the change. If no tariff data has
        // loaded, tariffDataUi stays null and the selection is lost.
        stateFlow.value = stateFlow.value.copy(
            tariffDataUi = stateFlow.value.tariffDataUi?.copyWithSelectedProductId(tariff.productUi.id)
        )
    }

    override fun logTag() = tag
}
