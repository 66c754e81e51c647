package lanneza

import F0.GlobalContext
import Wg.KoinScopeComponent
import ui.arch.BaseViewModel
import ui.arch.ComponentHolder

internal class LanneZaStateProvider(
    private val owner: ScreenComponent,
) : Function0<BaseViewModel> {
    /**
     * Reuses the view model kept in the instance keeper so it survives recreation, creating it
     * only on first request.
     */
    override fun invoke(): BaseViewModel {
        val holder: ComponentHolder = owner
        val instanceKeeper = holder.context.instanceKeeper
        return instanceKeeper.get(LanneZaViewModel::class).let { vm ->
            if (vm != null) return@let vm

            // Resolve from the component's own Koin scope when it has one, otherwise from the root scope
            val scope = if (holder is KoinScopeComponent) holder.scope else GlobalContext.get().scopeRegistry.rootScope
            // The new instance is stored right away so later calls return the same one.
            scope.get<BaseViewModel>(LanneZaViewModel::class, null, null)
                .also { instanceKeeper.put(LanneZaViewModel::class, it) }
        } as BaseViewModel
    }
}
