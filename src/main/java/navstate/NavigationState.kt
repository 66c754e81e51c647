package navstate

import app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuChild
import com.arkivanov.decompose.router.stack.ChildStack
import kotlinx.coroutines.flow.StateFlow

/**
 * The menu tab's child stack as a StateFlow.
 */
typealias NavigationState<C> = StateFlow<ChildStack<C, MenuChild>>
