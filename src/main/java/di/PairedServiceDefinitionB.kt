/*
 * Builds a TariffPersistenceImpl from a PreferencesWrapper and a JsonConfig, both fetched through
 * scope.a with their class and two nulls, while params and arity are never read.
 */
package di

import json.JsonConfig
import preferences.PreferencesWrapper
import tariffpersistence.TariffPersistenceImpl

/**
 * Koin `single` definition creating [TariffPersistenceImpl].
 */
class PairedServiceDefinitionB(arity: Int) : Function2<fh.a_2, ch.a_2, Any> {
    override fun invoke(scope: fh.a_2, params: ch.a_2): Any {
        val preferences = scope.a<PreferencesWrapper>(PreferencesWrapper::class, null, null)
        val json = scope.a<JsonConfig>(JsonConfig::class, null, null)
        return TariffPersistenceImpl(preferences, json)
    }
}
