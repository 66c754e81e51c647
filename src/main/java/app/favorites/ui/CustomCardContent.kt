/*
 * Draws up to two text buttons from the payment state and view model. The highlighted primary
 * action appears only when visibility.showPrimaryAction is true. A secondary action follows it
 * every time.
 */
package app.favorites.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import components.ActionTextButton
import events.EventReference
import favorites.PaymentState
import favorites.PaymentViewModel
import handlers.HandlerReference
import resources.localizedString
import strings.FavoriteStrings
import testtags.TestTags
import app.theme2.WidgetTheme

class CustomCardContent(
    private val viewState: PaymentState,
    private val actions: PaymentViewModel,
) {
    @Composable
    operator fun invoke() {
        if (viewState.visibility.showPrimaryAction) {
            // Only this button gets a test tag, and the tag text comes from localizedString rather
            // than from a fixed constant.
            ActionTextButton(
                text = localizedString(FavoriteStrings.primaryAction),
                modifier = Modifier.testTag(localizedString(TestTags.primaryAction)),
                onClick = EventReference(1, actions),
                highlighted = true,
            )
        }

        // Shown even when the primary button is hidden; its accent color comes from
        // WidgetTheme.LocalColors when it is composed.
        ActionTextButton(
            text = localizedString(FavoriteStrings.secondaryAction),
            onClick = HandlerReference(2, actions),
            textColor = WidgetTheme.LocalColors.current.accent,
            highlighted = false,
        )
    }
}
