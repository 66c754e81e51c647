/*
 * Drives the tariff screen: it loads tariff data through a use case into stateFlow, tracks the
 * selected tariff and opens activation. When the order succeeds it returns to root. Loading starts
 * in init, so the state turns LOADING as soon as the view model exists, and refresh repeats the
 * load with forceSync. Activation hands a result flow to the next screen and waits for its first
 * non-null status.
 */
package soldenor

import app.kaktus.mobil.feature.ui.belbera.BelbeRaArgs
import domain.tariff.GetTariffDataCase
import domain.tariff.GetTariffDataFlowCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import garrarex.OrderStatus
import tariff.TariffRouter
import zenlavo.TariffUiDataItem
import ui.arch.SharedViewModel

class SoldeNorViewModel(
    private val tariffsUseCase: GetTariffDataCase,
    private val tariffRepository: GetTariffDataFlowCase,
    private val navigator: TariffRouter
) : SharedViewModel<SoldeNorViewState, SoldeNorEvent>(), SoldeNorActions {

    val stateFlow: MutableStateFlow<SoldeNorViewState> =
        MutableStateFlow(SoldeNorViewState())

    override val tag: String = "SoldeNorViewModel"

    init {
        // Runs on construction, so the first load needs no call from the UI.
        loadTariffs()
    }

    override fun selectTariff(tariffUiDataItem: TariffUiDataItem) {
        // Only the selected product id changes. While tariffDataUi is null it stays null, so a
        // selection made before data exists is dropped.
        stateFlow.value = stateFlow.value.let { currentState ->
            currentState.copy(
                tariffDataUi = currentState.tariffDataUi?.copyWithSelectedProductId(tariffUiDataItem.productUi.productId)

            )
        }
    }

    override fun activateSelectedTariff() {
        // Does nothing when there is no data or no selected id.
        stateFlow.value.tariffDataUi?.selectedProductId?.let { selectedProductId ->
            val resultFlow = MutableStateFlow<OrderStatus?>(null)
            // Takes the product id of the first item already flagged isSelected, passed on as the
            // active tariff name. It is null when no item is flagged.
            val activeTariffName = stateFlow.value.tariffDataUi?.items?.firstOrNull {  it.productUi.isSelected }?.productUi?.productId
            navigator.openRemainingUnits(
                BelbeRaArgs(
                    productId = selectedProductId,
                    activeTariffName = activeTariffName,
                    orderStatusFlow  = resultFlow
                )
            )

            launchInScope {
                // Suspends until the opened screen emits a non-null status; only that first status
                // counts.
                val result = resultFlow.filterNotNull().first()
                // Any status other than SUCCESS keeps the user on this screen.
                if(result == OrderStatus.SUCCESS)
                    navigator.popToRoot()
            }
        }
    }

    override fun onBackClick() {
        navigator.popToRoot()
    }

    override fun loadTariffs() {
        loadTariffs(isRefresh = false)
    }

    override fun refreshTariffs() {
        loadTariffs(isRefresh = true)
    }

    private fun loadTariffs(isRefresh: Boolean) {
        // forceSync follows isRefresh: the initial load passes false and refreshTariffs passes
        // true. ExecuteConfigurator then sets the matching LOADING or REFRESHING status.
        startStateFlow(
            useCase = tariffsUseCase,
            args = GetTariffDataCase.Args(forceSync = isRefresh),
            block = ExecuteConfigurator(isRefresh, this)
        )
    }

}
