package di

import calmefen.CalmeFenPersistenceImpl
import preferences.PreferencesWrapper

/**
 * Koin `single` definition creating [CalmeFenPersistenceImpl].
 */
class WrapperDefinitionB(arity: Int) : Function2<fh.a_2, ch.a_2, Any> {
    override fun invoke(scope: fh.a_2, params: ch.a_2): Any {
        // Only PreferencesWrapper comes from the scope; params is ignored and no JSON config is
        // used.
        val preferences = scope.a<PreferencesWrapper>(PreferencesWrapper::class, null, null)
        return CalmeFenPersistenceImpl(preferences)
    }
}
