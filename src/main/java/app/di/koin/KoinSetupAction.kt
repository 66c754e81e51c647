/*
 * Applies the caller's Koin configuration first, then registers six fixed modules, then an
 * optional extra module. Because the class is itself a function of KoinApplication, it can be
 * passed wherever such a setup lambda is expected.
 */
package app.di.koin

import definitions.AppModule
import definitions.PlatformModule
import definitions.UiModule
import definitions.appModule
import domain.UseCaseModule
import interactor.AccountInteractorModule
import org.koin.core.KoinApplication
import org.koin.core.module.Module

class KoinSetupAction(
    private val configuration: KoinApplication.() -> Unit,
    private val extraModule: Module?,
) : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        configuration(koinApplication)

        val allModules =
            listOf(
                UiModule,
                AppModule,
                appModule,
                PlatformModule,
                AccountInteractorModule,
                UseCaseModule,
            )

        koinApplication.modules(allModules)

        // Skipped when null; otherwise it is loaded after the fixed list.
        extraModule?.let { module ->
            koinApplication.modules(listOf(module))
        }
    }
}
