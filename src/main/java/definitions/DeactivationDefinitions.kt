/*
 * Supplies Koin with one factory lambda per index: invoke builds the object that the
 * construction-time index selects, resolving each constructor argument through scope.get(), with
 * Koin inferring the type from the parameter it fills.
 */
package definitions

import app.bearer.refresh.ClientConfigPlugin
import app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel
import rallatec.GetConflictingProductsCase
import consents2.UpdateUserConsentsCase
import dorderix.LinkUsernameCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class DeactivationDefinitions(@JvmField val index: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,

    ): Any? {
        // Indexes outside 0 to 3, negatives included, build the plugin.
        return when (index) {

            0 ->

                DeactivateViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get()
                )

            1 ->
                LinkUsernameCase(
                    scope.get(),
                    scope.get(),
                    scope.get()
                )
            2 ->
                UpdateUserConsentsCase(
                    scope.get()

                )
            3 ->
                GetConflictingProductsCase(
                    scope.get()

                )
            else -> {
                // Unlike the other branches, this lookup uses the restApiJson qualifier, so only a
                // definition registered under that name can satisfy it, not an unqualified one of
                // the same type.
                ClientConfigPlugin(
                    scope.get(StringQualifier("restApiJson"))
                )
            }
        }
    }
}
