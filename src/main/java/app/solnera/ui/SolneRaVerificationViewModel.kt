/*
 * Drives the verification code screen and keeps its state in a state flow. A countdown controls
 * when a new code can be requested, verification sends the entered code with the stored nonce, and
 * a resend asks for a new code. Verify and resend run one-shot use cases, while the countdown
 * collects a flow use case. Every failure goes through showError, which puts a mapped dialog into
 * the state until onDismissError clears it.
 */
package app.solnera.ui

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.linknewuserotpverification.SolneRaVerificationArgs
import app.resources.ResourceRefs
import errors.ErrorMessageMapper
import kotlinx.coroutines.flow.MutableStateFlow
import ui.arch.update
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import dorderix.LinkMsisdnCase
import dorderix.LinkMsisdnConfirmationCase
import dorderix.OtpCountdownCase
import text.TextBuilder
import ui.arch.SharedViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collect
import usecase.FlowUseCase
import usecase.UseCase
import usecase.UseCaseExecutionScopeBuilder

class SolneRaVerificationViewModel(
    args: SolneRaVerificationArgs,
    private val router: SignedInNavigator,
    private val resendOtpCase: LinkMsisdnCase,
    private val verifyOtpCase: LinkMsisdnConfirmationCase,
    private val timeoutCase: OtpCountdownCase,
) : SharedViewModel<SolneRaVerificationViewState, SolneRaVerificationViewModelBase>(),
    SolneRaVerificationCallbacks {
    override val tag: String = "SolneRaVerificationViewModel"

    /** One-off events for the screen, read by the component. */
    val events get() = uiEventSource

    /**
     * The callbacks of one collection of a flow use case, including the end of the flow.
     */
    private class CollectScope<T> {
        /**
         * The default callbacks do nothing, so a caller may set only the ones it needs.
         */
        var onSuccess: (T) -> Unit = {}
        var onError: (Throwable) -> Unit = {}
        var onCompletion: () -> Unit = {}
    }

    // Collects the flow in the view model scope; onCompletion runs only when the flow ends
    // without an error.
    private fun <ARGS, T> collectUseCase(useCase: FlowUseCase<ARGS, T>, args: ARGS, block: CollectScope<T>.() -> Unit) {
        val callbacks = CollectScope<T>().apply(block)
        launchInScope {
            try {
                useCase(args).collect { callbacks.onSuccess(it) }
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                callbacks.onError(error)
                // Returning here skips onCompletion, so a failed countdown leaves resending
                // disabled.
                return@launchInScope
            }
            callbacks.onCompletion()
        }
    }

    private fun <ARGS, T> launchUseCase(useCase: UseCase<ARGS, T>, args: ARGS, block: UseCaseExecutionScopeBuilder<T>.() -> Any?) =
        startStateFlow(useCase, args, block)

    /**
     * Holds the nonce sent with verification. It starts as the argument's nonce and is replaced by
     * each successful resend.
     */
    var msisdn: String = args.nonce
    val stateFlow = MutableStateFlow(value = SolneRaVerificationViewState())

    init {
        // The phone number goes into the state, where it feeds the shown message and the resend
        // request.
        update(stateFlow) { copy(msisdn = args.msisdn) }

        startCountdown()
    }

    // Resending stays disabled until the 30 second countdown has finished.
    fun startCountdown() {
        // For example, a clock at 1,000,000 ms gives an end of 1,030,000 ms.
        val timeoutEnd = Clock.System.now().toEpochMilliseconds() + 30 * 1000
        val timeoutInstant = Instant.fromEpochMilliseconds(timeoutEnd)

        if ((timeoutInstant - Clock.System.now()).isPositive()) {
            stateFlow.update { copy(isResendOtpEnabled = false) }

            collectUseCase(timeoutCase, OtpCountdownCase.Args(expireIn = timeoutInstant)) {
                // Each emitted remaining time replaces the one shown in the resend label.
                onSuccess = { remaining -> update(stateFlow) { copy(remainingTime = remaining) } }
                onError = ::showError
                onCompletion = { update(stateFlow) { copy(isResendOtpEnabled = true) } }
            }
        } else {
            stateFlow.update { copy(isResendOtpEnabled = true) }
        }
    }

    override fun onBackClicked() {
        router.navigateBack()
    }

    override fun onDismissError() {
        // Closes the error dialog by clearing it from the state.
        update(stateFlow) { copy(errorDialog = null) }
    }

    override fun onChangeNumberClicked() {
        router.closeScreen()
    }

    override fun onOtpChanged(otp: String) {
        // Editing the code clears any earlier form error.
        update(stateFlow) { copy(otp = otp, formError = null) }
    }

    override fun onVerifyOtp() {
        // The spinner starts before validation, and both exits below turn it off again.
        update(stateFlow) { copy(isSubmitLoading = true) }

        val currentState = stateFlow.value

        update(stateFlow) { copy(formError = null) }

        // A blank code such as "" or "   " is rejected locally, without calling the use case.
        if (currentState.otp.isBlank()) {
            update(stateFlow) { copy(formError = TextBuilder.resource(textId = ResourceRefs.otpRequiredError)) }
            update(stateFlow) { copy(isSubmitLoading = false) }
            return
        }

        // The code is read from the state and sent with the current nonce.
        launchUseCase(
            verifyOtpCase,
            LinkMsisdnConfirmationCase.Args(
                otp = stateFlow.value.otp,
                nonce = msisdn,
            ),
        ) {
            // Success stops the spinner and switches the screen to its success layout.
            onSuccess = {
                update(stateFlow) { copy(isSubmitLoading = false) }
                update(stateFlow) { copy(showSuccessLayout = true) }
            }

            // A refused code stops the spinner, so the user can correct it and verify again.
            onError = { error ->
                showError(error)
                update(stateFlow) { copy(isSubmitLoading = false) }
            }
        }
    }

    override fun onResendOtp() {
        update(stateFlow) { copy(formError = null) }

        // The request uses the number kept in the state, not the nonce field.
        launchUseCase(
            resendOtpCase,
            LinkMsisdnCase.Args(
                msisdn = stateFlow.value.msisdn,
            ),
        ) {
            // The new code goes with the new request's nonce.
            onSuccess = { nonce -> msisdn = nonce }
            onError = ::showError
        }
    }

    // Reports the failure and shows it as an error dialog.
    fun showError(throwable: Throwable) {
        logError(throwable)
        update(stateFlow) { copy(errorDialog = ErrorMessageMapper.map(throwable)) }
    }
}
