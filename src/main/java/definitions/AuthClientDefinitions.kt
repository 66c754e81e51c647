package definitions

import app.accountvalues.GetAccountValuesUseCase
import apiclient.ApiClient
import clients.NoAuthClientProvider
import app.flavor.Flavor
import inmemorycache.InMemoryCacheManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import providers.MsisdnProviderImpl
import providers.ProductOfferingsReserveProviderImpl
import app.roaming.usecase.GetRoamingUiDataCase
import app.kaktus.store.AccountStore
import store.ProductsStore
import app.kaktus.store.UsageStore

// Koin definitions, the one to build is chosen by definitionIndex.
internal class AuthClientDefinitions (
    private val definitionIndex: Int,
) : (Scope, ParametersHolder) -> Any {
    /**
     * Indices 0 to 3 are explicit; any other value yields NoAuthClientProvider.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        when (definitionIndex) {
            
    // Depends only on the cache manager.
    0 -> ProductOfferingsReserveProviderImpl(
            scope.get<InMemoryCacheManager>())
        
    // Same dependency as the reserve provider above.
    1 -> MsisdnProviderImpl(
            scope.get<InMemoryCacheManager>())
        
    // Reads only AccountStore.
    2 -> GetAccountValuesUseCase(
            scope.get<AccountStore>())
        
    // The dependencies are resolved into locals first because the constructor takes them in a
    // different order: flavor, products, usage.
    3 -> {
            // Resolved before usageStore and flavor, so a missing ProductsStore fails first.
            val productsStore = scope.get<ProductsStore>()
            val usageStore = scope.get<UsageStore>()
            val flavor = scope.get<Flavor>()
            GetRoamingUiDataCase(
                flavor,
                productsStore,
                usageStore)
        }
        else -> NoAuthClientProvider(
            scope.get<ApiClient>(qualifier = StringQualifier("NoAuth")))
        }
}
