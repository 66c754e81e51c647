/*
 * Supplies the screen's shared view model on demand, asking the parent component for it with the
 * given parameters each time it is invoked.
 */
package app.belbera

import cyrivex.SsoLambdas
import zenlaTia.ZenlaTiaComponent
import ui.arch.SharedViewModel

class BelbeRaViewModelLazy(
    private val parent: ZenlaTiaComponent,
    private val params: SsoLambdas,
) : Function0<SharedViewModel<BelbeRaViewState, BelbeRaViewModelBase>> {
    override fun invoke(): SharedViewModel<BelbeRaViewState, BelbeRaViewModelBase> =
        parent.getSharedViewModel<BelbeRaViewModelBase, BelbeRaViewState, BelbeRaViewModel>(params)
}
