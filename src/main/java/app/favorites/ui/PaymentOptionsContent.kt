package app.favorites.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resources.ResourceRefs
import app.textfield.ActionButton
import app.textfield.Separator
import app.theme2.Dimens
import app.ui.components.loadingButton
import payment.PaymentState
import payment.PaymentViewModel
import lambdas.ComposeStrings
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography

/** Card body listing the favorite numbers, with an extra action button when the details ask for it. */
class PaymentOptionsContent(
    @JvmField val state: PaymentState,
    @JvmField val viewModel: PaymentViewModel,
) {
    @Composable
    operator fun invoke() {
        val spacing = Dimens.cardSpacing
        // Vertical padding is Dimens.cardSpacing and horizontal padding is Dimens.cardPadding,
        // on top of full width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = spacing)
                .padding(horizontal = Dimens.cardPadding),
            verticalArrangement = Arrangement.spacedBy(spacing),
            horizontalAlignment = Alignment.Start,
        ) {
            // This inner column holds the title and description with Dimens.sectionSpacing between
            // them.
            Column(
                verticalArrangement = Arrangement.spacedBy(Dimens.sectionSpacing),
                horizontalAlignment = Alignment.Start,
            ) {
                val title = ComposeStrings.stringResource(ResourceRefs.favoritesTitle)
                val titleStyle = LocalWidgetTypography.current.headline
                Text(title, color = LocalWidgetColors.current.textPrimary, style = titleStyle)
                val description = ComposeStrings.stringResource(ResourceRefs.favoritesDescription)
                val descriptionStyle = LocalWidgetTypography.current.body
                Text(description, color = LocalWidgetColors.current.textSecondary, style = descriptionStyle)
            }

            // The favorites list column has no spacing, so only the separators split the entries.
            // An empty favorites list emits no buttons and no separators.
            Column(horizontalAlignment = Alignment.Start) {
                state.details.favorites.forEachIndexed { favoriteIndex, favoriteNumber ->
                    val favoritePosition = favoriteIndex + 1
                    val buttonLabel = String.format(
                        ComposeStrings.stringResource(ResourceRefs.favoriteNumberFormat),
                        favoritePosition
                    )
                    val buttonTextStyle = LocalWidgetTypography.current.label
                    val buttonTextColor = LocalWidgetColors.current.textSecondary
                    // The favorite number is passed both to the click action and to the title
                    // content. The label itself shows only the position.
                    loadingButton(
                        buttonLabel,
                        onClick = FavoriteNumberAction(viewModel, favoriteNumber),
                        content = { FavoriteNumberTitle(favoriteNumber) },
                        color = buttonTextColor,
                        enabled = false,
                        style = buttonTextStyle,
                    )
                    // No separator after the last entry. For example, with 3 favorites,
                    // separators follow positions 1 and 2 only.
                    if (favoritePosition != state.details.favorites.size) {
                        Separator()
                    }
                }
            }
            // The extra action button is shown only when details.noNumbers is set. It is
            // independent of whether the favorites list is empty.
            if (state.details.noNumbers) {
                val buttonText = ComposeStrings.stringResource(ResourceRefs.favoritesAction)
                val onClick = NavigationActionReference(0, viewModel)
                // Both the enabled and disabled content colors use onSecondaryButton. Only the
                // background differs between the two states.
                val buttonColors = ButtonDefaults.buttonColors(
                    LocalWidgetColors.current.secondaryButton,
                    LocalWidgetColors.current.onSecondaryButton,
                    LocalWidgetColors.current.secondaryButtonDisabled,
                    LocalWidgetColors.current.onSecondaryButton
                )
                ActionButton(
                    onClick = onClick::invoke,
                    text = buttonText,
                    modifier = Modifier.fillMaxWidth(),
                    colors = buttonColors,
                    leadingIcon = Child.optionsActionIcon,
                )
            }
        }
    }
}
