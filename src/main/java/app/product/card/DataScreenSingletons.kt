/*
 * Holds three composable lambdas as JVM static fields, each built once by passing one nested
 * content object, a fixed key and false to i0.b_2. TooltipContent draws a tooltip with a caret,
 * theme colors and elevation, and its body is the topBarContent field. That makes TopBarContent
 * the source of the tooltip's localized message. EmptyStateContent draws nothing in either branch.
 * topBarContent is declared first, so it is set before tooltipContent can be invoked.
 */
package app.product.card

import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composer
import app.resources.ResourceRefs
import app.theme2.Dimens
import app.theme2.TypographyStyles
import app.theme2.WidgetTheme
import lambdas.ComposeStrings

object DataScreenSingletons {
    @JvmField
    val topBarContent = i0.b_2(TopBarContent, -1683267662, false)

    @JvmField
    val tooltipContent = i0.b_2(TooltipContent, 836533887, false)

    @JvmField
    val emptyStateContent = i0.b_2(EmptyStateContent, 2047092769, false)

    object TopBarContent : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            // With changed = 2, 2 and 0xb gives 2, so a skipping composer jumps past the text.
            // With changed = 3 the result is 3, so the text is read and drawn again.
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val text = ComposeStrings.stringResource(ResourceRefs.tooltipMessage, composer)
                // The style is derived from the widget typography taken from the composition, so a
                // theme change restyles the text.
                val style = TypographyStyles.tooltipStyle(composer.consume(WidgetTheme.LocalWidgetTypography))
                W.p5_2.b(text, null, 0L, 0L, 0L, g1.h_2(3), 0L, 0, false, 0, 0, style, composer, 0, 0, 65022)
            }
        }
    }

    object TooltipContent : (TooltipScope, Composer, Int) -> Unit {
        override fun invoke(scope: TooltipScope, composer: Composer, changed: Int) {
            val caretSize = Ha.Q_2.e(Dimens.caretWidth, Dimens.caretHeight)
            val colorsLocal = WidgetTheme.LocalWidgetColors
            // Container and content colors come from the same composition local, so they change
            // together with the theme.
            val containerColor = composer.consume(colorsLocal).tooltipContainer
            W.P5_2.a(
                scope,
                null,
                caretSize,
                null,
                composer.consume(colorsLocal).tooltipContent,
                containerColor,
                Dimens.tooltipElevation,
                0.0f,
                topBarContent,
                composer,
                102236552
            )
        }
    }

    object EmptyStateContent : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }
}
