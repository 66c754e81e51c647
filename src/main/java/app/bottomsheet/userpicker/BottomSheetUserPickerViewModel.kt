/*
 * Backs the user picker sheet. It fills the state with a title and the users from the args, and it
 * writes a chosen user into the args' result flow. It closes sheets through the signed-in
 * navigator.
 */
package app.bottomsheet.userpicker

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.bottomsheetuserpicker.BottomSheetUserPickerArgs
import app.kaktus.mobil.feature.ui.bottomsheetuserpicker.BottomSheetUserPickerItem
import app.resources.ResourceRefs
import kotlinx.coroutines.flow.MutableStateFlow
import text.toText as toTextBuilder
import ui.arch.SharedViewModel

internal class BottomSheetUserPickerViewModel(
  private val args: BottomSheetUserPickerArgs,
  private val navigator: SignedInNavigator,
) : SharedViewModel<
  BottomSheetUserPickerViewState,
  BottomSheetUserPickerView
  >(),
  BottomSheetUserPickerCallbacks {

    val state: MutableStateFlow<BottomSheetUserPickerViewState> = MutableStateFlow(BottomSheetUserPickerViewState())

    override val tag = "BottomSheetUserPickerViewModel"

    /** One-off events for the sheet, read by the component. */
    val stateStore get() = uiEventSource

  // Runs once at construction and replaces the empty default state, so the first collected value
  // already lists args.users.
  init {
    state.value = BottomSheetUserPickerViewState(
      title = ResourceRefs.bottomSheetUserPickerTitle.toTextBuilder(),
      users = args.users,
    )
  }

  // The result is written before the sheet is popped, so an observer of resultFlow has the user
  // when the pop is requested.
  override fun onUserSelected(user: BottomSheetUserPickerItem) {
    args.resultFlow.value = user
    onDismiss()
  }

  // Pops the bottom sheet first and then the dialog, closing both layers.
  override fun onConfirm() {
    navigator.popBottomSheet()
    navigator.popDialog()
  }

  override fun onDismiss() {
    navigator.popBottomSheet()
  }
}
