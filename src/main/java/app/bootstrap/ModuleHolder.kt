package app.bootstrap

import di.AppModule
import org.koin.core.module.Module

class ModuleHolder {

    companion object {
        // Created empty, then filled by the app's definitions
        @JvmField
        val instance: Module

        init {
            val definition = AppModule()
            val module = Module()
            // Filled before assignment; class initialization runs once and other threads wait
            // until it ends.
            definition.invoke(module)
            instance = module
        }
    }
}
