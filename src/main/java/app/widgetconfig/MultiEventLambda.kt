/*
 * Holds a second set of single-argument bodies, chosen by a constructor index and bound to one
 * captured object like those in MultiActionLambda. The branches attach callbacks to a
 * UseCaseExecutionScopeBuilder, log load failures and turn them into error layouts on a view
 * model's stateFlow, store a layout result into a Compose MutableState, or install a plugin into a
 * Ktor HttpClient. Every branch returns Unit. The file-level suppression lets this code reference
 * declarations that are otherwise not visible from here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widgetconfig

import amount.AmountViewModel
import amount.InputSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import ui.arch.BaseViewModel
import errors.toUiError
import history.HistoryViewModel
import home.HomeViewModel
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import io.ktor.util.Attributes
import usage.LoadingStatus
import co.touchlab.kermit.Severity
import notifications.PushNotificationsViewModel as NotificationsViewModel
import dashboard.personalisation.DashboardPersonalisationViewModel
import telmetec.DeactivateTelmeTecViewModel
import servicechange.ServiceChangeViewModel
import settings.SettingsViewModel
import settings.SettingsViewModelLambda
import garmelio.VoiceMenuDescriptorFactory
import usecase.UseCaseExecutionScopeBuilder

// Several single-argument lambdas sharing one class; caseIndex selects the body.
class MultiEventLambda(val caseIndex: Int, val captured: Any) : Function1<Any?, Any> {
    
    override fun invoke(p1: Any?): Any = when (caseIndex) {
        0 -> {
            val scope = p1 as UseCaseExecutionScopeBuilder<*>
            val viewModel = captured as WidgetConfigViewModel
            // Only onComplete is set, so success and error keep whatever defaults the scope has.
            scope.onComplete = MultiCallbackLambda(0, viewModel)
            Unit
        }
        1 -> {
            val e = p1 as Throwable
            val viewModel = captured as DashboardPersonalisationViewModel
            val logger = viewModel.logger
            val tag = logger.tag
            val level = Severity.Error
            // Logging depends on the configured minimum severity, but the error layout is always
            // written.
            if (logger.config.minSeverity <= level) logger.processLog(level, tag, e, "Failed to load data for dashboard personalisation")
            val stateFlow = viewModel.stateFlow
            val value = stateFlow.value
            val uiError = e.toUiError()
            stateFlow.value = value.copy(loadingStatus = LoadingStatus.IDLE, errorLayout = uiError)
            Unit
        }
        2 -> {
            val scope = p1 as UseCaseExecutionScopeBuilder<*>
            val viewModel = captured as SettingsViewModel
            // Success, error and completion for the settings use case go to three separate
            // callback objects.
            scope.onSuccess = SettingsViewModelLambda(viewModel, 0)
            scope.onError = MultiResultLambda(6, viewModel)
            scope.onComplete = MultiHandlerLambda(7, viewModel)
            Unit
        }
        3 -> {
            val e = p1 as Throwable
            val viewModel: BaseViewModel = captured as HomeViewModel
            viewModel.handleError(e)
            Unit
        }
        4 -> {
            val e = p1 as Throwable
            val viewModel = captured as ServiceChangeViewModel
            // Passes the error to the base handler and also clears isLoading, so the screen does
            // not stay in a loading state.
            viewModel.handleError(e)
            val stateFlow = viewModel.stateFlow
            val value = stateFlow.value
            stateFlow.value = value.copy(isLoading = false, errorLayout = e.toUiError())
            Unit
        }
        5 -> {
            val scope = p1 as UseCaseExecutionScopeBuilder<*>
            val viewModel = captured as NotificationsViewModel
            scope.onComplete = MultiCallbackLambda(6, viewModel)
            Unit
        }
        6 -> {
            val coordinates = p1 as LayoutCoordinates
            val itemPosition = captured as MutableState<Any?>
            // The captured state is overwritten on every call with the value P returns for
            // Offset.Zero, so it follows the latest layout pass.
            val position = coordinates.P(Offset.Zero)
            itemPosition.value = position
            Unit
        }
        7 -> {
            val scope = p1 as HttpClient
            val plugin = captured as HttpClientPlugin<Any, Any>
            // computeIfAbsent creates the installed-plugins attributes the first time a plugin is
            // installed and reuses them after that.
            val attributes = scope.attributes.computeIfAbsent(PLUGIN_INSTALLED_LIST, VoiceMenuDescriptorFactory(2) as () -> Attributes)
            // The !! throws NullPointerException when the client config has no configuration
            // registered under this plugin's key.
            val config = scope.config.pluginConfigurations[plugin.key]!!
            val pluginData = plugin.prepare(config)
            plugin.install(pluginData, scope)
            // The plugin is recorded only after prepare and install return, so a failure in either
            // leaves it unregistered.
            attributes.put(plugin.key, pluginData)
            Unit
        }
        8 -> {
            val e = p1 as Throwable
            val viewModel = captured as DeactivateTelmeTecViewModel
            val logger = viewModel.logger
            val tag = logger.tag
            val level = Severity.Error
            if (logger.config.minSeverity <= level) logger.processLog(level, tag, e, "Data for deactivate roaming limit not loaded")
            val stateFlow = viewModel.stateFlow
            val value = stateFlow.value
            stateFlow.value = value.copy(loadingStatus = LoadingStatus.IDLE, errorLayout = e.toUiError())
            Unit
        }
        9 -> {
            // The argument is ignored; the call only resets loading and marks the input as coming
            // from the user.
            val viewModel = captured as AmountViewModel
            val stateFlow = viewModel.stateFlow
            val value = stateFlow.value
            stateFlow.value = value.copy(loadingStatus = LoadingStatus.IDLE, inputSource = InputSource.USER_INPUT)
            Unit
        }
        else -> {
            // Every index other than 0 to 9 runs this history error branch.
            val e = p1 as Throwable
            val viewModel = captured as HistoryViewModel
            val stateFlow = viewModel.stateFlow
            val value = stateFlow.value
            stateFlow.value = value.copy(loadingStatus = LoadingStatus.IDLE, errorLayout = e.toUiError())
            Unit
        }
    }
}
