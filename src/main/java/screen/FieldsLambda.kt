package screen

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.settings.ui.ConsentActionHandler
import app.settings.ui.OnlinePaymentActionHandler
import dornevik.DorneVikActions
import dornevik.PasswordScreenState
import app.theme2.LocalWidgetColors

class FieldsLambda(
    val viewState: PasswordScreenState,
    val actions: DorneVikActions,
    val selectedColor: TextStyle,
    val unselectedColor: TextStyle,
    val selectedTextColor: Color,
    val unselectedTextColor: Color,
) : @Composable () -> Unit {

    /**
     * Two options are drawn, and at most one of them is selected, because each compares the same
     * userType against a different value.
     */
    @Composable
    override fun invoke() {
        val usernameColor = LocalWidgetColors.current.accentColor
        val isUsername = viewState.userType == PasswordScreenState.UserType.USERNAME
        // The numbers 3 and 4 pick which action each handler performs on the shared actions,
        // so swapping them would wire each option to the other's action.
        val usernameAction = OnlinePaymentActionHandler(3, actions)
        Tab(
            selected = isUsername,
            onClick = usernameAction,
            text = UsernameFieldLambda(viewState, selectedColor, unselectedColor, selectedTextColor, unselectedTextColor),
            selectedContentColor = usernameColor,
        )
        // The palette is read again for the second option rather than reusing usernameColor.
        val msisdnColor = LocalWidgetColors.current.accentColor
        val isMsisdn = viewState.userType == PasswordScreenState.UserType.MSISDN
        val msisdnAction = ConsentActionHandler(4, actions)
        Tab(
            selected = isMsisdn,
            onClick = msisdnAction,
            text = MsisdnFieldLambda(viewState, selectedColor, unselectedColor, selectedTextColor, unselectedTextColor),
            selectedContentColor = msisdnColor,
        )
    }
}
