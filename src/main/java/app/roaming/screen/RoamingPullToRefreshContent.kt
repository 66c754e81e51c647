/*
 * Builds the box-scoped body of the roaming screen: a vertically scrollable column holding a
 * header with the roaming title and either a toggle or an unavailability notice, then the package
 * list, a card, an action button and a centered description. One ActionHandler serves the toggle
 * through ToggleStateContent, the card, and the button's openPackages call. The returned lambda
 * reads the RoamingState each time it composes, so the header choice, toggle animation, packages
 * and texts follow its checkState, loadState and data fields.
 */
package app.roaming.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.kaktus.mobil.R
import app.kaktus.mobil.feature.data.model.ui.roaming.RoamingCheckState
import app.loading.LoadState
import app.ui.packages.PackageList
import app.richtext.buildAnnotatedDescription
import app.textfield.ActionButton as AppButton
import app.textfield.Separator
import text.asString
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalAppColors
import app.theme2.LocalWidgetTypography as LocalAppTypography
import app.theme2.emphasisStyle
import app.theme2.titleStyle
import dashboard.storage.ActionHandler
import dashboard.storage.RoamingState

/**
 * Despite its name, this handler also goes to the toggle and the card, and its openPackages call
 * runs from the button below.
 */
fun RoamingPullToRefreshContent(
    onRefresh: ActionHandler,
    state: RoamingState,
): @Composable BoxScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        // The inner column gives the header and package list the theme background; the outer
        // scrolling column sets none.
        Column(
            modifier = Modifier
                .background(LocalAppColors.current.background)
                .fillMaxWidth(),
        ) {
            // Faint divider in the content color at 5% alpha, inset by the content padding on both
            // sides.
            Separator(
                modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                color = LocalAppColors.current.content.copy(alpha = 0.05f),
            )
            // Header row with text on left and toggle on right
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.contentPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.roaming),
                    style = LocalAppTypography.current.titleStyle
                        .copy(color = LocalAppColors.current.textPrimary),
                )
                // An ERROR check state replaces the toggle with an error-colored unavailability
                // caption; every other check state shows the animated toggle.
                if (state.data.checkState != RoamingCheckState.ERROR) {
                    // The target is a Boolean that is true only when loadState is IDLE, so each
                    // change between idle and any other load state crossfades between the switch
                    // and the progress indicator.
                    AnimatedContent(
                        targetState = state.loadState == LoadState.IDLE,
                        transitionSpec = { fadeIn() togetherWith fadeOut() },
                        content = ToggleStateContent(onRefresh, state),
                    )
                } else {
                    Text(
                        text = stringResource(R.string.roaming_unavailable),
                        modifier = Modifier.padding(vertical = Dimens.contentPadding),
                        color = LocalAppColors.current.error,
                        style = LocalAppTypography.current.caption,
                    )
                }
            }
            // The same divider closes the header and separates it from the package list.
            Separator(
                modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                color = LocalAppColors.current.content.copy(alpha = 0.05f),
            )
            // The two lambda arguments do nothing and the last argument is null, so this list only
            // displays the packages and their options.
            PackageList(
                state.data.packages,
                {},
                {},
                state.data.packageOptions,
                null,
            )
            // A Spacer with only padding takes the top padding as its height, separating the list
            // from the card below.
            Spacer(modifier = Modifier.padding(top = Dimens.contentPadding))
        }
        // The card receives the handler, through which it opens the spending limit.
        BellaNoCard(state, onRefresh)
        Spacer(modifier = Modifier.weight(1f))
        // The tap opens the roaming package picker.
        AppButton(
            { onRefresh.openPackages() },
            state.data.buttonText.asString(),
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding),
        )
        // Highlighted parts of the description use the emphasis style in the secondary text color
        val highlightStyle = LocalAppTypography.current.emphasisStyle
            .toSpanStyle()
            .copy(color = LocalAppColors.current.textSecondary)
        // Spans built with highlightStyle keep the emphasis style, while the rest of the
        // description takes the secondary color, centered, in the body style.
        Text(
            text = buildAnnotatedDescription(
                state.data.description,
                highlightStyle,
                LocalContext.current,
                null,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.contentPadding),
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body,
        )
    }
}
