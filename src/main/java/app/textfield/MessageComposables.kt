/*
 * Builds selectable cards that all route through ActionCard, which turns off minimum touch-target
 * enforcement and hands enabled, click action and content to SelectableCard. Each wrapper passes
 * its selection flag as enabled and also to its content composable, so selection and enabled state
 * move together.
 */
package app.textfield

import androidx.annotation.DrawableRes
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import app.product.card.ProductClickAction
import app.selection.SelectClickAction

/**
 * Display a title and subtitle in a selectable card.
 */
@Composable
fun TitleWithSubtitle(
    text: String,
    subText: String,
    isSelected: Boolean,
    onChange: ProductClickAction,
    @DrawableRes selectorIcon: Int,
    modifier: Modifier,
) {
    ActionCard(
        enabled = isSelected,
        onClick = onChange,
        modifier = modifier,
    ) {
        SelectableCardContent(
            selectorIcon = selectorIcon,
            isSelected = isSelected,
            text = text,
            subText = subText,
        )
    }
}

@Composable
fun ClickableLabel(
    text: String,
    isSelected: Boolean,
    onChange: () -> Unit,
    @DrawableRes selectorIcon: Int,
    @DrawableRes leadingIcon: Int,
    modifier: Modifier,
) {
    // Same shape as TitleWithSubtitle, but the content adds a leading icon and has no subtitle.
    ActionCard(
        onClick = onChange,
        enabled = isSelected,
        modifier = modifier,
    ) {
        ClickableCardContent(
            selectorIcon = selectorIcon,
            leadingIcon = leadingIcon,
            text = text,
            isSelected = isSelected,
        )
    }
}

@Composable
fun ActionCard(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // Cards are laid out without the minimum touch target size
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // Only the minimum interactive size local is changed here; every other composition local
        // reaches SelectableCard unchanged.
        SelectableCard(
            enabled = enabled,
            clickAction = onClick,
            modifier = modifier,
            content = content
        )
    }
}

@Composable
fun LabelWithIcon(
    text: String,
    isSelectable: Boolean,
    onClick: SelectClickAction,
    modifier: Modifier,
) {
    // onClick is passed positionally after a named argument, which Kotlin accepts because it sits
    // in its declared position; isSelectable drives both enabled and isSelected.
    ActionCard(enabled = isSelectable, onClick, modifier = modifier) {
        SelectableCardContent2(
            text = text,
            isSelected = isSelectable,
        )
    }
}
