/*
 * Packs six one-argument actions into one callable. Each kind casts both the argument and target
 * to the types it expects, so a wrong kind and target pairing fails with a ClassCastException. The
 * kinds cover widget selection, HTTP client setup, use-case callback wiring, a reorder check and a
 * biometric settings update. All branches return Unit except kind 4, which returns a Boolean.
 */
package app.widgetconfig

import androidx.compose.foundation.lazy.LazyListState
import app.bearer.refresh.NativeHttpClientFactory
import app.bearer.refresh.UserAgentProvider
import biometric.BiometricState
import app.biometriclock.BiometricLockViewModel
import ixbenix.DeactivateResultHandler
import app.errors.ErrorLogger
import app.http.headers.HeaderNames
import app.http.plugins.ComposeScrollHost
import app.integration.ConfigBlock
import usage.LoadingStatus
import app.settings.SettingsViewModel
import app.settings.SettingsViewState
import app.widget.model.WidgetConfigSelection
import app.widget.usecase.ClearTokensAfterWidgetRefreshCase
import io.ktor.client.HttpClientConfig
import reorderable.ReorderableItem
import reorderable.ReorderableState
import usecase.UseCaseExecutionScopeBuilder

/**
 * One-argument callback; [kind] selects which action runs on [target].
 */
class WidgetConfigFunction1(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : (Any?) -> Any? {

    /**
     * Fixes kind 1, so the callable configures an HttpClientConfig using this provider.
     */
    constructor(provider: UserAgentProvider, factory: NativeHttpClientFactory) : this(1, provider)

    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                val item = argument as WidgetConfigSelection
                val viewModel = (target as WidgetConfigViewModel)
                val state1 = viewModel.state
                // Stores the selection and returns to idle with errors cleared before the
                // token-clearing use case starts, so the screen shows the chosen data right away.
                state1.value = state1.value.copy(
                    contentLoadingStatus = LoadingStatus.IDLE,
                    errorLayout = null,
                    userLogoutError = null,
                    widgetConfigUiData = item
                )
                // Results of token clearing come back through a ClearTokensCallback bound to the
                // same view model.
                viewModel.startStateFlow(
                    useCase = viewModel.submitter,
                    args = ClearTokensAfterWidgetRefreshCase.Args(),
                    eventListener = ClearTokensCallback(0, viewModel)
                )
                Unit
            }
            1 -> {
                val builder = argument as HttpClientConfig<*>
                val provider = target as UserAgentProvider
                // Installs the scroll plugin, configured through the provider, before the header
                // plugin.
                builder.install(ComposeScrollHost.plugin, PluginConfigCallback(3, provider))
                builder.install(HeaderNames.plugin, ConfigBlock(1))
                Unit
            }
            2 -> {
                val builder = argument as UseCaseExecutionScopeBuilder<*>
                // Only the error handler is set here; onNext stays as the builder had it.
                builder.onError = DeactivateResultHandler(target as BiometricLockViewModel, 1)
                Unit
            }
            3 -> {
                val builder = argument as UseCaseExecutionScopeBuilder<*>
                val logger = target as ErrorLogger
                builder.onNext = DeactivateResultHandler(logger, 2)
                // Errors go straight to the logger, and successes go through a result handler
                // bound to the same logger.
                builder.onError = logger::logError
                Unit
            }
            4 -> {
                val item = argument as ReorderableItem
                val orderSource = (target as ReorderableState)
                // True only when the item's key is tracked and its index differs from the list's
                // first visible index. For example, a tracked key at index 3 with first visible
                // index 3 gives false.
                orderSource.keys.contains(item.key) &&
                    item.index != (orderSource.listHolder.listState as LazyListState).firstVisibleItemIndex
            }
            else -> {
                val biometricState = argument as BiometricState
                val state1 = (target as SettingsViewModel).state
                // Builds a fresh state instead of copying, carrying over userSettings and setting
                // the new biometricState.
                state1.value = SettingsViewState(
                    userSettings = state1.value.userSettings,
                    biometricState = biometricState
                )
                Unit
            }
        }
    }
}
