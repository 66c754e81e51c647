/*
 * Renders the widget configuration stack by collecting the component's liveData as Compose state
 * and drawing the active child's screen.
 */
package navhost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.navigation.widgetconfig.WidgetConfigChild
import ui.screen.Screen
import widgetconfig.WidgetConfigComponent

/**
 * Shows the widget configuration's navigation stack: the screen on top of it.
 */
@Composable
fun NavigationHost(component: WidgetConfigComponent) {
    // Recomposes whenever the stack flow emits.
    val stack by component.liveData.collectAsState()
    // The when has one branch, for WidgetConfig; only the active child is drawn, with no
    // transition.
    when (val child = stack.active.instance) {
        is WidgetConfigChild.WidgetConfig -> Screen(child.screen, Modifier)
    }
}
