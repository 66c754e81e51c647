/*
 * Ignores its arguments and arity and returns Json, the kotlinx.serialization default instance,
 * not a configured one.
 */
package di

import kotlinx.serialization.json.Json
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin `single` definition creating [Json].
 */
class EmptyDefinition(arity: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return Json
    }
}
