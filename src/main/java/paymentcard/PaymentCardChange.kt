/*
 * Adapts a shared navigation component to the payment card screen. The composable builds a typed
 * holder once per component, with the state flow cast to the card state, the component's own view
 * model and its effect flow. It then hands that holder to LordaLinScreenUi, which draws the
 * screen.
 */
package paymentcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.lordalin.LordaLinState
import app.lordalin.LordaLinViewModel
import app.lordalin.SetupScreenComponent
import app.paymentcard.LordaLinScreenUi
import componentBase.withViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The payment card change screen's state is the card view model's state. */
typealias PaymentCardChangeState = LordaLinState

/** The screen's one-off events. */
internal typealias PaymentCardChangeEvent = app.lordalin.ScreenComponent

/** Asks the screen to open the payment page. */
internal typealias OpenUrlEvent = app.lordalin.OpenPaymentOnWebEvent

/**
 * The card screen's typed view of its navigation component ([SetupScreenComponent] serves two
 * screens and holds their state untyped).
 */
class PaymentCardChangeScreen(
    val uiState: StateFlow<PaymentCardChangeState>,
    val viewModel: Any,
    val events: Flow<Any?>,
)

/** The menu's payment card entry. */
@Suppress("UNCHECKED_CAST")
@Composable
fun PaymentCardChangeScreen(feature: SetupScreenComponent, modifier: Modifier) {
    /**
     * Keyed on feature, so the cast and the view model lookup run once per component, not on every
     * recomposition; a new component builds a new holder.
     */
    val screen = remember(feature) {
        PaymentCardChangeScreen(
            uiState = feature.uiState as StateFlow<PaymentCardChangeState>,
            // The component keeps the view model in its instance keeper, so this is its own one.
            viewModel = feature.withViewModel<LordaLinViewModel>(),
            events = feature.effects,
        )
    }
    /**
     * All drawing and event handling happen in LordaLinScreenUi, which gets only the typed holder
     * and the modifier.
     */
    LordaLinScreenUi(screen, modifier)
}
