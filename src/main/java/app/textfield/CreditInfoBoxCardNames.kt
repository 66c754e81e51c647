/*
 * Draws the dashboard credit box inside CustomCard as a single column: the title, the formatted
 * total, an optional warning note, one row per credit and a button row. The total and the expiry
 * dates are converted with toAnnotatedString, which is given the highlight style as a SpanStyle
 * and the context. SwitchLambda returns a lambda that forwards each tapped usage type to
 * dispatchAction with the given DashboardView.
 */
package app.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.dashboard.DashboardView
import app.kaktus.mobil.feature.data.model.ui.dashboard.CreditInfoBox
import app.strings.StringRes
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography
import app.theme2.bodyStyle
import app.theme2.highlightStyle
import app.theme2.largeAmountStyle
import app.theme2.titleStyle
import dashboardui.dispatchAction
import formattedtext.toAnnotatedString
import text.resolveText
import text.stringResource

/**
 * The dashboard's credit box, drawn as the compiled [CreditInfoBoxCard] draws it: the title, the
 * total, the error note, one row per credit with its expiry, then the buttons. [clickAction] is
 * hidden while the credit is exactly zero.
 */
@Composable
fun CreditInfoBoxCard(
    creditInfoBox: CreditInfoBox,
    modifier: Modifier,
    clickAction: () -> Unit,
    infoTextAction: () -> Unit,
) {
    val typography = LocalWidgetTypography.current
    val colors = LocalWidgetColors.current
    // The context is read once here, because the total and every credit row need it for
    // toAnnotatedString.
    val context = LocalContext.current
    CustomCard(modifier = modifier) {
        Column(modifier = Modifier.padding(Dimens.cardPadding)) {
            Text(text = stringResource(StringRes.creditTitle), style = typography.titleStyle)
            Text(
                text = creditInfoBox.totalAmount.toAnnotatedString(typography.highlightStyle.toSpanStyle(), context),
                style = typography.largeAmountStyle
            )
            // A null creditErrorMessage draws nothing; a note that is present uses the warning
            // colour.
            creditInfoBox.creditErrorMessage?.let { note ->
                Text(text = resolveText(note), style = typography.bodyStyle, color = colors.warning)
            }
            // SpaceBetween puts each credit's info at the start and its expiry at the end; an
            // empty list draws no rows.
            creditInfoBox.creditSubComponents.forEach { credit ->
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(text = resolveText(credit.creditInfo), style = typography.bodyStyle)
                    Text(
                        text = credit.expiration.toAnnotatedString(typography.highlightStyle.toSpanStyle(), context),
                        style = typography.bodyStyle
                    )
                }
            }
            // Both buttons have weight 1, so when both are shown they split the row equally, with
            // smallSpacing between them.
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = Dimens.contentPadding),
                horizontalArrangement = Arrangement.spacedBy(Dimens.smallSpacing)
            ) {
                // The comparison is exact: a total of 0.0 hides the button, while 0.001 shows it.
                // When it is hidden, the secondary button's weight lets it fill the row alone.
                if (creditInfoBox.totalAmountRaw != 0.0) {
                    ActionButton(
                        onClick = clickAction,
                        text = stringResource(StringRes.primaryActionLabel),
                        modifier = Modifier.weight(1f)
                    )
                }
                SecondaryButton(
                    onClick = infoTextAction,
                    text = stringResource(StringRes.secondaryActionLabel),
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

/**
 * The dashboard's usage extension action: case 1 hands the tapped usage type to the view, which
 * opens the screen of that type.
 */
@Suppress("UNUSED_PARAMETER")
fun SwitchLambda(caseIndex: Int, actions: DashboardView): (usage.UsageType) -> Unit =
    { type -> type.dispatchAction(actions) }
