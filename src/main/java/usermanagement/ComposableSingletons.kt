/*
 * Holds one shared composable lambda that draws a button's leading icon, so callers reuse a single
 * instance rather than building a new lambda on each composition.
 */
package usermanagement

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme2.Dimens
import app.theme2.LocalWidgetColors

object ComposableSingletons {
    @JvmField
    val buttonIcon: @Composable RowScope.() -> Unit = BaseButtonContent

    object BaseButtonContent : @Composable (RowScope) -> Unit {

        @Composable
        override fun invoke(rowScope: RowScope) {
            val painter = painterResource(2131230946)
            val tint = LocalWidgetColors.current.color33
            // The null content description marks the icon as decorative. The tint comes from the
            // widget colors in scope, and the end padding separates the icon from the button
            // content that follows in the row.
            Icon(
                painter,
                null,
                Modifier.padding(end = Dimens.iconPadding).size(Dimens.iconSize),
                tint,
            )
        }
    }
}
