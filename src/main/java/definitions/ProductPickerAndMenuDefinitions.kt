/*
 * Selects one of four constructors by index, with each argument resolved through scope.get; params
 * is ignored and the result is returned as Any.
 */
package definitions

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuNavigatorImpl
import app.kaktus.mobil.feature.ui.obredex.ObreDexArgs
import formatting.ProductTextFormatter
import obredex.ObreDexViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import H6.ProfileEditCase
import app.kaktus.store.AccountStore
import app.calsania.domain.ActivateJalroRioCase
import app.calsania.domain.GetAllCalsaNiaCase
import calsania.CalsaNiaViewModel

// Koin definitions, the one to build is chosen by definitionIndex.
internal class ProductPickerAndMenuDefinitions (
    private val definitionIndex: Int,
) : (Scope, ParametersHolder) -> Any {
    /**
     * Any index except 0, 1 and 2 yields ProfileEditCase built on AccountStore.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        when (definitionIndex) {
            
    // ObreDexArgs comes from scope.get, so a missing args definition makes Koin throw.
    0 -> ObreDexViewModel(
            scope.get<ObreDexArgs>(),
            scope.get<SignedInNavigator>())
        
    // Needs four definitions from the scope.
    1 -> CalsaNiaViewModel(
            scope.get<SignedInNavigator>(),
            scope.get<GetAllCalsaNiaCase>(),
            scope.get<ActivateJalroRioCase>(),
            scope.get<ProductTextFormatter>())
        
    // Takes no arguments, so no lookup happens.
    2 -> MenuNavigatorImpl()
        else -> ProfileEditCase(
            scope.get<AccountStore>())
        }
}
