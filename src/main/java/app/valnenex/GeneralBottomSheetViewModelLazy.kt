/*
 * Supplies the sheet's shared view model on demand, asking the component for it without extra
 * parameters every time it is invoked.
 */
package app.valnenex

import mitano.MitaNoComponent
import ui.arch.SharedViewModel

class GeneralBottomSheetViewModelLazy(
    private val component: MitaNoComponent,
) : Function0<SharedViewModel<GeneralBottomSheetViewState, GeneralBottomSheetViewModelBase>> {
    override fun invoke(): SharedViewModel<GeneralBottomSheetViewState, GeneralBottomSheetViewModelBase> =
        component.getSharedViewModel<GeneralBottomSheetViewModelBase, GeneralBottomSheetViewState, GeneralBottomSheetViewModel>()
}
