package di

import preferences.PreferencesWrapper

/**
 * Koin `single` definition creating [PreferencesWrapper].
 */
class PrimaryServiceDefinition(arity: Int) : Function2<fh.a_2, ch.a_2, Any> {
    override fun invoke(scope: fh.a_2, params: ch.a_2): Any {
        // The store is resolved by its class alone, with no qualifier.
        val store = scope.a<b2.i_2>(b2.i_2::class, null, null)
        return PreferencesWrapper(store)
    }
}
