/*
 * Holds account screen state: a user record and a name, defaulting to UserData.EMPTY and an empty
 * string.
 */
package app.kaktus.mobil.feature.data.model.ui.user

data class MyAccountUiData(val user: UserData = UserData.EMPTY, val userName: String = "") {

}
