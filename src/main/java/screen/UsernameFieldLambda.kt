package screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.resources.ResourceRefs
import lambdas.ComposeStrings
import dornevik.PasswordScreenState

class UsernameFieldLambda(
    val viewState: PasswordScreenState,
    val highlightedBackground: TextStyle,
    val defaultBackground: TextStyle,
    val highlightedColor: Color,
    val defaultColor: Color,
) : @Composable () -> Unit {

    /**
     * The option is highlighted only while the state's user type is USERNAME, and every other type
     * gets the default style and colour.
     */
    @Composable
    override fun invoke() {
        val text = ComposeStrings.stringResource(ResourceRefs.usernameOptionLabel)
        val userType = viewState.userType
        val usernameType = PasswordScreenState.UserType.USERNAME
        // Style and colour switch together so the two never disagree.
        val textStyle = if (userType == usernameType) highlightedBackground else defaultBackground
        val color = if (userType == usernameType) highlightedColor else defaultColor
        Text(text, color = color, style = textStyle)
    }
}
