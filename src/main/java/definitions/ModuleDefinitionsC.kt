/*
 * Supplies Koin definition logic as a Function2 over Scope and ParametersHolder. Each instance
 * holds a caseIndex and, when invoked, builds one of five bindings, resolving every constructor
 * argument from the scope. The parameters holder is passed to each builder, but no builder reads
 * it. Indexes 0 to 3 select a fixed builder, and any other value, including a negative one, falls
 * to the ProductOfferingsExtraProvider builder.
 */
package definitions

import authstore.DeviceIdStoreImpl
import fallback.defaults.ProductOfferingsAltProvider
import fallback.defaults.ProductOfferingsExtraProvider
import fallback.defaults.ProductOfferingsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import zenlaTia.BellaNoViewModel

/**
 * caseIndex is fixed at construction, so a given instance builds the same type on every invoke.
 */
class ModuleDefinitionsC(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Each call constructs a new object. A scope.get() call fails when invoke runs if its
     * dependency has no definition reachable from the scope.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): Any {
        return when (caseIndex) {
            0 -> provideDeviceIdProviderCase(p1, p2)
            1 -> provideBellaNoViewModelCase(p1, p2)
            2 -> provideProductOfferingsProviderCase(p1, p2)
            3 -> provideProductOfferingsAltProviderCase(p1, p2)
            else -> provideProductOfferingsExtraProviderCase(p1, p2)
        }
        
    }

    private fun provideDeviceIdProviderCase(
        scope: Scope,
        params: ParametersHolder,
    ): DeviceIdStoreImpl {
        // storage is resolved by the type of the constructor parameter, so a matching definition
        // must be reachable from the scope.
        return DeviceIdStoreImpl(storage = scope.get())
    }

    private fun provideBellaNoViewModelCase(
        scope: Scope,
        params: ParametersHolder,
    ): BellaNoViewModel {
        return BellaNoViewModel(
            getBellaNoUIDataCase = scope.get(),
            signedInNavigator = scope.get()
        )
    }

    /**
     * The three ProductOfferings builders differ only in the type they construct; each takes a
     * cache manager resolved from the same scope.
     */
    private fun provideProductOfferingsProviderCase (
        scope: Scope,
        params: ParametersHolder
    ): ProductOfferingsProvider {
        return ProductOfferingsProvider(cacheManager = scope.get())
    }

    private fun provideProductOfferingsAltProviderCase (
        scope: Scope,
        params: ParametersHolder
    ): ProductOfferingsAltProvider {
        return ProductOfferingsAltProvider(cacheManager = scope.get())
    }

    private fun provideProductOfferingsExtraProviderCase (
        scope: Scope,
        params: ParametersHolder
    ): ProductOfferingsExtraProvider {
        return ProductOfferingsExtraProvider(cacheManager = scope.get())
    }
}
