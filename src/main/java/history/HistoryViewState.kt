/*
 * The state of the history list.
 */
package history

import ui.error.UiError
import usage.LoadingStatus

/**
 * items holds whatever entries the callbacks loaded.
 */
data class HistoryViewState(
    val loadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val errorLayout: UiError? = null,
    val items: List<Any?> = emptyList(),
)
