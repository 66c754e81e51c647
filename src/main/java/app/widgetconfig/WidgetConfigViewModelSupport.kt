package app.widgetconfig

import app.kaktus.mobil.network.rest.result.NetworkError
import ui.arch.SharedViewModel
import usecase.UseCase
import usecase.UseCaseExecutionScopeBuilder

/** [SharedViewModel.startStateFlow] under the parameter name the widget configuration passes its callbacks by. */
internal fun <ARGS, T> SharedViewModel<*, *>.startStateFlow(
    useCase: UseCase<ARGS, T>,
    args: ARGS,
    eventListener: UseCaseExecutionScopeBuilder<T>.() -> Any?,
) = startStateFlow(useCase, args, block = eventListener)

/** The screen state under the name the component and the callbacks read it by. */
internal val WidgetConfigViewModel.mutableState get() = state

/** The one-off UI events of the screen. */
internal val WidgetConfigViewModel.events get() = uiEventSource

/** [SharedViewModel.logError] under the parameter name the failure callback passes the error by. */
internal fun SharedViewModel<*, *>.logError(th: Throwable) = logError(error = th)

/** The HTTP status of a failed call. */
internal val NetworkError.HttpError.code: Int get() = statusCode
