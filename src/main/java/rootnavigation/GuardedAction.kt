/*
 * Runs one of four actions on receiver, chosen by id. Id 0 runs createSlotCoroutine for a
 * RootNavigatorImpl inside runBlocking, holding the calling thread until it finishes. Id 1
 * switches the profile edit state to loading, id 2 hides a dialog, and any other id calls onClose.
 * receiver must have the type its id expects, or the cast throws.
 */
package rootnavigation

import app.kaktus.mobil.feature.navigation.root.createSlotCoroutine
import app.kaktus.mobil.feature.navigation.root.RootDestination
import app.kaktus.mobil.feature.navigation.root.RootNavigatorImpl

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking

import usage.LoadingStatus
import garrarex.OrderSummaryCallbacks
import cyrofen.JalriLixComponent
import profile.edit.ProfileEditViewModel
import profile.edit.ProfileEditViewState

class GuardedAction(
	val id: Int,
	val receiver: Any?
) : () -> Any? {
	override operator fun invoke(): Any? {
		when (id) {
			0 -> {
				val navigator = receiver as RootNavigatorImpl
				// The coroutine's result is returned, so this branch can yield a value where the
				// other branches return Unit.
				return runBlocking { createSlotCoroutine(navigator) }
			}
			1 -> {
				val viewModel = receiver as ProfileEditViewModel
				val mutableStateFlow: MutableStateFlow<ProfileEditViewState> = viewModel.viewState
				val value = mutableStateFlow.value
				// copy keeps every other field of the current state and replaces only
				// loadingStatus.
				mutableStateFlow.value = value.copy(loadingStatus = LoadingStatus.LOADING)
				return Unit
			}
			2 -> {
				val screen = receiver as JalriLixComponent
				screen.dialogState.setShown(false)
				return Unit
			}
			else -> {
				val actions = receiver as OrderSummaryCallbacks
				actions.onClose()
				return Unit
			}
		}
	}
}
