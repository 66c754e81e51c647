package mitano

import kotlin.jvm.internal.Reflection
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.Qualifier
import ui.arch.ComponentHolder
import ui.arch.SharedViewModel

class ObbeTraViewModelProvider(
    private val component: ComponentHolder,
    private val argsSupplier: ObbeTraArgsSupplier,
) : () -> Any? {

    /**
     * Returns the instance kept in the instance keeper if one exists, so the view model survives
     * recreation of this component.
     */
    override fun invoke(): Any {
        val host = this.component
        val keep = host.context.instanceKeeper
        val t = Reflection.getOrCreateKotlinClass(MitaNoViewModel::class.java)
        var obj = keep.get(t)
        if (obj == null) {
            val qual: Qualifier? = null
            val params = this.argsSupplier
            // Components with their own Koin scope resolve from it; all others fall back to the
            // global root scope.
            val scope = if (host is KoinScopeComponent) host.scope else GlobalContext.get().scopeRegistry.rootScope
            val created = scope.get<SharedViewModel<*, *>>(Reflection.getOrCreateKotlinClass(MitaNoViewModel::class.java), qual, params)
            // Storing before returning means later calls for this class get the same instance
            // instead of a new one.
            keep.put(t, created)
            obj = created
        }
        return obj as SharedViewModel<*, *>
    }
}
