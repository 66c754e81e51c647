/*
 * Actions the user management screen can trigger: removing a linked user, handling contact
 * permission, navigating, and clearing errors and dialogs. UserManagementViewModel implements all
 * of them.
 */
package usermanagement3

import app.kaktus.mobil.feature.data.model.ui.user.UserData

interface UserManagementListener {
    fun showRemoveUserConfirmation(user: UserData)
    fun reloadUsers()
    fun removeUser()
    fun selectUserToRemove(user: UserData)
    fun checkContactPermissions()
    fun showContactPermissions()
    fun hideContactPermissions()
    fun openUserSettings()
    fun navigateBack()
    fun clearErrors()
    fun dismissFlow()
    fun dismissRemoveUserLayouts()
    fun hideUserRemovedSuccess()

    /** Opens the form that links another number to the account. */
    fun onAddUserClick()
}
