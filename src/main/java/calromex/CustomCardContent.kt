package calromex

import A8.ActionRunner
import text.stringResource
import D9.PresenterActionReference
import G4.AnalyticsReference
import G4.NavigationReference
import G4.SmsActionReference
import app.textfield.Separator
import androidx.compose.ui.res.painterResource
import app.theme2.Dimens
import app.theme2.LocalWidgetTypography as LocalCustomTypography
import app.theme2.LocalWidgetColors
import app.theme2.titleStyleAlt
import androidx.compose.material3.Text
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resources.ResourceRefs
import f9.StringRefs
import app.calromex.viewmodel.CalroMexActions
import app.calromex.viewmodel.CalroMexViewState

/**
 * Shows the app-consent switch block, a separator, the analytics switch block, another separator,
 * then a clickable link row, all from one view state.
 */
@Composable
fun ColumnScope.CustomCardContent(
    state: CalroMexViewState,
    actions: CalroMexActions,
) {
    // Only this first block passes a confirm caption; the analytics block below keeps
    // FormattedTextBlock's default caption.
    FormattedTextBlock(
        title = state.title,
        description = state.description,
        isChecked = state.isCalroMexChecked,
        onConfirmClick = NavigationReference(1, actions),
        onCancelClick = PresenterActionReference(2, actions),
        confirmCaption = stringResource(StringRefs.confirmCaption),
    )

    Separator()

    // Confirm and cancel for analytics go to separate reference wrappers on the same actions
    // object, so swapping them inverts the switch's effect.
    FormattedTextBlock(
        title = state.analyticsSwitchTitle,
        description = state.analyticsSwitchDescription,
        isChecked = state.isAnalyticsChecked,
        onConfirmClick = AnalyticsReference(1, actions),
        onCancelClick = SmsActionReference(actions),
    )

    Separator()

    // The whole row, text and icon together, is the tap target, so touching the image also runs
    // the action.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.spacing)
            .clickable(onClick = ActionRunner(2, actions)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(ResourceRefs.linkText),
            style = LocalCustomTypography.current.titleStyleAlt,
            color = LocalWidgetColors.current.color0,
        )

        // The icon is decorative, so a null content description keeps it out of accessibility
        // services; the row text carries the meaning.
        Image(
            painter = painterResource(2131230883),
            contentDescription = null,
        )
    }
}
