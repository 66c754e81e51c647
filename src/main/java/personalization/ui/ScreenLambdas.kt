/*
 * Keeps two composable lambdas as single shared values: a fixed vertical gap for lazy lists and
 * the drag-handle icon.
 */
package personalization.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.kaktus.mobil.android.R
import app.theme2.Dimens

object ScreenLambdas {

    val itemContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(Dimens.itemSpacing)
        )
    }

    /**
     * Color.Unspecified leaves the drawable's own colours untinted, and the null description keeps
     * screen readers from announcing the icon.
     */
    val iconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_drag_direction),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
