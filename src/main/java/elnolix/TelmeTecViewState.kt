package elnolix

import app.kaktus.mobil.feature.data.model.ui.telmetec.TelmeTecUIData
import usage.LoadingStatus
import ui.error.UiError

/**
 * Content, switch and reset button track loading separately so each can show its own progress or
 * error.
 */
data class TelmeTecViewState(
    val contentLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val switchLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val resetButtonLoadingStatus: LoadingStatus = LoadingStatus.IDLE,

    val errorLayout: UiError? = null,
    val contentData: TelmeTecUIData = TelmeTecUIData.Companion.EMPTY,
    val errorDialog : UiError? = null,
    // The amount typed into the limit field, sent when the limit is switched on or changed.
    val limitInput: String = "",
)
