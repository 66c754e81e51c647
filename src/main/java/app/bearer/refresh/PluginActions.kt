/*
 * Bundles unrelated one-argument callbacks into one Function1: the type passed to the constructor
 * picks a branch, and target is the object that branch works on. Each call casts its argument and
 * target to the types that branch expects, so a mismatched pair throws ClassCastException. Four
 * branches take a Throwable and either reset a view model's state flow or pass it to an error
 * handler. The others set up Ktor bearer auth, wire use-case callbacks or test a pager page.
 */
package app.bearer.refresh

import androidx.compose.foundation.pager.PagerState as K_2
import accountvalues.AccountValuesViewModel
import app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel
import callbacks.DefaultCallbacks
import contactinfo.ContactInfoViewModel
import errors.toUiError
import handlers.ViewModelCallbacks
import io.ktor.client.plugins.auth.AuthConfig
import usage.LoadingStatus
import ui.arch.SharedViewModel
import logs.LogLevel
import pager.PageItem
import pager.PagerModel
import io.ktor.client.plugins.auth.providers.BearerAuthConfig as e_2
import io.ktor.client.plugins.auth.providers.BearerAuthProvider as i_2
import requests.RequestViewModel
import screen.ScreenViewModel
import usecase.UseCaseExecutionScopeBuilder

class PluginActions(
    type: Int,
    val target: Any?
) : Function1<Any?, Any?> {
    val type: Int = type

    override operator fun invoke(obj: Any?): Any? {
        // Every type outside 0 to 6 reaches the else branch, which expects a ContactInfoViewModel
        // target.
        when (this.type) {
            0 -> {
                // Registers a bearer provider that loads and refreshes the widget tokens
                val auth = obj as AuthConfig
                val plugin = target as WidgetBearerPlugin
                val bearerConfig = e_2()
                bearerConfig.b = WidgetBearerTokenContinuation(plugin)
                bearerConfig.a = WidgetBearerRefreshContinuation(plugin)
                // Both continuations must be assigned before this line, since the provider is
                // built from the config's current fields.
                auth.providers.add(i_2(bearerConfig.a, bearerConfig.b, bearerConfig.c, bearerConfig.realm))
                return Unit
            }
            1 -> {
                val cause = obj as Throwable
                val viewModel = target as DeactivateViewModel
                val flow = viewModel.stateFlow
                // One copy sets loading back to IDLE and sets the mapped error together, keeping
                // the other state fields.
                flow.value = flow.value.copy(loadingStatus = LoadingStatus.IDLE, error = cause.toUiError())
                return Unit
            }
            2 -> {
                val cause = obj as Throwable
                val viewModel = target as ScreenViewModel
                viewModel.handleError(cause)
                return Unit
            }
            3 -> {
                val scope = obj as UseCaseExecutionScopeBuilder<*>
                val viewModel = target as SharedViewModel<*, *>
                scope.onError = viewModel::logError
                return Unit
            }
            4 -> {
                val page = obj as PageItem
                val model = target as PagerModel
                // True for pages whose index differs from the pager state's value: with value 2,
                // page 2 gives false and pages 0 and 1 give true.
                return page.index != (model.state.value as K_2).h()
            }
            5 -> {
                val scope = obj as UseCaseExecutionScopeBuilder<*>
                val viewModel = target as RequestViewModel
                scope.onSuccess = DefaultCallbacks(3)
                scope.onError = ViewModelCallbacks(12, viewModel)
                return Unit
            }
            6 -> {
                val cause = obj as Throwable
                val viewModel = target as AccountValuesViewModel
                val logger = viewModel.logger
                val tag = logger.tag
                val level = LogLevel.Error
                // Logs only when the minimum level is Error or lower; the state is reset either
                // way.
                if (logger.config.minLevel.compareTo(level) <= 0) {
                    logger.log(tag, "GetAccountValues failed:", cause, level)
                }
                val flow = viewModel.stateFlow
                flow.value = flow.value.copy(error = cause.toUiError(), loadingStatus = LoadingStatus.IDLE)
                return Unit
            }
            else -> {
                val cause = obj as Throwable
                val viewModel = target as ContactInfoViewModel
                val flow = viewModel.stateFlow
                flow.value = flow.value.copy(loadingStatus = LoadingStatus.IDLE, error = cause.toUiError())
                return Unit
            }
        }
    }
}
