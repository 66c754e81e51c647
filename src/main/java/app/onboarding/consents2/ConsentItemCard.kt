/*
 * Shows one consent as a labeled checkbox, its description, an optional details link and trailing
 * spacing. The checkbox shows a loading state while the consent is listed in
 * viewState.consentsWithLoadingState. Both the checkbox and the link pass the item to the
 * callbacks and change no state here, so the checked value only changes when a new item arrives.
 */
package app.onboarding.consents2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.consent.UserConsent
import usage.LoadingStatus
import app.onboarding.consents.OnboardingConsentsCallbacks
import app.onboarding.consents.OnboardingConsentsViewState
import app.resources.Res
import text.asString as resolve
import app.textfield.LabeledCheckbox
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography
import app.theme2.labelStyleBold

@Composable
internal fun ConsentItemCard(
    item: UserConsent,
    viewState: OnboardingConsentsViewState,
    actions: OnboardingConsentsCallbacks
) {
    val lContent = item.approval
    val lText = item.title.resolve()
    // Entries are matched by typeName rather than by the whole object, so a pending entry for the
    // same consent type shows LOADING even if its other fields differ; the list of names is
    // rebuilt on each recomposition.
    val lLoadingStatus = if (item.typeName in viewState.consentsWithLoadingState.map { it.typeName }) {
        LoadingStatus.LOADING
    } else {
        LoadingStatus.IDLE
    }
    // The checked state comes straight from item.approval.
    LabeledCheckbox(
        checked = lContent,
        text = lText,
        onCheckedChange = { actions.toggleConsent(item) },
        loadingStatus = lLoadingStatus,
        modifier = Modifier
            .padding(horizontal = Dimens.horizontalPadding)
            .padding(top = Dimens.topPadding)
    )

    Spacer(modifier = Modifier.height(Dimens.spacingMedium))

    Text(
        text = item.description.resolve(),
        modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
        color = LocalWidgetColors.current.secondaryText,
        style = LocalWidgetTypography.current.bodyMedium
    )

    // The details link appears only when mobileProfile is non-null, yet its click passes the whole
    // item to openConsentUrl.
    if (item.mobileProfile != null) {
        Spacer(modifier = Modifier.height(Dimens.spacingMedium))
        Text(
            text = Res.string.bam_open_details.resolve(),
            modifier = Modifier
                .padding(horizontal = Dimens.horizontalPadding)
                .clickable { actions.openConsentUrl(item) },
            color = LocalWidgetColors.current.linkText,
            style = LocalWidgetTypography.current.labelStyleBold
        )
    }

    // The trailing gap uses topPadding, so the space below the card matches the space above the
    // checkbox.
    Spacer(modifier = Modifier.height(Dimens.topPadding))
}
