package app.kaktus.mobil.feature.navigation.widgetconfig

import com.arkivanov.decompose.router.stack.ChildStack
import kotlinx.coroutines.flow.StateFlow

/**
 * The widget configuration's child stack as a StateFlow.
 */
typealias WidgetConfigNavigationState = StateFlow<ChildStack<WidgetConfigDestination, WidgetConfigChild>>
