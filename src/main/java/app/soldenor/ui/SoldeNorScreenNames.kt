/*
 * Adapts the tariff list screen to Compose and to its action interfaces. Each function takes the
 * Composer, and often changed and defaults ints, as explicit arguments. runComposable casts the
 * real composable body to (Composer, Int) -> R and invokes it with changed flags of 0. Most
 * wrappers drop the flag ints and the parameters they mark unused, so the library defaults apply.
 * Extension functions give SoldeNorActions, FailureHandler and MyAccountActions members the names
 * the screen calls. The file-level suppression of INVISIBLE_MEMBER and INVISIBLE_REFERENCE lets it
 * reach library members that are not public to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.soldenor.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.errorui.LoadingContent
import callbacks.FailureHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import myaccount.MyAccountActions
import soldenor.SoldeNorActions
import ui.error.UiError
import usage.LoadingStatus
import zenlavo.SoldeNorUiData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The tariff list screen is written in compiled Compose form: plain functions that take the
// composer and the changed flags. These are the calls it makes, in the same form; each runs its
// composable body with the caller's composer.

/** Runs a composable body with [composer], as compiled code calls a composable. */
@Suppress("UNCHECKED_CAST")
private fun <R> runComposable(composer: Composer, body: @Composable () -> R): R =
    (body as (Composer, Int) -> R).invoke(composer, 0)

/** The screen state, collected from [flow] while composed. */
internal fun <T> StateCollector(flow: StateFlow<T>, composer: Composer): State<T> =
    runComposable(composer) { flow.collectAsState() }

/** A composable lambda kept in the composition under [key]. */
internal fun ComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
    composableLambda(composer, key, true, block)

/** Flag helpers of the runtime that compiled restart lambdas call. */
internal object ComposerUtils {
    // Forwards to the runtime's updateChangedFlags, which is reachable here only because of the
    // file-level suppression.
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

/** The theme's color scheme as the screen reads it from the composition. */
internal val LocalColorScheme get() = androidx.compose.material3.LocalColorScheme

/** Keeps the content clear of the system bars. */
internal fun insetsPadding(modifier: Modifier): Modifier = modifier.systemBarsPadding()

/** The foundation Column drawn with [composer]. */
internal fun Column(modifier: Modifier, composer: Composer, content: ColumnScope.() -> Unit) =
    runComposable(composer) { androidx.compose.foundation.layout.Column(modifier) { content() } }

/** The tariff list with its top bar and pull to refresh ([tariff.screen.SoldeNorContent]). */
@Suppress("UNCHECKED_CAST")
internal fun RenewalSection(
    loadingStatus: LoadingStatus,
    soldeNorUiData: SoldeNorUiData,
    showSelectButton: Boolean,
    onRefresh: () -> Unit,
    onSelectTariff: (Any) -> Unit,
    onContinue: () -> Unit,
    header: ComposableLambda,
    modifier: Modifier?,
    contentPadding: PaddingValues?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = tariff.screen.SoldeNorContent(
    loadingStatus, soldeNorUiData, showSelectButton, onRefresh, onSelectTariff as (Any?) -> Unit, onContinue,
    header, modifier, contentPadding, composer, changed, defaults,
)

/** The full-screen error with its retry button; the other arguments are left at their defaults. */
@Suppress("UNUSED_PARAMETER")
internal fun ErrorContent(
    error: UiError,
    modifier: Modifier?,
    onRetry: () -> Unit,
    onBack: (() -> Unit)?,
    buttonText: Any?,
    iconResId: Int,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = runComposable(composer) { app.errorui.ErrorContent(error = error, modifier = modifier ?: Modifier, onRetry = onRetry) }

/** The full-screen progress shown while the list loads ([LoadingContent]). */
@Suppress("UNUSED_PARAMETER")
internal fun BottomBar(modifier: Modifier, onBack: (() -> Unit)?, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer) { LoadingContent(modifier, onBack) }

/** Runs [block] while composed; a new [key] restarts it. */
@Suppress("UNCHECKED_CAST")
internal fun LaunchedEffect(composer: Composer, key: Any?, block: EventsEffect) =
    runComposable(composer) { androidx.compose.runtime.LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }

/** The collapsing title bar; the colours and the missing modifier and subtitle take their defaults. */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNUSED_PARAMETER")
internal fun TitleWithSubtitle(
    title: String,
    modifier: Modifier?,
    subtitle: String?,
    scrollBehavior: TopAppBarScrollBehavior,
    color: Long,
    containerColor: Long,
    contentColor: Long,
    onBackClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = runComposable(composer) {
    // The target takes its arguments in a different order: subtitle comes before scrollBehavior
    // and the modifier goes last. A null modifier becomes the empty Modifier, and the three colour
    // Longs are not passed on.
    app.textfield.TitleWithSubtitle(title, subtitle, scrollBehavior, onBackClick, modifier ?: Modifier)
}

/** The string resource [id]. */
internal fun text(id: Int, composer: Composer): String = runComposable(composer) { stringResource(id) }

// The actions under the names the screen calls them.

internal fun SoldeNorActions.onRefresh() = refreshTariffs()

/** Retrying after an error loads the tariffs again, without a forced sync. */
internal fun SoldeNorActions.onRetry() = loadTariffs()

/**
 * Back from the tariff list is the actions' onBackClick.
 */
internal fun SoldeNorActions.onBack() = onBackClick()

/**
 * The block body makes handle return Unit, whatever invoke returns.
 */
internal fun FailureHandler.handle(error: Throwable) {
    invoke(error)
}

/** The sign-out action of the merged callbacks: the account screen's log out. */
internal typealias SignOutNavigator = MyAccountActions

/**
 * SignOutNavigator is only another name for MyAccountActions, so signing out from this screen is
 * onLogout.
 */
internal fun MyAccountActions.navigateToSignOut() = onLogout()

// What the compiled events coroutine calls.

/** Any screen event. */
internal typealias UiEvent = ui.arch.UiEvent<*>

/** Rethrows the failure a coroutine was resumed with. */
internal object ResultKt {
    // On success getOrThrow's value is dropped. On failure it rethrows the stored exception, so
    // the step that called this goes no further.
    fun throwOnFailure(result: Result<Any?>) {
        result.getOrThrow()
    }
}

/**
 * Collects with [completion] as the continuation, as compiled code calls a suspend function: the
 * result is [kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED] while collection is suspended.
 */
@Suppress("UNCHECKED_CAST")
internal fun Flow<Any>.collect(collector: FlowCollector<Any>, completion: Continuation<*>): Any? =
    (suspend { collect(collector) }).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
