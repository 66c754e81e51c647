/*
 * Draws one card of tariff controls from PaymentState and sends each press to PaymentViewModel. A
 * title and a description head a column of buttons. There is one button per favourite number, one
 * to add a number while the tariff allows it, one to stop renewal while the tariff renews, and one
 * to deactivate, which is always shown. Slot labels count from one, so index 0 is labelled slot 1.
 * Every button fills the card's width, and the column spaces them by Dimens.medium.
 */
package app.favorites.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.kaktus.mobil.android.R
import app.payment.PaymentState
import app.payment.PaymentViewModel
import app.resources.ResourceRefs
import app.textfield.ActionButton
import app.textfield.CustomCard
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography
import app.theme2.titleStyle
import text.stringResource as textResource

/**
 * The tariff settings' own controls, drawn plainly: the first commit draws them in
 * compiled form (PaymentOptionsContent, out of the build); a number's button calls FavoriteNumberAction. Each favourite
 * number opens its editor, a free slot opens an empty one, and the tariff's renewal can be stopped
 * or the tariff deactivated through the deactivation overlay.
 */
@Composable
fun ZenlaVoTariffActions(
    state: PaymentState,
    viewModel: PaymentViewModel,
) {
    // Read once, so every row below uses the same tariff value.
    val tariff = state.tariff
    // The card gets medium padding on the sides and top and none at the bottom.
    CustomCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.medium)
            .padding(top = Dimens.medium),
    ) {
        Column(
            modifier = Modifier.padding(Dimens.medium),
            verticalArrangement = Arrangement.spacedBy(Dimens.medium),
        ) {
            Text(
                text = textResource(ResourceRefs.favoritesTitle),
                style = LocalWidgetTypography.current.titleStyle,
                color = LocalWidgetColors.current.textPrimary,
            )
            // The description uses the secondary colour and the default text style below the
            // title.
            Text(
                text = textResource(ResourceRefs.favoritesDescription),
                color = LocalWidgetColors.current.textSecondary,
            )
            // The label names the slot's position; the number itself is the title under it.
            tariff.favoriteNumbers.forEachIndexed { index, favoriteNumber ->
                ActionButton(
                    onClick = FavoriteNumberAction(viewModel, favoriteNumber),
                    text = textResource(ResourceRefs.favoriteNumberFormat, index + 1) +
                        ": " + favoriteNumber.msisdn,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // Example: with canAddFavoriteNumbers false, the list shows only the existing numbers
            // and no add button.
            if (tariff.canAddFavoriteNumbers) {
                // The reference matches the button's no-argument click, so the editor opens with
                // no number.
                ActionButton(
                    onClick = viewModel::onEditFavoriteNumber,
                    text = stringResource(R.string.tariff_add_favorite_action),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // Stopping the renewal is offered only while the tariff renews.
            if (tariff.isAutomaticRenewalActive) {
                ActionButton(
                    onClick = viewModel::onTurnOffRenewal,
                    text = stringResource(R.string.tariff_turn_off_renewal_action),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // Deactivation has no condition and is shown for every tariff.
            ActionButton(
                onClick = viewModel::onDeactivateTariff,
                text = stringResource(R.string.tariff_deactivate_action),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
