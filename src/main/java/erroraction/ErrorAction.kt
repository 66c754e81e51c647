/*
 * A failure callback. Every kind takes the single branch, which moves the spending limit view
 * model out of loading and sets the mapped error as its content error.
 */
package erroraction

import elnolix.TelmeTecViewModel
import errors.toUiError
import usage.LoadingStatus

// Error callbacks of several screens' loads; kind picks the one to run against target.
class ErrorAction(
    val kind: Int,
    val target: Any,
) : (Throwable) -> Any? {

    override fun invoke(error: Throwable): Any? = when (kind) {
        else -> {
            // The roaming limit's load error is shown in place of the content.
            val model = target as TelmeTecViewModel
            model.stateFlow.value = model.stateFlow.value.copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = error.toUiError())
            Unit
        }
    }
}
