/*
 * Holds helpers for the onboarding consents view model. startStateFlow starts a separate start
 * coroutine, then runs a consent use case and writes its outcome into the shared state, and it may
 * move on to the signed-in area. getFlow reads a flow use case that takes no argument.
 */
package app.onboarding.consents

import app.consent.UserConsent
import consent.ConsentType
import errors.toUiError
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.FlowUseCase
import usecase.UseCase

/**
 * Runs a consents use case for [args]: [onStart] is launched as the run starts (it may keep
 * collecting); when the run ends the consents in flight are cleared, and a failure is shown as an
 * error dialog; a saved app consent leaves onboarding.
 */
internal fun <A, T> OnboardingConsentsViewModel.startStateFlow(
    successUseCase: UseCase<A, T>,
    args: A,
    onStart: suspend CoroutineScope.() -> Unit,
) {
    // Launched on its own, so a long collection here does not hold back the use case run below.
    scope.launch { onStart() }
    scope.launch {
        // runCatching turns a thrown failure into a result, so the state update below still runs.
        val result = runCatching { successUseCase(args) }
        result.exceptionOrNull()?.let { logError(it) }
        // A failed run sets errorDialog from its exception, and a successful one sets it to null,
        // which clears an earlier dialog.
        state.update { currentState ->
            currentState.copy(
                consentsWithLoadingState = persistentListOf(),
                errorDialog = result.exceptionOrNull()?.toUiError(),
            )
        }
        // Onboarding is there to get the app consent: once it is given, the signed-in area opens,
        // as it does at the next start when the consent is already granted.
        val appConsentGiven = (args as? List<*>)?.any { it is UserConsent && it.consentType == ConsentType.APP && it.approval } == true
        if (result.isSuccess && appConsentGiven) rootNavigator.showSignedIn()
    }
}

/**
 * The flow of the use case that takes no arguments.
 */
internal fun <T> FlowUseCase<Unit, T>.getFlow(): Flow<T> = invoke(Unit)
