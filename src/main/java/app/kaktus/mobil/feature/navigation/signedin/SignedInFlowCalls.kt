/*
 * Adapts the signed-in area's plain result callbacks to the SharedViewModel start calls: each
 * extension starts the case through the SharedViewModel call of the same shape and sets the given
 * callback as onNext. Only onNext is set, so onStart and onError stay as the builder leaves them.
 * The maintenance variant turns each emitted state into a Boolean. The user-not-available variant
 * looks up SignedInNavigator and InMemoryCacheManager in the global Koin context, so Koin must be
 * started before the case first emits.
 */
package app.kaktus.mobil.feature.navigation.signedin

import app.kaktus.mobil.feature.ui.bottomsheetuserpicker.BottomSheetUserPickerArgs
import app.maintenance.ObserveMaintenanceStateUseCase
import inmemorycache.InMemoryCacheManager
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import maintenance.MaintenanceState
import org.koin.core.context.GlobalContext
import ui.arch.SharedViewModel
import usecase.FlowUseCase
import usecase.UseCase
import userselection.ObserveUserNotAvailableFlowCase
import userselection.SelectionNavigationState

/**
 * The signed-in view model starts its cases with a plain result callback; these forward to the
 * SharedViewModel calls with that callback as onNext.
 */
internal fun <T> SharedViewModel<*, *>.startFlowNoArgs(flow: FlowUseCase<Unit, T>, onSuccess: (T) -> Unit): Unit =
    startFlowNoArgs(flow) { onNext = onSuccess }

/**
 * Same forwarding as above, but for a UseCase started through startStateFlowNoArgs rather than a
 * FlowUseCase.
 */
internal fun <T> SharedViewModel<*, *>.startStateFlowNoArgs(flow: UseCase<Unit, T>, onSuccess: (T) -> Unit): Unit =
    startStateFlowNoArgs(flow) { onNext = onSuccess }

/**
 * The signed-in area only needs to know whether a maintenance window is showing now.
 */
internal fun SharedViewModel<*, *>.startFlow(
    useCase: ObserveMaintenanceStateUseCase,
    args: ObserveMaintenanceStateUseCase.Args,
    onMaintenance: (Boolean) -> Unit,
): Unit = startFlow(useCase, args) { onNext = { onMaintenance(it is MaintenanceState) } }

/**
 * The case emits each time the selected user is no longer available. The store has already put
 * the main line back as the selected one, so the user is told that the line is gone (the
 * UserNotFound overlay) and no picker is needed: the state handed on is null, which leaves the
 * signed-in view as it is. Under the overlay the caches, which still hold the gone line's data,
 * are cleared and the dashboard opens anew, so it loads the main line's.
 */
internal fun SharedViewModel<*, *>.startFlowNoArgs(
    flow: ObserveUserNotAvailableFlowCase,
    onSuccess: (SelectionNavigationState?) -> Unit,
): Unit = startFlowNoArgs(flow) {
    // The navigator is looked up again on each emission. Inside launchInScope, clearAll finishes
    // before reload runs, so the dashboard reloads only once the caches are empty.
    onNext = {
        val navigator = GlobalContext.get().get<SignedInNavigator>()
        launchInScope { GlobalContext.get().get<InMemoryCacheManager>().clearAll(); navigator.reload() }
        navigator.showUserNotFound()
        onSuccess(null)
    }
}

/**
 * The picker the signed-in area opens when the selected user is gone. No user list is at hand
 * here, so the sheet opens without users and nobody waits for its choice; the flags (not opened
 * from settings, kept when the session ends, sign-in number left out) have no field in the args.
 */
@Suppress("UNUSED_PARAMETER")
internal fun BottomSheetUserPickerArgs(
    numberToOpenWithinSettings: Boolean,
    shouldDismissNumbersWhenSessionEnds: Boolean,
    includingMsisdnLogin: Boolean,
): BottomSheetUserPickerArgs = BottomSheetUserPickerArgs(MutableStateFlow(null), persistentListOf())
