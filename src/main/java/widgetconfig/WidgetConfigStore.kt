/*
 * View model whose state can only ever be the NoOpHolder singleton; its events are typed
 * WidgetConfigUiEvent.
 */
package widgetconfig

import kotlinx.coroutines.flow.MutableStateFlow
import ui.arch.SharedViewModel

class WidgetConfigStore(
    private val dependencies: WidgetConfigDependencies,
) : SharedViewModel<NoOpHolder, WidgetConfigUiEvent>() {
    val stateFlow: MutableStateFlow<NoOpHolder> =
        MutableStateFlow(
            value = NoOpHolder
        )
}
