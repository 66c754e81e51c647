/*
 * Lays out the consents screen as a top bar over a scrolling column with one card per consent,
 * followed by an accept-all button. The outer column forwards the inner column's scroll through
 * the pinned top bar's nested-scroll connection. This lets the bar react to scrolling while
 * staying in place. The callbacks are handed unchanged to the bar, each card and the button.
 */
package app.onboarding.consents2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.onboarding.consents.OnboardingConsentsCallbacks
import app.onboarding.consents.OnboardingConsentsViewState
import app.resources.Res
import text.asString as resolve
import app.textfield.ActionButton
import app.textfield.AppTopBar
import app.textfield.CustomCard
import app.theme2.Dimens
import androidx.compose.foundation.layout.navigationBarsPadding

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OnboardingConsentsScreenUi(
    viewState: OnboardingConsentsViewState,
    actions: OnboardingConsentsCallbacks,
    modifier: Modifier
) {
    // Links the scrolling of the consents list to the top bar
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())

    // nestedScroll has to sit on an ancestor of the scrolling column to receive its scroll, which
    // is why the outer column carries it.
    Column(modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection)) {
        AppTopBar(
            title = Res.string.onboarding_consents_title.resolve(),
            scrollBehavior = scrollBehavior,
            onBack = actions::onBackClick
        )

        // The navigation bar padding follows the fill-and-scroll modifier, and the result becomes
        // the modifier of the inner column.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).navigationBarsPadding()) {
            // Cards follow the order of contentData; with an empty list only the accept-all button
            // is shown.
            viewState.contentData.forEach { item ->
                CustomCard(
                    modifier = Modifier
                        .padding(horizontal = Dimens.horizontalPadding)
                        .padding(bottom = Dimens.verticalPadding)
                ) {
                    // The whole viewState is passed so each card can look up its own loading
                    // state.
                    ConsentItemCard(item, viewState, actions)
                }
            }

            // The button sits inside the scrolling column, so it comes after the last card and
            // scrolls with them rather than staying fixed on screen.
            ActionButton(
                onClick = actions::acceptAllConsents,
                text = Res.string.onboarding_consents_accept_all.resolve(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.verticalPadding, bottom = Dimens.spacingMedium)
                    .padding(horizontal = Dimens.horizontalPadding)
            )
        }
    }
}
