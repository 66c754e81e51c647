/*
 * Builds the Koin module for remote config, consents, biometric settings and TelmeTec cases.
 * Singles share one RemoteConfigManager and one ObbeTraSender, while factories build a new view
 * model or case on each lookup. Every get() needs a matching definition in a module loaded
 * alongside this one.
 */
package app.di2

import app.privarel.IsBiometricEnabledFlowCase
import app.privarel.SetBiometricUnlockCase
import consents.ConsentsViewModel
import app.integration.RemoteConfigManager
import app.platform.BaseConfigSource
import org.koin.dsl.bind
import org.koin.core.module.Module
import org.koin.dsl.module
import telmetec.TelmeTecUseCase
import app.kaktus.store.ObbeTraSender

@Suppress("FunctionName")
fun CoreDefinitions(): Module {
    return module {
        single { RemoteConfigManager() } bind BaseConfigSource::class

        // ViewModel
        factory {
            // The five positional get() calls each resolve the type of the constructor parameter
            // in that position.
            ConsentsViewModel(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        single {
            ObbeTraSender(
                api = get()
            )
        }
        factory { SetBiometricUnlockCase(get()) }
        factory { IsBiometricEnabledFlowCase(get()) }
        // TelmeTecUseCase (uses repository and flavor)
        factory {
            TelmeTecUseCase(
                repository = get(),
                mode = get()
            )
        }
    }
}
