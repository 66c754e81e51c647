/*
 * Draws the tooltip bubble inside a TooltipScope. It is a PlainTooltip whose caret, colors and
 * tonal elevation come from the app theme, and whose body is the shared title content.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package soldavia

import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalAppColors

/**
 * The caret is Dimens.smallPadding wide and Dimens.radius tall. Shadow elevation is zero, so the
 * bubble's depth comes only from tonal elevation.
 */
val PackageTooltipContent: @Composable TooltipScope.() -> Unit = {
    val caretSize = DpSize(Dimens.smallPadding, Dimens.radius)
    val contentColor = LocalAppColors.current.contentOnBackground
    val containerColor = LocalAppColors.current.surface
    val tooltipElevation = Dimens.elevation

    PlainTooltip(
        caretSize = caretSize,
        contentColor = contentColor,
        containerColor = containerColor,
        tonalElevation = tooltipElevation,
        shadowElevation = 0.dp,
        content = PackageComposableSingletons.titleContent
    )
}
