/*
 * Holds the dashboard tab's navigation stack and passes ComponentContext behaviour through to the
 * supplied context. A TabNavigator from Koin builds the stack once, at construction, from the
 * given initial destinations.
 */
package dashboard.di

import app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardTabDestination
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import org.koin.core.component.get
import dashboard.TabNavigator

class DashboardStackHolder(
    private val context: ComponentContext,
    initialStack: List<DashboardTabDestination>,
) : BackHandlerOwner, SignedInNavigator, ComponentContext by context {
    private val tabNavigator = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<TabNavigator>()
    }
    /**
     * Reading the lazy value here resolves TabNavigator during construction, so the lazy only
     * keeps later reads from looking it up again.
     */
    val stack = tabNavigator.value.createStack(this, initialStack)

    val self = this

    // The tab's stack as the signed-in component reads it.
    val tabStates get() = stack

    /**
     * Resets through the same TabNavigator instance that created the stack.
     */
    override fun reset() = tabNavigator.value.reset()
}
