/*
 * Immutable snapshot of the personalisation screen: loading state, ordered items, dialog and
 * layout errors, and roaming flags. Every field has a default, so the empty constructor gives the
 * initial state.
 */
package dashboard.personalisation

import app.kaktus.mobil.feature.data.model.ui.dashboard.PersonalisationItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import usage.LoadingStatus
import ui.error.UiError

data class DashboardPersonalisationViewState(
    val contentLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val personalisationItems: ImmutableList<PersonalisationItem> = persistentListOf(),
    val isSaveLoading: Boolean = false,
    val errorDialog: UiError? = null,
    val errorLayout: UiError? = null,
    val showDataRoaming: Boolean = true,
    val showDataRoamingSwitch: Boolean = false
)
