/*
 * Builds a card body from a CalroMexViewState: two FormattedTextBlock sections separated by
 * Separator calls, then a clickable row holding link text and an image. Every click handler is a
 * reference object wrapping the same CalroMexActions, so each tap on either block or the row is
 * handed to that actions instance.
 */
package calromex

import A8.ActionRunner
import Ad.stringResource
import D9.PresenterActionReference
import G4.AnalyticsReference
import G4.NavigationReference
import G4.SmsActionReference
import J3.Separator
import Q0.painterResource
import S4.Dimens
import S4.LocalCustomTypography
import S4.LocalWidgetColors
import S4.titleStyleAlt
import W.Text
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import app.resources.ResourceRefs
import f9.StringRefs
import app.calromex.viewmodel.CalroMexActions
import app.calromex.viewmodel.CalroMexViewState
import y.Image

@Composable
fun E.m_2.CustomCardContent(
    state: CalroMexViewState,
    actions: CalroMexActions,
) {
    // The first block shows isCalroMexChecked and is the only one given a confirmCaption. The
    // second block omits that argument and so uses the parameter's default.
    FormattedTextBlock(
        title = state.title,
        description = state.description,
        isChecked = state.isCalroMexChecked,
        onConfirmClick = NavigationReference(1, actions),
        onCancelClick = PresenterActionReference(2, actions),
        confirmCaption = stringResource(StringRefs.confirmCaption),
    )

    Separator()

    // The cancel handler here is SmsActionReference, the only reference built without an integer
    // index.
    FormattedTextBlock(
        title = state.analyticsSwitchTitle,
        description = state.analyticsSwitchDescription,
        isChecked = state.isAnalyticsChecked,
        onConfirmClick = AnalyticsReference(1, actions),
        onCancelClick = SmsActionReference(actions),
    )

    Separator()

    // The whole row is the tap target and runs ActionRunner(2, actions). Its padding comes from
    // Dimens.spacing.
    Row(
        modifier = androidx.compose.foundation.layout.e_2
            .f(androidx.compose.foundation.layout.f_2.a, Dimens.spacing)
            .clickable(onClick = ActionRunner(2, actions)),
        horizontalArrangement = E.c_2.g,
        verticalAlignment = m0.d_2.a_2.k,
    ) {
        Text(
            text = stringResource(ResourceRefs.linkText),
            style = titleStyleAlt(LocalCustomTypography.current),
            color = LocalWidgetColors.current.color0,
        )

        // A null contentDescription leaves this image out of accessibility announcements.
        Image(
            painter = painterResource(2131230883),
            contentDescription = null,
        )
    }
}
