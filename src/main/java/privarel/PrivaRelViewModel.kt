/*
 * Drives the biometric unlock screen. Its state lives in uiState and is only ever replaced with
 * copies, while one-off events go out through sendUiEvent. On creation and on cancel it runs the
 * security state flow, stores each BiometricState and forwards it as an event. Settings checks
 * hardware availability and emits a navigation event. Enabling or declining biometric unlock runs
 * SetBiometricUnlockCase and then goes to the dashboard.
 */
package privarel

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.privarel.PrivaRelArgs
import ui.arch.SharedViewModel
import app.privarel.BiometricAvailabilityFlowCase
import app.privarel.SecurityStateFlowCase
import app.privarel.SetBiometricUnlockCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import usage.LoadingStatus
import app.missingpayment.domain.ShouldShowCalmeFenCase
import biometric.BiometricState

class PrivaRelViewModel(
    private val args: PrivaRelArgs,
    val navigator: SignedInNavigator,
    private val securityChecker: SecurityStateFlowCase,
    private val settingsFlow: BiometricAvailabilityFlowCase,
    private val configUseCase: SetBiometricUnlockCase,
    private val analytics: ShouldShowCalmeFenCase
) : SharedViewModel<PrivaRelViewState, PrivaRelEvent>(), PrivaRelView {

    /**
     * Every update swaps in a new copy, so collectors always see a whole state rather than partial
     * edits.
     */
    val uiState = MutableStateFlow(PrivaRelViewState())

    /** One-off events for the screen. */
    val effects: Flow<PrivaRelEvent> get() = uiEventSource

    override val tag: String = "PrivaRelViewModel"

    init {
        // showBackButton is copied from the args before the security flow starts, so the first
        // state already reflects it.
        uiState.value = uiState.value.copy(showBackButton = args.showBackButton)
        startStateFlowNoArgs(securityChecker) { onNext = { handleBiometricCheckResult(it) } }
    }

    override fun onBackClicked() {
        sendUiEvent(Child)
    }

    /** The system back button acts as the screen's back button. */
    fun onBackPressed() = onBackClicked()

    override fun onCancelClicked() {
        // Re-runs the same security state check as init, so a cancel refreshes the stored
        // securityStatus.
        startStateFlowNoArgs(securityChecker) { onNext = { handleBiometricCheckResult(it) } }
    }

    override fun onSettingsClicked() {
        startStateFlowNoArgs(settingsFlow) { onNext = { handleBiometricHardwareInformationResult(it) } }
    }

    override fun onEnableBiometricClicked() {
        // Clears any earlier error text before the new attempt, so a stale message does not stay
        // on screen.
        uiState.value = uiState.value.copy(biometricErrorText = null)
        startStateFlow(configUseCase, SetBiometricUnlockCase.Args(true)) {
            onNext = { handleConfigUseCaseResultResponse(it) }
            // A failure goes through the success handler too, so the user reaches the dashboard
            // whether or not enabling succeeded.
            onError = { handleConfigUseCaseResultResponse(Unit) }
        }
    }

    override fun onEnableBiometricCancelled() {
        startStateFlow(configUseCase, SetBiometricUnlockCase.Args(false)) {
            onNext = { handleConfigReverseUseCaseResultResponse(it) }
            // As with enabling, a failed disable still leads to the dashboard.
            onError = { handleConfigReverseUseCaseResultResponse(Unit) }
        }
    }

    private fun handleBiometricHardwareInformationResult(result: Boolean) {
        sendUiEvent(NavigateToSettingsEvent(isBiometricHWSupported = result))
    }

    private fun handleBiometricCheckResult(result: BiometricState) {

        // The state is updated before the event is sent, so a handler reacting to the event
        // already sees the new securityStatus.
        uiState.value = uiState.value.copy(securityStatus = result)
        sendUiEvent(OnBiometricStateResultChangedEvent(result))
    }

    private fun handleConfigUseCaseResultResponse(result: Unit) {
        navigator.navigateToDashboard()
    }

    private fun handleConfigReverseUseCaseResultResponse(result: Unit) {
        navigator.navigateToDashboard()
    }

    override fun showLoading() {
        var current: PrivaRelViewState
        // This is a compare-and-set loop. If another writer changes uiState between the read and
        // the write, the copy is rebuilt from the newer value instead of overwriting it.
        do {
            current = uiState.value
            val updated = current.copy(loadingStatus = LoadingStatus.LOADING)
        } while (!uiState.compareAndSet(expect = current, update = updated))

        // A screen view is reported on every call, so repeated loading calls report repeatedly.
        reportScreenView()
    }

    override fun showEnableButtonLoading() {
        var current: PrivaRelViewState
        do {
            current = uiState.value
            // This uses the same retry loop as showLoading but touches only the enable button;
            // declineBiometricButtonState is left unchanged.
            val updated = current.copy(enableBiometricButtonState = LoadingStatus.LOADING)
        } while (!uiState.compareAndSet(expect = current, update = updated))

        reportScreenView()
    }

    fun reportScreenView() {
        startStateFlowNoArgs(analytics) {
            analytics.onScreenViewed(
                screenName = AnalyticsScreenName.SCREEN_DEVICE_AUTH_SETTINGS
            )
        }
    }

    override fun showBiometricError(errorMessage: String) {
        uiState.value = uiState.value.copy(biometricErrorText = errorMessage)
    }

    override fun clearBiometricError() {
        uiState.value = uiState.value.copy(biometricErrorText = null)
    }

    override fun dismissErrorDialog() {
        uiState.value = uiState.value.copy(errorDialog = null)
    }
}
