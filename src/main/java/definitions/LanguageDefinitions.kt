/*
 * Builds one of five objects for Koin by kind, filling each constructor from scope.get() by
 * inferred type, while parametersHolder goes unused.
 */
package definitions

import fallback.defaults.TelmeTecProvider
import language.LanguageViewModel
import logout.ObserveLogoutCase
import app.bearer.refresh.UserAgentProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.kaktus.store.OcpStatusStore

// Koin definition factories, picked by kind.
class LanguageDefinitions(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): Any {
        // Values other than 0 to 3 build UserAgentProvider.
        return when(kind) {
            0 -> LanguageViewModel(
                scope.get()
            )
            1 -> OcpStatusStore(
                scope.get(),
                scope.get()
            )
            // ObserveLogoutCase needs eight resolved dependencies, so building it fails if any one
            // of them has no definition in the scope.
            2 -> ObserveLogoutCase(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
            3 -> TelmeTecProvider(
                scope.get()
            )
            else -> UserAgentProvider(
                scope.get()
            )
        }
    }
}
