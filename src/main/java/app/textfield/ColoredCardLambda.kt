/*
 * Packs a clickable card's arguments into an object that is itself a composable lambda, so it can
 * be passed where content is expected. Invoking it draws a themed Card that wraps CardContent2.
 */
package app.textfield

import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.cards.defaultCardElevation
import app.strings.TextResource
import app.theme2.WidgetTheme

class ColoredCardLambda(private val onClick: () -> Unit,
                                    private val modifier: Modifier,
                                    private val leadingContent: TextResource?,
                                    private val trailingContent: TextResource,
                                    private val iconRes: Int?,
                                    private val contentColor: Color) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val colors = WidgetTheme.colors
        Card(
            onClick,
            content = { CardContent2(leadingContent, trailingContent, iconRes, contentColor) },
            modifier = modifier,
            colors = CardColors(
                containerColor = colors.color3b,
                contentColor = colors.color33,
                disabledContainerColor = colors.color3b,
                disabledContentColor = colors.color33,
            ),
            elevation = defaultCardElevation(),
        )
    }
}
