/*
 * Builds the screen body inside a box. A collapsing title bar sits above a scrollable column that
 * holds an optional tariff section and the one-click payment card. The outer column's nested
 * scroll connection passes scroll deltas to the bar's behavior, so scrolling the inner content
 * first collapses the bar.
 */
package jalrilix

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.textfield.CollapsingTitleBar
import app.textfield.CustomCard
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import lambdas.stringResource
import app.resources.ResourceRefs
import cyrofen.JalriLixView
import cyrofen.JalriLixViewState
import ui.text.UiText

class PullToRefreshContentLambda(
    private val actions: JalriLixView,
    private val viewState: JalriLixViewState
) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(boxScope: BoxScope) {
        // With exitUntilCollapsed the bar collapses as content scrolls up and expands only once
        // the content is back at its top. The remembered state keeps the bar's offset across
        // recompositions.
        val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())

        Column(
            modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
        ) {
            CollapsingTitleBar(
                title = stringResource(ResourceRefs.card_type_external),
                scrollBehavior = scrollBehavior,
                toolbarColor = LocalWidgetColors.current.color8,
                scrolledToolbarColor = LocalWidgetColors.current.color8,
                contentColor = LocalWidgetColors.current.onColor
            ) {
                // The bar's trailing callback is handled by toggling the menu page.
                actions.toggleMenuPage()
            }

            // fillMaxSize together with verticalScroll lets the tariff and card sections scroll as
            // one block under the bar.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // Tariff content is drawn only when the state carries a tariff label. With
                // UiText.Empty only the card is shown.
                if (viewState.tariffLabel != UiText.Empty) {
                    ScreenContent(
                        viewState, actions, modifier = Modifier
                            .padding(
                                horizontal = Dimens.horizontalPadding
                            )
                            .padding(bottom = Dimens.horizontalPadding)
                    )
                }
                CustomCard(
                    modifier = Modifier
                        .padding(horizontal = Dimens.horizontalPadding)
                        .padding(bottom = Dimens.horizontalPadding),
                    content = CustomCardContentLambda(actions, viewState)
                )
            }
        }
    }
}
