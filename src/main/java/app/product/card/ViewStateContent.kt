/*
 * Stored-argument composable that calls showProductBottomSheet with the view state and actions.
 * Flags or 1 goes through B9.c_2.G as the first argument.
 */
package app.product.card

import androidx.compose.runtime.Composer
import datascreen.DataScreenView
import datascreen.ViewState

class ViewStateContent(
    val viewState: ViewState,
    val actions: DataScreenView,
    val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        showProductBottomSheet(B9.c_2.G(flags or 1), actions, viewState, composer)
    }
}
