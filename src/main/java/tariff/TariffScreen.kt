package tariff

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.errorui.ErrorContent
import app.errorui.LoadingContent
import app.tariff.TariffComponent
import app.tariff.TariffInteractions
import app.tariff.TariffViewState
import tariff.screen.TariffScaffoldContent
import usage.LoadingStatus

/**
 * The tariff overview (J20): the offered tariffs with the selected one's button at the bottom. The
 * component's default kind holds the tariff view model and its state.
 */
@Composable
fun TariffScreen(screen: TariffComponent, modifier: Modifier) {
    val state by screen.stateFlow.collectAsState()
    val viewState = state as TariffViewState
    val actions = screen.viewModel as TariffInteractions
    val errorLayout = viewState.errorLayout
    val tariffData = viewState.tariffDataUi
    when {
        errorLayout != null -> ErrorContent(errorLayout, modifier, onRetry = actions::reloadFresh)
        viewState.contentLoadingStatus == LoadingStatus.LOADING || tariffData == null ->
            LoadingContent(modifier)
        else -> TariffScaffoldContent(
            tariffData = tariffData,
            contentPadding = PaddingValues(),
            onRetry = actions::reloadFresh,
            onItemClick = actions::selectTariff,
            onSecondaryAction = actions::openOrderSummary,
            showDivider = false,
            scaffoldPadding = PaddingValues(),
        )
    }
}
