/*
 * Drives the signed-in shell. It holds the tab-bar state as a StateFlow seeded for the build
 * flavor and, from init, starts flows for maintenance, dashboard state, user selection, deep links
 * and configuration loading. Each flow either updates that state or calls the navigator. As the
 * NavigationListener, it maps a tapped tab to that tab's default destination and pushes it, and it
 * resets the tab stack on dismiss.
 */
package app.kaktus.mobil.feature.navigation.signedin

import app.kaktus.mobil.feature.navigation.deeplink.handleDeeplinkCase
import app.kaktus.mobil.feature.ui.bottomsheetuserpicker.BottomSheetUserPickerArgs
import ui.arch.SharedViewModel
import config.NavigationTab
import dashboard.CombineFlagsUseCase as DashboardStateUseCase
import deeplink.DeeplinkCaseAdapter
import dorsalin.LoadDorsalinConfigurationUseCase
import navigation.signedin.factories.NavigationListener
import app.flavor.Flavor
import app.maintenance.ObserveMaintenanceStateUseCase
import navigationhost.NavigationHost
import kotlinx.coroutines.flow.MutableStateFlow as mutableObservable
import userselection.ObserveUserNotAvailableFlowCase
import userselection.SelectionNavigationState
import zenrelio.BiometricResultHandler

class SignedInViewModel internal constructor(
    private val navigationHost: NavigationHost,
    private val navigator: SignedInNavigator,
    private val flavor: Flavor,
    dashboardState: DashboardStateUseCase,
    deeplinkCases: DeeplinkCaseAdapter,
    userNotAvailableStateObserver: ObserveUserNotAvailableFlowCase,
    observeMaintenanceState: ObserveMaintenanceStateUseCase,
    loadConfigurations: LoadDorsalinConfigurationUseCase,
) : SharedViewModel<Unit, Nothing>(),
    NavigationListener {

    /**
     * Each handler replaces the value with a copy that changes one field. The fields set by the
     * other flows are kept this way.
     */
    val state = mutableObservable(SignedInNavigationViewState.forFlavor(flavor))

    init {
        // The Boolean emitted by the maintenance use case goes straight into isMaintenance.
        startFlow(
            observeMaintenanceState,
            ObserveMaintenanceStateUseCase.Args(useBffService = true)
        ) { isMaintenance ->
            state.value = state.value.copy(isMaintenance = isMaintenance)
        }
        // Only the success value is used. The handler gets the navigator so that it can open
        // screens itself.
        startStateFlowNoArgs(
            dashboardState,
            onSuccess = {
                // After sign-in: the offer to unlock with biometrics, else the missing payment
                // method screen when it is due.
                BiometricResultHandler(2, navigator).invoke(it)
            }
        )

        // The user-selection state controls both whether the nav bar is visible and which of the
        // user picker and user-not-found screens stays on top.
        startFlowNoArgs(
            flow = userNotAvailableStateObserver,
            onSuccess = {
                when (it) {
                    SelectionNavigationState.IDLE -> {
                        state.value = state.value.copy(navBarVisible = true)
                    }
                    SelectionNavigationState.USER_SELECTION -> {

                        state.value = state.value.copy(navBarVisible = false)
                        // The user-not-found screen is removed only when it is the latest overlay
                        // child. If another overlay sits above it, nothing is removed.
                        if (navigationHost.isLatestChild<DestinationChild.UserNotFound>()) {
                            navigationHost.removeLatestOverlayScreen<DestinationChild.UserNotFound>()
                        }
                        // The picker opens with all three flags false.
                        navigator.showUserPicker(
                            BottomSheetUserPickerArgs(
                                numberToOpenWithinSettings = false,
                                shouldDismissNumbersWhenSessionEnds = false,
                                includingMsisdnLogin = false,
                            )
                        )
                    }
                    // A null state changes nothing, so the nav bar keeps its current visibility.
                    null -> return@startFlowNoArgs
                    SelectionNavigationState.USER_PINNED -> {
                        state.value = state.value.copy(navBarVisible = true)
                        // The picker is removed only when it is the latest bottom sheet, so a
                        // different sheet opened after it stays.
                        if (navigationHost.isLatestBottomSheetChild<Child.BottomSheetUserPicker>()) {
                            navigationHost.removeLatestBottomSheetChild<Child.BottomSheetUserPicker>()
                        }
                    }
                }
            }
        )
        // A null case is skipped. Any other case is handled as signed in, through this navigator.
        startFlowNoArgs(deeplinkCases, onSuccess = { case ->
            case?.let { it.handleDeeplinkCase(navigator, isSignedIn = true) }
        })
        // Started only for its effect, and its result is ignored.
        startStateFlowNoArgs(flow = loadConfigurations, onSuccess = {})
    }


    /**
     * A dismiss resets the tab stack rather than closing an overlay.
     */
    override fun onDismiss() {
        navigator.resetTabStack()
    }

    /**
     * The `when` has no else branch, so it must cover every NavigationTab value. For example,
     * Support maps to SignedInTabDestination.Support.default, which is then pushed with the
     * default NavigationAction.
     */
    override fun onResult(data: NavigationTab) {
        val destination = when (data) {
            NavigationTab.Dashboard -> SignedInTabDestination.Dashboard.default
            NavigationTab.Prepaid -> SignedInTabDestination.Prepaid.default
            NavigationTab.Support -> SignedInTabDestination.Support.default
            NavigationTab.CalsaNia -> SignedInTabDestination.CalsaNia.default
            NavigationTab.Menu -> SignedInTabDestination.Menu.default
        }
        navigator.pushTab(destination)
    }

}
