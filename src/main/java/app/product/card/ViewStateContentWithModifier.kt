/*
 * Stored-argument composable that calls showContent with the view state, actions and modifier.
 * Flags with the lowest bit set are sent through B9.c_2.G, and changed is ignored.
 */
package app.product.card

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import datascreen.DataScreenView
import datascreen.ViewState

class ViewStateContentWithModifier(
    val viewState: ViewState,
    val actions: DataScreenView,
    val modifier: Modifier,
    val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        showContent(viewState, actions, modifier, composer, B9.c_2.G(flags or 1))
    }
}
