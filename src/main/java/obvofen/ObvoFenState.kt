package obvofen

import app.kaktus.mobil.feature.data.model.ui.user.ObvoFenUiData
import text.TitleText
import ui.error.UiError
import usage.LoadingStatus

/**
 * The security question change screen: loading status, the questions with the typed answer, the
 * answer's error text and a loading error.
 */
data class ObvoFenState(
    val status: LoadingStatus = LoadingStatus.IDLE,
    val uiData: ObvoFenUiData = ObvoFenUiData(),
    val answerError: TitleText? = null,
    val error: UiError? = null,
)
