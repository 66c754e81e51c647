/*
 * Gives the menu view model its navigation and loading calls. Help goes through the signed-in
 * navigator, which is fetched from Koin at call time; the other entries go straight to
 * MenuNavigator. The load helpers wrap startStateFlow and startFlowNoArgs, so each outcome writes
 * a copied MenuViewState back into state. startFlow runs the push-token unregistration first and
 * starts the settingsStore flow from its success and its error callbacks alike. startMenuFlow
 * writes the marked state before it subscribes.
 */
package menu

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.navigation.signedin.SignedInTabDestination
import app.navigation.menu.MenuNavigator
import errors.toUiError
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.context.GlobalContext
import pushtoken.UnregisterPushTokenCase
import usage.LoadingStatus
import y6.GetMenuUiDataFlowCase

/*
 * The menu tab's entries under the names the menu view model opens them by.
 */

/** Help is the Support tab, beside the menu tab. */
internal fun MenuNavigator.openSupport() =
    GlobalContext.get().get<SignedInNavigator>().switchTab(SignedInTabDestination.Support.Default)

/**
 * Contacts open through the navigator's user-management entry.
 */
internal fun MenuNavigator.openContacts() = openUserManagement()

/**
 * Closing the menu is a plain back step on the menu navigator.
 */
internal fun MenuNavigator.closeMenu() = navigateBack()

/**
 * Starts what keeps this state up to date.
 */
internal fun <T> MutableStateFlow<T>.observe(start: () -> Unit) = start()

/**
 * Follows the menu data: each value replaces the content, a failure shows the error layout.
 */
internal fun MenuViewModel.observeMenuState(): Unit = startMenuFlow(analytics) { it }

/**
 * Logging out: the state is changed by [update] while the push token is unregistered; the
 * logout itself follows whether or not that succeeded.
 */
internal fun MenuViewModel.startFlow(useCase: UnregisterPushTokenCase, update: (MenuViewState) -> MenuViewState): Unit =
    startStateFlow(useCase, Unit) {
        // update gets the state as it is when the unregistration starts, so the caller can mark
        // progress there.
        onStart = { state.value = update(state.value) }
        // The settingsStore flow starts with an empty scope on success, so nothing waits on its
        // result.
        onNext = { startStateFlow(settingsStore, Unit) {} }
        // This is the same start as onNext, so a failed token removal never blocks the next step;
        // the error itself is dropped and not shown.
        onError = { startStateFlow(settingsStore, Unit) {} }
    }

/**
 * Refreshes the menu data each time the menu comes back: [update] marks the state first.
 */
internal fun MenuViewModel.startMenuFlow(useCase: GetMenuUiDataFlowCase, update: (MenuViewState) -> MenuViewState) {
    // The mark is written before the flow starts, so the screen shows it even if the first value
    // is slow.
    state.value = update(state.value)
    startFlowNoArgs(useCase) {
        // Every value clears any earlier error layout, so a later success replaces a failure.
        onNext = { data ->
            state.value = state.value.copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = null, contentData = data)
        }
        // The last contentData stays in place; only the status and the error layout change.
        onError = { error ->
            state.value = state.value.copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = error.toUiError())
        }
    }
}

/*
 * The menu screen's component reads the view model under these names.
 */

val MenuViewModel.mutableState get() = state

/**
 * The component reads one-off UI events from uiEventSource under this name.
 */
val MenuViewModel.events get() = uiEventSource
