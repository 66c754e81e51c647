package di

import app.faq.FaqPersistenceImpl
import org.koin.core.scope.Scope

/**
 * Koin `single` definition creating [FaqPersistenceImpl].
 */
class ServiceDefinitionC : Function2<Any?, Any?, Any> {
    /**
     * 0 builds the FAQ persistence; any other value makes invoke return Unit.
     */
    val kind: Int

    constructor(arity: Int) {
        kind = 0
    }

    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> {
            // p1 must be a scope or the cast throws; p2 is ignored.
            val scope = p1 as Scope
            FaqPersistenceImpl(scope.get(), scope.get())
        }
        else -> Unit
    }
}
