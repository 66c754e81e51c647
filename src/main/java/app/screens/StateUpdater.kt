/*
 * Handles a one-argument callback whose meaning depends on kind. Kind 0 passes an answer string to
 * ObvoFenView. Kind 1 uses a Density to turn a Dp state into a horizontal IntOffset. Every other
 * kind treats the argument as a Throwable from a failed load, then sets the matching view model's
 * loading status to IDLE and stores a mapped error. Every branch returns Unit except kind 1, which
 * returns the offset.
 */
package app.screens

import usage.LoadingStatus
import app.kaktus.mobil.feature.ui.roaming.RoamingViewModel
import app.voice.VoiceViewModel as PaymentViewModel
import app.voice.stateFlow
import elnolix.TelmeTecViewModel
import app.tariff.TariffViewModel
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import errors.ErrorMessageMapper
import co.touchlab.kermit.Severity
import obvofen.ObvoFenView

class StateUpdater(
    val kind: Int,
    val payload: Any,
) : (Any?) -> Any {
    override fun invoke(newState: Any?): Any {
        when (kind) {
            0 -> {
                (payload as ObvoFenView).onAnswerChanged(newState as String)
                return Unit
            }
            // Negating the Dp shifts content left for a positive value. For example, 8.dp at
            // density 2 rounds to 16 px, so x is -16 and y stays 0.
            1 -> return with(newState as Density) {
                val offset = payload as State<Dp>
                IntOffset(
                    x = (-offset.value).roundToPx(),
                    y = 0,
                )
            }
        }
        // Only kinds 2 and above reach this cast, so a caller of those kinds must pass a Throwable
        // or it throws ClassCastException.
        val throwable = newState as Throwable
        when (kind) {
            2 -> {
                payload as RoamingViewModel
                val logger = payload.logger
                val tag = logger.tag
                val level = Severity.Error
                // processLog runs only when the configured minimum severity is at or below Error.
                // Otherwise the failure is not logged, but the state is still updated.
                if (logger.config.minSeverity <= level) {
                    logger.processLog(level, tag, throwable, "Data for roaming not loaded")
                }
                payload.state.value = payload.state.value.copy(
                    contentLoadingStatus = LoadingStatus.IDLE,
                    errorLayout = ErrorMessageMapper.map(throwable),
                )
                return Unit
            }
            3 -> {
                payload as TelmeTecViewModel
                payload.stateFlow.value = payload.stateFlow.value.copy(
                    switchLoadingStatus = LoadingStatus.IDLE,
                    errorDialog = ErrorMessageMapper.map(throwable),
                )
                return Unit
            }
            4 -> {
                payload as TariffViewModel
                payload.stateFlow.value = payload.stateFlow.value.copy(
                    contentLoadingStatus = LoadingStatus.IDLE,
                    errorLayout = ErrorMessageMapper.map(throwable),
                )
                return Unit
            }
            else -> {
                payload as PaymentViewModel
                payload.logError(throwable)
                payload.stateFlow.value = payload.stateFlow.value.copy(
                    contentLoadingStatus = LoadingStatus.IDLE,
                    errorLayout = ErrorMessageMapper.map(throwable),
                )
                return Unit
            }
        }
    }
}
