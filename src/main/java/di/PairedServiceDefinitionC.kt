package di

import json.JsonConfig
import app.persistence.lastseen.LastSeenNotificationPersistenceImpl
import preferences.PreferencesWrapper

/**
 * Koin `single` definition creating [LastSeenNotificationPersistenceImpl].
 */
class PairedServiceDefinitionC(arity: Int) : Function2<fh.a_2, ch.a_2, Any> {
    override fun invoke(scope: fh.a_2, params: ch.a_2): Any {
        // Preferences are resolved before JSON config; both use a null qualifier and params is
        // never read.
        val preferences = scope.a<PreferencesWrapper>(PreferencesWrapper::class, null, null)
        val json = scope.a<JsonConfig>(JsonConfig::class, null, null)
        return LastSeenNotificationPersistenceImpl(preferences, json)
    }
}
