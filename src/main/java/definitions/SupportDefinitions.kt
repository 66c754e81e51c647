package definitions

import app.kaktus.mobil.feature.navigation.signedin.tab.support.SupportTabComponentImpl
import app.kaktus.mobil.network.rest.result.RestResultAdapterFactory
import dorsalin.LoadDorsalinConfigurationUseCaseImpl
import rootnavigation.NavigationHost
import navigationhost.NavigationHostViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import store.ProductsStore
import app.kaktus.store.SyncSource
import app.kaktus.store.UsageStore
import usagedata.GetDataUIFlowCase
import usagedata.GetDataUiCase

// Koin definitions, the one to build is chosen by definitionIndex.
internal class SupportDefinitions (
    private val definitionIndex: Int,
) : (Scope, ParametersHolder) -> Any {
    /**
     * Any index other than 0 to 3 builds RestResultAdapterFactory, which WidgetConfigDefinitions
     * resolves from the scope for RestResultMapper.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        when (definitionIndex) {
            
    // Depends only on SyncSource.
    0 -> LoadDorsalinConfigurationUseCaseImpl(
            scope.get<SyncSource>())
        
    // Wraps the NavigationHost resolved from the scope.
    1 -> NavigationHostViewModel(
            scope.get<NavigationHost>())
        
    // Has no dependencies.
    2 -> SupportTabComponentImpl()
        
    // GetDataUiCase is resolved from the scope and passed in alongside the two stores.
    3 -> GetDataUIFlowCase(
            scope.get<ProductsStore>(),
            scope.get<UsageStore>(),
            scope.get<GetDataUiCase>())
        else -> RestResultAdapterFactory()
        }
}
