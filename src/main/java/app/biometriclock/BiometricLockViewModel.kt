/*
 * Drives the biometric lock screen: it keeps the screen state in viewState, starts the security,
 * maintenance, FAQ and support chat cases when built, and answers the view's clicks. Unlocking
 * runs the unlock case through ConfigureExecuteBlock, whose handlers write back into this view
 * model. Closing clears the error dialog and goes back, and sign-out runs the logout case.
 */
package app.biometriclock

import ui.arch.SharedViewModel
import ui.arch.update
import app.privarel.SecurityStateFlowCase
import app.faq.domain.FetchFaqFilesCase
import kotlinx.coroutines.flow.MutableStateFlow
import lambdas.MultiLambda
import app.domain.lock.UnlockTokenAndInitializeStoreCase
import logout.TriggerLogoutCase
import app.maintenance.ObserveMaintenanceStateInvoker
import rootnavigation.NavigationHost
import supportchat.FetchSupportChatFilesCase
import text.TextBuilder
import lanneza.StateInitLambda
import lanneza.ViewModelActionLambda
import app.widgetconfig.ReceiverLambda
import app.widgetconfig.WidgetConfigFunction1

class BiometricLockViewModel(
        val navigator: NavigationHost,
        val unlockCase: UnlockTokenAndInitializeStoreCase,
        securityStateFlowCase: SecurityStateFlowCase,
        val logoutCase: TriggerLogoutCase,
        observeMaintenanceState: ObserveMaintenanceStateInvoker,
        fetchFaqFilesCase: FetchFaqFilesCase,
        fetchSupportChatFilesCase: FetchSupportChatFilesCase,
    ) : SharedViewModel<
    BiometricLockViewState,
    BiometricLockComponentBase,
    >(), BiometricLockView {

    /**
     * Single holder of the screen state; the component exposes it, and BiometricLockRetryHandler
     * writes the error dialog and loading flag into it.
     */
    val viewState = MutableStateFlow(BiometricLockViewState())

    override val tag = "BiometricLockViewModel"

    /** The root navigator, under the name the unlock result handler reads it by. */
    val router: NavigationHost get() = navigator

    /**
     * All four cases are passed to execute once, during construction, before the view can send any
     * click.
     */
    init {
        execute(securityStateFlowCase, StateInitLambda(this, 1))

        execute(observeMaintenanceState, MultiLambda(2, this))

        execute(fetchFaqFilesCase, ReceiverLambda(5, this))

        execute(fetchSupportChatFilesCase, ViewModelActionLambda(4, this))
    }

    override fun showError(err: String) {
        update(viewState) { copy(errorText = TextBuilder.of(err)) }
    }

    /**
     * Sends an event rather than rerunning the unlock itself, unlike the automatic retry in
     * BiometricLockRetryHandler.
     */
    override fun onRetryClick() {
        sendUiEvent(RetryRequested)
    }

    /**
     * retry false marks a first attempt, so a failure reruns the case once before any error is
     * shown.
     */
    override fun onUnlockClick() {
        execute(unlockCase, ConfigureExecuteBlock(this, false))
    }

    override fun onCloseClick() {
        update(viewState) { copy(errorDialog = null) }
        navigator.navigateBack()
    }

    override fun onBackPressed() {
        navigator.navigateBack()
    }

    override fun onLogoutClick() {
        // The same logout a refused refresh at unlock runs; the root then shows the sign-in.
        execute(logoutCase, WidgetConfigFunction1(2, this))
    }
}
