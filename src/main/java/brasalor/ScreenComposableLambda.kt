/*
 * Function object that ignores its Composer and Int arguments and calls showScreen with the stored
 * screen and modifier.
 */
package brasalor

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ScreenComposableLambda(
    private val screen: ScreenComponent,
    private val modifier: Modifier,
    arity: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        showScreen(screen, modifier)
    }
}
