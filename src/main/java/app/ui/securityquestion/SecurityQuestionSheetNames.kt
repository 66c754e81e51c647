/*
 * Two read-only aliases over the bottom sheet component. The question list is its state flow,
 * which always has a current value, and the selection comes from its effect flow.
 */
package app.ui.securityquestion

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import ralsatia.BottomSheetObvoFenComponent
import ralsatia.BottomSheetObvoFenViewState
import ralsatia.ObvoFenComponentBase

// The security question sheet reads its component under the names below.

internal val BottomSheetObvoFenComponent.questionsFlow: StateFlow<BottomSheetObvoFenViewState> get() = state

/**
 * Selections arrive as effects of type ObvoFenComponentBase, not as part of the state.
 */
internal val BottomSheetObvoFenComponent.selectedState: SharedFlow<ObvoFenComponentBase> get() = effect
