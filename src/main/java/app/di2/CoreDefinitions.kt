package app.di2

import app.privarel.SetBiometricUnlockCase
import consents.ConsentsViewModel
import httpclient.HttpClientSetup
import id.f_2
import app.integration.RemoteConfigManager
import md.a_2
import org.koin.core.module.Module
import org.koin.dsl.module
import app.bearer.refresh.ClientConfigPlugin
import app.bearer.refresh.EmptyConfig
import app.bearer.refresh.LoggingPlugin
import app.bearer.refresh.NoOpPlugin
import app.bearer.refresh.TimeoutConfig
import app.bearer.refresh.UserAgentProvider
import app.bearer.refresh.WidgetBearerPlugin
import telmetec.TelmeTecUseCase
import app.kaktus.store.ObbeTraSender

@Suppress("FunctionName")
fun CoreDefinitions(): Module {
    return module {
        // Koin builds a single once, on first lookup, and reuses it; a factory builds a new
        // instance on every lookup.
        single { RemoteConfigManager() }

        // ViewModel
        factory {
            // The five arguments are resolved by the types of the constructor parameters, so each
            // needs its own matching definition.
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
                accountApi = get()
            )
        }
        factory { SetBiometricUnlockCase(get()) }
        // HTTP client configured by the registered plugins
        single {
            // All seven dependencies are resolved before the client is built, so a missing
            // definition fails the first lookup of this single.
            val clientConfigPlugin = get<ClientConfigPlugin>()
            val timeout = get<TimeoutConfig>()
            val userAgentProvider = get<UserAgentProvider>()
            val loggingProvider = get<LoggingPlugin>()
            val widgetBearerPlugin = get<WidgetBearerPlugin>()
            val noOpPlugin = get<NoOpPlugin>()
            val emptyConfig = get<EmptyConfig>()

            // The arguments are positional and must keep the order of the HttpClientSetup
            // constructor.
            val httpClientSetup = HttpClientSetup(
                clientConfigPlugin,
                timeout,
                userAgentProvider,
                loggingProvider,
                widgetBearerPlugin,
                noOpPlugin,
                emptyConfig,
            )

            // The setup is handed over as a function reference and is not invoked here; the result
            // of f_2.a is what this single provides.
            f_2.a(
                a_2.a,
                httpClientSetup::invoke
            )
        }
        // TelmeTecUseCase (uses repository and flavor)
        factory {
            TelmeTecUseCase(
                repository = get(),
                flavor = get()
            )
        }
    }
}
