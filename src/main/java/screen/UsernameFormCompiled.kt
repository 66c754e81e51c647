/*
 * Runs the username form inside a composer it was handed, by wrapping the three-argument
 * composable in a lambda and invoking that lambda with the composer and changed flags.
 */
package screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import dornevik.DorneVikActions
import dornevik.PasswordScreenState

/**
 * The username form in the compiled form a restart lambda calls it in: run in [composer] with
 * the [changed] flags.
 */
@Suppress("UNCHECKED_CAST")
fun UsernameForm(state: PasswordScreenState, actions: DorneVikActions, modifier: Modifier, composer: Composer, changed: Int) {
    // A composable lambda takes the composer and changed flags as two extra arguments when it is
    // called, and the cast below relies on that; the inner call resolves to the three-argument
    // overload, not back to this function.
    val content: @Composable () -> Unit = { UsernameForm(state, actions, modifier) }
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
