/*
 * Wraps the scope's unqualified DataStore<Preferences> in a PreferenceStore, ignoring params and
 * arity, so Koin's get throws if no such DataStore bean is registered.
 */
package di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import persistence.PreferenceStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin `single` definition creating [PreferenceStore].
 */
class PrimaryServiceDefinition(arity: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val store = scope.get<DataStore<Preferences>>()
        return PreferenceStore(store)
    }
}
