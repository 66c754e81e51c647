/*
 * Bridges item card callers and the composables that draw them. The four entry points that take a
 * Composer, a changed mask and a defaults mask wrap a call to the composable of the same name in a
 * composable lambda. They hand that lambda to runComposable, which casts it to a (Composer, Int)
 * function and invokes it on the given composer, so that composer must not be null. Slots that
 * arrive as ComposableLambda become ordinary composable slots through asSlot, which keeps null as
 * null and invokes a present slot with currentComposer and a changed value of 0. The file
 * suppression lets these calls reach declarations Kotlin would otherwise report as invisible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.textfield

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.WidgetTheme

// The slots ItemCards fills, under the names of the compiled-form lambdas that drew them.

/**
 * A card as the item cards ask for it: [highlighted] raises it with the card shadow,
 * [containerColor] fills it.
 */
@Composable
fun Card(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    border: BorderStroke? = null,
    highlighted: Boolean,
    containerColor: Color = LocalWidgetColors.current.cardBackground,
    content: @Composable ColumnScope.() -> Unit,
) = Card(modifier = modifier, onClick = onClick, border = border, enabled = highlighted, color = containerColor, content = content)

/** The title of an item card, with its subtitle below when there is one. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun RowScope.TitleContentLambda(
    title: String,
    titleColor: Color,
    enabled: Boolean,
    selected: Boolean,
    subtitle: String?,
    subtitleColor: Color,
) {
    // The receiver is RowScope so that weight(1f) can give this column all the row width left
    // after its siblings take their sizes.
    Column(modifier = Modifier.weight(1f).padding(Dimens.cardPadding)) {
        Text(text = title, color = titleColor, style = WidgetTheme.typography.subtitle)
        // With a null subtitle only the title is laid out, so the column is the title's height
        // plus the 16 dp card padding above and below.
        if (subtitle != null) {
            Text(text = subtitle, color = subtitleColor, style = WidgetTheme.typography.bodySmall)
        }
    }
}

/** A text in one colour and style (the body of the compiled [TextLambda]). */
@Composable
fun TextLambda(text: String, color: Color, style: TextStyle) {
    // color.value is the colour's packed ULong, and toLong keeps the same bits so the lambda can
    // take a Long. The returned lambda runs with RowScopeInstance as its receiver and a changed
    // value of 0, which marks no argument as known unchanged.
    TextLambda(text, color.value.toLong(), style).invoke(RowScopeInstance, currentComposer, 0)
}

/** The check of a checkable card (the body of the compiled [CheckableRowLambda]). */
@Composable
fun CheckableRowIcon(checked: Boolean) {
    // This uses the same call shape as TextLambda: a RowScopeInstance receiver, the current
    // composer and a changed value of 0.
    CheckableRowLambda(checked).invoke(RowScopeInstance, currentComposer, 0)
}

/** The top bar's back icon; the same icon button as [BackIconButton]. */
@Composable
fun TopBarBackIcon(onBackIconClick: () -> Unit, modifier: Modifier, tint: Color) =
    BackIconButton(onClick = onBackIconClick, modifier = modifier, tint = tint)

/** The text at the end of a text item. */
@Composable
fun TrailingTextLambda(trailingText: String) {
    // Only end padding is set, so the 16 dp card padding keeps the text off the card's trailing
    // edge.
    Text(
        text = trailingText,
        modifier = Modifier.padding(end = Dimens.cardPadding),
        color = WidgetTheme.colors.textPrimary,
        style = WidgetTheme.typography.bodyMedium,
    )
}

/**
 * [showItemLayout] as the compiled-form restart lambda calls it: the slot lambdas run with the
 * caller's composer.
 */
@Suppress("UNUSED_PARAMETER")
fun showItemLayout(
    title: String,
    enabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    subtitle: String?,
    trailingContent: ComposableLambda?,
    descriptionContent: ComposableLambda?,
    composer: Composer?,
    changed: Int,
    defaults: Int,
) {
    // The wrappers that asSlot builds read currentComposer only when the slot is drawn, so they
    // use whichever composer is active at that moment.
    val body: @Composable () -> Unit = {
        showItemLayout(
            title = title,
            enabled = enabled,
            selected = selected,
            onClick = onClick,
            modifier = modifier,
            subtitle = subtitle,
            trailingContent = trailingContent.asSlot(),
            descriptionContent = descriptionContent.asSlot(),
        )
    }
    // changed goes through unchanged as the body's changed argument, and a null composer fails at
    // the non-null assertion inside runComposable.
    runComposable(composer, changed, body)
}

/** [showItemCard] as its compiled-form restart lambda calls it. */
@Suppress("UNUSED_PARAMETER")
fun showItemCard(
    title: String,
    description: String,
    enabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    subtitle: String?,
    composer: Composer?,
    changed: Int,
    defaults: Int,
) = runComposable(composer, changed) { showItemCard(title, description, enabled, selected, onClick, modifier, subtitle) }

/** [showItemDetails] as its compiled-form restart lambda calls it; a null [textStyle] is the default style. */
@Suppress("UNUSED_PARAMETER")
fun showItemDetails(
    title: String,
    description: String,
    enabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    subtitle: String?,
    trailingContent: ComposableLambda?,
    textStyle: TextStyle?,
    composer: Composer?,
    changed: Int,
    defaults: Int,
) = runComposable(composer, changed) {
    // textStyle falls back to WidgetTheme.typography.bodyMedium. It is read inside the lambda, so
    // the theme in effect during this composition supplies it.
    showItemDetails(
        title = title,
        description = description,
        enabled = enabled,
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        subtitle = subtitle,
        trailingContent = trailingContent.asSlot(),
        textStyle = textStyle ?: WidgetTheme.typography.bodyMedium,
    )
}

/** [showTextItem] as its compiled-form restart lambda calls it. */
@Suppress("UNUSED_PARAMETER")
fun showTextItem(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    trailingLink: AnnotatedString?,
    leadingContent: ComposableLambda?,
    trailingContent: ComposableLambda?,
    composer: Composer?,
    changed: Int,
    defaults: Int,
) = runComposable(composer, changed) {
    // Both slots go through asSlot, so a null ComposableLambda stays a null slot for the callee;
    // trailingLink is passed on as it is.
    showTextItem(
        text = text,
        enabled = enabled,
        onClick = onClick,
        modifier = modifier,
        trailingLink = trailingLink,
        trailingContent = trailingContent.asSlot(),
        leadingContent = leadingContent.asSlot(),
    )
}

/** A compiled-form slot lambda as a composable slot. */
private fun ComposableLambda?.asSlot(): (@Composable () -> Unit)? =
    this?.let { slot -> { slot.invoke(currentComposer, 0) } }

/** Runs a composable body with [composer], as compiled code calls a composable. */
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Composer?, changed: Int, body: @Composable () -> Unit) =
    (body as (Composer, Int) -> Unit).invoke(composer!!, changed)
