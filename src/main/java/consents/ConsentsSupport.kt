/*
 * Adapts the consents view state, the menu navigator and the view model to the names the consent
 * callbacks expect, so a change can be shown at once and rolled back if refused. The consent list
 * lives in the state's contentData. copy writes the list there and keeps the current loading
 * status unless another is given. restoreConsents puts back the list that was captured before a
 * change.
 */
package consents

import app.consent.UserConsent
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.navigation.menu.MenuNavigator
import co.touchlab.kermit.Logger
import kotlinx.collections.immutable.ImmutableList
import ui.arch.SharedViewModel
import usage.LoadingStatus
import usecase.UseCase
import usecase.UseCaseExecutionScopeBuilder

// Names the consents view model and its callbacks use for the state, events and navigation.

/**
 * Opens the page describing a consent.
 */
typealias OpenMobileProfile = OpenConsentsWebViewEvent

internal val ConsentsViewState.consents: ImmutableList<UserConsent> get() = contentData

internal fun ConsentsViewState.copy(
    contentLoadingStatus: LoadingStatus = this.contentLoadingStatus,
    consents: ImmutableList<UserConsent>,
): ConsentsViewState = copy(contentLoadingStatus = contentLoadingStatus, contentData = consents)

internal fun MenuNavigator.back() = navigateBack()

/**
 * Runs [data] for [args]; [onSuccess] sets up the callbacks of the run.
 */
internal fun <A, T> ConsentsViewModel.startStateFlow(
    data: UseCase<A, T>,
    args: A,
    onSuccess: UseCaseExecutionScopeBuilder<T>.() -> Any?,
) = startStateFlow(data, args, onSuccess)

/** The text shown for an offering is its name. */
internal val ProductOfferingDto.text: String get() = name

/** The view model's logger, under the getter name the callbacks use. */
internal fun SharedViewModel<*, *>.getLogger(): Logger = logger

/**
 * A change the server refused: the list from before it comes back, and the error is logged.
 */
internal fun ConsentsViewModel.restoreConsents(error: Throwable, previous: ImmutableList<UserConsent>) {
    // Callers must pass the list as it was before the change; it replaces whatever the state holds
    // now, and the loading status is left as it is.
    logError(error)
    state.value = state.value.copy(consents = previous)
}
