/*
 * A menu tab component that delegates ComponentContext to the given context and gets its
 * MenuNavigator by Koin injection. It builds the tab's stack from initialStack through that
 * navigator, and sends back presses to the navigator's navigateBack.
 */
package app.navigation.menu

import app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import org.koin.core.component.inject

class MenuTabComponent(
    private val context: ComponentContext,
    initialStack: List<MenuTabDestination>,
) : BackHandlerOwner,
    MenuComponent,
    ComponentContext by context {

    private val navigator: MenuNavigator by inject()

    /**
     * Property initializers run in declaration order, so navigator must stay declared above this
     * line; it is resolved here during construction.
     */
    private val stack = navigator.createStack(this, initialStack)

    private val component: MenuTabComponent = this

    // The tab's stack as the signed-in component reads it.
    val tabStates get() = stack

    override fun onBack() {
        navigator.navigateBack()
    }

}
