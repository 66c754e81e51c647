package valbezo

import ixdeRix.IxdeRixView
import ixdeRix.TabNavigator

/**
 * Picking the top-up number from the contacts starts with the contact permission; the top-up
 * view model ([TabNavigator]) asks for it and opens the picker once it is granted.
 */
internal fun IxdeRixView.selectFromContacts() = (this as TabNavigator).requestContactPermission()
