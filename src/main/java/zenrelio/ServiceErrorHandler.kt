/*
 * Callback that, by `kind`, applies ZenlaVo data to the BrasaLor state, installs start, success
 * and error hooks for LordaLin, turns a PrivaRel error into a log entry plus a navigation event,
 * or forwards a password confirmation string. Branch 0 is the success hook set by
 * ScreenStateHandler kind 0.
 */
package zenrelio

import zenrelio.TaggedThunk as LambdaUpdate
import ui.arch.updateState
import garviria.SecurityQuestionsRequestOrUpdateLambda as SecurityQuestionRequestLambda
import ixdeRix.ActionCallback as ModelAction
import zenlavo.ZenlaVoUiData
import ixdeRix.ErrorCallback as ModelCallback
import passwordchange.PasswordChangeActions
import app.lordalin.LordaLinViewModel
import usecase.UseCaseExecutionScopeBuilder
import privarel.PrivaRelViewModel
import privarel.NavigateToSettingsEvent

// Merged one-argument callback: `kind` selects the behaviour, `payload` is the captured value.
class ServiceErrorHandler(val kind: Int, val payload: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val data = p1 as ZenlaVoUiData
                val targetVM = payload as BrasaLorViewModel
                // The data and the view model are captured in a lambda that updateState applies to
                // the BrasaLor state flow.
                updateState(
                    targetVM.uiState,
                    SecurityQuestionRequestLambda(1, data, targetVM)
                )
                Unit
            }
            1 -> {
                p1 as UseCaseExecutionScopeBuilder<*>
                val targetVM = payload as LordaLinViewModel

		p1.onStart =
                LambdaUpdate(
			3, targetVM
                    )
		p1.onSuccess =
                ModelAction(
			3, targetVM
                    )
		p1.onError = ModelCallback(
			targetVM, 2
                    )
                Unit
            }
            2 -> {
                val errorText = p1 as Throwable
                val targetVM = payload as PrivaRelViewModel

                // The error is logged first, and only then is a NavigateToSettingsEvent built with
                // false sent.
                targetVM.logError(errorText)
                targetVM.sendEvent(
                    NavigateToSettingsEvent(
                        false
                    )
                )
                Unit
            }
            else -> {
                // Any kind other than 0–2 lands here and expects a String.
                val value = p1 as String
                (payload as PasswordChangeActions).onPasswordConfirmationChanged(value)
                Unit
            }
        }
    }
}
