/*
 * Draws a card body as a Box that holds caller-supplied leading content and can overlay a plus or
 * minus indicator in its top-end corner. The class is itself a composable ColumnScope lambda, so
 * an instance can be used as card content.
 */
package app.textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.R
import app.theme2.Dimens

class CustomCardContent(
    private val leadingContent: @Composable () -> Unit,
    private val showIcon: Boolean,
    private val checked: Boolean,
    private val paddingValues: PaddingValues,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Drawn first, so the indicator that follows is stacked on top of it within the Box.
            leadingContent.invoke()
            if (showIcon) {
                // Shows the minus drawable when checked and the plus one otherwise. Unspecified
                // tint keeps the drawable's own colours, and the padding comes before size, so the
                // icon is inset from the corner.
                Icon(
                    painter = painterResource(
                        if (checked) R.drawable.ic_minus else R.drawable.ic_plus
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(paddingValues)
                        .align(Alignment.TopEnd)
                        .size(Dimens.indicatorSize),

                    tint = Color.Unspecified,
                )
            }
        }
    }
}
