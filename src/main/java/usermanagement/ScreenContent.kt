/*
 * Recomposes one of two screens chosen by kind, using the composer it is handed each time. Kind 0
 * draws the user management screen for a UserManagementComponent; any other kind draws an order
 * summary footer for an OrderSummaryViewState. The changed flags are recomputed from a fixed
 * constant on every call.
 */
package usermanagement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.forgotpassword.Footer
import androidx.compose.ui.Modifier
import usermanagement.ScreenContent as ForgotPasswordScreenContent
import garrarex.OrderSummaryViewState
import ui.arch.ComposerUtils
import usermanagement3.UserManagementComponent

class ScreenContent(
    val data: Any,
    val modifier: Modifier,
    changedFlags: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // data must match kind; a mismatched type throws ClassCastException.
                val component = data as UserManagementComponent
                val flags = ComposerUtils.updateChangedFlags(57)
                UserScreen(component, modifier, composer, flags)
            }
            else -> {
                val viewState = data as OrderSummaryViewState
                val flags = ComposerUtils.updateChangedFlags(9)
                // The modifier is passed through as given, so any Modifier is
                // accepted here.
                ForgotPasswordScreenContent.CPhoneScreenContentFooter(
                    viewState,
                    modifier,
                    composer,
                    flags
                )
            }
        }
    }

    companion object {
        /** The order summary's footer as the compiled restart lambda calls it, with its composer. */
        @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
        fun CPhoneScreenContentFooter(viewState: OrderSummaryViewState, modifier: Modifier, composer: Composer, changed: Int) {
            // Footer is wrapped in a composable lambda and called with the given composer, so it
            // joins the current composition.
            val body: @Composable () -> Unit = { Footer(viewState, modifier) }
            (body as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }
}
