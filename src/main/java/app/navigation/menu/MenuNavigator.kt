/*
 * Declares the menu tab's navigation contract under two names that both resolve to one bound
 * instance. Screens and view models call these methods, and the implementation turns each open
 * call into a change of the tab's back stack.
 */
package app.navigation.menu

import app.kaktus.mobil.feature.ui.lordalin.LordaLinArgs
import faq.FaqParams

/**
 * Navigation inside the menu tab: each open* call pushes one screen onto the tab's back stack.
 */
interface MenuNavigator {
    /**
     * Leaves the current screen of the tab.
     */
    fun navigateBack()

    fun popToRoot()

    fun openMyAccount()

    fun openRoaming()

    /**
     * openLordaLin and openFaq are the only entries that carry arguments for the screen they open.
     */
    fun openLordaLin(args: LordaLinArgs)

    fun openUserManagement()

    fun openSettings()

    fun openObvoFen()

    fun openObbeTra()

    fun openCalsaDex()

    fun openPasswordChange()

    fun openTelmeTec()

    fun openProfileEdit()

    fun openJalriLix()

    fun openConsents()

    fun openFaq(params: FaqParams)

    fun openLanguage()
}

/**
 * The screens' view models name the same navigator this way; Koin resolves both names to the one
 * bound instance.
 */
typealias MenuNavigator2 = MenuNavigator
