/*
 * The actions the login screen's view can call: log in with a URL, report a web error, and reload
 * the page.
 */
package app.feature.login

import connection.ConnectionState

interface LoginActions {
    fun login(url: String)
    fun onLoginError(error: ConnectionState.ConnectionError)
    fun onRefreshPage()
}
