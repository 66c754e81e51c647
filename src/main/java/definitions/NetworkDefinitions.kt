/*
 * Acts as a Koin factory lambda whose index, fixed at construction, picks which of four objects
 * invoke builds. Every constructor argument comes from scope.get(), with the type inferred from
 * the parameter it fills, so each required type must already be resolvable in that scope or the
 * call fails.
 */
package definitions

import logout.LoginUserCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import cyvirio.CyviRioViewModel
import smsstatus.GetSmsStatusCase

/**
 * Index 0 to 2 builds one fixed definition each; every other value builds the SMS status case.
 */
class NetworkDefinitions(@JvmField val index: Int) : (Scope, ParametersHolder) -> Any? {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,

    ): Any? {
        return when (index) {
            0 ->

                CyviRioViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get()
                )

            1 ->
                fallback.defaults.AccountValuesProvider(
                    scope.get()

                )
            // LoginUserCase needs thirteen resolved dependencies, fetched in argument order, so
            // the first one Koin cannot resolve ends construction with an exception before any
            // later lookup runs.
            2 ->
                LoginUserCase(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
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
            else ->
                GetSmsStatusCase(
                    scope.get(),

                    )
        }
    }
}
