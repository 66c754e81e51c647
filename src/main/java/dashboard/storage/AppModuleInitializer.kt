package dashboard.storage

import androidx.sqlite.SQLiteConnection
import api.ApiProvider
import app.bearer.refresh.ClientConfigPlugin
import app.bearer.refresh.EmptyConfig
import app.bearer.refresh.HttpPlugin
import app.bearer.refresh.LoggingPlugin
import app.bearer.refresh.MainAppBearerAuthPlugin
import app.bearer.refresh.NoOpPlugin
import app.bearer.refresh.ServiceFactories
import app.bearer.refresh.ServiceUnavailableConfig
import app.bearer.refresh.TimeoutConfig
import app.bearer.refresh.UserAgentProvider
import app.bearer.refresh.UserSelectorConfig
import app.bearer.refresh.WidgetBearerPlugin
import app.di2.CoreDefinitions
import app.di2.FeatureDefinitions
import app.di2.PkceProviderDefinition
import app.kaktus.mobil.network.rest.result.RestResult
import app.navigation.menu.MenuDependencyFactory
import client.NetworkClient
import config.DefaultConfig
import config.UserConfig
import de.jensklingenberg.ktorfit.Ktorfit
import definitions.ClientConfigPluginDefinition
import definitions.DefaultConfigDefinition
import definitions.LoggingPluginDefinition
import definitions.MainAppBearerAuthPluginDefinition
import definitions.MainAppClientDefinition
import definitions.MainAppKtorfitDefinition
import definitions.NoAuthClientDefinition
import definitions.NoOpPluginDefinition
import definitions.RestApiJsonDefinition
import definitions.RestConfigDefinition
import definitions.RestResultDefinition
import definitions.ServiceUnavailableConfigDefinition
import definitions.TimeoutConfigDefinition
import definitions.UserConfigDefinition
import definitions.UserSelectorConfigDefinition
import definitions.WidgetBearerPluginDefinition
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngineConfig
import garviria.AccountApi
import garviria.SessionApi
import kotlinx.serialization.json.Json
import modules.CoreModuleDefinitions
import modules.FeatureModuleDefinitions
import cyrivex.OAuthPkceProvider
import cyrivex.PkceSource
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import rest.RestConfig
import bridavio.ScreenLambda

// Dispatches on [kind]: 0 clears the dashboard sorting table, 1 registers the network
// definitions on the given module, 2 is an empty engine configuration, anything else
// rethrows the given error.
class AppModuleInitializer(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * The cast follows the kind, so a caller passing the wrong argument type for its kind gets a
     * ClassCastException rather than a silent no-op.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val connection = o as SQLiteConnection
                // Deletes every row with no WHERE clause; step runs the statement once and its row
                // flag is ignored.
                val statement = connection.prepare("DELETE FROM  dashboard_sorting_entity")
                // The finally closes the prepared statement even when step throws, so the
                // connection is not left holding it.
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                // Returns Unit so every branch yields a value for the (Any?) -> Any? signature.
                Unit
            }
            1 -> {
                val module = o as Module
                // One shared instance handed to every definition that needs it.
                val apiProvider = ApiProvider()
                // Named qualifiers separate singletons of the same type; asking for a String,
                // Json, HttpClient or Ktorfit without the matching name will not pick one of these
                // by qualifier.
                module.single<String>(named("apiUrl"), definition = ScreenLambda(apiProvider)) bind String::class
                module.single<Json>(named("restApiJson"), definition = RestApiJsonDefinition(apiProvider)) bind Json::class
                // Three HttpClient singletons coexist under "mainAppClient", "NoAuth" and
                // "widgetClient"; renaming a qualifier breaks every lookup that uses the old name.
                module.single<HttpClient>(named("mainAppClient"), definition = MainAppClientDefinition(apiProvider)) bind HttpClient::class
                module.single<HttpClient>(named("NoAuth"), definition = NoAuthClientDefinition(apiProvider)) bind HttpClient::class
                module.single<HttpClient>(named("widgetClient"), definition = CoreDefinitions(5, apiProvider)) bind HttpClient::class
                // The two Ktorfit instances are likewise told apart only by "mainAppKtorFit" and
                // "widgetKtorFit".
                module.single<Ktorfit>(named("mainAppKtorFit"), definition = MainAppKtorfitDefinition(apiProvider)) bind Ktorfit::class
                module.single<Ktorfit>(named("widgetKtorFit"), definition = CoreModuleDefinitions(apiProvider)) bind Ktorfit::class
                // AccountApi and SessionApi are registered without a qualifier, so only one of
                // each may exist in the graph.
                module.single<AccountApi>(definition = FeatureDefinitions(5, apiProvider)) bind AccountApi::class
                module.single<SessionApi>(definition = FeatureModuleDefinitions(apiProvider)) bind SessionApi::class
                // The instance is created as OAuthPkceProvider but is also reachable through
                // PkceSource.
                module.single<OAuthPkceProvider>(definition = PkceProviderDefinition(5)) bind PkceSource::class
                // Each plugin is bound to HttpPlugin as well as its own type, so the container
                // holds many HttpPlugin candidates; adding or removing one here changes any lookup
                // that collects all of them.
                module.single<ClientConfigPlugin>(definition = ClientConfigPluginDefinition(4)) bind HttpPlugin::class
                module.single<LoggingPlugin>(definition = LoggingPluginDefinition(4)) bind HttpPlugin::class
                module.single<TimeoutConfig>(definition = TimeoutConfigDefinition(4)) bind HttpPlugin::class
                module.single<UserAgentProvider>(definition = MenuDependencyFactory(5)) bind HttpPlugin::class
                module.single<MainAppBearerAuthPlugin>(definition = MainAppBearerAuthPluginDefinition(4)) bind HttpPlugin::class
                module.single<WidgetBearerPlugin>(definition = WidgetBearerPluginDefinition(4)) bind HttpPlugin::class
                module.single<ServiceUnavailableConfig>(definition = ServiceUnavailableConfigDefinition(4)) bind HttpPlugin::class
                module.single<UserSelectorConfig>(definition = UserSelectorConfigDefinition(4)) bind HttpPlugin::class
                module.single<NoOpPlugin>(definition = NoOpPluginDefinition(4)) bind HttpPlugin::class
                // RestResult, DefaultConfig and UserConfig get no extra binding and resolve only
                // by their own type.
                module.single<RestResult>(definition = RestResultDefinition(4))
                // RestConfig is also resolvable as NetworkClient.
                module.single<RestConfig>(definition = RestConfigDefinition(4)) bind NetworkClient::class
                module.single<DefaultConfig>(definition = DefaultConfigDefinition(4))
                module.single<UserConfig>(definition = UserConfigDefinition(4))
                // A factory, unlike the singles above, builds a fresh EmptyConfig on every
                // request.
                module.factory<EmptyConfig>(definition = ServiceFactories(4)) bind HttpPlugin::class
                Unit
            }
            2 -> {
                // The cast is the only work done, so a non-config argument still fails fast.
                o as HttpClientEngineConfig
                Unit
            }
            else -> throw o as Throwable
        }
    }
}
