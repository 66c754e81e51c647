package app.favorites.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.resources.ResourceRefs
import app.textfield.ActionButton
import app.theme2.Dimens
import app.navigation.compose.PaymentNavigationRef
import payment.PaymentState
import payment.PaymentViewModel
import lambdas.ComposeStrings
import formattedtext.toAnnotatedString
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography

/** Card body with an icon header, the formatted info text and an action button. */
class PaymentInfoContent(
    @JvmField val state: PaymentState,
    @JvmField val viewModel: PaymentViewModel,
    @JvmField val label: String,
) {
    @Composable
    operator fun invoke() {
        val spacing = Dimens.cardSpacing
        // Vertical padding is Dimens.cardSpacing and horizontal padding is Dimens.cardPadding, on
        // a full-width base.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = spacing)
                .padding(horizontal = Dimens.cardPadding),
            verticalArrangement = Arrangement.spacedBy(spacing),
            horizontalAlignment = Alignment.Start,
        ) {
            // This header row holds the icon and the label with Dimens.sectionSpacing between
            // them.
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.sectionSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is sized to Dimens.iconSize.
                Icon(painterResource(2131230911), null, Modifier.size(Dimens.iconSize), Color.Unspecified)
                val titleStyle = LocalWidgetTypography.current.headline
                val titleColor = LocalWidgetColors.current.textPrimary
                Text(label, color = titleColor, style = titleStyle)
            }
            val text = this@PaymentInfoContent.state.infoText
            val bodyStyle = LocalWidgetTypography.current.body
            val bodyColor = LocalWidgetColors.current.textPrimary
            // Only the body color is merged into the formatted style. The other fields keep the
            // values from Typography.formattedBody.
            val mergedStyle = bodyStyle.toSpanStyle().copy(color = bodyColor)
            val context = LocalContext.current
            // infoText is formatted with the local Android Context, so the formatting can depend
            // on the current configuration.
            val annotated = text.toAnnotatedString(mergedStyle, context, null)
            val bodyTextStyle = LocalWidgetTypography.current.body
            Text(annotated, color = LocalWidgetColors.current.textSecondary, style = bodyTextStyle)

            val actionLabel = ComposeStrings.stringResource(ResourceRefs.infoAction)
            val callback = PaymentNavigationRef(
                1,
                viewModel
            )
            // As with the options card, the disabled content color reuses onPrimaryButton.
            val actionButtonColors = ButtonDefaults.buttonColors(
                LocalWidgetColors.current.primaryButton,
                LocalWidgetColors.current.onPrimaryButton,
                LocalWidgetColors.current.primaryButtonDisabled,
                LocalWidgetColors.current.onPrimaryButton
            )
            // The button is laid out full width using the base modifier, without the card padding.
            // It is the last child of the card column.
            ActionButton(
                onClick = callback,
                text = actionLabel,
                modifier = Modifier.fillMaxWidth(),
                colors = actionButtonColors,
                leadingIcon = Child.infoActionIcon,
            )
        }
    }
}
