/*
 * Holds user-management state: a list of users, a list of master users and a selected user, all
 * empty by default.
 */
package app.kaktus.mobil.feature.data.model.ui.user

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class UserManagementUiData(
    val users: ImmutableList<UserData> = persistentListOf(),
    val masterUsers: ImmutableList<UserData> = persistentListOf(),
    val selectedUser: UserData = UserData.EMPTY
) {
    companion object
}
