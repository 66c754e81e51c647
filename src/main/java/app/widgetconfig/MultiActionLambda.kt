/*
 * Collects the state-update, error-handling and callback-wiring bodies used by several view models
 * into one Function1, where the index given at construction picks the body run by invoke. Each
 * instance holds one captured object, such as a view model, an error, a row, an id string or input
 * actions. invoke casts both its argument and that object to the types the chosen branch expects,
 * so a mismatched pairing throws ClassCastException. Some branches return a copied state for a
 * caller to apply, others write the view model's stateFlow and return Unit, and several chain
 * further work through the sibling Multi*Lambda classes.
 */
package app.widgetconfig

import actions.InputActions
import androidx.sqlite.SQLiteConnection
import app.kaktus.mobil.feature.data.model.ui.notification.PushNotification
import app.kaktus.mobil.feature.data.model.ui.telmetec.TelmeTecUIData
import app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel
import app.kaktus.mobil.network.rest.dto.common.ObbeTraItemDto
import app.kaktus.mobil.network.rest.result.NetworkError
import ui.arch.BaseViewModel
import changeresult.ChangeResult
import obbetra.ObbeTraPagedData
import obbetra.ObbeTraRow
import content.ContentState
import creditinfo.CreditInfoStoreState
import app.dashboard.DashboardViewModel
import errors.toUiError
import history.HistoryViewModel
import home.HomeViewModel
import kotlinx.collections.immutable.toImmutableList
import loaderror.LoadError
import usage.LoadingStatus
import co.touchlab.kermit.Severity
import notifications.PushNotificationsViewModel as NotificationsViewModel
import dashboard.personalisation.DashboardPersonalisationViewModel
import H5.PersonalisationUiData
import request.RequestStatus
import resources.Strings
import zenlaTia.BellaNoViewModel
import telmetec.DeactivateTelmeTecViewModel
import servicechange.ServiceChangeEvent
import servicechange.ServiceChangeViewModel
import settings.SettingsViewState
import ui.arch.updateState
import text.TextBuilder as TextFactory
import ui.error.ErrorType
import ui.error.UiError
import usage.UsageViewModel
import usecases.ConfirmChangeUseCase
import usecase.UseCaseExecutionScopeBuilder

// Several single-argument lambdas sharing one class; caseIndex selects the body.
class MultiActionLambda(val caseIndex: Int, val captured: Any) : Function1<Any?, Any> {
    
    override fun invoke(p1: Any?): Any = when (caseIndex) {
        0 -> {
            val state = p1 as WidgetConfigViewState
            val error = captured as Throwable
            // Only an HttpError with code 401 becomes a logout error; any other throwable, such as
            // an HttpError with code 500, goes to errorLayout through toUiError. Both paths reset
            // loading to IDLE, and each clears the other error field.
            if (error is NetworkError.HttpError && error.code == 401) state.copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = null, userLogoutError = UiError(TextFactory.fromResource(Strings.logoutErrorTitle), TextFactory.fromResource(Strings.logoutErrorMessage), ErrorType.GENERIC))
            else state.copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = error.toUiError(), userLogoutError = null)
        }
        1 -> {
            val state = p1 as CreditInfoStoreState
            val item = captured as ObbeTraRow.Record
            val obbeTra = state.obbeTra
            val rows: Iterable<ObbeTraRow> = obbeTra.data
            // Pre-sizes the list to the row count when the rows form a Collection, and otherwise
            // starts with capacity 10.
            val list = ArrayList<ObbeTraRow>(if (rows is Collection<*>) rows.size else 10)
            for (entry in rows) {
                var row = entry
                // Matching uses equals, so every row equal to the clicked item is toggled, not
                // just the first. Rows that are not Records are copied through unchanged.
                if (row == item && row is ObbeTraRow.Record) {
                    val record = row
                    val expanded = !record.isExpanded
                    val eventType = record.eventType
                    val date = record.date
                    val creditCost = record.creditCost
                    val description = record.description
                    // Rebuilds the record with only isExpanded flipped, for example true to false,
                    // and keeps the other four fields.
                    row = ObbeTraRow.Record(expanded, eventType, date, creditCost, description)
                }
                list.add(row)
            }
            val data = list.toImmutableList()
            val completeData: List<ObbeTraItemDto> = obbeTra.completeData
            // Only the displayed rows change; completeData and pageInfo are carried over so paging
            // continues from the same position.
            state.copy(obbeTra = ObbeTraPagedData(data, completeData, obbeTra.pageInfo))
        }
        2 -> {
            val scope = p1 as UseCaseExecutionScopeBuilder<*>
            val viewModel = captured as DashboardViewModel
            // Installs callbacks on the use-case scope instead of running anything, and returns
            // Unit.
            scope.onSuccess = MultiResultLambda(2, viewModel)
            scope.onError = MultiHandlerLambda(3, viewModel)
            Unit
        }
        3 -> {
            val data = p1 as PersonalisationUiData
            val viewModel = captured as DashboardPersonalisationViewModel
            val stateFlow = viewModel.stateFlow
            val value = stateFlow.value
            // The loaded items are published and loading is cleared before the save use case
            // starts, so the UI shows them without waiting for the save.
            stateFlow.value = value.copy(loadingStatus = LoadingStatus.IDLE, items = data.items, isDefault = data.isDefault)
            val callback = MultiResultLambda(4, viewModel)
            viewModel.execute(viewModel.saveUseCase, callback)
            Unit
        }
        4 -> {
            val e = p1 as Throwable
            val viewModel: BaseViewModel = captured as DeactivateViewModel
            viewModel.handleError(e)
            Unit
        }
        5 -> {
            val connection = p1 as SQLiteConnection
            val widgetId = captured as String
            val statement = connection.prepare("DELETE FROM small_widget_entity WHERE widgetId = ?")
            // The finally block closes the prepared statement even if either call on it throws, so
            // the connection does not keep it open.
            try {
                statement.f(widgetId, 1)
                statement.j()
            } finally {
                statement.close()
            }
            Unit
        }
        6 -> {
            val state = p1 as SettingsViewState
            val error = captured as LoadError
            when (error) {
                // A missing connection becomes the same error layout as a
                // NetworkError.ConnectionError that has no cause or message.
                LoadError.NoConnection -> state.copy(errorLayout = NetworkError.ConnectionError(null, null).toUiError())
            }
        }
        // Kind 7 belonged to library code that shared this class and is not created in the app.
        8 -> {
            val e = p1 as Throwable
            val viewModel: BaseViewModel = captured as HomeViewModel
            viewModel.handleError(e)
            Unit
        }
        9 -> {
            val result = p1 as ChangeResult
            val viewModel = captured as ServiceChangeViewModel
            val stateFlow = viewModel.stateFlow
            var value = stateFlow.value
            // Loading and any previous error are cleared before the result is inspected, so both
            // outcomes start from an idle state.
            stateFlow.value = value.copy(isLoading = false, errorLayout = null)
            when (result) {
                ChangeResult.Success -> {
                    value = stateFlow.value
                    // Marks success first and then runs the confirm use case with the id from the
                    // screen arguments. A Failure instead emits a ServiceChangeEvent with its
                    // reason and leaves requestStatus unchanged.
                    stateFlow.value = value.copy(requestStatus = RequestStatus.SUCCESS)
                    val params = ConfirmChangeUseCase.Params(viewModel.args.id)
                    val callback = MultiCallbackLambda(5, viewModel)
                    viewModel.executeWith(viewModel.confirmUseCase, params, callback)
                }
                is ChangeResult.Failure -> viewModel.emitEvent(ServiceChangeEvent(result.reason))
            }
            Unit
        }
        10 -> {
            val list = p1 as List<*>
            val viewModel = captured as NotificationsViewModel
            val stateFlow = viewModel.stateFlow
            val value = stateFlow.value
            stateFlow.value = value.copy(loadingStatus = LoadingStatus.IDLE, notifications = ContentState(1, list))
            // An empty list skips the use case. Otherwise only the first notification's id is sent
            // to markAsReadUseCase, whose scope MultiEventLambda index 5 configures.
            if (!list.isEmpty()) {
                val notificationId = (list.first() as PushNotification).id
                val configure = MultiEventLambda(5, viewModel)
                viewModel.executeWith(viewModel.markAsReadUseCase, notificationId, configure)
            }
            Unit
        }
        11 -> {
            val data = p1 as TelmeTecUIData
            val viewModel = captured as DeactivateTelmeTecViewModel
            val stateFlow = viewModel.stateFlow
            val value = stateFlow.value
            // From the loaded data, only limit is copied into the state.
            stateFlow.value = value.copy(loadingStatus = LoadingStatus.IDLE, errorLayout = null, limit = data.limit)
            Unit
        }
        12 -> {
            val e = p1 as Throwable
            val viewModel = captured as BellaNoViewModel
            val logger = viewModel.logger
            val tag = logger.tag
            val level = Severity.Error
            // The message is logged only when the logger's minimum severity is Error or lower. The
            // state update below runs either way.
            if (logger.config.minSeverity <= level) logger.processLog(level, tag, e, "Data for roaming info not loaded")
            val stateFlow = viewModel.stateFlow
            val value = stateFlow.value
            stateFlow.value = value.copy(loadingStatus = LoadingStatus.IDLE, errorLayout = e.toUiError())
            Unit
        }
        13 -> {
            val list = p1 as List<*>
            val viewModel = captured as HistoryViewModel
            // Hands the list to updateState, which applies MultiUpdateLambda index 8 to the
            // history state.
            val update = MultiUpdateLambda(8, list)
            updateState(viewModel.stateFlow, update)
            Unit
        }
        14 -> {
            val e = p1 as Throwable
            val viewModel = captured as UsageViewModel
            val stateFlow = viewModel.stateFlow
            val value = stateFlow.value
            stateFlow.value = value.copy(loadingStatus = LoadingStatus.IDLE, errorLayout = e.toUiError())
            Unit
        }
        else -> {
            // Every index without its own branch ends here and forwards the argument as text to
            // onValueChange.
            val text = p1 as String
            val actions = captured as InputActions
            actions.onValueChange(text)
            Unit
        }
    }
}
