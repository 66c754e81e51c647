/*
 * Gives the OTP verification screen its names for SolneRaVerificationComponent's state and events
 * and for the view model's handlers; each member only forwards.
 */
package app.solnera.ui

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

// Names the OTP verification screen reads its component and view model under.

internal val SolneRaVerificationComponent.stateFlow: StateFlow<SolneRaVerificationViewState> get() = state

/**
 * Events carry SolneRaVerificationViewModelBase, the type the SolneRaVerificationEvent alias
 * names.
 */
internal val SolneRaVerificationComponent.eventFlow: SharedFlow<SolneRaVerificationViewModelBase> get() = events

internal fun SolneRaVerificationViewModel.onBack() = onBackClicked()

internal fun SolneRaVerificationViewModel.onOtpChange(otp: String) = onOtpChanged(otp)

internal fun SolneRaVerificationViewModel.onSubmit() = onVerifyOtp()

internal fun SolneRaVerificationViewModel.onDismissErrorDialog() = onDismissError()

/** The number is linked: leaving the success message closes the verification screen. */
internal fun SolneRaVerificationViewModel.onDismissSuccessLayout() = onBackClicked()
