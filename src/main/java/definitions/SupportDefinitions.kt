/*
 * Builds one of three objects from Koin scope lookups, keyed by index, with the params holder left
 * unused.
 */
package definitions

import app.kaktus.mobil.feature.navigation.signedin.tab.support.SupportTabComponentImpl
import dorsalin.LoadDorsalinConfigurationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.kaktus.store.ProductsStore
import app.kaktus.store.SyncSource
import app.kaktus.store.UsageStore
import usagedata.GetDataUIFlowCase
import usagedata.GetDataUiCase

// Koin definitions, the one to build is chosen by definitionIndex.
internal class SupportDefinitions (
    private val definitionIndex: Int,
) : (Scope, ParametersHolder) -> Any {
    /**
     * Any index other than 0 and 2 builds GetDataUIFlowCase.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        when (definitionIndex) {
            
    // Requests SyncSource<Unit> by its generic type; Koin matches on the class, so the type
    // argument is not part of the lookup.
    0 -> LoadDorsalinConfigurationUseCase(
            scope.get<SyncSource<Unit>>())
        
    // No constructor arguments, so no lookup.
    2 -> SupportTabComponentImpl()
        
    else -> GetDataUIFlowCase(
            scope.get<ProductsStore>(),
            scope.get<UsageStore>(),
            scope.get<GetDataUiCase>())
        }
}
