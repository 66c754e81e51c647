/*
 * Draws one of two drawables chosen by darkTheme. Color.Unspecified keeps the drawable's own
 * colors, and the null description hides the icon from accessibility services.
 */
package dashboardui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

@Composable
internal fun IconContentLambda(darkTheme: Boolean) {
    Icon(
        painter = painterResource(
            if (darkTheme) 2131230941
            else 2131230940
        ),
        contentDescription = null,
        tint = Color.Unspecified,
    )
}
