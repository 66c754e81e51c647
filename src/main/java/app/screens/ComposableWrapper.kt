/*
 * Wraps one of two screen bodies as a composable lambda chosen by kind: 0 draws Content for
 * ObvoFenViewState with ObvoFenView actions, and any other value draws DashboardContent for the
 * dashboard pair.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dashboard.DashboardContent
import app.dashboard.DashboardView
import app.dashboard.DashboardViewState
import obvofen.ObvoFenView
import obvofen.ObvoFenViewState

class ComposableWrapper(
    val viewState: Any,
    val actions: Any,
    val modifier: Modifier,
    val changedFlags: Int,
    val kind: Int,
) : @Composable () -> Unit {

    /**
     * The casts run on every recomposition, so a viewState or actions object that does not match
     * kind throws ClassCastException there.
     */
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> Content(
                viewState = viewState as ObvoFenViewState,
                actions = actions as ObvoFenView,
                modifier = modifier,
            )
            else -> DashboardContent(
                state = viewState as DashboardViewState,
                actions = actions as DashboardView,
                modifier = modifier,
            )
        }
    }
}
