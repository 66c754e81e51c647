package ixbenix

import app.widgetconfig.ActionRunner
import app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel
import base.BaseComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import ui.arch.SharedViewModel
import vellerex.ScreenComponent

class DeactivateViewModelResolver(val screen: ScreenComponent, val parameters: ActionRunner) : () -> SharedViewModel<*, *> {

    // Reuses the cached view model or creates one from the component's scope, falling back to the global one.
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SharedViewModel<*, *> {
        val component: BaseComponent = screen
        val instances = component.context.instanceKeeper
        // The cache is keyed by class, so only one DeactivateViewModel exists per component
        // context.
        val key = DeactivateViewModel::class
        var instance = instances.get(key)
        if (instance == null) {
            // Components that are KoinScopeComponent give their own scope, and all others use the global one.
            val scope = if (component is KoinScopeComponent) component.scope else GlobalContext.get().scopeRegistry.rootScope
            instance = scope.get<SharedViewModel<*, *>>(DeactivateViewModel::class, null, parameters)
            // The new instance is stored under the class key, so later calls on the same context
            // get the same view model.
            instances.put(key, instance)
        }
        return instance as SharedViewModel<*, *>
    }
}
