/*
 * Lets code that already holds a Composer call painterResource directly, without being inside a
 * composable function itself.
 */
package painter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/** painterResource in the compiled form the compiled-form lambdas call it in. */
object PainterResources {

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun painterResource(id: Int, changed: Int, composer: Composer): Painter {
        val body: @Composable () -> Painter = { androidx.compose.ui.res.painterResource(id) }
        // The composable lambda is cast to a function of composer and change mask, then invoked
        // with the caller's composer and mask 0, so painterResource reads resources in the
        // caller's composition.
        return (body as (Composer, Int) -> Painter).invoke(composer, 0)
    }
}
