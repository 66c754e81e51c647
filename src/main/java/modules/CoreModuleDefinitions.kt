/*
 * Routes a two-argument call by index: index 0 reads one character from a sequence, and every
 * other index builds an object whose constructor arguments come from the Koin scope passed as p1.
 */
package modules

import app.privarel.BiometricUnlockStatusCase
import app.feature.deactivate.DeactivateProductCase
import app.kaktus.store.CreditStore
import dorsalin.DorsalinConfigurationProvider
import org.koin.core.scope.Scope

/** Lambdas merged by index: a char-at selector and Koin definitions. */
internal class CoreModuleDefinitions(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Any index from 4 upward builds DeactivateProductCase.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(index) {
            // Throws if p2 lies outside 0 until the sequence length.
            0 -> { (p1 as CharSequence).get(p2 as Int) }
            // From here on, p2 is ignored.
            1 -> { DorsalinConfigurationProvider((p1 as Scope).get()) }
            // Both constructor arguments come from the same scope, each resolved by the type
            // expected at its position.
            2 -> { CreditStore((p1 as Scope).get(), p1.get()) }
            3 -> { BiometricUnlockStatusCase((p1 as Scope).get()) }
            else -> { DeactivateProductCase((p1 as Scope).get()) }
        }
    }
}
