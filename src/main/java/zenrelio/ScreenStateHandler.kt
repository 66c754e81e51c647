package zenrelio

import usage.LoadingStatus
import I7.ViewModelAction
import I7.ViewModelCallback
import Jd.StateBinding
import Jd.ViewModelEvent
import M5.BiometricLockResult
import R7.DorneVikViewModel
import R7.PasswordScreenState
import T7.BiometricLockViewModel
import T7.BiometricLockViewState
import app.kaktus.mobil.feature.data.model.ui.packages.SmsUIData
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import rootnavigation.ApplicationViewModel
import rootnavigation.ModelCallback
import rootnavigation.NavigationHost
import reorderable.ReorderableState
import reorderable.ReorderableStateBase
import usecase.UseCaseExecutionScopeBuilder
import sms.ErrorScreenState
import sms.SmsViewModel
import s0.PackedOffset
import t0.LayerScope
import calsania.CalsaNiaViewModel
import kotlin.NoWhenBranchMatchedException

// Merged one-argument callback: `kind` selects the behaviour, `payload` is the captured value.
class ScreenStateHandler(val kind: Int, val payload: Any?) : Function1<Any?, Any?> {
    /**
     * Branches that take an ExecuteScope only install callbacks; the use case calls them later, so
     * nothing runs here.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as UseCaseExecutionScopeBuilder<*>
                val targetVM = payload as BrasaLorViewModel

		p1.onSuccess = ServiceErrorHandler(0, targetVM)
		p1.onError =
                FlowObserverHandler(
			0, targetVM
                    )
                Unit
            }
            1 -> {
                p1 as Unit
                val targetVM: DorneVikViewModel = payload as DorneVikViewModel
                // Read then write of the state value is not atomic; a concurrent update between
                // them would be lost.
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
                targetVM.viewState.value =
                    BiometricLockViewState.copy(oldState, null, null, null, false, 7)
                // Ordinal 0 goes back, 1 opens the start screen, any other ordinal throws.
                val intValue = result.ordinal
                val key: NavigationHost = targetVM.router
                if (intValue != 0) {
                    if (intValue != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    NavigationHost.Defaults.openStart(key)
                } else {
                    key.goBack()
                }
                Unit
            }
            3 -> {
                p1 as UseCaseExecutionScopeBuilder<*>
                val targetVM = payload as ApplicationViewModel

		p1.onSuccess =
                ModelCallback(
			targetVM, 0
                    )
		p1.onError =
                ViewModelCallback(
			targetVM, 3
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
                scope.setOffsetY(
                    Float.fromBits(((state.offset.value as PackedOffset).packedValue and 0xffffffffL).toInt())
                )
                Unit
            }

            6 -> {
                val newSms = p1 as SmsUIData
                val targetVM = payload as SmsViewModel
                val oldState = targetVM.uiState.value as ErrorScreenState
                targetVM.uiState.value = ErrorScreenState.copy(
                    oldState,
                    LoadingStatus.IDLE,
                    null,
                    false,
                    null,
                    newSms,
                    12
                )
                Unit
            }
            else -> {
                p1 as UseCaseExecutionScopeBuilder<*>
                val targetVM = payload as CalsaNiaViewModel

		p1.onStart = StateBinding(
			4, targetVM
                    )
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
