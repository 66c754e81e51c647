/*
 * Creates the picker screen's view model through Koin, passing the screen args. It keeps that
 * model in the instance keeper, which retains it across configuration changes. The component then
 * exposes the model, its state and its event source to the UI.
 */
package app.bottomsheet.userpicker

import app.kaktus.mobil.feature.ui.bottomsheetuserpicker.BottomSheetUserPickerArgs
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import componentBase.BaseScreenComponent
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.get

internal class BottomSheetUserPickerScreenComponent(
  componentContext: ComponentContext,
  args: BottomSheetUserPickerArgs,
) : BaseScreenComponent<BottomSheetUserPickerViewModel>(
  componentContext = componentContext,
) {

  override val screenName: String = "BottomSheetUserPickerScreen"

  private val argsFactory = BottomSheetUserPickerArgsFactory(
    args = args,
  )

  private val storeViewModel: BottomSheetUserPickerViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // getOrCreate returns a retained instance if one exists, so Koin is asked with the args
    // factory only on first creation.
    instanceKeeper.getOrCreate {
      get<BottomSheetUserPickerViewModel>(parameters = argsFactory)
    }
  }

  /**
   * Reading the view model here forces the lazy value while the component is constructed, not on
   * first use.
   */
  val viewState: StateFlow<BottomSheetUserPickerViewState> = storeViewModel.state

  val viewModel: BottomSheetUserPickerViewModel = storeViewModel

  val events = storeViewModel.stateStore
}
