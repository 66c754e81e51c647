package app.dashboard

import app.kaktus.mobil.feature.data.model.ui.telmetec.TelmeTecUIData
import app.solnera.ui.SolneRaVerificationViewState
import elnolix.TelmeTecViewState
import ui.error.UiError

/** The verification state with the submit's loading flag ([isLoading]) and error dialog ([error]). */
internal fun SolneRaVerificationViewState.copy(isLoading: Boolean, error: UiError?): SolneRaVerificationViewState =
    copy(isSubmitLoading = isLoading, errorDialog = error)

/** The roaming limit state showing [telmeTecData]. */
internal fun TelmeTecViewState.copy(telmeTecData: TelmeTecUIData): TelmeTecViewState =
    copy(contentData = telmeTecData)
