/*
 * Lists the serializable widget configuration destinations. The one entry carries
 * WidgetConfigArgs, which, as a data class property, take part in serialization and equality.
 * create passes those args and the given context to a new WidgetConfigComponent.
 */
package app.kaktus.mobil.feature.navigation.widgetconfig

import app.kaktus.mobil.feature.ui.widgetconfig.WidgetConfigArgs
import app.widgetconfig.WidgetConfigComponent
import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ui.arch.ViewModelFactory

@Serializable
sealed class WidgetConfigDestination : ViewModelFactory<WidgetConfigChild> {

    @Serializable
    data class WidgetConfig(val args: WidgetConfigArgs) : WidgetConfigDestination() {
        override fun create(componentContext: ComponentContext): WidgetConfigChild {
            return WidgetConfigChild.WidgetConfig(
                WidgetConfigComponent(componentContext, args)
            )
        }
    }
}
