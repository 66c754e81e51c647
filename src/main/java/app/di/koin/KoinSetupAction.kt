package app.di.koin

import definitions.AppModule
import definitions.KoinModules
import definitions.PlatformModule
import definitions.UiModule
import domain.UseCaseModule
import interactor.AccountInteractorModule
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module

class KoinSetupAction(
    private val configuration: KoinApplication.() -> Unit,
    private val context: Any,
    private val extraModule: Module?,
) : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        // The caller's configuration runs before any module is registered, so settings it applies
        // are in place when modules load.
        configuration(koinApplication)

        val koinApp =
            module {
                // One instance is shared under both MonitorHub and Monitor.
                single { MonitorHubImpl(context) } binds arrayOf(MonitorHub::class, Monitor::class)
            }

        val allModules =
            listOf(
                koinApp,
                UiModule.module,
                AppModule.module,
                KoinModules.appModule,
                PlatformModule.module,
                AccountInteractorModule.module,
                UseCaseModule.module,
            )

        koinApplication.modules(allModules)

        // The extra module is loaded after all others, so with overrides allowed its definitions
        // replace earlier ones for the same type; null adds nothing.
        extraModule?.let { module ->
            koinApplication.modules(listOf(module))
        }
    }
}
