/*
 * Abstract UiEvent base typed to the security question sheet's view state.
 */
package ralsatia

import ui.arch.UiEvent

abstract class ObvoFenComponentBase :
    UiEvent<BottomSheetObvoFenViewState>
