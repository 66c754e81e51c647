package di

import biometric.PrivaRelPersistenceImpl
import preferences.PreferencesWrapper

/**
 * Koin `single` definition creating [PrivaRelPersistenceImpl]; the second constructor
 * gives a two-argument no-op.
 */
class SingleWrapperDefinition : Function2<Any?, Any?, Any> {
    /**
     * 0 builds the biometric setup persistence; 1 comes from the owner constructor and returns
     * Unit.
     */
    val kind: Int

    constructor(arity: Int) {
        kind = 0
    }

    constructor(owner: S4.i_2) {
        kind = 1
    }

    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> {
            // p1 must be a scope or the cast throws; no JSON config is needed.
            val scope = p1 as fh.a_2
            val preferences = scope.a<PreferencesWrapper>(PreferencesWrapper::class, null, null)
            PrivaRelPersistenceImpl(preferences)
        }
        else -> Unit
    }
}
