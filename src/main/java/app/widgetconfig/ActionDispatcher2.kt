/*
 * Routes a single Function1 callback to one of several behaviours chosen by caseIndex at
 * construction, casting both the incoming argument and the stored target to the types that
 * behaviour needs. Builder branches fill onStart, onSuccess and onError of a
 * UseCaseExecutionScopeBuilder with further index-selected callback objects that capture the same
 * view model, so a use case run reports back into it. Error branches either map a Throwable with
 * ErrorMessageMapper into a copied view state or log it at Error severity. One branch deletes a
 * widget row through an SQLite connection, and another closes a Closeable.
 */
package app.widgetconfig

import androidx.sqlite.SQLiteConnection
import java.io.Closeable
import app.calromex.viewmodel.CalroMexViewModel
import app.bearer.refresh.PluginActions
import app.feature.login.LoginViewModel
import app.integration.RemoteConfigManager
import app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel
import obbetra.ObbeTraActionRunner
import obbetra.ObbeTraViewModel
import consents.ConsentsErrorHandler
import contactpermission.CallbackThunk
import lanneza.LanneZaViewModel
import dashboard.personalisation.DashboardPersonalisationViewModel
import errors.ErrorMessageMapper
import usage.LoadingStatus
import co.touchlab.kermit.Severity
import menu.MenuViewModel
import menu2.MenuUiData
import rootnavigation.NavigationHost
import garrarex.OrderSummaryViewModel
import route.RouteViewModel
import status.StatusViewModel
import usecase.UseCaseExecutionScopeBuilder

// Several callbacks share this class; caseIndex picks the one to run against target.
class ActionDispatcher2(
    val caseIndex: Int,
    val target: Any
) : Function1<Any?, Any?> {

    /**
     * The result is always Unit except in the branches that return a value; a caseIndex outside
     * 0..12 falls to the last branch, so target must then be an CalroMexViewModel or the cast
     * throws.
     */
    override fun invoke(input: Any?): Any? = when (caseIndex) {
        0 -> {
            val builder=input as UseCaseExecutionScopeBuilder<*>
            val viewModel=target as WidgetConfigViewModel
            // Each handler receives the same view model, and the number passed with it selects
            // which branch of that handler's class will later run, so changing an index changes
            // the behaviour, not just a label.
            builder.onStart=ActionRunner(0,viewModel)
            builder.onSuccess=MultiLambda(0,viewModel)
            builder.onError=RethrowingLambda(0,viewModel)
            Unit
        }
        1 -> {
            val builder=input as UseCaseExecutionScopeBuilder<*>
            val viewModel=target as ObbeTraViewModel
            builder.onStart=ObbeTraActionRunner(0,viewModel)
            builder.onSuccess=ReceiverLambda(1,viewModel)
            builder.onError=DispatchLambda(1,viewModel)
            Unit
        }
        2 -> {
            // The argument must be a Boolean or this cast throws before the config is read.
            input as Boolean
            val manager=target as RemoteConfigManager
            // The config is fetched again on every call and then published through configState for
            // observers.
            val config=manager.getAppConfig()
            manager.configState.value=config
            Unit
        }
        3 -> {
            val e=input as Throwable
            val viewModel=target as LanneZaViewModel
            val logger=viewModel.getLogger()
            val tag=logger.tag()
            val level=Severity.Error
            // The severity is compared with the logger's configured minimum, so when minSeverity
            // ranks above Error, processLog is not called and the message and throwable are
            // dropped.
            if (logger.config.minSeverity<=level) {
                logger.processLog(level, tag, e, "Observe data error: ")
            }
            Unit
        }
        4 -> {
            val builder=input as UseCaseExecutionScopeBuilder<*>
            val viewModel=target as DashboardPersonalisationViewModel
            builder.onSuccess=ErrorActionDispatcher(1,viewModel)
            builder.onError=ConsentsErrorHandler(viewModel,2)
            Unit
        }
        5 -> {
            val builder=input as UseCaseExecutionScopeBuilder<*>
            val viewModel=target as DeactivateViewModel
            builder.onStart=CallbackThunk(2,viewModel)
            builder.onSuccess=BranchLambda(5,viewModel)
            builder.onError=PluginActions(1,viewModel)
            Unit
        }
        6 -> {
            val connection=input as SQLiteConnection
            val widgetId=target as String
            // The widget id is bound as parameter 1, not spliced into the SQL text. step() runs
            // the delete once, and finally closes the statement even when binding or stepping
            // throws.
            val statement=connection.prepare("DELETE FROM medium_widget_entity WHERE widgetId = ?")
            try {
                statement.bindText(1,widgetId)
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        7 -> {
            val e=input as Throwable
            val viewModel=target as LoginViewModel
            // The configuration is cleared and the mapped error is set in one copy and one
            // assignment, so observers never see one change without the other.
            viewModel.state.value=viewModel.state.value.copy(loginConfiguration=null,error=ErrorMessageMapper.map(e))
            val logger=viewModel.getLogger()
            val tag=logger.tag()
            val level=Severity.Error
            if (logger.config.minSeverity<=level) {
                logger.processLog(level, tag, e, "Url configuration failed")
            }
            Unit
        }
        8 -> {
            val menuData=input as MenuUiData
            val viewModel=target as MenuViewModel
            viewModel.state.value=viewModel.state.value.copy(contentData=menuData,error=null,contentLoadingStatus=LoadingStatus.LOADING)
            Unit
        }
        9 -> {
            val e=input as Throwable
            val viewModel=target as OrderSummaryViewModel
            // Loading stops and the mapped error is shown.
            viewModel.viewState.value=viewModel.viewState.value.copy(contentLoadingStatus=LoadingStatus.IDLE,error=ErrorMessageMapper.map(e))
            Unit
        }
        10 -> {
            val e=input as Throwable
            val engine=target as Closeable
            // The Throwable only triggers the close. It is neither logged nor rethrown here, so
            // the caller gets Unit.
            engine.close()
            Unit
        }
        11 -> {
            val e=input as Throwable
            val viewModel=target as StatusViewModel
            // This follows the same pattern as the order summary branch, but the mapped message
            // goes into errorLayout rather than error.
            viewModel.state.value=viewModel.state.value.copy(contentLoadingStatus=LoadingStatus.IDLE,errorLayout=ErrorMessageMapper.map(e))
            Unit
        }
        12 -> {
            val e=input as Throwable
            val viewModel=target as RouteViewModel
            viewModel.logError(e)
            Unit
        }
        else -> {
            val viewModel=target as CalroMexViewModel
            // The input is not read here. copy() without arguments yields a state equal to the
            // current one, and after it is written back, NavigationHost finishes using this view
            // model's navigator.
            viewModel.state.value=viewModel.state.value.copy()
            NavigationHost.Companion.finish(viewModel.navigator)
            Unit
        }
    }
}
