/*
 * Reaches Ktor bearer auth, Kermit and Compose members and the state of several screens under
 * short names. The suppression allows access to members that are not otherwise visible from here.
 * The token properties read and write the bearer config's callbacks. The widget refresh wraps a
 * TokenRefreshContinuation in a lambda. Each copy overload maps a loading status and an error onto
 * that screen's own field names.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bearer.refresh

import androidx.compose.foundation.pager.PagerState
import app.support.SupportViewState
import app.topup.bonuspicker.BottomSheetJalroRioPickerState
import app.topup.bonuspicker.BottomSheetJalroRioPickerViewModel
import app.support.ConflictCheckOwner
import co.touchlab.kermit.Logger
import co.touchlab.kermit.LoggerConfig
import co.touchlab.kermit.Severity
import io.ktor.client.plugins.auth.providers.BearerAuthConfig
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import io.ktor.client.request.HttpRequestBuilder
import ixbenix.DeactivateViewState
import kotlinx.coroutines.flow.MutableStateFlow
import ui.error.UiError
import usage.LoadingStatus

// Library members and other screens' parts under the names PluginActions uses.

/** The bearer set-up's token refresh. */
internal var BearerAuthConfig.a: suspend RefreshTokensParams.() -> BearerTokens?
    get() = refreshTokens
    set(value) {
        // Assigning replaces the config's refresh callback, so the last assignment wins.
        refreshTokens = value
    }

/** The bearer set-up's token load. */
internal var BearerAuthConfig.b: suspend () -> BearerTokens?
    get() = loadTokens
    set(value) {
        // Replaces the callback Ktor calls to get the stored tokens.
        loadTokens = value
    }

/** Whether a request is sent with the token before the server asks for it. */
internal val BearerAuthConfig.c: (HttpRequestBuilder) -> Boolean get() = sendWithoutRequest

/** The widget client's token refresh: one refresh at a time, through [plugin]. */
fun WidgetBearerRefreshContinuation(plugin: WidgetBearerPlugin): suspend RefreshTokensParams.() -> BearerTokens? {
    // The refresher is created once per call of this function, so every refresh through the
    // returned lambda uses the same instance.
    val refresh = TokenRefreshContinuation(plugin)
    return { refresh(this) }
}

/** The page the pager shows. */
internal fun PagerState.h(): Int = currentPage

/** The lowest level that is logged. */
internal val LoggerConfig.minLevel: Severity get() = minSeverity

/** Logs [message] and [throwable] at [severity] under [tag]. */
internal fun Logger.log(tag: String, message: String, throwable: Throwable?, severity: Severity) =
    processLog(severity, tag, throwable, message)

/**
 * The error is always written, so passing null clears the error layout.
 */
internal fun DeactivateViewState.copy(loadingStatus: LoadingStatus, error: UiError?): DeactivateViewState =
    copy(contentLoadingStatus = loadingStatus, errorLayout = error)

/** The support screen's state. */
internal val ConflictCheckOwner.stateFlow: MutableStateFlow<SupportViewState> get() = state

/**
 * Uses the same mapping as the overload above, with the parameters in the other order; callers
 * that name their arguments are unaffected.
 */
internal fun SupportViewState.copy(error: UiError?, loadingStatus: LoadingStatus): SupportViewState =
    copy(errorLayout = error, contentLoadingStatus = loadingStatus)

/** The bonus picker's state. */
internal val BottomSheetJalroRioPickerViewModel.stateFlow: MutableStateFlow<BottomSheetJalroRioPickerState> get() = viewState

internal fun BottomSheetJalroRioPickerState.copy(loadingStatus: LoadingStatus, error: UiError?): BottomSheetJalroRioPickerState =
    copy(contentLoadingStatus = loadingStatus, errorLayout = error)
