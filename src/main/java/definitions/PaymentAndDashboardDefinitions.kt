/*
 * Turns an index into one of four objects, pulling constructor arguments from the Koin scope; the
 * params holder passed in is never used.
 */
package definitions

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardTabComponentImpl
import app.kaktus.mobil.feature.ui.bottomsheetonlinepaymentinfo.BottomSheetOnlinePaymentInfoArgs
import app.ui.bottomsheetonlinepaymentinfo.BottomSheetOnlinePaymentInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import solrovel.PaymentMethodProductCase
import store.ProductsStore
import tariff.TariffRouter
import domain.tariff.GetTariffDataCase
import domain.tariff.GetTariffDataFlowCase
import soldenor.SoldeNorViewModel

// Koin definitions, the one to build is chosen by definitionIndex.
internal class PaymentAndDashboardDefinitions (
    private val definitionIndex: Int,
) : (Scope, ParametersHolder) -> Any {
    /**
     * Anything other than 0, 1 or 2, including negatives, reaches PaymentMethodProductCase, which
     * needs ProductsStore from the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        when (definitionIndex) {
            
    // The sheet's args type is looked up with scope.get like any other dependency, not read from
    // params, so it must be resolvable from this scope.
    0 -> BottomSheetOnlinePaymentInfoViewModel(
            scope.get<BottomSheetOnlinePaymentInfoArgs>(),
            scope.get<SignedInNavigator>())
        
    1 -> SoldeNorViewModel(
            scope.get<GetTariffDataCase>(),
            scope.get<GetTariffDataFlowCase>(),
            scope.get<TariffRouter>())
        
    2 -> DashboardTabComponentImpl()
        else -> PaymentMethodProductCase(
            scope.get<ProductsStore>())
        }
}
