/*
 * Groups SelectableCard under the ItemCardsKt object, so callers reach it as a member. A second
 * overload takes the click as Function0 and forwards it to the first.
 */
package app.textfield

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.Dimens
import app.theme2.WidgetTheme

/**
 * Card components under the file-facade name the widget configuration lists call them by.
 */
object ItemCardsKt {

    /** A clickable card with a label; a selected one gets the highlight border and accent label. */
    @Composable
    fun SelectableCard(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
        // A border is built only for a selected card, from the theme's 1 dp border width and
        // highlight colour. SelectableCardContent2 gets the same flag for the label.
        Card(
            modifier = modifier,
            onClick = onClick,
            border = if (selected) BorderStroke(Dimens.borderWidth, WidgetTheme.colors.highlight) else null,
            content = SelectableCardContent2(text, selected),
        )
    }

    /** For click actions written against the JVM function interface, which Kotlin types apart. */
    @Composable
    @JvmName("SelectableCardFunction0")
    fun SelectableCard(text: String, selected: Boolean, onClick: kotlin.jvm.functions.Function0<Unit>, modifier: Modifier = Modifier) {
        SelectableCard(text, selected, { onClick.invoke() }, modifier)
    }
}
