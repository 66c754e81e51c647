/*
 * Loads the screen's data for the product to activate and the currently active product as soon as
 * the view model is built. Activation opens the order summary and waits for its outcome. It then
 * passes that outcome on through the arguments' result flow and pops back to the root.
 */
package app.belbera

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.ordersummary.OrderSummaryArgs
import app.kaktus.mobil.feature.ui.belbera.BelbeRaArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import garrarex.OrderStatus
import shared.ProductQuery
import domain.tariff.GetRemainingUiDataCase
import tariff.TariffRouter
import ui.arch.SharedViewModel

class BelbeRaViewModel(
    private val args: BelbeRaArgs,
    private val useCase: TariffRouter,
    private val navigator: SignedInNavigator,
    private val unitsUseCase: GetRemainingUiDataCase,
) : SharedViewModel<BelbeRaViewState, BelbeRaViewModelBase>(),
    BelbeRaListener {
    override val state: MutableStateFlow<BelbeRaViewState> =
        MutableStateFlow<BelbeRaViewState>(BelbeRaViewState())

    override fun logTag(): String? = "BelbeRaViewModel"

    /** The close and retry actions of the last load, for its error layout. */
    internal lateinit var resultHandler: ResultHandler

    init {
        // Starts the first load at construction. The handler's error actions either close the
        // screen or rerun loadUnits, which repeats this same call.
        launchUseCase(unitsUseCase, GetRemainingUiDataCase.Args(args.productIdToActivate, args.currentActiveProductId), ResultHandler({ close() }, { loadUnits() }))
    }

    /**
     * Closes by popping the tariff router to its root, not through the signed-in navigator.
     */
    override fun close() = useCase.popToRoot()

    override fun loadUnits(): Unit =
        launchUseCase(
            unitsUseCase,
            GetRemainingUiDataCase.Args(args.productIdToActivate, args.currentActiveProductId),
            ResultHandler({ close() }, { loadUnits() }),
        )

    override fun activateTariff() {
        // The order summary reports back through this flow, and null means it has no result yet.
        val orderStatus = MutableStateFlow<OrderStatus?>(null)
        val productQuery =
            OrderSummaryArgs(
                args.productIdToActivate,
                ProductQuery.TARIFF,
                state.value.uiData.paymentMethod,
                false,
                orderStatus,
            )
        navigator.openOrderSummary(productQuery)

        launchInScope {
            // Waits until the order summary reports a result.
            val result = orderStatus.filterNotNull().first()
            // Any status other than SUCCESS becomes ERROR, so the caller only ever sees these two
            // values. Nothing is written when the arguments carry no result flow.
            args.resultFlow?.value =
                if (result != OrderStatus.SUCCESS) {
                    OrderStatus.ERROR
                } else {
                    OrderStatus.SUCCESS
                }
            // Runs only after the result is written, so the caller's flow is set before the screen
            // pops to the root.
            close()
        }
    }
}
