/*
 * Drives navigation inside the signed-in menu tab by keeping one back stack of MenuTabDestination
 * values in a BackStackNavigator. Every public action calls router.update with a function that
 * maps the current stack to a new one, plus a second lambda that receives two stacks. The open
 * methods append one destination, while navigateBack and popToRoot shrink the stack but never
 * below one entry. restoreStack hands the same router to the component's restoreStack along with
 * the destination serializer and a starting stack, and returns the resulting NavigationState.
 */
package app.kaktus.mobil.feature.navigation.signedin.tab.menu

import app.kaktus.mobil.feature.ui.lordalin.LordaLinArgs
import app.kaktus.mobil.feature.ui.roaming.RoamingArgs
import backstack.BackStackNavigator
import faq.FaqParams
import app.navigation.menu.MenuDependencyFactory
import app.navigation.menu.MenuNavigator
import app.navigation.menu.MenuTabComponent
import navargs.args
import navflow.inject
import navstate.NavigationState
import stackrestore.restoreStack

internal class MenuNavigatorImpl : MenuNavigator {

    /**
     * Every method in this class changes the tab's stack only through update on this one
     * navigator, so all changes take the same path of transform, then callback.
     */
    private val router = BackStackNavigator<MenuTabDestination>()

    // Back leaves the top screen; the menu root stays.
    override fun navigateBack() {
        router.update(
            { stack ->
                if (stack.size > 1) stack.dropLast(1) else stack
            },
            { _, _ -> },
        )
    }

    /**
     * Trims the stack to its first entry: with three entries the result keeps only the first one,
     * and a stack of one entry or an empty stack is returned unchanged.
     */
    override fun popToRoot() {
        router.update(
            { stack ->
                if (stack.size > 1) stack.take(1) else stack
            },
            { newStack, oldStack ->
                newStack.size
                oldStack.size
            },
        )
    }

    /**
     * Like the other open methods, this appends without checking the top, so calling it twice
     * leaves two MyAccount entries and needs two back presses to leave them.
     */
    override fun openMyAccount() {
        router.update(
            { stack ->
                stack + MenuTabDestination.MyAccount
            },
            { _, _ -> },
        )
    }

    /**
     * Roaming is always opened with openMelbeLiaBottomSheet set to false, so callers here cannot
     * ask for that sheet.
     */
    override fun openRoaming() {
        router.update(
            { stack ->
                stack + MenuTabDestination.Roaming(RoamingArgs(openMelbeLiaBottomSheet = false))
            },
            { _, _ -> },
        )
    }

    /**
     * The caller's args are stored inside the pushed destination as given.
     */
    override fun openLordaLin(args: LordaLinArgs) {
        router.update(
            { stack ->
                stack + MenuTabDestination.LordaLin(args)
            },
            { _, _ -> },
        )
    }

    override fun openUserManagement() {
        router.update(
            { stack ->
                stack + MenuTabDestination.UserManagement
            },
            { _, _ -> },
        )
    }

    override fun openSettings() {
        router.update(
            { stack ->
                stack + MenuTabDestination.Settings
            },
            { _, _ -> },
        )
    }

    override fun openObvoFen() {
        router.update(
            { stack ->
                stack + MenuTabDestination.ObvoFen
            },
            { _, _ -> },
        )
    }

    override fun openObbeTra() {
        router.update(
            { stack ->
                stack + MenuTabDestination.ObbeTra
            },
            { _, _ -> },
        )
    }

    override fun openCalsaDex() {
        router.update(
            { stack ->
                stack + MenuTabDestination.CalsaDex
            },
            { _, _ ->  },
        )
    }

    override fun openPasswordChange() {
        router.update(
            { stack ->
                stack + MenuTabDestination.PasswordChange
            },
            { _, _ ->  },
        )
    }

    override fun openTelmeTec() {
        router.update(
            { stack ->
                stack + MenuTabDestination.TelmeTec
            },
            { _, _ ->  },
        )
    }

    override fun openProfileEdit() {
        router.update(
            { stack ->
                stack + MenuTabDestination.ProfileEdit
            },
            { _, _ ->  },
        )
    }

    override fun openJalriLix() {
        router.update(
            { stack ->
                stack + MenuTabDestination.JalriLix
            },
            { _, _ ->  },
        )
    }

    override fun openConsents() {
        router.update(
            { stack ->
                stack + MenuTabDestination.Consents
            },
            { _, _ ->  },
        )
    }

    /**
     * The FaqParams travel inside the Faq destination, so each pushed Faq entry keeps its own
     * parameters.
     */
    override fun openFaq(params: FaqParams) {
        router.update(
            { stack ->
                stack + MenuTabDestination.Faq(params)
            },
            { _, _ -> },
        )
    }

    override fun openLanguage() {
        router.update(
            { stack ->
                stack + MenuTabDestination.Language
            },
            { _, _ ->  },
        )
    }

    /**
     * Passes initialStack as a lambda rather than a value, together with the serializer for
     * MenuTabDestination so entries can be written and read back. The flow that comes back is
     * given the component's args through inject before it is returned as the navigation state.
     */
    fun restoreStack(component: MenuTabComponent, initialStack: List<MenuTabDestination>): NavigationState<MenuTabDestination> {
        val restoredStackFlow = component.restoreStack(router, MenuTabDestination.serializer(), { initialStack }, MenuDependencyFactory(0))
        return restoredStackFlow.inject(component.args())
    }
}
