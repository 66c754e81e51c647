package app.navigation.menu

import app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuNavigatorImpl
import app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination
import navstate.NavigationState

/**
 * The menu tab's stack, restored by the bound navigator from saved state or built from
 * initialStack; its open* calls change this stack.
 */
fun MenuNavigator.createStack(component: MenuTabComponent, initialStack: List<MenuTabDestination>): NavigationState<MenuTabDestination> =
    (this as MenuNavigatorImpl).restoreStack(component, initialStack)
