/*
 * Koin factory lambda keyed by a construction-time index: invoke returns a new object for that
 * index, resolving each constructor argument from scope by its parameter type.
 */
package definitions

import app.kaktus.store.GeneralConfigStore
import fenvemex.FenveMexUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Index 0 to 2 selects one definition each; every other value creates a new TimeoutConfig with no
 * dependencies.
 */
class RepositoryDefinitions2(@JvmField val index: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,

    ): Any? {
        return when (index) {
            0 ->
                fallback.defaults.ProductOfferingsBackupProvider(
                    scope.get()
                )
            1 ->
                GeneralConfigStore(
                    scope.get(),
                    scope.get()
                )

            2 ->
                FenveMexUseCase(
                    scope.get(),
                )

            else -> {
                // TimeoutConfig takes no arguments, so this branch never touches the scope and
                // cannot fail on dependency resolution.
                app.bearer.refresh.TimeoutConfig()
            }

        }
    }
}
