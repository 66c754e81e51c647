/*
 * Navigator for the support tab. It delegates its component context and gets a StackManager from
 * the global Koin container, which builds and clears its stack.
 */
package tabs

import app.kaktus.mobil.feature.navigation.signedin.tab.support.SupportChild
import app.kaktus.mobil.feature.navigation.signedin.tab.support.SupportTabDestination
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack as NavigationUiState
import navigation.TabNavigator
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.context.GlobalContext

class SupportTabStack(
    private val context: ComponentContext,
    initialStack: List<SupportTabDestination>
) : TabNavigator, ComponentContext by context {

    /**
     * The manager is read while the object is constructed, because the stack initializer uses it.
     * A StackManager must therefore be registered in Koin before this class is created.
     */
    private val lazyStackManager =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<StackManager>() }

    override fun clear() {
        lazyStackManager.value.clear()
    }

    /**
     * The stack is built once, at construction. The tab passes itself in as the owner.
     */
    val stack: StateFlow<NavigationUiState<SupportTabDestination, SupportChild>> =
        lazyStackManager.value.createStack(this, initialStack)

    val navigator: SupportTabStack = this

    // The tab's stack as the signed-in component reads it.
    val tabStates get() = stack
}
