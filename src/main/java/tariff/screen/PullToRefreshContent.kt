/*
 * Lays out the tariff screen inside a Scaffold whose top app bar shows listContent as its title
 * and reacts to list scrolling through the given scroll behavior, which is also attached to the
 * Scaffold's nested scroll. The body is TariffScaffoldContent, which receives onRefresh as its
 * retry action, onNavigate as the item click, onPrimary as the bottom button action and enabled as
 * the flag for the trailing divider.
 */
package tariff.screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import zenlavo.SoldeNorUiData
import zenlavo.TariffUiDataItem

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoxScope.PullToRefreshContent(
    refreshState: TopAppBarScrollBehavior,
    listContent: @Composable () -> Unit,
    tariffData: SoldeNorUiData,
    paddingValues: PaddingValues,
    onRefresh: () -> Unit,
    onNavigate: (TariffUiDataItem) -> Unit,
    onPrimary: () -> Unit,
    enabled: Boolean,
) {
    Scaffold(
        modifier = Modifier.nestedScroll(refreshState.nestedScrollConnection),
        topBar = { TopAppBar(title = listContent, scrollBehavior = refreshState) }
    ) { scaffoldPadding ->
        TariffScaffoldContent(
            tariffData,
            paddingValues,
            onRefresh,
            onNavigate,
            onPrimary,
            enabled,
            scaffoldPadding
        )
    }
}
