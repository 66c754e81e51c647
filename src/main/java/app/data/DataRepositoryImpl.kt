/*
 * Implements TokenRepository by handing each call to a use case fetched from the global Koin
 * container. The Int widget id is passed as a String inside that use case's Args. Each use case is
 * resolved once, on first use, inside a synchronized lazy, and later calls reuse that instance.
 * Koin must already be started before any method here runs.
 */
package app.data

import app.widget.usecase.ClearTokensAfterWidgetRefreshCase
import app.widget.usecase.DeleteWidgetCase
import app.widget.usecase.GetDataForWidgetCase
import app.widget.usecase.IsWidgetConfiguredCase
import app.widget.usecase.UnlockTokenForWidgetCase
import org.koin.core.context.GlobalContext

object DataRepositoryImpl : TokenRepository {

    // Use cases are resolved lazily from the root Koin scope.
    private val serviceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GlobalContext.get().get<UnlockTokenForWidgetCase>()
    }

    override suspend fun clear() {
        serviceLazy.value.unlockToken()
    }

    private val pageServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GlobalContext.get().get<DeleteWidgetCase>()
    }

    override suspend fun loadPage(widgetId: Int): Any {
        // Example: widgetId 7 becomes Args("7"), and the build result is returned untyped as Any.
        return itemServiceLazy.value.build(GetDataForWidgetCase.Args(widgetId.toString()))
    }

    private val itemServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GlobalContext.get().get<GetDataForWidgetCase>()
    }

    override suspend fun reset() {
        cacheServiceLazy.value.build(ClearTokensAfterWidgetRefreshCase.Args())
    }

    override suspend fun loadItem(widgetId: Int) {
        // Runs DeleteWidgetCase for the given id, and discards whatever build returns.
        pageServiceLazy.value.build(DeleteWidgetCase.Args(widgetId.toString()))
    }

    private val cacheServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GlobalContext.get().get<ClearTokensAfterWidgetRefreshCase>()
    }

    override suspend fun loadDetail(widgetId: Int): Any {
        return detailServiceLazy.value.build(IsWidgetConfiguredCase.Args(widgetId.toString()))
    }

    private val detailServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GlobalContext.get().get<IsWidgetConfiguredCase>()
    }
}
