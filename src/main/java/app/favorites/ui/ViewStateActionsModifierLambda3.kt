package app.favorites.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import favorites.PaymentState
import favorites.PaymentViewModel

/**
 * The modifier is stored but not passed on to ZenlaVoNotice.
 */
class ViewStateActionsModifierLambda3(
    private val viewState: PaymentState,
    private val actions: PaymentViewModel,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        ZenlaVoNotice(viewState, actions)
    }
}
