/*
 * Builds a NotificationPersistenceImpl from a PreferencesWrapper and a JsonConfig, each fetched
 * through scope.a with its class and two nulls, while params and arity are never read.
 */
package di

import json.JsonConfig
import notificationpersistence.NotificationPersistenceImpl
import preferences.PreferencesWrapper

/**
 * Koin `single` definition creating [NotificationPersistenceImpl].
 */
class PairedServiceDefinitionD(arity: Int) : Function2<fh.a_2, ch.a_2, Any> {
    override fun invoke(scope: fh.a_2, params: ch.a_2): Any {
        val preferences = scope.a<PreferencesWrapper>(PreferencesWrapper::class, null, null)
        val json = scope.a<JsonConfig>(JsonConfig::class, null, null)
        return NotificationPersistenceImpl(preferences, json)
    }
}
