/*
 * Gives the request and callback lambdas alternative names for existing members. Every property
 * reads and writes the member it names, so both names share one value. For example, assigning
 * onStartAction replaces onStart, and the later assignment through either name wins.
 */
package garviria

import app.onboarding.consents.OnboardingConsentsViewModel
import app.onboarding.consents.OnboardingConsentsViewState
import app.consent.UserConsent
import de.jensklingenberg.ktorfit.Ktorfit
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import ui.error.UiError
import usage.LoadingStatus
import usecase.OnError
import usecase.OnStart
import usecase.UseCaseExecutionScopeBuilder

/** The API client, under the name some request lambdas cast their owner to. */
typealias AccountApiImpl = RestApiClient

/** The client's Ktorfit instance, read for its base URL. */
val RestApiClient.config: Ktorfit get() = service

/** The onboarding consents screen's state, under the names the lambdas read it by. */
val OnboardingConsentsViewModel.uiState: MutableStateFlow<OnboardingConsentsViewState> get() = state
/**
 * Returns the same MutableStateFlow as uiState, so an update through one name is visible through
 * the other.
 */
val OnboardingConsentsViewModel.stateFlow: MutableStateFlow<OnboardingConsentsViewState> get() = state

/** The consents screen's state after a failed save: [status], [error] over the [consents] shown before. */
fun OnboardingConsentsViewState(
    status: LoadingStatus,
    error: UiError,
    consents: ImmutableList<UserConsent>,
) = OnboardingConsentsViewState(contentLoadingStatus = status, errorLayout = error, contentData = consents)

/** The builder's callbacks under the names the onboarding lambdas set them by. */
var UseCaseExecutionScopeBuilder<*>.onStartAction: OnStart?
    get() = onStart
    set(value) {
        // Writes straight to onStart. Nothing is kept of an earlier value.
        onStart = value
    }

/**
 * Reads and writes the same onError callback, so only one error action is ever set.
 */
var UseCaseExecutionScopeBuilder<*>.onErrorAction: OnError?
    get() = onError
    set(value) {
        // Overwrites whatever onError held before.
        onError = value
    }

/**
 * Typed by the builder's T, so the success action receives values of the run's result type.
 */
var <T> UseCaseExecutionScopeBuilder<T>.onSuccessAction: ((T) -> Any?)?
    get() = onNext
    set(value) {
        // Assigning null removes the success action, because it sets onNext to null.
        onNext = value
    }
