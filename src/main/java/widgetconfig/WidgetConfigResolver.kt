/*
 * Returns the component's kept WidgetConfigStore, getting one from Koin only when the
 * instanceKeeper has none stored.
 */
package widgetconfig

import com.arkivanov.essenty.instancekeeper.getOrCreate
import org.koin.core.component.get

class WidgetConfigResolver(
    private val component: WidgetConfigComponent
) : () -> WidgetConfigStore {

    override fun invoke(): WidgetConfigStore {
        return component.context.instanceKeeper.getOrCreate {
            component.get<WidgetConfigStore>()
        }
    }
}
