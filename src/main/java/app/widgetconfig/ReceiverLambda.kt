/*
 * Bundles more callbacks behind one function type, branching on kind and casting the argument and
 * the captured target per branch. Several branches only wire handlers into a use-case or Ktor
 * plugin builder, which later invokes them. Others copy view state, finish a login, build a
 * WebView, forward values into a channel or store a measured width. Kind 11 restarts the settings
 * flow with BranchLambda kind 8, and the else branch hands BranchLambda kind 9 to the picker's use
 * case. Kind 7 returns the new WebView; the rest return Unit.
 */
package app.widgetconfig

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel
import auth.LoginAction
import app.biometriclock.BiometricLockViewModel
import app.topup.bonuspicker.BottomSheetJalroRioPickerViewModel
import callbacks.UnitLambda
import obbetra.ObbeTraViewModel
import obbetra.ObbeTraViewState
import contactpermission.CallbackThunk
import lanneza.LanneZaViewModel
import lanneza.LanneZaViewState
import lanneza.ViewModelActionLambda
import ixbenix.DeactivateResultHandler
import ixbenix.IxbeNixUpdater
import faq.FaqViewState
import io.ktor.client.plugins.api.ClientPluginBuilder
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import login.LoginEvent
import app.feature.login.LoginViewModel
import app.feature.login.LoginViewState
import app.bearer.refresh.PluginActions
import app.bearer.refresh.ServiceUnavailableConfig
import app.bearer.refresh.ServiceUnavailableContinuation
import obbetra.ObbeTraPagedData
import app.lordalin.LordaLinActions
import settings.SettingsViewModel
import settings.SettingsViewState
import usecase.UseCaseExecutionScopeBuilder

// Runs the lambda body selected by kind against the captured target.
class ReceiverLambda(val kind: Int, val target: Any) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? = when (kind) {
		0 -> {
			val it = p1 as Throwable
			(target as WidgetConfigViewModel).logError(it)
			Unit
		}
		1 -> {
			val it = p1 as ObbeTraPagedData
			val model = target as ObbeTraViewModel
			val state = model.stateFlow
			state.value = (state.value as ObbeTraViewState).copy(pagedData = it, errorMessage = null)
			Unit
		}
		2 -> {
			val it = p1 as Unit
			val model = target as LanneZaViewModel
			val state = model.stateFlow
			// The Unit argument only signals completion; both the success flag and the error
			// message are cleared.
			state.value = (state.value as LanneZaViewState).copy(showSendCreditSuccessState = false, errorMessage = null)
			Unit
		}
		3 -> {
			val it = p1 as ClientPluginBuilder<*>
			val handler = target as ServiceUnavailableConfig
			it.onResponse(ServiceUnavailableContinuation(handler))
			Unit
		}
		4 -> {
			val builder = p1 as UseCaseExecutionScopeBuilder<*>
			val model = target as DeactivateViewModel
			builder.onStart = IxbeNixUpdater(model, 0)
			builder.onNext = DeactivateResultHandler(model, 0)
			builder.onError = ViewModelActionLambda(2, model)
			Unit
		}
		5 -> {
			val builder = p1 as UseCaseExecutionScopeBuilder<*>
			val model = target as BiometricLockViewModel
			// Only onError is set here; onStart and onNext keep whatever the builder already had.
			builder.onError = UnitLambda(1, model)
			Unit
		}
		6 -> {
			val it = p1 as LoginAction
			val model = target as LoginViewModel
			model.sendUiEvent(LoginEvent.Start)
			val state = model.state
			state.value = (state.value as LoginViewState).copy(isWebViewLoading = false)
			// Ordinal 0 stops the remote and ordinal 1 finishes it; any other ordinal throws,
			// after the start event and the state change have already happened.
			when (it.ordinal) {
				0 -> { model.remote.onStop() }
				1 -> { model.remote.finish() }
				else -> throw NoWhenBranchMatchedException()
			}
			model.getLogger().d { "login success" }
			Unit
		}
		7 -> {
			val context = p1 as Context
			val state = target as FaqViewState
			WebView(context).apply {
				// -1 is MATCH_PARENT for both width and height.
				layoutParams = ViewGroup.LayoutParams(-1, -1)
				settings.apply { domStorageEnabled = true; databaseEnabled = true; javaScriptEnabled = true }
				// fileContent!! throws if the state has no content; the asset base URL lets
				// relative links in the HTML resolve against app assets.
				loadDataWithBaseURL("file:///android_asset", state.fileContent!!, "text/html", "UTF-8", null)
			}
		}
		// Kind 8 declared the platform singles that definitions.appModules now builds from app/di2;
		// nothing creates it.
		9 -> {
			@Suppress("UNCHECKED_CAST")
			val producer = target as ProducerScope<Any?>
			// trySendBlocking waits for channel capacity; the returned ChannelResult is not
			// checked.
			producer.trySendBlocking(p1)
			Unit
		}
		10 -> {
			val it = p1 as LayoutCoordinates
			(target as MutableIntState).value = it.size.width
			Unit
		}
		11 -> {
			val it = p1 as Boolean
			val model = target as SettingsViewModel
			val state = model.stateFlow
			// The new Boolean replaces the first field while biometricState is carried over, and
			// then the flow is restarted.
			state.value = SettingsViewState(it, (state.value as SettingsViewState).biometricState)
			val branch = BranchLambda(8, model)
			model.startStateFlowNoArgs(model.initialValue, branch)
			Unit
		}
		12 -> {
			val it = p1 as Boolean
			(target as LordaLinActions).setProcessing(it)
			Unit
		}
		else -> {
			val builder = p1 as UseCaseExecutionScopeBuilder<*>
			val model = target as BottomSheetJalroRioPickerViewModel
			// This branch covers kind 13 and above; BranchLambda kind 9 falls into that class's
			// else branch and passes the received list to FlowUpdates.update.
			builder.onStart = CallbackThunk(8, model)
			builder.onNext = BranchLambda(9, model)
			builder.onError = PluginActions(7, model)
			Unit
		}
	}
}
