package di

import biometric.PrivaRelPersistenceImpl
import persistence.PreferenceStore
import org.koin.core.scope.Scope

/**
 * Koin `single` definition creating [PrivaRelPersistenceImpl].
 */
class SingleWrapperDefinition : Function2<Any?, Any?, Any> {
    /**
     * 0 builds the biometric setup persistence; any other value makes invoke return Unit.
     */
    val kind: Int

    constructor(arity: Int) {
        kind = 0
    }

    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> {
            // p1 must be a scope or the cast throws; no JSON config is needed.
            val scope = p1 as Scope
            val preferences = scope.get<PreferenceStore>()
            PrivaRelPersistenceImpl(preferences)
        }
        else -> Unit
    }
}
