package di

import app.persistence.lastseen.LastSeenNotificationPersistenceImpl
import persistence.PreferenceStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin `single` definition creating [LastSeenNotificationPersistenceImpl].
 */
class PairedServiceDefinitionC(arity: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Preferences are resolved before the persistence config; both use a null qualifier and
        // params is never read.
        val preferences = scope.get<PreferenceStore>()
        return LastSeenNotificationPersistenceImpl(preferences, scope.get())
    }
}
