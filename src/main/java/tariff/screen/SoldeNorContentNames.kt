/*
 * The file-wide suppression lets these adapters reference declarations outside their normal
 * visibility, such as those in androidx.compose.runtime.internal. Each adapter wraps the real call
 * in a composable lambda and runs it through runComposable with the caller's composer, passing 0
 * as the changed flags. SoldeNorBody is the content handed to the pull-to-refresh box.
 * SoldeNorContentRestart replays SoldeNorContent when the runtime restarts its group.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tariff.screen

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import usage.LoadingStatus
import zenlavo.SoldeNorUiData

// SoldeNorContent is written in compiled Compose form: a plain function that takes the composer
// and the changed flags. These are the calls it makes, in the same form; each runs its composable
// body with the caller's composer.

/** Runs a composable body with [composer], as compiled code calls a composable. */
@Suppress("UNCHECKED_CAST")
private fun <R> runComposable(composer: Composer, body: @Composable () -> R): R =
    (body as (Composer, Int) -> R).invoke(composer, 0)

/**
 * Remembers the top bar state in the caller's composition, so it survives recomposition at this
 * call site.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun rememberTopAppBarState(composer: Composer): TopAppBarState =
    runComposable(composer) { androidx.compose.material3.rememberTopAppBarState() }

/**
 * Generic over T so the caller picks the animated type; the scroll behavior uses Float.
 */
internal fun <T> rememberSplineBasedDecay(composer: Composer): DecayAnimationSpec<T> =
    runComposable(composer) { androidx.compose.animation.rememberSplineBasedDecay() }

/**
 * The pull state is remembered the same way and is handed to PullToRefreshBox below.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun rememberPullToRefreshState(composer: Composer): PullToRefreshState =
    runComposable(composer) { androidx.compose.material3.pulltorefresh.rememberPullToRefreshState() }

@OptIn(ExperimentalMaterial3Api::class)
internal fun TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
    state: TopAppBarState,
    canScroll: () -> Boolean,
    snapAnimationSpec: AnimationSpec<Float>?,
    flingAnimationSpec: DecayAnimationSpec<Float>?,
    composer: Composer,
): TopAppBarScrollBehavior = runComposable(composer) {
    // Four arguments select material3's own member, not this five-argument extension, so the call
    // does not recurse.
    exitUntilCollapsedScrollBehavior(state, canScroll, snapAnimationSpec, flingAnimationSpec)
}

/** A composable lambda remembered in the composition under [key]. */
internal fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda =
    runComposable(composer) { androidx.compose.runtime.internal.rememberComposableLambda(key, tracked, block) }

/**
 * The material3 pull-to-refresh box; [contentAlignment] and [indicator] are left at their defaults
 * (the list passes null for them).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNUSED_PARAMETER")
internal fun PullToRefreshBox(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier,
    state: PullToRefreshState,
    contentAlignment: Alignment?,
    indicator: ComposableLambda?,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = runComposable(composer) {
    // The trailing lambda runs in BoxScope; content receives that scope, the current composer and
    // 0 as its flags.
    androidx.compose.material3.pulltorefresh.PullToRefreshBox(isRefreshing, onRefresh, modifier, state) {
        content.invoke(this, currentComposer, 0)
    }
}

/** The body of the pull-to-refresh box: the list under its collapsing top bar ([PullToRefreshContent]). */
@OptIn(ExperimentalMaterial3Api::class)
class SoldeNorBody(
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val header: ComposableLambda,
    private val tariffData: SoldeNorUiData,
    private val padding: PaddingValues?,
    private val onRefresh: () -> Unit,
    private val onSelectTariff: (Any?) -> Unit,
    private val onContinue: () -> Unit,
    private val showSelectButton: Boolean,
) : (BoxScope, Composer, Int) -> Unit {
    /**
     * Each time the box calls this, the list is rebuilt from the captured arguments; the scope and
     * composer come from the box.
     */
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        runComposable(composer) {
            with(scope) {
                // The header lambda is given the scroll behavior, so it collapses with the list; a
                // null padding becomes zero padding.
                PullToRefreshContent(
                    scrollBehavior,
                    { header.invoke(scrollBehavior, currentComposer, 0) },
                    tariffData,
                    padding ?: PaddingValues(),
                    onRefresh,
                    onSelectTariff,
                    onContinue,
                    showSelectButton,
                )
            }
        }
    }
}

/** Restart lambda for SoldeNorContent: replays the call with the same arguments, forced. */
class SoldeNorContentRestart(
    private val loadingStatus: LoadingStatus,
    private val soldeNorUiData: SoldeNorUiData,
    private val showSelectButton: Boolean,
    private val onRefresh: () -> Unit,
    private val onSelectTariff: (Any?) -> Unit,
    private val onContinue: () -> Unit,
    private val header: ComposableLambda,
    private val modifier: Modifier?,
    private val contentPadding: PaddingValues?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * changed or 1 sets the lowest bit, e.g. 6 becomes 7 and 7 stays 7; that bit marks the
     * replayed call as forced.
     */
    override fun invoke(composer: Composer, recomposeFlags: Int) {
        // Every captured argument goes back in its original place, including defaults, so
        // SoldeNorContent sees the same call.
        SoldeNorContent(
            loadingStatus, soldeNorUiData, showSelectButton, onRefresh, onSelectTariff, onContinue,
            header, modifier, contentPadding, composer, updateChangedFlags(changed or 1), defaults,
        )
    }
}
