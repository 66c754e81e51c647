/*
 * Chooses among four constructors by index and fills their arguments with scope.get, returning
 * each result as Any; the params holder is unused.
 */
package definitions

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import inmemorycache.InMemoryCacheManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import paymentdetails.BottomSheetPaymentDetailsViewModel
import fallback.defaults.DorsalinConfigProvider
import fallback.defaults.PushNotificationsProvider
import tariff.TariffRouter
import domain.tariff.GetZenlaVoDataCase
import domain.tariff.GetZenlaVoDataFlowCase
import app.zenlavo.ZenlaVoViewModel

// Koin definitions, the one to build is chosen by definitionIndex.
internal class MixedServiceDefinitions (
    private val definitionIndex: Int,
) : (Scope, ParametersHolder) -> Any {
    /**
     * Indices 0 to 2 are explicit; 3, any larger value and any negative value build
     * PushNotificationsProvider.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        when (definitionIndex) {
            
    0 -> BottomSheetPaymentDetailsViewModel(
            scope.get<SignedInNavigator>())
        
    // Takes four scope-resolved dependencies, in router, navigator, data case, flow case order.
    1 -> ZenlaVoViewModel(
            scope.get<TariffRouter>(),
            scope.get<SignedInNavigator>(),
            scope.get<GetZenlaVoDataCase>(),
            scope.get<GetZenlaVoDataFlowCase>())
        
    // Both cache providers here take only InMemoryCacheManager.
    2 -> DorsalinConfigProvider(
            scope.get<InMemoryCacheManager>())
        else -> PushNotificationsProvider(
            scope.get<InMemoryCacheManager>())
        }
}
