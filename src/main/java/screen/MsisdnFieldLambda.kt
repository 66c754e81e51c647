/*
 * Draws the MSISDN option label through p5_2.b, using the highlighted values when
 * viewState.userType equals MSISDN and the default values otherwise. UsernameFieldLambda does the
 * same for USERNAME.
 */
package screen

import V0.M_2
import W.p5_2
import a0.i_2
import app.resources.ResourceRefs
import lambdas.ComposeStrings
import dornevik.PasswordScreenState

class MsisdnFieldLambda(
    val viewState: PasswordScreenState,
    val highlightedBackground: M_2,
    val defaultBackground: M_2,
    val highlightedColor: Long,
    val defaultColor: Long,
) : Function2<i_2, Int, Unit> {

    override fun invoke(composer: i_2, flags: Int) {
        // Skips the content when nothing changed and the composer allows skipping.
        if ((flags and 0xb) == 2 && composer.s()) {
            composer.v()
        } else {
            val text = ComposeStrings.resolve(ResourceRefs.msisdnOptionLabel, composer)
            val userType = viewState.userType
            val msisdnType = PasswordScreenState.UserType.MSISDN
            // The value named highlightedBackground fills the style argument of p5_2.b. Style and
            // colour use the same test, so they always switch together.
            val textStyle = if (userType == msisdnType) highlightedBackground else defaultBackground
            val color = if (userType == msisdnType) highlightedColor else defaultColor
            p5_2.b(
                text, null, color, 0L, 0L, null, 0L, 0,
                false, 0, 0, textStyle, composer, 0, 0, 65530
            )
        }
    }
}
