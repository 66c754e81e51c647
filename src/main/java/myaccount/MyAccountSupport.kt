/*
 * Extensions the account view model uses to load its data, log, follow its lifecycle and navigate.
 * startState wraps startStateFlow: content goes straight into state, while the loading status and
 * the error go through a callback, so the caller decides where they are stored. reloadOnReturn
 * subscribes to resume events and skips the first one, which leaves the initial load to init.
 */
package myaccount

import app.navigation.menu.MenuNavigator
import co.touchlab.kermit.Logger
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.subscribe
import errors.toUiError
import myaccount.flow.GetMyAccountUiDataCase
import ui.error.UiError
import usage.LoadingStatus

// Names the account view model uses for its screen contract, loading and navigation.

/**
 * What the account screen offers: its actions, driven by [MyAccountViewModel].
 */
interface MyAccountContract

/**
 * Passing a lambda means the message is built only when Kermit logs at debug level.
 */
internal fun Logger.logD(message: () -> String) = d { message() }

/**
 * Loads the account data for [args]: the data goes into the content, while [callback] gets the
 * loading status and the error layout of each stage (LOADING at the start, IDLE at the end, with the
 * error when the load failed).
 */
internal fun MyAccountViewModel.startState(
    executor: GetMyAccountUiDataCase,
    args: GetMyAccountUiDataCase.Args,
    callback: (LoadingStatus, UiError?) -> Unit,
) = startStateFlow(executor, args) {
    // LOADING is reported with a null error, which clears any error from an earlier attempt.
    onStart = { callback(LoadingStatus.LOADING, null) }
    // Content is written before the callback, so the IDLE status never appears alongside stale
    // data.
    onNext = { data ->
        state.value = state.value.copy(contentData = data)
        callback(LoadingStatus.IDLE, null)
    }
    // The content from an earlier load is kept; only the mapped error reaches the caller.
    onError = { error ->
        logger.e(error) { "Data for my profile not loaded" }
        callback(LoadingStatus.IDLE, error.toUiError())
    }
}

/**
 * The account screen shows the account as it is now: each time it comes back on top (after the
 * profile edit, say) its data is loaded again; the first load is the one init starts.
 */
fun MyAccountViewModel.reloadOnReturn(lifecycle: Lifecycle) {
    // The flag is captured by the lambda and lives as long as the subscription.
    var shown = false
    // The first resume follows creation and only sets the flag; every later resume calls loadData.
    // Calling reloadOnReturn twice would subscribe twice.
    lifecycle.subscribe(onResume = { if (shown) loadData() else shown = true })
}

/**
 * The account actions map directly onto MenuNavigator screens.
 */
internal fun MenuNavigator.navigateEditProfile() = openProfileEdit()

internal fun MenuNavigator.navigateSetPassword() = openPasswordChange()

/** The tree has no account deletion screen; the account screen returns to the menu. */
internal fun MenuNavigator.navigateDeleteAccount() = popToRoot()
