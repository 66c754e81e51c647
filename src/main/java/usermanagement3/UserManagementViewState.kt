/*
 * The single state of the user management screen. hasContactPermissions has three states: null
 * until checkContactPermissions first runs, then false or true. The two layout fields hold the
 * pending removal confirmation and the success message shown after a removal.
 */
package usermanagement3

import app.kaktus.mobil.feature.data.model.ui.user.UserManagementUiData
import app.removeuser.RemoveUserUiLayout
import usage.LoadingStatus
import ui.error.UiError

data class UserManagementViewState(
    val hasContactPermissions: Boolean? = null,
    val contentLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val errorLayout: UiError? = null,
    val contentData: UserManagementUiData = UserManagementUiData(),
    val removeUserConfirmationLayout: RemoveUserUiLayout? = null,
    val userRemovedSuccessLayout: RemoveUserUiLayout? = null,
    val errorDialog: UiError? = null,
)
