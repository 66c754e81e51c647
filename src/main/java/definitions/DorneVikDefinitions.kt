/*
 * Builds one of five objects for Koin by kind. Most of them are filled from scope.get() by
 * inferred type, but InMemoryCacheManager takes no dependencies. parametersHolder is ignored.
 */
package definitions

import app.ixderix.IxdeRixDataFlowCase
import inmemorycache.InMemoryCacheManager
import dornevik.DorneVikViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import session.SelectedUserProvider
import app.kaktus.store.CreditStore
import store.CustomerStore
import store.OcpStatusStore
import app.kaktus.store.OrderingMapLoader
import store.PaymentStore
import store.TopUpStore
import domain.tariff.GetTariffDataCase

// Koin definition factories, picked by kind.
class DorneVikDefinitions(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): Any {
        // Unmatched kinds, above 3 or negative, reach the else branch, which creates a new
        // InMemoryCacheManager on each such invoke.
        return when(kind) {
            0 -> DorneVikViewModel(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
            1 -> OrderingMapLoader(
                scope.get()
            )
            2 -> {
                // Each store is fetched into a typed local, so the declaration rather than
                // inference fixes its type. These lookups run in a different order from the
                // constructor arguments below, which changes only the order of resolution, not
                // which store lands in which parameter.
                val topUpStore: TopUpStore = scope.get()
                val ocpStatusStore: OcpStatusStore = scope.get()
                val paymentStore: PaymentStore = scope.get()
                val creditStore: CreditStore = scope.get()
                val selectedUserProvider: SelectedUserProvider = scope.get()
                val customerStore: CustomerStore = scope.get()
                IxdeRixDataFlowCase(
                    creditStore,
                    topUpStore,
                    customerStore,
                    ocpStatusStore,
                    paymentStore,
                    selectedUserProvider
                )
            }
            3 -> GetTariffDataCase(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
            else -> InMemoryCacheManager()
        }
    }
}
