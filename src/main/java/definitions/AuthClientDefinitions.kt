/*
 * Maps a fixed integer to one of four constructors, resolving each constructor argument from the
 * Koin scope at call time and returning the new object typed as Any. The params holder is never
 * read, so every dependency must be resolvable through scope.get, which throws when Koin has no
 * definition for the requested type.
 */
package definitions

import app.accountvalues.GetAccountValuesUseCase
import app.flavor.Flavor
import inmemorycache.InMemoryCacheManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import fallback.defaults.MsisdnProvider
import fallback.defaults.ProductOfferingsReserveProvider
import app.roaming.usecase.GetRoamingUiDataCase
import app.kaktus.store.AccountStore
import store.ProductsStore
import app.kaktus.store.UsageStore

// Koin definitions, the one to build is chosen by definitionIndex.
internal class AuthClientDefinitions (
    private val definitionIndex: Int,
) : (Scope, ParametersHolder) -> Any {
    /**
     * Indices 0 to 2 are explicit; any other value yields GetRoamingUiDataCase.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        when (definitionIndex) {
            
    // Both cache-backed providers at 0 and 1 need only the InMemoryCacheManager.
    0 -> ProductOfferingsReserveProvider(
            scope.get<InMemoryCacheManager>())
        
    1 -> MsisdnProvider(
            scope.get<InMemoryCacheManager>())
        
    2 -> GetAccountValuesUseCase(
            scope.get<AccountStore>())
        
    else -> {
            // Resolved into locals first; flavor is fetched last but passed first.
            val productsStore = scope.get<ProductsStore>()
            val usageStore = scope.get<UsageStore>()
            val flavor = scope.get<Flavor>()
            GetRoamingUiDataCase(
                flavor,
                productsStore,
                usageStore)
        }
        }
}
