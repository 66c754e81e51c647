/*
 * Builds the network object graph and one database step through a single function object whose
 * integer kind picks the branch. Kind 1 receives a Koin module and declares the settings provider,
 * a shared Json, three named HttpClients, two Ktorfit instances, the two API interfaces, the PKCE
 * provider and the HTTP plugins; NetworkModule runs that branch while the module is built. Koin
 * resolves each get() only when a definition is first requested, so declaration order does not
 * matter, but every named(...) qualifier must match a declared one exactly.
 */
package dashboard.storage

import android.content.Context
import androidx.sqlite.SQLiteConnection
import api.ApiProvider
import app.bearer.refresh.ClientConfigPlugin
import app.bearer.refresh.EmptyConfig
import app.bearer.refresh.HttpPlugin
import app.bearer.refresh.LoggingPlugin
import app.bearer.refresh.MainAppBearerAuthPlugin
import app.bearer.refresh.NoOpPlugin
import app.bearer.refresh.ServiceUnavailableConfig
import app.bearer.refresh.TimeoutConfig
import app.bearer.refresh.UserAgentProvider
import app.bearer.refresh.UserSelectorConfig
import app.bearer.refresh.WidgetBearerPlugin
import app.client.ClientLambda
import app.client.HttpClientInitializer
import app.client.installCommon
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.okhttp.OkHttp
import garviria.AccountApi
import garviria.RestApiClient
import garviria.SessionApi
import garviria.WidgetApiImpl
import kotlinx.serialization.json.Json
import cyrivex.OAuthPkceProvider
import cyrivex.PkceSource
import network.result.converter.NetworkResultConverterFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import tools.AuthProviderRefresher

// Dispatches on [kind]: 0 clears the dashboard sorting table, 1 registers the network
// definitions on the given module, 2 is an empty engine configuration, anything else
// rethrows the given error.
class AppModuleInitializer(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Each branch first casts o to the type its kind expects, so a mismatched argument fails with
     * ClassCastException before any work is done.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val connection = o as SQLiteConnection
                // Deletes every row of the sorting table; step() runs the statement once, and the
                // finally block closes it even if step() throws.
                val statement = connection.prepare("DELETE FROM  dashboard_sorting_entity")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            1 -> {
                val module = o as Module
                // The addresses and the gateway key are settings (string resources).
                module.single { ApiProvider(get<Context>()) }
                // Qualified as apiUrl for the Ktorfit base URLs; the extra String binding lets an
                // unqualified String lookup reach this value too.
                module.single<String>(named("apiUrl")) { get<ApiProvider>().apiUrl } bind String::class
                module.single<Json>(named("restApiJson")) {
                    // Unknown keys and unknown enum values are tolerated; defaults are sent, nulls
                    // are left out.
                    Json {
                        ignoreUnknownKeys = true
                        isLenient = true
                        coerceInputValues = true
                        encodeDefaults = true
                        explicitNulls = false
                    }
                } bind Json::class
                module.single<HttpClient>(named("mainAppClient")) {
                    val api = get<ApiProvider>()
                    // The main client takes its setup from HttpClientInitializer, which gets the
                    // shared Json, four injected dependencies, the API address and the gateway
                    // key.
                    HttpClient(
                        OkHttp,
                        HttpClientInitializer(
                            get(named("restApiJson")), get(), get(), get(), get(), api.apiUrl, api.apiKey
                        )
                    )
                } bind HttpClient::class
                module.single<HttpClient>(named("NoAuth")) {
                    // Unlike the other two clients, this one gets neither the API address nor the
                    // key, only the common setup from installCommon.
                    HttpClient(OkHttp) { installCommon(this, get(named("restApiJson")), get()) }
                } bind HttpClient::class
                module.single<HttpClient>(named("widgetClient")) {
                    val api = get<ApiProvider>()
                    HttpClient(OkHttp, ClientLambda(get(named("restApiJson")), get(), get(), api.apiUrl, api.apiKey))
                } bind HttpClient::class
                // What a logout resets: the cached tokens of the main and the widget client.
                module.single { AuthProviderRefresher(get(named("mainAppClient")), get(named("widgetClient"))) }
                module.single<Ktorfit>(named("mainAppKtorFit")) {
                    // Both Ktorfit instances share the apiUrl base URL and the converter factory;
                    // they differ only in which named HttpClient sends the requests.
                    Ktorfit.Builder()
                        .baseUrl(get(named("apiUrl")))
                        .httpClient(get<HttpClient>(named("mainAppClient")))
                        .converterFactories(NetworkResultConverterFactory())
                        .build()
                } bind Ktorfit::class
                module.single<Ktorfit>(named("widgetKtorFit")) {
                    Ktorfit.Builder()
                        .baseUrl(get(named("apiUrl")))
                        .httpClient(get<HttpClient>(named("widgetClient")))
                        .converterFactories(NetworkResultConverterFactory())
                        .build()
                } bind Ktorfit::class
                module.single<AccountApi> { RestApiClient(get(named("mainAppKtorFit"))) } bind AccountApi::class
                module.single<SessionApi> { WidgetApiImpl(get(named("widgetKtorFit"))) } bind SessionApi::class
                // Bound under its own type and under PkceSource, so asking for either returns the
                // same single instance; the SSO address comes from the settings.
                module.single<OAuthPkceProvider> { OAuthPkceProvider(get(), get<ApiProvider>().ssoUrl) } bind PkceSource::class
                // Each plugin is also bound as HttpPlugin, so it can be resolved by that common
                // type as well as by its own.
                module.single<ClientConfigPlugin> { ClientConfigPlugin(get(named("restApiJson"))) } bind HttpPlugin::class
                module.single<LoggingPlugin> { LoggingPlugin() } bind HttpPlugin::class
                module.single<TimeoutConfig> { TimeoutConfig() } bind HttpPlugin::class
                module.single<UserAgentProvider> { UserAgentProvider(get()) } bind HttpPlugin::class
                module.single<MainAppBearerAuthPlugin> {
                    val api = get<ApiProvider>()
                    MainAppBearerAuthPlugin(get(), get(), api.apiUrl)
                } bind HttpPlugin::class
                module.single<WidgetBearerPlugin> {
                    val api = get<ApiProvider>()
                    WidgetBearerPlugin(get(), get(), api.apiUrl)
                } bind HttpPlugin::class
                module.single<ServiceUnavailableConfig> {
                    ServiceUnavailableConfig(get(), get(named("restApiJson")))
                } bind HttpPlugin::class
                module.single<UserSelectorConfig> { UserSelectorConfig(get()) } bind HttpPlugin::class
                module.single<NoOpPlugin> { NoOpPlugin() } bind HttpPlugin::class
                // A factory, not a single: every request for EmptyConfig builds a new instance.
                module.factory<EmptyConfig> { EmptyConfig() } bind HttpPlugin::class
                Unit
            }
            2 -> {
                // Only checks the type; the cast throws for anything that is not an engine
                // configuration, and nothing is changed otherwise.
                o as HttpClientEngineConfig
                Unit
            }
            else -> throw o as Throwable
        }
    }
}

/**
 * The network layer: settings, clients, Ktorfit instances, the two APIs and the client plugins.
 */
val NetworkModule: Module = module { AppModuleInitializer(1).invoke(this) }
