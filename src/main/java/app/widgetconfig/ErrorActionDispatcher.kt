/*
 * Holds a second set of index-selected callbacks in the same shape as ActionDispatcher2.
 * caseIndex, fixed at construction, decides which branch casts input and target and acts on them.
 * The branches send a widget-configured UI event, navigate back, wire a use-case builder with
 * further handlers, fetch master users synchronously, log an error, or map a Throwable into an
 * error dialog.
 */
package app.widgetconfig

import app.calromex.viewmodel.CalroMexViewModel
import app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel
import lanneza.ScreenActionRunner
import dashboard.personalisation.DashboardPersonalisationViewModel
import errors.ErrorMessageMapper
import kotlinx.coroutines.runBlocking
import garrarex.OrderSummaryViewModel
import route.RouteViewModel
import usecase.UseCaseExecutionScopeBuilder
import userselection.GetUserManagementUiDataCase
import kotlin.coroutines.EmptyCoroutineContext

// Several callbacks share this class; caseIndex picks the one to run against target.
class ErrorActionDispatcher(
    val caseIndex: Int,
    val target: Any
) : Function1<Any?, Any?> {

    /**
     * Branches 0 and 1 ignore input; only 3 returns a value other than Unit, and any caseIndex
     * outside 0..5 expects a Throwable and an CalroMexViewModel.
     */
    override fun invoke(input: Any?): Any? = when (caseIndex) {
        0 -> {
            val viewModel=target as WidgetConfigViewModel
            // The event carries the widget id from the view model's args, which tells the receiver
            // which widget finished configuration.
            viewModel.sendUiEvent(OnWidgetConfiguredEvent(viewModel.args.widgetId))
            Unit
        }
        1 -> {
            val viewModel=target as DashboardPersonalisationViewModel
            viewModel.navigator.navigateBack()
            Unit
        }
        2 -> {
            val builder=input as UseCaseExecutionScopeBuilder<*>
            val viewModel=target as DeactivateViewModel
            builder.onStart=ScreenActionRunner(1,viewModel)
            builder.onSuccess=UiEventHandler(2,viewModel)
            // As in the other builder branches, each numeric argument selects a branch inside that
            // handler's class.
            builder.onError=StateReducer(6,viewModel)
            Unit
        }
        3 -> {
            val userId=input as String
            val useCase=target as GetUserManagementUiDataCase
            // runBlocking blocks the calling thread until getMasterUsers completes. Its result
            // becomes the value returned by invoke, which is the only non-Unit result in this
            // class.
            runBlocking(EmptyCoroutineContext) { useCase.getMasterUsers(userId) }
        }
        4 -> {
            val e=input as Throwable
            val viewModel=target as OrderSummaryViewModel
            viewModel.logError(e)
            Unit
        }
        5 -> {
            val builder=input as UseCaseExecutionScopeBuilder<*>
            val viewModel=target as RouteViewModel
            // This branch sets onEach instead of onSuccess and leaves onStart as the builder
            // already had it.
            builder.onEach=ReceiverLambda(11,viewModel)
            builder.onError=DispatchLambda(9,viewModel)
            Unit
        }
        else -> {
            val e=input as Throwable
            val viewModel=target as CalroMexViewModel
            // Only errorDialog changes, and every other state field keeps its value through copy.
            viewModel.state.value=viewModel.state.value.copy(errorDialog=ErrorMessageMapper.map(e))
            Unit
        }
    }
}
