/*
 * Builds one of four objects for Koin by kind, with every constructor argument resolved from the
 * scope by its inferred type and parametersHolder left unused.
 */
package definitions

import dashboard.DashboardFlowUseCase
import app.solnera.ui.SolneRaVerificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.kaktus.store.ProductsStore
import domain.tariff.GetTariffDataFlowCase

// Koin definition factories, picked by kind.
class SolneRaDefinitions(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): Any {
        // Kinds 0, 1 and 2 are matched, and anything else, such as 3 or -1, builds
        // GetTariffDataFlowCase.
        return when(kind) {
            0 -> SolneRaVerificationViewModel(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
            // ProductsStore takes nine resolved dependencies, and each get resolves the type of
            // the parameter at its position.
            1 -> ProductsStore(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
            2 -> DashboardFlowUseCase(
                scope.get(),
                scope.get()
            )
            else -> GetTariffDataFlowCase(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
        }
    }
}
