package app.widgetconfig

import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import ui.arch.ComponentHolder
import ui.arch.SharedViewModel

/**
 * Keeps one WidgetConfigViewModel per component context by caching it in the instance keeper under
 * its class.
 */
class ViewModelResolver(val owner: WidgetConfigComponent, val initializer: ArgsSupplier) : () -> SharedViewModel<*> {

    override fun invoke(): SharedViewModel<*> {
        val holder: ComponentHolder = owner
        val instanceKeeper = holder.context.instanceKeeper
        val key = WidgetConfigViewModel::class
        var instance = instanceKeeper.get(key)
        if (instance == null) {
            // Resolved from the component's own Koin scope when it has one, else from the root scope
            val scope = if (holder is KoinScopeComponent) holder.scope else GlobalContext.get().scopeRegistry.rootScope
            // The supplier is cast to a parameters factory, so it must be built with a kind that
            // returns parametersOf, such as 0.
            @Suppress("UNCHECKED_CAST")
            instance = scope.get<SharedViewModel<*>>(
                WidgetConfigViewModel::class,
                null,
                initializer as () -> ParametersHolder
            )
            // Stored so later resolutions on the same context reuse this instance instead of
            // creating a new one.
            instanceKeeper.put(key, instance)
        }
        return instance as SharedViewModel<*>
    }
}
