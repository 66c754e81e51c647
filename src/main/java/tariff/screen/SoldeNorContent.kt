/*
 * Wraps the tariff selection body in a Material 3 PullToRefreshBox. The box shows its refreshing
 * indicator only while loadingStatus is REFRESHING, and pulling it calls onRefresh. The function
 * records which arguments changed in a dirty mask and skips its body when the mask allows. It
 * creates an exit-until-collapsed top app bar scroll behaviour and hands it, with the remaining
 * arguments, to SoldeNorBody. It then registers SoldeNorContentRestart so the same call can be
 * re-run on recomposition.
 */
package tariff.screen

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import usage.LoadingStatus
import zenlavo.SoldeNorUiData

/**
 * Tariff selection content wrapped in a pull-to-refresh container.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun SoldeNorContent(
    loadingStatus: LoadingStatus,
    soldeNorUiData: SoldeNorUiData,
    showSelectButton: Boolean,
    onRefresh: () -> Unit,
    onSelectTariff: (Any?) -> Unit,
    onContinue: () -> Unit,
    header: ComposableLambda,
    modifier: Modifier?,
    contentPadding: PaddingValues?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val restartComposer = composer.startRestartGroup(70757007)
    // Each checked argument contributes one of two bits: the higher when the composer reports a
    // change and the lower otherwise. For example, a changed onRefresh adds 2048 and an unchanged
    // one adds 1024.
    val dirtyBase = changed or
        (if (restartComposer.changed(loadingStatus)) 4 else 2) or
        (if (restartComposer.changedInstance(onRefresh)) 2048 else 1024) or
        (if (restartComposer.changedInstance(onSelectTariff)) 16384 else 8192) or
        (if (restartComposer.changedInstance(onContinue)) 131072 else 65536)
    var dirty = 0xc00000 or dirtyBase
    // Bit 0x100 of defaults marks contentPadding as defaulted. When it is set, the dirty mask
    // takes a fixed pattern for that slot instead of comparing the padding.
    val paddingDefaulted = defaults and 0x100
    var padding: PaddingValues?
    if (paddingDefaulted != 0) {
        dirty = 0x6c00000 or dirtyBase
        padding = contentPadding
    } else if ((changed and 0xe000000) == 0) {
        padding = contentPadding
        // When the caller's flags carry no padding state, the padding is compared here. A change
        // adds 67108864 and no change adds 33554432.
        dirty = dirty or (if (restartComposer.changed(contentPadding)) 67108864 else 33554432)
    } else {
        padding = contentPadding
    }
    val usedModifier: Modifier?
    if ((dirty and 0xb6db6db) == 38347922 && restartComposer.skipping) {
        // The body is skipped only when the masked dirty bits match the expected pattern and the
        // composer allows skipping. The original modifier is then kept for the restart scope.
        restartComposer.skipToGroupEnd()
        usedModifier = modifier
    } else {
        // For example, with defaults = 0x100 the passed contentPadding is replaced by a default
        // PaddingValues().
        padding = if (paddingDefaulted != 0) PaddingValues() else padding
        // The app bar scroll behaviour uses remembered app bar state, an always-true canScroll, a
        // medium-low stiffness spring and a remembered spline decay.
        val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
            rememberTopAppBarState(restartComposer),
            { true },
            spring(stiffness = Spring.StiffnessMediumLow),
            rememberSplineBasedDecay(restartComposer),
            restartComposer,
        )
        val pullToRefreshState = rememberPullToRefreshState(restartComposer)
        // Refresh state is derived, not stored: isRefreshing is true only for
        // LoadingStatus.REFRESHING. The content is SoldeNorBody, held in a remembered composable
        // lambda under a fixed key.
        PullToRefreshBox(
            loadingStatus == LoadingStatus.REFRESHING,
            onRefresh,
            Modifier.fillMaxSize(),
            pullToRefreshState,
            null,
            null,
            rememberComposableLambda(
                -232305431,
                true,
                SoldeNorBody(
                    scrollBehavior,
                    header,
                    soldeNorUiData,
                    padding,
                    onRefresh,
                    onSelectTariff,
                    onContinue,
                    showSelectButton,
                ),
                restartComposer,
            ),
            restartComposer,
            dirty shr 6 and 0x70 or 0x180000,
            48,
        )
        usedModifier = Modifier
    }
    // endRestartGroup returns a scope only when this call can be recomposed. The registered
    // restart receives the resolved padding together with the original changed and defaults
    // values.
    restartComposer.endRestartGroup()?.updateScope(
        SoldeNorContentRestart(
            loadingStatus,
            soldeNorUiData,
            showSelectButton,
            onRefresh,
            onSelectTariff,
            onContinue,
            header,
            usedModifier,
            padding,
            changed,
            defaults,
        )
    )
}
