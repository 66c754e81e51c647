package app.favorites.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import favorites.PaymentState
import favorites.PaymentViewModel

/**
 * Stores its arguments so ZenlaVoContent can be invoked later as a composable.
 */
class ViewStateActionsModifierLambda(
    private val viewState: PaymentState,
    private val actions: PaymentViewModel,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        ZenlaVoContent(viewState, actions, modifier)
    }
}
