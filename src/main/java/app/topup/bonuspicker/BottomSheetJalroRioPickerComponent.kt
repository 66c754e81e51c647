/*
 * Hosts the bonus picker sheet as a screen component. It builds the view model with the args
 * passed as Koin parameters and re-exposes the view model's state and event streams. Because
 * viewState and events are read in property initializers, the lazy view model is created while the
 * component is being constructed.
 */
package app.topup.bonuspicker

import app.kaktus.mobil.feature.ui.bottomsheettopupbonuspicker.BottomSheetJalroRioPickerArgs
import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent
import componentBase.withViewModel
import org.koin.core.parameter.parametersOf

class BottomSheetJalroRioPickerComponent(
    componentContext: ComponentContext,
    val args: BottomSheetJalroRioPickerArgs
) : BaseScreenComponent<BottomSheetJalroRioPickerViewModel>(componentContext) {

    override val screenName = "BottomSheetJalroRioPickerScreen"
    val viewModel: BottomSheetJalroRioPickerViewModel by lazy { withViewModel { parametersOf(args) } }
    val viewState = viewModel.viewState
    val events = viewModel.events

}
