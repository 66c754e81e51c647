/*
 * Adapters that let one set of callbacks drive several screens' view models. Extension properties
 * expose each view model's mutable state flow as state. Three-argument copy overloads map a
 * nullable content value onto each screen's own empty default, so a callback can clear content by
 * passing null. The FAQ and identifier extensions rename those view models' own fields and
 * actions.
 */
package consents

import app.dashboard.DashboardViewState
import app.identifier.IdentifierViewModel
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUiData
import app.kaktus.mobil.feature.data.model.ui.telmetec.TelmeTecUIData
import app.kaktus.mobil.feature.data.model.ui.user.UserManagementUiData
import dashboard.personalisation.DashboardPersonalisationViewModel
import dashboard.personalisation.DashboardPersonalisationViewState
import elnolix.TelmeTecViewModel
import elnolix.TelmeTecViewState
import errors.ErrorMessageMapper
import faq.FaqViewModel
import faq.FaqViewState
import kotlinx.coroutines.flow.MutableStateFlow
import model.personalisation.PersonalisationSettings
import soldenor.SoldeNorViewModel
import soldenor.SoldeNorViewState
import ui.error.UiError
import usage.LoadingStatus
import usermanagement3.UserManagementViewModel
import usermanagement3.UserManagementViewState

/*
 * The callbacks of this package serve several screens; these give those screens' view models and
 * states the names the callbacks use.
 */

internal val DashboardPersonalisationViewModel.state: MutableStateFlow<DashboardPersonalisationViewState>
    get() = stateFlow

/**
 * As with the one above, state is the view model's stateFlow itself, so a write through it reaches
 * the screen at once.
 */
internal val TelmeTecViewModel.state: MutableStateFlow<TelmeTecViewState> get() = stateFlow

internal val UserManagementViewModel.state: MutableStateFlow<UserManagementViewState> get() = stateFlow

internal val SoldeNorViewModel.state: MutableStateFlow<SoldeNorViewState> get() = stateFlow

/** The roaming switch value of the personalisation data. */
internal val PersonalisationSettings.showDataRoaming: Boolean get() = isRoaming

/** A null [contentData] clears the shown content back to the empty dashboard. */
internal fun DashboardViewState.copy(
    contentLoadingStatus: LoadingStatus,
    errorLayout: UiError?,
    contentData: DashboardUiData?,
): DashboardViewState = copy(
    contentLoadingStatus = contentLoadingStatus,
    errorLayout = errorLayout,
    contentData = contentData ?: DashboardUiData.DEFAULT,
)

/** A null [contentData] clears the shown content back to the empty limit data. */
internal fun TelmeTecViewState.copy(
    contentLoadingStatus: LoadingStatus,
    errorLayout: UiError?,
    contentData: TelmeTecUIData?,
): TelmeTecViewState = copy(
    contentLoadingStatus = contentLoadingStatus,
    errorLayout = errorLayout,
    contentData = contentData ?: TelmeTecUIData.EMPTY,
)

/** A null [contentData] clears the shown users. */
internal fun UserManagementViewState.copy(
    contentLoadingStatus: LoadingStatus,
    errorLayout: UiError?,
    contentData: UserManagementUiData?,
): UserManagementViewState = copy(
    contentLoadingStatus = contentLoadingStatus,
    errorLayout = errorLayout,
    contentData = contentData ?: UserManagementUiData(),
)

/** The FAQ state's loading status, under the name the other screens' states use. */
internal fun FaqViewState.copy(contentLoadingStatus: LoadingStatus, fileContent: String?): FaqViewState =
    copy(loadingStatus = contentLoadingStatus, fileContent = fileContent)

/** A failed FAQ step is logged and shown as the error layout. */
internal fun FaqViewModel.processError(error: Throwable) {
    logError(error)
    // Loading stops here as well, so the FAQ does not stay in the loading state after a failure;
    // ErrorMessageMapper turns the throwable into the layout that is shown.
    state.value = state.value.copy(loadingStatus = LoadingStatus.IDLE, errorLayout = ErrorMessageMapper.map(error))
}

/** The nonce the verification sends; a resent code replaces it. */
internal var IdentifierViewModel.identifier: String
    get() = msisdn
    set(value) {
        // The setter writes straight to msisdn, so a read returns the last value set.
        msisdn = value
    }

/** A new code was sent: the resend countdown starts again. */
internal fun IdentifierViewModel.reload() = startCountdown()

/** A failed step is shown as an error dialog. */
internal fun IdentifierViewModel.processError(error: Throwable) = showError(error)
