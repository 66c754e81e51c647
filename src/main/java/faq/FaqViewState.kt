package faq

import ui.error.UiError
import usage.LoadingStatus

/**
 * Defaults describe an idle screen with no error and no content yet.
 */
data class FaqViewState(
    val loadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val errorLayout: UiError? = null,
    val fileContent: String? = null
)
