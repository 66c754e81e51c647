/*
 * Draws the body of the one-click payment card inside a column: a checkbox bound to the state's
 * active flag, a spacer, a label taken from the state, and a tappable hint that opens card
 * settings. Input never changes state here. The checkbox and the hint only call actions on the
 * view, and the new checked value comes back through viewState on recomposition.
 */
package jalrilix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography
import app.theme2.Typography
import lambdas.stringResource
import app.textfield.LabeledCheckbox
import app.resources.ResourceRefs
import cyrofen.JalriLixView
import cyrofen.JalriLixViewState
import usage.LoadingStatus

class CustomCardContentLambda(
    private val actions: JalriLixView,
    private val viewState: JalriLixViewState
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(
        columnScope: ColumnScope
    ){
        val oneClickPaymentActive = viewState.isOneClickPaymentActive

        // onCheckedChange ignores the new boolean and only notifies actions, so the box keeps
        // showing isOneClickPaymentActive until the state itself changes.
        LabeledCheckbox(
            label = stringResource(ResourceRefs.screen_my_cards_label_enable_express_product),
            checked = oneClickPaymentActive,
            onCheckedChange = { actions.onCheckedChange() },
            modifier = Modifier
                .padding(horizontal = Dimens.horizontalPadding)
                .padding(top = Dimens.verticalPadding),
            status = if (viewState.isOneClickPaymentSwitchLoading) LoadingStatus.LOADING else LoadingStatus.IDLE,
        )

        Spacer(modifier = Modifier.size(Dimens.iconEnd))

        // The label's resource comes from the state, so its wording can change without touching
        // this layout.
        Text(
            text = stringResource(viewState.oneClickPaymentLabel),
            modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
            color = LocalWidgetColors.current.color1,
            style = LocalWidgetTypography.current.bodyMedium
        )

        // clickable is placed before padding, so the padded area is part of the tap target too.
        Text(
            text = stringResource(ResourceRefs.hint_show_settings),
            modifier = Modifier
                .clickable { actions.openCardSettings() }
                .padding(start = Dimens.horizontalPadding, top = Dimens.iconEnd),
            color = LocalWidgetColors.current.color7,
            style = Typography.labelStyleBold(LocalWidgetTypography.current)
        )

        Spacer(modifier = Modifier.size(Dimens.verticalPadding))
    }
}
