/*
 * Adapts the shared view model's start, launch and logging calls to the shapes the dashboard uses,
 * and renames the user picker's and the tab navigator's members. Both dashboard loads end in the
 * private showData, which sets IDLE, clears the error layout and stores the data. A one-shot load
 * and the followed flow therefore leave the same state, and only the one-shot load also reports a
 * DashboardResult.
 */
package app.dashboard

import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUiData
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUserInfo
import app.kaktus.mobil.feature.ui.bottomsheetuserpicker.BottomSheetUserPickerItem
import dashboard.DashboardLoader
import dashboard.DashboardResult
import dashboard.GetDashboardUiDataFlowCase
import dashboard.TabNavigator
import errors.ErrorMessageMapper
import kotlinx.coroutines.CoroutineScope
import ui.arch.SharedViewModel
import usage.LoadingStatus
import usecase.UseCase

/*
 * The dashboard view model starts its cases with one result callback and logs through short
 * names; these forward to the SharedViewModel calls.
 */

internal fun SharedViewModel<*, *>.d(message: () -> String): Unit = logger.d { message() }

/**
 * Like d, this passes message on wrapped in a new lambda rather than calling it here.
 */
internal fun SharedViewModel<*, *>.e(message: () -> String): Unit = logger.e { message() }

/**
 * Runs [block] in the view model scope; a failure in it is logged.
 */
internal fun SharedViewModel<*, *>.updateScope(block: suspend CoroutineScope.() -> Unit): Unit = launchInScope(block)

/**
 * A case whose outcome the dashboard does not show: only a failure is reported, to [result].
 */
internal fun <A> SharedViewModel<*, *>.startStateFlow(logic: UseCase<A, *>, args: A, result: (Throwable) -> Unit): Unit =
    startStateFlow(logic, args) { onError = result }

/**
 * Unit fills the args of a case that takes none, and only failures reach result.
 */
internal fun SharedViewModel<*, *>.startStateFlowNoArgs(logic: UseCase<Unit, *>, result: (Throwable) -> Unit): Unit =
    startStateFlow(logic, Unit, result = result)

/**
 * Loads the dashboard: LOADING (REFRESHING for a forced sync, which keeps the content on screen)
 * while it runs, then the data or the error layout. [result] gets SYNCING after the data is in,
 * or the error.
 */
internal fun DashboardViewModel.startStateFlow(
    logic: DashboardLoader,
    args: DashboardLoader.Args,
    result: (DashboardResult) -> Unit,
): Unit = startStateFlow(logic, args) {
    // Clearing errorLayout at the start hides an earlier failure while the new load runs. Example:
    // forceSync true gives REFRESHING, and false gives LOADING.
    onStart = {
        val status = if (args.forceSync) LoadingStatus.REFRESHING else LoadingStatus.LOADING
        stateFlow.value = stateFlow.value.copy(contentLoadingStatus = status, errorLayout = null)
    }
    // showData runs before result, so the caller sees SYNCING only once the content is already on
    // screen.
    onSuccess = { data ->
        showData(data)
        result(DashboardResult(LoadingStatus.SYNCING))
    }
    // The status returns to IDLE with the mapped error layout, and copy keeps contentData. The raw
    // error travels to the caller beside ERROR.
    onError = { error ->
        stateFlow.value = stateFlow.value.copy(
            contentLoadingStatus = LoadingStatus.IDLE,
            errorLayout = ErrorMessageMapper.map(error),
        )
        result(DashboardResult(LoadingStatus.ERROR, error))
    }
}

/**
 * Follows the dashboard data: each new value replaces the content; a failure goes to [result].
 */
internal fun DashboardViewModel.startFlowNoArgs(logic: GetDashboardUiDataFlowCase, result: (Throwable) -> Unit): Unit =
    startFlowNoArgs(logic) {
        // Each emission overwrites contentData and clears any error layout, including one left by
        // a failed one-shot load.
        onNext = { data -> showData(data) }
        onError = result
    }

/**
 * Shared end of both loads; copy keeps every other state field.
 */
private fun DashboardViewModel.showData(data: DashboardUiData) {
    stateFlow.value = stateFlow.value.copy(
        contentLoadingStatus = LoadingStatus.IDLE,
        errorLayout = null,
        contentData = data,
    )
}

/*
 * The dashboard's user picker reads the user info under these names.
 */

internal val DashboardUiData.userPicker: DashboardUserInfo get() = dashboardUserInfo

/**
 * users and selected read the full list and the current user from DashboardUserInfo.
 */
internal val DashboardUserInfo.users get() = allAvailableUsers

internal val DashboardUserInfo.selected get() = selectedUser

internal val BottomSheetUserPickerItem.userId: String get() = id

/*
 * The dashboard tab's screens the dashboard opens, under the names its view model uses.
 */

internal fun TabNavigator.trackSettings() = openPersonalization()

/**
 * Each track name returns whatever the TabNavigator call in its body returns, and opens the screen
 * that call opens.
 */
internal fun TabNavigator.trackUsage() = openData()

internal fun TabNavigator.trackContracts() = openVoice()

internal fun TabNavigator.trackSms() = openSms()

internal fun TabNavigator.trackHelp() = openIxdeRix()

internal fun TabNavigator.trackProfile() = openLanneZa()

internal fun TabNavigator.trackDismiss() = openPushNotifications()
