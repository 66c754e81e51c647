package menu

import app.widgetconfig.WidgetConfigComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import ui.arch.SharedViewModel

class MenuViewModelLazy(
    private val holder: WidgetConfigComponent
) : () -> SharedViewModel<*, *> {
    /**
     * Reuses the instance kept in instanceKeeper under the MenuViewModel class key; only resolves
     * from Koin when none is stored.
     */
    override fun invoke(): SharedViewModel<*, *> {
        val key = MenuViewModel::class
        return (holder.context.instanceKeeper.get(key) ?: run {
            // Prefers the holder's own Koin scope and falls back to the global root scope.
            val scope: Scope = if (holder is KoinScopeComponent) {
                holder.scope
            } else GlobalContext.get().scopeRegistry.rootScope

            val instance = scope.get<SharedViewModel<*, *>>(key, null, null)
            // Stored so later calls return this same instance instead of resolving a new one.
            holder.context.instanceKeeper.put(key, instance)
            instance
        }) as SharedViewModel<*, *>
    }
}
