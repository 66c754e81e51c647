/*
 * Builds one of five objects for a Koin definition, chosen by the index given at construction,
 * with the same steps in each branch: cast the first argument to Scope, cast the second to
 * ParametersHolder, then construct the object from dependencies the scope resolves by parameter
 * type.
 */
package definitions

import app.bearer.refresh.NoOpPlugin
import app.kaktus.store.CreditStore
import rallatec.RallaTecCase
import datascreen.DataViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Unlike the other definition classes, arguments are untyped: every branch casts them to Scope
 * and ParametersHolder, so other argument types throw ClassCastException there.
 */
class ServiceDefinitions2(@JvmField val index: Int) : (Any?, Any?) -> Any? {
    override fun invoke(
        first: Any?,
        second: Any?
    ): Any? {
        return when (index) {
            // After the as check, first is smart cast to Scope, so first.get() inside run resolves
            // from the same scope as the run receiver would.
            0 ->
                (first as Scope).run {
                    (second as ParametersHolder).let {
                        DataViewModel(
                            first.get(),
                            first.get(),
                            first.get(),
                            first.get(),
                            first.get(),
                            first.get()
                        )
                    }
                }
            1 ->
                (first as Scope).run {
                    (second as ParametersHolder).let {
                        CreditStore(
                            first.get(),
                            first.get()
                        )
                    }
                }
            2 ->
                (first as Scope).run {
                    (second as ParametersHolder).run {
                        consents2.GetUserConsentsFlowCase(
                            first.get()

                        )
                    }
                }
            3 ->
                (first as Scope).run {
                    (second as ParametersHolder).run {
                        RallaTecCase(
                            first.get(),
                            first.get()
                        )
                    }
                }
            else ->
                (first as Scope).run {
                    (second as ParametersHolder).let {
                        // The second cast still runs here even though NoOpPlugin takes no
                        // dependencies, so a second argument that is not a ParametersHolder throws
                        // even in this branch.
                        NoOpPlugin()
                    }
                }
        }
    }
}
