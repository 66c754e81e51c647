/*
 * The state of the service change screen.
 */
package servicechange

import request.RequestStatus
import ui.error.UiError

/**
 * A loading flag, an error to show and the request's status; all are empty at start.
 */
data class ServiceChangeViewState(
    val isLoading: Boolean = false,
    val errorLayout: UiError? = null,
    val requestStatus: RequestStatus? = null,
)
