/*
 * Shows a picker as a modal bottom sheet driven by a component. The entry composable observes the
 * component's view state and passes it to the sheet, along with the view model acting as the
 * listener. It also collects the component's event flow, where every event falls to the no-op
 * branch. The sheet body draws only a product header and does not read the state or the listener.
 */
package topup.bonuspicker

import app.topup.bonuspicker.BottomSheetJalroRioPickerComponent
import app.topup.bonuspicker.BottomSheetJalroRioPickerState
import app.topup.bonuspicker.BottomSheetJalroRioPickerListener
import app.textfield.CustomModalBottomSheet
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import product.ui.ProductHeader
import ui.arch.EventsEffect

@Composable
fun BottomSheetJalroRioPickerScreenUi(screen: BottomSheetJalroRioPickerComponent) {
	// Read through a delegate, so this composable recomposes whenever viewState emits a new value.
	val state by screen.viewState.subscribeAsState()

	// The view model is passed as the listener, so dismissing the sheet reaches its onDismiss.
	bottomSheet(state, screen.viewModel)

	// Events are collected, but none of them is handled here.
	EventsEffect(screen.eventFlow) { event ->
		when (event) {
			else -> Unit
		}
	}
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun bottomSheet(
	state: BottomSheetJalroRioPickerState,
	actions: BottomSheetJalroRioPickerListener,
) {
	// With skipPartiallyExpanded set to true, the sheet has no half-height stop: it opens fully
	// expanded and closes straight from there.
	val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

	CustomModalBottomSheet(
		onDismiss = actions::onDismiss,
		sheetState = sheetState,
		modifier = Modifier,
	) {
		bonusPickerBody(state, actions, Modifier)
	}
}

@Composable
private fun bonusPickerBody(
	state: BottomSheetJalroRioPickerState,
	actions: BottomSheetJalroRioPickerListener,
	modifier: Modifier,
) {
	ProductHeader(modifier = modifier)
}
