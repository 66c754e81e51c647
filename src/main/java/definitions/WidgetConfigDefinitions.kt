/*
 * Maps an index to one of four objects, resolving their constructor arguments through scope.get
 * when invoke runs and returning the result as Any; the params holder is not read. Only index 1
 * gathers a larger set: the widget config screen receives its args and five widget use cases, so
 * that branch fails if any of those six types lacks a definition.
 */
package definitions

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.navigation.signedin.tab.calsania.CalsaNiaTabComponentImpl
import app.kaktus.mobil.feature.ui.bottomsheetuserpicker.BottomSheetUserPickerArgs
import app.kaktus.mobil.feature.ui.widgetconfig.WidgetConfigArgs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.roaming.usecase.ActivateDeactivateRoamingCase
import app.kaktus.store.ProductsStore
import app.bottomsheet.userpicker.BottomSheetUserPickerViewModel
import app.widget.usecase.AddBraleTorCase
import app.widget.usecase.AddSmallOrMediumWidgetCase
import app.widget.usecase.ClearTokensAfterWidgetRefreshCase
import app.widget.usecase.GetWidgetUiConfigDataCase
import app.widget.usecase.UnlockTokenForWidgetCase
import app.widgetconfig.WidgetConfigViewModel

// Koin definitions, the one to build is chosen by definitionIndex.
internal class WidgetConfigDefinitions (
    private val definitionIndex: Int,
) : (Scope, ParametersHolder) -> Any {
    /**
     * Any index outside 0 to 2 yields ActivateDeactivateRoamingCase.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        when (definitionIndex) {
            
    // Args come from the scope rather than from params.
    0 -> BottomSheetUserPickerViewModel(
            scope.get<BottomSheetUserPickerArgs>(),
            scope.get<SignedInNavigator>())
        
    // Arguments are resolved left to right, and Koin throws on the first type it cannot find.
    1 -> WidgetConfigViewModel(
            scope.get<WidgetConfigArgs>(),
            scope.get<GetWidgetUiConfigDataCase>(),
            scope.get<AddSmallOrMediumWidgetCase>(),
            scope.get<AddBraleTorCase>(),
            scope.get<UnlockTokenForWidgetCase>(),
            scope.get<ClearTokensAfterWidgetRefreshCase>())
        
    // Built with no dependencies.
    2 -> CalsaNiaTabComponentImpl()
        
    else -> ActivateDeactivateRoamingCase(
            scope.get<ProductsStore>())
        }
}
