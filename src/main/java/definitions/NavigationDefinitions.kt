package definitions

import obbetra.ObbeTraViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import telmetec.GetTelmeTecUIDataCase

/**
 * Each instance is one Koin definition factory; index picks which object invoke builds, and any
 * index outside 0 to 2 falls through to the TelmeTec data case.
 */
class NavigationDefinitions(@JvmField val index: Int) : (Scope, ParametersHolder) -> Any? {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,

    ): Any? {
        // Every scope.get() resolves its type from the constructor parameter it fills, so the
        // argument order here must match each constructor's signature.
        return when (index) {
            0 ->
                ObbeTraViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            1 ->
                fallback.defaults.UsageItemCacheProvider(
                    scope.get()

                )
            2 ->
                app.privarel.BiometricAvailabilityFlowCase(
                    scope.get(),

                    )
            else ->
                GetTelmeTecUIDataCase(
                    scope.get(),
                    scope.get()

                )
        }
    }
}
