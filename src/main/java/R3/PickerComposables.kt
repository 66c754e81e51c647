/*
 * Holds two composable lambdas for the user picker sheet: a small chip used as the primary row's
 * label and the confirm button's leading icon. They are stored as values rather than functions, so
 * callers pass them straight into slot parameters. Colors, shapes and typography are read from the
 * theme locals each time a lambda runs.
 */
package R3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import app.kaktus.mobil.android.R
import app.resources.ResourceRefs
import text.stringResource
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetShapes
import app.theme2.LocalWidgetTypography

internal object PickerComposables {
    /**
     * The clip comes before the background, so the accent fill, though drawn as a rectangle, is
     * still cut to the theme's small shape.
     */
    val checkableRowLabel: @Composable (BoxScope.() -> Unit) = {
        Box(
            modifier = Modifier
                .clip(LocalWidgetShapes.current.small)
                .background(LocalWidgetColors.current.accent, RectangleShape),
        ) {
            Text(
                text = stringResource(ResourceRefs.action_check_row_noselection),
                modifier = Modifier.padding(
                    horizontal = Dimens.paddingMedium,
                    vertical = Dimens.paddingSmall,
                ),
                color = LocalWidgetColors.current.onPrimary,
                style = LocalWidgetTypography.current.caption,
            )
        }
    }
    /**
     * The null contentDescription leaves the icon out of accessibility; the end padding keeps a
     * gap before whatever follows it in the button's row.
     */
    val buttonContent: @Composable (RowScope.() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_profile),
            contentDescription = null,
            modifier = Modifier
                .padding(end = Dimens.paddingMedium)
                .size(Dimens.iconSize),
            tint = LocalWidgetColors.current.onPrimary,
        )
    }

}
