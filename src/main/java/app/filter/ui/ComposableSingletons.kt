/*
 * Keeps fixed composable content lambdas in one object, so each is created once and reused by
 * reference. Callers pass them into list items, animated content and button slots, and the
 * receiver type of each lambda limits where it fits.
 */
package app.filter.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.R
import app.theme2.AppColors
import app.theme2.StackFactory
import localization.getString
import resources.Resource

internal object ComposableSingletons {
    // Centered progress indicator shown as a list item
    val listItemContent: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = StackFactory.medium),
            horizontalArrangement = Arrangement.Center
        ) {
            // Takes its colour from LocalContentColor, so the spinner matches whatever content
            // colour surrounds the list.
            CircularProgressIndicator(
                modifier = Modifier.size(StackFactory.progressIndicatorSize),
                color = LocalContentColor.current,
                strokeWidth = StackFactory.progressStrokeWidth
            )
        }
    }

    /**
     * A true value shows the plus icon and false shows the minus icon. A null contentDescription
     * makes accessibility services skip the icon.
     */
    val animatedIconContent: @Composable AnimatedContentScope.(Boolean) -> Unit = { selected ->
        Icon(
            painter = painterResource(
                id = if (selected) R.drawable.plus_square_fas else R.drawable.minus_square_fas,
            ),
            contentDescription = null,
            modifier = Modifier.size(StackFactory.iconSize),
            tint = AppColors.current.background
        )
    }

    /**
     * The label is looked up through getString each time this lambda composes.
     */
    val firstTextButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = getString(Resource.String.cancel))
    }

    /**
     * Same as the cancel label, but with the apply string.
     */
    val secondTextButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = getString(Resource.String.apply))
    }
}
