/*
 * Runs one of three actions chosen by type, casting target and param to what that branch expects;
 * a mismatched pair fails with ClassCastException. Branch 0 returns a copy of a LanneZaViewState
 * that carries a warning dialog whose button and dismiss actions are bound to the view model. The
 * other branches configure or invoke something and return Unit.
 */
package lanneza

import app.biometriclock.BiometricLockViewModel
import text.TextBuilder
import app.resources.ResourceRefs
import app.widgetconfig.BranchLambda
import app.widgetconfig.DispatchLambda
import ui.arch.SharedViewModel
import app.support.ConflictCheckOwner as ConflictCheckUseCase
import usecase.UseCaseExecutionScopeBuilder

class StateInitLambda(
    private val target: SharedViewModel<*, *>,
    private val type: Int
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        return when (type) {
            0 -> {
                // Adds the warning dialog to the credit send state
                val viewModel = target as LanneZaViewModel
                val state = param as LanneZaViewState
                // Only roamingWarning changes; the rest of the state is carried over by copy.
                state.copy(
                    roamingWarning = createWarning(
                        warningTitle = TextBuilder.resource(ResourceRefs.warningDialogTitle),
                        warningMessage = TextBuilder.resource(ResourceRefs.warningDialogMessage),
                        onButtonClick = ScreenActionRunner(0, viewModel),
                        onDismiss = ItemPositionProvider(0, viewModel),
                        positiveButtonText = TextBuilder.resource(ResourceRefs.warningDialogPositiveButton),
                        negativeButtonText = TextBuilder.resource(ResourceRefs.warningDialogNegativeButton)
                    )
                )
            }
            1 -> {
                val viewModel = target as BiometricLockViewModel
                // The builder is configured in place, so the result is Unit and the caller keeps
                // using the same builder.
                val builder = param as UseCaseExecutionScopeBuilder<*>
                builder.onSuccess = DispatchLambda(5, viewModel)
                builder.onError = BranchLambda(6, viewModel)
                Unit
            }
            else -> {
                (target as ConflictCheckUseCase).invoke(false)
                Unit
            }
        }
    }
}
