package app.ui.components

import app.textfield.CustomCard
import app.textfield.Separator
import app.theme2.Dimens
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography

/**
 * Row with a weighted text followed by optional content and a trailing icon,
 * or a progress indicator while loading; a separator is drawn below when enabled.
 */
@Composable
fun loadingButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
    content: (@Composable () -> Unit)? = null,
    icon: Painter? = painterResource(2131230883),
    color: Color = LocalWidgetColors.current.contentColor,
    enabled: Boolean = true,
    loading: Boolean = false,
    style: TextStyle = LocalWidgetTypography.current.body,
) {
    // Modifier ordering matters. The caller's modifier is applied first, then fill width,
    // clickable, height and padding.
    val clickModifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    // Horizontal padding is applied inside the clickable and height-limited area, so the click
    // region spans the full row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(
                clickModifier
                    .defaultMinSize(minHeight = Dimens.rowHeight)
                    .padding(horizontal = Dimens.paddingMedium),
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text,
            Modifier
                .weight(1f)
                .padding(vertical = Dimens.paddingSmall),
            color = color,
            style = style,
        )
        // Loading replaces both content and icon with a progress indicator in the accent color.
        // Nothing the caller supplied is drawn in that state.
        if (loading) {
            CircularProgressIndicator(
                Modifier.size(Dimens.progressIndicatorSize),
                color = LocalWidgetColors.current.accentColor,
            )
        } else {
            // A null content is simply omitted. The icon keeps its leading padding either way.
            content?.invoke()
            if (icon != null) {
                Icon(icon, null, Modifier.padding(start = Dimens.paddingMedium), color)
            }
        }
    }
    // enabled here only decides whether the separator is drawn below the row. The row stays
    // clickable either way.
    if (enabled) {
        Separator()
    }
}

/**
 * Row that flips [checked] when clicked and shows a switch as its content. [modifier], [enabled]
 * and [interactive] are not used: the row always takes the full width and stays enabled.
 */
@Composable
fun checkboxRow(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier.Companion? = null,
    enabled: Boolean = true,
    interactive: Boolean = true,
) {
    // The toggle must be rebuilt when either onCheckedChange or checked changes. Otherwise a
    // click would send a stale inverted value.
    val toggle = remember(onCheckedChange, checked) { ClickCallbacks(onCheckedChange, checked) }
    loadingButton(
        text,
        Modifier,
        toggle,
        content = {
            // The empty thumb content keeps the switch thumb at its full size in both states.
            Switch(
                checked,
                onCheckedChange,
                thumbContent = previewContent,
                colors = SwitchDefaults.colors(),
            )
        },
        icon = null,
        enabled = true,
    )
}

/**
 * Clickable card with a text, optional content and a trailing icon.
 */
@Composable
fun iconRow(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    content: (@Composable () -> Unit)? = null,
    icon: Painter? = painterResource(2131230882),
    color: Color = LocalWidgetColors.current.contentColor,
) {
    CustomCard(modifier, onClick) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = Dimens.cardRowHeight)
                .padding(start = Dimens.paddingMedium, end = Dimens.paddingSmall),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text,
                Modifier
                    .weight(1f)
                    .padding(vertical = Dimens.paddingSmall),
                color = color,
                style = LocalWidgetTypography.current.body,
            )
            // The optional content and the icon leave nothing behind when null, so the row keeps
            // the text first in either case.
            content?.invoke()
            if (icon != null) {
                Icon(icon, null, tint = color)
            }
        }
    }
}
