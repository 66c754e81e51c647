/*
 * A callback pair the signed-in navigation bar reports through: a dismissal or a picked
 * NavigationTab.
 */
package navigation.signedin.factories

import config.NavigationTab

/**
 * Hears the signed-in navigation bar: a dismiss, or the tab the user picked.
 */
interface NavigationListener {
    fun onDismiss()

    fun onResult(data: NavigationTab)
}
