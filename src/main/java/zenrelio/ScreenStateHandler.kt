/*
 * Callback that, by `kind`, either installs start, success and error hooks on a use-case scope
 * builder for several view models, or applies a value directly. The direct cases are clearing
 * password fields, finishing a biometric unlock and navigating, moving a graphics layer vertically
 * to a drag offset, or storing SMS data. Many hooks point at other handlers in this package, such
 * as ServiceErrorHandler, FlowObserverHandler and BiometricResultHandler, so a use-case result
 * ends in one of their branches.
 */
package zenrelio

import usage.LoadingStatus
import ixdeRix.ActionCallback as ViewModelAction
import ixdeRix.StateCallback as ViewModelCallback
import tls.handshake.ActionThunk as StateBinding
import ixdeRix.ResultCallbacks as ViewModelEvent
import navigation.StartDestination as BiometricLockResult
import dornevik.DorneVikViewModel
import dornevik.PasswordScreenState
import app.biometriclock.BiometricLockViewModel
import app.biometriclock.BiometricLockViewState
import app.kaktus.mobil.feature.data.model.ui.packages.SmsUIData
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import rootnavigation.ApplicationViewModel
import ixdeRix.ErrorCallback as ModelCallback
import rootnavigation.NavigationHost
import sh.calvin.reorderable.ReorderableLazyListState as ReorderableState
import usecase.UseCaseExecutionScopeBuilder
import sms.SmsViewState as ErrorScreenState
import sms.SmsViewModel
import androidx.compose.ui.geometry.Offset as PackedOffset
import androidx.compose.ui.graphics.GraphicsLayerScope as LayerScope
import calsania.CalsaNiaViewModel
import kotlin.NoWhenBranchMatchedException

// Merged one-argument callback: `kind` selects the behaviour, `payload` is the captured value.
class ScreenStateHandler(val kind: Int, val payload: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as UseCaseExecutionScopeBuilder<*>
                val targetVM = payload as BrasaLorViewModel

		// On success the ZenlaVoUiData is applied to the BrasaLor state by ServiceErrorHandler
		// kind 0; on error FlowObserverHandler kind 0 only logs it.
		p1.onSuccess = ServiceErrorHandler(0, targetVM)
		p1.onError =
                FlowObserverHandler(
			0, targetVM
                    )
                Unit
            }
            1 -> {
                // The Unit cast only checks the input; the password state is then rebuilt from the
                // old one with the listed fields cleared.
                p1 as Unit
                val targetVM: DorneVikViewModel = payload as DorneVikViewModel
                val oldState = targetVM.stateFlow.value as PasswordScreenState
                targetVM.stateFlow.value =
                    PasswordScreenState.copy(
                        oldState,
                        null,
                        false, null, null, null, false, null, null, 253
                    )
                Unit
            }

            2 -> {
                val result = p1 as BiometricLockResult
                val targetVM = payload as BiometricLockViewModel
                val oldState = targetVM.viewState.value as BiometricLockViewState
                // The loading flag is cleared before routing, so it is already off even when an
                // unknown result throws below.
                targetVM.viewState.value =
                    oldState.copy(isUnlockLoading = false)
                val intValue = result.ordinal
                val key: NavigationHost = targetVM.router
                // Ordinal 0 goes back, ordinal 1 shows onboarding, and any further constant throws
                // NoWhenBranchMatchedException.
                if (intValue != 0) {
                    if (intValue != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    key.showOnboarding()
                } else {
                    key.goBack()
                }
                Unit
            }
            3 -> {
                p1 as UseCaseExecutionScopeBuilder<*>
                val targetVM = payload as ApplicationViewModel

		// The maintenance state delivered on success goes to BiometricResultHandler kind 1, which
		// logs it and then shows maintenance, shows a notice, or dismisses the overlay.
		p1.onSuccess =
                BiometricResultHandler(
			1, targetVM
                    )
		p1.onError =
                ViewModelCallback(
			targetVM, 4
                    )
                Unit
            }

            4 -> {
                p1 as UseCaseExecutionScopeBuilder<*>
                val targetVM = payload as SignedInNavigator

		p1.onSuccess = ViewModelAction(3, targetVM)
		p1.onError =
                ViewModelEvent(2, targetVM)
                Unit
            }

            5 -> {
                val scope = p1 as LayerScope
                val state: ReorderableStateBase = payload as ReorderableState
                // Compose Offset packs both floats into one Long with y in the low 32 bits, so
                // those bits are reinterpreted as a Float to get the vertical drag offset.
                scope.setOffsetY(
                    Float.fromBits(((state.offset.value as PackedOffset).packedValue and 0xffffffffL).toInt())
                )
                Unit
            }

            6 -> {
                val newSms = p1 as SmsUIData
                val targetVM = payload as SmsViewModel
                val oldState = targetVM.uiState.value as ErrorScreenState
                // The SMS data and the IDLE status are written together in one assignment, so no
                // reader sees one without the other.
                targetVM.uiState.value = oldState.copy(loadingStatus = LoadingStatus.IDLE, smsData = newSms)
                Unit
            }
            else -> {
                p1 as UseCaseExecutionScopeBuilder<*>
                val targetVM = payload as CalsaNiaViewModel

		p1.onStart = StateBinding(
			4, targetVM
                    )
		// The success list reaches BiometricResultHandler kind 5, which applies it to the CalsaNia
		// state.
		p1.onSuccess = BiometricResultHandler(
			5, targetVM
                    )
		p1.onError = ModelCallback(
			targetVM, 3
                    )
                Unit
            }
        }
    }
}
