/*
 * Draws the roaming zones screen from a view state and wires its back button to the view model.
 * ZenlaTiaScreen collects the component's state flow into Compose state and passes each value to
 * ZenlaTiaUi. ZenlaTiaUi renders a collapsing top bar above a scrolling column of zone cards and a
 * footer note. While the screen is in composition, the component's event flow is also collected by
 * a collector that does nothing with each event.
 */
package zenlaTia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.textfield.CustomCard
import app.textfield.AppTopBar as TopBar
import app.eventprocessing.StateCollector
import zenlaTia.BellaNoViewModel
import zenlaTia.ZenlaTiaComponent
import zenlaTia.ZenlaTiaViewState
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalColors
import app.theme2.LocalWidgetTypography as LocalTypography
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import text.asString
import app.theme2.footnote

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZenlaTiaUi(
    viewState: ZenlaTiaViewState,
    actions: BellaNoViewModel,
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .background(LocalColors.current.color0)
    ) {
        // One scroll behavior is shared by the top bar and the column's nested-scroll connection,
        // so scrolling the list collapses the bar until it exits. Its remembered state keeps the
        // collapse position across recompositions.
        val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
        Column(
            modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
        ) {
            // onBack is an ActionReference of kind 0, so pressing back calls dismiss on the view
            // model.
            TopBar(
                title = viewState.contentData.title.asString(),
                scrollBehavior = scrollBehavior,
                containerColor = LocalColors.current.color0,
                scrolledContainerColor = LocalColors.current.color0,
                contentColor = LocalColors.current.color49,
                onBack = ActionReference(0, actions),
            )
            // Scrollable list of roaming zones followed by the footer note.
            Column(
                modifier = Modifier.navigationBarsPadding()
                    .padding(horizontal = Dimens.screenPadding)
                    .padding(top = Dimens.screenPadding)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .imePadding()
            ) {
                val listData = viewState.contentData
                // Each zone gets its own card followed by a spacer. An empty zones list leaves
                // only the footer in the column.
                listData.zones.forEach { bellaNo ->
                    CustomCard {
                        BellaNoCard(bellaNo = bellaNo)
                    }
                    Spacer(Modifier.padding(top = Dimens.itemSpacing))
                }
                // The footer comes after the last zone inside the scrolling column, so it scrolls
                // with the list rather than staying pinned to the bottom.
                Text(
                    text = listData.footer.asString(),
                    modifier = Modifier
                        .padding(
                            top = Dimens.sectionSpacing,
                            bottom = Dimens.screenPadding
                        ),
                    style = LocalTypography.current.footnote.copy(color = LocalColors.current.color49),
                )
            }
        }
    }
}

@Composable
fun ZenlaTiaScreen(
    screen: ZenlaTiaComponent,
    modifier: Modifier,
) {
    // The value is read through a property delegate, so every read returns the latest collected
    // view state, and a new value recomposes this function.
    val viewState by StateCollector.collect(screen.stateFlow)
    ZenlaTiaUi(
        viewState,
        actions = screen.viewModel,
        modifier = modifier
    )
    // Component events are collected while the screen is shown.
    LaunchedEffect(screen.unitsFlow) {
        // The collection is keyed on unitsFlow. It is cancelled when the screen leaves composition
        // and restarts if the component supplies a different flow instance.
        screen.unitsFlow.collect(RoamingEventCollector())
    }
}
