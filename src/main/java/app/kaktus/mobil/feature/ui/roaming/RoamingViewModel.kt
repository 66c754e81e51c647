/*
 * Drives the roaming screen: it loads packages, toggles roaming activation and reacts to a
 * bottom-sheet picker. Each action passes a use case, its arguments and a success handler to
 * startStateFlow, and the state lives in stateFlow. Refresh forces a sync, while the first load
 * and retry do not. The sheet returns its choice through a MutableStateFlow that the view model
 * waits on, then it dismisses the sheet and navigates to the countries or to an order summary.
 */
package app.kaktus.mobil.feature.ui.roaming

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.bottomsheetroamingpackagepicker.BottomSheetMelbeLiaArgs
import app.kaktus.mobil.feature.ui.ordersummary.OrderSummaryArgs
import app.navigation.menu.MenuNavigator2
import app.roaming.usecase.ActivateDeactivateRoamingCase
import app.roaming.usecase.GetRoamingUiDataCase
import app.roaming.usecase.GetRoamingUiDataFlowCase
import app.kaktus.mobil.feature.data.model.ui.roaming.RoamingCheckState
import ui.arch.SharedViewModel
import roamingui.ActionHandler
import roamingui.RoamingEvent
import roamingui.RoamingInteractions
import roamingui.RoamingState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import shared.ProductQuery

internal class RoamingViewModel(
    args: RoamingArgs,
    private val packagesLoader: GetRoamingUiDataCase,
    private val analyticsTracker: GetRoamingUiDataFlowCase,
    private val toggleHandler: ActivateDeactivateRoamingCase,
    private val navigator: SignedInNavigator,
    private val sessionController: MenuNavigator2,
) : SharedViewModel<RoamingState, RoamingEvent>(),
    ActionHandler,
    RoamingInteractions {

    override val tag: String = "RoamingViewModel"

    override val stateFlow: MutableStateFlow<RoamingState> = MutableStateFlow(value = RoamingState())

    /**
     * The first load never forces a sync, and the sheet opens only when the argument asks for it.
     */
    init {
        loadPackages(false)
        if (args.openMelbeLiaBottomSheet) {
            openMelbeLiaBottomSheet()
        }
    }

    /**
     * rt becomes forceSync and is also passed to handleOnSuccessAction, so the handler is built
     * differently for refresh than for load or retry.
     */
    private fun loadPackages(rt: Boolean) {
        val args = GetRoamingUiDataCase.Args(forceSync = rt)
        startStateFlow(packagesLoader, args, handleOnSuccessAction(rt))
    }

    override fun onRetry() {
        loadPackages(false)
    }

    override fun onRefresh() {
        loadPackages(true)
    }

    /**
     * Clears only the error and keeps the loaded roaming data as it is.
     */
    override fun resetState() {
        stateFlow.update { it.copy(error = null) }
    }

    /**
     * Requests activation whenever the current check state is anything other than CHECKED, so an
     * unchecked status leads to activate = true.
     */
    override fun onActivationToggled() {
        val args = ActivateDeactivateRoamingCase.ActivationArgs(
            activate = stateFlow.value.roamingStatus.checkState != RoamingCheckState.CHECKED
        )
        startStateFlow(toggleHandler, args, handleOnSuccessAction())
    }

    override fun onCloseClick() = sessionController.close()

    override fun openMelbeLiaBottomSheet() {
        launchCoroutine {
            // The bottom sheet reports the user's choice through this flow
            val callback = MutableStateFlow<RoamingEventType?>(null)
            navigator.showMelbeLiaBottomSheet(
                args = BottomSheetMelbeLiaArgs(callback)
            )
            // Suspends until the sheet writes a non-null choice; only that first choice is
            // handled, and later writes are ignored.
            val evt = callback.filterNotNull().first()
            // Runs the navigation in a new coroutine on scope, separate from the one that waited
            // for the choice.
            scope.launch {
                when (evt) {
                    is RoamingEventType.CountryList -> {
                        navigator.dismissBottomSheet()
                        // Waits 100 ms between dismissing the sheet and navigating; the package
                        // branch does the same.
                        delay(100)
                        navigator.navigateToRoamingCountries()
                    }
                    is RoamingEventType.PackageSelected -> {
                        navigator.dismissBottomSheet()
                        delay(100)
                        // The chosen package id becomes the order's productId, looked up under
                        // ROAMING_PACKAGES.
                        navigator.navigateToOrderSummary(
                            OrderSummaryArgs(
                                productId = evt.packageId,
                                productQuery = ProductQuery.ROAMING_PACKAGES
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onMenuClick() = sessionController.openMenu()
}
