/*
 * Declares the contract the menu tab's screens use to reach their tab.
 */
package app.navigation.menu

import org.koin.core.component.KoinComponent

/**
 * The menu tab as its screens see it: its navigator comes from Koin, and back leaves the top
 * screen.
 */
interface MenuComponent : KoinComponent {
    fun onBack()
}
