/*
 * Wraps several unrelated callbacks in one function type. The kind fixed at construction picks a
 * branch, which casts the argument and the captured target to the types that branch expects.
 * Branches log errors, configure a Ktor client and its plugin hooks, attach handlers to a use-case
 * builder, copy a new view state, or compare two reorderable items. ReceiverLambda creates kinds 8
 * and 9 of this class as use-case handlers.
 */
package app.widgetconfig

import actions.IndexedLambda
import app.kaktus.mobil.feature.data.model.ui.deactivate.DeactivateUIData
import app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel
import app.biometriclock.BiometricLockViewModel
import app.topup.bonuspicker.BottomSheetJalroRioPickerUpdate
import app.topup.bonuspicker.BottomSheetJalroRioPickerViewModel
import lanneza.LanneZaViewModel
import ixbenix.DeactivateResultHandler
import ixbenix.DeactivateViewState
import app.callbacks.CompositeHandler
import httpengine.RetryCounter
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.plugins.api.ClientPluginBuilder
import kotlinx.collections.immutable.ImmutableList
import usage.LoadingStatus
import app.bearer.refresh.UserSelectorConfig
import app.bearer.refresh.UserSelectorContinuation
import app.bearer.refresh.UserSelectorGuardContinuation
import reorder.ReorderableItem
import settings.SettingsViewModel
import flow.FlowUpdates
import usecase.UseCaseExecutionScopeBuilder

// Runs the lambda body selected by kind against the captured target.
class BranchLambda(val kind: Int, val target: Any) : (Any?) -> Any? {
	/**
	 * An argument or target of the wrong type for the chosen kind fails with ClassCastException;
	 * kind 4 and any kind above 8 reach the else branch.
	 */
	override fun invoke(p1: Any?): Any? = when (kind) {
		0 -> {
			val it = p1 as Throwable
			(target as WidgetConfigViewModel).logError(it)
			Unit
		}
		1 -> {
			@Suppress("UNCHECKED_CAST")
			val config = p1 as HttpClientConfig<HttpClientEngineConfig>
			@Suppress("UNCHECKED_CAST")
			val block = target as (HttpClientConfig<HttpClientEngineConfig>) -> Unit
			block(config)
			// This runs after the caller's block, so the RetryCounter engine block is added on top
			// of whatever that block configured.
			@Suppress("UNCHECKED_CAST")
			config.engine(RetryCounter() as HttpClientEngineConfig.() -> Unit)
			Unit
		}
		2 -> {
			val builder = p1 as UseCaseExecutionScopeBuilder<*>
			val model = target as LanneZaViewModel
			// Assigning replaces any onNext or onError handler the builder already held.
			builder.onNext = IndexedLambda(1, model)
			builder.onError = CompositeHandler(1, model)
			Unit
		}
		3 -> {
			val builder = p1 as ClientPluginBuilder<*>
			val handler = target as UserSelectorConfig
			// Two handlers are registered on the same config, one for requests and one for responses.
			builder.onRequest(UserSelectorContinuation(handler))
			builder.onResponse(UserSelectorGuardContinuation(handler))
			Unit
		}
		// Kind 4 belonged to library code that shared this class and is not created in the app.
		5 -> {
			val it = p1 as DeactivateUIData
			val model = target as DeactivateViewModel
			val state = model.stateFlow
			// copy keeps every other field of the current state, so only the loading status, the
			// error and the content change.
			state.value = (state.value as DeactivateViewState).copy(
				contentLoadingStatus = LoadingStatus.IDLE,
				errorMessage = null,
				contentData = it
			)
			Unit
		}
		6 -> {
			val it = p1 as Throwable
			val model = target as BiometricLockViewModel
			model.logError(it)
			Unit
		}
		// Returns a Boolean rather than Unit: items at indices 2 and 5 give true, and two items at
		// index 3 give false.
		7 -> (p1 as ReorderableItem).index != (target as ReorderableItem).index

		8 -> {
			val builder = p1 as UseCaseExecutionScopeBuilder<*>
			val model = target as SettingsViewModel
			// ReceiverLambda kind 11 passes this kind to startStateFlowNoArgs after it changes the
			// settings state.
			builder.onNext = FetchCreditContinuation(5, model)
			builder.onError = DeactivateResultHandler(model, 3)
			Unit
		}
		else -> {
			val it = p1 as ImmutableList<*>
			val model = target as BottomSheetJalroRioPickerViewModel
			FlowUpdates.update(
				model.viewState,
				BottomSheetJalroRioPickerUpdate(model, it)
			)
			Unit
		}
	}
}
