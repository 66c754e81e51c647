package app.favorites.ui

import androidx.compose.runtime.Composable
import favorites.PaymentState
import favorites.PaymentViewModel

/**
 * Binds state and actions for a deferred call to ZenlaVoStateContent.
 */
class ViewStateActionsLambda(
    private val viewState: PaymentState,
    private val actions: PaymentViewModel,
) {
    @Composable
    operator fun invoke() {
        ZenlaVoStateContent(viewState, actions)
    }
}
