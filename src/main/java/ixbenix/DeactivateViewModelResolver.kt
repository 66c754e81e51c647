package ixbenix

import app.widgetconfig.ActionRunner
import app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel
import base.BaseComponent
import ui.arch.SharedViewModel
import vellerex.ScreenComponent

class DeactivateViewModelResolver(val screen: ScreenComponent, val parameters: ActionRunner) : () -> SharedViewModel {

    // Reuses the cached view model or creates one from the component's scope, falling back to the global one.
    override fun invoke(): SharedViewModel {
        val component: BaseComponent = screen
        val instances = component.context.b()
        // The cache is keyed by class, so only one DeactivateViewModel exists per component
        // context.
        val key = DeactivateViewModel::class
        var instance = instances.get(key)
        if (instance == null) {
            // Components that are Wg.a_2 give their own scope, and all others use the global one.
            val scope = if (component is Wg.a_2) component.a() else F0.e_2.j().a.b
            instance = scope.a(DeactivateViewModel::class, null, parameters) as SharedViewModel
            // The new instance is stored under the class key, so later calls on the same context
            // get the same view model.
            instances.b(key, instance)
        }
        return instance as SharedViewModel
    }
}
