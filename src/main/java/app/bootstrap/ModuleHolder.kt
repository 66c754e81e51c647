package app.bootstrap

import container.DependencyModule
import di.AppModuleDefinition

class ModuleHolder {

    companion object {
        // Created empty, then filled by the app's definitions
        @JvmField
        val instance: DependencyModule

        init {
            val definition = AppModuleDefinition(1)
            val module = DependencyModule(0)
            // Filled before assignment; class initialization runs once and other threads wait
            // until it ends.
            definition.invoke(module)
            instance = module
        }
    }
}
