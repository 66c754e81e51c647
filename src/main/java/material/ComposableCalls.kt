package material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs a composable body with [composer], as compiled code calls a composable. */
@Suppress("UNCHECKED_CAST")
internal fun <R> runComposable(composer: Composer, body: @Composable () -> R): R =
    (body as (Composer, Int) -> R).invoke(composer, 0)
