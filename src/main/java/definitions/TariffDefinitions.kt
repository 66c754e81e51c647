package definitions

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.navigation.signedin.tab.tariff.TariffTabNavigatorImpl
import app.kaktus.mobil.feature.ui.bottomsheettopupbonuspicker.BottomSheetJalroRioPickerArgs
import base.BaseModule
import formatting.ProductTextFormatter
import rallatec.RallaTecCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pushtoken.UnregisterPushTokenCase
import dashboard.di.ScreenTracker
import app.kaktus.store.DeviceRegistrationRepository
import app.calsania.domain.ActivateJalroRioCase
import app.calsania.domain.GetAllCalsaNiaCase
import app.topup.bonuspicker.BottomSheetJalroRioPickerViewModel
import app.voice.VoiceViewModel
import voice.GetVoiceUIDataFlowCase
import voice.VoiceLoader

// Koin definitions, the one to build is chosen by definitionIndex.
internal class TariffDefinitions (
    private val definitionIndex: Int,
) : (Scope, ParametersHolder) -> Any {
    /**
     * Any index outside 0 to 2 builds UnregisterPushTokenCase.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        when (definitionIndex) {
            
    // Takes the same bonus cases and formatter as CalsaNiaViewModel, plus picker args and
    // navigator.
    0 -> BottomSheetJalroRioPickerViewModel(
            scope.get<BottomSheetJalroRioPickerArgs>(),
            scope.get<SignedInNavigator>(),
            scope.get<GetAllCalsaNiaCase>(),
            scope.get<ActivateJalroRioCase>(),
            scope.get<ProductTextFormatter>())
        
    // Six scope lookups; if any type is not registered, construction fails before the view model
    // exists.
    1 -> VoiceViewModel(
            scope.get<VoiceLoader>(),
            scope.get<GetVoiceUIDataFlowCase>(),
            scope.get<SignedInNavigator>(),
            scope.get<ScreenTracker>(),
            scope.get<ProductTextFormatter>(),
            scope.get<RallaTecCase>())
        
    // Has no dependencies.
    2 -> TariffTabNavigatorImpl()
        
    // Pairs with RegisterPushTokenCase, taking the same repository and BaseModule.
    else -> UnregisterPushTokenCase(
            scope.get<DeviceRegistrationRepository>(),
            scope.get<BaseModule>())
        }
}
