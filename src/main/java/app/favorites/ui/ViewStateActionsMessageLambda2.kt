/*
 * Keeps payment state, view model, message text and modifier in private fields and hands all four
 * unchanged, in that order, to ZenlaVoMessageContent each time invoke runs in composition.
 */
package app.favorites.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import favorites.PaymentState
import favorites.PaymentViewModel

/**
 * Binds all four arguments for a deferred ZenlaVoMessageContent call.
 */
class ViewStateActionsMessageLambda2(
    private val viewState: PaymentState,
    private val actions: PaymentViewModel,
    private val message: String,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        ZenlaVoMessageContent(viewState, actions, message, modifier)
    }
}
