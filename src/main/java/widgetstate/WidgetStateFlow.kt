package widgetstate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

/**
 * States of one widget only; emits nothing until a state was stored for [widgetId].
 */
class WidgetStateFlow(
    widgetStates: Flow<Map<Int, WidgetState>>,
    widgetId: Int,
) : Flow<WidgetState> by widgetStates.mapNotNull({ it[widgetId] }).distinctUntilChanged()
