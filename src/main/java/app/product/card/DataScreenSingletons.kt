@file:OptIn(ExperimentalMaterial3Api::class)

package app.product.card

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import app.resources.ResourceRefs
import app.theme2.Dimens
import app.theme2.WidgetTheme
import lambdas.ComposeStrings
import app.theme2.tooltipStyle

/**
 * Holds composable lambdas built once, so recompositions reuse the same instances instead of
 * allocating new ones.
 */
object DataScreenSingletons {
    @JvmField
    val topBarContent: @Composable () -> Unit = TopBarContent

    @JvmField
    val tooltipContent: @Composable TooltipScope.() -> Unit = TooltipContent

    @JvmField
    val emptyStateContent: @Composable () -> Unit = EmptyStateContent

    object TopBarContent : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            // Text and style are read inside composition so they follow the current resource
            // configuration and theme.
            val text = ComposeStrings.stringResource(ResourceRefs.tooltipMessage)
            val style = WidgetTheme.typography.tooltipStyle
            Text(text, textAlign = TextAlign.Center, style = style)
        }
    }

    object TooltipContent : @Composable (TooltipScope) -> Unit {
        @Composable
        override fun invoke(scope: TooltipScope) {
            // Caret size is built from the theme dimensions each time the tooltip composes.
            val caretSize = DpSize(Dimens.caretWidth, Dimens.caretHeight)
            val colorsLocal = WidgetTheme.LocalWidgetColors
            val containerColor = colorsLocal.current.tooltipContainer
            // Passes topBarContent as the tooltip body, so the tooltip text comes from the shared
            // singleton rather than a new lambda.
            with(scope) {
                PlainTooltip(
                    caretSize = caretSize,
                    contentColor = colorsLocal.current.tooltipContent,
                    containerColor = containerColor,
                    tonalElevation = Dimens.tooltipElevation,
                    content = topBarContent,
                )
            }
        }
    }

    object EmptyStateContent : @Composable () -> Unit {
        // Renders nothing.
        @Composable
        override fun invoke() {
        }
    }
}
