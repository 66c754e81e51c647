/*
 * A suspend block for a launched effect that casts the screen's view model and reports the pager's
 * current page to it through goToPage.
 */
package ui.melletra

import androidx.compose.foundation.pager.PagerState
import melletra.MelleTraViewModel
import kotlinx.coroutines.CoroutineScope
import elnolix.TelmeTecScreenComponent

class ScreenInitEffect(
    val screen: TelmeTecScreenComponent,
    val sheetState: PagerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (screen.viewModel as MelleTraViewModel).apply {
            goToPage(sheetState.currentPage)
        }
    }
}
