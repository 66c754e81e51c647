/*
 * Callback that, by `kind`, either installs start, success and error hooks on a use-case scope
 * builder for a view model, or applies a delivered result. The results handled are routing on a
 * maintenance state, opening a signed-in screen, flagging disk-cache journal errors, pushing a
 * list into state, or turning an error into an idle voice state. `payload` is cast to the type
 * each branch expects, so pairing a kind with the wrong payload fails with ClassCastException at
 * that cast. Branch 1 receives the success result installed by ScreenStateHandler kind 3, and
 * branch 5 receives the list installed by that handler's last branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package zenrelio

import ui.arch.updateState
import errors.ErrorMessageMapper
import garviria.SecurityQuestionsRequestOrUpdateLambda as RefreshTokenLambda
import usage.LoadingStatus
import H5.ShowBiometricOrCalmeFenData
import ixdeRix.StateCallback as ViewModelCallback
import ixdeRix.ResultCallbacks as ViewModelHook
import ixdeRix.ViewModelCallbacks as ViewModelReceiver
import ixdeRix.StateUpdateAction as ViewModelTask
import ixdeRix.ErrorCallback as ModelHandler
import maintenance.MaintenanceState
import maintenance.MaintenanceStateBase
import maintenance.MaintenanceNone as MaintenanceStateNone
import kotlinx.collections.immutable.ImmutableList
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.privarel.PrivaRelArgs
import rootnavigation.ApplicationViewModel
import usecase.UseCaseExecutionScopeBuilder
import co.touchlab.kermit.Severity as LogLevel
import coil.disk.DiskLruCache as DiskLruStore
import privarel.PrivaRelViewModel
import calsania.CalsaNiaViewModel
import app.voice.VoiceViewModel as ConfirmViewModel
import app.voice.VoiceViewState
import java.io.IOException
import kotlin.NoWhenBranchMatchedException

// Merged one-argument callback: `kind` selects the behaviour, `payload` is the captured value.
class BiometricResultHandler(val kind: Int, val payload: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as UseCaseExecutionScopeBuilder<*>
                val targetVM = payload as BrasaLorViewModel

		// onStart is StateUpdateAction kind 0, which sets isSaveButtonLoading to true in the
		// BrasaLor state before the use case runs.
		p1.onStart =
                StateUpdateAction(0, targetVM)
		p1.onSuccess = ViewModelCallback(
			targetVM, 2
                    )
		p1.onError = ModelHandler(
			targetVM, 1
                    )
                Unit
            }

            1 -> {
                val maintenanceState = p1 as MaintenanceStateBase?
                val targetVM = payload as ApplicationViewModel

                val topUpRouter = targetVM.logger()
                val tag = topUpRouter.tag()
                val level = LogLevel.Debug
                // Logs only when the configured minimum level is Debug or lower; the message
                // interpolates p1, so a null state is logged as "maintenance state: null".
                if (topUpRouter.config.minLevel.compareTo(level) <= 0) {
                    topUpRouter.log(
                        tag,
                        "maintenance state: $p1",
                        null,
                        level
                    )
                }
                val navigationHost = targetVM.navigationHost
                // Cases are checked in order: any MaintenanceState shows maintenance, the
                // MaintenanceStateNone object shows the notice, null dismisses the overlay, and
                // any other subtype throws NoWhenBranchMatchedException.
                if (maintenanceState is MaintenanceState) {
                    navigationHost.showMaintenance()
                } else if (maintenanceState == MaintenanceStateNone) {
                    navigationHost.showMaintenanceNotice()
                } else {
                    if (maintenanceState != null) {
                        throw NoWhenBranchMatchedException()
                    }
                    navigationHost.dismissOverlay()
                }
                Unit
            }
            2 -> {
                val biometricData = p1 as ShowBiometricOrCalmeFenData
                val targetVM = payload as SignedInNavigator

                val showPrivaRel = biometricData.showPrivaRel
                val router = targetVM.router
                // showPrivaRel takes priority when both flags are set, and PrivaRel is opened with
                // false as its only argument; when both flags are false nothing is opened.
                if (showPrivaRel) {
                    router.openPrivaRel(
                        PrivaRelArgs(
                            false
                        )
                    )
                } else if (biometricData.showCalmeFen) {
                    router.openCalmeFen()
                }
                Unit
            }

            3 -> {
                // The cast only checks the type; any IOException simply marks the cache journal as
                // having errors.
                p1 as IOException
                (payload as DiskLruStore).hasJournalErrors = true
                Unit
            }
            4 -> {
                p1 as UseCaseExecutionScopeBuilder<*>
                val targetVM = payload as PrivaRelViewModel

		p1.onStart =
                ViewModelTask(
			targetVM, 1
                    )
		p1.onSuccess =
                ViewModelReceiver(
			targetVM, 8
                    )
		p1.onError = ViewModelHook(
			8, targetVM
                    )
                Unit
            }

            5 -> {
                p1 as ImmutableList<*>
                val targetVM = payload as CalsaNiaViewModel
                // The list and the view model are captured in a lambda that updateState applies to
                // the CalsaNia state flow.
                updateState(targetVM.uiState, RefreshTokenLambda(1, p1, targetVM))
                Unit
            }
            else -> {
                // Any kind other than 0–5 lands here: the error is mapped to a message and the
                // voice state returns to IDLE with its other listed fields cleared.
                val errorText = p1 as Throwable
                val targetVM = payload as ConfirmViewModel
                val oldState = targetVM.uiState.value as VoiceViewState
                targetVM.uiState.value = VoiceViewState.copy(
                    oldState,
                    LoadingStatus.IDLE,
                    ErrorMessageMapper.map(errorText),
                    false,
                    null,
                    null,
                    28
                )
                Unit
            }
        }
    }
}
