/*
 * Builds selectable item cards from layered composables. showItemCard adds a check icon as
 * trailing content and calls showItemDetails, which turns a non-blank description into a text slot
 * and passes everything to showItemLayout, where the colors, border and click handling come from
 * enabled and selected. showTextItem and showTrailingTextItem build a simpler text-row card with
 * an optional link line below it, and showSpacedColumn wraps arbitrary column content in a card.
 * resolveContentColor supplies the border for every card here, checking its flags in a fixed
 * priority order.
 */
@file:JvmName("ItemCardsFacade")
package app.textfield

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import app.actions.ItemClickAction
import app.theme2.Dimens
import app.theme2.WidgetTheme
import tariff.screen.ProductSelectAction
import app.theme2.labelStyle

/**
 * The trailing icon receives the same selected flag that drives the card's colors, so the icon and
 * the colors always agree.
 */
@Composable
fun showItemCard(title: String, description: String, enabled: Boolean, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, subtitle: String?) {
    showItemDetails(title = title, description = description, enabled = enabled, selected = selected, onClick = onClick, modifier = modifier, subtitle = subtitle, trailingContent = { CheckableRowIcon(selected) })
}

@Composable
fun showItemDetails(title: String, description: String, enabled: Boolean, selected: Boolean, onClick: () -> Unit, modifier: Modifier, subtitle: String? = null, trailingContent: (@Composable () -> Unit)?, textStyle: TextStyle = WidgetTheme.typography.bodyMedium) {
    // The description color depends only on selected, not on enabled, so a disabled but selected
    // item keeps primary text.
    val color = if (!selected) WidgetTheme.colors.textDisabled else WidgetTheme.colors.textPrimary
    // Blank descriptions get no description row at all
    val descriptionContent: (@Composable () -> Unit)? = if (description.isNotBlank()) {
        { TextLambda(description, color, textStyle) }
    } else null

    showItemLayout(title = title, enabled = enabled, selected = selected, onClick = onClick, modifier = modifier, subtitle = subtitle, trailingContent = trailingContent, descriptionContent = descriptionContent)
}

@Composable
fun showItemLayout(title: String, enabled: Boolean, selected: Boolean, onClick: () -> Unit, modifier: Modifier, subtitle: String? = null, trailingContent: (@Composable () -> Unit)?, descriptionContent: (@Composable () -> Unit)?) {
    // Passing !selected as the third flag means an unselected item always gets the thin muted
    // border. A selected enabled item gets the active border, and a selected disabled item gets
    // none.
    val border = resolveContentColor(enabled, false, !selected)
    val containerColor = if (selected) WidgetTheme.colors.cardBackground else Color.Transparent
    // Order matters because selected is tested first. For example, enabled=true with
    // selected=false gives textDisabled, enabled=true with selected=true gives textAccent, and
    // enabled=false with selected=true gives textPrimary.
    val titleColor = when {
        !selected -> WidgetTheme.colors.textDisabled
        enabled -> WidgetTheme.colors.textAccent
        else -> WidgetTheme.colors.textPrimary
    }
    val subtitleColor = if (!selected) WidgetTheme.colors.textDisabled else WidgetTheme.colors.textPrimary
    // Disabled items are rendered but take no clicks, because Card receives a null onClick; an
    // enabled one is picked by its click, so it takes them while unselected.
    val clickAction = if (enabled) onClick else null

    // Highlighting is requested only when the item is both enabled and selected.
    Card(modifier = modifier, onClick = clickAction, border = border, highlighted = enabled && selected, containerColor = containerColor) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TitleContentLambda(title, titleColor, enabled, selected, subtitle, subtitleColor)
                if (trailingContent != null) {
                    trailingContent()
                }
            }
            if (descriptionContent != null) {
                descriptionContent()
            }
        }
    }
}

@Composable
fun showTrailingTextItem(text: String, enabled: Boolean, action: ItemClickAction, trailingText: String, modifier: Modifier, trailingLink: AnnotatedString?) {
    // The action is passed straight through as the click handler, and the trailing text fills the
    // trailing slot with no leading content.
    showTextItem(text = text, enabled = enabled, onClick = action, modifier = modifier, trailingLink = trailingLink, trailingContent = { TrailingTextLambda(trailingText) }, leadingContent = null)
}

@Composable
fun showTextItem(text: String, enabled: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, trailingLink: AnnotatedString? = null, trailingContent: (@Composable () -> Unit)? = null, leadingContent: (@Composable () -> Unit)? = null) {
    Column(modifier = modifier) {
        // Because trailingLink != null is the second flag, a card with a link always gets the
        // highlight border, whatever enabled is. Otherwise an enabled card gets the active border
        // and a disabled one none. The handler is attached in both states, and highlighted is set
        // whenever the card is disabled.
        Card(onClick = onClick, border = resolveContentColor(enabled, trailingLink != null, false), highlighted = !enabled) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (leadingContent != null) {
                    leadingContent()
                }
                TextLambda(text, WidgetTheme.colors.textPrimary, WidgetTheme.typography.bodyMedium)
                if (trailingContent != null) {
                    trailingContent()
                }
            }
        }
        if (trailingLink != null) {
            val linkStyle = WidgetTheme.typography.labelStyle
            val linkColor = WidgetTheme.colors.highlight
            // remember keeps the same empty lambda across recompositions, so the clickable
            // modifier gets a stable handler.
            val onLinkClick: () -> Unit = remember { {} }
            // The link text is shown below the card but is not clickable
            Text(
                text = trailingLink,
                modifier = Modifier
                    .padding(top = Dimens.small)
                    .clickable(enabled = false, onClick = onLinkClick),
                color = linkColor,
                style = linkStyle
            )
        }
    }
}

@Composable
fun showSpacedColumn(selected: Boolean, action: ProductSelectAction, modifier: Modifier, enabled: Boolean = true, contentPadding: PaddingValues = PaddingValues(start = Dimens.small, top = Dimens.cardPadding, end = Dimens.cardPadding), content: @Composable ColumnScope.() -> Unit) {
    Column(modifier = modifier) {
        // Here selected drives the border: a selected card gets the active border and an
        // unselected one none, and highlighted is set only when the card is unselected. The
        // enabled flag only decides whether the action is wired as the click.
        Card(onClick = if (enabled) action else null, border = resolveContentColor(selected, false, false), highlighted = !selected) {
            Column(modifier = Modifier.padding(contentPadding)) {
                content()
            }
        }
    }
}

/**
 * Checks checked, then selected, then enabled, and the first true flag wins. For example, (true,
 * true, false) gives the highlight border, (true, false, true) gives the thin muted border, and
 * all false gives null, meaning no border.
 */
@Composable
fun resolveContentColor(enabled: Boolean, selected: Boolean, checked: Boolean): BorderStroke? {
    return when {
        checked -> BorderStroke(Dimens.borderWidthDisabled, WidgetTheme.colors.borderMuted)
        selected -> BorderStroke(Dimens.borderWidth, WidgetTheme.colors.highlight)
        enabled -> BorderStroke(Dimens.borderWidth, WidgetTheme.colors.borderActive)
        else -> null
    }
}
