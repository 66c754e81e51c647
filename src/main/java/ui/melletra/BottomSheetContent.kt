/*
 * Wraps the sheet body as a callable object: invoking it inside the sheet's column reads the
 * latest view state from the holder and renders the pager and buttons with the stored actions and
 * pager state.
 */
package ui.melletra

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import melletra.MelleTraActions
import melletra.MelleTraViewState

class BottomSheetContent(
    val actions: MelleTraActions,
    val sheetState: PagerState,
    val viewStateHolder: State<MelleTraViewState>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val viewState by viewStateHolder

        MelleTraBottomSheetScreenUi(
            viewState = viewState,
            actions = actions,
            sheetState = sheetState,
            modifier = Modifier,
        )
    }
}
