/*
 * Packs several callbacks into one function type whose kind selects a branch that casts the
 * argument and the captured target as needed. Branches update view state from errors or new
 * values, set a Ktor user agent, read one widget row through a SQLite connection, run a blocking
 * fetch and attach a WebView client. Kind 4 returns the row or null and kind 7 returns a String;
 * every other branch returns Unit.
 */
package app.widgetconfig

import android.webkit.WebView
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import biometric.BiometricState
import app.biometriclock.BiometricLockViewModel
import app.biometriclock.BiometricLockViewState
import obbetra.ObbeTraViewModel
import obbetra.ObbeTraViewState
import lanneza.LanneZaViewModel
import errors.ErrorMessageMapper
import faq.FaqActions
import app.faq2.LinkInterceptWebViewClient
import io.ktor.client.plugins.UserAgentConfig
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import app.feature.login.LoginViewModel
import app.feature.login.LoginViewState
import app.bearer.refresh.UserAgentProvider
import settings.SettingsViewModel
import flow.FlowUpdates
import userselection.GetUserManagementUiDataFlowCase
import userselection.MasterUsersFetch
import widget.LargeWidgetEntity

// Runs the lambda body selected by kind against the captured target.
class DispatchLambda(val kind: Int, val target: Any) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? = when (kind) {
		0 -> {
			// The Unit argument is only cast; the widget id is read from the view model's args
			// when the callback runs.
			val it = p1 as Unit
			(target as WidgetConfigViewModel).sendUiEvent(
				OnWidgetConfiguredEvent((target as WidgetConfigViewModel).args.widgetId)
			)
			Unit
		}
		1 -> {
			val it = p1 as Throwable
			val model = target as ObbeTraViewModel
			val state = model.stateFlow
			state.value = (state.value as ObbeTraViewState).copy(
				errorMessage = ErrorMessageMapper.map(it)
			)
			Unit
		}
		2 -> {
			val it = p1 as Throwable
			FlowUpdates.update(
				(target as LanneZaViewModel).stateFlow,
				MultiLambda(2, it)
			)
			Unit
		}
		3 -> {
			val it = p1 as UserAgentConfig
			val provider = target as UserAgentProvider
			it.agent = provider.userAgent
			Unit
		}
		4 -> {
			// The target string fills the single placeholder at index 1; limit 1 plus one step()
			// reads at most one row, and no row gives null.
			val statement = (p1 as SQLiteConnection).prepare("SELECT * FROM large_widget_entity WHERE widgetId = ? limit 1")
			try {
				statement.bindText(1, target as String)
				val col0 = getColumnIndexOrThrow(statement, "widgetId")
				val col1 = getColumnIndexOrThrow(statement, "userId")
				if (statement.step()) {
					LargeWidgetEntity(statement.getText(col0), statement.getText(col1))
				} else null
			} finally {
				// This runs on every path, including a failed column lookup, so the statement is
				// always closed.
				statement.close()
			}
		}
		5 -> {
			val it = p1 as BiometricState
			val model = target as BiometricLockViewModel
			val state = model.viewState
			state.value = (state.value as BiometricLockViewState).copy(
				securityStatus = it
			)
			Unit
		}
		6 -> {
			val it = p1 as Throwable
			val model = target as LoginViewModel
			model.logError(it)
			val state = model.state
			state.value = (state.value as LoginViewState).copy(
				isWebViewLoading = false,
				errorLayout = ErrorMessageMapper.map(it)
			)
			Unit
		}
		7 -> {
			val it = p1 as String
			val useCase = target as GetUserManagementUiDataFlowCase
			// Blocks the calling thread until MasterUsersFetch finishes, then casts its result to
			// String.
			runBlocking(EmptyCoroutineContext, MasterUsersFetch(useCase, it, null)) as String
		}
		8 -> {
			(p1 as WebView).webViewClient = LinkInterceptWebViewClient(target as FaqActions)
			Unit
		}
		else -> {
			val it = p1 as Throwable
			(target as SettingsViewModel).logError(it)
			Unit
		}
	}
}
