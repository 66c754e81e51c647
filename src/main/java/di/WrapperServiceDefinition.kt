/*
 * Builds a SettingsPersistenceImpl from a PreferencesWrapper alone, fetched through scope.a with
 * its class and two nulls, with no JsonConfig and params ignored.
 */
package di

import preferences.PreferencesWrapper
import settingspersistence.SettingsPersistenceImpl

/**
 * Koin `single` definition creating [SettingsPersistenceImpl].
 */
class WrapperServiceDefinition(arity: Int) : Function2<fh.a_2, ch.a_2, Any> {
    override fun invoke(scope: fh.a_2, params: ch.a_2): Any {
        val preferences = scope.a<PreferencesWrapper>(PreferencesWrapper::class, null, null)
        return SettingsPersistenceImpl(preferences)
    }
}
