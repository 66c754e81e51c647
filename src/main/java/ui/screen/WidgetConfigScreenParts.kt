/*
 * Helpers for the widget configuration screen: state and event access on its component, the list
 * entries for each widget size, the confirm button, and the collector that hands events to the
 * activity. State is cast to WidgetConfigViewState each time it is read. Entries are built from
 * uiData and selectedItem as they stand when widgetConfigItems is called.
 */
package ui.screen

import android.content.Intent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.kaktus.mobil.feature.data.model.ui.user.UserData
import app.widget.config.WidgetConfigActivity
import app.widget.data.BraleTorConfigUiData
import app.widget.data.MediumWidgetConfigUiData
import app.widget.data.SmallWidgetConfigUiData
import app.widgetconfig.WidgetConfigComponent
import app.widgetconfig.WidgetConfigView
import app.widgetconfig.WidgetConfigViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// The pieces the widget configuration screen is put together from.

/** The screen state of a widget configuration component. */
@Suppress("UNCHECKED_CAST")
internal val WidgetConfigComponent.stateFlow: StateFlow<WidgetConfigViewState>
    get() = state as StateFlow<WidgetConfigViewState>

/**
 * Events are untyped here; collectAsEvents feeds them to a collector built for the activity.
 */
internal val WidgetConfigComponent.eventChannel: Flow<*> get() = events

/** The intent the activity returns as its result. */
internal val WidgetConfigActivity.resultValue: Intent get() = resultIntent

/**
 * One entry per user: for the large widget a card to choose the user, for the small widget the
 * user's name over one card per item the widget can show. The medium widget has nothing to choose.
 */
fun LazyListScope.widgetConfigItems(state: WidgetConfigViewState, view: WidgetConfigView) {
    // Branches on the concrete type of uiData.
    when (val data = state.uiData) {
        is BraleTorConfigUiData -> {
            val items = data.perUserConfiguration
            // When first is null, UserData.EMPTY is passed as the selected user.
            val itemContent = WidgetConfigItemLambda(items, state.selectedItem.first ?: UserData.EMPTY, ReceiverInvokeHandler(view))
            // One entry per element of items; the index picks the element.
            items(items.size) { index -> itemContent(this, index) }
        }

        is SmallWidgetConfigUiData -> {
            val items = data.perUserConfiguration
            // Receives the whole selectedItem pair, not only its first value.
            val itemContent = WidgetConfigListLambda(items, state.selectedItem, ReceiverInvokeBiHandler(view))
            items(items.size) { index -> itemContent(this, index) }
        }

        is MediumWidgetConfigUiData -> Unit
    }
}

/** The confirm button, shown while something is chosen. */
@Composable
fun AnimatedVisibilityScope.ConfirmButton(view: WidgetConfigView) {
    // Invoked with this AnimatedVisibilityScope as its receiver.
    WidgetConfigContentLambda(view).invoke(this)
}

/** What the configuration screen does with its events: the activity's result collector handles them. */
fun WidgetConfigEventsEffect(): (WidgetConfigActivity) -> FlowCollector<Any?> = ::ResultEventCollector

/**
 * onEvent builds one collector for the activity, which then receives every value the flow emits
 * until collection ends.
 */
internal suspend fun Flow<*>.collectAsEvents(
    activity: WidgetConfigActivity,
    onEvent: (WidgetConfigActivity) -> FlowCollector<Any?>,
) = collect(onEvent(activity))
