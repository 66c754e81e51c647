package definitions

import app.api.ApiClientSetup
import app.api.ApiModule
import app.widgetconfig.BranchLambda
import obbetra.ObbeTraViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import telmetec.GetTelmeTecUIDataCase

/**
 * Each instance is one Koin definition factory; index picks which object invoke builds, and any
 * index outside 0 to 3 falls through to the client setup branch.
 */
class NavigationDefinitions(@JvmField val index: Int) : (Scope, ParametersHolder) -> Any? {

    // The module argument is not kept; this constructor always selects the client setup definition.
    constructor(module: ApiModule) : this(4)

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
            3 ->
                GetTelmeTecUIDataCase(
                    scope.get(),
                    scope.get()

                )
            else -> {
                val clientSetup = ApiClientSetup(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
                // The built setup is wrapped in a BranchLambda with branch 1 and passed on, so
                // this branch returns that call's result rather than the setup itself.
                id.f_2.a(md.a_2.a, BranchLambda(1, clientSetup))
            }
        }
    }
}
