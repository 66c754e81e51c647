/*
 * Provides two shared RowScope composable lambdas, each built once when the object initializes.
 * Each lambda calls a private object whose invoke draws the ti_star_on drawable at Dimens.iconSize
 * with end padding Dimens.iconPadding. Both icons currently render the same way.
 */
package app.favorites.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.R
import app.theme2.Dimens

object ButtonSingletons {
    /**
     * Holding the lambda in a val lets callers pass the same instance on every recomposition
     * rather than a new one.
     */
    val iconButtonLambda: @Composable RowScope.() -> Unit = {
        IconButtonContent()
    }

    val iconButtonAltLambda: @Composable RowScope.() -> Unit = {
        IconButtonContentAlt()
    }

    private object IconButtonContent {
        @Composable
        operator fun invoke() {
            // Color.Unspecified applies no tint, so the drawable keeps its own colors, and the
            // null description leaves the icon out of accessibility.
            Icon(
                painter = painterResource(id = R.drawable.ti_star_on),
                contentDescription = null,
                modifier = Modifier
                    .size(Dimens.iconSize)
                    .padding(end = Dimens.iconPadding),
                tint = Color.Unspecified,
            )
        }
    }

    private object IconButtonContentAlt {
        @Composable
        operator fun invoke() {
            Icon(
                painter = painterResource(id = R.drawable.ti_star_on),
                contentDescription = null,
                modifier = Modifier
                    .size(Dimens.iconSize)
                    .padding(end = Dimens.iconPadding),
                tint = Color.Unspecified,
            )
        }
    }
}
