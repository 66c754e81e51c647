/*
 * Handles a click on a user row. The main account calls onMainUserAccountClick, and any other user
 * is passed to selectUserToRemove.
 */
package usermanagement

import app.kaktus.mobil.feature.data.model.ui.user.UserData
import usermanagement3.UserManagementListener

class UserClickHandler(
    val user: UserData,
    val actions: UserManagementListener
) : Function0<Unit> {

    override fun invoke() {
        if (user.isMainUserAccount) {
            actions.onMainUserAccountClick()
        } else {
            actions.selectUserToRemove(user)
        }
    }
}
