/*
 * Dispatches a one-argument callback by index: each branch casts the stored target and the
 * incoming argument to the types it expects, then updates the target's state, wires callbacks, or
 * returns a derived value. Branch 1 returns a new state object and the rest return Unit, so a
 * caller reading the result only gets data from branch 1.
 */
package tls.handshake

import actions.IndexedAction
import app.kaktus.mobil.feature.data.model.ui.packages.SmsUIData
import app.kaktus.mobil.feature.navigation.signedin.MasterAccountEditorComponentImpl
import app.util.ErrorMessageMapper
import biometric.BiometricError
import biometriclock.BiometricLockClosed
import app.biometriclock.BiometricLockViewModel
import co.touchlab.kermit.Logger
import rootnavigation.ViewModelEventHandler
import garviria.MultiActionLambda
import findinguser.FindingUserState
import findinguser.FindingUserViewModel
import kotlinx.io.Buffer
import kotlinx.io.Sink
import sms.SmsViewModel
import app.support.ConflictCheckOwner
import usage.LoadingStatus
import usecase.UseCase
import app.voice.VoiceViewModel

class ClickHandler(val index: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (index) {
            0 -> {
                (arg as Sink).transferFrom(target as Buffer)
                Unit
            }

            1 -> {
                val state = arg as FindingUserState
                val target = target as FindingUserViewModel
                // The base is the incoming state, but the three sub-states are copied from the
                // view model's current stateFlow value, so they follow the live flow rather than
                // the argument.
                state.copy(
                    showPhoneInfo = target.stateFlow.value.showPhoneInfo.copy(isValid = false),
                    showCountries = target.stateFlow.value.showCountries.copy(isValid = false),
                    showCities = target.stateFlow.value.showCities.copy(isValid = false),
                    error = null
                )
            }

            2 -> {
                val error = arg as BiometricError?
                val target = target as BiometricLockViewModel
                // No error means the lock can be closed
                if (error == null) {
                    target.sendEvent(BiometricLockClosed)
                }
                Unit
            }

            3 -> {
                val callbacks = arg as UseCase.Callbacks
                val target = target as MasterAccountEditorComponentImpl
                // Both installed handlers are built around the same component, and plain
                // assignment replaces any handlers already set on these callbacks.
                callbacks.listener = MultiActionLambda(2, target)
                callbacks.callback = ViewModelEventHandler(target, 1)
                Unit
            }

            4 -> {
                val data = arg as SmsUIData
                val target = target as SmsViewModel
                // State is set before startFlowNoArgs runs, so any state change the package load
                // makes lands after this reset rather than being overwritten by it.
                target.state.value = target.state.value.copy(
                    loadingStatus = LoadingStatus.IDLE,
                    error = null,
                    progress = data
                )

                target.startFlowNoArgs(
                    target.loadPackagesUseCase,
                    IndexedAction(6, target)
                )
                Unit
            }

            5 -> {
                val th = arg as Throwable
                val target = target as ConflictCheckOwner
                // The throwable becomes a message through ErrorMessageMapper and loading is
                // cleared in the same copy, so observers never see the error while still loading.
                target.state.value = target.state.value.copy(
                    error = ErrorMessageMapper.map(th),
                    isLoading = LoadingStatus.IDLE
                )
                Unit
            }

            else -> {
                val th2 = arg as Throwable
                val target = target as VoiceViewModel
                target.state.value = target.state.value.copy(
                    activeModal = ErrorMessageMapper.map(th2),
                    activityTonight = LoadingStatus.IDLE
                )

                // Logging comes after the state update, so the UI already holds the error when the
                // log is written.
                Logger.e(th2) { "rallaTecCase failed" }
                Unit
            }
        }
    }
}
