/*
 * Picks one of five constructors by index, resolving each argument from the Koin scope when invoke
 * runs; the params holder goes unused. Four indices are explicit, and the last branch builds
 * WidgetBearerPlugin, whose URL comes from ApiProvider instead of being its own definition.
 */
package definitions

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.bottomsheetroamingpackagepicker.BottomSheetMelbeLiaArgs
import base.BaseModule
import app.bearer.refresh.WidgetBearerPlugin
import usermanagement2.DeleteLinkedUserCase
import logout.RedirectUrlMapper
import menunavigation.MenuNavigator
import cyrivex.PkceSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pushtoken.RegisterPushTokenCase
import app.roaming.packagepicker.MelbeLiaOwner
import melbelia.GetMelbeLiaUIDataCase as MelbeLiaUseCase
import app.kaktus.store.DeviceRegistrationRepository
import usermanagement3.UserManagementViewModel
import userselection.GetUserManagementUiDataCase
import userselection.GetUserManagementUiDataFlowCase
import authstore.DeviceIdProvider
import api.ApiProvider
import authstore.WidgetAuthenticationStore

// Koin definitions, the one to build is chosen by definitionIndex.
internal class RoamingAndTopUpDefinitions (
    private val definitionIndex: Int,
) : (Scope, ParametersHolder) -> Any {
    /**
     * Indices 0 to 3 are explicit; 4 and up, and negatives, build WidgetBearerPlugin. Its apiUrl
     * is read from ApiProvider each time that branch runs and is passed on as a value.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        when (definitionIndex) {
            
    // MelbeLiaUseCase is the import alias for GetMelbeLiaUIDataCase, so that is the type requested
    // from the scope.
    0 -> MelbeLiaOwner(
            scope.get<BottomSheetMelbeLiaArgs>(),
            scope.get<MelbeLiaUseCase>(),
            scope.get<SignedInNavigator>())
        
    // Five dependencies, looked up in constructor order.
    1 -> UserManagementViewModel(
            scope.get<SignedInNavigator>(),
            scope.get<MenuNavigator>(),
            scope.get<GetUserManagementUiDataCase>(),
            scope.get<GetUserManagementUiDataFlowCase>(),
            scope.get<DeleteLinkedUserCase>())
        
    2 -> RedirectUrlMapper(
            scope.get<PkceSource>())
        
    3 -> RegisterPushTokenCase(
            scope.get<DeviceRegistrationRepository>(),
            scope.get<BaseModule>())
        else -> WidgetBearerPlugin(
            scope.get<WidgetAuthenticationStore>(),
            scope.get<DeviceIdProvider>(),
            // The token endpoint is a setting.
            scope.get<ApiProvider>().apiUrl)
        }
}
