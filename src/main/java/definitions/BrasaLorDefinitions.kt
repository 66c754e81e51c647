/*
 * Builds one of five objects for Koin according to kind, resolving each constructor argument from
 * the scope by its inferred type, while parametersHolder stays unused.
 */
package definitions

import app.ixderix.AddCreditCase
import zenrelio.BrasaLorViewModel
import app.bearer.refresh.MainAppBearerAuthPlugin
import api.ApiProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.kaktus.store.MasterMsisdnStore
import supportchat.FetchSupportChatFilesCase

// Koin definition factories, picked by kind.
class BrasaLorDefinitions(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): Any {
        // Kinds 0 to 3 are matched exactly, and every other value, such as 4 or -1, builds
        // MainAppBearerAuthPlugin. That plugin's third argument is read from the ApiProvider when
        // the plugin is built, rather than being injected as a definition of its own.
        return when(kind) {
            0 -> BrasaLorViewModel(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
            1 -> MasterMsisdnStore(
                scope.get(),
                scope.get()
            )
            2 -> AddCreditCase(
                scope.get()
            )
            3 -> FetchSupportChatFilesCase(
                scope.get()
            )
            else -> MainAppBearerAuthPlugin(
                scope.get(),
                scope.get(),
                // The token endpoint is a setting.
                scope.get<ApiProvider>().apiUrl
            )
        }
    }
}
