/*
 * Lists the menu screen's user actions; MenuViewModel implements them by navigating or by emitting
 * click events.
 */
package menu

interface MenuActions {
    fun openUrl(url: String)
    fun onSupportClick()
    fun openHome()
    fun openServices()
    fun openContacts()
    fun changeLanguage(language: String)
    fun observeState()
    fun onLogout()
    fun openDashboardProfile()
    fun openPrepaid()
    fun openDeeplink(uri: String)
    fun closeMenu()
}
