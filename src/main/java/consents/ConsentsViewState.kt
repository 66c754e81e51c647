package consents

import kotlinx.collections.immutable.ImmutableList
import app.consent.UserConsent
import persistent.EmptyText
import ui.error.UiError
import usage.LoadingStatus

/**
 * Represents the UI state of the consents screen.
 * @param contentLoadingStatus The current loading state of the consents list.
 * @param errorLayout An optional error layout.
 * @param contentData The consents to display.
 */
data class ConsentsViewState(
    val contentLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val errorLayout: UiError? = null,
    val contentData: ImmutableList<UserConsent> = EmptyText.EMPTY
)
