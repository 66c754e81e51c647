/*
 * Resolves the WidgetConfigViewModel through the owning component, giving Koin the args supplier
 * as the source of its parameters.
 */
package app.widgetconfig

import componentBase.withViewModel
import org.koin.core.parameter.ParametersHolder
import ui.arch.SharedViewModel

class ViewModelResolver(val owner: WidgetConfigComponent, val initializer: ArgsSupplier) : () -> SharedViewModel<*, *> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): SharedViewModel<*, *> =
        owner.withViewModel<WidgetConfigViewModel>(initializer as () -> ParametersHolder)
}
