/*
 * Calls r2_2.a with an ActionFunctionReference(1, actions) and, as its nested content, an
 * IconLambda built from viewState. The icon drawn therefore depends on viewState.isPasswordVisible
 * at the time of composition.
 */
package screen

import W.r2_2
import a0.i_2
import refs.c_2
import dornevik.DorneVikActions
import dornevik.PasswordScreenState
import usermanagement.ActionFunctionReference

class ScaffoldLambda(
    val actions: DorneVikActions,
    val viewState: PasswordScreenState
) : Function2<i_2, Int, Unit> {

    override fun invoke(composer: i_2, flags: Int) {
        // Skips the content when nothing changed and the composer allows skipping.
        if ((flags and 0xb) == 2 && composer.s()) {
            composer.v()
        } else {
            // Only the action and the icon content vary between calls; every other argument is
            // fixed.
            r2_2.a(
                ActionFunctionReference(1, actions),
                null, false, null,
                c_2.c(-1627031055, IconLambda(viewState), composer),
                composer, 196608, 30
            )
        }
    }
}
