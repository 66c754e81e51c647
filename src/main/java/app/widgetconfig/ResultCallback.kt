/*
 * Fills a use case scope builder with menu callbacks for every kind. The callbacks are only
 * attached here; they run later, when the scope reports data or a failure.
 */
package app.widgetconfig

import errors.toUiError
import menu.MenuViewModel
import menu2.MenuUiData
import usage.LoadingStatus
import usecase.UseCaseExecutionScopeBuilder

// Use case scope set-ups of several screens; kind picks the one to run against target.
class ResultCallback(
    val kind: Int,
    val target: Any
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        else -> {
            // Each menu data value replaces the content; a failure shows the error layout.
            val builder = p1 as UseCaseExecutionScopeBuilder<*>
            val model = target as MenuViewModel
            // Both lambdas capture model and read state.value when they fire, so each copy starts
            // from the state current at that moment, not the state at set-up time.
            builder.onNext = { data ->
                model.state.value = model.state.value.copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = null, contentData = data as MenuUiData)
            }
            builder.onError = { e ->
                model.state.value = model.state.value.copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = e.toUiError())
            }
            Unit
        }
    }
}
