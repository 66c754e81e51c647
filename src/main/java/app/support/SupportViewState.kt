/*
 * Immutable support screen state, replaced through copy on every update.
 */
package app.support

import ui.error.UiError
import usage.LoadingStatus

data class SupportViewState(
    val errorLayout: UiError? = null,
    val contentLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val phone: String = "",
    val appVersion: String = "",
    val login: String = "",
    val fileContent: String? = null
) {

    /**
     * With phone "1", appVersion "2.0" and login "x", the query is "?phone=1&version=2.0&login=x".
     */
    val query = "?phone=$phone&version=$appVersion&login=$login"
}
