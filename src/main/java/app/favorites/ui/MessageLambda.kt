package app.favorites.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import favorites.PaymentState

/**
 * Binds state, message text and modifier for a deferred ZenlaVoInfo call.
 */
class MessageLambda(
    private val viewState: PaymentState,
    private val message: String,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        ZenlaVoInfo(viewState, message, modifier)
    }
}
