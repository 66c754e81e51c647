package di

import calmefen.CalmeFenPersistenceImpl
import persistence.PreferenceStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin `single` definition creating [CalmeFenPersistenceImpl].
 */
class WrapperDefinitionB(arity: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Only PreferenceStore comes from the scope; params is ignored and no JSON config is
        // used.
        val preferences = scope.get<PreferenceStore>()
        return CalmeFenPersistenceImpl(preferences)
    }
}
