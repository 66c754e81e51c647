/*
 * Supplies the screen's GarreLiaViewModel, keeping one instance per owner in its instance keeper.
 * The instance comes from the owner's Koin scope when it has one, otherwise from the root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package garrelia

import lanneza.ScreenComponent
import koincontext.GlobalContext
import koinscope.ScopeOwner
import ui.arch.SharedViewModel

class GarreLiaViewModelLazy(
    private val owner : ScreenComponent,
) : Function0<SharedViewModel<*, *>> {
    override fun invoke(): SharedViewModel<*, *> = owner.context.instanceKeeper().getOrPut(GarreLiaViewModel::class) {
        (if (owner is ScopeOwner) {
            owner.scope
        } else {
            GlobalContext.get().scopeRegistry.rootScope
        }).get(GarreLiaViewModel::class, null, null) as SharedViewModel<*, *>
    }
}
