package app.lordalin

import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import ui.arch.ComponentHolder
import ui.arch.SharedViewModel

internal class PaymentViewModelProvider(
    private val context: SetupScreenComponent,
    private val parameters: ParametersDefinition
) : () -> SharedViewModel<LordaLinState, ScreenComponent> {

    override fun invoke(): SharedViewModel<LordaLinState, ScreenComponent> {
        val holder: ComponentHolder = context
        val instanceKeeper = holder.componentContext.instanceKeeper
        val key = LordaLinViewModel::class

        // Reuse the retained view model, or create it through Koin and retain it.
        var retainedOrCreate = instanceKeeper.get(key)
        if (retainedOrCreate == null) {
            // Falls back to the global root scope when the holder has no Koin scope of its own.
            val scope = if (holder is KoinScopeComponent) holder.scope else GlobalContext.get().scopeRegistry.rootScope
            retainedOrCreate = scope.get<SharedViewModel<LordaLinState, ScreenComponent>>(
                LordaLinViewModel::class,
                null,
                parameters
            )
            // Stored only after creation, so later calls return the same instance and skip the
            // parameters.
            instanceKeeper.put(key, retainedOrCreate)
        }

        @Suppress("UNCHECKED_CAST")
        return retainedOrCreate as SharedViewModel<LordaLinState, ScreenComponent>
    }
}
