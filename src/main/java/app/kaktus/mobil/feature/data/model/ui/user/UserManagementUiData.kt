package app.kaktus.mobil.feature.data.model.ui.user

import Of.ImmutableList
import Pf.EmptyText

data class UserManagementUiData(
    val users: ImmutableList<UserData> = EmptyText.EMPTY,
    val masterUsers: ImmutableList<UserData> = EmptyText.EMPTY,
    val selectedUser: UserData = UserData.EMPTY
) {
    companion object
}
