package app.calromex.viewmodel

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import lanneza.ScreenComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext

/**
 * Gives one CalroMexViewModel per kept store, so callers on the same window share state.
 */
class CalroMexViewModelProvider(
    private val window: ScreenComponent
) : Function0<CalroMexViewModel> {

    // Reuses the kept instance, otherwise resolves a new one and keeps it
    @OptIn(KoinInternalApi::class)
    override fun invoke(): CalroMexViewModel = with(window) {
        val keeper: InstanceKeeper = context.instanceKeeper
        val cached: InstanceKeeper.Instance? = keeper.get(CalroMexViewModel::class)
        if (cached != null) {
            return cached as CalroMexViewModel
        }
        // Uses the window's own scope when it has one, otherwise the global one.
        val koinScope = if (this is KoinScopeComponent) scope else GlobalContext.get().scopeRegistry.rootScope
        val instance = koinScope.get<CalroMexViewModel>(CalroMexViewModel::class, null, null)
        // Keeps the new instance so the next call returns it.
        keeper.put(CalroMexViewModel::class, instance)
        instance
    }
}
