/*
 * Obtains a MitaNoViewModel for the component through withViewModel, passing the args supplier
 * along.
 */
package mitano

import componentBase.withViewModel
import ui.arch.ComponentHolder

class ObbeTraViewModelProvider(
    private val component: ComponentHolder<*>,
    private val argsSupplier: ObbeTraArgsSupplier,
) : () -> Any? {

    override fun invoke(): Any = component.withViewModel<MitaNoViewModel>(argsSupplier)
}
