/*
 * Composes two options, username first and MSISDN second, each through a call to T4_2.b. Each call
 * gets a theme colour, a nested label lambda, an action handler on the shared actions and a
 * selected flag computed from viewState.userType. Both nested lambdas receive the same four colour
 * values and pick between them with the same userType test, so the selected flag and the label
 * styling stay in step.
 */
package screen

import V0.M_2
import W.T4_2
import a0.i_2
import app.settings.ui.ConsentActionHandler
import app.settings.ui.OnlinePaymentActionHandler
import app.theme2.ColorPalette
import app.theme2.WidgetTheme
import refs.c_2
import dornevik.DorneVikActions
import dornevik.PasswordScreenState

class FieldsLambda(
    val viewState: PasswordScreenState,
    val actions: DorneVikActions,
    val selectedColor: M_2,
    val unselectedColor: M_2,
    val selectedTextColor: Long,
    val unselectedTextColor: Long,
) : Function2<i_2, Int, Unit> {

    override fun invoke(composer: i_2, flags: Int) {
        // Skips the content when nothing changed and the composer allows skipping.
        if ((flags and 0xb) == 2 && composer.s()) {
            composer.v()
        } else {
            // The cast fails with ClassCastException if the provided value is not a ColorPalette.
            val usernameColor = (composer.h(WidgetTheme.LocalWidgetTypography) as ColorPalette).accentColor()
            // If userType is neither USERNAME nor MSISDN, both options are passed as unselected.
            val isUsername = viewState.userType == PasswordScreenState.UserType.USERNAME
            val usernameAction = OnlinePaymentActionHandler(3, actions)
            T4_2.b(
                24576, usernameColor, 0L, composer, null,
                c_2.c(1449547548, UsernameFieldLambda(viewState, selectedColor, unselectedColor, selectedTextColor, unselectedTextColor), composer),
                usernameAction, isUsername, false
            )
            val msisdnColor = (composer.h(WidgetTheme.LocalWidgetTypography) as ColorPalette).accentColor()
            val isMsisdn = viewState.userType == PasswordScreenState.UserType.MSISDN
            val msisdnAction = ConsentActionHandler(4, actions)
            T4_2.b(
                24576, msisdnColor, 0L, composer, null,
                c_2.c(1510668627, MsisdnFieldLambda(viewState, selectedColor, unselectedColor, selectedTextColor, unselectedTextColor), composer),
                msisdnAction, isMsisdn, false
            )
        }
    }
}
