/*
 * Draws the notification inbox from the component's state flow: a top bar, then a pull-to-refresh
 * list. On the first load the list is a loading placeholder; after that it shows two headed groups
 * of rows. The state and the view model are taken from the component by casts, so the component
 * must hold an inbox view model and a flow of this ViewState. Back runs the view model's reset,
 * and pulling down asks it to load again.
 */
package section

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.errorui.LoadingContent
import app.kaktus.mobil.android.R
import app.kaktus.mobil.feature.data.model.ui.notification.PushNotification
import app.notifications.ViewState
import app.textfield.AppTopBar
import kotlinx.coroutines.flow.StateFlow
import lanneza.ScreenComponent
import notifications.PushNotificationsViewModel
import text.resolveText

/**
 * The notification inbox: each received message with its time, unread ones in bold. The
 * component's notification kind holds the inbox view model.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SectionScreen(feature: ScreenComponent, modifier: Modifier) {
    // The screen recomposes on each new state. The generic cast is not checked at runtime, so a
    // flow of another state type fails only where one of its fields is read.
    val state by (feature.state as StateFlow<ViewState>).collectAsState()
    // This cast is checked and throws if the component holds a view model of another class.
    val viewModel = feature.model as PushNotificationsViewModel
    // The screen's events: none needs handling (notificationlist/EventsEffectCollector).
    LaunchedEffect(feature.events) { feature.events.collect { } }
    Column(modifier = modifier) {
        AppTopBar(title = stringResource(R.string.notifications_title), onBack = viewModel::reset)
        // Pulled down, the list loads again (notificationlist/PullToRefreshContentLambda).
        PullToRefreshBox(
            isRefreshing = state.isLoading && state.items.isNotEmpty(),
            onRefresh = viewModel::onLoadRequested,
            modifier = Modifier.fillMaxSize(),
        ) {
            // The full-screen loader shows only while nothing has loaded yet. When rows are
            // present, a reload shows as the refresh indicator instead: loading with 3 items sets
            // isRefreshing to true and keeps the list.
            if (state.isLoading && state.items.isEmpty()) {
                LoadingContent()
            } else {
                // Two sections under their headers (notificationlist/ComposableSingletons): the new
                // messages, then the earlier ones, a divider between rows.
                val newItems = state.items.filterNot { it.seen }
                // The unseen group comes from items and the earlier group from lastItems. A group
                // with no rows adds nothing, so when every item is seen and lastItems is empty,
                // the list is blank.
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    section(R.string.firstSectionTitle, newItems)
                    section(R.string.secondSectionTitle, state.lastItems)
                }
            }
        }
    }
}

/**
 * Adds a bold header item and then one item per row. It returns early on an empty list, so no
 * header is ever left standing alone.
 */
private fun LazyListScope.section(title: Int, rows: List<PushNotification>) {
    if (rows.isEmpty()) return
    item {
        Text(
            text = stringResource(title),
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
        )
    }
    itemsIndexed(rows) { index, item ->
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            // The title is bold only while the notification is unseen; null keeps the default
            // weight.
            Text(text = item.title, fontWeight = if (item.seen) null else FontWeight.Bold)
            Text(text = item.content)
            Text(text = resolveText(item.readableDatetime))
        }
        // A divider follows every row except the last. With 3 rows, indices 0 and 1 get one and
        // index 2 does not.
        if (index + 1 != rows.size) HorizontalDivider()
    }
}
