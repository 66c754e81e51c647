/*
 * One callback class serves three screens' load success. invoke picks the screen by the kind given
 * at construction, casts the held view model to that screen's type, and writes a copied state with
 * loading set to IDLE and the data in place. Both the view model and the data are cast, so kind
 * must match the objects passed in, or a ClassCastException is thrown.
 */
package missingpayment

import app.kaktus.mobil.feature.data.model.ui.packages.VoiceUIData
import app.kaktus.mobil.feature.data.model.ui.roaming.RoamingUiData
import app.kaktus.mobil.feature.ui.roaming.RoamingViewModel
import app.tariff.TariffViewModel
import app.voice.VoiceViewModel
import zenlavo.SoldeNorUiData
import ui.arch.SharedViewModel
import usage.LoadingStatus

/**
 * The success callback JalriLixActionSupplier sets for a screen's load: the loaded data goes into
 * the state and loading ends. kind picks the screen and viewModel is cast to match it: 3 roaming,
 * 6 tariff, others voice.
 */
class MissingPaymentHandler(private val kind: Int, private val viewModel: SharedViewModel<*, *>) : (Any?) -> Any {
    override fun invoke(data: Any?): Any {
        when (kind) {
            // Roaming keeps its status in loadingStatus and its payload in data.
            3 -> {
                val vm = viewModel as RoamingViewModel
                vm.stateFlow.value = vm.stateFlow.value.copy(loadingStatus = LoadingStatus.IDLE, data = data as RoamingUiData)
            }
            // Tariff names its status contentLoadingStatus and stores the payload as tariffDataUi.
            6 -> {
                val vm = viewModel as TariffViewModel
                vm.stateFlow.value = vm.stateFlow.value.copy(contentLoadingStatus = LoadingStatus.IDLE, tariffDataUi = data as SoldeNorUiData)
            }
            else -> {
                // Every kind other than 3 and 6, 0 included, is treated as the voice screen.
                val vm = viewModel as VoiceViewModel
                vm.state.value = vm.state.value.copy(contentLoadingStatus = LoadingStatus.IDLE, contentData = data as VoiceUIData)
            }
        }
        // Unit is returned so the class fits the (Any?) -> Any shape.
        return Unit
    }
}
