/*
 * Bundles several two-argument factories into one Function2, with the type chosen at construction
 * selecting the branch. Type 0 computes a retry delay from its second argument. Types 1 to 3 build
 * use cases by resolving each constructor dependency from the Koin Scope passed as the first
 * argument. Any other type returns a new EmptyConfig.
 */
package app.bearer.refresh

import app.privarel.SecurityStateFlowCase
import app.kaktus.store.GeneralConfigStore
import app.kaktus.store.LinkAccountRepository
import app.kaktus.store.ProductsStore
import security.BiometricSource as SecurityStateSource
import dorderix.LinkMsisdnConfirmationCase
import org.koin.core.scope.Scope
import pushtoken.RegisterPushTokenCase
import pushtoken.UnregisterPushTokenCase
import bellano.usecase.GetBellaNoUIDataCase
import kotlin.random.Random

class ServiceFactories(type: Int) : Function2<Any?, Any?, Any?> {
    val type: Int = type

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.type) {
            0 -> {
                // First retry waits a short random time, later retries a fixed delay
                val key = p2 as Int
                // The upper bound of nextLong is exclusive, so key 0 gives 100 to 299 ms, while
                // key 1, 5 or any other value gives 2000 ms.
                return if (key == 0) Random.nextLong(100L, 300L) else 2000L
            }
            1 -> {
                val module = p1 as Scope
                return LinkMsisdnConfirmationCase(module.get(LinkAccountRepository::class, null, null), module.get(RegisterPushTokenCase::class, null, null), module.get(UnregisterPushTokenCase::class, null, null))
            }
            2 -> {
                val module = p1 as Scope
                return SecurityStateFlowCase(module.get(SecurityStateSource::class, null, null))
            }
            3 -> {
                val module = p1 as Scope
                return GetBellaNoUIDataCase(module.get(GeneralConfigStore::class, null, null), module.get(ProductsStore::class, null, null))
            }
            else -> {
                return EmptyConfig()
            }
        }
    }
}
