/*
 * Packages the bottom sheet body, with fixed state, actions, pager state and modifier, as a
 * function of a composer and change flags, so it can be invoked wherever a plain function of that
 * shape is expected.
 */
package ui.melletra

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import melletra.MelleTraActions
import melletra.MelleTraViewState

class ViewStateLambda(
    val viewState: MelleTraViewState,
    val actions: MelleTraActions,
    val sheetState: PagerState,
    val modifier: Modifier,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Composed through a composable lambda, run with the composer this function is given.
        val content: @Composable () -> Unit = {
            MelleTraBottomSheetScreenUi(viewState, actions, sheetState, modifier)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
