package screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.resources.ResourceRefs
import lambdas.ComposeStrings
import dornevik.PasswordScreenState

class MsisdnFieldLambda(
    val viewState: PasswordScreenState,
    val highlightedBackground: TextStyle,
    val defaultBackground: TextStyle,
    val highlightedColor: Color,
    val defaultColor: Color,
) : @Composable () -> Unit {

    /**
     * The option is highlighted only while the state's user type is MSISDN, and every other type
     * gets the default style and colour.
     */
    @Composable
    override fun invoke() {
        val text = ComposeStrings.stringResource(ResourceRefs.msisdnOptionLabel)
        val userType = viewState.userType
        val msisdnType = PasswordScreenState.UserType.MSISDN
        // Style and colour switch together, mirroring the username option.
        val textStyle = if (userType == msisdnType) highlightedBackground else defaultBackground
        val color = if (userType == msisdnType) highlightedColor else defaultColor
        Text(text, color = color, style = textStyle)
    }
}
