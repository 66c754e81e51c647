/*
 * SoldeNorScreen collects the component's uiState and shows an error layout with retry, a
 * BottomBar while loading, or SoldeNorContent, which draws RenewalSection in a column once tariffs
 * exist. It also starts EventsEffect on the event flow. Both composables register restart lambdas
 * holding their arguments.
 */
@file:OptIn(InternalComposeApi::class)

package app.soldenor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import soldenor.SoldeNorComponent
import soldenor.SoldeNorViewState
import soldenor.SoldeNorActions
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import usage.LoadingStatus

fun SoldeNorContent(
    viewState: SoldeNorViewState,
    actions: SoldeNorActions,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(-1903481193)
    // The background color comes from the theme and is applied to the caller's modifier before
    // insetsPadding wraps it.
    val columnModifier = insetsPadding(
        modifier.background(
            (restartComposer.consume(LocalColorScheme) as ColorScheme).background,
            RectangleShape,
        ),
    )
    Column(columnModifier, restartComposer) {
        val tariffs = viewState.tariffDataUi
        // The conditional sits in its own replaceable group; when tariffDataUi is null the column
        // stays empty.
        restartComposer.startReplaceableGroup(345081322)
        if (tariffs != null) {
            // Despite their names, ErrorHandlerRef(0) calls selectTariff with the item and
            // SignOutRef(0) calls activateSelectedTariff; the top bar comes from TopBarContent.
            RenewalSection(
                viewState.contentLoadingStatus,
                tariffs,
                false,
                actions::onRefresh,
                ErrorHandlerRef(0, actions),
                SignOutRef(0, actions),
                ComposableLambda(-1208018634, TopBarContent(actions), restartComposer),
                null,
                PaddingValues(top = Dimens.top),
                restartComposer,
                102236608,
                128,
            )
        }
        restartComposer.endReplaceableGroup()
    }
    // If a recompose scope exists, it reruns SoldeNorContent through ViewStateLambda with these
    // same arguments and flags.
    restartComposer.endRestartGroup()?.updateScope(ViewStateLambda(viewState, actions, modifier, changed))
}

fun SoldeNorScreen(
    screen: SoldeNorComponent,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(-528945213)
    val uiState = StateCollector(screen.uiState, restartComposer)
    val error = uiState.value.errorLayout
    val actions = screen.viewModel
    // An error layout wins over the loading status; content shows only when there is no error and
    // the status is not LOADING.
    if (error != null) {
        restartComposer.startReplaceableGroup(-1782111668)
        val onRetry = actions::onRetry
        ErrorContent(uiState.value.errorLayout!!, null, onRetry, null, null, 0, restartComposer, 8, 58)
        restartComposer.endReplaceableGroup()
    } else if (uiState.value.contentLoadingStatus == LoadingStatus.LOADING) {
        restartComposer.startReplaceableGroup(-1781938068)
        BottomBar(
            Modifier.background(
                restartComposer.consume(LocalWidgetColors).background,
                RectangleShape,
            ),
            null,
            restartComposer,
            0,
            2,
        )
        restartComposer.endReplaceableGroup()
    } else {
        restartComposer.startReplaceableGroup(-1781815432)
        SoldeNorContent(uiState.value, actions, modifier, restartComposer, 456)
        restartComposer.endReplaceableGroup()
    }
    restartComposer.startReplaceableGroup(1472249826)
    val events = screen.eventFlow
    // The same flow is passed to LaunchedEffect and to EventsEffect, which is built with no
    // continuation of its own.
    LaunchedEffect(restartComposer, events, EventsEffect(events, null))
    restartComposer.endReplaceableGroup()
    restartComposer.endRestartGroup()?.updateScope(ScreenLambda(screen, modifier))
}
