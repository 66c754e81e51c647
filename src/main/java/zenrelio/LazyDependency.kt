package zenrelio

import F0.GlobalContext
import Wg.ScopeComponent
import ui.arch.ComponentHolder
import ui.arch.SharedViewModel

// Returns the editor's view model kept by the component, creating and storing it on first use.
class LazyDependency(
    val variant: ScreenComponent,
    val argsThunk: TaggedThunk,
) : Function0<Any?> {
    /**
     * The instance keeper outlives the component, so a stored view model is reused rather than
     * rebuilt with the same key.
     */
    override fun invoke(): Any? {
        val holder: ComponentHolder = variant
        val variantContext = holder.componentContext.instanceKeeper
        val klass = BrasaLorViewModel::class

        var instance = variantContext.get(klass)

        if (instance == null) {
            // A component with its own scope resolves from it; otherwise the global root scope is
            // used.
            val factory = if (holder is ScopeComponent) {
                holder.getScope()
            } else {
                GlobalContext.get().scopeRegistry.rootScope
            }

            // argsThunk supplies the injected parameters, so the view model receives the editor
            // args captured in TaggedThunk kind 0.
            instance = factory.get(BrasaLorViewModel::class, null, argsThunk) as SharedViewModel

            variantContext.put(klass, instance)
        }
        return instance as SharedViewModel
    }
}
