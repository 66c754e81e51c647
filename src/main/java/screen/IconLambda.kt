package screen

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.theme2.Dimens
import dornevik.PasswordScreenState

class IconLambda(val viewState: PasswordScreenState) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val painter: Painter = if (viewState.isPasswordVisible) {
            painterResource(2131230971)
        } else {
            painterResource(2131230970)
        }
        // Both icons are drawn at the same size, so toggling visibility does not shift the
        // layout.
        Icon(painter, null, Modifier.size(Dimens.iconSize))
    }
}
