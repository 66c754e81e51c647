/*
 * Supplies the holder's MenuViewModel on each call, returned as an untyped SharedViewModel.
 */
package menu

import app.widgetconfig.WidgetConfigComponent
import componentBase.withViewModel
import ui.arch.SharedViewModel

class MenuViewModelLazy(
    private val holder: WidgetConfigComponent
) : () -> SharedViewModel<*, *> {
    override fun invoke(): SharedViewModel<*, *> = holder.withViewModel<MenuViewModel>()
}
