/*
 * Serves as a Koin factory lambda: the index chosen at construction decides whether invoke builds
 * MitaNoViewModel, AccountStore or GetTelmeTecUIFlowCase. Each argument is resolved from scope by
 * the type of the constructor parameter it fills.
 */
package definitions

import app.kaktus.store.AccountStore
import mitano.MitaNoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import telmetec.GetTelmeTecUIFlowCase

/**
 * Index 0 and 1 select a fixed definition; every other value, including negatives, builds the
 * TelmeTec flow case.
 */
class ObbeTraDefinitions(@JvmField val index: Int) : (Scope, ParametersHolder) -> Any? {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,

    ): Any? {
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
            else ->
                GetTelmeTecUIFlowCase(
                    scope.get(),
                    scope.get()
                )
        }
    }
}
