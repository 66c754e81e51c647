/*
 * Builds one of four objects from Koin scope lookups and never reads the params holder. The
 * fallback's GetRoamingUiDataFlowCase is given a GetRoamingUiDataCase from the scope, the type
 * that AuthClientDefinitions builds in its own fallback branch, along with the same product and
 * usage store types.
 */
package definitions

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.navigation.widgetconfig.WidgetConfigTabComponentImpl
import soldavia.picker.BottomSheetSoldaViaPickerViewModel
import inmemorycache.InMemoryCacheManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import fallback.defaults.LinkedMsisdnSecondaryProvider
import app.roaming.usecase.GetRoamingUiDataCase
import app.roaming.usecase.GetRoamingUiDataFlowCase
import dashboard.di.ScreenTracker
import store.ProductsStore
import app.kaktus.store.UsageStore

// Koin definitions, the one to build is chosen by definitionIndex.
internal class ClientDefinitions (
    private val definitionIndex: Int,
) : (Scope, ParametersHolder) -> Any {
    /**
     * Every index past 2, and any negative one, builds GetRoamingUiDataFlowCase.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        when (definitionIndex) {
            
    // Needs both a ScreenTracker and a SignedInNavigator in scope.
    0 -> BottomSheetSoldaViaPickerViewModel(
            scope.get<ScreenTracker>(),
            scope.get<SignedInNavigator>())
        
    1 -> LinkedMsisdnSecondaryProvider(
            scope.get<InMemoryCacheManager>())
        
    // Constructed with no arguments, so this branch does no scope lookup and cannot fail on a
    // missing definition.
    2 -> WidgetConfigTabComponentImpl()
        
    else -> GetRoamingUiDataFlowCase(
            scope.get<ProductsStore>(),
            scope.get<UsageStore>(),
            scope.get<GetRoamingUiDataCase>())
        }
}
