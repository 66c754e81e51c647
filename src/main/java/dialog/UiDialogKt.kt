/*
 * Renders a UiDialog model as a Material 3 BasicAlertDialog. Its content is a Surface holding two
 * stacked columns: a centered header with an optional icon, the title and an optional subtitle,
 * then a full-width button column. The model's behavior object supplies the dismiss callback and
 * the back-press and outside-click flags, so dismissal is decided by the model. Colors, shapes and
 * typography come from the widget composition locals, imported under app-level aliases.
 */
package dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.DialogProperties
import app.textfield.ActionButton as PrimaryButton
import app.textfield.SecondaryButton
import dialog.UiDialog
import app.textfield.primaryButtonColors
import app.textfield.secondaryButtonColors
import text.asString
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalAppColors
import app.theme2.LocalWidgetShapes as LocalAppShapes
import app.theme2.LocalWidgetTypography as LocalAppTypography

/**
 * Shows [uiDialog] as an alert dialog: optional icon, title, optional subtitle,
 * a primary button and an optional secondary button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showDialog(uiDialog: UiDialog, modifier: Modifier = Modifier) {
    // onDismissRequest is invoked only for the gestures the two flags allow. The dialog stays on
    // screen for as long as the caller keeps composing showDialog.
    val behavior = uiDialog.behavior
    BasicAlertDialog(
        onDismissRequest = behavior.onDismissRequest,
        modifier = modifier,
        properties = DialogProperties(
            dismissOnBackPress = behavior.dismissOnBackPress,
            dismissOnClickOutside = behavior.dismissOnClickOutside
        )
    ) {
        // BasicAlertDialog supplies only the window, so this Surface provides the container with
        // the theme's large shape.
        Surface(shape = LocalAppShapes.current.large) {
            Column(
                modifier = Modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingExtraLarge),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The first icon kind has no drawable.
                    when (uiDialog.icon.ordinal) {
                        // The branches are keyed by ordinal rather than enum constant. Each
                        // drawable is therefore tied to a kind's position in its enum, and
                        // reordering that enum changes which drawable appears.
                        0 -> Unit
                        // The icon is sized spacingExtraLarge square with spacingSmall below it.
                        // Color.Unspecified draws the drawable in its own colors instead of
                        // tinting it.
                        1 -> Icon(
                            painter = painterResource(2131230911),
                            contentDescription = null,
                            modifier = Modifier.padding(bottom = Dimens.spacingSmall).size(Dimens.spacingExtraLarge),
                            tint = Color.Unspecified
                        )
                        // Same size, padding and untinted drawing as the ordinal 1 branch; only
                        // the resource differs.
                        2 -> Icon(
                            painter = painterResource(2131230960),
                            contentDescription = null,
                            modifier = Modifier.padding(bottom = Dimens.spacingSmall).size(Dimens.spacingExtraLarge),
                            tint = Color.Unspecified
                        )
                        // Any ordinal above 3 reaches the else branch and throws
                        // NoWhenBranchMatchedException during composition.
                        3 -> Icon(
                            painter = painterResource(2131230973),
                            contentDescription = null,
                            modifier = Modifier.padding(bottom = Dimens.spacingSmall).size(Dimens.spacingExtraLarge),
                            tint = Color.Unspecified
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The title is always shown and has no null fallback, unlike the subtitle and
                    // secondary button.
                    val title = uiDialog.title.asString()
                    Text(
                        text = title,
                        color = LocalAppColors.current.textPrimary,
                        textAlign = TextAlign.Center,
                        style = LocalAppTypography.current.headline
                    )
                    // The local copy lets the compiler smart-cast the subtitle to non-null inside
                    // the if. When it is null, neither the Text nor its top padding is added.
                    val subtitleText = uiDialog.subtitle
                    if (subtitleText != null) {
                        val subtitle = subtitleText.asString()
                        Text(
                            text = subtitle,
                            modifier = Modifier.padding(top = Dimens.spacingSmall),
                            color = LocalAppColors.current.textSecondary,
                            textAlign = TextAlign.Center,
                            style = LocalAppTypography.current.body
                        )
                    }
                }
                // The buttons sit spacingMedium below the header, and the primary button is always
                // present.
                Column(modifier = Modifier.padding(top = Dimens.spacingMedium)) {
                    val primaryButton = uiDialog.primaryButton
                    val primaryLabel = primaryButton.label.asString()
                    val primaryColors = primaryButtonColors()
                    // Arguments are passed by position as onClick, label, modifier and colors, so
                    // their order must match ActionButton's parameters.
                    PrimaryButton(primaryButton.onClick, primaryLabel, Modifier.fillMaxWidth(), primaryColors)
                    val secondaryButton = uiDialog.secondaryButton
                    if (secondaryButton != null) {
                        val secondaryLabel = secondaryButton.label.asString()
                        val secondaryColors = secondaryButtonColors()
                        // The padding follows fillMaxWidth, so the spacingSmall gap above the
                        // button lies inside its full-width bounds.
                        SecondaryButton(
                            secondaryButton.onClick,
                            secondaryLabel,
                            Modifier.fillMaxWidth().padding(top = Dimens.spacingSmall),
                            secondaryColors
                        )
                    }
                }
            }
        }
    }
}
