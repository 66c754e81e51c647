/*
 * Lays out the favorites body as one vertically scrolling column. State content comes first, then
 * a notice only when visibility.showNotice is set, then a weighted spacer. The details come last.
 */
package app.favorites.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import favorites.PaymentState
import favorites.PaymentViewModel

@Composable
fun PullToRefreshContent(
    modifier: Modifier,
    viewState: PaymentState,
    actions: PaymentViewModel
) {
    // The scroll state is remembered, so the scroll position survives recomposition.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        ZenlaVoStateContent(
            viewState = viewState,
            actions = actions,
        )
        if (viewState.visibility.showNotice) {
            ZenlaVoNotice(
                viewState = viewState,
                actions = actions,
            )
        }
        // Pushes the details to the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))
        ZenlaVoDetails(
            viewState = viewState,
            actions = actions
        )
    }
}
