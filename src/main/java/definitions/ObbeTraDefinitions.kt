package definitions

import app.api.ApiModule
import app.kaktus.store.AccountStore
import app.widgetconfig.BranchLambda
import mitano.MitaNoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import telmetec.GetTelmeTecUIFlowCase

/**
 * Index 0 to 3 selects a fixed definition; every other value, including negatives, builds the
 * widget config branch.
 */
class ObbeTraDefinitions(@JvmField val index: Int) : (Scope, ParametersHolder) -> Any? {

    // The module argument is not kept; this constructor always selects the widget config definition.
    constructor(module: ApiModule) : this(4)

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,

    ): Any? {
        // The parameters holder is never read, so values passed at injection time are ignored by
        // all branches.
        return when (index) {
            0 ->

                MitaNoViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get()
                )

            1 ->
                AccountStore(
                    scope.get(),
                    scope.get()
                )
            2 ->
                app.privarel.BiometricEnabledFlowBuilder(
                    scope.get(),
                )
            3 ->
                GetTelmeTecUIFlowCase(
                    scope.get(),
                    scope.get()
                )
            else -> {
                val widgetConfig = app.widgetconfig.WidgetConfigFunction1(
                    scope.get(),
                    scope.get()
                )
                // The branch returns the result of this call with a BranchLambda wrapping the
                // widget config, not the config object directly.
                id.f_2.a(md.a_2.a, BranchLambda(1, widgetConfig))
            }
        }
    }
}
