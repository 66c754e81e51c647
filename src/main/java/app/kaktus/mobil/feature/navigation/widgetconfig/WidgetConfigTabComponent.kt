/*
 * Builds the widget configuration navigation state and lets it step back one screen. createStore
 * passes four things to restoreNavigationState: the private stack, the destination serializer, a
 * WidgetConfigFactory made from the widget type and id, and a factory that calls each
 * destination's create. It then wraps the result with a componentScope scope, and release later
 * edits that same stack.
 */
package app.kaktus.mobil.feature.navigation.widgetconfig

import com.arkivanov.decompose.ComponentContext as NavigationScope
import core.restoreNavigationState
import app.kaktus.mobil.feature.navigation.widgetconfig.WidgetConfigNavigationState as NavigationState
import com.arkivanov.decompose.router.stack.StackNavigation as BackStackNavigator
import scope.componentScope
import stackstate.toNavigationState
import widgetconfig.WidgetConfigDependencies
import widgetconfig.WidgetConfigFactory
import app.kaktus.mobil.feature.data.model.ui.widgetconfig.WidgetType

class WidgetConfigTabComponent : WidgetConfigDependencies {

    private val stack = BackStackNavigator<WidgetConfigDestination>()

    /**
     * The result is a WidgetConfigNavigationState, imported here under the name NavigationState.
     */
    override fun createStore(
        scope: NavigationScope,
        widgetType: WidgetType,
        widgetId: Int
    ): NavigationState {
        return toNavigationState(
            scope.restoreNavigationState(
                stack,
                WidgetConfigDestination.serializer(),
                WidgetConfigFactory(widgetType, widgetId),
                { destination, componentContext -> destination.create(componentContext) },
            ),
            componentScope(scope),
        )
    }

    /**
     * A stack of two entries becomes one, while a single-entry or empty stack stays as it is.
     */
    override fun release() {
        // Drops the top entry unless it is the only one left
        stack.navigate(
            transformer = { stack ->
                if (stack.size > 1) stack.dropLast(1) else stack
            },
            onComplete = { newStack, oldStack ->
                newStack.size
                oldStack.size
            }
        )
    }
}
